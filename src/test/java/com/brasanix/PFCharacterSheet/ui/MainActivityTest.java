/*
 * Robolectric tests that drive the main screen's character list through its views, options menu
 * and lifecycle calls, then check both what the list shows and what ends up in the SQLite
 * reference tables and the TinyWrapper key store. The helpers row, rowName and rows read the
 * list's RecyclerView after draining the main looper. withCharacters builds a list by creating
 * sheets while the main activity stays open, then calls onResume so the list is read again.
 * Assertions on names such as "New Character 1" and keys such as "CN1_..." rely on each launch
 * numbering characters from 1.
 */
package com.brasanix.PFCharacterSheet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.database.DataBaseHelper;
import com.brasanix.PFCharacterSheet.database.TinyWrapper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Drains the main looper first so pending adapter changes and layout are applied.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so
     * position must be a row currently on screen or this throws a NullPointerException.
     */
    private static View row(Activity main, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.character_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Character rows and folder rows are told apart by the visibility of character_name. When it
     * is not VISIBLE the row is read as a folder and its folder_name text is returned.
     */
    private static String rowName(Activity main, int position) {
        View row = row(main, position);
        TextView name = row.findViewById(R.id.character_name);
        return name.getVisibility() == View.VISIBLE ? name.getText().toString()
                : ((TextView) row.findViewById(R.id.folder_name)).getText().toString();
    }

    /**
     * Counts adapter items rather than laid-out children, so rows scrolled off screen are
     * included.
     */
    private static int rows(Activity main) {
        return ((RecyclerView) main.findViewById(R.id.character_list)).getAdapter().getItemCount();
    }

    /**
     * Each pass opens a new character sheet and runs it through pause, stop and destroy, then
     * settles. Only the main activity is left running. The final onResume makes the list pick up
     * the characters created while it was in the background.
     */
    private static MainActivity withCharacters(int count) throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        for (int i = 0; i < count; i++) {
            AppStart.openNewCharacterSheet(main).pause().stop().destroy();
            AppStart.settle();
        }
        main.onResume();
        return main;
    }

    /**
     * queryNumEntries returns a long; the cast to int is fine for these table sizes.
     */
    private static int count(SQLiteDatabase db, String table) {
        return (int) android.database.DatabaseUtils.queryNumEntries(db, table);
    }

    /**
     * The first launch must fill all seven reference tables and record the same version string
     * under each table's name. One weapon row is then deleted and the app relaunched. An unchanged
     * weapon count proves the second start skipped the load, and its weapon progress bar stays
     * GONE.
     */
    @Test
    public void firstStartLoadsTheTablesAndASecondStartSkipsTheLoad() throws Exception {
        AppStart.launch();
        SQLiteDatabase db = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String table : new String[] {"spellsTable", "featsTable", "armorTable", "weaponTable", "classTable",
                "abilityTable", "classAbilityXrefTable"}) {
            assertTrue(table, count(db, table) > 0);
            assertEquals("2023.8.3", TinyWrapper.getInstance(RuntimeEnvironment.getApplication()).getString(table));
        }
        // SQLite's DELETE takes no LIMIT in a standard build, so the rowid subquery removes
        // exactly one row.
        db.execSQL("DELETE FROM weaponTable WHERE rowid IN (SELECT rowid FROM weaponTable LIMIT 1)");
        int weapons = count(db, "weaponTable");
        db.close();

        MainActivity second = AppStart.<MainActivity>launch().get();
        db = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals(weapons, count(db, "weaponTable"));
        assertEquals(View.GONE, second.findViewById(R.id.weapon_progress_bar).getVisibility());
    }

    /**
     * The first character created on a fresh launch is number 1. It reaches the sheet as the
     * StartCharacterNbr extra, gets the default name "New Character 1", and appears as row 0 of
     * the main list.
     */
    @Test
    public void addCharacterFromTheFabMenuLaunchesItsSheet() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        CharacterSheetActivity sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
        assertEquals(1, sheet.getIntent().getIntExtra("StartCharacterNbr", 0));
        assertEquals("New Character 1", ((TextView) sheet.findViewById(R.id.character_name)).getText().toString());
        assertEquals("New Character 1", rowName(main, 0));
    }

    /**
     * A folder created from the FAB menu opens when its row's top layer is tapped. Opening it
     * shows the editable folder_name, and IME_ACTION_DONE on that field renames it. A folder made
     * inside it shows the parent's name in folder_path. The parent button goes up one level, and
     * the home button hides folder_name and returns to the top list.
     */
    @Test
    public void foldersOpenRenameAndNavigate() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        main.findViewById(R.id.newcharacter_fab).performClick();
        main.findViewById(R.id.fabAddFolder).performClick();
        String folder = rowName(main, 0);
        row(main, 0).findViewById(R.id.top_layer_details).performClick();
        EditText name = main.findViewById(R.id.folder_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(folder, name.getText().toString());
        name.setText("Goblins");
        main.onEditorAction(name, EditorInfo.IME_ACTION_DONE, null);
        main.findViewById(R.id.newcharacter_fab).performClick();
        main.findViewById(R.id.fabAddFolder).performClick();
        row(main, 0).findViewById(R.id.top_layer_details).performClick();
        assertTrue(((TextView) main.findViewById(R.id.folder_path)).getText().toString().contains("Goblins"));

        main.findViewById(R.id.parent_folder_button).performClick();
        assertEquals("Goblins", ((TextView) main.findViewById(R.id.folder_name)).getText().toString());
        main.findViewById(R.id.home_folder_button).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.folder_name).getVisibility());
        assertEquals("Goblins", rowName(main, 0));
    }

    /**
     * With one character and one folder at the top level, the move dialog sends the character into
     * the folder at spinner entry 0. Afterwards the top level holds only the folder, and opening
     * the folder shows the character.
     */
    @Test
    public void moveACharacterIntoAFolder() throws Exception {
        MainActivity main = withCharacters(1);
        main.findViewById(R.id.newcharacter_fab).performClick();
        main.findViewById(R.id.fabAddFolder).performClick();
        // The test does not fix the order of the folder and the character at the top level, so the
        // character's row is found by name: index 0 if that row starts with "New Character",
        // otherwise 1.
        int character = rowName(main, 0).startsWith("New Character") ? 0 : 1;
        row(main, character).findViewById(R.id.move_to_folder_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The move dialog is looked up by its fragment tag once the looper has run the transaction
        // that shows it.
        androidx.fragment.app.DialogFragment move = (androidx.fragment.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("MoveToFolderFragment");
        android.app.AlertDialog dialog = (android.app.AlertDialog) move.getDialog();
        ((android.widget.Spinner) dialog.findViewById(R.id.to_folder_spinner)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(main));
        row(main, 0).findViewById(R.id.top_layer_details).performClick();
        assertEquals("New Character 1", rowName(main, 0));
    }

    /**
     * Sets a race under character 1's key, then taps print. The adapter's private mWebView is read
     * by reflection to check that the generated HTML page contains that race. Calling
     * onPageFinished by hand stands for the page finishing to load, which is what passes it on to
     * printing.
     */
    @Test
    public void printBuildsTheSheetPageAndHandsItToThePrintManager() throws Exception {
        MainActivity main = withCharacters(1);
        TinyWrapper.getInstance(main).putString("CN1_character_race", "Dwarf");
        row(main, 0).findViewById(R.id.character_print_button).performClick();
        java.lang.reflect.Field held = com.brasanix.PFCharacterSheet.adapters.MyCharacterListAdapter.class.getDeclaredField("mWebView");
        held.setAccessible(true);
        android.webkit.WebView page = (android.webkit.WebView) held.get(((RecyclerView) main.findViewById(R.id.character_list)).getAdapter());
        org.robolectric.shadows.ShadowWebView shadow = shadowOf(page);
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("Dwarf"));
        shadow.getWebViewClient().onPageFinished(page, "about:blank");
        // the print service is not there under Robolectric: PrintManager.print logs that it got the job
        assertFalse(org.robolectric.shadows.ShadowLog.getLogsForTag("PrintManager").isEmpty());
    }

    /**
     * The touch sequence swipes the first row right from x=100 to x=300 in 20px steps: one DOWN at
     * 100, MOVEs at 120 through 280, and one UP at 300. Each event is stamped t+x so the gesture
     * has a plausible speed.
     */
    @Test
    public void swipeDeleteUndoAndTimeout() throws Exception {
        MainActivity main = withCharacters(2);
        View first = row(main, 0);
        long t = SystemClock.uptimeMillis();
        for (int x = 100; x <= 300; x += 20) {
            int action = x == 100 ? MotionEvent.ACTION_DOWN : x == 300 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            first.dispatchTouchEvent(MotionEvent.obtain(t, t + x, action, x, 10, 0));
        }
        // Idling one second lets the swipe animation finish before the revealed delete button is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View delete = first.findViewById(R.id.delete_button);
        assertTrue(delete.isShown());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(main));
        // The snackbar's undo action puts the deleted row back, taking the count from 1 to 2.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(2, rows(main));

        row(main, 0).findViewById(R.id.delete_button).performClick();
        // This time no undo is pressed. Ten seconds lets the snackbar time out, so the deletion
        // becomes final and only one stored character name remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TinyWrapper store = TinyWrapper.getInstance(main);
        assertEquals(1, rows(main));
        // getAllLike takes an SQL LIKE pattern, so "CN%character_name" matches the name key of
        // every character number.
        assertEquals(1, store.getAllLike("CN%character_name").size());
    }

    /**
     * Two characters plus a folder give three rows, with "New Character 1" at index 1. Copying it
     * adds a fourth row under the next free number, 3, with "-Copy" appended to the name. The copy
     * carries the race stored for character 1 under its own CN3_ keys.
     */
    @Test
    public void copyCharacterWithAllItsData() throws Exception {
        MainActivity main = withCharacters(2);
        main.findViewById(R.id.newcharacter_fab).performClick();
        main.findViewById(R.id.fabAddFolder).performClick();
        TinyWrapper store = TinyWrapper.getInstance(main);
        store.putString("CN1_character_race", "Elf");
        assertEquals("New Character 1", rowName(main, 1));
        row(main, 1).findViewById(R.id.copy_button).performClick();
        AppStart.settle();
        assertEquals(4, rows(main));
        assertEquals("New Character 2", rowName(main, 2));
        assertEquals("New Character 1-Copy", rowName(main, 3)); // the new row at the end of this list, after the folder
        assertEquals("New Character 1-Copy", store.getString("CN3_character_name"));
        assertEquals("Elf", store.getString("CN3_character_race"));
    }

    /**
     * Fetching row 1 first makes sure both view holders are laid out. The list's first item
     * decoration is its ItemTouchHelper, whose private callback is read by reflection. onMove
     * swaps rows 0 and 1, and clearView ends the drag. The new order must survive onResume
     * reloading the list.
     */
    @Test
    public void reorderRowsByDragging() throws Exception {
        MainActivity main = withCharacters(2);
        row(main, 1);
        RecyclerView list = main.findViewById(R.id.character_list);
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(helper);
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, list.findViewHolderForAdapterPosition(0));
        assertEquals("New Character 2", rowName(main, 0));
        main.onResume();
        assertEquals("New Character 2", rowName(main, 0));
    }

    /**
     * The first launch shows an alert whose message mentions folders. After the shadow is reset, a
     * second launch of the same version shows no alert. The About menu item still shows a dialog
     * with the version.
     */
    @Test
    public void aboutDialogAndNewVersionHighlightsOncePerVersion() throws Exception {
        AppStart.launch();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("folders"));
        ShadowAlertDialog.reset();
        MainActivity again = AppStart.<MainActivity>launch().get();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        again.onOptionsItemSelected(new RoboMenuItem(R.id.about_app));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Version: 2023.8.3"));
    }

    @Test
    public void menuOpensTheOtherScreensAndExitLeaves() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        // Empties the queue of activity starts made during launch, so each later startNext returns
        // only what the menu item started.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        int[] items = {R.id.action_settings, R.id.action_db_lookup, R.id.action_bkp_restore, R.id.instructions};
        Class<?>[] screens = {SettingsActivity.class, DBLookupActivity.class, BackupRestoreActivity.class,
                InstructionsActivity.class};
        for (int i = 0; i < items.length; i++) {
            main.onOptionsItemSelected(new RoboMenuItem(items[i]));
            assertEquals(screens[i], AppStart.startNext(main).get().getClass());
        }
        // isDatabaseUpdating is static, so it is set back to false straight after the one call.
        // Otherwise it would block later menu actions and leak into other tests.
        MainActivity.isDatabaseUpdating = true;
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        MainActivity.isDatabaseUpdating = false;
        // While an update runs, Settings only shows the wait toast and starts no activity.
        assertEquals(main.getString(R.string.updating_please_wait), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_exit));
        assertTrue(main.isFinishing());
    }

    /**
     * Launch asks for READ_MEDIA_IMAGES and stores "false" until an answer arrives. Answering
     * request code 100 with a grant stores "true". The same flow sets the asked-for-review flag
     * without finishing the activity.
     */
    @Test
    public void imagePermissionIsAskedAndItsAnswerStoredAndTheReviewRequestRuns() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        String permission = android.Manifest.permission.READ_MEDIA_IMAGES;
        assertEquals(permission, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        TinyWrapper store = TinyWrapper.getInstance(main);
        assertEquals("false", store.getString(MainActivity.DB_KEY_READ_PERMISSION));
        main.onRequestPermissionsResult(100, new String[] {permission}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("true", store.getString(MainActivity.DB_KEY_READ_PERMISSION));
        assertTrue(store.getBoolean(MainActivity.DB_KEY_ASKED_FOR_REVIEW));
        assertFalse(main.isFinishing());
    }
}
