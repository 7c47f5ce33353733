/*
 * Opens the master data database, which holds spell, feat, armor, weapon, class, ability and
 * class-ability cross-reference tables, each with an autoincrement _id and TEXT columns named by
 * the Schema constants. A fresh install runs onCreate and gets all seven tables at version 9 at
 * once. A file at a lower version goes through onUpgrade instead, whose switch enters at the old
 * version's case and falls through to the end, so every later step also runs. onCreate and
 * onUpgrade hold separate copies of each create statement, so a column change has to be made in
 * both.
 */
package com.brasanix.PFCharacterSheet.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brasanix.PFCharacterSheet.database.Schema.AbilityTable;
import com.brasanix.PFCharacterSheet.database.Schema.ArmorTable;
import com.brasanix.PFCharacterSheet.database.Schema.ClassAbilityXrefTable;
import com.brasanix.PFCharacterSheet.database.Schema.ClassTable;
import com.brasanix.PFCharacterSheet.database.Schema.FeatTable;
import com.brasanix.PFCharacterSheet.database.Schema.SavedDataTable;
import com.brasanix.PFCharacterSheet.database.Schema.SpellTable;
import com.brasanix.PFCharacterSheet.database.Schema.WeaponTable;

/**
 * Connections to the master data database.
 *
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Shared instance handed out by getInstance. It stays null until the first call, and nothing
     * here resets it afterwards.
     */
    private static DataBaseHelper mInstance;

    /**
     * Version passed to SQLiteOpenHelper. A file stored at a lower version makes the helper call
     * onUpgrade with that version as oldVersion, so each raise of this number needs a matching
     * entry in that switch, which now has cases 1 to 8.
     */
    private static final int VERSION = 9;
    /**
     * A different file from characterDatabase.db, so this helper and CharacterDataBaseHelper never
     * see each other's tables.
     */
    private static final String DATABASE_NAME = "database.db";

    /**
     * The first call creates the helper from the application context, so the stored instance does
     * not hold an activity. Later calls ignore their context argument and return the same object.
     */
    public static DataBaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DataBaseHelper(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Only records the file name and version. SQLiteOpenHelper opens the file, and runs onCreate
     * or onUpgrade, when a readable or writable database is first requested.
     */
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * Runs only for a file that has no schema yet. It builds the version 9 layout directly, so
     * none of the upgrade steps apply to a fresh install, and it makes no saved-data table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Spell table with 48 named columns after _id, in the same order as
        // SpellTable.columnNames. It includes the vampire hunter column, which in onUpgrade only
        // the case 6 rebuild adds.
        db.execSQL("create table " + SpellTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                SpellTable.Cols.NAME + " TEXT," +
                SpellTable.Cols.DESCRIPTION + " TEXT," +
                SpellTable.Cols.MATERIALCOSTS + " TEXT," +
                SpellTable.Cols.SCHOOL + " TEXT," +
                SpellTable.Cols.SUBSCHOOL + " TEXT," +
                SpellTable.Cols.DESCRIPTOR + " TEXT," +
                SpellTable.Cols.CLASSLEVEL + " TEXT," +
                SpellTable.Cols.CASTINGTIME + " TEXT," +
                SpellTable.Cols.COMPONENTS + " TEXT," +
                SpellTable.Cols.RANGE + " TEXT," +
                SpellTable.Cols.AREA + " TEXT," +
                SpellTable.Cols.EFFECT + " TEXT," +
                SpellTable.Cols.TARGETS + " TEXT," +
                SpellTable.Cols.DURATION + " TEXT," +
                SpellTable.Cols.SAVE + " TEXT," +
                SpellTable.Cols.SR + " TEXT," +
                SpellTable.Cols.FULLDESCRIPTION + " TEXT," +
                SpellTable.Cols.SOURCE + " TEXT," +
                SpellTable.Cols.VERBAL + " TEXT," +
                SpellTable.Cols.SOMATIC + " TEXT," +
                SpellTable.Cols.MATERIAL + " TEXT," +
                SpellTable.Cols.SORCERER + " TEXT," +
                SpellTable.Cols.WIZARD + " TEXT," +
                SpellTable.Cols.CLERIC + " TEXT," +
                SpellTable.Cols.DRUID + " TEXT," +
                SpellTable.Cols.RANGER + " TEXT," +
                SpellTable.Cols.BARD + " TEXT," +
                SpellTable.Cols.PALADIN + " TEXT," +
                SpellTable.Cols.ALCHEMIST + " TEXT," +
                SpellTable.Cols.SUMMONER + " TEXT," +
                SpellTable.Cols.WITCH + " TEXT," +
                SpellTable.Cols.INQUISITOR + " TEXT," +
                SpellTable.Cols.ORACLE + " TEXT," +
                SpellTable.Cols.ANTIPALADIN + " TEXT," +
                SpellTable.Cols.MAGUS + " TEXT," +
                SpellTable.Cols.ADEPT + " TEXT," +
                SpellTable.Cols.BLOODRAGER + " TEXT," +
                SpellTable.Cols.SHAMAN + " TEXT," +
                SpellTable.Cols.PSYCHIC + " TEXT," +
                SpellTable.Cols.MEDIUM + " TEXT," +
                SpellTable.Cols.MESMERIST + " TEXT," +
                SpellTable.Cols.OCCULTIST + " TEXT," +
                SpellTable.Cols.SPIRITUALIST + " TEXT," +
                SpellTable.Cols.SKALD + " TEXT," +
                SpellTable.Cols.INVESTIGATOR + " TEXT," +
                SpellTable.Cols.HUNTER + " TEXT," +
                SpellTable.Cols.SUMMONERUNCHAINED + " TEXT," +
                SpellTable.Cols.VAMPIREHUNTER + " TEXT" +
                ")");

        // Feat table with 23 columns after _id, in FeatTable.columnNames order. onUpgrade never
        // creates or alters it, so an upgraded file keeps whatever feat table it already has.
        db.execSQL("create table " + FeatTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                FeatTable.Cols.NAME + " TEXT," +
                FeatTable.Cols.TYPE + " TEXT," +
                FeatTable.Cols.DESCRIPTION + " TEXT," +
                FeatTable.Cols.PREREQUISITES + " TEXT," +
                FeatTable.Cols.PREREQUISITEFEATS + " TEXT," +
                FeatTable.Cols.BENEFIT + " TEXT," +
                FeatTable.Cols.NORMAL + " TEXT," +
                FeatTable.Cols.SPECIAL + " TEXT," +
                FeatTable.Cols.SOURCE + " TEXT," +
                FeatTable.Cols.FULLTEXTHTML + " TEXT," +
                FeatTable.Cols.TEAMWORK + " TEXT," +
                FeatTable.Cols.CRITICAL + " TEXT," +
                FeatTable.Cols.GRIT + " TEXT," +
                FeatTable.Cols.STYLE + " TEXT," +
                FeatTable.Cols.PERFORMANCE + " TEXT," +
                FeatTable.Cols.RACIAL + " TEXT," +
                FeatTable.Cols.COMPANIONFEAT + " TEXT," +
                FeatTable.Cols.RACENAME + " TEXT," +
                FeatTable.Cols.NOTE + " TEXT," +
                FeatTable.Cols.GOAL + " TEXT," +
                FeatTable.Cols.COMPLETIONBENEFIT + " TEXT," +
                FeatTable.Cols.MULTIPLES + " TEXT," +
                FeatTable.Cols.SUGGESTEDTRAITS + " TEXT" +
                ")");

        // Armor table with 11 columns in ArmorTable.columnNames order. Case 1 of onUpgrade creates
        // the same layout.
        db.execSQL("create table " + ArmorTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                ArmorTable.Cols.NAME + " TEXT," +
                ArmorTable.Cols.TYPE + " TEXT," +
                ArmorTable.Cols.COST + " TEXT," +
                ArmorTable.Cols.BONUS + " TEXT," +
                ArmorTable.Cols.MAXDEXBONUS + " TEXT," +
                ArmorTable.Cols.PENALTY + " TEXT," +
                ArmorTable.Cols.ARCANESPELLFAILURE + " TEXT," +
                ArmorTable.Cols.SPEED30 + " TEXT," +
                ArmorTable.Cols.SPEED20 + " TEXT," +
                ArmorTable.Cols.WEIGHT + " TEXT," +
                ArmorTable.Cols.SOURCE + " TEXT" +
                ")");

        // Weapon table, also created by case 2 of onUpgrade. Its column order puts proficiency,
        // category, attack type and type right after the name, which differs from
        // WeaponTable.columnNames. A position in that array is therefore not a cursor column index
        // for a select of all columns.
        db.execSQL("create table " + WeaponTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                WeaponTable.Cols.NAME + " TEXT," +
                WeaponTable.Cols.PROFICIENCY + " TEXT," +
                WeaponTable.Cols.CATEGORY + " TEXT," +
                WeaponTable.Cols.ATTACKTYPE + " TEXT," +
                WeaponTable.Cols.TYPE + " TEXT," +
                WeaponTable.Cols.COST + " TEXT," +
                WeaponTable.Cols.DAMAGESMALL + " TEXT," +
                WeaponTable.Cols.DAMAGEMEDIUM + " TEXT," +
                WeaponTable.Cols.CRITON + " TEXT," +
                WeaponTable.Cols.CRITMULTIPLIER + " TEXT," +
                WeaponTable.Cols.RANGE + " TEXT," +
                WeaponTable.Cols.SPECIAL + " TEXT," +
                WeaponTable.Cols.WEIGHT + " TEXT" +
                ")");

        // Class table. The archetype flag and base class are stored as text like every other
        // column here. Case 3 of onUpgrade creates it together with the ability and
        // cross-reference tables.
        db.execSQL("create table " + ClassTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                ClassTable.Cols.CLASS + " TEXT," +
                ClassTable.Cols.IS_ARCHETYPE + " TEXT," +
                ClassTable.Cols.BASE_CLASS + " TEXT," +
                ClassTable.Cols.REPLACES + " TEXT" +
                ")");

        // Ability table with six text columns, in AbilityTable.columnNames order.
        db.execSQL("create table " + AbilityTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                AbilityTable.Cols.ABILITY + " TEXT," +
                AbilityTable.Cols.TYPE + " TEXT," +
                AbilityTable.Cols.CATEGORY + " TEXT," +
                AbilityTable.Cols.PREREQUISITES + " TEXT," +
                AbilityTable.Cols.DESCRIPTION + " TEXT," +
                AbilityTable.Cols.SOURCE + " TEXT" +
                ")");

        // Each row links a class name to an ability name, with category, level and replaces text.
        // No foreign keys are declared, so SQLite does not check that the named class or ability
        // exists. Level is TEXT, so an SQL sort on it compares strings; for example "10" sorts
        // before "2".
        db.execSQL("create table " + ClassAbilityXrefTable.NAME + "(" +
                "_id integer primary key autoincrement," +
                ClassAbilityXrefTable.Cols.CLASS + " TEXT," +
                ClassAbilityXrefTable.Cols.ABILITY + " TEXT," +
                ClassAbilityXrefTable.Cols.CATEGORY + " TEXT," +
                ClassAbilityXrefTable.Cols.LEVEL + " TEXT," +
                ClassAbilityXrefTable.Cols.REPLACES + " TEXT" +
                ")");
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below VERSION, and oldVersion picks
     * where the switch starts.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An old version of 99 skips every step and leaves the file unchanged.
        if (oldVersion != 99) {
            // Any SQLiteException from a step is caught and discarded here. That also skips all
            // later steps and the final drop, so a failing step leaves the file partly upgraded
            // while onUpgrade still returns normally.
            try {
                // No case before 8 ends in break, so starting at case k runs every step from k
                // through 8. For example, old version 3 creates the class, ability and
                // cross-reference tables, rebuilds the spell table twice, drops classAbilityTable,
                // recreates the saved-data table, and then reaches the drop after the switch.
                switch (oldVersion) {
                    // Entry for version 1 files: adds the armor table with the onCreate columns,
                    // then falls into case 2. This is a plain create table without if not exists,
                    // so an existing armor table raises SQLiteException and the catch ends the
                    // whole upgrade.
                    case 1:
                        db.execSQL("create table " + ArmorTable.NAME + "(" +
                                "_id integer primary key autoincrement," +
                                ArmorTable.Cols.NAME + " TEXT," +
                                ArmorTable.Cols.TYPE + " TEXT," +
                                ArmorTable.Cols.COST + " TEXT," +
                                ArmorTable.Cols.BONUS + " TEXT," +
                                ArmorTable.Cols.MAXDEXBONUS + " TEXT," +
                                ArmorTable.Cols.PENALTY + " TEXT," +
                                ArmorTable.Cols.ARCANESPELLFAILURE + " TEXT," +
                                ArmorTable.Cols.SPEED30 + " TEXT," +
                                ArmorTable.Cols.SPEED20 + " TEXT," +
                                ArmorTable.Cols.WEIGHT + " TEXT," +
                                ArmorTable.Cols.SOURCE + " TEXT" +
                                ")");
                    // Entry for version 2: adds the weapon table in the same column order as
                    // onCreate.
                    case 2:
                        db.execSQL("create table " + WeaponTable.NAME + "(" +
                                "_id integer primary key autoincrement," +
                                WeaponTable.Cols.NAME + " TEXT," +
                                WeaponTable.Cols.PROFICIENCY + " TEXT," +
                                WeaponTable.Cols.CATEGORY + " TEXT," +
                                WeaponTable.Cols.ATTACKTYPE + " TEXT," +
                                WeaponTable.Cols.TYPE + " TEXT," +
                                WeaponTable.Cols.COST + " TEXT," +
                                WeaponTable.Cols.DAMAGESMALL + " TEXT," +
                                WeaponTable.Cols.DAMAGEMEDIUM + " TEXT," +
                                WeaponTable.Cols.CRITON + " TEXT," +
                                WeaponTable.Cols.CRITMULTIPLIER + " TEXT," +
                                WeaponTable.Cols.RANGE + " TEXT," +
                                WeaponTable.Cols.SPECIAL + " TEXT," +
                                WeaponTable.Cols.WEIGHT + " TEXT" +
                                ")");
                    // Entry for version 3: adds the class table, then the ability and
                    // cross-reference tables. These run in sequence, so if one create fails, the
                    // ones after it are never run.
                    case 3:
                        db.execSQL("create table " + ClassTable.NAME + "(" +
                                "_id integer primary key autoincrement," +
                                ClassTable.Cols.CLASS + " TEXT," +
                                ClassTable.Cols.IS_ARCHETYPE + " TEXT," +
                                ClassTable.Cols.BASE_CLASS + " TEXT," +
                                ClassTable.Cols.REPLACES + " TEXT" +
                                ")");

                        db.execSQL("create table " + AbilityTable.NAME + "(" +
                                "_id integer primary key autoincrement," +
                                AbilityTable.Cols.ABILITY + " TEXT," +
                                AbilityTable.Cols.TYPE + " TEXT," +
                                AbilityTable.Cols.CATEGORY + " TEXT," +
                                AbilityTable.Cols.PREREQUISITES + " TEXT," +
                                AbilityTable.Cols.DESCRIPTION + " TEXT," +
                                AbilityTable.Cols.SOURCE + " TEXT" +
                                ")");

                        db.execSQL("create table " + ClassAbilityXrefTable.NAME + "(" +
                                "_id integer primary key autoincrement," +
                                ClassAbilityXrefTable.Cols.CLASS + " TEXT," +
                                ClassAbilityXrefTable.Cols.ABILITY + " TEXT," +
                                ClassAbilityXrefTable.Cols.CATEGORY + " TEXT," +
                                ClassAbilityXrefTable.Cols.LEVEL + " TEXT," +
                                ClassAbilityXrefTable.Cols.REPLACES + " TEXT" +
                                ")");
                    // Entry for version 4: rebuilds the spell table with 47 named columns, without
                    // the vampire hunter column. Case 6 then drops and replaces it for any file
                    // entering at 4 or lower.
                    case 4:
                        // A plain drop table, so a file with no spell table raises SQLiteException
                        // here and the catch ends the upgrade. When it succeeds, every stored
                        // spell row is discarded.
                        db.execSQL("drop table " + SpellTable.NAME + ";");
                        db.execSQL("create table " + SpellTable.NAME + "(" +
                                "_id integer primary key autoincrement," +
                                SpellTable.Cols.NAME + " TEXT," +
                                SpellTable.Cols.DESCRIPTION + " TEXT," +
                                SpellTable.Cols.MATERIALCOSTS + " TEXT," +
                                SpellTable.Cols.SCHOOL + " TEXT," +
                                SpellTable.Cols.SUBSCHOOL + " TEXT," +
                                SpellTable.Cols.DESCRIPTOR + " TEXT," +
                                SpellTable.Cols.CLASSLEVEL + " TEXT," +
                                SpellTable.Cols.CASTINGTIME + " TEXT," +
                                SpellTable.Cols.COMPONENTS + " TEXT," +
                                SpellTable.Cols.RANGE + " TEXT," +
                                SpellTable.Cols.AREA + " TEXT," +
                                SpellTable.Cols.EFFECT + " TEXT," +
                                SpellTable.Cols.TARGETS + " TEXT," +
                                SpellTable.Cols.DURATION + " TEXT," +
                                SpellTable.Cols.SAVE + " TEXT," +
                                SpellTable.Cols.SR + " TEXT," +
                                SpellTable.Cols.FULLDESCRIPTION + " TEXT," +
                                SpellTable.Cols.SOURCE + " TEXT," +
                                SpellTable.Cols.VERBAL + " TEXT," +
                                SpellTable.Cols.SOMATIC + " TEXT," +
                                SpellTable.Cols.MATERIAL + " TEXT," +
                                SpellTable.Cols.SORCERER + " TEXT," +
                                SpellTable.Cols.WIZARD + " TEXT," +
                                SpellTable.Cols.CLERIC + " TEXT," +
                                SpellTable.Cols.DRUID + " TEXT," +
                                SpellTable.Cols.RANGER + " TEXT," +
                                SpellTable.Cols.BARD + " TEXT," +
                                SpellTable.Cols.PALADIN + " TEXT," +
                                SpellTable.Cols.ALCHEMIST + " TEXT," +
                                SpellTable.Cols.SUMMONER + " TEXT," +
                                SpellTable.Cols.WITCH + " TEXT," +
                                SpellTable.Cols.INQUISITOR + " TEXT," +
                                SpellTable.Cols.ORACLE + " TEXT," +
                                SpellTable.Cols.ANTIPALADIN + " TEXT," +
                                SpellTable.Cols.MAGUS + " TEXT," +
                                SpellTable.Cols.ADEPT + " TEXT," +
                                SpellTable.Cols.BLOODRAGER + " TEXT," +
                                SpellTable.Cols.SHAMAN + " TEXT," +
                                SpellTable.Cols.PSYCHIC + " TEXT," +
                                SpellTable.Cols.MEDIUM + " TEXT," +
                                SpellTable.Cols.MESMERIST + " TEXT," +
                                SpellTable.Cols.OCCULTIST + " TEXT," +
                                SpellTable.Cols.SPIRITUALIST + " TEXT," +
                                SpellTable.Cols.SKALD + " TEXT," +
                                SpellTable.Cols.INVESTIGATOR + " TEXT," +
                                SpellTable.Cols.HUNTER + " TEXT," +
                                SpellTable.Cols.SUMMONERUNCHAINED + " TEXT" +
                                ")");
                    // Entry for version 5: removes classAbilityTable by its literal name, which
                    // Schema.ClassAbilityTable.NAME also holds. The if exists clause keeps this
                    // step from failing when the table is absent.
                    case 5:
                        db.execSQL("drop table if exists " + "classAbilityTable" + ";");
                    // Entry for version 6: drops the spell table and rebuilds it with the same 48
                    // columns as onCreate. Every entry point from 1 to 6 passes through here, so
                    // all of them end with the current spell layout.
                    case 6:
                        db.execSQL("drop table " + SpellTable.NAME + ";");
                        db.execSQL("create table " + SpellTable.NAME + "(" +
                                "_id integer primary key autoincrement," +
                                SpellTable.Cols.NAME + " TEXT," +
                                SpellTable.Cols.DESCRIPTION + " TEXT," +
                                SpellTable.Cols.MATERIALCOSTS + " TEXT," +
                                SpellTable.Cols.SCHOOL + " TEXT," +
                                SpellTable.Cols.SUBSCHOOL + " TEXT," +
                                SpellTable.Cols.DESCRIPTOR + " TEXT," +
                                SpellTable.Cols.CLASSLEVEL + " TEXT," +
                                SpellTable.Cols.CASTINGTIME + " TEXT," +
                                SpellTable.Cols.COMPONENTS + " TEXT," +
                                SpellTable.Cols.RANGE + " TEXT," +
                                SpellTable.Cols.AREA + " TEXT," +
                                SpellTable.Cols.EFFECT + " TEXT," +
                                SpellTable.Cols.TARGETS + " TEXT," +
                                SpellTable.Cols.DURATION + " TEXT," +
                                SpellTable.Cols.SAVE + " TEXT," +
                                SpellTable.Cols.SR + " TEXT," +
                                SpellTable.Cols.FULLDESCRIPTION + " TEXT," +
                                SpellTable.Cols.SOURCE + " TEXT," +
                                SpellTable.Cols.VERBAL + " TEXT," +
                                SpellTable.Cols.SOMATIC + " TEXT," +
                                SpellTable.Cols.MATERIAL + " TEXT," +
                                SpellTable.Cols.SORCERER + " TEXT," +
                                SpellTable.Cols.WIZARD + " TEXT," +
                                SpellTable.Cols.CLERIC + " TEXT," +
                                SpellTable.Cols.DRUID + " TEXT," +
                                SpellTable.Cols.RANGER + " TEXT," +
                                SpellTable.Cols.BARD + " TEXT," +
                                SpellTable.Cols.PALADIN + " TEXT," +
                                SpellTable.Cols.ALCHEMIST + " TEXT," +
                                SpellTable.Cols.SUMMONER + " TEXT," +
                                SpellTable.Cols.WITCH + " TEXT," +
                                SpellTable.Cols.INQUISITOR + " TEXT," +
                                SpellTable.Cols.ORACLE + " TEXT," +
                                SpellTable.Cols.ANTIPALADIN + " TEXT," +
                                SpellTable.Cols.MAGUS + " TEXT," +
                                SpellTable.Cols.ADEPT + " TEXT," +
                                SpellTable.Cols.BLOODRAGER + " TEXT," +
                                SpellTable.Cols.SHAMAN + " TEXT," +
                                SpellTable.Cols.PSYCHIC + " TEXT," +
                                SpellTable.Cols.MEDIUM + " TEXT," +
                                SpellTable.Cols.MESMERIST + " TEXT," +
                                SpellTable.Cols.OCCULTIST + " TEXT," +
                                SpellTable.Cols.SPIRITUALIST + " TEXT," +
                                SpellTable.Cols.SKALD + " TEXT," +
                                SpellTable.Cols.INVESTIGATOR + " TEXT," +
                                SpellTable.Cols.HUNTER + " TEXT," +
                                SpellTable.Cols.SUMMONERUNCHAINED + " TEXT," +
                                SpellTable.Cols.VAMPIREHUNTER + " TEXT" +
                                ")");
                    // Entry for version 7: replaces any saved-data table in this file with an
                    // empty one that has key, data and data-type columns.
                    case 7:
                        db.execSQL("drop table if exists " + SavedDataTable.NAME + ";");

                        db.execSQL("create table " + SavedDataTable.NAME + "(" +
                                "_id integer primary key autoincrement," +
                                SavedDataTable.Cols.KEY + " TEXT," +
                                SavedDataTable.Cols.DATA + " TEXT," +
                                SavedDataTable.Cols.DATATYPE + " TEXT" +
                                ")");
                    // Version 8 has no step of its own. The break ends the fall-through chain and
                    // moves on to the drop after the switch.
                    case 8:
                        break;
                    // An old version without a case throws IllegalStateException. It is not a
                    // SQLiteException, so the catch does not take it and it propagates to the code
                    // that opened the database.
                    default:
                        throw new IllegalStateException(
                                "onUpgrade() with unknown oldVersion " + oldVersion);
                }
                // Every entry point from 1 to 8 reaches this drop, so the saved-data table made in
                // case 7 is removed again and an upgraded file ends with none. The saved-data
                // table that CharacterDataBaseHelper creates lives in its own file and is
                // unaffected.
                db.execSQL("drop table if exists " + SavedDataTable.NAME + ";");
            } catch (SQLiteException e) { }
        }

    }

}
