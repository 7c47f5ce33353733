/*
 * Binds the views of the spellrow_layout2 layout to typed final fields, so callers can reach each
 * child without looking it up themselves. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated view straight to
 * bind. bind looks up every child id in a fixed order under the given root. It then either builds
 * the object with every reference filled or throws, naming the first id it could not find. The
 * root is cast to SwipeRevealLayout and returned by getRoot, and every field is set once in the
 * private constructor and never reassigned.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.customviews.SvgRatingBar;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;

public final class SpellrowLayout2Binding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, which is the one method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * bottomLayer and topLayer are both FrameLayouts looked up under the SwipeRevealLayout root, by
   * bottom_layer and top_layer respectively.
   */
  @NonNull
  public final FrameLayout bottomLayer;

  /**
   * copyButton and deleteButton share the ImageButton type but come from separate ids, so swapping
   * the ids in the layout would silently swap these fields.
   */
  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final RelativeLayout critOnArea;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout7;

  /**
   * Each EditText such as spellArea has a matching TextView label field found under its own id, so
   * changing a field's id in the layout means changing the label id separately.
   */
  @NonNull
  public final EditText spellArea;

  @NonNull
  public final TextView spellAreaLabel;

  @NonNull
  public final TextView spellAttackRoll;

  @NonNull
  public final Button spellCastButton;

  @NonNull
  public final EditText spellCastingTime;

  @NonNull
  public final TextView spellCastingTimeLabel;

  @NonNull
  public final Button spellCheckButton;

  @NonNull
  public final TextView spellCritOnLabel;

  /**
   * Two MySpinner fields exist, spellCritonSpinner and spellattackSpinner, and each is found by
   * its own id, spell_criton_spinner and spellattack_spinner.
   */
  @NonNull
  public final MySpinner spellCritonSpinner;

  @NonNull
  public final TextView spellDc;

  @NonNull
  public final TextView spellDcLabel;

  /**
   * spellDetails and spellRow are both ConstraintLayouts; bind finds each by its own id under the
   * root, not relative to one another.
   */
  @NonNull
  public final ConstraintLayout spellDetails;

  @NonNull
  public final TextView spellDmgLabel;

  @NonNull
  public final EditText spellDuration;

  @NonNull
  public final TextView spellDurationLabel;

  @NonNull
  public final EditText spellEffect;

  @NonNull
  public final EditText spellLevel;

  /**
   * The field type here is SvgRatingBar, so the view under spell_memorized_rating_bar must be that
   * class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final SvgRatingBar spellMemorizedRatingBar;

  @NonNull
  public final EditText spellName;

  @NonNull
  public final TextView spellNbr;

  @NonNull
  public final EditText spellNotes;

  @NonNull
  public final Button spellNotesButton;

  /**
   * spellNotesLayout and spellNotes are looked up independently by spell_notes_layout and
   * spell_notes, even though one is a TextInputLayout and the other an EditText.
   */
  @NonNull
  public final TextInputLayout spellNotesLayout;

  @NonNull
  public final EditText spellRange;

  @NonNull
  public final TextView spellRangeLabel;

  @NonNull
  public final ConstraintLayout spellRow;

  @NonNull
  public final EditText spellSave;

  @NonNull
  public final TextView spellSaveLabel;

  @NonNull
  public final EditText spellSchool;

  @NonNull
  public final TextView spellSchoolLabel;

  @NonNull
  public final EditText spellSr;

  @NonNull
  public final TextView spellSrLabel;

  @NonNull
  public final EditText spellSubschool;

  @NonNull
  public final TextView spellSubschoolLabel;

  @NonNull
  public final MySpinner spellattackSpinner;

  @NonNull
  public final FrameLayout topLayer;

  private SpellrowLayout2Binding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout bottomLayer, @NonNull ImageButton copyButton,
      @NonNull RelativeLayout critOnArea, @NonNull ImageButton deleteButton,
      @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout7,
      @NonNull EditText spellArea, @NonNull TextView spellAreaLabel,
      @NonNull TextView spellAttackRoll, @NonNull Button spellCastButton,
      @NonNull EditText spellCastingTime, @NonNull TextView spellCastingTimeLabel,
      @NonNull Button spellCheckButton, @NonNull TextView spellCritOnLabel,
      @NonNull MySpinner spellCritonSpinner, @NonNull TextView spellDc,
      @NonNull TextView spellDcLabel, @NonNull ConstraintLayout spellDetails,
      @NonNull TextView spellDmgLabel, @NonNull EditText spellDuration,
      @NonNull TextView spellDurationLabel, @NonNull EditText spellEffect,
      @NonNull EditText spellLevel, @NonNull SvgRatingBar spellMemorizedRatingBar,
      @NonNull EditText spellName, @NonNull TextView spellNbr, @NonNull EditText spellNotes,
      @NonNull Button spellNotesButton, @NonNull TextInputLayout spellNotesLayout,
      @NonNull EditText spellRange, @NonNull TextView spellRangeLabel,
      @NonNull ConstraintLayout spellRow, @NonNull EditText spellSave,
      @NonNull TextView spellSaveLabel, @NonNull EditText spellSchool,
      @NonNull TextView spellSchoolLabel, @NonNull EditText spellSr,
      @NonNull TextView spellSrLabel, @NonNull EditText spellSubschool,
      @NonNull TextView spellSubschoolLabel, @NonNull MySpinner spellattackSpinner,
      @NonNull FrameLayout topLayer) {
    // Plain assignments in parameter order; adding a view to the layout needs a new field, a new
    // parameter here, a new lookup in bind and a new argument in its constructor call.
    this.rootView = rootView;
    this.bottomLayer = bottomLayer;
    this.copyButton = copyButton;
    this.critOnArea = critOnArea;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.relativeLayout7 = relativeLayout7;
    this.spellArea = spellArea;
    this.spellAreaLabel = spellAreaLabel;
    this.spellAttackRoll = spellAttackRoll;
    this.spellCastButton = spellCastButton;
    this.spellCastingTime = spellCastingTime;
    this.spellCastingTimeLabel = spellCastingTimeLabel;
    this.spellCheckButton = spellCheckButton;
    this.spellCritOnLabel = spellCritOnLabel;
    this.spellCritonSpinner = spellCritonSpinner;
    this.spellDc = spellDc;
    this.spellDcLabel = spellDcLabel;
    this.spellDetails = spellDetails;
    this.spellDmgLabel = spellDmgLabel;
    this.spellDuration = spellDuration;
    this.spellDurationLabel = spellDurationLabel;
    this.spellEffect = spellEffect;
    this.spellLevel = spellLevel;
    this.spellMemorizedRatingBar = spellMemorizedRatingBar;
    this.spellName = spellName;
    this.spellNbr = spellNbr;
    this.spellNotes = spellNotes;
    this.spellNotesButton = spellNotesButton;
    this.spellNotesLayout = spellNotesLayout;
    this.spellRange = spellRange;
    this.spellRangeLabel = spellRangeLabel;
    this.spellRow = spellRow;
    this.spellSave = spellSave;
    this.spellSaveLabel = spellSaveLabel;
    this.spellSchool = spellSchool;
    this.spellSchoolLabel = spellSchoolLabel;
    this.spellSr = spellSr;
    this.spellSrLabel = spellSrLabel;
    this.spellSubschool = spellSubschool;
    this.spellSubschoolLabel = spellSubschoolLabel;
    this.spellattackSpinner = spellattackSpinner;
    this.topLayer = topLayer;
  }

  /**
   * Returns the SwipeRevealLayout passed in at construction, a narrower type than the View that
   * ViewBinding declares, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and the caller must
   * add it to a container itself.
   */
  @NonNull
  public static SpellrowLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly.
   */
  @NonNull
  public static SpellrowLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching is wanted, because with true the inflater
    // would return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.spellrow_layout2, parent, false);
    // Adding the view here by hand gives the same attached result as letting the inflater attach
    // it, while root still points at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view whose subtree holds every id below, and the view itself must be a
   * SwipeRevealLayout for the final cast to succeed.
   */
  @NonNull
  public static SpellrowLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // throw, with id still holding the value that failed.
    missingId: {
      // The lookup order only decides which id is reported; if both copy_button and spell_dc were
      // absent, the message names copy_button, since it is checked first.
      id = R.id.bottom_layer;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the id, which the following check turns into a break.
      FrameLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.critOnArea;
      RelativeLayout critOnArea = ViewBindings.findChildViewById(rootView, id);
      if (critOnArea == null) {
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

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.spell_area;
      EditText spellArea = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.spell_cast_button;
      Button spellCastButton = ViewBindings.findChildViewById(rootView, id);
      if (spellCastButton == null) {
        break missingId;
      }

      id = R.id.spell_casting_time;
      EditText spellCastingTime = ViewBindings.findChildViewById(rootView, id);
      if (spellCastingTime == null) {
        break missingId;
      }

      id = R.id.spell_casting_time_label;
      TextView spellCastingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellCastingTimeLabel == null) {
        break missingId;
      }

      id = R.id.spell_check_button;
      Button spellCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (spellCheckButton == null) {
        break missingId;
      }

      id = R.id.spell_crit_on_label;
      TextView spellCritOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellCritOnLabel == null) {
        break missingId;
      }

      id = R.id.spell_criton_spinner;
      MySpinner spellCritonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (spellCritonSpinner == null) {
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

      // spell_details is looked up under rootView like every other id, so the search does not
      // depend on where it sits in the hierarchy.
      id = R.id.spell_details;
      ConstraintLayout spellDetails = ViewBindings.findChildViewById(rootView, id);
      if (spellDetails == null) {
        break missingId;
      }

      id = R.id.spell_dmg_label;
      TextView spellDmgLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellDmgLabel == null) {
        break missingId;
      }

      id = R.id.spell_duration;
      EditText spellDuration = ViewBindings.findChildViewById(rootView, id);
      if (spellDuration == null) {
        break missingId;
      }

      id = R.id.spell_duration_label;
      TextView spellDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellDurationLabel == null) {
        break missingId;
      }

      id = R.id.spell_effect;
      EditText spellEffect = ViewBindings.findChildViewById(rootView, id);
      if (spellEffect == null) {
        break missingId;
      }

      id = R.id.spell_level;
      EditText spellLevel = ViewBindings.findChildViewById(rootView, id);
      if (spellLevel == null) {
        break missingId;
      }

      // The returned view is assigned to the declared SvgRatingBar type, so a view of another
      // class under this id fails at the assignment, not at the null check.
      id = R.id.spell_memorized_rating_bar;
      SvgRatingBar spellMemorizedRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (spellMemorizedRatingBar == null) {
        break missingId;
      }

      id = R.id.spell_name;
      EditText spellName = ViewBindings.findChildViewById(rootView, id);
      if (spellName == null) {
        break missingId;
      }

      id = R.id.spell_nbr;
      TextView spellNbr = ViewBindings.findChildViewById(rootView, id);
      if (spellNbr == null) {
        break missingId;
      }

      id = R.id.spell_notes;
      EditText spellNotes = ViewBindings.findChildViewById(rootView, id);
      if (spellNotes == null) {
        break missingId;
      }

      id = R.id.spell_notes_button;
      Button spellNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (spellNotesButton == null) {
        break missingId;
      }

      id = R.id.spell_notes_layout;
      TextInputLayout spellNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (spellNotesLayout == null) {
        break missingId;
      }

      id = R.id.spell_range;
      EditText spellRange = ViewBindings.findChildViewById(rootView, id);
      if (spellRange == null) {
        break missingId;
      }

      id = R.id.spell_range_label;
      TextView spellRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellRangeLabel == null) {
        break missingId;
      }

      // spell_row is checked after spell_range_label and before spell_save, which sets its place
      // in the error order when several ids are missing.
      id = R.id.spell_row;
      ConstraintLayout spellRow = ViewBindings.findChildViewById(rootView, id);
      if (spellRow == null) {
        break missingId;
      }

      id = R.id.spell_save;
      EditText spellSave = ViewBindings.findChildViewById(rootView, id);
      if (spellSave == null) {
        break missingId;
      }

      id = R.id.spell_save_label;
      TextView spellSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellSaveLabel == null) {
        break missingId;
      }

      id = R.id.spell_school;
      EditText spellSchool = ViewBindings.findChildViewById(rootView, id);
      if (spellSchool == null) {
        break missingId;
      }

      id = R.id.spell_school_label;
      TextView spellSchoolLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellSchoolLabel == null) {
        break missingId;
      }

      id = R.id.spell_sr;
      EditText spellSr = ViewBindings.findChildViewById(rootView, id);
      if (spellSr == null) {
        break missingId;
      }

      id = R.id.spell_sr_label;
      TextView spellSrLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellSrLabel == null) {
        break missingId;
      }

      id = R.id.spell_subschool;
      EditText spellSubschool = ViewBindings.findChildViewById(rootView, id);
      if (spellSubschool == null) {
        break missingId;
      }

      id = R.id.spell_subschool_label;
      TextView spellSubschoolLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellSubschoolLabel == null) {
        break missingId;
      }

      // The id spellattack_spinner has no underscore before "attack", unlike spell_attack_roll, so
      // each must match its own layout entry exactly.
      id = R.id.spellattack_spinner;
      MySpinner spellattackSpinner = ViewBindings.findChildViewById(rootView, id);
      if (spellattackSpinner == null) {
        break missingId;
      }

      // top_layer is the last lookup, so a missing top_layer is reported only once every earlier
      // id has been found.
      id = R.id.top_layer;
      FrameLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast of rootView to SwipeRevealLayout happens
      // here, after every child has already been found.
      return new SpellrowLayout2Binding((SwipeRevealLayout) rootView, bottomLayer, copyButton,
          critOnArea, deleteButton, imageView, relativeLayout7, spellArea, spellAreaLabel,
          spellAttackRoll, spellCastButton, spellCastingTime, spellCastingTimeLabel,
          spellCheckButton, spellCritOnLabel, spellCritonSpinner, spellDc, spellDcLabel,
          spellDetails, spellDmgLabel, spellDuration, spellDurationLabel, spellEffect, spellLevel,
          spellMemorizedRatingBar, spellName, spellNbr, spellNotes, spellNotesButton,
          spellNotesLayout, spellRange, spellRangeLabel, spellRow, spellSave, spellSaveLabel,
          spellSchool, spellSchoolLabel, spellSr, spellSrLabel, spellSubschool, spellSubschoolLabel,
          spellattackSpinner, topLayer);
    }
    // Reached only through a break, so id holds the failing lookup's value, and getResourceName
    // turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives an object with some fields
    // left empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
