/*
 * Runs the spells page of a character sheet. It covers a chart of spells known, save DC, spells
 * per day and bonus spells for spell levels 0 to 9, plus seven metamagic checkboxes, a caster
 * level and arcane spell failure display, a spell list held by MySpellListAdapter, and d100 and
 * d20 rolls. It fills in the hook methods of MyFragment, reading and writing the shared
 * CharacterSheetActivity.myCharacterData, and keeps the other chart values as strings in
 * MainActivity.tinyWrapper. Observers tied to the view lifecycle owner redraw fields when the Int,
 * Wis or Cha modifier, the arcane spell failure or the caster level changes. Spell DCs are worked
 * out here from the chosen casting attribute, written to the views and stored back into the
 * character data, and then the adapter refreshes the DC shown in each spell row.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MySpellListAdapter;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.data.Spell;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Also the listener for AddItemDialogFragment: startAddItemDialog registers this fragment on each
 * dialog it opens, so the dialog's result comes back through onAddNewItem into the spell list.
 */
public class SpellsFragment extends MyFragment implements AddItemDialogFragment.AddItemDialogListener {

  /**
   * Assigned only in setUpAllRecyclerViews. Every use except the null-checked one in onDestroy
   * calls it directly, so that setup must already have run.
   */
  private MySpellListAdapter spellAdapter;

  // view ids of the spell chart fields for spell levels 0 to 9:
  private final int[] spellKnownArray = {R.id.spells_known_0,R.id.spells_known_1,R.id.spells_known_2,R.id.spells_known_3,R.id.spells_known_4,R.id.spells_known_5,R.id.spells_known_6,R.id.spells_known_7,R.id.spells_known_8,R.id.spells_known_9};
  /**
   * Read only by setAllViewValues; updateDC writes the same ten DC views by their ids directly.
   */
  private final int[] spellDcArray = {R.id.spell_dc_0,R.id.spell_dc_1,R.id.spell_dc_2,R.id.spell_dc_3,R.id.spell_dc_4,R.id.spell_dc_5,R.id.spell_dc_6,R.id.spell_dc_7,R.id.spell_dc_8,R.id.spell_dc_9};
  /**
   * All four arrays must keep ten entries in level order, because setAllViewValues reads index i
   * of each for spell level i.
   */
  private final int[] spellsPerDayArray = {R.id.spells_per_day_0,R.id.spells_per_day_1,R.id.spells_per_day_2,R.id.spells_per_day_3,R.id.spells_per_day_4,R.id.spells_per_day_5,R.id.spells_per_day_6,R.id.spells_per_day_7,R.id.spells_per_day_8,R.id.spells_per_day_9};
  private final int[] spellBonusArray = {R.id.spell_bonus_0,R.id.spell_bonus_1,R.id.spell_bonus_2,R.id.spell_bonus_3,R.id.spell_bonus_4,R.id.spell_bonus_5,R.id.spell_bonus_6,R.id.spell_bonus_7,R.id.spell_bonus_8,R.id.spell_bonus_9};

  // constructors:
  public SpellsFragment(){super();}
  public SpellsFragment(int frgmID, int frgmtNbr) {super(frgmID, frgmtNbr);}

  /**
   * Each attribute observer passes its own attribute name, so onSpellAttrModChange can skip
   * modifiers that are not the current casting attribute. The arcane spell failure and caster
   * level observers redraw only their own field.
   */
  @Override
  protected void setupAllCharacterDataObservers() {

    // observe for changes in int, wis or cha attribute modifier value:
    CharacterSheetActivity.myCharacterData.getAttrModInt().observe(getViewLifecycleOwner(), changedValue -> onSpellAttrModChange("Int"));
    CharacterSheetActivity.myCharacterData.getAttrModWis().observe(getViewLifecycleOwner(), changedValue -> onSpellAttrModChange("Wis"));
    CharacterSheetActivity.myCharacterData.getAttrModCha().observe(getViewLifecycleOwner(), changedValue -> onSpellAttrModChange("Cha"));

    // observe for changes to Arcane Spell Failure value:
    CharacterSheetActivity.myCharacterData.getArcaneSpellFailure().observe(getViewLifecycleOwner(), this::onArcaneSpellFailureChange);

    // observe for changes to the caster level:
    CharacterSheetActivity.myCharacterData.getCasterLevel().observe(getViewLifecycleOwner(), changedValue -> onCasterLevelChange());
  }

