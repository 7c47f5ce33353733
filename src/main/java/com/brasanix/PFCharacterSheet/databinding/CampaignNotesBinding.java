/*
 * Binds the campaign_notes layout, rooted at a ConstraintLayout, to typed fields for its header
 * label, recycler view and button. Both inflate overloads defer to bind. bind checks the three
 * child views by id and throws, naming the first one missing, so a returned binding never holds a
 * null field. The constraintLayout field is the root itself rather than a child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

public final class CampaignNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CampaignNotesHeaderLabel;

  @NonNull
  public final RecyclerView campaignNotesRecyclerView;

  /**
   * The same instance as the private rootView; bind sets it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button newCampaignNoteButton;

  private CampaignNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CampaignNotesHeaderLabel,
      @NonNull RecyclerView campaignNotesRecyclerView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button newCampaignNoteButton) {
    this.rootView = rootView;
    this.CampaignNotesHeaderLabel = CampaignNotesHeaderLabel;
    this.campaignNotesRecyclerView = campaignNotesRecyclerView;
    this.constraintLayout = constraintLayout;
    this.newCampaignNoteButton = newCampaignNoteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies the root's layout parameters.
    // addView attaches the root when asked, and it fails if parent is null.
    View root = inflater.inflate(R.layout.campaign_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignNotesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // When a lookup returns null, the break jumps past this block with id still set to that view's
    // id.
    missingId: {
      id = R.id.Campaign_Notes_header_label;
      TextView CampaignNotesHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (CampaignNotesHeaderLabel == null) {
        break missingId;
      }

      id = R.id.campaign_notes_recycler_view;
      RecyclerView campaignNotesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (campaignNotesRecyclerView == null) {
        break missingId;
      }

      // The root needs no id check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the recycler view has already been found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.new_campaign_note_button;
      Button newCampaignNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (newCampaignNoteButton == null) {
        break missingId;
      }

      return new CampaignNotesBinding((ConstraintLayout) rootView, CampaignNotesHeaderLabel,
          campaignNotesRecyclerView, constraintLayout, newCampaignNoteButton);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
