/*
 * Drives the abilities tab of a newly created character sheet under Robolectric. The test adds a
 * sense row and renames it, then opens the add-ability dialog and narrows its lookup list with the
 * archetype, category, class and level spinners and the text filter. It then adds an ability,
 * edits its notes, copies, deletes, undoes and reorders the ability rows. Every view action goes
 * through the SheetTab helpers, which run the main looper before the next assertion. Saved values
 * are read back by key from MainActivity.tinyWrapper. The steps depend on one another, because
 * later row positions and keys such as CN1_AN2 follow from the rows added earlier.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.click;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.count;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.row;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyListAdapter;
import com.brasanix.PFCharacterSheet.tabadapters.MyCharacterSheetTabAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.AbilitiesDBLookupFragment2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SensesAbilitiesFragmentTest {
    /**
     * The cast fails the test with a ClassCastException if the id is not a TextView in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Copies the adapter's current entries in order so that a whole filtered list can be compared
     * with a single assertEquals; an adapter with no entries gives an empty list.
     */
    private static List<Object> items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(adapter.getItem(i));
        return out;
    }

    /**
     * Scans the spinner from position 0 and selects the first item equal to the given string. It
     * then idles so that the list refilter started by the selection has run before the caller
     * asserts.
     */
    private static void pick(View page, int spinnerId, String entry) {
        Spinner spinner = page.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                SheetTab.idle();
                return;
            }
        }
        // Reached only when no item in the spinner equals the given entry.
        throw new AssertionError(entry + " not in spinner");
    }

    @Test
    public void addSenseAndSpecialAbilityFromTheDialogEditCopyDeleteUndoReorder() throws Exception {
        CharacterSheetActivity sheet = SheetTab.openNewSheet();
        View tab = SheetTab.select(sheet, MyCharacterSheetTabAdapter.ABILITIES_TAB_INDEX, SensesAbilitiesFragment.class).getView();

        // The new sense row appears at position 0 with a placeholder name, and typing with Done
        // stores the new name under its key.
        click(tab, R.id.newsenses_button);
        assertEquals("New Sense/Trait", text(row(tab, R.id.senses_list, 0), R.id.ability_name));
        type(row(tab, R.id.senses_list, 0), R.id.ability_name, "Darkvision 60 ft.");
        assertEquals("Darkvision 60 ft.", MainActivity.tinyWrapper.getString("CN1_TN1_ability_name"));

        click(tab, R.id.newspecial_ability_button);
        // The dialog is looked up by tag right after the click; idling before reading its child
        // fragments lets the lookup fragment attach.
        AddItemDialogFragment dialog = (AddItemDialogFragment)
                sheet.getSupportFragmentManager().findFragmentByTag("AddItemDialogFragment-Ability");
        SheetTab.idle();
        AbilitiesDBLookupFragment2 lookup = (AbilitiesDBLookupFragment2) dialog.getChildFragmentManager().getFragments().get(0);
        View page = lookup.getView();
        ListView list = page.findViewById(R.id.dbLookupListView);
        // This is the unfiltered list for the default spinner selections: "00: Other" comes first,
        // then entries prefixed by their level.
        assertEquals(Arrays.asList("00: Other", "01: Alchemy", "01: Bomb", "01: Brew Potion", "01: Mutagen",
                "02: Discovery", "02: Poison Use"), items(list));
        assertEquals(Arrays.asList("Alchemist", "Fighter"), Arrays.asList(
                ((Spinner) page.findViewById(R.id.class_spinner)).getItemAtPosition(0),
                ((Spinner) page.findViewById(R.id.class_spinner)).getItemAtPosition(1)));

        // Picking the archetype shows a toast naming the base ability it replaces, and the list
        // swaps Bomb for Sneak Attack.
        pick(page, R.id.archetype_spinner, "Vivisectionist");
        assertEquals("Vivisectionist removes/replaces the following base class abilities: Bomb", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("00: Other", "01: Alchemy", "01: Mutagen", "01: Sneak Attack"), items(list));

        // The archetype goes back to Base Class first so that the category filter applies to the
        // base class list.
        pick(page, R.id.archetype_spinner, "Base Class");
        pick(page, R.id.category_spinner, "Discovery");
        assertEquals(Arrays.asList("00: Other", "02: Acid Bomb"), items(list));

        pick(page, R.id.class_spinner, "Fighter");
        assertEquals(Arrays.asList("00: Other", "01: Bonus Feats", "02: Bravery"), items(list));
        pick(page, R.id.level_spinner, "02");
        assertEquals(Arrays.asList("00: Other", "02: Bravery"), items(list));
        ((EditText) page.findViewById(R.id.abilityFilter)).setText("brav");
        // The text filter runs off the main thread, so waitFor polls until only one entry is left;
        // that entry is the one added next as Bravery.
        SheetTab.waitFor(() -> list.getAdapter().getCount() == 1);
        // Uses the helper from SkillsFeatsFragmentTest, which taps the entry and then Add in its
        // details dialog.
        SkillsFeatsFragmentTest.pickAndAdd(list, 0);

        int abilities = R.id.ability_list;
        assertEquals("Bravery", text(row(tab, abilities, 0), R.id.ability_name));
        // The added ability's notes hold its description text; the stored value doubles as the
        // failure message.
        assertTrue(MainActivity.tinyWrapper.getString("CN1_AN1_ability_notes"), MainActivity.tinyWrapper.getString("CN1_AN1_ability_notes").startsWith("Starting at 2nd level"));
        // The notes button opens the row's details, so the row is fetched again afterwards to get
        // the bound view.
        click(row(tab, abilities, 0), R.id.ability_notes_button);
        View details = row(tab, abilities, 0);
        ((EditText) details.findViewById(R.id.ability_notes)).requestFocus();
        ((EditText) details.findViewById(R.id.ability_notes)).setText("+1 vs fear");
        // Tapping the end icon saves the notes; only the stored value after this tap is checked.
        SheetTab.tapEndIcon(details, R.id.ability_notes_layout);
        assertEquals("+1 vs fear", MainActivity.tinyWrapper.getString("CN1_AN1_ability_notes"));

        // The copy is added as a second row, stored under the AN2 keys with "-Copy" appended to
        // the name.
        click(row(tab, abilities, 0), R.id.copy_button);
        assertEquals(2, count(tab, abilities));
        assertEquals("Bravery-Copy", MainActivity.tinyWrapper.getString("CN1_AN2_ability_name"));
        type(row(tab, abilities, 1), R.id.ability_name, "Armor Training");

        click(row(tab, abilities, 0), R.id.delete_button);
        assertEquals(1, count(tab, abilities));
        // After the delete, the name key of the first ability reads back as an empty string.
        assertEquals("", MainActivity.tinyWrapper.getString("CN1_AN1_ability_name"));
        // UNDO on the snackbar brings back the deleted row at position 0.
        SheetTab.undo(sheet);
        assertEquals(2, count(tab, abilities));
        assertEquals("Bravery", text(row(tab, abilities, 0), R.id.ability_name));

        ((MyListAdapter) ((RecyclerView) tab.findViewById(abilities)).getAdapter()).onItemMove(1, 0); // drag up
        // onItemMove(1, 0) is called straight on the adapter, as a drag would call it; idling lets
        // the list rebind so the renamed copy shows on top.
        SheetTab.idle();
        assertEquals("Armor Training", text(row(tab, abilities, 0), R.id.ability_name));
    }
}
