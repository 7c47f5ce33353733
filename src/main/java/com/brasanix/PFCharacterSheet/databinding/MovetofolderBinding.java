/*
 * Binds the movetofolder resource, a CoordinatorLayout root. Inside it are a ConstraintLayout
 * screen layout, a page title, labels for the character and folders, text views for the character
 * name and current folder, a MySpinner for the destination folder and a RelativeLayout named
 * typeSelector. inflate builds the tree and passes it to bind, which finds all nine children by id
 * and gives them to the private constructor. If any child is absent, bind rejects the whole tree
 * with a NullPointerException naming the first one missing.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;

public final class MovetofolderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView characterLabel;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final TextView currentFolder;

  @NonNull
  public final TextView currentFolderLabel;

  @NonNull
  public final ConstraintLayout moveToFolderScreenLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView toFolderLabel;

  /**
   * Declared as MySpinner, so the view under to_folder_spinner must be that class. A plain widget
   * there fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final MySpinner toFolderSpinner;

  @NonNull
  public final RelativeLayout typeSelector;

  private MovetofolderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView characterLabel, @NonNull TextView characterName,
      @NonNull TextView currentFolder, @NonNull TextView currentFolderLabel,
      @NonNull ConstraintLayout moveToFolderScreenLayout, @NonNull TextView pageTitle,
      @NonNull TextView toFolderLabel, @NonNull MySpinner toFolderSpinner,
      @NonNull RelativeLayout typeSelector) {
    this.rootView = rootView;
    this.characterLabel = characterLabel;
    this.characterName = characterName;
    this.currentFolder = currentFolder;
    this.currentFolderLabel = currentFolderLabel;
    this.moveToFolderScreenLayout = moveToFolderScreenLayout;
    this.pageTitle = pageTitle;
    this.toFolderLabel = toFolderLabel;
    this.toFolderSpinner = toFolderSpinner;
    this.typeSelector = typeSelector;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovetofolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovetofolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView so bind receives the
    // root in both cases.
    View root = inflater.inflate(R.layout.movetofolder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovetofolderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    // Each required lookup sets id first, so on a break id names the first missing view in this
    // order.
    missingId: {
      id = R.id.character_label;
      TextView characterLabel = ViewBindings.findChildViewById(rootView, id);
      if (characterLabel == null) {
        break missingId;
      }

      id = R.id.character_name;
      TextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.current_folder;
      TextView currentFolder = ViewBindings.findChildViewById(rootView, id);
      if (currentFolder == null) {
        break missingId;
      }

      id = R.id.current_folder_label;
      TextView currentFolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentFolderLabel == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, so this layout has to be a descendant of
      // the root, not the root itself.
      id = R.id.moveToFolderScreenLayout;
      ConstraintLayout moveToFolderScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveToFolderScreenLayout == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.to_folder_label;
      TextView toFolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (toFolderLabel == null) {
        break missingId;
      }

      id = R.id.to_folder_spinner;
      MySpinner toFolderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toFolderSpinner == null) {
        break missingId;
      }

      id = R.id.type_selector;
      RelativeLayout typeSelector = ViewBindings.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view message.
      return new MovetofolderBinding((CoordinatorLayout) rootView, characterLabel, characterName,
          currentFolder, currentFolderLabel, moveToFolderScreenLayout, pageTitle, toFolderLabel,
          toFolderSpinner, typeSelector);
    }
    // Turns the failing numeric id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
