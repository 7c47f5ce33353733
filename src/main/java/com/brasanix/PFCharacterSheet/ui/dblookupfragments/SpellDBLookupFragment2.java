package com.brasanix.PFCharacterSheet.ui.dblookupfragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.database.Schema;
import com.brasanix.PFCharacterSheet.ui.DBLookupActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpellDBLookupFragment2 extends DBLookupFragment implements AdapterView.OnItemSelectedListener
{
    //final values
    private static final String OTHER_SPELL = "Other";
    private static final String ITEM_TYPE = "spell";

    //class level columns (Sorcerer ... Vampire_Hunter), each holds the spell level for that class or NULL
    private static final List<String> CLASS_COLUMNS = Arrays.asList(Schema.SpellTable.columnNames)
            .subList(Arrays.asList(Schema.SpellTable.columnNames).indexOf(Schema.SpellTable.Cols.SORCERER), Schema.SpellTable.NBROFCOLS);

    //save db filter info
    private String dbSpellClass = "All";
    private String dbSpellLevel = "All";

    //save dialog info
    private static final String SPELL_CLASS_KEY = "SpellClass";
    private static final String SPELL_LEVEL_KEY = "SpellLevel";

    //fragment tag info
    public static final String FRAGMENT_TAG = "SpellDBLookupFragment";

    //spellDBFragment constructor for lookup
    public SpellDBLookupFragment2()
    {
        super("Lookup", FRAGMENT_TAG, R.layout.spellsdb);
    }

    //spellDBFragment constructor for the given dialog function
    public SpellDBLookupFragment2(String dialogFunction)
    {
        super(dialogFunction, FRAGMENT_TAG, R.layout.spellsdb);
    }

    //DEFAULT CONTENT
    //available at same time as layout
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        //check for savedInstanceState
        if(savedInstanceState != null)
        {
            //get class value
            dbSpellClass = savedInstanceState.getString(SPELL_CLASS_KEY);
            //get level value
            dbSpellLevel = savedInstanceState.getString(SPELL_LEVEL_KEY);
        }

        //get class filter
        Spinner classFilter = (Spinner) view.findViewById(R.id.class_spinner);
        //assign listener
        classFilter.setOnItemSelectedListener(this);

        //get level filter
        Spinner levelFilter = (Spinner) view.findViewById(R.id.level_spinner);
        //assign listener
        levelFilter.setOnItemSelectedListener(this);

        //get filter edittext
        filter = (EditText) view.findViewById(R.id.spellFilter);
        //assign listener
        filter.addTextChangedListener(this);

        //get itemList from querying database
        itemList = retrieveSpells(dbSpellClass, dbSpellLevel);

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
        outState.putString(SPELL_CLASS_KEY, dbSpellClass);
        outState.putString(SPELL_LEVEL_KEY, dbSpellLevel);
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
        if (dropdownID == R.id.class_spinner)
        {
            //check if different
            if(!dbSpellClass.equals(item))
            {
                //update value
                dbSpellClass = item;

                //force update
                update = true;
            }
        }
        else if (dropdownID == R.id.level_spinner)
        {
            //check if different
            if(!dbSpellLevel.equals(item))
            {
                //update value
                dbSpellLevel = item;

                //force update
                update = true;
            }
        }
        //else nothing happens

        //contents reset
        if(update)
        {
            //get itemList from database query
            itemList = retrieveSpells(dbSpellClass, dbSpellLevel);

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
        showOtherItemDetails(ITEM_TYPE, new String[]{OTHER_SPELL});
    }

    @Override
    protected void showItem(String spellName)
    {
        getSpellDBDetails(spellName);
        showItemDBDetails(detailHTML, ITEM_TYPE, itemAttributes);
    }

    //spinner class name to column name ("Vampire Hunter" -> Vampire_Hunter, the Psychic column is spelled Psyshic)
    private static String getClassColumn(String spellClass)
    {
        return spellClass.equals("Psychic") ? Schema.SpellTable.Cols.PSYCHIC : spellClass.replace(' ', '_');
    }

    //html line for a detail, empty details are left out
    private static String getDetail(String label, String value)
    {
        return value.isEmpty() ? "" : "<br><b>" + label + ": </b><a>" + value + "</a></br>";
    }

    /*****************************************************************************************************/
    public void getSpellDBDetails(String spellName)
    {
        //selection
        String selection = "Name=?";

        //selectionArgs
        String[] selectionArgs = {spellName};

        //Query all columns (class levels included)
        try(Cursor c = mDatabase.query("spellsTable", null, selection,  selectionArgs,null,null,null))
        {
            //move to first row
            c.moveToFirst();

            //check for values
            if(!c.isAfterLast())
            {
                //level of the selected class, else the selected level, else the lowest level of any class
                String level = dbSpellClass.equals("All") ? dbSpellLevel : c.getString(c.getColumnIndex(getClassColumn(dbSpellClass)));
                if(level.equals("All"))
                    for(String column : CLASS_COLUMNS)
                    {
                        String value = c.getString(c.getColumnIndex(column));
                        if(value.matches("[0-9]") && (level.equals("All") || value.compareTo(level) < 0))
                            level = value;
                    }

                //name, description, class levels, effect, level, school, targets, duration, save, range, area, SR, subschool, casting time
                itemAttributes = new String[]{spellName, c.getString(c.getColumnIndex("Description")), c.getString(c.getColumnIndex("ClassLevel")),
                        c.getString(c.getColumnIndex("Effect")), level, c.getString(c.getColumnIndex("School")), c.getString(c.getColumnIndex("Targets")),
                        c.getString(c.getColumnIndex("Duration")), c.getString(c.getColumnIndex("Save")), c.getString(c.getColumnIndex("Range")),
                        c.getString(c.getColumnIndex("Area")), c.getString(c.getColumnIndex("SR")), c.getString(c.getColumnIndex("Subschool")),
                        c.getString(c.getColumnIndex("CastingTime"))};

                //create details text as needed
                detailHTML = "<b>Name:</b> <a>" + spellName + "</a>" + getDetail("School", itemAttributes[5]) + getDetail("Subschool", itemAttributes[12])
                        + getDetail("Descriptor", c.getString(c.getColumnIndex("Descriptor"))) + getDetail("Level", itemAttributes[2])
                        + getDetail("Casting Time", itemAttributes[13]) + getDetail("Components", c.getString(c.getColumnIndex("Components")))
                        + getDetail("Range", itemAttributes[9]) + getDetail("Area", itemAttributes[10]) + getDetail("Effect", itemAttributes[3])
                        + getDetail("Targets", itemAttributes[6]) + getDetail("Duration", itemAttributes[7]) + getDetail("Saving Throw", itemAttributes[8])
                        + getDetail("Spell Resistance", itemAttributes[11]) + getDetail("Description", c.getString(c.getColumnIndex("FullDescription")))
                        + getDetail("Source", c.getString(c.getColumnIndex("Source")));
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
    private ArrayList<String> retrieveSpells(@NonNull String spellClass, @NonNull String spellLevel)
    {
        ArrayList<String> spellList = new ArrayList<>();

        //columns
        String[] tableAttributes = {"Name"};

        //selection
        StringBuilder selection = new StringBuilder();
        ArrayList<String> selectionArgs = new ArrayList<>();

        //spell class parameter, with or without level
        if(!spellClass.equals("All"))
            selection.append(getClassColumn(spellClass)).append(spellLevel.equals("All") ? " GLOB '[0-9]'" : "=?");
        //spell level parameter for any class
        else if(!spellLevel.equals("All"))
            selection.append("? IN (").append(TextUtils.join(",", CLASS_COLUMNS)).append(")");

        //add level to array list
        if(!spellLevel.equals("All"))
            selectionArgs.add(spellLevel);

        //create selectionArgs
        String[] args = DBLookupActivity.convertStringArrayListToArray(selectionArgs);

        //check function and add flag option
        if(dialogFunction.equals("Add"))
            spellList.add(OTHER_SPELL);

        //Query
        try(Cursor c = mDatabase.query("spellsTable", tableAttributes, selection.toString(),  args,null,null, "Name"))
        {
            //move to first row
            c.moveToFirst();

            //check for values
            while(!c.isAfterLast())
            {
                //add name to list
                spellList.add(c.getString(c.getColumnIndex("Name")));

                //move to next
                c.moveToNext();
            }
        }

        //return item list
        return spellList;
    }
}
