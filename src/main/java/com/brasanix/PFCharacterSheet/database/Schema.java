/*
 * Names every table and column of both databases as string constants, with one nested class per
 * table. Each nested class gives the table NAME, a Cols class of column names, a columnNames
 * array, and NBROFCOLS as that array's length. DataBaseHelper and CharacterDataBaseHelper build
 * their create statements from NAME and Cols, so changing a string here changes the SQL they run,
 * while files already on a device keep the old names unless an upgrade step rebuilds them. No
 * columnNames array includes the _id column that the helpers add first.
 */
package com.brasanix.PFCharacterSheet.database;

/**
 * Defines the tables for the databases.
 *
 */
public class Schema {

 /**
  * Cols holds 21 spell fields, from Name through Material, followed by 27 columns named after
  * classes.
  */
 public static final class SpellTable {    	

    public SpellTable() { }

    /**
     * Used by onCreate and by both spell-table rebuilds in DataBaseHelper.onUpgrade.
     */
    public static final String NAME = "spellsTable";
    
    public static final class Cols {
    	public static final String NAME = "Name";
    	// Spell Specific Columns
    	public static final String DESCRIPTION = "Description";
    	public static final String MATERIALCOSTS = "MaterialCosts";
    	public static final String SCHOOL = "School";
    	public static final String SUBSCHOOL = "Subschool";
    	public static final String DESCRIPTOR = "Descriptor";
    	public static final String CLASSLEVEL = "ClassLevel";
    	public static final String CASTINGTIME = "CastingTime";
    	public static final String COMPONENTS = "Components";
    	public static final String RANGE = "Range";
    	public static final String AREA = "Area";
    	public static final String EFFECT = "Effect";
    	public static final String TARGETS = "Targets";
    	public static final String DURATION = "Duration";
    	public static final String SAVE = "Save";
    	public static final String SR = "SR";
    	public static final String FULLDESCRIPTION = "FullDescription";
    	public static final String SOURCE = "Source";
    	public static final String VERBAL = "Verbal";
    	public static final String SOMATIC = "Somatic";
    	public static final String MATERIAL = "Material";
    	// Classes 
    	public static final String SORCERER = "Sorcerer";
    	public static final String WIZARD = "Wizard";
    	public static final String CLERIC = "Cleric";
    	public static final String DRUID = "Druid";
    	public static final String RANGER = "Ranger";
    	public static final String BARD = "Bard";
    	public static final String PALADIN = "Paladin";
    	public static final String ALCHEMIST = "Alchemist";
    	public static final String SUMMONER = "Summoner";
    	public static final String WITCH = "Witch";
    	public static final String INQUISITOR = "Inquisitor";
    	public static final String ORACLE = "Oracle";
    	public static final String ANTIPALADIN = "Antipaladin";
    	public static final String MAGUS = "Magus";
    	public static final String ADEPT = "Adept";
    	public static final String BLOODRAGER = "Bloodrager";
    	public static final String SHAMAN = "Shaman";
    	/**
    	 * The database column name is exactly this string, so queries should use the constant
    	 * rather than retyping the class name.
    	 */
    	public static final String PSYCHIC = "Psyshic";
    	public static final String MEDIUM = "Medium";
    	public static final String MESMERIST = "Mesmerist";
    	public static final String OCCULTIST = "Occultist";
    	public static final String SPIRITUALIST = "Spiritualist";
    	public static final String SKALD = "Skald";
    	public static final String INVESTIGATOR = "Investigator";
    	public static final String HUNTER = "Hunter";
    	public static final String SUMMONERUNCHAINED = "Summoner_Unchained";
    	public static final String VAMPIREHUNTER = "Vampire_Hunter";
   	}
    
