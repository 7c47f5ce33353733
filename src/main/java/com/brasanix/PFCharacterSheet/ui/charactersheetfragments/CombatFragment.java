/*
 * Runs the combat page of a character sheet: conditions, buffs, combat maneuvers, six user-defined
 * buffs, rage and sneak attack settings, counters, armor class, CMB/CMD, damage taken and a weapon
 * list. The base fragment's setup hooks bind the views and load the stored values. After that,
 * spinner, click, check-change and text-field callbacks write user input into the static character
 * data held by CharacterSheetActivity. Most of those writes then call updateCalculatedFields with
 * the source view id, which refreshes the values that depend on it: AC, CMB/CMD, save bonuses,
 * buff names and weapon hit and damage bonuses. Observers on the character data push changes made
 * elsewhere back into this page.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyWeaponListAdapter;
import com.brasanix.PFCharacterSheet.customviews.MyCheckBox;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.data.MyCharacterData;
import com.brasanix.PFCharacterSheet.data.UpdateACResult;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements the add-item dialog callback, so new weapons come back through onAddNewItem. It also
 * implements the MyCheckBox listener, so the six custom-buff and crit checkboxes report to the
 * three-argument onCheckedChanged together with whether the user made the change.
 */
public class CombatFragment extends MyFragment implements AddItemDialogFragment.AddItemDialogListener, MyCheckBox.OnCheckedChangeListener {

    /**
     * Created in setUpAllRecyclerViews and null until then, which is why onDestroy checks it. Many
     * recalculation paths call updateAllHitDmgBonus on it and expect it to exist already.
     */
    private MyWeaponListAdapter weaponAdapter;

    /**
     * Android needs this public no-argument constructor to recreate the fragment after a
     * configuration change or process restart. No layout or title is passed to the base class
     * here.
     */
    public CombatFragment() {}

    /**
     * Used when the page is created in code; the layout resource and title id go to MyFragment
     * unchanged.
     */
    public CombatFragment(int resLayout, int title) {
        super(resLayout, title);
    }

    /**
     * Each id array below is one of several parallel arrays with six entries, one per custom buff
     * slot. Index 0 is buff 1 and index 5 is buff 6. Lookups pass a view id to Arrays.binarySearch
     * and add 1 to the index it reports, which gives the 1-based number getCustomBuff takes; a
     * view at index 2 maps to buff 3. Keep every array in the same slot order when editing.
     */
    private final int[] buffNbrViewIds = {R.id.buff_nbr1, R.id.buff_nbr2, R.id.buff_nbr3, R.id.buff_nbr4, R.id.buff_nbr5, R.id.buff_nbr6};

    /**
     * Name fields. A blank name is shown as Buff plus the slot number in the buff name list and on
     * the counters.
     */
    private final int[] buffNameViewIds = {R.id.buff_name1, R.id.buff_name2, R.id.buff_name3, R.id.buff_name4, R.id.buff_name5, R.id.buff_name6};

    /**
     * AC modifier fields. Editing one recomputes buff AC mods, AC and CMB/CMD, and shows or hides
     * that slot's AC type detail.
     */
    private final int[] buffAcModViewIds = {R.id.buff_ac_mod1, R.id.buff_ac_mod2, R.id.buff_ac_mod3, R.id.buff_ac_mod4, R.id.buff_ac_mod5, R.id.buff_ac_mod6};

    /**
     * AC bonus type spinners. The selected position is stored as the buff's AC mod type.
     */
    private final int[] buffAcTypeViewIds = {R.id.ac_bonus_type_spinner1, R.id.ac_bonus_type_spinner2, R.id.ac_bonus_type_spinner3, R.id.ac_bonus_type_spinner4, R.id.ac_bonus_type_spinner5, R.id.ac_bonus_type_spinner6};

    /**
     * To-hit modifier fields. An edit here refreshes only the weapon hit and damage bonuses.
     */
    private final int[] buffToHitModViewIds = {R.id.buff_tohit_mod1, R.id.buff_tohit_mod2, R.id.buff_tohit_mod3, R.id.buff_tohit_mod4, R.id.buff_tohit_mod5, R.id.buff_tohit_mod6};

    /**
     * Damage modifier fields. Editing one refreshes the weapons and shows the slot's crit checkbox
     * only while the value is nonzero.
     */
    private final int[] buffDmgModViewIds = {R.id.buff_dmg_mod1, R.id.buff_dmg_mod2, R.id.buff_dmg_mod3, R.id.buff_dmg_mod4, R.id.buff_dmg_mod5, R.id.buff_dmg_mod6};

    /**
     * Crit checkboxes, wired as MyCheckBox. They act as the damage detail that
     * showHideCustomBuffModTypeDetail shows or hides.
     */
    private final int[] buffDmgIsCritViewIds = {R.id.buff_dmg_mod1_iscrit, R.id.buff_dmg_mod2_iscrit, R.id.buff_dmg_mod3_iscrit, R.id.buff_dmg_mod4_iscrit, R.id.buff_dmg_mod5_iscrit, R.id.buff_dmg_mod6_iscrit};

    /**
     * Save modifier fields, which updateBuffSaveMod sums by save type for each switched-on buff.
     */
    private final int[] buffSaveModViewIds = {R.id.buff_save_mod1, R.id.buff_save_mod2, R.id.buff_save_mod3, R.id.buff_save_mod4, R.id.buff_save_mod5, R.id.buff_save_mod6};

    /**
     * Save type spinners. In updateBuffSaveMod, position 0 adds to Fortitude, 1 to Reflex, 2 to
     * Will and any other position to all three saves.
     */
    private final int[] buffSaveTypeViewIds = {R.id.save_type_spinner1, R.id.save_type_spinner2, R.id.save_type_spinner3, R.id.save_type_spinner4, R.id.save_type_spinner5, R.id.save_type_spinner6};

    /**
     * On/off checkboxes for each custom buff. They are wired as MyCheckBox and handled by
     * customBuffOnCheckChanged.
     */
    private final int[] buffCheckboxViewIds = {R.id.custom_buff_checkBox1, R.id.custom_buff_checkBox2, R.id.custom_buff_checkBox3, R.id.custom_buff_checkBox4, R.id.custom_buff_checkBox5, R.id.custom_buff_checkBox6};

    /**
     * Labels of the AC type spinners. They are visible only while the slot's AC modifier is
     * nonzero.
     */
    private final int[] buffAcTypeLabelViewIds = {R.id.ac_type_label1, R.id.ac_type_label2, R.id.ac_type_label3, R.id.ac_type_label4, R.id.ac_type_label5, R.id.ac_type_label6};

    /**
     * Containers around each AC type spinner. Each is shown or hidden together with the matching
     * label.
     */
    private final int[] buffAcTypeAreaViewIds = {R.id.ac_bonus_type1_area, R.id.ac_bonus_type2_area, R.id.ac_bonus_type3_area, R.id.ac_bonus_type4_area, R.id.ac_bonus_type5_area, R.id.ac_bonus_type6_area};

    /**
     * Labels of the save type spinners. They are visible only while the slot's save modifier is
     * nonzero.
     */
    private final int[] buffSaveTypeLabelViewIds = {R.id.save_type_label1, R.id.save_type_label2, R.id.save_type_label3, R.id.save_type_label4, R.id.save_type_label5, R.id.save_type_label6};

    /**
     * Containers around each save type spinner, shown or hidden with their labels.
     */
    private final int[] buffSaveTypeAreaViewIds = {R.id.save_type1_area, R.id.save_type2_area, R.id.save_type3_area, R.id.save_type4_area, R.id.save_type5_area, R.id.save_type6_area};

    /**
     * Settings toggles that open or close a buff's notes area. The notes area for the same index
     * is in buffNotesAreaViewIds.
     */
    private final int[] buffSettingsViewIds = {R.id.buff_settings_button1, R.id.buff_settings_button2, R.id.buff_settings_button3, R.id.buff_settings_button4, R.id.buff_settings_button5, R.id.buff_settings_button6};

    /**
     * Notes areas, one per slot. Opening one first refreshes the three modifier details of that
     * slot.
     */
    private final int[] buffNotesAreaViewIds = {R.id.buff_notes_area1, R.id.buff_notes_area2, R.id.buff_notes_area3, R.id.buff_notes_area4, R.id.buff_notes_area5, R.id.buff_notes_area6};

    /**
     * Each buff's box inside custom_buff_box_outer. Its top is added to the outer box's top to get
     * the scroll target when the notes open.
     */
    private final int[] buffBoxViewIds = {R.id.custom_buff_box1, R.id.custom_buff_box2, R.id.custom_buff_box3, R.id.custom_buff_box4, R.id.custom_buff_box5, R.id.custom_buff_box6};

    /**
     * Inflates the custom buff table into its placeholder before calling the base implementation,
     * so the six buff rows are already in the view hierarchy when the base class's setup runs.
     * View.inflate with a parent attaches the new views to custom_buff_box_outer and returns that
     * parent, not the inflated child.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ConstraintLayout inclview = view.findViewById(R.id.custom_buff_box_outer);
        ConstraintLayout inclLayout = (ConstraintLayout) View.inflate(this.requireContext(), R.layout.custom_buff_box, inclview);

        super.onViewCreated(view,savedInstanceState);
    }

    /**
     * Clears the weapon adapter when the fragment is destroyed. The null check covers a fragment
     * whose views were never set up.
     */
    @Override
    public void onDestroy() {
        if (weaponAdapter != null) {
            weaponAdapter.clear();
        }
        super.onDestroy();
    }

    /**
     * Handles spinner selections. Selections not made by the user return at once, so positions set
     * by code during loading or syncing never write back into the character data or start a
     * recalculation. Each user selection ends in updateCalculatedFields with the spinner's id. Ids
     * that have no branch there, such as the damage spinners, cause no further work.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id, boolean bFromUser) {
        if (!bFromUser) {
            return;
        }
        int viewID = parent.getId();
        // The BAB spinner stores both the list index and the displayed item text in the character
        // data.
        if (viewID == R.id.bab_spinner2) {
            CharacterSheetActivity.myCharacterData.setBabSpinner2(position);
            String babString = parent.getItemAtPosition(position).toString();
            CharacterSheetActivity.myCharacterData.setBabString(babString);
        } else if (viewID == R.id.dmgLethalSpinner2) {
            // Damage spinners list consecutive integers starting at 0, so the position equals the
            // damage amount: position 12 means 12 damage. That is why the same number is saved
            // both as the spinner position and as the damage value.
            CharacterSheetActivity.myCharacterData.setDmgLethalSpinner2(position);
            CharacterSheetActivity.myCharacterData.setDmgLethal(position);
        } else if (viewID == R.id.dmgNonLethalSpinner2) {
            CharacterSheetActivity.myCharacterData.setDmgNonLethalSpinner2(position);
            CharacterSheetActivity.myCharacterData.setDmgNonLethal(position);
        } else if (Arrays.binarySearch(buffAcTypeViewIds, viewID) >= 0) {
            // Turns the spinner's array index into the 1-based buff number getCustomBuff expects,
            // so index 0 becomes buff 1.
            int buffNbr = Arrays.binarySearch(buffAcTypeViewIds, viewID) + 1;
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr);
            cb.setCustomBuffAcModType(position);
        } else if (Arrays.binarySearch(buffSaveTypeViewIds, viewID) >= 0) {
            int buffNbr = Arrays.binarySearch(buffSaveTypeViewIds, viewID) + 1;
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr);
            cb.setCustomBuffSaveModType(position);
        } else if (viewID == R.id.rage_type_spinner) {
            CharacterSheetActivity.myCharacterData.setRageType(position);
        }
        updateCalculatedFields(viewID);
    }

    /**
     * Lets the base class handle the click first, then dispatches on the view id. The counter
     * buttons read their counter field, parse it with myParseInt, step it by one and write the
     * text back. The initiative button rolls and shows the total.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewID = view.getId();

        if (viewID == R.id.conditions_help_button) {
            showConditionHelp();
        } else if (viewID == R.id.weapon_help_button) {
            showWeaponHelp();
        } else if (viewID == R.id.new_weapon_button) {
            startAddItemDialog();
        } else if (viewID == R.id.CMB_btn) {
            CharacterSheetActivity.rollCMB(getActivity());
        } else if (viewID == R.id.CMD_btn) {
            CharacterSheetActivity.showCmdDetailsDialog(getActivity());
        } else if (viewID == R.id.counter1buttonminus) {
            // Minus on counter 1 lowers the parsed value by one, so 5 becomes 4. No bound is
            // checked at this step, so 0 becomes -1.
            EditText et = root.findViewById(R.id.counter1);
            String etString = et.getText().toString();
            int i = CharacterSheetActivity.myParseInt(etString);
            i--;
            String newValue = Integer.toString(i);
            et.setText(newValue);
        } else if (viewID == R.id.counter1buttonplus) {
            // Same read, parse and write pattern, adding one: 5 becomes 6.
            EditText et = root.findViewById(R.id.counter1);
            String etString = et.getText().toString();
            int i = CharacterSheetActivity.myParseInt(etString);
            i++;
            String newValue = Integer.toString(i);
            et.setText(newValue);
        } else if (viewID == R.id.counter2buttonminus) {
            // Counters 2 through 5 repeat the same pattern against their own EditText fields.
            EditText et = root.findViewById(R.id.counter2);
            String etString = et.getText().toString();
            int i = CharacterSheetActivity.myParseInt(etString);
            i--;
            String newValue = Integer.toString(i);
            et.setText(newValue);
        } else if (viewID == R.id.counter2buttonplus) {
            EditText et = root.findViewById(R.id.counter2);
            String etString = et.getText().toString();
            int i = CharacterSheetActivity.myParseInt(etString);
            i++;
            String newValue = Integer.toString(i);
            et.setText(newValue);
        } else if (viewID == R.id.counter3buttonminus) {
            EditText et = root.findViewById(R.id.counter3);
            String etString = et.getText().toString();
            int i = CharacterSheetActivity.myParseInt(etString);
            i--;
            String newValue = Integer.toString(i);
            et.setText(newValue);
        } else if (viewID == R.id.counter3buttonplus) {
            EditText et = root.findViewById(R.id.counter3);
            String etString = et.getText().toString();
            int i = CharacterSheetActivity.myParseInt(etString);
            i++;
            String newValue = Integer.toString(i);
            et.setText(newValue);
        } else if (viewID == R.id.counter4buttonminus) {
            EditText et = root.findViewById(R.id.counter4);
            String etString = et.getText().toString();
            int i = CharacterSheetActivity.myParseInt(etString);
            i--;
            String newValue = Integer.toString(i);
            et.setText(newValue);
        } else if (viewID == R.id.counter4buttonplus) {
            EditText et = root.findViewById(R.id.counter4);
            String etString = et.getText().toString();
            int i = CharacterSheetActivity.myParseInt(etString);
            i++;
            String newValue = Integer.toString(i);
            et.setText(newValue);
        } else if (viewID == R.id.counter5buttonminus) {
            EditText et = root.findViewById(R.id.counter5);
            String etString = et.getText().toString();
            int i = CharacterSheetActivity.myParseInt(etString);
            i--;
            String newValue = Integer.toString(i);
            et.setText(newValue);
        } else if (viewID == R.id.counter5buttonplus) {
            EditText et = root.findViewById(R.id.counter5);
            String etString = et.getText().toString();
            int i = CharacterSheetActivity.myParseInt(etString);
            i++;
            String newValue = Integer.toString(i);
            et.setText(newValue);
        } else if (viewID == R.id.initiative_btn) {
            // rollInitiative shows the breakdown dialog and returns the total, which is then
            // placed in initiative_total.
            TextView totalView = root.findViewById(R.id.initiative_total);
            int total = rollInitiative();
            String totalString = Integer.toString(total);
            totalView.setText(totalString);
        }
    }


    /**
     * A long press on CMB or CMD shows how the value is built from BAB, Str, Dex and size. Any
     * other view falls through to the base class's long-click handling.
     */
    @Override
    public boolean onLongClick(View view) {
        int viewID = view.getId();
        boolean bClickProcessed = false;
        String title;
        String message;
        String bab = CharacterSheetActivity.myCharacterData.getFirstBABString();
        if (viewID == R.id.CMB_btn) {
            title = "CMB Value Calculation";
            // The size modifier is printed with its sign flipped, so a stored size mod of 1
            // appears as (Size Mod)-1. The CMB number itself comes from the character data; the
            // text only lists the parts.
            message = "CMB Base " + CharacterSheetActivity.myCharacterData.getCMB() + " = (BAB)" + CharacterSheetActivity.myCharacterData.getFirstBABString() + " + (Str Mod)" + CharacterSheetActivity.myCharacterData.getAttrModStrValue() + " + (Size Mod)" + CharacterSheetActivity.myCharacterData.getSizeModInt() * -1;
            CharacterSheetActivity.showMsgDialog(getActivity(), title, message);
            bClickProcessed = true;
        } else if (viewID == R.id.CMD_btn) {
            title = "CMD Value Calculation";
            // CMD lists the same parts as CMB, plus the Dex modifier and a flat 10.
            message = "CMD " + CharacterSheetActivity.myCharacterData.getCMD() + " = (BAB)" + bab + " + (Str Mod)" + CharacterSheetActivity.myCharacterData.getAttrModStrValue() + " + (Dex Mod)" + CharacterSheetActivity.myCharacterData.getAttrModDexValue() + " + (Size Mod)" + CharacterSheetActivity.myCharacterData.getSizeModInt() * -1 + " + 10";
            CharacterSheetActivity.showMsgDialog(getActivity(), title, message);
            bClickProcessed = true;
        }
        // Returning true tells Android the long click was consumed.
        if (bClickProcessed) {
            return true;
        }
        return super.onLongClick(view);
    }

