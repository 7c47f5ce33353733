package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.tabadapters.MyCharacterSheetTabAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpellsTest {
    private CharacterSheetActivity sheet;

    @Before
    public void openSheet() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
    }

    @Test
    public void spellChartShowsDcsCasterLevelAndStoresEntries() throws Exception {
        View stats = tab(MyCharacterSheetTabAdapter.STATS_TAB_INDEX, StatsFragment.class);
        enter(stats, R.id.class1, "Wizard");
        enter(stats, R.id.caster_level1, "5");
        enter(stats, R.id.class2, "Cleric");
        enter(stats, R.id.caster_level2, "3");
        enter(stats, R.id.attr_value_wis, "14");

        View spells = tab(MyCharacterSheetTabAdapter.SPELLS_TAB_INDEX, SpellsFragment.class);
        assertEquals("8(5/3)", text(spells, R.id.caster_level));
        assertEquals("0%", text(spells, R.id.arcane_spell_failure));

        ((Spinner) spells.findViewById(R.id.spellbonusattr_spinner)).setSelection(1); // Wis
        layout();
        enter(spells, R.id.spells_dc_misc_mod, "1");
        assertEquals("13", text(spells, R.id.spell_dc_0));
        assertEquals("22", text(spells, R.id.spell_dc_9));

        enter(spells, R.id.spells_known_3, "4");
        enter(spells, R.id.spells_per_day_3, "2");
        enter(spells, R.id.spell_bonus_3, "1");
        enter(spells, R.id.spell_domain, "Fire");
        assertEquals("4", MainActivity.tinyWrapper.getString("CN1_spells_known_3"));
        assertEquals("2", MainActivity.tinyWrapper.getString("CN1_spells_per_day_3"));
        assertEquals("1", MainActivity.tinyWrapper.getString("CN1_spell_bonus_3"));
        assertEquals("Fire", MainActivity.tinyWrapper.getString("CN1_spell_domain"));

        spells.findViewById(R.id.show_hide_spell_chart_btn).performClick();
        assertEquals(View.GONE, spells.findViewById(R.id.spell_chart_table).getVisibility());
        spells.findViewById(R.id.show_hide_spell_chart_btn).performClick();
        assertEquals(View.VISIBLE, spells.findViewById(R.id.spell_chart_table).getVisibility());
    }

    // ---- helpers ----

    /** Selects the tab that the app placed the given tab (MyCharacterSheetTabAdapter index) on; returns its page. */
    private View tab(int tabIndex, Class<? extends Fragment> type) throws Exception {
        TabLayout tabs = sheet.findViewById(R.id.tabs);
        tabs.getTabAt(MyCharacterSheetTabAdapter.tabOrderArray[tabIndex]).select();
        layout();
        AppStart.settle();
        layout();
        for (Fragment f : sheet.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    private void layout() {
        View root = sheet.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void enter(View root, int id, String value) {
        EditText edit = root.findViewById(id);
        edit.requestFocus();
        edit.setText(value);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
