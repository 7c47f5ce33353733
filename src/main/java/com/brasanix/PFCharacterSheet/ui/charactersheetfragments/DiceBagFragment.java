/*
 * Runs a dice bag screen of eight rows, each with a dice count, a die size, a modifier, a roll
 * button and a result view. Edits to the fields go through updateByFieldID into
 * MainActivity.tinyWrapper under keys from getDbkey. A roll click reads those saved strings back
 * rather than the view text, substitutes row defaults for non-numeric values, rolls through
 * RollDice, adds the modifier and shows the total. setAllViewValues fills the fields from the same
 * store with matching defaults. A separate button jumps back to the tab held in
 * CharacterSheetActivity.prevTabIndex, and most other base-class hooks are left empty.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

/**
 * One layout drives all eight rows, so the row a click belongs to is found only by the clicked
 * view id.
 */
public class DiceBagFragment extends MyFragment {
    public DiceBagFragment() {
        super();
    }

    public DiceBagFragment(int layoutResource, int titleResource) {
        super(layoutResource, titleResource);
    }

    // on this fragment, we just need to handle all of our button click events
    @Override
    public void onClick(View view) {
        super.onClick(view);

        // we will figure out which button was clicked by examining the layout id of the button
        int buttonWasClickedId = view.getId();
        // Zero marks "no row matched". onClick keeps going only when resultId has been set to a
        // real row id.
        int numDiceId = 0;
        int dieTypeId = 0;
        int modId = 0;
        int resultId = 0;
        // Fallback die size used when the saved die type is not numeric. Each row branch
        // overwrites it, and the values must stay in step with the defaults in
        // setUpAllEditTextViews and setAllViewValues.
        int defDieType = 4;

        // Each branch binds the four field ids of one row and that row's default die. For example,
        // row 3 uses the row3 ids and a default of 8.
        if (buttonWasClickedId == R.id.dice_bag_row1_roll_button) {
            numDiceId = R.id.dice_bag_row1_nbrOfdice;
            dieTypeId = R.id.dice_bag_row1_dieType;
            modId = R.id.dice_bag_row1_mod;
            resultId = R.id.dice_bag_row1_result;
            defDieType = 4;
        } else if (buttonWasClickedId == R.id.dice_bag_row2_roll_button) {
            numDiceId = R.id.dice_bag_row2_nbrOfdice;
            dieTypeId = R.id.dice_bag_row2_dieType;
            modId = R.id.dice_bag_row2_mod;
            resultId = R.id.dice_bag_row2_result;
            defDieType = 6;
        } else if (buttonWasClickedId == R.id.dice_bag_row3_roll_button) {
            numDiceId = R.id.dice_bag_row3_nbrOfdice;
            dieTypeId = R.id.dice_bag_row3_dieType;
            modId = R.id.dice_bag_row3_mod;
            resultId = R.id.dice_bag_row3_result;
            defDieType = 8;
        } else if (buttonWasClickedId == R.id.dice_bag_row4_roll_button) {
            numDiceId = R.id.dice_bag_row4_nbrOfdice;
            dieTypeId = R.id.dice_bag_row4_dieType;
            modId = R.id.dice_bag_row4_mod;
            resultId = R.id.dice_bag_row4_result;
            defDieType = 10;
        } else if (buttonWasClickedId == R.id.dice_bag_row5_roll_button) {
            numDiceId = R.id.dice_bag_row5_nbrOfdice;
            dieTypeId = R.id.dice_bag_row5_dieType;
            modId = R.id.dice_bag_row5_mod;
            resultId = R.id.dice_bag_row5_result;
            defDieType = 12;
        } else if (buttonWasClickedId == R.id.dice_bag_row6_roll_button) {
            numDiceId = R.id.dice_bag_row6_nbrOfdice;
            dieTypeId = R.id.dice_bag_row6_dieType;
            modId = R.id.dice_bag_row6_mod;
            resultId = R.id.dice_bag_row6_result;
            defDieType = 20;
        } else if (buttonWasClickedId == R.id.dice_bag_row7_roll_button) {
            numDiceId = R.id.dice_bag_row7_nbrOfdice;
            dieTypeId = R.id.dice_bag_row7_dieType;
            modId = R.id.dice_bag_row7_mod;
            resultId = R.id.dice_bag_row7_result;
            defDieType = 100;
        } else if (buttonWasClickedId == R.id.dice_bag_row8_roll_button) {
            // Row 8 repeats row 1's default die size of 4 rather than continuing the sequence.
            numDiceId = R.id.dice_bag_row8_nbrOfdice;
            dieTypeId = R.id.dice_bag_row8_dieType;
            modId = R.id.dice_bag_row8_mod;
            resultId = R.id.dice_bag_row8_result;
            defDieType = 4;
        }
        else if (buttonWasClickedId == R.id.prev_tab_button) {
            // The tab strip belongs to the hosting activity, not to this fragment's root, so it is
            // looked up through activity.
            TabLayout tabLayout = activity.findViewById(R.id.tabs);
            // If the remembered tab is the dice bag itself, it falls back to tab 0, so the button
            // never reselects the tab already showing.
            CharacterSheetActivity.prevTabIndex = CharacterSheetActivity.prevTabIndex == CharacterSheetActivity.diceBagTabIndex ? 0 : CharacterSheetActivity.prevTabIndex;
            tabLayout.getTabAt(CharacterSheetActivity.prevTabIndex).select();
        }
        // The prev-tab button and any unmatched id leave resultId at 0 and stop here, after
        // super.onClick has already had its turn.
        if (resultId == 0) return;
        // if we have this id, then the button that was clicked is one of our roll dice buttons, and the other id variables
        // were already set

        //get the values for each dice button row
        int nbrOfDice = getIntFromSavedString(numDiceId, 1);
        int dieType = getIntFromSavedString(dieTypeId, defDieType);
        // get the modifier, if we have one
        int mod = getIntFromSavedString(modId, 0);

        // Worked case for row 2 with saved "3", a non-numeric die type and "2": nbrOfDice 3,
        // dieType falls back to 6, mod 2, so the result is 2 plus a roll of 3 six-sided dice.
        int result = mod + RollDice.rollDice(nbrOfDice, dieType);

        // The total is written only to the view. Nothing here saves it, and setAllViewValues does
        // not restore it.
        TextView resultTextView = root.findViewById(resultId);
        resultTextView.setText(Integer.toString(result));

    }

