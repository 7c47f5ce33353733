package com.brasanix.PFCharacterSheet.ui.dblookupfragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.ui.DBLookupActivity;

import java.util.ArrayList;

/**
 * Feat lookup list read from featsTable and narrowed by the type spinner, the source spinner and
 * the text filter. Each spinner change re-queries only when its value differs from the stored one.
 */
public class FeatDBLookupFragment2 extends DBLookupFragment implements AdapterView.OnItemSelectedListener
{
    //final values
    private static final String OTHER_FEAT = "Other";
    /**
     * Item-type key passed with both database feats and the "Other" entry.
     */
    private static final String ITEM_TYPE = "feat";

    //save db filter info
    private String dbFeatType = "All";
    /**
     * "All" means no Source condition in the query. The value is compared with spinner items, so
     * it must match their text exactly.
     */
    private String dbFeatSource = "All";

    //save dialog info
    private static final String FEAT_TYPE_KEY = "FeatType";
    /**
     * The type and source are both saved under these keys, so onViewCreated can rebuild the same
     * query after recreation.
     */
    private static final String FEAT_SOURCE_KEY = "FeatSource";

    //fragment tag info
    public static final String FRAGMENT_TAG = "FeatDBLookupFragment";

    //featDBFragment constructor for lookup
    public FeatDBLookupFragment2()
    {
        // This constructor is used when the framework recreates the fragment. With "Lookup",
        // OTHER_FEAT is not added to the list.
        super("Lookup", FRAGMENT_TAG, R.layout.featdb);
    }

    //featDBFragment constructor for the given dialog function
    public FeatDBLookupFragment2(String dialogFunction)
    {
        // Only the function "Add" puts OTHER_FEAT first in the list.
        super(dialogFunction, FRAGMENT_TAG, R.layout.featdb);
    }

    //DEFAULT CONTENT
    //available at same time as layout
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        //check for savedInstanceState
        if(savedInstanceState != null)
        {
            //get featType value
            dbFeatType = savedInstanceState.getString(FEAT_TYPE_KEY);
            //get source value
            dbFeatSource = savedInstanceState.getString(FEAT_SOURCE_KEY);
        }

        //get type filter
        Spinner typeFilter = (Spinner) view.findViewById(R.id.type_spinner);
        //assign listener
        typeFilter.setOnItemSelectedListener(this);

        //get source filter
        Spinner sourceFilter = (Spinner) view.findViewById(R.id.source_spinner);
        //assign listener
        sourceFilter.setOnItemSelectedListener(this);

        //get filter edittext
        filter = (EditText) view.findViewById(R.id.featFilter);
        //assign listener
        filter.addTextChangedListener(this);

        //get itemList from querying database
        itemList = retrieveFeats(dbFeatType, dbFeatSource);

        //create array adapter
        arrayAdapter = new CustomFilteredArrayAdapter<>(requireContext(), R.layout.listview_row_layout, itemList);


        //get itemListView and assign adapter & listener
        itemListView = (ListView) view.findViewById(R.id.dbLookupListView);
        // The adapter wraps the list queried with the restored type and source. A spinner change
        // replaces it and applies the current filter text again.
        itemListView.setAdapter(arrayAdapter);
        itemListView.setOnItemClickListener(this);

