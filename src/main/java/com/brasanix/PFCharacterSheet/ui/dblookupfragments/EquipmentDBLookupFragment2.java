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
 * Armor lookup list read from armorTable and narrowed by the type spinner and the text filter. A
 * Spinner reports its first selection when it is laid out, so the check against dbArmorType
 * re-queries only when the type really changes.
 */
public class EquipmentDBLookupFragment2 extends DBLookupFragment implements AdapterView.OnItemSelectedListener
{
    //final values
    public static final String OTHER_ARMOR = "Other";
    /**
     * Item-type key passed with both the database item and the "Other" item, so both go through
     * the same armor detail handling.
     */
    private static final String ITEM_TYPE = "armor";

    //save db filter info
    private String dbArmorType = "All";

    //save dialog info
    private static final String ARMOR_TYPE_KEY = "ArmorType";

    //fragment tag info
    public static final String FRAGMENT_TAG = "EquipmentDBLookupFragment";

    //armorDBFragment constructor for lookup
    public EquipmentDBLookupFragment2()
    {
        // The framework recreates a fragment through its no-argument constructor. This one uses
        // "Lookup", so the list has no "Other" entry.
        super("Lookup", FRAGMENT_TAG, R.layout.armordb);
    }

    //armorDBFragment constructor for the given dialog function
    public EquipmentDBLookupFragment2(String dialogFunction)
    {
        // Only the function "Add" puts OTHER_ARMOR at the head of the list.
        super(dialogFunction, FRAGMENT_TAG, R.layout.armordb);
    }

    //DEFAULT CONTENT
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        //check for savedInstanceState
        if(savedInstanceState != null)
            dbArmorType = savedInstanceState.getString(ARMOR_TYPE_KEY);

        //get armor filter
        Spinner armorFilter = (Spinner) view.findViewById(R.id.type_spinner);
        //assign listener
        armorFilter.setOnItemSelectedListener(this);

        //get filter edittext
        filter = (EditText) view.findViewById(R.id.armorFilter);
        //assign listener
        filter.addTextChangedListener(this);

        //get itemlist
        itemList = retrieveArmor(dbArmorType);
        //create array adapter
        arrayAdapter = new CustomFilteredArrayAdapter<String>(requireContext(), R.layout.listview_row_layout, itemList);

        //get itemListView and assign adapter & listener
        itemListView = (ListView) view.findViewById(R.id.dbLookupListView);
        // The adapter is built from the list queried with the restored type. A type change builds
        // a new adapter and applies the current filter text again, so typed text still narrows the
        // new list.
        itemListView.setAdapter(arrayAdapter);
        // Row clicks go to this fragment. An armor named "Other" in the table would show the same
        // text as the flag entry.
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

