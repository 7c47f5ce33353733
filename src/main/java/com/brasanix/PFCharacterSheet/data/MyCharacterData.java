/*
 * Holds one character sheet in memory and copies each change into a key-value store reached
 * through a TinyWrapper. It also works out armor class, combat maneuver totals, the dodge bonus
 * and the maximum Dex bonus from stored values combined with live flags. Each stored key is the
 * per-character prefix "CN<number>_" followed by a constant key name. For that reason
 * setTinyWrapper must run first, then retrieveAllData, which fixes the prefix and loads every
 * field before any getter, setter or calculation is used. Most fields follow one pattern: retrieve
 * reads the store, set writes both the store and the in-memory copy, and get returns the copy.
 */
package com.brasanix.PFCharacterSheet.data;

import androidx.lifecycle.ViewModel;

import com.brasanix.PFCharacterSheet.database.TinyWrapper;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.Arrays;
import java.util.Map;

/**
 * Extends the AndroidX ViewModel and keeps every loaded value in instance fields. The constants
 * that follow are key names or key stems, and the fields after them hold the loaded copies.
 * Conditions, maneuvers, spell buffs and custom buff toggles are held only in memory: their
 * setters never write to the store, so they start from the constructor's defaults each time an
 * instance is created.
 */
public class MyCharacterData extends ViewModel {

    // **************************************
    // Database Keys
    // **************

    public static final String DB_KEY_CHARACTER_NBR = "CurrentCharNbr";
    /**
     * From here on, every key is stored with the character prefix in front, so the roll log of
     * character 3 lives under "CN3_RollLog". The key just above is the exception:
     * retrieveCharacterNbr reads it with no prefix, because it chooses which prefix to use.
     */
    public static final String DB_KEY_ROLL_LOG = "RollLog";
    public static final String DB_KEY_CHARACTER_NAME = "character_name";
    public static final String DB_KEY_PROFILE_PIC_PATH = "profile_pic_path";
    /**
     * Not a key. It is the value retrieveProfilePicPath returns when no path is stored, so callers
     * can compare the loaded path against this constant rather than against an empty string.
     */
    public static final String PROFILE_PIC_PATH_NOT_FOUND = "NotFound";

    /**
     * "level" and "character_level" are two separate keys with two separate fields. The numbered
     * keys below hold up to three classes, each with its own class name, level and caster level,
     * all stored as text.
     */
    public static final String DB_KEY_LEVEL = "level";
    public static final String DB_KEY_CASTER_LEVEL = "caster_level";
    public static final String DB_KEY_CASTER_LEVEL1 = "caster_level1";
    public static final String DB_KEY_CASTER_LEVEL2 = "caster_level2";
    public static final String DB_KEY_CASTER_LEVEL3 = "caster_level3";
    public static final String DB_KEY_CHARACTER_LEVEL = "character_level";
    public static final String DB_KEY_CLASS1 = "class1";
    public static final String DB_KEY_CLASS2 = "class2";
    public static final String DB_KEY_CLASS3 = "class3";
    public static final String DB_KEY_LEVEL1 = "level1";
    public static final String DB_KEY_LEVEL2 = "level2";
    public static final String DB_KEY_LEVEL3 = "level3";

    /**
     * Keys whose names end in SPINNER hold an int position read with getInt. Most other keys hold
     * text, including numeric values such as experience, which are parsed only where a number is
     * needed.
     */
    public static final String DB_KEY_EXP_TO_NEXT_LVL = "exp_to_next_lvl";
    public static final String DB_KEY_EXP_TRACK_SPINNER = "exptrackspinner";
    public static final String DB_KEY_EXPERIENCE = "experience";

    /**
     * Descriptive character details. Each is read with an empty-string default and written back
     * unchanged, with no parsing or checking.
     */
    public static final String DB_KEY_CHARACTER_RACE = "character_race";
    public static final String DB_KEY_SIZE_SPINNER = "sizespinner";
    public static final String DB_KEY_CHARACTER_SIZE = "character_size";
    public static final String DB_KEY_CHARACTER_GENDER = "character_gender";
    public static final String DB_KEY_CHARACTER_DEITY = "character_deity";
    public static final String DB_KEY_CHARACTER_AGE = "character_age";
    public static final String DB_KEY_CHARACTER_HOMELAND = "character_homeland";
    public static final String DB_KEY_CHARACTER_HEIGHT = "character_height";
    public static final String DB_KEY_CHARACTER_WEIGHT = "character_weight";
    public static final String DB_KEY_CHARACTER_EYES = "character_eyes";
    public static final String DB_KEY_CHARACTER_HAIR = "character_hair";

    /**
     * Each movement speed is stored as text and read with a default of "0", so a new character
     * shows zero for every speed.
     */
    public static final String DB_KEY_LAND_SPEED = "character_land_speed";
    public static final String DB_KEY_FLY_SPEED = "character_fly_speed";
    public static final String DB_KEY_SWIM_SPEED = "character_swim_speed";
    public static final String DB_KEY_CLIMB_SPEED = "character_climb_speed";
    public static final String DB_KEY_BURROW_SPEED = "character_burrow_speed";

    /**
     * Each ability uses three keys. The modifier is stored as an int through putInt and getInt.
     * The temporary adjustment and the ability value are stored as text.
     */
    public static final String DB_KEY_ATTR_MOD_STR = "attr_mod_str";
    public static final String DB_KEY_ATTR_MOD_DEX = "attr_mod_dex";
    public static final String DB_KEY_ATTR_MOD_CON = "attr_mod_con";
    public static final String DB_KEY_ATTR_MOD_INT = "attr_mod_int";
    public static final String DB_KEY_ATTR_MOD_WIS = "attr_mod_wis";
    public static final String DB_KEY_ATTR_MOD_CHA = "attr_mod_cha";
    /**
     * Temporary adjustments use different read defaults: Str and Dex use an empty string, while
     * Con, Int, Wis and Cha use "0".
     */
    public static final String DB_KEY_ATTR_TEMP_ADJ_STR = "attr_temp_adj_str";
    public static final String DB_KEY_ATTR_TEMP_ADJ_DEX = "attr_temp_adj_dex";
    public static final String DB_KEY_ATTR_TEMP_ADJ_CON = "attr_temp_adj_con";
    public static final String DB_KEY_ATTR_TEMP_ADJ_INT = "attr_temp_adj_int";
    public static final String DB_KEY_ATTR_TEMP_ADJ_WIS = "attr_temp_adj_wis";
    public static final String DB_KEY_ATTR_TEMP_ADJ_CHA = "attr_temp_adj_cha";
    /**
     * Ability values are read with a default of "0". getAttrValueConInt parses only the Con value.
     */
    public static final String DB_KEY_ATTR_VALUE_STR = "attr_value_str";
    public static final String DB_KEY_ATTR_VALUE_DEX = "attr_value_dex";
    public static final String DB_KEY_ATTR_VALUE_CON = "attr_value_con";
    public static final String DB_KEY_ATTR_VALUE_INT = "attr_value_int";
    public static final String DB_KEY_ATTR_VALUE_WIS = "attr_value_wis";
    public static final String DB_KEY_ATTR_VALUE_CHA = "attr_value_cha";

    /**
     * Hit point value and temporary hit points are stored as text. retrieveAllData parses them
     * into the maxHP, tempHP and tempHP2 live data.
     */
    public static final String DB_KEY_HP_VALUE = "hp_value";
    public static final String DB_KEY_HP_TEMP = "hp_temp";
    public static final String DB_KEY_DMG_REDUCTION = "dmg_reduction";

    /**
     * Initiative modifier text. getInitBonus parses it and adds the current Dex modifier.
     */
    public static final String DB_KEY_INIT_MOD = "init_mod";

    /**
     * Each AC component is stored as the text of an int through Integer.toString and read back
     * with getIntFromSavedString using a default of 0.
     */
    public static final String DB_KEY_ARMOR_BONUS = "armor_bonus";
    public static final String DB_KEY_SHEILD_BONUS = "shield_bonus";
    public static final String DB_KEY_NATURAL_ARMOR_BONUS = "natural_armor_bonus";
    public static final String DB_KEY_DEFLECTION_BONUS = "deflection_bonus";
    public static final String DB_KEY_LUCK_ARMOR_BONUS = "luck_armor_bonus";
    public static final String DB_KEY_SACRED_ARMOR_BONUS = "sacred_armor_bonus";
    public static final String DB_KEY_INSIGHT_ARMOR_BONUS = "insight_armor_bonus";
    public static final String DB_KEY_MISC_ARMOR_BONUS = "misc_armor_bonus";
    /**
     * The size modifier is stored and held as text, with a default of "0". getSizeModInt parses it
     * for updateAC and updateCMBCMD.
     */
    public static final String DB_KEY_AC_SIZE_MOD = "ac_size_mod";
    /**
     * The Dodge feat is stored as a real boolean through putBoolean and getBoolean. It is the only
     * feat flag written to the store by its setter.
     */
    public static final String DB_KEY_DODGE_FEAT = "dodge_feat";
    public static final String DB_KEY_AC_NOTES = "ac_notes";

    /**
     * Each of the three saves has magic, misc, temp and buff modifier keys, all stored as text
     * with an empty default. Base values are also text, while totals are stored as ints.
     */
    public static final String DB_KEY_SAVE_MAGIC_MOD_FORT = "saving_throw_magic_mod_fort";
    public static final String DB_KEY_SAVE_MAGIC_MOD_REFLEX = "saving_throw_magic_mod_reflex";
    public static final String DB_KEY_SAVE_MAGIC_MOD_WILL = "saving_throw_magic_mod_will";
    public static final String DB_KEY_SAVE_MISC_MOD_FORT = "saving_throw_misc_mod_fort";
    public static final String DB_KEY_SAVE_MISC_MOD_REFLEX = "saving_throw_misc_mod_reflex";
    public static final String DB_KEY_SAVE_MISC_MOD_WILL = "saving_throw_misc_mod_will";
    public static final String DB_KEY_SAVE_TEMP_MOD_FORT = "saving_throw_temp_mod_fort";
    public static final String DB_KEY_SAVE_TEMP_MOD_REFLEX = "saving_throw_temp_mod_reflex";
    public static final String DB_KEY_SAVE_TEMP_MOD_WILL = "saving_throw_temp_mod_will";
    public static final String DB_KEY_SAVE_BUFF_MOD_FORT = "saving_throw_buff_mod_fort";
    public static final String DB_KEY_SAVE_BUFF_MOD_REFLEX = "saving_throw_buff_mod_reflex";
    public static final String DB_KEY_SAVE_BUFF_MOD_WILL = "saving_throw_buff_mod_will";
    public static final String DB_KEY_SAVE_BASE_VALUE_FORT = "save_base_value_fort";
    public static final String DB_KEY_SAVE_BASE_VALUE_REFLEX = "save_base_value_reflex";
    public static final String DB_KEY_SAVE_BASE_VALUE_WILL = "save_base_value_will";
    /**
     * Position of the alignment spinner. getAlignmentString maps it to a two-letter code.
     */
    public static final String DB_KEY_ALIGNMENT_SPINNER = "alignmentspinner";
    public static final String DB_KEY_SAVE_TOTAL_FORT = "saving_throw_total_fort";
    public static final String DB_KEY_SAVE_TOTAL_REFLEX = "saving_throw_total_reflex";
    public static final String DB_KEY_SAVE_TOTAL_WILL = "saving_throw_total_will";
    /**
     * Spell resistance is held as text in live data, so observers see changes without any parsing.
     */
    public static final String DB_KEY_SPELL_RESISTANCE = "spell_resistance";

    /**
     * CMB and CMD hold text results written by updateCMBCMD. Both are read with a default of "0".
     */
    public static final String DB_KEY_CMB = "CMB_total";
    public static final String DB_KEY_CMD = "CMD_total";
    public static final String DB_KEY_CMDCMB_NOTES = "CMDCMB_notes";
    /**
     * A stem, not a full key. retrieveLanguage and setLanguage append a slot number from 1 to 16,
     * which gives keys such as "CN3_language7".
     */
    public static final String DB_KEY_LANGUAGE = "language";

    /**
     * The spinner key holds an int position. The string key holds attack bonus text, which
     * getFirstBABString splits on "/" and reads only up to the first slash.
     */
    public static final String DB_KEY_BAB_SPINNER = "BAB_SPINNER";
    public static final String DB_KEY_BAB_SPINNER_STRING = "bab_spinner_string";
    /**
     * Lethal and nonlethal damage totals are stored as ints. The two spinner keys for each damage
     * type are stored as ints as well.
     */
    public static final String DB_KEY_DMG_LETHAL = "dmgLethal";
    public static final String DB_KEY_DMG_LETHAL_SPINNER = "dmgLethalSpinner";
    public static final String DB_KEY_DMG_NONLETHAL = "dmgNonLethal";
    public static final String DB_KEY_DMG_NONLETHAL_SPINNER = "dmgNonLethalSpinner";
    public static final String DB_KEY_DMG_LETHAL_SPINNER2 = "dmgLethalSpinner2";
    public static final String DB_KEY_DMG_NONLETHAL_SPINNER2 = "dmgNonLethalSpinner2";
    public static final String DB_KEY_POWER_ATTK_MULTIPLIER = "power_attk_multiplier";

    /**
     * Sets the size of customBuffArray and the bound of every buff loop; buffs are numbered 1 to
     * 6. isCustomBuffOn and setIsCustomBuffOn handle exactly six numbers through six fields, so a
     * different count also needs matching fields there.
     */
    public static final int NUMBER_OF_CUSTOM_BUFFS = 6;
    /**
     * Stems to which CustomBuff appends its own buff number, so the name of buff 2 for character 3
     * is stored under "CN3_buff_name2".
     */
    public static final String DB_KEY_CUSTOM_BUFF_NAME = "buff_name";
    public static final String DB_KEY_CUSTOM_BUFF_AC_MOD = "buff_ac_mod";
    public static final String DB_KEY_CUSTOM_BUFF_AC_MOD_TYPE = "buff_ac_mod_type";
    public static final String DB_KEY_CUSTOM_BUFF_TOHIT_MOD = "buff_tohit_mod";
    public static final String DB_KEY_CUSTOM_BUFF_DMG_MOD = "buff_dmg_mod";
    public static final String DB_KEY_CUSTOM_BUFF_SAVE_MOD = "buff_save_mod";
    public static final String DB_KEY_CUSTOM_BUFF_SAVE_MOD_TYPE = "buff_save_mod_type";
    /**
     * setShowCounters writes this key without the character prefix, so the stored switch is shared
     * by every character.
     */
    public static final String DB_KEY_SHOW_COUNTERS = "show_counters_switch";

    /**
     * Sneak attack dice count and die type, both stored as text and read with a default of "0".
     */
    public static final String DB_KEY_SNEAK_NBR_OF_DICE = "sneak_nbr_of_dice";
    public static final String DB_KEY_SNEAK_DIE_TYPE = "sneak_die_type";

    /**
     * Each rage radio key stores the text "true" or "false". setRageType sets exactly one of the
     * four to true for types 0 to 3. retrieveRageType checks them in this order: spell, barbarian,
     * unchained, controlled.
     */
    public static final String DB_KEY_SPELL_RAGED = "spell_rage_radioButton";
    public static final String DB_KEY_BARBARIAN_RAGED = "barbarian_rage_radioButton";
    public static final String DB_KEY_UNCHAINED_RAGED = "unchained_rage_radioButton";
    public static final String DB_KEY_CONTROLLED_RAGED = "controlled_rage_radioButton";
    /**
     * Rage ability bonuses are stored as int text and read back with getIntFromSavedString using a
     * default of 0.
     */
    public static final String DB_KEY_RAGE_STR_BONUS = "rage_str_mod";
    public static final String DB_KEY_RAGE_DEX_BONUS = "rage_dex_mod";
    public static final String DB_KEY_RAGE_CON_BONUS = "rage_con_mod";

    /**
     * Coin amounts are stored as text and read with a default of "0".
     */
    public static final String DB_KEY_SILVER = "silver";
    public static final String DB_KEY_GOLD = "gold";
    public static final String DB_KEY_PLATINUM = "platinum";

    /**
     * Spell tab keys. The last four are stems with a spell level from 0 to 9 appended, which gives
     * keys such as "CN3_spells_per_day_4".
     */
    public static final String DB_KEY_SPELL_DC_MISC_MOD = "spells_dc_misc_mod";
    /**
     * The int spinner position and its display text are stored separately. The text defaults to
     * "Int" when nothing is stored.
     */
    public static final String DB_KEY_SPELL_BONUS_ATTR_SPINNER = "spellbonusattr_spinner";
    public static final String DB_KEY_SPELL_BONUS_ATTR_SPINNER_STRING = "spellbonusattr_spinner_string";
    public static final String DB_KEY_SPELL_DOMAINS = "spell_domain";
    public static final String DB_KEY_SPELL_MODIFIERS = "spell_mods";
    public static final String DB_KEY_SPELL_HEIGHTEN_LEVEL = "heighten_level";
    public static final String DB_KEY_SPELLS_KNOWN = "spells_known_";
    public static final String DB_KEY_SPELL_DC = "spell_dc_";
    public static final String DB_KEY_SPELLS_PER_DAY = "spells_per_day_";
    public static final String DB_KEY_SPELL_BONUS = "spell_bonus_";

    // **************************************
    // Field Values
    // **************
    private String rollLog;
    /**
     * The character number as text. When it is null or empty, retrieveAllData replaces it with the
     * stored current character number before building the prefix.
     */
    public String number;
    /**
     * "CN" + number + "_", assigned only in retrieveAllData. Every keyed read and write, including
     * those inside CustomBuff, puts this value in front of its key name.
     */
    public String dbKeyPrefix;
    /**
     * Loaded with an empty default. setCharacterName never stores an empty name.
     */
    private String characterName;
    /**
     * Either a stored path or PROFILE_PIC_PATH_NOT_FOUND when nothing has been saved.
     */
    private String profilePicPath;
    private String characterLevel;
    private String level;
    /**
     * Caster level is live data so that observers are notified when setCasterLevel runs. The three
     * numbered caster levels are plain strings.
     */
    private final MyMutableLiveData<String> casterLevel = new MyMutableLiveData<>();
    private String casterLevel1;
    private String casterLevel2;
    private String casterLevel3;
    private String level1;
    private String level2;
    private String level3;
    private String class1;
    private String class2;
    private String class3;
    /**
     * Public int field that retrieveAllData loads and setExpTrackSpinner updates together with the
     * store.
     */
    public int expTrackSpinner;
    private String experience;
    private String expToNextLevel;
    private String characterRace;
    /**
     * Read by getCharacterSize, which derives the size name from this index instead of from the
     * stored characterSize text.
     */
    public int sizeSpinner;
    private String characterSize;
    private String characterGender;
    private String characterDeity;
    private String characterAge;
    private String characterHomeland;
    private String characterHeight;
    private String characterWeight;
    private String characterEyes;
    private String characterHair;
    private String landSpeed;
    private String flySpeed;
    private String swimSpeed;
    private String climbSpeed;
    private String burrowSpeed;

    /**
     * Ability values as text. Only Con has a parsing helper here.
     */
    private String attrValueStr;
    private String attrValueDex;
    private String attrValueCon;
    private String attrValueInt;
    private String attrValueWis;
    private String attrValueCha;
    /**
     * Ability modifiers as Integer live data. getInitBonus, updateAC and updateCMBCMD read Dex and
     * Str from these, so they must be loaded before any of those calculations run.
     */
    private final MyMutableLiveData<Integer> attrModStr = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> attrModDex = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> attrModCon = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> attrModWis = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> attrModInt = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> attrModCha = new MyMutableLiveData<>();
    /**
     * Temporary ability adjustments as text, loaded and saved without parsing.
     */
    private String attrTempAdjStr;
    private String attrTempAdjDex;
    private String attrTempAdjCon;
    private String attrTempAdjInt;
    private String attrTempAdjWis;
    private String attrTempAdjCha;

    /**
     * Hit point text. The parsed copies live in the maxHP and tempHP live data.
     */
    private String hpValue;
    private String hpTemp;
    private String dmgReduction;

