package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.tabadapters.MyCharacterSheetTabAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;
import com.brasanix.PFCharacterSheet.ui.SettingsActivity;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpellsTest {
    /**
     * Set by openSheet, or directly when a setting must be stored before the sheet opens.
     */
    private CharacterSheetActivity sheet;

    private void openSheet() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
    }

    @Test
    public void spellChartShowsDcsCasterLevelAndStoresEntries() throws Exception {
        openSheet();
        View stats = tab(MyCharacterSheetTabAdapter.STATS_TAB_INDEX, StatsFragment.class);
        enter(stats, R.id.class1, "Wizard");
        enter(stats, R.id.caster_level1, "5");
        enter(stats, R.id.class2, "Cleric");
        enter(stats, R.id.caster_level2, "3");
        enter(stats, R.id.attr_value_wis, "14");

        // an armour in use with 20% arcane spell failure
        View equipment = tab(MyCharacterSheetTabAdapter.EQUIPMENT_TAB_INDEX, EquipmentFragment.class);
        equipment.findViewById(R.id.new_armor_button).performClick();
        click(lookup("AddItemDialogFragment-ACitem").findViewById(R.id.dbLookupListView), "Other");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("AddItemDialogFragment-ACitem")).dismiss();
        layout();
        row(equipment, R.id.acitem_list, 0).findViewById(R.id.AC_item_settings_button).performClick();
        layout();
        rowEnter(row(equipment, R.id.acitem_list, 0), R.id.AC_item_spell_failure, "20");
        CheckBox inUse = row(equipment, R.id.acitem_list, 0).findViewById(R.id.AC_item_inuse_checkBox);
        // Marks the checkbox as pressed around the click, as during a real touch.
        inUse.setPressed(true);
        inUse.performClick();
        inUse.setPressed(false);
        layout();

        View spells = tab(MyCharacterSheetTabAdapter.SPELLS_TAB_INDEX, SpellsFragment.class);
        // The total caster level is 5 + 3 = 8, followed by each class's level.
        assertEquals("8(5/3)", text(spells, R.id.caster_level));
        // The 20% comes from the armour marked as in use.
        assertEquals("20%", text(spells, R.id.arcane_spell_failure));

        select(spells.findViewById(R.id.spellbonusattr_spinner), "Wis");
        enter(spells, R.id.spells_dc_misc_mod, "1");
        // Level 0 DC = 10 + Wis 2 + misc 1 = 13; level 9 adds 9, giving 22.
        assertEquals("13", text(spells, R.id.spell_dc_0));
        assertEquals("22", text(spells, R.id.spell_dc_9));

        enter(spells, R.id.spells_known_3, "4");
        enter(spells, R.id.spells_per_day_3, "2");
        enter(spells, R.id.spell_bonus_3, "1");
        enter(spells, R.id.spell_domain, "Fire");
        // Chart fields are stored as strings under the character prefix, without an item number.
        assertEquals("4", MainActivity.tinyWrapper.getString("CN1_spells_known_3"));
        assertEquals("2", MainActivity.tinyWrapper.getString("CN1_spells_per_day_3"));
        assertEquals("1", MainActivity.tinyWrapper.getString("CN1_spell_bonus_3"));
        assertEquals("Fire", MainActivity.tinyWrapper.getString("CN1_spell_domain"));

        // Toggling twice hides the chart and then shows it again.
        spells.findViewById(R.id.show_hide_spell_chart_btn).performClick();
        assertEquals(View.GONE, spells.findViewById(R.id.spell_chart_table).getVisibility());
        spells.findViewById(R.id.show_hide_spell_chart_btn).performClick();
        assertEquals(View.VISIBLE, spells.findViewById(R.id.spell_chart_table).getVisibility());
    }


    @Test
    public void lookUpAndAddSpellsThenEditCopyDeleteUndoSortAndReorder() throws Exception {
        openSheet();
        View spells = tab(MyCharacterSheetTabAdapter.SPELLS_TAB_INDEX, SpellsFragment.class);

        // Lookup: the database list without "Other"; a spell's details have no Add button
        spells.findViewById(R.id.viewspell_button).performClick();
        // In view mode the list has no "Other"; nine database spells are listed.
        ListView list = lookup().findViewById(R.id.dbLookupListView);
        assertEquals(Arrays.asList("Acid Splash", "Bless", "Cure Light Wounds", "Detect Magic", "Fireball", "Haste",
                "Magic Missile", "Produce Flame", "Shield"), items(list));
        click(list, "Haste");
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialogText(details), dialogText(details).contains("SPELL DETAILS"));
        assertTrue(dialogText(details), dialogText(details).contains("Transmutation"));
        // In view mode the details dialog hides Add.
        assertEquals(View.GONE, details.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        details.dismiss();
        ((DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("AddItemDialogFragment-Spell")).dismiss();
        layout();

        // Add: class and level filters, text filter, details, Add
        spells.findViewById(R.id.newspell_button).performClick();
        View lookup = lookup();
        list = lookup.findViewById(R.id.dbLookupListView);
        assertEquals("Other", items(list).get(0));
        select(lookup.findViewById(R.id.class_spinner), "Wizard");
        select(lookup.findViewById(R.id.level_spinner), "3");
        // Looks the list view up again after the spinners change.
        list = lookup.findViewById(R.id.dbLookupListView);
        assertEquals(Arrays.asList("Other", "Fireball", "Haste"), items(list));
        ((EditText) lookup.findViewById(R.id.spellFilter)).setText("fire");
        // Filtering is asynchronous, so the list is polled until it matches.
        awaitItems(list, Arrays.asList("Fireball"));
        click(list, "Fireball");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        layout();
        assertEquals("Fireball", db("Fireball", "spell_name"));
        assertEquals("3", db("Fireball", "spell_level"));
        assertEquals("Evocation", db("Fireball", "spell_school"));
        // The stored text keeps its [..] and {caster_level} equations; only the cast dialog
        // resolves them.
        assertEquals("long ([400+[40*{caster_level}]] ft.)", db("Fireball", "spell_range"));
        assertEquals("[20]-ft.-radius spread", db("Fireball", "spell_area"));
        assertEquals("[[{caster_level:10}]d6] fire damage", db("Fireball", "spell_effect"));
        assertEquals("Fireball", text(row(spells, 0), R.id.spell_name));

        // "Other" adds a blank spell
        ((EditText) lookup.findViewById(R.id.spellFilter)).setText("");
        // Clearing the filter brings back "Other" and the class/level matches.
        awaitItems(list, Arrays.asList("Other", "Fireball", "Haste"));
        click(list, "Other");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("AddItemDialogFragment-Spell")).dismiss();
        layout();
        assertEquals("New Spell", text(row(spells, 1), R.id.spell_name));

        // edit the row and its details
        rowEnter(row(spells, 1), R.id.spell_name, "Light");
        row(spells, 1).findViewById(R.id.spell_notes_button).performClick();
        layout();
        assertEquals(View.VISIBLE, row(spells, 1).findViewById(R.id.spell_details).getVisibility());
        rowEnter(row(spells, 1), R.id.spell_duration, "[{caster_level}] minutes");
        assertEquals("Light", db("Light", "spell_name"));
        assertEquals("[{caster_level}] minutes", db("Light", "spell_duration"));

        // sort (level, then name): the level 0 spell comes first; reorder by dragging moves it back
        spells.findViewById(R.id.sortspells_button).performClick();
        layout();
        assertEquals("Light", text(row(spells, 0), R.id.spell_name));
        // The sorted position is stored per spell, 0-based.
        assertEquals(0, MainActivity.tinyWrapper.getInt(spellKey("Light") + "position"));
        RecyclerView rv = spells.findViewById(R.id.spell_list);
        touchHelperCallback(rv).onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1));
        layout();
        assertEquals("Fireball", text(row(spells, 0), R.id.spell_name));
        assertEquals(1, MainActivity.tinyWrapper.getInt(spellKey("Light") + "position"));

        // copy, delete, undo (details closed first so that the three rows fit on the screen)
        row(spells, 1).findViewById(R.id.spell_notes_button).performClick();
        layout();
        assertEquals(View.GONE, row(spells, 1).findViewById(R.id.spell_details).getVisibility());
        row(spells, 0).findViewById(R.id.copy_button).performClick();
        layout();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Fireball-Copy", text(row(spells, 2), R.id.spell_name));
        assertEquals("Fireball-Copy", db("Fireball-Copy", "spell_name"));
        // Taken before the delete: afterwards the name reads "", so spellKey could no longer find
        // it.
        String lightKey = spellKey("Light");
        row(spells, 1).findViewById(R.id.delete_button).performClick();
        layout();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("", MainActivity.tinyWrapper.getString(lightKey + "spell_name"));
        View undo = sheet.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        undo.performClick();
        layout();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Light", text(row(spells, 1), R.id.spell_name));
        // Undo restores the stored fields as well as the row.
        assertEquals("Light", db("Light", "spell_name"));
    }

    @Test
    public void castSpellResolvesEquationsAppliesMetamagicAndCountsDown() throws Exception {
        openSheet();
        View stats = tab(MyCharacterSheetTabAdapter.STATS_TAB_INDEX, StatsFragment.class);
        enter(stats, R.id.class1, "Wizard");
        enter(stats, R.id.caster_level1, "12");
        enter(stats, R.id.attr_value_int, "16");
        View spells = tab(MyCharacterSheetTabAdapter.SPELLS_TAB_INDEX, SpellsFragment.class);
        spells.findViewById(R.id.newspell_button).performClick();
        ListView list = lookup().findViewById(R.id.dbLookupListView);
        click(list, "Fireball");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("AddItemDialogFragment-Spell")).dismiss();
        layout();
        assertEquals("16", text(row(spells, 0), R.id.spell_dc)); // 10 + Int 3 + level 3
        // the untouched casting-ability spinner shows Int: the chart and the concentration check use Int too
        assertEquals("13", text(spells, R.id.spell_dc_0));
        // The chart uses Int 3 with no misc: 10 + 3 = 13, and 13 + 9 = 22.
        assertEquals("22", text(spells, R.id.spell_dc_9));
        spells.findViewById(R.id.concentration_check_btn).performClick();
        String check = dialogText(ShadowDialog.getLatestDialog());
        // Concentration adds caster level 12 and Int mod 3.
        assertTrue(check, check.contains("+ (CasterLvl)12 + (Int Mod)3"));
        ShadowDialog.getLatestDialog().dismiss();

        row(spells, 0).findViewById(R.id.spell_notes_button).performClick();
        layout();
        rowEnter(row(spells, 0), R.id.spell_duration, "[{caster_level}] rounds");
        select(row(spells, 0).findViewById(R.id.spellattack_spinner), "Ranged Touch");
        ((RatingBar) row(spells, 0).findViewById(R.id.spell_memorized_rating_bar)).setRating(3);
        // The rating is stored as a float.
        assertEquals(3f, MainActivity.tinyWrapper.getFloat(spellKey("Fireball") + "spell_memorized_rating_bar"), 0f);

        // plain cast: equations resolved, short/long description, attack roll, counter down
        row(spells, 0).findViewById(R.id.spell_cast_button).performClick();
        layout();
        View cast = castDialog();
        assertEquals("Fireball", text(cast, R.id.spell_name));
        // The damage is rolled, so only its form is checked.
        assertTrue(text(cast, R.id.spell_effect), text(cast, R.id.spell_effect).matches("\\d+ fire damage"));
        assertEquals("12 rounds", text(cast, R.id.spell_duration));
        // 400 + 40 × 12 = 880.
        assertEquals("long (880 ft.)", text(cast, R.id.spell_range));
        // The brackets are removed even with no arithmetic inside.
        assertEquals("20-ft.-radius spread", text(cast, R.id.spell_area));
        assertEquals("16", text(cast, R.id.spell_dc));
        assertTrue(text(cast, R.id.spell_attack_roll), text(cast, R.id.spell_attack_roll).startsWith("Ranged Touch AC:"));
        assertTrue(text(cast, R.id.spell_desc).startsWith("1d6 damage per level"));
        ((CompoundButton) cast.findViewById(R.id.desc_switch)).setChecked(false);
        assertTrue(text(cast, R.id.spell_desc), text(cast, R.id.spell_desc).startsWith("A fireball spell generates"));
        ((CompoundButton) cast.findViewById(R.id.desc_switch)).setChecked(true);
        assertTrue(text(cast, R.id.spell_desc).startsWith("1d6 damage per level"));
        // Casting counts the memorized rating down, from 3 to 2.
        assertEquals(2f, MainActivity.tinyWrapper.getFloat(spellKey("Fireball") + "spell_memorized_rating_bar"), 0f);
        ((DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("CastSpellDialogFragment")).dismiss();
        layout();
        // The row's rating bar shows the stored value after the dialog closes.
        assertEquals(2f, ((RatingBar) row(spells, 0).findViewById(R.id.spell_memorized_rating_bar)).getRating(), 0f);

        // every metamagic feat, heightened to level 5
        for (int id : new int[] {R.id.empower_checkbox, R.id.enlarge_checkbox, R.id.extend_checkbox, R.id.heighten_checkbox,
                R.id.intensify_checkbox, R.id.maximize_checkbox, R.id.widen_checkbox}) {
            ((CheckBox) spells.findViewById(id)).performClick();
        }
        // Heighten takes the target spell level from this field.
        enter(spells, R.id.heighten_level, "5");
        row(spells, 0).findViewById(R.id.spell_cast_button).performClick();
        layout();
        cast = castDialog();
        assertEquals("Fireball (Empowered)(Enlarged)(Extended)(Heightened)(Intensified)(Maximized)(Widened)",
                text(cast, R.id.spell_name));
        assertEquals("108 fire damage", text(cast, R.id.spell_effect)); // 12d6 (intensified cap 15) max 72, +50%
        assertEquals("36 rounds", text(cast, R.id.spell_duration));   // 12 +50% = 18, extended x2
        assertEquals("long (2640 ft.)", text(cast, R.id.spell_range));   // 880 +50% = 1320, enlarged x2
        // Widen doubles the 20 ft. radius to 40 ft.
        assertEquals("40-ft.-radius spread", text(cast, R.id.spell_area));
        assertEquals("18", text(cast, R.id.spell_dc));                 // 10 + Int 3 + heightened level 5
        ((CompoundButton) cast.findViewById(R.id.desc_switch)).setChecked(false);
        assertTrue(text(cast, R.id.spell_desc), text(cast, R.id.spell_desc).startsWith("A fireball spell generates"));
        // The second cast counts down again, from 2 to 1.
        assertEquals(1f, MainActivity.tinyWrapper.getFloat(spellKey("Fireball") + "spell_memorized_rating_bar"), 0f);
    }

    @Test
    public void castingCountsUpToFiveWhenTheSettingSaysUp() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        // Stored after launch and before the sheet is opened.
        MainActivity.tinyWrapper.putString(SettingsActivity.DB_KEY_SPELL_COUNT_UP_SWITCH, "true"); // as the Settings screen stores it
        sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
        View spells = tab(MyCharacterSheetTabAdapter.SPELLS_TAB_INDEX, SpellsFragment.class);
        spells.findViewById(R.id.newspell_button).performClick();
        click(lookup().findViewById(R.id.dbLookupListView), "Other");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("AddItemDialogFragment-Spell")).dismiss();
        layout();
        ((RatingBar) row(spells, 0).findViewById(R.id.spell_memorized_rating_bar)).setRating(4);
        for (int cast = 0; cast < 2; cast++) {
            row(spells, 0).findViewById(R.id.spell_cast_button).performClick();
            layout();
            ((DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("CastSpellDialogFragment")).dismiss();
            layout();
        }
        // From 4, two casts would give 6, but the count stops at 5.
        assertEquals(5f, MainActivity.tinyWrapper.getFloat(spellKey("New Spell") + "spell_memorized_rating_bar"), 0f);
        assertEquals(5f, ((RatingBar) row(spells, 0).findViewById(R.id.spell_memorized_rating_bar)).getRating(), 0f);
    }

    @Test
    public void arcaneSpellFailureAndConcentrationRolls() throws Exception {
        openSheet();
        View stats = tab(MyCharacterSheetTabAdapter.STATS_TAB_INDEX, StatsFragment.class);
        enter(stats, R.id.class1, "Cleric");
        enter(stats, R.id.caster_level1, "5");
        enter(stats, R.id.attr_value_wis, "14");
        View spells = tab(MyCharacterSheetTabAdapter.SPELLS_TAB_INDEX, SpellsFragment.class);
        select(spells.findViewById(R.id.spellbonusattr_spinner), "Wis");

        spells.findViewById(R.id.arcane_spell_failure_btn).performClick();
        String asf = dialogText(ShadowDialog.getLatestDialog());
        assertTrue(asf, asf.contains("Arcane Spell Failure Check Roll"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("Result: (\\d+)").matcher(asf);
        assertTrue(asf, m.find());
        int roll = Integer.parseInt(m.group(1));
        assertTrue(asf, roll >= 0 && roll <= 99); // the app reads a d100 as 00-99
        ShadowDialog.getLatestDialog().dismiss();

        spells.findViewById(R.id.concentration_check_btn).performClick();
        String check = dialogText(ShadowDialog.getLatestDialog());
        assertTrue(check, check.contains("Spell Concentration Check Roll"));
        // The concentration text has no space before "=", unlike the skill roll.
        m = java.util.regex.Pattern.compile("Result: (\\d+)= \\(Roll\\)(\\d+) \\+ \\(CasterLvl\\)5 \\+ \\(Wis Mod\\)2").matcher(check);
        assertTrue(check, m.find());
        // Result = roll + caster level 5 + Wis 2; for example, a 10 gives 17.
        assertEquals(Integer.parseInt(m.group(2)) + 7, Integer.parseInt(m.group(1)));
    }

    // ---- helpers ----

    /** Selects the tab that the app placed the given tab (MyCharacterSheetTabAdapter index) on; returns its page. */
    private View tab(int tabIndex, Class<? extends Fragment> type) throws Exception {
        TabLayout tabs = sheet.findViewById(R.id.tabs);
        // tabOrderArray maps an adapter index to the position the tab is shown at. SheetTab.select
        // passes the index unchanged.
        tabs.getTabAt(MyCharacterSheetTabAdapter.tabOrderArray[tabIndex]).select();
        layout();
        // Lays out, settles the app's pending work, then lays out again so that new views get a
        // size.
        AppStart.settle();
        layout();
        for (Fragment f : sheet.getSupportFragmentManager().getFragments()) {
            // Fragments without a view (pages not created) are skipped.
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }


    private View lookup() {
        return lookup("AddItemDialogFragment-Spell");
    }

    private View lookup(String addDialogTag) {
        layout();
        Fragment add = sheet.getSupportFragmentManager().findFragmentByTag(addDialogTag);
        // Assumes the lookup is the add dialog's first child fragment.
        return add.getChildFragmentManager().getFragments().get(0).getView();
    }

    private View castDialog() {
        Fragment f = sheet.getSupportFragmentManager().findFragmentByTag("CastSpellDialogFragment");
        // The cast dialog's views live in its own window, not in the sheet's.
        return ((DialogFragment) f).getDialog().getWindow().getDecorView();
    }

    private static List<String> items(ListView list) {
        List<String> names = new ArrayList<>();
        // Items are compared by their toString.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(list.getAdapter().getItem(i).toString());
        return names;
    }

    private void awaitItems(ListView list, List<String> expected) throws InterruptedException {
        // Makes up to 100 tries, 20 ms of real time apart (about 2 s), laying out each time.
        for (int i = 0; i < 100 && !items(list).equals(expected); i++) {
            Thread.sleep(20);
            layout();
        }
        assertEquals(expected, items(list));
    }

    private void click(ListView list, String name) {
        int position = items(list).indexOf(name);
        assertTrue(name + " not in " + items(list), position >= 0);
        // Clicks with no view, unlike pickAndAdd, which builds one.
        list.performItemClick(null, position, position);
        layout();
    }

    private void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // There is no break, so the last match is selected. With no match the final assertion
            // fails.
            if (item.equals(spinner.getItemAtPosition(i).toString())) spinner.setSelection(i);
        }
        layout();
        assertEquals(item, spinner.getSelectedItem().toString());
    }

    private View row(View spells, int position) {
        return row(spells, R.id.spell_list, position);
    }

    private View row(View page, int listId, int position) {
        RecyclerView rv = page.findViewById(listId);
        // Scrolls first so that a holder exists; one that still does not exist causes a
        // NullPointerException.
        rv.scrollToPosition(position);
        layout();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void rowEnter(View row, int id, String value) {
        EditText edit = row.findViewById(id);
        edit.requestFocus();
        edit.setText(value);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        layout();
    }

    private static ItemTouchHelper.Callback touchHelperCallback(RecyclerView rv) throws Exception {
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // Reads the private field mCallback by reflection, so it depends on
                // ItemTouchHelper's internal field name.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(rv.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no ItemTouchHelper on the spell list");
    }

    /** The storage key prefix of the character's spell with that name (the app numbers new items itself). */
    private static String spellKey(String name) {
        // Scans item numbers 1 to 250. When no spell has the name, the prefix "CN1_SN?_" is
        // returned instead of failing.
        for (int n = 1; n <= 250; n++) {
            if (name.equals(MainActivity.tinyWrapper.getString("CN1_SN" + n + "_spell_name"))) return "CN1_SN" + n + "_";
        }
        return "CN1_SN?_";
    }

    private static String db(String spell, String field) {
        return MainActivity.tinyWrapper.getString(spellKey(spell) + field);
    }

    private static String dialogText(Dialog dialog) {
        return AppStart.visibleText(dialog.getWindow().getDecorView());
    }

    private void layout() {
        View root = sheet.getWindow().getDecorView();
        // Forces an exact 720×1280 measure and layout so that the RecyclerView binds rows, then
        // runs 100 ms of looper time.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void enter(View root, int id, String value) {
        EditText edit = root.findViewById(id);
        edit.requestFocus();
        edit.setText(value);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Runs only the main-looper tasks already due; simulated time does not advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
