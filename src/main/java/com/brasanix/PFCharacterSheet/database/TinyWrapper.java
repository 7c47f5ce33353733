/*
 * Chooses between TinyDB and TinySQLDB for each read and write. Per-key calls go to the SQL store
 * only when the key starts with CN or FN and the migration flag is set; every other key stays in
 * TinyDB. Bulk calls such as putList, removeAll, getAll and copyAllKeysLike look only at the flag,
 * so once migration is marked they touch the SQL store alone. The flag is kept in TinyDB under the
 * key savedDataTable and cached in dataMigratedToSQL.
 */
package com.brasanix.PFCharacterSheet.database;

import android.content.Context;

import com.brasanix.PFCharacterSheet.data.TinyDB;
import com.brasanix.PFCharacterSheet.data.TinyDBSaveItem;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.ArrayList;
import java.util.Map;

/** TinyWrapper
 * Routes data to TinyDB or TinySQLDB.
 * Keys starting with 'FN' or 'CN' are stored in the SQL database
 * once data has been migrated.
 **/

public class TinyWrapper {
    private static TinyWrapper mInstance = null;
    public TinyDB tinydb;
    public TinySQLDB tinySQLDB;
    /**
     * Read once in the constructor; only setIsDataMigratedToSQL changes it afterwards.
     */
    private boolean dataMigratedToSQL;

