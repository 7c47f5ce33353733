/*
 * Models one weapon on a character's weapon list and keeps it in the key/value store under its own
 * key prefix. Each setter updates its field and writes the value straight through under
 * dbItemPrefix plus a DB_KEY_ constant, save() writes every field at once, and retrieve() reads
 * them all back. retrieve() treats an empty description as an item not yet stored.
 * updateToHitBonus and updateToDmgBonus derive the fixed attack and damage bonuses from a
 * MyCharacterData and store the results, and copy() clones the weapon under new numbers and saves
 * it.
 */
package com.brasanix.PFCharacterSheet.data;

import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

public class Weapon extends ListDataItem implements Cloneable {

    // Initial database keys - static (the weapon_layout3 view ids where such exist)
    public static final String WEAPON_TYPE_CODE = "WN";
    /**
     * Each key is stored after dbItemPrefix; changing a value here leaves data saved under the old
     * key unread.
     */
    public static final String DB_KEY_DESCRIPTION = "weapon_desc";
    public static final String DB_KEY_HIT_AC = "weapon_hitAC";
    public static final String DB_KEY_DAMAGE = "weapon_dmg";
    public static final String DB_KEY_CRIT_HIT_AC = "weapon_crit_hitAC";
    public static final String DB_KEY_CRIT_DAMAGE = "weapon_crit_dmg";
    public static final String DB_KEY_CRIT_AREA_VISIBLE = "weapon_CritArea";
    public static final String DB_KEY_TO_HIT_BONUS = "weapon_tohit_bonus";
    public static final String DB_KEY_TO_DMG_BONUS = "weapon_todmg_bonus";
    public static final String DB_KEY_MAGIC_MOD = "weapon_magic_mod";
    public static final String DB_KEY_DMG_NBR_OF_DICE = "weapon_nbrOfDice";
    public static final String DB_KEY_DMG_DIE_TYPE = "weapon_die_type";
    public static final String DB_KEY_DMG_MISC_MOD = "weapon_dmg_misc_mod";
    public static final String DB_KEY_ADD_MISC_DMG = "weapon_add_misc_dmg_checkbox";
    public static final String DB_KEY_MISC_NBR_OF_DICE = "weapon_misc_nbrOfDice";
    public static final String DB_KEY_MISC_DIE_TYPE = "weapon_misc_die_type";
    public static final String DB_KEY_MISC_DMG_MISC_MOD = "weapon_misc_dmg_misc_mod";
    public static final String DB_KEY_SNEAK_NBR_OF_DICE = "weapon_sneak_nbrOfDice";
    public static final String DB_KEY_SNEAK_DIE_TYPE = "weapon_sneak_die_type";
    public static final String DB_KEY_RANGE = "weapon_range";
    public static final String DB_KEY_AMMO = "weapon_ammo";
    public static final String DB_KEY_CRIT_ON_SPINNER = "weapon_criton_spinner";
    public static final String DB_KEY_CRIT_MULTIPLIER = "weapon_crit_multiplier";
    public static final String DB_KEY_SPECIAL = "weapon_special";
    public static final String DB_KEY_DAMAGE_TYPE = "weapon_dmg_type";
    public static final String DB_KEY_EFFECT1 = "weapon_special_effect1";
    public static final String DB_KEY_ROLL_EFFECT1 = "weapon_apply_effect1";
    public static final String DB_KEY_MASTERWORK = "weapon_masterwork_checkbox";
    public static final String DB_KEY_POINT_BLANK = "weapon_point_blank_checkbox";
    public static final String DB_KEY_POINT_BLANK_VISIBLE = "weapon_point_blank_visible";
    public static final String DB_KEY_TYPE_MELEE = "weapon_type_melee_radioButton";
    public static final String DB_KEY_TYPE_RANGE = "weapon_type_range_radioButton";
    public static final String DB_KEY_THROWN = "weapon_thrown";
    public static final String DB_KEY_ONE_HANDED = "weapon_1hand_radioButton";
    public static final String DB_KEY_TWO_HANDED = "weapon_2hand_radioButton";
    public static final String DB_KEY_IN_OFF_HAND = "weapon_offhand_radioButton";
    public static final String DB_KEY_FOCUS = "weapon_focus_checkbox";
    public static final String DB_KEY_FOCUS_SPINNER = "weapon_focus_spinner";
    public static final String DB_KEY_SPECIALIZATION = "weapon_specialization_checkbox";
    public static final String DB_KEY_SPECIALIZATION_SPINNER = "weapon_specialization_spinner";

