/*
 * Binds the views of the spells layout to typed, final fields, so a screen can reach each control
 * without doing its own lookups. Callers either use one of the two inflate methods, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up each view by id
 * beneath the root. It stops at the first required view that is absent and throws; otherwise it
 * hands every view to the private constructor in one call. Five views are optional and may be
 * null, and all the rest are checked before the object exists, so every @NonNull field of a built
 * instance holds a view.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;

/**
 * Holds no mutable state: every reference is final and set once in the constructor. Instances come
 * only from bind, so code outside this class cannot build one whose required fields are null.
 */
public final class SpellsBinding implements ViewBinding {
  /**
   * The view the layout was inflated or bound from. getRoot returns it, and spellsPage refers to
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arcaneSpellFailure;

  @NonNull
  public final Button arcaneSpellFailureBtn;

  @NonNull
  public final TextView casterLevel;

  @NonNull
  public final Button concentrationCheckBtn;

  @NonNull
  public final CheckBox empowerCheckbox;

  @NonNull
  public final CheckBox enlargeCheckbox;

  @NonNull
  public final CheckBox extendCheckbox;

  @NonNull
  public final CheckBox heightenCheckbox;

  @NonNull
  public final EditText heightenLevel;

  @NonNull
  public final CheckBox intensifyCheckbox;

  @NonNull
  public final CheckBox maximizeCheckbox;

  @NonNull
  public final TextView metamagicLabel;

  @NonNull
  public final Button newspellButton;

  @NonNull
  public final RelativeLayout relativeLayout7;

  /**
   * May be null. bind looks up R.id.scroll_view without the null check used for required views, so
   * a root lacking it still binds. Check it before use.
   */
  @Nullable
  public final ScrollView scrollView;

  /**
   * Typed as ToggleButton, so code reading its checked state uses the CompoundButton API rather
   * than a plain click.
   */
  @NonNull
  public final ToggleButton showHideSpellChartBtn;

  @NonNull
  public final Button sortspellsButton;

  /**
   * spellBonus0 through spellBonus9 form one set keyed by the numeric suffix 0 to 9. All ten must
   * be found for bind to succeed, so removing one from the layout makes every bind of it throw.
   */
  @NonNull
  public final EditText spellBonus0;

  @NonNull
  public final EditText spellBonus1;

  @NonNull
  public final EditText spellBonus2;

  @NonNull
  public final EditText spellBonus3;

  @NonNull
  public final EditText spellBonus4;

  @NonNull
  public final EditText spellBonus5;

  @NonNull
  public final EditText spellBonus6;

  @NonNull
  public final EditText spellBonus7;

  @NonNull
  public final EditText spellBonus8;

  @NonNull
  public final EditText spellBonus9;

  @NonNull
  public final TextView spellChartLabel;

  /**
   * A nested ConstraintLayout inside the root. Its own children, such as the DC and per-day
   * fields, are still found by the same beneath-the-root search in bind.
   */
  @NonNull
  public final ConstraintLayout spellChartTable;

  /**
   * spellDc0 to spellDc9 are typed as TextView, while the neighbouring bonus, known and per-day
   * sets are EditText. Code reaching them through this class therefore gets only TextView methods.
   */
  @NonNull
  public final TextView spellDc0;

  @NonNull
  public final TextView spellDc1;

  @NonNull
  public final TextView spellDc2;

  @NonNull
  public final TextView spellDc3;

  @NonNull
  public final TextView spellDc4;

  @NonNull
  public final TextView spellDc5;

  @NonNull
  public final TextView spellDc6;

  @NonNull
  public final TextView spellDc7;

  @NonNull
  public final TextView spellDc8;

  @NonNull
  public final TextView spellDc9;

  @NonNull
  public final EditText spellDomain;

  /**
   * May be null, while spellDomain itself is required. Code that sets a hint or error on this
   * wrapper must handle null, but it can rely on the edit text always being present.
   */
  @Nullable
  public final TextInputLayout spellDomainLayout;

  @NonNull
  public final RecyclerView spellList;

  @NonNull
  public final TextView spellListLabel;

  /**
   * spellLvl1 to spellLvl9 share one naming pattern. The suffix-zero entry of this set is the
   * field spelllvl0, with a lowercase l, so code that walks the set by name must treat index 0
   * separately.
   */
  @NonNull
  public final TextView spellLvl1;

