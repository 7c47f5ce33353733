/*
 * Wraps the listview_row_layout resource, whose root is a single TextView with no children to look
 * up, so the binding holds only that root. Both inflate methods end in bind, which checks for null
 * and casts.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasanix.PFCharacterSheet.R;

public final class ListviewRowLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListviewRowLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewRowLayoutBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with a named message instead of being stored. A root
    // that is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListviewRowLayoutBinding((TextView) rootView);
  }
}