  /**
   * Sends an edited field to where it is stored. Four fields have named setters on the character
   * data. Every other id, such as the spells known, per day and bonus boxes, falls into the last
   * branch and goes to tinyWrapper under the key getDbkey builds from the view id. A new field
   * that needs its own setter must get a branch above that catch-all.
   */
  @Override
  protected void updateByFieldID(TextView textViewBeingEdited, String newValue) {
    int viewID = textViewBeingEdited.getId();

    if(viewID == R.id.spells_dc_misc_mod) {
      CharacterSheetActivity.myCharacterData.setSpellDcMiscMod(newValue);
    } else if(viewID == R.id.heighten_level ) {
      CharacterSheetActivity.myCharacterData.setSpellHeightenLevel(newValue);
    } else if(viewID == R.id.spell_domain) {
      CharacterSheetActivity.myCharacterData.setSpellDomains(newValue);
    } else if(viewID == R.id.spell_mods) {
      CharacterSheetActivity.myCharacterData.setSpellModifiers(newValue);
    } else {
      // store other spell chart values directly in sharedPreference:
      MainActivity.tinyWrapper.putString(getDbkey(viewID),newValue);
    }
  }

  /**
   * Recomputes only what depends on the edited view. The misc DC modifier and the casting
   * attribute spinner both feed every chart DC, so all ten are rewritten before the spell rows are
   * refreshed.
   */
  @Override
  protected void updateCalculatedFields(int viewID) {
    if (viewID == R.id.spells_dc_misc_mod || viewID == R.id.spellbonusattr_spinner) {
      updateDC();
      spellAdapter.updateAllSpellRowDC();
    } else if(viewID == R.id.heighten_level) {
      // The parsed heighten level is set once on the Spell class through a static call, not on
      // individual spells.
      Spell.setHeightenSpellLevel(CharacterSheetActivity.myCharacterData.getSpellHeightenLevelInt());
    }
  }

  /**
   * Redraws every derived field in one pass. spellAdapter must exist, or the last call throws a
   * NullPointerException.
   */
  @Override
  protected void updateAllCalculatedFields() {
    updateASF();
    updateCasterLevel();
    updateDC();
    spellAdapter.updateAllSpellRowDC();
  }

  /**
   * Copies stored values into the views. The loop fills the four chart columns for each spell
   * level from the same index.
   */
  @Override
  protected void setAllViewValues() {

    // restore calculated values:
    setViewValue(R.id.spells_dc_misc_mod, CharacterSheetActivity.myCharacterData.getSpellDcMiscMod());
    // Set here as a bare integer. updateASF, run from updateAllCalculatedFields, writes the same
    // view with a percent sign.
    setViewValue(R.id.arcane_spell_failure, CharacterSheetActivity.myCharacterData.getArcaneSpellFailureValue().intValue());
    // Restores the spinner by its saved position, which indexes the Int, Wis, Cha list built in
    // setupAllSpinners.
    setViewValue(R.id.spellbonusattr_spinner, CharacterSheetActivity.myCharacterData.getSpellAttrBonusSpinner());
    setViewValue(R.id.heighten_level, CharacterSheetActivity.myCharacterData.getSpellHeightenLevel());

    setViewValue(R.id.spell_domain, CharacterSheetActivity.myCharacterData.getSpellDomains());
    setViewValue(R.id.spell_mods, CharacterSheetActivity.myCharacterData.getSpellModifiers());

    for(int i=0;i<=9;i++) {

      setViewValue(spellKnownArray[i], CharacterSheetActivity.myCharacterData.getSpellsKnown(i));
      setViewValue(spellDcArray[i], CharacterSheetActivity.myCharacterData.getSpellDc(i));
      setViewValue(spellsPerDayArray[i], CharacterSheetActivity.myCharacterData.getSpellsPerDay(i));
      setViewValue(spellBonusArray[i], CharacterSheetActivity.myCharacterData.getSpellBonus(i));
    }
  }