    public static final int MAX_NBR_OF_ITEMS = 19;

    // Initial member variables, instance
    private String description;
    /**
     * These initial values match the defaults retrieve() falls back to, so a new weapon and one
     * read from incomplete data agree: one d6 damage die, crit multiplier 2, melee and one-handed.
     */
    private String hitAC = "";
    private String damage = "";
    private String critHitAC = "";
    private String critDamage = "";
    private boolean critAreaVisible;
    private int toHitBonus;
    private int toDmgBonus;
    private int magicMod;
    private int dmgNbrOfDice = 1;
    private int dmgDiceType = 6;
    private int dmgMiscMod;
    private boolean addMiscDmg;
    private int miscDmgNbrOfDice;
    private int miscDmgDiceType = 6;
    private int miscDmgMiscMod;
    private int sneakDmgNbrOfDice;
    private int sneakDmgDiceType = 6;
    private String range = "";
    private String ammo = "";
    private int critOnSpinnerSelection; // 0..5 = crit on 20..15
    private int critMultiplier = 2;
    private String special = "";
    private String damageType = "";
    private String effect1 = "";
    private boolean rollEffect1;
    private boolean weaponMW;
    private boolean pointBlank;
    private boolean pointBlankVisible;
    private boolean weaponTypeMelee = true;
    private boolean weaponTypeRange;
    private boolean weaponThrown;
    private boolean weaponOneHanded = true;
    private boolean weaponTwoHanded;
    private boolean weaponInOffHand;
    private boolean weaponFocus;
    private int weaponFocusSelection;
    private boolean weaponSpecialization;
    private int weaponSpecializationSelection;

    /**
     * Sets sequence number 0 and leaves the description null; retrieve() fills the fields from the
     * store.
     */
    public Weapon(int argCharacterNbr, int argItemNbr) {
        super(argCharacterNbr, argItemNbr, 0, WEAPON_TYPE_CODE);
    }

    public Weapon(int argCharacterNbr, int argItemNbr, int argSequenceNbr, String argDescription) {
        super(argCharacterNbr, argItemNbr, argSequenceNbr, WEAPON_TYPE_CODE);
        description = argDescription;
        // The sort field starts out equal to the description.
        sortField = argDescription;
    }

    // ================================================================================================================
    // STORE HELPERS - values are written through to the store immediately
    // ================================================================================================================

    private void putStr(String key, String value) {
        // Numbers and booleans also pass through here as text, so every value except the three
        // spinner selections is stored as a string.
        MainActivity.tinyWrapper.putString(dbItemPrefix + key, value);
    }

    private void putNbr(String key, int value) {
        putStr(key, Integer.toString(value));
    }

    private void putBool(String key, boolean value) {
        putStr(key, Boolean.toString(value));
    }

    private String getStr(String key) {
        return MainActivity.tinyWrapper.getString(dbItemPrefix + key);
    }

    private int getNbr(String key, int defaultValue) {
        // defaultValue is passed along with the stored text to CharacterSheetActivity.myParseInt.
        return CharacterSheetActivity.myParseInt(getStr(key), defaultValue);
    }

    private boolean getBool(String key, boolean defaultValue) {
        String value = getStr(key);
        // Null or empty text gives the default; otherwise Boolean.parseBoolean counts only "true",
        // in any letter case, as true, so "yes" reads as false.
        return (value == null || value.isEmpty()) ? defaultValue : Boolean.parseBoolean(value);
    }

    // ================================================================================================================
    // GETTERS AND SETTERS
    // ================================================================================================================

    public String getDescription() { return description; }
    /**
     * Writing the description does not touch sortField; only the constructor, copy() and
     * retrieve() set it.
     */
    public void setDescription(String description) { this.description = description; putStr(DB_KEY_DESCRIPTION, description); }

