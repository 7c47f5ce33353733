/*
 * Holds typed references to the views of the R.layout.weapondb layout: three spinners, each with a
 * label and a RelativeLayout container, a text filter with its label, a title, a ListView and a
 * ConstraintLayout, all under a CoordinatorLayout root. Callers get an instance through inflate or
 * bind. Inflate builds the view tree and hands its root to bind, which finds each child by id and
 * passes them all to the private constructor. Once bind returns, every field except guideline1 is
 * non-null, because bind throws if any other view is missing.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

public final class WeapondbBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView attackTypeLabel;

  @NonNull
  public final RelativeLayout attackTypeSelector;

  @NonNull
  public final Spinner attackTypeSpinner;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final RelativeLayout categorySelector;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final ListView dbLookupListView;

  @NonNull
  public final ConstraintLayout dbLookupScreenLayout;

  /**
   * The only field that may be null, because bind neither requires this view nor fails when it is
   * absent.
   */
  @Nullable
  public final Guideline guideline1;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView proficiencyLabel;

  @NonNull
  public final RelativeLayout proficiencySelector;

  @NonNull
  public final Spinner proficiencySpinner;

  @NonNull
  public final EditText weaponFilter;

  @NonNull
  public final TextView weaponFilterLabel;

  private WeapondbBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView attackTypeLabel,
      @NonNull RelativeLayout attackTypeSelector, @NonNull Spinner attackTypeSpinner,
      @NonNull TextView categoryLabel, @NonNull RelativeLayout categorySelector,
      @NonNull Spinner categorySpinner, @NonNull ListView dbLookupListView,
      @NonNull ConstraintLayout dbLookupScreenLayout, @Nullable Guideline guideline1,
      @NonNull TextView pageTitle, @NonNull TextView proficiencyLabel,
      @NonNull RelativeLayout proficiencySelector, @NonNull Spinner proficiencySpinner,
      @NonNull EditText weaponFilter, @NonNull TextView weaponFilterLabel) {
    this.rootView = rootView;
    this.attackTypeLabel = attackTypeLabel;
    this.attackTypeSelector = attackTypeSelector;
    this.attackTypeSpinner = attackTypeSpinner;
    this.categoryLabel = categoryLabel;
    this.categorySelector = categorySelector;
    this.categorySpinner = categorySpinner;
    this.dbLookupListView = dbLookupListView;
    this.dbLookupScreenLayout = dbLookupScreenLayout;
    this.guideline1 = guideline1;
    this.pageTitle = pageTitle;
    this.proficiencyLabel = proficiencyLabel;
    this.proficiencySelector = proficiencySelector;
    this.proficiencySpinner = proficiencySpinner;
    this.weaponFilter = weaponFilter;
    this.weaponFilterLabel = weaponFilterLabel;
  }

  /**
   * Returns the same view that bind received, already cast to CoordinatorLayout there.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static WeapondbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeapondbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps root pointing at
    // the layout's own root. With true, inflate would return the parent, and bind needs the
    // layout's root.
    View root = inflater.inflate(R.layout.weapondb, parent, false);
    // The parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeapondbBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break this variable names the
    // view that was not found.
    int id;
    // Labeled block: a missing required view breaks out to the error code after the block, so
    // reaching the return inside means every required view was found.
    missingId: {
      id = R.id.attack_type_label;
      TextView attackTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (attackTypeLabel == null) {
        break missingId;
      }

      id = R.id.attack_type_selector;
      RelativeLayout attackTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (attackTypeSelector == null) {
        break missingId;
      }

      id = R.id.attack_type_spinner;
      Spinner attackTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (attackTypeSpinner == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.category_selector;
      RelativeLayout categorySelector = ViewBindings.findChildViewById(rootView, id);
      if (categorySelector == null) {
        break missingId;
      }

      id = R.id.category_spinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.dbLookupListView;
      ListView dbLookupListView = ViewBindings.findChildViewById(rootView, id);
      if (dbLookupListView == null) {
        break missingId;
      }

      id = R.id.dbLookupScreenLayout;
      ConstraintLayout dbLookupScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (dbLookupScreenLayout == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);

      // The guideline lookup just above neither sets id nor breaks out, so a missing guideline
      // never reaches the exception.
      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.proficiency_label;
      TextView proficiencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (proficiencyLabel == null) {
        break missingId;
      }

      id = R.id.proficiency_selector;
      RelativeLayout proficiencySelector = ViewBindings.findChildViewById(rootView, id);
      if (proficiencySelector == null) {
        break missingId;
      }

      id = R.id.proficiency_spinner;
      Spinner proficiencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (proficiencySpinner == null) {
        break missingId;
      }

      id = R.id.weaponFilter;
      EditText weaponFilter = ViewBindings.findChildViewById(rootView, id);
      if (weaponFilter == null) {
        break missingId;
      }

      id = R.id.weapon_filter_label;
      TextView weaponFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (weaponFilterLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new WeapondbBinding((CoordinatorLayout) rootView, attackTypeLabel, attackTypeSelector,
          attackTypeSpinner, categoryLabel, categorySelector, categorySpinner, dbLookupListView,
          dbLookupScreenLayout, guideline1, pageTitle, proficiencyLabel, proficiencySelector,
          proficiencySpinner, weaponFilter, weaponFilterLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing title yields a name ending in id/page_title, which then appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
