/*
 * Stores one feat in a character's list, with a chosen name, a custom name used when that name is
 * "Other", a description and a benefit. Every setter persists its field except setShowOtherName.
 * The display flag is recomputed from the name by the constructor and by retrieve. The sort key
 * follows the custom name when the name is "Other". save, however, stores the plain name as the
 * sort field. retrieve treats a non-empty stored name as proof the feat exists. copy duplicates
 * the feat under a new item number and saves it.
 */
package com.brasanix.PFCharacterSheet.data;

import com.brasanix.PFCharacterSheet.ui.MainActivity;

public class Feat extends ListDataItem {


	// Initial database keys - static

	public static final String FEAT_TYPE_CODE = "FN";
	public static final String DB_KEY_FEAT_NAME = "feat_name";
	public static final String DB_KEY_FEAT_NAME_OTHER = "feat_name_other";
	public static final String DB_KEY_FEAT_DESCRIPTION = "feat_desc";
	public static final String DB_KEY_FEAT_BENEFIT = "feat_benefit";

	public static final int MAX_NBR_OF_ITEMS = 30;

	// Initial member variables, instance
	private String name;
	private String nameOther;
	private boolean showOtherName;
	private String description;	
	private String benefit;	
	
	public Feat(int argCharacterNbr, int argItemNbr) {
		super(argCharacterNbr, argItemNbr, 0, FEAT_TYPE_CODE);
	}

	public Feat(int argCharacterNbr, int argItemNbr, int argSequenceNbr, String argName, String argNameOther, String argDescription, String argBenefit) {
		super(argCharacterNbr, argItemNbr, argSequenceNbr, Feat.FEAT_TYPE_CODE);
		// argName must not be null, because equals is called on it. For example, name "Other" with
		// nameOther "Fleet Step" gives sortField "Fleet Step", while name "Dodge" gives "Dodge".
		sortField = argName.equals("Other") ? argNameOther : argName;
		this.name = argName;
		this.nameOther = argNameOther;
		this.showOtherName = argName.equals("Other") ? true : false;
		this.description = argDescription;
		this.benefit = argBenefit;
		// A freshly built feat is treated as unsaved until retrieve finds its stored name.
		itemInDatabase = false;
	}

	// ================================================================================================================
	// GETTERS AND SETTERS
	// ================================================================================================================

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_FEAT_NAME, this.name);
	}

	public String getNameOther() {
		return nameOther;
	}

	public void setNameOther(String nameOther) {
		this.nameOther = nameOther;
		// The sort key follows nameOther whatever the name is, even when the name is not "Other".
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_FEAT_NAME_OTHER, this.nameOther);
		// Sort by the other name
		setSortField(this.nameOther);
	}

	public boolean isShowOtherName() {
		return this.showOtherName;
	}

	public void setShowOtherName(boolean showOtherName) {
		// Held only in memory. Nothing stores this flag, and retrieve recomputes it from the name.
		this.showOtherName = showOtherName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_FEAT_DESCRIPTION, this.description);	
	}

	public String getBenefit() {
		return benefit;
	}

	public void setBenefit(String benefit) {
		this.benefit = benefit;
		MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_FEAT_BENEFIT, this.benefit);	
	}

	@Override
	public void save() {
		// Here the stored sort field is the plain name, even for an "Other" feat. The constructor
		// and retrieve instead use nameOther for the in-memory sort key.
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + ListDataItem.DB_KEY_SORTFIELD, this.name);
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_FEAT_NAME, this.name);
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_FEAT_NAME_OTHER, this.nameOther);
		MainActivity.tinyWrapper.putInt(this.dbItemPrefix + DB_KEY_POSITION, this.sequenceNbr);
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_FEAT_DESCRIPTION, this.description);
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_FEAT_BENEFIT, this.benefit);
		super.save();
	} // end save method
	
	@Override
	public Feat copy(int argSequenceNbr, int argItemNbr) {
		// Unlike the other list items, the copy keeps the same name with no suffix. Its
		// constructor recomputes the sort key and the show-other flag from these values.
		Feat newFeat = new Feat (
			this.characterNbr,
			argItemNbr,
			argSequenceNbr,
			this.name,
			this.nameOther,
			this.description,
			this.benefit
		);
		// Save so that the new item can be retrieved next.
		newFeat.save();
		
		return newFeat;
	}

	@Override
	public void retrieve() {
		super.retrieve();
		this.name = MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_FEAT_NAME);
		// A null or empty stored name means no feat is saved under this item number, and the other
		// fields are left unread.
		if (this.name != null && !this.name.equals("")) {

			this.setShowOtherName(this.name.equals("Other") ? true : false);

			this.nameOther = MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_FEAT_NAME_OTHER);
			this.description = MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_FEAT_DESCRIPTION);
			this.benefit = MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_FEAT_BENEFIT);

			// If sort field not set, use name or other name
			if (this.sortField == null || this.sortField.isEmpty()) {
				this.setSortField(this.name.equals("Other") ? this.nameOther : this.name);
			}

			// Update has been retrieved from database
			itemInDatabase = true;

		} else {
			itemInDatabase = false;
		}
	} // end retrieve method

} // end Feat Class
