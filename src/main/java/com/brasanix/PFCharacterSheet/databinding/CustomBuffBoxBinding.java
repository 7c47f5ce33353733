/*
 * Gives typed access to every widget of the custom_buff_box layout, which repeats one set of
 * controls six times, numbered 1 to 6. Callers either call inflate, which builds the view tree
 * from that layout and hands it to bind, or call bind directly on a tree they already hold. bind
 * looks up each required child by id and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it passes every view it found to the private
 * constructor, which stores them in final fields that never change afterward. getRoot returns the
 * top ConstraintLayout that holds them all. Each numbered set has a buffName field, a buffNbr text
 * view, a check box, a settings toggle, a notes area, modifier fields with labels for Ac, Tohit,
 * Dmg and Save, and type spinners for AC bonus and save.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MyCheckBox;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the layout's root
 * through getRoot without knowing this class. Instances exist only after bind has found every
 * required view, so every field holds a view.
 */
public final class CustomBuffBoxBinding implements ViewBinding {
   /**
    * Top-level view of the layout. bind stores the same object here and in customBuffBox, so both
    * fields always refer to one ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * First of six RelativeLayout containers, one per slot. The digit in each field name is the
    * slot number and matches the digit in its id, from ac_bonus_type1_area to ac_bonus_type6_area.
    */
   @NonNull
   public final RelativeLayout acBonusType1Area;

   @NonNull
   public final RelativeLayout acBonusType2Area;

   @NonNull
   public final RelativeLayout acBonusType3Area;

   @NonNull
   public final RelativeLayout acBonusType4Area;

   @NonNull
   public final RelativeLayout acBonusType5Area;

   @NonNull
   public final RelativeLayout acBonusType6Area;

   /**
    * One MySpinner per slot. bind only checks that a view with the id exists and has this class;
    * this class attaches no adapter, selection or listener, so any of those must be set after
    * binding.
    */
   @NonNull
   public final MySpinner acBonusTypeSpinner1;

   @NonNull
   public final MySpinner acBonusTypeSpinner2;

   @NonNull
   public final MySpinner acBonusTypeSpinner3;

   @NonNull
   public final MySpinner acBonusTypeSpinner4;

   @NonNull
   public final MySpinner acBonusTypeSpinner5;

   @NonNull
   public final MySpinner acBonusTypeSpinner6;

   /**
    * Text views paired by digit with the spinners above. This class never sets their text, so they
    * show what the layout defines until a caller changes it.
    */
   @NonNull
   public final TextView acTypeLabel1;

   @NonNull
   public final TextView acTypeLabel2;

   @NonNull
   public final TextView acTypeLabel3;

   @NonNull
   public final TextView acTypeLabel4;

   @NonNull
   public final TextView acTypeLabel5;

   @NonNull
   public final TextView acTypeLabel6;

   /**
    * The slot-one label has no digit because its id, buff_ac_label, has none, while slots two to
    * six use buffAcLabel2 to buffAcLabel6. Code that reaches slot one must use this unsuffixed
    * name.
    */
   @NonNull
   public final TextView buffAcLabel;

   @NonNull
   public final TextView buffAcLabel2;

   @NonNull
   public final TextView buffAcLabel3;

   @NonNull
   public final TextView buffAcLabel4;

   @NonNull
   public final TextView buffAcLabel5;

   @NonNull
   public final TextView buffAcLabel6;

   /**
    * Editable AC modifier fields, one per slot. This class exposes them as they are and never
    * reads, parses or validates what is typed into them.
    */
   @NonNull
   public final EditText buffAcMod1;

   @NonNull
   public final EditText buffAcMod2;

   @NonNull
   public final EditText buffAcMod3;

   @NonNull
   public final EditText buffAcMod4;

   @NonNull
   public final EditText buffAcMod5;

   @NonNull
   public final EditText buffAcMod6;

   /**
    * Follows the same naming as buffAcLabel: slot one is buffDmgLabel with no digit, and slots two
    * to six carry their digit.
    */
   @NonNull
   public final TextView buffDmgLabel;

   @NonNull
   public final TextView buffDmgLabel2;

   @NonNull
   public final TextView buffDmgLabel3;

   @NonNull
   public final TextView buffDmgLabel4;

   @NonNull
   public final TextView buffDmgLabel5;

   @NonNull
   public final TextView buffDmgLabel6;

   /**
    * Unlike the other groups, each damage field is directly followed by its MyCheckBox partner,
    * here, in the constructor and in bind, so the order alternates field, box, field, box.
    */
   @NonNull
   public final EditText buffDmgMod1;

   /**
    * Paired by digit with buffDmgMod1; in general buffDmgModNIscrit belongs to buffDmgModN for N
    * from 1 to 6.
    */
   @NonNull
   public final MyCheckBox buffDmgMod1Iscrit;

   @NonNull
   public final EditText buffDmgMod2;

   @NonNull
   public final MyCheckBox buffDmgMod2Iscrit;

   @NonNull
   public final EditText buffDmgMod3;

   @NonNull
   public final MyCheckBox buffDmgMod3Iscrit;

   @NonNull
   public final EditText buffDmgMod4;

   @NonNull
   public final MyCheckBox buffDmgMod4Iscrit;

   @NonNull
   public final EditText buffDmgMod5;

   @NonNull
   public final MyCheckBox buffDmgMod5Iscrit;

   @NonNull
   public final EditText buffDmgMod6;

   @NonNull
   public final MyCheckBox buffDmgMod6Iscrit;

   /**
    * Editable name field for each slot, ids buff_name1 to buff_name6; nothing here fills or reads
    * them.
    */
   @NonNull
   public final EditText buffName1;

   @NonNull
   public final EditText buffName2;

   @NonNull
   public final EditText buffName3;

   @NonNull
   public final EditText buffName4;

   @NonNull
   public final EditText buffName5;

   @NonNull
   public final EditText buffName6;

   /**
    * Typed as TextView, not EditText like the name fields, so editing methods are not reachable
    * through this field without a cast. The digit again gives the slot.
    */
   @NonNull
   public final TextView buffNbr1;

   @NonNull
   public final TextView buffNbr2;

   @NonNull
   public final TextView buffNbr3;

   @NonNull
   public final TextView buffNbr4;

   @NonNull
   public final TextView buffNbr5;

   @NonNull
   public final TextView buffNbr6;

   /**
    * Nested ConstraintLayout per slot. The lookup searches the whole tree below the root, so this
    * area can sit at any depth, for example inside its slot's customBuffBox container.
    */
   @NonNull
   public final ConstraintLayout buffNotesArea1;

   @NonNull
   public final ConstraintLayout buffNotesArea2;

   @NonNull
   public final ConstraintLayout buffNotesArea3;

