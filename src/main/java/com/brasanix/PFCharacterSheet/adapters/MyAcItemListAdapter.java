/*
 * Shows the character's armor-class items in an editable, swipeable list on top of the
 * MyListAdapter base. The constructor registers a ClickListener and then loads each stored item
 * whose key ends in "AC_item_desc", sorted by sequence number. Binding fills the description,
 * bonus and in-use checkbox and, for expanded rows, the armor/shield choice, penalty, spell
 * failure, weight and max dex bonus. Edits go to updateByFieldID, and checkbox or radio presses go
 * to onCheckedChanged. Value changes on in-use items, every press, and deletes, recoveries and
 * copies of in-use items are reported through ClickListener.onACItemChanged.
 */
package com.brasanix.PFCharacterSheet.adapters;

import android.text.InputFilter;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;
import com.brasanix.PFCharacterSheet.data.ACItem;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.data.SenseSpecialAbility;
import com.brasanix.PFCharacterSheet.helper.MyArrayList;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * adapter for recycler view generated list of ac items
 */
public class MyAcItemListAdapter extends MyListAdapter {
    /**
     * Static, so one listener is shared by every instance, and setting or removing it through any
     * adapter affects all of them. It is called without a null check, so it must be set whenever
     * items can be edited, pressed, deleted, recovered or copied.
     */
    private static ClickListener clickListener;


