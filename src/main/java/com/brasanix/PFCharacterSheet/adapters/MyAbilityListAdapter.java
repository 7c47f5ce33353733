/*
 * Shows an editable list of SenseSpecialAbility entries, each with a name and notes, on top of the
 * MyListAdapter base. The constructor reads every stored entry of the adapter's type code, sorts
 * the entries by sequence number and inserts them at the front of itemList. Binding fills the name
 * field and, for expanded rows, the notes field, and wires edit, copy, delete and expand actions
 * to base-class handlers. Edited text reaches the item through updateByFieldID, and both
 * addNewItem variants build a new entry, save it and append it.
 */
package com.brasanix.PFCharacterSheet.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.data.SenseSpecialAbility;
import com.brasanix.PFCharacterSheet.helper.MyArrayList;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.Map;

public class MyAbilityListAdapter extends MyListAdapter {


    /**
     * Hands "ability_name", 40 and the shared storage wrapper to the base adapter, then loads the
     * stored entries so rows exist as soon as the adapter is created.
     */
    public MyAbilityListAdapter(String dbKeyPrefix, String charSheetSection, FragmentActivity activity) {

        super(activity, charSheetSection,
                dbKeyPrefix, "ability_name", 40, CharacterSheetActivity.tinyWrapper);
        buildSenseAbilitiesList2();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //populate fields

        SwipeRevealLayout swipeLayout = (SwipeRevealLayout) holder.view;
        Button notesButton = holder.view.findViewById(R.id.ability_notes_button);
        EditText abilityName = holder.view.findViewById(R.id.ability_name);
        TextInputLayout abilityNotesLayout = holder.view.findViewById(R.id.ability_notes_layout);
        ImageView dragIndicator = holder.view.findViewById(R.id.imageView);
        ImageButton deleteButton = holder.view.findViewById(R.id.delete_button);
        ImageButton copyButton = holder.view.findViewById(R.id.copy_button);

        // Rewrites the item's sequence number to its bound position each time the row is shown, so
        // the order kept on the item follows the order on screen.
        SenseSpecialAbility item = (SenseSpecialAbility) itemList.get(position);
        item.setSequenceNbr(position);

        abilityName.setText(item.getName());
        // Each listener asks the holder for its position when the event fires rather than using
        // the bound position, because the row can move after binding, for example after a drag,
        // delete or copy.
        notesButton.setOnClickListener(view -> toggleDetailVisibility(holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));


        copyButton.setOnClickListener(buttonView -> copyItem(buttonView, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        deleteButton.setOnClickListener(buttonView -> deleteItem(buttonView, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        abilityName.setOnEditorActionListener((v, actionId, event)
                -> onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition()));
        abilityName.setOnFocusChangeListener((view, hasFocus) -> onItemListFocusChange((TextView) view, hasFocus, holder.getAbsoluteAdapterPosition(),
                (SwipeRevealLayout) holder.view));
        // Notes are filled and wired only for expanded items; collapsed rows hide the notes
        // layout, which also resets a recycled row that was previously expanded.
        if (item.isDetailVisible()) {
            setUpItemDetailedView(holder, position);
            abilityNotesLayout.setVisibility(View.VISIBLE);
        } else {
            abilityNotesLayout.setVisibility(View.GONE);
        }

        swipeLayout.setHasHandle(true, dragIndicator);
    }

    /**
     * update appropriate ability field based on field id
     *
     * @param view    given view
     * @param newText updated text
     * @param item    ability item
     */
    @Override
    public void updateByFieldID(TextView view, String newText, ListDataItem item) {
        // Dispatches on the id of the edited view: the name field renames the item and updates
        // ability flags, the notes field replaces the notes, and any other id is ignored.
        int id = view.getId();
        if (id == R.id.ability_name) {
            ((SenseSpecialAbility) item).setName(newText);

            // Passes the new name to the character data's ability flag update; a returned message
            // that is non-null and non-empty is shown as a long toast.
            String setResult = CharacterSheetActivity.myCharacterData.setAbilityFlags(newText, true);
            if (setResult != null && !setResult.isEmpty()) {
                CharacterSheetActivity.showCustomToast(this.fragmentActivity, setResult, Toast.LENGTH_LONG);
            }
        } else if (id == R.id.ability_notes) {
            ((SenseSpecialAbility) item).setNotes(newText);
        }

    }

    /**
     * Fills the notes field of an expanded row and routes its end icon, editor action and focus
     * changes to the base-class handlers, using the holder's position at event time.
     */
    public void setUpItemDetailedView(MyViewHolder holder, final int position) {


        // ability notes
        EditText abilityNotes = holder.view.findViewById(R.id.ability_notes);

        TextInputLayout abilityNotesLayout = holder.view.findViewById(R.id.ability_notes_layout);


        SenseSpecialAbility item = (SenseSpecialAbility) itemList.get(position);
       abilityNotes.setText(item.getNotes());

        abilityNotesLayout.setEndIconOnClickListener((view) ->
                onEndIconClick(view, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        abilityNotesLayout.setEndIconVisible(false);

        abilityNotes.setOnEditorActionListener((v, actionId, event)
                -> onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition()));

        abilityNotes.setOnFocusChangeListener((view, hasFocus) -> onItemListFocusChange((TextView) view, hasFocus,
                holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

    }

    public void addNewItem() {

        // Refreshes the next free item number first; a value of 0 means none is left, so only the
        // max-items message is shown and nothing is created.
        updateNextNewItemNbr();

        if (getNextNewItemNbr() == 0) {
            showMaxItemsReachedMsg();
        } else {
            int newIndex = getNextNewItemPosition();
            String name = "";
            // Picks the default name from the type code: "AN" gives "New Ability", "TN" gives "New
            // Sense/Trait" and any other code gives "New Item".
            switch (itemTypeCode) {
                case "AN" -> name = "Ability";
                case "TN" -> name = "Sense/Trait";
                default -> name = "Item";
            }
            //create new ability item
            SenseSpecialAbility senseSpecialAbility =
                    new SenseSpecialAbility(
                            CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                            getNextNewItemNbr(),
                            newIndex,
                            "New " + name,
                            "",
                            itemTypeCode);

            //add ability item to global cached list
            itemList.add(senseSpecialAbility);

            //save new ability item
            senseSpecialAbility.save();

            notifyItemInserted(newIndex);
            mRecyclerView.smoothScrollToPosition(newIndex);
        }


    }

    /**
     * populate sense/special abilities list from db and put in display sequence order
     * does not save sense/special abilities to db
     */
    private void buildSenseAbilitiesList2() {
        MyArrayList abilityList = new MyArrayList();


        // Queries storage for every key that starts with the character prefix plus type code and
        // ends in "ability_name", with % as the wildcard, so each stored entry is matched by one
        // key.
        Map<String, ?> itemMaps = tinyWrapper.getAllLike(CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + itemTypeCode + "%ability_name");

        //populate cached list from found in db
        for (String key : itemMaps.keySet()) {
            int endLength = (CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + itemTypeCode).length();
            // The item number is the text between the end of prefix plus type code and the next
            // underscore: if prefix plus type code is 3 characters and the key continues with
            // "12_ability_name", endLength is 3, endIndex is 5 and the parsed number is 12.
            int endIndex = key.indexOf("_", endLength);

            int itemNbr = CharacterSheetActivity.myParseInt(key.substring(endLength, endIndex)
            );

            SenseSpecialAbility item = new SenseSpecialAbility(
                    CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                    itemNbr,
                    itemTypeCode
            );
            item.retrieve();

            // Entries whose stored name is null or empty are left out of the list.
            if (item.getName() != null && !item.getName().equals("")) {
                //skip adding to list if empty
                abilityList.add(item);
            }

        }

        //sort list
        abilityList.sort(SenseSpecialAbility.getCompareBySeqNbrComparator());

        // Inserts the sorted entries at the front of itemList, notifying once per row, and
        // renumbers them 0, 1, 2 in order so gaps close; stored sequences 2, 5 and 9 become 0, 1
        // and 2.
        int index = 0;
        for (ListDataItem s : abilityList) {
            itemList.add(index, s);
            notifyItemInserted(index);
            s.setSequenceNbr(index);
            index++;
        }
    }

    /**
     * add a new item
     *
     * @param itemArray array of string [name,notes]
     */
    public void addNewItem(String[] itemArray) {
        // Same flow as the no-argument addNewItem, but the name and notes come from the first two
        // array elements, so the array needs at least two entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        updateNextNewItemNbr();

        if (getNextNewItemNbr() == 0) {
            showMaxItemsReachedMsg();
        } else {
            String name;
            String note;

            int newIndex = getNextNewItemPosition();
            name = itemArray[0];
            note = itemArray[1];


                SenseSpecialAbility senseSpecialAbility =
                        new SenseSpecialAbility(
                                CharacterSheetActivity.myParseInt(
                                        CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                                getNextNewItemNbr(),
                                newIndex,
                                name,
                                note,
                                itemTypeCode);


                //add ability item to global cached list
                itemList.add(senseSpecialAbility);

                //save new ability item
                senseSpecialAbility.save();

                notifyItemInserted(newIndex);
                mRecyclerView.smoothScrollToPosition(newIndex);
                // Confirms with a short toast made of the name plus " Added", such as "Darkvision
                // Added".
                CharacterSheetActivity.showCustomToast(this.fragmentActivity,(name + " Added"), Toast.LENGTH_SHORT);

        }



    }


}
