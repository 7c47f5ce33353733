/*
 * Binds a ConstraintLayout panel holding a nested ConstraintLayout, a checkbox, a toggle button,
 * two labels and two EditText fields to typed fields. Either inflate overload passes the new root
 * to bind. bind finds the seven children by ID in a fixed order and builds the binding, or throws
 * a NullPointerException naming the first child that is absent.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

public final class SneakAttackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID beneath the root, so it is a separate object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout sneakAttkArea;

  @NonNull
  public final CheckBox sneakAttkCheckbox;

  @NonNull
  public final ToggleButton sneakAttkSettingsButton;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView weaponSneakDiceLabel;

  @NonNull
  public final EditText weaponSneakDieType;

  @NonNull
  public final EditText weaponSneakNbrOfDice;

  /**
   * Private, so bind is the only way in, and it passes only views it has already found non-null.
   */
  private SneakAttackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sneakAttkArea, @NonNull CheckBox sneakAttkCheckbox,
      @NonNull ToggleButton sneakAttkSettingsButton, @NonNull TextView textView19,
      @NonNull TextView weaponSneakDiceLabel, @NonNull EditText weaponSneakDieType,
      @NonNull EditText weaponSneakNbrOfDice) {
    this.rootView = rootView;
    this.sneakAttkArea = sneakAttkArea;
    this.sneakAttkCheckbox = sneakAttkCheckbox;
    this.sneakAttkSettingsButton = sneakAttkSettingsButton;
    this.textView19 = textView19;
    this.weaponSneakDiceLabel = weaponSneakDiceLabel;
    this.weaponSneakDieType = weaponSneakDieType;
    this.weaponSneakNbrOfDice = weaponSneakNbrOfDice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SneakAttackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to generate params from, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SneakAttackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the parent given to the inflater only shapes layout
    // params. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.sneak_attack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SneakAttackBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching. A break therefore leaves id naming the missing view
    // for the message after the block.
    missingId: {
      id = R.id.sneak_attk_area;
      ConstraintLayout sneakAttkArea = ViewBindings.findChildViewById(rootView, id);
      if (sneakAttkArea == null) {
        break missingId;
      }

      id = R.id.sneak_attk_checkbox;
      CheckBox sneakAttkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sneakAttkCheckbox == null) {
        break missingId;
      }

      id = R.id.sneak_attk_settings_button;
      ToggleButton sneakAttkSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (sneakAttkSettingsButton == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.weaponSneakDiceLabel;
      TextView weaponSneakDiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponSneakDiceLabel == null) {
        break missingId;
      }

      id = R.id.weapon_sneak_die_type;
      EditText weaponSneakDieType = ViewBindings.findChildViewById(rootView, id);
      if (weaponSneakDieType == null) {
        break missingId;
      }

      id = R.id.weapon_sneak_nbrOfDice;
      EditText weaponSneakNbrOfDice = ViewBindings.findChildViewById(rootView, id);
      if (weaponSneakNbrOfDice == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root of another type throws
      // ClassCastException at this point.
      return new SneakAttackBinding((ConstraintLayout) rootView, sneakAttkArea, sneakAttkCheckbox,
          sneakAttkSettingsButton, textView19, weaponSneakDiceLabel, weaponSneakDieType,
          weaponSneakNbrOfDice);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
