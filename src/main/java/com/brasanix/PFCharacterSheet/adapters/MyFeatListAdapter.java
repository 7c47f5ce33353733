package com.brasanix.PFCharacterSheet.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;
import com.brasanix.PFCharacterSheet.data.Feat;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.data.MyCharacterData;
import com.brasanix.PFCharacterSheet.data.SenseSpecialAbility;
import com.brasanix.PFCharacterSheet.helper.MyArrayList;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.Map;

public class MyFeatListAdapter extends MyListAdapter {
    private final MyCharacterData myCharacterData ;

    public MyFeatListAdapter(String itemTypeDescription, FragmentActivity fragmentActivity, MyCharacterData myCharacterData) {
        super(fragmentActivity, "FN", itemTypeDescription, "feat_name", 30, CharacterSheetActivity.tinyWrapper) ;

        this.myCharacterData = myCharacterData ;
        buildFeatList2() ;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Get references to the data views
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) holder.view ;
        TextView name                   = (TextView)             holder.view.findViewById(R.id.feat_name) ;
        EditText name_other             = (EditText)             holder.view.findViewById(R.id.feat_name_other) ;
        Button  notesButton             = (Button)               holder.view.findViewById(R.id.feat_notes_button) ;
        ConstraintLayout flay           = (ConstraintLayout)     holder.view.findViewById(R.id.feat_details) ;

        // Get the data from the array list
        Feat feat = (Feat)itemList.get(position);

        // And add the data to the view objects
        name.setText(feat.getName());
        name_other.setText(feat.getNameOther());

        // Get the swipe handler view
        ImageView handler       = (ImageView)   holder.view.findViewById(R.id.imageView);
        ImageButton delButton   = (ImageButton) holder.view.findViewById(R.id.delete_button) ;
        ImageButton cpyButton   = (ImageButton) holder.view.findViewById(R.id.copy_button) ;

        // Make the "Other name" view the main view if it's set
        if (feat.isShowOtherName()) {
            name.setVisibility(View.GONE);
            name_other.setVisibility(View.VISIBLE) ;
        }
        else
        {
            name.setVisibility(View.VISIBLE) ;
            name_other.setVisibility(View.GONE);
        }

        // Add event listeners to the views we need to capture input
        name_other.setOnEditorActionListener  ((v, actionId, event) -> onItemListEditorAction    (v, actionId,                                   holder.getAbsoluteAdapterPosition())) ;
        name_other.setOnFocusChangeListener   ((v, hasFocus)        -> onItemListFocusChange     ((TextView) v, hasFocus,     holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view)) ;


        cpyButton.setOnClickListener    ((v)        -> copyItem    (v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view)) ;
        delButton.setOnClickListener    ((v)        -> deleteItem  (v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view)) ;
        notesButton.setOnClickListener  ((v)        -> toggleDetailVisibility(holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view)) ;

        // This is what allows the swiping to work :-)
        swipeRevealLayout.setHasHandle(true, handler);