        //call DBLookupFragment onViewCreated
        super.onViewCreated(view, savedInstanceState);
    }

    //SAVE INSTANCE STATE
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        //call super first
        super.onSaveInstanceState(outState);

        //save values
        outState.putString(FEAT_TYPE_KEY, dbFeatType);
        // Both values are needed, because retrieveFeats combines them into a single query.
        outState.putString(FEAT_SOURCE_KEY, dbFeatSource);
    }

    //CALLBACKS
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        //get id
        int dropdownID = parent.getId();

        //assume no change
        boolean update = false;

        //get item at position
        String item = (String) parent.getItemAtPosition(position);

        //switch to appropriate option
        if (dropdownID == R.id.type_spinner)
        {
            //check if different
            if(!dbFeatType.equals(item))
            {
                //update value
                dbFeatType = item;

                //force update
                update = true;
            }
        }
        else if (dropdownID == R.id.source_spinner)
        {
            //check if different
            if(!dbFeatSource.equals(item))
            {
                //update value
                dbFeatSource = item;

                //force update
                update = true;
            }
        }
        //else nothing happens

        //contents reset
        if(update)
        {
            //get itemList from database query
            itemList = retrieveFeats(dbFeatType, dbFeatSource);

            //create array adapter
            arrayAdapter = new CustomFilteredArrayAdapter<String>(requireContext(), R.layout.listview_row_layout, itemList);
            //set adapter
            itemListView.setAdapter(arrayAdapter);

            //notify data change
            arrayAdapter.notifyDataSetChanged();

            //filter
            arrayAdapter.getFilter().filter(filter.getText().toString());
        }
    }

    /**
     * Nothing to do here; both filters keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        //no issue
    }

    //METHODS
    @Override
    protected void showOtherItem()
    {
        // The three elements match the Name, Description, Benefit layout of itemAttributes in
        // getFeatDBDetails.
        showOtherItemDetails(ITEM_TYPE, new String[]{OTHER_FEAT, "", ""});
    }

    @Override
    protected void showItem(String featName)
    {
        // This must run first, because it sets detailHTML and itemAttributes, which
        // showItemDBDetails reads.
        getFeatDBDetails(featName);
        showItemDBDetails(detailHTML, ITEM_TYPE, itemAttributes);
    }

    /*****************************************************************************************************/
    public void getFeatDBDetails(String featName)
    {
        //var to save detailHTML
        StringBuilder detailsString;

        //cursor attributes
        String[] tableAttributes = {"Name", "Type", "Description", "Prerequisites", "Prerequisite_Feats", "Benefit", "Normal", "Special", "Source", "Full_Text_HTML", "Multiples"};

        //selection
        String selection = "Name=?";

        //selectionArgs
        String[] selectionArgs = {featName};

        //Query
        try(Cursor c = mDatabase.query("featsTable", tableAttributes, selection,  selectionArgs,null,null,null))
        {
            //move to first row
            c.moveToFirst();

            //check for values
            if(!c.isAfterLast())
            {
                //get column index
                int columnIndex0 = c.getColumnIndex("Name");
                // The index numbers do not follow table order: columnIndex1 is Description and
                // columnIndex2 is Type. Check the column name before reusing an index.
                int columnIndex1 = c.getColumnIndex("Description");
                int columnIndex2 = c.getColumnIndex("Type");
                int columnIndex3 = c.getColumnIndex("Prerequisites");
                int columnIndex4 = c.getColumnIndex("Prerequisite_Feats");
                int columnIndex5 = c.getColumnIndex("Benefit");
                int columnIndex6 = c.getColumnIndex("Special");
                int columnIndex7 = c.getColumnIndex("Source");
                int columnIndex8 = c.getColumnIndex("Multiples");

                // itemAttributes holds three entries, in this order: Name, Description, Benefit.
                itemAttributes = new String[]{c.getString(columnIndex0), c.getString(columnIndex1), c.getString(columnIndex5)};

                //create details text as needed
                detailsString = new StringBuilder();
                // An empty Prerequisites or Prerequisite_Feats value is shown as "None ". A
                // Multiples value of "0" gives "Can NOT be selected multiple times"; any other
                // value drops the "NOT ". A null in these columns would throw, and the catch shows
                // that as a dialog.
                detailsString.append("<b>Name:</b> <a>")
                        .append(c.getString(columnIndex0))
                        .append("</a>")
                        .append("<br><b>Type: </b><a>")
                        .append(c.getString(columnIndex2))
                        .append("</a></br>")
                        .append("<br><b>Description: </b><a>")
                        .append(c.getString(columnIndex1))
                        .append("</a></br>")
                        .append("<br><b>Prerequisites: </b><a>")
                        .append(c.getString(columnIndex3).isEmpty() ? "None " : c.getString(columnIndex3))
                        .append("</a></br>")
                        .append("<br><b>Prerequisite Feats: </b><a>")
                        .append(c.getString(columnIndex4).isEmpty() ? "None " : c.getString(columnIndex4))
                        .append("</a></br>")
                        .append("<br><b>Benefit: </b><a>")
                        .append(c.getString(columnIndex5))
                        .append("</a></br>")
                        .append("<br><b>Notes: </b><a>")
                        .append(c.getString(columnIndex6))
                        .append("</a></br>")
                        .append("<br><b>Source: </b><a>")
                        .append(c.getString(columnIndex7))
                        .append("</a></br>")
                        .append("<br></br><br>Can ")
                        .append(c.getString(columnIndex8).equals("0") ? "NOT " : "")
                        .append("be selected multiple times.</br>");

                //save click message
                detailHTML = detailsString.toString();

            }
        }
        catch(Exception e)
        {
            //show error
            new AlertDialog.Builder(new ContextThemeWrapper(requireContext(), R.style.MyAlertDialogStyle))
                    .setTitle("Exception")
                    .setMessage(e.getMessage())
                    .setNegativeButton("Dismiss", null)
                    .create().show();
        }
    }


    /*****************************************************************************************************/
    @SuppressLint("Recycle")
    private ArrayList<String> retrieveFeats(@NonNull String featType, @NonNull String featSource)
    {
        // The list holds names only, sorted by Name, with OTHER_FEAT first in "Add" mode.
        ArrayList<String> featList = new ArrayList<>();

        //columns
        String[] tableAttributes = {"Name"};

        //selection
        StringBuilder selection = new StringBuilder();
        // Values are added in the same order as the "?" marks: Type, then Source. For example,
        // type X with source Y gives "Type=? AND Source=?" with [X, Y]. Source Y alone gives
        // "Source=?" with [Y]. When both are "All" the selection is empty and every feat is
        // returned.
        ArrayList<String> selectionArgs = new ArrayList<>();

        //feat type parameter
        if(!featType.equals("All"))
        {
            //append parameter
            selection.append("Type=?");

            //add parameter to array list
            selectionArgs.add(featType);
        }

        //feat source parameter
        if(!featSource.equals("All"))
        {
            //check if text already exit and append
            if(selection.length() != 0)
                selection.append(" AND ");

            //continue
            selection.append("Source=?");

            //add parameter to array list
            selectionArgs.add(featSource);
        }

        //create selectionArgs
        String[] args = DBLookupActivity.convertStringArrayListToArray(selectionArgs);

        //check function and add flag option
        if(dialogFunction.equals("Add"))
            featList.add(OTHER_FEAT);

        //Query
        try(Cursor c = mDatabase.query("featsTable", tableAttributes, selection.toString(),  args,null,null, "Name"))
        {
            //move to first row
            c.moveToFirst();

            //check for values
            while(!c.isAfterLast())
            {
                //get column index
                int columnIndex0 = c.getColumnIndex("Name");

                //get name value
                String name = c.getString(columnIndex0);

                //add name to list
                featList.add(name);

                //move to next
                c.moveToNext();
            }
        }

        //return item list
        return featList;
    }
}