  /**
   * This page has no toggle or radio buttons, so this hook and the next are left empty.
   */
  @Override
  protected void setupAllToggleButtons() {}

  @Override
  protected void setupAllRadioButtons() {}

  /**
   * Registers the seven metamagic checkboxes, whose changes arrive in myOnCheckedChanged.
   */
  @Override
  protected void setupAllCheckBoxes() {
    setupCheckBox(R.id.empower_checkbox);
    setupCheckBox(R.id.enlarge_checkbox);
    setupCheckBox(R.id.extend_checkbox);
    setupCheckBox(R.id.heighten_checkbox);
    setupCheckBox(R.id.intensify_checkbox);
    setupCheckBox(R.id.maximize_checkbox);
    setupCheckBox(R.id.widen_checkbox);
  }

  /**
   * For each metamagic checkbox, stores the checked flag on the character data and picks an on or
   * off message. An id that matches no branch leaves toastMsg empty, so no toast appears.
   */
  @Override
  protected void myOnCheckedChanged(CompoundButton checkBox, boolean isChecked) {
    int viewID = checkBox.getId();
    String toastMsg = "";

    if(viewID == R.id.empower_checkbox) {
      CharacterSheetActivity.myCharacterData.setIsEmpowered(isChecked);
      if(isChecked) {
        toastMsg = "Empower 50% damage bonus will automatically be applied when casting";
      } else {
        toastMsg = "Empower bonus has been removed";
      }
    }
    else if(viewID == R.id.enlarge_checkbox) {
      CharacterSheetActivity.myCharacterData.setIsEnlarged(isChecked);
      if(isChecked) {
        toastMsg = "Enlarge range bonus will automatically be applied when casting";
      } else {
        toastMsg = "Enlarge bonus has been removed";
      }
    }
    else if(viewID == R.id.extend_checkbox) {
      CharacterSheetActivity.myCharacterData.setIsExtended(isChecked);
      if(isChecked) {
          toastMsg = "Extend duration bonus will automatically be applied when casting";
      } else {
        toastMsg = "Extend bonus has been removed";
      }
    }
    else if(viewID == R.id.heighten_checkbox) {
      // Heighten is the only metamagic option with an extra input: the heighten level box appears
      // when checked and is set to GONE when unchecked, so it takes no space.
      CharacterSheetActivity.myCharacterData.setIsHeightened(isChecked);
      EditText editTextView = root.findViewById(R.id.heighten_level);
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      if(isChecked) {
        editTextView.setVisibility(View.VISIBLE);
        // Focus is requested before showSoftInput so the keyboard opens for this field.
        editTextView.requestFocus();
        imm.showSoftInput(editTextView, InputMethodManager.SHOW_IMPLICIT);
      } else {
        editTextView.setVisibility(View.GONE);
      }

      if(isChecked) {
        toastMsg = "Heighten spell level bonus will automatically be applied when casting";
      } else {
        toastMsg = "Heighten bonus has been removed";
      }
    }
    else if(viewID == R.id.intensify_checkbox) {
      CharacterSheetActivity.myCharacterData.setIsIntensified(isChecked);
      if (isChecked) {
        toastMsg = "Intensify damage bonus will automatically be applied when casting";
      } else {
        toastMsg = "Intensify bonus has been removed";
      }
    }
    else if(viewID == R.id.maximize_checkbox) {
      CharacterSheetActivity.myCharacterData.setIsMaximized(isChecked);
      if(isChecked) {
        toastMsg = "Maximized damage bonus will automatically be applied when casting";
      } else {
        toastMsg = "Maximize bonus has been removed";
      }
    }
    else if(viewID == R.id.widen_checkbox) {
      CharacterSheetActivity.myCharacterData.setIsWidened(isChecked);
      if(isChecked) {
        toastMsg = "Widen area of effect bonus will automatically be applied when casting";
      } else {
        toastMsg = "Widen bonus has been removed";
      }
    }

    // An empty message means the id matched none of the checkboxes.
    if(!toastMsg.equals("")) {
      CharacterSheetActivity.showCustomToast(activity, toastMsg, Toast.LENGTH_SHORT);
    }
  }