    /**
     * Initiative modifier text, parsed on each call to getInitBonus.
     */
    private String initMod;

    /**
     * Sheet values for each AC component. updateAC combines each one with the matching buff value,
     * taking the larger of the two for most types and adding them for misc and deflection.
     */
    private final MyMutableLiveData<Integer> armorBonus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> shieldBonus = new MyMutableLiveData<>();
    /**
     * Held as text, unlike the other AC components. getSizeModInt parses it each time it is read.
     */
    private final MyMutableLiveData<String> acSizeMod = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> naturalArmorBonus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> deflectionBonus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> miscArmorBonus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> luckArmorBonus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> sacredArmorBonus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> insightArmorBonus = new MyMutableLiveData<>();
    /**
     * Starts at 99, the same value calculateMaxDexBonusValue begins with before lowering it to the
     * smallest limit among in-use items.
     */
    private final MyMutableLiveData<Integer> maxDexBonus = new MyMutableLiveData<>(99);
    /**
     * Held only in memory and seeded to 0. updateAC adds it straight into the total.
     */
    private final MyMutableLiveData<Integer> acTempBonus = new MyMutableLiveData<>();
    /**
     * AC notes text, seeded to an empty string and replaced when retrieveAllData loads.
     */
    private String acNotes;

    /**
     * Public int alignment index, loaded by retrieveAllData and stored by setAlignmentSpinner.
     */
    public int alignmentSpinner;
    /**
     * Save totals are plain ints, loaded with getInt and stored with putInt.
     */
    private int saveTotalFort;
    private int saveTotalReflex;
    private int saveTotalWill;
    /**
     * Base values and the four modifier sources for each save, all held as text.
     */
    private String saveBaseValueFort;
    private String saveBaseValueReflex;
    private String saveBaseValueWill;
    private String saveMagicModFort;
    private String saveMagicModReflex;
    private String saveMagicModWill;
    private String saveMiscModFort;
    private String saveMiscModReflex;
    private String saveMiscModWill;
    private String saveTempModFort;
    private String saveTempModReflex;
    private String saveTempModWill;
    private String saveBuffModFort;
    private String saveBuffModReflex;
    private String saveBuffModWill;

    /**
     * Spell resistance live data, loaded with an empty default.
     */
    private final MyMutableLiveData<String> spellResistance = new MyMutableLiveData<>();
    /**
     * Sixteen language slots. Array index 0 holds language 1, so the number used in the key is
     * always one more than the array index.
     */
    private final String[] language = new String[16];
    /**
     * CMB, CMD and their notes as text. updateCMBCMD overwrites the first two.
     */
    private String cmb;
    private String cmd;
    private String cmdCmbNotes;

    /**
     * Two base attack spinner positions, both loaded from the same stored key in retrieveAllData.
     */
    private int babSpinner;
    private int babSpinner2;
    private final MyMutableLiveData<String> babString = new MyMutableLiveData<>();
    /**
     * Power attack multiplier, stored as an int.
     */
    private int powerAttkMultiplier;
    /**
     * Temporary to-hit and damage adjustments. They are held only in memory and reset to 0 by the
     * constructor.
     */
    private int tempHitAdj;
    private int tempDmgAdj;
    /**
     * Armor check penalty and arcane spell failure, held only in memory and seeded to 0.
     * setArmorPenalty updates its value only when it changes.
     */
    private final MyMutableLiveData<Integer> armorPenalty = new MyMutableLiveData<>();
    /**
     * Arcane spell failure is seeded to 0 and set only through setArcaneSpellFailure. No stored
     * key is read or written for it.
     */
    private final MyMutableLiveData<Integer> arcaneSpellFailure = new MyMutableLiveData<>();
    /**
     * Current lethal damage, held only in memory and seeded to 0.
     */
    private final MyMutableLiveData<Integer> currLethalDmg = new MyMutableLiveData<>();
    /**
     * Maximum HP, parsed from hpValue during retrieveAllData.
     */
    private final MyMutableLiveData<Integer> maxHP = new MyMutableLiveData<>();
    /**
     * Temporary HP, parsed from hpTemp during retrieveAllData.
     */
    private final MyMutableLiveData<Integer> tempHP = new MyMutableLiveData<>();
    /**
     * Lethal damage live data. Its setter also stores the value as an int.
     */
    private final MyMutableLiveData<Integer> dmgLethal = new MyMutableLiveData<>();
    /**
     * Spinner positions for the lethal and nonlethal damage controls.
     */
    private int dmgLethalSpinner;
    private int dmgLethalSpinner2;
    private final MyMutableLiveData<Integer> dmgNonLethal = new MyMutableLiveData<>();
    private int dmgNonLethalSpinner;
    private int dmgNonLethalSpinner2;
    /**
     * A second temporary-HP value. retrieveAllData starts it from the same hpTemp text as tempHP.
     */
    private final MyMutableLiveData<Integer> tempHP2 = new MyMutableLiveData<>();

    /**
     * Index values for the ten-slot array in updateBuffAcMods. Each matches the AC type stored on
     * a CustomBuff, so any stored type must fall between 0 and 9.
     */
    public static final int AC_BUFF_TYPE_ARMOR = 0;
    public static final int AC_BUFF_TYPE_SHIELD = 1;
    public static final int AC_BUFF_TYPE_SIZE = 2;
    public static final int AC_BUFF_TYPE_DODGE = 3;
    public static final int AC_BUFF_TYPE_NATURAL = 4;
    public static final int AC_BUFF_TYPE_DEFLECTION = 5;
    public static final int AC_BUFF_TYPE_MISC = 6;
    public static final int AC_BUFF_TYPE_LUCK = 7;
    public static final int AC_BUFF_TYPE_SACRED = 8;
    public static final int AC_BUFF_TYPE_INSIGHT = 9;

    /**
     * Acrobatics-rank flag and condition flags, all held only in memory. calculateDodgeBonus,
     * hasLostDexBonus and updateAC read them.
     */
    private final MyMutableLiveData<Boolean> has3RanksInAcrobatics = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isFatigued = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isExhausted = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isBlinded = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isShaken = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isSickened = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isStunned = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isDeafened = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isFrightened = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isGrappled = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isStaggered = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isUnconscious = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isDead = new MyMutableLiveData<>();
    /**
     * Whether counters are shown. retrieveShowCounters takes this from CharacterSheetActivity
     * rather than from the store.
     */
    private boolean showCounters;
    /**
     * isRaged is the on/off switch. The four flags after it record which kind of rage applies;
     * only those four are stored.
     */
    private final MyMutableLiveData<Boolean> isRaged = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isSpellRaged = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isBarbarianRaged = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isUnchainedRaged = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isControlRaged = new MyMutableLiveData<>();
    /**
     * Rage type index from 0 to 3, in the order spell, barbarian, unchained, controlled. It is
     * derived from the four stored rage flags.
     */
    private final MyMutableLiveData<Integer> rageType = new MyMutableLiveData<>();
    /**
     * Rage ability bonuses as Integer live data, loaded from int text.
     */
    private final MyMutableLiveData<Integer> rageStrBonus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> rageDexBonus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> rageConBonus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isBlessed = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isHasted = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isMageArmored = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isBullStrengthened = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isHeroismed = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isEnlargePersoned = new MyMutableLiveData<>();
    /**
     * One on/off toggle per custom buff number from 1 to 6. isCustomBuffOn and setIsCustomBuffOn
     * are the only paths to them by number.
     */
    private final MyMutableLiveData<Boolean> isCustomBuffOn1 = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isCustomBuffOn2 = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isCustomBuffOn3 = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isCustomBuffOn4 = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isCustomBuffOn5 = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isCustomBuffOn6 = new MyMutableLiveData<>();
    /**
     * Slot i-1 holds buff i. buildCustomBuffArray fills all six slots, and it runs during
     * retrieveAllData.
     */
    private final CustomBuff[] customBuffArray = new CustomBuff[NUMBER_OF_CUSTOM_BUFFS];

    /**
     * The store every retrieve and set method goes through. It is null until setTinyWrapper runs.
     */
    private TinyWrapper tinyWrapper;
    /**
     * True from construction until retrieveAllData completes. isInitializing() exposes it, and
     * nothing here sets it back to true.
     */
    private boolean isInitializing = true;


    /**
     * Coin amounts as text for the inventory tab.
     */
    private String silver;
    private String gold;
    private String platinum;
    private String spellDcMiscMod;
    /**
     * Spell bonus ability spinner position and its display text, loaded and stored separately.
     */
    private int spellBonusAttrSpinner;
    private String spellBonusAttrSpinnerString;
    private String spellDomains;
    private String spellModifiers;
    private String heightenLevel;
    /**
     * Per-level spell data. The array index is the spell level from 0 to 9, and the same number is
     * appended to the key.
     */
    private final String[] spellsKnown = new String[10];
    private final String[] spellDc = new String[10];
    private final String[] spellsPerDay = new String[10];
    private final String[] spellBonus = new String[10];

    /**
     * Sneak attack dice count and die type, held as text.
     */
    private String sneakNbrOfDice;
    private String sneakDieType;

    /**
     * Combat maneuver flags, held only in memory. updateAC reads charging, and calculateDodgeBonus
     * reads fighting defensively, total defense and combat expertise.
     */
    private final MyMutableLiveData<Boolean> isCharging = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isPowerAttacking = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isFlanking = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isSneakAttacking = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isCombatExpertiseOn = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isFightingDefensively = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isTotalDefense = new MyMutableLiveData<>();
    /**
     * A plain boolean rather than live data, so nothing can observe it. hasAnyManeuver still reads
     * it.
     */
    private boolean isVitalStriking = false;

    /**
     * Feat flags. At load, setFeatAndAbilityFlags turns on each feat whose name is found in the
     * store.
     */
    private final MyMutableLiveData<Boolean> hasAgileManeuvers = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> hasCombatExpertise = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> hasPowerAttack = new MyMutableLiveData<>();
    /**
     * The three Vital Strike feat levels are plain booleans, set only through setFeatFlags or
     * their setters.
     */
    private boolean hasVitalStrike = false;
    private boolean hasVitalStrikeImproved = false;
    private boolean hasVitalStrikeGreater = false;
    private final MyMutableLiveData<Boolean> hasCriticalFocus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> hasFuriousFocus = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> hasDodge = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> hasIronWill = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> hasPointBlank = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> hasWeaponFinesse = new MyMutableLiveData<>();

    /**
     * Metamagic flags, held only in memory and seeded to false.
     */
    private final MyMutableLiveData<Boolean> isEmpowered = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isEnlarged = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isExtended = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isHeightened = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isIntensified = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isMaximized = new MyMutableLiveData<>();
    private final MyMutableLiveData<Boolean> isWidened = new MyMutableLiveData<>();

    /**
     * Buff AC values per bonus type, written by updateBuffAcMods from the active custom buffs.
     * buffModAC holds the misc type.
     */
    private final MyMutableLiveData<Integer> buffModACArmor = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModACShield = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModACSize = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModACLuck = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModACSacred = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModACInsight = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModACDodge = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModACNatural = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModACDeflection = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModAC = new MyMutableLiveData<>();
    /**
     * Per-save buff modifiers, held only in memory and seeded to 0.
     */
    private final MyMutableLiveData<Integer> buffModSaveFort = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModSaveReflex = new MyMutableLiveData<>();
    private final MyMutableLiveData<Integer> buffModSaveWill = new MyMutableLiveData<>();
    /**
     * Buff names text, held only in memory and seeded to an empty string.
     */
    private final MyMutableLiveData<String> buffNames = new MyMutableLiveData<>();

    /**
     * Seeds the flags, counters and buff values with false, 0 or an empty string. Many methods
     * unbox these Boolean and Integer values, which would throw on null, so the seeding lets
     * hasAnyCondition, calculateDodgeBonus and updateAC run before the user changes anything.
     * Ability modifiers and AC components are not seeded here; retrieveAllData fills them.
     */
    public MyCharacterData() {
        super();

        // Seeding uses the two-argument setValue with false. Setters later in this class use the
        // one-argument form.
        armorPenalty.setValue(0, false);
        arcaneSpellFailure.setValue(0, false);
        babString.setValue("0", false);
        acTempBonus.setValue(0, false);
        acNotes = "";
        tempHitAdj = 0;
        tempDmgAdj = 0;
        currLethalDmg.setValue(0, false);

        maxHP.setValue(0, false);
        tempHP.setValue(0, false);
        dmgLethal.setValue(0, false);
        dmgNonLethal.setValue(0, false);
        tempHP2.setValue(0, false);

        // The Acrobatics flag must be non-null because calculateDodgeBonus unboxes it whenever
        // fighting defensively is on.
        has3RanksInAcrobatics.setValue(false, false);

        // Counters start as shown. retrieveAllData then replaces this with the value held by
        // CharacterSheetActivity.
        showCounters = true;

        buffModSaveFort.setValue(0, false);
        buffModSaveReflex.setValue(0, false);
        buffModSaveWill.setValue(0, false);

        buffModACArmor.setValue(0, false);
        buffModACShield.setValue(0, false);
        buffModACSize.setValue(0, false);
        buffModACDodge.setValue(0, false);
        buffModACNatural.setValue(0, false);
        buffModACDeflection.setValue(0, false);
        buffModAC.setValue(0, false);

        buffModACLuck.setValue(0, false);
        buffModACSacred.setValue(0, false);
        buffModACInsight.setValue(0, false);

        // An empty buff names string, so readers of getBuffNamesValue get text rather than null.
        buffNames.setValue("", false);

        // All six custom buff toggles start off. updateBuffAcMods and isAnyCustomBuffOn unbox each
        // one.
        isCustomBuffOn1.setValue(false, false);
        isCustomBuffOn2.setValue(false, false);
        isCustomBuffOn3.setValue(false, false);
        isCustomBuffOn4.setValue(false, false);
        isCustomBuffOn5.setValue(false, false);
        isCustomBuffOn6.setValue(false, false);

        // Spell buffs and conditions all start off. hasAnyBuff and hasAnyCondition test every one
        // of them.
        isRaged.setValue(false, false);
        isBlessed.setValue(false, false);
        isHasted.setValue(false, false);
        isMageArmored.setValue(false, false);
        isBullStrengthened.setValue(false, false);
        isHeroismed.setValue(false, false);
        isEnlargePersoned.setValue(false, false);
        isFatigued.setValue(false, false);
        isExhausted.setValue(false, false);
        isBlinded.setValue(false, false);
        isShaken.setValue(false, false);
        isSickened.setValue(false, false);
        isStunned.setValue(false, false);
        isDeafened.setValue(false, false);
        isFrightened.setValue(false, false);
        isGrappled.setValue(false, false);
        isStaggered.setValue(false, false);
        isUnconscious.setValue(false, false);
        isDead.setValue(false, false);

        // Maneuver flags start off, so the dodge bonus and the AC condition adjustment start at 0.
        isCharging.setValue(false, false);
        isPowerAttacking.setValue(false, false);
        isSneakAttacking.setValue(false, false);
        isFlanking.setValue(false, false);
        isCombatExpertiseOn.setValue(false, false);
        isFightingDefensively.setValue(false, false);
        isTotalDefense.setValue(false, false);
        isVitalStriking = false;

        // Feat flags start off. setFeatFlags compares against these values, so they must be
        // non-null before it runs.
        hasAgileManeuvers.setValue(false, false);
        hasCombatExpertise.setValue(false, false);
        hasPowerAttack.setValue(false, false);
        hasCriticalFocus.setValue(false, false);
        hasFuriousFocus.setValue(false, false);
        hasDodge.setValue(false, false);
        hasIronWill.setValue(false, false);
        hasPointBlank.setValue(false, false);
        hasWeaponFinesse.setValue(false, false);
        hasVitalStrike = false;
        hasVitalStrikeImproved = false;
        hasVitalStrikeGreater = false;

        // Metamagic flags start off.
        isEmpowered.setValue(false, false);
        isEnlarged.setValue(false, false);
        isExtended.setValue(false, false);
        isHeightened.setValue(false, false);
        isIntensified.setValue(false, false);
        isMaximized.setValue(false, false);
        isWidened.setValue(false, false);

        MyMutableLiveData<String> tempVar = new MyMutableLiveData<>();
        tempVar.setValue("");

    }

    /**
     * Must be called before retrieveAllData and before any retrieve or set method, because each of
     * those uses this reference.
     */
    public void setTinyWrapper(TinyWrapper tinyWrapper) {
        this.tinyWrapper = tinyWrapper;
    }

    /**
     * Stores the requested number first, so the no-argument load uses it instead of the saved
     * current character number.
     */
    public void retrieveAllData(String number) {
        this.number = number;
        retrieveAllData();
    }

