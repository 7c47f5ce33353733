/*
 * Drives a new character sheet from the Skills and Feats tab to the dice bag with the floating
 * buttons. It then checks the bag's eight rows and their default die sizes, that typed counts and
 * modifiers reach tinyWrapper storage and that rolls stay in range. It checks that the
 * previous-tab button leads back to Skills and Feats. A second activity built from the first one's
 * intent shows that the typed values are read back from storage.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.click;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.tabadapters.MyCharacterSheetTabAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiceBagFragmentTest {
    /**
     * Reads a TextView's text by id, for both the sheet and the bag's views.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void fabJumpsToDiceBagRowsRollAndSaveAndPrevTabGoesBack() throws Exception {
        CharacterSheetActivity sheet = SheetTab.openNewSheet();
        TabLayout tabs = sheet.findViewById(R.id.tabs);
        // Starting on Skills and Feats gives the previous-tab check at the end a known tab to
        // expect.
        SheetTab.select(sheet, MyCharacterSheetTabAdapter.SKILLS_FEATS_TAB_INDEX, SkillsFeatsFragment.class);
        // The dice-bag button is checked for visibility only after the roll-dice button is tapped.
        click(sheet.getWindow().getDecorView(), R.id.rollDice_fab);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.dicebag_fab).getVisibility());
        click(sheet.getWindow().getDecorView(), R.id.dicebag_fab);
        assertEquals(MyCharacterSheetTabAdapter.DICE_BAG_TAB_INDEX, tabs.getSelectedTabPosition());
        View bag = SheetTab.select(sheet, MyCharacterSheetTabAdapter.DICE_BAG_TAB_INDEX, DiceBagFragment.class).getView();

        int[] dieTypes = {R.id.dice_bag_row1_dieType, R.id.dice_bag_row2_dieType, R.id.dice_bag_row3_dieType,
                R.id.dice_bag_row4_dieType, R.id.dice_bag_row5_dieType, R.id.dice_bag_row6_dieType,
                R.id.dice_bag_row7_dieType, R.id.dice_bag_row8_dieType};
        String[] defaults = {"4", "6", "8", "10", "12", "20", "100", "4"};
        // Row 8 repeats the d4 default, so the eight defaults are not all different sizes.
        for (int i = 0; i < 8; i++) assertEquals(defaults[i], text(bag, dieTypes[i]));

        type(bag, R.id.dice_bag_row2_nbrOfdice, "3");
        type(bag, R.id.dice_bag_row2_mod, "-2");
        assertEquals("3", MainActivity.tinyWrapper.getString("CN1_dice_bag_row2_nbrOfdice"));
        assertEquals("-2", MainActivity.tinyWrapper.getString("CN1_dice_bag_row2_mod"));
        // Row 2 is a d6 set to 3 dice with -2, so each sum must lie between 3×1−2 = 1 and 3×6−2 =
        // 16. Twenty rolls test that range repeatedly, not one fixed value.
        for (int roll = 0; roll < 20; roll++) {
            click(bag, R.id.dice_bag_row2_roll_button);
            int sum = Integer.parseInt(text(bag, R.id.dice_bag_row2_result));
            assertTrue("3d6-2 gave " + sum, sum >= 1 && sum <= 16);
        }
        click(bag, R.id.dice_bag_row7_roll_button);
        int d100 = Integer.parseInt(text(bag, R.id.dice_bag_row7_result));
        assertTrue(d100 >= 1 && d100 <= 100);

        click(bag, R.id.prev_tab_button);
        assertEquals(MyCharacterSheetTabAdapter.SKILLS_FEATS_TAB_INDEX, tabs.getSelectedTabPosition());

        // The activity is rebuilt from the same intent, so the fields here can only come from
        // storage, not from the old views.
        CharacterSheetActivity reopened = Robolectric.buildActivity(CharacterSheetActivity.class, sheet.getIntent()).setup().get();
        View again = SheetTab.select(reopened, MyCharacterSheetTabAdapter.DICE_BAG_TAB_INDEX, DiceBagFragment.class).getView();
        assertEquals("3", text(again, R.id.dice_bag_row2_nbrOfdice));
        assertEquals("-2", text(again, R.id.dice_bag_row2_mod));
        // Row 1 was never edited and shows a count of "1".
        assertEquals("1", text(again, R.id.dice_bag_row1_nbrOfdice));
    }
}
