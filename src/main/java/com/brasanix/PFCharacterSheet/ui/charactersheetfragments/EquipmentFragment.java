package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyAcItemListAdapter;
import com.brasanix.PFCharacterSheet.adapters.MyItemListAdapter;
import com.brasanix.PFCharacterSheet.data.ACItem;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

public class EquipmentFragment extends MyFragment implements MyAcItemListAdapter.ClickListener, AddItemDialogFragment.AddItemDialogListener {
    private MyItemListAdapter equipmentAdapter;
    private MyAcItemListAdapter acItemListAdapter;
    public EquipmentFragment() {
        super();
    }

    public EquipmentFragment(int layoutResource, int titleResource) {
        super(layoutResource, titleResource);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // we will figure out which button was clicked by examining the layout id of the button
        int buttonWasClickedId = view.getId();

        if (buttonWasClickedId == R.id.new_armor_button) {
            startAddItemDialog();
        } else if (buttonWasClickedId == R.id.new_equipment_button) {
            equipmentAdapter.addNewItem();
        }
    }

    @Override
    public void onDestroy() {
        if (acItemListAdapter != null) {
            acItemListAdapter.removeOnItemClickListener();
            acItemListAdapter.clear();
        }
        if (equipmentAdapter != null) {
            equipmentAdapter.clear();
        }
        super.onDestroy();
    }

    // when the AC item used, removed from use, added or deleted, this will be called to re-calculate the AC
    @Override
    public void onACItemChanged() {
        updateAC();
    }

