/*
 * Robolectric tests for a character's campaign notes tab, driven through the shared SheetTab
 * helpers. They cover adding, editing, copying, deleting with undo, reordering, reading back after
 * a rebuild, and the limit on the number of notes. Notes are checked both in the list and under
 * TinyWrapper keys of the form "CN<character>_NN<note>_campaign_note".
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.click;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.count;
import static com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SheetTab.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyListAdapter;
import com.brasanix.PFCharacterSheet.tabadapters.MyCharacterSheetTabAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CampaignNotesFragmentTest {
    private static final int LIST = R.id.campaign_notes_recycler_view;

    private static String note(View tab, int position) {
        return ((TextView) row(tab, LIST, position).findViewById(R.id.campaign_note)).getText().toString();
    }

    /**
     * Focus on the field must show the end icon. Tapping that icon after typing is what stores the
     * text, as the key check that follows shows.
     */
    private static void write(View tab, int position, String text) {
        View row = row(tab, LIST, position);
        EditText field = row.findViewById(R.id.campaign_note);
        field.requestFocus();
        assertEquals(View.VISIBLE, row.findViewById(com.google.android.material.R.id.text_input_end_icon).getVisibility());
        field.setText(text);
        SheetTab.tapEndIcon(row, R.id.campaign_note_layout);
    }

    @Test
    public void addWriteCopyDeleteUndoReorderAndReopen() throws Exception {
        CharacterSheetActivity sheet = SheetTab.openNewSheet();
        View tab = SheetTab.select(sheet, MyCharacterSheetTabAdapter.NOTES_TAB_INDEX, CampaignNotesFragment.class).getView();

        click(tab, R.id.new_campaign_note_button);
        assertEquals("New Note", note(tab, 0));
        write(tab, 0, "Met the king");
        // Note 1 of character 1 is stored under CN1_NN1_campaign_note.
        assertEquals("Met the king", MainActivity.tinyWrapper.getString("CN1_NN1_campaign_note"));
        click(tab, R.id.new_campaign_note_button);
        write(tab, 1, "Found the map");

        click(row(tab, LIST, 0), R.id.copy_button);
        assertEquals(3, count(tab, LIST));
        // The copy goes to the end of the list under the next free note number, 3, with "-Copy"
        // appended.
        assertEquals("Met the king-Copy", MainActivity.tinyWrapper.getString("CN1_NN3_campaign_note"));

        click(row(tab, LIST, 1), R.id.delete_button);
        assertEquals(2, count(tab, LIST));
        // Undo brings back "Found the map" at its old position 1, not at the end.
        SheetTab.undo(sheet);
        assertEquals(3, count(tab, LIST));
        assertEquals("Found the map", note(tab, 1));

        ((MyListAdapter) ((RecyclerView) tab.findViewById(LIST)).getAdapter()).onItemMove(1, 0); // drag up
        SheetTab.idle();
        assertEquals("Found the map", note(tab, 0));

        // A new activity built from the same intent must read the notes back from storage in their
        // dragged order.
        CharacterSheetActivity reopened = Robolectric.buildActivity(CharacterSheetActivity.class, sheet.getIntent()).setup().get();
        SheetTab.idle();
        View again = SheetTab.select(reopened, MyCharacterSheetTabAdapter.NOTES_TAB_INDEX, CampaignNotesFragment.class).getView();
        assertEquals(3, count(again, LIST));
        assertEquals("Found the map", note(again, 0));
        assertEquals("Met the king", note(again, 1));
        assertEquals("Met the king-Copy", note(again, 2));
    }

    @Test
    public void atMostThirtyNotes() throws Exception {
        CharacterSheetActivity sheet = SheetTab.openNewSheet();
        View tab = SheetTab.select(sheet, MyCharacterSheetTabAdapter.NOTES_TAB_INDEX, CampaignNotesFragment.class).getView();
        // Thirty-one taps stop at 30 notes, and the extra tap shows the limit toast.
        for (int i = 0; i < 31; i++) tab.findViewById(R.id.new_campaign_note_button).performClick();
        SheetTab.idle();
        assertEquals(30, count(tab, LIST));
        assertEquals("Maximum nbr of notes reached!", ShadowToast.getTextOfLatestToast());
    }
}
