/*
 * Lets the user browse class abilities stored in a SQLite database by narrowing the list through
 * four cascading spinners (class, archetype, category, level) and a free-text filter. The selected
 * class or archetype becomes dbInClassesSet and the abilities an archetype replaces become
 * dbNotInAbilitiesSet; both strings are pasted into the SQL that fills the spinners and the list.
 * A change in one spinner resets every spinner below it to its default and then rebuilds the list.
 * List rows are "level: name" strings, and tapping one splits that text to look up the details.
 */
package com.brasanix.PFCharacterSheet.ui.dblookupfragments;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.ui.DBLookupActivity;

import java.util.ArrayList;
import java.util.Collections;

public class AbilitiesDBLookupFragment2 extends DBLookupFragment implements MySpinner.OnItemSelectedListener {

    public static final String FRAGMENT_TAG = "AbilitiesDBLookupFragment";
    public static final String OTHER_ABILITY = "Other";
    private static final String ITEM_TYPE = "ability";
    /**
     * Uses the same "level: name" shape as real rows so it can be split in getAbilityDBDetails,
     * and the "00" prefix puts it ahead of rows whose level text starts with a higher character
     * after sorting.
     */
    private static final String OTHER_00_ABILITY = "00: " + OTHER_ABILITY;
    private static final String NOT_IN_ABILITIES_KEY = "NotInAbilitiesSet";
    private static final String IN_CLASSES_KEY = "InClassesSet";
    private static final String CHARACTER_CLASS_KEY = "CharacterClass";
    private static final String ARCHETYPE_KEY = "Archetype";
    private static final String CATEGORY_KEY = "Category";
    private static final String LEVEL_KEY = "Level";
    private MySpinner classSpinner;
    private MySpinner archetypeSpinner;
    private MySpinner categorySpinner;
    private MySpinner levelSpinner;
    /**
     * Comma-separated, double-quoted ability names placed inside a NOT IN clause; empty while the
     * base class is selected.
     */
    private String dbNotInAbilitiesSet = "";
    /**
     * A single double-quoted class or archetype name placed inside IN clauses, for example
     * "Alchemist" wrapped in quotes.
     */
    private String dbInClassesSet = "";
    /**
     * These four defaults match the state the spinners are reset to, and onItemSelected restores
     * them whenever a spinner above them changes.
     */
    private String dbCharacterClass = "Alchemist";
    private String dbArchetype = "Base Class";
    private String dbCategory = "Base";
    private String dbLevel = "All";
    private String dbFilter = "";

    /**
     * Uses "Lookup" as the dialog function; only "Add" makes retrieveAbilities prepend the Other
     * row.
     */
    public AbilitiesDBLookupFragment2() {
        super("Lookup", FRAGMENT_TAG, R.layout.abilitydb);
    }

    public AbilitiesDBLookupFragment2(String dialogFunction) {
        super(dialogFunction, FRAGMENT_TAG, R.layout.abilitydb);
    }

