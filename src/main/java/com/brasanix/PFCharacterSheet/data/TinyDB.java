/*
 * Wraps the app's default SharedPreferences in one shared instance with typed getters and setters,
 * batch writes, and key scans by prefix, substring or SQL LIKE pattern. Every write goes through
 * an editor and apply(), so the change shows in memory at once and reaches disk in the background.
 * The batch methods collect all their edits in one editor so that they take effect together, and
 * the scans walk a getAll() snapshot.
 */
package com.brasanix.PFCharacterSheet.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** TinyDB
 * Simple key/value store on the default SharedPreferences.
 * Holds settings and, before the SQL migration, the character data.
 **/

public class TinyDB {
    private static TinyDB mInstance = null;
    private final SharedPreferences preferences;

    /**
     * Synchronized so that two threads cannot create two instances; the application context is
     * kept rather than whichever context the first caller passed.
     */
    public static synchronized TinyDB getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new TinyDB(ctx.getApplicationContext());
        }
        return mInstance;
    }

    private TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    // ----------------------------------------------------------
    // Get data
    // ----------------------------------------------------------
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    /** SQL LIKE semantics ('%' any run, '_' one char, case-insensitive, whole key);
     *  a pattern without '%' is used as a prefix (e.g. "CN" = all character data). */
    public Map<String, ?> getAllLike(String pattern) {
        // A pattern with no '%' gets one appended, which turns it into a prefix match; an empty
        // pattern becomes "%" and returns every key.
        if (!pattern.contains("%")) {
            pattern = pattern + "%";
        }
        StringBuilder regex = new StringBuilder();
        // The split breaks before and after each '%' or '_' and keeps them as separate parts, so
        // "CN_1%" gives "CN", "_", "1", "%" and the regex becomes quoted CN, '.', quoted 1, ".*";
        // literal parts are quoted so that regex characters in keys match themselves.
        for (String part : pattern.split("(?=[%_])|(?<=[%_])")) {
            regex.append(part.equals("%") ? ".*" : part.equals("_") ? "." : Pattern.quote(part));
        }
        Pattern compiled = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        Map<String, Object> returnValue = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // matches() requires the whole key to fit, CASE_INSENSITIVE lets "cn" match "CN", and
            // DOTALL lets '%' and '_' match line breaks as well.
            if (compiled.matcher(entry.getKey()).matches()) {
                returnValue.put(entry.getKey(), entry.getValue());
            }
        }
        return returnValue;
    }

    public Map<String, ?> getAllThatContain(String text) {
        Map<String, Object> returnValue = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().contains(text)) {
                returnValue.put(entry.getKey(), entry.getValue());
            }
        }
        return returnValue;
    }

    // ----------------------------------------------------------
    // Put data
    // ----------------------------------------------------------
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putList(ArrayList<TinyDBSaveItem> data) {
        SharedPreferences.Editor editor = preferences.edit();
        for (TinyDBSaveItem item : data) {
            put(editor, item.getKey(), item.getObject(), item.getObjectType());
        }
        editor.apply();
    }

    /**
     * The type string picks the editor method, and the cast throws if the object's class does not
     * match. Unboxing a null Integer, Long, Float or Boolean throws NullPointerException. Any
     * other type, "STRING" included, is stored with toString(), and a null value passed to
     * putString removes the key.
     */
    private static void put(SharedPreferences.Editor editor, String key, Object value, String type) {
        switch (type) {
            case "INTEGER":
                editor.putInt(key, (Integer) value);
                break;
            case "LONG":
                editor.putLong(key, (Long) value);
                break;
            case "FLOAT":
                editor.putFloat(key, (Float) value);
                break;
            case "BOOLEAN":
                editor.putBoolean(key, (Boolean) value);
                break;
            default:
                editor.putString(key, value == null ? null : value.toString());
                break;
        }
    }

    /** Copies every key starting with keyToFind to the same key starting with keyToReplace, keeping its type. */
    public boolean copyAllKeysLike(String keyToFind, String keyToReplace) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key.startsWith(keyToFind)) {
                // The type is inferred from the stored value so that the copy keeps it; anything
                // that is not an Integer, Long, Float or Boolean is written as a string.
                String type = value instanceof Integer ? "INTEGER" : value instanceof Long ? "LONG"
                        : value instanceof Float ? "FLOAT" : value instanceof Boolean ? "BOOLEAN" : "STRING";
                // Swaps the prefix: with keyToFind "CN1" and keyToReplace "CN2", the key
                // "CN1_name" becomes "CN2_name", and startsWith also matches keys that begin with
                // "CN12". New keys are not rescanned, because the loop walks the snapshot taken
                // before apply.
                put(editor, keyToReplace + key.substring(keyToFind.length()), value, type);
            }
        }
        editor.apply();
        return true;
    }

    // ----------------------------------------------------------
    // Remove data
    // ----------------------------------------------------------
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /** Removes every key starting with prefix; returns the number of keys removed. */
    public int removeAllLike2(String prefix) {
        int count = 0;
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
                count++;
            }
        }
        editor.apply();
        return count;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
