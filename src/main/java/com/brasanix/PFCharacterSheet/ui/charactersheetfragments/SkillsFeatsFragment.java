/*
 * Shows a skills list and a feats list, each bound to an adapter built from the current
 * character's DB key prefix. The skill adapter gets this fragment as its ClickListener and reports
 * total ranks back into the total_ranks view. The five buttons each give haptic feedback and then
 * call one adapter action. Observers on the six attribute modifiers and the armor penalty
 * recompute every skill's attribute modifier, but only when the source reports an observable
 * event. New feats go through the same dialog flow as special abilities, keyed "FN", with the
 * choice returned to onAddNewItem.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyFeatListAdapter;
import com.brasanix.PFCharacterSheet.adapters.MySkillListAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

public class SkillsFeatsFragment extends MyFragment
	implements	MySkillListAdapter.ClickListener,
							AddItemDialogFragment.AddItemDialogListener
{
	/**
	 * These stay null until setUpAllRecyclerViews runs, and the click, dialog and observer
	 * handlers dereference them without checks.
	 */
	private MySkillListAdapter skillAdapter;
	private MyFeatListAdapter featAdapter;

	public SkillsFeatsFragment() {}

	public SkillsFeatsFragment(int tabPosition, int fragmentLayout)
	{
		super(tabPosition, fragmentLayout);
	}

	@Override
	public void onDestroy()
	{
		if(skillAdapter != null)
		{
			// The skill adapter holds this fragment as its listener from the constructor, so the
			// listener is removed before the list is cleared.
			skillAdapter.removeOnItemClickListener();
			skillAdapter.clear();
		}

		if(featAdapter != null)
		{
			featAdapter.clear();
		}

		super.onDestroy();
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);

		int id = view.getId();
		if (id == R.id.newskill_button)
		{
			// Every button branch plays a KEYBOARD_TAP haptic before doing its action.
			view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
			skillAdapter.addNewSkill();
		}
		else if (id == R.id.add_all_skills_button)
		{
			view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
			skillAdapter.addMissingSkills();
		}
		else if (id == R.id.sortskills_button)
		{
			view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
			// Skill and feat lists are each sorted in place by their own adapter; nothing here
			// sorts both.
			skillAdapter.bubbleSortItemList();
		}
		else if (id == R.id.newfeat_button)
		{
			view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
			startAddItemDialog();
		}
		else if (id == R.id.sortfeats_button)
		{
			view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
			featAdapter.bubbleSortItemList();
		}
	}

	@Override
	public void onTotalRanksChanged(int ranks)
	{
		// The view is looked up in root on every call, so root must already be set. For example,
		// ranks = 7 shows "7".
		TextView totalRanks = root.findViewById(R.id.total_ranks);
		totalRanks.setText(Integer.toString(ranks));
	}

	@Override
	protected void setUpAllButtons()
	{
		setupButton(R.id.add_all_skills_button, true, false);
		setupButton(R.id.newskill_button, true, false);
		setupButton(R.id.sortskills_button, true, false);
		setupButton(R.id.newfeat_button, true, false);
		setupButton(R.id.sortfeats_button, true, false);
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
		// Passing this as the third argument is what routes total-rank updates to
		// onTotalRanksChanged. The feat adapter gets the shared character data object instead of a
		// listener.
		skillAdapter = new MySkillListAdapter(
			CharacterSheetActivity.myCharacterData.getDbKeyPrefix(),
			activity, this);

		setupRecyclerView(R.id.skills_list, skillAdapter);

		featAdapter = new MyFeatListAdapter(
			CharacterSheetActivity.myCharacterData.getDbKeyPrefix(),
			activity,
			CharacterSheetActivity.myCharacterData);

		setupRecyclerView(R.id.feats_list, featAdapter);
	}


	@Override
	protected void setupAllCharacterDataObservers()
	{
		// All seven observers are bound to the view lifecycle owner, and their lambdas ignore the
		// new value. Any one of them changing ends in the same full updateAllSkillAttrMod call,
		// whichever attribute it was.
		CharacterSheetActivity.myCharacterData.getAttrModStr().observe(getViewLifecycleOwner(), attrModStr -> onAttrModStrChange());
		CharacterSheetActivity.myCharacterData.getAttrModDex().observe(getViewLifecycleOwner(), attrModDex -> onAttrModDexChange());
		CharacterSheetActivity.myCharacterData.getAttrModCon().observe(getViewLifecycleOwner(), attrModCon -> onAttrModConChange());
		CharacterSheetActivity.myCharacterData.getAttrModInt().observe(getViewLifecycleOwner(), attrModInt -> onAttrModIntChange());
		CharacterSheetActivity.myCharacterData.getAttrModWis().observe(getViewLifecycleOwner(), attrModWis -> onAttrModWisChange());
		CharacterSheetActivity.myCharacterData.getAttrModCha().observe(getViewLifecycleOwner(), attrModCha -> onAttrModChaChange());
		CharacterSheetActivity.myCharacterData.getArmorPenalty().observe(getViewLifecycleOwner(), armorPen -> onArmorPenaltyChange());
	}

	/*Do nothing*/
	@Override
	protected void setupAllRadioButtons() {}
	@Override
	protected void setupAllToggleButtons() {}
	@Override
	protected void updateAllCalculatedFields() {}

	@Override
	protected void myOnItemSelected(AdapterView parent, View view, int position, long rowId)
	{
		//do nothing
	}
	@Override
	protected void myOnCheckedChanged(CompoundButton checkBox, boolean isChecked)
	{
		//do nothing
	}
	@Override
	protected void updateCalculatedFields(int viewId)
	{
		//do nothing
	}
	@Override
	protected void updateByFieldID(TextView view, String value) {/*Do nothing*/}
	@Override
	protected void setUpAllEditTextViews() {/*Do nothing*/}

	@Override
	protected void setAllViewValues() {}

	//******** START ADD ITEM DIALOG IMPLEMENTATION **********
	@Override
	public void onAddNewItem(AddItemDialogFragment addItemDialog,
	                         String[] pfDBkeyNamePair)
	{
		featAdapter.addNewItem(pfDBkeyNamePair);
	}

	private void startAddItemDialog()
	{
		// The same refresh-then-check as for abilities applies: if the next item number is 0 the
		// max-items message shows, otherwise the "FN" dialog opens with this fragment as its
		// listener.
		featAdapter.updateNextNewItemNbr();

		if(featAdapter.getNextNewItemNbr() == 0)
		{
			featAdapter.showMaxItemsReachedMsg();
		}
		else
		{
			AddItemDialogFragment addItemDialog =
				new AddItemDialogFragment("FN", "Add", getTag());
			addItemDialog.setOnItemClickListener(this);
			addItemDialog.show(
				getActivity().getSupportFragmentManager(),
				"AddItemDialogFragment-Feat");
		}
	}
	//******** END ADD ITEM DIALOG IMPLEMENTATION **********

	private void onAttrModStrChange()
	{
		// The handler rereads the source's isObservableEvent flag. When it is false the change is
		// ignored, and when it is true every skill's attribute modifier is recomputed. The other
		// five attribute handlers differ only in which source they check.
		boolean eventCausedByObservableUpdateEvent =
			CharacterSheetActivity.myCharacterData
				.getAttrModStr().isObservableEvent();
		if(eventCausedByObservableUpdateEvent)
		{
			skillAdapter.updateAllSkillAttrMod();
		}
	}

	private void onAttrModDexChange()
	{
		boolean eventCausedByObservableUpdateEvent =
			CharacterSheetActivity.myCharacterData
				.getAttrModDex().isObservableEvent();
		if(eventCausedByObservableUpdateEvent)
		{
			skillAdapter.updateAllSkillAttrMod();
		}
	}

	private void onAttrModConChange()
	{
		boolean eventCausedByObservableUpdateEvent =
			CharacterSheetActivity.myCharacterData
				.getAttrModCon().isObservableEvent();
		if(eventCausedByObservableUpdateEvent)
		{
			skillAdapter.updateAllSkillAttrMod();
		}
	}

	private void onAttrModIntChange()
	{
		boolean eventCausedByObservableUpdateEvent =
			CharacterSheetActivity.myCharacterData
				.getAttrModInt().isObservableEvent();
		if(eventCausedByObservableUpdateEvent)
		{
			skillAdapter.updateAllSkillAttrMod();
		}
	}

	private void onAttrModWisChange()
	{
		boolean eventCausedByObservableUpdateEvent =
			CharacterSheetActivity.myCharacterData
				.getAttrModWis().isObservableEvent();
		if(eventCausedByObservableUpdateEvent)
		{
			skillAdapter.updateAllSkillAttrMod();
		}
	}

	private void onAttrModChaChange()
	{
		boolean eventCausedByObservableUpdateEvent =
			CharacterSheetActivity.myCharacterData
				.getAttrModCha().isObservableEvent();
		if(eventCausedByObservableUpdateEvent)
		{
			skillAdapter.updateAllSkillAttrMod();
		}
	}

	/**
	 * A changed armor penalty also goes through updateAllSkillAttrMod, so the same full-list
	 * recompute covers both attribute and armor effects.
	 */
	private void onArmorPenaltyChange()
	{
		boolean eventCausedByObservableUpdateEvent =
			CharacterSheetActivity.myCharacterData
				.getArmorPenalty().isObservableEvent();
		if(eventCausedByObservableUpdateEvent)
		{
			skillAdapter.updateAllSkillAttrMod();
		}
	}
}
