/*
 * Holds one skill row: its name, class-skill flag, total, attribute choice and modifier, ranks,
 * miscellaneous modifier, armor-penalty flag and notes, each kept under its own key in the
 * tinyWrapper store. Most numbers and both flags are written as strings and parsed back in
 * retrieve, while the attribute selection is written as an int. Each setter writes its value
 * through immediately; save writes the whole row and then defers to the parent, and copy builds a
 * new skill from every field and saves it.
 */
package com.brasanix.PFCharacterSheet.data;

import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

public class Skill extends ListDataItem {

    public static final String SKILL_TYPE_CODE = "KN";

    public static final int MAX_NBR_OF_ITEMS = 50;

    public static final String DB_KEY_CLASS_SKILL = "class_skill_checkBox";
    public static final String DB_KEY_SKILL_NAME = "skill_name";
    public static final String DB_KEY_POSITION  = "position";
    public static final String DB_KEY_SKILL_TOTAL = "skill_total";
    public static final String DB_KEY_SKILL_ATTR = "skill_attr";
    public static final String DB_KEY_SKILL_ATTR_MOD = "skill_attrb_mod";
    public static final String DB_KEY_SKILL_RANKS = "skill_ranks";
    public static final String DB_KEY_MISC_MOD = "skill_misc_mod";
    public static final String DB_KEY_ARMOR_PENALTY_CHECKBOX = "skill_armor_penalty_checkBox";
    public static final String DB_KEY_SKILL_NOTES = "skill_notes";

    private String name;
    private boolean isClassSkill;
    private int skillTotal;
    private int attrModSelection;
    private int attrMod;
    private  int ranks;
    private  int miscMod;
    private boolean hasArmorPenalty;
    private String notes;

    /**
     * Creates an empty slot whose fields are filled by a later retrieve.
     */
    public Skill(int characterNbr, int skillNbr) {
        super(characterNbr,skillNbr,0,SKILL_TYPE_CODE);
    }

    public Skill(int charNbr, int skillNbr, int inFolderNbr, String skillName, boolean classSkill,
                 int skillTotal, int attrModSel, int attrMod,
                 int skillRanks, int miscAttrMod, boolean hasArmorPenalty, String notes) {
        // Delegates to the four-argument constructor for the sort field and defaults, then
        // overwrites every default with the given values.
        this(charNbr,skillNbr,inFolderNbr,skillName);
        isClassSkill = classSkill;
        this.skillTotal = skillTotal;
        attrModSelection = attrModSel;
        this.attrMod = attrMod;
        ranks = skillRanks;
        miscMod = miscAttrMod;
        this.hasArmorPenalty = hasArmorPenalty;
        this.notes = notes;
    }

    /**
     * A new named skill starts as a class skill with all numbers zero, no armor penalty and empty
     * notes.
     */
    public Skill(int charNbr, int skillNbr, int inFolderNbr, String skillName) {
        super(charNbr,skillNbr,inFolderNbr,SKILL_TYPE_CODE);
        this.sortField = skillName;
        this.name = skillName;
        this.isClassSkill = true;
        this.skillTotal = 0;
        this.attrModSelection = 0;
        this.attrMod = 0;
        this.ranks = 0;
        this.miscMod = 0;
        this.hasArmorPenalty = false;
        notes = "";
    }


    public boolean isClassSkill() {
        return isClassSkill;
    }

