/*
 * One item class serves equipment, potions and magic items, which are told apart by their type
 * code. Each setter updates its field and at once writes that single value to the tinyWrapper
 * store, while save writes every field together and then defers to the parent. retrieve reloads
 * the fields and flags whether a stored description exists.
 */
package com.brasanix.PFCharacterSheet.data;

import com.brasanix.PFCharacterSheet.ui.MainActivity;

public class PotionMagicEquipmentItem extends ListDataItem {

    public static final String DB_KEY_DESCRIPTION = "description";
    public static final String EQUIPMENT_TYPE_CODE = "EN";
    public static final String POTION_TYPE_CODE = "PN";
    public static final String MAGICITEM_TYPE_CODE = "MN";
    public static final String DB_KEY_EFFECT = "effect";
    public static final String DB_KEY_USES = "uses";
    public static final String DB_KEY_NOTES = "notes";
    public static final int MAX_NBR_OF_ITEMS = 50;

    private String description;
    private String effect;
    private String uses;
    private String notes;


    /**
     * Creates an empty item for the given slot; its fields are filled by a later retrieve.
     */
    public PotionMagicEquipmentItem(String typeCode, int characterNbr, int position) {
        super(characterNbr, position,0,typeCode);
    }

    public PotionMagicEquipmentItem(String typeCode, int characterNbr,int position, int inFolderNbr,
                                    String theDescription, String theEffect, String theUses) {
        super(characterNbr,position,inFolderNbr,typeCode);
        // The description doubles as the initial sort field.
        this.sortField = theDescription;
        this.description = theDescription;
        this.effect = theEffect;
        // Notes always start empty here, so a copy does not carry the source's notes.
        this.notes = "";
        this.uses = theUses;
    }

    public String getDescription() {
        return description;
    }



    public void setDescription(String newDescription) {
        description = newDescription;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_DESCRIPTION,newDescription);
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String newEffect) {
        effect = newEffect;
        MainActivity.tinyWrapper.putString(dbItemPrefix+ DB_KEY_EFFECT,newEffect);
    }

    public String getUses() {
        return uses;
    }

    public void setUses(String newUses) {
        uses = newUses;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_USES,newUses);
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String newNotes) {
        this.notes = newNotes;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_NOTES,this.notes);
    }

    @Override
    public void save() {
        // Writes all fields, even unchanged ones, so a new or copied item gets a complete set of
        // keys.
        MainActivity.tinyWrapper.putString(dbItemPrefix + "sortfield",sortField);
        MainActivity.tinyWrapper.putString(dbItemPrefix+DB_KEY_DESCRIPTION,description);
        MainActivity.tinyWrapper.putInt(dbItemPrefix + "position",sequenceNbr);
        MainActivity.tinyWrapper.putString(dbItemPrefix+DB_KEY_EFFECT,effect);
        MainActivity.tinyWrapper.putString(dbItemPrefix+DB_KEY_USES,uses);
        MainActivity.tinyWrapper.putString(dbItemPrefix+DB_KEY_NOTES,notes);
        super.save();
    }

    @Override
    public PotionMagicEquipmentItem copy(int inFolderNbr, int nbrOfCopy) {

        // The copy takes the copy number as its position and a description ending in "-Copy",
        // which also becomes its sort field; it is saved immediately.
        PotionMagicEquipmentItem newItem = new PotionMagicEquipmentItem(itemTypeCode,characterNbr, nbrOfCopy, inFolderNbr,
                                                                        description + "-Copy", effect,uses);
        newItem.save();
        return newItem;
    }

    // retrieve this item from the database
    @Override
    public void retrieve() {
        super.retrieve();
        description = MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_DESCRIPTION);
        // A null or empty description means no item is stored in this slot, and the other fields
        // are left as they were.
        if (description != null && !description.equals("")) {
            effect = MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_EFFECT);
            uses = MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_USES);
            notes = MainActivity.tinyWrapper.getString(dbItemPrefix+DB_KEY_NOTES);
            // Falls back to the description only when the sort field is still empty after the
            // parent's retrieve.
            if (sortField==null || sortField.isEmpty()) setSortField(description);
            itemInDatabase = true;
        } else
            itemInDatabase = false;
    }



}
