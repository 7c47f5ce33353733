/*
 * Binds the campaign_note_row_layout tree, whose root is a SwipeRevealLayout, to a set of typed
 * final fields. inflate builds the tree from the layout and passes it to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind checks eight child views by id in a fixed
 * order and throws on the first one that is absent, so every field of a returned binding is
 * non-null. The root appears twice: as the private rootView that getRoot returns and as the public
 * noteRow field, and both are the same object.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;

public final class CampaignNoteRowLayoutBinding implements ViewBinding {
  /**
   * The same object as noteRow; getRoot returns it with the narrower SwipeRevealLayout type.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout bottomLayer;

  @NonNull
  public final EditText campaignNote;

  @NonNull
  public final TextInputLayout campaignNoteLayout;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Not looked up by id. bind assigns the root itself here, so this field is identical to
   * getRoot().
   */
  @NonNull
  public final SwipeRevealLayout noteRow;

  @NonNull
  public final FrameLayout topLayer;

  @NonNull
  public final ConstraintLayout topLayerDetails;

  private CampaignNoteRowLayoutBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout bottomLayer, @NonNull EditText campaignNote,
      @NonNull TextInputLayout campaignNoteLayout, @NonNull ImageButton copyButton,
      @NonNull ImageButton deleteButton, @NonNull ImageView imageView,
      @NonNull SwipeRevealLayout noteRow, @NonNull FrameLayout topLayer,
      @NonNull ConstraintLayout topLayerDetails) {
    this.rootView = rootView;
    this.bottomLayer = bottomLayer;
    this.campaignNote = campaignNote;
    this.campaignNoteLayout = campaignNoteLayout;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.noteRow = noteRow;
    this.topLayer = topLayer;
    this.topLayerDetails = topLayerDetails;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignNoteRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, so add getRoot to a
    // parent afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignNoteRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here. If attaching is asked for, addView below does it, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.campaign_note_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignNoteRowLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; the first
    // absent view in this order is the one reported.
    missingId: {
      id = R.id.bottom_layer;
      FrameLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.campaign_note;
      EditText campaignNote = ViewBindings.findChildViewById(rootView, id);
      if (campaignNote == null) {
        break missingId;
      }

      id = R.id.campaign_note_layout;
      TextInputLayout campaignNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignNoteLayout == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root view is used directly through a cast instead of a child lookup. A root of another
      // type throws ClassCastException here, before topLayer is checked.
      SwipeRevealLayout noteRow = (SwipeRevealLayout) rootView;

      id = R.id.top_layer;
      FrameLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      id = R.id.top_layer_details;
      ConstraintLayout topLayerDetails = ViewBindings.findChildViewById(rootView, id);
      if (topLayerDetails == null) {
        break missingId;
      }

      // The rootView and noteRow arguments both receive the same root instance.
      return new CampaignNoteRowLayoutBinding((SwipeRevealLayout) rootView, bottomLayer,
          campaignNote, campaignNoteLayout, copyButton, deleteButton, imageView, noteRow, topLayer,
          topLayerDetails);
    }
    // Builds a message of "Missing required view with ID: " followed by the resource's full name,
    // and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
