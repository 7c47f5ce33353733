/*
 * Binds a character's spell list to swipeable recycler rows, loading the saved spells from the
 * key-value store when the adapter is built, ordering them and renumbering their sequence. Each
 * row shows name, level, DC and a memorized-count rating bar. Text edits are handed to the
 * inherited editor-action and focus handlers, and updateByFieldID is the override that maps a view
 * id to the Spell field it sets. An expanded row also binds the detail text fields and the attack
 * and crit-on spinners. Casting builds the dialog text from the shared character data, rolls an
 * attack when the spell has one, and may step the memorized counter up or down depending on two
 * preference flags.
 */
package com.brasanix.PFCharacterSheet.adapters;

import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.customviews.SvgRatingBar;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.data.SenseSpecialAbility;
import com.brasanix.PFCharacterSheet.data.Spell;
import com.brasanix.PFCharacterSheet.helper.MyArrayList;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.CastSpellDialogFragment;

import java.util.Arrays;

public class MySpellListAdapter extends MyListAdapter  {

    /**
     * Passes "SN" and "spell_name" to the parent; these match the key pattern that buildSpellList2
     * searches. Loading runs only after super returns, because it fills the inherited itemList.
     */
    public MySpellListAdapter(final String dbKeyPrefix, final FragmentActivity fragmentActivity) {
        super(fragmentActivity, "SN", dbKeyPrefix, "spell_name", 250, CharacterSheetActivity.tinyWrapper);

        buildSpellList2();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Every row root is a SwipeRevealLayout. The casts of holder.view in the listeners below
        // rely on this.
        final SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) holder.view;
        final ImageView imageView = holder.view.findViewById(R.id.imageView);
        ImageButton itemListDeleteButton = holder.view.findViewById(R.id.delete_button);
        ImageButton itemListCopyButton = holder.view.findViewById(R.id.copy_button);
        TextView spellDC = holder.view.findViewById(R.id.spell_dc);
        SvgRatingBar spellMemorizedRatingBar = holder.view.findViewById(R.id.spell_memorized_rating_bar);
        Button spellNotesButton = holder.view.findViewById(R.id.spell_notes_button);
        Button spellCastButton = holder.view.findViewById(R.id.spell_cast_button);
        EditText spellLevel = holder.view.findViewById(R.id.spell_level);
        // Limits typing to two characters. When the value is saved, updateByFieldID still clamps
        // it to 0–9, so an entry such as 12 passes this filter but falls outside the stored range.
        spellLevel.setFilters(
                new InputFilter[]{
                        new InputFilter.LengthFilter(2) // Set the maximum length to 2
                }
        );
        EditText spellName = holder.view.findViewById(R.id.spell_name);
        ConstraintLayout spellDetails = holder.view.findViewById(R.id.spell_details);

        // position is only valid at bind time. It is used here to fill the row, while every
        // listener below looks its position up again when it fires.
        Spell spell = (Spell) itemList.get(position);

        spellDC.setText(Integer.toString(spell.getDc()));
        spellMemorizedRatingBar.setRating(spell.getMemorizedCount());
        spellMemorizedRatingBar.setIsIndicator(false); //Ensures it isn't a "read only" indicator
        spellMemorizedRatingBar.setStepSize(1.0f);  //Ensures clicking on part of a box is rounded to a whole box
        spellLevel.setText(Integer.toString(spell.getLevel()));
        spellName.setText(spell.getName());

