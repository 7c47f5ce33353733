/*
 * Checks where TinyWrapper keeps a character's values before and after the first launch. Values
 * written before launch are found in TinyDB; afterwards they are read from the SQL store and are
 * gone from TinyDB.
 */
package com.brasanix.PFCharacterSheet.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.data.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TinyWrapperTest {
    @Test
    public void characterDataGoesToTinyDBThenToTheSqlTableOnceMigrated() throws Exception {
        AppStart.newProcess();
        TinyWrapper before = TinyWrapper.getInstance(RuntimeEnvironment.getApplication());
        before.putString("CN1_character_name", "Valeros");
        before.putInt("CN1_level1", 3);
        assertEquals("Valeros", TinyDB.getInstance(RuntimeEnvironment.getApplication()).getString("CN1_character_name", ""));

        // launch calls newProcess again, so after is a new TinyWrapper rather than the one held in
        // before.
        AppStart.launch();   // the first start migrates the saved data into savedDataTable
        TinyWrapper after = TinyWrapper.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(after.isDataInSQLDB("CN1_character_name"));
        assertEquals("Valeros", after.tinySQLDB.getString("CN1_character_name", ""));
        assertEquals(3, after.getInt("CN1_level1"));
        // The key's absence here shows that the migration moved it instead of copying it.
        assertFalse(after.tinydb.getAll().containsKey("CN1_character_name"));
        assertTrue(after.getAllThatContain("character_name").containsKey("CN1_character_name"));
        // Only the one saved name fits the pattern, with % in place of the character number.
        assertEquals(1, after.getAllLike("CN%character_name").size());
    }
}
