/*
 * Shows two lists of MyAbilityListAdapter entries, a senses list keyed "TN" and a
 * special-abilities list keyed "AN", both built from the current character's DB key prefix. The
 * senses button adds an entry directly. The abilities button first checks for a free item number,
 * then opens an AddItemDialogFragment whose result comes back through onAddNewItem. Both adapters
 * are cleared when the fragment is destroyed, and the other MyFragment hooks are left empty.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyAbilityListAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

public class SensesAbilitiesFragment extends MyFragment
	implements AddItemDialogFragment.AddItemDialogListener
{
	/**
	 * Both adapter fields stay null until setUpAllRecyclerViews assigns them, so onClick,
	 * onAddNewItem and startAddItemDialog depend on that having run first.
	 */
	private MyAbilityListAdapter senseAdapter;
	private MyAbilityListAdapter abilityAdapter;

	public SensesAbilitiesFragment() {}

	public SensesAbilitiesFragment(int tabPosition, int fragmentLayout)
	{
		super(tabPosition, fragmentLayout);
	}

	@Override
	protected void setupAllCharacterDataObservers()
	{
		//do nothing
	}

	@Override
	protected void setUpAllEditTextViews()
	{
		//do nothing
	}

	@Override
	protected void setAllViewValues()
	{
		//do nothing
	}

	@Override
	protected void setUpAllButtons()
	{
		setupButton(R.id.newsenses_button, true, false);
		setupButton(R.id.newspecial_ability_button, true, false);
	}

	@Override
	protected void setupAllSpinners()
	{
		//Do nothing
	}

	@Override
	protected void setupAllCheckBoxes() {/*Do nothing*/}

	@Override
	protected void setUpAllRecyclerViews()
	{
		// The two adapters share the character's DB key prefix and differ only in the second
		// argument, "TN" here and "AN" below; the add dialog uses the same "AN" code.
		senseAdapter = new MyAbilityListAdapter(
			CharacterSheetActivity.myCharacterData.getDbKeyPrefix(),
			"TN",
			activity);

		setupRecyclerView(R.id.senses_list, senseAdapter);

		abilityAdapter = new MyAbilityListAdapter(
			CharacterSheetActivity.myCharacterData.getDbKeyPrefix(),
			"AN",
			activity);

		setupRecyclerView(R.id.ability_list, abilityAdapter);
	}

	@Override
	protected void setupAllRadioButtons() {/*Do nothing*/}
	@Override
	protected void setupAllToggleButtons() {/*Do nothing*/}
	@Override
	protected void updateAllCalculatedFields() {/*Do nothing*/}

	@Override
	protected void myOnItemSelected(AdapterView parent, View view, int position, long rowId)
	{
		//do nothing
	}
	@Override
	protected void myOnCheckedChanged(CompoundButton button, boolean isChecked)
	{

		//do nothing
	}
	@Override
	protected void updateCalculatedFields(int viewId) {/*Do nothing*/}
	@Override
	protected void updateByFieldID(TextView view, String value) {/*Do nothing*/}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		int id = view.getId();
		if (id == R.id.newsenses_button)
		{
			// Senses are appended straight to the list with no dialog, unlike special abilities.
			senseAdapter.addNewItem();
		}
		else if (id == R.id.newspecial_ability_button)
		{
			startAddItemDialog();
		}
	}

	@Override
	public void onDestroy()
	{
		// The null checks cover a fragment destroyed before its recycler views were set up; both
		// adapters are cleared before super.onDestroy() runs.
		if(senseAdapter != null)
		{
			senseAdapter.clear();
		}

		if(abilityAdapter != null)
		{
			abilityAdapter.clear();
		}

		super.onDestroy();
	}

	//******** START ADD ITEM DIALOG IMPLEMENTATION **********

	@Override
	public void onAddNewItem(AddItemDialogFragment addItemDialog,
	                         String[] pfDBkeyNamePair)
	{
		abilityAdapter.addNewItem(pfDBkeyNamePair);
	}

	private void startAddItemDialog()
	{
		// The next item number is refreshed before it is read, so the check sees the current list.
		// A result of 0 shows the max-items message and no dialog opens.
		abilityAdapter.updateNextNewItemNbr();

		if(abilityAdapter.getNextNewItemNbr() == 0)
		{
			abilityAdapter.showMaxItemsReachedMsg();
		}
		else
		{
			AddItemDialogFragment addItemDialog =
				new AddItemDialogFragment("AN", "Add", getTag());
			// Registering this fragment makes the dialog call onAddNewItem with the chosen
			// key/name pair, which is appended to abilityAdapter.
			addItemDialog.setOnItemClickListener(this);
			addItemDialog.show(
				getActivity().getSupportFragmentManager(),
				"AddItemDialogFragment-Ability");
		}
	}
	//******** END ADD ITEM DIALOG IMPLEMENTATION **********
}
