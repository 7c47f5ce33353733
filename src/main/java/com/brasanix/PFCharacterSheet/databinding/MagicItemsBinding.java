/*
 * Gives typed access to the views of the magic_items resource under a ConstraintLayout root. For
 * both magic items and potions it holds header, description, effect and uses labels, a
 * RecyclerView and an add button, plus three guidelines. inflate builds the tree and always hands
 * it to bind, which fetches each child by id and passes them to the private constructor. A missing
 * required view aborts with a NullPointerException naming the first absent id. The guidelines may
 * come back null and are stored as they are, so code reading those three fields has to handle
 * null.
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

public final class MagicItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView PotionsDescLabel;

  @NonNull
  public final TextView PotionsEffectLabel;

  @NonNull
  public final TextView PotionsHeaderLabel;

  @NonNull
  public final TextView PotionsUsesLabel;

  /**
   * Nullable because bind stores whatever the lookup returns, null included.
   */
  @Nullable
  public final Guideline guideline50percent;

  @Nullable
  public final Guideline guideline50percentH;

  @Nullable
  public final Guideline guideline50percentV;

  @NonNull
  public final TextView magicItemDescLabel;

  @NonNull
  public final TextView magicItemEffectLabel;

  @NonNull
  public final TextView magicItemHeaderLabel;

  @NonNull
  public final TextView magicItemUsesLabel;

  /**
   * The binding sets no adapter or layout manager on either list; it only holds the references.
   */
  @NonNull
  public final RecyclerView magicitemList;

  @NonNull
  public final Button newMagicitemButton;

  @NonNull
  public final Button newPotionButton;

  @NonNull
  public final RecyclerView potionList;

  private MagicItemsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView PotionsDescLabel,
      @NonNull TextView PotionsEffectLabel, @NonNull TextView PotionsHeaderLabel,
      @NonNull TextView PotionsUsesLabel, @Nullable Guideline guideline50percent,
      @Nullable Guideline guideline50percentH, @Nullable Guideline guideline50percentV,
      @NonNull TextView magicItemDescLabel, @NonNull TextView magicItemEffectLabel,
      @NonNull TextView magicItemHeaderLabel, @NonNull TextView magicItemUsesLabel,
      @NonNull RecyclerView magicitemList, @NonNull Button newMagicitemButton,
      @NonNull Button newPotionButton, @NonNull RecyclerView potionList) {
    this.rootView = rootView;
    this.PotionsDescLabel = PotionsDescLabel;
    this.PotionsEffectLabel = PotionsEffectLabel;
    this.PotionsHeaderLabel = PotionsHeaderLabel;
    this.PotionsUsesLabel = PotionsUsesLabel;
    this.guideline50percent = guideline50percent;
    this.guideline50percentH = guideline50percentH;
    this.guideline50percentV = guideline50percentV;
    this.magicItemDescLabel = magicItemDescLabel;
    this.magicItemEffectLabel = magicItemEffectLabel;
    this.magicItemHeaderLabel = magicItemHeaderLabel;
    this.magicItemUsesLabel = magicItemUsesLabel;
    this.magicitemList = magicitemList;
    this.newMagicitemButton = newMagicitemButton;
    this.newPotionButton = newPotionButton;
    this.potionList = potionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done by addView so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.magic_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicItemsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    // Required lookups run in field order, and id is reassigned before each of them but not before
    // the guideline lookups. So a break always reports the id of a required view, the first one
    // found missing.
    missingId: {
      id = R.id.Potions_desc_label;
      TextView PotionsDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (PotionsDescLabel == null) {
        break missingId;
      }

      id = R.id.Potions_effect_label;
      TextView PotionsEffectLabel = ViewBindings.findChildViewById(rootView, id);
      if (PotionsEffectLabel == null) {
        break missingId;
      }

      id = R.id.Potions_header_label;
      TextView PotionsHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (PotionsHeaderLabel == null) {
        break missingId;
      }

      id = R.id.Potions_uses_label;
      TextView PotionsUsesLabel = ViewBindings.findChildViewById(rootView, id);
      if (PotionsUsesLabel == null) {
        break missingId;
      }

      // The guidelines are optional and may be absent in some layout variants.
      Guideline guideline50percent = ViewBindings.findChildViewById(rootView, R.id.guideline50percent);

      // No null check follows any guideline lookup, so a layout with none of the three still
      // binds, leaving the matching fields null.
      Guideline guideline50percentH = ViewBindings.findChildViewById(rootView, R.id.guideline50percentH);

      Guideline guideline50percentV = ViewBindings.findChildViewById(rootView, R.id.guideline50percentV);

      id = R.id.magic_item_desc_label;
      TextView magicItemDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (magicItemDescLabel == null) {
        break missingId;
      }

      id = R.id.magic_item_effect_label;
      TextView magicItemEffectLabel = ViewBindings.findChildViewById(rootView, id);
      if (magicItemEffectLabel == null) {
        break missingId;
      }

      id = R.id.magic_item_header_label;
      TextView magicItemHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (magicItemHeaderLabel == null) {
        break missingId;
      }

      id = R.id.magic_item_uses_label;
      TextView magicItemUsesLabel = ViewBindings.findChildViewById(rootView, id);
      if (magicItemUsesLabel == null) {
        break missingId;
      }

      id = R.id.magicitem_list;
      RecyclerView magicitemList = ViewBindings.findChildViewById(rootView, id);
      if (magicitemList == null) {
        break missingId;
      }

      id = R.id.new_magicitem_button;
      Button newMagicitemButton = ViewBindings.findChildViewById(rootView, id);
      if (newMagicitemButton == null) {
        break missingId;
      }

      id = R.id.new_potion_button;
      Button newPotionButton = ViewBindings.findChildViewById(rootView, id);
      if (newPotionButton == null) {
        break missingId;
      }

      id = R.id.potion_list;
      RecyclerView potionList = ViewBindings.findChildViewById(rootView, id);
      if (potionList == null) {
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new MagicItemsBinding((ConstraintLayout) rootView, PotionsDescLabel, PotionsEffectLabel,
          PotionsHeaderLabel, PotionsUsesLabel, guideline50percent, guideline50percentH,
          guideline50percentV, magicItemDescLabel, magicItemEffectLabel, magicItemHeaderLabel,
          magicItemUsesLabel, magicitemList, newMagicitemButton, newPotionButton, potionList);
    }
    // Converts the numeric id to its package:type/name string, so the message names the view that
    // was missing, e.g. one ending in id/potion_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
