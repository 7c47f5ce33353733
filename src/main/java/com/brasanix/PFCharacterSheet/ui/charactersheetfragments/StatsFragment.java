/*
 * Runs the stats page of a character sheet. It loads stored values from the shared
 * CharacterSheetActivity.myCharacterData into the views and writes user edits back by view id.
 * From those values it recomputes ability modifiers, saving throws, AC, CMB/CMD, class level,
 * experience to the next level and the dead or unconscious state. updateCalculatedFields starts
 * the recalculations that a changed view id affects, and observers tied to the view lifecycle
 * react to condition and buff changes made elsewhere; many update methods then cascade, so a
 * changed Dex modifier also redoes initiative, AC, Reflex and CMB/CMD. The page also rolls d20
 * checks, saves and initiative into message dialogs, and picks and crops a profile picture through
 * a presenter that is bound in onViewCreated and unbound in onDestroyView.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.brasanix.PFCharacterSheet.CropImage.domain.SCropImageContractJava;
import com.brasanix.PFCharacterSheet.CropImage.presenter.SCropImagePresenterJava;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.data.UpdateACResult;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fragment for the stats page. It handles radio group changes itself and acts as the view side of
 * the crop image contract, so the crop presenter can report results and errors through the view
 * methods defined near the end of this class.
 */
