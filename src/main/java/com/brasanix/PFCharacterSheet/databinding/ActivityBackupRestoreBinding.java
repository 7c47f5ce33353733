/*
 * Holds references to the backup/restore screen's views: a toolbar, two buttons with their labels,
 * and a progress bar with its label. Both inflate overloads end in bind, which looks up each
 * required view by id. It either returns the filled holder or throws a NullPointerException naming
 * the first id not found. The ConstraintLayout root is exposed through getRoot.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

public final class ActivityBackupRestoreBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backupButton;

  @NonNull
  public final TextView backupLabel;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView progressBarLabel;

  @NonNull
  public final Button restoreButton;

  @NonNull
  public final TextView restoreLabel;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private ActivityBackupRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backupButton, @NonNull TextView backupLabel, @NonNull Toolbar myToolbar,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView progressBarLabel,
      @NonNull Button restoreButton, @NonNull TextView restoreLabel) {
    this.rootView = rootView;
    this.backupButton = backupButton;
    this.backupLabel = backupLabel;
    this.myToolbar = myToolbar;
    this.progressBar = progressBar;
    this.progressBarLabel = progressBarLabel;
    this.restoreButton = restoreButton;
    this.restoreLabel = restoreLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachment is requested, the addView call
    // below does it, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupRestoreBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so a missing one can be named in the error.
    int id;
    // Each step sets id before looking the view up, so a break leaves id pointing at the view that
    // was not found. The order also decides which view is reported when several are missing.
    missingId: {
      id = R.id.backup_button;
      Button backupButton = ViewBindings.findChildViewById(rootView, id);
      if (backupButton == null) {
        break missingId;
      }

      id = R.id.backup_label;
      TextView backupLabel = ViewBindings.findChildViewById(rootView, id);
      if (backupLabel == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_label;
      TextView progressBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLabel == null) {
        break missingId;
      }

      id = R.id.restore_button;
      Button restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.restore_label;
      TextView restoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (restoreLabel == null) {
        break missingId;
      }

      return new ActivityBackupRestoreBinding((ConstraintLayout) rootView, backupButton,
          backupLabel, myToolbar, progressBar, progressBarLabel, restoreButton, restoreLabel);
    }
    // For example, a layout without progress_bar passes the first three lookups and breaks on the
    // fourth. The message then names the progress_bar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
