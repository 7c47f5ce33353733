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

public class WeaponDBLookupFragment2 extends DBLookupFragment implements AdapterView.OnItemSelectedListener
{
    //final values
    private static final String OTHER_WEAPON = "Other";
    private static final String ITEM_TYPE = "weapon";

    //save db filter info
    private String dbWeaponProficiency = "All";
    private String dbWeaponCategory = "All";
    private String dbWeaponAttackType = "All";

    //save dialog info
    private static final String WEAPON_PROFICIENCY_KEY = "WeaponProficiency";
    private static final String WEAPON_CATEGORY_KEY = "WeaponCategory";
    private static final String WEAPON_ATTACK_TYPE_KEY = "WeaponAttackType";

    //fragment tag info
    public static final String FRAGMENT_TAG = "WeaponDBLookupFragment";

    //weaponDBFragment constructor for lookup
    public WeaponDBLookupFragment2()
    {
        super("Lookup", FRAGMENT_TAG, R.layout.weapondb);
    }

    //weaponDBFragment constructor for the given dialog function
    public WeaponDBLookupFragment2(String dialogFunction)
    {
        super(dialogFunction, FRAGMENT_TAG, R.layout.weapondb);
    }

    //DEFAULT CONTENT
    //available at same time as layout
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        //check for savedInstanceState
        if(savedInstanceState != null)
        {
            //get filter values
            dbWeaponProficiency = savedInstanceState.getString(WEAPON_PROFICIENCY_KEY);
            dbWeaponCategory = savedInstanceState.getString(WEAPON_CATEGORY_KEY);
            dbWeaponAttackType = savedInstanceState.getString(WEAPON_ATTACK_TYPE_KEY);
        }

        //get proficiency, category and attack type filters and assign listener
        ((Spinner) view.findViewById(R.id.proficiency_spinner)).setOnItemSelectedListener(this);
        ((Spinner) view.findViewById(R.id.category_spinner)).setOnItemSelectedListener(this);
        ((Spinner) view.findViewById(R.id.attack_type_spinner)).setOnItemSelectedListener(this);

        //get filter edittext
        filter = (EditText) view.findViewById(R.id.weaponFilter);
        //assign listener
        filter.addTextChangedListener(this);

        //get itemList from querying database
        itemList = retrieveWeapons(dbWeaponProficiency, dbWeaponCategory, dbWeaponAttackType);

        //create array adapter
        arrayAdapter = new CustomFilteredArrayAdapter<>(requireContext(), R.layout.listview_row_layout, itemList);