   @NonNull
   public final ConstraintLayout buffNotesArea4;

   @NonNull
   public final ConstraintLayout buffNotesArea5;

   @NonNull
   public final ConstraintLayout buffNotesArea6;

   /**
    * Slot one's save label again has no digit, after its id buff_save_label; slots two to six end
    * in their digit.
    */
   @NonNull
   public final TextView buffSaveLabel;

   @NonNull
   public final TextView buffSaveLabel2;

   @NonNull
   public final TextView buffSaveLabel3;

   @NonNull
   public final TextView buffSaveLabel4;

   @NonNull
   public final TextView buffSaveLabel5;

   @NonNull
   public final TextView buffSaveLabel6;

   /**
    * Editable save modifier text per slot. As with the other modifier fields, no value is read or
    * checked here.
    */
   @NonNull
   public final EditText buffSaveMod1;

   @NonNull
   public final EditText buffSaveMod2;

   @NonNull
   public final EditText buffSaveMod3;

   @NonNull
   public final EditText buffSaveMod4;

   @NonNull
   public final EditText buffSaveMod5;

   @NonNull
   public final EditText buffSaveMod6;

   /**
    * One ToggleButton per slot. Its checked state lives in the widget, and this class neither
    * reads nor changes it.
    */
   @NonNull
   public final ToggleButton buffSettingsButton1;

   @NonNull
   public final ToggleButton buffSettingsButton2;

   @NonNull
   public final ToggleButton buffSettingsButton3;

   @NonNull
   public final ToggleButton buffSettingsButton4;

   @NonNull
   public final ToggleButton buffSettingsButton5;

   @NonNull
   public final ToggleButton buffSettingsButton6;

   /**
    * Slot one's label is buffTohitLabel with no digit, following its id buff_tohit_label; the
    * other five carry their slot digit.
    */
   @NonNull
   public final TextView buffTohitLabel;

   @NonNull
   public final TextView buffTohitLabel2;

   @NonNull
   public final TextView buffTohitLabel3;

   @NonNull
   public final TextView buffTohitLabel4;

   @NonNull
   public final TextView buffTohitLabel5;

   @NonNull
   public final TextView buffTohitLabel6;

   /**
    * Editable Tohit modifier text per slot, ids buff_tohit_mod1 to buff_tohit_mod6.
    */
   @NonNull
   public final EditText buffTohitMod1;

   @NonNull
   public final EditText buffTohitMod2;

   @NonNull
   public final EditText buffTohitMod3;

   @NonNull
   public final EditText buffTohitMod4;

   @NonNull
   public final EditText buffTohitMod5;

   @NonNull
   public final EditText buffTohitMod6;

   /**
    * Not a looked-up child but the root itself. bind casts rootView into this field, so it is the
    * same object that getRoot returns.
    */
   @NonNull
   public final ConstraintLayout customBuffBox;

   /**
    * Per-slot ConstraintLayout containers found by ids custom_buff_box1 to custom_buff_box6. Each
    * is a different view from customBuffBox, which has no digit and is the root.
    */
   @NonNull
   public final ConstraintLayout customBuffBox1;

   @NonNull
   public final ConstraintLayout customBuffBox2;

   @NonNull
   public final ConstraintLayout customBuffBox3;

   @NonNull
   public final ConstraintLayout customBuffBox4;

   @NonNull
   public final ConstraintLayout customBuffBox5;

   @NonNull
   public final ConstraintLayout customBuffBox6;

   /**
    * Per-slot MyCheckBox. Its id uses a capital letter, as in custom_buff_checkBox1, unlike the
    * all-lower-case ids of the other groups, so any reference to the id must match that spelling
    * exactly.
    */
   @NonNull
   public final MyCheckBox customBuffCheckBox1;

   @NonNull
   public final MyCheckBox customBuffCheckBox2;

   @NonNull
   public final MyCheckBox customBuffCheckBox3;

   @NonNull
   public final MyCheckBox customBuffCheckBox4;

   @NonNull
   public final MyCheckBox customBuffCheckBox5;

   @NonNull
   public final MyCheckBox customBuffCheckBox6;

   /**
    * RelativeLayout containers for the save type of each slot, parallel to acBonusType1Area
    * through acBonusType6Area.
    */
   @NonNull
   public final RelativeLayout saveType1Area;

   @NonNull
   public final RelativeLayout saveType2Area;

   @NonNull
   public final RelativeLayout saveType3Area;

   @NonNull
   public final RelativeLayout saveType4Area;

   @NonNull
   public final RelativeLayout saveType5Area;

   @NonNull
   public final RelativeLayout saveType6Area;

   /**
    * Labels paired by digit with saveTypeSpinner1 to saveTypeSpinner6.
    */
   @NonNull
   public final TextView saveTypeLabel1;

   @NonNull
   public final TextView saveTypeLabel2;

   @NonNull
   public final TextView saveTypeLabel3;

   @NonNull
   public final TextView saveTypeLabel4;

   @NonNull
   public final TextView saveTypeLabel5;

   @NonNull
   public final TextView saveTypeLabel6;

   /**
    * Save type spinner per slot. As with the AC bonus spinners, nothing here sets items, a
    * selection or a listener.
    */
   @NonNull
   public final MySpinner saveTypeSpinner1;

   @NonNull
   public final MySpinner saveTypeSpinner2;

   @NonNull
   public final MySpinner saveTypeSpinner3;

   @NonNull
   public final MySpinner saveTypeSpinner4;

   @NonNull
   public final MySpinner saveTypeSpinner5;

   @NonNull
   public final MySpinner saveTypeSpinner6;

