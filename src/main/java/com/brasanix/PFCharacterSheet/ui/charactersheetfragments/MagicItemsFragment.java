/*
 * Shows two editable lists, potions and magic items, each in a RecyclerView backed by its own
 * MyItemListAdapter. Both adapters are built in setUpAllRecyclerViews with the current character's
 * db key prefix plus a per-list tag, so each list keeps its own entries. The two "new" buttons
 * call addNewItem on the matching adapter, which relies on the adapters already existing.
 * onDestroy clears both adapters, and the other base-class hooks are empty.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyItemListAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

public class MagicItemsFragment extends MyFragment {
    /**
     * Both adapter fields stay null until setUpAllRecyclerViews runs.
     */
    private MyItemListAdapter potionAdapter;
    private MyItemListAdapter magicItemAdapter;
    public MagicItemsFragment() {
        super();
    }

    public MagicItemsFragment(int layoutResource, int titleResource) {
        super(layoutResource, titleResource);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // we will figure out which button was clicked by examining the layout id of the button
        int buttonWasClickedId = view.getId();

        // Each button adds a row only to its own list. Clicks that match neither id do nothing
        // beyond super.onClick.
        if (buttonWasClickedId == R.id.new_potion_button) {
            potionAdapter.addNewItem();
        }else if (buttonWasClickedId == R.id.new_magicitem_button) {
            magicItemAdapter.addNewItem();
        }
    }

    @Override
    public void onDestroy() {
        // The null checks let onDestroy run even if setUpAllRecyclerViews never created the
        // adapters.
        if (potionAdapter != null) {
            potionAdapter.clear();
        }
        if (magicItemAdapter != null) {
            magicItemAdapter.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void setupAllSpinners() {

    }
    @Override
    protected void setupAllCheckBoxes() {

    }
    protected void myOnItemSelected(AdapterView parent, View view, int position, long id)
    {

    }

    //not used
    @Override
    protected void updateAllCalculatedFields() {

    }

    @Override
    protected void updateCalculatedFields(int layoutId) {

    }
    /**
     * The lists do their own editing through the adapters, so there are no single text fields to
     * persist here.
     */
    @Override
    protected void updateByFieldID(TextView textField, String fieldValue) {
    }

    @Override
    protected void myOnCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    protected void setupAllCharacterDataObservers() {

    }

    // not used in this fragment
    @Override
    protected void setUpAllEditTextViews() {

    }

    @Override
    protected void setUpAllRecyclerViews() {
        // The prefix from myCharacterData ties each list to the loaded character, and the tag
        // keeps potion entries apart from magic item entries.
        potionAdapter = new MyItemListAdapter(CharacterSheetActivity.myCharacterData.getDbKeyPrefix(), "PN", activity);
        setupRecyclerView(R.id.potion_list, potionAdapter);
        magicItemAdapter = new MyItemListAdapter(CharacterSheetActivity.myCharacterData.getDbKeyPrefix(), "MN", activity);
        setupRecyclerView(R.id.magicitem_list, magicItemAdapter);
    }

    @Override
    protected void setupAllRadioButtons() {

    }

    @Override
    protected void setupAllToggleButtons() {

    }

    @Override
    protected void setUpAllButtons() {
        // Both "new" buttons use the same flags, and onClick dispatches on their ids.
        Boolean noContextMenu = true;
        Boolean addsRoll = false;

        setupButton(R.id.new_potion_button,noContextMenu, addsRoll);
        setupButton(R.id.new_magicitem_button,noContextMenu, addsRoll);
    }

    @Override
    protected void setAllViewValues() {

    }
}
