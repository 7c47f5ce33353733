/*
 * Inflates the armordb layout, or wraps a tree that is already inflated, and gathers its widgets
 * into one object with a typed final field for each view. Both inflate overloads end in bind. bind
 * looks up each child by id and stops at the first required one that is absent, so in a returned
 * binding every field is non-null except guideline1. The root must be a CoordinatorLayout and is
 * reached through getRoot, which callers use to place the tree in a window or parent. Callers read
 * the public fields directly, and there are no setters.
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

public final class ArmordbBinding implements ViewBinding {
  /**
   * Kept apart from the widget fields. bind casts the passed view to CoordinatorLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText armorFilter;

  @NonNull
  public final TextView armorLabel;

  @NonNull
  public final ListView dbLookupListView;

  @NonNull
  public final ConstraintLayout dbLookupScreenLayout;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it, so callers must
   * test it before use.
   */
  @Nullable
  public final Guideline guideline1;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final RelativeLayout typeSelector;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Private, so instances come only from bind, which has already checked every required argument.
   */
  private ArmordbBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText armorFilter,
      @NonNull TextView armorLabel, @NonNull ListView dbLookupListView,
      @NonNull ConstraintLayout dbLookupScreenLayout, @Nullable Guideline guideline1,
      @NonNull TextView pageTitle, @NonNull TextView typeLabel,
      @NonNull RelativeLayout typeSelector, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.armorFilter = armorFilter;
    this.armorLabel = armorLabel;
    this.dbLookupListView = dbLookupListView;
    this.dbLookupScreenLayout = dbLookupScreenLayout;
    this.guideline1 = guideline1;
    this.pageTitle = pageTitle;
    this.typeLabel = typeLabel;
    this.typeSelector = typeSelector;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container supplies layout parameters for
   * the root; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static ArmordbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArmordbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // passed only so the root's layout parameters can come from it, and the next line does the
    // attaching. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.armordb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArmordbBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Breaking out of this labeled block leaves id holding the last id tried, which is the first
    // missing view in lookup order. For example, if armorFilter is found but armor_label is not,
    // the second check breaks with R.id.armor_label, and the message names it.
    missingId: {
      id = R.id.armorFilter;
      EditText armorFilter = ViewBindings.findChildViewById(rootView, id);
      if (armorFilter == null) {
        break missingId;
      }

      id = R.id.armor_label;
      TextView armorLabel = ViewBindings.findChildViewById(rootView, id);
      if (armorLabel == null) {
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

      // Optional view: may be absent in some layout variants.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.type_selector;
      RelativeLayout typeSelector = ViewBindings.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Reached only when every required lookup has succeeded. The cast assumes the root of the
      // tree is the CoordinatorLayout that the layout declares.
      return new ArmordbBinding((CoordinatorLayout) rootView, armorFilter, armorLabel,
          dbLookupListView, dbLookupScreenLayout, guideline1, pageTitle, typeLabel, typeSelector,
          typeSpinner);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the exception
    // message names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
