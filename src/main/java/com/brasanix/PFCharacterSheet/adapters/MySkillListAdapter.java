package com.brasanix.PFCharacterSheet.adapters;

import android.text.InputFilter;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.data.SenseSpecialAbility;
import com.brasanix.PFCharacterSheet.data.Skill;
import com.brasanix.PFCharacterSheet.helper.MyArrayList;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.Arrays;
import java.util.Map;

import needle.Needle;
import needle.UiRelatedTask;

public class MySkillListAdapter extends MyListAdapter {

    private final String ACROBATICS = "Acrobatics";
    private final String STRENGTH = "STR";
    private final String DEXTERITY = "DEX";
    private final String CONSTITUTION = "CON";
    private final String INTELLIGENCE = "INT";
    private final String WISDOM = "WIS";
    private final String CHARISMA = "CHA";

    // The following array is the spinner selections for the base stat to be used.
    private final String[] skillAttrArray= {"N/A", STRENGTH, DEXTERITY, CONSTITUTION, INTELLIGENCE, WISDOM,
            CHARISMA};

    // Allows clicks events to be caught
    private static ClickListener clickListener;

    public MySkillListAdapter(String characterNbr, FragmentActivity activity, ClickListener clickListener) {
        super(activity, "KN", characterNbr, "skill_name", 50, CharacterSheetActivity.tinyWrapper);

        // Set the clickListener so we can call back to the calling activity whenever
        // one of the totals change.
        setOnItemClickListener(clickListener);

        buildSkillList2();
    }

    public interface ClickListener {
        void onTotalRanksChanged(int totalRanks);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        SwipeRevealLayout swipeLayout = (SwipeRevealLayout) holder.view;

        // Get resource IDs for all the Views
        Button detailButton = holder.view.findViewById(R.id.skill_settings_button);
        Button rollButton = holder.view.findViewById(R.id.skillRoll_button);
        CheckBox classSkillCheckBox = holder.view.findViewById(R.id.class_skill_checkBox);
        EditText skillNameEditText = holder.view.findViewById(R.id.skill_name);
        TextView skillTotalTextView = holder.view.findViewById(R.id.skill_total);

        ConstraintLayout skillNotesConstraintLayout = holder.view.findViewById(R.id.skill_notes_area);
        ImageView imageView = holder.view.findViewById(R.id.imageView);
        ImageButton deleteButton = holder.view.findViewById(R.id.delete_button);
        ImageButton copyButton = holder.view.findViewById(R.id.copy_button);

        // The following line is required to avoid re-triggering the currently hidden but selected
        // items while we are setting up the display. Also assists re-triggering when items are scrolled off and back on
        classSkillCheckBox.setOnCheckedChangeListener(null);

        // Set the item contents with the data.
        Skill skill = (Skill) itemList.get(position);
        classSkillCheckBox.setChecked(skill.isClassSkill());
        skillNameEditText.setText(skill.getName());
        skillTotalTextView.setText(Integer.toString(skill.getSkillTotal()));

