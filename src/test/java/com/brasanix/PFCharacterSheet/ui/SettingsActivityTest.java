/*
 * Robolectric tests for the settings screen, opened from the main menu for app-wide settings or
 * from a character row for one character. They check how switches, spinners and the tab-order list
 * store their values in TinyWrapper. Global settings use plain keys, and a character's overrides
 * use a "CN<number>_" prefix. Each test also checks the effect on a new sheet, on night mode and
 * theme, or on Up and Back navigation. Small helpers click or pick and then idle the main looper,
 * so listeners and posted UI work have run before anything is asserted.
 */
package com.brasanix.PFCharacterSheet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.data.TabItem;
import com.brasanix.PFCharacterSheet.database.TinyWrapper;
import com.brasanix.PFCharacterSheet.tabadapters.MyTabAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 1600dp tall window lets every settings row and all nine tab-list rows be laid out, which
 * findViewHolderForAdapterPosition needs to return a holder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SettingsActivityTest {

    /** The main screen's overflow menu item "Settings", then the activity it starts. */
    private static SettingsActivity openSettings(MainActivity main) throws Exception {
        // Uses the item from the real toolbar menu rather than a RoboMenuItem, so the menu must
        // have been inflated by launch.
        Menu menu = ((Toolbar) main.findViewById(R.id.my_toolbar)).getMenu();
        main.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        return (SettingsActivity) AppStart.startNext(main).get();
    }

    /** Lets the window lay out and the posted UI work run. */
    private static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after the click so work posted by the click listener has run before anything is
     * checked.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person picks an entry from a spinner's drop-down. */
    private static void pick(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // A Spinner delivers its selection callback only after the looper runs, so the pick is
        // idled before its effect is checked.
        layout(activity);
    }

    /**
     * Uses the application context so every activity shares one TinyWrapper.
     */
    private static TinyWrapper db(Activity a) {
        return TinyWrapper.getInstance(a.getApplicationContext());
    }

    /**
     * Joins title and message as "title|message", so one string assertion covers both. It fails
     * outright if no dialog was shown.
     */
    private static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        return shadowOf(dialog).getTitle() + "|" + shadowOf(dialog).getMessage();
    }

    /**
     * Icons-only and words-only tab labels exclude each other, as do counting spell casts up and
     * down, which starts on down. After the taps only words-only, count-up and roll detail are on,
     * each stored as "true" or "false". A new sheet then shows a text tab without an icon and sets
     * the matching static flags on CharacterSheetActivity.
     */
    @Test
    public void switchesAreSavedExcludeTheirPartnerAndChangeTheSheet() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        SettingsActivity settings = openSettings(main);
        CompoundButton iconsOnly = settings.findViewById(R.id.tab_icons_only_switch);
        CompoundButton wordsOnly = settings.findViewById(R.id.tab_words_only_switch);
        CompoundButton countDown = settings.findViewById(R.id.spell_count_down_switch);
        assertTrue(countDown.isChecked());

        tap(settings, R.id.tab_icons_only_switch);
        tap(settings, R.id.tab_words_only_switch);
        tap(settings, R.id.spell_count_up_switch);
        tap(settings, R.id.roll_detail_switch);

        assertFalse(iconsOnly.isChecked());
        assertTrue(wordsOnly.isChecked());
        assertFalse(countDown.isChecked());
        assertEquals("true", db(settings).getString("tab_words_only_switch"));
        assertEquals("false", db(settings).getString("tab_icons_only_switch"));
        assertEquals("false", db(settings).getString("spell_count_down_switch"));

        CharacterSheetActivity sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
        TabLayout tabs = sheet.findViewById(R.id.tabs);
        assertEquals("Stats", String.valueOf(tabs.getTabAt(0).getText()));
        assertNull(tabs.getTabAt(0).getIcon());
        assertTrue(CharacterSheetActivity.isCountSpellCastsUpOn);
        assertFalse(CharacterSheetActivity.isCountSpellCastsDownOn);
        assertTrue(CharacterSheetActivity.isShowRollDetailOn);
    }

    @Test
    public void dieHistoryCountsTheFacesRolledOnTheSheet() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        CharacterSheetActivity sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
        tap(sheet, R.id.rollDice_fab);
        tap(sheet, R.id.rollD20_fab);
        // Drops the text up to "D20 Result: " so only the rolled face is left; for example "...D20
        // Result: 7" becomes "7".
        String rolled = dialogText().replaceAll(".*D20 Result: ", "");

        SettingsActivity settings = openSettings(main);
        pick(settings, R.id.dicespinner, 5); // "20"
        tap(settings, R.id.die_history_button);

        // The history lists every face of the chosen die as "face: count" lines from 1 to 20. For
        // a roll of 7 it holds "\n7: 1\n" and ends "20: 0\n".
        String history = dialogText();
        assertTrue(history, history.startsWith("Die 20 Roll History|1: "));
        // Face 1 comes straight after the "|" that dialogText puts after the title; every other
        // face follows a newline.
        assertTrue(history, history.contains("\n" + rolled + ": 1\n") || history.contains("|" + rolled + ": 1\n"));
        assertTrue(history, history.endsWith("20: " + ("20".equals(rolled) ? 1 : 0) + "\n"));
    }

    /**
     * Picking Dark changes AppCompat's default night mode at once and stores index 1. Picking
     * palette 3 stores "Custom3" and finishes the screen so it starts again. The restarted theme's
     * colorPrimary must equal the custom colour, and the spinner must show position 3.
     */
    @Test
    public void nightModeAppliesAtOnceAndPaletteRestartsTheScreenInIt() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        SettingsActivity settings = openSettings(main);
        layout(settings);

        pick(settings, R.id.nightmodespinner, 1); // Dark
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, db(settings).getInt("nightmodespinner"));

        pick(settings, R.id.colorpalettespinner, 3); // Custom 3
        assertEquals("Custom3", db(settings).getString("ColorSetting"));
        assertTrue(settings.isFinishing());
        SettingsActivity restarted = (SettingsActivity) AppStart.startNext(settings).get();
        TypedValue primary = new TypedValue();
        restarted.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(restarted.getColor(R.color.primaryColorCustom3), primary.data);
        assertEquals(3, ((Spinner) restarted.findViewById(R.id.colorpalettespinner)).getSelectedItemPosition());
    }

    /**
     * The list starts with nine tabs. Dragging Combat above Skills is allowed, but nothing may
     * move above Stats, so that drag shows a toast and Stats stays at 0. Hiding Dice Bag leaves a
     * new sheet with eight tabs, and the static TAB_ICONS array follows the new order.
     */
    @Test
    public void draggedAndHiddenTabsReorderTheSheet() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        SettingsActivity settings = openSettings(main);
        layout(settings);
        RecyclerView list = settings.findViewById(R.id.tab_list);
        assertEquals(9, list.getAdapter().getItemCount());

        drag(list, 2, 1); // Combat above Skills
        drag(list, 1, 0); // Stats stays first
        assertEquals("Stats Tab is not allowed to be moved", ShadowToast.getTextOfLatestToast());
        assertEquals("Stats", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tab_name)).getText().toString());
        rowCheckBox(list, 8).performClick(); // hide "Dice Bag"
        layout(settings);

        CharacterSheetActivity sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
        TabLayout tabs = sheet.findViewById(R.id.tabs);
        assertEquals(8, tabs.getTabCount());
        // tab icons in portrait: Stats, Combat (sword), Skills (knowledge)
        assertEquals(R.drawable.profile2, MyTabAdapter.TAB_ICONS[0]);
        assertEquals(R.drawable.sword, MyTabAdapter.TAB_ICONS[1]);
        assertEquals(R.drawable.knowledge, MyTabAdapter.TAB_ICONS[2]);

        // Seven hides of the row after Stats leave only Stats visible, since Dice Bag was already
        // hidden: 8 − 7 = 1 tab on the next sheet.
        for (int hidden = 1; hidden < 8; hidden++) {
            rowCheckBox(list, 1).performClick(); // the tab after Stats is hidden and goes to the end
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
        assertEquals(1, ((TabLayout) sheet.findViewById(R.id.tabs)).getTabCount());
    }

    /**
     * Like any holder lookup here, position must be a laid-out row or this throws a
     * NullPointerException.
     */
    private static CheckBox rowCheckBox(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.hide_tab);
    }

    /** The list's drag helper reports a row dragged over another row (as ItemTouchHelper does on the gesture). */
    private static void drag(RecyclerView list, int from, int to) throws Exception {
        // An ItemTouchHelper attaches itself as an item decoration, and this list's is at index 0.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(helper);
        // Checking long-press drag confirms this is the callback wired to the drag gesture. onMove
        // is then called directly, and one second of idling lets the move's posted work run.
        assertTrue(callback.isLongPressDragEnabled());
        callback.onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Character settings open from the last row's settings button with an explanation dialog. The
     * sound switch is hidden, and grouped controls stay disabled until their override is tapped.
     * The combat override enables roll detail but not the spell-cast switch. Values go under CN1_
     * keys, and the global roll_detail_switch key is left unset.
     */
    @Test
    public void characterSettingsExplainOverrideAndSaveUnderTheCharacter() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        AppStart.openNewCharacterSheet(main);
        layout(main);
        RecyclerView characters = main.findViewById(R.id.character_list);
        characters.findViewHolderForAdapterPosition(characters.getAdapter().getItemCount() - 1)
                .itemView.findViewById(R.id.character_settings_button).performClick();
        SettingsActivity settings = (SettingsActivity) AppStart.startNext(main).get();

        assertEquals("Character Settings|This screen overrides any global app settings. These will just be for this one"
                + " character. For example, this will allow you to turn off the spell tab for just this character.", dialogText());
        assertEquals(View.GONE, settings.findViewById(R.id.soundfx_switch).getVisibility());
        assertFalse(settings.findViewById(R.id.roll_detail_switch).isEnabled());
        assertFalse(settings.findViewById(R.id.nightmodespinner).isEnabled());

        tap(settings, R.id.combat_override);
        assertTrue(settings.findViewById(R.id.roll_detail_switch).isEnabled());
        assertFalse(settings.findViewById(R.id.auto_count_spell_casts_switch).isEnabled());
        tap(settings, R.id.roll_detail_switch);

        TinyWrapper db = db(settings);
        assertEquals("true", db.getString("CN1_combat_override"));
        assertEquals("true", db.getString("CN1_roll_detail_switch"));
        assertEquals("", db.getString("roll_detail_switch"));
    }

    /**
     * Builds by hand the intent a row's settings button sends for character 12. This shows that
     * the stored prefix uses the full number, "CN12_", and that the global Dice Bag hide flag
     * stays false.
     */
    @Test
    public void aTwoDigitCharacterHidesItsOwnTab() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        // what a character row's settings button starts, for character 12
        Intent intent = new Intent(main, SettingsActivity.class).putExtra("StartCharacterSettings", true).putExtra("StartCharacterNbr", 12);
        SettingsActivity settings = org.robolectric.Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        layout(settings);
        tap(settings, R.id.tab_order_override);
        rowCheckBox(settings.findViewById(R.id.tab_list), 8).performClick(); // hide "Dice Bag"

        TinyWrapper db = db(settings);
        assertTrue(db.getBoolean("CN12_" + TabItem.DB_KEY_TAB_DICE_BAG_HIDE));
        assertFalse(db.getBoolean(TabItem.DB_KEY_TAB_DICE_BAG_HIDE));
    }

    /** Records the Up navigations activities ask the system for (Robolectric's system side ignores them); returns the replaced controller. */
    private static Object recordUpNavigation(java.util.List<Intent> ups) throws Exception {
        // ActivityClient and its controller interface are hidden platform classes, so they are
        // reached by name and reflection.
        Class<?> client = Class.forName("android.app.ActivityClient");
        Class<?> controller = Class.forName("android.app.IActivityClientController");
        java.lang.reflect.Method get = client.getDeclaredMethod("getActivityClientController");
        get.setAccessible(true);
        Object original = get.invoke(null);
        // The proxy passes every call to the original controller except navigateUpTo. For that
        // call it records the intent, which is argument 1, and reports success.
        Object recorder = java.lang.reflect.Proxy.newProxyInstance(controller.getClassLoader(), new Class<?>[] {controller},
                (proxy, method, args) -> {
                    if (method.getName().equals("navigateUpTo")) {
                        ups.add((Intent) args[1]);
                        return true;
                    }
                    return method.invoke(original, args);
                });
        return client.getMethod("setActivityClientController", controller).invoke(null, recorder);
    }

    /**
     * Both the toolbar's Up arrow and a Back key press must ask the system to navigate up to
     * MainActivity, giving two recorded intents.
     */
    @Test
    public void upAndBackReturnToTheMainScreen() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        java.util.List<Intent> ups = new java.util.ArrayList<>();
        Object system = recordUpNavigation(ups);
        try {
            SettingsActivity settings = openSettings(main);
            Toolbar toolbar = settings.findViewById(R.id.my_toolbar);
            // The Up arrow has no id, so every ImageButton child of the toolbar is clicked.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick(); // Up arrow
            }
            assertEquals(1, ups.size());
            assertEquals(MainActivity.class.getName(), ups.get(0).getComponent().getClassName());

            settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(2, ups.size());
            assertEquals(MainActivity.class.getName(), ups.get(1).getComponent().getClassName());
        } finally {
            // Puts the original controller back even when an assertion fails, so later tests in
            // the same process get real navigation.
            Class.forName("android.app.ActivityClient").getMethod("setActivityClientController",
                    Class.forName("android.app.IActivityClientController")).invoke(null, system);
        }
    }
}