    @Override
    public void onViewCreated(View rv, Bundle savedInstanceState) {
        // Restores the six selection strings, which feed the set and spinner resets below so the
        // list is rebuilt from the saved state.
        if (savedInstanceState != null) {
            dbNotInAbilitiesSet = savedInstanceState.getString(NOT_IN_ABILITIES_KEY);
            dbInClassesSet = savedInstanceState.getString(IN_CLASSES_KEY);
            dbCharacterClass = savedInstanceState.getString(CHARACTER_CLASS_KEY);
            dbArchetype = savedInstanceState.getString(ARCHETYPE_KEY);
            dbCategory = savedInstanceState.getString(CATEGORY_KEY);
            dbLevel = savedInstanceState.getString(LEVEL_KEY);
        }
        // Set up Class spinner
        classSpinner = rv.findViewById(R.id.class_spinner);
        classSpinner.setOnItemSelectedListener(this);
        // Set up Archetype spinner (superset)
        archetypeSpinner = rv.findViewById(R.id.archetype_spinner);
        archetypeSpinner.setOnItemSelectedListener(this);
        // Set up Category spinner (superset)
        categorySpinner = rv.findViewById(R.id.category_spinner);
        categorySpinner.setOnItemSelectedListener(this);
        // Set up Level spinner (superset)
        levelSpinner = rv.findViewById(R.id.level_spinner);
        levelSpinner.setOnItemSelectedListener(this);
        // Set up Filter edit text
        filter = rv.findViewById(R.id.abilityFilter);
        filter.addTextChangedListener(this);
        // Set up class and ability sets, then the spinners
        resetInClassesSet(dbCharacterClass, dbArchetype);
        resetNotInAbilitiesString2(dbArchetype);
        resetClassSpinner(classSpinner);
        resetArchetypeSpinner(archetypeSpinner, dbCharacterClass);
        resetCategorySpinner(categorySpinner);
        resetLevelSpinner(levelSpinner, dbCategory);
        // Set up filtered list view
        itemList = retrieveAbilities(dbInClassesSet, dbNotInAbilitiesSet, dbCategory, dbLevel);
        arrayAdapter = new CustomFilteredArrayAdapter<>(requireContext(), com.brasanix.PFCharacterSheet.R.layout.listview_row_layout, itemList);
        itemListView = rv.findViewById(R.id.dbLookupListView);
        itemListView.setAdapter(arrayAdapter);
        itemListView.setOnItemClickListener(this);
        // Base class setup runs only after the filter, adapter and list view fields have been
        // assigned.
        super.onViewCreated(rv, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(NOT_IN_ABILITIES_KEY, dbNotInAbilitiesSet);
        savedInstanceState.putString(IN_CLASSES_KEY, dbInClassesSet);
        savedInstanceState.putString(CHARACTER_CLASS_KEY, dbCharacterClass);
        savedInstanceState.putString(ARCHETYPE_KEY, dbArchetype);
        savedInstanceState.putString(CATEGORY_KEY, dbCategory);
        savedInstanceState.putString(LEVEL_KEY, dbLevel);
    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View v, int position, long id, boolean fromUser) {
        int spinnerID = spinner.getId();
        String spinnerPos = (String) spinner.getItemAtPosition(position);
        if (spinnerID == R.id.class_spinner) {
            dbCharacterClass = spinnerPos;
            // A new class always starts from its base class, so the IN set becomes the class name
            // itself.
            dbArchetype = "Base Class";
            dbCategory = "Base";
            dbLevel = "All";
            if (fromUser) {
                // Reset in classes, then other sets
                resetInClassesSet(spinnerPos, dbArchetype);
                resetNotInAbilitiesString2(dbArchetype);
                // Reset other spinners
                resetArchetypeSpinner(archetypeSpinner, dbCharacterClass);
                resetCategorySpinner(categorySpinner);
                resetLevelSpinner(levelSpinner, dbCategory);
            }
        } else if (spinnerID == R.id.archetype_spinner) {
            dbArchetype = spinnerPos;
            dbCategory = "Base";
            dbLevel = "All";
            if (fromUser) {
                // Reset in classes, then other sets
                resetInClassesSet(dbCharacterClass, spinnerPos);
                resetNotInAbilitiesString2(dbArchetype);
                // Reset other spinners
                resetCategorySpinner(categorySpinner);
                resetLevelSpinner(levelSpinner, dbCategory);
            }
        } else if (spinnerID == R.id.category_spinner) {
            dbCategory = spinnerPos;
            dbLevel = "All";
            if (fromUser) {
                // Reset other spinners
                resetLevelSpinner(levelSpinner, spinnerPos);
            }
        } else if (spinnerID == R.id.level_spinner) {
            dbLevel = spinnerPos;
        }
        // A new adapter is built from the fresh query, and the text already typed in the filter is
        // applied again so it stays in force across spinner changes.
        if (fromUser) {
            // Reset filtered list view
            itemList = retrieveAbilities(dbInClassesSet, dbNotInAbilitiesSet, dbCategory, dbLevel);
            arrayAdapter = new CustomFilteredArrayAdapter<>(requireContext(), com.brasanix.PFCharacterSheet.R.layout.listview_row_layout, itemList);
            itemListView.setAdapter(arrayAdapter);
            arrayAdapter.notifyDataSetChanged();
            arrayAdapter.getFilter().filter(filter.getText().toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> spinner) {
    }

    @Override
    protected void showOtherItem() {
        // Same two-slot shape as itemAttributes: a name and an empty description.
        String[] otherItem = new String[2];
        otherItem[0] = OTHER_ABILITY;
        otherItem[1] = "";
        showOtherItemDetails(ITEM_TYPE, otherItem);
    }

    @Override
    protected void showItem(String item) {
        // Fills the detailHTML and itemAttributes fields that showItemDBDetails reads; if no row
        // matches, they keep their previous values.
        getAbilityDBDetails(item);
        showItemDBDetails(detailHTML, ITEM_TYPE, itemAttributes);
    }

    // HELPERS
    private void getAbilityDBDetails(String ability) {
        StringBuilder abilityDetailsHTML = new StringBuilder();
        // Row text such as "3: Bomb" gives level "3" and name "Bomb"; only the text between the
        // first and second colon is used as the name.
        String level = ability.split(":")[0].trim();
        String abilityName = ability.split(":")[1].trim();
        // The columns are selected in this order, which fixes the cursor indexes used below: 0
        // Ability, 1 Type, 2 Prerequisites, 3 Description, 4 Source, 5 Level.
        String tableName = "abilityTable", crossTable = "classAbilityXrefTable";
        StringBuilder selectWhat = new StringBuilder();
        selectWhat.append("SELECT ");
        selectWhat.append(tableName).append(".Ability").append(",");
        selectWhat.append(tableName).append(".Type").append(",");
        selectWhat.append(tableName).append(".Prerequisites").append(",");
        selectWhat.append(tableName).append(".Description").append(",");
        selectWhat.append(tableName).append(".Source").append(",");
        selectWhat.append(crossTable).append(".Level");
        StringBuilder whereClause = new StringBuilder();
        whereClause.append(crossTable).append(".Class IN (").append(dbInClassesSet).append(")");
        whereClause.append(" AND ").append(crossTable).append(".Ability=?");
        whereClause.append(" AND ").append(crossTable).append(".Level=?");
        ArrayList<String> whereArgsList = new ArrayList<>();
        whereArgsList.add(abilityName);
        whereArgsList.add(level);
        // The category is bound as a parameter only when a specific category is selected, so "All"
        // matches every category.
        if (!dbCategory.equals("All")) {
            if (whereClause.length() != 0) {
                whereClause.append(" AND ");
            }
            whereClause.append(crossTable).append(".Category=?");
            whereArgsList.add(dbCategory);
        }
        // The join requires both ability name and category to match between the two tables.
        String sqlStatement = selectWhat + " FROM " + tableName + " INNER JOIN "
                + crossTable + " ON "
                + tableName + ".Ability=" + crossTable + ".Ability AND "
                + tableName + ".Category=" + crossTable + ".Category"
                + " WHERE " + whereClause;
        String[] whereArgs = DBLookupActivity.convertStringArrayListToArray(whereArgsList);
        try (Cursor cursor = mDatabase.rawQuery(sqlStatement, whereArgs)) {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                // Only the first matching row is used.
                String description = cursor.getString(3);
                itemAttributes = new String[2];
                itemAttributes[0] = abilityName;
                itemAttributes[1] = description;
                abilityDetailsHTML.append("<b>Name: </b><a>");
                abilityDetailsHTML.append(abilityName).append("</a>");
                abilityDetailsHTML.append("<br><b>Type: </b><a>").append(cursor.getString(1)).append("</a></br>");
                abilityDetailsHTML.append("<br><b>Level: </b><a>").append(cursor.getString(5)).append("</a></br>");
                abilityDetailsHTML.append("<br><b>Prereqs: </b><a>").append(cursor.getString(2)).append("</a></br>");
                abilityDetailsHTML.append("<br><b>Source: </b><a>").append(cursor.getString(4)).append("</a></br>");
                // Each newline in the description closes the current HTML line and opens a new
                // one, so paragraphs render separately.
                abilityDetailsHTML.append("<br><b>Description: </b><a>").append(description.replace("\n", "</a></br><br><a>")).append("</a></br>");
                detailHTML = abilityDetailsHTML.toString();
            }
        } catch (Exception e) {
            // Query failures are shown in a dialog with the exception message, and the detail
            // fields stay unchanged.
            new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialogStyle)).setTitle("Exception").setMessage(e.getMessage()).setNegativeButton("Dismiss", null).create().show();
        }
    }

