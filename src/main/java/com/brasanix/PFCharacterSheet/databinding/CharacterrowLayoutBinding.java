/*
 * Binds the characterrow_layout tree, rooted at a SwipeRevealLayout, to fifteen typed final
 * fields. These cover its text labels, image buttons, images and the frame layers inside the row.
 * inflate creates the tree and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind checks each required child in a fixed order and throws a NullPointerException
 * naming the first missing id, so every field of a returned binding is non-null. Unlike the note
 * row, no field refers to the root; it is reachable only through getRoot.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;

public final class CharacterrowLayoutBinding implements ViewBinding {
  /**
   * Held only for getRoot. No public field refers to the root, so code that needs the
   * SwipeRevealLayout must go through getRoot.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * bottomLayer and topLayer are separate required FrameLayout children, and bind fails if either
   * id is absent.
   */
  @NonNull
  public final FrameLayout bottomLayer;

  @NonNull
  public final TextView characterLevel;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final TextView characterNbr;

  @NonNull
  public final ImageButton characterPrintButton;

  @NonNull
  public final TextView characterRace;

  @NonNull
  public final ImageButton characterSettingsButton;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton moveToFolderButton;

  @NonNull
  public final FrameLayout topLayer;

  @NonNull
  public final ConstraintLayout topLayerDetails;

  /**
   * Takes the root plus fifteen child views, and the argument order matches the lookup order in
   * bind. Adding a view therefore means updating the fields, this signature and the call at the
   * end of bind together.
   */
  private CharacterrowLayoutBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout bottomLayer, @NonNull TextView characterLevel,
      @NonNull TextView characterName, @NonNull TextView characterNbr,
      @NonNull ImageButton characterPrintButton, @NonNull TextView characterRace,
      @NonNull ImageButton characterSettingsButton, @NonNull ImageButton copyButton,
      @NonNull ImageButton deleteButton, @NonNull ImageView folderImage,
      @NonNull TextView folderName, @NonNull ImageView imageView,
      @NonNull ImageButton moveToFolderButton, @NonNull FrameLayout topLayer,
      @NonNull ConstraintLayout topLayerDetails) {
    this.rootView = rootView;
    this.bottomLayer = bottomLayer;
    this.characterLevel = characterLevel;
    this.characterName = characterName;
    this.characterNbr = characterNbr;
    this.characterPrintButton = characterPrintButton;
    this.characterRace = characterRace;
    this.characterSettingsButton = characterSettingsButton;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.folderImage = folderImage;
    this.folderName = folderName;
    this.imageView = imageView;
    this.moveToFolderButton = moveToFolderButton;
    this.topLayer = topLayer;
    this.topLayerDetails = topLayerDetails;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only shapes the root's layout parameters. addView
    // does the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.characterrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterrowLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in field order. When several ids are absent, only the first in that order
    // appears in the exception; for example, bottom_layer is reported before top_layer.
    missingId: {
      id = R.id.bottom_layer;
      FrameLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.character_level;
      TextView characterLevel = ViewBindings.findChildViewById(rootView, id);
      if (characterLevel == null) {
        break missingId;
      }

      id = R.id.character_name;
      TextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.character_nbr;
      TextView characterNbr = ViewBindings.findChildViewById(rootView, id);
      if (characterNbr == null) {
        break missingId;
      }

      id = R.id.character_print_button;
      ImageButton characterPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (characterPrintButton == null) {
        break missingId;
      }

      id = R.id.character_race;
      TextView characterRace = ViewBindings.findChildViewById(rootView, id);
      if (characterRace == null) {
        break missingId;
      }

      id = R.id.character_settings_button;
      ImageButton characterSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (characterSettingsButton == null) {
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

      // Id names mix styles, such as folderImage here and folder_name next. The constant must
      // match the layout exactly, or this lookup returns null and bind throws.
      id = R.id.folderImage;
      ImageView folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.move_to_folder_button;
      ImageButton moveToFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToFolderButton == null) {
        break missingId;
      }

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

      // Reached only after all fifteen lookups succeed. The cast assumes the root of the tree is a
      // SwipeRevealLayout and throws ClassCastException otherwise.
      return new CharacterrowLayoutBinding((SwipeRevealLayout) rootView, bottomLayer,
          characterLevel, characterName, characterNbr, characterPrintButton, characterRace,
          characterSettingsButton, copyButton, deleteButton, folderImage, folderName, imageView,
          moveToFolderButton, topLayer, topLayerDetails);
    }
    // Turns the id left by the failed check into its full resource name; for example, it ends in
    // character_race when that check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
