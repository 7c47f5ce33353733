/*
 * Holds typed references to the views of the combat layout so that other code can reach them
 * without searching the view tree itself. The two inflate methods build the tree from that layout
 * and pass its root to bind. bind looks up each child by id and stops at the first required view
 * it cannot find; otherwise it hands every reference to the private constructor. Fields are final
 * and set once, so a binding stays tied to the single tree it was built from, and inflating again
 * needs a new binding. Eleven fields may be null because bind accepts their absence; every other
 * field is checked before construction.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Meets the ViewBinding contract by returning, from getRoot, the root captured in bind. Instances
 * come only from bind, directly or through inflate, since the constructor is private. The class is
 * final and exposes views only through public final fields, so the set of references cannot change
 * after construction. Nothing here sets text, listeners or state on any view, so all such setup is
 * left to the code holding the binding.
 */
public final class CombatBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout there. If the layout's top view is some
     * other type, bind throws ClassCastException instead of storing it. Callers reach it only
     * through getRoot, which returns this exact object.
     */
    private final ConstraintLayout rootView;

    public final TextView BAB;

    public final TextView BABAreaLabel;

    public final TextView BABLabel;

    /**
     * Typed as Button rather than TextView, so the view with the CMB_btn id must be a Button or a
     * subclass. The same holds for CMDBtn, initiativeBtn, newWeaponButton, conditionsHelpButton
     * and weaponHelpButton. No click listener is attached here; pressing it does nothing until the
     * owning code sets one.
     */
    public final Button CMBBtn;

    public final TextView CMBTotal;

    public final Button CMDBtn;

    public final TextView CMDTotal;

    public final TextView HPAreaLabel;

    public final TextView SRLabel;

    public final TextView acCondAdj;

    public final TextView acCondAdjLabel;

    /**
     * A container held as its own required field. bind searches every level beneath the root, so
     * whether other bound views sit inside this area or elsewhere makes no difference to their
     * lookup. Changing its visibility through this reference affects whatever the layout nests
     * inside it.
     */
    public final ConstraintLayout acDetailArea;

    public final TextView acDexMod;

    public final TextView acDexModLabel;

    public final TextView acDodgeAdj;

    public final TextView acDodgeAdjLabel;

    public final TextView acNotes;

    /**
     * Typed as the Material Components TextInputLayout, so its wrapper methods such as setError
     * and setHint are available without a cast. acNotes, by contrast, is held only as a plain
     * TextView.
     */
    public final TextInputLayout acNotesLayout;

    public final TextView acSizeMod;

    public final TextView acSizeModLabel;

    /**
     * Typed as EditText, so its text can be changed by the user. The binding reads nothing from
     * it, so parsing its contents, including empty or non-numeric text, is left to whatever code
     * uses the field. The other EditText fields, such as hpTemp2, tempToHitAdj, tempDmgAdj and the
     * rage and sneak inputs, follow the same rule.
     */
    public final EditText acTemp;

    public final TextView acTotal;

    /**
     * Nullable: bind stores whatever the lookup returns for the addtl_dmg_label id, so this is
     * null when the inflated layout lacks that id. Dereference it only after a null check; an
     * unchecked call throws NullPointerException at the call site, not during bind.
     */
    public final TextView addtlDmgLabel;

    public final TextView armorBonus;

    public final TextView armorBonusLabel;

    public final TextView armorClassLabel;

    /**
     * Typed as the MySpinner view class from the customviews package. bind casts the lookup result
     * to it, so the view with the bab_spinner2 id must be a MySpinner or a subclass.
     * dmgLethalSpinner2, dmgNonLethalSpinner2 and rageTypeSpinner share this requirement.
     */
    public final MySpinner babSpinner2;

    /**
     * One of four rage RadioButton fields, together with controlled, spell and unchained. Each is
     * bound on its own by id. The binding does not tie them to rageTypeRadioGroup.
     */
    public final RadioButton barbarianRageRadioButton;

    /**
     * Each condition and buff CheckBox is an independent required reference, and CheckBoxes never
     * exclude one another. Any number of them can be checked at once unless the owning code clears
     * the others in its listeners.
     */
    public final CheckBox blessCheckbox;

    public final CheckBox blindedCheckbox;

    /**
     * A ToggleButton, so it keeps a checked state between taps. The binding neither reads nor sets
     * that state. showHideAcDetailBtn and sneakAttkSettingsButton are typed the same way.
     */
    public final ToggleButton buffRageSettingsButton;

    public final TextView buffsLabel;

    public final CheckBox bullstrCheckbox;

    public final TextView cbmLabel;

    public final CheckBox chargeCheckbox;

    public final CheckBox combatExpertiseCheckbox;

    public final TextView combatManeuversLabel;

    /**
     * Held as a ScrollView. A ScrollView accepts only one direct child, so whatever the layout
     * places under it sits inside a single container. Scroll position is read and set through this
     * reference.
     */
    public final ScrollView condBuffManeuversScrollview;

    public final Button conditionsHelpButton;

    public final TextView conditionsLabel;

    /**
     * Nullable: looked up without the required-view check, so it is null when the layout has no
     * constraintLayout3 id. Unlike the other ConstraintLayout fields, code must test it before
     * use.
     */
    public final ConstraintLayout constraintLayout3;

    public final ConstraintLayout controlledRageArea;

    public final RadioButton controlledRageRadioButton;

    /**
     * counter1 through counter5 each come with four companions: Label, area, buttonminus and
     * buttonplus. All 25 are required, so a layout missing any one of them makes bind throw. The
     * value field is an EditText, so the count is plain text that callers must parse. No listeners
     * are attached to the plus and minus ImageButtons here, so nothing changes the value unless
     * the owning code wires them.
     */
    public final EditText counter1;

    /**
     * Typed as EditText rather than TextView, so the counter's caption is itself editable. Reading
     * the caption means reading this field's current text, which may differ from what the layout
     * first showed.
     */
    public final EditText counter1Label;

    public final ConstraintLayout counter1area;

    public final ImageButton counter1buttonminus;

    public final ImageButton counter1buttonplus;

    /**
     * Same shape as the counter1 group. The five groups are separate fields rather than an array,
     * so code that handles all counters must name each group. Adding a sixth counter needs new
     * layout ids, new fields, new constructor parameters and new lookups in bind.
     */
    public final EditText counter2;

    public final EditText counter2Label;

    public final ConstraintLayout counter2area;

    public final ImageButton counter2buttonminus;

    public final ImageButton counter2buttonplus;

    public final EditText counter3;

    public final EditText counter3Label;

    public final ConstraintLayout counter3area;

    public final ImageButton counter3buttonminus;

    public final ImageButton counter3buttonplus;

    public final EditText counter4;

    public final EditText counter4Label;

    public final ConstraintLayout counter4area;

    public final ImageButton counter4buttonminus;

    public final ImageButton counter4buttonplus;

    public final EditText counter5;

    public final EditText counter5Label;

    public final ConstraintLayout counter5area;

    public final ImageButton counter5buttonminus;

    public final ImageButton counter5buttonplus;

    public final ConstraintLayout customBuffBoxOuter;

    public final CheckBox deadCheckbox;

    public final CheckBox deafenedCheckbox;

    public final TextView deflectionBonus;

    public final TextView deflectionBonusLabel;

    /**
     * dmgLethalSpinner2 and dmgNonLethalSpinner2 are distinct MySpinner references bound from
     * different ids. A selection in one does not affect the other unless the owning code links
     * them.
     */
    public final MySpinner dmgLethalSpinner2;

    public final MySpinner dmgNonLethalSpinner2;

    public final CheckBox enlargePersonCheckbox;

    public final CheckBox exhaustedCheckbox;

    public final CheckBox fatiguedCheckbox;

    public final CheckBox fightDefensiveCheckbox;

    public final CheckBox flankCheckbox;

    public final TextView flatfootedAc;

    public final TextView flatfootedAcLabel;

    public final CheckBox frightenedCheckbox;

    public final CheckBox grappledCheckbox;

    /**
     * One of seven nullable Guideline fields: guideline1 and the six guidelinev ones. bind looks
     * them up without a check, so each is null when its id is absent. A Guideline only positions
     * constraints and draws nothing, so a null here matters only to code that reads or moves that
     * guideline.
     */
    public final Guideline guideline1;

    /**
     * Unlike the other seven guidelines, guideline2 is required. Its lookup updates id and breaks
     * on null, so a layout without it makes bind throw, naming guideline2.
     */
    public final Guideline guideline2;

    public final Guideline guidelinev20;

    public final Guideline guidelinev33;

    public final Guideline guidelinev40;

    public final Guideline guidelinev60;

    public final Guideline guidelinev66;

    public final Guideline guidelinev80;

    public final CheckBox hasteCheckbox;

    public final CheckBox heroismCheckbox;

    /**
     * An EditText, while hpValue beside it is typed as a TextView. The binding creates no link
     * between the two, so text typed here never reaches hpValue unless other code copies or
     * recomputes it.
     */
    public final EditText hpTemp2;

    public final TextView hpValue;

    public final Button initiativeBtn;

    public final TextView initiativeTotal;

    public final TextView insightArmorBonus;

    public final TextView insightArmorBonusLabel;

    public final TextView luckArmorBonus;

    public final TextView luckArmorBonusLabel;

    public final CheckBox magearmorCheckbox;

    public final TextView miscArmorBonus;

    public final TextView miscArmorBonusLabel;

    public final TextView naturalArmorBonus;

    public final TextView naturalArmorBonusLabel;

    public final Button newWeaponButton;

    public final CheckBox powerAttkCheckbox;

    public final ConstraintLayout profileHeaderArea;

    /**
     * rageBox, rageDetailsArea, controlledRageArea and rageTypeArea are separate container
     * references of two types, ConstraintLayout and RelativeLayout. The binding records no nesting
     * between them, so code that shows or hides rage controls may need to act on several of them.
     */
    public final ConstraintLayout rageBox;

    public final CheckBox rageCheckbox;

    public final TextView rageConLabel;

    /**
     * rageConMod, rageDexMod and rageStrMod are EditText inputs, each paired with a TextView label
     * field. Only the inputs are editable, and bind requires all six.
     */
    public final EditText rageConMod;

    public final ConstraintLayout rageDetailsArea;

    public final TextView rageDexLabel;

    public final EditText rageDexMod;

    public final TextView rageStrLabel;

    public final EditText rageStrMod;

    public final RelativeLayout rageTypeArea;

    /**
     * Held as a RadioGroup. A RadioGroup enforces single selection only among its direct
     * RadioButton children, so whether the four rage buttons exclude one another depends on where
     * the layout places them, not on this binding.
     */
    public final RadioGroup rageTypeRadioGroup;

    public final MySpinner rageTypeSpinner;

    /**
     * relativeLayout2, relativeLayout5 and relativeLayout6 are required containers typed as
     * RelativeLayout. Changing their type in the layout to another ViewGroup breaks bind with
     * ClassCastException even if the ids stay the same.
     */
    public final RelativeLayout relativeLayout2;

    public final RelativeLayout relativeLayout5;

    public final RelativeLayout relativeLayout6;

    public final TextView sacredArmorBonus;

    public final TextView sacredArmorBonusLabel;

    public final CheckBox shakenCheckbox;

    public final TextView shieldBonus;

    public final TextView shieldBonusLabel;

    /**
     * This CheckBox's state is not linked here to counter1area through counter5area. The five area
     * fields are separate references, so any show or hide logic must set each one.
     */
    public final CheckBox showCountersCheckbox;

    /**
     * A ToggleButton like buffRageSettingsButton. It is held in the same binding as acDetailArea,
     * so a listener on it can reach that container directly, but no such listener is set here.
     */
    public final ToggleButton showHideAcDetailBtn;

    public final CheckBox sickenedCheckbox;

    public final ConstraintLayout sneakAttkArea;

    public final CheckBox sneakAttkCheckbox;

    public final ToggleButton sneakAttkSettingsButton;

    public final TextView sneakD;

    public final TextView sneakDiceLabel;

    /**
     * sneakDieType and sneakNbrOfDice are separate required EditTexts, each read independently.
     * sneakD and sneakDiceLabel are plain TextViews bound from their own ids.
     */
    public final EditText sneakDieType;

    public final EditText sneakNbrOfDice;

    public final RadioButton spellRageRadioButton;

    public final TextView spellResistance;

    public final CheckBox staggeredCheckbox;

    public final CheckBox stunnedCheckbox;

    public final TextView tempAcLabel;

    public final EditText tempDmgAdj;

    public final TextView tempDmgLabel;

    public final EditText tempToHitAdj;

    public final TextView tempTohitLabel;

    public final TextView tempTohitdmgLabel;

    /**
     * textView4, textView5, textView8 and textView9 are required TextViews. Removing or renaming
     * their ids in the layout makes bind throw, so check these fields before editing those views.
     */
    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView8;

    public final TextView textView9;

    /**
     * Nullable, bound from the toHitDmgBonusLabel_label id, so the field name repeats Label where
     * the id has _label. It is null when the layout lacks that id.
     */
    public final TextView toHitDmgBonusLabelLabel;

    public final CheckBox totalDefenseCheckbox;

    public final TextView touchAc;

    public final TextView touchAcLabel;

    public final RadioButton unchainedRageRadioButton;

    public final CheckBox unconsciousCheckbox;

    public final CheckBox vitalStrikeCheckbox;

    /**
     * Nullable, while weaponsLabel, weaponHelpButton and weaponList are required. Among the weapon
     * fields, only this one may be null and needs a guard.
     */
    public final TextView weaponDescLabel;

    public final Button weaponHelpButton;

    /**
     * A RecyclerView for the weapon_list id. The binding attaches no adapter, so the list shows no
     * rows until the code holding the binding supplies one.
     */
    public final RecyclerView weaponList;

    public final TextView weaponsLabel;

    private CombatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView BAB,
            @NonNull TextView BABAreaLabel, @NonNull TextView BABLabel, @NonNull Button CMBBtn,
            @NonNull TextView CMBTotal, @NonNull Button CMDBtn, @NonNull TextView CMDTotal,
            @NonNull TextView HPAreaLabel, @NonNull TextView SRLabel, @NonNull TextView acCondAdj,
            @NonNull TextView acCondAdjLabel, @NonNull ConstraintLayout acDetailArea,
            @NonNull TextView acDexMod, @NonNull TextView acDexModLabel,
            @NonNull TextView acDodgeAdj, @NonNull TextView acDodgeAdjLabel,
            @NonNull TextView acNotes, @NonNull TextInputLayout acNotesLayout,
            @NonNull TextView acSizeMod, @NonNull TextView acSizeModLabel, @NonNull EditText acTemp,
            @NonNull TextView acTotal, @Nullable TextView addtlDmgLabel, @NonNull TextView armorBonus,
            @NonNull TextView armorBonusLabel, @NonNull TextView armorClassLabel,
            @NonNull MySpinner babSpinner2, @NonNull RadioButton barbarianRageRadioButton,
            @NonNull CheckBox blessCheckbox, @NonNull CheckBox blindedCheckbox,
            @NonNull ToggleButton buffRageSettingsButton, @NonNull TextView buffsLabel,
            @NonNull CheckBox bullstrCheckbox, @NonNull TextView cbmLabel,
            @NonNull CheckBox chargeCheckbox, @NonNull CheckBox combatExpertiseCheckbox,
            @NonNull TextView combatManeuversLabel, @NonNull ScrollView condBuffManeuversScrollview,
            @NonNull Button conditionsHelpButton, @NonNull TextView conditionsLabel,
            @Nullable ConstraintLayout constraintLayout3,
            @NonNull ConstraintLayout controlledRageArea,
            @NonNull RadioButton controlledRageRadioButton, @NonNull EditText counter1,
            @NonNull EditText counter1Label, @NonNull ConstraintLayout counter1area,
            @NonNull ImageButton counter1buttonminus, @NonNull ImageButton counter1buttonplus,
            @NonNull EditText counter2, @NonNull EditText counter2Label,
            @NonNull ConstraintLayout counter2area, @NonNull ImageButton counter2buttonminus,
            @NonNull ImageButton counter2buttonplus, @NonNull EditText counter3,
            @NonNull EditText counter3Label, @NonNull ConstraintLayout counter3area,
            @NonNull ImageButton counter3buttonminus, @NonNull ImageButton counter3buttonplus,
            @NonNull EditText counter4, @NonNull EditText counter4Label,
            @NonNull ConstraintLayout counter4area, @NonNull ImageButton counter4buttonminus,
            @NonNull ImageButton counter4buttonplus, @NonNull EditText counter5,
            @NonNull EditText counter5Label, @NonNull ConstraintLayout counter5area,
            @NonNull ImageButton counter5buttonminus, @NonNull ImageButton counter5buttonplus,
            @NonNull ConstraintLayout customBuffBoxOuter, @NonNull CheckBox deadCheckbox,
            @NonNull CheckBox deafenedCheckbox, @NonNull TextView deflectionBonus,
            @NonNull TextView deflectionBonusLabel, @NonNull MySpinner dmgLethalSpinner2,
            @NonNull MySpinner dmgNonLethalSpinner2, @NonNull CheckBox enlargePersonCheckbox,
            @NonNull CheckBox exhaustedCheckbox, @NonNull CheckBox fatiguedCheckbox,
            @NonNull CheckBox fightDefensiveCheckbox, @NonNull CheckBox flankCheckbox,
            @NonNull TextView flatfootedAc, @NonNull TextView flatfootedAcLabel,
            @NonNull CheckBox frightenedCheckbox, @NonNull CheckBox grappledCheckbox,
            @Nullable Guideline guideline1, @NonNull Guideline guideline2,
            @Nullable Guideline guidelinev20, @Nullable Guideline guidelinev33,
            @Nullable Guideline guidelinev40, @Nullable Guideline guidelinev60,
            @Nullable Guideline guidelinev66, @Nullable Guideline guidelinev80,
            @NonNull CheckBox hasteCheckbox, @NonNull CheckBox heroismCheckbox,
            @NonNull EditText hpTemp2, @NonNull TextView hpValue, @NonNull Button initiativeBtn,
            @NonNull TextView initiativeTotal, @NonNull TextView insightArmorBonus,
            @NonNull TextView insightArmorBonusLabel, @NonNull TextView luckArmorBonus,
            @NonNull TextView luckArmorBonusLabel, @NonNull CheckBox magearmorCheckbox,
            @NonNull TextView miscArmorBonus, @NonNull TextView miscArmorBonusLabel,
            @NonNull TextView naturalArmorBonus, @NonNull TextView naturalArmorBonusLabel,
            @NonNull Button newWeaponButton, @NonNull CheckBox powerAttkCheckbox,
            @NonNull ConstraintLayout profileHeaderArea, @NonNull ConstraintLayout rageBox,
            @NonNull CheckBox rageCheckbox, @NonNull TextView rageConLabel,
            @NonNull EditText rageConMod, @NonNull ConstraintLayout rageDetailsArea,
            @NonNull TextView rageDexLabel, @NonNull EditText rageDexMod,
            @NonNull TextView rageStrLabel, @NonNull EditText rageStrMod,
            @NonNull RelativeLayout rageTypeArea, @NonNull RadioGroup rageTypeRadioGroup,
            @NonNull MySpinner rageTypeSpinner, @NonNull RelativeLayout relativeLayout2,
            @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
            @NonNull TextView sacredArmorBonus, @NonNull TextView sacredArmorBonusLabel,
            @NonNull CheckBox shakenCheckbox, @NonNull TextView shieldBonus,
            @NonNull TextView shieldBonusLabel, @NonNull CheckBox showCountersCheckbox,
            @NonNull ToggleButton showHideAcDetailBtn, @NonNull CheckBox sickenedCheckbox,
            @NonNull ConstraintLayout sneakAttkArea, @NonNull CheckBox sneakAttkCheckbox,
            @NonNull ToggleButton sneakAttkSettingsButton, @NonNull TextView sneakD,
            @NonNull TextView sneakDiceLabel, @NonNull EditText sneakDieType,
            @NonNull EditText sneakNbrOfDice, @NonNull RadioButton spellRageRadioButton,
            @NonNull TextView spellResistance, @NonNull CheckBox staggeredCheckbox,
            @NonNull CheckBox stunnedCheckbox, @NonNull TextView tempAcLabel,
            @NonNull EditText tempDmgAdj, @NonNull TextView tempDmgLabel,
            @NonNull EditText tempToHitAdj, @NonNull TextView tempTohitLabel,
            @NonNull TextView tempTohitdmgLabel, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView8, @NonNull TextView textView9,
            @Nullable TextView toHitDmgBonusLabelLabel, @NonNull CheckBox totalDefenseCheckbox,
            @NonNull TextView touchAc, @NonNull TextView touchAcLabel,
            @NonNull RadioButton unchainedRageRadioButton, @NonNull CheckBox unconsciousCheckbox,
            @NonNull CheckBox vitalStrikeCheckbox, @Nullable TextView weaponDescLabel,
            @NonNull Button weaponHelpButton, @NonNull RecyclerView weaponList,
            @NonNull TextView weaponsLabel) {
        // Plain copies in declaration order. Every field is final, so each must be assigned
        // exactly once in this constructor, which the compiler enforces.
        this.rootView = rootView;
        this.BAB = BAB;
        this.BABAreaLabel = BABAreaLabel;
        this.BABLabel = BABLabel;
        this.CMBBtn = CMBBtn;
        this.CMBTotal = CMBTotal;
        this.CMDBtn = CMDBtn;
        this.CMDTotal = CMDTotal;
        this.HPAreaLabel = HPAreaLabel;
        this.SRLabel = SRLabel;
        this.acCondAdj = acCondAdj;
        this.acCondAdjLabel = acCondAdjLabel;
        this.acDetailArea = acDetailArea;
        this.acDexMod = acDexMod;
        this.acDexModLabel = acDexModLabel;
        this.acDodgeAdj = acDodgeAdj;
        this.acDodgeAdjLabel = acDodgeAdjLabel;
        this.acNotes = acNotes;
        this.acNotesLayout = acNotesLayout;
        this.acSizeMod = acSizeMod;
        this.acSizeModLabel = acSizeModLabel;
        this.acTemp = acTemp;
        this.acTotal = acTotal;
        this.addtlDmgLabel = addtlDmgLabel;
        this.armorBonus = armorBonus;
        this.armorBonusLabel = armorBonusLabel;
        this.armorClassLabel = armorClassLabel;
        this.babSpinner2 = babSpinner2;
        this.barbarianRageRadioButton = barbarianRageRadioButton;
        this.blessCheckbox = blessCheckbox;
        this.blindedCheckbox = blindedCheckbox;
        this.buffRageSettingsButton = buffRageSettingsButton;
        this.buffsLabel = buffsLabel;
        this.bullstrCheckbox = bullstrCheckbox;
        this.cbmLabel = cbmLabel;
        this.chargeCheckbox = chargeCheckbox;
        this.combatExpertiseCheckbox = combatExpertiseCheckbox;
        this.combatManeuversLabel = combatManeuversLabel;
        this.condBuffManeuversScrollview = condBuffManeuversScrollview;
        this.conditionsHelpButton = conditionsHelpButton;
        this.conditionsLabel = conditionsLabel;
        this.constraintLayout3 = constraintLayout3;
        this.controlledRageArea = controlledRageArea;
        this.controlledRageRadioButton = controlledRageRadioButton;
        this.counter1 = counter1;
        this.counter1Label = counter1Label;
        this.counter1area = counter1area;
        this.counter1buttonminus = counter1buttonminus;
        this.counter1buttonplus = counter1buttonplus;
        this.counter2 = counter2;
        this.counter2Label = counter2Label;
        this.counter2area = counter2area;
        this.counter2buttonminus = counter2buttonminus;
        this.counter2buttonplus = counter2buttonplus;
        this.counter3 = counter3;
        this.counter3Label = counter3Label;
        this.counter3area = counter3area;
        this.counter3buttonminus = counter3buttonminus;
        this.counter3buttonplus = counter3buttonplus;
        this.counter4 = counter4;
        this.counter4Label = counter4Label;
        this.counter4area = counter4area;
        this.counter4buttonminus = counter4buttonminus;
        this.counter4buttonplus = counter4buttonplus;
        this.counter5 = counter5;
        this.counter5Label = counter5Label;
        this.counter5area = counter5area;
        this.counter5buttonminus = counter5buttonminus;
        this.counter5buttonplus = counter5buttonplus;
        this.customBuffBoxOuter = customBuffBoxOuter;
        this.deadCheckbox = deadCheckbox;
        this.deafenedCheckbox = deafenedCheckbox;
        this.deflectionBonus = deflectionBonus;
        this.deflectionBonusLabel = deflectionBonusLabel;
        this.dmgLethalSpinner2 = dmgLethalSpinner2;
        this.dmgNonLethalSpinner2 = dmgNonLethalSpinner2;
        this.enlargePersonCheckbox = enlargePersonCheckbox;
        this.exhaustedCheckbox = exhaustedCheckbox;
        this.fatiguedCheckbox = fatiguedCheckbox;
        this.fightDefensiveCheckbox = fightDefensiveCheckbox;
        this.flankCheckbox = flankCheckbox;
        this.flatfootedAc = flatfootedAc;
        this.flatfootedAcLabel = flatfootedAcLabel;
        this.frightenedCheckbox = frightenedCheckbox;
        this.grappledCheckbox = grappledCheckbox;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guidelinev20 = guidelinev20;
        this.guidelinev33 = guidelinev33;
        this.guidelinev40 = guidelinev40;
        this.guidelinev60 = guidelinev60;
        this.guidelinev66 = guidelinev66;
        this.guidelinev80 = guidelinev80;
        this.hasteCheckbox = hasteCheckbox;
        this.heroismCheckbox = heroismCheckbox;
        this.hpTemp2 = hpTemp2;
        this.hpValue = hpValue;
        this.initiativeBtn = initiativeBtn;
        this.initiativeTotal = initiativeTotal;
        this.insightArmorBonus = insightArmorBonus;
        this.insightArmorBonusLabel = insightArmorBonusLabel;
        this.luckArmorBonus = luckArmorBonus;
        this.luckArmorBonusLabel = luckArmorBonusLabel;
        this.magearmorCheckbox = magearmorCheckbox;
        this.miscArmorBonus = miscArmorBonus;
        this.miscArmorBonusLabel = miscArmorBonusLabel;
        this.naturalArmorBonus = naturalArmorBonus;
        this.naturalArmorBonusLabel = naturalArmorBonusLabel;
        this.newWeaponButton = newWeaponButton;
        this.powerAttkCheckbox = powerAttkCheckbox;
        this.profileHeaderArea = profileHeaderArea;
        this.rageBox = rageBox;
        this.rageCheckbox = rageCheckbox;
        this.rageConLabel = rageConLabel;
        this.rageConMod = rageConMod;
        this.rageDetailsArea = rageDetailsArea;
        this.rageDexLabel = rageDexLabel;
        this.rageDexMod = rageDexMod;
        this.rageStrLabel = rageStrLabel;
        this.rageStrMod = rageStrMod;
        this.rageTypeArea = rageTypeArea;
        this.rageTypeRadioGroup = rageTypeRadioGroup;
        this.rageTypeSpinner = rageTypeSpinner;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.sacredArmorBonus = sacredArmorBonus;
        this.sacredArmorBonusLabel = sacredArmorBonusLabel;
        this.shakenCheckbox = shakenCheckbox;
        this.shieldBonus = shieldBonus;
        this.shieldBonusLabel = shieldBonusLabel;
        this.showCountersCheckbox = showCountersCheckbox;
        this.showHideAcDetailBtn = showHideAcDetailBtn;
        this.sickenedCheckbox = sickenedCheckbox;
        this.sneakAttkArea = sneakAttkArea;
        this.sneakAttkCheckbox = sneakAttkCheckbox;
        this.sneakAttkSettingsButton = sneakAttkSettingsButton;
        this.sneakD = sneakD;
        this.sneakDiceLabel = sneakDiceLabel;
        this.sneakDieType = sneakDieType;
        this.sneakNbrOfDice = sneakNbrOfDice;
        this.spellRageRadioButton = spellRageRadioButton;
        this.spellResistance = spellResistance;
        this.staggeredCheckbox = staggeredCheckbox;
        this.stunnedCheckbox = stunnedCheckbox;
        this.tempAcLabel = tempAcLabel;
        this.tempDmgAdj = tempDmgAdj;
        this.tempDmgLabel = tempDmgLabel;
        this.tempToHitAdj = tempToHitAdj;
        this.tempTohitLabel = tempTohitLabel;
        this.tempTohitdmgLabel = tempTohitdmgLabel;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.toHitDmgBonusLabelLabel = toHitDmgBonusLabelLabel;
        this.totalDefenseCheckbox = totalDefenseCheckbox;
        this.touchAc = touchAc;
        this.touchAcLabel = touchAcLabel;
        this.unchainedRageRadioButton = unchainedRageRadioButton;
        this.unconsciousCheckbox = unconsciousCheckbox;
        this.vitalStrikeCheckbox = vitalStrikeCheckbox;
        this.weaponDescLabel = weaponDescLabel;
        this.weaponHelpButton = weaponHelpButton;
        this.weaponList = weaponList;
        this.weaponsLabel = weaponsLabel;
    }

    /**
     * Returns the same ConstraintLayout that was given to bind, typed more narrowly than View.
     * Every other field refers to a view found beneath it, so all of them belong to this one tree.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the tree is built unattached. With a null parent, the
     * layout parameters declared on the layout's top element are not turned into LayoutParams, so
     * the caller may need to set them when adding the root somewhere.
     */
    @NonNull
    public static CombatBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false is required here. With a null parent, true would reach parent.addView and
        // throw NullPointerException.
        return inflate(inflater, null, false);
    }

    /**
     * Builds the view tree and binds it. Precondition: attachToParent set to true needs a non-null
     * parent, because addView is called on parent directly.
     */
    @NonNull
    public static CombatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching is wanted. When it attaches,
        // LayoutInflater.inflate returns the parent rather than the new view, and bind needs the
        // new view itself. Passing parent still lets the inflater build LayoutParams for the root
        // from the parent's type.
        View root = inflater.inflate(R.layout.combat, parent, false);
        // Attaching happens before bind. If bind then throws for a missing view, root has already
        // been added to parent and stays there.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads end here, so they fail in the same way when the combat layout lacks a
        // required id.
        return bind(root);
    }

    /**
     * Binds an existing view tree, whether it came from inflate or from another inflater. rootView
     * must be a ConstraintLayout with every required id beneath it. Each call creates a new
     * binding over that same tree, so calling bind twice on one root gives two bindings that point
     * at the same view objects.
     */
    @NonNull
    public static CombatBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out with its id for the error below;
        // optional views are looked up without a null check.
        int id;
        // The labeled block lets any failing check jump past the return to the error code below.
        // The only way to leave the block without returning is such a break, because the block's
        // last statement returns.
        missingId: {
            // Each required lookup first stores its id in id, so after a break, id names the view
            // just found missing. Lookup order decides which id is reported. For example, if both
            // BAB_area_label and weapon_list are absent, the error names BAB_area_label, and
            // weapon_list is reported only on a later run after the first is restored.
            id = R.id.BAB;
            TextView BAB = ViewBindings.findChildViewById(rootView, id);
            // Null means no view with this id exists below rootView.
            // ViewBindings.findChildViewById searches rootView's children and their descendants,
            // not rootView itself, so an id set on the root counts as missing. If rootView is not
            // a ViewGroup, every lookup returns null and bind fails at BAB. When several views
            // share an id, the first match in child order is returned.
            if (BAB == null) {
                break missingId;
            }

            id = R.id.BAB_area_label;
            TextView BABAreaLabel = ViewBindings.findChildViewById(rootView, id);
            if (BABAreaLabel == null) {
                break missingId;
            }

            id = R.id.BAB_label;
            TextView BABLabel = ViewBindings.findChildViewById(rootView, id);
            if (BABLabel == null) {
                break missingId;
            }

            id = R.id.CMB_btn;
            Button CMBBtn = ViewBindings.findChildViewById(rootView, id);
            if (CMBBtn == null) {
                break missingId;
            }

            id = R.id.CMB_total;
            TextView CMBTotal = ViewBindings.findChildViewById(rootView, id);
            if (CMBTotal == null) {
                break missingId;
            }

            id = R.id.CMD_btn;
            Button CMDBtn = ViewBindings.findChildViewById(rootView, id);
            if (CMDBtn == null) {
                break missingId;
            }

            id = R.id.CMD_total;
            TextView CMDTotal = ViewBindings.findChildViewById(rootView, id);
            if (CMDTotal == null) {
                break missingId;
            }

            id = R.id.HP_area_label;
            TextView HPAreaLabel = ViewBindings.findChildViewById(rootView, id);
            if (HPAreaLabel == null) {
                break missingId;
            }

            id = R.id.SR_label;
            TextView SRLabel = ViewBindings.findChildViewById(rootView, id);
            if (SRLabel == null) {
                break missingId;
            }

            id = R.id.ac_cond_adj;
            TextView acCondAdj = ViewBindings.findChildViewById(rootView, id);
            if (acCondAdj == null) {
                break missingId;
            }

            id = R.id.ac_cond_adj_label;
            TextView acCondAdjLabel = ViewBindings.findChildViewById(rootView, id);
            if (acCondAdjLabel == null) {
                break missingId;
            }

            id = R.id.ac_detail_area;
            ConstraintLayout acDetailArea = ViewBindings.findChildViewById(rootView, id);
            if (acDetailArea == null) {
                break missingId;
            }

            id = R.id.ac_dex_mod;
            TextView acDexMod = ViewBindings.findChildViewById(rootView, id);
            if (acDexMod == null) {
                break missingId;
            }

            id = R.id.ac_dex_mod_label;
            TextView acDexModLabel = ViewBindings.findChildViewById(rootView, id);
            if (acDexModLabel == null) {
                break missingId;
            }

            id = R.id.ac_dodge_adj;
            TextView acDodgeAdj = ViewBindings.findChildViewById(rootView, id);
            if (acDodgeAdj == null) {
                break missingId;
            }

            id = R.id.ac_dodge_adj_label;
            TextView acDodgeAdjLabel = ViewBindings.findChildViewById(rootView, id);
            if (acDodgeAdjLabel == null) {
                break missingId;
            }

            id = R.id.ac_notes;
            TextView acNotes = ViewBindings.findChildViewById(rootView, id);
            if (acNotes == null) {
                break missingId;
            }

            id = R.id.ac_notes_layout;
            TextInputLayout acNotesLayout = ViewBindings.findChildViewById(rootView, id);
            if (acNotesLayout == null) {
                break missingId;
            }

            id = R.id.ac_size_mod;
            TextView acSizeMod = ViewBindings.findChildViewById(rootView, id);
            if (acSizeMod == null) {
                break missingId;
            }

            id = R.id.ac_size_mod_label;
            TextView acSizeModLabel = ViewBindings.findChildViewById(rootView, id);
            if (acSizeModLabel == null) {
                break missingId;
            }

            id = R.id.ac_temp;
            EditText acTemp = ViewBindings.findChildViewById(rootView, id);
            if (acTemp == null) {
                break missingId;
            }

            id = R.id.ac_total;
            TextView acTotal = ViewBindings.findChildViewById(rootView, id);
            if (acTotal == null) {
                break missingId;
            }

            // Optional lookup: id is not updated, which is harmless because this line never
            // breaks. The result, null or not, goes straight to the constructor's @Nullable
            // parameter. To make this view required, repeat the assign-id-and-break steps used
            // above and drop @Nullable from the matching constructor parameter.
            TextView addtlDmgLabel = ViewBindings.findChildViewById(rootView, R.id.addtl_dmg_label);

            id = R.id.armor_bonus;
            TextView armorBonus = ViewBindings.findChildViewById(rootView, id);
            if (armorBonus == null) {
                break missingId;
            }

            id = R.id.armor_bonus_label;
            TextView armorBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (armorBonusLabel == null) {
                break missingId;
            }

            id = R.id.armor_class_label;
            TextView armorClassLabel = ViewBindings.findChildViewById(rootView, id);
            if (armorClassLabel == null) {
                break missingId;
            }

            id = R.id.bab_spinner2;
            MySpinner babSpinner2 = ViewBindings.findChildViewById(rootView, id);
            if (babSpinner2 == null) {
                break missingId;
            }

            id = R.id.barbarian_rage_radioButton;
            RadioButton barbarianRageRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (barbarianRageRadioButton == null) {
                break missingId;
            }

            id = R.id.bless_checkbox;
            CheckBox blessCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (blessCheckbox == null) {
                break missingId;
            }

            id = R.id.blinded_checkbox;
            CheckBox blindedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (blindedCheckbox == null) {
                break missingId;
            }

            id = R.id.buff_rage_settings_button;
            ToggleButton buffRageSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (buffRageSettingsButton == null) {
                break missingId;
            }

            id = R.id.buffs_label;
            TextView buffsLabel = ViewBindings.findChildViewById(rootView, id);
            if (buffsLabel == null) {
                break missingId;
            }

            id = R.id.bullstr_checkbox;
            CheckBox bullstrCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (bullstrCheckbox == null) {
                break missingId;
            }

            id = R.id.cbm_label;
            TextView cbmLabel = ViewBindings.findChildViewById(rootView, id);
            if (cbmLabel == null) {
                break missingId;
            }

            id = R.id.charge_checkbox;
            CheckBox chargeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (chargeCheckbox == null) {
                break missingId;
            }

            id = R.id.combat_expertise_checkbox;
            CheckBox combatExpertiseCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (combatExpertiseCheckbox == null) {
                break missingId;
            }

            id = R.id.combat_maneuvers_label;
            TextView combatManeuversLabel = ViewBindings.findChildViewById(rootView, id);
            if (combatManeuversLabel == null) {
                break missingId;
            }

            id = R.id.cond_buff_maneuvers_scrollview;
            ScrollView condBuffManeuversScrollview = ViewBindings.findChildViewById(rootView, id);
            if (condBuffManeuversScrollview == null) {
                break missingId;
            }

            id = R.id.conditions_help_button;
            Button conditionsHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (conditionsHelpButton == null) {
                break missingId;
            }

            id = R.id.conditions_label;
            TextView conditionsLabel = ViewBindings.findChildViewById(rootView, id);
            if (conditionsLabel == null) {
                break missingId;
            }

            // Same optional pattern. The lookup still searches the tree even when the result turns
            // out to be null.
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout3);

            id = R.id.controlled_rage_area;
            ConstraintLayout controlledRageArea = ViewBindings.findChildViewById(rootView, id);
            if (controlledRageArea == null) {
                break missingId;
            }

            id = R.id.controlled_rage_radioButton;
            RadioButton controlledRageRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (controlledRageRadioButton == null) {
                break missingId;
            }

            // The 25 counter lookups run in a fixed order: counter1 through counter5, with each
            // group's label, area and buttons together. Among the counter views, the first missing
            // member of the lowest-numbered group is the one reported.
            id = R.id.counter1;
            EditText counter1 = ViewBindings.findChildViewById(rootView, id);
            if (counter1 == null) {
                break missingId;
            }

            id = R.id.counter1_label;
            EditText counter1Label = ViewBindings.findChildViewById(rootView, id);
            if (counter1Label == null) {
                break missingId;
            }

            id = R.id.counter1area;
            ConstraintLayout counter1area = ViewBindings.findChildViewById(rootView, id);
            if (counter1area == null) {
                break missingId;
            }

            id = R.id.counter1buttonminus;
            ImageButton counter1buttonminus = ViewBindings.findChildViewById(rootView, id);
            if (counter1buttonminus == null) {
                break missingId;
            }

            id = R.id.counter1buttonplus;
            ImageButton counter1buttonplus = ViewBindings.findChildViewById(rootView, id);
            if (counter1buttonplus == null) {
                break missingId;
            }

            id = R.id.counter2;
            EditText counter2 = ViewBindings.findChildViewById(rootView, id);
            if (counter2 == null) {
                break missingId;
            }

            id = R.id.counter2_label;
            EditText counter2Label = ViewBindings.findChildViewById(rootView, id);
            if (counter2Label == null) {
                break missingId;
            }

            id = R.id.counter2area;
            ConstraintLayout counter2area = ViewBindings.findChildViewById(rootView, id);
            if (counter2area == null) {
                break missingId;
            }

            id = R.id.counter2buttonminus;
            ImageButton counter2buttonminus = ViewBindings.findChildViewById(rootView, id);
            if (counter2buttonminus == null) {
                break missingId;
            }

            id = R.id.counter2buttonplus;
            ImageButton counter2buttonplus = ViewBindings.findChildViewById(rootView, id);
            if (counter2buttonplus == null) {
                break missingId;
            }

            id = R.id.counter3;
            EditText counter3 = ViewBindings.findChildViewById(rootView, id);
            if (counter3 == null) {
                break missingId;
            }

            id = R.id.counter3_label;
            EditText counter3Label = ViewBindings.findChildViewById(rootView, id);
            if (counter3Label == null) {
                break missingId;
            }

            id = R.id.counter3area;
            ConstraintLayout counter3area = ViewBindings.findChildViewById(rootView, id);
            if (counter3area == null) {
                break missingId;
            }

            id = R.id.counter3buttonminus;
            ImageButton counter3buttonminus = ViewBindings.findChildViewById(rootView, id);
            if (counter3buttonminus == null) {
                break missingId;
            }

            id = R.id.counter3buttonplus;
            ImageButton counter3buttonplus = ViewBindings.findChildViewById(rootView, id);
            if (counter3buttonplus == null) {
                break missingId;
            }

            id = R.id.counter4;
            EditText counter4 = ViewBindings.findChildViewById(rootView, id);
            if (counter4 == null) {
                break missingId;
            }

            id = R.id.counter4_label;
            EditText counter4Label = ViewBindings.findChildViewById(rootView, id);
            if (counter4Label == null) {
                break missingId;
            }

            id = R.id.counter4area;
            ConstraintLayout counter4area = ViewBindings.findChildViewById(rootView, id);
            if (counter4area == null) {
                break missingId;
            }

            id = R.id.counter4buttonminus;
            ImageButton counter4buttonminus = ViewBindings.findChildViewById(rootView, id);
            if (counter4buttonminus == null) {
                break missingId;
            }

            id = R.id.counter4buttonplus;
            ImageButton counter4buttonplus = ViewBindings.findChildViewById(rootView, id);
            if (counter4buttonplus == null) {
                break missingId;
            }

            id = R.id.counter5;
            EditText counter5 = ViewBindings.findChildViewById(rootView, id);
            if (counter5 == null) {
                break missingId;
            }

            id = R.id.counter5_label;
            EditText counter5Label = ViewBindings.findChildViewById(rootView, id);
            if (counter5Label == null) {
                break missingId;
            }

            id = R.id.counter5area;
            ConstraintLayout counter5area = ViewBindings.findChildViewById(rootView, id);
            if (counter5area == null) {
                break missingId;
            }

            id = R.id.counter5buttonminus;
            ImageButton counter5buttonminus = ViewBindings.findChildViewById(rootView, id);
            if (counter5buttonminus == null) {
                break missingId;
            }

            id = R.id.counter5buttonplus;
            ImageButton counter5buttonplus = ViewBindings.findChildViewById(rootView, id);
            if (counter5buttonplus == null) {
                break missingId;
            }

            id = R.id.custom_buff_box_outer;
            ConstraintLayout customBuffBoxOuter = ViewBindings.findChildViewById(rootView, id);
            if (customBuffBoxOuter == null) {
                break missingId;
            }

            id = R.id.dead_checkbox;
            CheckBox deadCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (deadCheckbox == null) {
                break missingId;
            }

            id = R.id.deafened_checkbox;
            CheckBox deafenedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (deafenedCheckbox == null) {
                break missingId;
            }

            id = R.id.deflection_bonus;
            TextView deflectionBonus = ViewBindings.findChildViewById(rootView, id);
            if (deflectionBonus == null) {
                break missingId;
            }

            id = R.id.deflection_bonus_label;
            TextView deflectionBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (deflectionBonusLabel == null) {
                break missingId;
            }

            // Both spinner lookups cast to MySpinner. A plain Spinner under these ids would fail
            // here with ClassCastException rather than the missing-view error, because the cast
            // happens before the null check.
            id = R.id.dmgLethalSpinner2;
            MySpinner dmgLethalSpinner2 = ViewBindings.findChildViewById(rootView, id);
            if (dmgLethalSpinner2 == null) {
                break missingId;
            }

            id = R.id.dmgNonLethalSpinner2;
            MySpinner dmgNonLethalSpinner2 = ViewBindings.findChildViewById(rootView, id);
            if (dmgNonLethalSpinner2 == null) {
                break missingId;
            }

            id = R.id.enlarge_person_checkbox;
            CheckBox enlargePersonCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (enlargePersonCheckbox == null) {
                break missingId;
            }

            id = R.id.exhausted_checkbox;
            CheckBox exhaustedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (exhaustedCheckbox == null) {
                break missingId;
            }

            id = R.id.fatigued_checkbox;
            CheckBox fatiguedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (fatiguedCheckbox == null) {
                break missingId;
            }

            id = R.id.fight_defensive_checkbox;
            CheckBox fightDefensiveCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (fightDefensiveCheckbox == null) {
                break missingId;
            }

            id = R.id.flank_checkbox;
            CheckBox flankCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (flankCheckbox == null) {
                break missingId;
            }

            id = R.id.flatfooted_ac;
            TextView flatfootedAc = ViewBindings.findChildViewById(rootView, id);
            if (flatfootedAc == null) {
                break missingId;
            }

            id = R.id.flatfooted_ac_label;
            TextView flatfootedAcLabel = ViewBindings.findChildViewById(rootView, id);
            if (flatfootedAcLabel == null) {
                break missingId;
            }

            id = R.id.frightened_checkbox;
            CheckBox frightenedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (frightenedCheckbox == null) {
                break missingId;
            }

            id = R.id.grappled_checkbox;
            CheckBox grappledCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (grappledCheckbox == null) {
                break missingId;
            }

            // Optional guideline. The required guideline2 follows, so a layout lacking guideline1
            // still binds, but one lacking guideline2 stops there with guideline2 named in the
            // error.
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            // Six more optional guideline lookups. None of them changes id, and each null result
            // is stored as it is.
            Guideline guidelinev20 = ViewBindings.findChildViewById(rootView, R.id.guidelinev20);

            Guideline guidelinev33 = ViewBindings.findChildViewById(rootView, R.id.guidelinev33);

            Guideline guidelinev40 = ViewBindings.findChildViewById(rootView, R.id.guidelinev40);

            Guideline guidelinev60 = ViewBindings.findChildViewById(rootView, R.id.guidelinev60);

            Guideline guidelinev66 = ViewBindings.findChildViewById(rootView, R.id.guidelinev66);

            Guideline guidelinev80 = ViewBindings.findChildViewById(rootView, R.id.guidelinev80);

            id = R.id.haste_checkbox;
            CheckBox hasteCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (hasteCheckbox == null) {
                break missingId;
            }

            id = R.id.heroism_checkbox;
            CheckBox heroismCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (heroismCheckbox == null) {
                break missingId;
            }

            id = R.id.hp_temp2;
            EditText hpTemp2 = ViewBindings.findChildViewById(rootView, id);
            if (hpTemp2 == null) {
                break missingId;
            }

            id = R.id.hp_value;
            TextView hpValue = ViewBindings.findChildViewById(rootView, id);
            if (hpValue == null) {
                break missingId;
            }

            id = R.id.initiative_btn;
            Button initiativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (initiativeBtn == null) {
                break missingId;
            }

            id = R.id.initiative_total;
            TextView initiativeTotal = ViewBindings.findChildViewById(rootView, id);
            if (initiativeTotal == null) {
                break missingId;
            }

            id = R.id.insight_armor_bonus;
            TextView insightArmorBonus = ViewBindings.findChildViewById(rootView, id);
            if (insightArmorBonus == null) {
                break missingId;
            }

            id = R.id.insight_armor_bonus_label;
            TextView insightArmorBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (insightArmorBonusLabel == null) {
                break missingId;
            }

            id = R.id.luck_armor_bonus;
            TextView luckArmorBonus = ViewBindings.findChildViewById(rootView, id);
            if (luckArmorBonus == null) {
                break missingId;
            }

            id = R.id.luck_armor_bonus_label;
            TextView luckArmorBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (luckArmorBonusLabel == null) {
                break missingId;
            }

            id = R.id.magearmor_checkbox;
            CheckBox magearmorCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (magearmorCheckbox == null) {
                break missingId;
            }

            id = R.id.misc_armor_bonus;
            TextView miscArmorBonus = ViewBindings.findChildViewById(rootView, id);
            if (miscArmorBonus == null) {
                break missingId;
            }

            id = R.id.misc_armor_bonus_label;
            TextView miscArmorBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (miscArmorBonusLabel == null) {
                break missingId;
            }

            id = R.id.natural_armor_bonus;
            TextView naturalArmorBonus = ViewBindings.findChildViewById(rootView, id);
            if (naturalArmorBonus == null) {
                break missingId;
            }

            id = R.id.natural_armor_bonus_label;
            TextView naturalArmorBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (naturalArmorBonusLabel == null) {
                break missingId;
            }

            id = R.id.new_weapon_button;
            Button newWeaponButton = ViewBindings.findChildViewById(rootView, id);
            if (newWeaponButton == null) {
                break missingId;
            }

            id = R.id.power_attk_checkbox;
            CheckBox powerAttkCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (powerAttkCheckbox == null) {
                break missingId;
            }

            id = R.id.profile_header_area;
            ConstraintLayout profileHeaderArea = ViewBindings.findChildViewById(rootView, id);
            if (profileHeaderArea == null) {
                break missingId;
            }

            id = R.id.rage_box;
            ConstraintLayout rageBox = ViewBindings.findChildViewById(rootView, id);
            if (rageBox == null) {
                break missingId;
            }

            id = R.id.rage_checkbox;
            CheckBox rageCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (rageCheckbox == null) {
                break missingId;
            }

            id = R.id.rage_con_label;
            TextView rageConLabel = ViewBindings.findChildViewById(rootView, id);
            if (rageConLabel == null) {
                break missingId;
            }

            id = R.id.rage_con_mod;
            EditText rageConMod = ViewBindings.findChildViewById(rootView, id);
            if (rageConMod == null) {
                break missingId;
            }

            id = R.id.rage_details_area;
            ConstraintLayout rageDetailsArea = ViewBindings.findChildViewById(rootView, id);
            if (rageDetailsArea == null) {
                break missingId;
            }

            id = R.id.rage_dex_label;
            TextView rageDexLabel = ViewBindings.findChildViewById(rootView, id);
            if (rageDexLabel == null) {
                break missingId;
            }

            id = R.id.rage_dex_mod;
            EditText rageDexMod = ViewBindings.findChildViewById(rootView, id);
            if (rageDexMod == null) {
                break missingId;
            }

            id = R.id.rage_str_label;
            TextView rageStrLabel = ViewBindings.findChildViewById(rootView, id);
            if (rageStrLabel == null) {
                break missingId;
            }

            id = R.id.rage_str_mod;
            EditText rageStrMod = ViewBindings.findChildViewById(rootView, id);
            if (rageStrMod == null) {
                break missingId;
            }

            id = R.id.rage_type_area;
            RelativeLayout rageTypeArea = ViewBindings.findChildViewById(rootView, id);
            if (rageTypeArea == null) {
                break missingId;
            }

            // The radio buttons are bound separately by their own ids, so this reference is needed
            // only for group-level calls such as reading or clearing the checked id.
            id = R.id.rage_type_radio_group;
            RadioGroup rageTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (rageTypeRadioGroup == null) {
                break missingId;
            }

            id = R.id.rage_type_spinner;
            MySpinner rageTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (rageTypeSpinner == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.relativeLayout5;
            RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }

            id = R.id.relativeLayout6;
            RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout6 == null) {
                break missingId;
            }

            id = R.id.sacred_armor_bonus;
            TextView sacredArmorBonus = ViewBindings.findChildViewById(rootView, id);
            if (sacredArmorBonus == null) {
                break missingId;
            }

            id = R.id.sacred_armor_bonus_label;
            TextView sacredArmorBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (sacredArmorBonusLabel == null) {
                break missingId;
            }

            id = R.id.shaken_checkbox;
            CheckBox shakenCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (shakenCheckbox == null) {
                break missingId;
            }

            id = R.id.shield_bonus;
            TextView shieldBonus = ViewBindings.findChildViewById(rootView, id);
            if (shieldBonus == null) {
                break missingId;
            }

            id = R.id.shield_bonus_label;
            TextView shieldBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (shieldBonusLabel == null) {
                break missingId;
            }

            id = R.id.show_counters_checkbox;
            CheckBox showCountersCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (showCountersCheckbox == null) {
                break missingId;
            }

            id = R.id.show_hide_ac_detail_btn;
            ToggleButton showHideAcDetailBtn = ViewBindings.findChildViewById(rootView, id);
            if (showHideAcDetailBtn == null) {
                break missingId;
            }

            id = R.id.sickened_checkbox;
            CheckBox sickenedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (sickenedCheckbox == null) {
                break missingId;
            }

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

            id = R.id.sneak_d;
            TextView sneakD = ViewBindings.findChildViewById(rootView, id);
            if (sneakD == null) {
                break missingId;
            }

            id = R.id.sneakDiceLabel;
            TextView sneakDiceLabel = ViewBindings.findChildViewById(rootView, id);
            if (sneakDiceLabel == null) {
                break missingId;
            }

            id = R.id.sneak_die_type;
            EditText sneakDieType = ViewBindings.findChildViewById(rootView, id);
            if (sneakDieType == null) {
                break missingId;
            }

            id = R.id.sneak_nbrOfDice;
            EditText sneakNbrOfDice = ViewBindings.findChildViewById(rootView, id);
            if (sneakNbrOfDice == null) {
                break missingId;
            }

            id = R.id.spell_rage_radioButton;
            RadioButton spellRageRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (spellRageRadioButton == null) {
                break missingId;
            }

            id = R.id.spell_resistance;
            TextView spellResistance = ViewBindings.findChildViewById(rootView, id);
            if (spellResistance == null) {
                break missingId;
            }

            id = R.id.staggered_checkbox;
            CheckBox staggeredCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (staggeredCheckbox == null) {
                break missingId;
            }

            id = R.id.stunned_checkbox;
            CheckBox stunnedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (stunnedCheckbox == null) {
                break missingId;
            }

            id = R.id.temp_ac_label;
            TextView tempAcLabel = ViewBindings.findChildViewById(rootView, id);
            if (tempAcLabel == null) {
                break missingId;
            }

            id = R.id.temp_dmg_adj;
            EditText tempDmgAdj = ViewBindings.findChildViewById(rootView, id);
            if (tempDmgAdj == null) {
                break missingId;
            }

            id = R.id.temp_dmg_label;
            TextView tempDmgLabel = ViewBindings.findChildViewById(rootView, id);
            if (tempDmgLabel == null) {
                break missingId;
            }

            id = R.id.temp_to_hit_adj;
            EditText tempToHitAdj = ViewBindings.findChildViewById(rootView, id);
            if (tempToHitAdj == null) {
                break missingId;
            }

            id = R.id.temp_tohit_label;
            TextView tempTohitLabel = ViewBindings.findChildViewById(rootView, id);
            if (tempTohitLabel == null) {
                break missingId;
            }

            id = R.id.temp_tohitdmg_label;
            TextView tempTohitdmgLabel = ViewBindings.findChildViewById(rootView, id);
            if (tempTohitdmgLabel == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            // Optional. The id toHitDmgBonusLabel_label differs from the field name, so searching
            // the layout for the field name will not find the view.
            TextView toHitDmgBonusLabelLabel = ViewBindings.findChildViewById(rootView, R.id.toHitDmgBonusLabel_label);

            id = R.id.total_defense_checkbox;
            CheckBox totalDefenseCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (totalDefenseCheckbox == null) {
                break missingId;
            }

            id = R.id.touch_ac;
            TextView touchAc = ViewBindings.findChildViewById(rootView, id);
            if (touchAc == null) {
                break missingId;
            }

            id = R.id.touch_ac_label;
            TextView touchAcLabel = ViewBindings.findChildViewById(rootView, id);
            if (touchAcLabel == null) {
                break missingId;
            }

            id = R.id.unchained_rage_radioButton;
            RadioButton unchainedRageRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (unchainedRageRadioButton == null) {
                break missingId;
            }

            id = R.id.unconscious_checkbox;
            CheckBox unconsciousCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (unconsciousCheckbox == null) {
                break missingId;
            }

            id = R.id.vital_strike_checkbox;
            CheckBox vitalStrikeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (vitalStrikeCheckbox == null) {
                break missingId;
            }

            // Last optional lookup. With it, eleven constructor parameters may receive null, and
            // every other argument was checked above.
            TextView weaponDescLabel = ViewBindings.findChildViewById(rootView, R.id.weapon_desc_label);

            id = R.id.weapon_help_button;
            Button weaponHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (weaponHelpButton == null) {
                break missingId;
            }

            // Cast to RecyclerView on assignment, so any other view type under weapon_list fails
            // here with ClassCastException.
            id = R.id.weapon_list;
            RecyclerView weaponList = ViewBindings.findChildViewById(rootView, id);
            if (weaponList == null) {
                break missingId;
            }

            // Final required check. Reaching the return below means every required id was found.
            id = R.id.weapons_label;
            TextView weaponsLabel = ViewBindings.findChildViewById(rootView, id);
            if (weaponsLabel == null) {
                break missingId;
            }

            // The root is cast only now, after all lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException here even when every child was found. Arguments
            // follow the constructor's parameter order exactly.
            return new CombatBinding((ConstraintLayout) rootView, BAB, BABAreaLabel, BABLabel,
                    CMBBtn, CMBTotal, CMDBtn, CMDTotal, HPAreaLabel, SRLabel, acCondAdj,
                    acCondAdjLabel, acDetailArea, acDexMod, acDexModLabel, acDodgeAdj,
                    acDodgeAdjLabel, acNotes, acNotesLayout, acSizeMod, acSizeModLabel, acTemp,
                    acTotal, addtlDmgLabel, armorBonus, armorBonusLabel, armorClassLabel,
                    babSpinner2, barbarianRageRadioButton, blessCheckbox, blindedCheckbox,
                    buffRageSettingsButton, buffsLabel, bullstrCheckbox, cbmLabel, chargeCheckbox,
                    combatExpertiseCheckbox, combatManeuversLabel, condBuffManeuversScrollview,
                    conditionsHelpButton, conditionsLabel, constraintLayout3, controlledRageArea,
                    controlledRageRadioButton, counter1, counter1Label, counter1area,
                    counter1buttonminus, counter1buttonplus, counter2, counter2Label, counter2area,
                    counter2buttonminus, counter2buttonplus, counter3, counter3Label, counter3area,
                    counter3buttonminus, counter3buttonplus, counter4, counter4Label, counter4area,
                    counter4buttonminus, counter4buttonplus, counter5, counter5Label, counter5area,
                    counter5buttonminus, counter5buttonplus, customBuffBoxOuter, deadCheckbox,
                    deafenedCheckbox, deflectionBonus, deflectionBonusLabel, dmgLethalSpinner2,
                    dmgNonLethalSpinner2, enlargePersonCheckbox, exhaustedCheckbox,
                    fatiguedCheckbox, fightDefensiveCheckbox, flankCheckbox, flatfootedAc,
                    flatfootedAcLabel, frightenedCheckbox, grappledCheckbox, guideline1, guideline2,
                    guidelinev20, guidelinev33, guidelinev40, guidelinev60, guidelinev66,
                    guidelinev80, hasteCheckbox, heroismCheckbox, hpTemp2, hpValue, initiativeBtn,
                    initiativeTotal, insightArmorBonus, insightArmorBonusLabel, luckArmorBonus,
                    luckArmorBonusLabel, magearmorCheckbox, miscArmorBonus, miscArmorBonusLabel,
                    naturalArmorBonus, naturalArmorBonusLabel, newWeaponButton, powerAttkCheckbox,
                    profileHeaderArea, rageBox, rageCheckbox, rageConLabel, rageConMod,
                    rageDetailsArea, rageDexLabel, rageDexMod, rageStrLabel, rageStrMod,
                    rageTypeArea, rageTypeRadioGroup, rageTypeSpinner, relativeLayout2,
                    relativeLayout5, relativeLayout6, sacredArmorBonus, sacredArmorBonusLabel,
                    shakenCheckbox, shieldBonus, shieldBonusLabel, showCountersCheckbox,
                    showHideAcDetailBtn, sickenedCheckbox, sneakAttkArea, sneakAttkCheckbox,
                    sneakAttkSettingsButton, sneakD, sneakDiceLabel, sneakDieType, sneakNbrOfDice,
                    spellRageRadioButton, spellResistance, staggeredCheckbox, stunnedCheckbox,
                    tempAcLabel, tempDmgAdj, tempDmgLabel, tempToHitAdj, tempTohitLabel,
                    tempTohitdmgLabel, textView4, textView5, textView8, textView9,
                    toHitDmgBonusLabelLabel, totalDefenseCheckbox, touchAc, touchAcLabel,
                    unchainedRageRadioButton, unconsciousCheckbox, vitalStrikeCheckbox,
                    weaponDescLabel, weaponHelpButton, weaponList, weaponsLabel);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, in the form package:type/entry, so the message names the view; when BAB
        // is the first one missing, it ends in id/BAB. The name is resolved with rootView's own
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absence as a NullPointerException instead of returning null, so callers
        // never get a partly bound object. No binding is created, and the view tree is left as it
        // was.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
