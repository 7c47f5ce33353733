/*
 * Keeps typed key/value settings as text rows in the savedDataTable table, each row holding a
 * DataKey, its Data string and a DataType tag. Reads go through getRowFromSQLDB or a full-table
 * cursor, and parse Data back by the caller's getter or by the stored tag. Writes turn values into
 * strings and then update or insert them inside a transaction. All methods share the one
 * characterDatabase handle, which openReadableDB and openWriteableDB open lazily, so a read
 * followed by a write may reopen it. Prefix and pattern methods give bulk delete, lookup and key
 * copying.
 */
package com.brasanix.PFCharacterSheet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.brasanix.PFCharacterSheet.data.TinyDBSaveItem;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/** Tiny Local SQL
 * This is a more structured but less lean version of the original TinyDB
 * TinyDB is a simple Java eqivalent to the Android sharedPreferences
 * Stores key data in a local SQL Database. Note.... will clear all data
 * when program is uninstalled.
 **/

public class TinySQLDB {
    /**
     * Application context passed to CharacterDataBaseHelper each time a handle is opened.
     */
    private final Context appContext;
    /**
     * Shared handle reused across calls; when it is null or closed, the next open helper fetches a
     * new one from CharacterDataBaseHelper.
     */
    private SQLiteDatabase characterDatabase;

    private static TinySQLDB mInstance = null;

