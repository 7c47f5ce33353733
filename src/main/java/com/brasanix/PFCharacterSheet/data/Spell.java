/*
 * Models one spell entry on a character sheet and keeps it in step with a key-value store reached
 * through MainActivity.tinyWrapper. Each field has its own key, built from the item prefix that
 * ListDataItem provides plus a DB_KEY_ constant. Every instance setter except setDc writes its
 * value to the store at once, and save() writes all of them together. retrieve() reads them back,
 * and falls back to the spells table in the SQLite database when no school is stored. The DC is
 * never stored; updateSpellDC rebuilds it from character-wide keys each time the level changes or
 * the spell is built or reloaded.
 */
package com.brasanix.PFCharacterSheet.data;

import android.database.Cursor;

import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

//CHECKSTYLE DISABLE HiddenFiedlCheck for 10 lines
public class Spell extends ListDataItem {
    /**
     * Persisted as the text "true" or "false" rather than as a boolean, under
     * DB_KEY_SPELL_MEMORIZED.
     */
    private boolean memorized;
    /**
     * Persisted with putFloat under DB_KEY_SPELL_COUNT, whose key name points to a rating bar.
     */
    private float memorizedCount; //TODO: maybe remove this.
    /**
     * Persisted as a decimal string, so retrieve() has to parse it back and falls back to 0 when
     * the text is not numeric.
     */
    private int level; //TODO: create separate copies base level and heightened level.
    private String name;
    /**
     * Derived value that save() does not write; updateSpellDC sets it to the casting modifier + 10
     * + the misc modifier + level.
     */
    private int dc; //TODO: this should be re-calculated every time spell level is heightened... in fact maybe it can be just
        // a regular function....
    private String school;
    private String subschool;
    private String notes;
    private String effect; //Maybe good idea to have a collapsing notes area for description, or a separate expanded screen?
        //Collapsed view could just be the description column in text view..
    private String duration; //Maybe dropdown and allow for p, nd-acting, day, week, month, year
    private String savingThrow; //Maybe dropdown
    private String range; //Maybe dropdown Personal,touch,short, medium, long, - OR -
        // add a text field next to dropdown that only appears when one of these options is selected.
    private String area; //?? 3d6 rounds?
    /**
     * Free-text attack roll stored under DB_KEY_SPELL_ATTACK_ROLL, kept apart from the attackRoll
     * selection index.
     */
    private String attackRollString;
    /**
     * Index into SPELL_ATTACK_ARRAY, where 0 is "N/A", 1 is "Touch" and 2 is "Ranged Touch".
     */
    private int attackRoll;
    /**
     * Index into CRIT_ON_ARRAY and CRIT_ON_ARRAY_VALUE, valid from 0 to 5, rather than the threat
     * number itself.
     */
    private int critOn;
    private String sr;
    private String castingTime;
    /**
     * Static, so a single value is shared by every Spell instance; nothing in this class persists
     * it.
     */
    private static int heightenSpellLevel;
    /**
     * Character-wide key prefix, for example "CN3_" for character 3, used for the keys that every
     * spell of that character shares.
     */
    private String dbCharacterPrefix;  //TODO: maybe this could eventually be a table with a foreign key

    //TODO: figure out if duration/etc can be a radio button/dropdown combo
    //TODO: make font smaller?
    //TODO: add heightened column
    public static final String DB_KEY_SPELL_NAME = "spell_name";
    public static final String DB_KEY_SPELL_SCHOOL = "spell_school";
    public static final String DB_KEY_SPELL_SUBSCHOOL = "spell_subschool";
    public static final String DB_KEY_POSITION = "position";
    public static final String DB_KEY_SPELL_NOTES = "spell_notes";
    public static final String DB_KEY_SPELL_COUNT = "spell_memorized_rating_bar";
    public static final String DB_KEY_SPELL_EFFECT = "spell_effect";
    public static final String DB_KEY_SPELL_DURATION = "spell_duration";
    public static final String DB_KEY_SPELL_SAVE = "spell_save";
    public static final String DB_KEY_SPELL_RANGE = "spell_range";
    public static final String DB_KEY_SPELL_AREA = "spell_area";
    public static final String DB_KEY_SPELL_ATTACK_ROLL = "spell_attackRollString";
    public static final String DB_KEY_SPELL_ATTACK = "spellattack_spinner";
    public static final String DB_KEY_SPELL_CRIT_ON = "spell_criton_spinner";
    public static final String DB_KEY_SPELL_LEVEL = "spell_level";
    public static final String DB_KEY_SPELL_MEMORIZED = "spell_memorized_checkbox";
    public static final String DB_KEY_SPELL_CASTING_TIME = "spell_casting_time";
    public static final String DB_KEY_SPELL_SR = "spell_sr";
    /**
     * Read as a string and parsed with myParseInt, so the stored misc modifier is text rather than
     * an int.
     */
    public static final String DB_KEY_SPELL_DC_MISC_MOD = "spells_dc_misc_mod";
    public static final String DB_KEY_SPELL_BOUNS_ATTR_STRING = "spellbonusattr_spinner_string";
    /**
     * Passed to ListDataItem as the item type code for spells.
     */
    public static final String SPELL_TYPE_CODE = "SN";
    public static final int MAX_NBR_OF_ITEMS = 250;

