package com.brasanix.PFCharacterSheet.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.data.PotionMagicEquipmentItem;
import com.brasanix.PFCharacterSheet.data.SenseSpecialAbility;
import com.brasanix.PFCharacterSheet.helper.MyArrayList;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.Map;

public class MyItemListAdapter extends MyListAdapter {

    public MyItemListAdapter(String itemTypeDescription, String itemTypeCode, FragmentActivity fragmentActivity) {
        super(fragmentActivity,
                itemTypeCode,
                itemTypeDescription,
                "description",
                30,
                CharacterSheetActivity.tinyWrapper) ;

        buildItemList2() ;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SwipeRevealLayout swipeRevealLayout = ( SwipeRevealLayout ) holder.view ;
        TextView    item_nbr            = ( TextView )              holder.view.findViewById(R.id.item_nbr) ;
         EditText    description         = ( EditText )              holder.view.findViewById(R.id.description) ;
        EditText    uses                = ( EditText )              holder.view.findViewById(R.id.uses) ;
        ConstraintLayout flay           = ( ConstraintLayout )      holder.view.findViewById(R.id.item_detail) ;
        ImageView   handler             = ( ImageView )             holder.view.findViewById(R.id.imageView) ;
        ImageButton delButton           = ( ImageButton )           holder.view.findViewById(R.id.delete_button) ;
        ImageButton cpyButton           = ( ImageButton )           holder.view.findViewById(R.id.copy_button) ;
        Button      notesButton         = ( Button )                holder.view.findViewById(R.id.item_notes_button) ;

        // Get the data from the array list
        PotionMagicEquipmentItem item = ( PotionMagicEquipmentItem ) itemList.get(position);

        // Bind the data for this data item for this view
        item_nbr.setText(Integer.toString(item.getItemNbr())) ;
        description.setText(item.getDescription());
        uses.setText(item.getUses());

        // Add event listeners to the views we need to capture input
        description.setOnEditorActionListener  ((v, actionId, event) -> onItemListEditorAction      (v, actionId,                                   holder.getAbsoluteAdapterPosition())) ;
        description.setOnFocusChangeListener   ((v, hasFocus)        -> onItemListFocusChange       ((TextView) v, hasFocus,     holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)holder.view)) ;
        uses       .setOnEditorActionListener  ((v, actionId, event) -> onItemListEditorAction      (v, actionId,                                   holder.getAbsoluteAdapterPosition())) ;
        uses       .setOnFocusChangeListener   ((v, hasFocus)        -> onItemListFocusChange       ((TextView) v, hasFocus,     holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)holder.view)) ;

        delButton  .setOnClickListener         ((v)                  -> deleteItem                ( v,                          holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)holder.view)) ;
        cpyButton  .setOnClickListener         ((v)                  -> copyItem                  ( v,                          holder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)holder.view)) ;
        notesButton.setOnClickListener         ((v)                  -> toggleDetailVisibility    ( holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)holder.view)) ;
        notesButton.setVisibility(View.VISIBLE);

        // Show the detail views only when the item is expanded
        if (item.isDetailVisible()) {
            // adjust feature data views
            setUpItemDetailedView(holder, position);
            flay.setVisibility(View.VISIBLE);
        }
        else
            flay.setVisibility(View.GONE) ;

        // This is what allows the swipe to work :-)
        swipeRevealLayout.setHasHandle(true, handler);
    }

    public  void setUpItemDetailedView(MyViewHolder holder, int position)  {
        /* Get the views  */
        EditText        effect      = (EditText)        holder.view.findViewById(R.id.effect) ;
        EditText        notes       = (EditText)        holder.view.findViewById(R.id.item_notes) ;
        TextInputLayout notes_layout= (TextInputLayout) holder.view.findViewById(R.id.item_notes_layout);
        TextInputLayout effect_layout=(TextInputLayout) holder.view.findViewById(R.id.effect_layout);

        /* Update the info from the dataitem */
        PotionMagicEquipmentItem item = ( PotionMagicEquipmentItem ) itemList.get(position);

        effect.setText(item.getEffect());
        effect.setOnEditorActionListener      ((v, actionId, event) -> onItemListEditorAction    (v, actionId,                               holder.getAbsoluteAdapterPosition())) ;
        effect.setOnFocusChangeListener       ((v, hasFocus)        -> onItemListFocusChange     ((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)holder.view)) ;

        notes.setText(item.getNotes());
        notes.setOnEditorActionListener        ((v, actionId, event) -> onItemListEditorAction    (v, actionId,                               holder.getAbsoluteAdapterPosition())) ;
        notes.setOnFocusChangeListener         ((v, hasFocus)        -> onItemListFocusChange     ((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)holder.view)) ;
        notes_layout.setEndIconOnClickListener   ((v)                  -> onEndIconClick(v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)holder.view)) ;
        notes_layout.setEndIconVisible(false) ;

        effect_layout.setEndIconOnClickListener   ((v)                  -> onEndIconClick(v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)holder.view)) ;
        effect_layout.setEndIconVisible(false) ;
    }

    @Override
    public void updateByFieldID(TextView tv, String value, ListDataItem li) {
        int fid = tv.getId() ;

        if      (fid == R.id.description)    ((PotionMagicEquipmentItem)li).setDescription(value);
        else if (fid == R.id.effect)         ((PotionMagicEquipmentItem)li).setEffect(value);
        else if (fid == R.id.uses)           ((PotionMagicEquipmentItem)li).setUses(value);
        else if (fid == R.id.item_notes)     ((PotionMagicEquipmentItem)li).setNotes(value);
   }

    /* Add a new default item of this list's type to the array list */
    public void addNewItem()
    {
        // Increase the number of items added and get the next position & item nbr to use
        updateNextNewItemNbr() ;
        if (getNextNewItemNbr() == 0)
            showMaxItemsReachedMsg() ;
        else {
            final int nip = getNextNewItemPosition();


            String typeName = "Item" ;
            switch (this.itemTypeCode)
            {
                case "PN" : typeName = "Potion" ; break ;
                case "MN" : typeName = "Magic Item" ; break;
                case "EN" : typeName = "Equipment" ; break;
            }

            PotionMagicEquipmentItem item = new PotionMagicEquipmentItem(this.itemTypeCode,
                    CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                    getNextNewItemNbr(),
                    getNextNewItemPosition(),
                    "New " + typeName,
                    "",
                    "");

            // Add it to our array list
            itemList.add(item);
            item.save();

            // Display the new item
            notifyItemInserted(nip);                             // notify list adapter about new data
            mRecyclerView.smoothScrollToPosition(nip);          // move the scroll to our new item
        }
     }

    /* Retrieves the item list from the database */
    private void buildItemList2()
    {
        // First grab all the items from the DB
        MyArrayList iList = new MyArrayList() ;

        /* Grab the items from the DB using a "LIKE" lookup on the key
           and add each returned item to the list
         */
        String key  = CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + itemTypeCode + "%description" ;
        Map<String, ?> iitems  = tinyWrapper.getAllLike(key);
        for (String k : iitems.keySet()) {

            /* for each data item returned, instantiate an item object from the number in the key
               and add it to our list
             */
            int nidx  = (CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + itemTypeCode).length() ;
            int ini   = CharacterSheetActivity.myParseInt(k.substring(nidx, k.indexOf("_", nidx)));
            PotionMagicEquipmentItem item = new PotionMagicEquipmentItem(itemTypeCode, CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()), ini) ;

            item.retrieve() ;

            if (item.getDescription() == null || item.getDescription().equals("")) continue ;

            iList.add(item) ;
        }

        // Now sort them by sequence number
        iList.sort(SenseSpecialAbility.getCompareBySeqNbrComparator());

        // Now add them to our visible list
        int np = 0 ;
        for (ListDataItem li : iList) {
            itemList.add(np, li) ;

            notifyItemInserted(np);          // notify list adapter about new data
            li.setSequenceNbr(np) ;

            np++ ;
        }
    }
}