    /**
     * Lazily creates one shared instance from the application context, so the singleton holds no
     * reference to the calling activity; later calls ignore ctx and return the same object.
     */
    public static TinySQLDB getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new TinySQLDB(ctx.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Public, so further instances with their own characterDatabase field can be created outside
     * getInstance.
     */
    public TinySQLDB(Context appContext){
        this.appContext = appContext;
    }

    /**
     * Makes characterDatabase writable: a missing or closed handle is replaced, an open read-only
     * handle is closed and replaced, and an open writable handle is reused as it is.
     */
    private void openWriteableDB(){
        if (characterDatabase == null) {
            characterDatabase = CharacterDataBaseHelper.getInstance(
                    appContext).getWritableDatabase();
        } else if (!characterDatabase.isOpen()) {
            characterDatabase = CharacterDataBaseHelper.getInstance(
                    appContext).getWritableDatabase();
        } else if (characterDatabase.isReadOnly()) {
            // closeDB clears the field before the writable handle is fetched.
            closeDB();
            characterDatabase = CharacterDataBaseHelper.getInstance(
                    appContext).getWritableDatabase();
        }
    }

    /**
     * Fetches a handle only when none is open; an open writable handle is kept, since it can also
     * serve reads.
     */
    private void openReadableDB(){
        if (characterDatabase == null || !characterDatabase.isOpen()) {
            characterDatabase = CharacterDataBaseHelper.getInstance(
                    appContext).getReadableDatabase();
        }
    }

    /**
     * Closes the shared handle and clears the field, so the next open helper fetches a fresh one.
     */
    public void closeDB(){
        characterDatabase.close();
        characterDatabase = null;
    }

    /**
     * Looks up the row for key and returns it with a status: returnCode 0 with Data and DataType
     * filled when a row exists, -1 when none does, and -100 when the query throws, with the
     * exception printed. Only the first matching row is read.
     */
    private SQLReturnData getRowFromSQLDB(String key){
        // ----------------------------------------------------------
        // Step 0 table and column names
        // ----------------------------------------------------------
        String savedDataTableName = "savedDataTable";
        String[] returnColumnNames = {
                "Data",
                "DataType"};
        // ----------------------------------------------------------
        // define where string
        // ----------------------------------------------------------
        String whereClause = "DataKey=?";
        String[] whereArgs = {key};

        SQLReturnData returnData = new SQLReturnData();

        openReadableDB();

        try (Cursor cursor = characterDatabase.query(savedDataTableName,
                returnColumnNames, whereClause, whereArgs, null, null, null)) {
            // On an empty result moveToFirst leaves the cursor after the last row, and the next
            // check uses that to tell found from not found.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                int dataIndex = cursor.getColumnIndex("Data");
                int dataTypeIndex = cursor.getColumnIndex("DataType");

                returnData.savedData = cursor.getString(dataIndex);
                returnData.savedDataType = cursor.getString(dataTypeIndex);
                returnData.returnCode = 0;
            } else {
                returnData.returnCode = -1;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            returnData.returnCode = -100;
        }
        return returnData;
    }
    // ----------------------------------------------------------
    //Get data from database
    // ----------------------------------------------------------
    public int getInt(String key) {
        return getInt(key, 0);
    }
    /**
     * Returns defaultValue when no row exists or the lookup failed; otherwise the stored text and
     * defaultValue are handed to myParseInt.
     */
    public int getInt(String key, int defaultValue) {
        SQLReturnData sqlReturnData = getRowFromSQLDB(key);
        int returnValue = defaultValue;
        if (sqlReturnData.returnCode == 0) {
            returnValue = CharacterSheetActivity.myParseInt(sqlReturnData.savedData, returnValue);
        }
        return returnValue;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * Returns the stored text whatever its DataType, so a value saved by putInt comes back as its
     * decimal string, for example 42 as "42".
     */
    public String getString(String key, String defaultValue) {
        SQLReturnData sqlReturnData = getRowFromSQLDB(key);
        String returnValue = defaultValue;
        if (sqlReturnData.returnCode == 0) {
            returnValue = sqlReturnData.savedData;
        }
        return returnValue;
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * Parses only when RollDice.isStringNumeric accepts the stored text; any other text, and a
     * missing row, give defaultValue.
     */
    public long getLong(String key, long defaultValue) {
        SQLReturnData sqlReturnData = getRowFromSQLDB(key);
        long returnValue = defaultValue;
        if (sqlReturnData.returnCode == 0) {
            if (RollDice.isStringNumeric(sqlReturnData.savedData)) {
                returnValue = Long.parseLong(sqlReturnData.savedData);
            }
        }
        return returnValue;
    }

    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    public float getFloat(String key, float defaultValue) {
        SQLReturnData sqlReturnData = getRowFromSQLDB(key);
        float returnValue = defaultValue;
        if (sqlReturnData.returnCode == 0) {
            returnValue = CharacterSheetActivity.myParseFloat(sqlReturnData.savedData, returnValue);
        }
        return returnValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Boolean.parseBoolean gives true only for the text true in any letter case, so a stored "1"
     * gives false, not defaultValue; defaultValue is used only when no row is found or the lookup
     * fails.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        SQLReturnData sqlReturnData = getRowFromSQLDB(key);
        boolean returnValue = defaultValue;
        if (sqlReturnData.returnCode == 0) {
            returnValue = Boolean.parseBoolean(sqlReturnData.savedData);
        }
        return returnValue;
    }
    // ----------------------------------------------------------
    // Put Data into SQL database
    // ----------------------------------------------------------
    public void putData(String key, String data, String dataType) {
        // Writes one row as an update or insert: a null key or data throws NullPointerException,
        // then an existing row is looked for, then it is updated or a new one is inserted inside a
        // transaction.
        checkForNullKey(key);
        checkForNullValue(data);
        // ----------------------------------------------------------
        // Step 0 where clause
        // ----------------------------------------------------------
        String[] whereArgs = {key};
        // ----------------------------------------------------------
        // Step 1 create / fill in contentValues
        // ----------------------------------------------------------
        ContentValues contentValues = new ContentValues();
        contentValues.put("DataKey", key);
        contentValues.put("Data", data);
        contentValues.put("DataType", dataType);
        // ----------------------------------------------------------
        // Step 2 does data already exist in DB?
        // ----------------------------------------------------------
        SQLReturnData sqlReturnData = getRowFromSQLDB(key);
        // ----------------------------------------------------------
        // Step 3 open writeable DB
        // ----------------------------------------------------------
        openWriteableDB();
        // The transaction starts only after the existence check, so that read stays outside it;
        // the single write is committed by marking the transaction successful before ending it.
        characterDatabase.beginTransaction();
        // ----------------------------------------------------------
        // Step 4 Write contentValues to DB
        // ----------------------------------------------------------
        if (sqlReturnData.returnCode == 0) {
            // A found row (returnCode 0) is updated in place; both -1 and -100 lead to the insert
            // branch below.
            characterDatabase.update("savedDataTable",
                    contentValues,
                    "DataKey=?",
                    whereArgs);
        } else {
            characterDatabase.insert("savedDataTable",
                    null,
                    contentValues);
        }
        // Without this call, endTransaction would roll the write back.
        characterDatabase.setTransactionSuccessful();
        characterDatabase.endTransaction();
        // ----------------------------------------------------------
    }
    /**
     * Each typed put stores the value's toString text with its tag; putInt(k, 7) writes Data "7"
     * and DataType "INTEGER".
     */
    public void putInt(String key, int value) {
        String data = Integer.toString(value);
        putData(key, data, "INTEGER");
    }

    public void putLong(String key, long value) {
        String data = Long.toString(value);
        putData(key, data, "LONG");
    }

    public void putFloat(String key, float value) {
        String data = Float.toString(value);
        putData(key, data, "FLOAT");
    }

    public void putString(String key, String value) {
        putData(key, value, "STRING");
    }

    /**
     * Stored with the STRING tag, not INTEGER, so getAll returns value 5 as the text "5" rather
     * than a number.
     */
    public void putString(String key, int value) {
        String data = Integer.toString(value);
        putString(key, data);
    }

    public void putBoolean(String key, boolean value) {
        String data = Boolean.toString(value);
        putData(key, data, "BOOLEAN");
    }
  // ----------------------------------------------------------
    private String buildSqlInsertStmt(String table, String[] fields){
        // Builds a parameterised insert with one placeholder per field: table t with fields {a, b,
        // c} gives "insert into t (a,b,c) values (?,?,?);". The first loop separates names with
        // commas, and the second adds numFields minus one "?," pieces before the closing "?".
        StringBuilder sql = new StringBuilder("insert into ");
        int numFields = fields.length;

        sql.append(table).append(" (");
        // Add all field names to SQL string
        for (int i=0; i < numFields; i++){
            sql.append(fields[i]);
            if (i < numFields - 1) sql.append(",");
        }
        sql.append(") values (");
        // add a "?" for each fieldName to be bound.
        for (int i=1; i <= numFields - 1; i++) {
            sql.append("?,");
        }
        sql.append("?);");
        return sql.toString();
    }
    // ----------------------------------------------------------
    public void putList(ArrayList<TinyDBSaveItem> listToSave){
        // Delegates straight to putListToSQL.
        putListToSQL(listToSave);
    }
    // ----------------------------------------------------------
    // Inserts the whole list in one transaction with a compiled statement
    // ----------------------------------------------------------
    public void putListToSQL(ArrayList<TinyDBSaveItem> listToSave){
        // ----------------------------------------------------------
        // Step 1 create SQL insert statement
        // ----------------------------------------------------------
        String[] columNames = Schema.SavedDataTable.columnNames;
        // The binds below fill parameters 1, 2 and 3 with key, data and type, so the statement
        // lines up only if Schema.SavedDataTable.columnNames lists the key, data and type columns
        // in that order.
        String sqlStatement = buildSqlInsertStmt(
                "savedDataTable", columNames);
        // ----------------------------------------------------------
        // Step 1a variable declarations
        // ----------------------------------------------------------
        String key;
        String data;
        String dataType;
        Object listItem;
        // ----------------------------------------------------------
        // Step 2 open writable database
        // ----------------------------------------------------------
        openWriteableDB();

        // The whole list is written in one transaction with one compiled statement reused per
        // item, so the rows are committed together when setTransactionSuccessful and
        // endTransaction run after the loop.
        characterDatabase.beginTransaction();

        SQLiteStatement statement =
                characterDatabase.compileStatement(sqlStatement);

        // Each item goes through a plain insert, without the existence check that putData makes.
        for(TinyDBSaveItem saveItem: listToSave) {
            key = saveItem.getKey();
            dataType = saveItem.getObjectType();
            listItem = saveItem.getObject();

            checkForNullKey(key);
            // The tag decides the cast, so each item's object must be the boxed type its tag names
            // or the cast throws ClassCastException; any tag other than INTEGER, FLOAT, LONG and
            // BOOLEAN is cast to String and saved as STRING.
            switch (dataType) {
                case "INTEGER":
                    data = Integer.toString((Integer) listItem);
                    break;
                case "FLOAT":
                    data = Float.toString((Float) listItem);
                    break;
                case "LONG":
                    data = Long.toString((Long) listItem);
                    break;
                case "BOOLEAN":
                    data = Boolean.toString((Boolean) listItem);
                    break;
                default:
                    data = (String) listItem;
                    dataType = "STRING";
                    break;
            }
            statement.bindString(1, key);
            statement.bindString(2, data);
            statement.bindString(3, dataType);
            statement.executeInsert();
            // Clearing the bindings readies the compiled statement for the next item.
            statement.clearBindings();
        }
        characterDatabase.setTransactionSuccessful();
        characterDatabase.endTransaction();
    }

    // ----------------------------------------------------------
    // House cleaning
    // ----------------------------------------------------------
    public void remove(String key) {
        // ----------------------------------------------------------
        // Step 1 where clause
        // ----------------------------------------------------------
        String[] whereArgs = {key};
        // ----------------------------------------------------------
        // Step 2 open writable database
        // ----------------------------------------------------------
        openWriteableDB();

        // Deletes every row whose DataKey equals key exactly; a key with no rows changes nothing.
        characterDatabase.beginTransaction();
        characterDatabase.delete("savedDataTable",
                "DataKey=?",
                whereArgs);
        characterDatabase.setTransactionSuccessful();
        characterDatabase.endTransaction();
    }

    public int removeAll(){
        // ----------------------------------------------------------
        // Step 1 open writable database
        // ----------------------------------------------------------
        openWriteableDB();

        characterDatabase.beginTransaction();
        // A null where clause deletes all rows, and the number of deleted rows is returned.
        int rowsDeleted = characterDatabase.delete("savedDataTable",
                null, null);
        characterDatabase.setTransactionSuccessful();
        characterDatabase.endTransaction();
        // ----------------------------------------------------------
        return rowsDeleted;
    }

    /**
     * Deletes rows whose key starts with the given text: underscores are escaped so they match
     * only themselves, and a trailing % matches the rest. For key "CN_1" the pattern is "CN\_1%"
     * with backslash as the escape character, which removes "CN_1" and "CN_10" but not "CNx1";
     * SQLite LIKE ignores ASCII letter case by default.
     */
    public int removeAllLike(String key){
        // ----------------------------------------------------------
        // Step 1 where strings
        // ----------------------------------------------------------
        String newKey = addEscapeCharacterToKey(key);
        String[] whereArgs = {newKey + "%", "\\"};
        String whereClause = "DataKey LIKE ? ESCAPE ?;";
        // ----------------------------------------------------------
        // Step 2 open writable database
        // ----------------------------------------------------------
        openWriteableDB();

        characterDatabase.beginTransaction();
        int rowsDeleted = characterDatabase.delete("savedDataTable",
                whereClause, whereArgs);
        characterDatabase.setTransactionSuccessful();
        characterDatabase.endTransaction();
        // ----------------------------------------------------------
        //return codes
        // ----------------------------------------------------------
        return rowsDeleted;
    }

    /**
     * Walks the key one character at a time and puts a backslash before each underscore, so "a_b_"
     * becomes "a\_b\_"; other characters are copied unchanged, and an empty key gives an empty
     * result.
     */
    private String addEscapeCharacterToKey(String initialKey){
        String newKey = "";
        String escapeChar;
        int end;

        for (int start = 0; start < initialKey.length(); start = end) {
            end = start + 1;
            escapeChar = initialKey.substring(start, end);
            if (escapeChar.equals("_")) { newKey = newKey + "\\";}
            newKey = newKey + escapeChar;
        }
        return newKey;
    }

    /**
     * Reads every row and turns Data into a value by its DataType: INTEGER, FLOAT and LONG become
     * numbers, BOOLEAN a boolean, and any other tag stays a string. Numeric text that
     * RollDice.isStringNumeric rejects becomes 0 instead of raising an error.
     */
    public Map<String, ?> getAll() {
        // ----------------------------------------------------------
        Map<String, Object> returnValue = new HashMap<>();
        String[] columnNames = Schema.SavedDataTable.columnNames;

        openReadableDB();
        try (Cursor cursor = characterDatabase.query("savedDataTable",
                columnNames, null, null, null, null, null)) {
            // An empty table skips the loop and returns an empty map.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                int indexKey = cursor.getColumnIndex("DataKey");
                int indexData = cursor.getColumnIndex("Data");
                int indexType = cursor.getColumnIndex("DataType");
                String key;
                String data;
                String dataType;

                while (!cursor.isAfterLast()) {
                    key = cursor.getString(indexKey);
                    data = cursor.getString(indexData);
                    dataType = cursor.getString(indexType);
                    if (Objects.equals(dataType, "INTEGER")) {
                        int intData = 0;
                        if (RollDice.isStringNumeric(data)) {
                            intData = CharacterSheetActivity.myParseInt(data);
                        }
                        returnValue.put(key, intData);
                    } else if (Objects.equals(dataType, "FLOAT")) {
                        float floatData = 0;
                        if (RollDice.isStringNumeric(data)) {
                            floatData = Float.parseFloat(data);
                        }
                        returnValue.put(key, floatData);
                    } else if (Objects.equals(dataType, "LONG")) {
                        long longData = 0;
                        if (RollDice.isStringNumeric(data)) {
                            longData = Long.parseLong(data);
                        }
                        returnValue.put(key, longData);
                    } else if (Objects.equals(dataType, "BOOLEAN")) {
                        returnValue.put(key, Boolean.parseBoolean(data));
                    } else {
                        returnValue.put(key, data);
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // A failure part-way is printed, and the entries gathered so far are still returned.
            e.printStackTrace();
        }

        return returnValue;
    }

    /**
     * Same walk as getAll, but each value is wrapped in a TinyDBSaveItem that keeps its key and
     * the stored DataType tag, which copyAllKeysLike later uses to pick the matching typed put.
     */
    public Map<String, TinyDBSaveItem> getAllWithDataType() {
        // ----------------------------------------------------------
        Map<String, TinyDBSaveItem> returnValue = new HashMap<>();
        String[] columnNames = {"DataKey",
                "Data",
                "DataType"};

        openReadableDB();
        try (Cursor cursor = characterDatabase.query("savedDataTable",
                columnNames, null, null,
                null, null, null)) {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                int indexKey = cursor.getColumnIndex("DataKey");
                int indexData = cursor.getColumnIndex("Data");
                int indexType = cursor.getColumnIndex("DataType");
                String key;
                String data;
                String dataType;

                while (!cursor.isAfterLast()) {
                    key = cursor.getString(indexKey);
                    data = cursor.getString(indexData);
                    dataType = cursor.getString(indexType);

                    if (Objects.equals(dataType, "INTEGER")) {
                        int intData = 0;
                        if (RollDice.isStringNumeric(data)) {
                            intData = CharacterSheetActivity.myParseInt(data);
                        }
                        returnValue.put(key, new TinyDBSaveItem(key, intData, dataType));
                    } else if (Objects.equals(dataType, "FLOAT")) {
                        float floatData = 0;
                        if (RollDice.isStringNumeric(data)) {
                            floatData = Float.parseFloat(data);
                        }
                        returnValue.put(key, new TinyDBSaveItem(key, floatData, dataType));
                    } else if (Objects.equals(dataType, "LONG")) {
                        long longData = 0;
                        if (RollDice.isStringNumeric(data)) {
                            longData = Long.parseLong(data);
                        }
                        returnValue.put(key, new TinyDBSaveItem(key, longData, dataType));
                    } else if (Objects.equals(dataType, "BOOLEAN")) {
                        returnValue.put(key, new TinyDBSaveItem(key, Boolean.parseBoolean(data), dataType));
                    } else {
                        returnValue.put(key, new TinyDBSaveItem(key, data, dataType));
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    /**
     * Passes key straight into a SQL LIKE with no escaping and no added wildcard, so callers
     * supply the pattern: "CN%" returns keys beginning with CN, and a bare "CN" matches only the
     * key CN itself. Rows are converted by type as in getAll.
     */
    public Map<String, ?> getAllLike(String key) {
        // ----------------------------------------------------------
        Map<String, Object> returnValue = new HashMap<>();
        String[] columnNames = Schema.SavedDataTable.columnNames;
        // ----------------------------------------------------------
        String whereClause = "DataKey Like ?";
        String[] whereArgs = {key};

        openReadableDB();
        // The distinct flag asks the query for unique rows only.
        try (Cursor cursor = characterDatabase.query(true, "savedDataTable",
                columnNames, whereClause, whereArgs, null,
                null, null, null)) {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                int indexKey = cursor.getColumnIndex("DataKey");
                int indexData = cursor.getColumnIndex("Data");
                int indexType = cursor.getColumnIndex("DataType");
                String keyString;
                String data;
                String dataType;

                while (!cursor.isAfterLast()) {
                    keyString = cursor.getString(indexKey);
                    data = cursor.getString(indexData);
                    dataType = cursor.getString(indexType);
                    if (Objects.equals(dataType, "INTEGER")) {
                        int intData = 0;
                        if (RollDice.isStringNumeric(data)) {
                            intData = CharacterSheetActivity.myParseInt(data);
                        }
                        returnValue.put(keyString, intData);
                    } else if (Objects.equals(dataType, "FLOAT")) {
                        float floatData = 0;
                        if (RollDice.isStringNumeric(data)) {
                            floatData = Float.parseFloat(data);
                        }
                        returnValue.put(keyString, floatData);
                    } else if (Objects.equals(dataType, "LONG")) {
                        long longData = 0;
                        if (RollDice.isStringNumeric(data)) {
                            longData = Long.parseLong(data);
                        }
                        returnValue.put(keyString, longData);
                    } else if (Objects.equals(dataType, "BOOLEAN")) {
                        returnValue.put(keyString, Boolean.parseBoolean(data));
                    } else {
                        returnValue.put(keyString, data);
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    /**
     * Filters in Java rather than SQL: every row is loaded, and a key is kept when its first
     * key.length() characters equal key exactly, with case and underscores significant. For key
     * "CN1", "CN12" is kept but "CN" is not, since it is shorter and never equals "CN1"; an empty
     * key keeps every entry.
     */
    public Map<String, TinyDBSaveItem> getAllLikeWithDataType(String key) {
        // ----------------------------------------------------------
        Map<String, TinyDBSaveItem> returnValue = new HashMap<>();
        Map<String, TinyDBSaveItem> saveItemMap = getAllWithDataType();
        Set<String> keys = new TreeSet<>((saveItemMap).keySet());

        for (String stringKey : keys) {
            if (stringKey.substring(0, Math.min(stringKey.length(), key.length())).equals(key)) {
                returnValue.put(stringKey, saveItemMap.get(stringKey));
            }
        }
        return returnValue;
    }

    /**
     * Copies every entry whose key starts with keyToFind to a new key with keyToFind replaced,
     * writing through the typed put for its tag so the type is kept. String.replace changes every
     * occurrence, not only the prefix: with "CN1" to "CN2", "CN1xCN1" becomes "CN2xCN2". The
     * source rows stay in place, and true is returned once the loop ends.
     */
    public boolean copyAllKeysLike(String keyToFind, String keyToReplace){
        boolean returnValue = true;
        String newKey;
        String dataType;

        // The map is fully read before any write, so the copies made below are not picked up and
        // copied again.
        Map<String, TinyDBSaveItem> returnedMap = getAllLikeWithDataType(keyToFind);
        for (Map.Entry<String, TinyDBSaveItem> mapEntry : returnedMap.entrySet()) {
            newKey = mapEntry.getKey();
            newKey = newKey.replace(keyToFind, keyToReplace);
            TinyDBSaveItem tinyDBSaveItem = mapEntry.getValue();
            dataType = tinyDBSaveItem.getObjectType();
            switch(dataType){
                case "INTEGER":
                    // The unboxing relies on getAllWithDataType having stored an Integer for the
                    // INTEGER tag, and likewise a Float, Long, Boolean or String for the other
                    // tags.
                    putInt(newKey, (Integer) tinyDBSaveItem.getObject());
                    break;
                case "FLOAT":
                    putFloat(newKey, (Float) tinyDBSaveItem.getObject());
                    break;
                case "LONG":
                    putLong(newKey, ((Long) tinyDBSaveItem.getObject()));
                    break;
                case "BOOLEAN":
                    putBoolean(newKey, (Boolean) tinyDBSaveItem.getObject());
                    break;
                default:
                    putString(newKey, (String) tinyDBSaveItem.getObject());
                    break;
            }
        }
        return returnValue;
    }

    /**
     * Throws NullPointerException before anything is written, which keeps a null key out of the
     * table.
     */
    private void checkForNullKey(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Same guard for the data value passed to putData.
     */
    private void checkForNullValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Result holder for getRowFromSQLDB: returnCode 0 means found, -1 means no row, and -100 means
     * the query failed.
     */
    private class SQLReturnData {
        // ----------------------------------------------------------
        // Data Attributes
        // ----------------------------------------------------------
        public String savedData;
        public String savedDataType;
        public int returnCode;
        // ----------------------------------------------------------
        // Construction
        // ----------------------------------------------------------
        public SQLReturnData() {
            // Defaults to empty strings and code 0, so getRowFromSQLDB must set the code itself on
            // the not-found and failure paths.
            savedData = "";
            savedDataType = "";
            returnCode = 0;
        }

        public SQLReturnData(String savedData, String savedDataType, int returnCode) {
            this.savedData = savedData;
            this.savedDataType = savedDataType;
            this.returnCode = returnCode;
        }
        // ----------------------------------------------------------
    }
}