  @NonNull
  public final TextView spellLvl2;

  @NonNull
  public final TextView spellLvl3;

  @NonNull
  public final TextView spellLvl4;

  @NonNull
  public final TextView spellLvl5;

  @NonNull
  public final TextView spellLvl6;

  @NonNull
  public final TextView spellLvl7;

  @NonNull
  public final TextView spellLvl8;

  @NonNull
  public final TextView spellLvl9;

  @NonNull
  public final EditText spellMods;

  /**
   * Optional in the same way as spellDomainLayout: the wrapper may be null, but the spellMods edit
   * text it pairs with is always bound.
   */
  @Nullable
  public final TextInputLayout spellModsLayout;

  @NonNull
  public final TextView spellStatsLabel;

  /**
   * May be null, whereas spellbonusattrSpinner next to it is required. Code touching the image
   * needs a null check that the spinner does not.
   */
  @Nullable
  public final ImageView spellbonusattrImage;

  /**
   * Declared as the app's MySpinner. The view found under R.id.spellbonusattr_spinner must be that
   * class, or the assignment in bind fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final MySpinner spellbonusattrSpinner;

  @NonNull
  public final Button spellhelpButton;

  /**
   * The index-zero entry paired with spellLvl1 to spellLvl9, despite its different casing.
   */
  @NonNull
  public final TextView spelllvl0;

  @NonNull
  public final EditText spellsDcMiscMod;

  /**
   * spellsKnown0 to spellsKnown9 are required EditTexts keyed by suffix 0 to 9, matching the
   * indexing of the bonus and per-day sets.
   */
  @NonNull
  public final EditText spellsKnown0;

  @NonNull
  public final EditText spellsKnown1;

  @NonNull
  public final EditText spellsKnown2;

  @NonNull
  public final EditText spellsKnown3;

  @NonNull
  public final EditText spellsKnown4;

  @NonNull
  public final EditText spellsKnown5;

  @NonNull
  public final EditText spellsKnown6;

  @NonNull
  public final EditText spellsKnown7;

  @NonNull
  public final EditText spellsKnown8;

  @NonNull
  public final EditText spellsKnown9;

  /**
   * Not looked up by id. bind stores the root itself here, so spellsPage and getRoot() are the
   * same object, and it is never one of the root's descendants.
   */
  @NonNull
  public final ConstraintLayout spellsPage;

  /**
   * spellsPerDay0 to spellsPerDay9 are required EditTexts keyed by suffix 0 to 9. Like the other
   * indexed sets, each is checked individually, so a missing one throws naming that exact id.
   */
  @NonNull
  public final EditText spellsPerDay0;

  @NonNull
  public final EditText spellsPerDay1;

  @NonNull
  public final EditText spellsPerDay2;

  @NonNull
  public final EditText spellsPerDay3;

  @NonNull
  public final EditText spellsPerDay4;

  @NonNull
  public final EditText spellsPerDay5;

  @NonNull
  public final EditText spellsPerDay6;

  @NonNull
  public final EditText spellsPerDay7;

  @NonNull
  public final EditText spellsPerDay8;

  @NonNull
  public final EditText spellsPerDay9;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  /**
   * May be null. It is looked up like the other optional views, with no check, so layouts without
   * R.id.vertivalguideline still bind.
   */
  @Nullable
  public final Guideline vertivalguideline;

  @NonNull
  public final Button viewspellButton;

  @NonNull
  public final CheckBox widenCheckbox;

