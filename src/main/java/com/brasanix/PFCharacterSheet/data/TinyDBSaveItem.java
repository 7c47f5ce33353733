package com.brasanix.PFCharacterSheet.data;

/** One key/value pair with its data type ("STRING", "INTEGER", "BOOLEAN", "LONG", "FLOAT"). */
public class TinyDBSaveItem {
    private final String key;
    private final Object object;
    private final String objectType;

    public TinyDBSaveItem(String key, Object object, String objectType) {
        this.key = key;
        this.object = object;
        this.objectType = objectType;
    }

    public String getKey() {
        return key;
    }

    public Object getObject() {
        return object;
    }

    public String getObjectType() {
        return objectType;
    }
}