   /**
    * Private, so only bind creates instances, and only after every view was found. Many parameters
    * share a type and are matched by position alone, so swapping two TextView or EditText
    * arguments in bind's call would still compile but wire the wrong widget into a field.
    */
   private CustomBuffBoxBinding(@NonNull ConstraintLayout rootView,
       @NonNull RelativeLayout acBonusType1Area, @NonNull RelativeLayout acBonusType2Area,
       @NonNull RelativeLayout acBonusType3Area, @NonNull RelativeLayout acBonusType4Area,
       @NonNull RelativeLayout acBonusType5Area, @NonNull RelativeLayout acBonusType6Area,
       @NonNull MySpinner acBonusTypeSpinner1, @NonNull MySpinner acBonusTypeSpinner2,
       @NonNull MySpinner acBonusTypeSpinner3, @NonNull MySpinner acBonusTypeSpinner4,
       @NonNull MySpinner acBonusTypeSpinner5, @NonNull MySpinner acBonusTypeSpinner6,
       @NonNull TextView acTypeLabel1, @NonNull TextView acTypeLabel2,
       @NonNull TextView acTypeLabel3, @NonNull TextView acTypeLabel4,
       @NonNull TextView acTypeLabel5, @NonNull TextView acTypeLabel6,
       @NonNull TextView buffAcLabel, @NonNull TextView buffAcLabel2,
       @NonNull TextView buffAcLabel3, @NonNull TextView buffAcLabel4,
       @NonNull TextView buffAcLabel5, @NonNull TextView buffAcLabel6,
       @NonNull EditText buffAcMod1, @NonNull EditText buffAcMod2, @NonNull EditText buffAcMod3,
       @NonNull EditText buffAcMod4, @NonNull EditText buffAcMod5, @NonNull EditText buffAcMod6,
       @NonNull TextView buffDmgLabel, @NonNull TextView buffDmgLabel2,
       @NonNull TextView buffDmgLabel3, @NonNull TextView buffDmgLabel4,
       @NonNull TextView buffDmgLabel5, @NonNull TextView buffDmgLabel6,
       @NonNull EditText buffDmgMod1, @NonNull MyCheckBox buffDmgMod1Iscrit,
       @NonNull EditText buffDmgMod2, @NonNull MyCheckBox buffDmgMod2Iscrit,
       @NonNull EditText buffDmgMod3, @NonNull MyCheckBox buffDmgMod3Iscrit,
       @NonNull EditText buffDmgMod4, @NonNull MyCheckBox buffDmgMod4Iscrit,
       @NonNull EditText buffDmgMod5, @NonNull MyCheckBox buffDmgMod5Iscrit,
       @NonNull EditText buffDmgMod6, @NonNull MyCheckBox buffDmgMod6Iscrit,
       @NonNull EditText buffName1, @NonNull EditText buffName2, @NonNull EditText buffName3,
       @NonNull EditText buffName4, @NonNull EditText buffName5, @NonNull EditText buffName6,
       @NonNull TextView buffNbr1, @NonNull TextView buffNbr2, @NonNull TextView buffNbr3,
       @NonNull TextView buffNbr4, @NonNull TextView buffNbr5, @NonNull TextView buffNbr6,
       @NonNull ConstraintLayout buffNotesArea1, @NonNull ConstraintLayout buffNotesArea2,
       @NonNull ConstraintLayout buffNotesArea3, @NonNull ConstraintLayout buffNotesArea4,
       @NonNull ConstraintLayout buffNotesArea5, @NonNull ConstraintLayout buffNotesArea6,
       @NonNull TextView buffSaveLabel, @NonNull TextView buffSaveLabel2,
       @NonNull TextView buffSaveLabel3, @NonNull TextView buffSaveLabel4,
       @NonNull TextView buffSaveLabel5, @NonNull TextView buffSaveLabel6,
       @NonNull EditText buffSaveMod1, @NonNull EditText buffSaveMod2,
       @NonNull EditText buffSaveMod3, @NonNull EditText buffSaveMod4,
       @NonNull EditText buffSaveMod5, @NonNull EditText buffSaveMod6,
       @NonNull ToggleButton buffSettingsButton1, @NonNull ToggleButton buffSettingsButton2,
       @NonNull ToggleButton buffSettingsButton3, @NonNull ToggleButton buffSettingsButton4,
       @NonNull ToggleButton buffSettingsButton5, @NonNull ToggleButton buffSettingsButton6,
       @NonNull TextView buffTohitLabel, @NonNull TextView buffTohitLabel2,
       @NonNull TextView buffTohitLabel3, @NonNull TextView buffTohitLabel4,
       @NonNull TextView buffTohitLabel5, @NonNull TextView buffTohitLabel6,
       @NonNull EditText buffTohitMod1, @NonNull EditText buffTohitMod2,
       @NonNull EditText buffTohitMod3, @NonNull EditText buffTohitMod4,
       @NonNull EditText buffTohitMod5, @NonNull EditText buffTohitMod6,
       @NonNull ConstraintLayout customBuffBox, @NonNull ConstraintLayout customBuffBox1,
       @NonNull ConstraintLayout customBuffBox2, @NonNull ConstraintLayout customBuffBox3,
       @NonNull ConstraintLayout customBuffBox4, @NonNull ConstraintLayout customBuffBox5,
       @NonNull ConstraintLayout customBuffBox6, @NonNull MyCheckBox customBuffCheckBox1,
       @NonNull MyCheckBox customBuffCheckBox2, @NonNull MyCheckBox customBuffCheckBox3,
       @NonNull MyCheckBox customBuffCheckBox4, @NonNull MyCheckBox customBuffCheckBox5,
       @NonNull MyCheckBox customBuffCheckBox6, @NonNull RelativeLayout saveType1Area,
       @NonNull RelativeLayout saveType2Area, @NonNull RelativeLayout saveType3Area,
       @NonNull RelativeLayout saveType4Area, @NonNull RelativeLayout saveType5Area,
       @NonNull RelativeLayout saveType6Area, @NonNull TextView saveTypeLabel1,
       @NonNull TextView saveTypeLabel2, @NonNull TextView saveTypeLabel3,
       @NonNull TextView saveTypeLabel4, @NonNull TextView saveTypeLabel5,
       @NonNull TextView saveTypeLabel6, @NonNull MySpinner saveTypeSpinner1,
       @NonNull MySpinner saveTypeSpinner2, @NonNull MySpinner saveTypeSpinner3,
       @NonNull MySpinner saveTypeSpinner4, @NonNull MySpinner saveTypeSpinner5,
       @NonNull MySpinner saveTypeSpinner6) {
    // Stored apart from customBuffBox even though bind passes the same object for both; this keeps
    // getRoot and customBuffBox interchangeable.
    this.rootView = rootView;
    this.acBonusType1Area = acBonusType1Area;
    this.acBonusType2Area = acBonusType2Area;
    this.acBonusType3Area = acBonusType3Area;
    this.acBonusType4Area = acBonusType4Area;
    this.acBonusType5Area = acBonusType5Area;
    this.acBonusType6Area = acBonusType6Area;
    this.acBonusTypeSpinner1 = acBonusTypeSpinner1;
    this.acBonusTypeSpinner2 = acBonusTypeSpinner2;
    this.acBonusTypeSpinner3 = acBonusTypeSpinner3;
    this.acBonusTypeSpinner4 = acBonusTypeSpinner4;
    this.acBonusTypeSpinner5 = acBonusTypeSpinner5;
    this.acBonusTypeSpinner6 = acBonusTypeSpinner6;
    this.acTypeLabel1 = acTypeLabel1;
    this.acTypeLabel2 = acTypeLabel2;
    this.acTypeLabel3 = acTypeLabel3;
    this.acTypeLabel4 = acTypeLabel4;
    this.acTypeLabel5 = acTypeLabel5;
    this.acTypeLabel6 = acTypeLabel6;
    this.buffAcLabel = buffAcLabel;
    this.buffAcLabel2 = buffAcLabel2;
    this.buffAcLabel3 = buffAcLabel3;
    this.buffAcLabel4 = buffAcLabel4;
    this.buffAcLabel5 = buffAcLabel5;
    this.buffAcLabel6 = buffAcLabel6;
    // Each parameter is stored in the field of the same name. Only the reference is kept, so later
    // changes to a widget show through the binding.
    this.buffAcMod1 = buffAcMod1;
    this.buffAcMod2 = buffAcMod2;
    this.buffAcMod3 = buffAcMod3;
    this.buffAcMod4 = buffAcMod4;
    this.buffAcMod5 = buffAcMod5;
    this.buffAcMod6 = buffAcMod6;
    this.buffDmgLabel = buffDmgLabel;
    this.buffDmgLabel2 = buffDmgLabel2;
    this.buffDmgLabel3 = buffDmgLabel3;
    this.buffDmgLabel4 = buffDmgLabel4;
    this.buffDmgLabel5 = buffDmgLabel5;
    this.buffDmgLabel6 = buffDmgLabel6;
    // The damage pairs are assigned field then check box for each slot, mirroring the parameter
    // order.
    this.buffDmgMod1 = buffDmgMod1;
    this.buffDmgMod1Iscrit = buffDmgMod1Iscrit;
    this.buffDmgMod2 = buffDmgMod2;
    this.buffDmgMod2Iscrit = buffDmgMod2Iscrit;
    this.buffDmgMod3 = buffDmgMod3;
    this.buffDmgMod3Iscrit = buffDmgMod3Iscrit;
    this.buffDmgMod4 = buffDmgMod4;
    this.buffDmgMod4Iscrit = buffDmgMod4Iscrit;
    this.buffDmgMod5 = buffDmgMod5;
    this.buffDmgMod5Iscrit = buffDmgMod5Iscrit;
    this.buffDmgMod6 = buffDmgMod6;
    this.buffDmgMod6Iscrit = buffDmgMod6Iscrit;
    this.buffName1 = buffName1;
    this.buffName2 = buffName2;
    this.buffName3 = buffName3;
    this.buffName4 = buffName4;
    this.buffName5 = buffName5;
    this.buffName6 = buffName6;
    this.buffNbr1 = buffNbr1;
    this.buffNbr2 = buffNbr2;
    this.buffNbr3 = buffNbr3;
    this.buffNbr4 = buffNbr4;
    this.buffNbr5 = buffNbr5;
    this.buffNbr6 = buffNbr6;
    this.buffNotesArea1 = buffNotesArea1;
    this.buffNotesArea2 = buffNotesArea2;
    this.buffNotesArea3 = buffNotesArea3;
    this.buffNotesArea4 = buffNotesArea4;
    this.buffNotesArea5 = buffNotesArea5;
    this.buffNotesArea6 = buffNotesArea6;
    this.buffSaveLabel = buffSaveLabel;
    this.buffSaveLabel2 = buffSaveLabel2;
    this.buffSaveLabel3 = buffSaveLabel3;
    this.buffSaveLabel4 = buffSaveLabel4;
    this.buffSaveLabel5 = buffSaveLabel5;
    this.buffSaveLabel6 = buffSaveLabel6;
    this.buffSaveMod1 = buffSaveMod1;
    this.buffSaveMod2 = buffSaveMod2;
    this.buffSaveMod3 = buffSaveMod3;
    this.buffSaveMod4 = buffSaveMod4;
    this.buffSaveMod5 = buffSaveMod5;
    this.buffSaveMod6 = buffSaveMod6;
    this.buffSettingsButton1 = buffSettingsButton1;
    this.buffSettingsButton2 = buffSettingsButton2;
    this.buffSettingsButton3 = buffSettingsButton3;
    this.buffSettingsButton4 = buffSettingsButton4;
    this.buffSettingsButton5 = buffSettingsButton5;
    this.buffSettingsButton6 = buffSettingsButton6;
    this.buffTohitLabel = buffTohitLabel;
    this.buffTohitLabel2 = buffTohitLabel2;
    this.buffTohitLabel3 = buffTohitLabel3;
    this.buffTohitLabel4 = buffTohitLabel4;
    this.buffTohitLabel5 = buffTohitLabel5;
    this.buffTohitLabel6 = buffTohitLabel6;
    this.buffTohitMod1 = buffTohitMod1;
    this.buffTohitMod2 = buffTohitMod2;
    this.buffTohitMod3 = buffTohitMod3;
    this.buffTohitMod4 = buffTohitMod4;
    this.buffTohitMod5 = buffTohitMod5;
    this.buffTohitMod6 = buffTohitMod6;
    // customBuffBox receives the root again here, not a separately found child.
    this.customBuffBox = customBuffBox;
    // From here the numbered customBuffBox fields hold the six slot containers, which are distinct
    // from the root above.
    this.customBuffBox1 = customBuffBox1;
    this.customBuffBox2 = customBuffBox2;
    this.customBuffBox3 = customBuffBox3;
    this.customBuffBox4 = customBuffBox4;
    this.customBuffBox5 = customBuffBox5;
    this.customBuffBox6 = customBuffBox6;
    this.customBuffCheckBox1 = customBuffCheckBox1;
    this.customBuffCheckBox2 = customBuffCheckBox2;
    this.customBuffCheckBox3 = customBuffCheckBox3;
    this.customBuffCheckBox4 = customBuffCheckBox4;
    this.customBuffCheckBox5 = customBuffCheckBox5;
    this.customBuffCheckBox6 = customBuffCheckBox6;
    this.saveType1Area = saveType1Area;
    this.saveType2Area = saveType2Area;
    this.saveType3Area = saveType3Area;
    this.saveType4Area = saveType4Area;
    this.saveType5Area = saveType5Area;
    this.saveType6Area = saveType6Area;
    this.saveTypeLabel1 = saveTypeLabel1;
    this.saveTypeLabel2 = saveTypeLabel2;
    this.saveTypeLabel3 = saveTypeLabel3;
    this.saveTypeLabel4 = saveTypeLabel4;
    this.saveTypeLabel5 = saveTypeLabel5;
    this.saveTypeLabel6 = saveTypeLabel6;
    this.saveTypeSpinner1 = saveTypeSpinner1;
    this.saveTypeSpinner2 = saveTypeSpinner2;
    this.saveTypeSpinner3 = saveTypeSpinner3;
    this.saveTypeSpinner4 = saveTypeSpinner4;
    this.saveTypeSpinner5 = saveTypeSpinner5;
    this.saveTypeSpinner6 = saveTypeSpinner6;
  }