    /**
     * Lazily builds one shared instance from the application context; later calls return that
     * instance and ignore ctx.
     */
    public static TinyWrapper getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new TinyWrapper(ctx.getApplicationContext());
        }
        return mInstance;
    }

    public TinyWrapper(Context ctx){
        tinydb = TinyDB.getInstance(ctx);
        tinySQLDB = TinySQLDB.getInstance(ctx);
        dataMigratedToSQL =
                tinydb.getBoolean("savedDataTable", false);
    }

    public boolean isDataMigratedToSQL() {
        return dataMigratedToSQL;
    }
    /**
     * Writes the flag to TinyDB first and then updates the cached copy, so a fresh instance reads
     * the same value.
     */
    public void setIsDataMigratedToSQL(boolean dataMigratedToSQL) {
        tinydb.putBoolean("savedDataTable", dataMigratedToSQL);
        this.dataMigratedToSQL = dataMigratedToSQL;
    }

    /**
     * Case-sensitive prefix test: "CN12" and "FNx" qualify, "cn12" does not, and null gives false.
     */
    public boolean isCharacterData(String key) {
        boolean returnValue = false;
        if (key != null) {
            returnValue = key.startsWith("CN") || key.startsWith("FN");
        }
        return returnValue;
    }

    public boolean isDataInSQLDB(String key) {
        return isCharacterData(key) && isDataMigratedToSQL();
    }

    public boolean isDataInSQLDB() {
        return isDataMigratedToSQL();
    }

    // ----------------------------------------------------------
    //Get data from database
    // ----------------------------------------------------------
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue){
        if (isDataInSQLDB(key)) {
            return tinySQLDB.getInt(key, defaultValue);
        } else {
            return tinydb.getInt(key, defaultValue);
        }
    }

    /**
     * Reads through getString with an empty default, so a missing key or text that is not numeric
     * gives defaultValue, while "12" gives 12.
     */
    public int getIntFromSavedString(String key, int defaultValue) {
        String stringData = getString(key);
        int returnValue = defaultValue;

        if (RollDice.isStringNumeric(stringData)) {
            returnValue = CharacterSheetActivity.myParseInt(stringData);
        }
        return returnValue;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        if (isDataInSQLDB(key)) {
            return tinySQLDB.getString(key, defaultValue);
        } else {
            return tinydb.getString(key, defaultValue);
        }
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        if (isDataInSQLDB(key)) {
            return tinySQLDB.getLong(key, defaultValue);
        } else {
            return tinydb.getLong(key, defaultValue);
        }
    }

    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    public float getFloat(String key, float defaultValue) {
        if (isDataInSQLDB(key)) {
            return tinySQLDB.getFloat(key, defaultValue);
        } else {
            return tinydb.getFloat(key, defaultValue);
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (isDataInSQLDB(key)) {
            return tinySQLDB.getBoolean(key, defaultValue);
        } else {
            return tinydb.getBoolean(key, defaultValue);
        }
    }
    // ----------------------------------------------------------
    // put data into database
    // ----------------------------------------------------------
    public void putInt(String key, int value) {
        // Routing is decided on each call, so a character key written to TinyDB before the flag is
        // set is afterwards read from the SQL store instead.
        if (isDataInSQLDB(key)) {
            tinySQLDB.putInt(key, value);
        } else {
            tinydb.putInt(key, value);
        }
    }

    public void putLong(String key, long value) {
        if (isDataInSQLDB(key)) {
            tinySQLDB.putLong(key, value);
        } else {
            tinydb.putLong(key, value);
        }
    }

    public void putFloat(String key, float value) {
        if (isDataInSQLDB(key)) {
            tinySQLDB.putFloat(key, value);
        } else {
            tinydb.putFloat(key, value);
        }
    }

    public void putString(String key, String value) {
        if (isDataInSQLDB(key)) {
            tinySQLDB.putString(key, value);
        } else {
            tinydb.putString(key, value);
        }
    }

    /**
     * Routed through the String overload, so the number is stored as text.
     */
    public void putString(String key, int value) {
        String data = Integer.toString(value);
        putString(key, data);
    }

    public void putBoolean(String key, boolean value) {
        if (isDataInSQLDB(key)) {
            tinySQLDB.putBoolean(key, value);
        } else {
            tinydb.putBoolean(key, value);
        }
    }

    /**
     * Routes by the flag alone, so after migration every item in the list goes to the SQL table
     * whatever its key prefix.
     */
    public void putList(ArrayList<TinyDBSaveItem> data) {
        if (isDataInSQLDB()) {
            tinySQLDB.putListToSQL(data);
        } else {
            tinydb.putList(data);
        }
    }

    public void remove(String key) {
        if (isDataInSQLDB(key)) {
            tinySQLDB.remove(key);
        } else {
            tinydb.remove(key);
        }
    }

    public int removeAll(){
        int rowsChanged;

        if (isDataInSQLDB()) {
            rowsChanged = tinySQLDB.removeAll();
        } else {
            tinydb.clear();
            // This path sets the fixed value 9999 rather than counting rows.
            rowsChanged = 9999;
        }
        return rowsChanged;
    }

    public int removeAllLike(String key){
        if (isDataInSQLDB()){
            return tinySQLDB.removeAllLike(key);
        } else {
            return tinydb.removeAllLike2(key);
        }
    }

    public Map<String, ?> getAll() {
        if (isDataInSQLDB()){
            return tinySQLDB.getAll();
        } else {
            return tinydb.getAll();
        }
    }

    /**
     * With includeAllDB the SQL rows are read first and TinyDB's entries are laid over them, so a
     * key held in both stores takes its TinyDB value.
     */
    public Map<String, ?> getAll(boolean includeAllDB) {
        if (includeAllDB) {
            Map returnValue = tinySQLDB.getAll();
            returnValue.putAll(tinydb.getAll());
            return returnValue;
        } else {
            return getAll();
        }
    }

    public Map<String, ?> getAllLike(String key){
        if (isDataInSQLDB()){
            return tinySQLDB.getAllLike(key);
        } else {
            return tinydb.getAllLike(key);
        }
    }

    public Map<String, ?> getAllThatContain(String key){
        if (isDataInSQLDB()){
            // The SQL pattern wraps key in % on both sides, so "STR" matches any key containing
            // STR; an underscore in key still matches any single character there.
            return tinySQLDB.getAllLike("%" + key + "%");
        } else {
            return tinydb.getAllThatContain(key);
        }
    }

    public boolean copyAllKeysLike(String key, String replaceKey){
        if (isDataInSQLDB()){
            return tinySQLDB.copyAllKeysLike(key, replaceKey);
        } else {
            return tinydb.copyAllKeysLike(key, replaceKey);
        }
    }
}