        // Listener for EditText editor actions
        spellLevel.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );
        spellName.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );

        // Listener for EditText change in focus
        spellLevel.setOnFocusChangeListener((v, hasFocus) -> {
            // The position is read when the event fires rather than captured from the bind
            // argument. A row that shifts because of later inserts, deletes or copies therefore
            // still edits the spell it now shows.
            onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view);
        });
        spellName.setOnFocusChangeListener((v, hasFocus) -> {
            onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view);
        });

        // Listener for delete button
        itemListDeleteButton.setOnClickListener(view -> {
            // Delete and copy are inherited actions. They receive the swipe layout so they can act
            // on the revealed row, and the current adapter position so they affect the right list
            // entry.
            deleteItem(view, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view);
        });//end of imageButton change listener

        // Listener for copy button
        itemListCopyButton.setOnClickListener(view -> {
            copyItem(view, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view);
        });//end of imageButton change listener

        // Listener for spell memorized rating bar
        spellMemorizedRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Every rating change, whether from a tap or from setRating, goes through
            // updateSpellCounter, which writes the value into the spell.
            updateSpellCounter((SvgRatingBar) ratingBar, rating, fromUser, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view);
        });//end of rating bar change listener

        //Click listener that sets a flag on the Item List item to expand/collapse to see details.
        spellNotesButton.setOnClickListener(view -> {
            // Flips the spell's detail flag. The branch at the end of this method decides on the
            // next bind whether the detail section is filled and shown.
            toggleDetailVisibility(holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view);
        }); //end of onClick listener

        //Click listener that casts the spell.
        spellCastButton.setOnClickListener(view -> {
            // Casting uses the live position. castSpell checks it against the list size before
            // reading the spell.
            castSpell(holder.getAbsoluteAdapterPosition());
        }); //end of onClick listener

        //Uses the image view as the swipe handle.
        swipeRevealLayout.setHasHandle(true, imageView);

        // The detail fields and spinners are filled and wired only when the row is expanded, so a
        // collapsed row binds just the summary views.
        if(spell.isDetailVisible()){
            setUpSpellDetailedView(holder, position);
            spellDetails.setVisibility(View.VISIBLE);   //Ensure visible
        }else{
            spellDetails.setVisibility(View.GONE);    //Ensure invisible
        }

    }


    /****************************************************************
     * Update the database Item List information when a field changes.
     * @param view   Editbox, Spinner, Prompt object to update.
     * @param value The new value to save
     ***************************************************************/
    @Override
    public void updateByFieldID(TextView view, String value, ListDataItem item) {

        // Dispatches on the resource id of the edited view. An id that matches none of the
        // branches changes nothing.
        int viewID = view.getId();

        if (viewID == R.id.spell_name) {
            ((Spell) item).setName(value);
        } else if (viewID == R.id.spell_notes) {
            ((Spell) item).setNotes(value);
        } else if (viewID == R.id.spell_level) {
            // The sanitizer gets the EditText itself so it can correct the shown text. Its
            // returned string is then parsed, so the stored level matches what the box displays.
            value = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 0, 9);   //0 to 9
            ((Spell) item).setLevel(CharacterSheetActivity.myParseInt(value));
        } else if (viewID == R.id.spell_effect) {
            ((Spell) item).setEffect(value);
        } else if (viewID == R.id.spell_duration) {
            ((Spell) item).setDuration(value);
        } else if (viewID == R.id.spell_save) {
            ((Spell) item).setSavingThrow(value);
        } else if (viewID == R.id.spell_range) {
            ((Spell) item).setRange(value);
        } else if (viewID == R.id.spell_area) {
            ((Spell) item).setArea(value);
        } else if (viewID == R.id.spell_school) {
            ((Spell) item).setSchool(value);
        } else if (viewID == R.id.spell_subschool) {
            ((Spell) item).setSubSchool(value);
        }
    }

    /**
     * Adds one spell from a string array. Index 0 is the type, and null skips everything. When the
     * type is anything but "Other", indices 1, 3, 4, 5 and 7 through 13 are read, so the array
     * must hold at least 14 entries. "Other" creates a blank level-0 spell named "New Spell".
     */
    public void addNewItem(String[] itemInformation) {

        Spell newSpell;

        //No need to run if there is not data posted.
        String itemType = itemInformation[0];

        if (itemType != null) {
            // Generate a new item (use a temp object)
            updateNextNewItemNbr();

            //Determine new position in Item list
            int newItemPos = getNextNewItemPosition();

            // Any type other than "Other" takes the catalog path and reads every field from the
            // array. "Other" ignores everything after index 0.
            if (!itemType.equals("Other")) {
                String caster = itemInformation[1];
                String subcaster = itemInformation[3];
                // The level arrives as text and goes through the shared parser like every other
                // numeric field in this adapter.
                int level = CharacterSheetActivity.myParseInt(itemInformation[4]);
                String school = itemInformation[5];
                String effect = itemInformation[7];
                String duration = itemInformation[8];
                String saveDC = itemInformation[9];
                String range = itemInformation[10];
                String areaEffect = itemInformation[11];
                String sr = itemInformation[12];
                String castTime = itemInformation[13];

                newSpell = new Spell(CharacterSheetActivity.myParseInt(
                        CharacterSheetActivity.myCharacterData.getCharacterNbr()), getNextNewItemNbr(), newItemPos,
                        false, 0, level, itemType, caster, subcaster, effect, duration, saveDC,
                        range, "N/A", 0,
                        0, areaEffect, school, sr, castTime);
                // Only catalog additions show a toast, naming the type that was added. A blank
                // "Other" spell is added silently.
                CharacterSheetActivity.showCustomToast(fragmentActivity, itemType + " Added", Toast.LENGTH_SHORT);
            } else {
                newSpell = new Spell(CharacterSheetActivity.myParseInt(
                        CharacterSheetActivity.myCharacterData.getCharacterNbr()), getNextNewItemNbr(), newItemPos,
                        false, 0, 0, "New Spell", "", "", "", "", "", "", "N/A",
                        0, 0, "", "", "", "");
            }

            //Add the new spell to the list
            itemList.add(newSpell);
            // The spell is saved right after it joins itemList. The number from getNextNewItemNbr,
            // which follows updateNextNewItemNbr above, becomes part of its stored identity.
            newSpell.save();

            // The insert is announced at the same position used to build the spell, so the
            // recycler and itemList stay aligned.
            notifyItemInserted(newItemPos); //Let adapter know new spell was added
            // Scrolls the new row into view, which matters when the position is past the visible
            // area.
            mRecyclerView.smoothScrollToPosition(newItemPos); //Automatically scrolls spell into view.
        }

    }

    /**
     * Recomputes the DC of each spell and redraws its row. The row index comes from indexOf, which
     * returns the first matching entry in itemList.
     */
    public void updateAllSpellRowDC() {
        for (ListDataItem spell : itemList) {

            ((Spell) spell).updateSpellDC();

            //Let UI know spell row has changed.
            myNotifyItemChanged(itemList.indexOf(spell));
        }
    }


    ////////////////////
    // PRIVATE METHODS
    ////////////////////


    private void setUpSpellDetailedView(final MyViewHolder holder, final int finalPosition) {

        // Fills and wires the expanded detail section of one row. It is called from
        // onBindViewHolder only when the spell's detail flag is set.
        TextInputLayout spellNotesLayout = holder.view.findViewById(R.id.spell_notes_layout);
        EditText spellNotes = holder.view.findViewById(R.id.spell_notes);
        EditText spellEffect = holder.view.findViewById(R.id.spell_effect);
        EditText spellDuration = holder.view.findViewById(R.id.spell_duration);
        EditText spellSave = holder.view.findViewById(R.id.spell_save);
        EditText spellRange = holder.view.findViewById(R.id.spell_range);
        EditText spellArea = holder.view.findViewById(R.id.spell_area);
        EditText spellSR = holder.view.findViewById(R.id.spell_sr);
        EditText spellCastTime = holder.view.findViewById(R.id.spell_casting_time);
        EditText spellSchool = holder.view.findViewById(R.id.spell_school);
        EditText spellSubSchool = holder.view.findViewById(R.id.spell_subschool);

        MySpinner spellAttackSpinner = holder.view.findViewById(R.id.spellattack_spinner);
        MySpinner spellCritOnSpinner = holder.view.findViewById(R.id.spell_criton_spinner);

        // finalPosition is the bind-time index used to fill the fields. The listeners re-read the
        // live position so they update whichever spell the row holds when they fire.
        Spell spell = (Spell) itemList.get(finalPosition);

        spellNotes.setText(spell.getNotes());
        spellEffect.setText(spell.getEffect());
        spellDuration.setText(spell.getDuration());
        spellSave.setText(spell.getSavingThrow());
        spellRange.setText(spell.getRange());
        spellArea.setText(spell.getArea());
        spellSR.setText(spell.getSR());
        spellCastTime.setText(spell.getCastingTime());
        spellSchool.setText(spell.getSchool());
        spellSubSchool.setText(spell.getSubSchool());

        // Listener for text editor actions
        spellNotes.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );
        spellEffect.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );
        spellDuration.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );
        spellSave.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );
        spellRange.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );
        spellArea.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );
        spellSR.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );
        spellCastTime.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );
        spellSchool.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );
        spellSubSchool.setOnEditorActionListener((v, actionId, event) ->
                onItemListEditorAction(v, actionId, holder.getAbsoluteAdapterPosition())
        );

        // Listener for text change in focus
        spellNotes.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        spellEffect.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        spellDuration.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        spellSave.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        spellRange.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        spellArea.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        spellSR.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        spellCastTime.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        spellSchool.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));
        spellSubSchool.setOnFocusChangeListener((v, hasFocus) -> onItemListFocusChange((TextView) v, hasFocus, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        // The notes field's end icon goes to the inherited onEndIconClick with the live position.
        // It starts hidden here on every bind.
        spellNotesLayout.setEndIconOnClickListener(v -> onEndIconClick(v, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) holder.view));

        // Hide the end icon
        spellNotesLayout.setEndIconVisible(false);

        // Set the spinner adapter for Spell Attack options
        ArrayAdapter<String> spellAttackSpinnerAdapter = (ArrayAdapter<String>) spellAttackSpinner.getAdapter(); //Check if already created

        // A recycled row keeps its spinner adapter, so a new adapter is built only the first time
        // this view is bound. Later binds only move the selection.
        if (spellAttackSpinnerAdapter == null) {
            spellAttackSpinnerAdapter = new ArrayAdapter<>(fragmentActivity, android.R.layout.simple_spinner_dropdown_item, Arrays.asList(Spell.SPELL_ATTACK_ARRAY));
            spellAttackSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spellAttackSpinnerAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
            spellAttackSpinner.setAdapter(spellAttackSpinnerAdapter);
        }

        // The spell's attack-roll value is used as an index into SPELL_ATTACK_ARRAY. The spinner
        // shows the entry at that index.
        spellAttackSpinner.programmaticallySetPosition(spell.getAttackRoll(), false); //Position should now match the spell's attack roll

        // Set the spinner adapter for Crit On Roll options
        ArrayAdapter<String> stringCriticalOnArrayAdapter = (ArrayAdapter<String>) spellCritOnSpinner.getAdapter(); //Check if already created

        if (stringCriticalOnArrayAdapter == null) {
            stringCriticalOnArrayAdapter = new ArrayAdapter<>(fragmentActivity, android.R.layout.simple_spinner_dropdown_item, Arrays.asList(Spell.CRIT_ON_ARRAY));
            stringCriticalOnArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            stringCriticalOnArrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
            spellCritOnSpinner.setAdapter(stringCriticalOnArrayAdapter);
        }

        // The crit-on value is likewise an index into CRIT_ON_ARRAY. rollSpellAttack compares
        // against spell.getCritOnValue rather than this raw index.
        spellCritOnSpinner.programmaticallySetPosition(spell.getCritOn(), false); //Position should now match the spell's crit on value

        // Selection listener for Spell Attack options
        spellAttackSpinner.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id, boolean fromUser) {
                // Only user picks are stored, so the programmatic selection at bind time does not
                // write back. Both the index and its text are kept, and castSpell and
                // rollSpellAttack read the text form.
                if (fromUser) {
                    Spell spell = (Spell) itemList.get(holder.getAbsoluteAdapterPosition());
                    spell.setAttackRoll(position);
                    spell.setAttackRollString((String) parentView.getSelectedItem());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // do nothing
            }

        }); //end of SpellAttackSpinner OnItemSelected

        // Selection listener for spell Crit On Roll options
        spellCritOnSpinner.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id, boolean fromUser) {
                //Applies whether or not the selection came from the user
                Spell spell = (Spell) itemList.get(holder.getAbsoluteAdapterPosition());
                // The spinner index is written straight into the spell. Because fromUser is not
                // checked, the selection set at bind time also writes the same index back.
                spell.setCritOn(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // do nothing
            }
        }); //end of SpellCritOnSpinner OnItemSelected
    }

    /**
     * Rebuilds itemList from the store. It finds each spell-name key for the current character,
     * loads the matching Spell, keeps those with a name, sorts them by stored sequence, and
     * inserts them at the front with new sequence numbers.
     */
    private void buildSpellList2() {

        MyArrayList spellList = new MyArrayList();

        //For each key found in the table, pull the information out of the DB
        for (final String key : tinyWrapper.getAllLike(CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "SN%spell_name").keySet()) {

            //Key format: <prefix>SN<spellNbr>_spell_name
            int openDBPos1 = (CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "SN").length();
            // Cuts the spell number out of the key, between the end of "<prefix>SN" and the next
            // underscore. For example, with prefix "P", the key "PSN12_spell_name" gives
            // openDBPos1 = 3, indexOf("_", 3) = 5 and substring "12", so spellNbr is 12.
            int spellNbr = CharacterSheetActivity.myParseInt(key.substring(openDBPos1, key.indexOf("_", openDBPos1)));
            Spell tmpSpell = new Spell(CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()), spellNbr);
            // The Spell starts with only the character and spell numbers. retrieve is expected to
            // fill the remaining fields, including the name tested below.
            tmpSpell.retrieve();
            // Keys whose spell has a null or empty name are skipped and never appear in the list.
            if ((tmpSpell.getName() != null) && (!tmpSpell.getName().equals(""))) {
                spellList.add(tmpSpell);
            }
        } // END OF SPELLS FOR LOOP

        // Orders the loaded spells by their saved sequence numbers, using the comparator that
        // SenseSpecialAbility exposes.
        spellList.sort(SenseSpecialAbility.getCompareBySeqNbrComparator());  //Order the list

        //Add to the adapter list and reset sequence numbers to match the order in the list
        int seqNbr1 = 0;
        for (ListDataItem listDataItem : spellList) {
            // Each spell is inserted at index 0, 1, 2 and so on in sorted order, and its sequence
            // number is reset to that index. For example, saved sequences 3, 7 and 10 become 0, 1
            // and 2, which closes any gaps.
            itemList.add(seqNbr1, listDataItem);
            notifyItemInserted(seqNbr1);
            listDataItem.setSequenceNbr(seqNbr1);

            seqNbr1++;
        }

    } //buildSpellList2()


    /**
     * An out-of-range position, such as the NO_POSITION value a recycler reports for a detached
     * row, shows the error message and casts nothing.
     */
    private void castSpell(int position) {
        if (position >= 0 && position < itemList.size()) {
            Spell spell = (Spell) itemList.get(position);
            String spellTitle;
            String spellEffect;
            String spellDuration;
            String spellRange;
            String spellArea;
            String spellSave;
            String spellSR;
            int dcValue;
            String attackRoll;
            float currentRating;

            //Spell Title
            String metaMagicFeatText = "";
            // Each active metamagic flag appends its own bracketed tag in a fixed order. For
            // example, Empowered plus Maximized on a spell named X gives the title "X
            // (Empowered)(Maximized)", and with no flags the title is just the name.
            if (CharacterSheetActivity.myCharacterData.getIsEmpoweredValue()) {
                metaMagicFeatText += "(Empowered)";
            }
            if (CharacterSheetActivity.myCharacterData.getIsEnlargedValue()) {
                metaMagicFeatText += "(Enlarged)";
            }
            if (CharacterSheetActivity.myCharacterData.getIsExtendedValue()) {
                metaMagicFeatText += "(Extended)";
            }
            if (CharacterSheetActivity.myCharacterData.getIsHeightenedValue()) {
                metaMagicFeatText += "(Heightened)";
            }
            if (CharacterSheetActivity.myCharacterData.getIsIntensifiedValue()) {
                metaMagicFeatText += "(Intensified)";
            }
            if (CharacterSheetActivity.myCharacterData.getIsMaximizedValue()) {
                metaMagicFeatText += "(Maximized)";
            }
            if (CharacterSheetActivity.myCharacterData.getIsWidenedValue()) {
                metaMagicFeatText += "(Widened)";
            }
            spellTitle = spell.getName() + (metaMagicFeatText.isEmpty() ? "" : " " + metaMagicFeatText);

            //Extract the spell's effect
            spellEffect = spell.calculateSpellEquationField(spell.getEffect(), CharacterSheetActivity.myCharacterData, "Effect", false);

            //Extract the spell's duration (consider metamagic, if any)
            spellDuration = spell.calculateSpellEquationField(spell.getDuration(), CharacterSheetActivity.myCharacterData, "Duration", false);

            //Extract the spell's range (consider metamagic, if any)
            spellRange = spell.calculateSpellEquationField(spell.getRange(), CharacterSheetActivity.myCharacterData, "Range", false);

            //Extract area (consider metamagic, if any)
            spellArea = spell.calculateSpellEquationField(spell.getArea(), CharacterSheetActivity.myCharacterData, "Area", false);

            // EXTRACT DC VALUE
            if (CharacterSheetActivity.myCharacterData.getIsHeightenedValue()) {
                int heightenLevel = CharacterSheetActivity.myCharacterData.getSpellHeightenLevelInt();
                // When heightened, the DC is computed for the character's heighten level. The
                // spell's own DC wins if it is higher, so heightening never lowers the shown DC.
                dcValue = Math.max(Spell.calculateSpellDC(CharacterSheetActivity.myCharacterData.getDbKeyPrefix(), heightenLevel), spell.getDc());
            } else {
                dcValue = spell.getDc();
            }

            attackRoll = spell.getAttackRollString();
            // A spell whose attack text is "N/A" shows it unchanged. Any other value gets the
            // rolled attack appended after " AC:".
            if (!spell.getAttackRollString().equals("N/A")) {
                String heroesSpellAttack = rollSpellAttack(spell);
                attackRoll += " AC:" + heroesSpellAttack;
            }

            //Extract spell save and SR
            spellSave = spell.getSavingThrow();
            spellSR = spell.getSR();

            //Build the message string
            CastSpellDialogFragment myDialog = CastSpellDialogFragment.newInstance(spellTitle, spell.getNotes(), spellEffect, spell.getCastingTime(), spellDuration,
                    spellRange, spellArea, spellSave, Integer.toString(dcValue), spellSR, attackRoll);

            // Show CastSpellDialogFragment
            myDialog.show(fragmentActivity.getSupportFragmentManager(), "CastSpellDialogFragment");

            //Only change the spell counters if the preference setting is checked
            currentRating = spell.getMemorizedCount();
            // The counter changes only when spell-cast counting is on. Counting up stops at 5 and
            // counting down stops at 0, so a spell at 0 that is cast while counting down stays at
            // 0.
            if (CharacterSheetActivity.isCountSpellCastsOn) {
                if (CharacterSheetActivity.isCountSpellCastsUpOn) {
                    if (currentRating < 5.0f) {
                        currentRating += 1.0f;
                    }
                } else {
                    if (currentRating > 0.0f) {
                        currentRating -= 1.0f;
                    }
                }

                // The new count is stored, and the row is redrawn so its rating bar shows the
                // change.
                spell.setMemorizedCount(currentRating);

                //Let the UI know about the changes
                myNotifyItemChanged(position);
            }
        } else {
            showErrorMsg();
        }
    }//end castSpell()

    /**************************************************************************
     * Generates a random number between 1 and 20 to reflect the spell attack
     * roll.  This roll is then added to the character's BAB and mod if
     * ranged (dex) or touch (str).
     *
     * @return Returns a string with the total attack roll and its details
     **************************************************************************/
    private String rollSpellAttack(Spell spell) {
        // Builds the attack text from two d20 rolls and the first BAB value. The first roll is the
        // attack, and the second is used only to confirm a possible critical.
        int roll;
        int babValue = CharacterSheetActivity.myCharacterData.getFirstBABInt();
        int attrBonus = 0;
        String attrBonusDetail = "";
        int total;
        String returnResults;
        int critRoll;
        int critOn = spell.getCritOnValue();

        //Determine the attack roll and possible critical roll
        roll = RollDice.rolld20();
        critRoll = RollDice.rolld20();

        //Determine the ability bonus to be added to the roll
        //Touch attacks use the Str modifier, ranged touch attacks use the Dex modifier
        if (spell.getAttackRollString().equals("Touch")) {
            // "Touch" adds the Str modifier and "Ranged Touch" adds the Dex modifier. Any other
            // attack text adds 0 with an empty label.
            attrBonus = CharacterSheetActivity.myCharacterData.getAttrModStrValue();
            attrBonusDetail = "(Str)";
        } else if (spell.getAttackRollString().equals("Ranged Touch")) {
            attrBonus = CharacterSheetActivity.myCharacterData.getAttrModDexValue();
            attrBonusDetail = "(Dex)";
        }
        total = babValue + attrBonus;

        //Build the detailed results string
        returnResults = "";
        // roll + total is added as an int before any text is joined, so the first line is the sum.
        // For example, roll 14, BAB 5 and Str 2 give total 7 and a first line of "21", followed by
        // the detail "(D20)14+(BAB)5+(Str)2".
        returnResults += roll + total + "\n" +
                "Detail:" +
                "(D20)" + roll + "+" +
                "(BAB)" + babValue + "+" +
                attrBonusDetail + attrBonus;

        //Determine possible critical roll with an adjusted bonus amount
        if (roll >= critOn) {
            // When the first roll reaches the crit-on threshold, a confirmation line is added. It
            // uses the second d20 with the same BAB and ability bonus, for example 9 + 5 + 2 = 16.
            returnResults += "\n" +
                    "Possible Crit AC:" + (babValue + attrBonus + critRoll) + "\n" +
                    "Detail:" +
                    "(D20)" + critRoll + "+" +
                    "(BAB)" + babValue + "+" +
                    attrBonusDetail + attrBonus;
            // The effect is recalculated with the last flag set to true. In the cast dialog the
            // same field is computed with false, so the crit line can differ from the normal
            // effect.
            returnResults += "\n" +
                    "Crit Effect: " + spell.calculateSpellEquationField(spell.getEffect(), CharacterSheetActivity.myCharacterData, "Effect", true) + "\n";
        }


        return returnResults;
    }//end rollSpellAttack()

    /**
     * Closes the swipe row before anything else, so any open row slides shut. A valid position
     * stores the new rating as the spell's memorized count, and an invalid one shows the error
     * message.
     */
    private void updateSpellCounter(SvgRatingBar ratingBar, float rating, boolean fromUser, int position, SwipeRevealLayout swipeRevealLayout) {
        swipeRevealLayout.close(true);    //Collapse, using animate

        if (position >= 0 && position < itemList.size()) {
            Spell spell = (Spell) itemList.get(position);
            spell.setMemorizedCount(rating);
        } else {
            showErrorMsg();
        }
    }

}
