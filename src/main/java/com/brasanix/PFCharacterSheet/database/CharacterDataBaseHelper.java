/*
 * Opens the character database file, whose single table, made by onCreate on first open, stores
 * text key, data and data-type columns. Callers share one instance through getInstance, which
 * builds it from the application context so it keeps no shorter-lived context.
 */
package com.brasanix.PFCharacterSheet.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brasanix.PFCharacterSheet.database.Schema.SavedDataTable;

/**
 * Connections to the character and settings database.
 *
 */
public class CharacterDataBaseHelper extends SQLiteOpenHelper {

	private static CharacterDataBaseHelper mInstance; 

	private static final int VERSION = 1;
	private static final String DATABASE_NAME = "characterDatabase.db";
		
	public static CharacterDataBaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CharacterDataBaseHelper(context.getApplicationContext());
        }
        return mInstance;
    }

	public CharacterDataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table " + SavedDataTable.NAME + "(" +
				"_id integer primary key autoincrement," +
				SavedDataTable.Cols.KEY + " TEXT," +
				SavedDataTable.Cols.DATA + " TEXT," + 
				SavedDataTable.Cols.DATATYPE + " TEXT" +							
				")");		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only versions 1 and 99 are expected here
		if (oldVersion != 1 && oldVersion != 99) {
			// For any old version other than 1 or 99 this throws IllegalStateException. That is
			// not a SQLiteException, so the catch below does not stop it and it reaches whatever
			// opened the database.
			try {
	        	throw new IllegalStateException(
	        			"onUpgrade() with unknown oldVersion " + oldVersion);
	        } catch (SQLiteException e) { }          	        
		}
		
	}

}
