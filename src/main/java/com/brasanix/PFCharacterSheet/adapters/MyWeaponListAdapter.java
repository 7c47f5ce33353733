/*
 * Binds the current character's saved weapons to swipeable RecyclerView rows and turns taps on
 * those rows into attack and damage rolls. Weapons are loaded from storage when the adapter is
 * built, and each item's sequence number is kept equal to its list position. The bind methods copy
 * Weapon fields into the row's views and attach listeners that read the holder's position only
 * when an event fires. Edits, check changes and spinner picks write back to the Weapon, recompute
 * its to-hit and damage bonus when the changed field feeds them, and rebind the row. Rolls read
 * combat state from CharacterSheetActivity.myCharacterData, log through it, store result strings
 * on the Weapon and show them in a dialog.
 */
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;
import com.brasanix.PFCharacterSheet.data.AttackResult;
import com.brasanix.PFCharacterSheet.data.DamageResult;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.data.MyCharacterData;
import com.brasanix.PFCharacterSheet.data.Weapon;
import com.brasanix.PFCharacterSheet.helper.MyArrayList;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.Arrays;

/**
 * Adapter for the weapon list. itemList, mRecyclerView, tinyWrapper, fragmentActivity and the
 * generic editor, focus, delete, copy and notify helpers used below are not declared here and come
 * from MyListAdapter.
 */
public class MyWeaponListAdapter extends MyListAdapter {

    //Arrays used to populate critical threat range spinner and weapon focus and weapon specialization spinners
    public static String[] critOnArray = {"20", "19", "18", "17", "16", "15"};
    /**
     * A spinner index is what gets stored, not the text. In critOnArray, index i means a threat
     * range starting at 20 - i, so index 2 shows 18. In the feat spinners, index 0 (Standard)
     * gives Weapon Focus +1 to hit and Weapon Specialization +2 damage. Index 1 (Greater) gives +2
     * and +4, as computed in rollAttack and rollDamage.
     */
    public static String[] featModifierArray = {"Standard", "Greater"};


    //constructor
    public MyWeaponListAdapter(String keyPrefix, FragmentActivity fragmentActivity){
        // The 19 passed here equals maxNbrListItems in buildWeaponsList. Saved weapons are loaded
        // right after the parent constructor, so the adapter is populated as soon as it exists.
        super(fragmentActivity, "WN", keyPrefix,
                "weapon_desc",  19,
                CharacterSheetActivity.tinyWrapper);
        buildWeaponsList();
    }

