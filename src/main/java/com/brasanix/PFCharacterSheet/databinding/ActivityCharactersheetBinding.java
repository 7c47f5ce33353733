/*
 * Holds references to the character sheet screen's views: an app bar with tabs, a ViewPager2, a
 * dice-bag button, a movable roll-dice button and six per-die buttons. Both inflate overloads end
 * in bind, which resolves every required view by id in a fixed order. It either returns the holder
 * or throws, naming the first missing id. The CoordinatorLayout root is reached through getRoot,
 * and the same object is also exposed as mainCharacterSheet.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MovableFloatingActionButton;

public final class ActivityCharactersheetBinding implements ViewBinding {
  /**
   * Same object as mainCharacterSheet; both are set from the single root view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton dicebagFab;

  /**
   * Not a separate child: bind assigns the root itself here, so this field is never null and never
   * triggers the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout mainCharacterSheet;

  @NonNull
  public final AppBarLayout myAppbar;

  @NonNull
  public final FloatingActionButton rollD100Fab;

  @NonNull
  public final FloatingActionButton rollD10Fab;

  @NonNull
  public final FloatingActionButton rollD12Fab;

  @NonNull
  public final FloatingActionButton rollD20Fab;

  @NonNull
  public final FloatingActionButton rollD4Fab;

  @NonNull
  public final FloatingActionButton rollD6Fab;

  @NonNull
  public final FloatingActionButton rollD8Fab;

  /**
   * Typed as MovableFloatingActionButton rather than FloatingActionButton. The view found under
   * rollDice_fab must therefore be of that class, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final MovableFloatingActionButton rollDiceFab;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind calls it, once all required views are known to be non-null.
   */
  private ActivityCharactersheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton dicebagFab,
      @NonNull CoordinatorLayout mainCharacterSheet, @NonNull AppBarLayout myAppbar,
      @NonNull FloatingActionButton rollD100Fab, @NonNull FloatingActionButton rollD10Fab,
      @NonNull FloatingActionButton rollD12Fab, @NonNull FloatingActionButton rollD20Fab,
      @NonNull FloatingActionButton rollD4Fab, @NonNull FloatingActionButton rollD6Fab,
      @NonNull FloatingActionButton rollD8Fab,
      @NonNull MovableFloatingActionButton rollDiceFab, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dicebagFab = dicebagFab;
    this.mainCharacterSheet = mainCharacterSheet;
    this.myAppbar = myAppbar;
    this.rollD100Fab = rollD100Fab;
    this.rollD10Fab = rollD10Fab;
    this.rollD12Fab = rollD12Fab;
    this.rollD20Fab = rollD20Fab;
    this.rollD4Fab = rollD4Fab;
    this.rollD6Fab = rollD6Fab;
    this.rollD8Fab = rollD8Fab;
    this.rollDiceFab = rollDiceFab;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharactersheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharactersheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_charactersheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharactersheetBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so a missing one can be named in the error.
    int id;
    // Each lookup records its id before searching, so a null result breaks out of this block with
    // id naming that view.
    missingId: {
      id = R.id.dicebag_fab;
      FloatingActionButton dicebagFab = ViewBindings.findChildViewById(rootView, id);
      if (dicebagFab == null) {
        break missingId;
      }

      // This reference is the root itself, taken by a cast rather than a child lookup. Because id
      // is not updated first, a root of the wrong type shows up as a ClassCastException rather
      // than the missing-view message.
      CoordinatorLayout mainCharacterSheet = (CoordinatorLayout) rootView;

      id = R.id.my_appbar;
      AppBarLayout myAppbar = ViewBindings.findChildViewById(rootView, id);
      if (myAppbar == null) {
        break missingId;
      }

      // The six die buttons are checked in alphabetical id order (D100, D10, D12, D20, D4, D6,
      // D8), not by die size. Only the first missing one is reported.
      id = R.id.rollD100_fab;
      FloatingActionButton rollD100Fab = ViewBindings.findChildViewById(rootView, id);
      if (rollD100Fab == null) {
        break missingId;
      }

      id = R.id.rollD10_fab;
      FloatingActionButton rollD10Fab = ViewBindings.findChildViewById(rootView, id);
      if (rollD10Fab == null) {
        break missingId;
      }

      id = R.id.rollD12_fab;
      FloatingActionButton rollD12Fab = ViewBindings.findChildViewById(rootView, id);
      if (rollD12Fab == null) {
        break missingId;
      }

      id = R.id.rollD20_fab;
      FloatingActionButton rollD20Fab = ViewBindings.findChildViewById(rootView, id);
      if (rollD20Fab == null) {
        break missingId;
      }

      id = R.id.rollD4_fab;
      FloatingActionButton rollD4Fab = ViewBindings.findChildViewById(rootView, id);
      if (rollD4Fab == null) {
        break missingId;
      }

      id = R.id.rollD6_fab;
      FloatingActionButton rollD6Fab = ViewBindings.findChildViewById(rootView, id);
      if (rollD6Fab == null) {
        break missingId;
      }

      id = R.id.rollD8_fab;
      FloatingActionButton rollD8Fab = ViewBindings.findChildViewById(rootView, id);
      if (rollD8Fab == null) {
        break missingId;
      }

      id = R.id.rollDice_fab;
      MovableFloatingActionButton rollDiceFab = ViewBindings.findChildViewById(rootView, id);
      if (rollDiceFab == null) {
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

      return new ActivityCharactersheetBinding((CoordinatorLayout) rootView, dicebagFab,
          mainCharacterSheet, myAppbar, rollD100Fab, rollD10Fab, rollD12Fab, rollD20Fab, rollD4Fab,
          rollD6Fab, rollD8Fab, rollDiceFab, tabs, viewPager);
    }
    // For example, if rollD12_fab is absent, the D100 and D10 lookups succeed, id holds
    // R.id.rollD12_fab, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
