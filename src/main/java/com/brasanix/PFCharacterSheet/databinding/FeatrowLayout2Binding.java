/*
 * Gives typed access to the views of one feat row, a layout whose root is a SwipeRevealLayout with
 * top_layer and bottom_layer FrameLayouts beneath it. Callers either inflate the row or pass an
 * existing tree to bind. Both paths end in bind, which finds each child by resource ID and throws
 * if any is missing, so every field of a returned binding is non-null. The featRow field is not
 * looked up but is the root view itself, so featRow and getRoot return the same object.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;

public final class FeatrowLayout2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to SwipeRevealLayout, so a tree with any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout bottomLayer;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final EditText featBenefit;

  @NonNull
  public final TextInputLayout featBenefitLayout;

  @NonNull
  public final EditText featDesc;

  @NonNull
  public final TextInputLayout featDescLayout;

  @NonNull
  public final ConstraintLayout featDetails;

  @NonNull
  public final TextView featName;

  @NonNull
  public final EditText featNameOther;

  @NonNull
  public final TextView featNbr;

  @NonNull
  public final Button featNotesButton;

  /**
   * The same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final SwipeRevealLayout featRow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout topLayer;

  /**
   * Private; only bind calls it, once every required view has been found, and it stores the
   * references as given.
   */
  private FeatrowLayout2Binding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout bottomLayer, @NonNull ImageButton copyButton,
      @NonNull ImageButton deleteButton, @NonNull EditText featBenefit,
      @NonNull TextInputLayout featBenefitLayout, @NonNull EditText featDesc,
      @NonNull TextInputLayout featDescLayout, @NonNull ConstraintLayout featDetails,
      @NonNull TextView featName, @NonNull EditText featNameOther, @NonNull TextView featNbr,
      @NonNull Button featNotesButton, @NonNull SwipeRevealLayout featRow,
      @NonNull ImageView imageView, @NonNull FrameLayout topLayer) {
    this.rootView = rootView;
    this.bottomLayer = bottomLayer;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.featBenefit = featBenefit;
    this.featBenefitLayout = featBenefitLayout;
    this.featDesc = featDesc;
    this.featDescLayout = featDescLayout;
    this.featDetails = featDetails;
    this.featName = featName;
    this.featNameOther = featNameOther;
    this.featNbr = featNbr;
    this.featNotesButton = featNotesButton;
    this.featRow = featRow;
    this.imageView = imageView;
    this.topLayer = topLayer;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static FeatrowLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatrowLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the SwipeRevealLayout root rather than the
    // parent. parent must be non-null when attachToParent is true, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.featrow_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatrowLayout2Binding bind(@NonNull View rootView) {
    // Updated before each required lookup, so after a break it names the first missing view in
    // this order.
    int id;
    // Only a break leaves this block; otherwise it ends in the return.
    missingId: {
      id = R.id.bottom_layer;
      FrameLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.feat_benefit;
      EditText featBenefit = ViewBindings.findChildViewById(rootView, id);
      if (featBenefit == null) {
        break missingId;
      }

      id = R.id.feat_benefit_layout;
      TextInputLayout featBenefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (featBenefitLayout == null) {
        break missingId;
      }

      id = R.id.feat_desc;
      EditText featDesc = ViewBindings.findChildViewById(rootView, id);
      if (featDesc == null) {
        break missingId;
      }

      id = R.id.feat_desc_layout;
      TextInputLayout featDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (featDescLayout == null) {
        break missingId;
      }

      id = R.id.feat_details;
      ConstraintLayout featDetails = ViewBindings.findChildViewById(rootView, id);
      if (featDetails == null) {
        break missingId;
      }

      id = R.id.feat_name;
      TextView featName = ViewBindings.findChildViewById(rootView, id);
      if (featName == null) {
        break missingId;
      }

      id = R.id.feat_name_other;
      EditText featNameOther = ViewBindings.findChildViewById(rootView, id);
      if (featNameOther == null) {
        break missingId;
      }

      id = R.id.feat_nbr;
      TextView featNbr = ViewBindings.findChildViewById(rootView, id);
      if (featNbr == null) {
        break missingId;
      }

      id = R.id.feat_notes_button;
      Button featNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (featNotesButton == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches beneath the root and would not return
      // the root itself. id still holds R.id.feat_notes_button, but no break can follow from this
      // line.
      SwipeRevealLayout featRow = (SwipeRevealLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.top_layer;
      FrameLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      // Reached only after all fourteen required lookups have succeeded.
      return new FeatrowLayout2Binding((SwipeRevealLayout) rootView, bottomLayer, copyButton,
          deleteButton, featBenefit, featBenefitLayout, featDesc, featDescLayout, featDetails,
          featName, featNameOther, featNbr, featNotesButton, featRow, imageView, topLayer);
    }
    // Worked example: with feat_desc_layout absent, the lookups through feat_desc pass and id is
    // R.id.feat_desc_layout at the break, so its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