    public String getHitAC() { return hitAC; }
    public void setHitAC(String hitAC) { this.hitAC = hitAC; putStr(DB_KEY_HIT_AC, hitAC); }

    public String getDamage() { return damage; }
    public void setDamage(String damage) { this.damage = damage; putStr(DB_KEY_DAMAGE, damage); }

    public String getCritHitAC() { return critHitAC; }
    public void setCritHitAC(String critHitAC) { this.critHitAC = critHitAC; putStr(DB_KEY_CRIT_HIT_AC, critHitAC); }

    public String getCritDamage() { return critDamage; }
    public void setCritDamage(String critDamage) { this.critDamage = critDamage; putStr(DB_KEY_CRIT_DAMAGE, critDamage); }

    public boolean isCritAreaVisible() { return critAreaVisible; }
    public void setCritAreaVisible(boolean visible) { critAreaVisible = visible; putBool(DB_KEY_CRIT_AREA_VISIBLE, visible); }

    // Bonuses shown as "+5/+3" next to the weapon name
    public String getToHitBonus() { return (toHitBonus >= 0 ? "+" : "") + toHitBonus; }
    /**
     * Values of zero or more get a '+': 0 gives "+0" and -2 gives "-2".
     */
    public String getToDmgBonus() { return (toDmgBonus >= 0 ? "+" : "") + toDmgBonus; }

    public int getMagicMod() { return magicMod; }
    public void setMagicMod(int magicMod) { this.magicMod = magicMod; putNbr(DB_KEY_MAGIC_MOD, magicMod); }

    public int getDmgNbrOfDice() { return dmgNbrOfDice; }
    public void setDmgNbrOfDice(int nbr) { dmgNbrOfDice = nbr; putNbr(DB_KEY_DMG_NBR_OF_DICE, nbr); }

    public int getDmgDiceType() { return dmgDiceType; }
    public void setDmgDiceType(int type) { dmgDiceType = type; putNbr(DB_KEY_DMG_DIE_TYPE, type); }

    public int getDmgMiscMod() { return dmgMiscMod; }
    public void setDmgMiscMod(int mod) { dmgMiscMod = mod; putNbr(DB_KEY_DMG_MISC_MOD, mod); }

    public boolean isAddMiscDmg() { return addMiscDmg; }
    public void setAddMiscDmg(boolean add) { addMiscDmg = add; putBool(DB_KEY_ADD_MISC_DMG, add); }

    public int getMiscDmgNbrOfDice() { return miscDmgNbrOfDice; }
    public void setMiscDmgNbrOfDice(int nbr) { miscDmgNbrOfDice = nbr; putNbr(DB_KEY_MISC_NBR_OF_DICE, nbr); }

    public int getMiscDmgDiceType() { return miscDmgDiceType; }
    public void setMiscDmgDiceType(int type) { miscDmgDiceType = type; putNbr(DB_KEY_MISC_DIE_TYPE, type); }

    public int getMiscDmgMiscMod() { return miscDmgMiscMod; }
    public void setMiscDmgMiscMod(int mod) { miscDmgMiscMod = mod; putNbr(DB_KEY_MISC_DMG_MISC_MOD, mod); }

    public int getSneakDmgNbrOfDice() { return sneakDmgNbrOfDice; }
    public void setSneakDmgNbrOfDice(int nbr) { sneakDmgNbrOfDice = nbr; putNbr(DB_KEY_SNEAK_NBR_OF_DICE, nbr); }

    public int getSneakDmgDiceType() { return sneakDmgDiceType; }
    public void setSneakDmgDiceType(int type) { sneakDmgDiceType = type; putNbr(DB_KEY_SNEAK_DIE_TYPE, type); }

    public String getRange() { return range; }
    public void setRange(String range) { this.range = range; putStr(DB_KEY_RANGE, range); }

    public String getAmmo() { return ammo; }
    public void setAmmo(String ammo) { this.ammo = ammo; putStr(DB_KEY_AMMO, ammo); }

