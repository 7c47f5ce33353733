/*
 * Wraps the spellsdb layout so callers get typed references to its class and level spinners, spell
 * filter text box, lookup list, labels and containers instead of looking each one up by id. The
 * inflate overloads build the view tree and hand its root to bind. Bind finds each child by id,
 * stops at the first required view that is absent, and otherwise builds the holder. The root must
 * be a CoordinatorLayout, because bind casts it. Every field except guideline1 is set from a
 * lookup already checked to be non-null.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

public final class SpellsdbBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView classLabel;

    @NonNull
    public final RelativeLayout classSelector;

    @NonNull
    public final Spinner classSpinner;

    @NonNull
    public final ListView dbLookupListView;

    @NonNull
    public final ConstraintLayout dbLookupScreenLayout;

    /**
     * Null when the bound tree has no view with this id, so callers must check it before use.
     */
    @Nullable
    public final Guideline guideline1;

    @NonNull
    public final TextView levelLabel;

    @NonNull
    public final RelativeLayout levelSelector;

    @NonNull
    public final Spinner levelSpinner;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final EditText spellFilter;

    @NonNull
    public final TextView spellFilterLabel;

    /**
     * Private, so instances come only from bind, after each required view has been found.
     */
    private SpellsdbBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView classLabel,
            @NonNull RelativeLayout classSelector, @NonNull Spinner classSpinner,
            @NonNull ListView dbLookupListView, @NonNull ConstraintLayout dbLookupScreenLayout,
            @Nullable Guideline guideline1, @NonNull TextView levelLabel,
            @NonNull RelativeLayout levelSelector, @NonNull Spinner levelSpinner,
            @NonNull TextView pageTitle, @NonNull EditText spellFilter,
            @NonNull TextView spellFilterLabel) {
        this.rootView = rootView;
        this.classLabel = classLabel;
        this.classSelector = classSelector;
        this.classSpinner = classSpinner;
        this.dbLookupListView = dbLookupListView;
        this.dbLookupScreenLayout = dbLookupScreenLayout;
        this.guideline1 = guideline1;
        this.levelLabel = levelLabel;
        this.levelSelector = levelSelector;
        this.levelSpinner = levelSpinner;
        this.pageTitle = pageTitle;
        this.spellFilter = spellFilter;
        this.spellFilterLabel = spellFilterLabel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpellsdbBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root stays unattached and gets no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpellsdbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand. With true, LayoutInflater
        // would return the parent rather than the layout root, and bind needs the layout root. The
        // parent is still passed so the root's layout params can be generated from it.
        View root = inflater.inflate(R.layout.spellsdb, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpellsdbBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The only normal exit from this block is the return at its end, so reaching the code
        // after the block means a break fired.
        missingId: {
            // Each required lookup first stores its id here, so at a break the id names the view
            // that failed. For example, if class_selector is absent, id holds R.id.class_selector
            // when the block is left.
            id = R.id.class_label;
            TextView classLabel = ViewBindings.findChildViewById(rootView, id);
            if (classLabel == null) {
                break missingId;
            }

            id = R.id.class_selector;
            RelativeLayout classSelector = ViewBindings.findChildViewById(rootView, id);
            if (classSelector == null) {
                break missingId;
            }

            id = R.id.class_spinner;
            Spinner classSpinner = ViewBindings.findChildViewById(rootView, id);
            if (classSpinner == null) {
                break missingId;
            }

            id = R.id.dbLookupListView;
            ListView dbLookupListView = ViewBindings.findChildViewById(rootView, id);
            if (dbLookupListView == null) {
                break missingId;
            }

            id = R.id.dbLookupScreenLayout;
            ConstraintLayout dbLookupScreenLayout = ViewBindings.findChildViewById(rootView, id);
            if (dbLookupScreenLayout == null) {
                break missingId;
            }

            // Optional: not present in every layout variant.
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);

            id = R.id.level_label;
            TextView levelLabel = ViewBindings.findChildViewById(rootView, id);
            if (levelLabel == null) {
                break missingId;
            }

            id = R.id.level_selector;
            RelativeLayout levelSelector = ViewBindings.findChildViewById(rootView, id);
            if (levelSelector == null) {
                break missingId;
            }

            id = R.id.level_spinner;
            Spinner levelSpinner = ViewBindings.findChildViewById(rootView, id);
            if (levelSpinner == null) {
                break missingId;
            }

            id = R.id.page_title;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.spellFilter;
            EditText spellFilter = ViewBindings.findChildViewById(rootView, id);
            if (spellFilter == null) {
                break missingId;
            }

            id = R.id.spell_filter_label;
            TextView spellFilterLabel = ViewBindings.findChildViewById(rootView, id);
            if (spellFilterLabel == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here rather than the missing-view
            // error.
            return new SpellsdbBinding((CoordinatorLayout) rootView, classLabel, classSelector,
                    classSpinner, dbLookupListView, dbLookupScreenLayout, guideline1, levelLabel,
                    levelSelector, levelSpinner, pageTitle, spellFilter, spellFilterLabel);
        }
        // Turns the numeric id into its resource name in "package:type/entry" form, so the message
        // names the view readably. When several views are missing, only the first in lookup order
        // is reported. For example, class_label is reported ahead of level_label.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing required view as NullPointerException with the resource name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