  /**
   * Returns the root stored at construction, so repeated calls give the same instance, which is
   * also customBuffBox.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no container. It passes null and false, so the root comes
   * back unattached, and the inflater has no parent from which to build the root's layout
   * parameters.
   */
  @NonNull
  public static CustomBuffBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that both inflate forms share the same inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must not be null,
   * because addView is then called on it directly.
   */
  @NonNull
  public static CustomBuffBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is wanted, so inflate returns
    // the layout's own root instead of the parent. The parent is still passed so the root's layout
    // parameters can be built against it.
    View root = inflater.inflate(R.layout.custom_buff_box, parent, false);
    // Attaching is done by hand after inflation. With a parent and true, the root is added as the
    // parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given the new root, not the parent, so every lookup starts from this layout's own
    // tree.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, not only one made by inflate. rootView
   * must also be a ConstraintLayout, since it is cast to one once the earlier lookups succeed.
   */
  @NonNull
  public static CustomBuffBoxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // Labelled block. Each failed lookup jumps past the whole block to the throw below, and id
    // still holds the value set just before that lookup. A successful run leaves the block only
    // through the return.
    missingId: {
      // id is updated before each lookup, so at the moment of any break it names the view that was
      // being sought.
      id = R.id.ac_bonus_type1_area;
      // findChildViewById searches below rootView. The result is assigned to a RelativeLayout, so
      // a view with this id but a different class fails here with a ClassCastException before the
      // null check is reached.
      RelativeLayout acBonusType1Area = ViewBindings.findChildViewById(rootView, id);
      // Only a null result counts as missing. For example, if ac_bonus_type1_area is absent, id
      // still holds R.id.ac_bonus_type1_area and the error message names it.
      if (acBonusType1Area == null) {
        break missingId;
      }

      id = R.id.ac_bonus_type2_area;
      RelativeLayout acBonusType2Area = ViewBindings.findChildViewById(rootView, id);
      if (acBonusType2Area == null) {
        break missingId;
      }

      id = R.id.ac_bonus_type3_area;
      RelativeLayout acBonusType3Area = ViewBindings.findChildViewById(rootView, id);
      if (acBonusType3Area == null) {
        break missingId;
      }

      id = R.id.ac_bonus_type4_area;
      RelativeLayout acBonusType4Area = ViewBindings.findChildViewById(rootView, id);
      if (acBonusType4Area == null) {
        break missingId;
      }

      id = R.id.ac_bonus_type5_area;
      RelativeLayout acBonusType5Area = ViewBindings.findChildViewById(rootView, id);
      if (acBonusType5Area == null) {
        break missingId;
      }

      id = R.id.ac_bonus_type6_area;
      RelativeLayout acBonusType6Area = ViewBindings.findChildViewById(rootView, id);
      if (acBonusType6Area == null) {
        break missingId;
      }

      // From here the assigned type is MySpinner, so the view under ac_bonus_type_spinner1 must be
      // a MySpinner, or the assignment throws.
      id = R.id.ac_bonus_type_spinner1;
      MySpinner acBonusTypeSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (acBonusTypeSpinner1 == null) {
        break missingId;
      }

      id = R.id.ac_bonus_type_spinner2;
      MySpinner acBonusTypeSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (acBonusTypeSpinner2 == null) {
        break missingId;
      }

      id = R.id.ac_bonus_type_spinner3;
      MySpinner acBonusTypeSpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (acBonusTypeSpinner3 == null) {
        break missingId;
      }

      id = R.id.ac_bonus_type_spinner4;
      MySpinner acBonusTypeSpinner4 = ViewBindings.findChildViewById(rootView, id);
      if (acBonusTypeSpinner4 == null) {
        break missingId;
      }

      id = R.id.ac_bonus_type_spinner5;
      MySpinner acBonusTypeSpinner5 = ViewBindings.findChildViewById(rootView, id);
      if (acBonusTypeSpinner5 == null) {
        break missingId;
      }

      id = R.id.ac_bonus_type_spinner6;
      MySpinner acBonusTypeSpinner6 = ViewBindings.findChildViewById(rootView, id);
      if (acBonusTypeSpinner6 == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names, so when several views are
      // missing the first one in that order is reported. For example, with both ac_type_label4 and
      // buff_name2 absent, the message names ac_type_label4.
      id = R.id.ac_type_label1;
      TextView acTypeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (acTypeLabel1 == null) {
        break missingId;
      }

      id = R.id.ac_type_label2;
      TextView acTypeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (acTypeLabel2 == null) {
        break missingId;
      }

      id = R.id.ac_type_label3;
      TextView acTypeLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (acTypeLabel3 == null) {
        break missingId;
      }

      id = R.id.ac_type_label4;
      TextView acTypeLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (acTypeLabel4 == null) {
        break missingId;
      }

      id = R.id.ac_type_label5;
      TextView acTypeLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (acTypeLabel5 == null) {
        break missingId;
      }

      id = R.id.ac_type_label6;
      TextView acTypeLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (acTypeLabel6 == null) {
        break missingId;
      }

      // Once one lookup fails, no later view is searched for, so a layout missing several ids
      // reveals them one per run.
      id = R.id.buff_ac_label;
      TextView buffAcLabel = ViewBindings.findChildViewById(rootView, id);
      if (buffAcLabel == null) {
        break missingId;
      }

      id = R.id.buff_ac_label2;
      TextView buffAcLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcLabel2 == null) {
        break missingId;
      }

      id = R.id.buff_ac_label3;
      TextView buffAcLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcLabel3 == null) {
        break missingId;
      }

