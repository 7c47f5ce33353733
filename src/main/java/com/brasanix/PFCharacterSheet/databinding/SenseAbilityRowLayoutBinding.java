/*
 * Wraps one inflated sense or special-ability row and holds typed references to its child views,
 * so callers do not have to look them up again. The row's root is a SwipeRevealLayout with a top
 * and a bottom layer. inflate builds the row from the sense_ability_row_layout layout and passes
 * it to bind, and bind can also wrap a row that was inflated elsewhere. bind looks up each
 * required child by ID in a fixed order and throws on the first one that is absent, so every field
 * of a built binding is non-null and final.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;

public final class SenseAbilityRowLayoutBinding implements ViewBinding {
  /**
   * This is the same object as senseAbilityRow, because bind casts the view it receives and stores
   * it in both places.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final EditText abilityName;

  @NonNull
  public final TextView abilityNbr;

  @NonNull
  public final EditText abilityNotes;

  @NonNull
  public final Button abilityNotesButton;

  @NonNull
  public final TextInputLayout abilityNotesLayout;

  @NonNull
  public final FrameLayout bottomLayer;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageView;

  /**
   * This view is not looked up by ID: bind casts the root itself, so this field and getRoot return
   * the same view.
   */
  @NonNull
  public final SwipeRevealLayout senseAbilityRow;

  @NonNull
  public final FrameLayout topLayer;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it calls this
   * only after every child lookup has succeeded.
   */
  private SenseAbilityRowLayoutBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull EditText abilityName, @NonNull TextView abilityNbr, @NonNull EditText abilityNotes,
      @NonNull Button abilityNotesButton, @NonNull TextInputLayout abilityNotesLayout,
      @NonNull FrameLayout bottomLayer, @NonNull ImageButton copyButton,
      @NonNull ImageButton deleteButton, @NonNull ImageView imageView,
      @NonNull SwipeRevealLayout senseAbilityRow, @NonNull FrameLayout topLayer) {
    this.rootView = rootView;
    this.abilityName = abilityName;
    this.abilityNbr = abilityNbr;
    this.abilityNotes = abilityNotes;
    this.abilityNotesButton = abilityNotesButton;
    this.abilityNotesLayout = abilityNotesLayout;
    this.bottomLayer = bottomLayer;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.senseAbilityRow = senseAbilityRow;
    this.topLayer = topLayer;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenseAbilityRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenseAbilityRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to create layout params and
    // returns the row itself rather than parent. Attaching is done below by hand.
    View root = inflater.inflate(R.layout.sense_ability_row_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenseAbilityRowLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its resource name can be reported.
    int id;
    // Before each lookup, id is set to the ID being tried, so after a break it names the missing
    // view. If both ability_nbr and delete_button are absent, the message names ability_nbr,
    // because it is checked first.
    missingId: {
      id = R.id.ability_name;
      EditText abilityName = ViewBindings.findChildViewById(rootView, id);
      if (abilityName == null) {
        break missingId;
      }

      id = R.id.ability_nbr;
      TextView abilityNbr = ViewBindings.findChildViewById(rootView, id);
      if (abilityNbr == null) {
        break missingId;
      }

      id = R.id.ability_notes;
      EditText abilityNotes = ViewBindings.findChildViewById(rootView, id);
      if (abilityNotes == null) {
        break missingId;
      }

      id = R.id.ability_notes_button;
      Button abilityNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (abilityNotesButton == null) {
        break missingId;
      }

      id = R.id.ability_notes_layout;
      TextInputLayout abilityNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (abilityNotesLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      FrameLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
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

      // This throws ClassCastException if rootView is not a SwipeRevealLayout. Because the cast
      // comes before the top_layer check, a wrong root type is reported this way even when
      // top_layer is also missing.
      SwipeRevealLayout senseAbilityRow = (SwipeRevealLayout) rootView;

      id = R.id.top_layer;
      FrameLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      return new SenseAbilityRowLayoutBinding((SwipeRevealLayout) rootView, abilityName, abilityNbr,
          abilityNotes, abilityNotesButton, abilityNotesLayout, bottomLayer, copyButton,
          deleteButton, imageView, senseAbilityRow, topLayer);
    }
    // This line is reached only through a break. getResourceName turns the int ID back into a name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
