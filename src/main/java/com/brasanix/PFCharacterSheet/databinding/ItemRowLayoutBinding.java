/*
 * Holds typed references to the views of the item_row_layout resource. That resource is a
 * swipeable row whose root is a SwipeRevealLayout with top and bottom FrameLayout layers, text
 * fields, notes controls, and copy and delete buttons. Callers either inflate the layout with one
 * of the two inflate methods or pass an existing root to bind. Both paths end in bind, which looks
 * up each child by id and hands all of them to the private constructor. Every field is final, so a
 * binding always points at the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;

public final class ItemRowLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, already typed as SwipeRevealLayout so callers need
   * no cast.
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
  public final EditText description;

  @NonNull
  public final EditText effect;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemNbr;

  @NonNull
  public final EditText itemNotes;

  @NonNull
  public final Button itemNotesButton;

  @NonNull
  public final TextInputLayout itemNotesLayout;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final SwipeRevealLayout itemRow;

  @NonNull
  public final FrameLayout topLayer;

  @NonNull
  public final EditText uses;

  private ItemRowLayoutBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout bottomLayer, @NonNull ImageButton copyButton,
      @NonNull ImageButton deleteButton, @NonNull EditText description, @NonNull EditText effect,
      @NonNull ImageView imageView, @NonNull TextView itemNbr, @NonNull EditText itemNotes,
      @NonNull Button itemNotesButton, @NonNull TextInputLayout itemNotesLayout,
      @NonNull SwipeRevealLayout itemRow, @NonNull FrameLayout topLayer, @NonNull EditText uses) {
    this.rootView = rootView;
    this.bottomLayer = bottomLayer;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.description = description;
    this.effect = effect;
    this.imageView = imageView;
    this.itemNbr = itemNbr;
    this.itemNotes = itemNotes;
    this.itemNotesButton = itemNotesButton;
    this.itemNotesLayout = itemNotesLayout;
    this.itemRow = itemRow;
    this.topLayer = topLayer;
    this.uses = uses;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that fit it.
    // Attaching happens solely through addView, so bind sees the same root whether or not it was
    // attached.
    View root = inflater.inflate(R.layout.item_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    // Lookups run in the order written, so when several views are absent the exception names the
    // first one checked. id is reassigned before each lookup, so on a break it holds the id that
    // failed.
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

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.effect;
      EditText effect = ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_nbr;
      TextView itemNbr = ViewBindings.findChildViewById(rootView, id);
      if (itemNbr == null) {
        break missingId;
      }

      id = R.id.item_notes;
      EditText itemNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemNotes == null) {
        break missingId;
      }

      id = R.id.item_notes_button;
      Button itemNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (itemNotesButton == null) {
        break missingId;
      }

      id = R.id.item_notes_layout;
      TextInputLayout itemNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNotesLayout == null) {
        break missingId;
      }

      // Taken from the root itself, with no lookup or null check. The cast throws
      // ClassCastException if the layout's root is not a SwipeRevealLayout.
      SwipeRevealLayout itemRow = (SwipeRevealLayout) rootView;

      id = R.id.top_layer;
      FrameLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      id = R.id.uses;
      EditText uses = ViewBindings.findChildViewById(rootView, id);
      if (uses == null) {
        break missingId;
      }

      // Reaching this return means all twelve required lookups succeeded. The root is cast again
      // for the private rootView field.
      return new ItemRowLayoutBinding((SwipeRevealLayout) rootView, bottomLayer, copyButton,
          deleteButton, description, effect, imageView, itemNbr, itemNotes, itemNotesButton,
          itemNotesLayout, itemRow, topLayer, uses);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // uses view gives a message ending in id/uses instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