        // Show the detail views only when the item is expanded
        if (feat.isDetailVisible()) {
            // adjust feature data views
            setUpItemDetailedView(holder, position);
            flay.setVisibility(View.VISIBLE);
        }
        else
            flay.setVisibility(View.GONE) ;
    }

    // Stores the edited text in the matching field of the feat, including its other name
    @Override
    public void updateByFieldID(TextView tv, String value, ListDataItem li) {
        int fid = tv.getId() ;

        if      (fid == R.id.feat_name_other)   ((Feat)li).setNameOther(value);
        else if (fid == R.id.feat_desc)         ((Feat)li).setDescription(value);
        else if (fid == R.id.feat_benefit)      ((Feat)li).setBenefit(value) ;
    }

    // Overrides needed because feats are treated differently than other lists
    @Override
    public void onItemDeleted(ListDataItem item) {
         // Let the characterData object know
        this.myCharacterData.setFeatFlags(((Feat)item).getName(), false) ;
    }


    // Another Override as it updates the MyCharacter status flags
    @Override
    public void onItemRecovered(ListDataItem item) {
        myCharacterData.setFeatFlags(((Feat)item).getName(), true) ;
    }

    // Sets up the feat details and connects them to the handlers
    public  void setUpItemDetailedView(MyViewHolder holder, int position)  {

        /* Get the views  */
        TextInputLayout desc_layout       = (TextInputLayout)   holder.view.findViewById(R.id.feat_desc_layout) ;
        EditText        desc_text         = (EditText)          holder.view.findViewById(R.id.feat_desc) ;
        TextInputLayout benefit_layout    = (TextInputLayout)   holder.view.findViewById(R.id.feat_benefit_layout) ;
        EditText        benefit_text      = (EditText)          holder.view.findViewById(R.id.feat_benefit) ;

        /* Update the info from the dataitem */
        Feat feat                         = (Feat) this.itemList.get(position);


        // Set the descriptive view to the data from the feat object
        desc_text.setText(feat.getDescription());
        desc_layout.setEndIconOnClickListener   ((v) -> onEndIconClick       (v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view)) ;
        desc_layout.setEndIconVisible(false) ;

        benefit_text.setText(feat.getBenefit());
        benefit_layout.setEndIconOnClickListener   ((v) -> onEndIconClick       (v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view)) ;
        benefit_layout.setEndIconVisible(false) ;

        // Add event handlers for the views we need to capture input.
        desc_text.setOnEditorActionListener  ((v, actionId, event) -> onItemListEditorAction    (v, actionId,                                    holder.getAbsoluteAdapterPosition())) ;
        desc_text.setOnFocusChangeListener   ((v, hasFocus)        -> onItemListFocusChange     ((TextView) v, hasFocus,     holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view)) ;
        benefit_text.setOnEditorActionListener  ((v, actionId, event) -> onItemListEditorAction    (v, actionId,                                    holder.getAbsoluteAdapterPosition())) ;
        benefit_text.setOnFocusChangeListener   ((v, hasFocus)        -> onItemListFocusChange     ((TextView) v, hasFocus,     holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view)) ;
    }

    /* Add a new item to the array list based on user input */
    public void addNewItem(String[] values)
    {
        // Increase the number of items added and get the next position & item nbr to use
        updateNextNewItemNbr() ;
        final int np = getNextNewItemPosition() ;
        String name = values[0] ;

        if (name == null) return ;

        String desc = values[1] ;
        String bene = values[2] ;

        Feat item = new Feat(CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                               getNextNewItemNbr(),
                               np,
                               name,
                               "",
                               desc, bene) ;
        // Add it to our array list
        itemList.add(item) ;
        item.save() ;

        // Display the new item
        notifyItemInserted(np);                             // notify list adapter about new data
        mRecyclerView.smoothScrollToPosition(np);           // move the scroll to our new item

        CharacterSheetActivity.showCustomToast(fragmentActivity, name + " Added", Toast.LENGTH_SHORT);

        String resMsg = CharacterSheetActivity.myCharacterData.setFeatFlags(name, true);

        // Show any message returned while setting the feat flags
        if (resMsg != null && !resMsg.isEmpty())
            CharacterSheetActivity.showCustomToast(fragmentActivity, resMsg, Toast.LENGTH_LONG);
    }

    /* Builds the feat list from the database */
    private void buildFeatList2()
    {
        // First grab all the feat items from the DB
        MyArrayList featList = new MyArrayList() ;

        /* Grab the feats from the DB using a "LIKE" lookup on the key
           and add each returned feat to the list
         */
        String key  = CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "FN%feat_name" ;
        Map<String, ?> feats = tinyWrapper.getAllLike(key);

        for (String k : feats.keySet()) {

            /* for each data item returned, instantiate a feat object from the number in the key
               and add it to our list
             */
            int nidx  = (CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "FN").length() ;
            int feti  = CharacterSheetActivity.myParseInt(k.substring(nidx, k.indexOf("_", nidx)));
            Feat item = new Feat(myCharacterData.getCharacterNbrInt(), feti) ;

            item.retrieve() ;

            if (item.getName() == null || item.getName().equals("")) continue ;

            featList.add(item) ;
            CharacterSheetActivity.myCharacterData.setFeatFlags(item.getName(), true) ;
        }

        // Now sort them by sequence number
        featList.sort(SenseSpecialAbility.getCompareBySeqNbrComparator());

        // Now add them to our visible list
        int np = 0 ;
        for (ListDataItem fli : featList) {
            itemList.add(np, fli) ;

            notifyItemInserted(np);          // notify list adapter about new data
            fli.setSequenceNbr(np) ;

            np++ ;
        }

        // Make sure every feat in the list sets its status flags
        for (ListDataItem item : itemList) CharacterSheetActivity.myCharacterData.setFeatFlags(((Feat)item).getName(), true) ;
    }
}