    // returns the saved value of the field as an int,
    // or valIfNone if the saved value is not numeric
    private int getIntFromSavedString(int id, int valIfNone) {
        // The key comes from getDbkey for the view id, so it matches the key that updateByFieldID
        // writes under.
        String searchString = MainActivity.tinyWrapper.getString(getDbkey(id), "");

        int searchValue = valIfNone;

        // The numeric check runs before parsing, so a stored value that fails it yields valIfNone
        // instead of reaching myParseInt.
        if (RollDice.isStringNumeric(searchString)) {
            searchValue = CharacterSheetActivity.myParseInt(MainActivity.tinyWrapper.getString(getDbkey(id), ""));
        }
        return searchValue;
    }

    /**
     * Returns the saved string for the field, or the supplied default when the wrapper has none
     * under that key. setAllViewValues uses it so each field starts at its row default.
     */
    private String getString(int id, String percentVal) {
        String searchString = MainActivity.tinyWrapper.getString(getDbkey(id), percentVal);
        return searchString;
    }

    // not used
    @Override
    protected void setupAllSpinners() {

    }
    // not used
    protected void myOnItemSelected(AdapterView parent, View view, int position, long id)
    {

    }
    /**
     * This and the other empty overrides satisfy the base class. The screen has no checkboxes,
     * spinners, radio buttons, toggles, observers or calculated fields.
     */
    @Override
    protected void setupAllCheckBoxes() {

    }
    //not used
    @Override
    protected void updateAllCalculatedFields() {

    }

    @Override
    protected void updateCalculatedFields(int layoutId) {

    }
    /**
     * The only write path for this screen. Every edited field is stored as raw text under its
     * view's db key, and the roll later reads it back.
     */
    @Override
    protected void updateByFieldID(TextView textField, String fieldValue) {
        String dbkey = getDbkey(textField.getId());
        MainActivity.tinyWrapper.putString(dbkey, fieldValue);
    }