    /**
     * Fills a recycled row from the Weapon at listPosition. Listener lambdas call
     * getAbsoluteAdapterPosition when they fire instead of capturing listPosition, so a row that
     * moved after an insert, delete or drag still edits the right item. The detail and critical
     * areas are populated only when their visibility flags are set.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int listPosition) {
        final SwipeRevealLayout swipeLayout = (SwipeRevealLayout) viewHolder.view;

        // Get references to the ListItems' sub-Views that may need to be updated
        Button settingsBtn = swipeLayout.findViewById(R.id.weapon_settings_button);
        EditText descET = swipeLayout.findViewById(R.id.weapon_desc);

        TextView hitDmgBonusTV = swipeLayout.findViewById(R.id.weapon_hitDmgBonus);
        EditText miscNbrOfDiceET = swipeLayout.findViewById(R.id.weapon_misc_nbrOfDice);
        EditText miscDiceTypeET = swipeLayout.findViewById(R.id.weapon_misc_die_type);
        EditText miscDmgMiscModET = swipeLayout.findViewById(R.id.weapon_misc_dmg_misc_mod);
        CheckBox addMiscDmgCheckBox = swipeLayout.findViewById(R.id.weapon_add_misc_dmg_checkbox);

        Button singleAtkBtn = swipeLayout.findViewById(R.id.weapon_single_attk_btn);
        Button fullAtkBtn = swipeLayout.findViewById(R.id.weapon_full_attk_btn);
        Button dmgBtn = swipeLayout.findViewById(R.id.weapon_dmg_btn);
        TextView hitACTV = swipeLayout.findViewById(R.id.weapon_hitAC);
        TextView dmgTV = swipeLayout.findViewById(R.id.weapon_dmg);

        ConstraintLayout weaponDetailArea = swipeLayout.findViewById(R.id.WeaponDetailArea);
        ConstraintLayout weaponCritArea = swipeLayout.findViewById(R.id.weapon_CritArea);

        final ImageView dragImageView = viewHolder.view.findViewById(R.id.imageView);
        final ImageButton deleteIB = viewHolder.view.findViewById(R.id.delete_button);
        final ImageButton copyIB = viewHolder.view.findViewById(R.id.copy_button);

        //Following line used to stop the onCheckedChanging event firing when the weaponsView is initially loaded
        addMiscDmgCheckBox.setOnCheckedChangeListener(null);

        // Store a reference to the current listData item (as both variable names and variable content changes as we scroll up/down)
        final Weapon item = (Weapon)this.itemList.get(listPosition);


        // Set up the TextViews and EditTexts, Buttons and Spinners etc for the current listData item being bound
        descET.setText(item.getDescription());
        // Shows the cached bonus pair, e.g. "7/4" for +7 to hit and +4 damage. These values change
        // only through updateHitAndDmgBonus, not here.
        hitDmgBonusTV.setText(item.getToHitBonus() + "/" + item.getToDmgBonus());
        miscNbrOfDiceET.setText(Integer.toString(item.getMiscDmgNbrOfDice()));
        miscDiceTypeET.setText(Integer.toString(item.getMiscDmgDiceType()));
        miscDmgMiscModET.setText(Integer.toString(item.getMiscDmgMiscMod()));
        // hitAC holds the font-tag markup built by performAttack, so it is parsed as HTML. The
        // damage string is plain slash-separated numbers and is set as is.
        hitACTV.setText(HtmlCompat.fromHtml(item.getHitAC(),0));
        dmgTV.setText(item.getDamage());
        // This runs while the checkbox listener is still null, so restoring the saved state does
        // not call onWeaponCheckChanged. That call would close the swipe layout and rebind the row
        // again.
        addMiscDmgCheckBox.setChecked(item.isAddMiscDmg());

        //Set onClickListeners
        settingsBtn.setOnClickListener(view -> toggleDetailVisibility(viewHolder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)viewHolder.view));
        // Single and full attack share performAttack, which tells them apart by the clicked view's
        // id.
        singleAtkBtn.setOnClickListener(view -> performAttack(view, viewHolder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) viewHolder.view));
        fullAtkBtn.setOnClickListener(view -> performAttack(view, viewHolder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) viewHolder.view));
        dmgBtn.setOnClickListener(view -> onWeaponDamageClick(view, viewHolder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) viewHolder.view));
        deleteIB.setOnClickListener(view -> deleteItem(view, viewHolder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) viewHolder.view));
        copyIB.setOnClickListener(view -> copyItem(view, viewHolder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) viewHolder.view));

        //Set onLongClickListeners
        singleAtkBtn.setOnLongClickListener(view -> showRollLog((SwipeRevealLayout) viewHolder.view));
        // Long-pressing any roll button opens the shared roll log instead of rolling. showRollLog
        // returns true, which marks the long press as handled.
        fullAtkBtn.setOnLongClickListener(view -> showRollLog((SwipeRevealLayout) viewHolder.view));
        dmgBtn.setOnLongClickListener(view -> showRollLog((SwipeRevealLayout) viewHolder.view));

        //Set EditText onEditorActionListeners
        descET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        // Every editable field uses the parent's editor-action and focus-change handlers. The view
        // id is what updateByFieldID uses to pick the Weapon setter.
        miscNbrOfDiceET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        // A two-character limit applies to the additional-damage fields. updateByFieldID then
        // passes bounds of 0–20 for the dice count, 0–100 for the die type and 0–10 for the
        // modifier.
        miscNbrOfDiceET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        miscDiceTypeET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        miscDiceTypeET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        miscDmgMiscModET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        miscDmgMiscModET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        //Set EditText onFocusChangeListeners
        descET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        miscNbrOfDiceET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        miscDiceTypeET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        miscDmgMiscModET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));

        //Set CheckBox onCheckedChangeListener
        addMiscDmgCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));

        // Set Swipe options:
        swipeLayout.setHasHandle(true, dragImageView);

        // Expand/Collapse Weapon Detail Area
        if(item.isDetailVisible()) {
            // The area is filled before it is made visible, so its fields show this item's values
            // rather than those left over from the recycled row's previous item.
            setUpWeaponDetailedView(viewHolder, listPosition);
            weaponDetailArea.setVisibility(View.VISIBLE);
        } else {
            // GONE also takes the area out of layout, so a collapsed row is only as tall as its
            // summary.
            weaponDetailArea.setVisibility(View.GONE);
        }

        // Expand/Collapse Critical Hit Area
        if(item.isCritAreaVisible()) {
            // The flag is set by performAttack when any attack in the last round threatened a
            // critical. The critical strings it stored are shown here.
            setUpCriticalHitArea(viewHolder, listPosition);
            weaponCritArea.setVisibility(View.VISIBLE);
        } else {
            weaponCritArea.setVisibility(View.GONE);
        }
    }

    //Set up detail view
    public void setUpWeaponDetailedView(MyViewHolder viewHolder, int listPosition){
        // Binds the expanded detail area in three phases: clear every listener, restore values and
        // spinner positions, then attach listeners. This order keeps the restore from firing any
        // handler. Each handler reads the row position from the holder at event time.
        SwipeRevealLayout swipeLayout = (SwipeRevealLayout) viewHolder.view;

        EditText magicModET = swipeLayout.findViewById(R.id.weapon_magic_mod);
        EditText nbrOfDiceET = swipeLayout.findViewById(R.id.weapon_nbrOfDice);
        EditText dieTypeET = swipeLayout.findViewById(R.id.weapon_die_type);
        EditText dmgMiscModET = swipeLayout.findViewById(R.id.weapon_dmg_misc_mod);

        CheckBox weaponMWcb = swipeLayout.findViewById(R.id.weapon_masterwork_checkbox);
        CheckBox pointBlankcb = swipeLayout.findViewById(R.id.weapon_point_blank_checkbox);

        CheckBox thrownCheckBox = swipeLayout.findViewById(R.id.weapon_thrown);
        CheckBox handCBoxOH = swipeLayout.findViewById(R.id.weapon_1hand_radioButton);
        CheckBox handCBox2H = swipeLayout.findViewById(R.id.weapon_2hand_radioButton);
        CheckBox handCBoxInOffHand = swipeLayout.findViewById(R.id.weapon_offhand_radioButton);

        RadioButton typeRBMelee = swipeLayout.findViewById(R.id.weapon_type_melee_radioButton);
        RadioButton typeRBRange = swipeLayout.findViewById(R.id.weapon_type_range_radioButton);
        EditText rangeET = swipeLayout.findViewById(R.id.weapon_range);
        EditText ammoET = swipeLayout.findViewById(R.id.weapon_ammo);

        EditText sneakNbrOfDiceET = swipeLayout.findViewById(R.id.weapon_sneak_nbrOfDice);
        EditText sneakDiceTypeET = swipeLayout.findViewById(R.id.weapon_sneak_die_type);

        MySpinner critOnSpin = swipeLayout.findViewById(R.id.weapon_criton_spinner);
        EditText critMultiET = swipeLayout.findViewById(R.id.weapon_crit_multiplier);
        EditText specialET = swipeLayout.findViewById(R.id.weapon_special);
        EditText special1ET = swipeLayout.findViewById(R.id.weapon_special_effect1);
        CheckBox special1CB = swipeLayout.findViewById(R.id.weapon_apply_effect1);


        CheckBox weaponFocusChk = swipeLayout.findViewById(R.id.weapon_focus_checkbox);
        MySpinner weaponFocusSpinner = swipeLayout.findViewById(R.id.weapon_focus_spinner);

        CheckBox weaponSpecializationChk = swipeLayout.findViewById(R.id.weapon_specialization_checkbox);
        MySpinner weaponSpecializationSpinner = swipeLayout.findViewById(R.id.weapon_specialization_spinner);

        EditText dmgTypeET = swipeLayout.findViewById(R.id.weapon_dmg_type);

        //Following lines used to stop the onCheckedChanging event firing when the weaponsView is initially loaded
        weaponMWcb.setOnCheckedChangeListener(null);
        // All check listeners are cleared before any setChecked below. This matters most for the
        // melee/range pair: checking melee with a live listener would run onWeaponCheckChanged's
        // melee branch and clear Point Blank.
        pointBlankcb.setOnCheckedChangeListener(null);
        thrownCheckBox.setOnCheckedChangeListener(null);
        handCBoxOH.setOnCheckedChangeListener(null);
        handCBox2H.setOnCheckedChangeListener(null);
        handCBoxInOffHand.setOnCheckedChangeListener(null);
        special1CB.setOnCheckedChangeListener(null);
        weaponFocusChk.setOnCheckedChangeListener(null);
        weaponSpecializationChk.setOnCheckedChangeListener(null);
        typeRBMelee.setOnCheckedChangeListener(null);
        typeRBRange.setOnCheckedChangeListener(null);

        //Reset spinner onItemSelected
        critOnSpin.resetOnItemSelectedListener();
        // The spinner listeners are reset before the spinners get new adapters and positions
        // below, following the same ordering as the check listeners above.
        weaponFocusSpinner.resetOnItemSelectedListener();
        weaponSpecializationSpinner.resetOnItemSelectedListener();

        // Store a reference to the current listData item (as both variable names and variable content changes as we scroll up/down)
        final Weapon item = (Weapon) this.itemList.get(listPosition);

        // Set up the TextViews and EditTexts, Buttons and Spinners etc for the current listData item being bound
        magicModET.setText(Integer.toString(item.getMagicMod()));
        nbrOfDiceET.setText(Integer.toString(item.getDmgNbrOfDice()));
        dieTypeET.setText(Integer.toString(item.getDmgDiceType()));
        dmgMiscModET.setText(Integer.toString(item.getDmgMiscMod()));

        sneakNbrOfDiceET.setText(Integer.toString(item.getSneakDmgNbrOfDice()));
        sneakDiceTypeET.setText(Integer.toString(item.getSneakDmgDiceType()));

        rangeET.setText(item.getRange());
        ammoET.setText(item.getAmmo());
        critMultiET.setText(Integer.toString(item.getCritMultiplier()));
        specialET.setText(item.getSpecial());
        dmgTypeET.setText(item.getDamageType());

        special1ET.setText(item.getEffect1());

        //Set CheckBoxes based on data field values
        special1CB.setChecked(item.isRollEffect1());
        weaponFocusChk.setChecked(item.isWeaponFocus());
        weaponSpecializationChk.setChecked(item.isWeaponSpecialization());
        weaponMWcb.setChecked(item.isWeaponMW());

        // If the Point Blank variable data is visible (and you can see the checkbox), make the Checkbox be enabled and set it to the variable checked value
        if(item.isPointBlankVisible()) {
            pointBlankcb.setEnabled(true);
            pointBlankcb.setChecked(item.isPointBlank());

        // ..Otherwise make checkbox disabled and forced it back to being false
        } else {
            pointBlankcb.setEnabled(false);
            // The stored flag is cleared as well as the box, because rollAttack and rollDamage
            // read isPointBlank. A weapon that cannot show the option therefore gets no Point
            // Blank bonus.
            item.setPointBlank(false);
            pointBlankcb.setChecked(false);
        }

        // Melee and range are stored as two separate booleans, each written from its own button's
        // check event in onWeaponCheckChanged.
        typeRBMelee.setChecked(item.isWeaponTypeMelee());
        typeRBRange.setChecked(item.isWeaponTypeRange());

        //Only display option for Thrown weapon if type is Ranged
        thrownCheckBox.setChecked(item.isWeaponThrown());
        if(item.isWeaponTypeRange()){
            // INVISIBLE rather than GONE keeps the checkbox's space, so the surrounding layout
            // does not shift when the weapon type changes.
            thrownCheckBox.setVisibility(View.VISIBLE);
        } else{
            thrownCheckBox.setVisibility(View.INVISIBLE);
        }

        // Each hand option writes its own flag. rollDamage checks two-handed before off-hand, so
        // when both are set the two-handed Strength and Power Attack factor wins.
        handCBoxOH.setChecked(item.isWeaponOneHanded());
        handCBox2H.setChecked(item.isWeaponTwoHanded());

        //Off-hand option is only clickable when allowed by the weapon
        handCBoxInOffHand.setChecked(item.isWeaponInOffHand());
        // Whether the off-hand box accepts clicks comes from the Weapon itself. Its checked state
        // is restored either way.
        handCBoxInOffHand.setEnabled(item.isWeaponInOffHandClickable());


        //setup the criton spinner
        ArrayAdapter<String> critOnAdapter = new ArrayAdapter<>(fragmentActivity,
                android.R.layout.simple_spinner_dropdown_item, Arrays.asList(critOnArray));
        critOnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        critOnAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

        critOnSpin.setAdapter(critOnAdapter);
        // The stored index is applied with the second argument false. For a threat range starting
        // at 19, saved by addNewItem as index 1, the spinner shows "19".
        critOnSpin.programmaticallySetPosition(item.getCritOnSpinnerSelection(), false);

        // Weapon Focus and Weapon Specialization each get their own adapter over the same
        // featModifierArray entries.
        ArrayAdapter<String> featAdapter = new ArrayAdapter<>(fragmentActivity,
                android.R.layout.simple_spinner_dropdown_item, Arrays.asList(featModifierArray));
        featAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        featAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

        weaponFocusSpinner.setAdapter(featAdapter);
        weaponFocusSpinner.programmaticallySetPosition(item.getWeaponFocusSelection(), false);

        ArrayAdapter<String> specialAdapter = new ArrayAdapter<>(fragmentActivity,
                android.R.layout.simple_spinner_dropdown_item, Arrays.asList(featModifierArray));
        specialAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        specialAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

        weaponSpecializationSpinner.setAdapter(specialAdapter);
        weaponSpecializationSpinner.programmaticallySetPosition(item.getWeaponSpecializationSelection(), false);

        //Set up the onEditorAction for the editTexts
        magicModET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        // One character keeps the typed magic bonus to a single digit. updateByFieldID passes 0
        // and 5 as its bounds.
        magicModET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

        nbrOfDiceET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        nbrOfDiceET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        dieTypeET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        dieTypeET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        dmgMiscModET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        dmgMiscModET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        // Range, ammo, special, damage type and effect are free text with no length filter and are
        // stored as typed.
        rangeET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        ammoET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));

        sneakNbrOfDiceET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        sneakNbrOfDiceET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        sneakDiceTypeET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        sneakDiceTypeET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        critMultiET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        // The critical multiplier is one character long. updateByFieldID passes 2 and 4 as its
        // bounds, covering ×2 to ×4 criticals.
        critMultiET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

        specialET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        dmgTypeET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));
        special1ET.setOnEditorActionListener((view, actionId, event) -> onItemListEditorAction(view, actionId, viewHolder.getAbsoluteAdapterPosition()));

        //Set up onFocusChange for editTexts
        magicModET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        nbrOfDiceET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        dieTypeET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        dmgMiscModET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));

        rangeET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        ammoET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        sneakNbrOfDiceET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        sneakDiceTypeET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        critMultiET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        specialET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        dmgTypeET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));
        special1ET.setOnFocusChangeListener((view, isFocused) -> onItemListFocusChange((TextView) view, isFocused, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view));

        //Close the SwipeLayout whenever a spinner is selected by the user - OnItemSelected also fires when the details area is initially loaded, which would otherwise force the detail area closed on every scroll
        critOnSpin.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull AdapterView<?> parent, View view, int position, long id, boolean userInitiated) {
                // Only a pick made by the user is forwarded. onWeaponSpinnerItemSelected ends with
                // myNotifyItemChanged, so forwarding the bind-time callback would close the row
                // and rebind it on every bind.
                if(userInitiated) {
                    onWeaponSpinnerItemSelected(parent, view, position,viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        //Close the SwipeLayout whenever a spinner is selected by the user - OnItemSelected also fires when the details area is initially loaded, which would otherwise force the detail area closed on every scroll
        weaponFocusSpinner.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull AdapterView<?> parent, View view, int position, long id, boolean userInitiated) {
                if(userInitiated) {
                    // Same guard as the threat-range spinner. The chosen index later becomes the
                    // Weapon Focus bonus as index + 1.
                    onWeaponSpinnerItemSelected(parent, view, position,viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        //Close the SwipeLayout whenever a spinner is selected by the user - OnItemSelected also fires when the details area is initially loaded, which would otherwise force the detail area closed on every scroll
        weaponSpecializationSpinner.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull AdapterView<?> parent, View view, int position, long id, boolean userInitiated) {
                if(userInitiated) {
                    // Same guard again. The chosen index later becomes the Weapon Specialization
                    // damage as (index + 1) * 2.
                    onWeaponSpinnerItemSelected(parent, view, position,viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout)viewHolder.view);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        //Set CheckBox onCheck listeners
        weaponMWcb.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));
        // Listeners are attached last, after every setChecked above, so only changes made by the
        // user reach onWeaponCheckChanged.
        pointBlankcb.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));
        thrownCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));
        handCBoxOH.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));
        handCBox2H.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));
        handCBoxInOffHand.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));
        special1CB.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));
        weaponFocusChk.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));
        weaponSpecializationChk.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));

        typeRBMelee.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));
        typeRBRange.setOnCheckedChangeListener((buttonView, isChecked) -> onWeaponCheckChanged(buttonView, isChecked, viewHolder.getAbsoluteAdapterPosition(),(SwipeRevealLayout) viewHolder.view));
    }

    //Set up the Critical Detail area
    public void setUpCriticalHitArea(MyViewHolder viewHolder, int listPosition){
        // Binds the critical area shown after a threat. It holds the confirmation totals as
        // coloured HTML, the critical damage string, and a button that rolls critical damage on
        // its own.
        SwipeRevealLayout swipeLayout = (SwipeRevealLayout) viewHolder.view;

        // Get references to the ListItems' sub-Views that may need to be updated
        Button critDmgBtn = swipeLayout.findViewById(R.id.weapon_crit_dmg_btn);
        TextView critHitACTV = swipeLayout.findViewById(R.id.weapon_crit_hitAC);
        TextView critDmgTV = swipeLayout.findViewById(R.id.weapon_crit_dmg);

        // Store a reference to the current listData item (as both variable names and variable content changes as we scroll up/down)
        final Weapon item = (Weapon) itemList.get(listPosition);

        // Set up the TextViews for the current listData item being bound
        critHitACTV.setText(HtmlCompat.fromHtml(item.getCritHitAC(),0));
        critDmgTV.setText(item.getCritDamage());

        //Set onClickListeners
        critDmgBtn.setOnClickListener(view -> onWeaponDamageClick(view, viewHolder.getAbsoluteAdapterPosition(), (SwipeRevealLayout) viewHolder.view));
        critDmgBtn.setOnLongClickListener(view -> showRollLog((SwipeRevealLayout) viewHolder.view));
    }

    /**
     * Adds a weapon from a row of predefined values. Index 0 is the name, 2 the damage dice as
     * NdM, 3 the threat start, 4 the multiplier, 5 the range, 7 the special text, 8 the damage
     * type, 10 the handedness and 11 the type. The item is appended, saved and given its bonuses
     * before the RecyclerView is told and scrolled to it.
     */
    public void addNewItem(String[] predefinedValues) {
        // Only index 0 is read before the "Other" check, so an "Other" row needs just a name. Any
        // other name reads indices up to 11, so the array needs at least 12 entries.
        String itemName = predefinedValues[0];

        // A null name adds nothing. updateNextNewItemNbr runs before getNextNewItemNbr is read, so
        // the Weapon is built with the incremented number. The current list size becomes its
        // position and sequence number.
        if(itemName != null) {

            // Set the value by incrementing the current NextNewItemNbr value (in the parent class)
            updateNextNewItemNbr();

            // As a new item is being added to the end of the listData, its position will be the current listData size
            int newItemPosition = getNextNewItemPosition();

            // Create and instance of a new Item
            Weapon item = new Weapon(CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()), getNextNewItemNbr(), newItemPosition, itemName);

            //Predefined values are not applied for the "Other" option
            if(!itemName.equals("Other")) {
                // Set up handedness and weapon type
                item.setWeaponTwoHanded((predefinedValues[10].equals("Two-Handed")));
                // Anything other than exactly "Two-Handed" counts as one-handed, and anything
                // other than "Ranged" counts as melee. So exactly one flag of each pair ends up
                // true.
                item.setWeaponOneHanded(!(predefinedValues[10].equals("Two-Handed")));
                item.setWeaponTypeRange((predefinedValues[11].equals("Ranged")));
                item.setWeaponTypeMelee(!(predefinedValues[11].equals("Ranged")));
                // Range text is copied only for ranged weapons; melee weapons keep the Weapon's
                // default range.
                if(item.isWeaponTypeRange()) {
                    item.setRange(predefinedValues[5]);
                }
                int critOn = CharacterSheetActivity.myParseInt(predefinedValues[3], 20);
                // critOnArray lists 20 down to 15, so the spinner index is 20 - critOn. A threat
                // starting at 19 maps to index 1, and one starting at 18 maps to index 2.
                item.setCritOn(critOn);

                //Because of where the critOn value is found in the spinner list, you have to take the 20 subtracting critOn value to get the spinner position
                item.setCritOnSpinnerSelection(20 - critOn);


                // The multiplier read from index 4 is what rollDamage applies on a crit to dice,
                // magic, Strength, misc, Power Attack and Point Blank.
                item.setCritMultiplier(CharacterSheetActivity.myParseInt(predefinedValues[4], 2));

                String tempStr = predefinedValues[2];
                // Damage dice are split on "d", so "2d6" sets 2 dice of type 6. A value without
                // "d" leaves the Weapon's default dice untouched.
                if(tempStr.contains("d")) {
                    String tempStr1 = tempStr.split("d")[0];
                    String tempStr2 = tempStr.split("d")[1];
                    item.setDmgNbrOfDice(CharacterSheetActivity.myParseInt(tempStr1));
                    item.setDmgDiceType(CharacterSheetActivity.myParseInt(tempStr2));
                }
                item.setSpecial(predefinedValues[7]);
                item.setDamageType(predefinedValues[8]);
            }

            // Add a toast to notify the user and add to the itemList
            CharacterSheetActivity.showCustomToast(fragmentActivity, itemName + " Added", Toast.LENGTH_SHORT);
            // The add, save and bonus update all finish before notifyItemInserted, so the bind
            // that follows sees the complete item.
            itemList.add(item);
            item.save();

            // Computes the cached to-hit/damage pair shown in the row summary from the new weapon
            // and the character's current data.
            updateHitAndDmgBonus(item);

            // Notify the recylerView that a new listData item has been added at position on (if you dont, list view does not update graphically!)
            this.notifyItemInserted(newItemPosition);

            // Scroll the recyclerView to see the newly addd item
            mRecyclerView.smoothScrollToPosition(newItemPosition);
        }
    }

    /**
     * Writes an edited text field back to its Weapon, chosen by view id. Numeric fields go through
     * sanitizeNumericEditText with the bounds shown and are then parsed; text fields are stored as
     * typed. The item's sequence number is used as its list position, which holds because
     * buildWeaponsList and addNewItem set it from the position.
     */
    @Override
    public void updateByFieldID(TextView view, String newText, ListDataItem inputItem) {
        // Get the listPosition of the current item in the listData
        int listPosition = inputItem.getSequenceNbr();

        // Set, sanitize and convert etc the new text value, depending on which TextView field is being updated
        if (view.getId() == R.id.weapon_desc) {
            ((Weapon) inputItem).setDescription(newText);
        } else if (view.getId() == R.id.weapon_magic_mod) {
            // The magic bonus feeds both to-hit and damage, so its id is one of those that trigger
            // the bonus recalculation.
            String tempStr = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 0, 5);
            ((Weapon) inputItem).setMagicMod(CharacterSheetActivity.myParseInt(tempStr));
        } else if (view.getId() == R.id.weapon_nbrOfDice) {
            // Base dice count, bounded by 0 and 20. On a crit rollDamage multiplies this count, so
            // 2 dice at ×3 roll 6.
            String tempStr = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 0, 20);
            ((Weapon) inputItem).setDmgNbrOfDice(CharacterSheetActivity.myParseInt(tempStr));
        } else if (view.getId() == R.id.weapon_die_type) {
            // Base die type, bounded by 0 and 100. It is also the die used for Vital Strike's
            // extra dice.
            String tempStr = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 0, 100);
            ((Weapon) inputItem).setDmgDiceType(CharacterSheetActivity.myParseInt(tempStr));
        } else if (view.getId() == R.id.weapon_dmg_misc_mod) {
            String tempStr = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 0, 10);
            ((Weapon) inputItem).setDmgMiscMod(CharacterSheetActivity.myParseInt(tempStr));
        } else if (view.getId() == R.id.weapon_misc_nbrOfDice) {
            String tempStr = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 0, 20);
            ((Weapon) inputItem).setMiscDmgNbrOfDice(CharacterSheetActivity.myParseInt(tempStr));
        } else if (view.getId() == R.id.weapon_misc_die_type) {
            String tempStr = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 0, 100);
            ((Weapon) inputItem).setMiscDmgDiceType(CharacterSheetActivity.myParseInt(tempStr));
        } else if (view.getId() == R.id.weapon_misc_dmg_misc_mod) {
            String tempStr = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 0, 10);
            ((Weapon) inputItem).setMiscDmgMiscMod(CharacterSheetActivity.myParseInt(tempStr));
        } else if (view.getId() == R.id.weapon_range) {
            ((Weapon) inputItem).setRange(newText);
        } else if (view.getId() == R.id.weapon_ammo) {
            ((Weapon) inputItem).setAmmo(newText);
        } else if (view.getId() == R.id.weapon_sneak_nbrOfDice) {
            // Weapon sneak dice, bounded by 0 and 10. rollDamage uses them only when the
            // character's own sneak dice count parses to 0.
            String tempStr = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 0, 10);
            ((Weapon) inputItem).setSneakDmgNbrOfDice(CharacterSheetActivity.myParseInt(tempStr));
        } else if (view.getId() == R.id.weapon_sneak_die_type) {
            String tempStr = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 0, 10);
            ((Weapon) inputItem).setSneakDmgDiceType(CharacterSheetActivity.myParseInt(tempStr));
        } else if (view.getId() == R.id.weapon_crit_multiplier) {
            // Bounds of 2 and 4 match criticals of ×2 to ×4.
            String tempStr = CharacterSheetActivity.sanitizeNumericEditText((EditText) view, 2, 4);
            ((Weapon) inputItem).setCritMultiplier(CharacterSheetActivity.myParseInt(tempStr));
        } else if (view.getId()==R.id.weapon_special) {
            ((Weapon) inputItem).setSpecial(newText);
        } else if (view.getId()==R.id.weapon_dmg_type) {
            ((Weapon) inputItem).setDamageType(newText);
        } else if (view.getId()==R.id.weapon_special_effect1) {
            ((Weapon) inputItem).setEffect1(newText);
        }

        // Only some ids change the to-hit or damage bonus. Dice, range and text edits pass through
        // without a recalculation.
        updateWeaponListCalculatedFields(view.getId(), ((Weapon) inputItem));

        // Notify the recylerView that the listData item in position listPosition has been changed
        myNotifyItemChanged(listPosition);
    }


    /**
     * Handles every checkbox and radio button in a row. It closes the swipe layout, writes the
     * matching flag onto the Weapon at the event-time position, and recomputes bonuses for the ids
     * that feed them. It then rebinds the row so dependent views such as the thrown and Point
     * Blank boxes update.
     */
    private void onWeaponCheckChanged(CompoundButton buttonView, boolean isChecked, int position, final SwipeRevealLayout swipeLayout) {
        buttonView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

        int viewID = buttonView.getId();

        //Close the SwipeRevealLayout
        swipeLayout.close(true);

        Weapon item = (Weapon)itemList.get(position);
        // The boolean goes through a string and back, which yields the same value as isChecked.
        String boolStr = Boolean.toString(isChecked);

        if (viewID==R.id.weapon_masterwork_checkbox) {
            item.setWeaponMW(Boolean.parseBoolean(boolStr));
        } else if (viewID==R.id.weapon_point_blank_checkbox) {
            item.setPointBlank(Boolean.parseBoolean(boolStr));
        } else if (viewID==R.id.weapon_add_misc_dmg_checkbox) {
            item.setAddMiscDmg(isChecked);
        //Melee vs Range radio buttons
        } else if (viewID==R.id.weapon_type_melee_radioButton) {
            item.setWeaponTypeMelee(isChecked);
            // Switching to melee hides and clears Point Blank, which rollAttack and rollDamage
            // apply only to ranged weapons.
            if(isChecked) {
                item.setPointBlankVisible(false);
                item.setPointBlank(false);
            }
        } else if (viewID==R.id.weapon_type_range_radioButton) {
            item.setWeaponTypeRange(isChecked);
            // Point Blank is offered again only when the character has the feat; otherwise it
            // stays hidden.
            if(isChecked && CharacterSheetActivity.myCharacterData.getHasPointBlankValue()) {
                item.setPointBlankVisible(true);
            }
        } else if (viewID==R.id.weapon_thrown) {
            item.setWeaponThrown(isChecked);
        } else if (viewID==R.id.weapon_1hand_radioButton) {
            item.setWeaponOneHanded(isChecked);

        } else if (viewID==R.id.weapon_2hand_radioButton) {
            item.setWeaponTwoHanded(isChecked);

        } else if (viewID==R.id.weapon_offhand_radioButton) {
            // Off-hand halves a positive Strength bonus and the Power Attack damage in rollDamage.
            // Two-handed takes precedence when both are set.
            item.setWeaponInOffHand(isChecked);

        //Checkboxes for use of special ability and weapon feats
        } else if (viewID==R.id.weapon_apply_effect1) {
            item.setRollEffect1(isChecked);
        } else if (viewID==R.id.weapon_focus_checkbox) {
            item.setWeaponFocus(isChecked);
        } else if (viewID==R.id.weapon_specialization_checkbox) {
            item.setWeaponSpecialization(isChecked);
        }

        updateWeaponListCalculatedFields(viewID, item);

        // Rebinding redraws the dependent views: the thrown box follows the range flag and the
        // Point Blank box follows its visibility flag.
        myNotifyItemChanged(position);
    }


    /**
     * Stores a spinner index chosen by the user. position is the chosen entry and passedPosition
     * the row's list position. The threat-range index is stored as is, and the feat indices feed
     * the bonus recalculation.
     */
    private void onWeaponSpinnerItemSelected(AdapterView parent, View view, int position, int passedPosition, final SwipeRevealLayout swipeLayout) {
        //Close the SwipeRevealLayout
        swipeLayout.close(true);

        Weapon item = (Weapon)itemList.get(passedPosition);

        int viewId = parent.getId();

        if (viewId==R.id.weapon_criton_spinner) {
            item.setCritOnSpinnerSelection(position);

        //Spinners for Weapon Focus and Weapon Specialization values
        } else if (viewId==R.id.weapon_focus_spinner) {
            item.setWeaponFocusSelection(position);
        } else if (viewId==R.id.weapon_specialization_spinner) {
            item.setWeaponSpecializationSelection(position);
        }

        // The threat-range spinner id is not in the recalculation list, so only the two feat
        // spinners refresh the cached bonus.
        updateWeaponListCalculatedFields(viewId, item);
        myNotifyItemChanged(passedPosition);
    }

    /**
     * Recomputes the to-hit/damage pair only for ids whose values feed it: the magic bonus,
     * masterwork, Point Blank, additional damage, type, thrown, hand and feat controls.
     */
    private void updateWeaponListCalculatedFields(int viewId, Weapon item) {
        if(viewId == R.id.weapon_magic_mod
                || viewId == R.id.weapon_masterwork_checkbox
                || viewId == R.id.weapon_point_blank_checkbox
                || viewId == R.id.weapon_add_misc_dmg_checkbox
                || viewId == R.id.weapon_type_melee_radioButton
                || viewId == R.id.weapon_type_range_radioButton
                || viewId == R.id.weapon_thrown
                || viewId == R.id.weapon_1hand_radioButton
                || viewId == R.id.weapon_2hand_radioButton
                || viewId == R.id.weapon_offhand_radioButton
                || viewId == R.id.weapon_specialization_checkbox
                || viewId == R.id.weapon_specialization_spinner
                || viewId == R.id.weapon_focus_checkbox
                || viewId == R.id.weapon_focus_spinner) {
            updateHitAndDmgBonus(item);
        }
    }

    /**
     * Shows the roll history stored under the character's key prefix plus "RollLog", parsed as
     * HTML. The true return value marks the long click as handled.
     */
    private boolean showRollLog(final SwipeRevealLayout swipeLayout) {
        //Close the SwipeRevealLayout
        swipeLayout.close(true);

        String rollLog = tinyWrapper.getString(CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "RollLog");
        CharacterSheetActivity.showMsgDialog(fragmentActivity, HtmlCompat.fromHtml("Roll Log", 0),
                HtmlCompat.fromHtml(rollLog, 0) );
        return true;
    }

    /**
     * Rolls one or more attacks with the weapon at position and stores the results on it. The
     * clicked view decides single or full attack, and the character's conditions then decide the
     * list of base attack bonuses. Each bonus gets an attack roll and optional damage; on a threat
     * it also gets a confirmation roll with optional critical damage. Totals are kept as HTML for
     * the row and as plain text for a dialog.
     */
    private void performAttack(View passedView, final int position, final SwipeRevealLayout swipeLayout) {
        StringBuilder hitACsb = new StringBuilder();
        StringBuilder critHitACsb = new StringBuilder();
        StringBuilder dmgsb = new StringBuilder();
        StringBuilder critDmgsb = new StringBuilder();
        DamageResult dmgResult = new DamageResult();
        DamageResult critDmgResult = new DamageResult();
        StringBuilder msgsb = new StringBuilder();

        boolean fullAttack = false;

        int viewId = passedView.getId();
        String iterativeAttacks = "";

        Weapon weapon = (Weapon)itemList.get(position);

        //Store the theme defined color as an RGB color string
        String myThemeTextColorStr = fragmentActivity.getResources().getString(R.color.colorTextViewForeground);
        // For a colour string in #AARRGGBB form this drops the alpha digits, e.g. "#FF112233"
        // becomes "#112233", which the font tags below accept.
        myThemeTextColorStr = "#" + myThemeTextColorStr.substring(3);

        // The row is closed before any check, including Total Defense, so a refused attack still
        // collapses the swipe.
        swipeLayout.close(true);

        passedView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

        if((position >=0) && (position < itemList.size())){

            //You cannot attack if using Total Defense
            if(CharacterSheetActivity.myCharacterData.getIsTotalDefenseValue()) {
                CharacterSheetActivity.showCustomToast(fragmentActivity, "Cannot attack when using Total Defense", Toast.LENGTH_SHORT);
                // Returns before the reset below, so the weapon keeps its previous results.
                return;
            }

            //Determine if full attack selected.
            if(viewId == R.id.weapon_full_attk_btn) {
                fullAttack = true;
            }

            if(fullAttack) {
                //You cannot Iterative Attack if Staggered
                if(CharacterSheetActivity.myCharacterData.getIsStaggeredValue()) {
                    CharacterSheetActivity.showCustomToast(fragmentActivity, "Only single attack allowed when staggered.", Toast.LENGTH_SHORT);
                    // Staggered, Vital Strike and Charging are checked in that order. Each cuts a
                    // full attack down to the first bonus, and only the first matching toast is
                    // shown.
                    iterativeAttacks = CharacterSheetActivity.myCharacterData.getFirstBABString(); //first BAB
                } else if(CharacterSheetActivity.myCharacterData.getIsVitalStriking()) {
                    //Vital Strike only allows a single attack...so automatically change this
                    CharacterSheetActivity.showCustomToast(fragmentActivity, "Only single attack allowed when using Vital Strike.", Toast.LENGTH_SHORT);
                    iterativeAttacks = CharacterSheetActivity.myCharacterData.getFirstBABString(); //first BAB
                } else if (CharacterSheetActivity.myCharacterData.getIsChargingValue()) {
                    CharacterSheetActivity.showCustomToast(fragmentActivity, "Only single attack allowed when Charging.", Toast.LENGTH_SHORT);
                    iterativeAttacks = CharacterSheetActivity.myCharacterData.getFirstBABString(); //first BAB
                } else {
                    // A full attack uses the whole iterative string, e.g. "11/6/1". With haste the
                    // first bonus is repeated, giving "11/6/1/11".
                    iterativeAttacks = CharacterSheetActivity.myCharacterData.getBABStringValue();
                    //If Hasted is Yes then add "/first BAB" to the iterative attack
                    if(CharacterSheetActivity.myCharacterData.getIsHastedValue()) {
                        iterativeAttacks = iterativeAttacks + "/" + CharacterSheetActivity.myCharacterData.getFirstBABString();
                    }
                }
            } else {
                //Single Attack
                iterativeAttacks = CharacterSheetActivity.myCharacterData.getFirstBABString();
            }

        //reset hitAC and dmg strings for current weapon and hide any critical conformation that was being shown
        weapon.setHitAC("");
        weapon.setDamage("");
        weapon.setCritHitAC("");
        weapon.setCritDamage("");
        // Hidden here and shown again only if some attack in this round threatens.
        weapon.setCritAreaVisible(false);

        //loop through BAB array passing each element to method to roll the attacks
        String[] BABArray = iterativeAttacks.split("/");

        // attkCnt numbers attacks from 1. It labels log entries and lets Furious Focus spare the
        // first attack from the Power Attack penalty.
        int attkCnt = 0;
        boolean anyPossibleCrit = false;
        for(String attk : BABArray) {
            attkCnt++;

            // Each element is parsed as that attack's bonus, e.g. "6" for the second attack of
            // "11/6/1".
            AttackResult attkResult = rollAttack("Attk", CharacterSheetActivity.myParseInt(attk), attkCnt, weapon);

            //Append the roll string to  the msgsb StringBuilder
            msgsb.append( attkResult.getAttackRollText()).append("\n");

            String hitACRollTextColor = myThemeTextColorStr;
            // A natural 20 is shown in green and a natural 1 in red; every other total uses the
            // theme colour.
            if(attkResult.getD20Roll() == 20 ) { hitACRollTextColor = "#06CC00"; }
            else if(attkResult.getD20Roll() == 1) { hitACRollTextColor = "#cc3300"; }

            String critHitACRollTextColor = myThemeTextColorStr;

            // With auto-roll on, damage is rolled for every attack whatever its total.
            if(CharacterSheetActivity.isAutoRollDamageOn) {
                // rollDamage also writes this single total to the weapon and rebinds the row. The
                // joined string stored after the loop replaces it.
                dmgResult = rollDamage(weapon, false);

                //Append the roll string to  the msgsb StringBuilder
                msgsb.append( dmgResult.getDamageMessageText());
                if(!dmgResult.getDamageEffectText().equals("")) {
                    msgsb.append( dmgResult.getDamageEffectText());
                }
                msgsb.append("\n");
            }

            //If the roll was within the crit threat range, then roll the crit confirmation
            String critHitACRollTotal = "-";
            // A "-" marks an attack with no threat in the critical line, which keeps its slots
            // aligned with the attack line. For example, attacks 23/15 where only the first
            // threatens give critical totals like 18/-.
            String critDmgRollTotal = "-";
            if(attkResult.isPossibleCrit()) {
                anyPossibleCrit = true;
                weapon.setCritAreaVisible(true);
                // The confirmation reuses the same bonus and count, so it gets the same modifiers
                // plus Critical Focus. rollAttack never marks a "Crit Check" roll as a threat, so
                // confirmations do not chain.
                AttackResult attkResult2 = rollAttack("Crit Check",CharacterSheetActivity.myParseInt(attk), attkCnt, weapon);

                //Append the roll string to  the msgsb StringBuilder
                msgsb.append( attkResult2.getAttackRollText()).append("\n");

                if(attkResult2.getD20Roll() == 20 ) { critHitACRollTextColor = "#06CC00"; }
                else if(attkResult2.getD20Roll() == 1) { critHitACRollTextColor = "#cc3300"; }
                critHitACRollTotal = Integer.toString(attkResult2.getAttackRollTotal());

                if(CharacterSheetActivity.isAutoRollDamageOn) {
                    // Critical damage is rolled after any threat, whatever the confirmation total.
                    critDmgResult = rollDamage(weapon, true);

                    //Append the roll string to  the msgsb StringBuilder
                    msgsb.append( critDmgResult.getDamageMessageText());
                    if(!critDmgResult.getDamageEffectText().equals("")) {
                        msgsb.append( critDmgResult.getDamageEffectText());
                    }
                    msgsb.append("\n");

                    critDmgRollTotal = Integer.toString(critDmgResult.getDamageRollTotal());
                }
            }

            // The first attack is written without a separator. Later ones are prefixed with a
            // slash in the theme colour, so three attacks read e.g. 24/19/12.
            if(attkCnt == 1) {
                hitACsb.append("<font color="+ hitACRollTextColor +">").append(attkResult.getAttackRollTotal()).append("</font>");
                critHitACsb.append("<font color="+ critHitACRollTextColor +">").append(critHitACRollTotal).append("</font>");
                if(CharacterSheetActivity.isAutoRollDamageOn) {
                    dmgsb.append(dmgResult.getDamageRollTotal());
                    // Uses the attack's own threat flag rather than the last critDmgResult, so an
                    // attack without a threat shows "-" even if an earlier one rolled critical
                    // damage.
                    critDmgsb.append(!attkResult.isPossibleCrit() ? "-" : critDmgRollTotal);
                }
            } else {
                hitACsb.append("<font color="+ myThemeTextColorStr +">/</font>")
                        .append("<font color="+ hitACRollTextColor +">").append(attkResult.getAttackRollTotal()).append("</font>");
                critHitACsb.append("<font color="+ myThemeTextColorStr +">/</font>")
                        .append("<font color="+ critHitACRollTextColor +">").append(critHitACRollTotal).append("</font>");
                if(CharacterSheetActivity.isAutoRollDamageOn) {
                    dmgsb.append("/").append(dmgResult.getDamageRollTotal());
                    critDmgsb.append("/").append(!attkResult.isPossibleCrit() ? "-" : critDmgRollTotal);
                }
            }

            msgsb.append("\n");
        }

        //Update  the hitAC and damage fields of the current weapon
        weapon.setHitAC(hitACsb.toString());
        weapon.setCritHitAC(critHitACsb.toString());
        // Damage strings are replaced only when auto-roll is on; otherwise they stay empty from
        // the reset above.
        if(CharacterSheetActivity.isAutoRollDamageOn) {
            weapon.setDamage(dmgsb.toString());
            weapon.setCritDamage(critDmgsb.toString());
        }

        // Notify the recylerView that a listData item has been changed and have it scroll to the changed item
        myNotifyItemChanged(position);
        // Scrolls to the row and shows a long toast only when at least one attack threatened,
        // which is when the critical area has just been opened.
        if(anyPossibleCrit) {
            mRecyclerView.smoothScrollToPosition(position);
            CharacterSheetActivity.showCustomToast(fragmentActivity, "Possible Critical Hit!", Toast.LENGTH_LONG);
        }
        // The title follows the melee flag alone, so any weapon not marked melee is called a
        // ranged attack.
        String msgTitle = (weapon.isWeaponTypeMelee() ? "Melee" : "Range") + " Attack";
        CharacterSheetActivity.showMsgDialog(fragmentActivity, msgTitle, msgsb.toString());
        } else {
            showErrorMsg();
        }
    }

    //Generates a new Attack roll (with verbose messaging) and returns the roll result
    //bab is the BAB of the current attack within any multiple attacks (ie/ 4th attack of BAB = 8/3/-2...attkCnt=4
    private AttackResult rollAttack(String rollNameParam, int bab, int attkCnt, Weapon weapon) {
        // Builds an attack total as d20 + BAB + magic or masterwork + Str or Dex + Weapon Focus.
        // It then applies character-wide conditions, melee-only or ranged-only modifiers, custom
        // buffs and the temporary adjustment. For example, a roll of 14 with BAB 6, +1 magic, Str
        // 3 and Focus +1 gives 25 before conditions. It logs the detail and returns the total, the
        // raw d20, the display text and whether the roll threatens.
        AttackResult attkResult = new AttackResult();

        StringBuilder msgSB = new StringBuilder();
        StringBuilder labelsb = new StringBuilder("");

        String hitACLabel = "Hit AC:";
        String hitACNbrStr = ""; //The Hit AC Nbr

        // Melee and range are read separately. A weapon with neither flag gets no ability
        // modifier, no sound and no type-specific modifiers.
        boolean isTypeMelee = weapon.isWeaponTypeMelee();
        boolean isTypeRange = weapon.isWeaponTypeRange();
        boolean hasWeaponMW = weapon.isWeaponMW();
        boolean hasPointBlank = weapon.isPointBlank();

        //Used when enhanced weapons are used...the weapon is still a regular weapon except that the magic mod adjusts the to hit and dmg.
        int magicMod = weapon.getMagicMod();

        String modifiersDesc = "";

        int dexMod = 0;
        int strOrDexMod = 0;
        String attrName = "";
        String attrModDesc = "";
        int focusMod = 0;
        String weaponFocusDesc = "";

        if(isTypeMelee) {
            // With Weapon Finesse, melee attacks use Dex in place of Str.
            if(CharacterSheetActivity.myCharacterData.getHasWeaponFinesseValue()) {
                attrName = "Dex";
                strOrDexMod = CharacterSheetActivity.myCharacterData.getAttrModDexValue();
                attrModDesc = " + (" + attrName + ")" + strOrDexMod;
            } else {
                attrName = "Str";
                strOrDexMod = CharacterSheetActivity.myCharacterData.getAttrModStrValue();
                attrModDesc = " + (" + attrName + ")" + strOrDexMod;
            }

            // Sound plays only for attack rolls, never for confirmations. The 500 ms sleep delays
            // the roll that follows on the calling thread.
            if(rollNameParam.startsWith("Attk")) {
                //play the melee attack sound
                if(CharacterSheetActivity.isSoundFXOn) {
                    CharacterSheetActivity.playSound(fragmentActivity, R.raw.meleeattack);
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                    }
                }
            }
        } else if(isTypeRange) {
            dexMod = CharacterSheetActivity.myCharacterData.getAttrModDexValue();
            strOrDexMod = dexMod;
            attrModDesc = " + (Dex)" + strOrDexMod;
            if(rollNameParam.startsWith("Attk")) {
                //play the range attack sound
                if(CharacterSheetActivity.isSoundFXOn) {
                    CharacterSheetActivity.playSound(fragmentActivity, R.raw.rangeattack);
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                    }
                }
            }
        }

        //Magic or masterwork modifier
        if(magicMod > 0) {
            // A positive magic bonus replaces masterwork. Masterwork adds +1 only when the magic
            // bonus is 0 or less.
            modifiersDesc = " + (Magic)" + magicMod;
        } else {
            if(hasWeaponMW) {
                magicMod = 1;
                modifiersDesc = " + (MW)" + magicMod;
            }
        }

        //Add the Weapon Focus modifier, if required
        if(weapon.isWeaponFocus()) {
            // Standard (index 0) gives +1 and Greater (index 1) gives +2.
            focusMod = weapon.getWeaponFocusSelection() + 1;
            weaponFocusDesc = " + (WpnFocus)" + focusMod;
        }

        //Roll the d20
        int roll = RollDice.rolld20();

        attkResult.setD20Roll(roll);
        // This is the base total; every later step only adds to or subtracts from it.
        int rollTotal = magicMod + roll + bab + strOrDexMod + focusMod;

        msgSB.append("= (d20)").append(roll).append(" + (BAB)").append(bab).append(modifiersDesc).append(attrModDesc).append(weaponFocusDesc);

        //Critical Focus applies to crit confirmation rolls
        if (rollNameParam.equals("Crit Check") && (CharacterSheetActivity.myCharacterData.getHasCriticalFocusValue())) {
            // Critical Focus applies only to confirmation rolls, never to the attack roll itself.
            rollTotal += 4;
            msgSB.append(" +(CriticalFocus)4");
        }

        //Fighting Defensively
        if(CharacterSheetActivity.myCharacterData.getIsFightingDefensivelyValue()) {
            rollTotal -= 4;
            msgSB.append(" -(Fight Defensively)4");
        }

        //Combat Expertise
        if(CharacterSheetActivity.myCharacterData.getIsCombatExpertiseOnValue()) {
            // Integer division: a first BAB of 8 gives 8/4 + 1 = 3, and a first BAB of 3 gives 0 +
            // 1 = 1. The first BAB is used for every attack in the round.
            int penalty = CharacterSheetActivity.myCharacterData.getFirstBABInt() / 4 + 1;
            rollTotal -= penalty;
            msgSB.append(" -(CombatExpertise)").append(penalty);
        }

        //Heroism or Bless
        if(CharacterSheetActivity.myCharacterData.getIsHeroismedValue()) {
            // Heroism and Bless do not stack; Heroism's +2 is used when both are on.
            int modifier = 2;
            rollTotal += modifier;
            msgSB.append(" +(Heroism)").append(modifier);
        } else {
            if(CharacterSheetActivity.myCharacterData.getIsBlessedValue()) {
                int modifier = 1;
                rollTotal += modifier;
                msgSB.append(" + (Bless)").append(modifier);
            }
        }

        //Hasted
        if(CharacterSheetActivity.myCharacterData.getIsHastedValue()) {
            // Haste adds +1 to every attack, including the extra one performAttack appends.
            int modifier = 1;
            rollTotal += modifier;
            msgSB.append(" + (Haste)").append(modifier);
        }

        //Frightened
        if(CharacterSheetActivity.myCharacterData.getIsFrightenedValue()) {
            rollTotal -= 2;
            msgSB.append(" -(Frightened)").append("2");
        }

        //Grappled
        if(CharacterSheetActivity.myCharacterData.getIsGrappledValue()) {
            int modifier = -2;
            rollTotal += modifier;
            msgSB.append(" -(Grappled)").append(Math.abs(modifier));
        }

        //Shaken
        if(CharacterSheetActivity.myCharacterData.getIsShakenValue()) {
            int modifier = -2;
            rollTotal += modifier;
            msgSB.append(" -(Shaken)").append(Math.abs(modifier));
        }

        //Sickened
        if(CharacterSheetActivity.myCharacterData.getIsSickenedValue()) {
            int modifier = -2;
            rollTotal += modifier;
            msgSB.append(" -(Sickened)").append(Math.abs(modifier));
        }

        // Enlarge Person costs 1 to hit for every weapon type.
        if(CharacterSheetActivity.myCharacterData.getIsEnlargePersonedValue()) {
            int modifier = -1;
            rollTotal += modifier;
            msgSB.append(" -(Enlarged)").append(Math.abs(modifier));
        }


        //Melee-only modifiers
        if(isTypeMelee) {

            //Charging
            if(CharacterSheetActivity.myCharacterData.getIsChargingValue()) {
                // Charging's +2 also adds "Charge" to the attack label.
                int modifier = 2;
                rollTotal += modifier;
                msgSB.append(" +(Charge)").append(modifier);
                labelsb.append("Charge");
            }

            //Power Attack
            if(CharacterSheetActivity.myCharacterData.getHasPowerAttackValue() && CharacterSheetActivity.myCharacterData.getIsPowerAttackingValue()) {

                //Furious Focus removes the Power Attack penalty from the first attack
                if(!CharacterSheetActivity.myCharacterData.getHasFuriousFocusValue() || attkCnt > 1 ) {
                    // The penalty equals the Power Attack multiplier, e.g. 2 gives -2. With
                    // Furious Focus only attack 1 is spared, and that includes its confirmation
                    // roll, which carries the same count.
                    int modifier = CharacterSheetActivity.myCharacterData.getPowerAttkMultiplier() * -1;
                    rollTotal += modifier;
                    msgSB.append(" - (PwrAtk)").append(Math.abs(modifier));
                    // Label parts are joined with "+", e.g. "Charge+Power Attack".
                    labelsb.append(labelsb.length() > 0 ? "+" : "").append("Power Attack");
                }
            }

            //Flanking
            if(CharacterSheetActivity.myCharacterData.getIsFlankingValue()) {
                int modifier = 2;
                rollTotal += modifier;
                msgSB.append(" + (Flank)").append(modifier);
            }

            //Vital Strike
            if(CharacterSheetActivity.myCharacterData.getIsVitalStriking()) {
                // Vital Strike adds only a label here; its extra dice are rolled in rollDamage.
                labelsb.append(labelsb.length() > 0 ? "+" : "").append("Vital Strike");
            }
        }

        //Range
        if(isTypeRange) {
            // Needs both the weapon's Point Blank flag and the character's feat.
            if(hasPointBlank && CharacterSheetActivity.myCharacterData.getHasPointBlankValue()) {
                int modifier = 1;
                rollTotal += modifier;
                msgSB.append(" +(PointBlank)").append(modifier);
                labelsb.append("Point Blank");
            }
        }

        // Custom buffs 1 to 6 each add their to-hit value while switched on. A value of 0 adds
        // nothing and leaves no entry in the detail.
        for(int i=1;i<=6;i++) {
            int customBuffToHitModInt = CharacterSheetActivity.myCharacterData.getCustomBuff(i).getCustomBuffToHitModInt();
            if(CharacterSheetActivity.myCharacterData.isCustomBuffOn(i) && customBuffToHitModInt != 0) {
                rollTotal += customBuffToHitModInt;
                msgSB.append(" + (").append(CharacterSheetActivity.myCharacterData.getCustomBuff(i).getCustomBuffName()).append(")").append(customBuffToHitModInt);
            }
        }

        // The temporary adjustment is added last. A negative value shows as "+ (Temp)-2".
        int tempHitAdj = CharacterSheetActivity.myCharacterData.getTempHitAdj();
        if(tempHitAdj != 0 ) {
            rollTotal += tempHitAdj;
            msgSB.append(" + (Temp)").append(tempHitAdj);
        }

        hitACNbrStr = Integer.toString(rollTotal);

        String msgDetail = hitACNbrStr + msgSB.toString();

        // The log name is the roll kind plus the attack number, e.g. "(Attk2)" or "(Crit Check1)".
        String rollNameFinal =  "(" + rollNameParam + attkCnt + ")";

        CharacterSheetActivity.myCharacterData.logIt(rollNameFinal, msgDetail);

        attkResult.setAttackRollTotal(rollTotal);
        // substring(2) drops the leading "= " of the detail. An attack reads "Attack #2 Charge"
        // and then "Hit AC:23"; a confirmation reads "Possible Crit!" and then "Crit Check Hit
        // AC:21".
        attkResult.setAttackRollText(((rollNameParam.equals("Attk"))? "Attack #" + attkCnt + " " + labelsb + "\n"
                : "Possible Crit!\n" + rollNameParam + " ") + hitACLabel + rollTotal +
                (CharacterSheetActivity.isShowRollDetailOn ? "\nDetail:" + msgSB.substring(2) : ""));
        // The threat compares the raw d20 with the weapon's threat start. With critOn 19, a
        // natural 19 or 20 threatens whatever the total.
        attkResult.setPossibleCrit(rollNameParam.equals("Attk") && (roll >= weapon.getCritOn()));

        return attkResult;
    }

    /**
     * Rolls damage for the row's weapon outside an attack, normal or multiplied depending on which
     * button fired, and shows the result in a dialog. rollDamage has already stored the total on
     * the weapon and rebound the row.
     */
    private void onWeaponDamageClick(View v, int position, final SwipeRevealLayout swipeLayout) {
        v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

        StringBuilder messagesb = new StringBuilder("");

        DamageResult dmgResult;

        if((position >=0) && (position < itemList.size())){

            //Get the calling weapon
            Weapon weapon =  (Weapon)itemList.get(position);

            boolean isCrit;

            //Figure out which button was pressed
            int btnId = v.getId();
            if(btnId == R.id.weapon_crit_dmg_btn) {
                isCrit = true;
            } else {
                isCrit = false;
            }

            dmgResult = rollDamage(weapon, isCrit);

            //Append the damage message
            messagesb.append(dmgResult.getDamageMessageText());

            //If there was an effect text, then append it as well
            if(!dmgResult.getDamageEffectText().equals("")) {
                messagesb.append(dmgResult.getDamageEffectText());
            }

            //Display the roll message dialog box
            CharacterSheetActivity.showMsgDialog(fragmentActivity, "Damage", messagesb.toString());
        } else {
            showErrorMsg();
        }
    }

    /**
     * Builds a damage total. Dice, magic, Strength, misc, Power Attack, Point Blank and the
     * temporary adjustment are multiplied on a crit; Vital Strike dice, Weapon Specialization,
     * additional damage, sneak dice and Sickened are not, and custom buffs only when flagged. The
     * total is logged, stored as the weapon's damage or critical damage, and the row rebound. It
     * returns a DamageResult holding the total, the message, the detail and any effect text.
     */
    private DamageResult rollDamage(Weapon weapon, boolean isCrit) {
        DamageResult dmgResult = new DamageResult();
        int strMod = CharacterSheetActivity.myCharacterData.getAttrModStrValue();
        int nbrOfDice = weapon.getDmgNbrOfDice();
        int diceType = weapon.getDmgDiceType();
        int magicMod = weapon.getMagicMod();
        int miscMod = weapon.getDmgMiscMod();

        boolean isTwoHanded = weapon.isWeaponTwoHanded();
        boolean isInOffHand = weapon.isWeaponInOffHand();

        boolean isTypeMelee = weapon.isWeaponTypeMelee();
        boolean isTypeRange = weapon.isWeaponTypeRange();
        boolean isThrown = weapon.isWeaponThrown();
        boolean hasPointBlank = weapon.isPointBlank();

        int rollTotal = 0;
        int factor = 1; //1 = not a crit
        String msgDetail = "";
        String rollName = "";
        StringBuilder messagesb = new StringBuilder("");

            //How many times the dice total is to be multiplied, based on if the method called is for the original roll button click or the Critical button click
            if (isCrit) {
                rollName = "Crit ";
                factor = weapon.getCritMultiplier();
            }

            //Sneak Attack Dice
            int sneakAttkNbrOfDice=0;
            int sneakAttkDiceType=1;
            if(CharacterSheetActivity.myCharacterData.getIsSneakAttackingValue()) {
                // The character's own sneak dice take precedence. Only when their count parses to
                // 0 are the weapon's sneak dice used.
                sneakAttkNbrOfDice = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSneakNbrOfDice());
                sneakAttkDiceType = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSneakDieType());

                if(sneakAttkNbrOfDice == 0) {
                    sneakAttkNbrOfDice = weapon.getSneakDmgNbrOfDice();
                    sneakAttkDiceType = weapon.getSneakDmgDiceType();
                }
            }

            // A crit multiplies the dice count, so 1d8 at ×3 rolls 3d8.
            nbrOfDice = nbrOfDice * factor;
            rollTotal = RollDice.rollDice(nbrOfDice, diceType);

            StringBuilder msgSB = new StringBuilder();
            msgSB.append("(").append(nbrOfDice).append("d").append(diceType).append(")").append(rollTotal);

            //Vital Strike
            int vitalMultiplier = 0;
            String vitalDesc = "";
            if(CharacterSheetActivity.myCharacterData.getIsVitalStriking()) {
                if(CharacterSheetActivity.myCharacterData.getHasVitalStrikeGreater()) {
                    vitalMultiplier = 3;
                    vitalDesc = "Greater Vital Strike:";
                } else if(CharacterSheetActivity.myCharacterData.getHasVitalStrikeImproved()) {
                    vitalMultiplier = 2;
                    vitalDesc = "Improved Vital Strike:";
                } else if(CharacterSheetActivity.myCharacterData.getHasVitalStrike()) {
                    vitalMultiplier = 1;
                    vitalDesc = "Vital Strike:";
                }

                if(vitalMultiplier > 0) {
                    // Vital Strike adds extra base dice: 1×, 2× or 3× the unmultiplied count for
                    // Vital Strike, Improved and Greater, checked from Greater down. For example,
                    // 2d6 with Improved adds 4d6.
                    int vitalStrikeDice = weapon.getDmgNbrOfDice() * vitalMultiplier; //Vital Strike dice are not multiplied on a crit
                    int vitalStrikeDmg = RollDice.rollDice(vitalStrikeDice, diceType);

                    msgSB.append(" + (").append(vitalDesc).append(vitalStrikeDice).append("d").append(diceType).append(")").append(vitalStrikeDmg);
                    rollTotal += vitalStrikeDmg;

                }
            }

            if(magicMod != 0) {
                // For example, +2 magic on a ×3 crit adds 6.
                magicMod = magicMod * factor;
                msgSB.append(" + (Magic)").append(magicMod);
                rollTotal += magicMod;
            }

            if(isTypeMelee) {
                if(isTwoHanded) {
                    //If Two handed, then a strength bonus is x 1.5
                    if(strMod > 0) {
                        // The int cast truncates: Str +3 two-handed gives 4, and Str +3 off-hand
                        // gives 1. A zero or negative Strength is not scaled.
                        strMod = (int) (strMod * 1.5);
                    }
                } else if(isInOffHand) {
                    if (strMod > 0) {
                        strMod = (int) (strMod * 0.5);
                    }
                }

                // Every melee roll adds Strength, including a penalty. Ranged weapons add it only
                // when thrown.
                strMod = strMod * factor;
                msgSB.append(" + (Str)").append(strMod);
                rollTotal += strMod;
            } else if(isTypeRange) {
                if(isThrown) {
                    strMod = strMod * factor;
                    msgSB.append(" + (Str)").append(strMod);
                    rollTotal += strMod;
                }
            }

            if(weapon.isWeaponSpecialization()) {
                // Standard gives +2 and Greater +4, and neither is multiplied on a crit.
                int wpnSpecMod = (weapon.getWeaponSpecializationSelection() + 1) * 2;
                msgSB.append(" + (WpnSpecialization)").append(wpnSpecMod);
                rollTotal += wpnSpecMod;
            }

            if(miscMod != 0) {
                miscMod = miscMod * factor;
                msgSB.append(" + (Misc)").append(miscMod);
                rollTotal += miscMod;
            }

            if(weapon.isAddMiscDmg()) {
                // The additional dice plus their modifier are rolled once, whether or not the roll
                // is a crit.
                int dmg = RollDice.rollDice(weapon.getMiscDmgNbrOfDice(), weapon.getMiscDmgDiceType()) + weapon.getMiscDmgMiscMod();
                msgSB.append(" + (Addtl Dmg)").append(dmg);
                rollTotal += dmg;
            }

            if(CharacterSheetActivity.myCharacterData.getIsSneakAttackingValue()) {
                int dmg = RollDice.rollDice(sneakAttkNbrOfDice, sneakAttkDiceType);  //Sneak Attack dice are not multiplied on a crit
                msgSB.append(" + (Sneak)").append(dmg);
                rollTotal += dmg;
            }

            //Power Attack
            if(isTypeMelee && CharacterSheetActivity.myCharacterData.getHasPowerAttackValue() && CharacterSheetActivity.myCharacterData.getIsPowerAttackingValue()) {
                // Damage is twice the multiplier, e.g. 2 gives 4. Two-handed makes it 6 and
                // off-hand 2; a ×2 crit then doubles the result.
                int dmg = CharacterSheetActivity.myCharacterData.getPowerAttkMultiplier() * 2;
                if(isTwoHanded) {
                    dmg = (int) (dmg * 1.5);
                } else if(isInOffHand) {
                    dmg = (int) (dmg * 0.5);
                }

                dmg = dmg * factor;
                msgSB.append(" + (PwrAtk)").append(dmg);
                rollTotal += dmg;
            }

            if(CharacterSheetActivity.myCharacterData.getIsSickenedValue()) {
                // Sickened takes 2 off once, even on a crit.
                rollTotal += -2;
                msgSB.append(" -(Sickened)2");
            }

            if(isTypeRange) {
                if(hasPointBlank) {
                    // Point Blank adds 1 per multiplier: +1 normally and +3 on a ×3 crit. Only the
                    // weapon's flag is read here, and the Point Blank checkbox binding and
                    // updateAllPointBlank clear it when it cannot apply.
                    int dmg = factor;
                    rollTotal += dmg;
                    msgSB.append(" +(PointBlank)").append(dmg);
                }
            }

            for(int i=1;i<=6;i++) {
                MyCharacterData.CustomBuff customBuff = CharacterSheetActivity.myCharacterData.getCustomBuff(i);
                int customBuffDmgModInt = customBuff.getCustomBuffDmgModInt();
                if(CharacterSheetActivity.myCharacterData.isCustomBuffOn(i) && customBuffDmgModInt != 0) {
                    //If "apply to crit" is true, then multiply the customBuffDmgModInt value by factor, otherwise by 1
                    int tempFactor = customBuff.isCustomBuffDmgModIsCrit() ? factor : 1;
                    customBuffDmgModInt = customBuffDmgModInt * tempFactor;
                    rollTotal += customBuffDmgModInt;
                    msgSB.append(" + (").append(customBuff.getCustomBuffName()).append(")").append(customBuffDmgModInt);
                }
            }

            int tempDmgAdj = CharacterSheetActivity.myCharacterData.getTempDmgAdj();
            if (tempDmgAdj != 0 ) {
                // For example, a temporary +1 on a ×2 crit adds 2.
                int tempDmg = tempDmgAdj * factor;
                rollTotal += tempDmg;
                msgSB.append(" + (Temp)").append(tempDmg);
            }

        // The log line starts with the total, e.g. "17 = (2d6)7 + (Str)4 ...", under the name
        // "(Dmg)" or "Crit (Dmg)".
        msgDetail = rollTotal + " = " + msgSB.toString();
        CharacterSheetActivity.myCharacterData.logIt(rollName + "(Dmg)", msgDetail);

        if (isCrit) {
            weapon.setCritDamage(Integer.toString(rollTotal));
        } else {
            weapon.setDamage(Integer.toString(rollTotal));
        }

        // The row is found with indexOf because rollDamage is given only the Weapon, not its
        // position.
        myNotifyItemChanged(itemList.indexOf(weapon));

        // The message reads e.g. "Crit Damage:24", followed by the detail line when roll detail
        // display is on.
        messagesb.append((isCrit ? "Crit " : "") + "Damage:" + rollTotal + (CharacterSheetActivity.isShowRollDetailOn ? "\nDetail:" + msgSB : "") + "\n");

        //Roll the effect
        if(weapon.isRollEffect1()) {
            StringBuilder sb = new StringBuilder("");
            // The effect text is evaluated through calculateEquationField against the current
            // character data on each roll, and the result is shown after "Effect: ".
            String effectValue = CharacterSheetActivity.calculateEquationField(weapon.getEffect1(), CharacterSheetActivity.myCharacterData, "Effect", false, "Weapon");
            sb.append("Effect: ").append(effectValue).append("\n");

            dmgResult.setDamageEffectText(sb.toString());
        } else {
            dmgResult.setDamageEffectText("");
        }

        dmgResult.setDamageRollTotal(rollTotal);
        dmgResult.setDamageMessageText(messagesb.toString());
        dmgResult.setDamageRollText(msgSB.toString());

        return dmgResult;
    }

    /**
     * Reads the 19 storage slots for the current character and keeps those with a non-empty
     * description. It sorts them by stored sequence number and inserts them in that order,
     * renumbering from 0. For example, saved sequence numbers 3, 7 and 9 become 0, 1 and 2.
     */
    private void buildWeaponsList() {
        MyArrayList listData = new MyArrayList();

        int maxNbrListItems = 19;

        // Load listData fields in itemList
        for (int i = 1; i <= maxNbrListItems; i++) {

            //Create an empty item and then retrieve its stored entry record
            Weapon item = new Weapon(CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getCharacterNbr()), i);
            // retrieve fills the item from storage. A slot whose description comes back null or
            // empty is skipped below.
            item.retrieve();

            // If the current listData item exists, then add it to the list of listData items
            if( (item.getDescription() != null) && !(item.getDescription().equals("")) ){
                listData.add(item);
            }
        }

        listData.sort(Weapon.getCompareBySeqNbrComparator());

        int p = 0;
        for(ListDataItem userItem : listData) {
            itemList.add(p, userItem);
            notifyItemInserted(p);
            // Renumbering after the sort keeps each sequence number equal to its position, which
            // updateByFieldID and the updateAll methods rely on as the row index.
            userItem.setSequenceNbr(p);
            p++;
        }
    }

    /**
     * Recomputes the cached to-hit and damage bonus on the Weapon from the character data. Callers
     * rebind the row to show it.
     */
    public void updateHitAndDmgBonus(Weapon item) {
        item.updateToHitBonus(CharacterSheetActivity.myCharacterData);
        item.updateToDmgBonus(CharacterSheetActivity.myCharacterData);
    }

    /**
     * Used when a character-wide value changes the bonus of every weapon. Each row is rebound by
     * its sequence number.
     */
    public void updateAllHitDmgBonus() {
        for(ListDataItem item : itemList) {
            Weapon weapon = (Weapon)item;
            updateHitAndDmgBonus(weapon);
            myNotifyItemChanged(item.getSequenceNbr());
        }
    }

    /**
     * Ranged weapons show the Point Blank option when the character has the feat. Every other
     * weapon, or every weapon when the feat is absent, hides it and clears the flag, so rollDamage
     * finds no stale bonus.
     */
    public void updateAllPointBlank(Boolean hasPBValue) {
        for(ListDataItem item : itemList) {
            if(hasPBValue && ((Weapon)item).isWeaponTypeRange()) {
                 ((Weapon)item).setPointBlankVisible(true);
            } else {
                ((Weapon)item).setPointBlankVisible(false);
                ((Weapon)item).setPointBlank(false);
            }
            myNotifyItemChanged(item.getSequenceNbr());
        }
    }
}