    /**
     * Loads every stored field for the current character into memory, then sets feat flags from
     * the stored feat names and clears isInitializing. Calling it again reloads all values from
     * the store.
     */
    public void retrieveAllData() {
        // Covers a first launch or a caller that gave no number. The stored current number is read
        // through a key with no prefix, and it defaults to an empty string.
        if (number == null || number.isEmpty()) {
            number = retrieveCharacterNbr();
        }

        // Must come before every retrieve call below, because each one reads its key through this
        // prefix. A number of "3" gives the prefix "CN3_".
        dbKeyPrefix = "CN" + number + "_";

        // The roll log holds "<li>" entries with the newest first. getRollLog adds the surrounding
        // list tags.
        rollLog = retrieveRollLog();
        characterName = retrieveCharacterName();

        // Character level and level are separate keys. The level default is "1", while the
        // character level default is empty.
        characterLevel = retrieveCharacterLevel();
        profilePicPath = retrieveProfilePicPath();

        level = retrieveLevel();
        // Live data are filled with the two-argument setValue and false, the same form the
        // constructor uses.
        casterLevel.setValue(retrieveCasterLevel(), false);
        casterLevel1 = retrieveCasterLevel1();
        casterLevel2 = retrieveCasterLevel2();
        casterLevel3 = retrieveCasterLevel3();
        level1 = retrieveLevel1();
        level2 = retrieveLevel2();
        level3 = retrieveLevel3();
        class1 = retrieveClass1();
        class2 = retrieveClass2();
        class3 = retrieveClass3();

        // Experience track spinner index, read as an int with no default given.
        expTrackSpinner = retrieveExpTrackSpinner();
        experience = retrieveExperience();
        expToNextLevel = retrieveExpToNextLevel();

        characterRace = retrieveCharacterRace();
        sizeSpinner = retrieveSizeSpinner();
        characterSize = retrieveCharacterSize();
        characterGender = retrieveCharacterGender();
        characterHomeland = retrieveCharacterHomeland();
        characterAge = retrieveCharacterAge();
        characterDeity = retrieveCharacterDeity();
        characterHeight = retrieveCharacterHeight();
        characterWeight = retrieveCharacterWeight();
        characterEyes = retrieveCharacterEyes();
        characterHair = retrieveCharacterHair();

        landSpeed = retrieveLandSpeed();
        flySpeed = retrieveFlySpeed();
        swimSpeed = retrieveSwimSpeed();
        climbSpeed = retrieveClimbSpeed();
        burrowSpeed = retrieveBurrowSpeed();

        // Ability values load as text before the int modifiers, but neither depends on the other.
        attrValueStr = retrieveAttrValueStr();
        attrValueDex = retrieveAttrValueDex();
        attrValueCon = retrieveAttrValueCon();
        attrValueInt = retrieveAttrValueInt();
        attrValueWis = retrieveAttrValueWis();
        attrValueCha = retrieveAttrValueCha();

        // Modifiers go into live data here. getInitBonus, updateAC and updateCMBCMD all depend on
        // Dex and Str being loaded.
        attrModStr.setValue(retrieveAttrModStr(), false);
        attrModDex.setValue(retrieveAttrModDex(), false);
        attrModCon.setValue(retrieveAttrModCon(), false);
        attrModInt.setValue(retrieveAttrModInt(), false);
        attrModWis.setValue(retrieveAttrModWis(), false);
        attrModCha.setValue(retrieveAttrModCha(), false);

        attrTempAdjStr = retrieveAttrTempAdjStr();
        attrTempAdjDex = retrieveAttrTempAdjDex();
        attrTempAdjCon = retrieveAttrTempAdjCon();
        attrTempAdjInt = retrieveAttrTempAdjInt();
        attrTempAdjWis = retrieveAttrTempAdjWis();
        attrTempAdjCha = retrieveAttrTempAdjCha();

        // hpValue and hpTemp keep the raw text, and the lines below parse them into live data.
        hpValue = retrieveHpValue();
        hpTemp = retrieveHpTemp();
        // maxHP takes its number from hpValue, and both tempHP and tempHP2 start from the same
        // hpTemp text, so they are equal right after loading.
        maxHP.setValue(CharacterSheetActivity.myParseInt(hpValue), false);
        tempHP.setValue(CharacterSheetActivity.myParseInt(hpTemp), false);
        tempHP2.setValue(CharacterSheetActivity.myParseInt(hpTemp), false);
        dmgReduction = retrieveDmgReduction();

        acNotes = retrieveAcNotes();
        initMod = retrieveInitMod();
        // Every AC component is read with a default of 0, so a new character has no armor, shield
        // or bonus values.
        armorBonus.setValue(retrieveArmorBonus(), false);
        shieldBonus.setValue(retrieveShieldBonus(), false);
        // The size modifier stays text in live data. The default is "0".
        acSizeMod.setValue(retrieveSizeMod(), false);
        naturalArmorBonus.setValue(retrieveNaturalArmorBonus(), false);
        luckArmorBonus.setValue(retrieveLuckArmorBonus(), false);
        sacredArmorBonus.setValue(retrieveSacredArmorBonus(), false);
        insightArmorBonus.setValue(retrieveInsightArmorBonus(), false);
        // The Dodge feat is read from its own boolean key and set with the one-argument setValue.
        // setFeatAndAbilityFlags may turn it on again later in this method.
        hasDodge.setValue(retrieveHasDodge());
        deflectionBonus.setValue(retrieveDeflectionBonus(), false);
        miscArmorBonus.setValue(retrieveMiscArmorBonus(), false);

        // Alignment index, then the three save totals as ints, then the save values as text.
        alignmentSpinner = retrieveAlignmentSpinner();
        saveTotalFort = retrieveSaveTotalFort();
        saveTotalReflex = retrieveSaveTotalReflex();
        saveTotalWill = retrieveSaveTotalWill();
        saveBaseValueFort = retrieveSaveBaseValueFort();
        saveBaseValueReflex = retrieveSaveBaseValueReflex();
        saveBaseValueWill = retrieveSaveBaseValueWill();
        saveMagicModFort = retrieveSaveMagicModFort();
        saveMagicModReflex = retrieveSaveMagicModReflex();
        saveMagicModWill = retrieveSaveMagicModWill();
        saveMiscModFort = retrieveSaveMiscModFort();
        saveMiscModReflex = retrieveSaveMiscModReflex();
        saveMiscModWill = retrieveSaveMiscModWill();
        saveTempModFort = retrieveSaveTempModFort();
        saveTempModReflex = retrieveSaveTempModReflex();
        saveTempModWill = retrieveSaveTempModWill();
        saveBuffModFort = retrieveSaveBuffModFort();
        saveBuffModReflex = retrieveSaveBuffModReflex();
        saveBuffModWill = retrieveSaveBuffModWill();
        // Spell resistance text goes into live data.
        spellResistance.setValue(retrieveSpellResistance(), false);

        cmdCmbNotes = retrieveCmdCmbNotes();
        // CMB and CMD show their last stored results until updateCMBCMD computes new ones.
        cmb = retrieveCMB();
        cmd = retrieveCMD();
        // Language numbers 1 to 16 map to array slots 0 to 15.
        for (int i = 1; i <= 16; i++) {
            language[i - 1] = retrieveLanguage(i);
        }

        // The attack bonus text is loaded before the spinner positions. getFirstBABInt reads that
        // text.
        babString.setValue(retrieveBABString(), false);
        babSpinner = retrieveBabSpinner();
        babSpinner2 = retrieveBabSpinner();

        // Damage totals go into live data, and their spinner positions are plain ints.
        dmgLethal.setValue(retrieveDmgLethal(), false);
        dmgLethalSpinner = retrieveDmgLethalSpinner();
        dmgNonLethal.setValue(retrieveDmgNonLethal(), false);
        dmgNonLethalSpinner = retrieveDmgNonLethalSpinner();
        dmgLethalSpinner2 = retrieveDmgLethalSpinner();
        dmgNonLethalSpinner2 = retrieveDmgNonLethalSpinner();
        powerAttkMultiplier = retrievePowerAttkMultiplier();

        // Takes its value from CharacterSheetActivity rather than from the store.
        showCounters = retrieveShowCounters();

        // Must run after the prefix is set, because each new CustomBuff reads its stored values in
        // its constructor.
        buildCustomBuffArray();

        // Sneak attack settings as text.
        sneakNbrOfDice = retrieveSneakNbrOfDice();
        sneakDieType = retrieveSneakDieType();

        // The four rage flags load first. retrieveRageType then reads the same stored keys itself
        // to choose the type index.
        isSpellRaged.setValue(retrieveIsSpellRaged(), false);
        isBarbarianRaged.setValue(retrieveIsBarbarianRaged(), false);
        isUnchainedRaged.setValue(retrieveIsUnchainedRaged(), false);
        isControlRaged.setValue(retrieveIsControlledRaged(), false);
        // The type index is derived from the stored flags, and 0 is used when none of them is
        // true.
        rageType.setValue(retrieveRageType(), false);
        rageStrBonus.setValue(retrieveRageStrBonus(), false);
        rageDexBonus.setValue(retrieveRageDexBonus(), false);
        rageConBonus.setValue(retrieveRageConBonus(), false);

        // Inventory coins and spell tab values.
        silver = retrieveSilver();
        gold = retrieveGold();
        platinum = retrievePlatinum();
        spellDcMiscMod = retrieveSpellsDcMiscMod();
        spellBonusAttrSpinner = retrieveSpellAttrBonusSpinner();
        spellBonusAttrSpinnerString = retrieveSpellAttrBonusSpinnerString();
        heightenLevel = retrieveSpellHeightenLevel();
        spellDomains = retrieveSpellDomains();
        spellModifiers = retrieveSpellModifiers();
        // For each spell level from 0 to 9, four values are read: spells known, DC, spells per day
        // and bonus.
        for (int i = 0; i <= 9; i++) {
            spellsKnown[i] = retrieveSpellsKnown(i);
            spellDc[i] = retrieveSpellDc(i);
            spellsPerDay[i] = retrieveSpellsPerDay(i);
            spellBonus[i] = retrieveSpellBonus(i);
        }

        // Runs after the feat live data were seeded with false. setFeatFlags compares the current
        // value with true, so any feat found in the store is switched on here.
        setFeatAndAbilityFlags();

        // Cleared only at the end, so isInitializing() reports true for the whole load.
        isInitializing = false;
    }

    /**
     * True until the first retrieveAllData call finishes.
     */
    public boolean isInitializing() {
        return isInitializing;
    }

    /**
     * Null before retrieveAllData has run.
     */
    public String getDbKeyPrefix() {
        return dbKeyPrefix;
    }

    // **************************************
    // FIELD METHODS
    // **************

    public String getCharacterNbr() {
        // The number as given or as loaded. It is never parsed here.
        return number;
    }

    /**
     * Parses the number through CharacterSheetActivity.myParseInt.
     */
    public int getCharacterNbrInt() {
        return CharacterSheetActivity.myParseInt(number);
    }

    /**
     * Reads a key with no prefix, because the prefix depends on this value. Returns an empty
     * string when nothing is stored.
     */
    public String retrieveCharacterNbr() {
        return tinyWrapper.getString(DB_KEY_CHARACTER_NBR, "");
    }

    /**
     * The stored log holds only "<li>" entries. This wraps them in "<ul>" tags for display as an
     * HTML list.
     */
    public String getRollLog() {
        return "<ul>" + rollLog + "</ul>";
    }

