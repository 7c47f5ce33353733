/*
 * Binds the senses-and-abilities page, whose ConstraintLayout root holds two RecyclerViews, each
 * with a label and an add button, placed against two Guidelines. inflate builds the tree from the
 * senses_abilities layout and passes it to bind. bind looks up each required child in a set order
 * and throws NullPointerException naming the first one that is absent. A caller gets either a
 * binding with every field non-null or an exception, never a partly filled binding.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

public final class SensesAbilitiesBinding implements ViewBinding {
  /**
   * getRoot returns this field, which holds the same object as sensesAbilitiesPage.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView abilityList;

  /**
   * Guidelines are views in the tree, so a missing guideline fails bind just as a missing list or
   * button does.
   */
  @NonNull
  public final Guideline guideline50percentH;

  @NonNull
  public final Guideline guideline50percentV;

  @NonNull
  public final Button newsensesButton;

  @NonNull
  public final Button newspecialAbilityButton;

  @NonNull
  public final ConstraintLayout sensesAbilitiesPage;

  @NonNull
  public final TextView sensesLabel;

  @NonNull
  public final RecyclerView sensesList;

  @NonNull
  public final TextView specialAbilitiesLabel;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private SensesAbilitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView abilityList, @NonNull Guideline guideline50percentH,
      @NonNull Guideline guideline50percentV, @NonNull Button newsensesButton,
      @NonNull Button newspecialAbilityButton, @NonNull ConstraintLayout sensesAbilitiesPage,
      @NonNull TextView sensesLabel, @NonNull RecyclerView sensesList,
      @NonNull TextView specialAbilitiesLabel) {
    this.rootView = rootView;
    this.abilityList = abilityList;
    this.guideline50percentH = guideline50percentH;
    this.guideline50percentV = guideline50percentV;
    this.newsensesButton = newsensesButton;
    this.newspecialAbilityButton = newspecialAbilityButton;
    this.sensesAbilitiesPage = sensesAbilitiesPage;
    this.sensesLabel = sensesLabel;
    this.sensesList = sensesList;
    this.specialAbilitiesLabel = specialAbilitiesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensesAbilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the page no parent layout params and attaches it to nothing, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensesAbilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the page view itself. parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.senses_abilities, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensesAbilitiesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each required lookup, so after a break it identifies the view that
    // was not found.
    missingId: {
      id = R.id.ability_list;
      RecyclerView abilityList = ViewBindings.findChildViewById(rootView, id);
      if (abilityList == null) {
        break missingId;
      }

      id = R.id.guideline50percentH;
      Guideline guideline50percentH = ViewBindings.findChildViewById(rootView, id);
      if (guideline50percentH == null) {
        break missingId;
      }

      id = R.id.guideline50percentV;
      Guideline guideline50percentV = ViewBindings.findChildViewById(rootView, id);
      if (guideline50percentV == null) {
        break missingId;
      }

      id = R.id.newsenses_button;
      Button newsensesButton = ViewBindings.findChildViewById(rootView, id);
      if (newsensesButton == null) {
        break missingId;
      }

      id = R.id.newspecial_ability_button;
      Button newspecialAbilityButton = ViewBindings.findChildViewById(rootView, id);
      if (newspecialAbilityButton == null) {
        break missingId;
      }

      // The root is the page layout itself and is cast rather than looked up. A root of any other
      // type throws ClassCastException here, not the missing-view exception, even if senses_label
      // or a later view is also missing.
      ConstraintLayout sensesAbilitiesPage = (ConstraintLayout) rootView;

      id = R.id.senses_label;
      TextView sensesLabel = ViewBindings.findChildViewById(rootView, id);
      if (sensesLabel == null) {
        break missingId;
      }

      id = R.id.senses_list;
      RecyclerView sensesList = ViewBindings.findChildViewById(rootView, id);
      if (sensesList == null) {
        break missingId;
      }

      id = R.id.special_abilities_label;
      TextView specialAbilitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialAbilitiesLabel == null) {
        break missingId;
      }

      // Several arguments share a type, such as the two RecyclerViews, the two Buttons and the two
      // TextViews. Swapping two of them would still compile but would bind the wrong view, so the
      // argument order must match the constructor's parameter order.
      return new SensesAbilitiesBinding((ConstraintLayout) rootView, abilityList,
          guideline50percentH, guideline50percentV, newsensesButton, newspecialAbilityButton,
          sensesAbilitiesPage, sensesLabel, sensesList, specialAbilitiesLabel);
    }
    // If senses_list is missing, id holds R.id.senses_list at the break, and the message ends with
    // its resource name, such as package:id/senses_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
