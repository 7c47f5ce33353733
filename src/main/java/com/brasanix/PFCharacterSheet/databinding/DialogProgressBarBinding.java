/*
 * Binds the dialog_progress_bar layout, rooted at a ConstraintLayout, to typed fields for a label
 * and a ContentLoadingProgressBar. Both inflate overloads finish in bind, which checks the label
 * first and then the bar, throwing on the first id not found. The root has no public alias and is
 * reached only through getRoot.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

public final class DialogProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spellProgessBarLabel;

  /**
   * Required, so it is never null in a returned binding.
   */
  @NonNull
  public final ContentLoadingProgressBar spellProgressBar;

  private DialogProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spellProgessBarLabel,
      @NonNull ContentLoadingProgressBar spellProgressBar) {
    this.rootView = rootView;
    this.spellProgessBarLabel = spellProgessBarLabel;
    this.spellProgressBar = spellProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that is not attached and has no layout parameters from a parent; the caller
    // must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the addView below attaches when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // If the label is missing, the bar is never looked up, and the message names
    // spell_progess_bar_label.
    missingId: {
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

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException for any
      // other root type.
      return new DialogProgressBarBinding((ConstraintLayout) rootView, spellProgessBarLabel,
          spellProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