  /**
   * Only stores references and checks nothing, which is why it is private and reached only from
   * bind after the null checks. Parameter order must match the argument order in bind's return.
   * Many neighbouring parameters share a type, so swapping two of them would still compile but
   * wire the wrong view to a field.
   */
  private SpellsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arcaneSpellFailure,
      @NonNull Button arcaneSpellFailureBtn, @NonNull TextView casterLevel,
      @NonNull Button concentrationCheckBtn, @NonNull CheckBox empowerCheckbox,
      @NonNull CheckBox enlargeCheckbox, @NonNull CheckBox extendCheckbox,
      @NonNull CheckBox heightenCheckbox, @NonNull EditText heightenLevel,
      @NonNull CheckBox intensifyCheckbox, @NonNull CheckBox maximizeCheckbox,
      @NonNull TextView metamagicLabel, @NonNull Button newspellButton,
      @NonNull RelativeLayout relativeLayout7, @Nullable ScrollView scrollView,
      @NonNull ToggleButton showHideSpellChartBtn, @NonNull Button sortspellsButton,
      @NonNull EditText spellBonus0, @NonNull EditText spellBonus1, @NonNull EditText spellBonus2,
      @NonNull EditText spellBonus3, @NonNull EditText spellBonus4, @NonNull EditText spellBonus5,
      @NonNull EditText spellBonus6, @NonNull EditText spellBonus7, @NonNull EditText spellBonus8,
      @NonNull EditText spellBonus9, @NonNull TextView spellChartLabel,
      @NonNull ConstraintLayout spellChartTable, @NonNull TextView spellDc0,
      @NonNull TextView spellDc1, @NonNull TextView spellDc2, @NonNull TextView spellDc3,
      @NonNull TextView spellDc4, @NonNull TextView spellDc5, @NonNull TextView spellDc6,
      @NonNull TextView spellDc7, @NonNull TextView spellDc8, @NonNull TextView spellDc9,
      @NonNull EditText spellDomain, @Nullable TextInputLayout spellDomainLayout,
      @NonNull RecyclerView spellList, @NonNull TextView spellListLabel,
      @NonNull TextView spellLvl1, @NonNull TextView spellLvl2, @NonNull TextView spellLvl3,
      @NonNull TextView spellLvl4, @NonNull TextView spellLvl5, @NonNull TextView spellLvl6,
      @NonNull TextView spellLvl7, @NonNull TextView spellLvl8, @NonNull TextView spellLvl9,
      @NonNull EditText spellMods, @Nullable TextInputLayout spellModsLayout,
      @NonNull TextView spellStatsLabel, @Nullable ImageView spellbonusattrImage,
      @NonNull MySpinner spellbonusattrSpinner, @NonNull Button spellhelpButton,
      @NonNull TextView spelllvl0, @NonNull EditText spellsDcMiscMod,
      @NonNull EditText spellsKnown0, @NonNull EditText spellsKnown1, @NonNull EditText spellsKnown2,
      @NonNull EditText spellsKnown3, @NonNull EditText spellsKnown4, @NonNull EditText spellsKnown5,
      @NonNull EditText spellsKnown6, @NonNull EditText spellsKnown7, @NonNull EditText spellsKnown8,
      @NonNull EditText spellsKnown9, @NonNull ConstraintLayout spellsPage,
      @NonNull EditText spellsPerDay0, @NonNull EditText spellsPerDay1,
      @NonNull EditText spellsPerDay2, @NonNull EditText spellsPerDay3,
      @NonNull EditText spellsPerDay4, @NonNull EditText spellsPerDay5,
      @NonNull EditText spellsPerDay6, @NonNull EditText spellsPerDay7,
      @NonNull EditText spellsPerDay8, @NonNull EditText spellsPerDay9, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView2,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @Nullable Guideline vertivalguideline, @NonNull Button viewspellButton,
      @NonNull CheckBox widenCheckbox) {
    this.rootView = rootView;
    this.arcaneSpellFailure = arcaneSpellFailure;
    this.arcaneSpellFailureBtn = arcaneSpellFailureBtn;
    this.casterLevel = casterLevel;
    this.concentrationCheckBtn = concentrationCheckBtn;
    this.empowerCheckbox = empowerCheckbox;
    this.enlargeCheckbox = enlargeCheckbox;
    this.extendCheckbox = extendCheckbox;
    this.heightenCheckbox = heightenCheckbox;
    this.heightenLevel = heightenLevel;
    this.intensifyCheckbox = intensifyCheckbox;
    this.maximizeCheckbox = maximizeCheckbox;
    this.metamagicLabel = metamagicLabel;
    this.newspellButton = newspellButton;
    this.relativeLayout7 = relativeLayout7;
    this.scrollView = scrollView;
    this.showHideSpellChartBtn = showHideSpellChartBtn;
    this.sortspellsButton = sortspellsButton;
    this.spellBonus0 = spellBonus0;
    this.spellBonus1 = spellBonus1;
    this.spellBonus2 = spellBonus2;
    this.spellBonus3 = spellBonus3;
    this.spellBonus4 = spellBonus4;
    this.spellBonus5 = spellBonus5;
    this.spellBonus6 = spellBonus6;
    this.spellBonus7 = spellBonus7;
    this.spellBonus8 = spellBonus8;
    this.spellBonus9 = spellBonus9;
    this.spellChartLabel = spellChartLabel;
    this.spellChartTable = spellChartTable;
    this.spellDc0 = spellDc0;
    this.spellDc1 = spellDc1;
    this.spellDc2 = spellDc2;
    this.spellDc3 = spellDc3;
    this.spellDc4 = spellDc4;
    this.spellDc5 = spellDc5;
    this.spellDc6 = spellDc6;
    this.spellDc7 = spellDc7;
    this.spellDc8 = spellDc8;
    this.spellDc9 = spellDc9;
    this.spellDomain = spellDomain;
    this.spellDomainLayout = spellDomainLayout;
    this.spellList = spellList;
    this.spellListLabel = spellListLabel;
    this.spellLvl1 = spellLvl1;
    this.spellLvl2 = spellLvl2;
    this.spellLvl3 = spellLvl3;
    this.spellLvl4 = spellLvl4;
    this.spellLvl5 = spellLvl5;
    this.spellLvl6 = spellLvl6;
    this.spellLvl7 = spellLvl7;
    this.spellLvl8 = spellLvl8;
    this.spellLvl9 = spellLvl9;
    this.spellMods = spellMods;
    this.spellModsLayout = spellModsLayout;
    this.spellStatsLabel = spellStatsLabel;
    this.spellbonusattrImage = spellbonusattrImage;
    this.spellbonusattrSpinner = spellbonusattrSpinner;
    this.spellhelpButton = spellhelpButton;
    this.spelllvl0 = spelllvl0;
    this.spellsDcMiscMod = spellsDcMiscMod;
    this.spellsKnown0 = spellsKnown0;
    this.spellsKnown1 = spellsKnown1;
    this.spellsKnown2 = spellsKnown2;
    this.spellsKnown3 = spellsKnown3;
    this.spellsKnown4 = spellsKnown4;
    this.spellsKnown5 = spellsKnown5;
    this.spellsKnown6 = spellsKnown6;
    this.spellsKnown7 = spellsKnown7;
    this.spellsKnown8 = spellsKnown8;
    this.spellsKnown9 = spellsKnown9;
    this.spellsPage = spellsPage;
    this.spellsPerDay0 = spellsPerDay0;
    this.spellsPerDay1 = spellsPerDay1;
    this.spellsPerDay2 = spellsPerDay2;
    this.spellsPerDay3 = spellsPerDay3;
    this.spellsPerDay4 = spellsPerDay4;
    this.spellsPerDay5 = spellsPerDay5;
    this.spellsPerDay6 = spellsPerDay6;
    this.spellsPerDay7 = spellsPerDay7;
    this.spellsPerDay8 = spellsPerDay8;
    this.spellsPerDay9 = spellsPerDay9;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView2 = textView2;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.vertivalguideline = vertivalguideline;
    this.viewspellButton = viewspellButton;
    this.widenCheckbox = widenCheckbox;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast. The result is the same object as spellsPage.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params come from the layout file
   * alone. Through the three-argument form, the attach branch is never taken here.
   */
  @NonNull
  public static SpellsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent.addView is
   * called on it directly.
   */
  @NonNull
  public static SpellsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false even when attaching matters. With true, LayoutInflater returns the parent
    // rather than the layout's own root, and bind needs that root to find the views and cast it to
    // ConstraintLayout. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.spells, parent, false);
    // Attaching here, after inflation, adds the root as the last child of parent. This happens
    // before bind checks the views, so a bind that throws leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated layout surfaces here as an exception, rather
    // than later as a null field.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, but the root must be a ConstraintLayout with
   * every required id beneath it. findChildViewById searches the root's descendants, not the root
   * itself. Lookups run in a fixed order and the first missing required id wins: if both
   * spell_dc_2 and textView14 were absent, the error names spell_dc_2 because it is checked first.
   */
  @NonNull
  public static SpellsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed check uses the labeled block to jump past the constructor call straight to the
    // throw, with id still holding the failed lookup. Control can only fall out of the block by
    // break, because its last statement returns.
    missingId: {
      // Each required lookup stores its id in id before searching. When the null check fails, the
      // throw can then name that exact view.
      id = R.id.arcane_spell_failure;
      TextView arcaneSpellFailure = ViewBindings.findChildViewById(rootView, id);
      if (arcaneSpellFailure == null) {
        break missingId;
      }

      id = R.id.arcane_spell_failure_btn;
      Button arcaneSpellFailureBtn = ViewBindings.findChildViewById(rootView, id);
      if (arcaneSpellFailureBtn == null) {
        break missingId;
      }

      id = R.id.caster_level;
      TextView casterLevel = ViewBindings.findChildViewById(rootView, id);
      if (casterLevel == null) {
        break missingId;
      }

      id = R.id.concentration_check_btn;
      Button concentrationCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (concentrationCheckBtn == null) {
        break missingId;
      }

      id = R.id.empower_checkbox;
      CheckBox empowerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (empowerCheckbox == null) {
        break missingId;
      }

      id = R.id.enlarge_checkbox;
      CheckBox enlargeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enlargeCheckbox == null) {
        break missingId;
      }

      id = R.id.extend_checkbox;
      CheckBox extendCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (extendCheckbox == null) {
        break missingId;
      }

      id = R.id.heighten_checkbox;
      CheckBox heightenCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (heightenCheckbox == null) {
        break missingId;
      }

      id = R.id.heighten_level;
      EditText heightenLevel = ViewBindings.findChildViewById(rootView, id);
      if (heightenLevel == null) {
        break missingId;
      }

      id = R.id.intensify_checkbox;
      CheckBox intensifyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (intensifyCheckbox == null) {
        break missingId;
      }

      id = R.id.maximize_checkbox;
      CheckBox maximizeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (maximizeCheckbox == null) {
        break missingId;
      }

      id = R.id.metamagic_label;
      TextView metamagicLabel = ViewBindings.findChildViewById(rootView, id);
      if (metamagicLabel == null) {
        break missingId;
      }

      id = R.id.newspell_button;
      Button newspellButton = ViewBindings.findChildViewById(rootView, id);
      if (newspellButton == null) {
        break missingId;
      }

      // A required RelativeLayout. Its children are found by the same descendant search, so views
      // inside it need no separate lookup here.
      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      // Optional lookup: the id is passed inline and id is not updated. A missing scroll_view
      // neither aborts binding nor changes which id a later error would name.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);

      id = R.id.show_hide_spell_chart_btn;
      ToggleButton showHideSpellChartBtn = ViewBindings.findChildViewById(rootView, id);
      if (showHideSpellChartBtn == null) {
        break missingId;
      }

      id = R.id.sortspells_button;
      Button sortspellsButton = ViewBindings.findChildViewById(rootView, id);
      if (sortspellsButton == null) {
        break missingId;
      }

      id = R.id.spell_bonus_0;
      EditText spellBonus0 = ViewBindings.findChildViewById(rootView, id);
      if (spellBonus0 == null) {
        break missingId;
      }

      id = R.id.spell_bonus_1;
      EditText spellBonus1 = ViewBindings.findChildViewById(rootView, id);
      if (spellBonus1 == null) {
        break missingId;
      }

      id = R.id.spell_bonus_2;
      EditText spellBonus2 = ViewBindings.findChildViewById(rootView, id);
      if (spellBonus2 == null) {
        break missingId;
      }

      id = R.id.spell_bonus_3;
      EditText spellBonus3 = ViewBindings.findChildViewById(rootView, id);
      if (spellBonus3 == null) {
        break missingId;
      }

      id = R.id.spell_bonus_4;
      EditText spellBonus4 = ViewBindings.findChildViewById(rootView, id);
      if (spellBonus4 == null) {
        break missingId;
      }

      id = R.id.spell_bonus_5;
      EditText spellBonus5 = ViewBindings.findChildViewById(rootView, id);
      if (spellBonus5 == null) {
        break missingId;
      }

      id = R.id.spell_bonus_6;
      EditText spellBonus6 = ViewBindings.findChildViewById(rootView, id);
      if (spellBonus6 == null) {
        break missingId;
      }

      id = R.id.spell_bonus_7;
      EditText spellBonus7 = ViewBindings.findChildViewById(rootView, id);
      if (spellBonus7 == null) {
        break missingId;
      }

      id = R.id.spell_bonus_8;
      EditText spellBonus8 = ViewBindings.findChildViewById(rootView, id);
      if (spellBonus8 == null) {
        break missingId;
      }

      id = R.id.spell_bonus_9;
      EditText spellBonus9 = ViewBindings.findChildViewById(rootView, id);
      if (spellBonus9 == null) {
        break missingId;
      }

      id = R.id.spell_chart_label;
      TextView spellChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellChartLabel == null) {
        break missingId;
      }

      // Required even though it only groups other views. Removing the container from the layout
      // makes bind throw, even if its children remain elsewhere.
      id = R.id.spell_chart_table;
      ConstraintLayout spellChartTable = ViewBindings.findChildViewById(rootView, id);
      if (spellChartTable == null) {
        break missingId;
      }

      id = R.id.spell_dc_0;
      TextView spellDc0 = ViewBindings.findChildViewById(rootView, id);
      if (spellDc0 == null) {
        break missingId;
      }

      id = R.id.spell_dc_1;
      TextView spellDc1 = ViewBindings.findChildViewById(rootView, id);
      if (spellDc1 == null) {
        break missingId;
      }

      id = R.id.spell_dc_2;
      TextView spellDc2 = ViewBindings.findChildViewById(rootView, id);
      if (spellDc2 == null) {
        break missingId;
      }

      id = R.id.spell_dc_3;
      TextView spellDc3 = ViewBindings.findChildViewById(rootView, id);
      if (spellDc3 == null) {
        break missingId;
      }

      id = R.id.spell_dc_4;
      TextView spellDc4 = ViewBindings.findChildViewById(rootView, id);
      if (spellDc4 == null) {
        break missingId;
      }

      id = R.id.spell_dc_5;
      TextView spellDc5 = ViewBindings.findChildViewById(rootView, id);
      if (spellDc5 == null) {
        break missingId;
      }

      id = R.id.spell_dc_6;
      TextView spellDc6 = ViewBindings.findChildViewById(rootView, id);
      if (spellDc6 == null) {
        break missingId;
      }

      id = R.id.spell_dc_7;
      TextView spellDc7 = ViewBindings.findChildViewById(rootView, id);
      if (spellDc7 == null) {
        break missingId;
      }

      id = R.id.spell_dc_8;
      TextView spellDc8 = ViewBindings.findChildViewById(rootView, id);
      if (spellDc8 == null) {
        break missingId;
      }

      id = R.id.spell_dc_9;
      TextView spellDc9 = ViewBindings.findChildViewById(rootView, id);
      if (spellDc9 == null) {
        break missingId;
      }

      id = R.id.spell_domain;
      EditText spellDomain = ViewBindings.findChildViewById(rootView, id);
      if (spellDomain == null) {
        break missingId;
      }

      // Optional, like scroll_view: no null check and no update to id, so the field may hold null.
      TextInputLayout spellDomainLayout = ViewBindings.findChildViewById(rootView, R.id.spell_domain_layout);

      // Bound but not configured: no adapter or layout manager is set on the list here.
      id = R.id.spell_list;
      RecyclerView spellList = ViewBindings.findChildViewById(rootView, id);
      if (spellList == null) {
        break missingId;
      }

      id = R.id.spell_list_label;
      TextView spellListLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellListLabel == null) {
        break missingId;
      }

      id = R.id.spellLvl1;
      TextView spellLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (spellLvl1 == null) {
        break missingId;
      }

      id = R.id.spellLvl2;
      TextView spellLvl2 = ViewBindings.findChildViewById(rootView, id);
      if (spellLvl2 == null) {
        break missingId;
      }

      id = R.id.spellLvl3;
      TextView spellLvl3 = ViewBindings.findChildViewById(rootView, id);
      if (spellLvl3 == null) {
        break missingId;
      }

      id = R.id.spellLvl4;
      TextView spellLvl4 = ViewBindings.findChildViewById(rootView, id);
      if (spellLvl4 == null) {
        break missingId;
      }

      id = R.id.spellLvl5;
      TextView spellLvl5 = ViewBindings.findChildViewById(rootView, id);
      if (spellLvl5 == null) {
        break missingId;
      }

      id = R.id.spellLvl6;
      TextView spellLvl6 = ViewBindings.findChildViewById(rootView, id);
      if (spellLvl6 == null) {
        break missingId;
      }

      id = R.id.spellLvl7;
      TextView spellLvl7 = ViewBindings.findChildViewById(rootView, id);
      if (spellLvl7 == null) {
        break missingId;
      }

      id = R.id.spellLvl8;
      TextView spellLvl8 = ViewBindings.findChildViewById(rootView, id);
      if (spellLvl8 == null) {
        break missingId;
      }

      id = R.id.spellLvl9;
      TextView spellLvl9 = ViewBindings.findChildViewById(rootView, id);
      if (spellLvl9 == null) {
        break missingId;
      }

      id = R.id.spell_mods;
      EditText spellMods = ViewBindings.findChildViewById(rootView, id);
      if (spellMods == null) {
        break missingId;
      }

      // Optional wrapper for spellMods, found with the same unchecked lookup, so the field may be
      // null.
      TextInputLayout spellModsLayout = ViewBindings.findChildViewById(rootView, R.id.spell_mods_layout);

      id = R.id.spell_stats_label;
      TextView spellStatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellStatsLabel == null) {
        break missingId;
      }

      // Optional image lookup: a null result is stored as is, while the spinner just below is
      // still required.
      ImageView spellbonusattrImage = ViewBindings.findChildViewById(rootView, R.id.spellbonusattr_image);

      // The result is assigned to a MySpinner local, so a view of another class under this id
      // fails the cast here, before the null check runs.
      id = R.id.spellbonusattr_spinner;
      MySpinner spellbonusattrSpinner = ViewBindings.findChildViewById(rootView, id);
      if (spellbonusattrSpinner == null) {
        break missingId;
      }

      id = R.id.spellhelp_button;
      Button spellhelpButton = ViewBindings.findChildViewById(rootView, id);
      if (spellhelpButton == null) {
        break missingId;
      }

      id = R.id.spelllvl0;
      TextView spelllvl0 = ViewBindings.findChildViewById(rootView, id);
      if (spelllvl0 == null) {
        break missingId;
      }

      id = R.id.spells_dc_misc_mod;
      EditText spellsDcMiscMod = ViewBindings.findChildViewById(rootView, id);
      if (spellsDcMiscMod == null) {
        break missingId;
      }

      id = R.id.spells_known_0;
      EditText spellsKnown0 = ViewBindings.findChildViewById(rootView, id);
      if (spellsKnown0 == null) {
        break missingId;
      }

      id = R.id.spells_known_1;
      EditText spellsKnown1 = ViewBindings.findChildViewById(rootView, id);
      if (spellsKnown1 == null) {
        break missingId;
      }

      id = R.id.spells_known_2;
      EditText spellsKnown2 = ViewBindings.findChildViewById(rootView, id);
      if (spellsKnown2 == null) {
        break missingId;
      }

      id = R.id.spells_known_3;
      EditText spellsKnown3 = ViewBindings.findChildViewById(rootView, id);
      if (spellsKnown3 == null) {
        break missingId;
      }

      id = R.id.spells_known_4;
      EditText spellsKnown4 = ViewBindings.findChildViewById(rootView, id);
      if (spellsKnown4 == null) {
        break missingId;
      }

      id = R.id.spells_known_5;
      EditText spellsKnown5 = ViewBindings.findChildViewById(rootView, id);
      if (spellsKnown5 == null) {
        break missingId;
      }

      id = R.id.spells_known_6;
      EditText spellsKnown6 = ViewBindings.findChildViewById(rootView, id);
      if (spellsKnown6 == null) {
        break missingId;
      }

      id = R.id.spells_known_7;
      EditText spellsKnown7 = ViewBindings.findChildViewById(rootView, id);
      if (spellsKnown7 == null) {
        break missingId;
      }

      id = R.id.spells_known_8;
      EditText spellsKnown8 = ViewBindings.findChildViewById(rootView, id);
      if (spellsKnown8 == null) {
        break missingId;
      }

      id = R.id.spells_known_9;
      EditText spellsKnown9 = ViewBindings.findChildViewById(rootView, id);
      if (spellsKnown9 == null) {
        break missingId;
      }

      // The root doubles as spellsPage. This cast throws ClassCastException, not the missing-view
      // error, when the bound root is another layout type. It runs only after every earlier
      // required view was found.
      ConstraintLayout spellsPage = (ConstraintLayout) rootView;

      id = R.id.spells_per_day_0;
      EditText spellsPerDay0 = ViewBindings.findChildViewById(rootView, id);
      if (spellsPerDay0 == null) {
        break missingId;
      }

      id = R.id.spells_per_day_1;
      EditText spellsPerDay1 = ViewBindings.findChildViewById(rootView, id);
      if (spellsPerDay1 == null) {
        break missingId;
      }

      id = R.id.spells_per_day_2;
      EditText spellsPerDay2 = ViewBindings.findChildViewById(rootView, id);
      if (spellsPerDay2 == null) {
        break missingId;
      }

      id = R.id.spells_per_day_3;
      EditText spellsPerDay3 = ViewBindings.findChildViewById(rootView, id);
      if (spellsPerDay3 == null) {
        break missingId;
      }

      id = R.id.spells_per_day_4;
      EditText spellsPerDay4 = ViewBindings.findChildViewById(rootView, id);
      if (spellsPerDay4 == null) {
        break missingId;
      }

      id = R.id.spells_per_day_5;
      EditText spellsPerDay5 = ViewBindings.findChildViewById(rootView, id);
      if (spellsPerDay5 == null) {
        break missingId;
      }

      id = R.id.spells_per_day_6;
      EditText spellsPerDay6 = ViewBindings.findChildViewById(rootView, id);
      if (spellsPerDay6 == null) {
        break missingId;
      }

      id = R.id.spells_per_day_7;
      EditText spellsPerDay7 = ViewBindings.findChildViewById(rootView, id);
      if (spellsPerDay7 == null) {
        break missingId;
      }

      id = R.id.spells_per_day_8;
      EditText spellsPerDay8 = ViewBindings.findChildViewById(rootView, id);
      if (spellsPerDay8 == null) {
        break missingId;
      }

      id = R.id.spells_per_day_9;
      EditText spellsPerDay9 = ViewBindings.findChildViewById(rootView, id);
      if (spellsPerDay9 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // Optional guideline lookup. A missing one leaves the field null and does not stop binding.
      Guideline vertivalguideline = ViewBindings.findChildViewById(rootView, R.id.vertivalguideline);

      id = R.id.viewspell_button;
      Button viewspellButton = ViewBindings.findChildViewById(rootView, id);
      if (viewspellButton == null) {
        break missingId;
      }

      id = R.id.widen_checkbox;
      CheckBox widenCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (widenCheckbox == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. Arguments are passed in constructor
      // order, and the root is cast to ConstraintLayout once more for the rootView parameter.
      return new SpellsBinding((ConstraintLayout) rootView, arcaneSpellFailure,
          arcaneSpellFailureBtn, casterLevel, concentrationCheckBtn, empowerCheckbox,
          enlargeCheckbox, extendCheckbox, heightenCheckbox, heightenLevel, intensifyCheckbox,
          maximizeCheckbox, metamagicLabel, newspellButton, relativeLayout7, scrollView,
          showHideSpellChartBtn, sortspellsButton, spellBonus0, spellBonus1, spellBonus2,
          spellBonus3, spellBonus4, spellBonus5, spellBonus6, spellBonus7, spellBonus8, spellBonus9,
          spellChartLabel, spellChartTable, spellDc0, spellDc1, spellDc2, spellDc3, spellDc4,
          spellDc5, spellDc6, spellDc7, spellDc8, spellDc9, spellDomain, spellDomainLayout,
          spellList, spellListLabel, spellLvl1, spellLvl2, spellLvl3, spellLvl4, spellLvl5,
          spellLvl6, spellLvl7, spellLvl8, spellLvl9, spellMods, spellModsLayout, spellStatsLabel,
          spellbonusattrImage, spellbonusattrSpinner, spellhelpButton, spelllvl0, spellsDcMiscMod,
          spellsKnown0, spellsKnown1, spellsKnown2, spellsKnown3, spellsKnown4, spellsKnown5,
          spellsKnown6, spellsKnown7, spellsKnown8, spellsKnown9, spellsPage, spellsPerDay0,
          spellsPerDay1, spellsPerDay2, spellsPerDay3, spellsPerDay4, spellsPerDay5, spellsPerDay6,
          spellsPerDay7, spellsPerDay8, spellsPerDay9, textView13, textView14, textView15,
          textView16, textView17, textView18, textView2, textView21, textView22, textView23,
          vertivalguideline, viewspellButton, widenCheckbox);
    }
    // Reached only through break, so id is a required view's id. getResourceName turns it into a
    // package:type/entry string; for spell_bonus_3, the message would end in a name of the form
    // package:id/spell_bonus_3. An id unknown to these resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true. Callers that need to
    // tolerate a layout without a required view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
