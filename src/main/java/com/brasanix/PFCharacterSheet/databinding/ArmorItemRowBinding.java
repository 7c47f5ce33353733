/*
 * Binds the views of one armor_item_row layout, whose root is a SwipeRevealLayout, to typed final
 * fields. The inflate overloads inflate that layout and hand the root to bind, and bind can also
 * be called on a root that was inflated elsewhere. bind looks up each required child by R.id in a
 * fixed order and casts the root to SwipeRevealLayout partway through. It throws with the resource
 * name of the first child it cannot find. The binding holds references only and sets no listeners
 * or values.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;

/**
 * Instances exist only through bind, which null-checks every lookup first, so every public field
 * refers to a view found in the row's tree.
 */
public final class ArmorItemRowBinding implements ViewBinding {
  /**
   * The same object as itemRow; getRoot returns it.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ConstraintLayout ACItemArea;

  @NonNull
  public final RadioButton ACItemArmorRadioButton;

  @NonNull
  public final EditText ACItemBonus;

  @NonNull
  public final EditText ACItemDesc;

  @NonNull
  public final ConstraintLayout ACItemDetail;

  @NonNull
  public final CheckBox ACItemInuseCheckBox;

  @NonNull
  public final EditText ACItemMaxDexBonus;

  @NonNull
  public final EditText ACItemPenalty;

  @NonNull
  public final Button ACItemSettingsButton;

  @NonNull
  public final RadioButton ACItemShieldRadioButton;

  @NonNull
  public final EditText ACItemSpellFailure;

  @NonNull
  public final TextView ACItemTypeLabel;

  @NonNull
  public final RadioGroup ACItemTypeRadioGroup;

  @NonNull
  public final EditText ACItemWeight;

  @NonNull
  public final FrameLayout bottomLayer;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Not found by ID; bind fills it by casting the root, so it is the same view as rootView.
   */
  @NonNull
  public final SwipeRevealLayout itemRow;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final FrameLayout topLayer;

