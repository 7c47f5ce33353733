/*
 * Maps the views of a screen holding two RecyclerView lists, their labels, add and sort buttons,
 * and a rank total onto typed fields. The inflate overloads build the tree and delegate to bind.
 * bind casts the root, looks up the children by ID in order, and throws a NullPointerException
 * naming the first required one that is missing. The guideline is the only lookup allowed to fail,
 * so it is the single nullable field. Both rootView and SkillsFeats hold the root object.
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

public final class SkillsFeatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the capitalized name, this is the root itself, cast in bind, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout SkillsFeats;

  @NonNull
  public final Button addAllSkillsButton;

  @NonNull
  public final TextView classSkillLabel;

  @NonNull
  public final TextView featsLabel;

  @NonNull
  public final RecyclerView featsList;

  /**
   * Unlike every other field, this one can be null, because bind stores the lookup result without
   * checking it. Callers must test it before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final Button newfeatButton;

  @NonNull
  public final Button newskillButton;

  @NonNull
  public final TextView skillNameLabel;

  @NonNull
  public final TextView skillsLabel;

  @NonNull
  public final RecyclerView skillsList;

  @NonNull
  public final Button sortfeatsButton;

  @NonNull
  public final Button sortskillsButton;

  @NonNull
  public final TextView totalRanks;

  @NonNull
  public final TextView totalRanksLabel;

  @NonNull
  public final TextView totalRanksLabel2;

  /**
   * Reached only through bind. guideline may arrive null, while the other sixteen arguments are
   * either the cast root or views already checked non-null.
   */
  private SkillsFeatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout SkillsFeats, @NonNull Button addAllSkillsButton,
      @NonNull TextView classSkillLabel, @NonNull TextView featsLabel,
      @NonNull RecyclerView featsList, @Nullable Guideline guideline, @NonNull Button newfeatButton,
      @NonNull Button newskillButton, @NonNull TextView skillNameLabel,
      @NonNull TextView skillsLabel, @NonNull RecyclerView skillsList,
      @NonNull Button sortfeatsButton, @NonNull Button sortskillsButton,
      @NonNull TextView totalRanks, @NonNull TextView totalRanksLabel,
      @NonNull TextView totalRanksLabel2) {
    this.rootView = rootView;
    this.SkillsFeats = SkillsFeats;
    this.addAllSkillsButton = addAllSkillsButton;
    this.classSkillLabel = classSkillLabel;
    this.featsLabel = featsLabel;
    this.featsList = featsList;
    this.guideline = guideline;
    this.newfeatButton = newfeatButton;
    this.newskillButton = newskillButton;
    this.skillNameLabel = skillNameLabel;
    this.skillsLabel = skillsLabel;
    this.skillsList = skillsList;
    this.sortfeatsButton = sortfeatsButton;
    this.sortskillsButton = sortskillsButton;
    this.totalRanks = totalRanks;
    this.totalRanksLabel = totalRanksLabel;
    this.totalRanksLabel2 = totalRanksLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillsFeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillsFeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. When attachment is requested, addView
    // does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.skills_feats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillsFeatsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block carries the ID last assigned to id to the throw below. A
    // complete pass returns from inside and skips the throw.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException and never reaches the missing-view path.
      ConstraintLayout SkillsFeats = (ConstraintLayout) rootView;

      id = R.id.add_all_skills_button;
      Button addAllSkillsButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllSkillsButton == null) {
        break missingId;
      }

      id = R.id.class_skill_label;
      TextView classSkillLabel = ViewBindings.findChildViewById(rootView, id);
      if (classSkillLabel == null) {
        break missingId;
      }

      id = R.id.feats_label;
      TextView featsLabel = ViewBindings.findChildViewById(rootView, id);
      if (featsLabel == null) {
        break missingId;
      }

      id = R.id.feats_list;
      RecyclerView featsList = ViewBindings.findChildViewById(rootView, id);
      if (featsList == null) {
        break missingId;
      }

      // The guideline is optional in this layout and may be absent.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // The guideline lookup above uses its ID constant directly and leaves id alone. Reassigning
      // id here is what keeps the error message correct if this lookup fails.
      id = R.id.newfeat_button;
      Button newfeatButton = ViewBindings.findChildViewById(rootView, id);
      if (newfeatButton == null) {
        break missingId;
      }

      id = R.id.newskill_button;
      Button newskillButton = ViewBindings.findChildViewById(rootView, id);
      if (newskillButton == null) {
        break missingId;
      }

      id = R.id.skill_name_label;
      TextView skillNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (skillNameLabel == null) {
        break missingId;
      }

      id = R.id.skills_label;
      TextView skillsLabel = ViewBindings.findChildViewById(rootView, id);
      if (skillsLabel == null) {
        break missingId;
      }

      id = R.id.skills_list;
      RecyclerView skillsList = ViewBindings.findChildViewById(rootView, id);
      if (skillsList == null) {
        break missingId;
      }

      id = R.id.sortfeats_button;
      Button sortfeatsButton = ViewBindings.findChildViewById(rootView, id);
      if (sortfeatsButton == null) {
        break missingId;
      }

      id = R.id.sortskills_button;
      Button sortskillsButton = ViewBindings.findChildViewById(rootView, id);
      if (sortskillsButton == null) {
        break missingId;
      }

      id = R.id.total_ranks;
      TextView totalRanks = ViewBindings.findChildViewById(rootView, id);
      if (totalRanks == null) {
        break missingId;
      }

      id = R.id.total_ranks_label;
      TextView totalRanksLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalRanksLabel == null) {
        break missingId;
      }

      id = R.id.total_ranks_label2;
      TextView totalRanksLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (totalRanksLabel2 == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot and the SkillsFeats field are
      // interchangeable.
      return new SkillsFeatsBinding((ConstraintLayout) rootView, SkillsFeats, addAllSkillsButton,
          classSkillLabel, featsLabel, featsList, guideline, newfeatButton, newskillButton,
          skillNameLabel, skillsLabel, skillsList, sortfeatsButton, sortskillsButton, totalRanks,
          totalRanksLabel, totalRanksLabel2);
    }
    // getResourceName renders the ID as package:type/name, so a failure names the missing view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