    public void setClassSkill(boolean classSkill) {
        isClassSkill = classSkill;
        // Stored as the text "true" or "false", which retrieve reads back with
        // Boolean.parseBoolean.
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_CLASS_SKILL,Boolean.toString(isClassSkill));
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        name = newName;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SKILL_NAME,newName);
        // Unlike the other setters, renaming also updates the sort field, so sorting by sort field
        // follows the new name.
        setSortField(newName);
    }

    public int getSkillTotal() {
        return skillTotal;
    }

    public void setSkillTotal(int newSkillTotal) {
        skillTotal = newSkillTotal;
        // Integers other than the attribute selection are stored as decimal text, so -2 becomes
        // "-2".
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SKILL_TOTAL,Integer.toString(skillTotal));
    }

    public int getAttrModSelection() {
        return attrModSelection;
    }

    public void setAttrModSelection(int attrModSelection) {
        this.attrModSelection = attrModSelection;
        // Only this numeric field is stored as an int, so it must be read back with getInt, as
        // retrieve does.
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_SKILL_ATTR,attrModSelection);
    }

    public int getAttrMod() {
        return attrMod;
    }

    public void setAttrMod(int attrMod) {
        this.attrMod = attrMod;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SKILL_ATTR_MOD,Integer.toString(attrMod));
    }

    public int getRanks() {
        return ranks;
    }

    public void setRanks(int ranks) {
        this.ranks = ranks;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SKILL_RANKS,Integer.toString(ranks));
    }

    public int getMiscMod() {
        return miscMod;
    }

    public void setMiscMod(int miscMod) {
        this.miscMod = miscMod;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_MISC_MOD,Integer.toString(miscMod));
    }

    public boolean isHasArmorPenalty() {
        return hasArmorPenalty;
    }

    public void setHasArmorPenalty(boolean hasArmorPenalty) {
        this.hasArmorPenalty = hasArmorPenalty;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_ARMOR_PENALTY_CHECKBOX,
                Boolean.toString(hasArmorPenalty));
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String newNotes) {
        this.notes = newNotes;
        MainActivity.tinyWrapper.putString(dbItemPrefix+ DB_KEY_SKILL_NOTES,notes);
    }

    @Override
    public void save() {
        // The stored sort field is always the current name.
        MainActivity.tinyWrapper.putString(dbItemPrefix + "sortfield",name);
        MainActivity.tinyWrapper.putString(dbItemPrefix+ DB_KEY_CLASS_SKILL,Boolean.toString(isClassSkill));
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SKILL_NAME,name);
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_POSITION,sequenceNbr);
        MainActivity.tinyWrapper.putString(dbItemPrefix+ DB_KEY_SKILL_TOTAL,Integer.toString(skillTotal));
        MainActivity.tinyWrapper.putInt(dbItemPrefix+DB_KEY_SKILL_ATTR,attrModSelection);
        MainActivity.tinyWrapper.putString(dbItemPrefix+DB_KEY_SKILL_ATTR_MOD,Integer.toString(attrMod));
        MainActivity.tinyWrapper.putString(dbItemPrefix+DB_KEY_SKILL_RANKS,Integer.toString(ranks));
        MainActivity.tinyWrapper.putString(dbItemPrefix+DB_KEY_MISC_MOD,Integer.toString(miscMod));
        MainActivity.tinyWrapper.putString(dbItemPrefix+DB_KEY_ARMOR_PENALTY_CHECKBOX,Boolean.toString(hasArmorPenalty));
        MainActivity.tinyWrapper.putString(dbItemPrefix+DB_KEY_SKILL_NOTES,notes);
        super.save();
    }

    @Override
    public Skill copy(int inFolderNbr, int nbrOfCopy) {
        // Unlike the other item types, a copied skill keeps the exact name; only position and
        // folder come from the arguments.
        Skill newSkill = new Skill(characterNbr, nbrOfCopy,inFolderNbr,name,isClassSkill,
                skillTotal, attrModSelection, attrMod, ranks, miscMod,  hasArmorPenalty, notes);
        newSkill.save();
        return newSkill;
    }

    @Override
    public void retrieve() {
        super.retrieve();
        name = MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_SKILL_NAME);
        // A null or empty name marks the slot as empty, and no other field is read.
        if (name != null && !name.equals("")) {
            // parseBoolean gives false for null or any text other than "true" in any case, so an
            // unsaved class-skill flag reads as false even though new skills default to true.
            isClassSkill = Boolean.parseBoolean(MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_CLASS_SKILL));
            // Numeric text is read with "0" as the default for a missing key and is then parsed by
            // myParseInt.
            skillTotal = CharacterSheetActivity.myParseInt(MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_SKILL_TOTAL,"0"));
            attrModSelection = MainActivity.tinyWrapper.getInt(dbItemPrefix+DB_KEY_SKILL_ATTR);
            attrMod = CharacterSheetActivity.myParseInt(MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_SKILL_ATTR_MOD,"0"));
            ranks = CharacterSheetActivity.myParseInt(MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_SKILL_RANKS,"0"));
            miscMod = CharacterSheetActivity.myParseInt(MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_MISC_MOD,"0"));
            hasArmorPenalty = Boolean.parseBoolean(MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_ARMOR_PENALTY_CHECKBOX));
            notes = MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_SKILL_NOTES);
            // Falls back to the name only when the parent's retrieve left the sort field empty.
            if (sortField==null || sortField.isEmpty()) setSortField(name);
            itemInDatabase = true;
        } else
            itemInDatabase = false;
    }

}