    @Override
    protected void setUpAllRecyclerViews() {
        equipmentAdapter = new MyItemListAdapter(CharacterSheetActivity.myCharacterData.getDbKeyPrefix(), "EN", activity);
        setupRecyclerView(R.id.equipment_list, equipmentAdapter);

        acItemListAdapter = new MyAcItemListAdapter(CharacterSheetActivity.myCharacterData.getDbKeyPrefix(), activity, this);
        setupRecyclerView(R.id.acitem_list, acItemListAdapter);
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

    @Override
    protected void updateAllCalculatedFields() {
        updateAC();
    }

    @Override
    protected void updateCalculatedFields(int layoutId) {

    }
    @Override
    protected void updateByFieldID(TextView textField, String fieldValue) {
        int id = textField.getId();

        if (id == R.id.silver){
            CharacterSheetActivity.myCharacterData.setSilver(fieldValue);}
        else if (id == R.id.gold){
            CharacterSheetActivity.myCharacterData.setGold(fieldValue);}
        else if(id == R.id.platinum){
            CharacterSheetActivity.myCharacterData.setPlatinum(fieldValue);}
        else{
            // stuff that is just "plain" strings will default to this area.
            // this will save them.
            String dbkey = getDbkey(textField.getId());
            MainActivity.tinyWrapper.putString(dbkey, fieldValue);
        }
    }

    @Override
    protected void myOnCheckedChanged(CompoundButton buttonView, boolean isChecked){

    }

    @Override
    protected void setupAllCharacterDataObservers() {

    }

    @Override
    protected void setupAllRadioButtons() {
    }

    @Override
    protected void setupAllToggleButtons() {

    }

    // this sets all of the editTextViews so they can lose focus
    @Override
    public void setUpAllEditTextViews() {
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.silver, "", "0",7);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.gold, "", "0",7);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.platinum, "", "0",7);
    }

    // called by the dialog fragment when the data for the new item has been entered
    @Override
    public void onAddNewItem(AddItemDialogFragment dialogFragment, String[] itemValues) {
        acItemListAdapter.addNewItem(itemValues);
    }

    private void startAddItemDialog() {

        //set the new item number to the max number of possible list items that can be created
        // so long as this is not equal to zero, we can create a new item.
        acItemListAdapter.updateNextNewItemNbr();

        if (acItemListAdapter.getNextNewItemNbr() == 0) {
            // we can't create the item, because we have too many
            acItemListAdapter.showMaxItemsReachedMsg();
        } else {

            // create a new form to get the data for the new item
            AddItemDialogFragment addItemDialog = new AddItemDialogFragment("AC","Add", this.getTag());

            // we need to set this so it can be used back on the main Fragment (this one) when data is returned
            addItemDialog.setOnItemClickListener(this);

            // this brings up the popup for this "add item" dialog
            addItemDialog.show(this.getActivity().getSupportFragmentManager(), "AddItemDialogFragment-" + "ACitem");
        }
    }

    private void updateAC()
    {
        // recalc AC based on changes to AC Items
        Integer thisArmorBonus = CharacterSheetActivity.myCharacterData.getArmorBonusValue();
        int oldArmorBonus = thisArmorBonus != null ? (CharacterSheetActivity.myCharacterData.getArmorBonusValue()) : 0;
        thisArmorBonus = CharacterSheetActivity.myCharacterData.getShieldBonusValue();
        int oldShieldBonus = thisArmorBonus != null ? (CharacterSheetActivity.myCharacterData.getShieldBonusValue()) : 0;
        thisArmorBonus = CharacterSheetActivity.myCharacterData.getArmorPenaltyValue();
        int oldArmorPenalty = thisArmorBonus != null ? (CharacterSheetActivity.myCharacterData.getArmorPenaltyValue()) : 0;
        thisArmorBonus = CharacterSheetActivity.myCharacterData.getArcaneSpellFailureValue();
        int oldSpellFailure = thisArmorBonus != null ? (CharacterSheetActivity.myCharacterData.getArcaneSpellFailureValue()) : 0;
        int newArmorBonus = 0;
        int newShieldBonus = 0;
        int newArmorPenalty = 0;
        int newSpellFailure = 0;
        int maxDexBonus = 99;

        for(ListDataItem aItem : acItemListAdapter.getAcItems()){
            ACItem item = (ACItem)aItem;
            // we only care about enabled ACItems. Only enabled items contribute to the AC
            if (item.isInUse()){
                if(item.isArmor())
                    newArmorBonus += item.getacBonus();
                else
                    newShieldBonus += item.getacBonus();

                newArmorPenalty += item.getArmorPenalty();
                newSpellFailure += item.getSpellFailure();
                // ensure maxDexBonus has only the lowest maxDexbonus for all selected items
                maxDexBonus = Math.min(maxDexBonus, CharacterSheetActivity.myParseInt(item.getMaxDexBonus(), 99));
            }
        }
        CharacterSheetActivity.myCharacterData.setMaxDexBonus(maxDexBonus);
        if (maxDexBonus < ((int) CharacterSheetActivity.myCharacterData.getAttrModDexValue())) {
            CharacterSheetActivity.showCustomToast(getActivity(), "AC Dex bonus will be limited to " + maxDexBonus, Toast.LENGTH_LONG);
        }

        // if a new value is different than the old one, save it
        if (oldArmorBonus != newArmorBonus)
            CharacterSheetActivity.myCharacterData.setArmorBonus(newArmorBonus);
        if (oldShieldBonus != newShieldBonus)
            CharacterSheetActivity.myCharacterData.setShieldBonus(newShieldBonus);
        if (oldArmorPenalty != newArmorPenalty)
            CharacterSheetActivity.myCharacterData.setArmorPenalty(newArmorPenalty);
        if (oldSpellFailure != newSpellFailure)
            CharacterSheetActivity.myCharacterData.setArcaneSpellFailure(newSpellFailure);
    }


    @Override
    public void setAllViewValues() {
        setViewValue(R.id.silver,CharacterSheetActivity.myCharacterData.getSilver());
        setViewValue(R.id.gold,CharacterSheetActivity.myCharacterData.getGold());
        setViewValue(R.id.platinum,CharacterSheetActivity.myCharacterData.getPlatinum());
    }

    @Override
    public void setUpAllButtons() {
        Boolean noContextMenu = true;
        Boolean addsRoll = false;

        setupButton(R.id.new_armor_button, noContextMenu, addsRoll);
        setupButton(R.id.new_equipment_button,noContextMenu, addsRoll);
    }
}
