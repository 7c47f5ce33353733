/*
 * Wraps one inflated spell_cast_dialog layout in an object that holds a typed reference to each of
 * its named views, so callers can use fields instead of repeated id lookups. A caller either
 * inflates the layout through inflate, which builds the tree and passes it to bind, or hands an
 * existing root view straight to bind. bind looks up every child id in a fixed order and stops at
 * the first one that is absent, throwing an exception that names it. Only when every lookup
 * succeeds does it cast the root and call the private constructor. All references are final and
 * set there once, so a binding always describes the single view tree it was built from.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brasanix.PFCharacterSheet.R;

/**
 * Instances exist only through bind, so every public field is known to be non-null when a caller
 * first sees it.
 */
public final class SpellCastDialogBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to LinearLayoutCompat, and is what getRoot hands
   * out.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScrollView castSpellScrollView;

  @NonNull
  public final TextView descLabel;

  /**
   * Must be a SwitchMaterial in the layout; if the desc_switch id is on another view type, the
   * assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SwitchMaterial descSwitch;

  @NonNull
  public final TextView spellArea;

  @NonNull
  public final TextView spellAreaLabel;

  @NonNull
  public final TextView spellAttackRoll;

  @NonNull
  public final TextView spellAttackRollLabel;

  @NonNull
  public final TextView spellCasttime;

  @NonNull
  public final TextView spellCasttimeLabel;

  @NonNull
  public final TextView spellDc;

  @NonNull
  public final TextView spellDcLabel;

  @NonNull
  public final TextView spellDesc;

  @NonNull
  public final TextView spellDuration;

  @NonNull
  public final TextView spellDurationLabel;

  @NonNull
  public final TextView spellEffect;

  @NonNull
  public final TextView spellEffectLabel;

  @NonNull
  public final TextView spellName;

  @NonNull
  public final TextView spellNameLabel;

  @NonNull
  public final TextView spellRange;

  @NonNull
  public final TextView spellRangeLabel;

  @NonNull
  public final TextView spellSave;

  @NonNull
  public final TextView spellSaveLabel;

  @NonNull
  public final TextView spellSr;

  @NonNull
  public final TextView spellSrLabel;

  @NonNull
  public final TextView switch1Label;

  /**
   * Filled from the view whose id is textView24, like every other field from its own matching id.
   */
  @NonNull
  public final TextView textView24;

  /**
   * Private, so the null checks in bind cannot be skipped; the argument order must match the order
   * in the call at the end of bind.
   */
  private SpellCastDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScrollView castSpellScrollView, @NonNull TextView descLabel,
      @NonNull SwitchMaterial descSwitch, @NonNull TextView spellArea,
      @NonNull TextView spellAreaLabel, @NonNull TextView spellAttackRoll,
      @NonNull TextView spellAttackRollLabel, @NonNull TextView spellCasttime,
      @NonNull TextView spellCasttimeLabel, @NonNull TextView spellDc,
      @NonNull TextView spellDcLabel, @NonNull TextView spellDesc, @NonNull TextView spellDuration,
      @NonNull TextView spellDurationLabel, @NonNull TextView spellEffect,
      @NonNull TextView spellEffectLabel, @NonNull TextView spellName,
      @NonNull TextView spellNameLabel, @NonNull TextView spellRange,
      @NonNull TextView spellRangeLabel, @NonNull TextView spellSave,
      @NonNull TextView spellSaveLabel, @NonNull TextView spellSr, @NonNull TextView spellSrLabel,
      @NonNull TextView switch1Label, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.castSpellScrollView = castSpellScrollView;
    this.descLabel = descLabel;
    this.descSwitch = descSwitch;
    this.spellArea = spellArea;
    this.spellAreaLabel = spellAreaLabel;
    this.spellAttackRoll = spellAttackRoll;
    this.spellAttackRollLabel = spellAttackRollLabel;
    this.spellCasttime = spellCasttime;
    this.spellCasttimeLabel = spellCasttimeLabel;
    this.spellDc = spellDc;
    this.spellDcLabel = spellDcLabel;
    this.spellDesc = spellDesc;
    this.spellDuration = spellDuration;
    this.spellDurationLabel = spellDurationLabel;
    this.spellEffect = spellEffect;
    this.spellEffectLabel = spellEffectLabel;
    this.spellName = spellName;
    this.spellNameLabel = spellNameLabel;
    this.spellRange = spellRange;
    this.spellRangeLabel = spellRangeLabel;
    this.spellSave = spellSave;
    this.spellSaveLabel = spellSaveLabel;
    this.spellSr = spellSr;
    this.spellSrLabel = spellSrLabel;
    this.switch1Label = switch1Label;
    this.textView24 = textView24;
  }

  /**
   * Returns the root as LinearLayoutCompat, which narrows the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not resolved
   * against any container; the result still has to be added to a view hierarchy by the caller.
   */
  @NonNull
  public static SpellCastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static SpellCastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach false lets the inflater build layout parameters suited to parent
    // without adding the view yet, so the add below happens at most once and only on request.
    View root = inflater.inflate(R.layout.spell_cast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view is reported even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id; the root must be a LinearLayoutCompat or
   * the cast before construction throws ClassCastException.
   */
  @NonNull
  public static SpellCastDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.cast_spell_scroll_view;
      // findChildViewById returns null when no matching view is found, which is the only case that
      // exits the block early.
      ScrollView castSpellScrollView = ViewBindings.findChildViewById(rootView, id);
      if (castSpellScrollView == null) {
        break missingId;
      }

      id = R.id.desc_label;
      // The same find, check and break pattern repeats for each field; adding a view means adding
      // one more step here plus a matching constructor argument and field.
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.desc_switch;
      SwitchMaterial descSwitch = ViewBindings.findChildViewById(rootView, id);
      if (descSwitch == null) {
        break missingId;
      }

      id = R.id.spell_area;
      TextView spellArea = ViewBindings.findChildViewById(rootView, id);
      if (spellArea == null) {
        break missingId;
      }

      id = R.id.spell_area_label;
      TextView spellAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellAreaLabel == null) {
        break missingId;
      }

      id = R.id.spell_attack_roll;
      TextView spellAttackRoll = ViewBindings.findChildViewById(rootView, id);
      if (spellAttackRoll == null) {
        break missingId;
      }

      id = R.id.spell_attack_roll_label;
      TextView spellAttackRollLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellAttackRollLabel == null) {
        break missingId;
      }

      id = R.id.spell_casttime;
      TextView spellCasttime = ViewBindings.findChildViewById(rootView, id);
      if (spellCasttime == null) {
        break missingId;
      }

      id = R.id.spell_casttime_label;
      TextView spellCasttimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellCasttimeLabel == null) {
        break missingId;
      }

      id = R.id.spell_dc;
      TextView spellDc = ViewBindings.findChildViewById(rootView, id);
      if (spellDc == null) {
        break missingId;
      }

      id = R.id.spell_dc_label;
      TextView spellDcLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellDcLabel == null) {
        break missingId;
      }

      id = R.id.spell_desc;
      TextView spellDesc = ViewBindings.findChildViewById(rootView, id);
      if (spellDesc == null) {
        break missingId;
      }

      id = R.id.spell_duration;
      TextView spellDuration = ViewBindings.findChildViewById(rootView, id);
      if (spellDuration == null) {
        break missingId;
      }

      id = R.id.spell_duration_label;
      TextView spellDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellDurationLabel == null) {
        break missingId;
      }

      id = R.id.spell_effect;
      TextView spellEffect = ViewBindings.findChildViewById(rootView, id);
      if (spellEffect == null) {
        break missingId;
      }

      id = R.id.spell_effect_label;
      TextView spellEffectLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellEffectLabel == null) {
        break missingId;
      }

      id = R.id.spell_name;
      TextView spellName = ViewBindings.findChildViewById(rootView, id);
      if (spellName == null) {
        break missingId;
      }

      id = R.id.spell_name_label;
      TextView spellNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellNameLabel == null) {
        break missingId;
      }

      id = R.id.spell_range;
      TextView spellRange = ViewBindings.findChildViewById(rootView, id);
      if (spellRange == null) {
        break missingId;
      }

      id = R.id.spell_range_label;
      TextView spellRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellRangeLabel == null) {
        break missingId;
      }

      id = R.id.spell_save;
      TextView spellSave = ViewBindings.findChildViewById(rootView, id);
      if (spellSave == null) {
        break missingId;
      }

      id = R.id.spell_save_label;
      TextView spellSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellSaveLabel == null) {
        break missingId;
      }

      id = R.id.spell_sr;
      TextView spellSr = ViewBindings.findChildViewById(rootView, id);
      if (spellSr == null) {
        break missingId;
      }

      id = R.id.spell_sr_label;
      TextView spellSrLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellSrLabel == null) {
        break missingId;
      }

      // Looked up by its id like the rest; a failure here happens after all earlier views were
      // found, so id names switch1_label.
      id = R.id.switch1_label;
      TextView switch1Label = ViewBindings.findChildViewById(rootView, id);
      if (switch1Label == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // Reached only after every lookup has found its view, so no field of the new binding is
      // null.
      return new SpellCastDialogBinding((LinearLayoutCompat) rootView, castSpellScrollView,
          descLabel, descSwitch, spellArea, spellAreaLabel, spellAttackRoll, spellAttackRollLabel,
          spellCasttime, spellCasttimeLabel, spellDc, spellDcLabel, spellDesc, spellDuration,
          spellDurationLabel, spellEffect, spellEffectLabel, spellName, spellNameLabel, spellRange,
          spellRangeLabel, spellSave, spellSaveLabel, spellSr, spellSrLabel, switch1Label,
          textView24);
    }
    // Worked case: if desc_label is absent, the lookup for it returns null, the block is left with
    // id equal to R.id.desc_label, and getResourceName turns it into the package:id/desc_label
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later ones stay unchecked until that one is
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