  /**
   * Only the casting attribute spinner is handled. The position restores the spinner in
   * setAllViewValues, and the text ("Int", "Wis" or "Cha") is what rollSpellConcentrationCheck
   * switches on.
   */
  @Override
  protected void myOnItemSelected(AdapterView adapterView, View view, int position, long nbr) {
    String newValue = adapterView.getItemAtPosition(position).toString();
    if(adapterView.getId() == R.id.spellbonusattr_spinner) {
      CharacterSheetActivity.myCharacterData.setSpellAttrBonusSpinner(position);
      CharacterSheetActivity.myCharacterData.setSpellAttrBonusSpinnerString(newValue);
    }
  }

  /**
   * The list order fixes the positions: 0 is Int, 1 is Wis, 2 is Cha. The strings must match the
   * "Wis" and "Cha" cases in updateDC and rollSpellConcentrationCheck, where any other text falls
   * back to the Int modifier.
   */
  @Override
  protected void setupAllSpinners() {

    // set up "spells bonus attribute type" spinner:
    ArrayList<String> spinnerVals = new ArrayList<>(Arrays.asList("Int", "Wis", "Cha"));
    MySpinner mySpinner = root.findViewById(R.id.spellbonusattr_spinner);
    setupSpinnerItemSelection(mySpinner, spinnerVals);
  }