    @Override
    protected void myOnCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
    // this sets up all of the editTextViews on this fragment so they can lose focus
    @Override
    protected void setUpAllEditTextViews() {
        // Count fields default to "1" and take 2 as the last argument. Die-type fields default to
        // that row's die size and take 3.
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row1_nbrOfdice, "", "1",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row1_dieType, "", "4",3);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row2_nbrOfdice, "", "1",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row2_dieType, "", "6",3);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row3_nbrOfdice, "", "1",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row3_dieType, "", "8",3);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row4_nbrOfdice, "", "1",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row4_dieType, "", "10",3);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row5_nbrOfdice, "", "1",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row5_dieType, "", "12",3);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row6_nbrOfdice, "", "1",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row6_dieType, "", "20",3);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row7_nbrOfdice, "", "1",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row7_dieType, "", "100",3);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row8_nbrOfdice, "", "1",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row8_dieType, "", "4",3);

        // Modifier fields default to "0", matching the fallback getIntFromSavedString uses for
        // modId in onClick.
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row1_mod, "", "0",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row2_mod, "", "0",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row3_mod, "", "0",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row4_mod, "", "0",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row5_mod, "", "0",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row6_mod, "", "0",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row7_mod, "", "0",2);
        CharacterSheetActivity.setupEditTextBox(this, root, R.id.dice_bag_row8_mod, "", "0",2);
    }

    // not used in this fragment
    @Override
    protected void setUpAllRecyclerViews() {

    }

    @Override
    protected void setupAllCharacterDataObservers() {

    }

    @Override
    protected void setupAllRadioButtons() {
    }

    @Override
    protected void setupAllToggleButtons() {

    }

    @Override
    protected void setUpAllButtons() {
        // All nine buttons share the same flags. Each id that onClick tests, including
        // prev_tab_button, is registered here.
        Boolean noContextMenu = true;
        Boolean addsRoll = false;

        setupButton(R.id.dice_bag_row1_roll_button, noContextMenu, addsRoll );
        setupButton(R.id.dice_bag_row2_roll_button, noContextMenu, addsRoll);
        setupButton(R.id.dice_bag_row3_roll_button, noContextMenu, addsRoll);
        setupButton(R.id.dice_bag_row4_roll_button, noContextMenu, addsRoll);
        setupButton(R.id.dice_bag_row5_roll_button, noContextMenu, addsRoll);
        setupButton(R.id.dice_bag_row6_roll_button, noContextMenu, addsRoll);
        setupButton(R.id.dice_bag_row7_roll_button, noContextMenu, addsRoll);
        setupButton(R.id.dice_bag_row8_roll_button, noContextMenu, addsRoll);
        setupButton(R.id.prev_tab_button, noContextMenu, addsRoll);

    }

    /**
     * Loads every field from the store, using the same per-row defaults as the other methods: rows
     * 1 to 8 use die sizes 4, 6, 8, 10, 12, 20, 100 and 4. Result views are not loaded here.
     */
    @Override
    protected void setAllViewValues() {
// set the value to never be null. use the initVal if saved value is null
        setViewValue(R.id.dice_bag_row1_nbrOfdice, getString(R.id.dice_bag_row1_nbrOfdice, "1")  );
        setViewValue(R.id.dice_bag_row1_dieType, getString(R.id.dice_bag_row1_dieType, "4")  );
        setViewValue(R.id.dice_bag_row1_mod, getString(R.id.dice_bag_row1_mod, "0")  );

        setViewValue(R.id.dice_bag_row2_nbrOfdice, getString(R.id.dice_bag_row2_nbrOfdice, "1")  );
        setViewValue(R.id.dice_bag_row2_dieType, getString(R.id.dice_bag_row2_dieType, "6")  );
        setViewValue(R.id.dice_bag_row2_mod, getString(R.id.dice_bag_row2_mod, "0")  );

        setViewValue(R.id.dice_bag_row3_nbrOfdice, getString(R.id.dice_bag_row3_nbrOfdice, "1")  );
        setViewValue(R.id.dice_bag_row3_dieType, getString(R.id.dice_bag_row3_dieType, "8")  );
        setViewValue(R.id.dice_bag_row3_mod, getString(R.id.dice_bag_row3_mod, "0")  );

        setViewValue(R.id.dice_bag_row4_nbrOfdice, getString(R.id.dice_bag_row4_nbrOfdice, "1")  );
        setViewValue(R.id.dice_bag_row4_dieType, getString(R.id.dice_bag_row4_dieType, "10")  );
        setViewValue(R.id.dice_bag_row4_mod, getString(R.id.dice_bag_row4_mod, "0")  );

        setViewValue(R.id.dice_bag_row5_nbrOfdice, getString(R.id.dice_bag_row5_nbrOfdice, "1")  );
        setViewValue(R.id.dice_bag_row5_dieType, getString(R.id.dice_bag_row5_dieType, "12")  );
        setViewValue(R.id.dice_bag_row5_mod, getString(R.id.dice_bag_row5_mod, "0")  );

        setViewValue(R.id.dice_bag_row6_nbrOfdice, getString(R.id.dice_bag_row6_nbrOfdice, "1")  );
        setViewValue(R.id.dice_bag_row6_dieType, getString(R.id.dice_bag_row6_dieType, "20")  );
        setViewValue(R.id.dice_bag_row6_mod, getString(R.id.dice_bag_row6_mod, "0")  );

        setViewValue(R.id.dice_bag_row7_nbrOfdice, getString(R.id.dice_bag_row7_nbrOfdice, "1")  );
        setViewValue(R.id.dice_bag_row7_dieType, getString(R.id.dice_bag_row7_dieType, "100")  );
        setViewValue(R.id.dice_bag_row7_mod, getString(R.id.dice_bag_row7_mod, "0")  );

        setViewValue(R.id.dice_bag_row8_nbrOfdice, getString(R.id.dice_bag_row8_nbrOfdice, "1")  );
        // Row 8 defaults to 4, the same as row 1 and the defDieType branch in onClick.
        setViewValue(R.id.dice_bag_row8_dieType, getString(R.id.dice_bag_row8_dieType, "4")  );
        setViewValue(R.id.dice_bag_row8_mod, getString(R.id.dice_bag_row8_mod, "0")  );
    }
}
