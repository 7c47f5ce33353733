/*
 * Exercises the backup, restore and instructions screens that MainActivity's options menu opens.
 * Each document picker is answered by handing the screen a temp file's Uri as a RESULT_OK result,
 * and AppStart.settle then waits for the file work. The round-trip test stores values holding a
 * newline, a pipe and an empty string, and checks that each kept key is written as a
 * key|type|value| line. It then empties the store and restores from the file. Another test
 * restores a file of malformed lines and checks that only the well-formed ones are stored.
 */
package com.brasanix.PFCharacterSheet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.database.TinyWrapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreActivityTest {
    private static Activity open(MainActivity main, int menuItem) throws Exception {
        // getNextStartedActivity takes each intent off the queue, so emptying the queue first
        // makes startNext start the screen this menu item asks for, not an earlier one.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        main.onOptionsItemSelected(new RoboMenuItem(menuItem));
        return AppStart.startNext(main).get();
    }

    /** Taps the button and answers the document picker it asks for with the test's own file. */
    private static Intent pick(Activity screen, int button, File file) throws Exception {
        screen.findViewById(button).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The result goes to the screen as if the picker had returned this file.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppStart.settle();
        return picker;
    }

    @Test
    public void backupWritesEveryKeptKeyAndRestoreBringsTheCharactersBack() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        // Creating the sheet gives the store character 1, whose default name the backup is checked
        // for; the sheet is then closed before the store is edited.
        AppStart.openNewCharacterSheet(main).pause().stop().destroy();
        TinyWrapper store = TinyWrapper.getInstance(main);
        store.putString("CN1_character_race", "Half-Orc\nfrom the north");
        store.putInt("CN1_spells_per_day_1", 4);
        store.putString("CN1_campaign_notes", "Paid 3 | 4 gp");
        store.putString("CN1_character_deity", "");
        Activity screen = open(main, R.id.action_bkp_restore);
        File file = File.createTempFile("PFBackup", ".txt");

        Intent create = pick(screen, R.id.backup_button, file);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("PFBackup.txt", create.getStringExtra(Intent.EXTRA_TITLE));
        String backup = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(backup.contains("CN1_character_name|String|New Character 1|\n"));
        // Line breaks are written as :newline: so that every entry stays on one line.
        assertTrue(backup.contains("CN1_character_race|String|Half-Orc:newline:from the north|\n"));
        assertTrue(backup.contains("PFCharacterVersion|String|2023.8.3|\n"));
        // Keys such as spellsTable are left out of the backup.
        assertFalse(backup.contains("spellsTable|"));

        store.removeAll();
        assertEquals("", store.getString("CN1_character_name"));
        Intent open = pick(screen, R.id.restore_button, file);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("New Character 1", store.getString("CN1_character_name"));
        assertEquals("Half-Orc\nfrom the north", store.getString("CN1_character_race"));
        assertEquals(4, store.getInt("CN1_spells_per_day_1"));
        assertEquals("Paid 3 | 4 gp", store.getString("CN1_campaign_notes"));
        // The default "none" would come back for a missing key, so "" shows that the empty value
        // was restored.
        assertEquals("", store.getString("CN1_character_deity", "none"));
    }

    @Test
    public void restoreSkipsMalformedLines() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        Activity screen = open(main, R.id.action_bkp_restore);
        File file = File.createTempFile("PFBackup", ".txt");
        // The first and last lines are well formed. The others lack the value, have a doubled
        // underscore, have no character number, or carry text after the last pipe.
        Files.write(file.toPath(), ("CN1_character_name|String|Seelah|\n"
                + "CN1_character_race|String\n"
                + "CN1__level1|String|9|\n"
                + "CN_character_name|String|Bad|\n"
                + "CN1_hp_value|Integer|12|extra\n"
                + "CN1_level1|Integer|5|\n").getBytes(StandardCharsets.UTF_8));
        pick(screen, R.id.restore_button, file);
        TinyWrapper store = TinyWrapper.getInstance(main);
        assertEquals("Seelah", store.getString("CN1_character_name"));
        assertEquals(5, store.getInt("CN1_level1"));
        assertEquals("", store.getString("CN1_character_race"));
        assertEquals("", store.getString("CN1__level1"));
        assertEquals("", store.getString("CN_character_name"));
        // For the skipped keys the store gives back its empty results, "" and 0.
        assertEquals(0, store.getInt("CN1_hp_value"));
    }

    @Test
    public void instructionsShowTheHelpTextAndUpReturns() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        Activity screen = open(main, R.id.instructions);
        assertTrue(((TextView) screen.findViewById(R.id.instructions_text)).getText().toString()
                .contains("swiping right to reveal action buttons"));
        // Up goes to the manifest's parent (Robolectric has no task to navigate up in); Back leaves
        assertEquals(MainActivity.class.getName(),
                ((InstructionsActivity) screen).getSupportParentActivityIntent().getComponent().getClassName());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