    // Crit threat range: spinner position 0..5 = {20, 19, 18, 17, 16, 15}
    public int getCritOn() { return 20 - critOnSpinnerSelection; }
    /**
     * Converts a threat value to its spinner position, so 19 gives position 1; the setter below
     * clamps the result, so 10 becomes position 5 and reads back as 15.
     */
    public void setCritOn(int critOn) { setCritOnSpinnerSelection(20 - critOn); }

    public int getCritOnSpinnerSelection() { return critOnSpinnerSelection; }
    /**
     * The selection is clamped to 0..5 before it is kept and stored, so the field and the store
     * hold the same value.
     */
    public void setCritOnSpinnerSelection(int selection) {
        critOnSpinnerSelection = Math.max(0, Math.min(5, selection));
        // Stored as an int rather than a string, to match the getInt read in retrieve().
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_CRIT_ON_SPINNER, critOnSpinnerSelection);
    }

    public int getCritMultiplier() { return critMultiplier; }
    public void setCritMultiplier(int multiplier) { critMultiplier = multiplier; putNbr(DB_KEY_CRIT_MULTIPLIER, multiplier); }

    public String getSpecial() { return special; }
    public void setSpecial(String special) { this.special = special; putStr(DB_KEY_SPECIAL, special); }

    public String getDamageType() { return damageType; }
    public void setDamageType(String damageType) { this.damageType = damageType; putStr(DB_KEY_DAMAGE_TYPE, damageType); }

    public String getEffect1() { return effect1; }
    public void setEffect1(String effect1) { this.effect1 = effect1; putStr(DB_KEY_EFFECT1, effect1); }

    public boolean isRollEffect1() { return rollEffect1; }
    public void setRollEffect1(boolean roll) { rollEffect1 = roll; putBool(DB_KEY_ROLL_EFFECT1, roll); }

    public boolean isWeaponMW() { return weaponMW; }
    public void setWeaponMW(boolean mw) { weaponMW = mw; putBool(DB_KEY_MASTERWORK, mw); }

    public boolean isPointBlank() { return pointBlank; }
    public void setPointBlank(boolean pb) { pointBlank = pb; putBool(DB_KEY_POINT_BLANK, pb); }

    public boolean isPointBlankVisible() { return pointBlankVisible; }
    public void setPointBlankVisible(boolean visible) { pointBlankVisible = visible; putBool(DB_KEY_POINT_BLANK_VISIBLE, visible); }

    public boolean isWeaponTypeMelee() { return weaponTypeMelee; }
    public void setWeaponTypeMelee(boolean melee) { weaponTypeMelee = melee; putBool(DB_KEY_TYPE_MELEE, melee); }

    public boolean isWeaponTypeRange() { return weaponTypeRange; }
    public void setWeaponTypeRange(boolean ranged) { weaponTypeRange = ranged; putBool(DB_KEY_TYPE_RANGE, ranged); }

    public boolean isWeaponThrown() { return weaponThrown; }
    public void setWeaponThrown(boolean thrown) { weaponThrown = thrown; putBool(DB_KEY_THROWN, thrown); }

    // The handedness check boxes behave like radio buttons: one-handed and two-handed exclude each other,
    // and a two-handed weapon cannot be wielded in the off hand.
    public boolean isWeaponOneHanded() { return weaponOneHanded; }
    public void setWeaponOneHanded(boolean oneHanded) {
        weaponOneHanded = oneHanded;
        putBool(DB_KEY_ONE_HANDED, oneHanded);
        // Turning one-handed on clears two-handed through its setter, so that flag is stored too.
        // Turning it off changes nothing else, which can leave neither flag set.
        // setWeaponTwoHanded(false) does not call back here, so the calls cannot loop.
        if (oneHanded && weaponTwoHanded) {
            setWeaponTwoHanded(false);
        }
    }

    public boolean isWeaponTwoHanded() { return weaponTwoHanded; }
    public void setWeaponTwoHanded(boolean twoHanded) {
        weaponTwoHanded = twoHanded;
        putBool(DB_KEY_TWO_HANDED, twoHanded);
        // Two-handed clears both one-handed and off-hand. The guards skip writes for flags that
        // are already off, and setWeaponOneHanded(false) does not call back.
        if (twoHanded) {
            if (weaponOneHanded) setWeaponOneHanded(false);
            if (weaponInOffHand) setWeaponInOffHand(false);
        }
    }

    public boolean isWeaponInOffHand() { return weaponInOffHand; }
    public void setWeaponInOffHand(boolean inOffHand) { weaponInOffHand = inOffHand; putBool(DB_KEY_IN_OFF_HAND, inOffHand); }
    /**
     * The off-hand check box can be used only while the weapon is not two-handed.
     */
    public boolean isWeaponInOffHandClickable() { return !weaponTwoHanded; }

    public boolean isWeaponFocus() { return weaponFocus; }
    public void setWeaponFocus(boolean focus) { weaponFocus = focus; putBool(DB_KEY_FOCUS, focus); }

    public int getWeaponFocusSelection() { return weaponFocusSelection; }
    public void setWeaponFocusSelection(int selection) {
        weaponFocusSelection = selection;
        // Stored as an int like the crit spinner, to match the getInt read in retrieve().
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_FOCUS_SPINNER, selection);
    }

    public boolean isWeaponSpecialization() { return weaponSpecialization; }
    public void setWeaponSpecialization(boolean spec) { weaponSpecialization = spec; putBool(DB_KEY_SPECIALIZATION, spec); }

    public int getWeaponSpecializationSelection() { return weaponSpecializationSelection; }
    public void setWeaponSpecializationSelection(int selection) {
        weaponSpecializationSelection = selection;
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_SPECIALIZATION_SPINNER, selection);
    }

    // ================================================================================================================
    // CALCULATED BONUSES - the fixed part of MyWeaponListAdapter.rollAttack (first attack) and rollDamage (no crit);
    // dice and the weapon's own misc damage modifiers are shown separately.
    // ================================================================================================================

    public void updateToHitBonus(MyCharacterData cd) {
        // Starts from the first base attack bonus. A melee weapon adds Dex with weapon finesse or
        // Str without it, a ranged weapon adds Dex, and a weapon of neither type adds no ability
        // modifier. Example: BAB 6, Str mod 3, melee, masterwork with magicMod 0, focus position
        // 0, charging, power attacking with multiplier 2, nothing else on and no temporary
        // adjustment gives 6 + 3 + 1 + 1 + 2 - 2 = 11.
        int bonus = cd.getFirstBABInt();
        if (weaponTypeMelee) {
            bonus += cd.getHasWeaponFinesseValue() ? cd.getAttrModDexValue() : cd.getAttrModStrValue();
        } else if (weaponTypeRange) {
            bonus += cd.getAttrModDexValue();
        }
        // The masterwork +1 is used only while magicMod is 0 or less, and it then replaces
        // magicMod: a masterwork weapon with magicMod -1 counts +1, and magicMod 2 counts 2 with
        // or without masterwork.
        bonus += (magicMod <= 0 && weaponMW) ? 1 : magicMod;
        // Focus spinner position 0 gives +1 and position 1 gives +2.
        bonus += weaponFocus ? weaponFocusSelection + 1 : 0;
        bonus -= cd.getIsFightingDefensivelyValue() ? 4 : 0;
        // Combat expertise costs BAB / 4 + 1 with integer division, so BAB 6 costs 2 and BAB 3
        // costs 1.
        bonus -= cd.getIsCombatExpertiseOnValue() ? cd.getFirstBABInt() / 4 + 1 : 0;
        // Heroism's +2 takes precedence, and bless adds 1 only when heroism is off.
        bonus += cd.getIsHeroismedValue() ? 2 : (cd.getIsBlessedValue() ? 1 : 0);
        bonus += cd.getIsHastedValue() ? 1 : 0;
        // Each active condition subtracts its own penalty, and all of them stack.
        bonus -= (cd.getIsFrightenedValue() ? 2 : 0) + (cd.getIsGrappledValue() ? 2 : 0)
                + (cd.getIsShakenValue() ? 2 : 0) + (cd.getIsSickenedValue() ? 2 : 0)
                + (cd.getIsEnlargePersonedValue() ? 1 : 0);
        if (weaponTypeMelee) {
            bonus += cd.getIsChargingValue() ? 2 : 0;
            // The power attack penalty needs both the feat and the toggle, is skipped with furious
            // focus, and applies to melee only.
            if (cd.getHasPowerAttackValue() && cd.getIsPowerAttackingValue() && !cd.getHasFuriousFocusValue()) {
                bonus -= cd.getPowerAttkMultiplier();
            }
            bonus += cd.getIsFlankingValue() ? 2 : 0;
        }
        // The ranged point blank +1 needs both this weapon's flag and the character's feat.
        if (weaponTypeRange && pointBlank && cd.getHasPointBlankValue()) {
            bonus += 1;
        }
        // Custom buffs are numbered 1 to 6, and each one that is switched on adds its to-hit
        // modifier.
        for (int i = 1; i <= 6; i++) {
            if (cd.isCustomBuffOn(i)) {
                bonus += cd.getCustomBuff(i).getCustomBuffToHitModInt();
            }
        }
        // The temporary adjustment is added last and the total is stored, so getToHitBonus shows
        // it until the next update.
        toHitBonus = bonus + cd.getTempHitAdj();
        putNbr(DB_KEY_TO_HIT_BONUS, toHitBonus);
    }

    public void updateToDmgBonus(MyCharacterData cd) {
        // Damage starts from magicMod alone; masterwork adds nothing here.
        int bonus = magicMod;
        int strMod = cd.getAttrModStrValue();
        if (weaponTypeMelee) {
            // Only a positive Str mod is scaled, and the cast truncates: Str 3 gives 4 two-handed
            // and 1 in the off hand. A negative Str mod counts in full.
            if (weaponTwoHanded && strMod > 0) {
                strMod = (int) (strMod * 1.5);
            } else if (weaponInOffHand && strMod > 0) {
                strMod = (int) (strMod * 0.5);
            }
            // Melee adds the possibly scaled Str; a ranged weapon adds Str only when thrown, and
            // then unscaled.
            bonus += strMod;
        } else if (weaponTypeRange && weaponThrown) {
            bonus += strMod;
        }
        // Specialization adds 2 at spinner position 0 and 4 at position 1.
        bonus += weaponSpecialization ? (weaponSpecializationSelection + 1) * 2 : 0;
        if (weaponTypeMelee && cd.getHasPowerAttackValue() && cd.getIsPowerAttackingValue()) {
            // Power attack damage is twice the multiplier and is scaled like Str: multiplier 2
            // gives 4, or 6 two-handed, or 2 in the off hand; furious focus does not enter here.
            int dmg = cd.getPowerAttkMultiplier() * 2;
            bonus += weaponTwoHanded ? (int) (dmg * 1.5) : (weaponInOffHand ? (int) (dmg * 0.5) : dmg);
        }
        bonus -= cd.getIsSickenedValue() ? 2 : 0;
        // Here the point blank +1 checks only the ranged type and this weapon's flag.
        bonus += (weaponTypeRange && pointBlank) ? 1 : 0;
        for (int i = 1; i <= 6; i++) {
            if (cd.isCustomBuffOn(i)) {
                bonus += cd.getCustomBuff(i).getCustomBuffDmgModInt();
            }
        }
        // The temporary damage adjustment is added last and the result is stored.
        toDmgBonus = bonus + cd.getTempDmgAdj();
        putNbr(DB_KEY_TO_DMG_BONUS, toDmgBonus);
    }

    // ================================================================================================================
    // SAVE, COPY, RETRIEVE
    // ================================================================================================================

    @Override
    public void save() {
        // The sort field key is written from description, not from sortField.
        MainActivity.tinyWrapper.putString(dbItemPrefix + ListDataItem.DB_KEY_SORTFIELD, description);
        // The position key holds sequenceNbr.
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_POSITION, sequenceNbr);
        putStr(DB_KEY_DESCRIPTION, description);
        putStr(DB_KEY_HIT_AC, hitAC);
        putStr(DB_KEY_DAMAGE, damage);
        putStr(DB_KEY_CRIT_HIT_AC, critHitAC);
        putStr(DB_KEY_CRIT_DAMAGE, critDamage);
        putBool(DB_KEY_CRIT_AREA_VISIBLE, critAreaVisible);
        putNbr(DB_KEY_TO_HIT_BONUS, toHitBonus);
        putNbr(DB_KEY_TO_DMG_BONUS, toDmgBonus);
        putNbr(DB_KEY_MAGIC_MOD, magicMod);
        putNbr(DB_KEY_DMG_NBR_OF_DICE, dmgNbrOfDice);
        putNbr(DB_KEY_DMG_DIE_TYPE, dmgDiceType);
        putNbr(DB_KEY_DMG_MISC_MOD, dmgMiscMod);
        putBool(DB_KEY_ADD_MISC_DMG, addMiscDmg);
        putNbr(DB_KEY_MISC_NBR_OF_DICE, miscDmgNbrOfDice);
        putNbr(DB_KEY_MISC_DIE_TYPE, miscDmgDiceType);
        putNbr(DB_KEY_MISC_DMG_MISC_MOD, miscDmgMiscMod);
        putNbr(DB_KEY_SNEAK_NBR_OF_DICE, sneakDmgNbrOfDice);
        putNbr(DB_KEY_SNEAK_DIE_TYPE, sneakDmgDiceType);
        putStr(DB_KEY_RANGE, range);
        putStr(DB_KEY_AMMO, ammo);
        // The three spinner selections are written with putInt and everything else as text, to
        // match how retrieve() reads each key; super.save() runs last.
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_CRIT_ON_SPINNER, critOnSpinnerSelection);
        putNbr(DB_KEY_CRIT_MULTIPLIER, critMultiplier);
        putStr(DB_KEY_SPECIAL, special);
        putStr(DB_KEY_DAMAGE_TYPE, damageType);
        putStr(DB_KEY_EFFECT1, effect1);
        putBool(DB_KEY_ROLL_EFFECT1, rollEffect1);
        putBool(DB_KEY_MASTERWORK, weaponMW);
        putBool(DB_KEY_POINT_BLANK, pointBlank);
        putBool(DB_KEY_POINT_BLANK_VISIBLE, pointBlankVisible);
        putBool(DB_KEY_TYPE_MELEE, weaponTypeMelee);
        putBool(DB_KEY_TYPE_RANGE, weaponTypeRange);
        putBool(DB_KEY_THROWN, weaponThrown);
        putBool(DB_KEY_ONE_HANDED, weaponOneHanded);
        putBool(DB_KEY_TWO_HANDED, weaponTwoHanded);
        putBool(DB_KEY_IN_OFF_HAND, weaponInOffHand);
        putBool(DB_KEY_FOCUS, weaponFocus);
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_FOCUS_SPINNER, weaponFocusSelection);
        putBool(DB_KEY_SPECIALIZATION, weaponSpecialization);
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_SPECIALIZATION_SPINNER, weaponSpecializationSelection);
        super.save();
    } // end save method

    @Override
    public Weapon copy(int argSequenceNbr, int argItemNbr) {
        Weapon newWeapon;
        try {
            // All fields are primitives or Strings, so a shallow clone is a full copy
            newWeapon = (Weapon) super.clone();
        } catch (CloneNotSupportedException e) {
            // Wrapped as an unchecked exception so callers need no catch; Weapon implements
            // Cloneable.
            throw new IllegalStateException(e);
        }
        // The clone carries the original's numbers and prefix. The prefix is recomputed only after
        // both numbers are replaced; a copy that kept the original prefix would write to the
        // original's keys.
        newWeapon.itemNbr = argItemNbr;
        newWeapon.sequenceNbr = argSequenceNbr;
        newWeapon.dbItemPrefix = newWeapon.calculateDbItemPrefix();
        // "Longsword" becomes "Longsword-Copy", and the sort field follows it.
        newWeapon.description = description + "-Copy";
        newWeapon.sortField = newWeapon.description;
        // Save so that the new item can be retrieved next.
        newWeapon.save();

        return newWeapon;
    }

    @Override
    public void retrieve() {
        super.retrieve();
        description = getStr(DB_KEY_DESCRIPTION);
        // A null or empty description marks the item as absent: itemInDatabase becomes false, and
        // every other field keeps its current value.
        if (description != null && !description.equals("")) {
            hitAC = getStr(DB_KEY_HIT_AC);
            damage = getStr(DB_KEY_DAMAGE);
            critHitAC = getStr(DB_KEY_CRIT_HIT_AC);
            critDamage = getStr(DB_KEY_CRIT_DAMAGE);
            critAreaVisible = getBool(DB_KEY_CRIT_AREA_VISIBLE, false);
            toHitBonus = getNbr(DB_KEY_TO_HIT_BONUS, 0);
            toDmgBonus = getNbr(DB_KEY_TO_DMG_BONUS, 0);
            magicMod = getNbr(DB_KEY_MAGIC_MOD, 0);
            // Each default here equals the field's initial value.
            dmgNbrOfDice = getNbr(DB_KEY_DMG_NBR_OF_DICE, 1);
            dmgDiceType = getNbr(DB_KEY_DMG_DIE_TYPE, 6);
            dmgMiscMod = getNbr(DB_KEY_DMG_MISC_MOD, 0);
            addMiscDmg = getBool(DB_KEY_ADD_MISC_DMG, false);
            miscDmgNbrOfDice = getNbr(DB_KEY_MISC_NBR_OF_DICE, 0);
            miscDmgDiceType = getNbr(DB_KEY_MISC_DIE_TYPE, 6);
            miscDmgMiscMod = getNbr(DB_KEY_MISC_DMG_MISC_MOD, 0);
            sneakDmgNbrOfDice = getNbr(DB_KEY_SNEAK_NBR_OF_DICE, 0);
            sneakDmgDiceType = getNbr(DB_KEY_SNEAK_DIE_TYPE, 6);
            range = getStr(DB_KEY_RANGE);
            ammo = getStr(DB_KEY_AMMO);
            // Clamped to 0..5 so that getCritOn stays within 15..20 even when the stored value is
            // out of range.
            critOnSpinnerSelection = Math.max(0, Math.min(5,
                    MainActivity.tinyWrapper.getInt(dbItemPrefix + DB_KEY_CRIT_ON_SPINNER)));
            critMultiplier = getNbr(DB_KEY_CRIT_MULTIPLIER, 2);
            special = getStr(DB_KEY_SPECIAL);
            damageType = getStr(DB_KEY_DAMAGE_TYPE);
            effect1 = getStr(DB_KEY_EFFECT1);
            rollEffect1 = getBool(DB_KEY_ROLL_EFFECT1, false);
            weaponMW = getBool(DB_KEY_MASTERWORK, false);
            pointBlank = getBool(DB_KEY_POINT_BLANK, false);
            pointBlankVisible = getBool(DB_KEY_POINT_BLANK_VISIBLE, false);
            // Melee and one-handed default to true, so a weapon without those keys reads back as a
            // one-handed melee weapon.
            weaponTypeMelee = getBool(DB_KEY_TYPE_MELEE, true);
            weaponTypeRange = getBool(DB_KEY_TYPE_RANGE, false);
            weaponThrown = getBool(DB_KEY_THROWN, false);
            weaponOneHanded = getBool(DB_KEY_ONE_HANDED, true);
            weaponTwoHanded = getBool(DB_KEY_TWO_HANDED, false);
            weaponInOffHand = getBool(DB_KEY_IN_OFF_HAND, false);
            weaponFocus = getBool(DB_KEY_FOCUS, false);
            // The focus and specialization selections are read with getInt and no default
            // argument, unlike the numbers read through getNbr.
            weaponFocusSelection = MainActivity.tinyWrapper.getInt(dbItemPrefix + DB_KEY_FOCUS_SPINNER);
            weaponSpecialization = getBool(DB_KEY_SPECIALIZATION, false);
            weaponSpecializationSelection = MainActivity.tinyWrapper.getInt(dbItemPrefix + DB_KEY_SPECIALIZATION_SPINNER);

            // If sort field not set, use description
            if (sortField == null || sortField.isEmpty()) {
                setSortField(description);
            }

            // Update has been retrieved from database
            itemInDatabase = true;

        } else {
            itemInDatabase = false;
        }
    } // end retrieve method

} // end Weapon Class