    /**
     * Listed in the same order as the spell create statement, so index i here is cursor column i +
     * 1 when all columns are selected with _id first. For example, SCHOOL is index 3 here and
     * column 4 in such a cursor.
     */
    public static final String[] columnNames = {
    	Cols.NAME, 
    	Cols.DESCRIPTION,
    	Cols.MATERIALCOSTS,
    	Cols.SCHOOL,
    	Cols.SUBSCHOOL,
    	Cols.DESCRIPTOR,
    	Cols.CLASSLEVEL,
    	Cols.CASTINGTIME,
    	Cols.COMPONENTS,
    	Cols.RANGE,
    	Cols.AREA,
    	Cols.EFFECT,
    	Cols.TARGETS,
    	Cols.DURATION,
    	Cols.SAVE,
    	Cols.SR,
    	Cols.FULLDESCRIPTION,
    	Cols.SOURCE, 
    	Cols.VERBAL,
    	Cols.SOMATIC, 
    	Cols.MATERIAL, 
    	Cols.SORCERER,
    	Cols.WIZARD,
    	Cols.CLERIC,
    	Cols.DRUID,
    	Cols.RANGER,
    	Cols.BARD,
    	Cols.PALADIN,
    	Cols.ALCHEMIST,
    	Cols.SUMMONER,
    	Cols.WITCH,
    	Cols.INQUISITOR,
    	Cols.ORACLE,
    	Cols.ANTIPALADIN,
    	Cols.MAGUS,
    	Cols.ADEPT,
    	Cols.BLOODRAGER,
    	Cols.SHAMAN,
    	Cols.PSYCHIC,
    	Cols.MEDIUM,
    	Cols.MESMERIST,
    	Cols.OCCULTIST,
    	Cols.SPIRITUALIST,
    	Cols.SKALD,
    	Cols.INVESTIGATOR,
    	Cols.HUNTER,
    	Cols.SUMMONERUNCHAINED,
        Cols.VAMPIREHUNTER
    }; 
    /**
     * 48 for this table: it counts named columns only, not _id.
     */
    public static final int NBROFCOLS = columnNames.length;
 }
    
 /**
  * Feat table names; its create statement appears only in DataBaseHelper.onCreate.
  */
 public static final class FeatTable {    	

    public FeatTable() { }

    public static final String NAME = "featsTable";

    public static final class Cols {
    	public static final String NAME = "Name";
    	public static final String TYPE = "Type";
    	public static final String DESCRIPTION = "Description";
    	public static final String PREREQUISITES = "Prerequisites";
    	public static final String PREREQUISITEFEATS = "Prerequisite_Feats";
    	public static final String BENEFIT = "Benefit";
    	public static final String NORMAL = "Normal";
    	public static final String SPECIAL = "Special";
    	public static final String SOURCE = "Source";
    	public static final String FULLTEXTHTML = "Full_Text_HTML";
    	public static final String TEAMWORK = "Teamwork";
    	public static final String CRITICAL = "Critical";
    	public static final String GRIT = "Grit";
    	public static final String STYLE = "Style";
    	public static final String PERFORMANCE = "Performance";
    	public static final String RACIAL = "Racial";
    	public static final String COMPANIONFEAT = "Companion_Feat";
    	public static final String RACENAME = "Race_Name";
    	public static final String NOTE = "Note";
    	public static final String GOAL = "Goal";
    	public static final String COMPLETIONBENEFIT = "Completion_Benefit";
    	public static final String MULTIPLES = "Multiples";
    	public static final String SUGGESTEDTRAITS ="Suggested_Traits";
    }
    
    /**
     * Follows the create-statement order, so the same i + 1 offset to cursor columns holds.
     */
    public static final String[] columnNames = {
    	Cols.NAME, 
    	Cols.TYPE,
    	Cols.DESCRIPTION,
    	Cols.PREREQUISITES,
    	Cols.PREREQUISITEFEATS,
    	Cols.BENEFIT,
    	Cols.NORMAL,
    	Cols.SPECIAL,
    	Cols.SOURCE, 
    	Cols.FULLTEXTHTML, 
    	Cols.TEAMWORK,
    	Cols.CRITICAL, 
    	Cols.GRIT,
    	Cols.STYLE,
    	Cols.PERFORMANCE,
    	Cols.RACIAL, 
    	Cols.COMPANIONFEAT,
    	Cols.RACENAME,
    	Cols.NOTE,
    	Cols.GOAL,
    	Cols.COMPLETIONBENEFIT,
    	Cols.MULTIPLES,
    	Cols.SUGGESTEDTRAITS
    }; 
    /**
     * 23 for this table.
     */
    public static final int NBROFCOLS = columnNames.length;   
 }
 