  /**
   * Private, so bind is the only caller. It only assigns views that bind has already found and
   * checked for null.
   */
  private ArmorItemRowBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ConstraintLayout ACItemArea, @NonNull RadioButton ACItemArmorRadioButton,
      @NonNull EditText ACItemBonus, @NonNull EditText ACItemDesc,
      @NonNull ConstraintLayout ACItemDetail, @NonNull CheckBox ACItemInuseCheckBox,
      @NonNull EditText ACItemMaxDexBonus, @NonNull EditText ACItemPenalty,
      @NonNull Button ACItemSettingsButton, @NonNull RadioButton ACItemShieldRadioButton,
      @NonNull EditText ACItemSpellFailure, @NonNull TextView ACItemTypeLabel,
      @NonNull RadioGroup ACItemTypeRadioGroup, @NonNull EditText ACItemWeight,
      @NonNull FrameLayout bottomLayer, @NonNull ImageButton copyButton,
      @NonNull ImageButton deleteButton, @NonNull ImageView imageView,
      @NonNull SwipeRevealLayout itemRow, @NonNull TextView textView20, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull FrameLayout topLayer) {
    this.rootView = rootView;
    this.ACItemArea = ACItemArea;
    this.ACItemArmorRadioButton = ACItemArmorRadioButton;
    this.ACItemBonus = ACItemBonus;
    this.ACItemDesc = ACItemDesc;
    this.ACItemDetail = ACItemDetail;
    this.ACItemInuseCheckBox = ACItemInuseCheckBox;
    this.ACItemMaxDexBonus = ACItemMaxDexBonus;
    this.ACItemPenalty = ACItemPenalty;
    this.ACItemSettingsButton = ACItemSettingsButton;
    this.ACItemShieldRadioButton = ACItemShieldRadioButton;
    this.ACItemSpellFailure = ACItemSpellFailure;
    this.ACItemTypeLabel = ACItemTypeLabel;
    this.ACItemTypeRadioGroup = ACItemTypeRadioGroup;
    this.ACItemWeight = ACItemWeight;
    this.bottomLayer = bottomLayer;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.itemRow = itemRow;
    this.textView20 = textView20;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.topLayer = topLayer;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    // Returns the SwipeRevealLayout that bind received or that inflate produced.
    return rootView;
  }

  @NonNull
  public static ArmorItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and no parent supplies layout parameters
    // for the row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArmorItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the inflater returns the row's own root rather than the parent;
    // bind needs that root. Attaching, if requested, is done separately with addView.
    View root = inflater.inflate(R.layout.armor_item_row, parent, false);
    // Passing attachToParent true with a null parent makes addView throw NullPointerException, so
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArmorItemRowBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the ID whose lookup
    // returned null.
    int id;
    // Each step sets id before searching, and the first null result breaks out and skips
    // everything after it. Example: if delete_button is missing, the lookups through copy_button
    // succeed, id becomes R.id.delete_button, the break fires, and the message names
    // delete_button.
    missingId: {
      id = R.id.AC_item_area;
      ConstraintLayout ACItemArea = ViewBindings.findChildViewById(rootView, id);
      if (ACItemArea == null) {
        break missingId;
      }

      id = R.id.AC_item_armor_radio_button;
      RadioButton ACItemArmorRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ACItemArmorRadioButton == null) {
        break missingId;
      }

      id = R.id.AC_item_bonus;
      EditText ACItemBonus = ViewBindings.findChildViewById(rootView, id);
      if (ACItemBonus == null) {
        break missingId;
      }

      id = R.id.AC_item_desc;
      EditText ACItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (ACItemDesc == null) {
        break missingId;
      }

      id = R.id.AC_item_detail;
      ConstraintLayout ACItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (ACItemDetail == null) {
        break missingId;
      }

      id = R.id.AC_item_inuse_checkBox;
      CheckBox ACItemInuseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ACItemInuseCheckBox == null) {
        break missingId;
      }

      id = R.id.AC_item_max_dex_bonus;
      EditText ACItemMaxDexBonus = ViewBindings.findChildViewById(rootView, id);
      if (ACItemMaxDexBonus == null) {
        break missingId;
      }

      id = R.id.AC_item_penalty;
      EditText ACItemPenalty = ViewBindings.findChildViewById(rootView, id);
      if (ACItemPenalty == null) {
        break missingId;
      }

      id = R.id.AC_item_settings_button;
      Button ACItemSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (ACItemSettingsButton == null) {
        break missingId;
      }

      id = R.id.AC_item_shield_radio_button;
      RadioButton ACItemShieldRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ACItemShieldRadioButton == null) {
        break missingId;
      }

      id = R.id.AC_item_spell_failure;
      EditText ACItemSpellFailure = ViewBindings.findChildViewById(rootView, id);
      if (ACItemSpellFailure == null) {
        break missingId;
      }

      id = R.id.AC_item_type_label;
      TextView ACItemTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ACItemTypeLabel == null) {
        break missingId;
      }

      id = R.id.AC_item_type_radio_group;
      RadioGroup ACItemTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ACItemTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.AC_item_weight;
      EditText ACItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (ACItemWeight == null) {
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

      // The cast sits between lookups. A root that is not a SwipeRevealLayout therefore fails with
      // ClassCastException only after all the lookups above succeed; if one of them fails first,
      // the missing-view exception is thrown instead.
      SwipeRevealLayout itemRow = (SwipeRevealLayout) rootView;

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.top_layer;
      FrameLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so
      // itemRow and rootView end up as the same object.
      return new ArmorItemRowBinding((SwipeRevealLayout) rootView, ACItemArea,
          ACItemArmorRadioButton, ACItemBonus, ACItemDesc, ACItemDetail, ACItemInuseCheckBox,
          ACItemMaxDexBonus, ACItemPenalty, ACItemSettingsButton, ACItemShieldRadioButton,
          ACItemSpellFailure, ACItemTypeLabel, ACItemTypeRadioGroup, ACItemWeight, bottomLayer,
          copyButton, deleteButton, imageView, itemRow, textView20, textView3, textView4, textView6,
          topLayer);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the
    // failing id, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of building a binding with null fields, keeps every field of a
    // returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