    /**
     * Adds level and category conditions only when they are not "All", giving four cases. For
     * example, category "Base" with level "All" appends only Category = "Base". Both values are
     * quoted into the SQL text.
     */
    private ArrayList<String> retrieveAbilities(String inClassesSet, String notInAbilitiesSet, String category, String level) {
        ArrayList<String> list = new ArrayList<>();
        // Build conditional portion of sql statement
        String tableName = "abilityTable";
        String crossTable = "classAbilityXrefTable";
        String condition = crossTable + ".Class IN (" + inClassesSet + ") AND " + crossTable + ".Ability NOT IN (" + notInAbilitiesSet + ")"
                + ((level.equals("All") && category.equals("All")) ? ""
                : (!level.equals("All") && category.equals("All")) ? " AND " + crossTable + ".Level= \"" + level + "\""
                : (level.equals("All")) ? " AND " + crossTable + ".Category= \"" + category + "\""
                : " AND " + crossTable + ".Category= \"" + category + "\" AND " + crossTable + ".Level= \"" + level + "\"");
        // Build all of the sql statement
        String sqlStatement = "SELECT " + tableName + ".Ability," + crossTable + ".Level"
                + " FROM " + tableName
                + " INNER JOIN " + crossTable
                + " ON " + tableName + ".Ability=" + crossTable + ".Ability"
                + " AND " + tableName + ".Category=" + crossTable + ".Category"
                + " WHERE " + condition
                + " ORDER BY " + crossTable + ".Level," + tableName + ".Ability";
        // Add "Other" item for dialog type Add only
        if (dialogFunction.equals("Add")) {
            // The Other row is added before the query, so it is present even if the query fails.
            list.add(OTHER_00_ABILITY);
        }
        // Execute sql statement
        try (Cursor cursor = mDatabase.rawQuery(sqlStatement, null)) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String ability = cursor.getString(0);
                // Produces the "level: name" text that getAbilityDBDetails later splits on the
                // colon.
                list.add(cursor.getString(1) + ": " + ability);
            }
        } catch (Exception e) {
            // On failure, whatever rows were read so far are still returned.
            e.printStackTrace();
        }
        // String sort replaces the SQL ordering, so "10: X" comes before "2: Y".
        Collections.sort(list);
        return list;
    }

    /**
     * Distinct base-class names, meaning rows with IsArchetype "N", in alphabetical order; query
     * exceptions are not caught here.
     */
    private ArrayList<String> retrieveBaseClasses() {
        ArrayList<String> list = new ArrayList<>();
        String tableName = "classTable";
        String column = "Class";
        String orderBy = column;
        String[] columns = {column};
        String selection = "IsArchetype = \"N\"";
        try (Cursor cursor = mDatabase.query(true, tableName, columns, selection, null, null, null, orderBy, null)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String className = cursor.getString(cursor.getColumnIndex(column));
                list.add(className);
                cursor.moveToNext();
            }
        }
        return list;
    }

    /**
     * Returns "Base Class" first, followed by the given class's archetypes in alphabetical order.
     */
    private ArrayList<String> retrieveArchetypes(String baseClass) {
        ArrayList<String> list = new ArrayList<>();
        String tableName = "classTable";
        String column = "Class";
        String orderBy = column;
        StringBuilder selection = new StringBuilder();
        String[] columns = {column};
        selection.append(tableName).append(".BaseClass = \"").append(baseClass).append("\" AND ").append(tableName).append(".IsArchetype = \"Y\"");
        // Add listing for Base Class
        try (Cursor cursor = mDatabase.query(true, tableName, columns, selection.toString(), null, null, null, orderBy, null)) {
            list.add("Base Class");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String className = cursor.getString(cursor.getColumnIndex(column));
                list.add(className);
                cursor.moveToNext();
            }
        }
        return list;
    }

    /**
     * Passes Category as both the group-by and the order-by argument, giving distinct sorted
     * categories for the IN set, with "All" first.
     */
    private ArrayList<String> retrieveCategories(String inClassesSet) {
        ArrayList<String> list = new ArrayList<>();
        String tableName = "classAbilityXrefTable";
        String column = "Category";
        String orderBy = column;
        StringBuilder selection = new StringBuilder();
        selection.append(tableName).append(".Class IN (").append(inClassesSet).append(")");
        String[] columns = {column};
        try (Cursor cursor = mDatabase.query(true, tableName, columns, selection.toString(), null, orderBy, null, column, null)) {
            // Add listing for All categories & iterate thru results
            list.add("All");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String className = cursor.getString(cursor.getColumnIndex(column));
                list.add(className);
                cursor.moveToNext();
            }
        }
        return list;
    }

    /**
     * The category is bound as a parameter, and the NOT IN clause is appended only when there are
     * replaced abilities to exclude. Returns "All" followed by the distinct levels; errors are
     * printed and the partial list is kept.
     */
    private ArrayList<String> retrieveLevels(String inClassesSet, String notInAbilitiesSet, String category) {
        ArrayList<String> list = new ArrayList<>();
        String tableName = "classAbilityXrefTable";
        String column = "Level";
        String orderBy = column;
        StringBuilder selection = new StringBuilder();
        selection.append(tableName).append(".Class IN (").append(inClassesSet).append(")");
        String[] selectionArgs = null;
        String[] columns = {column};
        if (!category.equals("All")) {
            selectionArgs = new String[1];
            selectionArgs[0] = category;
            selection.append(" AND ").append(tableName).append(".Category=?");
        }
        if (!notInAbilitiesSet.isEmpty()) {
            selection.append(" AND ").append(tableName).append(".Ability NOT IN (").append(notInAbilitiesSet).append(")");
        }
        try (Cursor cursor = mDatabase.query(true, tableName, columns, selection.toString(), selectionArgs, orderBy, null, column, null)) {
            list.add("All");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String className = cursor.getString(cursor.getColumnIndex(column));
                list.add(className);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void resetClassSpinner(MySpinner classSpinner) {
        ArrayList<String> list = retrieveBaseClasses();
        ArrayAdapter<String> classAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, list);
        classSpinner.setAdapter(classAdapter);
        // Always selects the first class, which is the alphabetically first base class.
        classSpinner.programmaticallySetPosition(0, false);
    }

    private void resetArchetypeSpinner(MySpinner archetypeSpinner, String baseClass) {
        ArrayList<String> list = retrieveArchetypes(baseClass);
        ArrayAdapter<String> archetypeAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, list);
        archetypeSpinner.setAdapter(archetypeAdapter);
        // retrieveArchetypes puts "Base Class" first, so this selects index 0.
        archetypeSpinner.programmaticallySetPosition(list.indexOf("Base Class"), false);

    }

    private void resetCategorySpinner(MySpinner categorySpinner) {
        ArrayList<String> list = retrieveCategories(dbInClassesSet);
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, list);
        categorySpinner.setAdapter(categoryAdapter);
        // Selects the "Base" entry; its position depends on which categories the class set has,
        // since the list is "All" followed by those categories.
        categorySpinner.programmaticallySetPosition(list.indexOf("Base"), false);

    }

    private void resetLevelSpinner(MySpinner levelSpinner, String category) {
        ArrayList<String> list = retrieveLevels(dbInClassesSet, dbNotInAbilitiesSet, category);
        ArrayAdapter<String> levelAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, list);
        levelSpinner.setAdapter(levelAdapter);
        // Index 0 is "All", the entry retrieveLevels always puts first.
        levelSpinner.programmaticallySetPosition(0, false);

    }

    /**
     * For an archetype, reads its comma-separated Replaces column and quotes each name; for
     * example, Bomb,Mutagen becomes "Bomb","Mutagen". When the text is non-empty, the user is also
     * told what the archetype removes. For the base class, the set is cleared.
     */
    private void resetNotInAbilitiesString2(String archetype) {
        String baseClass = "Base Class";
        if (archetype.equals(baseClass)) {
            dbNotInAbilitiesSet = "";
        } else {
            dbNotInAbilitiesSet = "";
            StringBuilder condition = new StringBuilder();
            String tableName = "classTable";
            condition.append(tableName).append(".Class= \"").append(archetype).append("\"");
            String sqlStatement = "SELECT " + tableName + ".Replaces FROM " + tableName + " WHERE " + condition;
            try (Cursor cursor = mDatabase.rawQuery(sqlStatement, null)) {
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    String replaces = cursor.getString(0);
                    dbNotInAbilitiesSet = "\"" + replaces.replace(",", "\",\"") + "\"";
                    if (!replaces.isEmpty()) {
                        Toast.makeText(requireContext(), archetype + " removes/replaces the following base class abilities: " + replaces.replace(",", ", "), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * An archetype replaces its base class in the IN set rather than being added to it, so only
     * abilities cross-referenced to that one name are listed.
     */
    private void resetInClassesSet(String characterClass, String archetype) {
        String baseClass = "Base Class";
        StringBuilder xrefClassSet = new StringBuilder();
        if (archetype.equals(baseClass)) {
            xrefClassSet.append("\"").append(characterClass).append("\"");
        } else {
            xrefClassSet.append("\"").append(archetype).append("\"");
        }
        dbInClassesSet = xrefClassSet.toString();
    }
}