 /**
  * Armor table names, used by onCreate and by case 1 of onUpgrade.
  */
 public static final class ArmorTable {    	

    public ArmorTable() { }

    public static final String NAME = "armorTable";
    
    public static final class Cols {
    	public static final String NAME = "Name";
    	public static final String TYPE = "Type";
    	public static final String COST = "Cost";
    	public static final String BONUS = "Bonus";
    	public static final String MAXDEXBONUS = "Max_Dex_Bonus";
    	public static final String PENALTY = "Armor_Check_Penalty";
    	public static final String ARCANESPELLFAILURE = "Arcane_Spell_failure";
    	public static final String SPEED30 = "Speed30";
    	public static final String SPEED20 = "Speed20";
    	public static final String WEIGHT = "Weight";
    	public static final String SOURCE = "Source";
   	}
    
    /**
     * Same order as the armor create statement, so index i is cursor column i + 1 under a select
     * of all columns.
     */
    public static final String[] columnNames = {
    	Cols.NAME, 
    	Cols.TYPE,
    	Cols.COST,
    	Cols.BONUS,
    	Cols.MAXDEXBONUS,
    	Cols.PENALTY,
    	Cols.ARCANESPELLFAILURE,
    	Cols.SPEED30,
    	Cols.SPEED20,
    	Cols.WEIGHT,
    	Cols.SOURCE
    }; 
    /**
     * 11 for this table.
     */
    public static final int NBROFCOLS = columnNames.length;
 }
 
 /**
  * Weapon table names, used by onCreate and by case 2 of onUpgrade.
  */
 public static final class WeaponTable {    	

    public WeaponTable() { }

    public static final String NAME = "weaponTable";
    
    public static final class Cols {
    	public static final String NAME = "Name";
    	public static final String COST = "Cost";
    	public static final String DAMAGESMALL = "Dmg_Small";
    	public static final String DAMAGEMEDIUM = "Dmg_Med";
    	public static final String CRITON = "Crit_On";
    	public static final String CRITMULTIPLIER = "Crit_Multiplier";
    	public static final String RANGE = "Range";
    	public static final String WEIGHT = "Weight";
    	public static final String TYPE = "Type";
    	public static final String SPECIAL = "Special";
    	public static final String PROFICIENCY = "Proficiency";
    	public static final String CATEGORY = "Category";
    	public static final String ATTACKTYPE = "Attack_Type";
   	}
    
    /**
     * This order differs from the weapon create statement, which puts proficiency, category,
     * attack type and type right after the name. For example, COST is index 1 here but column 6 of
     * a select of all columns, so this array cannot be used to index such a cursor.
     */
    public static final String[] columnNames = {
    	Cols.NAME, 
    	Cols.COST,
    	Cols.DAMAGESMALL,
    	Cols.DAMAGEMEDIUM,
    	Cols.CRITON,
    	Cols.CRITMULTIPLIER,
    	Cols.RANGE,
    	Cols.WEIGHT,
    	Cols.TYPE,
    	Cols.SPECIAL,
    	Cols.PROFICIENCY,
    	Cols.CATEGORY,
    	Cols.ATTACKTYPE
    }; 
    /**
     * 13 for this table.
     */
    public static final int NBROFCOLS = columnNames.length;
 }
 
 /**
  * Holds only a name and no columns. The string matches the literal that case 5 of
  * DataBaseHelper.onUpgrade drops, and no create statement in either helper uses it.
  */
 public static final class ClassAbilityTable {    	

    public ClassAbilityTable() { }

    public static final String NAME = "classAbilityTable";
 }
 
 /**
  * Ability table names, created by onCreate and by case 3 of onUpgrade.
  */
 public static final class AbilityTable {    	

	    public AbilityTable() { }

	    public static final String NAME = "abilityTable";
	    
	    /**
	     * Unlike the spell, feat, armor and weapon tables, this Cols has no NAME constant; Ability
	     * is the first column.
	     */
	    public static final class Cols {
	    	
