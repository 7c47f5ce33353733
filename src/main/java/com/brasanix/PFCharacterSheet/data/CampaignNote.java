/*
 * Stores one free-text campaign note in a character's list, under dbItemPrefix-based keys in
 * MainActivity.tinyWrapper. A note is sorted by its sequence number turned into text. setNote
 * writes to storage only once the note is known to be stored, so a new note reaches storage
 * through save. retrieve treats a non-empty note text as the sign that the item exists. copy makes
 * a new note with the text plus "-Copy" and saves it at once.
 */
package com.brasanix.PFCharacterSheet.data;

import com.brasanix.PFCharacterSheet.ui.MainActivity;

public class CampaignNote extends ListDataItem {

	// Initial database keys - static

	public static final String NOTE_TYPE_CODE = "NN";
	public static final String DB_KEY_CAMPAIGN_NOTE = "campaign_note";

	public static final int MAX_NBR_OF_ITEMS = 30;

	// Initial member variables, instance
	private String note;
	
	public CampaignNote(int argCharacterNbr, int argItemNbr) {
		super(argCharacterNbr, argItemNbr, 0, NOTE_TYPE_CODE);
	}
	
	public CampaignNote(int argCharacterNbr, int argItemNbr, int argSequenceNbr, String argNote) {
		super(argCharacterNbr, argItemNbr, argSequenceNbr, CampaignNote.NOTE_TYPE_CODE);
		// The sort key is the sequence number as text, so notes keep their list position rather
		// than sorting by content.
		sortField = Integer.toString(argSequenceNbr);
		this.note = argNote;
	} // end CampaignNote full constructor

	// ================================================================================================================
	// GETTERS AND SETTERS
	// ================================================================================================================

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
		// itemInDatabase is set true by a successful retrieve. Before that, an edited note stays
		// only in memory until save writes it.
		if (itemInDatabase) {
			MainActivity.tinyWrapper.putString(dbItemPrefix + DB_KEY_CAMPAIGN_NOTE, note);
		}
	}

	@Override
	public void save() {
		// The stored sort field is rebuilt from sequenceNbr on every save, which matches the
		// constructor's in-memory value.
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + ListDataItem.DB_KEY_SORTFIELD, Integer.toString(this.sequenceNbr));
		MainActivity.tinyWrapper.putString(this.dbItemPrefix + DB_KEY_CAMPAIGN_NOTE, this.note);
		MainActivity.tinyWrapper.putInt(this.dbItemPrefix + DB_KEY_POSITION, this.sequenceNbr);
		super.save();
	} // end save method

	@Override
	public CampaignNote copy(int argSequenceNbr, int argItemNbr) {
		CampaignNote newNote = new CampaignNote (
			this.characterNbr,
			argItemNbr,
			argSequenceNbr,
			this.note + "-Copy"
		);
		
		newNote.save();
		
		return newNote;
	}

	@Override
	public void retrieve() {
		super.retrieve();
		this.note = MainActivity.tinyWrapper.getString(this.dbItemPrefix + DB_KEY_CAMPAIGN_NOTE);

		// A null or empty note means nothing is stored for this item number, so itemInDatabase
		// becomes false.
		if (this.note != null && !this.note.equals("")) {

			// If sort field not set, use sequence number
			if (this.sortField == null || this.sortField.isEmpty()) {
				this.setSortField(Integer.toString(sequenceNbr));
			}

			// Update has been retrieved from database
			itemInDatabase = true;

		} else {
			this.itemInDatabase = false;
		}
	} // end retrieve method

} // end CampaignNote Class
