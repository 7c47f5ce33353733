/*
 * Shows a searchable list of database entries and, on a tap, either a detail dialog or an "add"
 * action. onCreate opens the shared readable database. onCreateView inflates the layout given to
 * the constructor, restores the filter text and mode from saved state, and sizes the list.
 * onViewCreated puts the filter text back and, in "Add" mode, fetches the parent dialog's
 * listener. Taps are sent to showItem or showOtherItem, which subclasses override.
 * showItemDBDetails builds the detail dialog, and its Add button passes the item's attributes back
 * to the parent through addItem.
 */
package com.brasanix.PFCharacterSheet.ui.dblookupfragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.database.DataBaseHelper;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.AddItemDialogFragment;

import java.util.ArrayList;

public class DBLookupFragment extends Fragment implements AdapterView.OnItemClickListener, TextWatcher
{
    //databaseHelper
    protected SQLiteDatabase mDatabase;

    //List View and display values
    protected ArrayList<String> itemList;
    /**
     * Subclasses assign this, along with itemList, arrayAdapter and filter; the text watcher uses
     * arrayAdapter and onViewCreated uses filter.
     */
    protected ListView itemListView;

    //Array adapter
    protected CustomFilteredArrayAdapter<String> arrayAdapter;

    //array of itemAttributes
    protected String[] itemAttributes;

    //save db filter info
    protected String dbFilter = "";

    /**
     * These two are set only in "Add" mode, in onViewCreated, and are used only by addItem.
     */
    private AddItemDialogFragment addItemDialogFragment;
    private AddItemDialogFragment.AddItemDialogListener addItemDialogListener;

    protected String detailHTML = "";

    //final values
    protected static final String OTHER_ITEM = "OTHER";

    /**
     * When dbFilter is non-empty, onViewCreated dereferences this, so a subclass must assign it
     * before calling super.onViewCreated.
     */
    protected EditText filter;


    //dialog function values save
    protected String dialogFunction;
    /**
     * Bundle keys that keep the filter text and the dialog mode across recreation of the fragment.
     */
    protected static final String FILTER_KEY = "Filter";
    protected static final String FUNCTION_KEY = "DialogFunction";

    //fragment tag
    protected String fragmentTag;

    //dialog layout id
    private final int dialogLayoutID;


    /**
     * The no-argument form runs in plain "Lookup" mode, which hides the page title and never shows
     * an Add button.
     */
    public DBLookupFragment()
    {
        this.dialogFunction = "Lookup";
        this.fragmentTag = "DBLookupFragment";
        this.dialogLayoutID = 99999;
    }

    /**
     * dialogFunction selects the mode ("Add" enables adding), and dialogLayoutID is the layout
     * inflated in onCreateView.
     */
    public DBLookupFragment(String dialogFunction, String fragmentTag, int dialogLayoutID)
    {
        this.dialogFunction = dialogFunction;
        this.fragmentTag = fragmentTag;
        this.dialogLayoutID = dialogLayoutID;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //get readable database
        mDatabase = DataBaseHelper.getInstance(getActivity()).getReadableDatabase();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        //get view first
        View view = inflater.inflate(dialogLayoutID, container, false);


        //set meterics
        setListViewMinHeight(view);

        //check for savedInstanceState
        if(savedInstanceState != null)
        {
            //get filter text
            dbFilter = savedInstanceState.getString(FILTER_KEY);

            //get function
            dialogFunction = savedInstanceState.getString(FUNCTION_KEY);
        }

        //set function to hide text
        if(dialogFunction == null || dialogFunction.equals("Lookup"))
            ((TextView)view.findViewById(R.id.page_title)).setVisibility(View.GONE);

        // Saved state is read here, before onViewCreated, so the restored dbFilter is in place
        // when the filter text is reapplied.
        return view;
    }

    //DEFAULT CONTENT
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        //available at the same time as the parent layout - Parent layout varies depending on function
        //set text for filter if exists
        if(!dbFilter.isEmpty())
        {
            //assign filter text
            filter.setText(dbFilter);
        }

