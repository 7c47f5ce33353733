/*
 * Binds the settings screen: a ConstraintLayout root holding a toolbar, a scroll view, three
 * MySpinner pickers, SwitchMaterial toggles grouped in several LinearLayout areas, override
 * checkboxes, a tab-order RecyclerView and a die-history button. inflate builds the tree from the
 * settings layout and hands it to bind. bind looks up 31 required children by ID, in the order the
 * fields are declared, and throws NullPointerException naming the first one missing. Exactly one
 * child, diceRollHistoryLabel, is optional and may be null; the root is cast rather than looked
 * up. In a built binding, all 33 public fields except diceRollHistoryLabel are non-null, and none
 * of them change afterwards.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;

public final class SettingsBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same object as settingLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox appBehaviorOverride;

  @NonNull
  public final SwitchMaterial autoCountSpellCastsSwitch;

  @NonNull
  public final SwitchMaterial autoRollDmgSwitch;

  @NonNull
  public final TextView colorPaletteLabel;

  @NonNull
  public final RelativeLayout colorpaletteSpinnerArea;

  @NonNull
  public final MySpinner colorpalettespinner;

  @NonNull
  public final CheckBox combatOverride;

  @Nullable
  public final TextView diceRollHistoryLabel;

  @NonNull
  public final MySpinner dicespinner;

  @NonNull
  public final Button dieHistoryButton;

  @NonNull
  public final TextView dieTypeLabel;

  @NonNull
  public final SwitchMaterial hintsSwitch;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView nightModeLabel;

  @NonNull
  public final MySpinner nightmodespinner;

  @NonNull
  public final SwitchMaterial rollDetailSwitch;

  @NonNull
  public final LinearLayout rollHistoryArea;

  /**
   * This is not a child view: bind casts the root to ConstraintLayout and stores it here, so it
   * always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final ScrollView settingScrollView;

  @NonNull
  public final SwitchMaterial showCountersSwitch;

  @NonNull
  public final SwitchMaterial soundfxSwitch;

  @NonNull
  public final SwitchMaterial spellCountDownSwitch;

  @NonNull
  public final SwitchMaterial spellCountUpSwitch;

  @NonNull
  public final CheckBox spellOverride;

  @NonNull
  public final LinearLayout switchArea;

  @NonNull
  public final LinearLayout switchAreaCombat;

  @NonNull
  public final LinearLayout switchAreaSpell;

  @NonNull
  public final SwitchMaterial tabIconsOnlySwitch;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final LinearLayout tabOrderArea;

  @NonNull
  public final TextView tabOrderLabel;

  @NonNull
  public final CheckBox tabOrderOverride;

  @NonNull
  public final SwitchMaterial tabWordsOnlySwitch;

  /**
   * The constructor is private. bind passes diceRollHistoryLabel through unchecked, and every
   * other view only after its null check.
   */
  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox appBehaviorOverride,
      @NonNull SwitchMaterial autoCountSpellCastsSwitch, @NonNull SwitchMaterial autoRollDmgSwitch,
      @NonNull TextView colorPaletteLabel, @NonNull RelativeLayout colorpaletteSpinnerArea,
      @NonNull MySpinner colorpalettespinner, @NonNull CheckBox combatOverride,
      @Nullable TextView diceRollHistoryLabel, @NonNull MySpinner dicespinner,
      @NonNull Button dieHistoryButton, @NonNull TextView dieTypeLabel,
      @NonNull SwitchMaterial hintsSwitch, @NonNull Toolbar myToolbar,
      @NonNull TextView nightModeLabel, @NonNull MySpinner nightmodespinner,
      @NonNull SwitchMaterial rollDetailSwitch, @NonNull LinearLayout rollHistoryArea,
      @NonNull ConstraintLayout settingLayout, @NonNull ScrollView settingScrollView,
      @NonNull SwitchMaterial showCountersSwitch, @NonNull SwitchMaterial soundfxSwitch,
      @NonNull SwitchMaterial spellCountDownSwitch, @NonNull SwitchMaterial spellCountUpSwitch,
      @NonNull CheckBox spellOverride, @NonNull LinearLayout switchArea,
      @NonNull LinearLayout switchAreaCombat, @NonNull LinearLayout switchAreaSpell,
      @NonNull SwitchMaterial tabIconsOnlySwitch, @NonNull RecyclerView tabList,
      @NonNull LinearLayout tabOrderArea, @NonNull TextView tabOrderLabel,
      @NonNull CheckBox tabOrderOverride, @NonNull SwitchMaterial tabWordsOnlySwitch) {
    this.rootView = rootView;
    this.appBehaviorOverride = appBehaviorOverride;
    this.autoCountSpellCastsSwitch = autoCountSpellCastsSwitch;
    this.autoRollDmgSwitch = autoRollDmgSwitch;
    this.colorPaletteLabel = colorPaletteLabel;
    this.colorpaletteSpinnerArea = colorpaletteSpinnerArea;
    this.colorpalettespinner = colorpalettespinner;
    this.combatOverride = combatOverride;
    this.diceRollHistoryLabel = diceRollHistoryLabel;
    this.dicespinner = dicespinner;
    this.dieHistoryButton = dieHistoryButton;
    this.dieTypeLabel = dieTypeLabel;
    this.hintsSwitch = hintsSwitch;
    this.myToolbar = myToolbar;
    this.nightModeLabel = nightModeLabel;
    this.nightmodespinner = nightmodespinner;
    this.rollDetailSwitch = rollDetailSwitch;
    this.rollHistoryArea = rollHistoryArea;
    this.settingLayout = settingLayout;
    this.settingScrollView = settingScrollView;
    this.showCountersSwitch = showCountersSwitch;
    this.soundfxSwitch = soundfxSwitch;
    this.spellCountDownSwitch = spellCountDownSwitch;
    this.spellCountUpSwitch = spellCountUpSwitch;
    this.spellOverride = spellOverride;
    this.switchArea = switchArea;
    this.switchAreaCombat = switchAreaCombat;
    this.switchAreaSpell = switchAreaSpell;
    this.tabIconsOnlySwitch = tabIconsOnlySwitch;
    this.tabList = tabList;
    this.tabOrderArea = tabOrderArea;
    this.tabOrderLabel = tabOrderLabel;
    this.tabOrderOverride = tabOrderOverride;
    this.tabWordsOnlySwitch = tabWordsOnlySwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the screen no parent layout params and does not attach it; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed, so the inflater returns the settings root rather than parent, and
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.settings, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its resource name can be reported.
    int id;
    // id follows only the required lookups. The optional label below is looked up with its ID
    // passed directly and id left holding combat_override, so the optional label can never be
    // named in the exception.
    missingId: {
      id = R.id.app_behavior_override;
      CheckBox appBehaviorOverride = ViewBindings.findChildViewById(rootView, id);
      if (appBehaviorOverride == null) {
        break missingId;
      }

      id = R.id.auto_count_spell_casts_switch;
      SwitchMaterial autoCountSpellCastsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoCountSpellCastsSwitch == null) {
        break missingId;
      }

      id = R.id.auto_roll_dmg_switch;
      SwitchMaterial autoRollDmgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoRollDmgSwitch == null) {
        break missingId;
      }

      id = R.id.color_palette_label;
      TextView colorPaletteLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorPaletteLabel == null) {
        break missingId;
      }

      id = R.id.colorpalette_spinner_area;
      RelativeLayout colorpaletteSpinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (colorpaletteSpinnerArea == null) {
        break missingId;
      }

      id = R.id.colorpalettespinner;
      MySpinner colorpalettespinner = ViewBindings.findChildViewById(rootView, id);
      if (colorpalettespinner == null) {
        break missingId;
      }

      id = R.id.combat_override;
      CheckBox combatOverride = ViewBindings.findChildViewById(rootView, id);
      if (combatOverride == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TextView diceRollHistoryLabel = ViewBindings.findChildViewById(rootView,
          R.id.dice_roll_history_label);

      // From here on, id is again reassigned before each required lookup, so a break reports
      // dicespinner or a later view rather than the optional label.
      id = R.id.dicespinner;
      MySpinner dicespinner = ViewBindings.findChildViewById(rootView, id);
      if (dicespinner == null) {
        break missingId;
      }

      id = R.id.die_history_button;
      Button dieHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (dieHistoryButton == null) {
        break missingId;
      }

      id = R.id.die_type_label;
      TextView dieTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dieTypeLabel == null) {
        break missingId;
      }

      id = R.id.hints_switch;
      SwitchMaterial hintsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hintsSwitch == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar type, which is the type that
      // AppCompatActivity.setSupportActionBar accepts.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.night_mode_label;
      TextView nightModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (nightModeLabel == null) {
        break missingId;
      }

      id = R.id.nightmodespinner;
      MySpinner nightmodespinner = ViewBindings.findChildViewById(rootView, id);
      if (nightmodespinner == null) {
        break missingId;
      }

      id = R.id.roll_detail_switch;
      SwitchMaterial rollDetailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rollDetailSwitch == null) {
        break missingId;
      }

      id = R.id.roll_history_area;
      LinearLayout rollHistoryArea = ViewBindings.findChildViewById(rootView, id);
      if (rollHistoryArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Because it comes
      // before the setting_scroll_view check, a wrong root type is reported this way even when
      // later views are also missing.
      ConstraintLayout settingLayout = (ConstraintLayout) rootView;

      id = R.id.setting_scroll_view;
      ScrollView settingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingScrollView == null) {
        break missingId;
      }

      id = R.id.show_counters_switch;
      SwitchMaterial showCountersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showCountersSwitch == null) {
        break missingId;
      }

      id = R.id.soundfx_switch;
      SwitchMaterial soundfxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundfxSwitch == null) {
        break missingId;
      }

      id = R.id.spell_count_down_switch;
      SwitchMaterial spellCountDownSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spellCountDownSwitch == null) {
        break missingId;
      }

      id = R.id.spell_count_up_switch;
      SwitchMaterial spellCountUpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spellCountUpSwitch == null) {
        break missingId;
      }

      id = R.id.spell_override;
      CheckBox spellOverride = ViewBindings.findChildViewById(rootView, id);
      if (spellOverride == null) {
        break missingId;
      }

      id = R.id.switch_area;
      LinearLayout switchArea = ViewBindings.findChildViewById(rootView, id);
      if (switchArea == null) {
        break missingId;
      }

      id = R.id.switch_area_combat;
      LinearLayout switchAreaCombat = ViewBindings.findChildViewById(rootView, id);
      if (switchAreaCombat == null) {
        break missingId;
      }

      id = R.id.switch_area_spell;
      LinearLayout switchAreaSpell = ViewBindings.findChildViewById(rootView, id);
      if (switchAreaSpell == null) {
        break missingId;
      }

      id = R.id.tab_icons_only_switch;
      SwitchMaterial tabIconsOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tabIconsOnlySwitch == null) {
        break missingId;
      }

      // bind only stores this RecyclerView; no adapter or layout manager is attached to it here.
      id = R.id.tab_list;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tab_order_area;
      LinearLayout tabOrderArea = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderArea == null) {
        break missingId;
      }

      id = R.id.tab_order_label;
      TextView tabOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderLabel == null) {
        break missingId;
      }

      id = R.id.tab_order_override;
      CheckBox tabOrderOverride = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderOverride == null) {
        break missingId;
      }

      id = R.id.tab_words_only_switch;
      SwitchMaterial tabWordsOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tabWordsOnlySwitch == null) {
        break missingId;
      }

      // Eleven of these arguments are SwitchMaterial and several others share a type, so swapping
      // two would still compile but would wire, for example, spellCountUpSwitch to the count-down
      // toggle. The argument order must match the constructor's parameters exactly.
      return new SettingsBinding((ConstraintLayout) rootView, appBehaviorOverride,
          autoCountSpellCastsSwitch, autoRollDmgSwitch, colorPaletteLabel, colorpaletteSpinnerArea,
          colorpalettespinner, combatOverride, diceRollHistoryLabel, dicespinner, dieHistoryButton,
          dieTypeLabel, hintsSwitch, myToolbar, nightModeLabel, nightmodespinner, rollDetailSwitch,
          rollHistoryArea, settingLayout, settingScrollView, showCountersSwitch, soundfxSwitch,
          spellCountDownSwitch, spellCountUpSwitch, spellOverride, switchArea, switchAreaCombat,
          switchAreaSpell, tabIconsOnlySwitch, tabList, tabOrderArea, tabOrderLabel, tabOrderOverride,
          tabWordsOnlySwitch);
    }
    // Suppose soundfx_switch is missing. Every earlier required lookup succeeds, id is set to
    // R.id.soundfx_switch, the null check breaks out, and the message becomes "Missing required
    // view with ID: " followed by a name of the form package:id/soundfx_switch. Views checked
    // after it, such as tab_list, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