	    	public static final String ABILITY = "Ability";
	    	public static final String TYPE = "Type";
	    	public static final String CATEGORY = "Category";
	    	public static final String PREREQUISITES = "Prerequisites";
	    	public static final String DESCRIPTION = "Description";
	    	public static final String SOURCE = "Source";
	   	}
	    
	    /**
	     * Same order as the ability create statement.
	     */
	    public static final String[] columnNames = {
	    	Cols.ABILITY, 
	    	Cols.TYPE,
	    	Cols.CATEGORY,
	    	Cols.PREREQUISITES,
	    	Cols.DESCRIPTION,
	    	Cols.SOURCE
	    }; 
	    /**
	     * 6 for this table.
	     */
	    public static final int NBROFCOLS = columnNames.length;
	} 
 
 
 /**
  * Cross-reference table names. Its link columns use the same strings, Class and Ability, as
  * ClassTable.Cols.CLASS and AbilityTable.Cols.ABILITY, so a join of these tables has to qualify
  * those columns by table name.
  */
 public static final class ClassAbilityXrefTable {    	

	    public ClassAbilityXrefTable() { }

	    public static final String NAME = "classAbilityXrefTable";
	    
	    public static final class Cols {
	    	
	    	public static final String CLASS = "Class";
	    	public static final String ABILITY = "Ability";
	    	public static final String CATEGORY = "Category";
	    	public static final String LEVEL = "Level";
	    	public static final String REPLACES = "Replaces";
	   	}
	    
	    /**
	     * Same order as the cross-reference create statement.
	     */
	    public static final String[] columnNames = {
	    	Cols.CLASS, 
	    	Cols.ABILITY,
	    	Cols.CATEGORY,
	    	Cols.LEVEL,
	    	Cols.REPLACES
	    }; 
	    /**
	     * 5 for this table.
	     */
	    public static final int NBROFCOLS = columnNames.length;
	} 
 
 
 /**
  * Class table names, created by onCreate and by case 3 of onUpgrade.
  */
 public static final class ClassTable {    	

	    public ClassTable() { }

	    public static final String NAME = "classTable";
	    
	    public static final class Cols {
	    	public static final String CLASS = "Class";
	    	/**
	    	 * Stored as TEXT like every column, so SQLite does no boolean check and a reader has
	    	 * to interpret the stored text itself.
	    	 */
	    	public static final String IS_ARCHETYPE = "IsArchetype";
	    	public static final String BASE_CLASS = "BaseClass";
	    	public static final String REPLACES = "Replaces";
	   	}
	    
	    public static final String[] columnNames = {
	    	Cols.CLASS, 
	    	Cols.IS_ARCHETYPE,
	    	Cols.BASE_CLASS,
	    	Cols.REPLACES
	    }; 
	    /**
	     * 4 for this table.
	     */
	    public static final int NBROFCOLS = columnNames.length;
	} 
 
 
 /**
  * Key-value table created by CharacterDataBaseHelper.onCreate. In the master database it exists
  * only between case 7 of DataBaseHelper.onUpgrade and the drop that follows.
  */
 public static final class SavedDataTable {    	

	    public SavedDataTable() { }

	    public static final String NAME = "savedDataTable";
	    
	    /**
	     * Fixed strings a caller can store in the DataType column. Every column of the table is
	     * TEXT, so the Data value itself keeps no numeric or boolean type.
	     */
	    public static final String DATATYPE_BOOLEAN = "BOOLEAN";
	    public static final String DATATYPE_INTEGER = "INTEGER";
	    public static final String DATATYPE_FLOAT = "FLOAT";
	    public static final String DATATYPE_LONG = "LONG";
	    public static final String DATATYPE_STRING = "STRING";

	    
	    public static final class Cols {
	    	public static final String KEY = "DataKey";
	    	public static final String DATA = "Data";
	    	public static final String DATATYPE = "DataType";
	   	}
	    
	    /**
	     * Java allows the trailing comma after DATATYPE in an array initializer, so the array
	     * still has three elements.
	     */
	    public static final String[] columnNames = {
	    	Cols.KEY, 
	    	Cols.DATA,
	    	Cols.DATATYPE, 
	    }; 
	    /**
	     * 3 for this table: key, data and data type.
	     */
	    public static final int NBROFCOLS = columnNames.length;
	} 
}