        // In "Add" mode the parent fragment must be an AddItemDialogFragment, or the cast fails.
        if(dialogFunction.equals("Add"))
        {
            addItemDialogFragment = (AddItemDialogFragment) getParentFragment();
            addItemDialogListener = addItemDialogFragment.getOnItemClickListener();
        }
    }

    //SAVE INSTANCE STATE
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        //save filter value
        outState.putString(FILTER_KEY, dbFilter);

        //save dialog fuction
        outState.putString(FUNCTION_KEY, dialogFunction);
    }

    //CALLBACKS
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Matching ignores case, so "Other Armor" contains OTHER and goes to showOtherItem, but
        // only in "Add" mode; in "Lookup" mode it goes to showItem like any other entry.
        String item = parent.getItemAtPosition(position).toString();

        //check if other item ok
        if(item.toUpperCase().contains(OTHER_ITEM) && dialogFunction.equals("Add"))
            showOtherItem();
        else
            showItem(item);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        //nothing here
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        // The adapter's filter narrows the visible list to the typed text. The raw text is also
        // stored in dbFilter so onSaveInstanceState can keep it.
        arrayAdapter.getFilter().filter(charSequence);

        //update filter
        dbFilter = charSequence.toString();
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        //nothing here
    }

    //METHODS
    private void setListViewMinHeight(@NonNull View view)
    {
        //get metrics
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        // Converts the screen height from pixels to dp. For example, 1920 px at density 3.0 gives
        // 640.
        int dpHeight = Math.round((dm.heightPixels / dm.density) * 1);

        //convert to int
        int height = Math.toIntExact(dpHeight);

        //apply constraint modifications
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.dbLookupScreenLayout);
        // Cloning the layout's current constraints first means applyTo changes only the list
        // view's minimum height and leaves the other constraints as they were.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.constrainMinHeight(R.id.dbLookupListView, height);
        constraintSet.applyTo(constraintLayout);
    }

    /************************************************************************************************/
    //overridden by subclasses
    protected void showOtherItem()
    {
    }

    /**
     * Subclasses show the details for the tapped entry, usually through showItemDBDetails.
     */
    protected void showItem(String item)
    {
    }

    /**
     * This works only in "Add" mode, because the listener is null in other modes. It is called
     * from the dialog's Add button.
     */
    protected void addItem(String[] itemAttributes)
    {
        addItemDialogListener.onAddNewItem(addItemDialogFragment, itemAttributes);
    }
    /************************************************************************************************/

    /*****************************************************************************************************/

    protected void showOtherItemDetails(String type, String[] itemAttributes)
    {
        // For type "Weapon", this shows the text "Add a generic/blank weapon row" under the title
        // "WEAPON DETAILS".
        showItemDBDetails("<a>Add a generic/blank " + type.toLowerCase() + " row</a>", type, itemAttributes);
    }

    /**
     * The dialog can offer an Add button only when detailHTML and itemAttributes are both non-null
     * and the mode is "Add". A null detailHTML is replaced by an error message, and the dialog
     * then offers only Dismiss.
     */
    protected void showItemDBDetails(String detailHTML, String type, String[] itemAttributes)
    {
        //flag indicating available atributes and prompts the ability to add row
        boolean clickable = true;

        //alert dialog
        AlertDialog.Builder alertBuilder;

        //if detailHTML null
        if(detailHTML == null)
        {
            //clickable false
            clickable = false;
            //create detailHTML
            detailHTML = "Error occurred. No Details to Display";
        }

        //check attributes too
        clickable = itemAttributes != null && clickable;

        //create alertDialog
        alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialogStyle))
                .setTitle(HtmlCompat.fromHtml("<h4>" + type.toUpperCase() + " DETAILS</h4>", HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setMessage(HtmlCompat.fromHtml(detailHTML, HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setNegativeButton("Dismiss", null);

        //adds an add button if adding is possible
        if(dialogFunction.equals("Add") && clickable)
        {
            // itemAttributes is captured by the anonymous listener, so the array passed in here is
            // the one sent to the parent when Add is pressed.
            alertBuilder.setPositiveButton("Add", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // The detail dialog is closed before the attributes are handed to the parent
                    // listener.
                    dialog.dismiss();

                    addItem(itemAttributes);
                }
            });
        }

        //create and show
        alertBuilder.create().show();
    }

    /**
     * Returns the tag given to the constructor, or "DBLookupFragment" for the no-argument form.
     */
    public String getFragmentTag()
    {
        return fragmentTag;
    }
}
