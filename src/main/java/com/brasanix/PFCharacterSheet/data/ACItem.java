/*
 * Holds one armor or shield entry in a character's armor-class list and keeps each field in the
 * key-value store behind MainActivity.tinyWrapper, under dbItemPrefix plus a DB_KEY constant. Each
 * setter changes its field and writes that one key at once. save writes every field, the sort
 * field and the position, then runs the parent save. retrieve runs the parent retrieve, then
 * treats a stored description as proof the item exists and loads the rest. copy builds a new item
 * from these values and saves it under the new item number.
 */
package com.brasanix.PFCharacterSheet.data;

import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

public class ACItem extends ListDataItem {

	// Initial database keys - static
	public static final String ACITEM_TYPE_CODE = "AC";
	public static final String DB_KEY_DESCRIPTION = "AC_item_desc";
	public static final String DB_KEY_POSITION = "position";
	public static final String DB_KEY_AC_BONUS = "AC_item_bonus";
	public static final String DB_KEY_PENALTY = "AC_item_penalty";
	public static final String DB_KEY_IS_ARMOR = "AC_item_armor_radio_button";
	public static final String DB_KEY_IS_SHIELD = "AC_item_shield_radio_button";
	public static final String DB_KEY_IS_IN_USE = "AC_item_inuse_checkBox";
	public static final String DB_KEY_SPELL_FAILURE = "AC_item_spell_failure";
	public static final String DB_KEY_WEIGHT = "AC_item_weight";
	public static final String DB_KEY_MAX_DEX = "AC_item_max_dex_bonus";

	public static final int MAX_NBR_OF_ITEMS = 19;

	// Initial member variables, instance
	private String description;	
	private int acBonus;
	private boolean isArmor;
	private boolean isShield;
	private int armorPenalty;
	private int spellFailure;
	private int weight;
	/**
	 * Kept as text rather than a number. It is empty for a new item and becomes "9" when retrieve
	 * finds no stored value.
	 */
	private String maxDexBonus;
	/**
	 * Neither of the shorter constructors sets this, so the flag starts false unless the full
	 * constructor supplies it.
	 */
	private boolean isInUse;

	/**
	 * Sets only the item's identity, with sequence 0. Every other field keeps its Java default, so
	 * description is null until retrieve fills it in.
	 */
	public ACItem(int argCharacterNbr, int argItemNbr) {
		super(argCharacterNbr, argItemNbr, 0, ACITEM_TYPE_CODE);
	}

	public ACItem(int argCharacterNbr, int argItemNbr, int argSequenceNbr, String argDescription) {
		super(argCharacterNbr, argItemNbr, argSequenceNbr, ACITEM_TYPE_CODE);
		description = argDescription;
		// The description doubles as the in-memory sort key, which matches what save later stores
		// as the sort field.
		sortField = argDescription;

		acBonus = 0;
		// Setting armor as default type
		isArmor = true;
		isShield = false;
		armorPenalty = 0;
		spellFailure = 0;
		weight = 0;
		maxDexBonus = "";
	}

