/*
 * Ties the views of the equipment layout to typed fields so callers can reach them without doing
 * their own lookups. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated tree to bind. Both paths end in bind, which finds each child view by
 * its resource ID, checks that every required one exists, and only then builds the binding through
 * the private constructor. The two Guideline fields are the only views allowed to be absent, so
 * they may be null while every other field is set. If a required view is missing, bind throws
 * instead of returning a partly filled binding.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

/**
 * Holds only final view references set once at construction, so one instance stays tied to the
 * single view tree it was bound from.
 */
public final class EquipmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a tree with any
     * other root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView ACItemBonusLabel;
    @NonNull
    public final TextView ACItemDescLabel;
    @NonNull
    public final TextView ACItemHeaderLabel;
    @NonNull
    public final TextView ACItemInuseLabel;
    @NonNull
    public final TextView GoldLabel;
    @NonNull
    public final TextView MiscHeaderLabel;
    @NonNull
    public final RecyclerView acitemList;
    @NonNull
    public final TextView armorBonus;
    @NonNull
    public final TextView armorPenalty;
    @NonNull
    public final TextView equipmentDescLabel;
    @NonNull
    public final TextView equipmentEffectLabel;
    @NonNull
    public final TextView equipmentHeaderLabel;
    @NonNull
    public final RecyclerView equipmentList;
    @NonNull
    public final TextView equipmentUsesLabel;
    @NonNull
    public final EditText gold;
    /**
     * May be null, because bind looks up both guidelines without a presence check; code that uses
     * guideline or guideline3 must test for null first.
     */
    @Nullable
    public final Guideline guideline;
    @Nullable
    public final Guideline guideline3;
    @NonNull
    public final Button newArmorButton;
    @NonNull
    public final Button newEquipmentButton;
    @NonNull
    public final EditText platinum;
    @NonNull
    public final TextView platinumLabel;
    @NonNull
    public final TextView shieldBonus;
    @NonNull
    public final EditText silver;
    @NonNull
    public final TextView silverLabel;

    /**
     * Private, so the only way in is through bind, which passes a non-null value for every
     * required view; the constructor only stores the references and checks nothing itself.
     */
    private EquipmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ACItemBonusLabel,
            @NonNull TextView ACItemDescLabel, @NonNull TextView ACItemHeaderLabel,
            @NonNull TextView ACItemInuseLabel, @NonNull TextView GoldLabel, @NonNull TextView MiscHeaderLabel,
            @NonNull RecyclerView acitemList, @NonNull TextView armorBonus, @NonNull TextView armorPenalty,
            @NonNull TextView equipmentDescLabel, @NonNull TextView equipmentEffectLabel,
            @NonNull TextView equipmentHeaderLabel, @NonNull RecyclerView equipmentList,
            @NonNull TextView equipmentUsesLabel, @NonNull EditText gold, @Nullable Guideline guideline,
            @Nullable Guideline guideline3, @NonNull Button newArmorButton, @NonNull Button newEquipmentButton,
            @NonNull EditText platinum, @NonNull TextView platinumLabel, @NonNull TextView shieldBonus,
            @NonNull EditText silver, @NonNull TextView silverLabel) {
        this.rootView = rootView;
        this.ACItemBonusLabel = ACItemBonusLabel;
        this.ACItemDescLabel = ACItemDescLabel;
        this.ACItemHeaderLabel = ACItemHeaderLabel;
        this.ACItemInuseLabel = ACItemInuseLabel;
        this.GoldLabel = GoldLabel;
        this.MiscHeaderLabel = MiscHeaderLabel;
        this.acitemList = acitemList;
        this.armorBonus = armorBonus;
        this.armorPenalty = armorPenalty;
        this.equipmentDescLabel = equipmentDescLabel;
        this.equipmentEffectLabel = equipmentEffectLabel;
        this.equipmentHeaderLabel = equipmentHeaderLabel;
        this.equipmentList = equipmentList;
        this.equipmentUsesLabel = equipmentUsesLabel;
        this.gold = gold;
        this.guideline = guideline;
        this.guideline3 = guideline3;
        this.newArmorButton = newArmorButton;
        this.newEquipmentButton = newEquipmentButton;
        this.platinum = platinum;
        this.platinumLabel = platinumLabel;
        this.shieldBonus = shieldBonus;
        this.silver = silver;
        this.silverLabel = silverLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached to anything; this is the same as calling inflate(inflater, null, false).
     */
    @NonNull
    public static EquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout parameters
        // that fit that parent. It also makes the returned view the layout root rather than the
        // parent, which bind needs in order to cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.equipment, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. The view is added before binding, so a missing required view throws after the
        // root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required view in a fixed order and stops at the first one not found, so only
     * that one is reported even if several are missing.
     */
    @NonNull
    public static EquipmentBinding bind(@NonNull View rootView) {
        // Set to the ID of each required view just before its lookup, so after a break it names
        // the view that was missing.
        int id;
        // Breaking out of this labeled block is the only way to reach the throw below; otherwise
        // the block ends in a return once every required view is found.
        missingId: {
            id = R.id.AC_item_bonus_label;
            // The lookup searches the views beneath rootView. A null result means the layout has
            // no view with this ID, and the break skips every later lookup.
            TextView ACItemBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (ACItemBonusLabel == null) {
                break missingId;
            }

            id = R.id.AC_item_desc_label;
            TextView ACItemDescLabel = ViewBindings.findChildViewById(rootView, id);
            if (ACItemDescLabel == null) {
                break missingId;
            }

            id = R.id.AC_item_header_label;
            TextView ACItemHeaderLabel = ViewBindings.findChildViewById(rootView, id);
            if (ACItemHeaderLabel == null) {
                break missingId;
            }

            id = R.id.AC_item_inuse_label;
            TextView ACItemInuseLabel = ViewBindings.findChildViewById(rootView, id);
            if (ACItemInuseLabel == null) {
                break missingId;
            }

            id = R.id.Gold_label;
            TextView GoldLabel = ViewBindings.findChildViewById(rootView, id);
            if (GoldLabel == null) {
                break missingId;
            }

            id = R.id.Misc_header_label;
            TextView MiscHeaderLabel = ViewBindings.findChildViewById(rootView, id);
            if (MiscHeaderLabel == null) {
                break missingId;
            }

            id = R.id.acitem_list;
            RecyclerView acitemList = ViewBindings.findChildViewById(rootView, id);
            if (acitemList == null) {
                break missingId;
            }

            id = R.id.armor_bonus;
            TextView armorBonus = ViewBindings.findChildViewById(rootView, id);
            if (armorBonus == null) {
                break missingId;
            }

            id = R.id.armor_penalty;
            TextView armorPenalty = ViewBindings.findChildViewById(rootView, id);
            if (armorPenalty == null) {
                break missingId;
            }

            id = R.id.equipment_desc_label;
            TextView equipmentDescLabel = ViewBindings.findChildViewById(rootView, id);
            if (equipmentDescLabel == null) {
                break missingId;
            }

            id = R.id.equipment_effect_label;
            TextView equipmentEffectLabel = ViewBindings.findChildViewById(rootView, id);
            if (equipmentEffectLabel == null) {
                break missingId;
            }

            id = R.id.equipment_header_label;
            TextView equipmentHeaderLabel = ViewBindings.findChildViewById(rootView, id);
            if (equipmentHeaderLabel == null) {
                break missingId;
            }

            id = R.id.equipment_list;
            RecyclerView equipmentList = ViewBindings.findChildViewById(rootView, id);
            if (equipmentList == null) {
                break missingId;
            }

            id = R.id.equipment_uses_label;
            TextView equipmentUsesLabel = ViewBindings.findChildViewById(rootView, id);
            if (equipmentUsesLabel == null) {
                break missingId;
            }

            id = R.id.gold;
            EditText gold = ViewBindings.findChildViewById(rootView, id);
            if (gold == null) {
                break missingId;
            }

            // No ID assignment and no null check here, so a missing guideline leaves its field
            // null instead of failing the bind, and id keeps the value R.id.gold.
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

            Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);

            // Required checks resume here, and id again tracks the current lookup.
            id = R.id.new_armor_button;
            Button newArmorButton = ViewBindings.findChildViewById(rootView, id);
            if (newArmorButton == null) {
                break missingId;
            }

            id = R.id.new_equipment_button;
            Button newEquipmentButton = ViewBindings.findChildViewById(rootView, id);
            if (newEquipmentButton == null) {
                break missingId;
            }

            id = R.id.platinum;
            EditText platinum = ViewBindings.findChildViewById(rootView, id);
            if (platinum == null) {
                break missingId;
            }

            id = R.id.platinum_label;
            TextView platinumLabel = ViewBindings.findChildViewById(rootView, id);
            if (platinumLabel == null) {
                break missingId;
            }

            id = R.id.shield_bonus;
            TextView shieldBonus = ViewBindings.findChildViewById(rootView, id);
            if (shieldBonus == null) {
                break missingId;
            }

            id = R.id.silver;
            EditText silver = ViewBindings.findChildViewById(rootView, id);
            if (silver == null) {
                break missingId;
            }

            id = R.id.silver_label;
            TextView silverLabel = ViewBindings.findChildViewById(rootView, id);
            if (silverLabel == null) {
                break missingId;
            }

            // Reached only when every required lookup above has returned a view.
            return new EquipmentBinding((ConstraintLayout) rootView, ACItemBonusLabel, ACItemDescLabel,
                    ACItemHeaderLabel, ACItemInuseLabel, GoldLabel, MiscHeaderLabel, acitemList, armorBonus,
                    armorPenalty, equipmentDescLabel, equipmentEffectLabel, equipmentHeaderLabel, equipmentList,
                    equipmentUsesLabel, gold, guideline, guideline3, newArmorButton, newEquipmentButton, platinum,
                    platinumLabel, shieldBonus, silver, silverLabel);
        }
        // Worked example: if armor_penalty is absent, id was set to R.id.armor_penalty just before
        // its lookup. getResourceName then returns its full name in package:type/entry form, which
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException instead of returning, so callers never receive a
        // binding with a null required field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