  /**
   * The spell DC boxes are left out because updateDC fills them. The domain and modifier boxes
   * have their surrounding layouts set up just before the boxes themselves.
   */
  @Override
  protected void setUpAllEditTextViews() {
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_dc_misc_mod,"","",2);

    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_known_0,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_per_day_0,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_bonus_0,"","", 2);

    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_known_1,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_per_day_1,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_bonus_1,"","", 2);

    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_known_2,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_per_day_2,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_bonus_2,"","", 2);

    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_known_3,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_per_day_3,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_bonus_3,"","", 2);

    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_known_4,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_per_day_4,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_bonus_4,"","", 2);

    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_known_5,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_per_day_5,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_bonus_5,"","", 2);

    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_known_6,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_per_day_6,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_bonus_6,"","", 2);

    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_known_7,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_per_day_7,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_bonus_7,"","", 2);

    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_known_8,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_per_day_8,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_bonus_8,"","", 2);

    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_known_9,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spells_per_day_9,"","", 2);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_bonus_9,"","", 2);

    setupInputTextLayout(R.id.spell_domain_layout);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_domain,"","");

    setupInputTextLayout(R.id.spell_mods_layout);
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.spell_mods,"","");
    CharacterSheetActivity.setupEditTextBox(this,root,R.id.heighten_level,"","0", 2);
  }

  /**
   * Builds the adapter with the character's key prefix and the activity. This is the only place
   * spellAdapter gets its value.
   */
  @Override
  protected void setUpAllRecyclerViews() {
    spellAdapter = new MySpellListAdapter(CharacterSheetActivity.myCharacterData.getDbKeyPrefix(), activity);
    setupRecyclerView(R.id.spell_list, spellAdapter);
  }

  /**
   * The two roll buttons pass isAOnClickButton as the long-click flag too, so they are set up for
   * long clicks, unlike the other buttons.
   */
  @Override
  protected void setUpAllButtons() {
    Boolean isAOnClickButton = true;
    Boolean isALongClickButton = false;

    setupButton(R.id.spellhelp_button, isAOnClickButton, isALongClickButton);
    setupButton(R.id.viewspell_button, isAOnClickButton, isALongClickButton);
    setupButton(R.id.newspell_button, isAOnClickButton, isALongClickButton);
    setupButton(R.id.sortspells_button, isAOnClickButton, isALongClickButton);

    setupButton(R.id.arcane_spell_failure_btn, isAOnClickButton, isAOnClickButton);
    setupButton(R.id.concentration_check_btn, isAOnClickButton, isAOnClickButton);

    setupButton(R.id.show_hide_spell_chart_btn, isAOnClickButton, isALongClickButton);
  }

  @Override
  public void onClick(View view) {
    // MyFragment's handling runs first, then this fragment dispatches on the view id.
    super.onClick(view);

    int id = view.getId();

    if (id == R.id.spellhelp_button) {
      showSpellHelp();

    } else if (id == R.id.viewspell_button) {
      startAddItemDialog("Lookup");

    } else if (id == R.id.newspell_button) {
      startAddItemDialog("Add");

    } else if(id == R.id.sortspells_button) {
      // Reorders the spell list through the adapter's bubble sort.
      spellAdapter.bubbleSortItemList();

    } else if(id == R.id.arcane_spell_failure_btn) {
      rollASF();

    } else if(id == R.id.concentration_check_btn) {
      rollSpellConcentrationCheck();

    } else if(id == R.id.show_hide_spell_chart_btn) {
      // The domain and modifier layouts follow the chart table's current visibility, so all three
      // show or hide together. GONE also removes them from the layout.
      ConstraintLayout spellChartTable = root.findViewById(R.id.spell_chart_table);
      View spellDomainLayout = root.findViewById(R.id.spell_domain_layout);
      View spellModsLayout = root.findViewById(R.id.spell_mods_layout);

      if (spellChartTable.getVisibility() == View.VISIBLE) {
        spellChartTable.setVisibility(View.GONE);
        spellDomainLayout.setVisibility(View.GONE);
        spellModsLayout.setVisibility(View.GONE);
      } else {
        spellChartTable.setVisibility(View.VISIBLE);
        spellDomainLayout.setVisibility(View.VISIBLE);
        spellModsLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Clears the adapter before MyFragment's teardown. The null check covers a fragment destroyed
   * before setUpAllRecyclerViews ran.
   */
  @Override
  public void onDestroy() {
    if(spellAdapter != null) {
      spellAdapter.clear();
    }
    super.onDestroy();
  }

  // interface callback method implementation:
  @Override
  public void onAddNewItem(AddItemDialogFragment dialogFragment, String[] itemData) {
    // Passes the dialog's item data unchanged to the adapter for it to add.
    spellAdapter.addNewItem(itemData);
  }

  // method to initiate the interface implementation:
  private void startAddItemDialog(String ADD_OR_LOOKUP) {

    // The next item number is refreshed first so the zero check below sees the current list. A
    // zero result blocks only "Add", which shows the max-items message instead; "Lookup" always
    // opens the dialog.
    spellAdapter.updateNextNewItemNbr();
    if(ADD_OR_LOOKUP.equals("Add") && spellAdapter.getNextNewItemNbr() == 0) {
      spellAdapter.showMaxItemsReachedMsg();
    } else {
      // Passes this fragment's tag so the dialog can refer back to it.
      // setOnItemClickListener(this) is what routes the chosen item to onAddNewItem.
      AddItemDialogFragment addItemDialogFragment = new AddItemDialogFragment("SN",  ADD_OR_LOOKUP, getTag());
      addItemDialogFragment.setOnItemClickListener(this);
      //noinspection ConstantConditions
      addItemDialogFragment.show(getActivity().getSupportFragmentManager(), "AddItemDialogFragment-Spell" );
    }
  }

  /**
   * Shows the caster level and appends a bracketed breakdown of the three per-class levels only
   * when at least two of them differ from "0". Example: levels 3, 0, 4 build "(3/4)", so a total
   * of 7 shows "7(3/4)". Levels 0, 0, 4 build "(4)", but the field shows just the total.
   */
  private void updateCasterLevel() {
    String casterLevel = CharacterSheetActivity.myCharacterData.getCasterLevelValue();
    String casterLevel1 = CharacterSheetActivity.myCharacterData.getCasterLevel1();
    String casterLevel2 = CharacterSheetActivity.myCharacterData.getCasterLevel2();
    String casterLevel3 = CharacterSheetActivity.myCharacterData.getCasterLevel3();
    // the breakdown is only shown when more than one caster level is set:
    boolean includeCasterLevelAdditions = false;
    // Records whether an opening bracket has been written, so later levels add "/" instead of a
    // second "(".
    boolean startBracket = false;
    String additionalCasterLevels = "";

    // Values are compared as strings against "0", so any other text, including an empty string,
    // counts as a set level.
    if(!casterLevel1.equals("0")) {
      startBracket = true;
      additionalCasterLevels = "(" + casterLevel1;
    }
    if(!casterLevel2.equals("0")) {
      if(startBracket) {
        additionalCasterLevels = additionalCasterLevels + "/";
        // A slash is added only when a second level joins the first, so this flag is what marks
        // two or more levels as set.
        includeCasterLevelAdditions = true;
      } else {
        additionalCasterLevels = additionalCasterLevels + "(";
        startBracket = true;
      }
      additionalCasterLevels = additionalCasterLevels + casterLevel2;
    }
    if(!casterLevel3.equals("0")) {
      if(startBracket) {
        additionalCasterLevels = additionalCasterLevels + "/";
        includeCasterLevelAdditions = true;
      } else {
        additionalCasterLevels = additionalCasterLevels + "(";
      }
      additionalCasterLevels = additionalCasterLevels + casterLevel3;
    }
    // Closes the bracket whenever one was opened, even if the breakdown ends up unused.
    if(!additionalCasterLevels.isEmpty()) {
      additionalCasterLevels = additionalCasterLevels + ")";
    }
    if(includeCasterLevelAdditions) {
      casterLevel = casterLevel + additionalCasterLevels;
    }
    TextView textViewBeingEdited = root.findViewById(R.id.caster_level);
    textViewBeingEdited.setText(casterLevel);
  }

  /**
   * Writes the arcane spell failure value followed by "%", for example 20 becomes "20%".
   */
  private void updateASF() {
    String asf = CharacterSheetActivity.myCharacterData.getArcaneSpellFailureValue() + "%";
    TextView textViewBeingEdited = root.findViewById(R.id.arcane_spell_failure);
    textViewBeingEdited.setText(asf);
  }

  /**
   * Computes the DC for each spell level as 10 + casting attribute modifier + misc modifier +
   * spell level. Each value is written to its view and stored with setSpellDc. Example: Wis chosen
   * with modifier 3 and misc modifier 1 gives 14 at level 0, 15 at level 1 and 23 at level 9.
   */
  private void updateDC() {

    // figure out which modifier to use from the spinner setting:
    int attrModifier;

    // The attribute name is read from tinyWrapper under the character's key prefix, not through
    // getSpellAttrBonusSpinnerString. Any text other than "Wis" or "Cha" uses the Int modifier.
    String attributeUsed = MainActivity.tinyWrapper.getString(CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "spellbonusattr_spinner_string");
    switch (attributeUsed) {
      case "Wis":
        attrModifier = CharacterSheetActivity.myCharacterData.getAttrModWisValue();
        break;
      case "Cha":
        attrModifier = CharacterSheetActivity.myCharacterData.getAttrModChaValue();
        break;
      default:
        attrModifier = CharacterSheetActivity.myCharacterData.getAttrModIntValue();
        break;
    }

    // add in misc modification to DC:
    String spellDcMod = CharacterSheetActivity.myCharacterData.getSpellDcMiscMod();

    // The misc modifier is stored as text, so it is parsed with myParseInt before it is added.
    int modValue = CharacterSheetActivity.myParseInt(spellDcMod);

    // base spell DC is 10 plus the attribute modifier:
    attrModifier = attrModifier + 10;

    // adjust DC by the misc modifier value:
    attrModifier = attrModifier + modValue;

    // Level 0 gets the base DC, and each block below adds 1 before writing the next level, so
    // level n ends up at base plus n.
    int viewID = R.id.spell_dc_0;
    TextView textViewBeingEdited = root.findViewById(viewID);
    textViewBeingEdited.setText(Integer.toString(attrModifier));
    CharacterSheetActivity.myCharacterData.setSpellDc(0,Integer.toString(attrModifier));

    attrModifier = attrModifier + 1;
    viewID = R.id.spell_dc_1;
    textViewBeingEdited = root.findViewById(viewID);
    textViewBeingEdited.setText(Integer.toString(attrModifier));
    CharacterSheetActivity.myCharacterData.setSpellDc(1,Integer.toString(attrModifier));

    attrModifier = attrModifier + 1;
    viewID = R.id.spell_dc_2;
    textViewBeingEdited = root.findViewById(viewID);
    textViewBeingEdited.setText(Integer.toString(attrModifier));
    CharacterSheetActivity.myCharacterData.setSpellDc(2,Integer.toString(attrModifier));

    attrModifier = attrModifier + 1;
    viewID = R.id.spell_dc_3;
    textViewBeingEdited = root.findViewById(viewID);
    textViewBeingEdited.setText(Integer.toString(attrModifier));
    CharacterSheetActivity.myCharacterData.setSpellDc(3,Integer.toString(attrModifier));

    attrModifier = attrModifier + 1;
    viewID = R.id.spell_dc_4;
    textViewBeingEdited = root.findViewById(viewID);
    textViewBeingEdited.setText(Integer.toString(attrModifier));
    CharacterSheetActivity.myCharacterData.setSpellDc(4,Integer.toString(attrModifier));

    attrModifier = attrModifier + 1;
    viewID = R.id.spell_dc_5;
    textViewBeingEdited = root.findViewById(viewID);
    textViewBeingEdited.setText(Integer.toString(attrModifier));
    CharacterSheetActivity.myCharacterData.setSpellDc(5,Integer.toString(attrModifier));

    attrModifier = attrModifier + 1;
    viewID = R.id.spell_dc_6;
    textViewBeingEdited = root.findViewById(viewID);
    textViewBeingEdited.setText(Integer.toString(attrModifier));
    CharacterSheetActivity.myCharacterData.setSpellDc(6,Integer.toString(attrModifier));

    attrModifier = attrModifier + 1;
    viewID = R.id.spell_dc_7;
    textViewBeingEdited = root.findViewById(viewID);
    textViewBeingEdited.setText(Integer.toString(attrModifier));
    CharacterSheetActivity.myCharacterData.setSpellDc(7,Integer.toString(attrModifier));

    attrModifier = attrModifier + 1;
    viewID = R.id.spell_dc_8;
    textViewBeingEdited = root.findViewById(viewID);
    textViewBeingEdited.setText(Integer.toString(attrModifier));
    CharacterSheetActivity.myCharacterData.setSpellDc(8,Integer.toString(attrModifier));

    attrModifier = attrModifier + 1;
    viewID = R.id.spell_dc_9;
    textViewBeingEdited = root.findViewById(viewID);
    textViewBeingEdited.setText(Integer.toString(attrModifier));
    CharacterSheetActivity.myCharacterData.setSpellDc(9,Integer.toString(attrModifier));
  }

  /**
   * Rolls once through RollDice and shows the result in a dialog. The roll is only shown and
   * logged; it is not compared with the arcane spell failure percentage here.
   */
  private void rollASF() {
    String msgTitle = "Arcane Spell Failure Check Roll";

    // roll d100:
    int roll = RollDice.rollDice(1,100);

    String rollResult = Integer.toString(roll);
    String msgDetail = "Result: " + rollResult;
    CharacterSheetActivity.showMsgDialog(getActivity(), msgTitle, msgDetail);

    // add roll to the dice log:
    CharacterSheetActivity.myCharacterData.logIt("(ASFCheck)", rollResult);
  }

  /**
   * Adds a d20 roll, the parsed caster level and the casting attribute's modifier, then shows the
   * result and logs it.
   */
  private void rollSpellConcentrationCheck() {

    String msgTitle = "Spell Concentration Check Roll";

    // roll d20:
    int roll = RollDice.rolld20();
    int casterLevel = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCasterLevelValue());

    // get the attributed mod to be used:
    String attributeUsed = CharacterSheetActivity.myCharacterData.getSpellAttrBonusSpinnerString();
    // Despite its name, idx holds the chosen modifier value itself, not an index.
    int idx;  // used Int mod as default:
    switch (attributeUsed) {
      case "Wis":
        idx = CharacterSheetActivity.myCharacterData.getAttrModWisValue();
        break;
      case "Cha":
        idx = CharacterSheetActivity.myCharacterData.getAttrModChaValue();
        break;
      default:
        idx = CharacterSheetActivity.myCharacterData.getAttrModIntValue();
        break;
    }

    // Java evaluates + from left to right, so the three ints are summed before the first string
    // joins. Example: roll 12, caster level 5 and Wis modifier 3 give "20= (Roll)12 + (CasterLvl)5
    // + (Wis Mod)3".
    String rollValues = roll + casterLevel + idx + "= (Roll)" + roll + " + (CasterLvl)" + casterLevel + " + (" + attributeUsed + " Mod)" + idx;
    String msgDetail = "Result: " + rollValues;
    CharacterSheetActivity.showMsgDialog(getActivity(), msgTitle, msgDetail);
    CharacterSheetActivity.myCharacterData.logIt("(ConcentrationCheck)", rollValues);
  }

  /**
   * Shows the help title and text from string resources in a message dialog.
   */
  private void showSpellHelp() {
    String helpMsgDetails = getString(R.string.spell_help_details);
    CharacterSheetActivity.showMsgDialog(getActivity(), getString(R.string.spell_help), helpMsgDetails);
  }

  /**
   * Called by all three attribute observers. It recomputes DCs only when that observable reports
   * an event and the changed attribute is the current casting attribute. Example: a Cha change
   * while Wis is selected does nothing, since the DCs do not use Cha.
   */
  private void onSpellAttrModChange(String originalAttribute) {

    String currAttribute = CharacterSheetActivity.myCharacterData.getSpellAttrBonusSpinnerString();
    boolean modValueChanged = false;

    // An unknown attribute name matches no case, so modValueChanged stays false and nothing is
    // recomputed.
    switch (originalAttribute) {
      case "Int":
        modValueChanged = CharacterSheetActivity.myCharacterData.getAttrModInt().isObservableEvent();
        break;
      case "Wis":
        modValueChanged = CharacterSheetActivity.myCharacterData.getAttrModWis().isObservableEvent();
        break;
      case "Cha":
        modValueChanged = CharacterSheetActivity.myCharacterData.getAttrModCha().isObservableEvent();
        break;
    }

    if(modValueChanged && currAttribute.equals(originalAttribute)) {
      updateDC();
      spellAdapter.updateAllSpellRowDC();
    }
  }

  /**
   * Writes the new value with a percent sign only when the observable reports an event, using the
   * value handed to the observer.
   */
  private void onArcaneSpellFailureChange(Integer newValue) {
    if (CharacterSheetActivity.myCharacterData.getArcaneSpellFailure().isObservableEvent()) {
      TextView textViewBeingEdited = root.findViewById(R.id.arcane_spell_failure);
      textViewBeingEdited.setText(newValue + "%");
    }
  }

  /**
   * Rebuilds the caster level text, breakdown included, only when the observable reports an event.
   */
  private void onCasterLevelChange() {
    if (CharacterSheetActivity.myCharacterData.getCasterLevel().isObservableEvent()) {
      updateCasterLevel();
    }
  }
}