	/**
	 * Chains to the four-argument constructor for its defaults and then overwrites each of them.
	 * The last argument goes into the parent's isDetailVisible flag.
	 */
	public ACItem(int argCharacterNbr, int argItemNbr, int argSequenceNbr, boolean argIsInUse, String argDescription, int argAcBonus, boolean argIsArmour, boolean argIsShield, int argArmorPenalty, int argSpellFailure, int argWeight, String argMaxDex, boolean argIsDetailViewable) {
		this(argCharacterNbr, argItemNbr, argSequenceNbr, argDescription);
		acBonus = argAcBonus;
		isArmor = argIsArmour;
		isShield = argIsShield;
		isInUse = argIsInUse;
		armorPenalty = argArmorPenalty;
		spellFailure = argSpellFailure;
		weight = argWeight;
		maxDexBonus = argMaxDex;
		isDetailVisible = argIsDetailViewable;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
		// Only the stored description changes here. The in-memory sortField keeps its old value
		// until a later retrieve or save replaces the stored sort field.
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_DESCRIPTION, this.description);
	}

	public int getacBonus() {
		return this.acBonus;
	}

	public void setacBonus(int argBonus) {
		this.acBonus = argBonus;
		// Numbers are stored as strings. retrieve turns them back into ints through
		// CharacterSheetActivity.myParseInt.
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_AC_BONUS, Integer.toString(argBonus));
	}

	public boolean isArmor() {
		return isArmor;
	}

	public void setArmor(boolean isArmor) {
		this.isArmor = isArmor;
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_IS_ARMOR, Boolean.toString(this.isArmor));
	}

	public boolean isShield() {
		return isShield;
	}

	public void setShield(boolean isShield) {
		this.isShield = isShield;
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_IS_SHIELD, Boolean.toString(this.isShield));
	}

	public int getArmorPenalty() {
		return this.armorPenalty;
	}

	public void setArmorPenalty(int argIntPenalty) {
		this.armorPenalty = argIntPenalty;
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_PENALTY, Integer.toString(this.armorPenalty));
	}

	public int getSpellFailure() {
		return this.spellFailure;
	}

	public void setSpellFailure(int argIntSpellFailure) {
		this.spellFailure = argIntSpellFailure;
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_SPELL_FAILURE, Integer.toString(this.spellFailure));
	}

	public int getWeight() {
		return this.weight;
	}

	public void setWeight(int argIntWeight) {
		this.weight = argIntWeight;
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_WEIGHT, Integer.toString(this.weight));
	}

	public String getMaxDexBonus() {
		return this.maxDexBonus;
	}

	public void setMaxDexBonus(String argMaxDexBonus) {
		this.maxDexBonus = argMaxDexBonus;
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_MAX_DEX, this.maxDexBonus);
	}

	public boolean isInUse() {
		return isInUse;
	}

	public void setInUse(boolean isInUse) {
		this.isInUse = isInUse;
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_IS_IN_USE, Boolean.toString(this.isInUse));
	}

	@Override
	public void save() {
		// The stored sort field is always the current description. A renamed item therefore sorts
		// by its new name after the next save.
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + ListDataItem.DB_KEY_SORTFIELD, this.description);
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_DESCRIPTION, this.description);
		// Position is written with putInt, unlike the other fields, which are written as strings.
		MainActivity.tinyWrapper.putInt(this.dbItemPrefix + DB_KEY_POSITION, this.sequenceNbr);
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_AC_BONUS, Integer.toString(this.acBonus));
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_PENALTY, Integer.toString(this.armorPenalty));
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_IS_ARMOR, Boolean.toString(this.isArmor));
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_IS_SHIELD, Boolean.toString(this.isShield));
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_IS_IN_USE, Boolean.toString(this.isInUse));
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_SPELL_FAILURE, Integer.toString(this.spellFailure));
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_WEIGHT, Integer.toString(this.weight));
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_MAX_DEX, this.maxDexBonus);

		// The parent's save runs after this item's own keys are written.
		super.save();
	} // end save method
	
	@Override
	public ACItem copy(int argSequenceNbr, int argItemNbr) {
		// The copy is never in use, and its description gains a suffix. For example, "Chain Mail"
		// becomes "Chain Mail-Copy". Every other value is carried over unchanged.
		ACItem newACItem = new ACItem(
			this.characterNbr,
			argItemNbr,
			argSequenceNbr,
			false,
			this.description + "-Copy",
			this.acBonus,
			this.isArmor,
			this.isShield,
			this.armorPenalty,
			this.spellFailure,
			this.weight,
			this.maxDexBonus,
			this.isDetailVisible
		);
		// Save so that the new item can be retrieved next.
		newACItem.save();
		
		return newACItem;
	}

	@Override
	public void retrieve() {
		// The parent retrieve runs first. The sortField test below therefore sees whatever value
		// that call left.
		super.retrieve();
		// Load the stored variables.
		this.description = MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_DESCRIPTION);
		// A missing or empty description counts as "no such item". In that case the other fields
		// are not read at all.
		if (this.description != null && !this.description.equals("")) {
			this.acBonus = CharacterSheetActivity.myParseInt(MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_AC_BONUS));
			this.armorPenalty = CharacterSheetActivity
					.myParseInt(MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_PENALTY));
			// Boolean.parseBoolean gives false for null or for any text other than "true" in any
			// case, so missing flags read as false.
			this.isArmor = Boolean.parseBoolean(MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_IS_ARMOR));
			this.isShield = Boolean.parseBoolean(MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_IS_SHIELD));
			this.isInUse = Boolean.parseBoolean(MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_IS_IN_USE));
			this.spellFailure = CharacterSheetActivity
					.myParseInt(MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_SPELL_FAILURE));
			this.weight = CharacterSheetActivity.myParseInt(MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_WEIGHT));
			// This is the only read with a fallback. A missing key gives "9", while the int fields
			// go through myParseInt with no default here.
			this.maxDexBonus = MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_MAX_DEX, "9");

			// If sort field not set, use description
			if (this.sortField == null || this.sortField.isEmpty()) {
				this.setSortField(this.description);
			}

			// Update has been retrieved from database
			itemInDatabase = true;

		} else {
			itemInDatabase = false;
		}
	} // end retrieve method

} // end ACItem Class
