/*
 * Models one tab of the app's tab list: its position, the storage key that holds that position,
 * its display name and its hidden flag. Only setSequenceNbr writes to storage, through
 * MainActivity.tinyWrapper under dbKey; the other setters change the object alone. Tabs sort
 * through compareTo, which compares toString text that begins with the position.
 */
package com.brasanix.PFCharacterSheet.data;

import android.content.Context;

import com.brasanix.PFCharacterSheet.ui.MainActivity;

public class TabItem implements Comparable<TabItem> {
    /**
     * Each tab below gets two storage keys: one for its position and one ending in "-Hide".
     */
    public static String DB_KEY_TAB_COMBAT_POSITION = "Settings10003";
    public static String DB_KEY_TAB_COMBAT_HIDE = "Settings10002-Hide";

    public static String DB_KEY_TAB_SKILLS_POSITION = "Settings10002";
    public static String DB_KEY_TAB_SKILLS_HIDE = "Settings10003-Hide";

    public static String DB_KEY_TAB_EQUIPMENT_POSITION = "Settings10004";
    public static String DB_KEY_TAB_EQUIPMENT_HIDE = "Settings10004-Hide";

    public static String DB_KEY_TAB_SENSES_POSITION = "Settings10005";
    public static String DB_KEY_TAB_SENSES_HIDE = "Settings10005-Hide";

    public static String DB_KEY_TAB_POTIONS_POSITION = "Settings10006";
    public static String DB_KEY_TAB_POTIONS_HIDE = "Settings10006-Hide";

    public static String DB_KEY_TAB_SPELLS_POSITION = "Settings10007";
    public static String DB_KEY_TAB_SPELLS_HIDE = "Settings10007-Hide";

    public static String DB_KEY_TAB_NOTES_POSITION = "Settings10008";
    public static String DB_KEY_TAB_NOTES_HIDE = "Settings10008-Hide";

    public static String DB_KEY_TAB_DICE_BAG_POSITION = "Settings10009";
    public static String DB_KEY_TAB_DICE_BAG_HIDE = "Settings10009-Hide";

    public static String DB_KEY_TAB_ABILITIES_POSITION = "Settings10010";
    public static String DB_KEY_TAB_ABILITIES_HIDE = "Settings10010-Hide";

    /**
     * Display names for the tabs; Stats is the only name with no key pair above.
     */
    public static String TAB_NAME_STATS = "Stats";
    public static String TAB_NAME_COMBAT = "Combat";
    public static String TAB_NAME_SKILLS = "Skills";
    public static String TAB_NAME_EQUIPMENT = "Equipment";
    public static String TAB_NAME_SENSES = "Senses";
    public static String TAB_NAME_POTIONS = "Potions";
    public static String TAB_NAME_SPELLS = "Spells";
    public static String TAB_NAME_NOTES = "Notes";
    public static String TAB_NAME_DICE_BAG = "Dice Bag";
    public static String TAB_NAME_ABILITIES = "Abilities";

    private int sequenceNbr;
    private String dbKeyPrefix;
    private String dbKey;
    private String tabName;
    private boolean tabHidden;

    public TabItem(final Context context, int sequenceNbr, final String dbKey, final String tabName, final boolean tabHidden) {
        this.sequenceNbr = sequenceNbr;
        this.dbKey = dbKey;
        // A key such as "CN4_Settings10003" gives the prefix "CN4_"; with no underscore, indexOf
        // returns -1, so substring(0, 0) gives an empty prefix.
        if (dbKey.startsWith("CN")) {
            this.dbKeyPrefix = dbKey.substring(0, dbKey.indexOf("_") + 1);
        } else {
            this.dbKeyPrefix = "";
        }
        this.tabName = tabName;
        this.tabHidden = tabHidden;
    }

    public int getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(int sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
        // Saves the position as plain decimal text under dbKey, so 7 is stored as "7" with no
        // padding.
        MainActivity.tinyWrapper.putString(dbKey, Integer.toString(sequenceNbr));
    }

    public String getDbKeyPrefix() {
        return dbKeyPrefix;
    }

    public void setDbKeyPrefix(final String dbKeyPrefix) {
        this.dbKeyPrefix = dbKeyPrefix;
    }

    public String getDbKey() {
        return dbKey;
    }

    /**
     * dbKeyPrefix is not recomputed here, so it keeps the value taken from the constructor's key
     * or from setDbKeyPrefix.
     */
    public void setDbKey(final String dbKey) {
        this.dbKey = dbKey;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(final String tabName) {
        this.tabName = tabName;
    }

    public boolean isTabHidden() {
        return tabHidden;
    }

    /**
     * Changes only the in-memory flag; nothing is written to storage.
     */
    public void setTabHidden(final boolean tabHidden) {
        this.tabHidden = tabHidden;
    }

    @Override
    public String toString() {
        // sequence number is zero-padded so that string comparison sorts tabs numerically
        return "TabItem{" +
                "sequenceNbr=" + ((sequenceNbr < 10)?
                    "0" + sequenceNbr :
                    Integer.toString(sequenceNbr)
                ) +
                ", tabName='" + tabName + '\'' +
                '}';
    }

    @Override
    public int compareTo(TabItem tabItem) {
        // The position leads the string, so items order by position and then by tabName; 2 and 10
        // become "02" and "10", which puts 2 first, and an equal position and name give 0.
        return toString().compareTo(tabItem.toString());
    }
}
