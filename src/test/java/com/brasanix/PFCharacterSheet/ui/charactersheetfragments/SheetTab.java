package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: open a new character's sheet from the app's start, select a tab, work its list rows. */
final class SheetTab {
    private SheetTab() {
    }

    /**
     * Blocks until the start screen and then the new character's sheet are up.
     */
    static CharacterSheetActivity openNewSheet() throws Exception {
        MainActivity main = AppStart.<MainActivity>launch().get();
        return AppStart.<CharacterSheetActivity>openNewCharacterSheet(main).get();
    }

    /** Selects the tab at the given position and returns the fragment of the given type it shows. */
    static <F extends Fragment> F select(CharacterSheetActivity sheet, int tab, Class<F> type) {
        ((TabLayout) sheet.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Lets the tab switch settle so that the page's fragment exists before the search.
        idle();
        for (Fragment f : sheet.getSupportFragmentManager().getFragments()) {
            // The first fragment of the requested type wins.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void idle() {
        // Advances the main looper by 500 ms of simulated time and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Idles before the lookup. Rows that are not laid out have no holder, and the test stops
        // with "not shown". This helper does not scroll.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " not shown");
        return holder.itemView;
    }

    static int count(View root, int listId) {
        // The adapter's count includes rows that are off screen.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Types into a row's field and presses the keyboard's Done key. */
    static void type(View row, int fieldId, String text) {
        EditText field = row.findViewById(fieldId);
        // Works as a user would: focus, then text, then the Done action.
        field.requestFocus();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /** Taps the end icon (save check) of the TextInputLayout around a row's field. */
    static void tapEndIcon(View row, int layoutId) {
        TextInputLayout layout = row.findViewById(layoutId);
        layout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        idle();
    }

    /** Taps UNDO on the snackbar shown after a delete. */
    static void undo(Activity activity) {
        View action = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        if (action == null) throw new AssertionError("no snackbar");
        action.performClick();
        idle();
    }

    /** Waits for work done on other threads (list filters) and its results on the main thread. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Makes up to 100 tries, 50 ms of real time apart (about 5 s). Each try idles so that
        // results posted back to the main thread run.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Checked again after the loop, because the last try may have met the condition.
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached");
    }

    static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }
}
