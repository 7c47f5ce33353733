/*
 * Robolectric tests for the Equipment and Magic Items tabs of a newly opened character sheet. Each
 * test taps buttons, dialogs and list rows the way a person would. It then checks the rows shown,
 * the values other tabs work out from them (AC, Dex cap, skill totals, spell failure) and the keys
 * kept in MainActivity.tinyWrapper. Helpers here handle the gaps between taps: waiting on the main
 * looper, ending RecyclerView animations, reaching list rows by adapter position and driving drags
 * through the list's ItemTouchHelper callback. useItemList runs one add, edit, copy, delete, undo
 * and reorder sequence against any of the three item lists, using their type code in storage keys.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EquipmentTest {

    /**
     * Launches the main screen, opens a new sheet from it, selects the tab by index and lets
     * pending work settle before returning. Index 3 is the Equipment tab and 5 the Magic Items tab
     * in these tests.
     */
    private static CharacterSheetActivity openSheetAtTab(int tab) throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        CharacterSheetActivity sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
        ((TabLayout) sheet.findViewById(R.id.tabs)).getTabAt(tab).select();
        AppStart.settle();
        return sheet;
    }

    /**
     * Searches every fragment the sheet's manager holds, not only the selected tab. A test can
     * therefore read Stats, Combat, Skills or Spells views while on Equipment, but only if those
     * fragments exist already; otherwise this fails with an AssertionError.
     */
    private static <T extends Fragment> T fragment(CharacterSheetActivity sheet, Class<T> type) {
        for (Fragment f : sheet.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the list row showing the given name in the lookup dialog, then "Add" in its details dialog. */
    private static void addFromLookup(Dialog lookup, String name) throws Exception {
        // If no row has the name, nothing is clicked, and the latest alert dialog below may be an
        // older one.
        ListView list = lookup.findViewById(R.id.dbLookupListView);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(name)) {
                list.performItemClick(list.getChildAt(i), i, i);
                break;
            }
        }
        AlertDialog details = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
    }

    /** The row a person sees at the given position of a list, once the list has been laid out again. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Idling, ending item animations and idling again lets added, moved or removed rows be
        // laid out at their new positions. findViewHolderForAdapterPosition returns null for a row
        // that is not laid out, which would fail here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getItemAnimator().endAnimations();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addArmourOrShieldThroughTheAddDialog() throws Exception {
        CharacterSheetActivity sheet = openSheetAtTab(3);
        View root = fragment(sheet, EquipmentFragment.class).getView();

        root.findViewById(R.id.new_armor_button).performClick();
        AppStart.settle();
        Dialog lookup = ShadowDialog.getLatestDialog();
        ((Spinner) lookup.findViewById(R.id.type_spinner)).setSelection(4); // Shield
        ((EditText) lookup.findViewById(R.id.armorFilter)).setText("tower");
        AppStart.settle();
        assertEquals(1, ((ListView) lookup.findViewById(R.id.dbLookupListView)).getCount());
        addFromLookup(lookup, "Tower Shield");

        View shield = row(root, R.id.acitem_list, 0);
        assertEquals("Tower Shield", text(shield, R.id.AC_item_desc));
        assertEquals("4", text(shield, R.id.AC_item_bonus));
        assertEquals("-10", text(shield, R.id.AC_item_penalty));
        assertEquals("50", text(shield, R.id.AC_item_spell_failure));
        assertEquals("45", text(shield, R.id.AC_item_weight));
        assertEquals("+2", text(shield, R.id.AC_item_max_dex_bonus));
        assertTrue(((RadioButton) shield.findViewById(R.id.AC_item_shield_radio_button)).isChecked());

        // A second item goes below the first, at position 1. Choosing "Other" gives a blank entry
        // whose bonus shows 0.
        root.findViewById(R.id.new_armor_button).performClick();
        AppStart.settle();
        addFromLookup(ShadowDialog.getLatestDialog(), "Other");
        View other = row(root, R.id.acitem_list, 1);
        assertEquals("Other", text(other, R.id.AC_item_desc));
        assertEquals("0", text(other, R.id.AC_item_bonus));
        // The % in the pattern stands for each item's own key part, so the count is the number of
        // stored AC items: two.
        assertEquals(2, MainActivity.tinyWrapper.getAllLike("CN1_AC%AC_item_desc").size());
    }

    /** Types a value into an EditText and presses the keyboard's Done key. */
    private static void enter(View parent, int id, String value) {
        // Done is sent through onEditorAction after setText, so code that runs on that key is
        // reached, not only text-change listeners.
        EditText edit = parent.findViewById(id);
        edit.setText(value);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View button) {
        // The view is marked pressed before the click, so listeners that check isPressed treat it
        // as a user tap.
        button.setPressed(true);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedAcItemsInUseGiveArmourShieldPenaltySpellFailureAndMaxDex() throws Exception {
        CharacterSheetActivity sheet = openSheetAtTab(3);
        View stats = fragment(sheet, StatsFragment.class).getView();
        View combat = fragment(sheet, CombatFragment.class).getView();
        View skills = fragment(sheet, SkillsFeatsFragment.class).getView();
        View spells = fragment(sheet, SpellsFragment.class).getView();
        View root = fragment(sheet, EquipmentFragment.class).getView();
        // Dex 16 gives a +3 modifier, which the max-Dex value of 1 entered below must cap.
        enter(stats, R.id.attr_value_dex, "16");
        // Adding every skill puts Acrobatics at row 0, so the armour check penalty can be checked
        // there.
        skills.findViewById(R.id.add_all_skills_button).performClick();
        AppStart.settle();
        root.findViewById(R.id.new_armor_button).performClick();
        AppStart.settle();
        addFromLookup(ShadowDialog.getLatestDialog(), "Other");

        // The row is fetched again after the settings tap, so the edits go to the holder now laid
        // out at position 0.
        row(root, R.id.acitem_list, 0).findViewById(R.id.AC_item_settings_button).performClick();
        View item = row(root, R.id.acitem_list, 0);
        enter(item, R.id.AC_item_desc, "Chain Shirt +1");
        enter(item, R.id.AC_item_bonus, "5");
        enter(item, R.id.AC_item_penalty, "-2");
        enter(item, R.id.AC_item_spell_failure, "20");
        enter(item, R.id.AC_item_weight, "25");
        enter(item, R.id.AC_item_max_dex_bonus, "1");
        tap(item.findViewById(R.id.AC_item_inuse_checkBox));
        AppStart.settle();

        assertEquals("AC Dex bonus will be limited to 1", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(stats, R.id.armor_bonus));
        assertEquals("1", text(stats, R.id.ac_dex_mod));
        // The total of 16 is armour 5 plus the capped Dex 1, plus 10, the base AC in Pathfinder.
        assertEquals("16", text(stats, R.id.ac_total));
        assertEquals("5", text(combat, R.id.armor_bonus));
        assertEquals("20%", text(spells, R.id.arcane_spell_failure));
        View acrobatics = row(skills, R.id.skills_list, 0);
        assertEquals("Acrobatics", text(acrobatics, R.id.skill_name));
        // Acrobatics total: Dex +3 plus the -2 penalty gives 1, with no ranks added.
        assertEquals("1", text(acrobatics, R.id.skill_total)); // Dex +3, armour check penalty -2
        assertEquals("25", MainActivity.tinyWrapper.getAllLike("CN1_AC%AC_item_weight").values().iterator().next());

        // Turning the same item into a shield moves its 5 from the armour bonus to the shield
        // bonus, on both Stats and Combat.
        tap(row(root, R.id.acitem_list, 0).findViewById(R.id.AC_item_shield_radio_button));
        AppStart.settle();
        assertEquals("0", text(stats, R.id.armor_bonus));
        assertEquals("5", text(stats, R.id.shield_bonus));
        assertEquals("5", text(combat, R.id.shield_bonus));
    }

    @Test
    public void everyAcItemAddedThroughTheDialogCountsForMaxDex() throws Exception {
        CharacterSheetActivity sheet = openSheetAtTab(3);
        View stats = fragment(sheet, StatsFragment.class).getView();
        View root = fragment(sheet, EquipmentFragment.class).getView();
        // Dex 14 gives +2. Only the tenth of ten blank items gets a max Dex of 0, and the cap
        // still brings the AC Dex modifier down to 0.
        enter(stats, R.id.attr_value_dex, "14");
        for (int i = 0; i < 10; i++) {
            root.findViewById(R.id.new_armor_button).performClick();
            AppStart.settle();
            addFromLookup(ShadowDialog.getLatestDialog(), "Other");
        }
        row(root, R.id.acitem_list, 9).findViewById(R.id.AC_item_settings_button).performClick();
        View tenth = row(root, R.id.acitem_list, 9);
        enter(tenth, R.id.AC_item_max_dex_bonus, "0");
        tap(tenth.findViewById(R.id.AC_item_inuse_checkBox));
        AppStart.settle();
        assertEquals("0", text(stats, R.id.ac_dex_mod));
    }

    /** The storage key prefix (e.g. "CN1_EN1_") of the item of the given type with the given description. */
    private static String keyPrefix(String code, String description) {
        // The stored key for the description ends in "description". Removing that word leaves the
        // prefix shared with the item's uses, effect, notes and position keys.
        for (java.util.Map.Entry<String, ?> e : MainActivity.tinyWrapper.getAllLike("CN1_" + code + "%description").entrySet()) {
            if (description.equals(e.getValue())) return e.getKey().replace("description", "");
        }
        throw new AssertionError("no stored " + description);
    }

    /** Drags the row at one position onto another, as the list's ItemTouchHelper reports it. */
    private static void drag(View root, int listId, int from, int to) throws Exception {
        RecyclerView list = root.findViewById(listId);
        // Assumes the ItemTouchHelper is the list's first item decoration. Reflection reads its
        // private callback so onMove can be called directly, with no touch gesture.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(list,
                list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Add two items, edit the first (description, uses, effect, notes), copy it, delete the second and undo, reorder. */
    private static void useItemList(CharacterSheetActivity sheet, View root, int newButton, int listId, String code,
                                    String newName) throws Exception {
        // Two quick taps, then one idle, so both new items should be there, the second at row 1
        // with the list's default name.
        root.findViewById(newButton).performClick();
        root.findViewById(newButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(newName, text(row(root, listId, 1), R.id.description));

        View first = row(root, listId, 0);
        enter(first, R.id.description, "Rope");
        enter(first, R.id.uses, "3");
        // The notes button shows the effect and notes fields, so the row is fetched again before
        // they are typed into.
        first.findViewById(R.id.item_notes_button).performClick();
        first = row(root, listId, 0);
        enter(first, R.id.effect, "50 ft");
        enter(first, R.id.item_notes, "hemp");
        String rope = keyPrefix(code, "Rope");
        assertEquals("3", MainActivity.tinyWrapper.getString(rope + "uses"));
        assertEquals("50 ft", MainActivity.tinyWrapper.getString(rope + "effect"));
        assertEquals("hemp", MainActivity.tinyWrapper.getString(rope + "notes"));

        // The copy goes to the end of the list, position 2, named after the source with "-Copy"
        // and keeping its uses.
        row(root, listId, 0).findViewById(R.id.copy_button).performClick();
        View copy = row(root, listId, 2);
        assertEquals("Rope-Copy", text(copy, R.id.description));
        assertEquals("3", text(copy, R.id.uses));

        // Deleting the default item at row 1 moves "Rope-Copy" up. The snackbar's action then puts
        // the item back at row 1, and three descriptions remain in storage.
        row(root, listId, 1).findViewById(R.id.delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rope-Copy", text(row(root, listId, 1), R.id.description));
        sheet.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(newName, text(row(root, listId, 1), R.id.description));
        assertEquals(3, MainActivity.tinyWrapper.getAllLike("CN1_" + code + "%description").size());

        // Moving row 0 onto row 1 swaps the two, and the new order is written to Rope's position
        // key as 1.
        drag(root, listId, 0, 1);
        assertEquals(newName, text(row(root, listId, 0), R.id.description));
        assertEquals("Rope", text(row(root, listId, 1), R.id.description));
        assertEquals(1, MainActivity.tinyWrapper.getInt(rope + "position"));
    }

    @Test
    public void miscEquipmentListAndMoney() throws Exception {
        CharacterSheetActivity sheet = openSheetAtTab(3);
        View root = fragment(sheet, EquipmentFragment.class).getView();
        useItemList(sheet, root, R.id.new_equipment_button, R.id.equipment_list, "EN", "New Equipment");

        // Each money field is stored under its own key as the typed string.
        enter(root, R.id.silver, "12");
        enter(root, R.id.gold, "345");
        enter(root, R.id.platinum, "6");
        assertEquals("12", MainActivity.tinyWrapper.getString("CN1_silver"));
        assertEquals("345", MainActivity.tinyWrapper.getString("CN1_gold"));
        assertEquals("6", MainActivity.tinyWrapper.getString("CN1_platinum"));
    }

    @Test
    public void potionsAndMagicItemsLists() throws Exception {
        CharacterSheetActivity sheet = openSheetAtTab(5);
        View root = fragment(sheet, MagicItemsFragment.class).getView();
        // The same sequence runs on both lists of one Magic Items tab; the PN and MN codes keep
        // their storage keys apart.
        useItemList(sheet, root, R.id.new_potion_button, R.id.potion_list, "PN", "New Potion");
        useItemList(sheet, root, R.id.new_magicitem_button, R.id.magicitem_list, "MN", "New Magic Item");
    }
}
