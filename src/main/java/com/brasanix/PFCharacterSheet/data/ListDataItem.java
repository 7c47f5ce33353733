package com.brasanix.PFCharacterSheet.data;

import com.brasanix.PFCharacterSheet.ui.MainActivity;

import java.util.Comparator;
import java.util.Objects;

public class ListDataItem implements Comparable<ListDataItem> {

	// Initial member variables, instance, common to lists
	protected int characterNbr;	
	protected int itemNbr;		
	protected int sequenceNbr;	
	protected boolean isDetailVisible;

	protected String sortField;
	protected String itemTypeCode;
	protected boolean itemInDatabase;
	protected String dbItemPrefix;

	// Initial database keys - static
	public static final String DB_KEY_SORTFIELD = "sortfield";
	public static final String DB_KEY_POSITION = "position";

	// List Data Item constructor
	public ListDataItem(int argCharacterNbr, int argItemNbr, int argSequenceNbr, String argItemTypeCode) {
		this.characterNbr = argCharacterNbr;
		this.itemNbr = argItemNbr;
		this.sequenceNbr = argSequenceNbr;
		isDetailVisible = false;
		this.sortField = "";
		this.itemTypeCode = argItemTypeCode;
		this.itemInDatabase = false;
		this.dbItemPrefix = calculateDbItemPrefix();
	}

	// ================================================================================================================
	// GETTERS AND SETTERS
	// ================================================================================================================

	public int getCharacterNbr() {
		return this.characterNbr;
	}

	public void setCharacterNbr(int argCharacterNbr) {
		this.characterNbr = argCharacterNbr;
	}

	public int getItemNbr() {
		return this.itemNbr;
	}

	public void setItemNbr(int argItemNbr) {
		itemNbr = argItemNbr;
		// Update dbItemPrefix
		updateDbItemPrefix( this.itemInDatabase );
	}

	public int getSequenceNbr() {
		return this.sequenceNbr;
	}

	public void setSequenceNbr(int argSequenceNbr) {
		this.sequenceNbr = argSequenceNbr;
		MainActivity.tinyWrapper.putInt(this.dbItemPrefix + DB_KEY_POSITION, this.sequenceNbr);
	}

	public String getSortField() {
		return this.sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_SORTFIELD, sortField);
	}

	public String getItemTypeCode() {
		return this.itemTypeCode;
	}

	public boolean isDetailVisible() {
		return this.isDetailVisible;
	}

	public void setDetailVisible(boolean isDetailVisible) {
		this.isDetailVisible = isDetailVisible;
	}

	public String getDbItemPrefix() {
		return this.dbItemPrefix; 
	}
	public String calculateDbItemPrefix() {
		// Code generates the final database item prefix key for this character and item number combination
		String tempDbItemPrefix;

		// If a character
		if ( Objects.equals(this.itemTypeCode, "CN" ) ) {
			tempDbItemPrefix = "CN" + this.characterNbr + "_" ;
			// Else if a folder
		} else if ( this instanceof Folder ) {
			tempDbItemPrefix = Folder.DB_KEY_FOLDER_CDE + this.characterNbr + "_" ;
			// Else anything else
		} else {
			tempDbItemPrefix = "CN" + this.characterNbr + "_" + this.itemTypeCode + this.itemNbr + "_" ;
		}
		return tempDbItemPrefix;
	}

	public void updateDbItemPrefix(boolean itemExistsInDb) {
		if (itemExistsInDb) {
			this.delete();
		}
		this.dbItemPrefix = this.calculateDbItemPrefix();

		if (itemExistsInDb) {
			this.save();
		}
	}

	public void delete() {
		MainActivity.tinyWrapper.removeAllLike(this.dbItemPrefix);
		itemInDatabase = false;
	}

	public void save() {
		itemInDatabase = true;
	} // end save method

	public void retrieve() {
		this.sequenceNbr = MainActivity.tinyWrapper.getInt(this.dbItemPrefix + DB_KEY_POSITION);
		this.sortField = MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_SORTFIELD);
	}

	// ================================================================================================================
	// COMPARABLES AND COMPARATORS
	// ================================================================================================================

	// Comparator function and methods
	public static Comparator<ListDataItem>  getCompareBySeqNbrComparator() {
		return Comparator.comparingInt(ListDataItem::getSequenceNbr);
	}

	// Default override to compare by sortField
	@Override
	public int compareTo(ListDataItem argListDataItem) {
		return this.getSortField().compareTo(argListDataItem.getSortField());
	}

	// ================================================================================================================
	// COPY
	// ================================================================================================================

	/***
	 * Base copy does nothing other than return null; subclasses return a saved copy.
	 * @param argSequenceNbr sequence number for the copy
	 * @param argItemNbr item number for the copy
	 * @return null
	 */
	public ListDataItem copy(int argSequenceNbr, int argItemNbr) {
		return null;
	}

} // end ListDataItem Class