    /**
     * Hands "AC", "AC_item_desc", 19 and the shared storage wrapper to the base adapter. The
     * listener is stored before the items are loaded, so it is in place once rows exist.
     */
    public MyAcItemListAdapter(String dbKeyPrefix, FragmentActivity activity, ClickListener clickListener) {

        super(activity, "AC",
                dbKeyPrefix, "AC_item_desc", 19, CharacterSheetActivity.tinyWrapper);
        setOnItemClickListener(clickListener);
        buildACItemList2();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //populate fields
        SwipeRevealLayout swipeLayout = (SwipeRevealLayout) holder.view;
                Button notesButton = holder.view.findViewById(R.id.AC_item_settings_button);
        CheckBox inUseCheckBox = holder.view.findViewById(R.id.AC_item_inuse_checkBox);
        EditText acItemDesc = holder.view.findViewById(R.id.AC_item_desc);
        EditText acItemBonusStats = holder.view.findViewById(R.id.AC_item_bonus);
        ConstraintLayout acItemDetail = holder.view.findViewById(R.id.AC_item_detail);
        ImageView dragIndicator = holder.view.findViewById(R.id.imageView);
        ImageButton deleteButton = holder.view.findViewById(R.id.delete_button);
        ImageButton copyButton = holder.view.findViewById(R.id.copy_button);

        // Detaches the old listener before setChecked, so restoring a recycled row's state does
        // not run the listener bound for the row's previous item.
        inUseCheckBox.setOnCheckedChangeListener(null);

        ACItem item = (ACItem) itemList.get(position);

        inUseCheckBox.setChecked(item.isInUse());
        acItemDesc.setText(item.getDescription());
        // The bonus is shown as plain integer text, so 4 becomes "4".
        acItemBonusStats.setText(Integer.toString(item.getacBonus()));

        // Listeners read the holder's position when the event fires, since the row may have moved
        // after it was bound.
        acItemDesc.setOnEditorActionListener((v, actionId, event) -> onItemListEditorAction(v,actionId,(holder.getAbsoluteAdapterPosition())));
        acItemDesc.setOnFocusChangeListener((view, hasFocus) -> onItemListFocusChange((TextView) view, hasFocus, holder.getAbsoluteAdapterPosition(),
                (SwipeRevealLayout) holder.view) );
        acItemBonusStats.setOnEditorActionListener((v, actionId, event) ->  onItemListEditorAction(v,actionId,(holder.getAbsoluteAdapterPosition())));
        acItemBonusStats.setOnFocusChangeListener((view, hasFocus) ->   onItemListFocusChange((TextView) view, hasFocus, holder.getAbsoluteAdapterPosition(),
                (SwipeRevealLayout) holder.view));
        // Limits the bonus field to two characters, such as 99 or -5.
        acItemBonusStats.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});//  or max 99


        // Attached only after the checkbox state is set, so binding itself does not trigger it.
        inUseCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->  onCheckedChanged(buttonView, isChecked,(holder.getAbsoluteAdapterPosition()), (SwipeRevealLayout) holder.view));
        notesButton.setOnClickListener(view -> toggleDetailVisibility(holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        deleteButton.setOnClickListener(buttonView -> deleteItem(buttonView, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        copyButton.setOnClickListener(buttonView -> copyItem(buttonView, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        // Makes the drag indicator the row's handle for the swipe layout.
        swipeLayout.setHasHandle(true, dragIndicator);
        //                    Item detail view
        if (item.isDetailVisible()) {
            // if true - set up and show the detail view
            setUpItemDetailedView(holder, position);
            // Detail fields are filled and wired only when the item is expanded; otherwise the
            // detail layout is hidden, which also resets a recycled row that was expanded.
            acItemDetail.setVisibility(View.VISIBLE);
        } else {
            // if false - hide the detail view
            acItemDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateByFieldID(TextView view, String newText, ListDataItem item) {
        /**
         * update appropriate ac field based on field id
         * @param view given view
         * @param newText updated text
         * @param item ac item
         */
        int id = view.getId();
        // Routes by view id, and numeric fields go through myParseInt. Changes to bonus, penalty,
        // spell failure and max dex bonus notify the listener only when the item is in use, while
        // description and weight changes never notify it.
        if (id == R.id.AC_item_desc) {
            ((ACItem) item).setDescription(newText);

        } else if (id == R.id.AC_item_bonus) {
            ((ACItem) item).setacBonus(CharacterSheetActivity.myParseInt(newText));
            if (((ACItem) item).isInUse()) {
                clickListener.onACItemChanged();
            }
        } else if (id == R.id.AC_item_penalty) {
            ((ACItem) item).setArmorPenalty(CharacterSheetActivity.myParseInt(newText));
            if (((ACItem) item).isInUse()) {
                clickListener.onACItemChanged();
            }
        } else if (id == R.id.AC_item_spell_failure) {
            ((ACItem) item).setSpellFailure(CharacterSheetActivity.myParseInt(newText));
            if (((ACItem) item).isInUse()) {
                clickListener.onACItemChanged();
            }

        } else if (id == R.id.AC_item_weight) {
            ((ACItem) item).setWeight(CharacterSheetActivity.myParseInt(newText));


        } else if (id == R.id.AC_item_max_dex_bonus) {
            ((ACItem) item).setMaxDexBonus(newText);
            if (((ACItem) item).isInUse()) {
                clickListener.onACItemChanged();
            }
        }

    }


    /**
     * perform any ac item specific on deleted tasks
     *
     * @param item ac item deleted
     */
    @Override
    public void onItemDeleted(ListDataItem item) {
        // Base-class hook for a deleted item; this hook and the recover and copy hooks below
        // notify the listener only when the affected item is in use.
        if ( ((ACItem) item).isInUse())
            clickListener.onACItemChanged();
    }

    @Override
    public void onItemRecovered(ListDataItem item) {
        if ( ((ACItem) item).isInUse())
            clickListener.onACItemChanged();
    }

    @Override
    public void onItemCopied(ListDataItem item) {
        if ( ((ACItem) item).isInUse())
            clickListener.onACItemChanged();
    }


    /**
     * Fills and wires the detail fields of an expanded row from the item at position.
     */
    public void setUpItemDetailedView(MyViewHolder holder, final int position) {

        // armor / shield radio buttons
        RadioButton armorRadio = holder.view.findViewById(R.id.AC_item_armor_radio_button);
        RadioButton shieldRadio = holder.view.findViewById(R.id.AC_item_shield_radio_button);

        EditText enhanceBonusPenalty = holder.view.findViewById(R.id.AC_item_penalty);
        EditText spellFailure = holder.view.findViewById(R.id.AC_item_spell_failure);
        EditText weight = holder.view.findViewById(R.id.AC_item_weight);
        EditText maxDexBonus = holder.view.findViewById(R.id.AC_item_max_dex_bonus);

        // Radio listeners are cleared before setChecked for the same reason as the in-use
        // checkbox, so restoring state does not fire them.
        armorRadio.setOnCheckedChangeListener(null);
        shieldRadio.setOnCheckedChangeListener(null);



        ACItem item = (ACItem) itemList.get(position);

        armorRadio.setChecked(item.isArmor());
        shieldRadio.setChecked(item.isShield());

        // Integer fields are shown as text, while max dex bonus is already a string.
        enhanceBonusPenalty.setText(Integer.toString(item.getArmorPenalty()));
        spellFailure.setText(Integer.toString(item.getSpellFailure()));
        weight.setText(Integer.toString(item.getWeight()));
        maxDexBonus.setText(item.getMaxDexBonus());


        enhanceBonusPenalty.setOnEditorActionListener((v, actionId, event) -> onItemListEditorAction(v, actionId,(holder.getAbsoluteAdapterPosition())));
        enhanceBonusPenalty.setOnFocusChangeListener((view, hasFocus) -> onItemListFocusChange((TextView) view, hasFocus, holder.getAbsoluteAdapterPosition(),
                (SwipeRevealLayout) holder.view));
        // Limits the penalty field to two characters.
        enhanceBonusPenalty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        spellFailure.setOnEditorActionListener((v, actionId, event) -> onItemListEditorAction(v, actionId,(holder.getAbsoluteAdapterPosition())));
        spellFailure.setOnFocusChangeListener((view, hasFocus) -> onItemListFocusChange((TextView) view, hasFocus, holder.getAbsoluteAdapterPosition(),
                (SwipeRevealLayout) holder.view));
        enhanceBonusPenalty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        weight.setOnEditorActionListener((v, actionId, event) -> onItemListEditorAction(v, actionId,(holder.getAbsoluteAdapterPosition())));
        weight.setOnFocusChangeListener((view, hasFocus) -> onItemListFocusChange((TextView) view, hasFocus, holder.getAbsoluteAdapterPosition(),
                (SwipeRevealLayout) holder.view));
        // Weight may have up to three characters, such as 999.
        weight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        maxDexBonus.setOnEditorActionListener((v, actionId, event) -> onItemListEditorAction(v, actionId,(holder.getAbsoluteAdapterPosition())));
        maxDexBonus.setOnFocusChangeListener((view, hasFocus) -> onItemListFocusChange((TextView) view, hasFocus, holder.getAbsoluteAdapterPosition(),
                (SwipeRevealLayout) holder.view));
        // Max dex bonus is limited to two characters.
        maxDexBonus.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});



        armorRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(buttonView,isChecked,holder.getAbsoluteAdapterPosition(),
                (SwipeRevealLayout) holder.view));
        shieldRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked,holder.getAbsoluteAdapterPosition(),
                    (SwipeRevealLayout) holder.view));

    }


    /**
     * Handles presses on the in-use checkbox and the armor and shield radios. An out-of-range
     * position shows the error message, and a change not made by a press is ignored. Otherwise it
     * gives haptic feedback, closes the swipe layout, updates the item and notifies the listener,
     * even when the item is not in use.
     */
    public void onCheckedChanged(CompoundButton button, boolean isChecked, int position, SwipeRevealLayout layout) {
        /**
         * update appropriate checkboxes in ui and cached ac item
         * @param button indicates which radio or checkbox pressed
         * @param isChecked whether checked or not
         * @param position which ac item in list
         * @param layout reference to layout used to close the item view
         */

        if (position < 0 || position >= itemList.size()) {
            showErrorMsg();
            return;
        }
        // A setChecked call made during binding does not set the pressed state, so that change
        // stops here.
        if (!button.isPressed())
            return;

        button.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);


        int id = button.getId();
        layout.close(true);

        ACItem item = (ACItem) itemList.get(position);
        if (id == R.id.AC_item_inuse_checkBox) {
            item.setInUse(isChecked);
        } else {
            // Armor and shield stay exclusive: checking shield sets shield true and armor false,
            // and checking armor does the reverse.
            if (id == R.id.AC_item_armor_radio_button) {
                item.setArmor(isChecked);
                item.setShield(!isChecked);
            } else if (id == R.id.AC_item_shield_radio_button) {
                item.setShield(isChecked);
                item.setArmor(!isChecked);
            }

        }
        clickListener.onACItemChanged();
    }


    /**
     * add a new ac item
     *
     * @param acbonusArray array of string fields describing the ac item, name first
     */
    public void addNewItem(String[] acbonusArray) {
        ACItem acItem;

        updateNextNewItemNbr();


        int newIndex = getNextNewItemPosition();
        // Element 0 is the description, and a null description adds nothing. "Other" creates an
        // item with only the description. Any other entry reads the type from element 1, bonus
        // from 3, armor penalty from 4, spell failure from 5, max dex from 6 and weight from 9, so
        // the array then needs at least ten elements.
        String acItemDesc = acbonusArray[0];
        if (acItemDesc != null) {

            if (!acItemDesc.equals("Other")) {
                // A type of "Shield" makes the item a shield; any other value in element 1 makes
                // it armor.
                String isArmor = acbonusArray[1];
                String spellFailure = acbonusArray[5];
                String maxDexBonus = acbonusArray[6];
                String acBonus = acbonusArray[3];
                // Only the first space-separated token of the weight is parsed, so "20 lbs." gives
                // 20.
                String weight = acbonusArray[9];
                String armorPenalty = acbonusArray[4];


                //create new ac item
                acItem = new ACItem(


                        CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                        getNextNewItemNbr(),
                        newIndex,
                        false, //inUse
                        acItemDesc,
                        CharacterSheetActivity.myParseInt(acBonus),
                        !isArmor.equals("Shield"),
                        isArmor.equals("Shield"),
                        CharacterSheetActivity.myParseInt(spellFailure),
                        CharacterSheetActivity.myParseInt(maxDexBonus),
                        CharacterSheetActivity.myParseInt(weight.split(" ")[0]),
                        armorPenalty,
                        true);
            } else {
                //create new ac item
                acItem =
                        new ACItem(
                                CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                                getNextNewItemNbr(),
                                newIndex,
                                acItemDesc);
            }


            //add new item
            itemList.add(acItem);

            //save to db
            acItem.save();

            // After the item is appended and saved, notifies the list at newIndex and scrolls
            // there; a short toast then names the added item.
            notifyItemInserted(newIndex);
            mRecyclerView.smoothScrollToPosition(newIndex);
            CharacterSheetActivity.showCustomToast(this.fragmentActivity,(acItemDesc + " Added"), Toast.LENGTH_SHORT);

        }
    }

    /**
     * add listener for when ac items change
     *
     * @param clickListener listener to notify
     */
    public void setOnItemClickListener(final ClickListener clickListener) {
        // Writes the static field through this, so the new listener replaces the one used by every
        // instance.
        this.clickListener = clickListener;
    }

    /**
     * remove the click listener
     */
    public void removeOnItemClickListener() {
        // Clears the shared field for every instance, so a listener must be set again before any
        // change that calls onACItemChanged.
        this.clickListener = null;
    }

    /**
     * populate ac item list from db and put in display sequence order
     * does not save ac items to db
     */
    private void buildACItemList2() {
        // Uses the same loading pattern as the ability list with the fixed "AC" code. If a key is
        // the prefix followed by "AC3_AC_item_desc", the text between "AC" and the next underscore
        // is "3", which gives item 3.
        MyArrayList acItemList = new MyArrayList();


        Map<String, ?> itemMaps = tinyWrapper.getAllLike(CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "AC" + "%AC_item_desc");


        //populate cached list from found in db
        for (String key : itemMaps.keySet()) {
            int endLength = (CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "AC").length();
            int endIndex = key.indexOf("_", endLength);

            int itemNbr = CharacterSheetActivity.myParseInt(key.substring(endLength, endIndex)
            );

            ACItem item = new ACItem(
                    CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                    itemNbr
            );
            item.retrieve();

            // Items with a null or empty description are skipped.
            if (item.getDescription() != null && !item.getDescription().equals("")) {
                //skip adding to list if empty
                acItemList.add(item);
            }

        }

        //sort list
        acItemList.sort(SenseSpecialAbility.getCompareBySeqNbrComparator());

        // Puts the sorted items at the front of itemList and renumbers their sequence to 0, 1, 2
        // in display order.
        int index = 0;
        for (ListDataItem ac : acItemList) {
            itemList.add(index, ac);
            notifyItemInserted(index);
            ac.setSequenceNbr(index);
            index++;
        }
    }


    /**
     * public interface and method to implement listener for ac item changes
     */
    public interface ClickListener {
        /**
         * Called after AC-related value changes on in-use items, after every checkbox or radio
         * press, and when in-use items are deleted, recovered or copied.
         */
        public void onACItemChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers see and share its current
     * contents.
     */
    public ArrayList<ListDataItem> getAcItems() {
        return itemList;
    }
}
