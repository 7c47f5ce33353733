/*
 * Opens the database lookup screen from MainActivity's toolbar menu and checks its five pages:
 * weapons, armor and shields, feats, spells and class abilities. For each page it checks the rows
 * listed, how spinners and a text filter narrow them, and the details dialog a tap shows. It also
 * checks that Up and Back finish the screen. Helpers select a tab and find its page by the
 * fragment tag ViewPager2 gives it, read rows from the list's adapter, choose spinner entries by
 * their text and type into filter fields. After each change, idle runs the main looper and any
 * live worker loopers, because filtering can finish on another thread before its result reaches
 * the list.
 */
package com.brasanix.PFCharacterSheet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBLookupActivityTest {

    /**
     * Tab positions in screen order, used both to select a tab and to build its fragment tag.
     */
    private static final int WEAPONS = 0, EQUIPMENT = 1, FEATS = 2, SPELLS = 3, ABILITIES = 4;

    @Test
    public void eachPageListsItsTable() throws Exception {
        DBLookupActivity lookup = openLookup();
        TabLayout tabs = lookup.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        // items keeps the adapter's order, so each expected list also fixes the sort order.
        assertEquals(Arrays.asList("Bastard Sword", "Dagger", "Glaive", "Greataxe", "Javelin", "Light Crossbow",
                "Longbow", "Longsword", "Rapier", "Spiked Chain"), items(page(lookup, WEAPONS)));
        assertEquals(Arrays.asList("Banded Mail", "Breastplate", "Buckler", "Chain Shirt", "Full Plate", "Heavy Steel Shield",
                "Hide", "Leather", "Padded", "Tower Shield"), items(page(lookup, EQUIPMENT)));
        assertEquals(Arrays.asList("Dodge", "Empower Spell", "Furious Focus", "Iron Will", "Point-Blank Shot", "Power Attack",
                "Power Attack (Mythic)", "Weapon Finesse", "Weapon Focus"), items(page(lookup, FEATS)));
        assertEquals(Arrays.asList("Acid Splash", "Bless", "Cure Light Wounds", "Detect Magic", "Fireball", "Haste",
                "Magic Missile", "Produce Flame", "Shield"), items(page(lookup, SPELLS)));
        // Abilities opens on the first base class (Alchemist), its base abilities, by level
        assertEquals(Arrays.asList("01: Alchemy", "01: Bomb", "01: Brew Potion", "01: Mutagen", "02: Discovery", "02: Poison Use"),
                items(page(lookup, ABILITIES)));
    }

    @Test
    public void filtersNarrowEachPage() throws Exception {
        DBLookupActivity lookup = openLookup();

        View weapons = page(lookup, WEAPONS);
        select(weapons, R.id.proficiency_spinner, "Martial");
        assertEquals(Arrays.asList("Glaive", "Greataxe", "Longbow", "Longsword", "Rapier"), items(weapons));
        select(weapons, R.id.category_spinner, "Two-Handed");
        assertEquals(Arrays.asList("Glaive", "Greataxe", "Longbow"), items(weapons));
        select(weapons, R.id.attack_type_spinner, "Ranged");
        assertEquals(List.of("Longbow"), items(weapons));
        // Filters stack: once the spinners leave only Longbow, the text "sword" matches nothing,
        // so the text filter narrows the spinner result rather than replacing it.
        type(weapons, R.id.weaponFilter, "sword");
        assertEquals(List.of(), items(weapons));

        View armor = page(lookup, EQUIPMENT);
        select(armor, R.id.type_spinner, "Shield");
        assertEquals(Arrays.asList("Buckler", "Heavy Steel Shield", "Tower Shield"), items(armor));
        // Upper-case STEEL still finds Heavy Steel Shield, so the armor text filter ignores case.
        type(armor, R.id.armorFilter, "STEEL");
        assertEquals(List.of("Heavy Steel Shield"), items(armor));

        View feats = page(lookup, FEATS);
        select(feats, R.id.type_spinner, "Combat");
        assertEquals(Arrays.asList("Dodge", "Furious Focus", "Point-Blank Shot", "Power Attack", "Weapon Finesse",
                "Weapon Focus"), items(feats));
        type(feats, R.id.featFilter, "focus");
        assertEquals(Arrays.asList("Furious Focus", "Weapon Focus"), items(feats));
        // Of the two focus feats, only Furious Focus has this source.
        select(feats, R.id.source_spinner, "Advanced Player's Guide");
        assertEquals(List.of("Furious Focus"), items(feats));

        View spells = page(lookup, SPELLS);
        select(spells, R.id.class_spinner, "Wizard");
        assertEquals(Arrays.asList("Acid Splash", "Detect Magic", "Fireball", "Haste", "Magic Missile", "Shield"), items(spells));
        select(spells, R.id.level_spinner, "1");
        assertEquals(Arrays.asList("Magic Missile", "Shield"), items(spells));
        type(spells, R.id.spellFilter, "miss");
        assertEquals(List.of("Magic Missile"), items(spells));

        View abilities = page(lookup, ABILITIES);
        select(abilities, R.id.category_spinner, "Discovery");
        assertEquals(List.of("02: Acid Bomb"), items(abilities));
        select(abilities, R.id.archetype_spinner, "Vivisectionist");
        // the archetype drops what it replaces (Bomb) and starts again on its base abilities
        assertEquals(Arrays.asList("01: Alchemy", "01: Mutagen", "01: Sneak Attack"), items(abilities));
        // Choosing an archetype also shows a toast naming the base abilities it takes away.
        assertEquals("Vivisectionist removes/replaces the following base class abilities: Bomb", ShadowToast.getTextOfLatestToast());
        // After the class changes, the list is Fighter's base abilities, with the earlier category
        // and archetype narrowing gone.
        select(abilities, R.id.class_spinner, "Fighter");
        assertEquals(Arrays.asList("01: Bonus Feats", "02: Bravery"), items(abilities));
        // Ability levels are listed as two digits, "02", while the spell level spinner uses "1"
        // and "0".
        select(abilities, R.id.level_spinner, "02");
        assertEquals(List.of("02: Bravery"), items(abilities));
        // Bonus Feats was already dropped by the level filter, so "feat" leaves nothing.
        type(abilities, R.id.abilityFilter, "feat");
        assertEquals(List.of(), items(abilities));
    }

    @Test
    public void spellFiltersMapClassNamesToTheirLevelColumns() throws Exception {
        View spells = page(openLookup(), SPELLS);
        select(spells, R.id.level_spinner, "0"); // any class that has it at level 0
        assertEquals(Arrays.asList("Acid Splash", "Detect Magic"), items(spells));
        select(spells, R.id.class_spinner, "Psychic"); // the column is spelled Psyshic
        assertEquals(List.of("Detect Magic"), items(spells));
        // Class and level are both set before the list is read, so only Haste is checked against
        // the level 2 column of this class.
        select(spells, R.id.class_spinner, "Summoner Unchained");
        select(spells, R.id.level_spinner, "2");
        assertEquals(List.of("Haste"), items(spells));
    }

    @Test
    public void tappingAnItemShowsItsDetailsWithoutAdd() throws Exception {
        DBLookupActivity lookup = openLookup();
        assertDetails(lookup, WEAPONS, "Dagger", "WEAPON DETAILS", "Damage (Small): 1d3", "Critical: 19-20/x2", "Range: 10 ft.");
        assertDetails(lookup, EQUIPMENT, "Chain Shirt", "ARMOR DETAILS", "Bonus: +4", "Armor Check Penalty: -2");
        assertDetails(lookup, FEATS, "Weapon Focus", "FEAT DETAILS", "Type: Combat", "Can be selected multiple times.");
        assertDetails(lookup, SPELLS, "Fireball", "SPELL DETAILS", "School: Evocation", "Level: sorcerer/wizard 3, magus 3");
        // The description keeps its line break, so the expected detail text spans two lines.
        assertDetails(lookup, ABILITIES, "01: Bomb", "ABILITY DETAILS", "Type: Su", "Level: 01", "20 feet.\nA bomb deals");
    }

    @Test
    @Config(shadows = UpNavigation.class)
    public void upAndBackReturnToTheMainScreen() throws Exception {
        DBLookupActivity lookup = openLookup();
        Toolbar toolbar = lookup.findViewById(R.id.my_toolbar);
        // The Up button's click reaches navigateUpTo, which the shadow records and answers by
        // finishing the screen.
        upButton(toolbar).performClick();
        assertEquals(MainActivity.class.getName(), UpNavigation.upIntent.getComponent().getClassName());
        assertTrue(lookup.isFinishing());

        DBLookupActivity again = openLookup();
        // Back goes through the dispatcher, as a device's back gesture does, and finishes the
        // screen.
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
    }

    /** Robolectric has no task manager behind Activity.navigateUpTo; Android finishes the activity when its parent is below it. */
    @Implements(Activity.class)
    public static class UpNavigation extends ShadowActivity {
        /**
         * Static so that the test can read the intent after the click from outside the shadow
         * instance; it keeps the last intent given.
         */
        static Intent upIntent;

        @Implementation
        protected boolean navigateUpTo(Intent intent) {
            upIntent = intent;
            realActivity.finish();
            // Returning true reports that the parent was reached.
            return true;
        }
    }

    // ---- helpers ----

    private static DBLookupActivity openLookup() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        Toolbar toolbar = main.findViewById(R.id.my_toolbar);
        // The item comes from the toolbar's real menu, so this also checks that the lookup entry
        // is present there.
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_db_lookup));
        return (DBLookupActivity) AppStart.startNext(main).get();
    }

    /** Selects the tab and returns the view of its page. */
    private static View page(DBLookupActivity lookup, int position) {
        TabLayout tabs = lookup.findViewById(R.id.tabs);
        tabs.getTabAt(position).select();
        // ViewPager2 creates the selected page's fragment only once the loopers run; requireView
        // then throws if the fragment still has no view.
        idle();
        Fragment fragment = lookup.getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment.requireView();
    }

    /** The toolbar's navigation (Up arrow) button. */
    private static View upButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // Toolbar gives no getter for its navigation button, so it is found as the ImageButton
            // child whose content description matches the toolbar's navigation description.
            if (child instanceof ImageButton && toolbar.getNavigationContentDescription().equals(child.getContentDescription())) return child;
        }
        throw new AssertionError("no Up button on the toolbar");
    }

    private static List<String> items(View page) {
        // Rows are read from the adapter, not from child views, so rows scrolled off screen are
        // counted too.
        ListAdapter adapter = ((ListView) page.findViewById(R.id.dbLookupListView)).getAdapter();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) list.add(adapter.getItem(i).toString());
        return list;
    }

    private static void select(View page, int spinnerId, String entry) {
        Spinner spinner = page.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Entries are compared with equals against the text, so a match is found only when the
            // adapter's items equal these strings.
            if (spinner.getItemAtPosition(i).equals(entry)) {
                spinner.setSelection(i);
                // The selection listener and the filtering it starts run only when the loopers are
                // idled, which has to happen before the list is read.
                idle();
                return;
            }
        }
        // The failure names the spinner's resource entry so that a missing choice is easy to
        // trace.
        throw new AssertionError(entry + " is not offered by " + page.getResources().getResourceEntryName(spinnerId));
    }

    private static void type(View page, int editTextId, String text) {
        ((EditText) page.findViewById(editTextId)).setText(text);
        // Android's Filter works on its own looper thread, so idle runs that thread as well as the
        // main one.
        idle();
    }

    private static void assertDetails(DBLookupActivity lookup, int page, String item, String title, String... details) {
        tap(page(lookup, page), item);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString().trim());
        String message = shadowOf(dialog).getMessage().toString();
        // A leading level prefix is stripped before matching, so "01: Bomb" must start the message
        // as "Name: Bomb".
        assertTrue(message, message.startsWith("Name: " + item.replaceFirst("^\\d+: ", "")));
        for (String detail : details) assertTrue(message, message.contains(detail));
        // A hidden positive button means the lookup offers no Add from here.
        assertNotEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals("Dismiss", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Dismissing leaves no dialog open over the next page.
        dialog.dismiss();
    }

    private static void tap(View page, String item) {
        ListView list = page.findViewById(R.id.dbLookupListView);
        int position = items(page).indexOf(item);
        // ListView holds views only for visible rows, so the child index is the position minus the
        // first visible position; for example, position 3 with first visible 1 is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertEquals(item, ((TextView) row).getText().toString());
        // performItemClick calls the list's item click listener as a real tap would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Runs the main looper and the filter threads until nothing is left to do. */
    private static void idle() {
        // Three rounds are needed, because results from the filter threads are posted to the main
        // looper and main-thread work may queue more.
        for (int i = 0; i < 3; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // Only live loopers other than the main one are run here; the main looper is idled
                // after them so that it sees what they posted.
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) shadowOf(looper).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