        detailButton.setOnClickListener(v -> toggleDetailVisibility(holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        rollButton.setOnClickListener(v -> rollSkill((SwipeRevealLayout) holder.view, holder.getAbsoluteAdapterPosition()));

        rollButton.setOnLongClickListener(v -> showRollLog((SwipeRevealLayout) holder.view) );

        deleteButton.setOnClickListener(v -> deleteItem(v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        copyButton.setOnClickListener(v -> copyItem(v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        skillNameEditText.setOnEditorActionListener((v, actionId, event) -> onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition()));

        skillNameEditText.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        classSkillCheckBox.setOnCheckedChangeListener((View, b) -> onSkillCheckChanged(View, b, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        // Use the image view as the handle for the swipe-to-delete, reveal copy functionality
        swipeLayout.setHasHandle(true, imageView);

        // Set whether the detail area should be displayed
        if (skill.isDetailVisible() != true) {
            skillNotesConstraintLayout.setVisibility(View.GONE);
        }
        else {
            setUpSkillDetailedView(holder, position);
            skillNotesConstraintLayout.setVisibility(View.VISIBLE);
        }
    }

    // Set up the detailed part of the view
    public void setUpSkillDetailedView (@NonNull final MyViewHolder holder, final int position) {

        // Get resource IDs for all the Views
        MySpinner skillAttrSpinner = holder.view.findViewById(R.id.skill_attr);
        TextView skillAttrModTextView = holder.view.findViewById(R.id.skill_attrb_mod);
        EditText skillRanksEditText = holder.view.findViewById(R.id.skill_ranks);
        EditText skillMiscModEditText = holder.view.findViewById(R.id.skill_misc_mod);
        CheckBox armorPenaltyCheckBox = holder.view.findViewById(R.id.skill_armor_penalty_checkBox);
        EditText skillNotesEditText = holder.view.findViewById(R.id.skill_notes);
        TextInputLayout skillNotesTextInputLayout = holder.view.findViewById(R.id.skill_notes_layout);

        // The following line is required to avoid re-triggering the currently hidden but selected
        // items while we are setting up the display. Also assists re-triggering when items are scrolled off and back on
        armorPenaltyCheckBox.setOnCheckedChangeListener(null);

        // The following line is required to avoid processing setSelection which would happen if
        // it has already been processed for this spinner (likely if it is being initialized or scrolled off/on
        // When using this view we cannot depend on onItemSelected to know if it is a programattic change or
        // it the user has done it.
        skillAttrSpinner.resetOnItemSelectedListener();

        // Set attribute mod spinner, setting item contents with the data.
        // First get the saved attribute mod selection, then create spinner of strings to choose from.
        Skill skill = (Skill) itemList.get(position);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (fragmentActivity, android.R.layout.simple_spinner_dropdown_item, Arrays.asList(skillAttrArray));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Note: I have found that the spinner and drop down do not have the same style. The following
        // setDropDownViewResource provides para 2 for the spinner (itself) and then this para 3
        // provides the style for the drop down view.
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        skillAttrSpinner.setAdapter(adapter);
        skillAttrSpinner.programmaticallySetPosition(skill.getAttrModSelection(), false);

        // Set other skill data
        skillAttrModTextView.setText(Integer.toString(skill.getAttrMod()));
        skillRanksEditText.setText(Integer.toString(skill.getRanks()));
        skillMiscModEditText.setText(Integer.toString(skill.getMiscMod()));
        armorPenaltyCheckBox.setChecked(skill.isHasArmorPenalty());
        skillNotesEditText.setText(skill.getNotes());

        // Set up the notes end icon, hidden initially
        skillNotesTextInputLayout.setEndIconOnClickListener(
                v -> onEndIconClick(v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        skillNotesTextInputLayout.setEndIconVisible(false);

        // Make all the data entry fields clear focus and save the data when return pressed
        skillRanksEditText.setOnEditorActionListener((v, actionId, event) -> onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition()));
        skillRanksEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        skillMiscModEditText.setOnEditorActionListener((v, actionId, event) -> onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition()));
        skillMiscModEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        // Notes field does not need any input filter
        skillNotesEditText.setOnEditorActionListener((v, actionId, event) -> onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition()));

        skillRanksEditText.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        skillMiscModEditText.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        skillNotesEditText.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        // Only react to selections made by the user
        skillAttrSpinner.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id, boolean isTouched) {
                if (isTouched) {
                    onSkillSpinnerItemSelected(parent, view, pos, id,
                            holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        armorPenaltyCheckBox.setOnCheckedChangeListener((v, hasFocus) -> onSkillCheckChanged(v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
    }

    /**
     * Registers the static listener that receives the total ranks changes
     */
    public void setOnItemClickListener(ClickListener clickListener) {
        MySkillListAdapter.clickListener = clickListener;
    }

    public void removeOnItemClickListener() {
        MySkillListAdapter.clickListener = null;
    }

    private void onSkillCheckChanged(CompoundButton checkBox, boolean selected, int position, SwipeRevealLayout swipeLayout) {
        checkBox.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

        // Close any swiped entries, as they may have been swiped/delete icon present at time an item is changed
        swipeLayout.close(true);

        // Get the id and process the data
        int checkBoxId = checkBox.getId();
        Skill skill = (Skill) itemList.get(position);

        // Maintain the data
        String selectedString = Boolean.toString(selected);
        if (checkBoxId == R.id.class_skill_checkBox) {
            skill.setClassSkill(Boolean.parseBoolean(selectedString));
        }
        else if (checkBoxId == R.id.skill_armor_penalty_checkBox) {
            skill.setHasArmorPenalty(Boolean.parseBoolean(selectedString));
        }
        // Updating the skill total should show any class skill updates
        updateSkillTotal(skill);
    }

    @Override
    public void updateByFieldID(TextView tView, String updText, ListDataItem entryToBeUpdated) {
        int tViewId = tView.getId();

        // Save the data entered
        if (tViewId== R.id.skill_name) {
            ((Skill) entryToBeUpdated).setName(updText);
        }

        else if (tViewId== R.id.skill_ranks) {
            String skillRanksString = CharacterSheetActivity.sanitizeNumericEditText((EditText) tView, 0, 20);
            Skill skillToSave = (Skill) entryToBeUpdated;
            skillToSave.setRanks(CharacterSheetActivity.myParseInt(skillRanksString));
            updateSkillTotal(skillToSave);
            // Update total nbr of ranks in background
            updateTotalRanksInBackground();

            // Also check and see if the user indicated 3 ranks or more in the Acrobatics
            if ((skillToSave.getName().equals(ACROBATICS)) && (skillToSave.getRanks() >= 3)) {
                CharacterSheetActivity.myCharacterData.setHas3RanksInAcrobatics(true);
            }
        }

        else if (tViewId== R.id.skill_misc_mod) {
            String skillMiscModString = CharacterSheetActivity.sanitizeNumericEditText((EditText) tView, 0, 30);
            Skill skillToSave = (Skill) entryToBeUpdated;
            skillToSave.setMiscMod(CharacterSheetActivity.myParseInt(skillMiscModString));
            updateSkillTotal(skillToSave);
        }

        else if (tViewId== R.id.skill_notes) {
            Skill skillToSave = (Skill) entryToBeUpdated;
            skillToSave.setNotes(updText);
        }
    }

    @Override
    public void onItemDeleted(ListDataItem entryToBeUpdated) {
        updateTotalRanksInBackground();
    }

    @Override
    public void onItemRecovered(ListDataItem entryToBeAdded) {
        updateTotalRanksInBackground();
    }

    @Override
    public void onItemCopied(ListDataItem entryToBeCopied) {
        updateTotalRanksInBackground();
    }

    // This function computes the total nbr of skill points used off the UI thread, and sends it
    // back to the caller to display.
    private void updateTotalRanksInBackground() {
        Needle.onBackgroundThread().execute(new UiRelatedTask<Integer>() {
            @Override
            protected Integer doWork() {
                int totalSkillPointsUsed = 0;
                for (int i=0 ; i < itemList.size() ; i++) {
                    totalSkillPointsUsed = totalSkillPointsUsed + ((Skill) itemList.get(i)).getRanks();
                }
                return totalSkillPointsUsed;
            }
            @Override
            protected void thenDoUiRelatedWork(Integer totalSkillPointsUsed) {
                // This sends the updated totals back to the activity
                clickListener.onTotalRanksChanged(totalSkillPointsUsed);
            }
        });
    }


    private void onSkillSpinnerItemSelected(AdapterView parent, View view, int pos, long id,
                                            int position, SwipeRevealLayout swipeLayout) {

        // Close any swiped entries, as they may have been swiped/delete icon present at time an item is changed
        swipeLayout.close(true);

        // Get the id and process the data
        int skillListSpinnerID = parent.getId();
        Skill skill = null;
        if (position >= 0 && position < itemList.size()) {
            skill = (Skill) itemList.get(position);
        }
        if (skill != null) {
            // Verify the correct spinner was triggered, and if so updated the skill attribute modifier
            if (skillListSpinnerID == R.id.skill_attr) {
                int skillAttrModSelection = pos;
                skill.setAttrModSelection(skillAttrModSelection);
                updateSkillAttrMod(skill);
            }
        }
    }

    public void updateAllSkillAttrMod() {

        // Because updateSkillAttrMod works off a generic attrArray, the item positions of both the
        // attrModsArray and the skillAttrArray must match as shown below
        int[] attrModsArray = {0,
                (CharacterSheetActivity.myCharacterData.getAttrModStrValue()),
                (CharacterSheetActivity.myCharacterData.getAttrModDexValue()),
                (CharacterSheetActivity.myCharacterData.getAttrModConValue()),
                (CharacterSheetActivity.myCharacterData.getAttrModIntValue()),
                (CharacterSheetActivity.myCharacterData.getAttrModWisValue()),
                (CharacterSheetActivity.myCharacterData.getAttrModChaValue())
        };

        for (int i=0 ; i < itemList.size() ; i++) {
            Skill skill = (Skill) itemList.get(i);
            int skillAttrModSelection = skill.getAttrModSelection();
            int skillAttrMod = (attrModsArray[skillAttrModSelection]);
            skill.setAttrMod(skillAttrMod);
            int skillArmorPenalty = skill.isHasArmorPenalty() ? (CharacterSheetActivity.myCharacterData.getArmorPenaltyValue()) : 0;
            skill.setSkillTotal(skill.getAttrMod() + skill.getRanks() + skill.getMiscMod()
                    + ((skill.isClassSkill() && skill.getRanks() > 0) ? 3 : 0)
                    - Math.abs(skillArmorPenalty));
            myNotifyItemChanged(skill.getSequenceNbr());
        }
        return;
    }

    // This function adds a new skill to the list, persisting it to the tiny DB
    public void addNewSkill() {

        updateNextNewItemNbr();
        if (getNextNewItemNbr() == 0) {
            CharacterSheetActivity.showCustomToast(fragmentActivity, "Maximum nbr of skills reached!", Toast.LENGTH_LONG);
        }
        else {
            int nextNewItemPosition = getNextNewItemPosition();
            // Add the new skill to the data source and insert it into the recycler view
            Skill newSkill = new Skill(CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                    getNextNewItemNbr(), nextNewItemPosition, "New Skill");
            itemList.add(newSkill);
            newSkill.save();
            notifyItemInserted(nextNewItemPosition);
            mRecyclerView.smoothScrollToPosition(nextNewItemPosition);
        }
    }

    // This function inserts any missing standard / required skills into the array list
    public void addMissingSkills() {
        //Array of Strings - from the skills_array resource
        String[] localSkillArray  = fragmentActivity.getResources().getStringArray(R.array.skills_array);
        //Array of integers used to get the skill modifier from the character data attribute value
        int[] localAttrModsArray = {0,
                (CharacterSheetActivity.myCharacterData.getAttrModStrValue()),
                (CharacterSheetActivity.myCharacterData.getAttrModDexValue()),
                (CharacterSheetActivity.myCharacterData.getAttrModConValue()),
                (CharacterSheetActivity.myCharacterData.getAttrModIntValue()),
                (CharacterSheetActivity.myCharacterData.getAttrModWisValue()),
                (CharacterSheetActivity.myCharacterData.getAttrModChaValue())
        };

        // Get the skill names already saved, so we only add if needed
        Map<String, ListDataItem> existingSkillsMap = itemList.toMap();
        Skill skill;
        String skillAttrAbbr;
        int skillAttrModSelection;
        String skillName;
        int missingSkillCount = 0;
        String flyWeightTextSearch = "";

        // Loop thru the predefined skills, and check to ensure they are there
        for (String currRecord : localSkillArray) {
            // Split each record in the skill array into its components (name,attrabbr)
            String[] skillAndAbbr = currRecord.split(",");
            skillName = skillAndAbbr[0];

            if (isSkillMissing(skillName, existingSkillsMap)) {
                updateNextNewItemNbr();
                if (getNextNewItemNbr() == 0) {
                    flyWeightTextSearch = "Maximum nbr of skills reached, added " + missingSkillCount + " skills";
                    continue;
                }
                skillAttrAbbr = skillAndAbbr[1].toUpperCase();
                switch (skillAttrAbbr) {
                    case STRENGTH: skillAttrModSelection = 1;
                        break;
                    case DEXTERITY: skillAttrModSelection = 2;
                        break;
                    case CONSTITUTION: skillAttrModSelection = 3;
                        break;
                    case INTELLIGENCE: skillAttrModSelection = 4;
                        break;
                    case WISDOM: skillAttrModSelection = 5;
                        break;
                    case CHARISMA: skillAttrModSelection = 6;
                        break;
                    default: skillAttrModSelection = 0;
                }
                int skillAttrMod = localAttrModsArray[skillAttrModSelection];
                // Strength and dexterity based skills get the armor penalty
                skill = new Skill(CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                        getNextNewItemNbr(),
                        getNextNewItemPosition(), skillName, false, skillAttrMod, skillAttrModSelection,
                        skillAttrMod, 0, 0, (skillAttrModSelection == 1 || skillAttrModSelection == 2), "");
                skill.save();

                itemList.add(skill);
                notifyItemInserted(skill.getSequenceNbr());
                missingSkillCount++;
            }
        }
        if(flyWeightTextSearch.isEmpty()) {
            flyWeightTextSearch = "Added " +  missingSkillCount + " skills";
        }
        CharacterSheetActivity.showCustomToast(fragmentActivity, flyWeightTextSearch, Toast.LENGTH_SHORT);
    }

    private void updateSkillAttrMod(Skill skill) {
        int skillAttrModMod;
        int skillAttrMod = 0;
        String skillAttrModAbbreviation = skillAttrArray[skill.getAttrModSelection()];

        switch (skillAttrModAbbreviation) {
            case STRENGTH: skillAttrMod = CharacterSheetActivity.myCharacterData.getAttrModStrValue();
                break;
            case DEXTERITY: skillAttrMod = CharacterSheetActivity.myCharacterData.getAttrModDexValue();
                break;
            case CONSTITUTION: skillAttrMod = CharacterSheetActivity.myCharacterData.getAttrModConValue();
                break;
            case INTELLIGENCE: skillAttrMod = CharacterSheetActivity.myCharacterData.getAttrModIntValue();
                break;
            case WISDOM: skillAttrMod = CharacterSheetActivity.myCharacterData.getAttrModWisValue();
                break;
            case CHARISMA: skillAttrMod = CharacterSheetActivity.myCharacterData.getAttrModChaValue();
                break;
            // No attribute selected, so no modifier
            default: skillAttrMod = 0;
        }
        // Only update the total when the modifier actually changed
        skillAttrModMod = skillAttrMod;
        if (skill.getAttrMod() != skillAttrModMod) {
            skill.setAttrMod(skillAttrModMod);
            updateSkillTotal(skill);
        }
    }

    // Recompute the skill total and refresh its row
    private void updateSkillTotal(Skill skill) {
        int skillAttrMod = skill.getAttrMod();
        int skillRanks = skill.getRanks();
        int skillArmorPenalty = skill.isHasArmorPenalty() && (CharacterSheetActivity.myCharacterData != null) ?
                (CharacterSheetActivity.myCharacterData.getArmorPenaltyValue()) : 0;
        skill.setSkillTotal(skillAttrMod + skillRanks + skill.getMiscMod()
                + ((skill.isClassSkill() && skillRanks > 0) ? 3 : 0)
                - Math.abs(skillArmorPenalty));

        myNotifyItemChanged(skill.getSequenceNbr());
    }

    // This function builds the initial list from the stored skills.
    private void buildSkillList2() {
        MyArrayList dataEntry2 = new MyArrayList();
        Skill nextSkill;

        // Find keys based on the prefix, list id and display field name
        String startRecordKeyThru = CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "KN" + "%" + "skill_name";
        Map<String, ?> rawRecordsMap = tinyWrapper.getAllLike(startRecordKeyThru);

        //  Put into ArrayList<ListDataItem> for addition to combined list, using the key from the map to
        // get the sequence nbr
        int startPos = (CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "KN").length();
        for (String currInitiativeKey : rawRecordsMap.keySet()) {
            int endPos = currInitiativeKey.indexOf("_", startPos);
            String sequenceNbr = currInitiativeKey.substring(startPos, endPos);
            nextSkill =  new Skill(CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()),
                    CharacterSheetActivity.myParseInt(sequenceNbr));
            nextSkill.retrieve();
            if (!(nextSkill.getName() == null || nextSkill.getName().equals(""))) {
                dataEntry2.add(nextSkill);
                // Record if the character has 3 or more ranks in Acrobatics
                if ((nextSkill.getName().equals(ACROBATICS)) && (nextSkill.getRanks() >= 3)) {
                    CharacterSheetActivity.myCharacterData.setHas3RanksInAcrobatics(true);
                }
            }
        }

        // Sort the array based on sequence number, then add each to the displayed list, updating its
        // sequence number as we go so we have an order listing
        dataEntry2.sort(SenseSpecialAbility.getCompareBySeqNbrComparator());
        int myIndex = 0;
        for (ListDataItem nextEntry : dataEntry2) {
            itemList.add(myIndex, nextEntry);
            notifyItemInserted(myIndex);
            nextEntry.setSequenceNbr(myIndex);
            myIndex++;
        }
        // Update total skill points in background once the list is loaded
        updateTotalRanksInBackground();
    }

    private void rollSkill(SwipeRevealLayout swipeLayout, int position) {

        // Close any swiped entries, as they may have been swiped/delete icon present at time an item is changed
        swipeLayout.close(true);

        Skill skill = null;
        if (position >= 0 && position < itemList.size()) {
            skill = (Skill) itemList.get(position);
        }
        if (skill != null) {
            int currentD20Roll = RollDice.rolld20();

            //Calculate the final number
            int skillTotal = skill.getSkillTotal();
            String skillName = skill.getName();
            String skillAttributeAbbr = skillAttrArray[skill.getAttrModSelection()];
            int mainRollResult = currentD20Roll + skillTotal;
            String rollResultInfo = "(d20)" + currentD20Roll + ((skillTotal < 0) ? " - " : " + ")
                    + "(Skill Total)" + Math.abs(skillTotal);

            // Apply condition modifiers; blinded only affects strength and dexterity based skills
            if (CharacterSheetActivity.myCharacterData.getIsBlindedValue() &&
                    (skillAttributeAbbr.equals(STRENGTH) || skillAttributeAbbr.equals(DEXTERITY))) {
                mainRollResult -= 4;
                rollResultInfo += " -(Blinded)4";
            }

            if (CharacterSheetActivity.myCharacterData.getIsFrightenedValue()) {
                mainRollResult -= 2;
                rollResultInfo += "-(Frightened)2";
            }
            if (CharacterSheetActivity.myCharacterData.getIsShakenValue()) {
                mainRollResult -= 2;
                rollResultInfo += " -(Shaken)2";
            }
            if (CharacterSheetActivity.myCharacterData.getIsSickenedValue()) {
                mainRollResult -= 2;
                rollResultInfo += " -(Sickened)2";
            }
            if (CharacterSheetActivity.myCharacterData.getIsHeroismedValue()) {
                mainRollResult += 2;
                rollResultInfo += " +(Heroism)2";
            }
            rollResultInfo = mainRollResult + " = " + rollResultInfo;

            String fullDisplayDiceResult = "Result: " + rollResultInfo;
            CharacterSheetActivity.showMsgDialog(fragmentActivity,skillName + " Roll",fullDisplayDiceResult);

            CharacterSheetActivity.myCharacterData.logIt("(" + skillName + ")", rollResultInfo);
        }
        else {
            showErrorMsg();
        }
    }

    private boolean showRollLog(SwipeRevealLayout swipeLayout) {

        // Close any swiped entries, as they may have been swiped/delete icon present at time an item is changed
        swipeLayout.close(true);

        String logText = tinyWrapper.getString(CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "RollLog");

        CharacterSheetActivity.showMsgDialog(fragmentActivity, HtmlCompat.fromHtml("Roll Log", 0),
                HtmlCompat.fromHtml(logText, 0));

        return true;
    }

    // A skill can be missing because it was deleted or it was copied for another load.  Either way
    // it needs to be added to the skill list.
    private boolean isSkillMissing(String skillName, Map<String, ListDataItem> existingSkillListMap) {

        ListDataItem skill;
        skill = existingSkillListMap.get(skillName);

        return (skill == null);
    }

}