    /**
     * Display labels whose positions match the stored attackRoll index.
     */
    public final static String[] SPELL_ATTACK_ARRAY = { "N/A", "Touch", "Ranged Touch", }; //TODO: could get this
    // from resources
    public final static String[] CRIT_ON_ARRAY = { "20", "19", "18", "17", "16", "15" }; //TODO: could get this from resources
    /**
     * Kept in the same order as CRIT_ON_ARRAY, so one index gives both the label and the number;
     * for example, index 1 gives "19" and 19.
     */
    public final static int[] CRIT_ON_ARRAY_VALUE = { 20, 19, 18, 17, 16, 15 }; //TODO: could get this from resources

    /**
     * Passes table number 0 to the parent and leaves every spell field at its Java default until
     * it is set or retrieved.
     */
    public Spell(int characterNbr, int sequenceNbr) {
        super(characterNbr, sequenceNbr, 0, SPELL_TYPE_CODE);
        dbCharacterPrefix = "CN" + characterNbr + "_";
    }

    /**
     * Builds a fully populated spell without writing anything to the store; copy() calls save()
     * itself afterwards.
     */
    public Spell(int characterNbr, int sequenceNbr, int dbTableNumber, boolean memorized, float memorizedCount, int level,
                 String name, String notes, String effect, String duration, String savingThrow, String range,
                 String area, String attackRollString, int attackRoll, int critOn, String sr,
                 String school, String subschool, String castingTime) {
        super(characterNbr, sequenceNbr, dbTableNumber, SPELL_TYPE_CODE);
        dbCharacterPrefix = "CN" + characterNbr + "_";
        this.memorized = memorized;
        this.memorizedCount = memorizedCount;
        this.level = level;
        this.name = name;
        this.school = school;
        this.subschool = subschool;
        // Must come after level and name are assigned, because getSortString reads both; for
        // example, level 2 and name "Fireball" give "2-Fireball".
        sortField = getSortString();
        this.notes = notes;
        this.effect = effect;
        this.duration = duration;
        this.savingThrow = savingThrow;
        this.range = range;
        this.area = area;
        this.attackRollString = attackRollString;
        this.attackRoll = attackRoll;
        this.critOn = critOn;
        this.sr = sr;
        this.castingTime = castingTime;
        // Placed last so the DC uses the level assigned above; it also reads the character's
        // current modifiers from the store.
        updateSpellDC();
    }

    public static int getHeightenSpellLevel() {
        return heightenSpellLevel;
    }

    /**
     * Changes the shared static value for every spell at once.
     */
    public static void setHeightenSpellLevel(final int heightenSpellLevel) {
        Spell.heightenSpellLevel = heightenSpellLevel;
    }

    public boolean isMemorized() {
        return memorized;
    }