        //save armorType value
        outState.putString(ARMOR_TYPE_KEY, dbArmorType);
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
            if(!dbArmorType.equals(item))
            {
                //update value
                dbArmorType = item;

                //force update
                update = true;
            }
        }
        //else nothing happens

        //contents reset
        if(update)
        {
            //get itemList from database query
            itemList = retrieveArmor(dbArmorType);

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
     * Nothing to do here; the list keeps the last type that was chosen.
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
        // The "Other" entry carries only its name, so its attribute array has a single element.
        showOtherItemDetails(ITEM_TYPE, new String[]{OTHER_ARMOR});
    }

    @Override
    protected void showItem(String itemName)
    {
        // This must run before showItemDBDetails, because it fills detailHTML and itemAttributes,
        // which the next call reads.
        getArmorDBDetails(itemName);
        showItemDBDetails(detailHTML, ITEM_TYPE, itemAttributes);
    }

    /*****************************************************************************************************/
    public void getArmorDBDetails(String armorName)
    {
        //var to save detailHTML
        StringBuilder detailsString;

        //define searched attributes
        String[] tableAttributes = {"Name", "Type", "Cost", "Bonus", "Max_Dex_Bonus", "Armor_Check_Penalty", "Arcane_Spell_failure", "Speed30", "Speed20", "Weight", "Source"};

        //selection
        String selection = "Name=?";

        //selectionArgs
        String[] selectionArgs = {armorName};

        //Query
        try(Cursor c = mDatabase.query("armorTable", tableAttributes, selection,  selectionArgs,null,null,null))
        {
            //move to first row
            c.moveToFirst();

            //check for values
            if(!c.isAfterLast())
            {
                //get column index
                int columnIndex1 = c.getColumnIndex("Type");
                // Name is not read from the row, because the Name=? selection makes it equal to
                // armorName. If a column were missing, getColumnIndex would give -1 and getString
                // would throw; the catch below shows that as a dialog.
                int columnIndex2 = c.getColumnIndex("Cost");
                int columnIndex3 = c.getColumnIndex("Bonus");
                int columnIndex4 = c.getColumnIndex("Max_Dex_Bonus");
                int columnIndex5 = c.getColumnIndex("Armor_Check_Penalty");
                int columnIndex6 = c.getColumnIndex("Arcane_Spell_failure");
                int columnIndex7 = c.getColumnIndex("Speed30");
                int columnIndex8 = c.getColumnIndex("Speed20");
                int columnIndex9 = c.getColumnIndex("Weight");
                int columnIndex10 = c.getColumnIndex("Source");

                // The order follows tableAttributes, with armorName at index 0. The detail text
                // below reads indexes 0 to 10 by position, so reordering this array would swap the
                // labels.
                itemAttributes = new String[]{armorName, c.getString(columnIndex1), c.getString(columnIndex2), c.getString(columnIndex3), c.getString(columnIndex4), c.getString(columnIndex5), c.getString(columnIndex6), c.getString(columnIndex7), c.getString(columnIndex8), c.getString(columnIndex9), c.getString(columnIndex10)};

                //create details text as needed
                detailsString = new StringBuilder();
                // Each label is tied to a fixed index of itemAttributes. For example, index 4 is
                // always shown as Max Dex Bonus.
                detailsString.append("<b>Name:</b> <a>").append(itemAttributes[0]).append("</a>").append("<br><b>Type: </b><a>").append(itemAttributes[1]).append("</a></br>").append("<br><b>Cost: </b><a>").append(itemAttributes[2]).append("</a></br>").append("<br><b>Bonus: </b><a>").append(itemAttributes[3]).append("</a></br>").append("<br><b>Max Dex Bonus: </b><a>").append(itemAttributes[4]).append("</a></br>").append("<br><b>Armor Check Penalty: </b><a>").append(itemAttributes[5]).append("</a></br>").append("<br><b>Arcane Spell Failure: </b><a>").append(itemAttributes[6]).append("</a></br>").append("<br><b>Speed 30: </b><a>").append(itemAttributes[7]).append("</a></br>").append("<br><b>Speed 20: </b><a>").append(itemAttributes[8]).append("</a></br>").append("<br><b>Weight: </b><a>").append(itemAttributes[9]).append("</a></br>").append("<br><b>Source: </b><a>").append(itemAttributes[10]).append("</a></br>");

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
    private ArrayList<String> retrieveArmor(@NonNull String armorType)
    {
        // In "Add" mode OTHER_ARMOR is the first entry, ahead of the names sorted by Name.
        ArrayList<String> armorList = new ArrayList<>();

        //columns
        String[] tableAttributes = {"Name", "Type", "Cost", "Bonus", "Max_Dex_Bonus", "Armor_Check_Penalty", "Arcane_Spell_failure", "Speed30", "Speed20", "Weight", "Source"};

        //selection
        StringBuilder selection = new StringBuilder();
        // Each value here fills one "?" in selection, in order. With "All" the selection stays
        // empty, so the query returns every row.
        ArrayList<String> selectionArgs = new ArrayList<>();

        //armor type parameter
        if(!armorType.equals("All"))
        {
            //append parameter
            selection.append("Type=?");

            //add parameter to array list
            selectionArgs.add(armorType);
        }

        //create selectionArgs
        String[] args = DBLookupActivity.convertStringArrayListToArray(selectionArgs);

        //check function and add flag option
        if(dialogFunction.equals("Add"))
            armorList.add(OTHER_ARMOR);

        //Query
        try(Cursor c = mDatabase.query("armorTable", tableAttributes, selection.toString(),  args,null,null, "Name"))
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
                armorList.add(name);

                //move to next
                c.moveToNext();
            }
        }

        //return item list
        return armorList;
    }
}
