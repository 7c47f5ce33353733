/*
 * Wraps one inflated row layout in an object with a typed field for each of its five required
 * child views, so callers skip repeated ID lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by ID and returns a binding that holds them, or
 * throws naming the first child it could not find. Every field is final and set once in the
 * private constructor, so a binding always refers to the tree it was built from.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

public final class SettingsTabOrderRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final CheckBox hideTab;

  @NonNull
  public final TextView itemNbr;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final TextView tabOrder;

  private SettingsTabOrderRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dragHandle, @NonNull CheckBox hideTab, @NonNull TextView itemNbr,
      @NonNull TextView tabName, @NonNull TextView tabOrder) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.hideTab = hideTab;
    this.itemNbr = itemNbr;
    this.tabName = tabName;
    this.tabOrder = tabOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTabOrderRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the root gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTabOrderRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching. An attachToParent of true with a null
    // parent therefore throws at addView.
    View root = inflater.inflate(R.layout.settings_tab_order_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTabOrderRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. Lookups stop at the first missing view.
    missingId: {
      id = R.id.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.hide_tab;
      CheckBox hideTab = ViewBindings.findChildViewById(rootView, id);
      if (hideTab == null) {
        break missingId;
      }

      id = R.id.item_nbr;
      TextView itemNbr = ViewBindings.findChildViewById(rootView, id);
      if (itemNbr == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tab_order;
      TextView tabOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabOrder == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException, not the missing-view error.
      return new SettingsTabOrderRowLayoutBinding((LinearLayout) rootView, dragHandle, hideTab,
          itemNbr, tabName, tabOrder);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
