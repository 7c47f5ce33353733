/*
 * Binds the widgets of the weapon_layout3 layout to typed, final public fields, so callers reach
 * each view without their own id lookups. Callers either pass an already inflated root to bind or
 * use an inflate overload, which inflates R.layout.weapon_layout3, optionally adds it to a parent,
 * and then calls bind. bind resolves each id below the root in a fixed sequence, stops at the
 * first one that is absent and throws a NullPointerException naming it. Only when all lookups
 * succeed does it call the private constructor, which stores the references. The root must be a
 * SwipeRevealLayout and serves as both getRoot and itemRow.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;

/**
 * Every field is final and assigned once, and instances come only from bind because the
 * constructor is private, so a binding never changes which views it points at. Fields looked up by
 * id take their names from those ids in camel case. For example, weapon_crit_dmg_btn becomes
 * weaponCritDmgBtn and weaponDmgType_label becomes weaponDmgTypeLabel, while ids already in camel
 * case, such as weaponAmmoLabel, keep their form.
 */
public final class WeaponLayout3Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is private, so callers reach it through getRoot, but
   * the same object is also public as itemRow.
   */
  @NonNull
  private final com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout rootView;

  /**
   * WeaponArea and WeaponDetailArea keep the capital letter of their ids R.id.WeaponArea and
   * R.id.WeaponDetailArea, which is why they start upper-case unlike the other fields.
   */
  @NonNull
  public final ConstraintLayout WeaponArea;

  @NonNull
  public final ConstraintLayout WeaponDetailArea;

  @NonNull
  public final FrameLayout bottomLayer;

  /**
   * No listener, text, visibility or checked state is set on any view in this class; callers
   * attach click handlers to buttons such as copyButton and deleteButton after binding.
   */
  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Not looked up by id: bind assigns it the root itself, so itemRow and getRoot() are the same
   * object, and a change made through one shows through the other.
   */
  @NonNull
  public final SwipeRevealLayout itemRow;

  @NonNull
  public final TextView magicModLabel;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final FrameLayout topLayer;

  /**
   * Declared as CheckBox even though its id and name say radioButton, so callers must use it
   * through the CheckBox API, and a cast to RadioButton would throw ClassCastException. The same
   * holds for weapon2handRadioButton and weaponOffhandRadioButton.
   */
  @NonNull
  public final CheckBox weapon1handRadioButton;

  @NonNull
  public final CheckBox weapon2handRadioButton;

  @NonNull
  public final CheckBox weaponAddMiscDmgCheckbox;

  @NonNull
  public final TextView weaponAddtlDmgDiceLabel;

  @NonNull
  public final EditText weaponAmmo;

  @NonNull
  public final TextView weaponAmmoLabel;

  @NonNull
  public final CheckBox weaponApplyEffect1;

  @NonNull
  public final TextView weaponCritACLabel;

  @NonNull
  public final ConstraintLayout weaponCritArea;

  @NonNull
  public final TextView weaponCritDmg;

  @NonNull
  public final Button weaponCritDmgBtn;

  @NonNull
  public final TextView weaponCritHitAC;

  @NonNull
  public final TextView weaponCritMultLabel;

  @NonNull
  public final EditText weaponCritMultiplier;

  @NonNull
  public final TextView weaponCritOnLabel;

  @NonNull
  public final MySpinner weaponCritonSpinner;

  @NonNull
  public final EditText weaponDesc;

  @NonNull
  public final EditText weaponDieType;

  /**
   * Fields typed TextView, such as weaponDmg, weaponHitAC and weaponCritDmg, are plain text views,
   * while fields typed EditText, such as weaponNbrOfDice and weaponDieType, accept typed input.
   * Callers read those through getText and must turn the text into numbers themselves.
   */
  @NonNull
  public final TextView weaponDmg;

  @NonNull
  public final Button weaponDmgBtn;

  @NonNull
  public final TextView weaponDmgDiceLabel;

  @NonNull
  public final EditText weaponDmgMiscMod;

  @NonNull
  public final EditText weaponDmgType;

  @NonNull
  public final TextView weaponDmgTypeLabel;

  @NonNull
  public final TextView weaponEndSpacer;

  @NonNull
  public final RelativeLayout weaponFocusArea;

  @NonNull
  public final CheckBox weaponFocusCheckbox;

  @NonNull
  public final MySpinner weaponFocusSpinner;

  @NonNull
  public final Button weaponFullAttkBtn;

  @NonNull
  public final TextView weaponHandedLabel;

  @NonNull
  public final TextView weaponHitAC;

  @NonNull
  public final TextView weaponHitDmgBonus;

  @NonNull
  public final EditText weaponMagicMod;

  @NonNull
  public final CheckBox weaponMasterworkCheckbox;

  @NonNull
  public final EditText weaponMiscDieType;

  @NonNull
  public final EditText weaponMiscDmgMiscMod;

  @NonNull
  public final EditText weaponMiscNbrOfDice;

  @NonNull
  public final TextView weaponNbr;

  @NonNull
  public final EditText weaponNbrOfDice;

  @NonNull
  public final CheckBox weaponOffhandRadioButton;

  @NonNull
  public final CheckBox weaponPointBlankCheckbox;

  @NonNull
  public final EditText weaponRange;

  @NonNull
  public final TextView weaponRangeLabel;

  @NonNull
  public final Button weaponSettingsButton;

  @NonNull
  public final Button weaponSingleAttkBtn;

  @NonNull
  public final TextView weaponSneakDiceLabel;

  @NonNull
  public final EditText weaponSneakDieType;

  @NonNull
  public final EditText weaponSneakNbrOfDice;

  @NonNull
  public final EditText weaponSpecial;

  @NonNull
  public final EditText weaponSpecialEffect1;

  @NonNull
  public final TextView weaponSpecialEffectLabel;

  @NonNull
  public final TextView weaponSpecialLabel;

  @NonNull
  public final RelativeLayout weaponSpecializationArea;

  @NonNull
  public final CheckBox weaponSpecializationCheckbox;

  @NonNull
  public final MySpinner weaponSpecializationSpinner;

  @NonNull
  public final CheckBox weaponThrown;

  @NonNull
  public final TextView weaponTypeLabel;

  /**
   * weaponTypeMeleeRadioButton, weaponTypeRadioButtonGroup and weaponTypeRangeRadioButton are
   * bound as three separate fields. Nothing here links the buttons to the group, so callers may
   * query either the group or each button.
   */
  @NonNull
  public final RadioButton weaponTypeMeleeRadioButton;

  @NonNull
  public final RadioGroup weaponTypeRadioButtonGroup;

  @NonNull
  public final RadioButton weaponTypeRangeRadioButton;

  /**
   * Called only from bind, after every lookup has succeeded, so on that path no argument is null.
   * It copies each reference into the field of the same name. The parameter order must match the
   * argument order of the call in bind, because many neighbouring parameters share a type and a
   * swap would still compile yet bind the wrong view.
   */
  private WeaponLayout3Binding(@NonNull com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout rootView,
      @NonNull ConstraintLayout WeaponArea, @NonNull ConstraintLayout WeaponDetailArea,
      @NonNull FrameLayout bottomLayer, @NonNull ImageButton copyButton,
      @NonNull ImageButton deleteButton, @NonNull ImageView imageView,
      @NonNull SwipeRevealLayout itemRow, @NonNull TextView magicModLabel,
      @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView19,
      @NonNull TextView textView7, @NonNull FrameLayout topLayer,
      @NonNull CheckBox weapon1handRadioButton, @NonNull CheckBox weapon2handRadioButton,
      @NonNull CheckBox weaponAddMiscDmgCheckbox, @NonNull TextView weaponAddtlDmgDiceLabel,
      @NonNull EditText weaponAmmo, @NonNull TextView weaponAmmoLabel,
      @NonNull CheckBox weaponApplyEffect1, @NonNull TextView weaponCritACLabel,
      @NonNull ConstraintLayout weaponCritArea, @NonNull TextView weaponCritDmg,
      @NonNull Button weaponCritDmgBtn, @NonNull TextView weaponCritHitAC,
      @NonNull TextView weaponCritMultLabel, @NonNull EditText weaponCritMultiplier,
      @NonNull TextView weaponCritOnLabel, @NonNull MySpinner weaponCritonSpinner,
      @NonNull EditText weaponDesc, @NonNull EditText weaponDieType, @NonNull TextView weaponDmg,
      @NonNull Button weaponDmgBtn, @NonNull TextView weaponDmgDiceLabel,
      @NonNull EditText weaponDmgMiscMod, @NonNull EditText weaponDmgType,
      @NonNull TextView weaponDmgTypeLabel, @NonNull TextView weaponEndSpacer,
      @NonNull RelativeLayout weaponFocusArea, @NonNull CheckBox weaponFocusCheckbox,
      @NonNull MySpinner weaponFocusSpinner, @NonNull Button weaponFullAttkBtn,
      @NonNull TextView weaponHandedLabel, @NonNull TextView weaponHitAC,
      @NonNull TextView weaponHitDmgBonus, @NonNull EditText weaponMagicMod,
      @NonNull CheckBox weaponMasterworkCheckbox, @NonNull EditText weaponMiscDieType,
      @NonNull EditText weaponMiscDmgMiscMod, @NonNull EditText weaponMiscNbrOfDice,
      @NonNull TextView weaponNbr, @NonNull EditText weaponNbrOfDice,
      @NonNull CheckBox weaponOffhandRadioButton, @NonNull CheckBox weaponPointBlankCheckbox,
      @NonNull EditText weaponRange, @NonNull TextView weaponRangeLabel,
      @NonNull Button weaponSettingsButton, @NonNull Button weaponSingleAttkBtn,
      @NonNull TextView weaponSneakDiceLabel, @NonNull EditText weaponSneakDieType,
      @NonNull EditText weaponSneakNbrOfDice, @NonNull EditText weaponSpecial,
      @NonNull EditText weaponSpecialEffect1, @NonNull TextView weaponSpecialEffectLabel,
      @NonNull TextView weaponSpecialLabel, @NonNull RelativeLayout weaponSpecializationArea,
      @NonNull CheckBox weaponSpecializationCheckbox, @NonNull MySpinner weaponSpecializationSpinner,
      @NonNull CheckBox weaponThrown, @NonNull TextView weaponTypeLabel,
      @NonNull RadioButton weaponTypeMeleeRadioButton, @NonNull RadioGroup weaponTypeRadioButtonGroup,
      @NonNull RadioButton weaponTypeRangeRadioButton) {
    this.rootView = rootView;
    // Assignments follow the parameter list one to one; rootView above and itemRow below receive
    // the same object from bind.
    this.WeaponArea = WeaponArea;
    this.WeaponDetailArea = WeaponDetailArea;
    this.bottomLayer = bottomLayer;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.itemRow = itemRow;
    this.magicModLabel = magicModLabel;
    this.relativeLayout4 = relativeLayout4;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView19 = textView19;
    this.textView7 = textView7;
    this.topLayer = topLayer;
    this.weapon1handRadioButton = weapon1handRadioButton;
    this.weapon2handRadioButton = weapon2handRadioButton;
    this.weaponAddMiscDmgCheckbox = weaponAddMiscDmgCheckbox;
    this.weaponAddtlDmgDiceLabel = weaponAddtlDmgDiceLabel;
    this.weaponAmmo = weaponAmmo;
    this.weaponAmmoLabel = weaponAmmoLabel;
    this.weaponApplyEffect1 = weaponApplyEffect1;
    this.weaponCritACLabel = weaponCritACLabel;
    this.weaponCritArea = weaponCritArea;
    this.weaponCritDmg = weaponCritDmg;
    this.weaponCritDmgBtn = weaponCritDmgBtn;
    this.weaponCritHitAC = weaponCritHitAC;
    this.weaponCritMultLabel = weaponCritMultLabel;
    this.weaponCritMultiplier = weaponCritMultiplier;
    this.weaponCritOnLabel = weaponCritOnLabel;
    this.weaponCritonSpinner = weaponCritonSpinner;
    this.weaponDesc = weaponDesc;
    this.weaponDieType = weaponDieType;
    this.weaponDmg = weaponDmg;
    this.weaponDmgBtn = weaponDmgBtn;
    this.weaponDmgDiceLabel = weaponDmgDiceLabel;
    this.weaponDmgMiscMod = weaponDmgMiscMod;
    this.weaponDmgType = weaponDmgType;
    this.weaponDmgTypeLabel = weaponDmgTypeLabel;
    this.weaponEndSpacer = weaponEndSpacer;
    this.weaponFocusArea = weaponFocusArea;
    this.weaponFocusCheckbox = weaponFocusCheckbox;
    this.weaponFocusSpinner = weaponFocusSpinner;
    this.weaponFullAttkBtn = weaponFullAttkBtn;
    this.weaponHandedLabel = weaponHandedLabel;
    this.weaponHitAC = weaponHitAC;
    this.weaponHitDmgBonus = weaponHitDmgBonus;
    this.weaponMagicMod = weaponMagicMod;
    this.weaponMasterworkCheckbox = weaponMasterworkCheckbox;
    this.weaponMiscDieType = weaponMiscDieType;
    this.weaponMiscDmgMiscMod = weaponMiscDmgMiscMod;
    this.weaponMiscNbrOfDice = weaponMiscNbrOfDice;
    this.weaponNbr = weaponNbr;
    this.weaponNbrOfDice = weaponNbrOfDice;
    this.weaponOffhandRadioButton = weaponOffhandRadioButton;
    this.weaponPointBlankCheckbox = weaponPointBlankCheckbox;
    this.weaponRange = weaponRange;
    this.weaponRangeLabel = weaponRangeLabel;
    this.weaponSettingsButton = weaponSettingsButton;
    this.weaponSingleAttkBtn = weaponSingleAttkBtn;
    this.weaponSneakDiceLabel = weaponSneakDiceLabel;
    this.weaponSneakDieType = weaponSneakDieType;
    this.weaponSneakNbrOfDice = weaponSneakNbrOfDice;
    this.weaponSpecial = weaponSpecial;
    this.weaponSpecialEffect1 = weaponSpecialEffect1;
    this.weaponSpecialEffectLabel = weaponSpecialEffectLabel;
    this.weaponSpecialLabel = weaponSpecialLabel;
    this.weaponSpecializationArea = weaponSpecializationArea;
    this.weaponSpecializationCheckbox = weaponSpecializationCheckbox;
    this.weaponSpecializationSpinner = weaponSpecializationSpinner;
    this.weaponThrown = weaponThrown;
    this.weaponTypeLabel = weaponTypeLabel;
    this.weaponTypeMeleeRadioButton = weaponTypeMeleeRadioButton;
    this.weaponTypeRadioButtonGroup = weaponTypeRadioButtonGroup;
    this.weaponTypeRangeRadioButton = weaponTypeRangeRadioButton;
  }

  /**
   * Returns the root stored by the constructor. Declaring the return type as SwipeRevealLayout
   * spares callers a cast and still satisfies ViewBinding.getRoot, whose declared return type is
   * View.
   */
  @Override
  @NonNull
  public com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: it passes null and false, so the root is attached to
   * nothing and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static WeaponLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws a NullPointerException after inflation has already
   * happened.
   */
  @NonNull
  public static WeaponLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, because LayoutInflater.inflate with true returns
    // the parent rather than the inflated view, and bind needs the inflated root. Passing parent
    // still lets the inflater build LayoutParams for the root from the layout's attributes.
    View root = inflater.inflate(R.layout.weapon_layout3, parent, false);
    // Attaching by hand after inflation gives the same hierarchy as inflating with true, while
    // root stays the inflated view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a required view is missing, the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Works on any root, not only one from inflate, provided it is a SwipeRevealLayout and its
   * descendants carry every id looked up below. It fails with a NullPointerException naming the
   * first absent id, or with a ClassCastException when the root or a found view has a different
   * type than its field.
   */
  @NonNull
  public static WeaponLayout3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block serves as an early exit. A failed lookup breaks out of it, skipping the
    // remaining lookups and the constructor call and landing at the throw below. id still holds
    // the id that failed, since it is set just before each search. Example: if weapon_ammo is
    // absent, every lookup through weaponAddtlDmgDiceLabel succeeds, id becomes R.id.weapon_ammo,
    // the search returns null, and the message names that id.
    missingId: {
      id = R.id.WeaponArea;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its generic result is checked against ConstraintLayout only at this assignment, so a view
      // of another class under this id throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout WeaponArea = ViewBindings.findChildViewById(rootView, id);
      if (WeaponArea == null) {
        break missingId;
      }

      id = R.id.WeaponDetailArea;
      ConstraintLayout WeaponDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (WeaponDetailArea == null) {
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

      // itemRow is the root itself rather than a descendant, so it comes from a cast instead of a
      // lookup. The cast throws ClassCastException if the root is not a SwipeRevealLayout, but
      // only once the six lookups above have succeeded, since an earlier miss exits first.
      SwipeRevealLayout itemRow = (SwipeRevealLayout) rootView;

      // After itemRow the lookups resume in the same order as the fields. That order decides which
      // id is reported when several are absent: only the first missing one in this sequence is
      // named.
      id = R.id.magicModLabel;
      TextView magicModLabel = ViewBindings.findChildViewById(rootView, id);
      if (magicModLabel == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.top_layer;
      FrameLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      id = R.id.weapon_1hand_radioButton;
      CheckBox weapon1handRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weapon1handRadioButton == null) {
        break missingId;
      }

      id = R.id.weapon_2hand_radioButton;
      CheckBox weapon2handRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weapon2handRadioButton == null) {
        break missingId;
      }

      id = R.id.weapon_add_misc_dmg_checkbox;
      CheckBox weaponAddMiscDmgCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (weaponAddMiscDmgCheckbox == null) {
        break missingId;
      }

      id = R.id.weaponAddtlDmgDiceLabel;
      TextView weaponAddtlDmgDiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponAddtlDmgDiceLabel == null) {
        break missingId;
      }

      id = R.id.weapon_ammo;
      EditText weaponAmmo = ViewBindings.findChildViewById(rootView, id);
      if (weaponAmmo == null) {
        break missingId;
      }

      id = R.id.weaponAmmoLabel;
      TextView weaponAmmoLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponAmmoLabel == null) {
        break missingId;
      }

      id = R.id.weapon_apply_effect1;
      CheckBox weaponApplyEffect1 = ViewBindings.findChildViewById(rootView, id);
      if (weaponApplyEffect1 == null) {
        break missingId;
      }

      id = R.id.weaponCritACLabel;
      TextView weaponCritACLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponCritACLabel == null) {
        break missingId;
      }

      id = R.id.weapon_CritArea;
      ConstraintLayout weaponCritArea = ViewBindings.findChildViewById(rootView, id);
      if (weaponCritArea == null) {
        break missingId;
      }

      id = R.id.weapon_crit_dmg;
      TextView weaponCritDmg = ViewBindings.findChildViewById(rootView, id);
      if (weaponCritDmg == null) {
        break missingId;
      }

      id = R.id.weapon_crit_dmg_btn;
      Button weaponCritDmgBtn = ViewBindings.findChildViewById(rootView, id);
      if (weaponCritDmgBtn == null) {
        break missingId;
      }

      id = R.id.weapon_crit_hitAC;
      TextView weaponCritHitAC = ViewBindings.findChildViewById(rootView, id);
      if (weaponCritHitAC == null) {
        break missingId;
      }

      id = R.id.weaponCritMultLabel;
      TextView weaponCritMultLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponCritMultLabel == null) {
        break missingId;
      }

      id = R.id.weapon_crit_multiplier;
      EditText weaponCritMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (weaponCritMultiplier == null) {
        break missingId;
      }

      id = R.id.weaponCritOnLabel;
      TextView weaponCritOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponCritOnLabel == null) {
        break missingId;
      }

      id = R.id.weapon_criton_spinner;
      MySpinner weaponCritonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weaponCritonSpinner == null) {
        break missingId;
      }

      id = R.id.weapon_desc;
      EditText weaponDesc = ViewBindings.findChildViewById(rootView, id);
      if (weaponDesc == null) {
        break missingId;
      }

      id = R.id.weapon_die_type;
      EditText weaponDieType = ViewBindings.findChildViewById(rootView, id);
      if (weaponDieType == null) {
        break missingId;
      }

      id = R.id.weapon_dmg;
      TextView weaponDmg = ViewBindings.findChildViewById(rootView, id);
      if (weaponDmg == null) {
        break missingId;
      }

      id = R.id.weapon_dmg_btn;
      Button weaponDmgBtn = ViewBindings.findChildViewById(rootView, id);
      if (weaponDmgBtn == null) {
        break missingId;
      }

      id = R.id.weaponDmgDiceLabel;
      TextView weaponDmgDiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponDmgDiceLabel == null) {
        break missingId;
      }

      id = R.id.weapon_dmg_misc_mod;
      EditText weaponDmgMiscMod = ViewBindings.findChildViewById(rootView, id);
      if (weaponDmgMiscMod == null) {
        break missingId;
      }

      id = R.id.weapon_dmg_type;
      EditText weaponDmgType = ViewBindings.findChildViewById(rootView, id);
      if (weaponDmgType == null) {
        break missingId;
      }

      id = R.id.weaponDmgType_label;
      TextView weaponDmgTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponDmgTypeLabel == null) {
        break missingId;
      }

      id = R.id.weaponEndSpacer;
      TextView weaponEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (weaponEndSpacer == null) {
        break missingId;
      }

      id = R.id.weapon_focus_area;
      RelativeLayout weaponFocusArea = ViewBindings.findChildViewById(rootView, id);
      if (weaponFocusArea == null) {
        break missingId;
      }

      id = R.id.weapon_focus_checkbox;
      CheckBox weaponFocusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (weaponFocusCheckbox == null) {
        break missingId;
      }

      id = R.id.weapon_focus_spinner;
      MySpinner weaponFocusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weaponFocusSpinner == null) {
        break missingId;
      }

      id = R.id.weapon_full_attk_btn;
      Button weaponFullAttkBtn = ViewBindings.findChildViewById(rootView, id);
      if (weaponFullAttkBtn == null) {
        break missingId;
      }

      id = R.id.weaponHandedLabel;
      TextView weaponHandedLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponHandedLabel == null) {
        break missingId;
      }

      id = R.id.weapon_hitAC;
      TextView weaponHitAC = ViewBindings.findChildViewById(rootView, id);
      if (weaponHitAC == null) {
        break missingId;
      }

      id = R.id.weapon_hitDmgBonus;
      TextView weaponHitDmgBonus = ViewBindings.findChildViewById(rootView, id);
      if (weaponHitDmgBonus == null) {
        break missingId;
      }

      id = R.id.weapon_magic_mod;
      EditText weaponMagicMod = ViewBindings.findChildViewById(rootView, id);
      if (weaponMagicMod == null) {
        break missingId;
      }

      id = R.id.weapon_masterwork_checkbox;
      CheckBox weaponMasterworkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (weaponMasterworkCheckbox == null) {
        break missingId;
      }

      id = R.id.weapon_misc_die_type;
      EditText weaponMiscDieType = ViewBindings.findChildViewById(rootView, id);
      if (weaponMiscDieType == null) {
        break missingId;
      }

      id = R.id.weapon_misc_dmg_misc_mod;
      EditText weaponMiscDmgMiscMod = ViewBindings.findChildViewById(rootView, id);
      if (weaponMiscDmgMiscMod == null) {
        break missingId;
      }

      id = R.id.weapon_misc_nbrOfDice;
      EditText weaponMiscNbrOfDice = ViewBindings.findChildViewById(rootView, id);
      if (weaponMiscNbrOfDice == null) {
        break missingId;
      }

      id = R.id.weapon_nbr;
      TextView weaponNbr = ViewBindings.findChildViewById(rootView, id);
      if (weaponNbr == null) {
        break missingId;
      }

      id = R.id.weapon_nbrOfDice;
      EditText weaponNbrOfDice = ViewBindings.findChildViewById(rootView, id);
      if (weaponNbrOfDice == null) {
        break missingId;
      }

      id = R.id.weapon_offhand_radioButton;
      CheckBox weaponOffhandRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weaponOffhandRadioButton == null) {
        break missingId;
      }

      id = R.id.weapon_point_blank_checkbox;
      CheckBox weaponPointBlankCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (weaponPointBlankCheckbox == null) {
        break missingId;
      }

      id = R.id.weapon_range;
      EditText weaponRange = ViewBindings.findChildViewById(rootView, id);
      if (weaponRange == null) {
        break missingId;
      }

      id = R.id.weaponRangeLabel;
      TextView weaponRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponRangeLabel == null) {
        break missingId;
      }

      id = R.id.weapon_settings_button;
      Button weaponSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (weaponSettingsButton == null) {
        break missingId;
      }

      id = R.id.weapon_single_attk_btn;
      Button weaponSingleAttkBtn = ViewBindings.findChildViewById(rootView, id);
      if (weaponSingleAttkBtn == null) {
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

      id = R.id.weapon_special;
      EditText weaponSpecial = ViewBindings.findChildViewById(rootView, id);
      if (weaponSpecial == null) {
        break missingId;
      }

      id = R.id.weapon_special_effect1;
      EditText weaponSpecialEffect1 = ViewBindings.findChildViewById(rootView, id);
      if (weaponSpecialEffect1 == null) {
        break missingId;
      }

      id = R.id.weapon_special_Effect_label;
      TextView weaponSpecialEffectLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponSpecialEffectLabel == null) {
        break missingId;
      }

      id = R.id.weaponSpecial_label;
      TextView weaponSpecialLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponSpecialLabel == null) {
        break missingId;
      }

      id = R.id.weapon_specialization_area;
      RelativeLayout weaponSpecializationArea = ViewBindings.findChildViewById(rootView, id);
      if (weaponSpecializationArea == null) {
        break missingId;
      }

      id = R.id.weapon_specialization_checkbox;
      CheckBox weaponSpecializationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (weaponSpecializationCheckbox == null) {
        break missingId;
      }

      id = R.id.weapon_specialization_spinner;
      MySpinner weaponSpecializationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weaponSpecializationSpinner == null) {
        break missingId;
      }

      id = R.id.weapon_thrown;
      CheckBox weaponThrown = ViewBindings.findChildViewById(rootView, id);
      if (weaponThrown == null) {
        break missingId;
      }

      id = R.id.weaponTypeLabel;
      TextView weaponTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponTypeLabel == null) {
        break missingId;
      }

      id = R.id.weapon_type_melee_radioButton;
      RadioButton weaponTypeMeleeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weaponTypeMeleeRadioButton == null) {
        break missingId;
      }

      id = R.id.weapon_type_radioButton_group;
      RadioGroup weaponTypeRadioButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (weaponTypeRadioButtonGroup == null) {
        break missingId;
      }

      id = R.id.weapon_type_range_radioButton;
      RadioButton weaponTypeRangeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weaponTypeRangeRadioButton == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so all arguments are non-null. The
      // root is cast again for the constructor's rootView parameter, and this cast cannot fail
      // because the same cast already succeeded for itemRow.
      return new WeaponLayout3Binding((SwipeRevealLayout) rootView, WeaponArea, WeaponDetailArea,
          bottomLayer, copyButton, deleteButton, imageView, itemRow, magicModLabel, relativeLayout4,
          textView10, textView11, textView12, textView19, textView7, topLayer, weapon1handRadioButton,
          weapon2handRadioButton, weaponAddMiscDmgCheckbox, weaponAddtlDmgDiceLabel, weaponAmmo,
          weaponAmmoLabel, weaponApplyEffect1, weaponCritACLabel, weaponCritArea, weaponCritDmg,
          weaponCritDmgBtn, weaponCritHitAC, weaponCritMultLabel, weaponCritMultiplier,
          weaponCritOnLabel, weaponCritonSpinner, weaponDesc, weaponDieType, weaponDmg, weaponDmgBtn,
          weaponDmgDiceLabel, weaponDmgMiscMod, weaponDmgType, weaponDmgTypeLabel, weaponEndSpacer,
          weaponFocusArea, weaponFocusCheckbox, weaponFocusSpinner, weaponFullAttkBtn,
          weaponHandedLabel, weaponHitAC, weaponHitDmgBonus, weaponMagicMod,
          weaponMasterworkCheckbox, weaponMiscDieType, weaponMiscDmgMiscMod, weaponMiscNbrOfDice,
          weaponNbr, weaponNbrOfDice, weaponOffhandRadioButton, weaponPointBlankCheckbox,
          weaponRange, weaponRangeLabel, weaponSettingsButton, weaponSingleAttkBtn,
          weaponSneakDiceLabel, weaponSneakDieType, weaponSneakNbrOfDice, weaponSpecial,
          weaponSpecialEffect1, weaponSpecialEffectLabel, weaponSpecialLabel,
          weaponSpecializationArea, weaponSpecializationCheckbox, weaponSpecializationSpinner,
          weaponThrown, weaponTypeLabel, weaponTypeMeleeRadioButton, weaponTypeRadioButtonGroup,
          weaponTypeRangeRadioButton);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns that integer into its full package:type/entry name, so the message
    // names the view by its layout id rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the code throws here instead of returning, no partially filled binding ever exists,
    // which keeps the @NonNull promise on every field. Callers that bind an unexpected layout see
    // this exception at bind time rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
