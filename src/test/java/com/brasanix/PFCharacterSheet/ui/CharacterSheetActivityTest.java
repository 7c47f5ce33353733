/*
 * Opens a new character's sheet from the main screen and checks two things. The first is the tab
 * order and labels that saved settings choose. The second is the dice FAB menu, whose buttons roll
 * a d20 or d% into a dialog, keep a roll log and jump to the Dice Bag tab. In the first test the
 * settings are written to MainActivity.tinyWrapper before the sheet is opened, so the sheet is
 * built with them.
 */
package com.brasanix.PFCharacterSheet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.DiceBagFragment;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SkillsFeatsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharacterSheetActivityTest {

    /**
     * Runs the tasks posted to the main looper, such as the tab and page change after the Dice Bag
     * FAB.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }



    @Test
    public void nineTabsInTheSavedOrder() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        // as Settings saves them: Dice Bag moved to 2nd place, Skills/Feats to the end, tabs shown as words
        MainActivity.tinyWrapper.putString("Settings10009", "2");
        MainActivity.tinyWrapper.putString("Settings10002", "9");
        MainActivity.tinyWrapper.putString("tab_words_only_switch", "true");
        CharacterSheetActivity sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();

        TabLayout tabs = sheet.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        // A '|' after each title lets the whole order be compared in one assert.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText()).append('|');
        assertEquals("Stats|Dice Bag|Combat|Equipment|Senses/Abilities|Magic Items|Spells|Notes|Skills/Feats|",
                titles.toString());
        // ViewPager2 tags each page fragment "f" plus its item id, which by default is the
        // position, so f1 is the second page and f8 the ninth.
        assertTrue(sheet.getSupportFragmentManager().findFragmentByTag("f1") instanceof DiceBagFragment);
        assertTrue(sheet.getSupportFragmentManager().findFragmentByTag("f8") instanceof SkillsFeatsFragment);
    }

    @Test
    public void diceFabMenuRollsD20AndD100AndJumpsToTheDiceBag() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        CharacterSheetActivity sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
        View d20 = sheet.findViewById(R.id.rollD20_fab);
        View d20Word = word(d20);
        // The roll FABs and their words stay hidden until the dice FAB opens the menu.
        assertEquals(View.INVISIBLE, d20.getVisibility());
        assertEquals(View.INVISIBLE, d20Word.getVisibility());

        sheet.findViewById(R.id.rollDice_fab).performClick();
        assertEquals(View.VISIBLE, d20.getVisibility());
        assertEquals(View.VISIBLE, d20Word.getVisibility());
        assertEquals("d20", ((TextView) d20Word).getText().toString());
        // Rolling shows the result dialog and closes the menu again.
        d20.performClick();
        assertEquals("Dice Roll", AppStart.dialogTitle());
        // The message reads like "D20 Result: 17", which strips to 17.
        int d20Roll = Integer.parseInt(AppStart.dialogMessage().replace("D20 Result: ", ""));
        assertTrue(d20Roll >= 1 && d20Roll <= 20);
        assertEquals(View.INVISIBLE, d20.getVisibility());
        assertEquals(View.INVISIBLE, d20Word.getVisibility());

        sheet.findViewById(R.id.rollDice_fab).performClick();
        sheet.findViewById(R.id.rollD100_fab).performClick();
        int d100Roll = Integer.parseInt(AppStart.dialogMessage().replace("D% Result: ", ""));
        assertTrue(d100Roll >= 0 && d100Roll <= 99);      // the app's d100 reads 00-99

        // Long-pressing a roll button shows the log of earlier rolls, each written as the die in
        // brackets followed by the result, for example (D20)17.
        sheet.findViewById(R.id.init_button).performLongClick();      // the roll log, from any roll button
        assertEquals("Roll Log", AppStart.dialogTitle());
        // The message is passed to assertTrue so that a failure prints the whole log.
        assertTrue(AppStart.dialogMessage(), AppStart.dialogMessage().contains("(D20)" + d20Roll) && AppStart.dialogMessage().contains("(D%)" + d100Roll));

        sheet.findViewById(R.id.rollDice_fab).performClick();
        sheet.findViewById(R.id.dicebag_fab).performClick();
        idle();
        // With no saved order the Dice Bag is at position 8, and both the tab strip and the pager
        // must have moved there.
        assertEquals(8, ((TabLayout) sheet.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertEquals(8, ((ViewPager2) sheet.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** The word shown beside a FAB: its sibling whose android:labelFor is the FAB. */
    private static View word(View fab) {
        ViewGroup parent = (ViewGroup) fab.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getLabelFor() == fab.getId()) {
                return parent.getChildAt(i);
            }
        }
        throw new AssertionError("no word for the FAB");
    }
}
