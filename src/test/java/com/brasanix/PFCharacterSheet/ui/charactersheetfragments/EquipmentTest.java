package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EquipmentTest {

    private static CharacterSheetActivity openSheetAtTab(int tab) throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        CharacterSheetActivity sheet = AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
        ((TabLayout) sheet.findViewById(R.id.tabs)).getTabAt(tab).select();
        AppStart.settle();
        return sheet;
    }

    private static <T extends Fragment> T fragment(CharacterSheetActivity sheet, Class<T> type) {
        for (Fragment f : sheet.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the list row showing the given name in the lookup dialog, then "Add" in its details dialog. */
    private static void addFromLookup(Dialog lookup, String name) throws Exception {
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

    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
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

        root.findViewById(R.id.new_armor_button).performClick();
        AppStart.settle();
        addFromLookup(ShadowDialog.getLatestDialog(), "Other");
        View other = row(root, R.id.acitem_list, 1);
        assertEquals("Other", text(other, R.id.AC_item_desc));
        assertEquals("0", text(other, R.id.AC_item_bonus));
        assertEquals(2, MainActivity.tinyWrapper.getAllLike("CN1_AC%AC_item_desc").size());
    }
}