    /**
     * Copies stored character values into the page's views: spell resistance, CMB/CMD, the six
     * custom buffs, temporary AC, hit, damage and HP values, rage bonuses, sneak attack dice,
     * counter visibility and the BAB text.
     */
    @Override
    protected void setAllViewValues() {
        setViewValue(R.id.spell_resistance, CharacterSheetActivity.myCharacterData.getSpellResistanceValue());
        setViewValue(R.id.CMB_total, CharacterSheetActivity.myCharacterData.getCMB());
        setViewValue(R.id.CMD_total, CharacterSheetActivity.myCharacterData.getCMD());
        //buffs
        setCustomBuffViewValues();
        //Combat
        setViewValue(R.id.ac_notes, CharacterSheetActivity.myCharacterData.getAcNotes());
        setViewValue(R.id.ac_temp, CharacterSheetActivity.myCharacterData.getAcTempBonusValue());
        setViewValue(R.id.temp_to_hit_adj, CharacterSheetActivity.myCharacterData.getTempHitAdj());
        setViewValue(R.id.temp_dmg_adj, CharacterSheetActivity.myCharacterData.getTempDmgAdj());
        setViewValue(R.id.hp_value, CharacterSheetActivity.myCharacterData.getMaxHPValue());
        setViewValue(R.id.hp_temp2, CharacterSheetActivity.myCharacterData.getHpTemp());
        //Rage
        setViewValue(R.id.rage_str_mod, CharacterSheetActivity.myCharacterData.getRageStrBonusValue());
        setViewValue(R.id.rage_dex_mod, CharacterSheetActivity.myCharacterData.getRageDexBonusValue());
        setViewValue(R.id.rage_con_mod, CharacterSheetActivity.myCharacterData.getRageConBonusValue());
        //Sneak Attack
        setViewValue(R.id.sneak_nbrOfDice, CharacterSheetActivity.myCharacterData.getSneakNbrOfDice());
        setViewValue(R.id.sneak_die_type, CharacterSheetActivity.myCharacterData.getSneakDieType());
        //counters
        setViewValue(R.id.show_counters_checkbox, CharacterSheetActivity.myCharacterData.getShowCounters());
        // The counter rows follow the stored show-counters flag here. Later changes come through
        // the check-change handlers, which repeat this same show/hide block.
        if (CharacterSheetActivity.myCharacterData.getShowCounters()) {
            root.findViewById(R.id.counter1area).setVisibility(View.VISIBLE);
            root.findViewById(R.id.counter2area).setVisibility(View.VISIBLE);
            root.findViewById(R.id.counter3area).setVisibility(View.VISIBLE);
            root.findViewById(R.id.counter4area).setVisibility(View.VISIBLE);
            root.findViewById(R.id.counter5area).setVisibility(View.VISIBLE);
        } else {
            root.findViewById(R.id.counter1area).setVisibility(View.GONE);
            root.findViewById(R.id.counter2area).setVisibility(View.GONE);
            root.findViewById(R.id.counter3area).setVisibility(View.GONE);
            root.findViewById(R.id.counter4area).setVisibility(View.GONE);
            root.findViewById(R.id.counter5area).setVisibility(View.GONE);
        }

        setViewValue(R.id.BAB, CharacterSheetActivity.myCharacterData.getBABStringValue());
    }

    /**
     * Walks buff slots 1 to 6 and fills each row from its stored CustomBuff: number, name, AC mod
     * and type, to-hit mod, damage mod and crit flag, and save mod and type. Index i - 1 picks the
     * row's view ids from the parallel arrays.
     */
    private void setCustomBuffViewValues() {
        int i = 1;
        MyCharacterData.CustomBuff cbuff;

        while (i <= 6) {
            int index = i - 1;
            cbuff = CharacterSheetActivity.myCharacterData.getCustomBuff(i);
            setViewValue(buffNbrViewIds[index], Integer.toString(cbuff.getCustomBuffNbr()));
            setViewValue(buffNameViewIds[index], cbuff.getCustomBuffName());
            setViewValue(buffAcModViewIds[index], cbuff.getCustomBuffAcMod());
            setViewValue(buffAcTypeViewIds[index], cbuff.getCustomBuffAcModType());
            setViewValue(buffToHitModViewIds[index], cbuff.getCustomBuffToHitMod());
            setViewValue(buffDmgModViewIds[index], cbuff.getCustomBuffDmgMod());
            setViewValue(buffDmgIsCritViewIds[index], cbuff.isCustomBuffDmgModIsCrit());
            setViewValue(buffSaveModViewIds[index], cbuff.getCustomBuffSaveMod());
            setViewValue(buffSaveTypeViewIds[index], cbuff.getCustomBuffSaveModType());
            i++;
        }
    }

