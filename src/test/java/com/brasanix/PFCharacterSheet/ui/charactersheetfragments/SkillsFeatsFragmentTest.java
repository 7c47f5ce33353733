/*
 * Tests the skills and feats tab of a new character sheet under Robolectric, with each test
 * opening its own fresh sheet. The skill tests cover adding a blank skill and every standard
 * skill, sorting, renaming and the 50-row limit. Another test traces the skill total through
 * attribute, ranks, class skill, misc modifier and armour penalty, then checks the roll and
 * roll-log dialogs. The feat test adds feats from the lookup dialog and goes through edit, copy,
 * delete with undo, sort and drag. Results are checked in the shown text, in
 * MainActivity.tinyWrapper keys and in CharacterSheetActivity.myCharacterData.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.click;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.count;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.row;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.adapters.MyListAdapter;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.FeatDBLookupFragment2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.widget.TextView;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.tabadapters.MyCharacterSheetTabAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SkillsFeatsFragmentTest {
    /**
     * Selecting the tab fails the test unless a SkillsFeatsFragment is attached; the fragment's
     * root view is returned for the row helpers.
     */
    private static View openSkillsTab() throws Exception {
        CharacterSheetActivity sheet = SheetTab.openNewSheet();
        return SheetTab.select(sheet, MyCharacterSheetTabAdapter.SKILLS_FEATS_TAB_INDEX, SkillsFeatsFragment.class).getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * One blank row plus the add-all rows gives 1 + 35 = 36 rows. The standard skills are appended
     * after the blank one, which puts Acrobatics at position 1.
     */
    @Test
    public void addBlankSkillThenAllStandardSkillsThenSort() throws Exception {
        View tab = openSkillsTab();
        click(tab, R.id.newskill_button);
        assertEquals(1, count(tab, R.id.skills_list));
        assertEquals("New Skill", text(row(tab, R.id.skills_list, 0), R.id.skill_name));
        assertEquals("New Skill", MainActivity.tinyWrapper.getString("CN1_KN1_skill_name"));

        click(tab, R.id.add_all_skills_button);
        assertEquals(36, count(tab, R.id.skills_list));
        assertEquals("Added 35 skills", ShadowToast.getTextOfLatestToast());
        assertEquals("Acrobatics", text(row(tab, R.id.skills_list, 1), R.id.skill_name));

        // Sorting moves Acrobatics, stored under the KN2 keys because it was the second skill
        // added, to position 0. Its saved position key becomes 0 to match.
        click(tab, R.id.sortskills_button);
        assertEquals("Acrobatics", text(row(tab, R.id.skills_list, 0), R.id.skill_name));
        assertEquals("Appraise", text(row(tab, R.id.skills_list, 1), R.id.skill_name));
        assertEquals(0, MainActivity.tinyWrapper.getInt("CN1_KN2_position"));
        assertEquals("skills sorted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skillListRulesRenamedSkillSortsByNewNameAcrobaticsRanksAndFiftySkillLimit() throws Exception {
        View tab = openSkillsTab();
        int list = R.id.skills_list;
        click(tab, R.id.newskill_button);
        // After renaming, the blank skill sorts by its new name and lands last: position 35 of 36
        // rows.
        type(row(tab, list, 0), R.id.skill_name, "Zzz Lore");
        click(tab, R.id.add_all_skills_button);
        click(tab, R.id.sortskills_button);
        assertEquals(35, MainActivity.tinyWrapper.getInt("CN1_KN1_position"));

        assertEquals("Acrobatics", text(row(tab, list, 0), R.id.skill_name));
        // The settings button shows the ranks field. Three ranks in Acrobatics sets the matching
        // flag in the character data.
        click(row(tab, list, 0), R.id.skill_settings_button);
        type(row(tab, list, 0), R.id.skill_ranks, "3");
        assertTrue(CharacterSheetActivity.myCharacterData.getHas3RanksInAcrobaticsValue());

        // The 14 clicks run without idling between them: 36 + 14 = 50 rows. The 51st click is
        // refused with a toast, and the count stays at 50.
        for (int i = 0; i < 14; i++) tab.findViewById(R.id.newskill_button).performClick();
        SheetTab.idle();
        assertEquals(50, count(tab, list));
        click(tab, R.id.newskill_button);
        assertEquals(50, count(tab, list));
        assertEquals("Maximum nbr of skills reached!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editSkillTotalFollowsAndRollUsesConditions() throws Exception {
        CharacterSheetActivity sheet = SheetTab.openNewSheet();
        View stats = SheetTab.select(sheet, MyCharacterSheetTabAdapter.STATS_TAB_INDEX, StatsFragment.class).getView();
        // Dex 14 is typed on the Stats tab, and the armour penalty is set straight on the
        // character data before the skills tab is opened.
        type(stats, R.id.attr_value_dex, "14"); // Dex modifier +2
        CharacterSheetActivity.myCharacterData.setArmorPenalty(-3); // armour in use (Equipment tab)
        View tab = SheetTab.select(sheet, MyCharacterSheetTabAdapter.SKILLS_FEATS_TAB_INDEX, SkillsFeatsFragment.class).getView();
        click(tab, R.id.newskill_button);
        int list = R.id.skills_list;

        type(row(tab, list, 0), R.id.skill_name, "Tumbling");
        click(row(tab, list, 0), R.id.skill_settings_button);
        ((Spinner) row(tab, list, 0).findViewById(R.id.skill_attr)).setSelection(2); // DEX
        // Idling lets the spinner's selection listener run, so the row takes the Dex modifier.
        SheetTab.idle();
        assertEquals(2, (int) CharacterSheetActivity.myCharacterData.getAttrModDexValue());
        assertEquals("2", text(row(tab, list, 0), R.id.skill_attrb_mod));
        // With no ranks, the total is just the +2 modifier, since no class-skill bonus is added
        // yet.
        assertEquals("2", text(row(tab, list, 0), R.id.skill_total)); // no ranks: no class skill bonus
        type(row(tab, list, 0), R.id.skill_ranks, "4");
        // AppStart.settle runs before the total is read. The 3 in 2 + 4 + 3 is the class-skill
        // bonus, because the checkbox starts checked.
        AppStart.settle();
        assertEquals("9", text(row(tab, list, 0), R.id.skill_total)); // 2 + 4 + 3
        // The tab's rank total sums the ranks of all rows, here just 4.
        assertEquals("4", text(tab, R.id.total_ranks));
        type(row(tab, list, 0), R.id.skill_misc_mod, "1");
        // The misc modifier adds 1: 9 + 1 = 10.
        assertEquals("10", text(row(tab, list, 0), R.id.skill_total));
        click(row(tab, list, 0), R.id.class_skill_checkBox);
        // Unchecking class skill removes the bonus: 10 - 3 = 7, and the checkbox is stored as
        // "false".
        assertEquals("7", text(row(tab, list, 0), R.id.skill_total));
        click(row(tab, list, 0), R.id.skill_armor_penalty_checkBox);
        // Applying the armour penalty subtracts the -3 set above: 7 - 3 = 4.
        assertEquals("4", text(row(tab, list, 0), R.id.skill_total)); // 2 + 4 + 1 - 3
        View notesRow = row(tab, list, 0);
        ((EditText) notesRow.findViewById(R.id.skill_notes)).requestFocus();
        ((EditText) notesRow.findViewById(R.id.skill_notes)).setText("Jump included");
        // Once the end icon saves the notes, every field of the row is checked in storage by its
        // key.
        SheetTab.tapEndIcon(notesRow, R.id.skill_notes_layout);
        assertEquals("Tumbling", MainActivity.tinyWrapper.getString("CN1_KN1_skill_name"));
        assertEquals("false", MainActivity.tinyWrapper.getString("CN1_KN1_class_skill_checkBox"));
        assertEquals("true", MainActivity.tinyWrapper.getString("CN1_KN1_skill_armor_penalty_checkBox"));
        assertEquals(2, MainActivity.tinyWrapper.getInt("CN1_KN1_skill_attr"));
        assertEquals("Jump included", MainActivity.tinyWrapper.getString("CN1_KN1_skill_notes"));

        View combat = SheetTab.select(sheet, MyCharacterSheetTabAdapter.COMBAT_TAB_INDEX, CombatFragment.class).getView();
        // Checking Shaken on the Combat tab affects the next skill roll; the skills tab is then
        // selected again and its earlier view is reused.
        click(combat, R.id.shaken_checkbox);
        SheetTab.select(sheet, MyCharacterSheetTabAdapter.SKILLS_FEATS_TAB_INDEX, SkillsFeatsFragment.class);
        click(row(tab, list, 0), R.id.skillRoll_button);
        ShadowAlertDialog roll = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Tumbling Roll", roll.getTitle().toString());
        // The pattern captures the result and the d20 roll from the message. For a d20 of 13, the
        // next assertion expects 13 + 4 - 2 = 15, and the result may be negative.
        Matcher m = Pattern.compile("Result: (-?\\d+) = \\(d20\\)(\\d+) \\+ \\(Skill Total\\)4 -\\(Shaken\\)2").matcher(roll.getMessage());
        assertTrue(roll.getMessage().toString(), m.matches());
        assertEquals(Integer.parseInt(m.group(2)) + 4 - 2, Integer.parseInt(m.group(1)));

        // A long click on the roll button opens the roll log, which names the skill in
        // parentheses.
        row(tab, list, 0).findViewById(R.id.skillRoll_button).performLongClick();
        SheetTab.idle();
        ShadowAlertDialog log = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Roll Log", log.getTitle().toString());
        assertTrue(log.getMessage().toString(), log.getMessage().toString().contains("(Tumbling)"));
    }

    @Test
    public void addFeatsFromTheDialogEditCopyDeleteUndoSortReorder() throws Exception {
        CharacterSheetActivity sheet = SheetTab.openNewSheet();
        View tab = SheetTab.select(sheet, MyCharacterSheetTabAdapter.SKILLS_FEATS_TAB_INDEX, SkillsFeatsFragment.class).getView();
        int list = R.id.feats_list;

        // The lookup list starts with "Other" as its first entry.
        FeatDBLookupFragment2 lookup = openFeatDialog(sheet, tab);
        ListView items = lookup.getView().findViewById(R.id.dbLookupListView);
        assertEquals("Other", items.getAdapter().getItem(0));
        ((Spinner) lookup.getView().findViewById(R.id.type_spinner)).setSelection(2); // Combat
        ((Spinner) lookup.getView().findViewById(R.id.source_spinner)).setSelection(2); // Advanced Player's Guide
        // Positions 2 and 2 are the Combat type and the Advanced Player's Guide source, as the
        // inline comments say. Filtering is asynchronous, so the test waits for the two entries.
        SheetTab.waitFor(() -> items.getAdapter().getCount() == 2);
        assertEquals("Furious Focus", items.getAdapter().getItem(1));
        ((Spinner) lookup.getView().findViewById(R.id.source_spinner)).setSelection(1); // Core Rulebook
        ((EditText) lookup.getView().findViewById(R.id.featFilter)).setText("power");
        // With the Core Rulebook source and the text "power", one entry remains.
        SheetTab.waitFor(() -> items.getAdapter().getCount() == 1);
        pickAndAdd(items, 0);
        // showedToast matches any toast shown so far, while the latest toast is the Power Attack
        // note; adding the feat also sets the flag in the character data.
        assertTrue(ShadowToast.showedToast("Power Attack Added"));
        assertEquals("To Hit and Dmg modifiers will automatically be calculated when using Power Attack.",
                ShadowToast.getTextOfLatestToast());
        assertTrue(CharacterSheetActivity.myCharacterData.getHasPowerAttackValue());
        assertEquals("Power Attack", text(row(tab, list, 0), R.id.feat_name));
        assertTrue(MainActivity.tinyWrapper.getString("CN1_FN1_feat_benefit"), MainActivity.tinyWrapper.getString("CN1_FN1_feat_benefit").startsWith("You can choose"));

        lookup = openFeatDialog(sheet, tab);
        // Entry 0 ("Other") gives a row whose free-text name field is visible.
        pickAndAdd(lookup.getView().findViewById(R.id.dbLookupListView), 0); // "Other"
        assertEquals(View.VISIBLE, row(tab, list, 1).findViewById(R.id.feat_name_other).getVisibility());
        type(row(tab, list, 1), R.id.feat_name_other, "Cleave");
        click(row(tab, list, 1), R.id.feat_notes_button);
        View details = row(tab, list, 1);
        ((EditText) details.findViewById(R.id.feat_benefit)).requestFocus();
        ((EditText) details.findViewById(R.id.feat_benefit)).setText("Extra attack");
        SheetTab.tapEndIcon(details, R.id.feat_benefit_layout);
        assertEquals("Cleave", MainActivity.tinyWrapper.getString("CN1_FN2_feat_name_other"));
        assertEquals("Extra attack", MainActivity.tinyWrapper.getString("CN1_FN2_feat_benefit"));

        // The copy becomes the third row, stored under the FN3 keys with the same free-text name.
        click(row(tab, list, 1), R.id.copy_button);
        assertEquals(3, count(tab, list));
        assertEquals("Cleave", MainActivity.tinyWrapper.getString("CN1_FN3_feat_name_other"));

        // Deleting Power Attack clears the character's flag; undo brings back both the row and the
        // flag.
        click(row(tab, list, 0), R.id.delete_button);
        assertEquals(2, count(tab, list));
        assertFalse(CharacterSheetActivity.myCharacterData.getHasPowerAttackValue());
        SheetTab.undo(sheet);
        assertEquals(3, count(tab, list));
        assertTrue(CharacterSheetActivity.myCharacterData.getHasPowerAttackValue());
        assertEquals("Power Attack", text(row(tab, list, 0), R.id.feat_name));

        // After sorting, Cleave comes first by its free-text name and Power Attack moves to the
        // last row, position 2.
        click(tab, R.id.sortfeats_button);
        assertEquals("Cleave", text(row(tab, list, 0), R.id.feat_name_other));
        assertEquals("Power Attack", text(row(tab, list, 2), R.id.feat_name));

        ((MyListAdapter) ((RecyclerView) tab.findViewById(list)).getAdapter()).onItemMove(2, 1); // drag up one row
        // onItemMove(2, 1) moves Power Attack up one row, as a drag would.
        SheetTab.idle();
        assertEquals("Power Attack", text(row(tab, list, 1), R.id.feat_name));
    }

    /**
     * Clicks the feat button and finds the dialog by its tag. It then idles so the child fragment
     * is attached, and returns the lookup fragment found by its FRAGMENT_TAG.
     */
    private static FeatDBLookupFragment2 openFeatDialog(CharacterSheetActivity sheet, View tab) {
        click(tab, R.id.newfeat_button);
        AddItemDialogFragment dialog = (AddItemDialogFragment)
                sheet.getSupportFragmentManager().findFragmentByTag("AddItemDialogFragment-Feat");
        SheetTab.idle();
        return (FeatDBLookupFragment2) dialog.getChildFragmentManager().findFragmentByTag(FeatDBLookupFragment2.FRAGMENT_TAG);
    }

    /** Taps a list entry of the add dialog, then Add on its details dialog. */
    static void pickAndAdd(ListView items, int position) {
        // performItemClick needs a row view, so the adapter builds a fresh one for the position.
        // The latest AlertDialog is the details dialog, and its positive button is Add.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        SheetTab.idle();
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        details.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SheetTab.idle();
    }
}