        //get itemListView and assign adapter & listener
        itemListView = (ListView) view.findViewById(R.id.dbLookupListView);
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
        outState.putString(WEAPON_PROFICIENCY_KEY, dbWeaponProficiency);
        outState.putString(WEAPON_CATEGORY_KEY, dbWeaponCategory);
        outState.putString(WEAPON_ATTACK_TYPE_KEY, dbWeaponAttackType);
    }

    //CALLBACKS
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        //get id
        int dropdownID = parent.getId();

        //get item at position
        String item = (String) parent.getItemAtPosition(position);

        //previous filter values
        String previous = dbWeaponProficiency + "|" + dbWeaponCategory + "|" + dbWeaponAttackType;

        //switch to appropriate option
        if (dropdownID == R.id.proficiency_spinner)
            dbWeaponProficiency = item;
        else if (dropdownID == R.id.category_spinner)
            dbWeaponCategory = item;
        else if (dropdownID == R.id.attack_type_spinner)
            dbWeaponAttackType = item;
        //else nothing happens

        //contents reset if different
        if(!previous.equals(dbWeaponProficiency + "|" + dbWeaponCategory + "|" + dbWeaponAttackType))
        {
            //get itemList from database query
            itemList = retrieveWeapons(dbWeaponProficiency, dbWeaponCategory, dbWeaponAttackType);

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

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        //no issue
    }

    //METHODS
    @Override
    protected void showOtherItem()
    {
        showOtherItemDetails(ITEM_TYPE, new String[]{OTHER_WEAPON});
    }

    @Override
    protected void showItem(String weaponName)
    {
        getWeaponDBDetails(weaponName);
        showItemDBDetails(detailHTML, ITEM_TYPE, itemAttributes);
    }

    /*****************************************************************************************************/
    public void getWeaponDBDetails(String weaponName)
    {
        //define searched attributes, in the order of itemAttributes (Dmg_Small last, only shown)
        String[] tableAttributes = {"Name", "Cost", "Dmg_Med", "Crit_On", "Crit_Multiplier", "Range", "Weight", "Special", "Type", "Proficiency", "Category", "Attack_Type", "Dmg_Small"};

        //selection
        String selection = "Name=?";

        //selectionArgs
        String[] selectionArgs = {weaponName};

        //Query
        try(Cursor c = mDatabase.query("weaponTable", tableAttributes, selection,  selectionArgs,null,null,null))
        {
            //move to first row
            c.moveToFirst();

            //check for values
            if(!c.isAfterLast())
            {
                //name, cost, damage (medium), crit on, crit multiplier, range, weight, special, damage type, proficiency, category, attack type
                itemAttributes = new String[tableAttributes.length - 1];
                for(int i = 0; i < itemAttributes.length; i++)
                    itemAttributes[i] = c.getString(c.getColumnIndex(tableAttributes[i]));

                //create details text as needed
                detailHTML = "<b>Name:</b> <a>" + itemAttributes[0] + "</a>" + "<br><b>Cost: </b><a>" + itemAttributes[1] + "</a></br>"
                        + "<br><b>Damage (Small): </b><a>" + c.getString(c.getColumnIndex("Dmg_Small")) + "</a></br>"
                        + "<br><b>Damage (Medium): </b><a>" + itemAttributes[2] + "</a></br>"
                        + "<br><b>Critical: </b><a>" + (itemAttributes[3].equals("20") ? "" : itemAttributes[3] + "-20/") + "x" + itemAttributes[4] + "</a></br>"
                        + "<br><b>Range: </b><a>" + itemAttributes[5] + "</a></br>" + "<br><b>Weight: </b><a>" + itemAttributes[6] + "</a></br>"
                        + "<br><b>Type: </b><a>" + itemAttributes[8] + "</a></br>" + "<br><b>Special: </b><a>" + itemAttributes[7] + "</a></br>"
                        + "<br><b>Proficiency: </b><a>" + itemAttributes[9] + "</a></br>" + "<br><b>Category: </b><a>" + itemAttributes[10] + "</a></br>"
                        + "<br><b>Attack Type: </b><a>" + itemAttributes[11] + "</a></br>";
            }
        }
        catch(Exception e)
        {
            //show error
            new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialogStyle))
                    .setTitle("Exception")
                    .setMessage(e.getMessage())
                    .setNegativeButton("Dismiss", null)
                    .create().show();
        }
    }

    /*****************************************************************************************************/
    @SuppressLint("Recycle")
    private ArrayList<String> retrieveWeapons(@NonNull String proficiency, @NonNull String category, @NonNull String attackType)
    {
        ArrayList<String> weaponList = new ArrayList<>();

        //columns
        String[] tableAttributes = {"Name"};

        //selection
        StringBuilder selection = new StringBuilder();
        ArrayList<String> selectionArgs = new ArrayList<>();

        //filter columns and their values
        String[] columns = {"Proficiency", "Category", "Attack_Type"};
        String[] values = {proficiency, category, attackType};

        //add each parameter that is not All
        for(int i = 0; i < columns.length; i++)
        {
            if(!values[i].equals("All"))
            {
                //check if text already exist and append
                if(selection.length() != 0)
                    selection.append(" AND ");

                //continue
                selection.append(columns[i]).append("=?");

                //add parameter to array list
                selectionArgs.add(values[i]);
            }
        }

        //create selectionArgs
        String[] args = DBLookupActivity.convertStringArrayListToArray(selectionArgs);

        //check function and add flag option
        if(dialogFunction.equals("Add"))
            weaponList.add(OTHER_WEAPON);

        //Query
        try(Cursor c = mDatabase.query("weaponTable", tableAttributes, selection.toString(),  args,null,null, "Name"))
        {
            //move to first row
            c.moveToFirst();

            //check for values
            while(!c.isAfterLast())
            {
                //add name to list
                weaponList.add(c.getString(c.getColumnIndex("Name")));

                //move to next
                c.moveToNext();
            }
        }

        //return item list
        return weaponList;
    }
}
