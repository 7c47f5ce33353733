/*
 * Binds the custom_toast layout, whose root is a LinearLayout, to typed fields for the root and
 * its one text view. bind checks only toast_text and throws, naming that id, if it is absent; with
 * a single lookup, no labeled block is needed.
 */
package com.brasanix.PFCharacterSheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasanix.PFCharacterSheet.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout customToastLayoutId;

  @NonNull
  public final TextView toastText;

  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastLayoutId, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.customToastLayoutId = customToastLayoutId;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, not the inflater, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before the text view is
    // checked.
    LinearLayout customToastLayoutId = (LinearLayout) rootView;

    TextView toastText = ViewBindings.findChildViewById(rootView, R.id.toast_text);
    if (toastText == null) {
      // Resolves the name of the missing id for the message before throwing.
      String missingId = rootView.getResources().getResourceName(R.id.toast_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomToastBinding((LinearLayout) rootView, customToastLayoutId, toastText);
  }
}