public class StatsFragment extends MyFragment  implements RadioGroup.OnCheckedChangeListener
        , SCropImageContractJava.View {
    /**
     * Created with the fragment, so it outlives each view. onViewCreated binds it to this fragment
     * and onDestroyView unbinds it.
     */
    private final SCropImageContractJava.Presenter presenter = new SCropImagePresenterJava();
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The crop result is handed straight to the
     * presenter's onCropImageResult, and chooseImage is the one place in this class that launches
     * it.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage =
            registerForActivityResult(new CropImageContract(),presenter::onCropImageResult);
    /**
     * The sixteen language edit boxes in slot order: index i holds slot i+1, the number passed to
     * getLanguage in setAllViewValues. addNewLangauge walks the array forward to reveal the first
     * hidden box, and removeLanguage walks it backward to hide the last visible one.
     */
    private final int[] langArray = {R.id.language1, R.id.language2, R.id.language3, R.id.language4, R.id.language5,
            R.id.language6, R.id.language7, R.id.language8, R.id.language9, R.id.language10, R.id.language11, R.id.language12,
            R.id.language13, R.id.language14, R.id.language15, R.id.language16};

    /**
     * Public no-argument constructor, which the framework needs when it recreates the fragment.
     */
    public StatsFragment() {
        super();
    }

    /**
     * Passes the layout and title resource ids through to MyFragment.
     */
    public StatsFragment(int myLayout, int myTitle) {
        super(myLayout,myTitle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The base call runs first because the lines below read root, and this class never assigns
        // root a view itself.
        super.onViewCreated(view, savedInstanceState);

        // The stored picture, or a placeholder, is loaded before any click handler exists, so the
        // image is in place even when picking is disabled.
        retrieveImage();
        View profilePic = root.findViewById(R.id.profilePic);
        // if has Storage Perm allowed, then enable click on Image Profile
        if(Boolean.parseBoolean(CharacterSheetActivity.tinyWrapper.getString("READ_EXTERNAL_STORAGE","false")))
            profilePic.setOnClickListener(this);
        // Binding hands this fragment to the presenter as its view before onCreate gives it the
        // activity and the context; onDestroyView undoes the binding.
        presenter.bind(this);
        presenter.onCreate(this.getActivity(),this.getContext());
    }

    // cancel the view
    @Override
    public void onDestroyView() {
        // Unbinds first so the presenter drops this view, then clears root so the fragment no
        // longer refers to the destroyed view hierarchy.
        presenter.unbind();
        root = null;
        super.onDestroyView();
    }

    // what to do when a spinner item is selected
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id, boolean isUserInitiated) {
        //  if it is user initiated, then deal with it
        if(isUserInitiated) {
            // pk is the id of the spinner that fired, and item is its label. The label is needed
            // by the BAB and size branches, which store text or switch on it rather than on the
            // position.
            int pk = parent.getId();
            String item = parent.getItemAtPosition(position).toString();
            if (pk==R.id.exptrackspinner) {
                CharacterSheetActivity.myCharacterData.setExpTrackSpinner(position);
            } else if (pk==R.id.bab_spinner) {
                CharacterSheetActivity.myCharacterData.setBabSpinner(position);
                CharacterSheetActivity.myCharacterData.setBabString(item);
            }
            else if (pk==R.id.sizespinner) {
                CharacterSheetActivity.myCharacterData.setSizeSpinner(position);
                String sizeMod;
                // Maps the size label to the modifier string that is stored and shown in
                // ac_size_mod: "Lrg" stores "-1" and "Tiny" stores "2". "Med", and any label not
                // listed, falls to the default and gives "0".
                switch (item) {
                    case "Sml": sizeMod="1"; break;
                    case "Tiny": sizeMod="2"; break;
                    case "Lrg": sizeMod="-1"; break;
                    case "Huge": sizeMod="-2"; break;
                    case "Med":
                    default: sizeMod="0";
                }
                CharacterSheetActivity.myCharacterData.setSizeMod(sizeMod);
                setViewValue(R.id.ac_size_mod,sizeMod);
            }
            else if (pk==R.id.dmgLethalSpinner) {
                // The damage lists hold 0, 1, 2 and so on, so the position also equals the damage
                // amount, and both the spinner index and the damage value are set from it.
                CharacterSheetActivity.myCharacterData.setDmgLethalSpinner(position);
                CharacterSheetActivity.myCharacterData.setDmgLethal(position);
            }
            else if (pk==R.id.dmgNonLethalSpinner) {
                CharacterSheetActivity.myCharacterData.setDmgNonLethalSpinner(position);
                CharacterSheetActivity.myCharacterData.setDmgNonLethal(position);
            }
            else CharacterSheetActivity.tinyWrapper.putInt(getDbkey(pk),position);

            // Runs for every user pick, including ids saved by the putInt fallback, so dependent
            // totals refresh right after the stored value changes. Selections that are not user
            // initiated skip both storage and recalculation in this method.
            updateCalculatedFields(pk);
        }
    }

    @Override
    public void onClick(final View arg0) {
        // The base handler runs first for every click. The id chain below then routes the buttons
        // of this page, and ids that match none of them do nothing more here.
        super.onClick(arg0);
        final int id=arg0.getId();

        // This view only gets a click listener from onViewCreated, behind the stored permission
        // flag.
        if(id == R.id.profilePic) {
            chooseImage();
        } else if(id == R.id.CMB_btn)
            CharacterSheetActivity.rollCMB(this.getActivity());
        else if(id == R.id.CMD_btn)
            CharacterSheetActivity.showCmdDetailsDialog(this.getActivity());
        else if(id == R.id.init_button) rollInitiative();
        else if (id==R.id.attr_str_btn||id==R.id.attr_dex_btn||id==R.id.attr_con_btn||id==R.id.attr_int_btn||id==R.id.attr_wis_btn||id==R.id.attr_cha_btn)
            rollAttrCheck(arg0.getId());
        else if	(id==R.id.saving_throw_fort_btn||id==R.id.saving_throw_reflex_btn||id==R.id.saving_throw_will_btn)
            rollSavingThrow(arg0.getId());
        else if(id==R.id.new_language_button) addNewLangauge();
        else if(id==R.id.remove_language_button) removeLanguage();
    }

    /**
     * A long press on CMB or CMD shows how the total is built, without recomputing anything. Any
     * other view goes to the base class, and its result is returned.
     */
    @Override
    public boolean onLongClick(View view) {
        final int id=view.getId();
        final String bab = CharacterSheetActivity.myCharacterData.getFirstBABString();
        int sizeMod;
        StringBuilder toLog;
        if(id==R.id.CMB_btn) {
            // CMB uses the Dex modifier when agile maneuvers is set and the Str modifier
            // otherwise; the label in parentheses names which one was used.
            String cmbFormula = (CharacterSheetActivity.myCharacterData.getHasAgileManeuversValue())
                    ? "(Agile Maneuvers Dex Mod)"+ CharacterSheetActivity.myCharacterData.getAttrModDexValue()
                    : "(Str Mod)"+ CharacterSheetActivity.myCharacterData.getAttrModStrValue();
            // The stored size modifier is negated for display. "Lrg" stores -1, which becomes 1
            // and prints " + (Size Mod)1". "Sml" stores 1, which becomes -1 and prints " - (Size
            // Mod)1", because the sign goes into the joiner and Math.abs strips it from the
            // number.
            sizeMod = CharacterSheetActivity.myCharacterData.getSizeModInt() * -1;
            // The leading total is the stored CMB, as last set through updateCMBCMD; the terms
            // after it are read from the current data.
            toLog = new StringBuilder("CMB " + CharacterSheetActivity.myCharacterData.getCMB()
                    + " = (BAB)" + bab
                    + " + " + cmbFormula
                    + ((sizeMod>=0) ? " + " : " - ") + "(Size Mod)" + Math.abs(sizeMod)
            );
            CharacterSheetActivity.showMsgDialog(this.getActivity(), "CMB Value Calculation",toLog.toString());
        } else if(id==R.id.CMD_btn) {
            sizeMod = CharacterSheetActivity.myCharacterData.getSizeModInt() * -1;
            // The CMD text lists BAB, the Str and Dex modifiers, the deflection bonus, the negated
            // size modifier and a fixed 10, all read from the current data.
            toLog = new StringBuilder("CMD " + CharacterSheetActivity.myCharacterData.getCMD()
                    + " = (BAB)" + bab
                    + " + (Str Mod)" + CharacterSheetActivity.myCharacterData.getAttrModStrValue()
                    + " + (Dex Mod)" + CharacterSheetActivity.myCharacterData.getAttrModDexValue()
                    + " + (Deflection)" + CharacterSheetActivity.myCharacterData.getDeflectionBonus()
                    + ((sizeMod>=0) ? " + " : " - ") + "(Size Mod)" + Math.abs(sizeMod)
                    + " + 10");
            CharacterSheetActivity.showMsgDialog(this.getActivity(), "CMD Value Calculation",toLog.toString());
        } else
            return super.onLongClick(view);
        // Returning true marks the long press as consumed for CMB and CMD.
        return true;
    }

    // what to do when a radio button is clicked
    @Override
    public void onCheckedChanged(RadioGroup rg, int checkedId) {
        // checkedId is the newly checked button and must sit inside root for the lookup to find
        // it. The button gives a keyboard-tap haptic, and its own id, not the group's, is what
        // updateCalculatedFields dispatches on.
        RadioButton rb = root.findViewById(checkedId);
        rb.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        updateCalculatedFields(checkedId);
    }

    // Loads all the stored character values into the views
    @Override
    protected void setAllViewValues() {
        // Pushes every stored field into its view by id, from identity text through speeds,
        // attributes, HP, AC parts, saves and CMB/CMD, then the language slots.
        setViewValue(R.id.character_name, CharacterSheetActivity.myCharacterData.getCharacterName());
        setViewValue(R.id.character_level, CharacterSheetActivity.myCharacterData.getCharacterLevel());
        setViewValue(R.id.level, CharacterSheetActivity.myCharacterData.getLevel());
        setViewValue(R.id.caster_level, CharacterSheetActivity.myCharacterData.getCasterLevelValue());
        setViewValue(R.id.caster_level1, CharacterSheetActivity.myCharacterData.getCasterLevel1());
        setViewValue(R.id.caster_level2, CharacterSheetActivity.myCharacterData.getCasterLevel2());
        setViewValue(R.id.caster_level3, CharacterSheetActivity.myCharacterData.getCasterLevel3());
        setViewValue(R.id.level1, CharacterSheetActivity.myCharacterData.getLevel1());
        setViewValue(R.id.level2, CharacterSheetActivity.myCharacterData.getLevel2());
        setViewValue(R.id.level3, CharacterSheetActivity.myCharacterData.getLevel3());
        setViewValue(R.id.class1, CharacterSheetActivity.myCharacterData.getClass1());
        setViewValue(R.id.class2, CharacterSheetActivity.myCharacterData.getClass2());
        setViewValue(R.id.class3, CharacterSheetActivity.myCharacterData.getClass3());
        setViewValue(R.id.exptrackspinner, CharacterSheetActivity.myCharacterData.getExpTrackSpinner());
        setViewValue(R.id.experience, CharacterSheetActivity.myCharacterData.getExperience());
        setViewValue(R.id.exp_to_next_lvl, CharacterSheetActivity.myCharacterData.getExpToNextLevel());
        setViewValue(R.id.character_race, CharacterSheetActivity.myCharacterData.getCharacterRace());
        setViewValue(R.id.sizespinner, CharacterSheetActivity.myCharacterData.getSizeSpinner());
        setViewValue(R.id.character_size, CharacterSheetActivity.myCharacterData.getCharacterSize());
        setViewValue(R.id.character_gender, CharacterSheetActivity.myCharacterData.getCharacterGender());
        setViewValue(R.id.character_age, CharacterSheetActivity.myCharacterData.getCharacterAge());
        setViewValue(R.id.character_deity, CharacterSheetActivity.myCharacterData.getCharacterDeity());
        setViewValue(R.id.character_homeland, CharacterSheetActivity.myCharacterData.getCharacterHomeland());
        setViewValue(R.id.character_height, CharacterSheetActivity.myCharacterData.getCharacterHeight());
        setViewValue(R.id.character_weight, CharacterSheetActivity.myCharacterData.getCharacterWeight());
        setViewValue(R.id.character_eyes, CharacterSheetActivity.myCharacterData.getCharacterEyes());
        setViewValue(R.id.character_hair, CharacterSheetActivity.myCharacterData.getCharacterHair());
        setViewValue(R.id.land_speed, CharacterSheetActivity.myCharacterData.getLandSpeed());
        setViewValue(R.id.fly_speed, CharacterSheetActivity.myCharacterData.getFlySpeed());
        setViewValue(R.id.swim_speed, CharacterSheetActivity.myCharacterData.getSwimSpeed());
        setViewValue(R.id.climb_speed, CharacterSheetActivity.myCharacterData.getClimbSpeed());
        setViewValue(R.id.burrow_speed, CharacterSheetActivity.myCharacterData.getBurrowSpeed());
        setViewValue(R.id.attr_value_str, CharacterSheetActivity.myCharacterData.getAttrValueStr());
        setViewValue(R.id.attr_value_dex, CharacterSheetActivity.myCharacterData.getAttrValueDex());
        setViewValue(R.id.attr_value_con, CharacterSheetActivity.myCharacterData.getAttrValueCon());
        setViewValue(R.id.attr_value_int, CharacterSheetActivity.myCharacterData.getAttrValueInt());
        setViewValue(R.id.attr_value_wis, CharacterSheetActivity.myCharacterData.getAttrValueWis());
        setViewValue(R.id.attr_value_cha, CharacterSheetActivity.myCharacterData.getAttrValueCha());
        setViewValue(R.id.attr_mod_str, CharacterSheetActivity.myCharacterData.getAttrModStrValue().intValue());
        setViewValue(R.id.attr_mod_dex, CharacterSheetActivity.myCharacterData.getAttrModDexValue().intValue());
        setViewValue(R.id.attr_mod_con, CharacterSheetActivity.myCharacterData.getAttrModConValue().intValue());
        setViewValue(R.id.attr_mod_int, CharacterSheetActivity.myCharacterData.getAttrModIntValue().intValue());
        setViewValue(R.id.attr_mod_wis, CharacterSheetActivity.myCharacterData.getAttrModWisValue().intValue());
        setViewValue(R.id.attr_mod_cha, CharacterSheetActivity.myCharacterData.getAttrModChaValue().intValue());
        setViewValue(R.id.attr_temp_adj_str, CharacterSheetActivity.myCharacterData.getAttrTempAdjStr());
        setViewValue(R.id.attr_temp_adj_dex, CharacterSheetActivity.myCharacterData.getAttrTempAdjDex());
        setViewValue(R.id.attr_temp_adj_con, CharacterSheetActivity.myCharacterData.getAttrTempAdjCon());
        setViewValue(R.id.attr_temp_adj_int, CharacterSheetActivity.myCharacterData.getAttrTempAdjInt());
        setViewValue(R.id.attr_temp_adj_wis, CharacterSheetActivity.myCharacterData.getAttrTempAdjWis());
        setViewValue(R.id.attr_temp_adj_cha, CharacterSheetActivity.myCharacterData.getAttrTempAdjCha());
        setViewValue(R.id.hp_value, CharacterSheetActivity.myCharacterData.getHpValue());
        setViewValue(R.id.hp_temp, CharacterSheetActivity.myCharacterData.getHpTemp());
        setViewValue(R.id.dmg_reduction, CharacterSheetActivity.myCharacterData.getDmgReduction());
        setViewValue(R.id.init_mod, CharacterSheetActivity.myCharacterData.getInitMod());
        setViewValue(R.id.ac_notes, CharacterSheetActivity.myCharacterData.getAcNotes());
        // The AC bonus getters return numbers, which are turned into text here; most other getters
        // are passed as they are.
        setViewValue(R.id.armor_bonus, Integer.toString(CharacterSheetActivity.myCharacterData.getArmorBonusValue()));
        setViewValue(R.id.shield_bonus, Integer.toString(CharacterSheetActivity.myCharacterData.getShieldBonusValue()));
        setViewValue(R.id.luck_armor_bonus, Integer.toString(CharacterSheetActivity.myCharacterData.getLuckArmorBonusValue()));
        setViewValue(R.id.sacred_armor_bonus, Integer.toString(CharacterSheetActivity.myCharacterData.getSacredArmorBonusValue()));
        setViewValue(R.id.insight_armor_bonus, Integer.toString(CharacterSheetActivity.myCharacterData.getInsightArmorBonusValue()));
        setViewValue(R.id.natural_armor_bonus, Integer.toString(CharacterSheetActivity.myCharacterData.getNaturalArmorBonusValue()));
        setViewValue(R.id.deflection_bonus, Integer.toString(CharacterSheetActivity.myCharacterData.getDeflectionBonusValue()));
        setViewValue(R.id.alignmentspinner, CharacterSheetActivity.myCharacterData.getAlignmentSpinner());
        setViewValue(R.id.save_base_value_fort, CharacterSheetActivity.myCharacterData.getSaveBaseValueFort());
        setViewValue(R.id.save_base_value_reflex, CharacterSheetActivity.myCharacterData.getSaveBaseValueReflex());
        setViewValue(R.id.save_base_value_will, CharacterSheetActivity.myCharacterData.getSaveBaseValueWill());
        setViewValue(R.id.saving_throw_magic_mod_fort, CharacterSheetActivity.myCharacterData.getSaveMagicModFort());
        setViewValue(R.id.saving_throw_magic_mod_reflex, CharacterSheetActivity.myCharacterData.getSaveMagicModReflex());
        setViewValue(R.id.saving_throw_magic_mod_will, CharacterSheetActivity.myCharacterData.getSaveMagicModWill());
        setViewValue(R.id.saving_throw_misc_mod_fort, CharacterSheetActivity.myCharacterData.getSaveMiscModFort());
        setViewValue(R.id.saving_throw_misc_mod_reflex, CharacterSheetActivity.myCharacterData.getSaveMiscModReflex());
        setViewValue(R.id.saving_throw_misc_mod_will, CharacterSheetActivity.myCharacterData.getSaveMiscModWill());
        setViewValue(R.id.saving_throw_temp_mod_fort, CharacterSheetActivity.myCharacterData.getSaveTempModFort());
        setViewValue(R.id.saving_throw_temp_mod_reflex, CharacterSheetActivity.myCharacterData.getSaveTempModReflex());
        setViewValue(R.id.saving_throw_temp_mod_will, CharacterSheetActivity.myCharacterData.getSaveTempModWill());
        setViewValue(R.id.spell_resistance, CharacterSheetActivity.myCharacterData.getSpellResistanceValue());
        setViewValue(R.id.CMB_total, CharacterSheetActivity.myCharacterData.getCMB());
        setViewValue(R.id.CMD_total, CharacterSheetActivity.myCharacterData.getCMD());
        setViewValue(R.id.CMDCMB_notes, CharacterSheetActivity.myCharacterData.getCmdCmbNotes());

        // counter turns the array index into a 1-based slot number: langArray[0] is slot 1 and
        // langArray[15] is slot 16.
        int counter = 0;
        for (int eachLangPK : langArray) {
            counter++;
            String lang = CharacterSheetActivity.myCharacterData.getLanguage(counter);
            setViewValue(eachLangPK, lang);
            // A slot is made visible when it holds text, and the first slot always is; empty later
            // slots keep the visibility they already had. getLanguage must not return null, since
            // equals is called on its result.
            if (!lang.equals("") || (eachLangPK == R.id.language1))
                root.findViewById(eachLangPK).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setUpAllEditTextViews() {
        // Each box is wired through the shared activity helper with this fragment and root.
        // Numeric fields pass "0" and an extra number, free-text fields pass empty strings, and
        // the temporary attribute adjustments and spell resistance pass an empty string with a
        // number.
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_name, "", "");

        CharacterSheetActivity.setupEditTextBox(this, root,R.id.class1, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.class2, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.class3, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.level1, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.level2, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.level3, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.caster_level1, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.caster_level2, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.caster_level3, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.experience, "", "0", 7);

        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_race, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_size, "", "");

        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_gender, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_age, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_deity, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_homeland, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_height, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_weight, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_hair, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.character_eyes, "", "");

        CharacterSheetActivity.setupEditTextBox(this, root,R.id.land_speed, "", "0", 3);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.fly_speed, "", "0", 3);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.swim_speed, "", "0", 3);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.climb_speed, "", "0", 3);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.burrow_speed, "", "0", 3);

        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_value_str, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_value_dex, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_value_con, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_value_int, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_value_wis, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_value_cha, "", "0", 2);

        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_temp_adj_str, "", "", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_temp_adj_dex, "", "", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_temp_adj_con, "", "", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_temp_adj_int, "", "", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_temp_adj_wis, "", "", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.attr_temp_adj_cha, "", "", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.hp_value, "", "0", 3);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.hp_temp, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.dmg_reduction, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.init_mod, "", "0", 2);

        CharacterSheetActivity.setupEditTextBox(this, root,R.id.luck_armor_bonus, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.sacred_armor_bonus, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.insight_armor_bonus, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.natural_armor_bonus, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.deflection_bonus, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.misc_armor_bonus, "", "0", 2);

        CharacterSheetActivity.setupEditTextBox(this, root,R.id.save_base_value_fort, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.save_base_value_reflex, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.save_base_value_will, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.saving_throw_magic_mod_fort, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.saving_throw_magic_mod_reflex, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.saving_throw_magic_mod_will, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.saving_throw_misc_mod_fort, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.saving_throw_misc_mod_reflex, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.saving_throw_misc_mod_will, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.saving_throw_temp_mod_fort, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.saving_throw_temp_mod_reflex, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.saving_throw_temp_mod_will, "", "0", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.spell_resistance, "", "", 2);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.CMDCMB_notes, "", "");

        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language1, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language2, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language3, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language4, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language5, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language6, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language7, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language8, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language9, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language10, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language11, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language12, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language13, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language14, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language15, "", "");
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.language16, "", "");
        // The AC notes input layout is set up just before the box it contains.
        setupInputTextLayout(R.id.ac_notes_layout);
        CharacterSheetActivity.setupEditTextBox(this, root,R.id.ac_notes, "", "");
    }

    /**
     * No check boxes on this page are wired, so this hook is empty.
     */
    @Override
    protected void setupAllCheckBoxes() { }

    /**
     * No radio buttons are wired here either.
     */
    @Override
    protected void setupAllRadioButtons() { }

    /**
     * Every die-roll button and the CMB and CMD buttons pass true for both flags, while the two
     * language buttons pass false as the last one. Clicks arrive in onClick, and long presses on
     * CMB and CMD arrive in onLongClick.
     */
    @Override
    protected void setUpAllButtons() {
        setupButton(R.id.init_button, true, true);
        setupButton(R.id.attr_str_btn, true, true);
        setupButton(R.id.attr_dex_btn, true, true);
        setupButton(R.id.attr_con_btn, true, true);
        setupButton(R.id.attr_int_btn, true, true);
        setupButton(R.id.attr_wis_btn, true, true);
        setupButton(R.id.attr_cha_btn, true, true);
        setupButton(R.id.saving_throw_fort_btn, true, true);
        setupButton(R.id.saving_throw_reflex_btn, true, true);
        setupButton(R.id.saving_throw_will_btn, true, true);
        setupButton(R.id.CMB_btn, true, true);
        setupButton(R.id.CMD_btn, true, true);
        setupButton(R.id.new_language_button, true, false);
        setupButton(R.id.remove_language_button, true, false);
    }

    /**
     * Every observer is registered with getViewLifecycleOwner, so each one is bound to the current
     * view that root belongs to rather than to the whole fragment.
     */
    @Override
    protected void setupAllCharacterDataObservers() {
        CharacterSheetActivity.myCharacterData.getMaxDexBonus().observe(getViewLifecycleOwner(), this::onMaxACDexBonusChange);
        CharacterSheetActivity.myCharacterData.getArmorBonus().observe(getViewLifecycleOwner(), this::onArmorBonusChange);
        CharacterSheetActivity.myCharacterData.getShieldBonus().observe(getViewLifecycleOwner(), this::onShieldBonusChange);

        // The lambdas drop the new value because the handler reads the current state from
        // myCharacterData itself.
        CharacterSheetActivity.myCharacterData.getAcTempBonus().observe(getViewLifecycleOwner(), x -> onTempACChange());

        CharacterSheetActivity.myCharacterData.getIsBlinded().observe(getViewLifecycleOwner(), this::onIsBlindedChange);
        CharacterSheetActivity.myCharacterData.getIsDeafened().observe(getViewLifecycleOwner(), this::onIsDeafenedChange);
        CharacterSheetActivity.myCharacterData.getIsFatigued().observe(getViewLifecycleOwner(), this::onIsFatiguedChange);
        CharacterSheetActivity.myCharacterData.getIsExhausted().observe(getViewLifecycleOwner(), this::onIsExhaustedChange);
        CharacterSheetActivity.myCharacterData.getIsFrightened().observe(getViewLifecycleOwner(), this::onIsFrightenedChange);
        CharacterSheetActivity.myCharacterData.getIsBlessed().observe(getViewLifecycleOwner(), this::onIsBlessedChage);

        CharacterSheetActivity.myCharacterData.getIsHasted().observe(getViewLifecycleOwner(), this::onIsHastedChange);

        CharacterSheetActivity.myCharacterData.getIsRaged().observe(getViewLifecycleOwner(), this::onIsRagedChange);
        // The three rage bonus values share one handler, which replays the whole rage update
        // whichever bonus changed.
        CharacterSheetActivity.myCharacterData.getRageStrBonus().observe(getViewLifecycleOwner(), this::onIsRageAttrConditionAdjChange);
        CharacterSheetActivity.myCharacterData.getRageDexBonus().observe(getViewLifecycleOwner(), this::onIsRageAttrConditionAdjChange);
        CharacterSheetActivity.myCharacterData.getRageConBonus().observe(getViewLifecycleOwner(), this::onIsRageAttrConditionAdjChange);

        CharacterSheetActivity.myCharacterData.getIsMageArmored().observe(getViewLifecycleOwner(), this::onIsMageArmorChange);
        CharacterSheetActivity.myCharacterData.getIsBullStrengthened().observe(getViewLifecycleOwner(), this::onIsBullStrengthChange);
        CharacterSheetActivity.myCharacterData.getIsEnlargePersoned().observe(getViewLifecycleOwner(), this::onIsEnlargePersonChange);
        CharacterSheetActivity.myCharacterData.getIsHeroismed().observe(getViewLifecycleOwner(), this::onIsHeroismChanged);

        CharacterSheetActivity.myCharacterData.getBuffModACArmor().observe(getViewLifecycleOwner(), x -> onBuffACArmorChange());
        CharacterSheetActivity.myCharacterData.getBuffModACShield().observe(getViewLifecycleOwner(), x -> onBuffACShieldChange());
        CharacterSheetActivity.myCharacterData.getBuffModACSize().observe(getViewLifecycleOwner(), x -> onBuffACSizeChange());
        CharacterSheetActivity.myCharacterData.getBuffModACDodge().observe(getViewLifecycleOwner(), x -> onBuffACDodgeChange());
        CharacterSheetActivity.myCharacterData.getBuffModACNatural().observe(getViewLifecycleOwner(), x -> onBuffACNaturalChange());
        CharacterSheetActivity.myCharacterData.getBuffModACDeflection().observe(getViewLifecycleOwner(), x -> onBuffACDeflectionChange());
        CharacterSheetActivity.myCharacterData.getBuffModAC().observe(getViewLifecycleOwner(), x -> onBuffACMiscChange());
        CharacterSheetActivity.myCharacterData.getBuffModACLuck().observe(getViewLifecycleOwner(), x -> onBuffACLuckChange());
        CharacterSheetActivity.myCharacterData.getBuffModACSacred().observe(getViewLifecycleOwner(), x -> onBuffACSacredChange());
        CharacterSheetActivity.myCharacterData.getBuffModACInsight().observe(getViewLifecycleOwner(), x -> onBuffACInsightChange());
        CharacterSheetActivity.myCharacterData.getBuffModSaveFort().observe(getViewLifecycleOwner(), x -> onBuffSaveChangeFort());
        CharacterSheetActivity.myCharacterData.getBuffModSaveReflex().observe(getViewLifecycleOwner(), x -> onBuffSaveChangeReflex());
        CharacterSheetActivity.myCharacterData.getBuffModSaveWill().observe(getViewLifecycleOwner(), x -> onBuffSaveChangeWill());

        CharacterSheetActivity.myCharacterData.getIsGrappled().observe(getViewLifecycleOwner(), this::onIsGrappledChange);
        CharacterSheetActivity.myCharacterData.getIsShaken().observe(getViewLifecycleOwner(), this::onIsShakenChange);
        CharacterSheetActivity.myCharacterData.getIsSickened().observe(getViewLifecycleOwner(), this::onIsSickenedChange);
        CharacterSheetActivity.myCharacterData.getIsStunned().observe(getViewLifecycleOwner(), this::onIsStunnedChange);
        CharacterSheetActivity.myCharacterData.getIsCharging().observe(getViewLifecycleOwner(), this::onIsChargingChange);
        CharacterSheetActivity.myCharacterData.getIsStaggered().observe(getViewLifecycleOwner(), this::onIsStaggeredChange);
        CharacterSheetActivity.myCharacterData.getIsUnconscious().observe(getViewLifecycleOwner(), this::onIsUnconsciousChange);
        CharacterSheetActivity.myCharacterData.getIsDead().observe(getViewLifecycleOwner(), this::onIsDeadChange);

        CharacterSheetActivity.myCharacterData.getHasAgileManeuvers().observe(getViewLifecycleOwner(), this::onHasAgileManeuversChange);
        CharacterSheetActivity.myCharacterData.getIsCombatExpertiseOn().observe(getViewLifecycleOwner(), this::onIsCombatEpertiseOnChange);
        CharacterSheetActivity.myCharacterData.getIsFightingDefensively().observe(getViewLifecycleOwner(), this::onIsFightingDefensivelyChange);
        CharacterSheetActivity.myCharacterData.getIsTotalDefense().observe(getViewLifecycleOwner(), this::onIsTotalDefensiveChange);
        CharacterSheetActivity.myCharacterData.getHasDodge().observe(getViewLifecycleOwner(), this::onHasDodgeChange);

        CharacterSheetActivity.myCharacterData.getHasIronWill().observe(getViewLifecycleOwner(), this::onHasIronWillChange);

        CharacterSheetActivity.myCharacterData.getBABString().observe(getViewLifecycleOwner(), this::onBABStringChange);
        CharacterSheetActivity.myCharacterData.getDmgLethal().observe(getViewLifecycleOwner(), this::onDmgLethalChange);
        CharacterSheetActivity.myCharacterData.getDmgNonLethal().observe(getViewLifecycleOwner(), this::onDmgNonLethal2Change);
        CharacterSheetActivity.myCharacterData.getTempHP2().observe(getViewLifecycleOwner(), this::onTempHP2Change);
    }

    /**
     * This page has no recycler views.
     */
    @Override
    protected void setUpAllRecyclerViews() {
    }

    @Override
    protected void setupAllSpinners() {
        // Each string-array spinner is filled from resources and handed to
        // setupSpinnerItemSelection. Experience track and alignment have no explicit restore step
        // in this method.
        String[] expTrackArray = getResources().getStringArray(R.array.exp_track_array);
        ArrayList<String> expTrackArrayList = new ArrayList<>(Arrays.asList(expTrackArray));
        setupSpinnerItemSelection(root.findViewById(R.id.exptrackspinner), expTrackArrayList);

        String[] alignmentArray = getResources().getStringArray(R.array.alignment_array);
        ArrayList<String> alignmentArrayList = new ArrayList<>(Arrays.asList(alignmentArray));
        setupSpinnerItemSelection(root.findViewById(R.id.alignmentspinner), alignmentArrayList);

        // Builds 300 entries, 0 through 299, as a starting damage list shared by both damage
        // spinners until updateDmgSpinners swaps in lists sized to the character's hit points.
        ArrayList<Integer> lethalArrayList = new ArrayList<>();
        for (int i=0; i<=299; i++) {
            lethalArrayList.add(i);
        }
        MySpinner spinnerLethal = root.findViewById(R.id.dmgLethalSpinner);
        setupSpinnerItemSelection(spinnerLethal,lethalArrayList);

        int dbValue = CharacterSheetActivity.myCharacterData.getDmgLethalSpinner();
        // Restores the stored lethal damage index with false as the second argument, the same call
        // used for the nonlethal and BAB spinners.
        spinnerLethal.programmaticallySetPosition(dbValue,false);
        // Seeds the current lethal damage from the stored index, which equals the damage because
        // the list runs 0, 1, 2 and so on. checkRemainingHP compares against this value, so
        // loading a sheet with 12 damage stored sees no change and plays no sound.
        CharacterSheetActivity.myCharacterData.setCurrLethalDmg(dbValue);

        MySpinner spinnerNonLethal = root.findViewById(R.id.dmgNonLethalSpinner);
        setupSpinnerItemSelection(spinnerNonLethal,lethalArrayList);

        dbValue = CharacterSheetActivity.myCharacterData.getDmgNonLethalSpinner();
        spinnerNonLethal.programmaticallySetPosition(dbValue,false);

        String[] sizeArray = getResources().getStringArray(R.array.size_array);
        ArrayList<String> sizeArrayList = new ArrayList<>(Arrays.asList(sizeArray));
        setupSpinnerItemSelection(root.findViewById(R.id.sizespinner), sizeArrayList);

        String [] babArray = getResources().getStringArray(R.array.bab_array);
        ArrayList<String> spinnerArrayList = new ArrayList<>(Arrays.asList(babArray));
        MySpinner spinner = root.findViewById(R.id.bab_spinner);
        setupSpinnerItemSelection(spinner,spinnerArrayList);

        // BAB is restored from its stored index. When the BAB label changes elsewhere,
        // onBABStringChange moves the spinner to match.
        int arrIndex = CharacterSheetActivity.myCharacterData.getBabSpinner();
        spinner.programmaticallySetPosition(arrIndex,false);
    }

    @Override
    protected void myOnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final int id = buttonView.getId();
        View detailArea;
        // The two show/hide toggles only flip their detail areas between VISIBLE and GONE. Nothing
        // is stored, so each area starts from its layout state the next time the view is built.
        if (id == R.id.show_hide_class_detail_btn) {
            detailArea = root.findViewById(R.id.class_detail_area);
            if (detailArea.getVisibility() == View.VISIBLE) detailArea.setVisibility(View.GONE);
            else detailArea.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.show_hide_ac_detail_btn) {
            detailArea = root.findViewById(R.id.ac_detail_area);
            if (detailArea.getVisibility() == View.VISIBLE) detailArea.setVisibility(View.GONE);
            else detailArea.setVisibility(View.VISIBLE);
        }
        else {
            // Any other compound button stores its state as the string "true" or "false" under its
            // per-view key, and then its dependents are recalculated.
            CharacterSheetActivity.tinyWrapper.putString(getDbkey(id), Boolean.toString(isChecked));
            updateCalculatedFields(id);
        }
    }

    @Override
    protected void setupAllToggleButtons() {
        // Only the two show/hide toggles are registered here; their changes arrive in
        // myOnCheckedChanged.
        setupToggleButton(R.id.show_hide_ac_detail_btn);
        setupToggleButton(R.id.show_hide_class_detail_btn);
    }

    //Updates all the calculated fields and then displays the calculated values
    @Override
    protected void updateAllCalculatedFields() {
        // The attribute modifiers come first because saves, initiative, AC and CMB/CMD all read
        // them from myCharacterData. The damage lists are rebuilt before checkRemainingHP, so it
        // reads positions against the new lengths, and experience to the next level reads the
        // stored total level.
        updateAttrModStr();
        updateAttrModDex();
        updateAttrModCon();
        updateAttrModInt();
        updateAttrModWis();
        updateAttrModCha();
        updateDmgSpinners();
        checkRemainingHP();
        updateFortSavingThrowTotal();
        updateReflexSavingThrowTotal();
        updateWillSavingThrowTotal();
        updateInit();
        updateAC();
        updateCMBCMD();
        updateExperienceToNextLvl();
    }

    @Override
    protected void updateByFieldID(TextView view, String valueStr) {
        final int id = view.getId();
        // Routes each edited text to its setter by view id, and ids not listed fall through to the
        // last branch, which saves them as raw strings under their getDbkey key. AC bonus fields
        // are stored as ints parsed with myParseInt, while the save fields keep raw text that is
        // parsed when the totals are built. No recalculation happens here.
        if (id == R.id.character_name) CharacterSheetActivity.myCharacterData.setCharacterName(valueStr);
        else if (id == R.id.caster_level1) CharacterSheetActivity.myCharacterData.setCasterLevel1(valueStr);
        else if (id == R.id.caster_level2) CharacterSheetActivity.myCharacterData.setCasterLevel2(valueStr);
        else if (id == R.id.caster_level3) CharacterSheetActivity.myCharacterData.setCasterLevel3(valueStr);
        else if (id == R.id.level1) CharacterSheetActivity.myCharacterData.setLevel1(valueStr);
        else if (id == R.id.level2) CharacterSheetActivity.myCharacterData.setLevel2(valueStr);
        else if (id == R.id.level3) CharacterSheetActivity.myCharacterData.setLevel3(valueStr);
        else if (id == R.id.class1) CharacterSheetActivity.myCharacterData.setClass1(valueStr);
        else if (id == R.id.class2) CharacterSheetActivity.myCharacterData.setClass2(valueStr);
        else if (id == R.id.class3) CharacterSheetActivity.myCharacterData.setClass3(valueStr);
        else if (id == R.id.experience) CharacterSheetActivity.myCharacterData.setExperience(valueStr);
        else if (id == R.id.character_race) CharacterSheetActivity.myCharacterData.setCharacterRace(valueStr);
        else if (id == R.id.character_gender) CharacterSheetActivity.myCharacterData.setCharacterGender(valueStr);
        else if (id == R.id.character_deity) CharacterSheetActivity.myCharacterData.setCharacterDeity(valueStr);
        else if (id == R.id.character_homeland) CharacterSheetActivity.myCharacterData.setCharacterHomeland(valueStr);
        else if (id == R.id.character_age) CharacterSheetActivity.myCharacterData.setCharacterAge(valueStr);
        else if (id == R.id.character_height) CharacterSheetActivity.myCharacterData.setCharacterHeight(valueStr);
        else if (id == R.id.character_weight) CharacterSheetActivity.myCharacterData.setCharacterWeight(valueStr);
        else if (id == R.id.character_eyes) CharacterSheetActivity.myCharacterData.setCharacterEyes(valueStr);
        else if (id == R.id.character_hair) CharacterSheetActivity.myCharacterData.setCharacterHair(valueStr);
        else if (id == R.id.land_speed) CharacterSheetActivity.myCharacterData.setLandSpeed(valueStr);
        else if (id == R.id.fly_speed) CharacterSheetActivity.myCharacterData.setFlySpeed(valueStr);
        else if (id == R.id.swim_speed) CharacterSheetActivity.myCharacterData.setSwimSpeed(valueStr);
        else if (id == R.id.climb_speed) CharacterSheetActivity.myCharacterData.setClimbSpeed(valueStr);
        else if (id == R.id.burrow_speed) CharacterSheetActivity.myCharacterData.setBurrowSpeed(valueStr);
        else if (id == R.id.attr_value_str) CharacterSheetActivity.myCharacterData.setAttrValueStr(valueStr);
        else if (id == R.id.attr_value_dex) CharacterSheetActivity.myCharacterData.setAttrValueDex(valueStr);
        else if (id == R.id.attr_value_con) CharacterSheetActivity.myCharacterData.setAttrValueCon(valueStr);
        else if (id == R.id.attr_value_int) CharacterSheetActivity.myCharacterData.setAttrValueInt(valueStr);
        else if (id == R.id.attr_value_wis) CharacterSheetActivity.myCharacterData.setAttrValueWis(valueStr);
        else if (id == R.id.attr_value_cha) CharacterSheetActivity.myCharacterData.setAttrValueCha(valueStr);
        else if (id == R.id.attr_temp_adj_str) CharacterSheetActivity.myCharacterData.setAttrTempAdjStr(valueStr);
        else if (id == R.id.attr_temp_adj_dex) CharacterSheetActivity.myCharacterData.setAttrTempAdjDex(valueStr);
        else if (id == R.id.attr_temp_adj_con) CharacterSheetActivity.myCharacterData.setAttrTempAdjCon(valueStr);
        else if (id == R.id.attr_temp_adj_int) CharacterSheetActivity.myCharacterData.setAttrTempAdjInt(valueStr);
        else if (id == R.id.attr_temp_adj_wis) CharacterSheetActivity.myCharacterData.setAttrTempAdjWis(valueStr);
        else if (id == R.id.attr_temp_adj_cha) CharacterSheetActivity.myCharacterData.setAttrTempAdjCha(valueStr);
        else if (id == R.id.hp_value) {
            // HP is kept twice: as the typed text and, through myParseInt, as the max HP number.
            CharacterSheetActivity.myCharacterData.setHpValue(valueStr);
            CharacterSheetActivity.myCharacterData.setMaxHP(CharacterSheetActivity.myParseInt(valueStr));
        }
        else if (id == R.id.hp_temp) {
            // Temp HP follows the same pattern, as text and as a parsed number.
            CharacterSheetActivity.myCharacterData.setHpTemp(valueStr);
            CharacterSheetActivity.myCharacterData.setTempHP(CharacterSheetActivity.myParseInt(valueStr));
        }
        else if (id == R.id.dmg_reduction) CharacterSheetActivity.myCharacterData.setDmgReduction(valueStr);
        else if (id == R.id.init_mod)
            CharacterSheetActivity.myCharacterData.setInitMod(valueStr);
        else if (id == R.id.armor_bonus) CharacterSheetActivity.myCharacterData.setArmorBonus(CharacterSheetActivity.myParseInt(valueStr));
        else if (id == R.id.shield_bonus) CharacterSheetActivity.myCharacterData.setShieldBonus(CharacterSheetActivity.myParseInt(valueStr));
        else if (id == R.id.luck_armor_bonus) CharacterSheetActivity.myCharacterData.setLuckArmorBonus(CharacterSheetActivity.myParseInt(valueStr));
        else if (id == R.id.sacred_armor_bonus) CharacterSheetActivity.myCharacterData.setSacredArmorBonus(CharacterSheetActivity.myParseInt(valueStr));
        else if (id == R.id.insight_armor_bonus) CharacterSheetActivity.myCharacterData.setInsightArmorBonus(CharacterSheetActivity.myParseInt(valueStr));
        else if (id == R.id.natural_armor_bonus) CharacterSheetActivity.myCharacterData.setNaturalArmorBonus(CharacterSheetActivity.myParseInt(valueStr));
        else if (id == R.id.deflection_bonus) CharacterSheetActivity.myCharacterData.setDeflectionBonus(CharacterSheetActivity.myParseInt(valueStr));
        else if (id == R.id.misc_armor_bonus) CharacterSheetActivity.myCharacterData.setMiscArmorBonus(CharacterSheetActivity.myParseInt(valueStr));
        else if (id == R.id.ac_notes) CharacterSheetActivity.myCharacterData.setAcNotes(valueStr);

        else if (id == R.id.save_base_value_fort) CharacterSheetActivity.myCharacterData.setSaveBaseValueFort(valueStr);
        else if (id == R.id.save_base_value_reflex) CharacterSheetActivity.myCharacterData.setSaveBaseValueReflex(valueStr);
        else if (id == R.id.save_base_value_will) CharacterSheetActivity.myCharacterData.setSaveBaseValueWill(valueStr);
        else if (id == R.id.saving_throw_magic_mod_fort) CharacterSheetActivity.myCharacterData.setSaveMagicModFort(valueStr);
        else if (id == R.id.saving_throw_magic_mod_reflex) CharacterSheetActivity.myCharacterData.setSaveMagicModReflex(valueStr);
        else if (id == R.id.saving_throw_magic_mod_will) CharacterSheetActivity.myCharacterData.setSaveMagicModWill(valueStr);
        else if (id == R.id.saving_throw_misc_mod_fort) CharacterSheetActivity.myCharacterData.setSaveMiscModFort(valueStr);
        else if (id == R.id.saving_throw_misc_mod_reflex) CharacterSheetActivity.myCharacterData.setSaveMiscModReflex(valueStr);
        else if (id == R.id.saving_throw_misc_mod_will) CharacterSheetActivity.myCharacterData.setSaveMiscModWill(valueStr);
        else if (id == R.id.saving_throw_temp_mod_fort) CharacterSheetActivity.myCharacterData.setSaveTempModFort(valueStr);
        else if (id == R.id.saving_throw_temp_mod_reflex) CharacterSheetActivity.myCharacterData.setSaveTempModReflex(valueStr);
        else if (id == R.id.saving_throw_temp_mod_will) CharacterSheetActivity.myCharacterData.setSaveTempModWill(valueStr);
        else if (id == R.id.spell_resistance) CharacterSheetActivity.myCharacterData.setSpellResistance(valueStr);
        else if (id == R.id.CMDCMB_notes) CharacterSheetActivity.myCharacterData.setCmdCmbNotes(valueStr);

        else if (id == R.id.language1) CharacterSheetActivity.myCharacterData.setLanguage(1,valueStr);
        else if (id == R.id.language2) CharacterSheetActivity.myCharacterData.setLanguage(2,valueStr);
        else if (id == R.id.language3) CharacterSheetActivity.myCharacterData.setLanguage(3,valueStr);
        else if (id == R.id.language4) CharacterSheetActivity.myCharacterData.setLanguage(4,valueStr);
        else if (id == R.id.language5) CharacterSheetActivity.myCharacterData.setLanguage(5,valueStr);
        else if (id == R.id.language6) CharacterSheetActivity.myCharacterData.setLanguage(6,valueStr);
        else if (id == R.id.language7) CharacterSheetActivity.myCharacterData.setLanguage(7,valueStr);
        else if (id == R.id.language8) CharacterSheetActivity.myCharacterData.setLanguage(8,valueStr);
        else if (id == R.id.language9) CharacterSheetActivity.myCharacterData.setLanguage(9,valueStr);
        else if (id == R.id.language10) CharacterSheetActivity.myCharacterData.setLanguage(10,valueStr);
        else if (id == R.id.language11) CharacterSheetActivity.myCharacterData.setLanguage(11,valueStr);
        else if (id == R.id.language12) CharacterSheetActivity.myCharacterData.setLanguage(12,valueStr);
        else if (id == R.id.language13) CharacterSheetActivity.myCharacterData.setLanguage(13,valueStr);
        else if (id == R.id.language14) CharacterSheetActivity.myCharacterData.setLanguage(14,valueStr);
        else if (id == R.id.language15) CharacterSheetActivity.myCharacterData.setLanguage(15,valueStr);
        else if (id == R.id.language16) CharacterSheetActivity.myCharacterData.setLanguage(16,valueStr);
        else CharacterSheetActivity.tinyWrapper.putString(getDbkey(id),valueStr);
    }

    @Override
    protected void myOnItemSelected(AdapterView parent, View view, int position, long id) {
        int pk = parent.getId();
        String item = parent.getItemAtPosition(position).toString();
        if (pk==R.id.exptrackspinner) {
            CharacterSheetActivity.myCharacterData.setExpTrackSpinner(position);
        } else if (pk==R.id.bab_spinner) {
            CharacterSheetActivity.myCharacterData.setBabSpinner(position);
            CharacterSheetActivity.myCharacterData.setBabString(item);
        }
        else if (pk==R.id.sizespinner) {
            CharacterSheetActivity.myCharacterData.setSizeSpinner(position);
            String sizeMod;
            // Same label-to-modifier mapping as in onItemSelected, so a change to one switch has
            // to be repeated in the other.
            switch (item) {
                case "Sml": sizeMod="1"; break;
                case "Tiny": sizeMod="2"; break;
                case "Lrg": sizeMod="-1"; break;
                case "Huge": sizeMod="-2"; break;
                case "Med":
                default: sizeMod="0";
            }
            CharacterSheetActivity.myCharacterData.setSizeMod(sizeMod);
            setViewValue(R.id.ac_size_mod,sizeMod);
        }
        else if (pk==R.id.dmgLethalSpinner) {
            CharacterSheetActivity.myCharacterData.setDmgLethalSpinner(position);
            CharacterSheetActivity.myCharacterData.setDmgLethal(position);
        }
        else if (pk==R.id.dmgNonLethalSpinner) {
            CharacterSheetActivity.myCharacterData.setDmgNonLethalSpinner(position);
            CharacterSheetActivity.myCharacterData.setDmgNonLethal(position);
        }
    }

    /**
     * Maps a changed view id to the recalculations that depend on it, and ids not listed do
     * nothing. Several update methods cascade on their own, so this only starts the chain.
     */
    @Override
    protected void updateCalculatedFields(int viewId) {
        if(viewId==R.id.class1 ||viewId==R.id.class2 ||viewId==R.id.class3
                ||viewId==R.id.level1 ||viewId==R.id.level2 ||viewId==R.id.level3
                ||viewId==R.id.caster_level1 ||viewId==R.id.caster_level2 ||viewId==R.id.caster_level3) {
            // Level is rebuilt before experience because updateExperienceToNextLvl indexes its
            // tables by the stored total level.
            updateCharacterLevel();
            updateExperienceToNextLvl();
        }
        else if(viewId==R.id.experience ||viewId==R.id.exptrackspinner) updateExperienceToNextLvl();
        else if(viewId==R.id.attr_value_str ||viewId==R.id.attr_temp_adj_str) {
            // The Str modifier feeds CMB and CMD, and updateAttrModStr doesn't refresh them
            // itself, so updateCMBCMD is called here.
            updateAttrModStr();
            updateCMBCMD();
        }
        else if(viewId==R.id.attr_value_dex ||viewId==R.id.attr_temp_adj_dex) {
            updateAttrModDex();
            updateCMBCMD();
        }
        else if(viewId==R.id.attr_value_con ||viewId==R.id.attr_temp_adj_con) {
            // A Con change also resizes the lethal damage list, whose length is HP plus temp HP
            // plus the Con score.
            updateAttrModCon();
            updateDmgSpinners();
        }
        else if(viewId==R.id.attr_value_int ||viewId==R.id.attr_temp_adj_int) updateAttrModInt();
        else if(viewId==R.id.attr_value_wis ||viewId==R.id.attr_temp_adj_wis) updateAttrModWis();
        else if(viewId==R.id.attr_value_cha ||viewId==R.id.attr_temp_adj_cha) updateAttrModCha();
        else if(viewId==R.id.hp_value) {
            // An HP change resizes both damage lists and then rechecks dead or unconscious against
            // the new total.
            updateDmgSpinners();
            checkRemainingHP();
        }
        else if(viewId==R.id.hp_temp) {
            // Temp HP is handled the same way because it is added into the total HP.
            updateDmgSpinners();
            checkRemainingHP();
        }
        else if(viewId==R.id.natural_armor_bonus ||viewId==R.id.deflection_bonus
                ||viewId==R.id.misc_armor_bonus||viewId==R.id.luck_armor_bonus
                ||viewId==R.id.sacred_armor_bonus||viewId==R.id.insight_armor_bonus)
            updateAC();
        else if(viewId==R.id.sizespinner) {
            // Size feeds both AC and CMB/CMD.
            updateAC();
            updateCMBCMD();
        }
        else if(viewId==R.id.bab_spinner) {
            // On a BAB change, AC is refreshed only while combat expertise is on, and CMB/CMD
            // always.
            if(CharacterSheetActivity.myCharacterData.getIsCombatExpertiseOnValue())
                updateAC();
            updateCMBCMD();
        }
        else if (viewId==R.id.save_base_value_fort||viewId==R.id.saving_throw_magic_mod_fort||viewId==R.id.saving_throw_misc_mod_fort
                ||viewId==R.id.saving_throw_temp_mod_fort) updateFortSavingThrowTotal();
        else if (viewId==R.id.save_base_value_reflex||viewId==R.id.saving_throw_magic_mod_reflex||viewId==R.id.saving_throw_misc_mod_reflex
                ||viewId==R.id.saving_throw_temp_mod_reflex) updateReflexSavingThrowTotal();
        else if (viewId==R.id.save_base_value_will||viewId==R.id.saving_throw_magic_mod_will||viewId==R.id.saving_throw_misc_mod_will
                ||viewId==R.id.saving_throw_temp_mod_will) updateWillSavingThrowTotal();
        else if(viewId==R.id.dmgLethalSpinner) checkRemainingHP();
        else if(viewId==R.id.dmgNonLethalSpinner) {
            // Reads the stored nonlethal position back through retrieveDmgNonLethalSpinner and
            // publishes it as the damage value before the status check.
            CharacterSheetActivity.myCharacterData.setDmgNonLethal(CharacterSheetActivity.myCharacterData.retrieveDmgNonLethalSpinner());
            checkRemainingHP();
        }
        else if (viewId==R.id.spell_resistance) CharacterSheetActivity.myCharacterData.setSpellResistance(CharacterSheetActivity.myCharacterData.retrieveSpellResistance());
    }

    private void chooseImage() {
        // Builds crop options with no source uri and default settings, then sets the crop screen
        // title, turns the guidelines on and enables auto zoom before launching. The result
        // returns through cropImage to the presenter.
        CropImageContractOptions options = new CropImageContractOptions(null, new CropImageOptions());
        CropImageOptions cropImageOptions = options.getCropImageOptions();
        cropImageOptions.activityTitle = "Crop Character Picture";
        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
        cropImageOptions.autoZoomEnabled = true;
        cropImage.launch(options);
    }

    /**
     * Decodes the cropped image at strUri and shows it. On success, the same uri string that was
     * decoded is saved as the profile path, so retrieveImage can decode it later without changing
     * it.
     */
    @Override
    public void handleCropImageResult(String strUri) {
        Bitmap bitmap;
        String newUri = strUri;

        try {
            // From API 28 on, ImageDecoder reads the uri as given. Older versions prefix "file:"
            // and go through MediaStore.Images.Media.getBitmap, so on those devices the saved path
            // carries that prefix.
            if (Build.VERSION.SDK_INT >= 28) {
                bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(requireContext().getContentResolver(), Uri.parse(strUri)));
            } else {
                newUri = "file:" + strUri;
                Uri uri = Uri.parse(newUri);
                bitmap = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), uri);
            }
            ImageView profilePic = root.findViewById(R.id.profilePic);
            profilePic.setImageBitmap(bitmap);
            CharacterSheetActivity.myCharacterData.setProfilePicPath(newUri);

        } catch (IOException e) {
            // On a decode failure a short toast is shown, and the image view and the saved path
            // keep their earlier values.
            CharacterSheetActivity.showCustomToast(this.getActivity(), "Profile Pic Editing Failed", Toast.LENGTH_SHORT);
        }
    }

    private void retrieveImage() {
        // Shows one of three images. With the permission flag off it shows a fixed drawable; with
        // the flag on and the path equal to "NotFound" it shows the click-to-add drawable;
        // otherwise it shows the decoded stored image.
        boolean showingAllowed=Boolean.parseBoolean(CharacterSheetActivity.tinyWrapper.getString("READ_EXTERNAL_STORAGE","false"));
        ImageView profilePic = root.findViewById(R.id.profilePic);
        if(showingAllowed) {
            // "NotFound" marks that no picture was saved; getProfilePicPath must not return null
            // here.
            if(CharacterSheetActivity.myCharacterData.getProfilePicPath().equals("NotFound")) {
                profilePic.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.clicktoaddprofilepic, null));
            } else {
                String uriStr = CharacterSheetActivity.myCharacterData.getProfilePicPath();
                try {
                    Bitmap bitmap;
                    // The API split matches handleCropImageResult. Older versions parse the stored
                    // string as it is, and that string already carries the "file:" prefix added
                    // when it was saved.
                    if (Build.VERSION.SDK_INT >= 28)
                        bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(requireContext().getContentResolver(), Uri.parse(uriStr)));
                    else bitmap = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), Uri.parse(uriStr));
                    profilePic.setImageBitmap(bitmap);
                } catch (IOException e) {
                    // A decode failure is only printed, and the view keeps whatever image it
                    // already had.
                    e.printStackTrace();
                }
            }
        } else {
            profilePic.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.profile2, null));
        }
    }

    private void updateDmgSpinners() {
        // Both lists start at 0. The nonlethal list runs up to HP plus temp HP, and the lethal
        // list runs further by the Con score: with HP 20, temp 5 and Con 14, nonlethal is 0 to 25
        // and lethal is 0 to 39.
        int totalHP = CharacterSheetActivity.myCharacterData.getHpValueInt() + CharacterSheetActivity.myCharacterData.getHpTempInt();
        int conToAdd = CharacterSheetActivity.myCharacterData.getAttrValueConInt();
        ArrayList<Integer> nonLethal = new ArrayList<>();
        ArrayList<Integer> lethal = new ArrayList<>();

        for(int i = 0; i <= totalHP; i++) {
            nonLethal.add(i);
        }
        // Built before totalHP is raised by the Con score, which is why the nonlethal list stops
        // at HP plus temp HP.
        updateDmgSpinnerEntries(R.id.dmgNonLethalSpinner, nonLethal, CharacterSheetActivity.myCharacterData.getDmgNonLethalSpinner());

        totalHP += conToAdd;
        for(int i = 0; i <= totalHP; i++) {
            lethal.add(i);
        }
        // updateDmgSpinnerEntries pulls back a stored position that no longer fits a shorter list.
        updateDmgSpinnerEntries(R.id.dmgLethalSpinner, lethal, CharacterSheetActivity.myCharacterData.getDmgLethalSpinner());
    }

    private void checkRemainingHP()
    {
        // prevValue is the lethal damage stored by the previous check, used here only to pick a
        // sound.
        int prevValue = CharacterSheetActivity.myCharacterData.getCurrLethalDmgValue();
        int currentLethalDmg = 0;
        Spinner spinner=root.findViewById(R.id.dmgLethalSpinner);
        if(spinner!=null) {
            int selectedIndex=CharacterSheetActivity.myCharacterData.getDmgLethalSpinner();
            int length = spinner.getAdapter().getCount();
            // A stored index past the end is pulled back to the last entry, so with 26 entries an
            // index of 30 reads position 25.
            selectedIndex = (selectedIndex >= length) ? length - 1 : selectedIndex; // check higher range
            Integer val = (Integer) spinner.getItemAtPosition(selectedIndex);
            // The lists hold Integer values, so the item is cast back, and a null item counts as 0
            // damage.
            currentLethalDmg = (val != null) ? val : 0;
        }

        // update sound if needed
        if(CharacterSheetActivity.isSoundFXOn) {
            // With sound on, rising lethal damage plays takedmg and falling damage plays healed;
            // no change plays nothing.
            if (currentLethalDmg > prevValue) CharacterSheetActivity.playSound(getActivity(), R.raw.takedmg);
            else if(currentLethalDmg < prevValue) CharacterSheetActivity.playSound(getActivity(), R.raw.healed);
        }
        // Stored now so that the next call compares against this value.
        CharacterSheetActivity.myCharacterData.setCurrLethalDmg(currentLethalDmg);

        int currentNonLethalDmg = 0;
        spinner=root.findViewById(R.id.dmgNonLethalSpinner);
        if(spinner!=null) {
            Integer val = (Integer) spinner.getItemAtPosition(CharacterSheetActivity.myCharacterData.getDmgNonLethalSpinner());
            currentNonLethalDmg = (val != null) ? val : 0;
        }
        // The status checks use lethal plus nonlethal damage, measured against HP plus temp HP.
        int currDamage=currentLethalDmg+currentNonLethalDmg;

        int maxHP = CharacterSheetActivity.myCharacterData.getHpValueInt() + CharacterSheetActivity.myCharacterData.getHpTempInt();
        // Dead when lethal damage alone reaches max HP plus the Con score, for example 39 or more
        // with HP 20, temp 5 and Con 14. That threshold is exactly the last entry of the lethal
        // list.
        if (currentLethalDmg>=maxHP+CharacterSheetActivity.myCharacterData.getAttrValueConInt()) {
            CharacterSheetActivity.myCharacterData.setIsUnconscious(false);
            CharacterSheetActivity.myCharacterData.setIsDead(true);
        }
        else if (currDamage>maxHP) {
            // Unconscious when total damage passes max HP without lethal damage reaching the dead
            // line: lethal 20 plus nonlethal 6 is 26, which is above 25.
            CharacterSheetActivity.myCharacterData.setIsDead(false);
            CharacterSheetActivity.myCharacterData.setIsUnconscious(true);
        }
        else if (currDamage == maxHP) {
            // At exactly max HP, and below it in the next branch, both flags are cleared.
            CharacterSheetActivity.myCharacterData.setIsDead(false);
            CharacterSheetActivity.myCharacterData.setIsUnconscious(false);
        }
        else {
            CharacterSheetActivity.myCharacterData.setIsDead(false);
            CharacterSheetActivity.myCharacterData.setIsUnconscious(false);
        }
    }

    private void updateCMBCMD() {
        // The data object computes both values, and this method only copies them into the two
        // total views.
        CharacterSheetActivity.myCharacterData.updateCMBCMD();
        setViewValue(R.id.CMB_total,CharacterSheetActivity.myCharacterData.getCMB());
        setViewValue(R.id.CMD_total,CharacterSheetActivity.myCharacterData.getCMD());
    }

    private void updateInit() {
        // The initiative row shows the current Dex modifier as text; the deafened adjustment is
        // applied only when initiative is rolled.
        TextView textView = root.findViewById(R.id.init_dex_mod);
        textView.setText(CharacterSheetActivity.myCharacterData.getAttrModDexValue().toString());
    }

    private void updateAC() {
        // The data object's updateAC computes every AC part and the totals at once, and the lines
        // below write them into the views.
        UpdateACResult result = CharacterSheetActivity.myCharacterData.updateAC();

        setViewValue(R.id.armor_bonus,result.getArmorBonus());
        setViewValue(R.id.shield_bonus,result.getShieldBonus());
        TextView tView = root.findViewById(R.id.ac_dex_mod);
        tView.setText(Integer.toString(result.getDexMod()));
        // The Dex field turns red when the result reports the Dex bonus as lost, and goes back to
        // its normal background drawable otherwise.
        if (result.isLostDexBonus()) tView.setBackgroundColor(Color.RED);
        else tView.setBackgroundResource(R.drawable.mytextview_background);
        setViewValue(R.id.ac_size_mod,result.getSizeMod());
        setViewValue(R.id.misc_armor_bonus,result.getMiscMod());
        setViewValue(R.id.luck_armor_bonus,result.getLuckArmor());
        setViewValue(R.id.sacred_armor_bonus,result.getSacredArmor());
        setViewValue(R.id.insight_armor_bonus,result.getInsightArmor());
        setViewValue(R.id.natural_armor_bonus,result.getNatArmor());
        setViewValue(R.id.deflection_bonus,result.getDeflectionBonus());
        setViewValue(R.id.ac_cond_adj,result.getConditionAdj());
        setViewValue(R.id.ac_dodge_adj,result.getDodgeBonus());
        setViewValue(R.id.ac_total,result.getAc());
        setViewValue(R.id.touch_ac,result.getTouchAC());
        setViewValue(R.id.flatfooted_ac,result.getFlatFootedAC());
    }

    /**
     * Builds the class summary text, the total level and the total caster level from the three
     * class slots. An empty slot has its level and caster level reset to "0" in both data and
     * view, and adds nothing to the totals.
     */
    private void updateCharacterLevel() { //updates the Character Level based on Class, Level and CasterLevel
        String character_level = "";

        String firstClass = CharacterSheetActivity.myCharacterData.getClass1();
        String secondClass = CharacterSheetActivity.myCharacterData.getClass2();
        String thirdClass = CharacterSheetActivity.myCharacterData.getClass3();

        String firstClassLevel = CharacterSheetActivity.myCharacterData.getLevel1();
        String secondClassLevel = CharacterSheetActivity.myCharacterData.getLevel2();
        String thirdClassLevel = CharacterSheetActivity.myCharacterData.getLevel3();

        String firstClassCasterLevel = CharacterSheetActivity.myCharacterData.getCasterLevel1();
        String secondClassCasterLevel = CharacterSheetActivity.myCharacterData.getCasterLevel2();
        String thirdClassCasterLevel = CharacterSheetActivity.myCharacterData.getCasterLevel3();

        int totalLevel = 0;
        int totalCasterLevel = 0;

        // Multiclass means at least two of the three class names are filled, because no pair of
        // slots may be empty together. "Fighter", "Wizard", "" counts as multiclass; "Fighter",
        // "", "" does not.
        boolean isMultiClass = (!(firstClass.isEmpty() && secondClass.isEmpty()) &&
                !(firstClass.isEmpty() && thirdClass.isEmpty()) &&
                !(secondClass.isEmpty() && thirdClass.isEmpty()));

        if (!firstClass.isEmpty()) {
            character_level += firstClass;
            if (isMultiClass) character_level += "(" + firstClassLevel + ")"; //add the level in the profile if it is multi
            totalLevel+=CharacterSheetActivity.myParseInt(firstClassLevel);
            totalCasterLevel+=CharacterSheetActivity.myParseInt(firstClassCasterLevel);
        } else {
            // An empty first slot forces its level and caster level back to "0", so old numbers
            // don't linger next to a blank class.
            CharacterSheetActivity.myCharacterData.setLevel1("0");
            setViewValue(R.id.level1,CharacterSheetActivity.myCharacterData.getLevel1());
            CharacterSheetActivity.myCharacterData.setCasterLevel1("0");
            setViewValue(R.id.caster_level1,CharacterSheetActivity.myCharacterData.getCasterLevel1());
        }

        if (!secondClass.isEmpty()) {
            // A slash goes in only when a class is already in the text. So Fighter 3 and Wizard 2
            // give "Fighter(3)/Wizard(2)", and with the first slot empty, Wizard 2 and Cleric 1
            // give "Wizard(2)/Cleric(1)".
            if (!character_level.equals("")) character_level += "/";
            character_level += secondClass;
            if (isMultiClass) character_level += "(" + secondClassLevel + ")";
            totalLevel+=CharacterSheetActivity.myParseInt(secondClassLevel);
            totalCasterLevel+=CharacterSheetActivity.myParseInt(secondClassCasterLevel);
        } else {
            CharacterSheetActivity.myCharacterData.setLevel2("0");
            setViewValue(R.id.level2,CharacterSheetActivity.myCharacterData.getLevel2());
            CharacterSheetActivity.myCharacterData.setCasterLevel2("0");
            setViewValue(R.id.caster_level2,CharacterSheetActivity.myCharacterData.getCasterLevel2());
        }

        if (!thirdClass.isEmpty()) {
            if (!character_level.equals("")) character_level += "/";
            character_level += thirdClass;
            if (isMultiClass) character_level += "(" + thirdClassLevel + ")";
            totalLevel+=CharacterSheetActivity.myParseInt(thirdClassLevel);
            totalCasterLevel+=CharacterSheetActivity.myParseInt(thirdClassCasterLevel);
        } else {
            CharacterSheetActivity.myCharacterData.setLevel3("0");
            setViewValue(R.id.level3,CharacterSheetActivity.myCharacterData.getLevel3());
            CharacterSheetActivity.myCharacterData.setCasterLevel3("0");
            setViewValue(R.id.caster_level3,CharacterSheetActivity.myCharacterData.getCasterLevel3());
        }
        // The summary, total level and total caster level are stored and shown; Fighter at 3 plus
        // Wizard at 2 makes the level "5".
        CharacterSheetActivity.myCharacterData.setCharacterLevel(character_level);
        setViewValue(R.id.character_level,CharacterSheetActivity.myCharacterData.getCharacterLevel());
        CharacterSheetActivity.myCharacterData.setLevel(Integer.toString(totalLevel));
        setViewValue(R.id.level,CharacterSheetActivity.myCharacterData.getLevel());
        CharacterSheetActivity.myCharacterData.setCasterLevel(Integer.toString(totalCasterLevel));
        setViewValue(R.id.caster_level,CharacterSheetActivity.myCharacterData.getCasterLevelValue());
    }

    private void updateExperienceToNextLvl() {
        // Both values are parsed from stored text through myParseInt.
        int myCharacterLevel = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getLevel());
        int myCharacterExp= CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getExperience());
        int track;

        // Each table is indexed by the current level, and its entry minus the current experience
        // is shown as experience to the next level. Entries cover levels 0 to 19.
        int [] slow = {0,3000,7500,14000,23000,35000,53000,77000,115000,160000,235000,330000,475000,665000,955000,1350000,1900000,
                2700000,3850000,5350000};
        int [] medium = {0,2000,5000,9000,15000,23000,35000,51000,75000,105000,155000,220000,315000,445000,635000,890000,1300000,
                1800000,2550000,3600000};
        int [] fast = {0,1300,3300,6000,10000,15000,23000,34000,50000,71000,105000,145000,210000,295000,425000,600000,850000,1200000,
                1700000,2400000};

        Spinner spinner = root.findViewById(R.id.exptrackspinner);
        // The track is read from the spinner label at the stored position, so the spinner's list
        // must already be loaded.
        String s = spinner.getItemAtPosition(CharacterSheetActivity.myCharacterData.getExpTrackSpinner()).toString();
        if(myCharacterLevel<20) {
            // "Fast" picks 2 and "Slow" picks 1. "Med" gives 3 and any other label gives -1, and
            // both of those fall to the medium table below.
            switch (s) {
                case "Fast": track=2; break;
                case "Slow": track=1; break;
                case "Med": track=3; break;
                default: track=-1;
            }
            switch (track) {
                // The remaining experience is the table entry minus the current experience: level
                // 3 on the medium track with 6000 gives 9000 - 6000 = 3000. The result turns
                // negative when the experience already passes the entry.
                case 1: track = slow[myCharacterLevel] - myCharacterExp; break;
                case 2: track = fast[myCharacterLevel] - myCharacterExp; break;
                default: track = medium[myCharacterLevel] - myCharacterExp;
            }
        }
        else track=0;
        // From level 20 on, the remaining value is 0 and the label keeps the current level. Below
        // 20 the label shows the next level, as "(4)" for level 3.
        s = getActivity().getString(R.string.exp_to_next_level)+"("+((myCharacterLevel<20) ? myCharacterLevel+1 : myCharacterLevel)+")";
        setViewValue(R.id.exp_to_next_lvl_label,s);
        CharacterSheetActivity.myCharacterData.setExpToNextLevel(Integer.toString(track));
        setViewValue(R.id.exp_to_next_lvl,CharacterSheetActivity.myCharacterData.getExpToNextLevel());
    }

    /**
     * Recomputes the Str condition adjustment. Exhausted, fatigued and rage form one else-if
     * chain, so only the first true one counts, and exhausted gives -6 even while raging. Bull's
     * strength (+4) and enlarge person (+2) then add on top, so fatigued with bull's strength
     * gives 2.
     */
    private void updateAttrConditionAdjStr() {
        String str;
        int condition_adj_str = 0;
        if(CharacterSheetActivity.myCharacterData.getIsExhaustedValue()) condition_adj_str -= 6;
        else if(CharacterSheetActivity.myCharacterData.getIsFatiguedValue()) condition_adj_str -= 2;
        else if(CharacterSheetActivity.myCharacterData.getIsRagedValue()) {
            // Rage kinds are checked in the order barbarian, controlled, spell. Barbarian adds 4,
            // controlled adds the stored rage Str bonus, spell adds 2, and none of them set adds
            // nothing.
            if(CharacterSheetActivity.myCharacterData.getIsBarbarianRagedValue()) condition_adj_str += 4;
            else if(CharacterSheetActivity.myCharacterData.getIsControlRagedValue()) condition_adj_str += CharacterSheetActivity.myCharacterData.getRageStrBonusValue();
            else if(CharacterSheetActivity.myCharacterData.getIsSpellRagedValue()) condition_adj_str += 2;
        }
        if(CharacterSheetActivity.myCharacterData.getIsBullStrengthenedValue()) condition_adj_str += 4;
        if(CharacterSheetActivity.myCharacterData.getIsEnlargePersonedValue()) condition_adj_str += 2;
        str=Integer.toString(condition_adj_str);
        TextView t=root.findViewById(R.id.attr_cond_adj_str);
        // The modifier is recalculated only when the shown text changes, because calculateAttrMod
        // reads the adjustment from that view.
        if(!str.equals(t.getText().toString())) {
            t.setText(str);
            updateAttrModStr();
        }
    }

    /**
     * Dex adjustment. Grappled's -4 always adds on; then exhausted gives -6, or else fatigued -2,
     * or else a controlled rage adds its stored Dex bonus; enlarge person's -2 adds on last.
     * Grappled, fatigued and enlarged together give -8.
     */
    private void updateAttrConditionAdjDex() {
        String str;
        int conditionAdjDex = 0;
        if(CharacterSheetActivity.myCharacterData.getIsGrappledValue()) conditionAdjDex -= 4;
        if(CharacterSheetActivity.myCharacterData.getIsExhaustedValue()) conditionAdjDex -= 6;
        else if(CharacterSheetActivity.myCharacterData.getIsFatiguedValue()) conditionAdjDex -= 2;
        else if(CharacterSheetActivity.myCharacterData.getIsRagedValue()) {
            if (CharacterSheetActivity.myCharacterData.getIsControlRagedValue()) conditionAdjDex += CharacterSheetActivity.myCharacterData.getRageDexBonusValue();
        }
        if(CharacterSheetActivity.myCharacterData.getIsEnlargePersonedValue()) conditionAdjDex -= 2;
        str=Integer.toString(conditionAdjDex);
        TextView t=root.findViewById(R.id.attr_cond_adj_dex);
        // As with Str, this view holds the value calculateAttrMod reads, so the modifier is redone
        // only on a change.
        if(!str.equals(t.getText().toString())) {
            t.setText(str);
            updateAttrModDex();
        }
    }

    /**
     * Computes the Con condition adjustment and applies the hit point change it causes, writing
     * the new HP back as both text and max HP.
     */
    private void updateAttrConditionAdjCon() {
        String str;
        int conditionAdjCon = 0;
        int numLevel = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getLevel());
        int changeHP=0; // -ive for loss of HP
        // While raging, the rage kind sets the adjustment and HP rises with it. When rage is off,
        // whichever rage kind flag is still set picks an HP loss: barbarian at level 5 gives -10,
        // the same size as the 10 added when that rage began.
        if(CharacterSheetActivity.myCharacterData.getIsRagedValue()) {
            if (CharacterSheetActivity.myCharacterData.getIsBarbarianRagedValue()) conditionAdjCon += 4;
            else if (CharacterSheetActivity.myCharacterData.getIsControlRagedValue()) conditionAdjCon += CharacterSheetActivity.myCharacterData.getRageConBonusValue();
            else if(CharacterSheetActivity.myCharacterData.getIsSpellRagedValue()) conditionAdjCon += 2;
            // HP changes by half the adjustment, rounded toward zero, for each level. Barbarian
            // rage at level 5 gives (4/2)*5 = 10, and a controlled rage Con bonus of 3 gives 1 per
            // level.
            changeHP=(conditionAdjCon/2)*numLevel;
        }
        else if(CharacterSheetActivity.myCharacterData.getIsBarbarianRagedValue()) changeHP=numLevel*-2;
        else if(CharacterSheetActivity.myCharacterData.getIsControlRagedValue()) changeHP=(CharacterSheetActivity.myCharacterData.getRageConBonusValue()/2)*-1* numLevel;
        else if(CharacterSheetActivity.myCharacterData.getIsSpellRagedValue()) changeHP=numLevel*-1;
        str=Integer.toString(conditionAdjCon);
        TextView t=root.findViewById(R.id.attr_cond_adj_con);
        // HP is changed only when the shown adjustment differs, so repeated calls with the same
        // state don't add the change twice.
        if(!str.equals(t.getText().toString())) {
            // While raging, the HP share of the old shown adjustment is taken off, so switching
            // rage kinds applies only the difference. Going from spell rage (2) to barbarian (4)
            // at level 5 gives 10 - 5, a net +5.
            if(CharacterSheetActivity.myCharacterData.getIsRagedValue())
                changeHP-=(CharacterSheetActivity.myParseInt(t.getText().toString())/2)*numLevel;
            setViewValue(R.id.attr_cond_adj_con,conditionAdjCon);
            updateAttrModCon();
            // The change is added to the current HP, for example 30 + 10 = 40, then saved as text
            // and as max HP.
            changeHP+=CharacterSheetActivity.myCharacterData.getHpValueInt();
            setViewValue(R.id.hp_value,changeHP);
            CharacterSheetActivity.myCharacterData.setHpValue(Integer.toString(changeHP));
            CharacterSheetActivity.myCharacterData.setMaxHP(changeHP);
            // Recalculating as an hp_value change rebuilds both damage lists and rechecks dead or
            // unconscious against the new HP.
            updateCalculatedFields(R.id.hp_value);
        }
    }

    /**
     * Recomputes the Str modifier from the three views, and stores and shows it only if it differs
     * from the stored one. Callers that need CMB/CMD after a change call updateCMBCMD themselves.
     */
    private void updateAttrModStr() {
        int attr_mod_str = calculateAttrMod(R.id.attr_value_str, R.id.attr_temp_adj_str, R.id.attr_cond_adj_str);
        if(attr_mod_str != CharacterSheetActivity.myCharacterData.getAttrModStrValue())
        {
            CharacterSheetActivity.myCharacterData.setAttrModStr(attr_mod_str);
            setViewValue(R.id.attr_mod_str,attr_mod_str);
        }
    }

    /**
     * Dex modifier: when it changes, the lines inside the check cascade into initiative, AC,
     * Reflex and CMB/CMD. An unchanged value stops the chain here.
     */
    private void updateAttrModDex() {
        int attr_mod_dex = calculateAttrMod(R.id.attr_value_dex, R.id.attr_temp_adj_dex, R.id.attr_cond_adj_dex);
        if(attr_mod_dex != CharacterSheetActivity.myCharacterData.getAttrModDexValue())
        {
            CharacterSheetActivity.myCharacterData.setAttrModDex(attr_mod_dex);
            setViewValue(R.id.attr_mod_dex,attr_mod_dex);
            updateInit();
            updateAC(); // since the dex mod is applied to AC
            updateReflexSavingThrowTotal(); // since the dex mod is applied to reflex saving throw
            updateCMBCMD();
        }
    }

    /**
     * Con modifier; a change refreshes the Fortitude total, which adds it in.
     */
    private void updateAttrModCon() {
        int attr_mod_con = calculateAttrMod(R.id.attr_value_con, R.id.attr_temp_adj_con, R.id.attr_cond_adj_con);
        if(attr_mod_con != CharacterSheetActivity.myCharacterData.getAttrModConValue())
        {
            CharacterSheetActivity.myCharacterData.setAttrModCon(attr_mod_con);
            setViewValue(R.id.attr_mod_con,attr_mod_con);
            updateFortSavingThrowTotal();
        }
    }

    /**
     * Int modifier; no other total on this page is recalculated from it here.
     */
    private void updateAttrModInt() {
        int attr_mod_int = calculateAttrMod(R.id.attr_value_int, R.id.attr_temp_adj_int, R.id.attr_cond_adj_int);
        if(attr_mod_int != CharacterSheetActivity.myCharacterData.getAttrModIntValue())
        {
            CharacterSheetActivity.myCharacterData.setAttrModInt(attr_mod_int);
            setViewValue(R.id.attr_mod_int,attr_mod_int);
        }
    }

    /**
     * Wis modifier; a change refreshes the Will total.
     */
    private void updateAttrModWis() {
        int attr_mod_wis = calculateAttrMod(R.id.attr_value_wis, R.id.attr_temp_adj_wis, R.id.attr_cond_adj_wis);
        if(attr_mod_wis != CharacterSheetActivity.myCharacterData.getAttrModWisValue())
        {
            CharacterSheetActivity.myCharacterData.setAttrModWis(attr_mod_wis);
            setViewValue(R.id.attr_mod_wis,attr_mod_wis);
            updateWillSavingThrowTotal();
        }
    }

    /**
     * Cha modifier; nothing cascades from it here.
     */
    private void updateAttrModCha() {
        int attr_mod_cha = calculateAttrMod(R.id.attr_value_cha, R.id.attr_temp_adj_cha, R.id.attr_cond_adj_cha);
        if(attr_mod_cha != CharacterSheetActivity.myCharacterData.getAttrModChaValue())
        {
            CharacterSheetActivity.myCharacterData.setAttrModCha(attr_mod_cha);
            setViewValue(R.id.attr_mod_cha,attr_mod_cha);
        }
    }

    /**
     * Reads the score, the temporary adjustment and the condition adjustment straight from their
     * views. A missing view, or text that RollDice.isStringNumeric rejects, counts as 0.
     */
    private int calculateAttrMod(int attr_pk, int temp_pk, int conditional_pk) {
        int attr_value = 0;
        EditText attrView=root.findViewById(attr_pk);
        if(attrView!=null) {
            String attrStr = attrView.getText().toString();
            if (RollDice.isStringNumeric(attrStr)) attr_value=CharacterSheetActivity.myParseInt(attrStr);
        }
        int temp_value = 0;
        EditText temp_view=root.findViewById(temp_pk);
        if(temp_view!=null) {
            String temp_str = temp_view.getText().toString();
            if (RollDice.isStringNumeric(temp_str)) temp_value=CharacterSheetActivity.myParseInt(temp_str);
        }
        int conditional_value = 0;
        TextView condView=root.findViewById(conditional_pk);
        if(condView!=null) {
            String cond_str = condView.getText().toString();
            if (RollDice.isStringNumeric(cond_str)) conditional_value=CharacterSheetActivity.myParseInt(cond_str);
        }
        // Math.floorDiv rounds down, not toward zero: a sum of 13 gives floorDiv(3, 2) = 1, and 9
        // gives floorDiv(-1, 2) = -1 where plain division would give 0.
        return Math.floorDiv((attr_value + temp_value + conditional_value) - 10, 2);
    }

    //region "Saving Throws"
    private void updateFortSavingThrowTotal() {
        // The Fortitude total adds base, Con modifier, magic, misc, temp and buff: 5 + 2 + 1 + 0 +
        // 0 + 1 = 9. The text fields are parsed here, while the modifier and the buff come from
        // the data. The total is stored for rollSavingThrow and shown next to its modifier and
        // buff parts.
        int fort_base = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveBaseValueFort());
        int fort_attr_mod = CharacterSheetActivity.myCharacterData.getAttrModConValue();
        int fort_magic = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveMagicModFort());
        int fort_misc = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveMiscModFort());
        int fort_temp = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveTempModFort());
        int fort_buff = CharacterSheetActivity.myCharacterData.getBuffModSaveFortValue();
        int fort_total = fort_base + fort_attr_mod + fort_magic + fort_misc + fort_temp + fort_buff;
        CharacterSheetActivity.myCharacterData.setSaveTotalFort(fort_total);
        setViewValue(R.id.saving_throw_attr_mod_fort,fort_attr_mod);
        setViewValue(R.id.saving_throw_buff_mod_fort,fort_buff);
        setViewValue(R.id.saving_throw_total_fort,fort_total);
    }

    private void updateReflexSavingThrowTotal() {
        // Reflex uses the same sum with the Dex modifier.
        int reflex_base = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveBaseValueReflex());
        int reflex_attr_mod = CharacterSheetActivity.myCharacterData.getAttrModDexValue();
        int reflex_magic = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveMagicModReflex());
        int reflex_misc = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveMiscModReflex());
        int reflex_temp = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveTempModReflex());
        int reflex_buff = CharacterSheetActivity.myCharacterData.getBuffModSaveReflexValue();
        int reflex_total = reflex_base + reflex_attr_mod + reflex_magic + reflex_misc + reflex_temp + reflex_buff;
        CharacterSheetActivity.myCharacterData.setSaveTotalReflex(reflex_total);
        setViewValue(R.id.saving_throw_attr_mod_reflex,reflex_attr_mod);
        setViewValue(R.id.saving_throw_buff_mod_reflex,reflex_buff);
        setViewValue(R.id.saving_throw_total_reflex,reflex_total);
    }

    private void updateWillSavingThrowTotal() {
        // Will uses the same sum with the Wis modifier.
        int will_base = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveBaseValueWill());
        int will_attr_mod = CharacterSheetActivity.myCharacterData.getAttrModWisValue();
        int will_magic = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveMagicModWill());
        int will_misc = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveMiscModWill());
        int will_temp = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getSaveTempModWill());
        int will_buff = CharacterSheetActivity.myCharacterData.getBuffModSaveWillValue();
        int will_total = will_base + will_attr_mod + will_magic + will_misc + will_temp + will_buff;
        CharacterSheetActivity.myCharacterData.setSaveTotalWill(will_total);
        setViewValue(R.id.saving_throw_attr_mod_will,will_attr_mod);
        setViewValue(R.id.saving_throw_buff_mod_will,will_buff);
        setViewValue(R.id.saving_throw_total_will,will_total);
    }
    //endregion

    private void addNewLangauge() {
        // Reveals the first hidden box in slot order, scrolls the page toward it and stops. When
        // all sixteen are already visible, the loop ends with no change and a toast says no more
        // slots can be added.
        boolean canAddNew = false;
        for (int l = 0; l < langArray.length && !canAddNew; l++) {
            EditText t = root.findViewById(langArray[l]);
            if (t.getVisibility() != View.VISIBLE) {
                t.setVisibility(View.VISIBLE);
                ScrollView mainScrollView=root.findViewById(R.id.statsPageScrollview);
                mainScrollView.scrollTo(0,t.getBottom());
                canAddNew = true;
            }
        }
        if (!canAddNew) CharacterSheetActivity.showCustomToast(requireActivity(),"Cannot add any more language slots!",Toast.LENGTH_SHORT);
    }

    private void removeLanguage() {
        // Hides the last visible box, searching from slot 16 down, clears its text and removes its
        // stored key; slot 1 can be removed as well. With no visible box left, a toast says so.
        boolean isRemoved = false;
        for (int l = langArray.length-1; l >= 0 && !isRemoved; l--) {
            EditText t = root.findViewById(langArray[l]);
            if (t.getVisibility() == View.VISIBLE) {
                t.setVisibility(View.GONE);
                t.setText("");
                // The key is built by the activity's getDbkey from the character's dbKeyPrefix and
                // the slot's view id, so the stored language is deleted as well as cleared from
                // the view.
                CharacterSheetActivity.tinyWrapper.remove(CharacterSheetActivity.getDbkey(this,root,CharacterSheetActivity.myCharacterData.dbKeyPrefix,langArray[l]));
                isRemoved = true;
            }
        }
        if (!isRemoved) CharacterSheetActivity.showCustomToast(requireActivity(),"Cannot remove any other language slot!",Toast.LENGTH_SHORT);
    }

    /**
     * Replaces a damage spinner's adapter with a new list and restores a position that fits it.
     */
    private void updateDmgSpinnerEntries(int viewid, ArrayList<Integer> arrayList, int currentPosition) {
        MySpinner spinner=root.findViewById(viewid);
        // A position beyond the new list is pulled to the last entry and stored as both spinner
        // index and damage value, so a stored 30 with 26 entries becomes 25.
        if (currentPosition>=arrayList.size()) {
            currentPosition=arrayList.size()-1;
            if (viewid == R.id.dmgLethalSpinner) {
                CharacterSheetActivity.myCharacterData.setDmgLethalSpinner(currentPosition);
                CharacterSheetActivity.myCharacterData.setDmgLethal(currentPosition);
            }
            else if (viewid==R.id.dmgNonLethalSpinner) {
                CharacterSheetActivity.myCharacterData.setDmgNonLethalSpinner(currentPosition);
                CharacterSheetActivity.myCharacterData.setDmgNonLethal(currentPosition);
            }
        }
        // A new adapter is built on each call, so the spinner shows the list just passed in.
        ArrayAdapter<Integer> arrayAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // This later dropdown layout replaces the one set just before it and is the one the
        // adapter uses.
        arrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinner.setAdapter(arrayAdapter);
        // The position is set after the adapter so that it indexes the new list.
        spinner.programmaticallySetPosition(currentPosition,false);
    }

    /**
     * Builds the comma-separated list of active conditions and buffs in a fixed order and shows it
     * in the conditions view. Fatigued plus raged gives "Fatigued, Raged", and nothing active
     * gives an empty string.
     */
    private void updateActiveConditions()
    {
        String chosen = "";
        // The first match sets the text directly; each later match adds ", " first only when
        // something is already there.
        if(CharacterSheetActivity.myCharacterData.getIsBlindedValue()) chosen = "Blinded";
        if(CharacterSheetActivity.myCharacterData.getIsDeafenedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Deafened";
        }
        if(CharacterSheetActivity.myCharacterData.getIsFatiguedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Fatigued";
        }
        if(CharacterSheetActivity.myCharacterData.getIsFrightenedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Frightened";
        }
        if(CharacterSheetActivity.myCharacterData.getIsGrappledValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Grappled";
        }
        if(CharacterSheetActivity.myCharacterData.getIsShakenValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Shaken";
        }
        if(CharacterSheetActivity.myCharacterData.getIsSickenedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Sickened";
        }
        if(CharacterSheetActivity.myCharacterData.getIsBlessedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Blessed";
        }
        if(CharacterSheetActivity.myCharacterData.getIsHastedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Haste";
        }
        if(CharacterSheetActivity.myCharacterData.getIsRagedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Raged";
        }

        if(CharacterSheetActivity.myCharacterData.getIsMageArmoredValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Mage Armor";
        }
        if(CharacterSheetActivity.myCharacterData.getIsBullStrengthenedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Bull's Strength";
        }
        if(CharacterSheetActivity.myCharacterData.getIsEnlargePersonedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Enlarge Person";
        }
        if(CharacterSheetActivity.myCharacterData.getIsHeroismedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Heroism";
        }
        if(CharacterSheetActivity.myCharacterData.getIsStunnedValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Stunned";
        }
        if(CharacterSheetActivity.myCharacterData.getIsChargingValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Charging";
        }
        if(CharacterSheetActivity.myCharacterData.getIsStaggeredValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Staggered";
        }
        if(CharacterSheetActivity.myCharacterData.getIsUnconsciousValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Unconscious";
        }
        if(CharacterSheetActivity.myCharacterData.getIsDeadValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Dead";
        }
        if(CharacterSheetActivity.myCharacterData.getIsCombatExpertiseOnValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Combat Expertise";
        }
        if(CharacterSheetActivity.myCharacterData.getIsFightingDefensivelyValue()) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += "Fighting Defensively";
        }

        // If any of the six custom buff slots is on, the stored buff names text is appended once
        // as a whole, not once per slot.
        if(CharacterSheetActivity.myCharacterData.isCustomBuffOn(1)||CharacterSheetActivity.myCharacterData.isCustomBuffOn(2)||CharacterSheetActivity.myCharacterData.isCustomBuffOn(3)
                ||CharacterSheetActivity.myCharacterData.isCustomBuffOn(4)||CharacterSheetActivity.myCharacterData.isCustomBuffOn(5)||CharacterSheetActivity.myCharacterData.isCustomBuffOn(6)) {
            if (!chosen.isEmpty()) chosen += ", ";
            chosen += CharacterSheetActivity.myCharacterData.getBuffNamesValue();
        }

        ((TextView)root.findViewById(R.id.conditions)).setText(chosen);
    }

    /**
     * Each handler below acts only when its observable's isObservableEvent returns true, and each
     * reads current values from myCharacterData rather than from the argument. Blindness refreshes
     * AC, CMB/CMD and the condition list.
     */
    private void onIsBlindedChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsBlinded().isObservableEvent()) {
            updateAC();
            updateCMBCMD();
            updateActiveConditions();
        }
    }

    /**
     * Deafness only changes the condition list here; its -4 is applied when initiative is rolled.
     */
    private void onIsDeafenedChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsDeafened().isObservableEvent())
        updateActiveConditions();
    }

    /**
     * Fatigue moves the Str and Dex adjustments, which redo their modifiers when they change.
     */
    private void onIsFatiguedChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsFatigued().isObservableEvent()) {
            updateAttrConditionAdjStr();
            updateAttrConditionAdjDex();
            updateActiveConditions();
        }
    }

    /**
     * Exhaustion updates the same two adjustments, where it takes precedence over fatigue.
     */
    private void onIsExhaustedChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsExhausted().isObservableEvent()) {
            updateAttrConditionAdjStr();
            updateAttrConditionAdjDex();
            updateActiveConditions();
        }
    }

    /**
     * Frightened only changes the list here; its -2 is applied in rollAttrCheck and named in
     * rollSavingThrow.
     */
    private void onIsFrightenedChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsFrightened().isObservableEvent())
            updateActiveConditions();
    }

    /**
     * Among the attributes, grappled changes only the Dex adjustment, by -4.
     */
    private void onIsGrappledChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsGrappled().isObservableEvent()) {
            updateAttrConditionAdjDex();
            updateActiveConditions();
        }
    }

    /**
     * Shaken is only listed here; its -2 is applied in attribute checks and named in save results.
     */
    private void onIsShakenChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsShaken().isObservableEvent())
            updateActiveConditions();
    }

    /**
     * Sickened behaves like shaken.
     */
    private void onIsSickenedChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsSickened().isObservableEvent())
            updateActiveConditions();
    }

    /**
     * Bless is listed; rollSavingThrow names its +1 unless heroism is on.
     */
    private void onIsBlessedChage(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsBlessed().isObservableEvent())
            updateActiveConditions();
    }

    /**
     * Haste refreshes AC and the list; rollSavingThrow names a +1 on Reflex.
     */
    private void onIsHastedChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsHasted().isObservableEvent()) {
            updateAC();
            updateActiveConditions();
        }
    }

    /**
     * Mage armor refreshes AC and the list.
     */
    private void onIsMageArmorChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsMageArmored().isObservableEvent()) {
            updateAC();
            updateActiveConditions();
        }
    }

    /**
     * Rage recomputes the Str, Con and Dex adjustments, each followed by its modifier. The Con
     * adjustment also moves HP, and each modifier update returns early when the value is
     * unchanged.
     */
    private void onIsRagedChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsRaged().isObservableEvent()) {
            updateAttrConditionAdjStr();
            updateAttrModStr();
            updateAttrConditionAdjCon();
            updateAttrModCon();
            updateAttrConditionAdjDex();
            updateAttrModDex();
            updateActiveConditions();
        }
    }

    /**
     * Any change to a rage Str, Dex or Con bonus replays the full rage handler; the true passed on
     * is not read there.
     */
    private void onIsRageAttrConditionAdjChange(Integer newValue) {
        onIsRagedChange(true);
    }

    /**
     * Bull's strength moves only the Str adjustment among the attributes.
     */
    private void onIsBullStrengthChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsBullStrengthened().isObservableEvent()) {
            updateAttrConditionAdjStr();
            updateActiveConditions();
        }
    }

    /**
     * Enlarge person raises the Str adjustment, lowers the Dex one and also refreshes AC.
     */
    private void onIsEnlargePersonChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsEnlargePersoned().isObservableEvent()) {
            updateAttrConditionAdjStr();
            updateAttrConditionAdjDex();
            updateAC();
            updateActiveConditions();
        }
    }

    /**
     * Heroism is listed; its +2 is named in save results ahead of bless.
     */
    private void onIsHeroismChanged(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsHeroismed().isObservableEvent()) {
            updateActiveConditions();
        }
    }

    /**
     * Save buffs refresh the list and then the matching save total, which adds the buff value.
     */
    private void onBuffSaveChangeFort() {
        if (CharacterSheetActivity.myCharacterData.getBuffModSaveFort().isObservableEvent()) {
            updateActiveConditions();
            updateFortSavingThrowTotal();
        }
    }

    /**
     * Same pattern for the Reflex buff.
     */
    private void onBuffSaveChangeReflex() {
        if(CharacterSheetActivity.myCharacterData.getBuffModSaveReflex().isObservableEvent()) {
            updateActiveConditions();
            updateReflexSavingThrowTotal();
        }
    }

    /**
     * Same pattern for the Will buff.
     */
    private void onBuffSaveChangeWill() {
        if(CharacterSheetActivity.myCharacterData.getBuffModSaveWill().isObservableEvent()) {
            updateActiveConditions();
            updateWillSavingThrowTotal();
        }
    }

    /**
     * The AC buff handlers all follow one pattern: the list first, then updateAC, which reads
     * every buff part from the data.
     */
    private void onBuffACArmorChange() {
        if(CharacterSheetActivity.myCharacterData.getBuffModACArmor().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    private void onBuffACShieldChange() {
        if(CharacterSheetActivity.myCharacterData.getBuffModACShield().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    private void onBuffACSizeChange() {
        if(CharacterSheetActivity.myCharacterData.getBuffModACSize().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    private void onBuffACDodgeChange() {
        if(CharacterSheetActivity.myCharacterData.getBuffModACDodge().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    private void onBuffACNaturalChange() {
        if(CharacterSheetActivity.myCharacterData.getBuffModACNatural().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    private void onBuffACDeflectionChange() {
        if(CharacterSheetActivity.myCharacterData.getBuffModACDeflection().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    private void  onBuffACMiscChange() {
        if(CharacterSheetActivity.myCharacterData.getBuffModAC().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    private void onBuffACLuckChange() {
        if(CharacterSheetActivity.myCharacterData.getBuffModACLuck().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    private void onBuffACInsightChange() {
        if(CharacterSheetActivity.myCharacterData.getBuffModACInsight().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    private void onBuffACSacredChange() {
        if(CharacterSheetActivity.myCharacterData.getBuffModACSacred().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    /**
     * Temporary AC, shield, armor and max Dex changes only recompute AC; none of them is named in
     * the condition list.
     */
    private void onTempACChange() {
        if(CharacterSheetActivity.myCharacterData.getAcTempBonus().isObservableEvent())
            updateAC();
    }

    private void onShieldBonusChange(Integer newValue) {
        if(CharacterSheetActivity.myCharacterData.getShieldBonus().isObservableEvent())
            updateAC();
    }

    private void onArmorBonusChange(Integer newValue) {
        if(CharacterSheetActivity.myCharacterData.getArmorBonus().isObservableEvent())
            updateAC();
    }

    private void onMaxACDexBonusChange(Integer newValue) {
        if(CharacterSheetActivity.myCharacterData.getMaxDexBonus().isObservableEvent())
            updateAC();
    }

    /**
     * Stunned refreshes the list, AC and CMB/CMD.
     */
    private void onIsStunnedChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsStunned().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
            updateCMBCMD();
        }
    }

    /**
     * Staggered is only listed.
     */
    private void onIsStaggeredChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsStaggered().isObservableEvent())
            updateActiveConditions();
    }

    /**
     * Charging is listed and refreshes AC.
     */
    private void onIsChargingChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsCharging().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
        }
    }

    /**
     * Unconscious and dead are set by checkRemainingHP; these two observers only refresh the list.
     */
    private void onIsUnconsciousChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsUnconscious().isObservableEvent())
            updateActiveConditions();
    }

    private void onIsDeadChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsDead().isObservableEvent())
            updateActiveConditions();
    }

    /**
     * Agile maneuvers switches the CMB attribute between Str and Dex, so only CMB/CMD is redone.
     */
    private void onHasAgileManeuversChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getHasAgileManeuvers().isObservableEvent())
            updateCMBCMD();
    }

    /**
     * Combat expertise refreshes the list, AC and CMB/CMD; while it is on, BAB changes also redo
     * AC.
     */
    private void onIsCombatEpertiseOnChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsCombatExpertiseOn().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
            updateCMBCMD();
        }
    }

    /**
     * Fighting defensively refreshes the same three.
     */
    private void onIsFightingDefensivelyChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsFightingDefensively().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
            updateCMBCMD();
        }
    }

    /**
     * Total defense refreshes AC and CMB/CMD and rebuilds the list, although
     * updateActiveConditions has no entry for it.
     */
    private void onIsTotalDefensiveChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getIsTotalDefense().isObservableEvent()) {
            updateActiveConditions();
            updateAC();
            updateCMBCMD();
        }
    }

    /**
     * Dodge refreshes AC and CMB/CMD.
     */
    private void onHasDodgeChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getHasDodge().isObservableEvent()) {
            updateAC();
            updateCMBCMD();
        }
    }

    /**
     * Iron Will only refreshes the Will total; rollSavingThrow names its +2 separately.
     */
    private void onHasIronWillChange(Boolean newValue) {
        if(CharacterSheetActivity.myCharacterData.getHasIronWill().isObservableEvent())
            updateWillSavingThrowTotal();
    }

    /**
     * When the BAB label changes, the matching index is looked up through retrieveBabSpinner. Only
     * when it differs from the stored index is the spinner moved, the index saved and the BAB
     * dependents recalculated, so a pick made on the spinner, which already stored its index,
     * doesn't run twice.
     */
    private void onBABStringChange(String newValue) {
        if(CharacterSheetActivity.myCharacterData.getBABString().isObservableEvent()) {
            int updatedBABIndex = CharacterSheetActivity.myCharacterData.retrieveBabSpinner();
            if(updatedBABIndex != CharacterSheetActivity.myCharacterData.getBabSpinner()) {
                MySpinner spinner=root.findViewById(R.id.bab_spinner);
                spinner.programmaticallySetPosition(updatedBABIndex,false);
                CharacterSheetActivity.myCharacterData.setBabSpinner(updatedBABIndex);
                updateCalculatedFields(R.id.bab_spinner);
            }
        }
    }

    /**
     * Lethal damage set elsewhere is mirrored into the spinner and the stored index when it
     * differs. Comparing against the stored index means a pick made on the spinner itself, already
     * stored, isn't applied twice.
     */
    private void onDmgLethalChange(Integer selection) {
        if(CharacterSheetActivity.myCharacterData.getDmgLethal().isObservableEvent()) {
            if(selection != CharacterSheetActivity.myCharacterData.getDmgLethalSpinner()) {
                MySpinner spinner=root.findViewById(R.id.dmgLethalSpinner);
                spinner.programmaticallySetPosition(selection,false);
                CharacterSheetActivity.myCharacterData.setDmgLethalSpinner(selection);
                updateCalculatedFields(R.id.dmgLethalSpinner);
            }
        }
    }

    /**
     * Same for nonlethal damage; here the index is stored before the spinner is moved.
     */
    private void onDmgNonLethal2Change(Integer selection) {
        if(CharacterSheetActivity.myCharacterData.getDmgNonLethal().isObservableEvent()) {
            if(selection != CharacterSheetActivity.myCharacterData.getDmgNonLethalSpinner()) {
                CharacterSheetActivity.myCharacterData.setDmgNonLethalSpinner(selection);
                MySpinner spinner=root.findViewById(R.id.dmgNonLethalSpinner);
                spinner.programmaticallySetPosition(selection,false);
                updateCalculatedFields(R.id.dmgNonLethalSpinner);
            }
        }
    }

    /**
     * When temp HP changes and differs from the stored number, it is stored and shown, and the
     * damage lists are rebuilt for the new total.
     */
    private void onTempHP2Change(Integer selection) {
        if(CharacterSheetActivity.myCharacterData.getTempHP2().isObservableEvent()) {
            if(!selection.equals(CharacterSheetActivity.myCharacterData.getTempHPValue())) {
                CharacterSheetActivity.myCharacterData.setTempHP(selection);
                setViewValue(R.id.hp_temp,Integer.toString(selection));
                updateDmgSpinners();
            }
        }
    }

    /**
     * Rolls d20 plus the Dex modifier plus the initiative modifier, minus 4 when deafened. A roll
     * of 12 with Dex 3 and modifier 2 shows "Result: 17=12+3+2", and deafened it shows "Result:
     * 13=12+3+2-(Deafened)4".
     */
    private void rollInitiative() {
        int baseRoll = RollDice.rolld20(); // Rolling the d20
        String numbers = Integer.toString(baseRoll); // Store roll numbers seperated by +'s
        int initBonus = CharacterSheetActivity.myParseInt(CharacterSheetActivity.myCharacterData.getInitMod());
        int attrBonus = CharacterSheetActivity.myCharacterData.getAttrModDexValue();
        int conditionalAdj = 0;
        baseRoll+=initBonus + attrBonus;
        numbers+="+"+attrBonus+"+"+initBonus;
        if(CharacterSheetActivity.myCharacterData.getIsDeafenedValue()) {
            baseRoll-=4;
            conditionalAdj=-4;
            numbers+="-(Deafened)4";
        }
        // The condition adjustment view shows -4 or 0 after each roll.
        setViewValue(R.id.init_cond_adj,conditionalAdj);
        String infoToShow="Result: "+baseRoll+"="+numbers;
        CharacterSheetActivity.showMsgDialog(this.getActivity(),"Initiative Roll", infoToShow);
        // The log gets the parts without the total.
        CharacterSheetActivity.myCharacterData.logIt("(init)",numbers);
    }

    /**
     * Rolls d20 plus the stored total for the chosen save. Conditions and buffs are only listed
     * after the result and are not added to it.
     */
    private void rollSavingThrow(int pkOfButton) {
        int baseRoll = RollDice.rolld20(); // Rolling the d20
        int saveBonus;
        String typeOfSave="";
        if(pkOfButton==R.id.saving_throw_fort_btn) {
            saveBonus = CharacterSheetActivity.myCharacterData.getSaveTotalFort();
            typeOfSave = "Fortitude";
        }
        else if(pkOfButton==R.id.saving_throw_reflex_btn) {
            saveBonus = CharacterSheetActivity.myCharacterData.getSaveTotalReflex();
            typeOfSave = "Reflex";
        }
        else if(pkOfButton==R.id.saving_throw_will_btn) {
            saveBonus = CharacterSheetActivity.myCharacterData.getSaveTotalWill();
            typeOfSave = "Will";
        }
        else saveBonus=0;
        // The first + adds the two ints before the string starts, so a roll of 11 with a Will
        // total of 4 gives "15=(d20)11 + 4".
        String numbers=baseRoll+saveBonus+"=(d20)"+baseRoll+" + "+saveBonus;
        CharacterSheetActivity.myCharacterData.logIt("("+ typeOfSave +" Save)",numbers);
        String info=numbers+"\r\n\nConditions/Buffs:";

        // In this list frightened hides shaken and heroism hides bless; haste is named only on
        // Reflex, and rage and Iron Will only on Will.
        if(CharacterSheetActivity.myCharacterData.getIsFrightenedValue()) info+=" Frightened -2,";
        else if(CharacterSheetActivity.myCharacterData.getIsShakenValue()) info+=" Shaken -2,";
        if(CharacterSheetActivity.myCharacterData.getIsSickenedValue()) info+=" Sickened -2,";
        if(CharacterSheetActivity.myCharacterData.getIsHeroismedValue()) info+=" Heroism +2,";
        else if(CharacterSheetActivity.myCharacterData.getIsBlessedValue()) info+=" Bless +1,";
        if(typeOfSave.equals("Reflex")&&CharacterSheetActivity.myCharacterData.getIsHastedValue()) info+=" Haste +1,";
        if(typeOfSave.equals("Will")&&CharacterSheetActivity.myCharacterData.getIsRagedValue()) info+=" Rage +1,";
        if(typeOfSave.equals("Will")&&CharacterSheetActivity.myCharacterData.getHasIronWillValue()) info+=" IronWill +2,";
        // Whatever text findActiveSavingThrowBuffs returns for this save type is appended after
        // the fixed entries.
        String conditionalAdj=info+ CharacterSheetActivity.myCharacterData.findActiveSavingThrowBuffs(typeOfSave);
        info="Result: "+conditionalAdj;
        typeOfSave+=" Save";

        CharacterSheetActivity.showMsgDialog(this.getActivity(),typeOfSave, info);
    }

    /**
     * Rolls d20 plus the chosen attribute modifier; frightened, shaken and sickened each subtract
     * 2 and stack. A roll of 10 with Str 2 while shaken gives "Result: 10=10+2 -(Shaken)2".
     */
    private void rollAttrCheck(int pkOfButton) {
        int baseRoll = RollDice.rolld20();
        String typeOfCheck="";
        String numbers;
        int attrBonus;
        if (pkOfButton == R.id.attr_str_btn) {
            attrBonus = CharacterSheetActivity.myCharacterData.getAttrModStrValue();
            typeOfCheck = "Strength";
        } else if (pkOfButton == R.id.attr_dex_btn) {
            attrBonus = CharacterSheetActivity.myCharacterData.getAttrModDexValue();
            typeOfCheck = "Dexterity";
        } else if (pkOfButton == R.id.attr_con_btn) {
            attrBonus = CharacterSheetActivity.myCharacterData.getAttrModConValue();
            typeOfCheck = "Constitution";
        } else if (pkOfButton == R.id.attr_int_btn) {
            attrBonus = CharacterSheetActivity.myCharacterData.getAttrModIntValue();
            typeOfCheck = "Intelligence";
        } else if (pkOfButton == R.id.attr_wis_btn) {
            attrBonus = CharacterSheetActivity.myCharacterData.getAttrModWisValue();
            typeOfCheck = "Wisdom";
        } else attrBonus = (pkOfButton == R.id.attr_cha_btn) ? CharacterSheetActivity.myCharacterData.getAttrModChaValue() : 0;
        // Charisma is named after the chain. An id matching none of the buttons gets a bonus of 0
        // and an empty check name.
        if (pkOfButton == R.id.attr_cha_btn) typeOfCheck = "Charisma";
        int total = baseRoll + attrBonus;
        numbers=baseRoll+"+"+attrBonus;
        if(CharacterSheetActivity.myCharacterData.getIsFrightenedValue()) {
            total-=2;
            numbers+="-(Frightened)2";
        }
        if(CharacterSheetActivity.myCharacterData.getIsShakenValue()) {
            total-=2;
            numbers+=" -(Shaken)2";
        }
        if(CharacterSheetActivity.myCharacterData.getIsSickenedValue()) {
            total-=2;
            numbers+=" -(Sickened)2";
        }
        numbers=total+"="+numbers;
        String info="Result: "+numbers;
        CharacterSheetActivity.showMsgDialog(this.getActivity(),typeOfCheck+" Check Roll", info);
        // The log gets the same total-first text as the dialog.
        CharacterSheetActivity.myCharacterData.logIt("("+typeOfCheck+" Check)",numbers);
    }

    /**
     * Errors reported through the crop contract are logged and shown in a short toast prefixed
     * "Crop failed: ".
     */
    @Override
    public void showErrorMessage(@NonNull String error) {
        Log.e("Camera Error:",error);
        Toast.makeText(getActivity(),"Crop failed: " + error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty; this page starts nothing through this method.
     */
    @Override
    public void startCameraWithUri() {

    }
}
