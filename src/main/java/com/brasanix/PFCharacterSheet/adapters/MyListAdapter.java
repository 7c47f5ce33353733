/*
 * Backs a RecyclerView of swipeable character-sheet rows, one item type per adapter, and keeps an
 * in-memory MyArrayList in step with both the stored items and the visible rows. Subclasses bind
 * the rows and override the empty hooks, while this class supplies the shared edit, delete, undo,
 * copy, toggle and sort flows. A field edit is committed through onItemListEditorAction when the
 * user presses Done, clicks the end icon, or leaves the field with changed text. Deleting keeps
 * the removed item in deletedItem so the snackbar's undo can reinsert it. Copying and adding call
 * updateNextNewItemNbr first, which scans stored keys for a free item number and uses 0 to mean
 * the list is full.
 */
package com.brasanix.PFCharacterSheet.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.database.TinyWrapper;
import com.brasanix.PFCharacterSheet.helper.MyArrayList;
import com.brasanix.PFCharacterSheet.helper.MyItemTouchHelperAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MyListAdapter extends RecyclerView.Adapter<MyViewHolder>
        implements MyItemTouchHelperAdapter
{
    /**
     * Rows in display order, where the index equals the adapter position; saveItemListSeqNbrs sets
     * each item's sequence number to its index.
     */
    protected final MyArrayList itemList;

    /**
     * Two-letter code that picks the names, row layout and delete message in the constructor and
     * forms part of each stored key, e.g. "NN" for notes.
     */
    protected final String itemTypeCode;
    protected final String itemTypeName;
    protected final String itemTypeNamePlural;

    protected final FragmentActivity fragmentActivity;
    /**
     * Per-character prefix put before the type code and item number when keys are scanned; type
     * "CN" does not use it.
     */
    protected final String characterDBKeyPrefix;
    /**
     * Key suffix whose stored value marks an item number as used; an empty or missing value marks
     * the number as free.
     */
    protected final String dbKeyItemName;
    /**
     * Highest item number that is scanned, so it also caps how many items of this type can be
     * stored.
     */
    protected final int maxNbrOfItems;

    /**
     * Cached result of updateNextNewItemNbr: the free item number to use next, or 0 when none is
     * free or after a reset.
     */
    protected int nextNewItemNbr = 0;
    /**
     * Companion of nextNewItemNbr: after a scan it holds the count of used item numbers, which
     * becomes the sequence position of the next new item.
     */
    protected int nextNewItemPosition = 0;

    /**
     * Set when the adapter is attached; the scrolling done by undo, copy, toggle and sort needs
     * the adapter attached first.
     */
    protected RecyclerView mRecyclerView;

    protected final TinyWrapper tinyWrapper;

    /**
     ********************************************************************************************
     * Constructor
     */
    public MyListAdapter(FragmentActivity in_fragmentActivity, String in_itemTypeCode,
                         String in_characterDBKeyPrefix, String in_dbKeyItemName,
                         int in_maxNbrOfItems, TinyWrapper in_tinyWrapper)
    {
        itemList = new MyArrayList();
        fragmentActivity = in_fragmentActivity;
        itemTypeCode = in_itemTypeCode;
        characterDBKeyPrefix = in_characterDBKeyPrefix;
        dbKeyItemName = in_dbKeyItemName;
        maxNbrOfItems = in_maxNbrOfItems;
        tinyWrapper = in_tinyWrapper;

        // The activity's content view anchors the undo snackbar.
        View view = fragmentActivity
                .getWindow()
                .getDecorView()
                .findViewById(android.R.id.content);

        String deletedItemMsg;

        // Picks the singular name, the row layout and the deletion message for each type code.
        switch (itemTypeCode)
        {
            case "AC":
                itemTypeName = "AC item";
                swipeRowLayoutID = R.layout.armor_item_row;
                deletedItemMsg = "AC Item Deleted!";
                break;
            case "AN":
                itemTypeName = "abilitie";
                swipeRowLayoutID = R.layout.sense_ability_row_layout;
                deletedItemMsg = "Special Ability Deleted!";
                break;
            case "CN":
                itemTypeName = "character";
                swipeRowLayoutID = R.layout.characterrow_layout;
                deletedItemMsg = "Character Deleted!";
                break;
            case "EN":
                itemTypeName = "equipment item";
                swipeRowLayoutID = R.layout.item_row_layout2;
                deletedItemMsg = "Equipment Deleted!";
                break;
            case "FN":
                itemTypeName = "feat";
                swipeRowLayoutID = R.layout.featrow_layout2;
                deletedItemMsg = "Feat Deleted!";
                break;
            case "KN":
                itemTypeName = "skill";
                swipeRowLayoutID = R.layout.skillrow_layout;
                deletedItemMsg = "Skill Deleted!";
                break;
            case "MN":
                itemTypeName = "magic item";
                swipeRowLayoutID = R.layout.item_row_layout2;
                deletedItemMsg = "Magic Item Deleted!";
                break;
            case "NN":
                itemTypeName = "note";
                swipeRowLayoutID = R.layout.campaign_note_row_layout;
                deletedItemMsg = "Note Deleted!";
                break;
            case "PN":
                itemTypeName = "potion";
                swipeRowLayoutID = R.layout.item_row_layout2;
                deletedItemMsg = "Potion Deleted!";
                break;
            case "SN":
                itemTypeName = "spell";
                swipeRowLayoutID = R.layout.spellrow_layout2;
                deletedItemMsg = "Spell Deleted!";
                break;
            case "TN":
                itemTypeName = "sense";
                swipeRowLayoutID = R.layout.sense_ability_row_layout;
                deletedItemMsg = "Sense/Trait Deleted!";
                break;
            case "WN":
                itemTypeName = "weapon";
                swipeRowLayoutID = R.layout.weapon_layout3;
                deletedItemMsg = "Weapon Deleted!";
                break;
            default:
                itemTypeName = "item";
                deletedItemMsg = "Item Deleted!";
                break;
        }
        // The plural is formed by appending "s", e.g. "note" gives "notes" in the max-items and
        // sorted toasts.
        itemTypeNamePlural = itemTypeName + "s";

        // Snackbar accepts a custom duration in milliseconds, so the undo offer lasts five
        // seconds.
        int snackbarDuration = 5000;
        itemDeletedSnackbar = Snackbar.make(view, deletedItemMsg, snackbarDuration);

        Snackbar snackbar = itemDeletedSnackbar;
        View addItemSnackbarView = snackbar.getView();

        // sets the background color of the snack bar
        addItemSnackbarView.setBackgroundColor(
                ContextCompat.getColor(fragmentActivity, R.color.colorLightGrey));

        // Changing message text color
        TextView textView = addItemSnackbarView.findViewById
                (com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(fragmentActivity.getColor(R.color.colorBlack));

        textView.setBackgroundResource(R.color.colorLightGrey);

        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        // Undo reinserts the item held in deletedItem.
        snackbar.setAction(R.string.snack_bar_undo, v -> recoverDeletedItem());

        snackbar.addCallback(new Snackbar.Callback()
        {
            @Override
            public void onDismissed(Snackbar snackbar, int event)
            {
                // A dismissal caused by the undo action is skipped because recoverDeletedItem has
                // already handled the item; a timeout, a swipe or a dismissSnackbar call ends the
                // undo window instead.
                if (event == DISMISS_EVENT_ACTION)
                    return;

                if (deletedItem != null)
                    onDeletedSnackbarDismissed(deletedItem);
            }
        });
    }
    /*
    ********************************************************************************************
     */
    protected void onDeletedSnackbarDismissed(ListDataItem deletedItem)
    {
        // Dropping the reference once the snackbar closes without undo makes recovery impossible;
        // subclasses overriding this hook can add work before or instead of this.
        this.deletedItem = null;
    }

    /**
     ********************************************************************************************
     * Empties the item list without sorting
     * @noinspection unused
     */
    public void clear()
    {
        // Clears only the backing list and sends no notify, so the caller has to refresh the
        // RecyclerView itself.
        itemList.clear();
    }
    /*
    ********************************************************************************************
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);

        // Kept so the scroll and layout-manager calls below have a target.
        mRecyclerView = recyclerView;
    }
    /*
    ********************************************************************************************
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        // implemented by child classes
    }
    /*
    ********************************************************************************************
     */
    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int position,
                                       @NonNull List<Object> payloads)
    {
        // Final pass-through: the base class forwards to the two-argument onBindViewHolder, so
        // every rebind, with or without payloads, runs the subclass's full binding.
        super.onBindViewHolder(holder, position, payloads);
    }
    /*
    ********************************************************************************************
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The root of every row layout must be a SwipeRevealLayout, because of this cast and
        // because the delete, copy and toggle paths close it.
        SwipeRevealLayout view = (SwipeRevealLayout) LayoutInflater.from(parent.getContext()).
                inflate(swipeRowLayoutID, parent, false);

        return new MyViewHolder(view);
    }
    /*
    ********************************************************************************************
     */
    @Override
    public final int getItemCount()
    {
        // The count reads itemList directly, so every list change has to be paired with a matching
        // notify call.
        return itemList.size();
    }
    /*
    ********************************************************************************************
     */
    @Override
    public final void onItemMove(int fromPosition, int toPosition)
    {
        // A move onto the same slot needs no swap and no notification.
        if (fromPosition == toPosition)
            return;

        ListDataItem itemFrom = itemList.get(fromPosition);
        ListDataItem itemTo = itemList.get(toPosition);

        // The two items exchange places and sequence numbers, e.g. moving 2 to 3 gives the item
        // now at 3 sequence 3 and the other sequence 2.
        Collections.swap(itemList, fromPosition, toPosition);

        itemFrom.setSequenceNbr(toPosition);
        itemTo.setSequenceNbr(fromPosition);

        notifyItemMoved(fromPosition, toPosition); // moves the actual entry in the RecyclerView
    }
    /*
    ********************************************************************************************
     * Override to handle
     */
    @Override
    public final void onItemDismiss(int position, int direction)
    {

    }
    /*
    ********************************************************************************************
     */
    protected void myNotifyItemChanged(int position)
    {
        // Posting to the main looper runs the notification on the UI thread after the current
        // callback returns, even if this is called from another thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> notifyItemChanged(position));
    }
    /*
    ********************************************************************************************
     * Recursively finds the first TextInputLayout parent of the passed view
     */
    private static TextInputLayout findTextInputLayoutParent(View view)
    {
        // The search starts from the view's parent, so the first ancestor tested is the
        // grandparent.
        return findTextInputLayoutParent(view.getParent(), 3);
    }
    /*
    ********************************************************************************************
     */
    private static TextInputLayout findTextInputLayoutParent(ViewParent view, int recursionLimit)
    {
        // With the starting limit of 3, the chain tests the grandparent and three more ancestors,
        // four levels in all, and then returns null.
        if (view.getParent() instanceof TextInputLayout)
            return (TextInputLayout) (view.getParent());
        else if (recursionLimit > 0)
            return findTextInputLayoutParent(view.getParent(), recursionLimit - 1);
        else
            return null;
    }
    /*
    ********************************************************************************************
     */
    private void setEndIconVisible(TextView editTextItem, boolean isVisible)
    {
        // Bit test on the input type: only multi-line fields show or hide the end icon, and
        // single-line fields are left unchanged.
        boolean isMultiline = (editTextItem.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                == InputType.TYPE_TEXT_FLAG_MULTI_LINE;

        if (isMultiline)
        {
            TextInputLayout parentTextInputLayout = findTextInputLayoutParent(editTextItem);
            if (parentTextInputLayout != null)
                parentTextInputLayout.setEndIconVisible(isVisible);
        }
    }
    /*
    ********************************************************************************************
     */
    protected void onEndIconClick(View view, int adapterPosition, SwipeRevealLayout swipeRevealLayout)
    {
        // view is a ImageButton, of the end icon

        // findTextInputLayoutParent returns a TextInputLayout
        TextInputLayout parentTextInputLayout = findTextInputLayoutParent(view);
        // The end-icon button sits inside the TextInputLayout, so its EditText is the field to
        // commit.
        EditText editText = parentTextInputLayout.getEditText();

        // Commits through the same Done path as the keyboard, so saving, hiding the keyboard and
        // clearing focus behave the same way.
        if (editText != null)
            onItemListEditorAction(editText, EditorInfo.IME_ACTION_DONE, adapterPosition);
    }
    /*
    ********************************************************************************************
     */
    protected String oldEditTextFieldString = "";
    /*
    ********************************************************************************************
     */
    public final void onItemListFocusChange(TextView editTextItem, boolean hasFocus,
                                            int adapterPosition,
                                            SwipeRevealLayout swipeRevealLayout)
    {
        swipeRevealLayout.close(true); // closes the row details display
        // The dice menu is hidden while a field is being edited and shown again when focus leaves.
        CharacterSheetActivity.rollDiceFabMenu.setVisibility(hasFocus ? View.GONE : View.VISIBLE);

        if (hasFocus) // gaining focus
        {
            // One snapshot is shared by all rows; since only one view has focus at a time, the
            // text captured on focus gain is the baseline for the change test below.
            oldEditTextFieldString = editTextItem.getText().toString();
            setEndIconVisible(editTextItem, true);
        }
        else // losing focus
        {
            // Unchanged text skips the commit, so moving through fields does not rewrite stored
            // items.
            if (!editTextItem.getText().toString().equals(oldEditTextFieldString))
                onItemListEditorAction(editTextItem, EditorInfo.IME_ACTION_DONE, adapterPosition);

            setEndIconVisible(editTextItem, false);
        }
    }
    /*
    ********************************************************************************************
     */
    public final boolean onItemListEditorAction(TextView editTextItem, int actionId,
                                                int adapterPosition)
    {
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            // The snapshot is updated before clearFocus because clearing focus fires the
            // focus-lost handler, which then sees no change and does not commit a second time.
            oldEditTextFieldString = editTextItem.getText().toString();
            String newString = oldEditTextFieldString;

            // Listeners pass the position read when the event fires, so it indexes the current
            // itemList; the subclass's updateByFieldID maps the field's view id to a setter.
            updateByFieldID(editTextItem, newString, itemList.get(adapterPosition));

            InputMethodManager imm = (InputMethodManager) fragmentActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(editTextItem.getWindowToken(), 0);

            editTextItem.clearFocus();

            // Returning true marks the action as consumed; any other action returns false so the
            // default handling runs.
            return true;
        }

        return false;
    }
    /*
    ********************************************************************************************
     * Override in adapter
     */
    public void updateByFieldID(TextView editTextItem, String newString, ListDataItem listDataItem)
    {

    }
    /*
    ********************************************************************************************
     * Delete item process
     */
    protected ListDataItem deletedItem;

    /**
     * Built once in the constructor and reused for every deletion.
     */
    protected Snackbar itemDeletedSnackbar;

    /**
     * Row layout inflated by onCreateViewHolder, chosen in the constructor from the type code.
     */
    protected int swipeRowLayoutID;

    /**
     ********************************************************************************************
     * Deletes the item at the passed position, removes it from the list and shows the
     * undo snackbar
     */
    protected void deleteItem(View view, int position, SwipeRevealLayout swipeRevealLayout)
    {
        // The haptic tap and the closing of the swipe row happen even when the position check
        // below fails.
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        swipeRevealLayout.close(true); // closes the row details display

        // A stale position, e.g. -1 for a row no longer in the adapter, shows an error toast
        // instead of deleting.
        if (position < 0 || position >= itemList.size())
        {
            showErrorMsg();
            return;
        }

        // The removed item keeps its old sequence number because the renumbering below touches
        // only items still in the list, e.g. deleting index 2 of 5 renumbers the rest 0 to 3, and
        // undo puts the item back at 2.
        deletedItem = itemList.get(position);
        deletedItem.delete();
        itemList.remove(position);

        notifyItemRemoved(position);

        itemDeletedSnackbar.show();

        // Resetting the cache forces the next updateNextNewItemNbr call to rescan, since the
        // deleted number is now free.
        resetNextNewItemNbr();
        saveItemListSeqNbrs();

        // The hook runs last, so overrides see the list and sequence numbers already updated.
        onItemDeleted(deletedItem);
    }
    /*
    ********************************************************************************************
     * Can be overridden in an adapter to provide additional functionality
     */
    protected void onItemDeleted(ListDataItem deletedItem)
    {

    }
    /*
    ********************************************************************************************
     * Recover from delete item
     */
    protected void recoverDeletedItem()
    {
        // With no held item, e.g. after the snackbar timed out and the dismissal hook cleared it,
        // undo ends with an error toast.
        if (deletedItem == null)
        {
            showErrorMsg();
            return;
        }

        // The item takes the first free number from a fresh scan rather than its old number, and
        // is then saved under it.
        updateNextNewItemNbr();
        deletedItem.setItemNbr(nextNewItemNbr);
        deletedItem.save();

        // Reinserts at the index kept in the item's untouched sequence number.
        itemList.add(deletedItem.getSequenceNbr(), deletedItem);

        notifyItemInserted(deletedItem.getSequenceNbr());
        mRecyclerView.smoothScrollToPosition(deletedItem.getSequenceNbr());

        saveItemListSeqNbrs();

        onItemRecovered(deletedItem);

        // Cleared so that a later dismissal callback does not act on the recovered item.
        deletedItem = null;
    }
    /*
    ********************************************************************************************
     */
    protected void onItemRecovered(ListDataItem deletedItem)
    {

    }
/*
    ********************************************************************************************
     * Copy item and add to end of list
     */
    protected final void copyItem(View view, int position, SwipeRevealLayout swipeRevealLayout)
    {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        swipeRevealLayout.close(true);

        // A stale position shows the error toast, as in deleteItem.
        if (position < 0 || position >= itemList.size())
        {
            showErrorMsg();
            return;
        }

        ListDataItem itemToCopy = itemList.get(position);

        // A result of 0 means every number up to maxNbrOfItems is in use.
        updateNextNewItemNbr();
        if (getNextNewItemNbr() == 0)
        {
            showMaxItemsReachedMsg();
            return;
        }

        onBeforeItemCopied();

        // The copy's sequence position is the used-number count from the scan, and the copy itself
        // is appended at the end of the list.
        int copyPosition = getNextNewItemPosition();

        ListDataItem newItem = itemToCopy.copy(copyPosition, getNextNewItemNbr());

        itemList.add(newItem);

        notifyItemInserted(itemList.size() - 1);
        mRecyclerView.smoothScrollToPosition(itemList.size() - 1);

        onItemCopied(newItem);
    }
    /*
    ********************************************************************************************
     * Can be overridden to provide additional functionality
     */
    protected void onBeforeItemCopied()
    {

    }
    /*
    ********************************************************************************************
     * Can be overridden to provide additional functionality
     */
    protected void onItemCopied(ListDataItem itemCopied)
    {

    }
    /*
    ********************************************************************************************
     * Toggle detailView visibility
     * Note: be sure to set the "focusable" property to "false" when layout contains an EditText
     *       otherwise the detailView will be displayed after losing focus for the EditText
     */
    protected final void toggleDetailVisibility(int adapterPosition, SwipeRevealLayout swipeRevealLayout)
    {
        swipeRevealLayout.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        swipeRevealLayout.close(true); // first close detail view to prevent from being recreated

        // A stale position shows the error toast and leaves every item unchanged.
        if (adapterPosition < 0 || adapterPosition >= itemList.size())
        {
            showErrorMsg();
            return;
        }

        ListDataItem item = itemList.get(adapterPosition);
        // Flips the item's flag; notifyItemChanged rebinds the row so the subclass's binding can
        // reflect it.
        item.setDetailVisible(!item.isDetailVisible());
        notifyItemChanged(adapterPosition); // shows changed field

        // Scrolls the row to the top of the list, as smoothScrollToPosition below does.
        smoothScrollToPosition(adapterPosition); // ensure item is visible in view
    }
    /*
    ********************************************************************************************
     */
    private void smoothScrollToPosition(int adapterPosition)
    {
        // this will smooth scroll the selected list item to top of view
        if (adapterPosition < 0 || adapterPosition >= itemList.size())
            return;

        // SNAP_TO_START aligns the row's top with the list's top, instead of scrolling only far
        // enough to show the row.
        RecyclerView.SmoothScroller smoothScroller = new
                LinearSmoothScroller(fragmentActivity)
                {
                    @Override
                    protected int getVerticalSnapPreference()
                    {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };

        smoothScroller.setTargetPosition(adapterPosition);
        // Needs a layout manager on the attached RecyclerView.
        mRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }
    /*
    ********************************************************************************************
     */
    public final void showMaxItemsReachedMsg()
    {
        // E.g. "Maximum nbr of notes reached!" for the notes adapter.
        String msg = "Maximum nbr of " + itemTypeNamePlural + " reached!";

        CharacterSheetActivity.showCustomToast(fragmentActivity, msg, Toast.LENGTH_LONG);
    }
    /*
    ********************************************************************************************
     */
    protected final void showErrorMsg()
    {
        CharacterSheetActivity.showCustomToast(fragmentActivity, "Error occurred, try again", Toast.LENGTH_LONG);
    }
    /*
    ********************************************************************************************
     */
    public boolean isSnackbarShowing()
    {
        // True while the undo offer for the last deletion is on screen.
        return itemDeletedSnackbar.isShown();
    }
    /*
    ********************************************************************************************
     */
    public void dismissSnackbar()
    {
        // Dismissing fires the callback with a non-action event, so the dismissal hook runs while
        // an item is still held.
        itemDeletedSnackbar.dismiss();
    }
    /*
    ********************************************************************************************
     * Simply returns the "nextNewItemNbr" field
     */
    public final int getNextNewItemNbr()
    {
        return nextNewItemNbr;
    }
    /*
    ********************************************************************************************
     * Simply returns the "nextNewItemPosition" field
     */
    public final int getNextNewItemPosition()
    {
        return nextNewItemPosition;
    }
    /*
    ********************************************************************************************
     * Resets the "nextNewItemNbr" and "nextNewItemPosition" fields
     */
    public final void resetNextNewItemNbr()
    {
        nextNewItemNbr = 0;
        nextNewItemPosition = 0;
    }
    /*
    ********************************************************************************************
     * Discovers the next available item number for this item type, and sets the "nextNewItemNbr"
     * field
     */
    public final void updateNextNewItemNbr()
    {
        // A full rescan runs when the list has grown past the cached number, e.g. after a reset or
        // a deletion, or when the cached position is already at or beyond the list size.
        if (nextNewItemNbr < itemList.size() || nextNewItemPosition >= itemList.size()) // reduced by deleting item, so new item num is lower; or last number not used yet
        {
            resetNextNewItemNbr();

            for (int itemNbr = 1; itemNbr <= maxNbrOfItems; itemNbr++)
            {
                String dbKeyItemNbr;

                // Character entries have no per-character prefix, so their keys skip it; other
                // types use the character's prefix, e.g. prefix + "NN" + 5 + "_" +
                // "campaign_note".
                if (Objects.equals(itemTypeCode, "CN"))
                    dbKeyItemNbr = itemTypeCode + itemNbr + "_";
                else
                    dbKeyItemNbr = characterDBKeyPrefix + itemTypeCode + itemNbr + "_";

                /*
                 ************************************************************************************
                 * Getting default value str by directly calling the tinyDB get method, since an item
                 * may have been deleted, making the sequential dbKeys not contiguous
                 */
                String dbKeyValue =
                        tinyWrapper.getString(dbKeyItemNbr + dbKeyItemName);

                // Null or empty marks a free number. Only the lowest free number is kept, and each
                // used number adds one to the position, e.g. used 1, 2 and 4 with a maximum of 30
                // gives number 3 and position 3.
                if (dbKeyValue == null || dbKeyValue.equals(""))
                {
                    if (nextNewItemNbr == 0) // found first unused
                        nextNewItemNbr = itemNbr;
                }
                else
                    nextNewItemPosition += 1; // counts the used item numbers
            }
        }
        else
        {
            // Fast path with no rescan: both values step up by one, or reset to 0 (none free) once
            // the last number has been handed out.
            if (nextNewItemNbr == maxNbrOfItems)
                resetNextNewItemNbr();
            else
            {
                nextNewItemNbr += 1;
                nextNewItemPosition += 1;
            }
        }
    }
    /*
    ********************************************************************************************
     */
    public final void bubbleSortItemList()
    {
        // Bubble sort, e.g. [C, A, B]: pass one swaps C with A and then C with B, giving [A, B,
        // C]; pass two compares A and B, swaps nothing, and ends the loop.
        int outerLoopCounter = 0;
        boolean bubbleSortFinished = false;

        while (!bubbleSortFinished)
        {
            bubbleSortFinished = true; // to detect when swap has 0 occurrences

            // Each pass moves the largest remaining item to the end, so the bound shrinks by
            // outerLoopCounter; an empty or one-item list makes no comparisons and ends after one
            // pass.
            for (int itemNbr = 0; itemNbr < itemList.size() - 1 - outerLoopCounter; itemNbr++)
            {
                int compareValue =
                        itemList.get(itemNbr).compareTo(itemList.get(itemNbr + 1));

                if (compareValue > 0) // if compareValue(move1) > compareValue (move2)
                {
                    bubbleSortFinished = false;
                    // Swapping through onItemMove keeps sequence numbers and row animations in
                    // step with each exchange.
                    onItemMove(itemNbr, itemNbr + 1);
                }
            } // for

            outerLoopCounter++;

        } // while

        // An empty list has no row to scroll to.
        if (itemList.size() > 0)
            smoothScrollToPosition(0);

        String msg = itemTypeNamePlural + " sorted";

        CharacterSheetActivity.showCustomToast(fragmentActivity, msg, Toast.LENGTH_LONG);
    }
    /*
    ********************************************************************************************
     */
    public final void saveItemListSeqNbrs()
    {
        // Renumbers from 0 in list order, e.g. three items get 0, 1 and 2; only items currently in
        // itemList are changed.
        int seqNbr = 0;
        for (ListDataItem itemData : itemList)
        {
            itemData.setSequenceNbr(seqNbr);
            seqNbr += 1;
        }
    }
}
