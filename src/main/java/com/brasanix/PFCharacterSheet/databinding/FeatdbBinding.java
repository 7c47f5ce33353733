/*
 * Gives typed access to the views of the feat database lookup layout, whose root is a
 * CoordinatorLayout. Both inflate methods hand the new tree to bind, which finds each child view
 * by resource ID and builds the binding only when every required view is present. guideline1 is
 * the one view that may be absent, so it may be null. A missing required view ends the bind with
 * an exception naming that view.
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

public final class FeatdbBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to CoordinatorLayout, so a tree with any
     * other root type fails with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ListView dbLookupListView;
    /**
     * A ConstraintLayout found by ID beneath the root, separate from the root itself.
     */
    @NonNull
    public final ConstraintLayout dbLookupScreenLayout;
    @NonNull
    public final EditText featFilter;
    @NonNull
    public final TextView featFilterLabel;
    /**
     * Nullable because bind fetches it with no presence check.
     */
    @Nullable
    public final Guideline guideline1;
    @NonNull
    public final TextView pageTitle;
    @NonNull
    public final TextView sourceLabel;
    @NonNull
    public final RelativeLayout sourceSelector;
    @NonNull
    public final Spinner sourceSpinner;
    @NonNull
    public final TextView typeLabel;
    @NonNull
    public final RelativeLayout typeSelector;
    @NonNull
    public final Spinner typeSpinner;

    /**
     * Only bind calls this, after every required lookup has succeeded; it stores the references
     * without checking them.
     */
    private FeatdbBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView dbLookupListView,
            @NonNull ConstraintLayout dbLookupScreenLayout, @NonNull EditText featFilter,
            @NonNull TextView featFilterLabel, @Nullable Guideline guideline1, @NonNull TextView pageTitle,
            @NonNull TextView sourceLabel, @NonNull RelativeLayout sourceSelector, @NonNull Spinner sourceSpinner,
            @NonNull TextView typeLabel, @NonNull RelativeLayout typeSelector, @NonNull Spinner typeSpinner) {
        this.rootView = rootView;
        this.dbLookupListView = dbLookupListView;
        this.dbLookupScreenLayout = dbLookupScreenLayout;
        this.featFilter = featFilter;
        this.featFilterLabel = featFilterLabel;
        this.guideline1 = guideline1;
        this.pageTitle = pageTitle;
        this.sourceLabel = sourceLabel;
        this.sourceSelector = sourceSelector;
        this.sourceSpinner = sourceSpinner;
        this.typeLabel = typeLabel;
        this.typeSelector = typeSelector;
        this.typeSpinner = typeSpinner;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatdbBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout parameters from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatdbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than the parent.
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.featdb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatdbBinding bind(@NonNull View rootView) {
        // Set to each required ID just before its lookup, so on a break it identifies the first
        // missing view in this order.
        int id;
        missingId: {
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

            id = R.id.featFilter;
            EditText featFilter = ViewBindings.findChildViewById(rootView, id);
            if (featFilter == null) {
                break missingId;
            }

            id = R.id.feat_filter_label;
            TextView featFilterLabel = ViewBindings.findChildViewById(rootView, id);
            if (featFilterLabel == null) {
                break missingId;
            }

            // Skips the id update and the null check, so an absent guideline1 leaves the field
            // null and does not stop the bind.
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);

            id = R.id.page_title;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.source_label;
            TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
            if (sourceLabel == null) {
                break missingId;
            }

            id = R.id.source_selector;
            RelativeLayout sourceSelector = ViewBindings.findChildViewById(rootView, id);
            if (sourceSelector == null) {
                break missingId;
            }

            id = R.id.source_spinner;
            Spinner sourceSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sourceSpinner == null) {
                break missingId;
            }

            id = R.id.type_label;
            TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.type_selector;
            RelativeLayout typeSelector = ViewBindings.findChildViewById(rootView, id);
            if (typeSelector == null) {
                break missingId;
            }

            id = R.id.type_spinner;
            Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }

            // Reached only after all eleven required lookups have succeeded.
            return new FeatdbBinding((CoordinatorLayout) rootView, dbLookupListView, dbLookupScreenLayout, featFilter,
                    featFilterLabel, guideline1, pageTitle, sourceLabel, sourceSelector, sourceSpinner, typeLabel,
                    typeSelector, typeSpinner);
        }
        // Worked example: if type_spinner is missing, every earlier lookup passed and id equals
        // R.id.type_spinner, so its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a binding with a null required field is never
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
