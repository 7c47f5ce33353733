/*
 * One class holds both special abilities and senses/traits, distinguished by type code, each with
 * a name and notes kept in the tinyWrapper store. Setters write their value through at once; save
 * writes every field, also storing the name as the sort field, before deferring to the parent.
 */
package com.brasanix.PFCharacterSheet.data;

import com.brasanix.PFCharacterSheet.ui.MainActivity;

public class SenseSpecialAbility extends ListDataItem {

    public static final String ABILITY = "Ability";
    public static final String SENSE = "Sense/Trait";
    public static final String ABILITY_TYPE_CODE = "AN";
    public static final String SENSE_TYPE_CODE = "TN";

    public static final int MAX_NBR_OF_ITEMS = 40;

    public static final String DB_KEY_ABILITY_NAME = "ability_name";
    public static final String DB_KEY_ABILITY_NOTES = "ability_notes";
    public static final String DB_KEY_POSITION = "position";

    private String name;
    private String notes;


    /**
     * Empty-slot constructor; name and notes stay null until retrieve fills them.
     */
    public SenseSpecialAbility(int characterNbr, int sequenceNbr, String typeCode) {
        super(characterNbr,sequenceNbr,0,typeCode);

    }

    public SenseSpecialAbility(int characterNbr, int sequenceNbr, int inFolderNbr, String abilityName,
                               String abilityNotes, String typeCode) {
        super(characterNbr,sequenceNbr,inFolderNbr,typeCode);
        this.sortField = abilityName;
        this.name = abilityName;
        this.notes = abilityNotes;
        this.itemTypeCode = typeCode;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public void setName(String newName) {
        name = newName;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_ABILITY_NAME,name);
    }

    public void setNotes(String newNotes) {
        notes = newNotes;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_ABILITY_NOTES,notes);
    }

    @Override
    public void save() {
        // The stored sort field is always the current name, not the in-memory sortField.
        MainActivity.tinyWrapper.putString(dbItemPrefix + "sortfield",name);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_ABILITY_NAME,name);
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_POSITION,sequenceNbr);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_ABILITY_NOTES,notes);
        super.save();
    }

    @Override
    public SenseSpecialAbility copy(int inFolderNbr, int nbrOfCopy) {
        // The copy keeps the notes and type code, takes the copy number as its position, and
        // appends "-Copy" to the name.
        SenseSpecialAbility newAbility = new SenseSpecialAbility(characterNbr, nbrOfCopy,inFolderNbr,
                                                                  name + "-Copy", notes,itemTypeCode);
        newAbility.save();
        return newAbility;
    }

    @Override
    public void retrieve() {
        super.retrieve();
        name = MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_ABILITY_NAME);
        // Without a stored name the slot counts as empty and notes are not read.
        if (name != null && !name.equals("")) {
            notes = MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_ABILITY_NOTES);
            // Keeps a sort field loaded by the parent and falls back to the name only when none
            // was found.
            if (sortField==null || sortField.isEmpty()) setSortField(name);
            itemInDatabase = true;
        } else
            itemInDatabase = false;
    }

}
