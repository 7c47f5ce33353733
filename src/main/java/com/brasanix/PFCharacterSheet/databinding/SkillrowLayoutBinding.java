/*
 * Holds typed references to the views of a swipeable row whose root is a SwipeRevealLayout. Both
 * inflate overloads create the view tree and hand it to bind. bind looks up twenty-three required
 * children by ID in a fixed order and throws a NullPointerException naming the first one absent.
 * Otherwise it passes them, together with the root, to the private constructor. The root is stored
 * twice, as rootView and as itemRow, so getRoot and itemRow yield the same object. Each instance
 * refers only to views in its own tree and shares no state with other bindings.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;

public final class SkillrowLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is returned by getRoot and also exposed publicly through
   * itemRow.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout bottomLayer;

  @NonNull
  public final CheckBox classSkillCheckBox;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageView;

  /**
   * This is the root itself, not a child. bind assigns it by casting the root instead of by ID
   * lookup, so it can never trigger the missing-view error.
   */
  @NonNull
  public final SwipeRevealLayout itemRow;

  @NonNull
  public final TextView skillAbilityLabel;

  @NonNull
  public final CheckBox skillArmorPenaltyCheckBox;

  @NonNull
  public final MySpinner skillAttr;

  @NonNull
  public final TextView skillAttrbMod;

  @NonNull
  public final TextView skillBonusLabel;

  @NonNull
  public final EditText skillMiscMod;

  @NonNull
  public final EditText skillName;

  @NonNull
  public final TextView skillNbr;

  @NonNull
  public final EditText skillNotes;

  @NonNull
  public final ConstraintLayout skillNotesArea;

  @NonNull
  public final TextInputLayout skillNotesLayout;

  @NonNull
  public final EditText skillRanks;

  @NonNull
  public final TextView skillRanksLabel;

  @NonNull
  public final Button skillRollButton;

  @NonNull
  public final Button skillSettingsButton;

  @NonNull
  public final TextView skillTotal;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout topLayer;

  /**
   * Private, so instances come only from bind, which has already found every child non-null or
   * obtained it by casting the root.
   */
  private SkillrowLayoutBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout bottomLayer, @NonNull CheckBox classSkillCheckBox,
      @NonNull ImageButton copyButton, @NonNull ImageButton deleteButton,
      @NonNull ImageView imageView, @NonNull SwipeRevealLayout itemRow,
      @NonNull TextView skillAbilityLabel, @NonNull CheckBox skillArmorPenaltyCheckBox,
      @NonNull MySpinner skillAttr, @NonNull TextView skillAttrbMod,
      @NonNull TextView skillBonusLabel, @NonNull EditText skillMiscMod,
      @NonNull EditText skillName, @NonNull TextView skillNbr, @NonNull EditText skillNotes,
      @NonNull ConstraintLayout skillNotesArea, @NonNull TextInputLayout skillNotesLayout,
      @NonNull EditText skillRanks, @NonNull TextView skillRanksLabel,
      @NonNull Button skillRollButton, @NonNull Button skillSettingsButton,
      @NonNull TextView skillTotal, @NonNull TextView textView, @NonNull FrameLayout topLayer) {
    this.rootView = rootView;
    this.bottomLayer = bottomLayer;
    this.classSkillCheckBox = classSkillCheckBox;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.itemRow = itemRow;
    this.skillAbilityLabel = skillAbilityLabel;
    this.skillArmorPenaltyCheckBox = skillArmorPenaltyCheckBox;
    this.skillAttr = skillAttr;
    this.skillAttrbMod = skillAttrbMod;
    this.skillBonusLabel = skillBonusLabel;
    this.skillMiscMod = skillMiscMod;
    this.skillName = skillName;
    this.skillNbr = skillNbr;
    this.skillNotes = skillNotes;
    this.skillNotesArea = skillNotesArea;
    this.skillNotesLayout = skillNotesLayout;
    this.skillRanks = skillRanks;
    this.skillRanksLabel = skillRanksLabel;
    this.skillRollButton = skillRollButton;
    this.skillSettingsButton = skillSettingsButton;
    this.skillTotal = skillTotal;
    this.textView = textView;
    this.topLayer = topLayer;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root's layout attributes have no parent to build params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, a given parent only generates layout params.
    // Attachment happens in the addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.skillrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillrowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID just
    // searched, so the throw below reports the first missing view. A full pass returns from inside
    // the block and never reaches the throw.
    missingId: {
      id = R.id.bottom_layer;
      // findChildViewById searches beneath the root, not the root itself, so a view carrying this
      // ID on the root would not satisfy the lookup.
      FrameLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.class_skill_checkBox;
      CheckBox classSkillCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (classSkillCheckBox == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This root cast sits in the middle of the sequence and runs only after the first five
      // lookups succeed. If the root is not a SwipeRevealLayout, the result is a
      // ClassCastException, not the missing-view message.
      SwipeRevealLayout itemRow = (SwipeRevealLayout) rootView;

      id = R.id.skill_ability_label;
      TextView skillAbilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (skillAbilityLabel == null) {
        break missingId;
      }

      id = R.id.skill_armor_penalty_checkBox;
      CheckBox skillArmorPenaltyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (skillArmorPenaltyCheckBox == null) {
        break missingId;
      }

      id = R.id.skill_attr;
      // The lookup is generic, so the cast to MySpinner happens at this assignment. A view with
      // this ID but of another type throws ClassCastException here instead of breaking out.
      MySpinner skillAttr = ViewBindings.findChildViewById(rootView, id);
      if (skillAttr == null) {
        break missingId;
      }

      id = R.id.skill_attrb_mod;
      TextView skillAttrbMod = ViewBindings.findChildViewById(rootView, id);
      if (skillAttrbMod == null) {
        break missingId;
      }

      id = R.id.skill_bonus_label;
      TextView skillBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (skillBonusLabel == null) {
        break missingId;
      }

      id = R.id.skill_misc_mod;
      EditText skillMiscMod = ViewBindings.findChildViewById(rootView, id);
      if (skillMiscMod == null) {
        break missingId;
      }

      id = R.id.skill_name;
      EditText skillName = ViewBindings.findChildViewById(rootView, id);
      if (skillName == null) {
        break missingId;
      }

      id = R.id.skill_nbr;
      TextView skillNbr = ViewBindings.findChildViewById(rootView, id);
      if (skillNbr == null) {
        break missingId;
      }

      id = R.id.skill_notes;
      EditText skillNotes = ViewBindings.findChildViewById(rootView, id);
      if (skillNotes == null) {
        break missingId;
      }

      id = R.id.skill_notes_area;
      ConstraintLayout skillNotesArea = ViewBindings.findChildViewById(rootView, id);
      if (skillNotesArea == null) {
        break missingId;
      }

      id = R.id.skill_notes_layout;
      TextInputLayout skillNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillNotesLayout == null) {
        break missingId;
      }

      id = R.id.skill_ranks;
      EditText skillRanks = ViewBindings.findChildViewById(rootView, id);
      if (skillRanks == null) {
        break missingId;
      }

      id = R.id.skill_ranks_label;
      TextView skillRanksLabel = ViewBindings.findChildViewById(rootView, id);
      if (skillRanksLabel == null) {
        break missingId;
      }

      id = R.id.skillRoll_button;
      Button skillRollButton = ViewBindings.findChildViewById(rootView, id);
      if (skillRollButton == null) {
        break missingId;
      }

      id = R.id.skill_settings_button;
      Button skillSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (skillSettingsButton == null) {
        break missingId;
      }

      id = R.id.skill_total;
      TextView skillTotal = ViewBindings.findChildViewById(rootView, id);
      if (skillTotal == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.top_layer;
      FrameLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      // The root is cast again for rootView. Because itemRow already holds the same cast, both
      // fields refer to one object.
      return new SkillrowLayoutBinding((SwipeRevealLayout) rootView, bottomLayer, classSkillCheckBox,
          copyButton, deleteButton, imageView, itemRow, skillAbilityLabel, skillArmorPenaltyCheckBox,
          skillAttr, skillAttrbMod, skillBonusLabel, skillMiscMod, skillName, skillNbr, skillNotes,
          skillNotesArea, skillNotesLayout, skillRanks, skillRanksLabel, skillRollButton,
          skillSettingsButton, skillTotal, textView, topLayer);
    }
    // Converts the numeric ID into a readable resource name. For example, if the name field were
    // the missing view, the message would end with the form package:id/skill_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
