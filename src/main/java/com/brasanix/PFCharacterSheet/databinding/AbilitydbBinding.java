/*
 * Holds direct references to the views of the abilitydb layout: the filter field, four
 * label/selector/spinner groups, the result list and the title. Callers reach these views without
 * repeated id lookups. Both inflate overloads funnel into bind, which looks up every required
 * child by id in a fixed order. It then either builds the immutable holder or throws, naming the
 * first id not found. The CoordinatorLayout root is kept private and handed out through getRoot,
 * and instances come only from bind because the constructor is private.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;

public final class AbilitydbBinding implements ViewBinding {
  /**
   * Must be a CoordinatorLayout, because bind casts the root view to this type before passing it
   * to the constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText abilityFilter;

  @NonNull
  public final TextView abilityFilterLabel;

  @NonNull
  public final TextView archetypeLabel;

  @NonNull
  public final RelativeLayout archetypeSelector;

  @NonNull
  public final MySpinner archetypeSpinner;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final RelativeLayout categorySelector;

  @NonNull
  public final MySpinner categorySpinner;

  @NonNull
  public final TextView classLabel;

  @NonNull
  public final RelativeLayout classSelector;

  @NonNull
  public final MySpinner classSpinner;

  @NonNull
  public final ListView dbLookupListView;

  @NonNull
  public final ConstraintLayout dbLookupScreenLayout;

  /**
   * The only nullable field: bind does not require this guideline, so any code reading it has to
   * handle null.
   */
  @Nullable
  public final Guideline guideline1;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final RelativeLayout levelSelector;

  @NonNull
  public final MySpinner levelSpinner;

  @NonNull
  public final TextView pageTitle;

  /**
   * Private so that instances only come from bind, after every required view has been found; it
   * stores the references exactly as given without checking them again.
   */
  private AbilitydbBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText abilityFilter,
      @NonNull TextView abilityFilterLabel, @NonNull TextView archetypeLabel,
      @NonNull RelativeLayout archetypeSelector, @NonNull MySpinner archetypeSpinner,
      @NonNull TextView categoryLabel, @NonNull RelativeLayout categorySelector,
      @NonNull MySpinner categorySpinner, @NonNull TextView classLabel,
      @NonNull RelativeLayout classSelector, @NonNull MySpinner classSpinner,
      @NonNull ListView dbLookupListView, @NonNull ConstraintLayout dbLookupScreenLayout,
      @Nullable Guideline guideline1, @NonNull TextView levelLabel,
      @NonNull RelativeLayout levelSelector, @NonNull MySpinner levelSpinner,
      @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.abilityFilter = abilityFilter;
    this.abilityFilterLabel = abilityFilterLabel;
    this.archetypeLabel = archetypeLabel;
    this.archetypeSelector = archetypeSelector;
    this.archetypeSpinner = archetypeSpinner;
    this.categoryLabel = categoryLabel;
    this.categorySelector = categorySelector;
    this.categorySpinner = categorySpinner;
    this.classLabel = classLabel;
    this.classSelector = classSelector;
    this.classSpinner = classSpinner;
    this.dbLookupListView = dbLookupListView;
    this.dbLookupScreenLayout = dbLookupScreenLayout;
    this.guideline1 = guideline1;
    this.levelLabel = levelLabel;
    this.levelSelector = levelSelector;
    this.levelSpinner = levelSpinner;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilitydbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the XML are not
    // resolved against any container and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilitydbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below, so the tree
    // passed to bind is the same either way. A non-null parent still lets the inflater build
    // layout params for the root. Passing true with a null parent makes the addView call throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.abilitydb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilitydbBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so a missing one can be named in the error.
    int id;
    // The labeled block is the single failure exit: each lookup stores its id first, and any null
    // result breaks out with id still holding that id, skipping the constructor call entirely.
    missingId: {
      // Lookups run in the same order as the constructor's parameters, and only the first missing
      // view is reported even if several are absent.
      id = R.id.abilityFilter;
      EditText abilityFilter = ViewBindings.findChildViewById(rootView, id);
      if (abilityFilter == null) {
        break missingId;
      }

      id = R.id.ability_filter_label;
      TextView abilityFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (abilityFilterLabel == null) {
        break missingId;
      }

      id = R.id.archetype_label;
      TextView archetypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (archetypeLabel == null) {
        break missingId;
      }

      id = R.id.archetype_selector;
      RelativeLayout archetypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (archetypeSelector == null) {
        break missingId;
      }

      id = R.id.archetype_spinner;
      MySpinner archetypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (archetypeSpinner == null) {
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
      MySpinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.class_label;
      TextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.class_selector;
      RelativeLayout classSelector = ViewBindings.findChildViewById(rootView, id);
      if (classSelector == null) {
        break missingId;
      }

      id = R.id.class_spinner;
      MySpinner classSpinner = ViewBindings.findChildViewById(rootView, id);
      if (classSpinner == null) {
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

      // id is never set for guideline1, so a missing guideline cannot reach the error path; id
      // keeps the dbLookupScreenLayout value until it is reassigned here.
      id = R.id.level_label;
      TextView levelLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelLabel == null) {
        break missingId;
      }

      id = R.id.level_selector;
      RelativeLayout levelSelector = ViewBindings.findChildViewById(rootView, id);
      if (levelSelector == null) {
        break missingId;
      }

      id = R.id.level_spinner;
      MySpinner levelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (levelSpinner == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // If the layout's top element is some other type, this root cast throws a ClassCastException
      // rather than the missing-view error.
      return new AbilitydbBinding((CoordinatorLayout) rootView, abilityFilter, abilityFilterLabel,
          archetypeLabel, archetypeSelector, archetypeSpinner, categoryLabel, categorySelector,
          categorySpinner, classLabel, classSelector, classSpinner, dbLookupListView,
          dbLookupScreenLayout, guideline1, levelLabel, levelSelector, levelSpinner, pageTitle);
    }
    // Reached only by a break. For example, if archetype_label is absent, the first two lookups
    // succeed and id holds R.id.archetype_label. The message then ends with that resource's full
    // name in package:id/archetype_label form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null required field is ever returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
