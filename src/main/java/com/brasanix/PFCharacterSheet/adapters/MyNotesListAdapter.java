/*
 * Shows a character's campaign notes as swipeable rows with one editable text field each, built on
 * MyListAdapter with type code "NN", key suffix "campaign_note" and at most 30 notes. The
 * constructor loads every stored, non-empty note, sorted by sequence number. Binding wires the
 * text field, the end icon and the delete and copy buttons to the base class's edit, delete and
 * copy flows. updateByFieldID writes committed text back into the CampaignNote, and addNewNote
 * saves and appends a "New Note" under the next free number.
 */
package com.brasanix.PFCharacterSheet.adapters;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;
import com.brasanix.PFCharacterSheet.data.CampaignNote;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.data.SenseSpecialAbility;
import com.brasanix.PFCharacterSheet.helper.MyArrayList;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

public class MyNotesListAdapter extends MyListAdapter
{
    public MyNotesListAdapter(String in_dbKeyPrefix, FragmentActivity fragmentActivity)
    {
        super(fragmentActivity, "NN", in_dbKeyPrefix, "campaign_note",
                30, CharacterSheetActivity.tinyWrapper);

        buildCampaignNotesList2();
    }
    /*
    ********************************************************************************************
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) holder.view;
        EditText editTextItem = (EditText) holder.view.findViewById(R.id.campaign_note);
        TextInputLayout parentTextInputLayout =
                (TextInputLayout) holder.view.findViewById(R.id.campaign_note_layout);
        ImageView dragHandle = (ImageView) holder.view.findViewById(R.id.imageView);
        ImageButton deleteButton = (ImageButton) holder.view.findViewById(R.id.delete_button);
        ImageButton copyButton = (ImageButton) holder.view.findViewById(R.id.copy_button);

        CampaignNote item = (CampaignNote) itemList.get(position);

        editTextItem.setText(item.getNote());
        // Listeners read getAbsoluteAdapterPosition when they fire, so they act on the row's
        // current index even after moves or deletions made since binding.
        editTextItem.setOnEditorActionListener(
                (v, actionId, event) -> onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition()));

        editTextItem.setOnFocusChangeListener(
                (v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        parentTextInputLayout.setEndIconOnClickListener(
                (view) -> onEndIconClick(view, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        // hide the end icon until the field gains focus
        parentTextInputLayout.setEndIconVisible(false);

        deleteButton.setOnClickListener(
                (v) -> deleteItem(v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        copyButton.setOnClickListener(
                (v) -> copyItem(v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        // sets which part of the view can be dragged, in this case the drag handle
        swipeRevealLayout.setHasHandle(true, dragHandle);
    }
    /*
    ********************************************************************************************
     */
    @Override
    public void updateByFieldID(TextView editTextItem, String newString, ListDataItem item)
    {
        switch (editTextItem.getId())
        {
            // Only the note field is handled; edits coming from any other view id are ignored.
            case R.id.campaign_note:
                ((CampaignNote) item).setNote(newString);
                break;
        }
    }
    /*
    ********************************************************************************************
     */
    public void addNewNote()
    {
        updateNextNewItemNbr();
        // 0 after the scan means all 30 note numbers are in use.
        if (getNextNewItemNbr() == 0)
        {
            showMaxItemsReachedMsg();
            return;
        }

        int newItemPosition = getNextNewItemPosition();

        // The owning character's number comes from the active character data; the note gets the
        // free number and the used-count position.
        CampaignNote item = new CampaignNote(
                CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                getNextNewItemNbr(), newItemPosition, "New Note");
        item.save();

        itemList.add(item);

        notifyItemInserted(newItemPosition);
        mRecyclerView.smoothScrollToPosition(newItemPosition);
    }
    /*
    ********************************************************************************************
     * Loads all stored campaign notes of the character, sorted by sequence number
     */
    private void buildCampaignNotesList2()
    {
        MyArrayList tempList = new MyArrayList();

        String tempDBKey =
                CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "NN";

        // finds all CampaignNote entries in the database
        for (String strKey : CharacterSheetActivity.tinyWrapper.getAllLike(tempDBKey + "%campaign_note").keySet())
        {
            int sensePrefixLen = tempDBKey.length();
            // Takes the digits between the prefix and the next underscore, e.g. a key of prefix +
            // "NN12_campaign_note" gives 12.
            strKey = strKey.substring(sensePrefixLen, strKey.indexOf("_", sensePrefixLen));

            int abilityNbr = CharacterSheetActivity.myParseInt(strKey);

            CampaignNote tempNote = new CampaignNote(
                    CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                    abilityNbr);
            tempNote.retrieve();

            // Notes whose stored text is null or empty are left out of the list.
            if (tempNote.getNote() == null || tempNote.getNote().equals(""))
                continue;

            tempList.add(tempNote);
        } // end for

        // Orders notes by stored sequence number using the SenseSpecialAbility comparator.
        tempList.sort(SenseSpecialAbility.getCompareBySeqNbrComparator());

        // the notes are sorted by items sequence number, so they are added before
        // any empty items so they appear 1st in the list
        int itemPosition = 0;
        for (ListDataItem tempItem : tempList)
        {
            itemList.add(itemPosition, tempItem);
            notifyItemInserted(itemPosition);

            // Renumbers the notes to close gaps left by earlier deletions, e.g. stored 0, 3 and 7
            // become 0, 1 and 2.
            tempItem.setSequenceNbr(itemPosition);

            itemPosition++;
        }
    }
}
