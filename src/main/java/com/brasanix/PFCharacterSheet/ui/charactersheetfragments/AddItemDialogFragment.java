/*
 * Hosts a database lookup screen inside an alert dialog that has a single dismiss button. The
 * dialog's view is a bare container. onViewCreated picks a lookup fragment from the item type
 * code, or on re-creation finds the one the framework restored, and places it there under a tag.
 * The item type code, dialog function, child tag and the listener's tag are written to instance
 * state. A dialog re-created through the no-argument constructor can then find its child again and
 * re-link its listener from the parent fragment manager.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.AbilitiesDBLookupFragment2;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.DBLookupFragment;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.EquipmentDBLookupFragment2;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.FeatDBLookupFragment2;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.SpellDBLookupFragment2;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.WeaponDBLookupFragment2;

public class AddItemDialogFragment extends DialogFragment {
  /**
   * Values for the dialog function, which is handed on to the lookup fragment's constructor.
   */
  public final static String LOOKUP_FUNCTION = "Lookup";
  public final static String ADD_FUNCTION = "Add";

  /**
   * Instance-state keys for the fields that onViewCreated restores after re-creation.
   */
  private final String ITEM_TYPE_CODE_KEY = "ItemTypeCode";
  private final String DIALOG_FUNCTION_KEY = "DialogFunction";
  private final String FRAGMENT_TAG_KEY = "FragmentTag";
  private final String DIALOG_LISTENER_FRAGMENT_TAG_KEY = "DialogListenerFragmentTag";
  /**
   * Set through setOnItemClickListener. onSaveInstanceState casts it to Fragment to save its tag,
   * so it is expected to be a fragment held by the parent fragment manager.
   */
  private AddItemDialogListener addItemDialogListener;

  public interface AddItemDialogListener {
    /**
     * Receives this dialog together with the items the user chose.
     */
    void onAddNewItem(AddItemDialogFragment fragment, String[] selectedItems);
  }

  /**
   * Set only by a constructor or by restored state, and used to choose which lookup fragment to
   * build.
   */
  private String itemTypeCode;
  private String dialogFunction = "";
  /**
   * Tag of the child lookup fragment. For the equipment, feat, spell and weapon lookups it is
   * overwritten with that fragment's own tag when the fragment is added.
   */
  private String fragmentTag = "";
  private String dialogListenerFragmentTag = "";

  private View dialogView;

  /**
   * Used by the framework when it re-creates the dialog; the fields are then filled from saved
   * state in onViewCreated.
   */
  public AddItemDialogFragment() {
  }

  public AddItemDialogFragment(String itemTypeCode) {
    this();
    this.itemTypeCode = itemTypeCode;
    // The one-argument form defaults the function to ADD_FUNCTION.
    this.dialogFunction = ADD_FUNCTION;
  }

  public AddItemDialogFragment(String itemTypeCode, String dialogFunction) {
    this(itemTypeCode);
    this.dialogFunction = dialogFunction;
  }

  public AddItemDialogFragment(String itemTypeCode, String dialogFunction, String fragmentTag) {
    this(itemTypeCode, dialogFunction);
    this.fragmentTag = fragmentTag;
  }

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialogStyle));

    // Inflated without a parent because AlertDialog hosts it, and kept in a field so onCreateView
    // returns the same view.
    dialogView = getLayoutInflater().inflate(R.layout.fragment_container, null);

    builder.setView(dialogView)
            .setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
              }
            });

    return builder.create();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // Returning the dialog's view makes onViewCreated run, which gives the child fragment manager
    // a view with R.id.fragment_container to fill.
    return dialogView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    DBLookupFragment fragment = null;
    Fragment lookupFragment = null;

    FragmentManager childFragmentManager = getChildFragmentManager();
    FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

    // Saved state means the dialog was re-created and the child fragment already exists, so it is
    // looked up by tag rather than built again.
    if (savedInstanceState != null) {
      itemTypeCode = savedInstanceState.getString(ITEM_TYPE_CODE_KEY);
      dialogFunction = savedInstanceState.getString(DIALOG_FUNCTION_KEY);
      fragmentTag = savedInstanceState.getString(FRAGMENT_TAG_KEY);
      dialogListenerFragmentTag = savedInstanceState.getString(DIALOG_LISTENER_FRAGMENT_TAG_KEY);

      FragmentManager parentFragmentManager = getParentFragmentManager();
      lookupFragment = childFragmentManager.findFragmentByTag(fragmentTag);
      // The listener itself is not saved, only its tag. The parent fragment manager resolves that
      // tag back to the fragment instance.
      AddItemDialogListener listenerFragment = (AddItemDialogListener) parentFragmentManager.findFragmentByTag(dialogListenerFragmentTag);

      setOnItemClickListener(listenerFragment);
    } else {
      // "AC" maps to equipment, "FN" to feats, "SN" to spells, "WN" to weapons and "AN" to
      // abilities. Any other code leaves both references null and the container empty.
      switch (itemTypeCode) {
        case "AC":
          fragment = new EquipmentDBLookupFragment2(dialogFunction);
          break;

        case "FN":
          fragment = new FeatDBLookupFragment2(dialogFunction);
          break;

        case "SN":
          fragment = new SpellDBLookupFragment2(dialogFunction);
          break;

        case "WN":
          fragment = new WeaponDBLookupFragment2(dialogFunction);
          break;

        case "AN":
          // Held as a plain Fragment, so it is added under the fragmentTag given to the
          // constructor, which is "" by default, instead of a tag of its own.
          lookupFragment = new AbilitiesDBLookupFragment2(dialogFunction);
          break;
      }
    }

    // Either branch uses replace, so the container holds only one child at a time.
    if (lookupFragment != null) {
      fragmentTransaction
              .replace(R.id.fragment_container, lookupFragment, fragmentTag);
      fragmentTransaction.commit();
    } else if (fragment != null) {
      fragmentTransaction
              .replace(R.id.fragment_container, fragment, fragmentTag = fragment.getFragmentTag());
      fragmentTransaction.commit();
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putString(ITEM_TYPE_CODE_KEY, itemTypeCode);
    outState.putString(DIALOG_FUNCTION_KEY, dialogFunction);
    outState.putString(FRAGMENT_TAG_KEY, fragmentTag);
    // Saves only the listener's fragment tag; the cast requires the listener to be a Fragment.
    outState.putString(DIALOG_LISTENER_FRAGMENT_TAG_KEY, ((Fragment) addItemDialogListener).getTag());
  }

  public void setOnItemClickListener(AddItemDialogListener listener) {
    this.addItemDialogListener = listener;
  }

  public AddItemDialogListener getOnItemClickListener() {
    return addItemDialogListener;
  }
}