    /**
     * Writes through right away, so no separate save() is needed after toggling.
     */
    public void setMemorized(final boolean memorized) {
        this.memorized = memorized;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_MEMORIZED, Boolean.toString(memorized));
    }

    public float getMemorizedCount() {
        return memorizedCount;
    }

    /**
     * Uses putFloat, which matches the getFloat call in retrieve().
     */
    public void setMemorizedCount(final float memorizedCount) {
        this.memorizedCount = memorizedCount;
        MainActivity.tinyWrapper.putFloat(dbItemPrefix + DB_KEY_SPELL_COUNT, memorizedCount);
    }

    public int getLevel() {
        return level;
    }

    /**
     * Recomputes the DC after storing the new level, because the DC adds the level directly;
     * moving from level 1 to 3 raises dc by 2.
     */
    public void setLevel(int level) {
        this.level = level;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_LEVEL, Integer.toString(level));
        updateSpellDC();
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_NAME, this.name);
    }

    public int getDc() {
        return dc;
    }

    /**
     * Only updates the in-memory value; a later updateSpellDC call overwrites it.
     */
    public void setDc(final int dc) {
        this.dc = dc;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_SCHOOL, school);
    }

    /**
     * Updates School and Subschool from the spells table, looked up by spell name.
     */
    public void updateSchoolFromDB() {
        // Queries spellsTable for the row whose Name matches this spell's current name, so name
        // must be set before this is called.
        String[] projection = { "School", "Subschool", };
        String selection = "Name=?";
        String[] selectionArgs = { name };
        // The cursor is closed automatically when the try block ends.
        try (
                Cursor cursor = CharacterSheetActivity.getSQLiteDatabase().query("spellsTable", projection, selection,
                        selectionArgs, null, null, null);
        ) {

            // When there is no matching row, the cursor is already after the last row, so school
            // and subschool keep their current values.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                int indexSchool = cursor.getColumnIndex("School");
                int indexSubschool = cursor.getColumnIndex("Subschool");
                // Both values go through the setters, so they are capitalized word by word and
                // also written to the store.
                setSchool(MainActivity.capitalizeEachWordInString(cursor.getString(indexSchool)));
                setSubSchool(MainActivity.capitalizeEachWordInString(cursor.getString(indexSubschool)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSubSchool() {
        return subschool;
    }

    public void setSubSchool(String subschool) {
        this.subschool = subschool;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_SUBSCHOOL, subschool);
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_NOTES, notes);
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_EFFECT, effect);
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_DURATION, duration);
    }

    public String getSavingThrow() {
        return savingThrow;
    }

    public void setSavingThrow(String savingThrow) {
        this.savingThrow = savingThrow;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_SAVE, savingThrow);
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_RANGE, range);
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_AREA, area);
    }

    public String getAttackRollString() {
        return attackRollString;
    }

    public void setAttackRollString(String attackRollString) {
        this.attackRollString = attackRollString;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_ATTACK_ROLL, attackRollString);
    }

    public int getAttackRoll() {
        return attackRoll;
    }

    public void setAttackRoll(int attackRoll) {
        this.attackRoll = attackRoll;
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_SPELL_ATTACK, attackRoll);
    }

    public int getCritOn() {
        return critOn;
    }

    public void setCritOn(int critOn) {
        this.critOn = critOn;
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_SPELL_CRIT_ON, critOn);
    }

    /**
     * Converts the stored index to the actual threat number; for example, critOn 3 returns 17.
     */
    public int getCritOnValue() {
        return CRIT_ON_ARRAY_VALUE[critOn];
    }

    public String getSR() {
        return sr;
    }

    public void setSR(String sr) {
        this.sr = sr;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_SR, sr);
    }

    public String getCastingTime() {
        return castingTime;
    }

    public void setCastingTime(String castingTime) {
        this.castingTime = castingTime;
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_CASTING_TIME, castingTime);
    }

    /**
     * Delegates to CharacterSheetActivity.calculateEquationField and passes "Spell" as the context
     * label.
     */
    public String calculateSpellEquationField(final String equationString, final MyCharacterData myCharacterData,
                                              final String abilityItemPrefix,
                                              final boolean rollDice) {
        return CharacterSheetActivity.calculateEquationField(equationString, myCharacterData, abilityItemPrefix,
                rollDice, "Spell");
    }

    /**
     * Writes every persisted field, plus the sort string and the list position, before the parent
     * saves its own state; dc is deliberately absent.
     */
    @Override
    public void save() {
        // Stored under the literal key "sortfield", which is not one of the DB_KEY_ constants.
        MainActivity.tinyWrapper.putString(dbItemPrefix + "sortfield", getSortString());
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_NAME, name);
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_POSITION, sequenceNbr);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_SCHOOL, school);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_SUBSCHOOL, subschool);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_NOTES, notes);
        MainActivity.tinyWrapper.putFloat(dbItemPrefix + DB_KEY_SPELL_COUNT, memorizedCount);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_EFFECT, effect);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_DURATION, duration);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_SAVE, savingThrow);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_RANGE, range);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_AREA, area);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_ATTACK_ROLL, attackRollString);
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_SPELL_ATTACK, attackRoll);
        MainActivity.tinyWrapper.putInt(dbItemPrefix + DB_KEY_SPELL_CRIT_ON, critOn);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_LEVEL, Integer.toString(level));
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_MEMORIZED, Boolean.toString(memorized));
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_CASTING_TIME, castingTime);
        MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_SR, sr);
        // Called last so the parent's state is written after all spell fields.
        super.save();
    }

    /**
     * Creates the copy with the next table number and the new list position, appends "-Copy" to
     * the name, and saves it at once so the duplicate exists in the store as soon as this returns.
     */
    @Override
    public Spell copy(final int nextDBNumber, final int newSequenceNumber) {
        Spell spellCopy = new Spell(characterNbr, newSequenceNumber, nextDBNumber, this.memorized, this.memorizedCount,
                this.level, this.name + "-Copy", this.notes, this.effect, this.duration, this.savingThrow,
                this.range, this.area, this.attackRollString, this.attackRoll, this.critOn, this.sr, this.school,
                this.subschool, this.castingTime);
        spellCopy.save();
        return spellCopy;
    }

    /**
     * Retrieves info from DB based on dbNumber.
     */
    @Override
    public void retrieve() {
        // The parent is read first, because the key lookups below use the item's dbItemPrefix. A
        // missing or empty name is taken to mean that no spell is stored at this slot.
        super.retrieve();
        name = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_NAME);
        if (name != null && !name.equals("")) { //TODO: replace this with something nicer :)
            memorizedCount = MainActivity.tinyWrapper.getFloat(dbItemPrefix + DB_KEY_SPELL_COUNT);
            notes = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_NOTES);
            school = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_SCHOOL);
            subschool = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_SUBSCHOOL);
            // The school is looked up by name only when the stored school is blank, which is why
            // name is read before this check.
            if (school.isBlank()) {
                updateSchoolFromDB();
            }
            effect = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_EFFECT);
            duration = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_DURATION);
            savingThrow = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_SAVE);
            range = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_RANGE);
            area = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_AREA);
            attackRollString = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_ATTACK_ROLL);
            attackRoll = MainActivity.tinyWrapper.getInt(dbItemPrefix + DB_KEY_SPELL_ATTACK);
            critOn = MainActivity.tinyWrapper.getInt(dbItemPrefix + DB_KEY_SPELL_CRIT_ON);
            String levelStr = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_LEVEL);
            // Any non-numeric level text, including an empty string, becomes level 0 rather than
            // being passed to the parser.
            if (!RollDice.isStringNumeric(levelStr)) {
                levelStr = "0";
            }
            level = CharacterSheetActivity.myParseInt(levelStr);
            // Runs only after level has been parsed, so the DC reflects the stored level rather
            // than the previous one.
            updateSpellDC();
            sr = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_SR);
            castingTime = MainActivity.tinyWrapper.getString(dbItemPrefix + DB_KEY_SPELL_CASTING_TIME);
            // Rebuilds the sort field from the freshly loaded level and name.
            setSortField(getSortString());
            itemInDatabase = true;
        } else {
            // The other fields keep whatever values they held before this call.
            itemInDatabase = false;
        }
    }

    /**
     * Reads two character-wide settings from the store: which ability drives spell DCs, and a misc
     * modifier. Both are combined with this spell's level.
     */
    public void updateSpellDC() {
        String bonusAttr = MainActivity.tinyWrapper.getString(dbCharacterPrefix + DB_KEY_SPELL_BOUNS_ATTR_STRING);
        String tinyDBWisKey;
        // The stored bonus attribute selects which ability modifier key to read; for example,
        // "Cha" with prefix "CN4_" reads "CN4_attr_mod_cha".
        switch (bonusAttr) {
            case "Wis":
                tinyDBWisKey = dbCharacterPrefix + "attr_mod_wis";
                break;
            case "Cha":
                tinyDBWisKey = dbCharacterPrefix + "attr_mod_cha";
                break;
            case "Int":
            // "Int" and any unrecognised value both fall back to the Intelligence modifier.
            default:
                tinyDBWisKey = dbCharacterPrefix + "attr_mod_int";

        }
        int castingModifier = MainActivity.tinyWrapper.getInt(tinyDBWisKey);
        int spellMiscModifier = CharacterSheetActivity.myParseInt(MainActivity.tinyWrapper.getString(dbCharacterPrefix + DB_KEY_SPELL_DC_MISC_MOD));
        // Worked example: a Charisma modifier of 3, misc modifier "1" and level 2 give 3 + 10 + 1
        // + 2 = 16.
        setDc(castingModifier + 10 + spellMiscModifier + level);
    }

    /**
     * Same formula as updateSpellDC, but it takes the prefix and level as arguments and returns
     * the result without touching any instance, so callers can get the DC for any level.
     */
    public static int calculateSpellDC(String dbCharacterPrefix, int spellLevel) {
        String bonusAttr = MainActivity.tinyWrapper.getString(dbCharacterPrefix + DB_KEY_SPELL_BOUNS_ATTR_STRING);
        String tinyDBWisKey;
        switch (bonusAttr) {
            case "Wis":
                tinyDBWisKey = dbCharacterPrefix + "attr_mod_wis";
                break;
            case "Cha":
                tinyDBWisKey = dbCharacterPrefix + "attr_mod_cha";
                break;
            case "Int":
            default:
                tinyDBWisKey = dbCharacterPrefix + "attr_mod_int";

        }
        int castingModifier = MainActivity.tinyWrapper.getInt(tinyDBWisKey);
        int spellMiscModifier = CharacterSheetActivity.myParseInt(MainActivity.tinyWrapper.getString(dbCharacterPrefix + DB_KEY_SPELL_DC_MISC_MOD));
        return castingModifier + 10 + spellMiscModifier + spellLevel;
    }

    /**
     * Puts the level before the name, for example "0-Light", so spells group by level first.
     */
    public String getSortString() {
        return level + "-" + name;
    }
}