    /**
     * Defaults to an empty string, so a new character starts with an empty list.
     */
    public String retrieveRollLog() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ROLL_LOG, "" );
    }

    /**
     * Replaces the whole log in memory and in the store. logIt builds the full text before calling
     * this.
     */
    public void setRollLog(String rollLog) {
        this.rollLog = rollLog;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ROLL_LOG, rollLog);
    }

    /**
     * Adds a new entry in front of the existing log, so the newest roll comes first. The key and
     * value text are joined with nothing between them.
     */
    public void logIt(final String keyString, final String valueString) {
        // Trim older entries once the log grows past 600 characters.
        String newString = "<li>" + keyString + valueString + "</li>" + rollLog;
        // Example: if the combined text is 650 characters and the first "</li>" at or after index
        // 360 starts at 372, the cut falls at 377. The kept text then ends with a whole entry, and
        // the older entries after it are dropped.
        if (newString.length() > 600) {
            // Cut after the first </li> found from position 360 on
            int indexToCut = newString.indexOf("</li>", 360) + 5;
            newString = newString.substring(0, indexToCut);
        }
        // Goes through setRollLog, so the field and the store are updated together.
        setRollLog(newString);
    }

    public String getCharacterName() {
        return characterName;
    }

    public String retrieveCharacterName() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_NAME, "");
    }

    /**
     * An empty name is replaced with the placeholder "Character Name", and that placeholder is
     * stored. The argument must not be null, because isEmpty is called on it.
     */
    public void setCharacterName(String thisCharacterName) {
        if (thisCharacterName.isEmpty()) {
            thisCharacterName = "Character Name";
        }
        characterName = thisCharacterName;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_NAME, thisCharacterName);
    }

    /**
     * May equal PROFILE_PIC_PATH_NOT_FOUND when no picture has been stored.
     */
    public String getProfilePicPath() {
        return profilePicPath;
    }

    /**
     * Uses the not-found constant as the default instead of an empty string.
     */
    public String retrieveProfilePicPath() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_PROFILE_PIC_PATH, PROFILE_PIC_PATH_NOT_FOUND);
    }

    /**
     * Stores the path exactly as given, without checking it.
     */
    public void setProfilePicPath(String profilePicPath) {
        this.profilePicPath = profilePicPath;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_PROFILE_PIC_PATH, profilePicPath);
    }

    public String getCharacterLevel() {
        return characterLevel;
    }

    public String retrieveCharacterLevel() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_LEVEL, "");
    }

    public void setCharacterLevel(String characterLevel) {
        this.characterLevel = characterLevel;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_LEVEL, characterLevel);
    }

    public String getLevel() {
        return level;
    }

    /**
     * A new character reads level "1", while every class-specific level defaults to an empty
     * string.
     */
    public String retrieveLevel() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_LEVEL, "1");
    }

    public void setLevel(String level) {
        this.level = level;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_LEVEL, level);
    }

    /**
     * Returns the live data itself for observers. getCasterLevelValue returns its current text.
     */
    public MyMutableLiveData<String> getCasterLevel() {
        return casterLevel;
    }

    public String getCasterLevelValue() {
        return casterLevel.getValue();
    }

    /**
     * Caster level defaults to an empty string.
     */
    public String retrieveCasterLevel() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CASTER_LEVEL, "");
    }

    /**
     * Writes the store first, then updates the live data with the one-argument setValue.
     */
    public void setCasterLevel(String casterLevel) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CASTER_LEVEL, casterLevel);
        this.casterLevel.setValue(casterLevel);
    }
    
    public String getCasterLevel1() {
        return casterLevel1;
    }

    public String retrieveCasterLevel1() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CASTER_LEVEL1, "");
    }

    /**
     * The numbered caster levels are plain strings, so setting one notifies no observers.
     */
    public void setCasterLevel1(String casterLevel1) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CASTER_LEVEL1, casterLevel1);
        this.casterLevel1 = casterLevel1;
    }

    public String getCasterLevel2() {
        return casterLevel2;
    }

    public String retrieveCasterLevel2() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CASTER_LEVEL2, "");
    }

    public void setCasterLevel2(String casterLevel2) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CASTER_LEVEL2, casterLevel2);
        this.casterLevel2 = casterLevel2;
    }

    public String getCasterLevel3() {
        return casterLevel3;
    }

    public String retrieveCasterLevel3() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CASTER_LEVEL3, "");
    }

    public void setCasterLevel3(String casterLevel3) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CASTER_LEVEL3, casterLevel3);
        this.casterLevel3 = casterLevel3;
    }

    /**
     * The levels of the first, second and third class follow the same load, get and set pattern.
     */
    public String getLevel1() {
        return level1;
    }

    public String retrieveLevel1() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_LEVEL1, "");
    }

    public void setLevel1(String level) {
        level1 = level;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_LEVEL1, level);
    }

    public String getLevel2() {
        return level2;
    }

    public String retrieveLevel2() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_LEVEL2, "");
    }

    public void setLevel2(String level) {
        level2 = level;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_LEVEL2, level);
    }

    public String getLevel3() {
        return level3;
    }

    public String retrieveLevel3() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_LEVEL3, "");
    }

    public void setLevel3(String level) {
        level3 = level;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_LEVEL3, level);
    }

    /**
     * Class names follow the same pattern with an empty default.
     */
    public String getClass1() {
        return class1;
    }

    public String retrieveClass1() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CLASS1, "");
    }

    public void setClass1(String classVal) {
        class1 = classVal;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CLASS1, classVal);
    }

    public String getClass2() {
        return class2;
    }

    public String retrieveClass2() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CLASS2, "");
    }

    public void setClass2(String classVal) {
        class2 = classVal;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CLASS2, classVal);
    }

    public String getClass3() {
        return class3;
    }

    public String retrieveClass3() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CLASS3, "");
    }

    public void setClass3(String classVal) {
        class3 = classVal;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CLASS3, classVal);
    }

    /**
     * Spinner indexes are ints, loaded with getInt and stored with putInt.
     */
    public int getExpTrackSpinner() {
        return expTrackSpinner;
    }

    public int retrieveExpTrackSpinner() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_EXP_TRACK_SPINNER);
    }

    public void setExpTrackSpinner(int expTrackSpinner) {
        this.expTrackSpinner = expTrackSpinner;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_EXP_TRACK_SPINNER, expTrackSpinner);
    }

    public String getExperience() {
        return experience;
    }

    /**
     * Experience defaults to "0".
     */
    public String retrieveExperience() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_EXPERIENCE, "0");
    }

    public void setExperience(String experience) {
        this.experience = experience;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_EXPERIENCE, experience);
    }

    public String getExpToNextLevel() {
        return expToNextLevel;
    }

    /**
     * The only text read here that uses the one-argument getString, with no default passed.
     */
    public String retrieveExpToNextLevel() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_EXP_TO_NEXT_LVL);
    }

    public void setExpToNextLevel(String expToNextLevel) {
        this.expToNextLevel = expToNextLevel;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_EXP_TO_NEXT_LVL, expToNextLevel);
    }

    public String getCharacterRace() {
        return characterRace;
    }

    public String retrieveCharacterRace() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_RACE, "");
    }

    public void setCharacterRace(String characterRace) {
        this.characterRace = characterRace;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_RACE, characterRace);
    }

    public int getSizeSpinner() {
        return sizeSpinner;
    }

    /**
     * The size spinner index is read as an int. getCharacterSize maps it to a name.
     */
    public int retrieveSizeSpinner() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_SIZE_SPINNER);
    }

    public void setSizeSpinner(int sizeSpinner) {
        this.sizeSpinner = sizeSpinner;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_SIZE_SPINNER, sizeSpinner);
    }

    /**
     * The live data for the AC size modifier. getSizeModString and getSizeModInt read its value.
     */
    public MyMutableLiveData<String> getSizeMod() {
        return acSizeMod;
    }

    public String getSizeModString() {
        return acSizeMod.getValue();
    }

    /**
     * Parses the text into a number. updateAC adds it, and updateCMBCMD subtracts it.
     */
    public int getSizeModInt() {
        return CharacterSheetActivity.myParseInt(acSizeMod.getValue());
    }

    /**
     * Defaults to "0", so a new character has no size adjustment.
     */
    public String retrieveSizeMod() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_AC_SIZE_MOD, "0");
    }

    /**
     * Updates the live data before writing the store.
     */
    public void setSizeMod(String sizeMod) {
        acSizeMod.setValue(sizeMod);
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_AC_SIZE_MOD, sizeMod);
    }

    /**
     * Derives the name from sizeSpinner, not from the stored characterSize text. Indexes 0 to 4
     * give Huge, Large, Med, Small and Tiny; any other index gives an empty string. For example,
     * sizeSpinner 2 gives "Med".
     */
    public String getCharacterSize() {
        return (sizeSpinner == 0) ? "Huge"
                : (sizeSpinner == 1) ? "Large"
                : (sizeSpinner == 2) ? "Med"
                : (sizeSpinner == 3) ? "Small"
                : (sizeSpinner == 4) ? "Tiny"
                : "";
    }

    /**
     * Reads the stored size text. getCharacterSize does not use this value.
     */
    public String retrieveCharacterSize() {

        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_SIZE, "");
    }

    /**
     * Stores free size text separately from the spinner index.
     */
    public void setCharacterSize(String characterSize) {
        this.characterSize = characterSize;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_SIZE, characterSize);
    }

    public String getCharacterGender() {
        return characterGender;
    }

    public String retrieveCharacterGender() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_GENDER, "");
    }

    public void setCharacterGender(String characterGender) {
        this.characterGender = characterGender;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_GENDER, characterGender);
    }

    public String getCharacterDeity() {
        return characterDeity;
    }

    public String retrieveCharacterDeity() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_DEITY, "");
    }

    public void setCharacterDeity(String characterDeity) {
        this.characterDeity = characterDeity;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_DEITY, characterDeity);
    }

    public String getCharacterAge() {
        return characterAge;
    }

    public String retrieveCharacterAge() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_AGE, "");
    }

    public void setCharacterAge(String characterAge) {
        this.characterAge = characterAge;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_AGE, characterAge);
    }

    public String getCharacterHomeland() {
        return characterHomeland;
    }

    public String retrieveCharacterHomeland() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_HOMELAND, "");
    }

    public void setCharacterHomeland(String characterHomeland) {
        this.characterHomeland = characterHomeland;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_HOMELAND, characterHomeland);
    }

    public String getCharacterHeight() {
        return characterHeight;
    }

    public String retrieveCharacterHeight() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_HEIGHT, "");
    }

    public void setCharacterHeight(String characterHeight) {
        this.characterHeight = characterHeight;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_HEIGHT, characterHeight);
    }

    public String getCharacterWeight() {
        return characterWeight;
    }

    public String retrieveCharacterWeight() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_WEIGHT, "");
    }

    public void setCharacterWeight(String characterWeight) {
        this.characterWeight = characterWeight;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_WEIGHT, characterWeight);
    }

    public String getCharacterEyes() {
        return characterEyes;
    }

    public String retrieveCharacterEyes() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_EYES, "");
    }

    public void setCharacterEyes(String characterEyes) {
        this.characterEyes = characterEyes;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_EYES, characterEyes);
    }

    public String getCharacterHair() {
        return characterHair;
    }

    public String retrieveCharacterHair() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CHARACTER_HAIR, "");
    }

    public void setCharacterHair(String characterHair) {
        this.characterHair = characterHair;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CHARACTER_HAIR, characterHair);
    }

    /**
     * Each speed follows the same pattern: keep the text, store it, and default to "0".
     */
    public String getLandSpeed() {
        return landSpeed;
    }

    /**
     * The land speed default "0" matches the defaults of the other speeds.
     */
    public String retrieveLandSpeed() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_LAND_SPEED, "0");
    }

    public void setLandSpeed(String landSpeed) {
        this.landSpeed = landSpeed;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_LAND_SPEED, landSpeed);
    }

    public String getFlySpeed() {
        return flySpeed;
    }

    public String retrieveFlySpeed() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_FLY_SPEED, "0");
    }

    public void setFlySpeed(String landSpeed) {
        this.flySpeed = landSpeed;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_FLY_SPEED, landSpeed);
    }

    public String getSwimSpeed() {
        return swimSpeed;
    }

    public String retrieveSwimSpeed() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SWIM_SPEED, "0");
    }

    public void setSwimSpeed(String landSpeed) {
        this.swimSpeed = landSpeed;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SWIM_SPEED, landSpeed);
    }

    public String getClimbSpeed() {
        return climbSpeed;
    }

    public String retrieveClimbSpeed() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CLIMB_SPEED, "0");
    }

    public void setClimbSpeed(String landSpeed) {
        this.climbSpeed = landSpeed;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CLIMB_SPEED, landSpeed);
    }

    public String getBurrowSpeed() {
        return burrowSpeed;
    }

    public String retrieveBurrowSpeed() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_BURROW_SPEED, "0");
    }

    public void setBurrowSpeed(String landSpeed) {
        this.burrowSpeed = landSpeed;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_BURROW_SPEED, landSpeed);
    }

    public String getAttrValueStr() {
        return attrValueStr;
    }

    /**
     * Ability value reads default to "0".
     */
    public String retrieveAttrValueStr() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_VALUE_STR, "0");
    }

    public void setAttrValueStr(String attrValueStr) {
        this.attrValueStr = attrValueStr;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_VALUE_STR, attrValueStr);
    }

    public String getAttrValueDex() {
        return attrValueDex;
    }

    public String retrieveAttrValueDex() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_VALUE_DEX, "0");
    }

    /**
     * Dex through Cha write the store before the field. Str writes the field first. Either order
     * gives the same final state.
     */
    public void setAttrValueDex(String attrValueDex) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_VALUE_DEX, attrValueDex);
        this.attrValueDex = attrValueDex;
    }

    public String getAttrValueCon() {
        return attrValueCon;
    }

    /**
     * Parses the Con value text into a number.
     */
    public int getAttrValueConInt() {
        return CharacterSheetActivity.myParseInt(attrValueCon);
    }

    /**
     * Con value defaults to "0".
     */
    public String retrieveAttrValueCon() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_VALUE_CON, "0");
    }

    public void setAttrValueCon(String attrValueCon) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_VALUE_CON, attrValueCon);
        this.attrValueCon = attrValueCon;
    }

    public String getAttrValueInt() {
        return attrValueInt;
    }

    public String retrieveAttrValueInt() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_VALUE_INT, "0");
    }

    public void setAttrValueInt(String attrValueInt) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_VALUE_INT, attrValueInt);
        this.attrValueInt = attrValueInt;
    }

    public String getAttrValueWis() {
        return attrValueWis;
    }

    public String retrieveAttrValueWis() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_VALUE_WIS, "0");
    }

    public void setAttrValueWis(String attrValueWis) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_VALUE_WIS, attrValueWis);
        this.attrValueWis = attrValueWis;
    }

    public String getAttrValueCha() {
        return attrValueCha;
    }

    public String retrieveAttrValueCha() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_VALUE_CHA, "0");
    }

    public void setAttrValueCha(String attrValueCha) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_VALUE_CHA, attrValueCha);
        this.attrValueCha = attrValueCha;
    }

    public MyMutableLiveData<Integer> getAttrModStr() {
        return attrModStr;
    }

    public Integer getAttrModStrValue() {
        return attrModStr.getValue();
    }

    /**
     * Modifiers are stored as real ints rather than text, unlike the ability values.
     */
    public int retrieveAttrModStr() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_ATTR_MOD_STR);
    }

    /**
     * Stores the int, then updates the live data so observers see the new modifier.
     */
    public void setAttrModStr(int value) {
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_ATTR_MOD_STR, value);
        attrModStr.setValue(value);
    }

    /**
     * Dex modifier live data. getInitBonus, updateAC and updateCMBCMD all read its value.
     */
    public MyMutableLiveData<Integer> getAttrModDex() {
        return attrModDex;
    }

    public Integer getAttrModDexValue() {
        return attrModDex.getValue();
    }

    public int retrieveAttrModDex() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_ATTR_MOD_DEX);
    }

    public void setAttrModDex(int value) {
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_ATTR_MOD_DEX, value);
        attrModDex.setValue(value);
    }

    public MyMutableLiveData<Integer> getAttrModCon() {
        return attrModCon;
    }

    public Integer getAttrModConValue() {
        return attrModCon.getValue();
    }

    public int retrieveAttrModCon() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_ATTR_MOD_CON);
    }

    public void setAttrModCon(int value) {
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_ATTR_MOD_CON, value);
        attrModCon.setValue(value);
    }

    public MyMutableLiveData<Integer> getAttrModInt() {
        return attrModInt;
    }

    public Integer getAttrModIntValue() {
        return attrModInt.getValue();
    }

    public int retrieveAttrModInt() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_ATTR_MOD_INT);
    }

    public void setAttrModInt(int value) {
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_ATTR_MOD_INT, value);
        attrModInt.setValue(value);
    }

    public MyMutableLiveData<Integer> getAttrModWis() {
        return attrModWis;
    }

    public Integer getAttrModWisValue() {
        return attrModWis.getValue();
    }

    public int retrieveAttrModWis() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_ATTR_MOD_WIS);
    }

    public void setAttrModWis(int value) {
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_ATTR_MOD_WIS, value);
        attrModWis.setValue(value);
    }

    public MyMutableLiveData<Integer> getAttrModCha() {
        return attrModCha;
    }

    public Integer getAttrModChaValue() {
        return attrModCha.getValue();
    }

    public int retrieveAttrModCha() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_ATTR_MOD_CHA);
    }

    public void setAttrModCha(int value) {
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_ATTR_MOD_CHA, value);
        attrModCha.setValue(value);
    }

    public String getAttrTempAdjStr() {
        return attrTempAdjStr;
    }

    /**
     * Str and Dex temporary adjustments default to an empty string. The other four default to "0".
     */
    public String retrieveAttrTempAdjStr() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_STR, "");
    }

    public void setAttrTempAdjStr(String attrTempAdjStr) {
        this.attrTempAdjStr = attrTempAdjStr;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_STR, attrTempAdjStr);
    }

    public String getAttrTempAdjDex() {
        return attrTempAdjDex;
    }

    public String retrieveAttrTempAdjDex() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_DEX, "");
    }

    public void setAttrTempAdjDex(String attrTempAdjDex) {
        this.attrTempAdjDex = attrTempAdjDex;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_DEX, attrTempAdjDex);
    }

    public String getAttrTempAdjCon() {
        return attrTempAdjCon;
    }

    /**
     * Con temporary adjustment defaults to "0".
     */
    public String retrieveAttrTempAdjCon() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_CON, "0");
    }

    public void setAttrTempAdjCon(String attrTempAdjCon) {
        this.attrTempAdjCon = attrTempAdjCon;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_CON, attrTempAdjCon);
    }

    public String getAttrTempAdjInt() {
        return attrTempAdjInt;
    }

    public String retrieveAttrTempAdjInt() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_INT, "0");
    }

    public void setAttrTempAdjInt(String attrTempAdjInt) {
        this.attrTempAdjInt = attrTempAdjInt;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_INT, attrTempAdjInt);
    }

    public String getAttrTempAdjWis() {
        return attrTempAdjWis;
    }

    public String retrieveAttrTempAdjWis() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_WIS, "0");
    }

    public void setAttrTempAdjWis(String attrTempAdjWis) {
        this.attrTempAdjWis = attrTempAdjWis;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_WIS, attrTempAdjWis);
    }

    public String getAttrTempAdjCha() {
        return attrTempAdjCha;
    }

    public String retrieveAttrTempAdjCha() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_CHA, "0");
    }

    public void setAttrTempAdjCha(String attrTempAdjCha) {
        this.attrTempAdjCha = attrTempAdjCha;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ATTR_TEMP_ADJ_CHA, attrTempAdjCha);
    }

    public String getHpValue() {
        return hpValue;
    }

    /**
     * Parses the HP text. maxHP holds the same number after loading.
     */
    public int getHpValueInt() {
        return CharacterSheetActivity.myParseInt(hpValue);
    }

    /**
     * HP text defaults to "0".
     */
    public String retrieveHpValue() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_HP_VALUE, "0");
    }

    /**
     * Updates only the text field and the store. The maxHP live data keeps its old number until
     * setMaxHP is called.
     */
    public void setHpValue(String hpValue) {
        this.hpValue = hpValue;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_HP_VALUE, hpValue);
    }

    public String getHpTemp() {
        return hpTemp;
    }

    /**
     * Parses the temporary HP text.
     */
    public int getHpTempInt() {
        return CharacterSheetActivity.myParseInt(hpTemp);
    }

    /**
     * Temporary HP text defaults to "0".
     */
    public String retrieveHpTemp() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_HP_TEMP, "0");
    }

    public void setHpTemp(String hpTemp) {
        this.hpTemp = hpTemp;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_HP_TEMP, hpTemp);
    }

    public String getDmgReduction() {
        return dmgReduction;
    }

    /**
     * Damage reduction text defaults to an empty string.
     */
    public String retrieveDmgReduction() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_DMG_REDUCTION, "");
    }

    public void setDmgReduction(String dmgReduction) {
        this.dmgReduction = dmgReduction;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_DMG_REDUCTION, dmgReduction);
    }

    /**
     * Adds the parsed initiative modifier to the current Dex modifier. For example, an initiative
     * modifier of "2" with Dex +3 gives 5.
     */
    public int getInitBonus() {
        int initBonus;
        // Any exception during the sum, such as unboxing a Dex modifier that has not been loaded
        // yet, makes the method return 0.
        try {
            initBonus  = CharacterSheetActivity.myParseInt(initMod);
            initBonus = initBonus + getAttrModDexValue();

            return initBonus;
        } catch (Exception e){
            return 0;
        }

    }

    public String getInitMod() {
        return initMod;
    }

    /**
     * Initiative modifier defaults to an empty string.
     */
    public String retrieveInitMod() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_INIT_MOD, "");
    }

    public void setInitMod(String initMod) {
        this.initMod = initMod;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_INIT_MOD, initMod);
    }

    /**
     * Armor bonus live data. updateAC compares its value with the armor buff value.
     */
    public MyMutableLiveData<Integer> getArmorBonus() {
        return armorBonus;
    }

    /**
     * May be null before retrieveAllData has loaded it.
     */
    public Integer getArmorBonusValue() {
        return armorBonus.getValue();
    }

    /**
     * Parses stored text back into an int, with a default of 0.
     */
    public int retrieveArmorBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_ARMOR_BONUS, 0);
    }

    /**
     * Stores the int as decimal text, then updates the live data.
     */
    public void setArmorBonus(int value) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_ARMOR_BONUS, Integer.toString(value));
        armorBonus.setValue(value);
    }

    public MyMutableLiveData<Integer> getShieldBonus() {
        return shieldBonus;
    }

    public Integer getShieldBonusValue() {
        return shieldBonus.getValue();
    }

    public int retrieveShieldBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_SHEILD_BONUS, 0);
    }

    public void setShieldBonus(int value) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SHEILD_BONUS, Integer.toString(value));
        shieldBonus.setValue(value);
    }

    public MyMutableLiveData<Integer> getNaturalArmorBonus() {
        return naturalArmorBonus;
    }

    /**
     * Returns a primitive int, so it unboxes the live data value, which must be non-null.
     */
    public int getNaturalArmorBonusValue() {
        return naturalArmorBonus.getValue();
    }

    public int retrieveNaturalArmorBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_NATURAL_ARMOR_BONUS, 0);
    }

    /**
     * Updates the live data before writing the store, the reverse of the order setArmorBonus uses.
     */
    public void setNaturalArmorBonus(int naturalArmorBonus) {
        this.naturalArmorBonus.setValue(naturalArmorBonus);
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_NATURAL_ARMOR_BONUS, Integer.toString(naturalArmorBonus));
    }
    /**
     * Deflection live data. updateAC adds the buff deflection value to it rather than taking the
     * larger one.
     */
    public MyMutableLiveData<Integer> getDeflectionBonus() {
        return deflectionBonus;
    }

    public int getDeflectionBonusValue() { return deflectionBonus.getValue(); }

    public int retrieveDeflectionBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_DEFLECTION_BONUS, 0);
    }

    public void setDeflectionBonus(int deflectionBonus) {
        this.deflectionBonus.setValue(deflectionBonus);
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_DEFLECTION_BONUS, Integer.toString(deflectionBonus));
    }

    public MyMutableLiveData<Integer> getLuckArmorBonus() {
        return luckArmorBonus;
    }

    public int getLuckArmorBonusValue() { return luckArmorBonus.getValue(); }

    public int retrieveLuckArmorBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_LUCK_ARMOR_BONUS, 0);
    }

    public void setLuckArmorBonus(int luckArmorBonus) {
        this.luckArmorBonus.setValue(luckArmorBonus);
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_LUCK_ARMOR_BONUS, Integer.toString(luckArmorBonus));
    }

    public MyMutableLiveData<Integer> getSacredArmorBonus() {
        return sacredArmorBonus;
    }

    public int getSacredArmorBonusValue() { return sacredArmorBonus.getValue(); }

    public int retrieveSacredArmorBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_SACRED_ARMOR_BONUS, 0);
    }

    public void setSacredArmorBonus(int sacredArmorBonus) {
        this.sacredArmorBonus.setValue(sacredArmorBonus);
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SACRED_ARMOR_BONUS, Integer.toString(sacredArmorBonus));
    }

    public MyMutableLiveData<Integer> getInsightArmorBonus() {
        return insightArmorBonus;
    }

    public int getInsightArmorBonusValue() { return insightArmorBonus.getValue(); }

    public int retrieveInsightArmorBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_INSIGHT_ARMOR_BONUS, 0);
    }

    public void setInsightArmorBonus(int insightArmorBonus) {
        this.insightArmorBonus.setValue(insightArmorBonus);
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_INSIGHT_ARMOR_BONUS, Integer.toString(insightArmorBonus));
    }

    /**
     * Temporary AC live data, held only in memory.
     */
    public MyMutableLiveData<Integer> getAcTempBonus() {
        return acTempBonus;
    }

    public Integer getAcTempBonusValue() {
        return acTempBonus.getValue();
    }

    /**
     * Held only in memory: nothing is written to the store, so the value lasts only as long as
     * this instance.
     */
    public void setAcTempBonus(int acTempBonus) {
        this.acTempBonus.setValue(acTempBonus);
    }

    public MyMutableLiveData<Integer> getMiscArmorBonus() {
        return miscArmorBonus;
    }

    /**
     * Misc AC value. updateAC adds the misc buff value to it.
     */
    public int getMiscArmorBonusValue() {
        return miscArmorBonus.getValue();
    }

    public int retrieveMiscArmorBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_MISC_ARMOR_BONUS, 0);
    }

    public void setMiscArmorBonus(int miscArmorBonus) {
        this.miscArmorBonus.setValue(miscArmorBonus);
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_MISC_ARMOR_BONUS, Integer.toString(miscArmorBonus));
    }

    public String getAcNotes() {
        return acNotes;
    }

    /**
     * AC notes default to an empty string.
     */
    public String retrieveAcNotes() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_AC_NOTES, "");
    }

    public void setAcNotes(String acNotes) {
        this.acNotes = acNotes;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_AC_NOTES, acNotes);
    }

    /**
     * Observers of this live data see every value calculateMaxDexBonusValue computes.
     */
    public MyMutableLiveData<Integer> getMaxDexBonus() {
        return maxDexBonus;
    }

    /**
     * Scans AC item slots 1 to 19 and returns the smallest maximum Dex bonus among items marked in
     * use. For example, in-use items with limits 4 and 2 give 2, and no in-use items give 99. It
     * also stores the result in the maxDexBonus live data each time it runs.
     */
    public int calculateMaxDexBonusValue() {
        int maxDexBonus = 99;
        for (int i = 1; i <= 19; i++) {
            // Each item slot has its own key stem, such as "CN3_AC7_" for slot 7 of character 3.
            final String key = dbKeyPrefix + "AC" + i + "_";

            // Boolean.parseBoolean is true only for the text "true", ignoring case; null or any
            // other text counts as not in use.
            if(Boolean.parseBoolean(tinyWrapper.getString(key + "AC_item_inuse_checkBox"))) {
                // An in-use item with no stored limit reads "99", so it does not lower the result.
                int tempDexBonus =
                        CharacterSheetActivity.myParseInt(
                                tinyWrapper.getString(key + "AC_item_max_dex_bonus", "99"), 99);
                // Keeps the tightest limit seen so far.
                maxDexBonus = Math.min(maxDexBonus, tempDexBonus);
            }
        }
        // Stores the result in the live data before returning it.
        setMaxDexBonus(maxDexBonus);
        return maxDexBonus;
    }

    /**
     * Returns the last value stored by calculateMaxDexBonusValue or setMaxDexBonus, or the initial
     * 99.
     */
    public int getMaxDexBonusValue() {
        return maxDexBonus.getValue();
    }

    /**
     * Held only in memory. It is recalculated from item keys each time updateAC runs.
     */
    public void setMaxDexBonus(int maxDexBonus) {
        this.maxDexBonus.setValue(maxDexBonus);
    }

    /**
     * Builds armor class, touch AC and flat-footed AC from sheet values, buff values, Dex, size,
     * conditions and dodge. Returns every component in an UpdateACResult without storing anything,
     * except that maxDexBonus live data is updated as a side effect.
     */
    public UpdateACResult updateAC(){
        // A fresh result object is made on each call, and the setters below fill it.
        UpdateACResult result = new UpdateACResult();

        // Get values each time function is called in case something has changed.
        int tempArmorBonus = Math.max(getBuffModACArmorValue(), getArmorBonusValue());
        // Armor, shield, luck, sacred, insight and natural bonuses take the larger of the sheet
        // value and the buff value, so they do not stack. For example, sheet armor 5 with a buff
        // armor of 3 gives 5.
        int tempShieldBonus = Math.max(getShieldBonusValue(), getBuffModACShieldValue());
        int luckArmorBonus = Math.max(getLuckArmorBonusValue(), getBuffModACLuckValue());
        int sacredArmorBonus = Math.max(getSacredArmorBonusValue(), getBuffModACSacredValue());
        int insightArmorBonus = Math.max(getInsightArmorBonusValue(), getBuffModACInsightValue());
        // Misc and deflection add the buff value to the sheet value instead of taking the larger.
        int miscArmorBonus = getMiscArmorBonusValue() + getBuffModACValue();
        int naturalBonus = Math.max(getNaturalArmorBonusValue(), getBuffModACNaturalValue());
        int deflectionBonus = getDeflectionBonusValue() + getBuffModACDeflectionValue();
        // Returns 0 when the Dex bonus is lost, and otherwise sums the haste, defense, combat
        // expertise, feat and buff dodge sources.
        int dodgeBonus = calculateDodgeBonus();
        // Temporary AC bonus, added straight into the total.
        int tempBonus = getAcTempBonusValue();
        // Recalculated on every call from the in-use items.
        int maxDex = calculateMaxDexBonusValue();
        // The Dex modifier is then capped: at maxDex normally, or at 0 when the Dex bonus is lost,
        // so a negative Dex modifier still counts.
        int dexterityBonus = getAttrModDexValue();
        // True when the character is blinded or stunned.
        boolean hasLostDexBonus = hasLostDexBonus();


        // Mage armor gives at least a +4 armor bonus.
        tempArmorBonus = (getIsMageArmoredValue()) ? Math.max(tempArmorBonus, 4): tempArmorBonus;

        // Determine Dex modifier
        // check is lower of max dex and current dex

        dexterityBonus = (hasLostDexBonus) ? Math.min(dexterityBonus, 0) : Math.min(dexterityBonus, maxDex);

        // Determine size modifier and condition modifier.
        int sizeAdj = getSizeModInt() + getBuffModACSizeValue() + ((getIsEnlargePersonedValue())? -1: 0);
        // The size value adds the stored size modifier and the size buff, and Enlarge Person takes
        // away 1 more. Conditions start at -2 for charging, and blinded and stunned each take
        // another 2.
        int conditionAdj = (getIsChargingValue()) ? -2: 0;
        conditionAdj = (getIsBlindedValue()) ? conditionAdj - 2: conditionAdj;
        conditionAdj = (getIsStunnedValue()) ? conditionAdj - 2: conditionAdj;
        // Rage takes 2 only when the active kind is barbarian, unchained or spell; controlled rage
        // alone adds nothing.
        conditionAdj = (getIsRagedValue() && (getIsBarbarianRagedValue() || getIsUnchainedRagedValue() ||
                getIsSpellRagedValue())) ? conditionAdj - 2 : conditionAdj;

        // Add the values calculated above
        int ac = 10 + tempArmorBonus + tempShieldBonus + dexterityBonus + luckArmorBonus + sacredArmorBonus +
                insightArmorBonus + naturalBonus + deflectionBonus + sizeAdj + conditionAdj + dodgeBonus +
                miscArmorBonus + tempBonus;

        // Calculate touch AC
        int touchAC = ac - (tempArmorBonus + tempShieldBonus + naturalBonus);

        // Calculate flat-footed AC
        int flatFootedAC = ac - (Math.max(dexterityBonus,0) + dodgeBonus);

        // Save the values calculated above
        result.setAc(ac);
        // Example: armor 4, shield 1, Dex 3 capped to max Dex 2, deflection 1, dodge 1 and nothing
        // else gives AC 10+4+1+2+1+1 = 19. Touch AC removes armor, shield and natural bonus: 19-5
        // = 14. Flat-footed AC removes max(Dex,0) and dodge: 19-3 = 16. A negative Dex modifier
        // stays in flat-footed AC.
        result.setFlatFootedAC(flatFootedAC);
        result.setTouchAC(touchAC);
        result.setArmorBonus(tempArmorBonus);
        result.setShieldBonus(tempShieldBonus);
        result.setDexMod(dexterityBonus);
        result.setSizeMod(sizeAdj);
        result.setMiscMod(miscArmorBonus);
        result.setLuckArmor(luckArmorBonus);
        result.setSacredArmor(sacredArmorBonus);
        result.setInsightArmor(insightArmorBonus);
        result.setNatArmor(naturalBonus);
        result.setDeflectionBonus(deflectionBonus);
        result.setDodgeBonus(dodgeBonus);
        result.setConditionAdj(conditionAdj);
        result.setTempMod(tempBonus);
        // Returns the max Dex limit and the lost-Dex flag alongside the totals, so a caller can
        // show why Dex was capped.
        result.setMaxDexBonus(maxDex);
        result.setLostDexBonus(hasLostDexBonus);

        // The caller decides how to display or store these values.
        return result;
    }
    public int getAlignmentSpinner() {
        return alignmentSpinner;
    }

    public int retrieveAlignmentSpinner() {
        // Alignment index read as an int with no default given.
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_ALIGNMENT_SPINNER);

    }

    public void setAlignmentSpinner(int alignmentSpinner) {
        this.alignmentSpinner = alignmentSpinner;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_ALIGNMENT_SPINNER, alignmentSpinner);
    }

    /**
     * Indexes 0 to 7 map to LG, CG, NG, LN, N, CN, NE and LE. Every other value, including 8 and
     * negatives, gives "CE". For example, index 4 gives "N".
     */
    public String getAlignmentString() {
        return (alignmentSpinner == 0) ? "LG"
                : (alignmentSpinner == 1) ? "CG"
                : (alignmentSpinner == 2) ? "NG"
                : (alignmentSpinner == 3) ? "LN"
                : (alignmentSpinner == 4) ? "N"
                : (alignmentSpinner == 5) ? "CN"
                : (alignmentSpinner == 6) ? "NE"
                : (alignmentSpinner == 7) ? "LE"
                : "CE";
    }

    public int getSaveTotalFort() {
        return saveTotalFort;
    }

    /**
     * Save totals are read as ints.
     */
    public int retrieveSaveTotalFort() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_SAVE_TOTAL_FORT );
    }

    /**
     * Stores the total exactly as given. Nothing here computes save totals from their parts.
     */
    public void setSaveTotalFort(int saveTotalFort) {
        this.saveTotalFort = saveTotalFort;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_SAVE_TOTAL_FORT, saveTotalFort);
    }

    public int getSaveTotalReflex() {
        return saveTotalReflex;
    }

    public int retrieveSaveTotalReflex() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_SAVE_TOTAL_REFLEX);
    }

    public void setSaveTotalReflex(int saveTotalReflex) {
        this.saveTotalReflex = saveTotalReflex;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_SAVE_TOTAL_REFLEX, saveTotalReflex);
    }

    public int getSaveTotalWill() {
        return saveTotalWill;
    }

    public int retrieveSaveTotalWill() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_SAVE_TOTAL_WILL);
    }

    public void setSaveTotalWill(int saveTotalWill) {
        this.saveTotalWill = saveTotalWill;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_SAVE_TOTAL_WILL, saveTotalWill);
    }

    public String getSaveBaseValueFort() {
        return saveBaseValueFort;
    }

    /**
     * Base save values and their modifiers are read as text with an empty default.
     */
    public String retrieveSaveBaseValueFort() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_BASE_VALUE_FORT, "");
    }

    /**
     * Each save field setter keeps the text and stores it without parsing.
     */
    public void setSaveBaseValueFort(String saveBaseValueFort) {
        this.saveBaseValueFort = saveBaseValueFort;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_BASE_VALUE_FORT, saveBaseValueFort);
    }

    public String getSaveBaseValueReflex() {
        return saveBaseValueReflex;
    }

    public String retrieveSaveBaseValueReflex() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_BASE_VALUE_REFLEX, "");
    }

    public void setSaveBaseValueReflex(String saveBaseValueReflex) {
        this.saveBaseValueReflex = saveBaseValueReflex;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_BASE_VALUE_REFLEX, saveBaseValueReflex);
    }

    public String getSaveBaseValueWill() {
        return saveBaseValueWill;
    }

    public String retrieveSaveBaseValueWill() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_BASE_VALUE_WILL, "");
    }

    public void setSaveBaseValueWill(String saveBaseValueWill) {
        this.saveBaseValueWill = saveBaseValueWill;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_BASE_VALUE_WILL, saveBaseValueWill);
    }

    public String getSaveMagicModFort() {
        return saveMagicModFort;
    }

    public String retrieveSaveMagicModFort() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_MAGIC_MOD_FORT, "");
    }

    public void setSaveMagicModFort(String saveMagicModFort) {
        this.saveMagicModFort = saveMagicModFort;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_MAGIC_MOD_FORT, saveMagicModFort);
    }

    public String getSaveMagicModReflex() {
        return saveMagicModReflex;
    }

    public String retrieveSaveMagicModReflex() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_MAGIC_MOD_REFLEX, "");
    }

    public void setSaveMagicModReflex(String saveMagicModReflex) {
        this.saveMagicModReflex = saveMagicModReflex;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_MAGIC_MOD_REFLEX, saveMagicModReflex);
    }

    public String getSaveMagicModWill() {
        return saveMagicModWill;
    }

    public String retrieveSaveMagicModWill() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_MAGIC_MOD_WILL, "");
    }

    public void setSaveMagicModWill(String saveMagicModWill) {
        this.saveMagicModWill = saveMagicModWill;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_MAGIC_MOD_WILL, saveMagicModWill);
    }

    public String getSaveMiscModFort() {
        return saveMiscModFort;
    }

    public String retrieveSaveMiscModFort() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_MISC_MOD_FORT, "");
    }

    public void setSaveMiscModFort(String saveMiscModFort) {
        this.saveMiscModFort = saveMiscModFort;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_MISC_MOD_FORT, saveMiscModFort);
    }

    public String getSaveMiscModReflex() {
        return saveMiscModReflex;
    }

    public String retrieveSaveMiscModReflex() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_MISC_MOD_REFLEX, "");
    }

    public void setSaveMiscModReflex(String saveMiscModReflex) {
        this.saveMiscModReflex = saveMiscModReflex;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_MISC_MOD_REFLEX, saveMiscModReflex);
    }

    public String getSaveMiscModWill() {
        return saveMiscModWill;
    }

    public String retrieveSaveMiscModWill() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_MISC_MOD_WILL, "");
    }

    public void setSaveMiscModWill(String saveMiscModWill) {
        this.saveMiscModWill = saveMiscModWill;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_MISC_MOD_WILL, saveMiscModWill);
    }

    public String getSaveTempModFort() {
        return saveTempModFort;
    }

    public String retrieveSaveTempModFort() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_TEMP_MOD_FORT, "");
    }

    public void setSaveTempModFort(String saveTempModFort) {
        this.saveTempModFort = saveTempModFort;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_TEMP_MOD_FORT, saveTempModFort);
    }

    public String getSaveTempModReflex() {
        return saveTempModReflex;
    }

    public String retrieveSaveTempModReflex() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_TEMP_MOD_REFLEX, "");
    }

    public void setSaveTempModReflex(String saveTempModReflex) {
        this.saveTempModReflex = saveTempModReflex;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_TEMP_MOD_REFLEX, saveTempModReflex);
    }

    public String getSaveTempModWill() {
        return saveTempModWill;
    }

    public String retrieveSaveTempModWill() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_TEMP_MOD_WILL, "");
    }

    public void setSaveTempModWill(String saveTempModWill) {
        this.saveTempModWill = saveTempModWill;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_TEMP_MOD_WILL, saveTempModWill);
    }

    public String getSaveBuffModFort() {
        return saveBuffModFort;
    }

    public String retrieveSaveBuffModFort() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_BUFF_MOD_FORT, "");
    }

    public void setSaveBuffModFort(String saveBuffModFort) {
        this.saveBuffModFort = saveBuffModFort;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_BUFF_MOD_FORT, saveBuffModFort);
    }

    public String getSaveBuffModReflex() {
        return saveBuffModReflex;
    }

    public String retrieveSaveBuffModReflex() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_BUFF_MOD_REFLEX, "");
    }

    public void setSaveBuffModReflex(String saveBuffModReflex) {
        this.saveBuffModReflex = saveBuffModReflex;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_BUFF_MOD_REFLEX, saveBuffModReflex);
    }

    public String getSaveBuffModWill() {
        return saveBuffModWill;
    }

    public String retrieveSaveBuffModWill() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SAVE_BUFF_MOD_WILL, "");
    }

    public void setSaveBuffModWill(String saveBuffModWill) {
        this.saveBuffModWill = saveBuffModWill;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SAVE_BUFF_MOD_WILL, saveBuffModWill);
    }

    /**
     * Spell resistance live data for observers. getSpellResistanceValue returns the text.
     */
    public MyMutableLiveData<String> getSpellResistance() {
        return spellResistance;
    }

    public String getSpellResistanceValue() {
        return spellResistance.getValue();
    }

    /**
     * Spell resistance defaults to an empty string.
     */
    public String retrieveSpellResistance() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELL_RESISTANCE, "");
    }

    /**
     * Writes the store, then the live data.
     */
    public void setSpellResistance(String spellResistance) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELL_RESISTANCE, spellResistance);
        this.spellResistance.setValue(spellResistance);
    }

    public String getCMB() {
        return cmb;
    }

    /**
     * CMB text defaults to "0" until updateCMBCMD stores a result.
     */
    public String retrieveCMB() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CMB, "0");
       }

    /**
     * Called by updateCMBCMD with the computed number as text.
     */
    public void setCMB(String cmb) {
        this.cmb = cmb;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CMB, cmb);
   }

    public String getCMD() {
        return cmd;
    }

    /**
     * CMD text defaults to "0".
     */
    public String retrieveCMD() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CMD, "0");
       }

    public void setCMD(String cmd) {
        this.cmd = cmd;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CMD, cmd);
    }

    public String getCmdCmbNotes() {
        return cmdCmbNotes;
    }

    public String retrieveCmdCmbNotes() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_CMDCMB_NOTES, "");
    }

    public void setCmdCmbNotes(String cmdCmbNotes) {
        this.cmdCmbNotes = cmdCmbNotes;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CMDCMB_NOTES, cmdCmbNotes);
    }

    /**
     * Computes CMB and CMD and stores both as text. Example: base attack text "6/1", Str +2, Dex
     * +3, AC size modifier "1", no deflection or dodge gives CMB 6+2-1 = 7 and CMD 6+2+3-1+10 =
     * 20. With Agile Maneuvers, CMB uses Dex instead: 6+3-1 = 8.
     */
    public void updateCMBCMD() {
        // Blinded or stunned.
        boolean hasLostDexBonus = hasLostDexBonus();

        // Only the first attack bonus in the "/"-separated text is used.
        int bab = getFirstBABInt();
        int dexMod = getAttrModDexValue();
        int deflectionBonus = getDeflectionBonusValue();
        // The AC size modifier is negated here, so an AC size value of +1 counts as -1 toward CMB
        // and CMD.
        int sizeMod = -1 * getSizeModInt();
        int dodgeBonus = calculateDodgeBonus();

        // A lost Dex bonus drops any positive Dex modifier
        dexMod = (dexMod > 0 && hasLostDexBonus) ? 0 : dexMod;

        // Agile Maneuvers swaps the ability used for CMB from Str to Dex, using Dex after the
        // lost-bonus check above.
        int calcCMB = bab + ((getHasAgileManeuversValue()) ? dexMod : getAttrModStrValue()) + sizeMod;

        // CMD always includes Str, Dex, size, deflection, dodge and a base of 10.
        int cmd = bab + getAttrModStrValue() + dexMod + sizeMod + deflectionBonus + dodgeBonus + 10;

        // Both results go through the setters, so the fields and the store are updated together.
        setCMB(Integer.toString(calcCMB));
        setCMD(Integer.toString(cmd));
    }

    /**
     * Language numbers run from 1 to 16. A number outside that range falls outside the array and
     * throws.
     */
    public String getLanguage(int languageNbr) {
        return language[languageNbr - 1];
    }

    /**
     * The slot number is appended after the stem, for example "CN3_language1".
     */
    public String retrieveLanguage(int languageNbr) {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_LANGUAGE + languageNbr, "");

    }

    /**
     * The same 1-based number selects both the array slot and the stored key.
     */
    public void setLanguage(int languageNbr, String language) {
        this.language[languageNbr - 1]  = language;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_LANGUAGE + languageNbr, language);
    }

    public int getDmgLethalSpinner() {
        return dmgLethalSpinner;
    }

    /**
     * Damage spinner positions are stored as ints.
     */
    public void setDmgLethalSpinner(int dmgLethalSpinner) {
        this.dmgLethalSpinner = dmgLethalSpinner;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_DMG_LETHAL_SPINNER, dmgLethalSpinner);
    }

    /**
     * Read as an int with no default given.
     */
    public int retrieveDmgLethalSpinner() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_DMG_LETHAL_SPINNER);
    }

    public int getDmgNonLethalSpinner() {
        return dmgNonLethalSpinner;
    }

    public void setDmgNonLethalSpinner(int dmgNonLethalSpinner) {
        this.dmgNonLethalSpinner = dmgNonLethalSpinner;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_DMG_NONLETHAL_SPINNER, dmgNonLethalSpinner);
    }

    public int retrieveDmgNonLethalSpinner() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_DMG_NONLETHAL_SPINNER);
    }

    public int getDmgLethalSpinner2() {
        return dmgLethalSpinner2;
    }

    /**
     * The second lethal and nonlethal spinners have their own keys.
     */
    public void setDmgLethalSpinner2(int dmgLethalSpinner2) {
        this.dmgLethalSpinner2 = dmgLethalSpinner2;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_DMG_LETHAL_SPINNER2, dmgLethalSpinner2);
    }

    /**
     * Reads the second lethal spinner key. retrieveAllData loads the second spinner field through
     * retrieveDmgLethalSpinner instead.
     */
    public int retrieveDmgLethalSpinner2() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_DMG_LETHAL_SPINNER2);
    }

    public int getDmgNonLethalSpinner2() {
        return dmgNonLethalSpinner2;
    }

    public void setDmgNonLethalSpinner2(int dmgNonLethalSpinner2) {
        this.dmgNonLethalSpinner2 = dmgNonLethalSpinner2;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_DMG_NONLETHAL_SPINNER2, dmgNonLethalSpinner2);
    }

    public int retrieveDmgNonLethalSpinner2() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_DMG_NONLETHAL_SPINNER2);
    }

    public int getBabSpinner() {
        return babSpinner;
    }

    /**
     * Stores the spinner position under the BAB spinner key.
     */
    public void setBabSpinner(int babSpinner) {
        this.babSpinner = babSpinner;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_BAB_SPINNER, babSpinner);
    }

    public int getBabSpinner2() {
        return babSpinner2;
    }

    public void setBabSpinner2(int babSpinner2) {
        this.babSpinner2 = babSpinner2;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_BAB_SPINNER, babSpinner2);
    }

    /**
     * Both BAB spinner fields are loaded from this one key.
     */
    public int retrieveBabSpinner() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_BAB_SPINNER);
    }

    /**
     * Attack bonus text live data, seeded with "0" in the constructor.
     */
    public MyMutableLiveData<String> getBABString() {
        return babString;
    }

    /**
     * The full text, possibly holding several attacks separated by "/".
     */
    public String getBABStringValue() {
        return babString.getValue();
    }

    /**
     * Attack bonus text defaults to "0".
     */
    public String retrieveBABString() {
        return tinyWrapper.getString( dbKeyPrefix + DB_KEY_BAB_SPINNER_STRING, "0");
    }

    /**
     * Writes the store, then updates the live data.
     */
    public void setBabString(String babString) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_BAB_SPINNER_STRING, babString);
        this.babString.setValue(babString);
    }

    /**
     * Returns the part before the first "/". For example, "11/6/1" gives "11", and text with no
     * slash is returned whole. The live data must hold non-null text, which the constructor's "0"
     * ensures.
     */
    public String getFirstBABString() {

        return getBABStringValue().split("/")[0];

    }

    /**
     * Parses the first attack bonus. updateCMBCMD and calculateCombatExpertiseBonus use this
     * value.
     */
    public int getFirstBABInt() {
        return CharacterSheetActivity.myParseInt(getFirstBABString());
    }

    /**
     * Power attack multiplier as an int.
     */
    public int getPowerAttkMultiplier() {
        return powerAttkMultiplier;
    }

    public void setPowerAttkMultiplier(int powerAttkMultiplier) {
        this.powerAttkMultiplier = powerAttkMultiplier;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_POWER_ATTK_MULTIPLIER, powerAttkMultiplier);
    }

    /**
     * Read with getInt and no default given.
     */
    public int retrievePowerAttkMultiplier() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_POWER_ATTK_MULTIPLIER);
    }

    public int getTempHitAdj() {
        return tempHitAdj;
    }

    /**
     * Held only in memory; it is reset to 0 each time the constructor runs.
     */
    public void setTempHitAdj(int tempHitAdj) {
        this.tempHitAdj = tempHitAdj;
    }

    public int getTempDmgAdj() {
        return tempDmgAdj;
    }

    /**
     * Held only in memory, like the to-hit adjustment.
     */
    public void setTempDmgAdj(int tempDmgAdj) {
        this.tempDmgAdj = tempDmgAdj;
    }

    /**
     * Armor check penalty live data, seeded to 0.
     */
    public MyMutableLiveData<Integer> getArmorPenalty() {
      return armorPenalty;
    }

    public Integer getArmorPenaltyValue() {
        return armorPenalty.getValue();
    }
    /**
     * Compares numbers, because the live data Integer is unboxed against the int. setValue runs
     * only when the penalty actually changes.
     */
    public void setArmorPenalty(int armorPenalty) {
        if(armorPenalty != this.armorPenalty.getValue())
        {
            this.armorPenalty.setValue(armorPenalty);
        }
    }

    /**
     * Arcane spell failure live data, seeded to 0.
     */
    public MyMutableLiveData<Integer> getArcaneSpellFailure() {
        return arcaneSpellFailure;
    }

    public Integer getArcaneSpellFailureValue() {
        return arcaneSpellFailure.getValue();
    }
    /**
     * Held only in memory, with no stored key.
     */
    public void setArcaneSpellFailure(int arcaneSpellFailure) {
        this.arcaneSpellFailure.setValue(arcaneSpellFailure);
    }

    /**
     * Buff save modifier live data, held only in memory.
     */
    public MyMutableLiveData<Integer> getBuffModSaveFort() {
        return buffModSaveFort;
    }

    public Integer getBuffModSaveFortValue() {
        return buffModSaveFort.getValue();
    }
    /**
     * Each per-save buff setter only updates live data.
     */
    public void setBuffModSaveFort(int buffModSaveFort) {
        this.buffModSaveFort.setValue(buffModSaveFort);
    }

    public MyMutableLiveData<Integer> getBuffModSaveReflex() {
        return buffModSaveReflex;
    }

    public Integer getBuffModSaveReflexValue() {
        return buffModSaveReflex.getValue();
    }
    public void setBuffModSaveReflex(int buffModSaveReflex) {
        this.buffModSaveReflex.setValue(buffModSaveReflex);
    }

    public MyMutableLiveData<Integer> getBuffModSaveWill() {
        return buffModSaveWill;
    }

    public Integer getBuffModSaveWillValue() {
        return buffModSaveWill.getValue();
    }
    public void setBuffModSaveWill(int buffModSaveWill) {
        this.buffModSaveWill.setValue(buffModSaveWill);
    }

    /**
     * Finds, for each of the ten AC bonus types, the highest AC modifier among the active custom
     * buffs and writes it to the matching buff value. Example: buff 1 armor +2, buff 3 armor +4
     * and buff 4 deflection +1 give armor 4 and deflection 1, and every other type 0.
     */
    public void updateBuffAcMods() {
        // Each slot starts at 0, so a negative AC modifier from a buff never takes a slot below 0.
        int[] acBuffTypesArray = { 0,0,0,0,0,0,0,0,0,0};

        // Loop over all 6 buffs and keep the highest value of each AC bonus type.
        for (int i = 1; i <= NUMBER_OF_CUSTOM_BUFFS; i++) {
            // Unboxes the toggle, which is seeded false in the constructor, so it is never null
            // here.
            if (isCustomBuffOn(i)) {
                // Buff number i lives in array slot i-1.
                CustomBuff customBuff = customBuffArray[i-1];
                // The stored AC type indexes the array directly, so it must be between 0 and 9.
                int acBonusType = customBuff.getCustomBuffAcModType();
                // The AC modifier is stored as text and parsed here.
                int myAcBonus = CharacterSheetActivity.myParseInt(customBuff.getCustomBuffAcMod());

                // Keeps the highest value seen so far for this bonus type.
                acBuffTypesArray[acBonusType] = Math.max(acBuffTypesArray[acBonusType], myAcBonus);
            }
        }

        // The results are written through the instance held in
        // CharacterSheetActivity.myCharacterData.
        CharacterSheetActivity.myCharacterData.setBuffModACArmor(acBuffTypesArray[AC_BUFF_TYPE_ARMOR]);
        CharacterSheetActivity.myCharacterData.setBuffModACShield(acBuffTypesArray[AC_BUFF_TYPE_SHIELD]);
        CharacterSheetActivity.myCharacterData.setBuffModACSize(acBuffTypesArray[AC_BUFF_TYPE_SIZE]);
        CharacterSheetActivity.myCharacterData.setBuffModACDodge(acBuffTypesArray[AC_BUFF_TYPE_DODGE]);
        CharacterSheetActivity.myCharacterData.setBuffModACNatural(acBuffTypesArray[AC_BUFF_TYPE_NATURAL]);
        CharacterSheetActivity.myCharacterData.setBuffModACDeflection(acBuffTypesArray[AC_BUFF_TYPE_DEFLECTION]);
        CharacterSheetActivity.myCharacterData.setBuffModAC(acBuffTypesArray[AC_BUFF_TYPE_MISC]);

        // Luck, sacred and insight take the remaining three slots.
        CharacterSheetActivity.myCharacterData.setBuffModACLuck(acBuffTypesArray[AC_BUFF_TYPE_LUCK]);
        CharacterSheetActivity.myCharacterData.setBuffModACSacred(acBuffTypesArray[AC_BUFF_TYPE_SACRED]);
        CharacterSheetActivity.myCharacterData.setBuffModACInsight(acBuffTypesArray[AC_BUFF_TYPE_INSIGHT]);
    }

    /**
     * Armor buff live data. updateAC compares it with the sheet armor bonus.
     */
    public MyMutableLiveData<Integer> getBuffModACArmor() {
        return buffModACArmor;
    }

    public Integer getBuffModACArmorValue() {
        return buffModACArmor.getValue();
    }
    /**
     * Buff AC setters update memory only. updateBuffAcMods is their main caller.
     */
    public void setBuffModACArmor(int buffModACArmor) {
        this.buffModACArmor.setValue(buffModACArmor);
    }

    public MyMutableLiveData<Integer> getBuffModACShield() {
        return buffModACShield;
    }

    public Integer getBuffModACShieldValue() {
        return buffModACShield.getValue();
    }
    public void setBuffModACShield(int buffModACShield) {
        this.buffModACShield.setValue(buffModACShield);
    }

    public MyMutableLiveData<Integer> getBuffModACSize() {
        return buffModACSize;
    }

    public Integer getBuffModACSizeValue() {
        return buffModACSize.getValue();
    }
    public void setBuffModACSize(int buffModACSize) {
        this.buffModACSize.setValue(buffModACSize);
    }

    public MyMutableLiveData<Integer> getBuffModACDodge() {
        return buffModACDodge;
    }

    public Integer getBuffModACDodgeValue() {
        return buffModACDodge.getValue();
    }
    public void setBuffModACDodge(int buffModACDodge) {
        this.buffModACDodge.setValue(buffModACDodge);
    }

    public MyMutableLiveData<Integer> getBuffModACLuck() {
        return buffModACLuck;
    }

    public Integer getBuffModACLuckValue() {
        return buffModACLuck.getValue();
    }
    public void setBuffModACLuck(int buffModACLuck) {
        this.buffModACLuck.setValue(buffModACLuck);
    }

    public MyMutableLiveData<Integer> getBuffModACSacred() {
        return buffModACSacred;
    }

    /**
     * Sacred buff value. updateAC takes the larger of it and the sheet value.
     */
    public Integer getBuffModACSacredValue() {
        return buffModACSacred.getValue();
    }
    public void setBuffModACSacred(int buffModACSacred) {
        this.buffModACSacred.setValue(buffModACSacred);
    }

    public MyMutableLiveData<Integer> getBuffModACInsight() {
        return buffModACInsight;
    }

    public Integer getBuffModACInsightValue() {
        return buffModACInsight.getValue();
    }
    public void setBuffModACInsight(int buffModACInsight) {
        this.buffModACInsight.setValue(buffModACInsight);
    }

    public MyMutableLiveData<Integer> getBuffModACNatural() {
        return buffModACNatural;
    }

    public Integer getBuffModACNaturalValue() {
        return buffModACNatural.getValue();
    }
    public void setBuffModACNatural(int buffModACNatural) {
        this.buffModACNatural.setValue(buffModACNatural);
    }

    public MyMutableLiveData<Integer> getBuffModACDeflection() {
        return buffModACDeflection;
    }

    public Integer getBuffModACDeflectionValue() {
        return buffModACDeflection.getValue();
    }
    public void setBuffModACDeflection(int buffModACDeflection) {
        this.buffModACDeflection.setValue(buffModACDeflection);
    }

    /**
     * Misc-type buff AC. updateAC adds it to the sheet misc value.
     */
    public MyMutableLiveData<Integer> getBuffModAC() {
        return buffModAC;
    }

    public Integer getBuffModACValue() {
        return buffModAC.getValue();
    }
    /**
     * Written from AC type slot 6 by updateBuffAcMods.
     */
    public void setBuffModAC(int buffModAC) {
        this.buffModAC.setValue(buffModAC);
    }

    /**
     * Buff names live data, held only in memory.
     */
    public MyMutableLiveData<String> getBuffNames() {
        return buffNames;
    }

    public String getBuffNamesValue() {
        return buffNames.getValue();
    }
    /**
     * Only updates live data.
     */
    public void setBuffNames(String buffNames) {
        this.buffNames.setValue(buffNames);
    }

    /**
     * Maps buff numbers 1 to 6 onto the six toggle fields. Any other number returns false rather
     * than throwing.
     */
    public Boolean isCustomBuffOn(int customBuffNbr) {
        if (customBuffNbr == 1) {
            return isCustomBuffOn1.getValue();
        } else if (customBuffNbr == 2) {
            return isCustomBuffOn2.getValue();
        } else if (customBuffNbr == 3) {
            return isCustomBuffOn3.getValue();
        } else if (customBuffNbr == 4) {
            return isCustomBuffOn4.getValue();
        } else if (customBuffNbr == 5) {
            return isCustomBuffOn5.getValue();
        } else if (customBuffNbr == 6) {
            return isCustomBuffOn6.getValue();
        } else {
            // Out-of-range numbers count as off.
            return false;
        }

    }

    /**
     * Stops at the first buff that is on, and returns false when none of the six is on.
     */
    public Boolean isAnyCustomBuffOn() {
        for (int i = 1; i <= NUMBER_OF_CUSTOM_BUFFS; i++) {
            if (isCustomBuffOn(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Numbers outside 1 to 6 are ignored, and nothing is stored.
     */
    public void setIsCustomBuffOn(final Boolean isCustomBuffOn, final int customBuffNbr) {
        if (customBuffNbr == 1) {
            isCustomBuffOn1.setValue(isCustomBuffOn);
        } else if (customBuffNbr == 2) {
            isCustomBuffOn2.setValue(isCustomBuffOn);
        } else if (customBuffNbr == 3) {
            isCustomBuffOn3.setValue(isCustomBuffOn);
        } else if (customBuffNbr == 4) {
            isCustomBuffOn4.setValue(isCustomBuffOn);
        } else if (customBuffNbr == 5) {
            isCustomBuffOn5.setValue(isCustomBuffOn);
        } else if (customBuffNbr == 6) {
            isCustomBuffOn6.setValue(isCustomBuffOn);
        }
    }

    /**
     * Returns the names of the active custom buffs that change the given save, separated by
     * commas. A buff matches when its save type equals the index of the save name or equals 3, and
     * its save modifier is not zero.
     */
    public String findActiveSavingThrowBuffs(String saveType) {
        // The names are in alphabetical order, which binarySearch requires: "Fortitude" gives 0,
        // "Reflex" gives 1 and "Will" gives 2.
        final String modTypeArr[] = {"Fortitude", "Reflex", "Will"};

        StringBuilder modList = new StringBuilder();
        // A name not in the array gives a negative index, so only buffs with save type 3 can match
        // it.
        int saveModIdx = Arrays.binarySearch(modTypeArr, saveType);

        // Example: buffs named A (type 1, modifier 2) and B (type 3, modifier 1) are on, and C is
        // on with modifier 0. For "Reflex" the result is "A,B", because C is skipped.
        for (int i = 1; i <= NUMBER_OF_CUSTOM_BUFFS; i++){
            // For each saving throw custom buff that is on, add its name to a string
            CustomBuff customBuff = getCustomBuff(i);
            // Needs customBuffArray to be built, which retrieveAllData does.
            if (isCustomBuffOn(i) && customBuff.getCustomBuffSaveModInt() != 0) {
                // Save type 3 matches every save name.
                if (customBuff.getCustomBuffSaveModType() == saveModIdx
                        || customBuff.getCustomBuffSaveModType() == 3){
                    // A comma goes before each name except the first.
                    modList.append((modList.length() > 0) ? "," : "").append(customBuff.getCustomBuffName());
                }
            }
        }

        // Empty when no buff matches.
        return modList.toString();

    }

    /**
     * Acrobatics rank flag. calculateDodgeBonus reads it while fighting defensively.
     */
    public MyMutableLiveData<Boolean> getHas3RanksInAcrobatics() {
        return has3RanksInAcrobatics;
    }

    public Boolean getHas3RanksInAcrobaticsValue() {
        return has3RanksInAcrobatics.getValue();
    }
    /**
     * Held only in memory.
     */
    public void setHas3RanksInAcrobatics(boolean has3RanksInAcrobatics) {
        this.has3RanksInAcrobatics.setValue(has3RanksInAcrobatics);
    }

    /**
     * Plain boolean, with no live data.
     */
    public boolean getShowCounters() {
        return showCounters;
    }

    /**
     * Stores the switch as "true" or "false" text under a key with no prefix, shared across
     * characters.
     */
    public void setShowCounters(boolean showCounters) {
        tinyWrapper.putString(DB_KEY_SHOW_COUNTERS, Boolean.toString(showCounters));
        this.showCounters = showCounters;
    }

    /**
     * Takes the value from CharacterSheetActivity.isShowCountersOn, sets the field as a side
     * effect, and returns it without reading the store.
     */
    public boolean retrieveShowCounters() {
        // The field is assigned here as well as in retrieveAllData.
        showCounters = CharacterSheetActivity.isShowCountersOn;
        return showCounters;
    }

    /**
     * The on/off rage switch. updateAC and hasAnyBuff read it.
     */
    public MyMutableLiveData<Boolean> getIsRaged() {
        return isRaged;
    }

    public Boolean getIsRagedValue() {
        return isRaged.getValue();
    }

    /**
     * Held only in memory, using the one-argument setValue.
     */
    public void setIsRaged(Boolean value) {
        isRaged.setValue(value);
    }
    /**
     * Calls setValue with the force argument only when the given value is not the current one.
     */
    public void setIsRaged(Boolean value, boolean force) {
        if (value != isRaged.getValue()) {
            isRaged.setValue(value, force);
        }
    }

    public MyMutableLiveData<Boolean> getIsSpellRaged() {
        return isSpellRaged;
    }

    public Boolean getIsSpellRagedValue() {
        return isSpellRaged.getValue();
    }

    /**
     * Stores "true" or "false" text and then updates live data. The value must not be null,
     * because toString is called on it.
     */
    public void setIsSpellRaged(Boolean value) {
        // The text form matches what retrieveIsSpellRaged parses.
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELL_RAGED, value.toString());
        isSpellRaged.setValue(value);
    }
    /**
     * Defaults to "false", so a new character has no spell rage flag.
     */
    public Boolean retrieveIsSpellRaged() {
        return Boolean.parseBoolean(
                tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELL_RAGED, "false"));
    }

    public MyMutableLiveData<Boolean> getIsBarbarianRaged() {
        return isBarbarianRaged;
    }

    public Boolean getIsBarbarianRagedValue() {
        return isBarbarianRaged.getValue();
    }

    /**
     * Barbarian, unchained and controlled rage setters store and update live data in the same way.
     */
    public void setIsBarbarianRaged(Boolean value) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_BARBARIAN_RAGED, value.toString());
        isBarbarianRaged.setValue(value);
    }
    public Boolean retrieveIsBarbarianRaged() {
        return Boolean.parseBoolean(
                tinyWrapper.getString(dbKeyPrefix + DB_KEY_BARBARIAN_RAGED, "false"));
    }

    public MyMutableLiveData<Boolean> getIsUnchainedRaged() {
        return isUnchainedRaged;
    }

    public Boolean getIsUnchainedRagedValue() {
        return isUnchainedRaged.getValue();
    }

    public void setIsUnchainedRaged(Boolean value) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_UNCHAINED_RAGED, value.toString());
        isUnchainedRaged.setValue(value);
    }
    public Boolean retrieveIsUnchainedRaged() {
        return Boolean.parseBoolean(
                tinyWrapper.getString(dbKeyPrefix + DB_KEY_UNCHAINED_RAGED, "false"));
    }

    /**
     * Controlled rage flag. Of the four kinds it is the only one that does not lower AC in
     * updateAC.
     */
    public MyMutableLiveData<Boolean> getIsControlRaged() {
        return isControlRaged;
    }

    public Boolean getIsControlRagedValue() {
        return isControlRaged.getValue();
    }

    public void setIsControlRaged(Boolean value) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_CONTROLLED_RAGED, value.toString());
        isControlRaged.setValue(value);
    }
    public Boolean retrieveIsControlledRaged() {
        return Boolean.parseBoolean(
                tinyWrapper.getString(dbKeyPrefix + DB_KEY_CONTROLLED_RAGED, "false"));
    }

    /**
     * The type index last set or loaded, from 0 to 3.
     */
    public Integer getRageTypeValue() {
        return rageType.getValue();
    }

      /**
       * Types 0 to 3 set exactly one of the spell, barbarian, unchained or controlled flags to
       * true and the other three to false, storing each one. For example, 2 turns on unchained
       * only. Any other number leaves the flags unchanged but is still put into rageType.
       */
      public void setRageType(Integer rageType) {
        // Compares by unboxing, so a null argument throws here.
        if (rageType == 0) {
            setIsSpellRaged(true);
            setIsBarbarianRaged(false);
            setIsUnchainedRaged(false);
            setIsControlRaged(false);
        }else if (rageType == 1) {
            setIsSpellRaged(false);
            setIsBarbarianRaged(true);
            setIsUnchainedRaged(false);
            setIsControlRaged(false);
        }else if (rageType == 2) {
            setIsSpellRaged(false);
            setIsBarbarianRaged(false);
            setIsUnchainedRaged(true);
            setIsControlRaged(false);
        }else if (rageType == 3) {
            setIsSpellRaged(false);
            setIsBarbarianRaged(false);
            setIsUnchainedRaged(false);
            setIsControlRaged(true);
        }
        // Runs for every argument, including numbers outside 0 to 3.
        this.rageType.setValue(rageType);
    }
    /**
     * Reads the four stored flags directly and returns the first true one in the order spell,
     * barbarian, unchained, controlled. With barbarian and controlled both stored true the result
     * is 1; with none true it is 0.
     */
    public Integer retrieveRageType() {
        // Starts at 0, so the no-flag case reads the same as spell rage.
        int rageType = 0;
        if(retrieveIsSpellRaged()) {
            rageType = 0;
        } else if(retrieveIsBarbarianRaged()) {
            rageType = 1;
        }else if(retrieveIsUnchainedRaged()) {
            rageType = 2;
        }else if(retrieveIsControlledRaged()) {
            rageType = 3;
        }
        // Never outside 0 to 3.
        return rageType;
    }

    public MyMutableLiveData<Integer> getRageStrBonus() {
        return rageStrBonus;
    }

    public Integer getRageStrBonusValue() {
        return rageStrBonus.getValue();
    }

    /**
     * Stores the bonus as decimal text; a null argument fails in Integer.toString.
     */
    public void setRageStrBonus(Integer rageStrBonus) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_RAGE_STR_BONUS, Integer.toString(rageStrBonus));
        this.rageStrBonus.setValue(rageStrBonus);
    }
    /**
     * Reads int text with a default of 0.
     */
    public int retrieveRageStrBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_RAGE_STR_BONUS, 0);
    }

    public MyMutableLiveData<Integer> getRageDexBonus() {
        return rageDexBonus;
    }

    public Integer getRageDexBonusValue() {
        return rageDexBonus.getValue();
    }

    public void setRageDexBonus(Integer rageDexBonus) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_RAGE_DEX_BONUS, Integer.toString(rageDexBonus));
        this.rageDexBonus.setValue(rageDexBonus);
    }
    public int retrieveRageDexBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_RAGE_DEX_BONUS, 0);
    }

    public MyMutableLiveData<Integer> getRageConBonus() {
        return rageConBonus;
    }

    public Integer getRageConBonusValue() {
        return rageConBonus.getValue();
    }

    public void setRageConBonus(Integer rageConBonus) {
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_RAGE_CON_BONUS, Integer.toString(rageConBonus));
        this.rageConBonus.setValue(rageConBonus);
    }
    public int retrieveRageConBonus() {
        return tinyWrapper.getIntFromSavedString(dbKeyPrefix + DB_KEY_RAGE_CON_BONUS, 0);
    }

    /**
     * Blessed flag, held only in memory. hasAnyBuff tests it.
     */
    public MyMutableLiveData<Boolean> getIsBlessed() {
        return isBlessed;
    }

    public Boolean getIsBlessedValue() {
        return isBlessed.getValue();
    }

    /**
     * Spell buff setters update only live data.
     */
    public void setIsBlessed(Boolean value) {
        isBlessed.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsHasted() {
        return isHasted;
    }

    public Boolean getIsHastedValue() {
        return isHasted.getValue();
    }

    /**
     * Haste also adds 1 to the dodge bonus in calculateDodgeBonus.
     */
    public void setIsHasted(Boolean value) {
        isHasted.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsMageArmored() {
        return isMageArmored;
    }

    public Boolean getIsMageArmoredValue() {
        return isMageArmored.getValue();
    }

    /**
     * Mage armor raises the armor bonus in updateAC to at least 4.
     */
    public void setIsMageArmored(Boolean value) {
        isMageArmored.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsBullStrengthened() {
        return isBullStrengthened;
    }

    public Boolean getIsBullStrengthenedValue() {
        return isBullStrengthened.getValue();
    }

    public void setIsBullStrengthened(Boolean value) {
        isBullStrengthened.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsHeroismed() {
        return isHeroismed;
    }

    public Boolean getIsHeroismedValue() {
        return isHeroismed.getValue();
    }

    public void setIsHeroismed(Boolean value) {
        isHeroismed.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsEnlargePersoned() {
        return isEnlargePersoned;
    }

    public Boolean getIsEnlargePersonedValue() {
        return isEnlargePersoned.getValue();
    }

    /**
     * Enlarge Person takes 1 from the size adjustment in updateAC.
     */
    public void setIsEnlargePersoned(Boolean value) {isEnlargePersoned.setValue(value); }

    /**
     * Replaces all six objects with fresh ones, each loading its values from the store. Must run
     * after the prefix is set.
     */
    public void buildCustomBuffArray() {
        for (int i = 1; i <= NUMBER_OF_CUSTOM_BUFFS; i++) {
            // Buff number i goes into slot i-1, and each object receives the same tinyWrapper.
            customBuffArray[i-1] = new CustomBuff(i, tinyWrapper);
        }
    }

    /**
     * Buff numbers run from 1 to 6. Any other number falls outside the array and throws.
     */
    public CustomBuff getCustomBuff(int customBuffNbr) {
        return customBuffArray[customBuffNbr-1];
    }

    /**
     * Condition flags, held only in memory. hasAnyCondition tests all twelve of them.
     */
    public MyMutableLiveData<Boolean> getIsFatigued() {
        return isFatigued;
    }

    public Boolean getIsFatiguedValue() {
        return isFatigued.getValue();
    }

    /**
     * Condition setters update only live data, except for the staggered, unconscious and dead trio
     * below.
     */
    public void setIsFatigued(Boolean value) {
        isFatigued.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsExhausted() {
        return isExhausted;
    }

    public Boolean getIsExhaustedValue() {
        return isExhausted.getValue();
    }

    public void setIsExhausted(Boolean value) {
        isExhausted.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsBlinded() {
        return isBlinded;
    }

    public Boolean getIsBlindedValue() {
        return isBlinded.getValue();
    }

    public void setIsBlinded(Boolean value) {
        isBlinded.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsShaken() {
        return isShaken;
    }

    public Boolean getIsShakenValue() {
        return isShaken.getValue();
    }

    public void setIsShaken(Boolean value) {
        isShaken.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsSickened() {
        return isSickened;
    }

    public Boolean getIsSickenedValue() {
        return isSickened.getValue();
    }

    public void setIsSickened(Boolean value) {
        isSickened.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsStunned() {
        return isStunned;
    }

    public Boolean getIsStunnedValue() {
        return isStunned.getValue();
    }

    public void setIsStunned(Boolean value) {
        isStunned.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsDeafened() {
        return isDeafened;
    }

    public Boolean getIsDeafenedValue() {
        return isDeafened.getValue();
    }

    public void setIsDeafened(Boolean value) {
        isDeafened.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsFrightened() {
        return isFrightened;
    }

    public Boolean getIsFrightenedValue() {
        return isFrightened.getValue();
    }

    public void setIsFrightened(Boolean value) {
        isFrightened.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsGrappled() {
        return isGrappled;
    }

    public Boolean getIsGrappledValue() {
        return isGrappled.getValue();
    }

    public void setIsGrappled(Boolean value) {
        isGrappled.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsStaggered() {
        return isStaggered;
    }

    public Boolean getIsStaggeredValue() {
        return isStaggered.getValue();
    }

    /**
     * Staggered, unconscious and dead are kept exclusive: setting one clears the other two. The
     * clearing here does not depend on the value passed in.
     */
    public void setIsStaggered(Boolean value) {
        isStaggered.setValue(value);
        // Unboxes the flag, which relies on the seeded false.
        if (getIsUnconsciousValue()) { isUnconscious.setValue(false);}
        if (getIsDeadValue()) { isDead.setValue(false);}
    }

    public MyMutableLiveData<Boolean> getIsUnconscious() {
        return isUnconscious;
    }

    public Boolean getIsUnconsciousValue() {
        return isUnconscious.getValue();
    }

    /**
     * Clears dead and staggered whenever unconscious is set.
     */
    public void setIsUnconscious(Boolean value) {
        isUnconscious.setValue(value);
        if (getIsDeadValue()) { isDead.setValue(false);}
        if (getIsStaggeredValue()) { isStaggered.setValue(false);}
    }

    public MyMutableLiveData<Boolean> getIsDead() {
        return isDead;
    }

    public Boolean getIsDeadValue() {
        return isDead.getValue();
    }

    /**
     * Clears unconscious and staggered whenever dead is set.
     */
    public void setIsDead(Boolean value) {
        isDead.setValue(value);
        if (getIsUnconsciousValue()) { isUnconscious.setValue(false);}
        if (getIsStaggeredValue()) { isStaggered.setValue(false);}
    }

    public MyMutableLiveData<Boolean> getIsCharging() {
        return isCharging;
    }

    public Boolean getIsChargingValue() {
        return isCharging.getValue();
    }

    /**
     * Charging takes 2 from AC in updateAC.
     */
    public void setIsCharging(Boolean value) {
        isCharging.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsFlanking() {
        return isFlanking;
    }

    public Boolean getIsFlankingValue() {
        return isFlanking.getValue();
    }

    public void setIsFlanking(Boolean value) {
        isFlanking.setValue(value);
    }


    public MyMutableLiveData<Boolean> getIsPowerAttacking() {
        return isPowerAttacking;
    }

    public Boolean getIsPowerAttackingValue() {
        return isPowerAttacking.getValue();
    }

    public void setIsPowerAttacking(Boolean value) {
        isPowerAttacking.setValue(value);
    }

    /**
     * A plain boolean, read by hasAnyManeuver.
     */
    public boolean getIsVitalStriking() {
        return isVitalStriking;
    }

    /**
     * Unboxes the argument into the plain field, so null throws.
     */
    public void setIsVitalStriking(Boolean value) {
        isVitalStriking = (value);
    }

    public MyMutableLiveData<Boolean> getIsSneakAttacking() {
        return isSneakAttacking;
    }

    public Boolean getIsSneakAttackingValue() {
        return isSneakAttacking.getValue();
    }

    public void setIsSneakAttacking(Boolean value) {
        isSneakAttacking.setValue(value);
    }

    /**
     * Sneak attack dice count text.
     */
    public String getSneakNbrOfDice() {
        return sneakNbrOfDice;
    }

    /**
     * Defaults to "0".
     */
    public String retrieveSneakNbrOfDice() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SNEAK_NBR_OF_DICE, "0");
    }

    /**
     * Stores the text unchanged.
     */
    public void setSneakNbrOfDice(String sneakNbrOfDice) {
        this.sneakNbrOfDice = sneakNbrOfDice;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SNEAK_NBR_OF_DICE, sneakNbrOfDice);
    }

    public String getSneakDieType() {
        return sneakDieType;
    }

    /**
     * Die type text defaults to "0".
     */
    public String retrieveSneakDieType() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SNEAK_DIE_TYPE, "0");
    }

    public void setSneakDieType(String sneakDieType) {
        this.sneakDieType = sneakDieType;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SNEAK_DIE_TYPE, sneakDieType);
    }

    /**
     * While this is on, calculateDodgeBonus adds the combat expertise bonus.
     */
    public MyMutableLiveData<Boolean> getIsCombatExpertiseOn() {
        return isCombatExpertiseOn;
    }

    public Boolean getIsCombatExpertiseOnValue() {
        return isCombatExpertiseOn.getValue();
    }

    /**
     * Sets the combat expertise maneuver flag from the argument.
     */
    public void setIsCombatExpertiseOn(boolean has3RanksInAcrobatics) {
        this.isCombatExpertiseOn.setValue(has3RanksInAcrobatics);
    }

    public MyMutableLiveData<Boolean> getIsFightingDefensively() {
        return isFightingDefensively;
    }

    public Boolean getIsFightingDefensivelyValue() {
        return isFightingDefensively.getValue();
    }

    public void setIsFightingDefensively(Boolean value) {isFightingDefensively.setValue(value);}

    public MyMutableLiveData<Boolean> getIsTotalDefense() {
        return isTotalDefense;
    }

    public Boolean getIsTotalDefenseValue() {
        return isTotalDefense.getValue();
    }

    public void setIsTotalDefense(Boolean value) {isTotalDefense.setValue(value);}

    /**
     * When on, updateCMBCMD uses Dex for CMB.
     */
    public MyMutableLiveData<Boolean> getHasAgileManeuvers() {
        return hasAgileManeuvers;
    }

    public Boolean getHasAgileManeuversValue() {
        return hasAgileManeuvers.getValue();
    }

    /**
     * Held only in memory. setFeatFlags changes it when the Agile Maneuvers feat is found.
     */
    public void setHasAgileManeuvers(boolean hasAgileManeuvers) {
        this.hasAgileManeuvers.setValue(hasAgileManeuvers);
    }

    public MyMutableLiveData<Boolean> getHasCombatExpertise() {
        return hasCombatExpertise;
    }

    public Boolean getHasCombatExpertiseValue() {
        return hasCombatExpertise.getValue();
    }

    public void setHasCombatExpertise(boolean hasCombatExpertise) {
        this.hasCombatExpertise.setValue(hasCombatExpertise);
    }

    public MyMutableLiveData<Boolean> getHasPowerAttack() {
        return hasPowerAttack;
    }

    public Boolean getHasPowerAttackValue() {
        return hasPowerAttack.getValue();
    }

    public void setHasPowerAttack(boolean hasPowerAttack) {
        this.hasPowerAttack.setValue(hasPowerAttack);
    }

    /**
     * The Vital Strike feat levels are plain booleans with no live data.
     */
    public boolean getHasVitalStrike() {
        return hasVitalStrike;
    }

    /**
     * Held only in memory.
     */
    public void setHasVitalStrike(boolean hasVitalStrike) {
        this.hasVitalStrike = hasVitalStrike;
    }

    public boolean getHasVitalStrikeImproved() {
        return hasVitalStrikeImproved;
    }

    public void setHasVitalStrikeImproved(boolean hasVitalStrikeImproved) {
        this.hasVitalStrikeImproved = hasVitalStrikeImproved;
    }

    public boolean getHasVitalStrikeGreater() {
        return hasVitalStrikeGreater;
    }

    public void setHasVitalStrikeGreater(boolean hasVitalStrikeGreater) {
        this.hasVitalStrikeGreater = hasVitalStrikeGreater;
    }
    /**
     * Critical Focus flag, held only in memory.
     */
    public MyMutableLiveData<Boolean> getHasCriticalFocus() {
        return hasCriticalFocus;
    }

    public Boolean getHasCriticalFocusValue() {
        return hasCriticalFocus.getValue();
    }

    public void setHasCriticalFocus(boolean hasCriticalFocus) {
        this.hasCriticalFocus.setValue(hasCriticalFocus);
    }

    public MyMutableLiveData<Boolean> getHasFuriousFocus() {
        return hasFuriousFocus;
    }

    public Boolean getHasFuriousFocusValue() {
        return hasFuriousFocus.getValue();
    }

    public void setHasFuriousFocus(boolean hasFuriousFocus) {
        this.hasFuriousFocus.setValue(hasFuriousFocus);
    }

    /**
     * Dodge feat live data. It adds 1 in calculateDodgeBonus.
     */
    public MyMutableLiveData<Boolean> getHasDodge() {
        return hasDodge;
    }

    public Boolean getHasDodgeValue() {
        return hasDodge.getValue();
    }

    /**
     * Read as a stored boolean with a default of false.
     */
    public boolean retrieveHasDodge(){
        return tinyWrapper.getBoolean(dbKeyPrefix + DB_KEY_DODGE_FEAT, false) ;
    }

    /**
     * The only feat setter that writes to the store; the other feats are rebuilt from stored feat
     * names at load.
     */
    public void setHasDodge(boolean hasDodge) {
        this.hasDodge.setValue(hasDodge);
        tinyWrapper.putBoolean(dbKeyPrefix + DB_KEY_DODGE_FEAT, hasDodge);
    }

    public MyMutableLiveData<Boolean> getHasIronWill() {
        return hasIronWill;
    }

    public Boolean getHasIronWillValue() {
        return hasIronWill.getValue();
    }

    /**
     * Iron Will flag, held only in memory.
     */
    public void setHasIronWill(boolean hasIronWill) {
        this.hasIronWill.setValue(hasIronWill);
    }

    public MyMutableLiveData<Boolean> getHasPointBlank() {
        return hasPointBlank;
    }

    public Boolean getHasPointBlankValue() {
        return hasPointBlank.getValue();
    }

    public void setHasPointBlank(boolean hasPointBlank) {
        this.hasPointBlank.setValue(hasPointBlank);
    }

    public MyMutableLiveData<Boolean> getHasWeaponFinesse() {
        return hasWeaponFinesse;
    }

    public Boolean getHasWeaponFinesseValue() {
        return hasWeaponFinesse.getValue();
    }

    public void setHasWeaponFinesse(boolean hasWeaponFinesse) {
        this.hasWeaponFinesse.setValue(hasWeaponFinesse);
    }

    /**
     * Metamagic flags, held only in memory.
     */
    public MyMutableLiveData<Boolean> getIsEmpowered() {
        return isEmpowered;
    }

    public Boolean getIsEmpoweredValue() {
        return isEmpowered.getValue();
    }

    public void setIsEmpowered(Boolean value) {
        isEmpowered.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsEnlarged() {
        return isEnlarged;
    }

    public Boolean getIsEnlargedValue() {
        return isEnlarged.getValue();
    }

    public void setIsEnlarged(Boolean value) {
        isEnlarged.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsExtended() {
        return isExtended;
    }

    public Boolean getIsExtendedValue() {
        return isExtended.getValue();
    }

    public void setIsExtended(Boolean value) {
        isExtended.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsHeightened() {
        return isHeightened;
    }

    public Boolean getIsHeightenedValue() {
        return isHeightened.getValue();
    }

    public void setIsHeightened(Boolean value) {
        isHeightened.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsIntensified() {
        return isIntensified;
    }

    public Boolean getIsIntensifiedValue() {
        return isIntensified.getValue();
    }

    public void setIsIntensified(Boolean value) {
        isIntensified.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsMaximized() {
        return isMaximized;
    }

    public Boolean getIsMaximizedValue() {
        return isMaximized.getValue();
    }

    public void setIsMaximized(Boolean value) {
        isMaximized.setValue(value);
    }

    public MyMutableLiveData<Boolean> getIsWidened() {
        return isWidened;
    }

    public Boolean getIsWidenedValue() {
        return isWidened.getValue();
    }

    public void setIsWidened(Boolean value) {
        isWidened.setValue(value);
    }



    /**
     * Maximum HP live data, seeded from hpValue at load.
     */
    public MyMutableLiveData<Integer> getMaxHP() {
        return maxHP;
    }

    public Integer getMaxHPValue() {
        return maxHP.getValue();
    }
    /**
     * Updates only the live data. hpValue and the store are unchanged.
     */
    public void setMaxHP(Integer value) {
        maxHP.setValue(value);
    }

    public MyMutableLiveData<Integer> getTempHP() {
        return tempHP;
    }

    public Integer getTempHPValue() {
        return tempHP.getValue();
    }
    /**
     * Held only in memory.
     */
    public void setTempHP(Integer value) {
        tempHP.setValue(value);
    }

    public MyMutableLiveData<Integer> getDmgLethal() {
        return dmgLethal;
    }

    public Integer getDmgLethalValue() {
        return dmgLethal.getValue();
    }

    /**
     * Stores the damage as an int, then updates live data.
     */
    public void setDmgLethal(Integer value) {
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_DMG_LETHAL, value);
        dmgLethal.setValue(value);
    }

    /**
     * Read with getInt and no default given.
     */
    public int retrieveDmgLethal() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_DMG_LETHAL);
    }

    public MyMutableLiveData<Integer> getDmgNonLethal() {
        return dmgNonLethal;
    }

    public Integer getDmgNonLethalValue() {
        return dmgNonLethal.getValue();
    }

    /**
     * Nonlethal damage is stored in the same way as lethal damage.
     */
    public void setDmgNonLethal(Integer value) {
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_DMG_NONLETHAL, value);
        dmgNonLethal.setValue(value);
    }

    public int retrieveDmgNonLethal() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_DMG_NONLETHAL);
    }

    /**
     * Second temporary-HP live data, seeded with the same parsed hpTemp as tempHP.
     */
    public MyMutableLiveData<Integer> getTempHP2() {
        return tempHP2;
    }

    public Integer getTempHP2Value() {
        return tempHP2.getValue();
    }
    /**
     * Held only in memory.
     */
    public void setTempHP2(Integer value) {tempHP2.setValue(value);}

    /**
     * Current lethal damage, held only in memory and seeded to 0.
     */
    public MyMutableLiveData<Integer> getCurrLethalDmg() {
        return currLethalDmg;
    }

    /**
     * May be read at any time, because the constructor seeds it.
     */
    public Integer getCurrLethalDmgValue() { return currLethalDmg.getValue(); }
    public void setCurrLethalDmg(Integer value) { currLethalDmg.setValue(value); }

    // ************************************
    // Beginning of Inventory Tab
    // ************************************
    public String getSilver() {
        // Silver text as loaded or last set.
        return silver;
    }

    /**
     * Coin reads default to "0".
     */
    public String retrieveSilver() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SILVER, "0");
    }

    /**
     * Coins are stored as text without parsing.
     */
    public void setSilver(String silver) {
        this.silver = silver;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SILVER, silver);
    }

    public String getGold() {
        return gold;
    }

    public String retrieveGold() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_GOLD, "0");
    }

    public void setGold(String gold) {
        this.gold = gold;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_GOLD, gold);
    }

    public String getPlatinum() {
        return platinum;
    }

    public String retrievePlatinum() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_PLATINUM, "0");
    }

    public void setPlatinum(String platinum) {
        this.platinum = platinum;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_PLATINUM, platinum);
    }

    // ************************************
    // Beginning of Spells Tab
    // ************************************

    public String getSpellDcMiscMod() {
        return spellDcMiscMod;
    }

    /**
     * Spell DC misc modifier defaults to "0".
     */
    public String retrieveSpellsDcMiscMod() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELL_DC_MISC_MOD, "0");
    }

    /**
     * Stores the text unchanged.
     */
    public void setSpellDcMiscMod(String spellsDcMiscMod) {
        spellDcMiscMod = spellsDcMiscMod;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELL_DC_MISC_MOD, spellsDcMiscMod);
    }

    /**
     * Spell bonus ability spinner position.
     */
    public int getSpellAttrBonusSpinner() {
        return spellBonusAttrSpinner;
    }

    /**
     * Read as an int with no default given.
     */
    public int retrieveSpellAttrBonusSpinner() {
        return tinyWrapper.getInt(dbKeyPrefix + DB_KEY_SPELL_BONUS_ATTR_SPINNER);
    }

    public void setSpellAttrBonusSpinner(int spellAttrBonusSpinner) {
        spellBonusAttrSpinner = spellAttrBonusSpinner;
        tinyWrapper.putInt(dbKeyPrefix + DB_KEY_SPELL_BONUS_ATTR_SPINNER, spellAttrBonusSpinner);
    }

    public String getSpellAttrBonusSpinnerString() {
        return spellBonusAttrSpinnerString;
    }

    /**
     * The display text defaults to "Int".
     */
    public String retrieveSpellAttrBonusSpinnerString() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELL_BONUS_ATTR_SPINNER_STRING, "Int");
    }

    /**
     * Stored separately from the spinner position.
     */
    public void setSpellAttrBonusSpinnerString(String spellAttrBonusSpinnerString) {
        spellBonusAttrSpinnerString = spellAttrBonusSpinnerString;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELL_BONUS_ATTR_SPINNER_STRING, spellAttrBonusSpinnerString);
    }

    public String getSpellDomains() {
        return spellDomains;
    }

    /**
     * Domains and modifier texts default to an empty string.
     */
    public String retrieveSpellDomains() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELL_DOMAINS, "");
    }

    public void setSpellDomains(String domains) {
        this.spellDomains = domains;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELL_DOMAINS, domains);
    }

    public String getSpellModifiers() {
        return spellModifiers;
    }

    /**
     * Spell modifiers text defaults to an empty string.
     */
    public String retrieveSpellModifiers() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELL_MODIFIERS, "");
    }

    public void setSpellModifiers(String modifiers) {
        this.spellModifiers = modifiers;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELL_MODIFIERS, modifiers);
    }
    /**
     * Heighten level text.
     */
    public String getSpellHeightenLevel() {
        return heightenLevel;
    }

    /**
     * Parses the heighten level text.
     */
    public int getSpellHeightenLevelInt() {
        return CharacterSheetActivity.myParseInt(heightenLevel);
    }

    /**
     * Defaults to "0".
     */
    public String retrieveSpellHeightenLevel() {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELL_HEIGHTEN_LEVEL, "0");
        }

    public void setSpellHeightenLevel(String level) {
        heightenLevel = level;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELL_HEIGHTEN_LEVEL, level);
    }

    /**
     * The level must be between 0 and 9, because it indexes a ten-slot array.
     */
    public String getSpellsKnown(int level) {
        return spellsKnown[level];
    }

    /**
     * The level is appended to the key stem, for example "CN3_spells_known_2".
     */
    public String retrieveSpellsKnown(int level) {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELLS_KNOWN + level, "0");
    }

    /**
     * Stores under the same key the matching retrieve reads.
     */
    public void setSpellsKnown(int level, String spellsKnown) {
        this.spellsKnown[level] = spellsKnown;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELLS_KNOWN + level, spellsKnown);
    }

    /**
     * DC per spell level, held as text.
     */
    public String getSpellDc(int level) {
        return spellDc[level];
    }

    public String retrieveSpellDc(int level) {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELL_DC + level, "0");
    }

    public void setSpellDc(int level, String spellDc) {
        this.spellDc[level] = spellDc;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELL_DC + level, spellDc);
    }

    /**
     * Spells per day per level, from 0 to 9.
     */
    public String getSpellsPerDay(int level) {
        return spellsPerDay[level];
    }

    public String retrieveSpellsPerDay(int level) {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELLS_PER_DAY + level, "0");
    }

    public void setSpellsPerDay(int level, String spellsPerDay) {
        this.spellsPerDay[level] = spellsPerDay;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELLS_PER_DAY + level, spellsPerDay);
    }

    /**
     * Bonus spells per level, from 0 to 9.
     */
    public String getSpellBonus(int level) {
        return spellBonus[level];
    }

    public String retrieveSpellBonus(int level) {
        return tinyWrapper.getString(dbKeyPrefix + DB_KEY_SPELL_BONUS + level, "0");
    }

    public void setSpellBonus(int level, String spellBonus) {
        this.spellBonus[level] = spellBonus;
        tinyWrapper.putString(dbKeyPrefix + DB_KEY_SPELL_BONUS + level, spellBonus);
    }

    /**
     * True when any of the twelve condition flags is on. Each flag is unboxed, so all twelve must
     * be non-null, which the constructor ensures. Rage and buffs are not counted here.
     */
    public boolean hasAnyCondition() {
        return getIsSickenedValue() ||
                getIsShakenValue() ||
                getIsBlindedValue() ||
                getIsDeadValue() ||
                getIsDeafenedValue() ||
                getIsFatiguedValue() ||
                getIsFrightenedValue() ||
                getIsGrappledValue() ||
                getIsStaggeredValue() ||
                getIsUnconsciousValue() ||
                getIsStunnedValue() ||
                getIsExhaustedValue();
    }

    /**
     * True when any of six spell buff flags or any of the six custom buff toggles is on.
     */
    public boolean hasAnyBuff() {
        return getIsHastedValue() ||
                getIsRagedValue() ||
                getIsBlessedValue() ||
                getIsMageArmoredValue() ||
                getIsBullStrengthenedValue() ||
                getIsHeroismedValue() ||
                isAnyCustomBuffOn();
    }
    /**
     * Includes the plain Vital Strike boolean along with the seven maneuver live data flags.
     */
    public boolean hasAnyManeuver() {
        return getIsChargingValue() ||
                getIsPowerAttackingValue() ||
                getIsSneakAttackingValue() ||
                getIsFlankingValue() ||
                getIsCombatExpertiseOnValue() ||
                getIsFightingDefensivelyValue() ||
                getIsVitalStriking() ||
                getIsTotalDefenseValue();
    }

    /**
     * Matches the feat name exactly and changes the flag only when its state differs from turnOn.
     * Returns a message only when a feat is newly turned on. Turning a feat off, repeating the
     * same state, or passing an unknown name returns an empty string.
     */
    public String setFeatFlags(final String featName, boolean turnOn) {
        // Names must match exactly, including case and hyphens, as "Point-Blank Shot" does below.
        if (featName.equals("Agile Maneuvers")) {
            // Unboxes the current flag; the constructor's false keeps this from throwing.
            final boolean isOn = getHasAgileManeuversValue();
            // Skips the update when the flag already matches, which also keeps the message from
            // showing twice.
            if (isOn != turnOn) {
                setHasAgileManeuvers(turnOn);
                // The message is returned only on turning on; turning off stays silent.
                if(turnOn) {
                    return "CMB will now be calculated using Dex bonus.";
                }
            }
        }
        else if (featName.equals("Combat Expertise")) {
            final boolean isOn = getHasCombatExpertiseValue();
            if (isOn != turnOn) {
                setHasCombatExpertise(turnOn);
                if(turnOn) {
                    return "AC and To Hit adjustments will automatically be calculated when using Combat Expertise.";
                }
            }
        }
        else if (featName.equals("Weapon Finesse")) {
            final boolean isOn = getHasWeaponFinesseValue();
            if (isOn != turnOn) {
                setHasWeaponFinesse(turnOn);
                if(turnOn) {
                    return "Dex bonus will be used for melee weapon to hit bonus.";
                }
            }
        }
        else if (featName.equals("Power Attack")) {
            final boolean isOn = getHasPowerAttackValue();
            if (isOn != turnOn) {
                setHasPowerAttack(turnOn);
                if(turnOn) {
                    return "To Hit and Dmg modifiers will automatically be calculated when using Power Attack.";
                }
            }
        }
        else if (featName.equals("Critical Focus")) {
            final boolean isOn = getHasCriticalFocusValue();
            if (isOn != turnOn) {
                setHasCriticalFocus(turnOn);
                if(turnOn) {
                    return "+4 modifier will automatically be calculated into Critical Hit Check rolls.";
                }
            }
        }
        else if (featName.equals("Furious Focus")) {
            final boolean isOn = getHasFuriousFocusValue();
            if (isOn != turnOn) {
                setHasFuriousFocus(turnOn);
                if(turnOn) {
                    return "Furious Focus modifier will automatically be calculated on first power attack.";
                }
            }
        }
        else if (featName.equals("Dodge")) {
            // Example: with Dodge off, passing true sets and stores the feat and returns the +1
            // Dodge message. Calling it again returns an empty string.
            final boolean isOn = getHasDodgeValue();
            if (isOn != turnOn) {
                // Writes the store as well as the live data, unlike the other feats.
                setHasDodge(turnOn);
                if(turnOn) {
                    return "Armor Class now has a +1 Dodge bonus.";
                }
            }
        }
        else if (featName.equals("Iron Will")) {
            final boolean isOn = getHasIronWillValue();
            if (isOn != turnOn) {
                setHasIronWill(turnOn);
                if(turnOn) {
                    return "Will Saving Throw now has a +2 bonus automatically calculated.";
                }
            }
        }
        else if (featName.equals("Point-Blank Shot")) {
            final boolean isOn = getHasPointBlankValue();
            if (isOn != turnOn) {
                setHasPointBlank(turnOn);
                if(turnOn) {
                    return "Added Point Blank ability to Combat tab.";
                }
            }
        }
        else if (featName.equals("Vital Strike")) {
            // The Vital Strike levels use plain-boolean getters in the same comparison.
            final boolean isOn = getHasVitalStrike();
            if (isOn != turnOn) {
                setHasVitalStrike(turnOn);
                if(turnOn) {
                    return "Dmg modifiers will automatically be calculated when using Vital Strike.";
                }
            }
        }
        else if (featName.equals("Improved Vital Strike")) {
            final boolean isOn = getHasVitalStrikeImproved();
            if (isOn != turnOn) {
                setHasVitalStrikeImproved(turnOn);
                if(turnOn) {
                    return "Dmg modifiers will automatically be calculated when using Improved Vital Strike.";
                }
            }
        }
        else if (featName.equals("Greater Vital Strike")) {
            final boolean isOn = getHasVitalStrikeGreater();
            if (isOn != turnOn) {
                setHasVitalStrikeGreater(turnOn);
                if(turnOn) {
                    return "Dmg modifiers will automatically be calculated when using Greater Vital Strike.";
                }
            }
        }
        // Reached for unknown names and whenever no state change turns a feat on.
        return "";
    }

    /**
     * Reads every stored ability and feat name for this character and turns on the matching flags.
     * It never turns anything off, so a flag that is already on stays on.
     */
    private void setFeatAndAbilityFlags() {
        // The pattern joins the character prefix and a key suffix with a % between them.
        Map<String, ?> listMap = tinyWrapper.getAllLike(
                dbKeyPrefix + "AN%ability_name");
        // Each value is converted with toString and passed as a name with turnOn true.
        for (Map.Entry<String, ?> entry : listMap.entrySet()) {
            setAbilityFlags(entry.getValue().toString(), true);
        }

        // Feat names are matched by setFeatFlags. For example, a stored value "Power Attack" turns
        // on hasPowerAttack.
        listMap = tinyWrapper.getAllLike(
                dbKeyPrefix + "FN%feat_name");
        for (Map.Entry<String, ?> entry : listMap.entrySet()) {
            setFeatFlags(entry.getValue().toString(), true);
        }
    }


    public String setAbilityFlags(final String abilityName, boolean turnOn) {
        return "";
    }

    /**
     * Blinded or stunned. updateAC, updateCMBCMD, calculateDodgeBonus and
     * calculateCombatExpertiseBonus all use this test.
     */
    public boolean hasLostDexBonus() {
        return getIsBlindedValue() || getIsStunnedValue();
    }

    /**
     * Sums the dodge sources when the Dex bonus is kept. Example: hasted, fighting defensively
     * with 3 Acrobatics ranks, the Dodge feat and no dodge buff gives 1+2+1+1 = 5. Blinded or
     * stunned gives 0, including any buff dodge.
     */
    public int calculateDodgeBonus() {
        int dodgeBonus = 0;
        // If blinded or stunned, there is no dodge bonus.
        if (!hasLostDexBonus()) {
            // Haste starts the total at 1.
            dodgeBonus = (getIsHastedValue()) ? 1 : 0;

            // Fighting defensively and total defense exclude each other here; total defense counts
            // only when not fighting defensively.
            if (getIsFightingDefensivelyValue()) {
                dodgeBonus = dodgeBonus + 2;
                // Three Acrobatics ranks add 1 more while fighting defensively.
                dodgeBonus = (getHas3RanksInAcrobaticsValue()) ? dodgeBonus + 1 : dodgeBonus;
            } else if (getIsTotalDefenseValue()) {
                dodgeBonus = dodgeBonus + 4;
            }
            // Adds BAB/4 + 1 while combat expertise is on.
            if (getIsCombatExpertiseOnValue()) {
                dodgeBonus += calculateCombatExpertiseBonus();
            }
            // The Dodge feat adds 1.
            dodgeBonus = (getHasDodgeValue()) ? dodgeBonus + 1 : dodgeBonus;

            // The dodge buff from updateBuffAcMods is added last.
            dodgeBonus += getBuffModACDodgeValue();
        }

        // Never negative unless a buff dodge value is negative.
        return dodgeBonus;
    }

    /**
     * Integer division rounds down: BAB 0 gives 1, BAB 6 gives 6/4+1 = 2, and BAB 11 gives 3.
     */
    public int calculateCombatExpertiseBonus() {
        // No bonus when the Dex bonus is lost and Combat Expertise is not in use.
        return (hasLostDexBonus() && !getIsCombatExpertiseOnValue()) ? 0 : ((getFirstBABInt() / 4) + 1);
    }

    /**
     * One custom buff's stored settings. It is an inner class, so every read and write uses the
     * outer dbKeyPrefix current at that moment, with the buff number appended to each key stem,
     * for example "CN3_buff_ac_mod4". Each setter stores its value at once.
     */
    public class CustomBuff {
        /**
         * Appended after the damage modifier key, giving a separate key such as
         * "CN3_buff_dmg_mod2_iscrit" for the critical-only flag.
         */
        public static final String ISCRIT = "_iscrit";
        /**
         * The buff number from 1 to 6. It selects both the array slot and the key suffix.
         */
        private int customBuffNbr;
        private String customBuffName;
        private String customBuffAcMod;
        private int customBuffAcModType;
        private String customBuffToHitMod;
        private String customBuffDmgMod;
        private String customBuffSaveMod;
        private int customBuffSaveModType;
        /**
         * Whether the damage modifier applies only on critical hits.
         */
        private boolean customBuffDmgModIsCrit;
        /**
         * The store this buff reads and writes, passed in by buildCustomBuffArray.
         */
        private TinyWrapper tinyWrapper;

        /**
         * Leaves every field at the Java default. Only the two-argument constructor loads data.
         */
        CustomBuff() {
        }

        /**
         * Loads straight away, so the outer prefix must already be set.
         */
        CustomBuff(final int customBuffNbr, final TinyWrapper tinyWrapper) {
            this();
            this.customBuffNbr = customBuffNbr;
            this.tinyWrapper = tinyWrapper;
            // Fills every field from the store with this buff number's keys.
            retrieveData();
        }

        public int getCustomBuffNbr() {
            return customBuffNbr;
        }

        public void setCustomBuffNbr(int customBuffNbr) {
            this.customBuffNbr = customBuffNbr;
        }

        public String getCustomBuffName() {
            return customBuffName;
        }

        /**
         * Stores the name under the name stem plus the buff number.
         */
        public void setCustomBuffName(String customBuffName) {
            this.customBuffName = customBuffName;
            tinyWrapper.putString(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_NAME + customBuffNbr, customBuffName);
        }

        public String getCustomBuffAcMod() {
            return customBuffAcMod;
        }

        /**
         * Each numeric getter parses its text with a fallback argument of 0.
         */
        public int getCustomBuffAcModInt() {
            return CharacterSheetActivity.myParseInt(customBuffAcMod, 0);
        }

        public void setCustomBuffAcMod(String customBuffAcMod) {
           this.customBuffAcMod = customBuffAcMod;
            tinyWrapper.putString(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_AC_MOD + customBuffNbr, customBuffAcMod);
        }

        public int getCustomBuffAcModType() {
            return customBuffAcModType;
        }

        /**
         * The type indexes the array in updateBuffAcMods, so it must be between 0 and 9.
         */
        public void setCustomBuffAcModType(int customBuffAcModType) {
            this.customBuffAcModType = customBuffAcModType;
            tinyWrapper.putInt(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_AC_MOD_TYPE + customBuffNbr, customBuffAcModType);
        }

        public String getCustomBuffToHitMod() {
            return customBuffToHitMod;
        }

        public int getCustomBuffToHitModInt() {
            return CharacterSheetActivity.myParseInt(customBuffToHitMod, 0);
        }

        public void setCustomBuffToHitMod(String customBuffToHitMod) {
            this.customBuffToHitMod = customBuffToHitMod;
            tinyWrapper.putString(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_TOHIT_MOD + customBuffNbr, customBuffToHitMod);
        }

        public String getCustomBuffDmgMod() {
            return customBuffDmgMod;
        }

        /**
         * Parses the damage modifier text.
         */
        public int getCustomBuffDmgModInt() {
            return CharacterSheetActivity.myParseInt(customBuffDmgMod, 0);
        }

        public void setCustomBuffDmgMod(String customBuffDmgMod) {
            this.customBuffDmgMod = customBuffDmgMod;
            tinyWrapper.putString(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_DMG_MOD + customBuffNbr, customBuffDmgMod);
        }

        public String getCustomBuffSaveMod() {
            return customBuffSaveMod;
        }

        public int getCustomBuffSaveModInt() {
            return CharacterSheetActivity.myParseInt(customBuffSaveMod, 0);
        }

        public void setCustomBuffSaveMod(String customBuffSaveMod) {
            this.customBuffSaveMod = customBuffSaveMod;
            tinyWrapper.putString(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_SAVE_MOD + customBuffNbr, customBuffSaveMod);
        }

        public int getCustomBuffSaveModType() {
            return customBuffSaveModType;
        }

        /**
         * 0, 1 and 2 select Fortitude, Reflex and Will in findActiveSavingThrowBuffs, and 3
         * applies to all three.
         */
        public void setCustomBuffSaveModType(int customBuffSaveModType) {
            this.customBuffSaveModType = customBuffSaveModType;
            tinyWrapper.putInt(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_SAVE_MOD_TYPE + customBuffNbr, customBuffSaveModType);
        }

        public boolean isCustomBuffDmgModIsCrit() {
            return customBuffDmgModIsCrit;
        }

        /**
         * Stored as a boolean under the damage key plus ISCRIT.
         */
        public void setCustomBuffDmgModIsCrit(boolean customBuffDmgModIsCrit) {
            this.customBuffDmgModIsCrit = customBuffDmgModIsCrit;
            tinyWrapper.putBoolean(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_DMG_MOD + customBuffNbr + ISCRIT, customBuffDmgModIsCrit);
        }

        /**
         * Text values default to an empty string for the name and "0" for the modifiers. Both type
         * ints and the crit flag are read without defaults.
         */
        public void retrieveData() {
            this.customBuffName = tinyWrapper.getString(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_NAME + customBuffNbr, "");
            this.customBuffAcMod = tinyWrapper.getString(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_AC_MOD + customBuffNbr, "0");
            // AC type is read as an int. It must be between 0 and 9 when the buff is active,
            // because updateBuffAcMods uses it as an index.
            this.customBuffAcModType = tinyWrapper.getInt(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_AC_MOD_TYPE + customBuffNbr);
            this.customBuffToHitMod = tinyWrapper.getString(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_TOHIT_MOD + customBuffNbr, "0");
            this.customBuffDmgMod = tinyWrapper.getString(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_DMG_MOD + customBuffNbr, "0");
            // The crit flag uses the one-argument getBoolean, unlike retrieveHasDodge.
            this.customBuffDmgModIsCrit = tinyWrapper.getBoolean(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_DMG_MOD + customBuffNbr + ISCRIT);
            this.customBuffSaveMod = tinyWrapper.getString(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_SAVE_MOD + customBuffNbr, "0");
            this.customBuffSaveModType = tinyWrapper.getInt(dbKeyPrefix + DB_KEY_CUSTOM_BUFF_SAVE_MOD_TYPE + customBuffNbr);


        }

    }

}
