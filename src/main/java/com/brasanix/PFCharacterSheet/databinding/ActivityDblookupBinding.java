/*
 * Holds references to the database lookup screen's views: an app bar containing a toolbar and
 * tabs, plus a ViewPager2. inflate hands the new tree to bind, which takes the ConstraintLayout
 * root as databaseLookup and resolves the four children by id. It either returns the holder or
 * throws, naming the missing id.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brasanix.PFCharacterSheet.R;

public final class ActivityDblookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout databaseLookup;

  @NonNull
  public final AppBarLayout myAppbar;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDblookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout databaseLookup, @NonNull AppBarLayout myAppbar,
      @NonNull Toolbar myToolbar, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.databaseLookup = databaseLookup;
    this.myAppbar = myAppbar;
    this.myToolbar = myToolbar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDblookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDblookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dblookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDblookupBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so a missing one can be named in the error.
    int id;
    missingId: {
      // Taken from the root by a cast before any id is set, so it cannot cause the missing-view
      // error. A root of another type throws a ClassCastException here instead.
      ConstraintLayout databaseLookup = (ConstraintLayout) rootView;

      id = R.id.my_appbar;
      AppBarLayout myAppbar = ViewBindings.findChildViewById(rootView, id);
      if (myAppbar == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDblookupBinding((ConstraintLayout) rootView, databaseLookup, myAppbar,
          myToolbar, tabs, viewPager);
    }
    // Reached only by a break from the block, with id holding the last id looked up, for example
    // R.id.tabs if the tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
