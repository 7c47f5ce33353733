/*
 * Binds the views of the activity_main layout to typed, final fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which finish in bind, or pass an already inflated root to bind directly. bind
 * casts the root, looks up each required child by its R.id in a fixed order, and stops at the
 * first one it cannot find, throwing with that resource's name. It calls the private constructor
 * only when every lookup succeeds. The binding holds references only; it sets no listeners or
 * values and keeps no other state.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MovableFloatingActionButton;

/**
 * Every instance comes from bind, which checks each lookup for null before constructing, so no
 * public field is ever null after construction.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Backs getRoot. bind stores the same object here and in MainActivity, so the two fields always
   * refer to the same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Unlike the other public fields, this one is not looked up by ID; bind fills it by casting the
   * root itself.
   */
  @NonNull
  public final CoordinatorLayout MainActivity;

  /**
   * Each ContentLoadingProgressBar below is paired with a TextView label of the same prefix
   * (ability, armor, classAbilityXref, class, feat, spell, weapon), and bind looks up the label
   * before the bar for each pair.
   */
  @NonNull
  public final TextView abilityProgessBarLabel;

  @NonNull
  public final ContentLoadingProgressBar abilityProgressBar;

  @NonNull
  public final TextView armorProgessBarLabel;

  @NonNull
  public final ContentLoadingProgressBar armorProgressBar;

  @NonNull
  public final RecyclerView characterList;

  @NonNull
  public final TextView charactersLabel;

  @NonNull
  public final TextView classAbilityXrefProgessBarLabel;

  @NonNull
  public final ContentLoadingProgressBar classAbilityXrefProgressBar;

  @NonNull
  public final TextView classProgessBarLabel;

  @NonNull
  public final ContentLoadingProgressBar classProgressBar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FloatingActionButton fabAddCharacter;

  @NonNull
  public final FloatingActionButton fabAddFolder;

  @NonNull
  public final TextView featProgessBarLabel;

  @NonNull
  public final ContentLoadingProgressBar featProgressBar;

  @NonNull
  public final EditText folderName;

  @NonNull
  public final TextView folderPath;

  @NonNull
  public final TextView folderPath2;

  @NonNull
  public final Button homeFolderButton;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final MovableFloatingActionButton newcharacterFab;

  @NonNull
  public final Button parentFolderButton;

  @NonNull
  public final TextView spellProgessBarLabel;

  @NonNull
  public final ContentLoadingProgressBar spellProgressBar;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView weaponProgessBarLabel;

  @NonNull
  public final ContentLoadingProgressBar weaponProgressBar;

  /**
   * Private, so bind is the only caller. It receives views that have already been checked for null
   * and only assigns them, with no lookups or validation of its own.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout MainActivity, @NonNull TextView abilityProgessBarLabel,
      @NonNull ContentLoadingProgressBar abilityProgressBar,
      @NonNull TextView armorProgessBarLabel,
      @NonNull ContentLoadingProgressBar armorProgressBar, @NonNull RecyclerView characterList,
      @NonNull TextView charactersLabel, @NonNull TextView classAbilityXrefProgessBarLabel,
      @NonNull ContentLoadingProgressBar classAbilityXrefProgressBar,
      @NonNull TextView classProgessBarLabel,
      @NonNull ContentLoadingProgressBar classProgressBar,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FloatingActionButton fabAddCharacter,
      @NonNull FloatingActionButton fabAddFolder, @NonNull TextView featProgessBarLabel,
      @NonNull ContentLoadingProgressBar featProgressBar, @NonNull EditText folderName,
      @NonNull TextView folderPath, @NonNull TextView folderPath2,
      @NonNull Button homeFolderButton, @NonNull Toolbar myToolbar,
      @NonNull MovableFloatingActionButton newcharacterFab,
      @NonNull Button parentFolderButton, @NonNull TextView spellProgessBarLabel,
      @NonNull ContentLoadingProgressBar spellProgressBar, @NonNull TextView versionName,
      @NonNull TextView weaponProgessBarLabel,
      @NonNull ContentLoadingProgressBar weaponProgressBar) {
    this.rootView = rootView;
    this.MainActivity = MainActivity;
    this.abilityProgessBarLabel = abilityProgessBarLabel;
    this.abilityProgressBar = abilityProgressBar;
    this.armorProgessBarLabel = armorProgessBarLabel;
    this.armorProgressBar = armorProgressBar;
    this.characterList = characterList;
    this.charactersLabel = charactersLabel;
    this.classAbilityXrefProgessBarLabel = classAbilityXrefProgessBarLabel;
    this.classAbilityXrefProgressBar = classAbilityXrefProgressBar;
    this.classProgessBarLabel = classProgessBarLabel;
    this.classProgressBar = classProgressBar;
    this.constraintLayout2 = constraintLayout2;
    this.fabAddCharacter = fabAddCharacter;
    this.fabAddFolder = fabAddFolder;
    this.featProgessBarLabel = featProgessBarLabel;
    this.featProgressBar = featProgressBar;
    this.folderName = folderName;
    this.folderPath = folderPath;
    this.folderPath2 = folderPath2;
    this.homeFolderButton = homeFolderButton;
    this.myToolbar = myToolbar;
    this.newcharacterFab = newcharacterFab;
    this.parentFolderButton = parentFolderButton;
    this.spellProgessBarLabel = spellProgessBarLabel;
    this.spellProgressBar = spellProgressBar;
    this.versionName = versionName;
    this.weaponProgessBarLabel = weaponProgessBarLabel;
    this.weaponProgressBar = weaponProgressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root stored by bind, which is the view passed to bind or the one produced by
    // inflate.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so there is nothing to attach to and no parent to derive the
    // root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, which is the view bind needs. The parent still supplies layout
    // parameters, and attaching is done separately with addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookups happen only in bind, so a binding built through inflate matches one built by
    // calling bind on the same tree.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
    // ClassCastException instead of the missing-view error below.
    CoordinatorLayout MainActivity = (CoordinatorLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step stores its ID first and then searches the tree. The first null result breaks out
    // of the block and skips the remaining lookups and the constructor. Example: if
    // ability_progess_bar_label is found but ability_progress_bar is not, id equals
    // R.id.ability_progress_bar when control reaches the throw.
    missingId: {
      id = R.id.ability_progess_bar_label;
      TextView abilityProgessBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (abilityProgessBarLabel == null) {
        break missingId;
      }

      id = R.id.ability_progress_bar;
      ContentLoadingProgressBar abilityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (abilityProgressBar == null) {
        break missingId;
      }

      id = R.id.armor_progess_bar_label;
      TextView armorProgessBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (armorProgessBarLabel == null) {
        break missingId;
      }

      id = R.id.armor_progress_bar;
      ContentLoadingProgressBar armorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (armorProgressBar == null) {
        break missingId;
      }

      id = R.id.character_list;
      RecyclerView characterList = ViewBindings.findChildViewById(rootView, id);
      if (characterList == null) {
        break missingId;
      }

      id = R.id.characters_label;
      TextView charactersLabel = ViewBindings.findChildViewById(rootView, id);
      if (charactersLabel == null) {
        break missingId;
      }

      id = R.id.class_ability_xref_progess_bar_label;
      TextView classAbilityXrefProgessBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (classAbilityXrefProgessBarLabel == null) {
        break missingId;
      }

      id = R.id.class_ability_xref_progress_bar;
      ContentLoadingProgressBar classAbilityXrefProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (classAbilityXrefProgressBar == null) {
        break missingId;
      }

      id = R.id.class_progess_bar_label;
      TextView classProgessBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (classProgessBarLabel == null) {
        break missingId;
      }

      id = R.id.class_progress_bar;
      ContentLoadingProgressBar classProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (classProgressBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.fabAddCharacter;
      FloatingActionButton fabAddCharacter = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCharacter == null) {
        break missingId;
      }

      id = R.id.fabAddFolder;
      FloatingActionButton fabAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (fabAddFolder == null) {
        break missingId;
      }

      id = R.id.feat_progess_bar_label;
      TextView featProgessBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (featProgessBarLabel == null) {
        break missingId;
      }

      id = R.id.feat_progress_bar;
      ContentLoadingProgressBar featProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (featProgressBar == null) {
        break missingId;
      }

      id = R.id.folder_name;
      EditText folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_path;
      TextView folderPath = ViewBindings.findChildViewById(rootView, id);
      if (folderPath == null) {
        break missingId;
      }

      id = R.id.folder_path2;
      TextView folderPath2 = ViewBindings.findChildViewById(rootView, id);
      if (folderPath2 == null) {
        break missingId;
      }

      id = R.id.home_folder_button;
      Button homeFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (homeFolderButton == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.newcharacter_fab;
      MovableFloatingActionButton newcharacterFab = ViewBindings.findChildViewById(rootView, id);
      if (newcharacterFab == null) {
        break missingId;
      }

      id = R.id.parent_folder_button;
      Button parentFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (parentFolderButton == null) {
        break missingId;
      }

      id = R.id.spell_progess_bar_label;
      TextView spellProgessBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (spellProgessBarLabel == null) {
        break missingId;
      }

      id = R.id.spell_progress_bar;
      ContentLoadingProgressBar spellProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (spellProgressBar == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.weapon_progess_bar_label;
      TextView weaponProgessBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponProgessBarLabel == null) {
        break missingId;
      }

      id = R.id.weapon_progress_bar;
      ContentLoadingProgressBar weaponProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (weaponProgressBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed twice, once as rootView
      // and once as MainActivity.
      return new ActivityMainBinding((CoordinatorLayout) rootView, MainActivity,
          abilityProgessBarLabel, abilityProgressBar, armorProgessBarLabel, armorProgressBar,
          characterList, charactersLabel, classAbilityXrefProgessBarLabel,
          classAbilityXrefProgressBar, classProgessBarLabel, classProgressBar, constraintLayout2,
          fabAddCharacter, fabAddFolder, featProgessBarLabel, featProgressBar, folderName,
          folderPath, folderPath2, homeFolderButton, myToolbar, newcharacterFab, parentFolderButton,
          spellProgessBarLabel, spellProgressBar, versionName, weaponProgessBarLabel,
          weaponProgressBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, means callers never hold a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
