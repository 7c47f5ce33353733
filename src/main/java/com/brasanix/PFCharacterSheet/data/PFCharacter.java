/*
 * Represents one character in a list, persisting its name, position and folder number as key/value
 * entries under a per-character prefix in the app-wide tinyWrapper store. Loading goes through
 * retrieve, which marks whether a stored name exists; save writes the fields and then defers to
 * the parent. Copying and deferred deletion move whole prefix ranges on a background thread, and a
 * static counter plus a per-object flag let callers check whether that work is still running.
 */
package com.brasanix.PFCharacterSheet.data;

import com.brasanix.PFCharacterSheet.ui.MainActivity;

import java.util.Comparator;

import needle.Needle;
import needle.UiRelatedTask;

public class PFCharacter extends ListDataItem {


    public static final int MAX_NBR_OF_ITEMS = 99;

    public static final String DB_KEY_CHARACTER_NAME = "character_name";
    public static final String DB_KEY_CHARACTER_LEVEL = "character_level";
    public static final String DB_KEY_CHARACTER_RACE = "character_race";
    public static final String DB_KEY_START_CHARACTER_SETTINGS = "StartCharacterSettings";
    public static final String DB_KEY_START_CHARACTER_NBR = "StartCharacterNbr";
    public static final String DB_KEY_IN_FOLDER_NBR = "in_folder_nbr";
    public static final String DB_KEY_CHARACTER_CDE = "CN";

    protected  String characterName;
    private String characterRace;
    private String characterLvl;
    protected  int inFolderNbr;
    protected String dbCharacterPrefix;

    /**
     * Counts background copies and deletes that are inside their database step; shared by all
     * characters and read by isDbBeingUpdated.
     */
    private static int backgroundDbTaskCnt = 0;

    /**
     * True on a new copy from the moment its copy is scheduled until the background task has saved
     * it.
     */
    private boolean dataIsBeingCopied;

    public PFCharacter(String itemTypeCode, int characterNbr) {
        super(characterNbr,characterNbr,0,itemTypeCode);
        // Prefix for every key of this character; type "CN" and number 5 give "CN5_".
        dbCharacterPrefix = itemTypeCode + characterNbr + "_";
    }

    public PFCharacter(int folderNbr, String name, String race, String level,
                       int position, int inFolderNbr) {
        super(position,position,folderNbr,DB_KEY_CHARACTER_CDE);
        this.characterName = name;
        this.characterRace = race;
        this.characterLvl = level;
        this.inFolderNbr = inFolderNbr;
        // The prefix is built from position rather than folder, so position 3 gives "CN3_".
        this.dbCharacterPrefix = DB_KEY_CHARACTER_CDE + position + "_";
        this.dataIsBeingCopied = false;
    }

    // copy entries to a new character
    @Override
    public PFCharacter copy(int folderNbr, int nbrOfCopies) {
        // The copy gets the original's race and level, a name ending in "-Copy", and the copy
        // number as its position, and therefore its own key prefix.
        PFCharacter copiedCharacter = new PFCharacter(folderNbr,characterName + "-Copy",
                characterRace,characterLvl,nbrOfCopies,inFolderNbr);
        // Copies every key under this prefix to the new one on a background thread, which saves
        // the copy again once done, so the copy's own name and position replace the copied
        // originals even if that copy lands after the save below.
        copyInBackground(dbCharacterPrefix, copiedCharacter.getCharacterPrefix(), copiedCharacter);
        copiedCharacter.save();
        return copiedCharacter;
    }


    @Override
    public void retrieve() {
        super.retrieve();
        // An empty or missing name means no character is stored under this prefix.
        characterName = MainActivity.tinyWrapper.getString(dbCharacterPrefix + DB_KEY_CHARACTER_NAME);
        if (characterName != null && !characterName.equals("")) {
            characterLvl = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_CHARACTER_LEVEL);
            characterRace = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_CHARACTER_RACE);
            inFolderNbr = MainActivity.tinyWrapper.getInt(dbItemPrefix + DB_KEY_IN_FOLDER_NBR);
            // Position is zero-padded to two digits so string sorting follows position: 7 and
            // "Bob" give "07Bob", while 12 gives "12Bob".
            setSortField(((sequenceNbr<10)?"0":"") + sequenceNbr + characterName);
            itemInDatabase = true;
        } else
            itemInDatabase = false;
    }

    // get the character data from database
    public static PFCharacter retrieve(int characterNbr) {
        PFCharacter retrievedCharacter = new PFCharacter(PFCharacter.DB_KEY_CHARACTER_CDE,characterNbr);
        retrievedCharacter.retrieve();
        return retrievedCharacter;
    }

    /**
     * True deletes through the parent on the calling thread; false removes every key with this
     * character's prefix on a background thread.
     */
    public void delete(boolean doNow) {
        if (doNow) {
            super.delete();
        } else {
            deleteInBackground();
        }
    }

    private void deleteInBackground() {
        Needle.onBackgroundThread().execute(new UiRelatedTask<Void>() {
            @Override
            protected Void doWork() {
                backgroundDbTaskCnt++;
                MainActivity.tinyWrapper.removeAllLike(dbCharacterPrefix);
                backgroundDbTaskCnt--;
                return null;
            }

            @Override
            protected void thenDoUiRelatedWork(Void aVoid) {
            }
        });
    }

    private void copyInBackground(String fromKey, String toKey, PFCharacter pfCharacter) {
        pfCharacter.dataIsBeingCopied = true;
        Needle.onBackgroundThread().execute(new UiRelatedTask<Void>() {
            @Override
            protected Void doWork() {
                backgroundDbTaskCnt++;
                MainActivity.tinyWrapper.copyAllKeysLike(fromKey, toKey);
                backgroundDbTaskCnt--;
                pfCharacter.save();
                pfCharacter.dataIsBeingCopied  = false;
                return null;
            }

            @Override
            protected void thenDoUiRelatedWork(Void aVoid) {
            }
        });
    }

    @Override
    public void save() { // put the fields into the database
        MainActivity.tinyWrapper.putString(dbCharacterPrefix + DB_KEY_CHARACTER_NAME, characterName);
        MainActivity.tinyWrapper.putInt(dbCharacterPrefix + "position", sequenceNbr);
        MainActivity.tinyWrapper.putInt(dbCharacterPrefix + DB_KEY_IN_FOLDER_NBR, inFolderNbr);
        super.save();

    }

    public String getCharacterName() {
        return characterName;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public String getCharacterRace() {
        return characterRace;
    }

    public void setCharacterRace(String characterRace) {
        this.characterRace = characterRace;
    }

    public String getCharacterLvl() {
        return characterLvl;
    }

    public void setCharacterLvl(String characterLvl) {
        this.characterLvl = characterLvl;
    }

    public int getInFolderNbr() {
        return inFolderNbr;
    }

    public void setInFolderNbr(int inFolderNbr) {
        this.inFolderNbr = inFolderNbr;
    }

    public String getCharacterPrefix() {
        return dbCharacterPrefix;
    }

    // are any deletes or copies still occurring?
    public static boolean isDbBeingUpdated() {
        return backgroundDbTaskCnt != 0;
    }

    public boolean isCharacterDataBeingCopied() {
        return dataIsBeingCopied;
    }

    public static Comparator<ListDataItem> getCompareBySortFieldComparator() {
        // Orders items by plain string comparison of their sort fields.
        return Comparator.comparing(ListDataItem::getSortField);
    }
}
