package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.click;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.count;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.row;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.tabadapters.MyCharacterSheetTabAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SkillsFeatsFragmentTest {
    private static View openSkillsTab() throws Exception {
        CharacterSheetActivity sheet = SheetTab.openNewSheet();
        return SheetTab.select(sheet, MyCharacterSheetTabAdapter.SKILLS_FEATS_TAB_INDEX, SkillsFeatsFragment.class).getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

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

        click(tab, R.id.sortskills_button);
        assertEquals("Acrobatics", text(row(tab, R.id.skills_list, 0), R.id.skill_name));
        assertEquals("Appraise", text(row(tab, R.id.skills_list, 1), R.id.skill_name));
        assertEquals(0, MainActivity.tinyWrapper.getInt("CN1_KN2_position"));
        assertEquals("skills sorted", ShadowToast.getTextOfLatestToast());
    }
}