    /**
     * Registers the editable text fields with setupEditTextBox. Numeric fields pass "0" and a
     * trailing number. The counter labels use the overload without that number. The custom buff
     * fields are registered in between, through setUpCustomBuffEditTextViews.
     */
    @Override
    protected void setUpAllEditTextViews() {
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.temp_to_hit_adj, "", "", 2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.temp_dmg_adj, "", "", 2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.hp_temp2, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.ac_temp, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.rage_str_mod, "", "0", 1);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.rage_dex_mod, "", "0", 1);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.rage_con_mod, "", "0", 1);
        setUpCustomBuffEditTextViews();
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.sneak_nbrOfDice, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.sneak_die_type, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.counter1_label, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.counter1, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.counter2_label, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.counter2, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.counter3_label, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.counter3, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.counter4_label, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.counter4, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.counter5_label, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.counter5, "", "0", 2);
    }

    /**
     * Registers each slot's name field and its four modifier fields. The name passes an empty
     * string where the modifiers pass "0".
     */
    private void setUpCustomBuffEditTextViews() {
        for (int i = 1; i <= 6; i++) {
            int index = i - 1;
            CharacterSheetActivity.setupEditTextBox(this, root, buffNameViewIds[index], "", "");
            CharacterSheetActivity.setupEditTextBox(this, root, buffAcModViewIds[index], "", "0", 2);
            CharacterSheetActivity.setupEditTextBox(this, root, buffToHitModViewIds[index], "", "0", 2);
            CharacterSheetActivity.setupEditTextBox(this, root, buffDmgModViewIds[index], "", "0", 2);
            CharacterSheetActivity.setupEditTextBox(this, root, buffSaveModViewIds[index], "", "0", 2);

        }
    }

    /**
     * Fills the BAB, damage and rage-type spinners with their entries and the stored selection.
     * The damage spinners start with a fixed list from 0 to 299; updateDmgSpinners then rebuilds
     * them to fit the character's hit points.
     */
    @Override
    protected void setupAllSpinners() {
        String[] babArray = this.getResources().getStringArray(R.array.bab_array);
        MySpinner spinner = root.findViewById(R.id.bab_spinner2);
        setupSpinnerItemSelection(spinner, new ArrayList<>(Arrays.asList(babArray)), CharacterSheetActivity.myCharacterData.getBabSpinner2());

        // 300 entries with values 0 through 299, so position equals value.
        ArrayList<Integer> nbrArray = new ArrayList<>();
        for (int i = 0; i <= 299; i++) {
            nbrArray.add(i);
        }
        spinner = root.findViewById(R.id.dmgLethalSpinner2);
        setupSpinnerItemSelection(spinner, nbrArray, CharacterSheetActivity.myCharacterData.getDmgLethalSpinner2());
        spinner = root.findViewById(R.id.dmgNonLethalSpinner2);
        setupSpinnerItemSelection(spinner, nbrArray, CharacterSheetActivity.myCharacterData.getDmgNonLethalSpinner2());

        // Runs after the first setup. It replaces the damage lists with ranges based on max HP,
        // temporary HP and getAttrValueConInt, and pulls back any stored position that falls past
        // the new end.
        updateDmgSpinners();
        setUpCustomBuffSpinners();
        String[] rageTypeArray = this.getResources().getStringArray(R.array.rage_type_array);
        ArrayList<String> labelArray = new ArrayList<>(Arrays.asList(rageTypeArray));
        spinner = root.findViewById(R.id.rage_type_spinner);
        setupSpinnerItemSelection(spinner, labelArray, CharacterSheetActivity.myCharacterData.getRageTypeValue());
    }

    /**
     * Gives every buff slot an AC-type spinner and a save-type spinner. The two label lists are
     * built once and shared by all six slots. Each spinner starts at the stored type for its buff.
     */
    private void setUpCustomBuffSpinners() {
        String[] typeArray = this.getResources().getStringArray(R.array.ac_type_array);
        String[] saveTypeArray = this.getResources().getStringArray(R.array.save_type_array);
        MyCharacterData.CustomBuff cbuff;

        ArrayList<String> typeLabelArray = new ArrayList<>(Arrays.asList(typeArray));
        ArrayList<String> saveTypeLabelArray = new ArrayList<>(Arrays.asList(saveTypeArray));

        for (int i = 1; i <= 6; i++) {
            int index = i - 1;
            cbuff = CharacterSheetActivity.myCharacterData.getCustomBuff(i);
            MySpinner myspin = root.findViewById(buffAcTypeViewIds[index]);
            setupSpinnerItemSelection(myspin, typeLabelArray, cbuff.getCustomBuffAcModType());
            myspin = root.findViewById(buffSaveTypeViewIds[index]);
            setupSpinnerItemSelection(myspin, saveTypeLabelArray, cbuff.getCustomBuffSaveModType());
        }
    }

    /**
     * Passes the condition, buff and maneuver checkboxes to setupCheckBox. The custom buff boxes
     * go through setUpCustomBuffCheckboxes instead.
     */
    @Override
    protected void setupAllCheckBoxes() {
        View view = root.findViewById(R.id.show_counters_checkbox);
        // The show-counters checkbox is passed to setupCheckBox only when the layout shows it.
        if (view.getVisibility() == View.VISIBLE) {
            setupCheckBox(R.id.show_counters_checkbox);
        }
        setupCheckBox(R.id.blinded_checkbox);
        setupCheckBox(R.id.deafened_checkbox);
        setupCheckBox(R.id.fatigued_checkbox);
        setupCheckBox(R.id.grappled_checkbox);
        setupCheckBox(R.id.stunned_checkbox);
        setupCheckBox(R.id.sickened_checkbox);
        setupCheckBox(R.id.staggered_checkbox);
        setupCheckBox(R.id.shaken_checkbox);
        setupCheckBox(R.id.frightened_checkbox);
        setupCheckBox(R.id.exhausted_checkbox);
        setupCheckBox(R.id.bless_checkbox);
        setupCheckBox(R.id.haste_checkbox);
        setupCheckBox(R.id.rage_checkbox);
        setupCheckBox(R.id.magearmor_checkbox);
        setupCheckBox(R.id.bullstr_checkbox);
        setupCheckBox(R.id.heroism_checkbox);
        setupCheckBox(R.id.enlarge_person_checkbox);

        setUpCustomBuffCheckboxes();

        setupCheckBox(R.id.sneak_attk_checkbox);
        setupCheckBox(R.id.power_attk_checkbox);
        setupCheckBox(R.id.flank_checkbox);
        setupCheckBox(R.id.charge_checkbox);
        setupCheckBox(R.id.combat_expertise_checkbox);
        setupCheckBox(R.id.fight_defensive_checkbox);
        setupCheckBox(R.id.total_defense_checkbox);
        setupCheckBox(R.id.vital_strike_checkbox);
    }

    /**
     * The on/off checkbox and the crit checkbox of each slot both go through setupMyCheckBox, so
     * their changes arrive at the three-argument onCheckedChanged.
     */
    private void setUpCustomBuffCheckboxes() {
        //Setup a custom myCheckBox for use with the custom buff table
        for (int i = 1; i <= 6; i++) {
            int index = i - 1;
            setupMyCheckBox(buffCheckboxViewIds[index]);
            setupMyCheckBox(buffDmgIsCritViewIds[index]);
        }
    }

    /**
     * Sets up the AC detail, rage settings and sneak attack settings toggles, then one settings
     * toggle per custom buff. The check-change handlers treat their state changes as visibility
     * toggles.
     */
    @Override
    protected void setupAllToggleButtons() {
        setupToggleButton(R.id.show_hide_ac_detail_btn);
        setupToggleButton(R.id.buff_rage_settings_button);
        setupToggleButton(R.id.sneak_attk_settings_button);
        setUpCustomBuffToggleButtons();
    }

    private void setUpCustomBuffToggleButtons() {
        //Setup the settings toggle buttons of the custom buff table
        for (int i = 1; i <= 6; i++) {
            int index = i - 1;
            setupToggleButton(buffSettingsViewIds[index]);
        }
    }

    @Override
    protected void setupAllRadioButtons() {
    }

    @Override
    protected void myOnItemSelected(AdapterView view, View view1, int position, long id) {
    }

    /**
     * Handles checkbox and toggle changes passed in by the base class. Each branch either flips
     * the visibility of some views, or stores a flag in the character data, recolors its group
     * label and picks a toast text. Conflicting options are cleared by calling setChecked on the
     * other box, so that box's own change handling runs as well. A non-empty message is shown as a
     * short toast at the end.
     */
    @Override
    protected void myOnCheckedChanged(CompoundButton view, boolean bNewValue) {
        int viewID = view.getId();
        String msgText = "";
        // The toggle's new value is not used; the AC detail area simply flips between visible and
        // gone.
        if (viewID == R.id.show_hide_ac_detail_btn) {
            View ets = root.findViewById(R.id.ac_detail_area);
            if (ets.getVisibility() == View.VISIBLE) {
                ets.setVisibility(View.GONE);
            } else {
                ets.setVisibility(View.VISIBLE);
            }
        } else if (Arrays.binarySearch(buffSettingsViewIds, viewID) >= 0) {
            // Index of the toggled settings button. The notes area, the three modifier ids and the
            // buff box of the same slot all share it.
            int index = Arrays.binarySearch(buffSettingsViewIds, viewID);
            View ets = root.findViewById(buffNotesAreaViewIds[index]);
            if (ets.getVisibility() == View.VISIBLE) {
                ets.setVisibility(View.GONE);
            } else {
                // Before the notes open, each type label, type area and crit box is shown only if
                // its modifier is nonzero. Opening the notes therefore never shows detail for a
                // modifier that is zero.
                showHideCustomBuffModTypeDetail(buffAcModViewIds[index]);
                showHideCustomBuffModTypeDetail(buffDmgModViewIds[index]);
                showHideCustomBuffModTypeDetail(buffSaveModViewIds[index]);
                ets.setVisibility(View.VISIBLE);
                // getTop is relative to each view's parent, so the row's offset inside the buff
                // table is added to the table's own top. For example, a table at 1200 with a row
                // at 300 scrolls to 1500.
                View bigbox = root.findViewById(R.id.custom_buff_box_outer);
                int topOfBigBox = bigbox.getTop();
                View box = root.findViewById(buffBoxViewIds[index]);
                int topOfBox = box.getTop();
                ScrollView sv = root.findViewById(R.id.cond_buff_maneuvers_scrollview);
                sv.smoothScrollTo(0, topOfBigBox + topOfBox);
            }
        } else if (viewID == R.id.show_counters_checkbox) {
            // Counter rows follow the checkbox's new value, unlike the toggles above, which flip
            // the current visibility.
            if (bNewValue) {
                root.findViewById(R.id.counter1area).setVisibility(View.VISIBLE);
                root.findViewById(R.id.counter2area).setVisibility(View.VISIBLE);
                root.findViewById(R.id.counter3area).setVisibility(View.VISIBLE);
                root.findViewById(R.id.counter4area).setVisibility(View.VISIBLE);
                root.findViewById(R.id.counter5area).setVisibility(View.VISIBLE);
            } else {
                root.findViewById(R.id.counter1area).setVisibility(View.GONE);
                root.findViewById(R.id.counter2area).setVisibility(View.GONE);
                root.findViewById(R.id.counter3area).setVisibility(View.GONE);
                root.findViewById(R.id.counter4area).setVisibility(View.GONE);
                root.findViewById(R.id.counter5area).setVisibility(View.GONE);
            }
        } else if (viewID == R.id.sneak_attk_settings_button) {
            // The sneak dice label's visibility stands for the whole group. When it is visible,
            // the label, dice count, sneak_d and die type all hide. Otherwise all four show and
            // the page scrolls to the bottom of the sneak attack area.
            View ets = root.findViewById(R.id.sneakDiceLabel);
            if (ets.getVisibility() == View.VISIBLE) {
                ets.setVisibility(View.GONE);
                root.findViewById(R.id.sneak_nbrOfDice).setVisibility(View.GONE);
                root.findViewById(R.id.sneak_d).setVisibility(View.GONE);
                root.findViewById(R.id.sneak_die_type).setVisibility(View.GONE);
            } else {
                ets.setVisibility(View.VISIBLE);
                root.findViewById(R.id.sneak_nbrOfDice).setVisibility(View.VISIBLE);
                root.findViewById(R.id.sneak_d).setVisibility(View.VISIBLE);
                root.findViewById(R.id.sneak_die_type).setVisibility(View.VISIBLE);
                View area = root.findViewById(R.id.sneak_attk_area);
                int bottom = area.getBottom();
                ScrollView sv = root.findViewById(R.id.cond_buff_maneuvers_scrollview);
                sv.smoothScrollTo(0, bottom);
            }

            //combatManeuvers
        } else if (viewID == R.id.power_attk_checkbox) {
            // Stores the maneuver flag before recoloring the maneuvers label, because the label
            // color comes from the stored maneuver flags.
            CharacterSheetActivity.myCharacterData.setIsPowerAttacking(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (bNewValue) {
                msgText = "Power Attack to hit and damage bonuses will automatically be applied when attacking";
            } else {
                msgText = "Power Attack bonuses have been removed";
            }
            //conditions
        } else if (viewID == R.id.blinded_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsBlinded(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            if (bNewValue) {
                msgText = "AC and skill check penalty for being blind automatically applied";
            } else {
                msgText = "Blinded penalties have been removed";
            }
        } else if (viewID == R.id.deafened_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsDeafened(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            if (bNewValue) {
                msgText = "Initiative penalty for being deaf automatically applied";
            } else {
                msgText = "Deafened penalty has been removed";
            }
        } else if (viewID == R.id.fatigued_checkbox) {
            // The charge box is looked up first because both branches below change whether it can
            // be used.
            CheckBox charge = root.findViewById(R.id.charge_checkbox);
            CharacterSheetActivity.myCharacterData.setIsFatigued(bNewValue);

            if (bNewValue) {
                // Becoming fatigued ends rage and charging. Each box is unchecked only if it is
                // currently on, and charging stays disabled until the fatigue clears.
                if (CharacterSheetActivity.myCharacterData.getIsRagedValue()) {
                    CheckBox rage = root.findViewById(R.id.rage_checkbox);
                    rage.setChecked(false);
                }
                if (CharacterSheetActivity.myCharacterData.getIsChargingValue()) {
                    charge.setChecked(false);
                }
                charge.setEnabled(false);
            } else {
                charge.setEnabled(true);
            }

            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);

            // Adds a Fatigued counter label when fatigue is set. When it is removed, the label is
            // cleared and the counter value reset to 0; see setCounterLabel.
            setCounterLabel("Fatigued", bNewValue);

            if (bNewValue) {
                msgText = "Penalty to Strength and Dexterity for being fatigued automatically applied";
            } else {
                msgText = "Fatigued penalties have been removed";
            }
        } else if (viewID == R.id.exhausted_checkbox) {
            // Exhaustion replaces fatigue, so the fatigued box is unchecked when it is on, and an
            // active rage is ended too.
            CharacterSheetActivity.myCharacterData.setIsExhausted(bNewValue);
            if (CharacterSheetActivity.myCharacterData.getIsFatiguedValue()) {
                CheckBox fatigued = root.findViewById(R.id.fatigued_checkbox);
                fatigued.setChecked(false);
            }
            if (CharacterSheetActivity.myCharacterData.getIsRagedValue()) {
                CheckBox rage = root.findViewById(R.id.rage_checkbox);
                rage.setChecked(false);
            }

            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);

            if (bNewValue) {
                msgText = "Penalty to Strength and Dexterity for being exhausted automatically applied";
            } else {
                msgText = "Exhausted penalties have been removed";
            }

        } else if (viewID == R.id.frightened_checkbox) {
            // Frightened and shaken are kept apart. Checking frightened clears shaken first, and
            // the shaken branch does the reverse.
            if (bNewValue) {
                if (CharacterSheetActivity.myCharacterData.getIsShakenValue()) {
                    CheckBox shaken = root.findViewById(R.id.shaken_checkbox);
                    shaken.setChecked(false);
                }
            }
            CharacterSheetActivity.myCharacterData.setIsFrightened(bNewValue);

            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);

            if (bNewValue) {
                msgText = "Penalty on all attack rolls, saving throws, skill checks, and ability checks for being frightened automatically applied";
            } else {
                msgText = "Frightened penalties have been removed";
            }

            //Buffs
        } else if (viewID == R.id.bless_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsBlessed(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (bNewValue) {
                msgText = "Bless bonus to attack and saving throws automatically applied";
            } else {
                msgText = "Bless bonuses have been removed";
            }
        } else if (viewID == R.id.haste_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsHasted(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            // Haste claims a counter slot, as do fatigue, rage, shaken, staggered, sickened and
            // each custom buff.
            setCounterLabel("Haste", bNewValue);
            if (bNewValue) {
                msgText = "Haste bonus to AC and attack, plus extra attack when performing full attack automatically applied";
            } else {
                msgText = "Haste bonuses have been removed";
            }
        } else if (viewID == R.id.buff_rage_settings_button) {
            // Toggles the rage details. The controlled rage area opens with them only when the
            // stored rage type is controlled rage, and closes whenever they close.
            View ets = root.findViewById(R.id.rage_details_area);
            if (ets.getVisibility() == View.VISIBLE) {
                ets.setVisibility(View.GONE);
                root.findViewById(R.id.controlled_rage_area).setVisibility(View.GONE);
            } else {
                ets.setVisibility(View.VISIBLE);
                if (CharacterSheetActivity.myCharacterData.getIsControlRagedValue()) {
                    root.findViewById(R.id.controlled_rage_area).setVisibility(View.VISIBLE);
                }
                View area = root.findViewById(R.id.rage_box);
                int top = area.getTop();
                ScrollView sv = root.findViewById(R.id.cond_buff_maneuvers_scrollview);
                sv.smoothScrollTo(0, top);
            }
        } else if (viewID == R.id.rage_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsRaged(bNewValue, true);
            // Save bonuses are recomputed right after the flag is stored, because
            // updateBuffSaveMod adds a Will bonus for some rage types.
            updateBuffSaveMod();
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (bNewValue) {
                msgText = "Rage bonuses and/or penalties automatically applied";
            } else {
                msgText = "Rage bonuses and penalties have been removed";
            }
            setCounterLabel("Rage", bNewValue);
            // Unchained rage adds temporary HP equal to twice the character level, and +2 to the
            // temporary hit and damage adjustments, while on. It removes them when it ends, never
            // going below 0. At level 5, 10 temp HP are added; ending rage with 6 temp HP left
            // sets it to 0.
            if (CharacterSheetActivity.myCharacterData.getIsUnchainedRagedValue()) {
                int tempHP = CharacterSheetActivity.myCharacterData.getTempHP2Value();
                int lvl = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getLevel());
                int tempHPBuffAmt = lvl * 2;
                if (bNewValue) {
                    tempHP += tempHPBuffAmt;
                } else {
                    if (tempHPBuffAmt > tempHP) {
                        tempHP = 0;
                    } else {
                        tempHP = tempHP - tempHPBuffAmt;
                    }
                }
                // The new temp HP goes to both the view and the data. The damage spinners are then
                // rebuilt, because their range includes temporary HP.
                setViewValue(R.id.hp_temp2, tempHP);
                CharacterSheetActivity.myCharacterData.setTempHP2(tempHP);
                updateDmgSpinners();

                //update tohhit and dmg
                int toHitAdj = CharacterSheetActivity.myCharacterData.getTempHitAdj();
                int dmgAdj = CharacterSheetActivity.myCharacterData.getTempDmgAdj();
                int buffAmt = 2;
                if (bNewValue) {
                    toHitAdj += buffAmt;
                    dmgAdj += buffAmt;
                } else {
                    // Removal floors each adjustment at 0: a to-hit adjustment of 1 becomes 0, not
                    // -1, while 5 becomes 3.
                    if (buffAmt > toHitAdj) {
                        toHitAdj = 0;
                    } else {
                        toHitAdj = toHitAdj - buffAmt;
                    }
                    if (buffAmt > dmgAdj) {
                        dmgAdj = 0;
                    } else {
                        dmgAdj = dmgAdj - buffAmt;
                    }
                }
                setViewValue(R.id.temp_to_hit_adj, toHitAdj);
                CharacterSheetActivity.myCharacterData.setTempHitAdj(toHitAdj);
                setViewValue(R.id.temp_dmg_adj, dmgAdj);
                CharacterSheetActivity.myCharacterData.setTempDmgAdj(dmgAdj);
                // Passing temp_dmg_adj reaches the branch that refreshes weapon hit and damage
                // bonuses.
                updateCalculatedFields(R.id.temp_dmg_adj);
            }
            // When barbarian, unchained or controlled rage ends, the character becomes fatigued
            // unless already exhausted. Checking the fatigued box runs its own branch, and the
            // page scrolls to it.
            if (!bNewValue &&
                ((CharacterSheetActivity.myCharacterData.getIsBarbarianRagedValue())
                    || (CharacterSheetActivity.myCharacterData.getIsUnchainedRagedValue())
                    || (CharacterSheetActivity.myCharacterData.getIsControlRagedValue()))) {
                if (!CharacterSheetActivity.myCharacterData.getIsExhaustedValue()) {
                    CheckBox fatigued = root.findViewById(R.id.fatigued_checkbox);
                    fatigued.setChecked(true);
                    int top = fatigued.getTop();
                    ScrollView sv = root.findViewById(R.id.cond_buff_maneuvers_scrollview);
                    sv.smoothScrollTo(0, top);
                }
            }
        } else if (viewID == R.id.magearmor_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsMageArmored(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (bNewValue) {
                msgText = "Mage Armor bonus to AC automatically applied";
            } else {
                msgText = "Mage Armor bonus has been removed";
            }
        } else if (viewID == R.id.bullstr_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsBullStrengthened(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (bNewValue) {
                msgText = "Bull's Strength bonus to Str automatically applied";
            } else {
                msgText = "Bull's Strength bonus has been removed";
            }
        } else if (viewID == R.id.heroism_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsHeroismed(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (bNewValue) {
                msgText = "Heroism bonus to attack rolls, saves, and skill checks automatically applied";
            } else {
                msgText = "Heroism bonuses have been removed";
            }
        } else if (viewID == R.id.enlarge_person_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsEnlargePersoned(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (bNewValue) {
                msgText = "Enlarge Person modifiers to +2 Str, -2 Dex, -1 Attk, -1 AC automatically applied";
            } else {
                msgText = "Enlarge Person modifiers has been removed";
            }
        } else if (Arrays.binarySearch(buffCheckboxViewIds, viewID) >= 0) {
            // Switches buff 1 to 6 on or off. customBuffOnCheckChanged does the work and returns
            // the toast text.
            int buffNbr = Arrays.binarySearch(buffCheckboxViewIds, viewID) + 1;
            msgText = customBuffOnCheckChanged(view, bNewValue, buffNbr);
        } else if (Arrays.binarySearch(buffDmgIsCritViewIds, viewID) >= 0) {
            // The crit flag only updates the buff's data; it sets no toast and changes no label.
            int buffNbr = Arrays.binarySearch(buffDmgIsCritViewIds, viewID) + 1;
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr);
            cb.setCustomBuffDmgModIsCrit(bNewValue);
        } else if (viewID == R.id.grappled_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsGrappled(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            if (bNewValue) {
                msgText = "Penalty to Dexterity and attack rolls for being grappled automatically applied";
            } else {
                msgText = "Grappled penalties have been removed";
            }
        } else if (viewID == R.id.shaken_checkbox) {
            if (bNewValue) {
                if (CharacterSheetActivity.myCharacterData.getIsFrightenedValue()) {
                    CheckBox frightened = root.findViewById(R.id.frightened_checkbox);
                    frightened.setChecked(false);
                }
            }
            CharacterSheetActivity.myCharacterData.setIsShaken(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            setCounterLabel("Shaken", bNewValue);
            if (bNewValue) {
                msgText = "Penalty to attack, saving throws, skill checks and ability checks for being shaken automatically applied";
            } else {
                msgText = "Shaken penalties have been removed";
            }
        } else if (viewID == R.id.staggered_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsStaggered(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            setCounterLabel("Staggered", bNewValue);
            if (bNewValue) {
                msgText = "Penalty for being staggered automatically applied";
            } else {
                msgText = "Staggered penalties have been removed";
            }
        } else if (viewID == R.id.sickened_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsSickened(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            if (bNewValue) {
                msgText = "Penalty to attack, damage, saving throws, skill, and ability checks for being sickened automatically applied";
            } else {
                msgText = "Sickened penalties have been removed";
            }
            setCounterLabel("Sickened", bNewValue);
        } else if (viewID == R.id.stunned_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsStunned(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            if (bNewValue) {
                msgText = "Stunned penalty to AC automatically applied";
            } else {
                msgText = "Stunned penalty has been removed";
            }
            //Combat Maneuvers
        } else if (viewID == R.id.sneak_attk_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsSneakAttacking(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (bNewValue) {
                msgText = "Sneak Attack damage dice will be automatically applied to damage";
            } else {
                msgText = "Sneak Attack damage bonus has been removed";
            }
        } else if (viewID == R.id.charge_checkbox) {
            // Charge and vital strike cannot both be on. Checking charge while vital striking
            // unchecks the box again and only warns, leaving the stored charge flag unchanged.
            if (bNewValue && (CharacterSheetActivity.myCharacterData.getIsVitalStriking())) {
                view.setChecked(false);
                msgText = "Cannot Vital Strike and Charge at the same time.";
            } else {
                CharacterSheetActivity.myCharacterData.setIsCharging(bNewValue);
                setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
                if (bNewValue) {
                    msgText = "Charge bonus to attack and penalty to AC automatically applied";
                } else {
                    msgText = "Charge modifiers have been removed";
                }
            }
        } else if (viewID == R.id.flank_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsFlanking(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (bNewValue) {
                msgText = "Flanking bonus to attack rolls will be automatically applied";
            } else {
                msgText = "Flank bonus has been removed";
            }
        } else if (viewID == R.id.combat_expertise_checkbox) {
            // Combat expertise and fighting defensively each clear total defense, and total
            // defense clears both of them.
            if (bNewValue && CharacterSheetActivity.myCharacterData.getIsTotalDefenseValue()) {
                CheckBox totdef = root.findViewById(R.id.total_defense_checkbox);
                totdef.setChecked(false);
            }
            CharacterSheetActivity.myCharacterData.setIsCombatExpertiseOn(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (bNewValue) {
                msgText = "Combat Expertise Dodge bonus and the penalty to attack rolls automatically applied";
            } else {
                msgText = "Combat Expertise modifiers have been removed";
            }
        } else if (viewID == R.id.fight_defensive_checkbox) {
            if (bNewValue && CharacterSheetActivity.myCharacterData.getIsTotalDefenseValue()) {
                CheckBox totdef = root.findViewById(R.id.total_defense_checkbox);
                totdef.setChecked(false);
            }
            CharacterSheetActivity.myCharacterData.setIsFightingDefensively(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (bNewValue) {
                msgText = "Fight Defensively AC bonus and penalty to attack rolls automatically applied";
            } else {
                msgText = "Fight Defensively modifiers have been removed";
            }
        } else if (viewID == R.id.total_defense_checkbox) {
            if (bNewValue && CharacterSheetActivity.myCharacterData.getIsFightingDefensivelyValue()) {
                CheckBox fightdef = root.findViewById(R.id.fight_defensive_checkbox);
                fightdef.setChecked(false);
            }
            if (bNewValue && CharacterSheetActivity.myCharacterData.getIsCombatExpertiseOnValue()) {
                CheckBox combexp = root.findViewById(R.id.combat_expertise_checkbox);
                combexp.setChecked(false);
            }
            CharacterSheetActivity.myCharacterData.setIsTotalDefense(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (bNewValue) {
                msgText = "Total Defense +4 AC bonus automatically applied, cannot attack";
            } else {
                msgText = "Total Defense modifiers have been removed";
            }
        } else if (viewID == R.id.vital_strike_checkbox) {
            if (bNewValue && (CharacterSheetActivity.myCharacterData.getIsChargingValue())) {
                view.setChecked(false);
                msgText = "Cannot Charge and Vital Strike at the same time.";
            } else {
                // Vital strike can be turned on only with one of the three vital strike feats.
                // Without one, the box is unchecked again and a warning is shown.
                if (CharacterSheetActivity.myCharacterData.getHasVitalStrike() ||
                    CharacterSheetActivity.myCharacterData.getHasVitalStrikeImproved() ||
                    CharacterSheetActivity.myCharacterData.getHasVitalStrikeGreater()) {

                    CharacterSheetActivity.myCharacterData.setIsVitalStriking(bNewValue);
                    setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
                    if (bNewValue) {
                        msgText = "Vital Strike damage bonus will automatically be applied when attacking";
                    } else {
                        msgText = "Vital Strike bonuses have been removed";
                    }
                } else {
                    if (bNewValue) {
                        view.setChecked(false);
                        msgText = "Must have one of the Vital Strike feats to select this.";
                    } else {
                        //no reason to restrict user from unchecking as long as
                        //we keep the vital strike attribute as off
                        CharacterSheetActivity.myCharacterData.setIsVitalStriking(bNewValue);
                    }
                }
            }
        }

        // Layout toggles and the crit flag leave msgText empty, so no toast appears for them.
        if (!msgText.equals("")) {
            CharacterSheetActivity.showCustomToast(activity, msgText, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The help, weapon, CMB, CMD and initiative buttons use setupButton with two flags. The ten
     * counter plus and minus buttons are registered as image buttons with true and false.
     */
    @Override
    protected void setUpAllButtons() {
        Boolean showHelpButtons = true;
        Boolean showHelpHints = false;

        setupButton(R.id.conditions_help_button, showHelpButtons, showHelpHints);
        setupButton(R.id.CMB_btn, true, true);
        setupButton(R.id.CMD_btn, true, true);
        setupButton(R.id.new_weapon_button, showHelpButtons, showHelpHints);
        setupButton(R.id.weapon_help_button, showHelpButtons, showHelpHints);
        setupButton(R.id.initiative_btn, true, true);
        setupImageButton(R.id.counter1buttonminus, true, false);
        setupImageButton(R.id.counter1buttonplus, true, false);
        setupImageButton(R.id.counter2buttonminus, true, false);
        setupImageButton(R.id.counter2buttonplus, true, false);
        setupImageButton(R.id.counter3buttonminus, true, false);
        setupImageButton(R.id.counter3buttonplus, true, false);
        setupImageButton(R.id.counter4buttonminus, true, false);
        setupImageButton(R.id.counter4buttonplus, true, false);
        setupImageButton(R.id.counter5buttonminus, true, false);
        setupImageButton(R.id.counter5buttonplus, true, false);
    }

    /**
     * Creates the weapon adapter for the current character's storage key prefix and attaches it to
     * weapon_list.
     */
    @Override
    protected void setUpAllRecyclerViews() {
        weaponAdapter = new MyWeaponListAdapter(CharacterSheetActivity.myCharacterData.getDbKeyPrefix(), activity);
        setupRecyclerView(R.id.weapon_list, weaponAdapter);
    }

    /**
     * Subscribes to character-data values using the view lifecycle owner. Most handlers first
     * check isObservableEvent on their source and ignore the update when it is false.
     */
    @Override
    protected void setupAllCharacterDataObservers() {
        CharacterSheetActivity.myCharacterData.getBABString().observe(getViewLifecycleOwner(), s -> onBABStringChange());
        CharacterSheetActivity.myCharacterData.getIsUnconscious().observe(getViewLifecycleOwner(), this::onIsUnconsciousChange);
        CharacterSheetActivity.myCharacterData.getIsDead().observe(getViewLifecycleOwner(), this::onIsDeadChange);
        CharacterSheetActivity.myCharacterData.getHasCombatExpertise().observe(getViewLifecycleOwner(), this::onHasCombatExpertiseChange);
        CharacterSheetActivity.myCharacterData.getHasPowerAttack().observe(getViewLifecycleOwner(), this::onHasPowerAttackChange);
        CharacterSheetActivity.myCharacterData.getIsStunned().observe(getViewLifecycleOwner(), this::onIsStunnedChange);
        CharacterSheetActivity.myCharacterData.getHasPointBlank().observe(getViewLifecycleOwner(), this::onHasPointBlankChange);
        // Iron Will affects only the save bonuses, so its observer calls updateBuffSaveMod
        // directly.
        CharacterSheetActivity.myCharacterData.getHasIronWill().observe(getViewLifecycleOwner(), s -> updateBuffSaveMod());
        CharacterSheetActivity.myCharacterData.getSpellResistance().observe(getViewLifecycleOwner(), this::onSpellResistanceChange);
        CharacterSheetActivity.myCharacterData.getHasWeaponFinesse().observe(getViewLifecycleOwner(), this::onHasWeaponFinesseChange);
        CharacterSheetActivity.myCharacterData.getMaxHP().observe(getViewLifecycleOwner(), this::onMaxHPChange);
        CharacterSheetActivity.myCharacterData.getDmgLethal().observe(getViewLifecycleOwner(), this::onDmgLethalChange);
        CharacterSheetActivity.myCharacterData.getDmgNonLethal().observe(getViewLifecycleOwner(), this::onDmgNonLethalChange);
        CharacterSheetActivity.myCharacterData.getTempHP().observe(getViewLifecycleOwner(), this::onTempHPChange);
        CharacterSheetActivity.myCharacterData.getAttrModCon().observe(getViewLifecycleOwner(), this::onAttrModConChange);
        CharacterSheetActivity.myCharacterData.getAttrModDex().observe(getViewLifecycleOwner(), s -> onAttrModDexChange());
        CharacterSheetActivity.myCharacterData.getAttrModStr().observe(getViewLifecycleOwner(), s -> onAttrModStrChange());
        CharacterSheetActivity.myCharacterData.getArmorBonus().observe(getViewLifecycleOwner(), this::onArmorBonusChange);
        CharacterSheetActivity.myCharacterData.getShieldBonus().observe(getViewLifecycleOwner(), this::onShieldBonusChange);
        CharacterSheetActivity.myCharacterData.getMaxDexBonus().observe(getViewLifecycleOwner(), this::onMaxACDexBonusChange);
        CharacterSheetActivity.myCharacterData.getSizeMod().observe(getViewLifecycleOwner(), this::onSizeModChange);
        CharacterSheetActivity.myCharacterData.getNaturalArmorBonus().observe(getViewLifecycleOwner(), s -> onNaturalBonusChange());
        CharacterSheetActivity.myCharacterData.getDeflectionBonus().observe(getViewLifecycleOwner(), s -> onDeflectionBonusChange());
        CharacterSheetActivity.myCharacterData.getMiscArmorBonus().observe(getViewLifecycleOwner(), s -> onMiscBonusChange());
        CharacterSheetActivity.myCharacterData.getLuckArmorBonus().observe(getViewLifecycleOwner(), s -> onLuckBonusChange());
        CharacterSheetActivity.myCharacterData.getSacredArmorBonus().observe(getViewLifecycleOwner(), s -> onSacredBonusChange());
        CharacterSheetActivity.myCharacterData.getInsightArmorBonus().observe(getViewLifecycleOwner(), s -> onInsightBonusChange());
    }

    /**
     * Full refresh of AC and of every weapon's hit and damage bonus.
     */
    @Override
    protected void updateAllCalculatedFields() {
        updateAC();
        weaponAdapter.updateAllHitDmgBonus();
    }

    /**
     * Routes from the view that changed to the derived values that depend on it. Spinners, text
     * fields, checkboxes and customBuffOnCheckChanged pass their own view id. Ids with no branch
     * do nothing, so a new input must be added here for its dependent values to refresh.
     */
    @Override
    protected void updateCalculatedFields(int callerViewID) {
        // The power attack multiplier is recomputed before the weapons are refreshed.
        if (callerViewID == R.id.power_attk_checkbox) {
            updatePowerAttkMod();
            weaponAdapter.updateAllHitDmgBonus();
        } else if (callerViewID == R.id.fatigued_checkbox) {
            CheckBox charge = root.findViewById(R.id.charge_checkbox);
            if (CharacterSheetActivity.myCharacterData.getIsFatiguedValue()) {
                charge.setChecked(false);
                charge.setEnabled(false);
            } else {
                charge.setEnabled(true);
            }
            weaponAdapter.updateAllHitDmgBonus();

        } else if (callerViewID == R.id.bab_spinner2) {
            // A BAB change affects the power attack multiplier, CMB/CMD and weapon attacks. AC is
            // refreshed only while combat expertise is on, and the BAB text view is rewritten
            // last.
            updatePowerAttkMod();
            updateCMBCMD();
            if (CharacterSheetActivity.myCharacterData.getIsCombatExpertiseOnValue()) {
                updateAC();
            }
            weaponAdapter.updateAllHitDmgBonus();
            setViewValue(R.id.BAB, CharacterSheetActivity.myCharacterData.getBABStringValue());

        } else if (callerViewID == R.id.hp_temp2) {
            updateDmgSpinners();
        } else if (callerViewID == R.id.haste_checkbox) {
            updateAC();
            weaponAdapter.updateAllHitDmgBonus();
            updateBuffSaveMod();
        } else if ((callerViewID == R.id.stunned_checkbox) || (callerViewID == R.id.combat_expertise_checkbox)
            || (callerViewID == R.id.total_defense_checkbox) || (callerViewID == R.id.fight_defensive_checkbox)
            || (callerViewID == R.id.charge_checkbox)) {
            // Stunned, the three defensive maneuvers and charge all refresh AC, CMB/CMD and weapon
            // attacks.
            updateAC();
            updateCMBCMD();
            weaponAdapter.updateAllHitDmgBonus();

        } else if ((callerViewID == R.id.shaken_checkbox) || (callerViewID == R.id.sickened_checkbox)
            || (callerViewID == R.id.frightened_checkbox) || (callerViewID == R.id.bless_checkbox)
            || (callerViewID == R.id.heroism_checkbox)) {
            // Shaken, sickened, frightened, bless and heroism refresh attacks and saves but not
            // AC.
            weaponAdapter.updateAllHitDmgBonus();
            updateBuffSaveMod();

        } else if (callerViewID == R.id.temp_dmg_adj || callerViewID == R.id.temp_to_hit_adj
            || callerViewID == R.id.bullstr_checkbox || callerViewID == R.id.grappled_checkbox || callerViewID == R.id.flank_checkbox) {
            // Temporary adjustments, Bull's Strength, grappling and flanking refresh attacks and
            // damage only.
            weaponAdapter.updateAllHitDmgBonus();
        } else if (Arrays.binarySearch(buffCheckboxViewIds, callerViewID) >= 0) {
            // Switching a custom buff refreshes everything a buff can change: the active buff
            // names, weapon bonuses, saves, buff AC mods, AC and CMB/CMD.
            updateBuffNames();
            weaponAdapter.updateAllHitDmgBonus();
            updateBuffSaveMod();
            updateBuffAcMod();
            updateAC();
            updateCMBCMD();
        } else if (Arrays.binarySearch(buffToHitModViewIds, callerViewID) >= 0) {
            weaponAdapter.updateAllHitDmgBonus();
        } else if (Arrays.binarySearch(buffDmgModViewIds, callerViewID) >= 0) {
            weaponAdapter.updateAllHitDmgBonus();
            // A damage edit also decides whether the slot's crit checkbox shows.
            showHideCustomBuffModTypeDetail(callerViewID);
        } else if ((Arrays.binarySearch(buffAcModViewIds, callerViewID) >= 0) ||
            (Arrays.binarySearch(buffAcTypeViewIds, callerViewID) >= 0)) {
            // AC mod or AC type changes recompute the buff AC mods first, then AC and CMB/CMD.
            updateBuffAcMod();
            updateAC();
            updateCMBCMD();
            showHideCustomBuffModTypeDetail(callerViewID);
        } else if ((Arrays.binarySearch(buffSaveModViewIds, callerViewID) >= 0) ||
            (Arrays.binarySearch(buffSaveTypeViewIds, callerViewID) >= 0)) {
            // Save mod or save type changes only recompute the save bonuses.
            updateBuffSaveMod();
            showHideCustomBuffModTypeDetail(callerViewID);
        } else if ((Arrays.binarySearch(buffNameViewIds, callerViewID) >= 0)) {
            // A renamed buff rebuilds the joined list of active buff names.
            updateBuffNames();

        } else if (callerViewID == R.id.rage_str_mod) {
            // Reads the stored rage bonus and writes it back through its setter, so whatever the
            // setter does on assignment runs again after the field is edited.
            int rage = CharacterSheetActivity.myCharacterData.getRageStrBonusValue();
            CharacterSheetActivity.myCharacterData.setRageStrBonus(rage);
        } else if (callerViewID == R.id.rage_dex_mod) {
            int rage = CharacterSheetActivity.myCharacterData.getRageDexBonusValue();
            CharacterSheetActivity.myCharacterData.setRageDexBonus(rage);
        } else if (callerViewID == R.id.rage_con_mod) {
            int rage = CharacterSheetActivity.myCharacterData.getRageConBonusValue();
            CharacterSheetActivity.myCharacterData.setRageConBonus(rage);
        } else if (callerViewID == R.id.blinded_checkbox) {
            updateAC();
            updateCMBCMD();
        } else if (callerViewID == R.id.magearmor_checkbox || callerViewID == R.id.ac_temp) {
            updateAC();
        } else if (callerViewID == R.id.rage_type_spinner) {
            // Controlled rage shows its extra area, and the page scrolls to the rage box so the
            // change is in view.
            boolean bControl = CharacterSheetActivity.myCharacterData.getIsControlRagedValue();
            root.findViewById(R.id.controlled_rage_area).setVisibility(bControl ? View.VISIBLE : View.GONE);
            //scroll to the controlled option
            View area = root.findViewById(R.id.rage_box);
            int top = area.getTop();
            ScrollView sv = root.findViewById(R.id.cond_buff_maneuvers_scrollview);
            sv.smoothScrollTo(0, top);
        }
    }

    /**
     * Stores an edited text field's value in the character data. Numeric fields go through
     * myParseInt first. Custom buff fields are stored as text on the buff picked by slot index
     * plus one.
     */
    @Override
    protected void updateByFieldID(TextView tv, String newValString) {
        int tvID = tv.getId();
        if (tvID == R.id.ac_temp) {
            CharacterSheetActivity.myCharacterData.setAcTempBonus(CharacterSheetActivity.myParseInt(newValString));
        } else if (tvID == R.id.hp_temp2) {
            // Temp HP keeps both the raw text and the parsed number, in two separate stores.
            CharacterSheetActivity.myCharacterData.setHpTemp(newValString);
            CharacterSheetActivity.myCharacterData.setTempHP2(CharacterSheetActivity.myParseInt(newValString));
        } else if (tvID == R.id.temp_to_hit_adj) {
            CharacterSheetActivity.myCharacterData.setTempHitAdj(CharacterSheetActivity.myParseInt(newValString));
        } else if (tvID == R.id.temp_dmg_adj) {
            CharacterSheetActivity.myCharacterData.setTempDmgAdj(CharacterSheetActivity.myParseInt(newValString));
        } else if (tvID == R.id.rage_str_mod) {
            CharacterSheetActivity.myCharacterData.setRageStrBonus(CharacterSheetActivity.myParseInt(newValString));
        } else if (tvID == R.id.rage_dex_mod) {
            CharacterSheetActivity.myCharacterData.setRageDexBonus(CharacterSheetActivity.myParseInt(newValString));
        } else if (tvID == R.id.rage_con_mod) {
            CharacterSheetActivity.myCharacterData.setRageConBonus(CharacterSheetActivity.myParseInt(newValString));
        } else if (Arrays.binarySearch(buffNameViewIds, tvID) >= 0) {
            int buffNbr = Arrays.binarySearch(buffNameViewIds, tvID) + 1;
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr);
            cb.setCustomBuffName(newValString);
        } else if (Arrays.binarySearch(buffAcModViewIds, tvID) >= 0) {
            int buffNbr = Arrays.binarySearch(buffAcModViewIds, tvID) + 1;
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr);
            cb.setCustomBuffAcMod(newValString);
        } else if (Arrays.binarySearch(buffToHitModViewIds, tvID) >= 0) {
            int buffNbr = Arrays.binarySearch(buffToHitModViewIds, tvID) + 1;
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr);
            cb.setCustomBuffToHitMod(newValString);
        } else if (Arrays.binarySearch(buffDmgModViewIds, tvID) >= 0) {
            int buffNbr = Arrays.binarySearch(buffDmgModViewIds, tvID) + 1;
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr);
            cb.setCustomBuffDmgMod(newValString);
        } else if (Arrays.binarySearch(buffSaveModViewIds, tvID) >= 0) {
            int buffNbr = Arrays.binarySearch(buffSaveModViewIds, tvID) + 1;
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr);
            cb.setCustomBuffSaveMod(newValString);
        } else if (tvID == R.id.sneak_nbrOfDice) {
            CharacterSheetActivity.myCharacterData.setSneakNbrOfDice(newValString);
        } else if (tvID == R.id.sneak_die_type) {
            CharacterSheetActivity.myCharacterData.setSneakDieType(newValString);
        } else if (tvID == R.id.counter1 || tvID == R.id.counter2 || tvID == R.id.counter3
            || tvID == R.id.counter4 || tvID == R.id.counter5) {
            // Counter fields are not stored here. sanitizeNumericEditText is given the bounds 0
            // and 40, and its returned string becomes oldEditTextFieldString.
            oldEditTextFieldString = CharacterSheetActivity.sanitizeNumericEditText((EditText) tv, 0, 40);
        }
    }

    /**
     * Called by the add-item dialog; the dialog's string array goes to the adapter unchanged.
     */
    @Override
    public void onAddNewItem(AddItemDialogFragment dialog, String[] nbrNameAndValue) {
        weaponAdapter.addNewItem(nbrNameAndValue);
    }

    /**
     * updateNextNewItemNbr runs first so the check below sees a fresh number. A next number of 0
     * means no weapon slot is free, and the adapter's limit message is shown instead of the
     * dialog.
     */
    private void startAddItemDialog() {
        weaponAdapter.updateNextNewItemNbr();
        if (weaponAdapter.getNextNewItemNbr() != 0) {
            AddItemDialogFragment addItemDialogFragment = new AddItemDialogFragment("WN", "Add", this.getTag());
            addItemDialogFragment.setOnItemClickListener(this);
            addItemDialogFragment.show(getActivity().getSupportFragmentManager(), "AddItemDialogFragment-Weapon");
        } else {
            weaponAdapter.showMaxItemsReachedMsg();
        }
    }


    /**
     * Rebuilds both damage spinners from the current HP. Non-lethal damage runs from 0 to max HP
     * plus temp HP. Lethal runs further, by the value from getAttrValueConInt. With 30 max HP, 5
     * temp HP and 14 from that getter, non-lethal lists 0 to 35 (36 entries) and lethal lists 0 to
     * 49 (50 entries).
     */
    private void updateDmgSpinners() {
        int maxHP = CharacterSheetActivity.myCharacterData.getMaxHPValue() + CharacterSheetActivity.myCharacterData.getHpTempInt();
        int conMod = CharacterSheetActivity.myCharacterData.getAttrValueConInt();
        // dmgnbr counts up from 0, so a negative total leaves the list empty.
        int dmgnbr = 0;
        ArrayList<Integer> nbrArray = new ArrayList<>();
        //cur nonlethal
        while (dmgnbr <= maxHP) {
            nbrArray.add(dmgnbr);
            dmgnbr++;
        }
        // Non-lethal keeps its stored position unless that position is now past the end.
        updateDmgSpinnerEntries(R.id.dmgNonLethalSpinner2, nbrArray, CharacterSheetActivity.myCharacterData.getDmgNonLethalSpinner2());

        int maxDmg = maxHP + conMod;
        dmgnbr = 0;
        ArrayList<Integer> lethalArray = new ArrayList<>();
        while (dmgnbr <= maxDmg) {
            lethalArray.add(dmgnbr);
            dmgnbr++;
        }
        updateDmgSpinnerEntries(R.id.dmgLethalSpinner2, lethalArray, CharacterSheetActivity.myCharacterData.getDmgLethalSpinner2());
    }

    /**
     * Swaps a damage spinner's list and keeps the selection in range. A stored position at or past
     * the list size is pulled to the last index and saved as both the spinner position and the
     * damage amount: a stored 40 against a 36-entry list becomes 35. An empty list gives -1.
     */
    private void updateDmgSpinnerEntries(int dmgSpinnerID, ArrayList<Integer> nbrArray, int curSpinnerPos) {
        int newSpinnerPos = curSpinnerPos;
        MySpinner dmgSpinner = root.findViewById(dmgSpinnerID);

        if (curSpinnerPos >= nbrArray.size()) {
            newSpinnerPos = nbrArray.size() - 1;
            if (dmgSpinnerID == R.id.dmgLethalSpinner2) {
                CharacterSheetActivity.myCharacterData.setDmgLethalSpinner2(newSpinnerPos);
                CharacterSheetActivity.myCharacterData.setDmgLethal(newSpinnerPos);
            } else if (dmgSpinnerID == R.id.dmgNonLethalSpinner2) {
                CharacterSheetActivity.myCharacterData.setDmgNonLethalSpinner2(newSpinnerPos);
                CharacterSheetActivity.myCharacterData.setDmgNonLethal(newSpinnerPos);
            }
        }

        // requireActivity throws if the fragment is no longer attached to an activity.
        final ArrayAdapter<Integer> numberAA = new ArrayAdapter<>(requireActivity(),
            android.R.layout.simple_spinner_dropdown_item, nbrArray);
        numberAA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // This later call replaces the dropdown layout set just above, so the open list uses
        // single-choice rows.
        numberAA.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        dmgSpinner.setAdapter(numberAA);
        // Restores the stored or clamped selection on the new adapter.
        dmgSpinner.programmaticallySetPosition(newSpinnerPos, false);
    }

    /**
     * Has the character data recompute CMB and CMD, then shows both totals.
     */
    private void updateCMBCMD() {
        CharacterSheetActivity.myCharacterData.updateCMBCMD();
        setViewValue(R.id.CMB_total, CharacterSheetActivity.myCharacterData.getCMB());
        setViewValue(R.id.CMD_total, CharacterSheetActivity.myCharacterData.getCMD());
    }

    /**
     * Builds the save bonuses from conditions, spells, custom buffs, haste, Iron Will and rage. m
     * holds what applies to every save, while f, r and w hold what applies only to Fortitude,
     * Reflex or Will. Each save is stored as m plus its own part.
     */
    private void updateBuffSaveMod() {
        // Frightened and shaken each give -2, but they do not stack with each other.
        int m = 0;
        if (CharacterSheetActivity.myCharacterData.getIsFrightenedValue()) {
            m = -2;
        } else if (CharacterSheetActivity.myCharacterData.getIsShakenValue()) {
            m = -2;
        }
        // Sickened adds its -2 on top of any fear penalty.
        if (CharacterSheetActivity.myCharacterData.getIsSickenedValue()) {
            m += -2;
        }

        // Heroism's +2 takes the place of Bless's +1; the two do not add up.
        if (CharacterSheetActivity.myCharacterData.getIsHeroismedValue()) {
            m += 2;
        } else if (CharacterSheetActivity.myCharacterData.getIsBlessedValue()) {
            m++;
        }
        int f = 0, r = 0, w = 0;

        // Only switched-on buffs count. Save type 0 goes to Fortitude, 1 to Reflex, 2 to Will and
        // any other type to all saves.
        for (int i = 1; i <= 6; i++) {
            if (CharacterSheetActivity.myCharacterData.isCustomBuffOn(i)) {
                MyCharacterData.CustomBuff cbuff = CharacterSheetActivity.myCharacterData.getCustomBuff(i);
                int modType = cbuff.getCustomBuffSaveModType();
                int modAmt = cbuff.getCustomBuffSaveModInt();
                if (modType == 0) {
                    f += modAmt;
                } else if (modType == 1) {
                    r += modAmt;
                } else if (modType == 2) {
                    w += modAmt;
                } else {
                    m += modAmt;
                }
            }
        }

        // Haste adds 1 to Reflex; Iron Will adds 2 to Will.
        if (CharacterSheetActivity.myCharacterData.getIsHastedValue()) {
            r++;
        }
        if (CharacterSheetActivity.myCharacterData.getHasIronWillValue()) {
            w += 2;
        }
        // While raging, spell rage gives +1 Will and barbarian or unchained rage gives +2. Other
        // rage types add nothing here.
        if (CharacterSheetActivity.myCharacterData.getIsRagedValue()) {
            if (CharacterSheetActivity.myCharacterData.getIsSpellRagedValue()) {
                w += 1;
            } else if (CharacterSheetActivity.myCharacterData.getIsBarbarianRagedValue() ||
                CharacterSheetActivity.myCharacterData.getIsUnchainedRagedValue()) {
                w += 2;
            }
        }

        // Example: shaken, sickened and Bless give m = -3. With buff 2 at +2 Reflex and Iron Will,
        // Fortitude is -3, Reflex -1 and Will -1.
        CharacterSheetActivity.myCharacterData.setBuffModSaveFort(m + f);
        CharacterSheetActivity.myCharacterData.setBuffModSaveReflex(m + r);
        CharacterSheetActivity.myCharacterData.setBuffModSaveWill(m + w);
    }

    /**
     * Joins the names of switched-on buffs with ", " into the buff names value. An unnamed buff
     * appears as Buff plus its number, so active buff 1 named Prayer and an unnamed active buff 3
     * give "Prayer, Buff3". With no active buffs an empty string is stored.
     */
    private void updateBuffNames() {
        StringBuilder sb = new StringBuilder();
        int i = 1;
        String nm;
        MyCharacterData.CustomBuff cbuff;
        while (i <= 6) {
            cbuff = CharacterSheetActivity.myCharacterData.getCustomBuff(i);
            if (CharacterSheetActivity.myCharacterData.isCustomBuffOn(i)) {
                // A separator is added only before the second and later names.
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                nm = cbuff.getCustomBuffName();
                if (nm.isEmpty()) {
                    nm = "Buff" + i;
                }
                sb.append(nm);
            }
            i++;
        }
        CharacterSheetActivity.myCharacterData.setBuffNames(sb.toString());
    }

    /**
     * Hands buff AC recalculation to the character data; no views are updated here.
     */
    private void updateBuffAcMod() {
        CharacterSheetActivity.myCharacterData.updateBuffAcMods();
    }

    /**
     * Given a modifier field id, shows the matching type label and type area, or the crit checkbox
     * for damage, only while that buff's modifier is nonzero. Any other id leaves both targets at
     * -1, so nothing changes.
     */
    private void showHideCustomBuffModTypeDetail(int viewID) {
        int buffType = -1;
        int buffDetail = -1;
        boolean show = false;

        if (Arrays.binarySearch(buffAcModViewIds, viewID) >= 0) {
            int buffNbr = Arrays.binarySearch(buffAcModViewIds, viewID);
            buffType = buffAcTypeLabelViewIds[buffNbr];
            buffDetail = buffAcTypeAreaViewIds[buffNbr];
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr + 1);
            int mod = cb.getCustomBuffAcModInt();
            // A zero modifier has no effect, so its type and detail are hidden.
            if (mod != 0) {
                show = true;
            }
        } else if (Arrays.binarySearch(buffDmgModViewIds, viewID) >= 0) {
            int buffNbr = Arrays.binarySearch(buffDmgModViewIds, viewID);
            // Damage has no type label, so only the crit box is set as detail here.
            buffDetail = buffDmgIsCritViewIds[buffNbr];
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr + 1);
            int mod = cb.getCustomBuffDmgModInt();
            if (mod != 0) {
                show = true;
            }
        } else if (Arrays.binarySearch(buffSaveModViewIds, viewID) >= 0) {
            int buffNbr = Arrays.binarySearch(buffSaveModViewIds, viewID);
            buffType = buffSaveTypeLabelViewIds[buffNbr];
            buffDetail = buffSaveTypeAreaViewIds[buffNbr];
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr + 1);
            int mod = cb.getCustomBuffSaveModInt();
            if (mod != 0) {
                show = true;
            }
        }

        if (buffType != -1) {
            root.findViewById(buffType).setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (buffDetail != -1) {
            root.findViewById(buffDetail).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Asks the character data for the full AC breakdown and writes each part to its detail view,
     * plus the total, touch and flat-footed AC.
     */
    private void updateAC() {
        UpdateACResult result = CharacterSheetActivity.myCharacterData.updateAC();
        setViewValue(R.id.armor_bonus, result.getArmorBonus());
        setViewValue(R.id.shield_bonus, result.getShieldBonus());
        TextView ets = root.findViewById(R.id.ac_dex_mod);
        ets.setText(Integer.toString(result.getDexMod()));
        // When the Dex bonus to AC is lost, the Dex field gets the accent color as background.
        // Otherwise its normal drawable is restored.
        if (result.isLostDexBonus()) {
            ets.setBackgroundColor(getResources().getColor(R.color.colorAccent, null));
        } else {
            ets.setBackgroundResource(R.drawable.mytextview_background);
        }
        setViewValue(R.id.ac_size_mod, result.getSizeMod());
        setViewValue(R.id.misc_armor_bonus, result.getMiscMod());
        setViewValue(R.id.luck_armor_bonus, result.getLuckArmor());
        setViewValue(R.id.sacred_armor_bonus, result.getSacredArmor());
        setViewValue(R.id.insight_armor_bonus, result.getInsightArmor());
        setViewValue(R.id.natural_armor_bonus, result.getNatArmor());
        setViewValue(R.id.deflection_bonus, result.getDeflectionBonus());
        setViewValue(R.id.ac_cond_adj, result.getConditionAdj());
        setViewValue(R.id.ac_dodge_adj, result.getDodgeBonus());
        setViewValue(R.id.ac_total, result.getAc());
        setViewValue(R.id.touch_ac, result.getTouchAC());
        setViewValue(R.id.flatfooted_ac, result.getFlatFootedAC());
    }

    /**
     * Computes the power attack multiplier from the first BAB value: BAB divided by 4 in integer
     * division, plus 1. BAB 0 to 3 gives 1, 4 to 7 gives 2, and 11 gives 3. A non-numeric BAB
     * counts as 0, which gives 1.
     */
    private void updatePowerAttkMod() {
        String strNum = CharacterSheetActivity.myCharacterData.getFirstBABString();
        int nbr = 0;
        if (RollDice.isStringNumeric(strNum)) {
            nbr = CharacterSheetActivity.myParseInt(strNum);
        }
        int mult = (nbr / 4) + 1;
        CharacterSheetActivity.myCharacterData.setPowerAttkMultiplier(mult);
    }

    /**
     * Rolls a d20 and adds the Dex modifier and the initiative modifier; deafened subtracts 4. A
     * roll of 12 with Dex 3 and init 2 gives 17, or 13 when deafened, with breakdown
     * 12+3+2-(Deafened)4. The result is shown in a dialog, and the breakdown is logged.
     */
    private int rollInitiative() {
        int roll = RollDice.rolld20();
        int initMod = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getInitMod());
        int dexMod = CharacterSheetActivity.myCharacterData.getAttrModDexValue();
        int total = roll + dexMod + initMod;
        String breakdown = roll + "+" + dexMod + "+" + initMod;
        int condMod = 0;
        String fullResult;
        if (CharacterSheetActivity.myCharacterData.getIsDeafenedValue()) {
            total = total - 4;
            breakdown = breakdown + "-(Deafened)4";
            condMod = -4;
        }

        // Written on every roll, so an earlier -4 goes back to 0 once the character is no longer
        // deafened.
        setViewValue(R.id.init_cond_adj, condMod);
        fullResult = "Result: " + total + "=" + breakdown;
        CharacterSheetActivity.showMsgDialog(getActivity(), "Initiative Roll", fullResult);
        CharacterSheetActivity.myCharacterData.logIt("(init)", breakdown);
        return total;
    }

    /**
     * Keeps one of five counter slots labeled for an active effect. The matching label is found
     * case-insensitively. When active, the label is rewritten in the given spelling; when
     * inactive, it is cleared and the value reset to 0. With no match, an active effect takes the
     * first empty slot, and if all five slots hold other labels nothing changes.
     */
    private void setCounterLabel(String labelText, boolean isActive) {
        int[] txtSet = new int[]{R.id.counter1_label, R.id.counter2_label, R.id.counter3_label, R.id.counter4_label, R.id.counter5_label};
        int[] valSet = new int[]{R.id.counter1, R.id.counter2, R.id.counter3, R.id.counter4, R.id.counter5};
        boolean foundMatch = false;
        int emptyPosition = -1;

        EditText ets;
        EditText vets;
        String etString;
        int i = 0;
        // The search stops at the first match. The first empty slot is remembered only among the
        // slots checked before that match.
        while ((!foundMatch) && (i <= 4)) {
            ets = root.findViewById(txtSet[i]);
            vets = root.findViewById(valSet[i]);
            etString = ets.getText().toString();
            // Empty labels never match, so calling with an empty labelText changes nothing.
            if (etString.isEmpty()) {
                if (emptyPosition == -1) {
                    emptyPosition = i;
                }
            } else if (etString.equalsIgnoreCase(labelText)) {
                foundMatch = true;
                //found matching label
                if (isActive) {
                    ets.setText(labelText);
                } else {
                    //clear text and reset value
                    ets.setText("");
                    vets.setText("0");
                }
            }
            i++;
        }
        //If active and no match found, enter into first empty position
        if (isActive && (!foundMatch) && (emptyPosition != -1)) {
            ets = root.findViewById(txtSet[emptyPosition]);
            ets.setText(labelText);
        }
    }

    /**
     * Shows a group label (buffs, maneuvers or conditions) in bold accent color while any effect
     * in its group is active. Otherwise it uses the theme's normal text color and the default
     * typeface. Any other id always gets the normal style.
     */
    private void setConditionBuffManeuverLabelTextColor(int textViewID) {
        TextView tv = root.findViewById(textViewID);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = requireContext().getTheme();
        Typeface typeface = Typeface.DEFAULT;

        boolean isChanged = false;
        boolean isABuff = (textViewID == R.id.buffs_label);
        boolean isAManeuver = (textViewID == R.id.combat_maneuvers_label);
        boolean isACondition = (textViewID == R.id.conditions_label);

        // The hasAny checks read the stored flags, so callers store their flag before calling
        // this.
        if ((isABuff && CharacterSheetActivity.myCharacterData.hasAnyBuff()) ||
            (isAManeuver && CharacterSheetActivity.myCharacterData.hasAnyManeuver()) ||
            (isACondition && CharacterSheetActivity.myCharacterData.hasAnyCondition())) {
            isChanged = true;
        }

        // Passing true resolves attribute references, so typedValue.data holds the final color
        // value.
        theme.resolveAttribute(isChanged ? com.canhub.cropper.R.attr.colorAccent : R.attr.TextViewTextColor,
            typedValue,
            true);
        tv.setTextColor(typedValue.data);
        if (isChanged) {
            typeface = Typeface.DEFAULT_BOLD;
        }
        tv.setTypeface(typeface);
    }

    /**
     * Shows the condition help text in a message dialog.
     */
    private void showConditionHelp() {
        String message = getString(R.string.condition_help_details);
        CharacterSheetActivity.showMsgDialog(getActivity(), getString(R.string.condition_help), message);
    }

    /**
     * Shows the weapon help text in a message dialog.
     */
    private void showWeaponHelp() {
        String message = getString(R.string.weapon_help_details);
        CharacterSheetActivity.showMsgDialog(getActivity(), getString(R.string.weapon_help), message);
    }

    /**
     * When the stored BAB changes elsewhere, moves the BAB spinner to the matching position and
     * reruns the BAB recalculation. Nothing happens when the stored spinner position already
     * matches.
     */
    private void onBABStringChange() {
        if (CharacterSheetActivity.myCharacterData.getBABString().isObservableEvent()) {
            int babspin = CharacterSheetActivity.myCharacterData.retrieveBabSpinner();
            if (babspin != CharacterSheetActivity.myCharacterData.getBabSpinner2()) {
                CharacterSheetActivity.myCharacterData.setBabSpinner2(babspin);
                MySpinner spinner = root.findViewById(R.id.bab_spinner2);
                spinner.programmaticallySetPosition(babspin, false);
                updateCalculatedFields(R.id.bab_spinner2);
            }
        }
    }

    private void onIsStaggeredChange(Boolean bNewValue) {
        if (CharacterSheetActivity.myCharacterData.getIsStaggered().isObservableEvent()) {
            CheckBox cb = root.findViewById(R.id.staggered_checkbox);
            if (cb.isChecked() != bNewValue) {
                cb.setChecked(bNewValue);
                setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            }
        }
    }

    /**
     * Copies the unconscious flag into its checkbox only when they differ, so a box already in
     * that state is not set again.
     */
    private void onIsUnconsciousChange(Boolean bNewValue) {
        if (CharacterSheetActivity.myCharacterData.getIsUnconscious().isObservableEvent()) {
            CheckBox cb = root.findViewById(R.id.unconscious_checkbox);
            if (cb.isChecked() != bNewValue) {
                cb.setChecked(bNewValue);
            }
        }
    }

    private void onIsDeadChange(Boolean bNewValue) {
        if (CharacterSheetActivity.myCharacterData.getIsDead().isObservableEvent()) {
            CheckBox cb = root.findViewById(R.id.dead_checkbox);
            if (cb.isChecked() != bNewValue) {
                cb.setChecked(bNewValue);
            }
        }
    }

    /**
     * Losing the feat unchecks and disables combat expertise; gaining it only enables the box. AC
     * and CMB/CMD are refreshed either way.
     */
    private void onHasCombatExpertiseChange(Boolean bNewValue) {
        if (CharacterSheetActivity.myCharacterData.getHasCombatExpertise().isObservableEvent()) {
            CheckBox cb = root.findViewById(R.id.combat_expertise_checkbox);
            if (!bNewValue) {
                cb.setChecked(bNewValue);
            }
            cb.setEnabled(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            updateAC();
            updateCMBCMD();

        }
    }

    /**
     * Same pattern for power attack, with only the maneuvers label refreshed afterwards.
     */
    private void onHasPowerAttackChange(Boolean bNewValue) {
        if (CharacterSheetActivity.myCharacterData.getHasPowerAttack().isObservableEvent()) {
            CheckBox cb = root.findViewById(R.id.power_attk_checkbox);
            if (!bNewValue) {
                cb.setChecked(bNewValue);
            }
            cb.setEnabled(bNewValue);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
        }
    }

    /**
     * Being stunned clears combat expertise and fighting defensively. The conditions label,
     * CMB/CMD and AC are refreshed on every change.
     */
    private void onIsStunnedChange(Boolean bNewValue) {
        if (CharacterSheetActivity.myCharacterData.getIsStunned().isObservableEvent()) {
            if (bNewValue) {
                CheckBox cb = root.findViewById(R.id.combat_expertise_checkbox);
                cb.setChecked(false);
                cb = root.findViewById(R.id.fight_defensive_checkbox);
                cb.setChecked(false);
                setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            }
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            updateCMBCMD();
            updateAC();
        }
    }

    /**
     * Shows the new spell resistance text as given.
     */
    private void onSpellResistanceChange(String newValue) {
        if (CharacterSheetActivity.myCharacterData.getSpellResistance().isObservableEvent()) {
            TextView tv = root.findViewById(R.id.spell_resistance);
            tv.setText(newValue);
        }
    }

    /**
     * Point-blank changes are applied to every weapon through the adapter.
     */
    private void onHasPointBlankChange(Boolean bNewValue) {
        if (CharacterSheetActivity.myCharacterData.getHasPointBlank().isObservableEvent()) {
            weaponAdapter.updateAllPointBlank(bNewValue);
        }
    }

    /**
     * Weapon finesse changes refresh every weapon's hit and damage bonus.
     */
    private void onHasWeaponFinesseChange(Boolean bNewValue) {
        if (CharacterSheetActivity.myCharacterData.getHasWeaponFinesse().isObservableEvent()) {
            weaponAdapter.updateAllHitDmgBonus();
        }
    }

    /**
     * Shows the new max HP and rebuilds the damage spinner ranges.
     */
    private void onMaxHPChange(Integer newValue) {
        if (CharacterSheetActivity.myCharacterData.getMaxHP().isObservableEvent()) {
            TextView tv = root.findViewById(R.id.hp_value);
            tv.setText(newValue.toString());
            updateDmgSpinners();
        }
    }

    /**
     * Compares with the stored temp HP and acts only on a real change, so a value this page has
     * just stored is not applied again.
     */
    private void onTempHPChange(Integer newValue) {
        if (CharacterSheetActivity.myCharacterData.getTempHP().isObservableEvent()) {
            Integer curValue = CharacterSheetActivity.myCharacterData.getTempHP2Value();
            if (!newValue.equals(curValue)) {
                CharacterSheetActivity.myCharacterData.setTempHP2(newValue);
                setViewValue(R.id.hp_temp2, newValue);
                updateDmgSpinners();
            }
        }
    }

    /**
     * Moves the lethal damage spinner when the damage was changed outside this page. The stored
     * position follows, so both stay equal to the damage amount.
     */
    private void onDmgLethalChange(Integer newValue) {
        if (CharacterSheetActivity.myCharacterData.getDmgLethal().isObservableEvent()) {
            int curValue = CharacterSheetActivity.myCharacterData.getDmgLethalSpinner2();
            if (newValue != curValue) {
                MySpinner spinner = root.findViewById(R.id.dmgLethalSpinner2);
                spinner.programmaticallySetPosition(newValue, false);
                CharacterSheetActivity.myCharacterData.setDmgLethalSpinner2(newValue);
                updateCalculatedFields(R.id.dmgLethalSpinner2);
            }
        }
    }

    /**
     * Same sync for the non-lethal damage spinner.
     */
    private void onDmgNonLethalChange(Integer newValue) {
        if (CharacterSheetActivity.myCharacterData.getDmgNonLethal().isObservableEvent()) {
            int curValue = CharacterSheetActivity.myCharacterData.getDmgNonLethalSpinner2();
            if (newValue != curValue) {
                MySpinner spinner = root.findViewById(R.id.dmgNonLethalSpinner2);
                spinner.programmaticallySetPosition(newValue, false);
                CharacterSheetActivity.myCharacterData.setDmgNonLethalSpinner2(newValue);
                updateCalculatedFields(R.id.dmgNonLethalSpinner2);
            }
        }
    }

    /**
     * The lethal range depends on getAttrValueConInt, so the spinners are rebuilt.
     */
    private void onAttrModConChange(Integer newValue) {
        if (CharacterSheetActivity.myCharacterData.getAttrModCon().isObservableEvent()) {
            updateDmgSpinners();
        }
    }

    /**
     * Dex feeds AC and CMB/CMD, so both are refreshed.
     */
    private void onAttrModDexChange() {
        if (CharacterSheetActivity.myCharacterData.getAttrModDex().isObservableEvent()) {
            updateAC();
            updateCMBCMD();
        }
    }

    /**
     * Str feeds weapon attacks and CMB/CMD.
     */
    private void onAttrModStrChange() {
        if (CharacterSheetActivity.myCharacterData.getAttrModStr().isObservableEvent()) {
            weaponAdapter.updateAllHitDmgBonus();
            updateCMBCMD();
        }
    }

    /**
     * Shows the new shield bonus directly, then recomputes AC, which writes shield_bonus again
     * from the AC result.
     */
    private void onShieldBonusChange(Integer newValue) {
        if (CharacterSheetActivity.myCharacterData.getShieldBonus().isObservableEvent()) {
            TextView tv = root.findViewById(R.id.shield_bonus);
            tv.setText(newValue.toString());
            updateAC();
        }
    }

    private void onArmorBonusChange(Integer newValue) {
        if (CharacterSheetActivity.myCharacterData.getArmorBonus().isObservableEvent()) {
            TextView tv = root.findViewById(R.id.armor_bonus);
            tv.setText(newValue.toString());
            updateAC();
        }
    }

    /**
     * Shows the new size modifier text, then recomputes AC from the stored values.
     */
    private void onSizeModChange(String newValue) {
        if (CharacterSheetActivity.myCharacterData.getSizeMod().isObservableEvent()) {
            TextView tv = root.findViewById(R.id.ac_size_mod);
            tv.setText(newValue);
            updateAC();
        }
    }

    /**
     * This and the other armor-bonus observers below only recompute AC.
     */
    private void onDeflectionBonusChange() {
        if (CharacterSheetActivity.myCharacterData.getDeflectionBonus().isObservableEvent()) {
            updateAC();
        }
    }

    private void onMiscBonusChange() {
        if (CharacterSheetActivity.myCharacterData.getMiscArmorBonus().isObservableEvent()) {
            updateAC();
        }
    }

    private void onNaturalBonusChange() {
        if (CharacterSheetActivity.myCharacterData.getNaturalArmorBonus().isObservableEvent()) {
            updateAC();
        }
    }

    private void onLuckBonusChange() {
        if (CharacterSheetActivity.myCharacterData.getLuckArmorBonus().isObservableEvent()) {
            updateAC();
        }
    }

    private void onSacredBonusChange() {
        if (CharacterSheetActivity.myCharacterData.getSacredArmorBonus().isObservableEvent()) {
            updateAC();
        }
    }

    private void onInsightBonusChange() {
        if (CharacterSheetActivity.myCharacterData.getInsightArmorBonus().isObservableEvent()) {
            updateAC();
        }
    }

    private void onMaxACDexBonusChange(Integer newValue) {
        if (CharacterSheetActivity.myCharacterData.getMaxDexBonus().isObservableEvent()) {
            updateAC();
        }
    }

    /**
     * Registers this fragment through the MyCheckBox listener type. The cast selects that
     * interface, so changes arrive at the three-argument onCheckedChanged along with the from-user
     * flag.
     */
    protected final void setupMyCheckBox(int resourceID) {
        final MyCheckBox myCheckBox = root.findViewById(resourceID);
        myCheckBox.setOnCheckedChangeListener((MyCheckBox.OnCheckedChangeListener) this);
    }

    /**
     * MyCheckBox listener for the custom buff checkboxes and crit boxes. Its branches match
     * myOnCheckedChanged one for one, so a change to either handler has to be made in both to keep
     * them alike. bFromUser is not read, so changes made in code follow the same path as user
     * changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked, boolean bFromUser) {

        int viewID = compoundButton.getId();
        String msgText = "";
        if (viewID == R.id.show_hide_ac_detail_btn) {
            View ets = root.findViewById(R.id.ac_detail_area);
            if (ets.getVisibility() == View.VISIBLE) {
                ets.setVisibility(View.GONE);
            } else {
                ets.setVisibility(View.VISIBLE);
            }
        } else if (Arrays.binarySearch(buffSettingsViewIds, viewID) >= 0) {
            int index = Arrays.binarySearch(buffSettingsViewIds, viewID);
            View ets = root.findViewById(buffNotesAreaViewIds[index]);
            if (ets.getVisibility() == View.VISIBLE) {
                ets.setVisibility(View.GONE);
            } else {
                showHideCustomBuffModTypeDetail(buffAcModViewIds[index]);
                showHideCustomBuffModTypeDetail(buffDmgModViewIds[index]);
                showHideCustomBuffModTypeDetail(buffSaveModViewIds[index]);
                ets.setVisibility(View.VISIBLE);
                View bigbox = root.findViewById(R.id.custom_buff_box_outer);
                int topOfBigBox = bigbox.getTop();
                View box = root.findViewById(buffBoxViewIds[index]);
                int topOfBox = box.getTop();
                ScrollView sv = root.findViewById(R.id.cond_buff_maneuvers_scrollview);
                sv.smoothScrollTo(0, topOfBigBox + topOfBox);
            }
        } else if (viewID == R.id.show_counters_checkbox) {
            if (isChecked) {
                root.findViewById(R.id.counter1area).setVisibility(View.VISIBLE);
                root.findViewById(R.id.counter2area).setVisibility(View.VISIBLE);
                root.findViewById(R.id.counter3area).setVisibility(View.VISIBLE);
                root.findViewById(R.id.counter4area).setVisibility(View.VISIBLE);
                root.findViewById(R.id.counter5area).setVisibility(View.VISIBLE);
            } else {
                root.findViewById(R.id.counter1area).setVisibility(View.GONE);
                root.findViewById(R.id.counter2area).setVisibility(View.GONE);
                root.findViewById(R.id.counter3area).setVisibility(View.GONE);
                root.findViewById(R.id.counter4area).setVisibility(View.GONE);
                root.findViewById(R.id.counter5area).setVisibility(View.GONE);
            }
        } else if (viewID == R.id.sneak_attk_settings_button) {
            View ets = root.findViewById(R.id.sneakDiceLabel);
            if (ets.getVisibility() == View.VISIBLE) {
                ets.setVisibility(View.GONE);
                root.findViewById(R.id.sneak_nbrOfDice).setVisibility(View.GONE);
                root.findViewById(R.id.sneak_d).setVisibility(View.GONE);
                root.findViewById(R.id.sneak_die_type).setVisibility(View.GONE);
            } else {
                ets.setVisibility(View.VISIBLE);
                root.findViewById(R.id.sneak_nbrOfDice).setVisibility(View.VISIBLE);
                root.findViewById(R.id.sneak_d).setVisibility(View.VISIBLE);
                root.findViewById(R.id.sneak_die_type).setVisibility(View.VISIBLE);
                View area = root.findViewById(R.id.sneak_attk_area);
                int bottom = area.getBottom();
                ScrollView sv = root.findViewById(R.id.cond_buff_maneuvers_scrollview);
                sv.smoothScrollTo(0, bottom);
            }

            //combatManeuvers
        } else if (viewID == R.id.power_attk_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsPowerAttacking(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (isChecked) {
                msgText = "Power Attack to hit and damage bonuses will automatically be applied when attacking";
            } else {
                msgText = "Power Attack bonuses have been removed";
            }
            //conditions
        } else if (viewID == R.id.blinded_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsBlinded(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            if (isChecked) {
                msgText = "AC and skill check penalty for being blind automatically applied";
            } else {
                msgText = "Blinded penalties have been removed";
            }
        } else if (viewID == R.id.deafened_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsDeafened(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            if (isChecked) {
                msgText = "Initiative penalty for being deaf automatically applied";
            } else {
                msgText = "Deafened penalty has been removed";
            }
        } else if (viewID == R.id.fatigued_checkbox) {
            CheckBox charge = root.findViewById(R.id.charge_checkbox);
            CharacterSheetActivity.myCharacterData.setIsFatigued(isChecked);

            if (isChecked) {
                // Same fatigue rule as the other handler: rage and charging end, and charging
                // stays disabled while fatigued.
                if (CharacterSheetActivity.myCharacterData.getIsRagedValue()) {
                    CheckBox rage = root.findViewById(R.id.rage_checkbox);
                    rage.setChecked(false);
                }
                if (CharacterSheetActivity.myCharacterData.getIsChargingValue()) {
                    charge.setChecked(false);
                }
                charge.setEnabled(false);
            } else {
                charge.setEnabled(true);
            }

            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);

            setCounterLabel("Fatigued", isChecked);

            if (isChecked) {
                msgText = "Penalty to Strength and Dexterity for being fatigued automatically applied";
            } else {
                msgText = "Fatigued penalties have been removed";
            }
        } else if (viewID == R.id.exhausted_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsExhausted(isChecked);
            if (CharacterSheetActivity.myCharacterData.getIsFatiguedValue()) {
                CheckBox fatigued = root.findViewById(R.id.fatigued_checkbox);
                fatigued.setChecked(false);
            }
            if (CharacterSheetActivity.myCharacterData.getIsRagedValue()) {
                CheckBox rage = root.findViewById(R.id.rage_checkbox);
                rage.setChecked(false);
            }
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);

            if (isChecked) {
                msgText = "Penalty to Strength and Dexterity for being exhausted automatically applied";
            } else {
                msgText = "Exhausted penalties have been removed";
            }

        } else if (viewID == R.id.frightened_checkbox) {
            if (isChecked) {
                if (CharacterSheetActivity.myCharacterData.getIsShakenValue()) {
                    CheckBox shaken = root.findViewById(R.id.shaken_checkbox);
                    shaken.setChecked(false);
                }
            }
            CharacterSheetActivity.myCharacterData.setIsFrightened(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);

            if (isChecked) {
                msgText = "Penalty on all attack rolls, saving throws, skill checks, and ability checks for being frightened automatically applied";
            } else {
                msgText = "Frightened penalties have been removed";
            }

            //Buffs
        } else if (viewID == R.id.bless_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsBlessed(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (isChecked) {
                msgText = "Bless bonus to attack and saving throws automatically applied";
            } else {
                msgText = "Bless bonuses have been removed";
            }
        } else if (viewID == R.id.haste_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsHasted(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            setCounterLabel("Haste", isChecked);
            if (isChecked) {
                msgText = "Haste bonus to AC and attack, plus extra attack when performing full attack automatically applied";
            } else {
                msgText = "Haste bonuses have been removed";
            }
        } else if (viewID == R.id.buff_rage_settings_button) {
            View ets = root.findViewById(R.id.rage_details_area);
            if (ets.getVisibility() == View.VISIBLE) {
                ets.setVisibility(View.GONE);
                root.findViewById(R.id.controlled_rage_area).setVisibility(View.GONE);
            } else {
                ets.setVisibility(View.VISIBLE);
                if (CharacterSheetActivity.myCharacterData.getIsControlRagedValue()) {
                    root.findViewById(R.id.controlled_rage_area).setVisibility(View.VISIBLE);
                }
                View area = root.findViewById(R.id.rage_box);
                int top = area.getTop();
                ScrollView sv = root.findViewById(R.id.cond_buff_maneuvers_scrollview);
                sv.smoothScrollTo(0, top);
            }
        } else if (viewID == R.id.rage_checkbox) {
            // Matches the other handler step for step, including the unchained rage changes to
            // temp HP, to-hit and damage, and the fatigue that follows when rage ends.
            CharacterSheetActivity.myCharacterData.setIsRaged(isChecked, true);
            updateBuffSaveMod();
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (isChecked) {
                msgText = "Rage bonuses and/or penalties automatically applied";
            } else {
                msgText = "Rage bonuses and penalties have been removed";
            }
            setCounterLabel("Rage", isChecked);
            if (CharacterSheetActivity.myCharacterData.getIsUnchainedRagedValue()) {
                int tempHP = CharacterSheetActivity.myCharacterData.getTempHP2Value();
                int lvl = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getLevel());
                int tempHPBuffAmt = lvl * 2;
                if (isChecked) {
                    tempHP += tempHPBuffAmt;
                } else {
                    if (tempHPBuffAmt > tempHP) {
                        tempHP = 0;
                    } else {
                        tempHP = tempHP - tempHPBuffAmt;
                    }
                }
                setViewValue(R.id.hp_temp2, tempHP);
                CharacterSheetActivity.myCharacterData.setTempHP2(tempHP);
                updateDmgSpinners();

                //update tohhit and dmg
                int toHitAdj = CharacterSheetActivity.myCharacterData.getTempHitAdj();
                int dmgAdj = CharacterSheetActivity.myCharacterData.getTempDmgAdj();
                int buffAmt = 2;
                if (isChecked) {
                    toHitAdj += buffAmt;
                    dmgAdj += buffAmt;
                } else {
                    if (buffAmt > toHitAdj) {
                        toHitAdj = 0;
                    } else {
                        toHitAdj = toHitAdj - buffAmt;
                    }
                    if (buffAmt > dmgAdj) {
                        dmgAdj = 0;
                    } else {
                        dmgAdj = dmgAdj - buffAmt;
                    }
                }
                setViewValue(R.id.temp_to_hit_adj, toHitAdj);
                CharacterSheetActivity.myCharacterData.setTempHitAdj(toHitAdj);
                setViewValue(R.id.temp_dmg_adj, dmgAdj);
                CharacterSheetActivity.myCharacterData.setTempDmgAdj(dmgAdj);
                updateCalculatedFields(R.id.temp_dmg_adj);
            }
            if (!isChecked &&
                ((CharacterSheetActivity.myCharacterData.getIsBarbarianRagedValue())
                    || (CharacterSheetActivity.myCharacterData.getIsUnchainedRagedValue())
                    || (CharacterSheetActivity.myCharacterData.getIsControlRagedValue()))) {
                if (!CharacterSheetActivity.myCharacterData.getIsExhaustedValue()) {
                    CheckBox fatigued = root.findViewById(R.id.fatigued_checkbox);
                    fatigued.setChecked(true);
                    int top = fatigued.getTop();
                    ScrollView sv = root.findViewById(R.id.cond_buff_maneuvers_scrollview);
                    sv.smoothScrollTo(0, top);
                }
            }
        } else if (viewID == R.id.magearmor_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsMageArmored(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (isChecked) {
                msgText = "Mage Armor bonus to AC automatically applied";
            } else {
                msgText = "Mage Armor bonus has been removed";
            }
        } else if (viewID == R.id.bullstr_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsBullStrengthened(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (isChecked) {
                msgText = "Bull's Strength bonus to Str automatically applied";
            } else {
                msgText = "Bull's Strength bonus has been removed";
            }
        } else if (viewID == R.id.heroism_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsHeroismed(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (isChecked) {
                msgText = "Heroism bonus to attack rolls, saves, and skill checks automatically applied";
            } else {
                msgText = "Heroism bonuses have been removed";
            }
        } else if (viewID == R.id.enlarge_person_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsEnlargePersoned(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
            if (isChecked) {
                msgText = "Enlarge Person modifiers to +2 Str, -2 Dex, -1 Attk, -1 AC automatically applied";
            } else {
                msgText = "Enlarge Person modifiers has been removed";
            }
        } else if (Arrays.binarySearch(buffCheckboxViewIds, viewID) >= 0) {
            // The custom buff on/off boxes are wired with setupMyCheckBox, so their changes come
            // through this branch.
            int buffNbr = Arrays.binarySearch(buffCheckboxViewIds, viewID) + 1;
            msgText = customBuffOnCheckChanged(compoundButton, isChecked, buffNbr);
        } else if (Arrays.binarySearch(buffDmgIsCritViewIds, viewID) >= 0) {
            int buffNbr = Arrays.binarySearch(buffDmgIsCritViewIds, viewID) + 1;
            MyCharacterData.CustomBuff cb = CharacterSheetActivity.myCharacterData.getCustomBuff(buffNbr);
            cb.setCustomBuffDmgModIsCrit(isChecked);
        } else if (viewID == R.id.grappled_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsGrappled(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            if (isChecked) {
                msgText = "Penalty to Dexterity and attack rolls for being grappled automatically applied";
            } else {
                msgText = "Grappled penalties have been removed";
            }
        } else if (viewID == R.id.shaken_checkbox) {
            if (isChecked) {
                if (CharacterSheetActivity.myCharacterData.getIsFrightenedValue()) {
                    CheckBox frightened = root.findViewById(R.id.frightened_checkbox);
                    frightened.setChecked(false);
                }
            }
            CharacterSheetActivity.myCharacterData.setIsShaken(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            setCounterLabel("Shaken", isChecked);
            if (isChecked) {
                msgText = "Penalty to attack, saving throws, skill checks and ability checks for being shaken automatically applied";
            } else {
                msgText = "Shaken penalties have been removed";
            }
        } else if (viewID == R.id.staggered_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsStaggered(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            setCounterLabel("Staggered", isChecked);
            if (isChecked) {
                msgText = "Penalty for being staggered automatically applied";
            } else {
                msgText = "Staggered penalties have been removed";
            }
        } else if (viewID == R.id.sickened_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsSickened(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            if (isChecked) {
                msgText = "Penalty to attack, damage, saving throws, skill, and ability checks for being sickened automatically applied";
            } else {
                msgText = "Sickened penalties have been removed";
            }
            setCounterLabel("Sickened", isChecked);
        } else if (viewID == R.id.stunned_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsStunned(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.conditions_label);
            if (isChecked) {
                msgText = "Stunned penalty to AC automatically applied";
            } else {
                msgText = "Stunned penalty has been removed";
            }
            //Combat Maneuvers
        } else if (viewID == R.id.sneak_attk_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsSneakAttacking(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (isChecked) {
                msgText = "Sneak Attack damage dice will be automatically applied to damage";
            } else {
                msgText = "Sneak Attack damage bonus has been removed";
            }
        } else if (viewID == R.id.charge_checkbox) {
            if (isChecked && (CharacterSheetActivity.myCharacterData.getIsVitalStriking())) {
                compoundButton.setChecked(false);
                msgText = "Cannot Vital Strike and Charge at the same time.";
            } else {
                CharacterSheetActivity.myCharacterData.setIsCharging(isChecked);
                setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
                if (isChecked) {
                    msgText = "Charge bonus to attack and penalty to AC automatically applied";
                } else {
                    msgText = "Charge modifiers have been removed";
                }
            }
        } else if (viewID == R.id.flank_checkbox) {
            CharacterSheetActivity.myCharacterData.setIsFlanking(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (isChecked) {
                msgText = "Flanking bonus to attack rolls will be automatically applied";
            } else {
                msgText = "Flank bonus has been removed";
            }
        } else if (viewID == R.id.combat_expertise_checkbox) {
            if (isChecked && CharacterSheetActivity.myCharacterData.getIsTotalDefenseValue()) {
                CheckBox totdef = root.findViewById(R.id.total_defense_checkbox);
                totdef.setChecked(false);
            }
            CharacterSheetActivity.myCharacterData.setIsCombatExpertiseOn(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (isChecked) {
                msgText = "Combat Expertise Dodge bonus and the penalty to attack rolls automatically applied";
            } else {
                msgText = "Combat Expertise modifiers have been removed";
            }
        } else if (viewID == R.id.fight_defensive_checkbox) {
            if (isChecked && CharacterSheetActivity.myCharacterData.getIsTotalDefenseValue()) {
                CheckBox totdef = root.findViewById(R.id.total_defense_checkbox);
                totdef.setChecked(false);
            }
            CharacterSheetActivity.myCharacterData.setIsFightingDefensively(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (isChecked) {
                msgText = "Fight Defensively AC bonus and penalty to attack rolls automatically applied";
            } else {
                msgText = "Fight Defensively modifiers have been removed";
            }
        } else if (viewID == R.id.total_defense_checkbox) {
            if (isChecked && CharacterSheetActivity.myCharacterData.getIsFightingDefensivelyValue()) {
                CheckBox fightdef = root.findViewById(R.id.fight_defensive_checkbox);
                fightdef.setChecked(false);
            }
            if (isChecked && CharacterSheetActivity.myCharacterData.getIsCombatExpertiseOnValue()) {
                CheckBox combexp = root.findViewById(R.id.combat_expertise_checkbox);
                combexp.setChecked(false);
            }
            CharacterSheetActivity.myCharacterData.setIsTotalDefense(isChecked);
            setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
            if (isChecked) {
                msgText = "Total Defense +4 AC bonus automatically applied, cannot attack";
            } else {
                msgText = "Total Defense modifiers have been removed";
            }
        } else if (viewID == R.id.vital_strike_checkbox) {
            if (isChecked && (CharacterSheetActivity.myCharacterData.getIsChargingValue())) {
                compoundButton.setChecked(false);
                msgText = "Cannot Charge and Vital Strike at the same time.";
            } else {
                if (CharacterSheetActivity.myCharacterData.getHasVitalStrike() ||
                    CharacterSheetActivity.myCharacterData.getHasVitalStrikeImproved() ||
                    CharacterSheetActivity.myCharacterData.getHasVitalStrikeGreater()) {

                    CharacterSheetActivity.myCharacterData.setIsVitalStriking(isChecked);
                    setConditionBuffManeuverLabelTextColor(R.id.combat_maneuvers_label);
                    if (isChecked) {
                        msgText = "Vital Strike damage bonus will automatically be applied when attacking";
                    } else {
                        msgText = "Vital Strike bonuses have been removed";
                    }
                } else {
                    if (isChecked) {
                        compoundButton.setChecked(false);
                        msgText = "Must have one of the Vital Strike feats to select this.";
                    } else {
                        //no reason to restrict user from unchecking as long as
                        //we keep the vital strike attribute as off
                        CharacterSheetActivity.myCharacterData.setIsVitalStriking(isChecked);
                    }
                }
            }
        }

        if (!msgText.equals("")) {
            CharacterSheetActivity.showCustomToast(activity, msgText, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Stores the on/off state for buff customBuffNbr (1 to 6), gives a nameless buff a default
     * name when it is switched on, and updates the buffs label and counter. It then routes through
     * updateCalculatedFields with the checkbox id and returns the toast text for the caller to
     * show.
     */
    private String customBuffOnCheckChanged(CompoundButton cb, boolean isChecked, int customBuffNbr) {
        String msgText = "";
        int viewID = cb.getId();
        EditText nameView;
        MyCharacterData.CustomBuff cbuff = CharacterSheetActivity.myCharacterData.getCustomBuff(customBuffNbr);
        // The flag is stored first, because the label color, the buff names and the save and AC
        // recalculation below all read it.
        CharacterSheetActivity.myCharacterData.setIsCustomBuffOn(isChecked, customBuffNbr);
        String nm;

        if (isChecked) {
            nm = cbuff.getCustomBuffName();
            // An empty name becomes Buff plus the number, such as Buff4. It is saved to the data
            // and shown in the name field, so the counter and the buff name list have a label to
            // use.
            if (nm.isEmpty()) {
                nm = "Buff" + customBuffNbr;
                cbuff.setCustomBuffName(nm);
                nameView = root.findViewById(buffNameViewIds[customBuffNbr - 1]);
                nameView.setText(nm);
            }
        } else {
            // When the buff is switched off with an empty name, setCounterLabel has nothing to
            // match, so no counter changes.
            nm = cbuff.getCustomBuffName();
        }

        setConditionBuffManeuverLabelTextColor(R.id.buffs_label);
        setCounterLabel(nm, isChecked);
        // viewID is the checkbox's own id, which selects the custom-buff branch of
        // updateCalculatedFields.
        updateCalculatedFields(viewID);
        if (isChecked) {
            msgText = "Buff bonus to attack, damage, saves and Armor Class will automatically applied";
        } else {
            msgText = "Buff bonuses have been removed";
        }
        return msgText;
    }
}
