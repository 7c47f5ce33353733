package com.brasanix.PFCharacterSheet.helper;

import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.data.Skill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyArrayList extends ArrayList<ListDataItem> {

    public Map<String, ListDataItem> toMap(){
        Map<String, ListDataItem> skillsMap = new HashMap<>();
        //For each element in the arraylist, add it to the skillsMap using the name as key and the skill as value
        for(ListDataItem skill: this){
            skillsMap.put(((Skill) skill).getName(), skill);
        }
        return skillsMap;
    }

}