      id = R.id.buff_ac_label4;
      TextView buffAcLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcLabel4 == null) {
        break missingId;
      }

      id = R.id.buff_ac_label5;
      TextView buffAcLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcLabel5 == null) {
        break missingId;
      }

      id = R.id.buff_ac_label6;
      TextView buffAcLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcLabel6 == null) {
        break missingId;
      }

      // The modifier fields must be EditText instances; a plain TextView under buff_ac_mod1 would
      // fail the cast at this assignment.
      id = R.id.buff_ac_mod1;
      EditText buffAcMod1 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcMod1 == null) {
        break missingId;
      }

      id = R.id.buff_ac_mod2;
      EditText buffAcMod2 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcMod2 == null) {
        break missingId;
      }

      id = R.id.buff_ac_mod3;
      EditText buffAcMod3 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcMod3 == null) {
        break missingId;
      }

      id = R.id.buff_ac_mod4;
      EditText buffAcMod4 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcMod4 == null) {
        break missingId;
      }

      id = R.id.buff_ac_mod5;
      EditText buffAcMod5 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcMod5 == null) {
        break missingId;
      }

      id = R.id.buff_ac_mod6;
      EditText buffAcMod6 = ViewBindings.findChildViewById(rootView, id);
      if (buffAcMod6 == null) {
        break missingId;
      }

      // The Dmg labels follow the same rule as the Ac labels: slot one's id has no digit.
      id = R.id.buff_dmg_label;
      TextView buffDmgLabel = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgLabel == null) {
        break missingId;
      }

      id = R.id.buff_dmg_label2;
      TextView buffDmgLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgLabel2 == null) {
        break missingId;
      }

      id = R.id.buff_dmg_label3;
      TextView buffDmgLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgLabel3 == null) {
        break missingId;
      }

      id = R.id.buff_dmg_label4;
      TextView buffDmgLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgLabel4 == null) {
        break missingId;
      }

      id = R.id.buff_dmg_label5;
      TextView buffDmgLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgLabel5 == null) {
        break missingId;
      }

      id = R.id.buff_dmg_label6;
      TextView buffDmgLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgLabel6 == null) {
        break missingId;
      }

      // The damage field is looked up before its check box, so if both buff_dmg_mod1 and
      // buff_dmg_mod1_iscrit are absent, buff_dmg_mod1 is the one reported.
      id = R.id.buff_dmg_mod1;
      EditText buffDmgMod1 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod1 == null) {
        break missingId;
      }

      // The check box must be a MyCheckBox; a check box of another class under this id fails the
      // cast instead of being bound.
      id = R.id.buff_dmg_mod1_iscrit;
      MyCheckBox buffDmgMod1Iscrit = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod1Iscrit == null) {
        break missingId;
      }

      id = R.id.buff_dmg_mod2;
      EditText buffDmgMod2 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod2 == null) {
        break missingId;
      }

      id = R.id.buff_dmg_mod2_iscrit;
      MyCheckBox buffDmgMod2Iscrit = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod2Iscrit == null) {
        break missingId;
      }

      id = R.id.buff_dmg_mod3;
      EditText buffDmgMod3 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod3 == null) {
        break missingId;
      }

      id = R.id.buff_dmg_mod3_iscrit;
      MyCheckBox buffDmgMod3Iscrit = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod3Iscrit == null) {
        break missingId;
      }

      id = R.id.buff_dmg_mod4;
      EditText buffDmgMod4 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod4 == null) {
        break missingId;
      }

      id = R.id.buff_dmg_mod4_iscrit;
      MyCheckBox buffDmgMod4Iscrit = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod4Iscrit == null) {
        break missingId;
      }

      id = R.id.buff_dmg_mod5;
      EditText buffDmgMod5 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod5 == null) {
        break missingId;
      }

      id = R.id.buff_dmg_mod5_iscrit;
      MyCheckBox buffDmgMod5Iscrit = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod5Iscrit == null) {
        break missingId;
      }

      id = R.id.buff_dmg_mod6;
      EditText buffDmgMod6 = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod6 == null) {
        break missingId;
      }

      id = R.id.buff_dmg_mod6_iscrit;
      MyCheckBox buffDmgMod6Iscrit = ViewBindings.findChildViewById(rootView, id);
      if (buffDmgMod6Iscrit == null) {
        break missingId;
      }

      // Names come after all damage views, so a missing name field is reported only if every Ac
      // and Dmg view was found.
      id = R.id.buff_name1;
      EditText buffName1 = ViewBindings.findChildViewById(rootView, id);
      if (buffName1 == null) {
        break missingId;
      }

      id = R.id.buff_name2;
      EditText buffName2 = ViewBindings.findChildViewById(rootView, id);
      if (buffName2 == null) {
        break missingId;
      }

      id = R.id.buff_name3;
      EditText buffName3 = ViewBindings.findChildViewById(rootView, id);
      if (buffName3 == null) {
        break missingId;
      }

      id = R.id.buff_name4;
      EditText buffName4 = ViewBindings.findChildViewById(rootView, id);
      if (buffName4 == null) {
        break missingId;
      }

      id = R.id.buff_name5;
      EditText buffName5 = ViewBindings.findChildViewById(rootView, id);
      if (buffName5 == null) {
        break missingId;
      }

      id = R.id.buff_name6;
      EditText buffName6 = ViewBindings.findChildViewById(rootView, id);
      if (buffName6 == null) {
        break missingId;
      }

      // Assigned as TextView, so an EditText here would still pass, since it is a kind of
      // TextView.
      id = R.id.buff_nbr1;
      TextView buffNbr1 = ViewBindings.findChildViewById(rootView, id);
      if (buffNbr1 == null) {
        break missingId;
      }

      id = R.id.buff_nbr2;
      TextView buffNbr2 = ViewBindings.findChildViewById(rootView, id);
      if (buffNbr2 == null) {
        break missingId;
      }

      id = R.id.buff_nbr3;
      TextView buffNbr3 = ViewBindings.findChildViewById(rootView, id);
      if (buffNbr3 == null) {
        break missingId;
      }

      id = R.id.buff_nbr4;
      TextView buffNbr4 = ViewBindings.findChildViewById(rootView, id);
      if (buffNbr4 == null) {
        break missingId;
      }

      id = R.id.buff_nbr5;
      TextView buffNbr5 = ViewBindings.findChildViewById(rootView, id);
      if (buffNbr5 == null) {
        break missingId;
      }

      id = R.id.buff_nbr6;
      TextView buffNbr6 = ViewBindings.findChildViewById(rootView, id);
      if (buffNbr6 == null) {
        break missingId;
      }

      // Container lookups work like the widget lookups. If an id occurs more than once below the
      // root, the search uses the first match it meets, so ids must be unique across all six
      // slots.
      id = R.id.buff_notes_area1;
      ConstraintLayout buffNotesArea1 = ViewBindings.findChildViewById(rootView, id);
      if (buffNotesArea1 == null) {
        break missingId;
      }

      id = R.id.buff_notes_area2;
      ConstraintLayout buffNotesArea2 = ViewBindings.findChildViewById(rootView, id);
      if (buffNotesArea2 == null) {
        break missingId;
      }

      id = R.id.buff_notes_area3;
      ConstraintLayout buffNotesArea3 = ViewBindings.findChildViewById(rootView, id);
      if (buffNotesArea3 == null) {
        break missingId;
      }

      id = R.id.buff_notes_area4;
      ConstraintLayout buffNotesArea4 = ViewBindings.findChildViewById(rootView, id);
      if (buffNotesArea4 == null) {
        break missingId;
      }

      id = R.id.buff_notes_area5;
      ConstraintLayout buffNotesArea5 = ViewBindings.findChildViewById(rootView, id);
      if (buffNotesArea5 == null) {
        break missingId;
      }

      id = R.id.buff_notes_area6;
      ConstraintLayout buffNotesArea6 = ViewBindings.findChildViewById(rootView, id);
      if (buffNotesArea6 == null) {
        break missingId;
      }

      // The unsuffixed save label id is sought first, then the five numbered ones.
      id = R.id.buff_save_label;
      TextView buffSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveLabel == null) {
        break missingId;
      }

      id = R.id.buff_save_label2;
      TextView buffSaveLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveLabel2 == null) {
        break missingId;
      }

      id = R.id.buff_save_label3;
      TextView buffSaveLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveLabel3 == null) {
        break missingId;
      }

      id = R.id.buff_save_label4;
      TextView buffSaveLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveLabel4 == null) {
        break missingId;
      }

      id = R.id.buff_save_label5;
      TextView buffSaveLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveLabel5 == null) {
        break missingId;
      }

      id = R.id.buff_save_label6;
      TextView buffSaveLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveLabel6 == null) {
        break missingId;
      }

      // Save modifier fields, checked as EditText like the Ac, Dmg and Tohit ones.
      id = R.id.buff_save_mod1;
      EditText buffSaveMod1 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveMod1 == null) {
        break missingId;
      }

      id = R.id.buff_save_mod2;
      EditText buffSaveMod2 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveMod2 == null) {
        break missingId;
      }

      id = R.id.buff_save_mod3;
      EditText buffSaveMod3 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveMod3 == null) {
        break missingId;
      }

      id = R.id.buff_save_mod4;
      EditText buffSaveMod4 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveMod4 == null) {
        break missingId;
      }

      id = R.id.buff_save_mod5;
      EditText buffSaveMod5 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveMod5 == null) {
        break missingId;
      }

      id = R.id.buff_save_mod6;
      EditText buffSaveMod6 = ViewBindings.findChildViewById(rootView, id);
      if (buffSaveMod6 == null) {
        break missingId;
      }

      // Each settings button must be a ToggleButton; the lookup does not care about its checked
      // state.
      id = R.id.buff_settings_button1;
      ToggleButton buffSettingsButton1 = ViewBindings.findChildViewById(rootView, id);
      if (buffSettingsButton1 == null) {
        break missingId;
      }

      id = R.id.buff_settings_button2;
      ToggleButton buffSettingsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (buffSettingsButton2 == null) {
        break missingId;
      }

      id = R.id.buff_settings_button3;
      ToggleButton buffSettingsButton3 = ViewBindings.findChildViewById(rootView, id);
      if (buffSettingsButton3 == null) {
        break missingId;
      }

      id = R.id.buff_settings_button4;
      ToggleButton buffSettingsButton4 = ViewBindings.findChildViewById(rootView, id);
      if (buffSettingsButton4 == null) {
        break missingId;
      }

      id = R.id.buff_settings_button5;
      ToggleButton buffSettingsButton5 = ViewBindings.findChildViewById(rootView, id);
      if (buffSettingsButton5 == null) {
        break missingId;
      }

      id = R.id.buff_settings_button6;
      ToggleButton buffSettingsButton6 = ViewBindings.findChildViewById(rootView, id);
      if (buffSettingsButton6 == null) {
        break missingId;
      }

      // Slot one's Tohit label id has no digit, so it is sought under buff_tohit_label.
      id = R.id.buff_tohit_label;
      TextView buffTohitLabel = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitLabel == null) {
        break missingId;
      }

      id = R.id.buff_tohit_label2;
      TextView buffTohitLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitLabel2 == null) {
        break missingId;
      }

      id = R.id.buff_tohit_label3;
      TextView buffTohitLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitLabel3 == null) {
        break missingId;
      }

      id = R.id.buff_tohit_label4;
      TextView buffTohitLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitLabel4 == null) {
        break missingId;
      }

      id = R.id.buff_tohit_label5;
      TextView buffTohitLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitLabel5 == null) {
        break missingId;
      }

      id = R.id.buff_tohit_label6;
      TextView buffTohitLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitLabel6 == null) {
        break missingId;
      }

      // The last group searched before the root cast below; a missing Tohit field is reported
      // before any root type problem could appear.
      id = R.id.buff_tohit_mod1;
      EditText buffTohitMod1 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitMod1 == null) {
        break missingId;
      }

      id = R.id.buff_tohit_mod2;
      EditText buffTohitMod2 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitMod2 == null) {
        break missingId;
      }

      id = R.id.buff_tohit_mod3;
      EditText buffTohitMod3 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitMod3 == null) {
        break missingId;
      }

      id = R.id.buff_tohit_mod4;
      EditText buffTohitMod4 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitMod4 == null) {
        break missingId;
      }

      id = R.id.buff_tohit_mod5;
      EditText buffTohitMod5 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitMod5 == null) {
        break missingId;
      }

      id = R.id.buff_tohit_mod6;
      EditText buffTohitMod6 = ViewBindings.findChildViewById(rootView, id);
      if (buffTohitMod6 == null) {
        break missingId;
      }

      // The root is taken by cast instead of lookup, because it is the container being searched
      // rather than one of its children. A root of another class throws ClassCastException here,
      // after all earlier lookups have passed.
      ConstraintLayout customBuffBox = (ConstraintLayout) rootView;

      // The slot containers are found by id over the whole tree, not by position, so their place
      // in the hierarchy can change as long as the ids stay unique.
      id = R.id.custom_buff_box1;
      ConstraintLayout customBuffBox1 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffBox1 == null) {
        break missingId;
      }

      id = R.id.custom_buff_box2;
      ConstraintLayout customBuffBox2 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffBox2 == null) {
        break missingId;
      }

      id = R.id.custom_buff_box3;
      ConstraintLayout customBuffBox3 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffBox3 == null) {
        break missingId;
      }

      id = R.id.custom_buff_box4;
      ConstraintLayout customBuffBox4 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffBox4 == null) {
        break missingId;
      }

      id = R.id.custom_buff_box5;
      ConstraintLayout customBuffBox5 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffBox5 == null) {
        break missingId;
      }

      id = R.id.custom_buff_box6;
      ConstraintLayout customBuffBox6 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffBox6 == null) {
        break missingId;
      }

      // The capital letter in custom_buff_checkBox1 is part of the id and must match the layout
      // exactly.
      id = R.id.custom_buff_checkBox1;
      MyCheckBox customBuffCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffCheckBox1 == null) {
        break missingId;
      }

      id = R.id.custom_buff_checkBox2;
      MyCheckBox customBuffCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffCheckBox2 == null) {
        break missingId;
      }

      id = R.id.custom_buff_checkBox3;
      MyCheckBox customBuffCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffCheckBox3 == null) {
        break missingId;
      }

      id = R.id.custom_buff_checkBox4;
      MyCheckBox customBuffCheckBox4 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffCheckBox4 == null) {
        break missingId;
      }

      id = R.id.custom_buff_checkBox5;
      MyCheckBox customBuffCheckBox5 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffCheckBox5 == null) {
        break missingId;
      }

      id = R.id.custom_buff_checkBox6;
      MyCheckBox customBuffCheckBox6 = ViewBindings.findChildViewById(rootView, id);
      if (customBuffCheckBox6 == null) {
        break missingId;
      }

      // Save type containers, checked as RelativeLayout like the AC bonus areas.
      id = R.id.save_type1_area;
      RelativeLayout saveType1Area = ViewBindings.findChildViewById(rootView, id);
      if (saveType1Area == null) {
        break missingId;
      }

      id = R.id.save_type2_area;
      RelativeLayout saveType2Area = ViewBindings.findChildViewById(rootView, id);
      if (saveType2Area == null) {
        break missingId;
      }

      id = R.id.save_type3_area;
      RelativeLayout saveType3Area = ViewBindings.findChildViewById(rootView, id);
      if (saveType3Area == null) {
        break missingId;
      }

      id = R.id.save_type4_area;
      RelativeLayout saveType4Area = ViewBindings.findChildViewById(rootView, id);
      if (saveType4Area == null) {
        break missingId;
      }

      id = R.id.save_type5_area;
      RelativeLayout saveType5Area = ViewBindings.findChildViewById(rootView, id);
      if (saveType5Area == null) {
        break missingId;
      }

      id = R.id.save_type6_area;
      RelativeLayout saveType6Area = ViewBindings.findChildViewById(rootView, id);
      if (saveType6Area == null) {
        break missingId;
      }

      // Save type labels, assigned as TextView like the other labels.
      id = R.id.save_type_label1;
      TextView saveTypeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeLabel1 == null) {
        break missingId;
      }

      id = R.id.save_type_label2;
      TextView saveTypeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeLabel2 == null) {
        break missingId;
      }

      id = R.id.save_type_label3;
      TextView saveTypeLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeLabel3 == null) {
        break missingId;
      }

      id = R.id.save_type_label4;
      TextView saveTypeLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeLabel4 == null) {
        break missingId;
      }

      id = R.id.save_type_label5;
      TextView saveTypeLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeLabel5 == null) {
        break missingId;
      }

      id = R.id.save_type_label6;
      TextView saveTypeLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeLabel6 == null) {
        break missingId;
      }

      // Save type spinners must be MySpinner, matching the AC bonus spinners.
      id = R.id.save_type_spinner1;
      MySpinner saveTypeSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeSpinner1 == null) {
        break missingId;
      }

      id = R.id.save_type_spinner2;
      MySpinner saveTypeSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeSpinner2 == null) {
        break missingId;
      }

      id = R.id.save_type_spinner3;
      MySpinner saveTypeSpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeSpinner3 == null) {
        break missingId;
      }

      id = R.id.save_type_spinner4;
      MySpinner saveTypeSpinner4 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeSpinner4 == null) {
        break missingId;
      }

      id = R.id.save_type_spinner5;
      MySpinner saveTypeSpinner5 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeSpinner5 == null) {
        break missingId;
      }

      // Last check. Once it passes, every local is non-null and the return below builds the
      // binding.
      id = R.id.save_type_spinner6;
      MySpinner saveTypeSpinner6 = ViewBindings.findChildViewById(rootView, id);
      if (saveTypeSpinner6 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and customBuffBox carries the same object,
      // so the root is passed twice.
      return new CustomBuffBoxBinding((ConstraintLayout) rootView, acBonusType1Area,
          acBonusType2Area, acBonusType3Area, acBonusType4Area, acBonusType5Area,
          acBonusType6Area, acBonusTypeSpinner1, acBonusTypeSpinner2, acBonusTypeSpinner3,
          acBonusTypeSpinner4, acBonusTypeSpinner5, acBonusTypeSpinner6, acTypeLabel1,
          acTypeLabel2, acTypeLabel3, acTypeLabel4, acTypeLabel5, acTypeLabel6, buffAcLabel,
          buffAcLabel2, buffAcLabel3, buffAcLabel4, buffAcLabel5, buffAcLabel6, buffAcMod1,
          buffAcMod2, buffAcMod3, buffAcMod4, buffAcMod5, buffAcMod6, buffDmgLabel,
          buffDmgLabel2, buffDmgLabel3, buffDmgLabel4, buffDmgLabel5, buffDmgLabel6, buffDmgMod1,
          buffDmgMod1Iscrit, buffDmgMod2, buffDmgMod2Iscrit, buffDmgMod3, buffDmgMod3Iscrit,
          buffDmgMod4, buffDmgMod4Iscrit, buffDmgMod5, buffDmgMod5Iscrit, buffDmgMod6,
          buffDmgMod6Iscrit, buffName1, buffName2, buffName3, buffName4, buffName5, buffName6,
          buffNbr1, buffNbr2, buffNbr3, buffNbr4, buffNbr5, buffNbr6, buffNotesArea1,
          buffNotesArea2, buffNotesArea3, buffNotesArea4, buffNotesArea5, buffNotesArea6,
          buffSaveLabel, buffSaveLabel2, buffSaveLabel3, buffSaveLabel4, buffSaveLabel5,
          buffSaveLabel6, buffSaveMod1, buffSaveMod2, buffSaveMod3, buffSaveMod4, buffSaveMod5,
          buffSaveMod6, buffSettingsButton1, buffSettingsButton2, buffSettingsButton3,
          buffSettingsButton4, buffSettingsButton5, buffSettingsButton6, buffTohitLabel,
          buffTohitLabel2, buffTohitLabel3, buffTohitLabel4, buffTohitLabel5, buffTohitLabel6,
          buffTohitMod1, buffTohitMod2, buffTohitMod3, buffTohitMod4, buffTohitMod5, buffTohitMod6,
          customBuffBox, customBuffBox1, customBuffBox2, customBuffBox3, customBuffBox4,
          customBuffBox5, customBuffBox6, customBuffCheckBox1, customBuffCheckBox2,
          customBuffCheckBox3, customBuffCheckBox4, customBuffCheckBox5, customBuffCheckBox6,
          saveType1Area, saveType2Area, saveType3Area, saveType4Area, saveType5Area, saveType6Area,
          saveTypeLabel1, saveTypeLabel2, saveTypeLabel3, saveTypeLabel4, saveTypeLabel5,
          saveTypeLabel6, saveTypeSpinner1, saveTypeSpinner2, saveTypeSpinner3, saveTypeSpinner4,
          saveTypeSpinner5, saveTypeSpinner6);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, so a missing buff_name3 gives a name ending in id/buff_name3.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. Callers get this exception instead of
    // a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
