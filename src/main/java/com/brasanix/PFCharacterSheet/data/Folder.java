/*
 * Models one folder in a tree. The folder number lives in the parent's characterNbr, and each
 * folder points to its containing folder through inFolderNbr, with 0 meaning top level. Folder
 * fields are stored under their own prefix, "FN" plus the number plus "_", through
 * MainActivity.tinyWrapper. The path methods climb the tree by retrieving each containing folder
 * in turn until they reach 0. isFolderEmpty scans every stored containing-folder key to see
 * whether anything points at this folder.
 */
package com.brasanix.PFCharacterSheet.data;

import com.brasanix.PFCharacterSheet.ui.MainActivity;

import java.util.Comparator;
import java.util.Map;

public class Folder extends ListDataItem {

	// Instance variables; characterNbr on parent class is used as the folder number
	protected String folderName;
	protected int inFolderNbr;
	protected String dbFolderPrefix;
	private boolean dataIsBeingCopied;

	// Initial database keys - static
	public static final String DB_KEY_FOLDER_CDE = "FN";
	public static final String DB_KEY_FOLDER_NAME = "folder_name";
	public static final String DB_KEY_IN_FOLDER_NBR = "in_folder_nbr";
	
	public static final int MAX_NBR_OF_ITEMS = 50; 

	public Folder(int argFolderNbr) {
		// The folder number fills both the character and item slots of the parent.
		super(argFolderNbr, argFolderNbr, 0, DB_KEY_FOLDER_CDE);
		folderName = "";
		inFolderNbr = 0;
		// For example, folder 7 gives the prefix "FN7_", so its name is stored under
		// "FN7_folder_name".
		this.dbFolderPrefix = DB_KEY_FOLDER_CDE + argFolderNbr + "_";
		dataIsBeingCopied = false;		
	}

	public Folder(int argSequenceNbr, String argFolderName, int argFolderNbr, int argInFolderNbr) {
		super(argFolderNbr, argFolderNbr, argSequenceNbr, DB_KEY_FOLDER_CDE);
		this.folderName = argFolderName;
		this.inFolderNbr = argInFolderNbr;
		this.dbFolderPrefix = DB_KEY_FOLDER_CDE + argFolderNbr + "_";
		dataIsBeingCopied = false;
	}

	public static Folder retrieve(int argFolderNbr) {
		// Create a folder with minimal data then call full retrieve.
		Folder newFolder = new Folder (argFolderNbr);
		newFolder.retrieve();
		return newFolder;
	}

	@Override
	public void retrieve() {
		super.retrieve();

		// Load the stored variables.
		this.folderName = MainActivity.tinyWrapper.getString(this.dbFolderPrefix + DB_KEY_FOLDER_NAME);

		// The assignment sets itemInDatabase from whether a name is stored. Unlike the other
		// items, an empty name still counts as present.
		if (itemInDatabase = (this.folderName != null)) {
			this.inFolderNbr = MainActivity.tinyWrapper.getInt(this.dbFolderPrefix + DB_KEY_IN_FOLDER_NBR);

			// Sequence numbers below 10 get a leading zero so that text sorting follows the
			// sequence. For example, sequence 3 with name "Gear" gives "03Gear", which sorts
			// before "12Gear".
			setSortField(
				(sequenceNbr < 10 ? "0" : "") + sequenceNbr + folderName
			);
		}
	}

	@Override
	public void save() {
		MainActivity.tinyWrapper.putString(this.dbFolderPrefix + DB_KEY_FOLDER_NAME, this.folderName);
		MainActivity.tinyWrapper.putInt(this.dbFolderPrefix + DB_KEY_POSITION, this.sequenceNbr);
		MainActivity.tinyWrapper.putInt(this.dbFolderPrefix + DB_KEY_IN_FOLDER_NBR, this.inFolderNbr);

		super.save();
	} // end save method

	public int getFolderNbr() {
		return this.characterNbr;
	}

	public String getFolderName() {
		return this.folderName;
	}

	public void setFolderName(String folderName) {
		// Neither setter writes to storage. Changes are kept only when save is called.
		this.folderName = folderName;  
	}

	public int getInFolderNbr() {
		return this.inFolderNbr;
	}

	public void setInFolderNbr(int inFolderNbr) {
		this.inFolderNbr = inFolderNbr;
	}

	public boolean isFolderEmpty() {
		// Reads every stored key matching "%in_folder_nbr". Any value equal to this folder's
		// number marks it as not empty.
		Map<String, ?> allLike = MainActivity.tinyWrapper.getAllLike("%in_folder_nbr");
		boolean folderEmpty = true;

		for (String aFolderName : allLike.keySet()) {
			if (((Integer) allLike.get(aFolderName)) == this.characterNbr) {
				folderEmpty = false;
			}
		}
		return folderEmpty;
	}

	public String getFolderPath() {
		int inFolderNbr = this.inFolderNbr;
		String folderPath = "";
		// The loop ends only when a containing-folder number of 0 is reached, so each chain of
		// inFolderNbr links must end at the top level.
		while (inFolderNbr != 0) {
			Folder tempActiveFolder = Folder.retrieve(inFolderNbr);
			// The result leaves out this folder's own name. For example, folder "C" inside "B"
			// inside top-level "A" gives ">A>B", while getFullFolderPath gives "A>B>C".
			folderPath = ">" + tempActiveFolder.getFolderName() + folderPath;
			inFolderNbr = tempActiveFolder.getInFolderNbr();
		}
		return folderPath;
	}

	public String getFullFolderPath() {
		String folderPath = this.folderName;
		int inFolderNbr = this.inFolderNbr;
		Folder tempActiveFolder;
		while (inFolderNbr != 0) {
			tempActiveFolder = Folder.retrieve(inFolderNbr);
			folderPath = tempActiveFolder.getFolderName() + ">" + folderPath;
			inFolderNbr = tempActiveFolder.getInFolderNbr();
		}
		return folderPath;
	}

	public String getEllipsizedPath() {
		String fullFolderPath = this.getFullFolderPath();

		// If the path has more than two '>' separators, ellipsize the middle
		if(fullFolderPath.chars().filter(ch -> ch == '>').count() > 2) {

			int indexOfSecondSlash = fullFolderPath.indexOf(">");
			int secondToLastSlash = fullFolderPath.substring(0, fullFolderPath.lastIndexOf(">")-1).lastIndexOf(">");

			fullFolderPath = fullFolderPath.substring(0, indexOfSecondSlash+1) + "..." + fullFolderPath.substring(secondToLastSlash);
		}

		return fullFolderPath;
	}


	public String getDbFolderPrefix() {
		return this.dbFolderPrefix;
	}

	public static Comparator<ListDataItem>  getCompareBySortFieldComparator() {
		// Because folder sort fields carry the zero-padded sequence first, this comparator orders
		// folders by position and then by name.
		return Comparator.comparing(ListDataItem::getSortField);
	}

}	// end Folder Class
