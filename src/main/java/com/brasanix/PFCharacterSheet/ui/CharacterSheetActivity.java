/*
 * Shows one character's sheet. onCreate reads global settings from the TinyWrapper store, lets
 * per-character keys prefixed "CN<nbr>_" replace them when that character's override flags are
 * set, loads the character data, and builds a ViewPager2 whose tab count and order come from
 * stored settings. Static state is shared with other screens: the character data, the database
 * handle, tab indices, switch flags and the equation queue. The static helpers cover parsing,
 * dialogs, sound and edit-box setup, plus a bracket evaluator: calculateEquationField pushes each
 * [..] span into equationQueue, and solveEquation drains the queue up to the matching ']'.
 */
package com.brasanix.PFCharacterSheet.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MovableFloatingActionButton;
import com.brasanix.PFCharacterSheet.customviews.RollDiceFabMenu;
import com.brasanix.PFCharacterSheet.data.MyCharacterData;
import com.brasanix.PFCharacterSheet.data.TabItem;
import com.brasanix.PFCharacterSheet.database.DataBaseHelper;
import com.brasanix.PFCharacterSheet.database.TinyWrapper;
import com.brasanix.PFCharacterSheet.helper.MyTabConfigurationStrategy;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.tabadapters.MyCharacterSheetTabAdapter;

import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for the roll-dice FAB menu, which calls back into switchToNewTab and
 * rollDice.
 */
public class CharacterSheetActivity extends AppCompatActivity implements RollDiceFabMenu.ClickListener {

    /**
     * Static so it outlives this activity; onCreate replaces it only when it is null or holds a
     * different character number.
     */
    public static MyCharacterData myCharacterData;
    private static SQLiteDatabase mDatabase;
    /**
     * Zero-based positions of the current and previous tab, both updated by the tab-selected
     * listener set up in onCreate.
     */
    public static int currTabIndex;
    public static int prevTabIndex;
    /**
     * Zero-based position of the dice bag tab, taken from the last entry of the tab order
     * sequence.
     */
    public static int diceBagTabIndex;
    /**
     * Tab label mode; onCreate never leaves both of these true when a per-character override is
     * active.
     */
    public boolean showOnlyTabIcons = false;
    public boolean showOnlyTabTitles = false;
    public boolean isDiceBagTabHidden = false;
    // Switch related variables
    public static boolean isSoundFXOn = true;
    /**
     * Set from global settings in onCreate, then possibly replaced by per-character overrides.
     */
    public static boolean isShowRollDetailOn = false;
    public static boolean isAutoRollDamageOn = true;
    public static boolean isShowCountersOn = true;
    public static boolean isCountSpellCastsOn = true;
    /**
     * Counting up and counting down are exclusive only under the spell override, where turning up
     * on forces down off.
     */
    public static boolean isCountSpellCastsUpOn = false;
    public static boolean isCountSpellCastsDownOn = true;

    // Overridden variables
    private String dbPrefix = "";
    /**
     * Shared key-value store; getVariable and solveEquation read through it, so onCreate must have
     * run before they are used.
     */
    public static TinyWrapper tinyWrapper;

    // Miscellaneous variables
    public static RollDiceFabMenu rollDiceFabMenu;
    /**
     * Shared buffer between calculateEquationField, which fills it with the characters of one
     * bracketed span, and solveEquation, which polls them back in order.
     */
    static final Queue<Character> equationQueue = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views
        // pick it up.
        MainActivity.applyStyle(getTheme(), MainActivity.colorTheme, false);

        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();

        setContentView(R.layout.activity_charactersheet);

        final Bundle extras = getIntent().getExtras();
        // requireNonNull throws if the activity starts with no extras; getInt returns 0 when the
        // key is absent.
        final int characterNbr = Objects.requireNonNull(extras).getInt("StartCharacterNbr");

        tinyWrapper = TinyWrapper.getInstance(getApplicationContext());
        tinyWrapper.putString("CurrentCharNbr", Integer.toString(characterNbr));

        mDatabase = DataBaseHelper.getInstance(this).getReadableDatabase();
        // Boolean.parseBoolean gives false for null and for any text other than "true" (case
        // ignored), so switches read without a default are off unless explicitly stored as "true".
        isSoundFXOn = Boolean.parseBoolean(tinyWrapper.getString(SettingsActivity.DB_KEY_SOUNDFX_SWITCH));
        isShowRollDetailOn = Boolean.parseBoolean(tinyWrapper.getString(SettingsActivity.DB_KEY_ROLL_DETAIL_SWITCH,"true"));         // default of "On"
        isAutoRollDamageOn = Boolean.parseBoolean(tinyWrapper.getString(SettingsActivity.DB_KEY_AUTO_ROLL_DMG_SWITCH,"true"));        // default of "On"
        showOnlyTabIcons = Boolean.parseBoolean(tinyWrapper.getString(SettingsActivity.DB_KEY_TAB_ICON_ONLY));
        showOnlyTabTitles = Boolean.parseBoolean(tinyWrapper.getString(SettingsActivity.DB_KEY_TAB_WORDS_ONLY_SWITCH));
        isShowCountersOn = Boolean.parseBoolean(tinyWrapper.getString(SettingsActivity.DB_KEY_SHOW_COUNTERS_SWITCH,"true"));
        isCountSpellCastsOn = Boolean.parseBoolean(tinyWrapper.getString(SettingsActivity.DB_KEY_AUTO_COUNT_SPELL_CASTS_SWITCH,"true"));      // default of "On"
        isCountSpellCastsUpOn = Boolean.parseBoolean(tinyWrapper.getString(SettingsActivity.DB_KEY_SPELL_COUNT_UP_SWITCH,"false"));          // default of "Off"
        isCountSpellCastsDownOn = Boolean.parseBoolean(tinyWrapper.getString(SettingsActivity.DB_KEY_SPELL_COUNT_DOWN_SWITCH,"true"));       // default of "On"

        isDiceBagTabHidden = tinyWrapper.getBoolean(TabItem.DB_KEY_TAB_DICE_BAG_HIDE, false);

        // Per-character key prefix; character 3 gives "CN3_", so a setting key K becomes "CN3_K".
        dbPrefix = "CN" + characterNbr + "_";
        // App-behavior override: when it is set, the character's tab label settings replace the
        // global ones, and icons-only wins over titles-only.
        if (Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_APP_BEHAVIOR_OVERRIDE))) {
            showOnlyTabIcons = Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_TAB_ICON_ONLY,"false"));
            if (showOnlyTabIcons) {
                showOnlyTabTitles = false;
            } else {
                showOnlyTabTitles = Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_TAB_WORDS_ONLY_SWITCH, "false"));
            }
        }

        // Combat override: roll detail, auto damage and counters come from the character's keys,
        // each with its own default.
        if (Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_COMBAT_OVERRIDE))) {
            isShowRollDetailOn = Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_ROLL_DETAIL_SWITCH,"false"));
            isAutoRollDamageOn = Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_AUTO_ROLL_DMG_SWITCH,"true"));
            isShowCountersOn = Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_SHOW_COUNTERS_SWITCH, "true"));
        }

        // Spell override: the character's cast-counting settings replace the globals.
        if (Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_SPELL_OVERRIDE))) {
            isCountSpellCastsOn = Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_AUTO_COUNT_SPELL_CASTS_SWITCH,"true"));
            isCountSpellCastsUpOn = Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_SPELL_COUNT_UP_SWITCH,"false"));
            if (isCountSpellCastsUpOn) {
                isCountSpellCastsDownOn = false;
            } else {
                isCountSpellCastsDownOn = Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_SPELL_COUNT_DOWN_SWITCH, "true"));
            }
        }

        // A tab-order override also switches the hidden-tab flags, the visible-tab count and the
        // position keys to per-character values.
        final boolean isTabOrderOverridden = Boolean.parseBoolean(tinyWrapper.getString(dbPrefix + SettingsActivity.DB_KEY_TAB_ORDER_OVERRIDE));
        if (isTabOrderOverridden) {
            isDiceBagTabHidden = tinyWrapper.getBoolean(dbPrefix + TabItem.DB_KEY_TAB_DICE_BAG_HIDE, false);
        }

        MovableFloatingActionButton rollAllDiceMFab;
        FloatingActionButton rollD20Fab, rollD100Fab, diceBagFab;

        // Character data is reloaded only for a new or different character; the ViewModelProvider
        // is scoped to this activity.
        if (myCharacterData == null || characterNbr != myCharacterData.getCharacterNbrInt()) {
            ViewModelProvider provider;
            provider = new ViewModelProvider(this);
            myCharacterData = provider.get(MyCharacterData.class);
            myCharacterData.setTinyWrapper(tinyWrapper);
            myCharacterData.retrieveAllData();
        }

        // set up the RollDice FAB (Floating Action Button)
        rollAllDiceMFab = findViewById(R.id.rollDice_fab);
        rollD20Fab = findViewById(R.id.rollD20_fab);
        rollD100Fab  = findViewById(R.id.rollD100_fab);
        diceBagFab = findViewById(R.id.dicebag_fab);
        // The menu is told whether the dice bag tab is hidden.
        rollDiceFabMenu = new RollDiceFabMenu(getResources(), rollAllDiceMFab, rollD20Fab, rollD100Fab, diceBagFab, isDiceBagTabHidden);
        rollDiceFabMenu.setOnFABMenuClickListener(this);

        // The count has to be known before the adapter is built, because the adapter is created
        // with it.
        int nbrOfVisibleTabs = countNbrOfVisibleTabs(isTabOrderOverridden);
        MyCharacterSheetTabAdapter tabAdapter = new MyCharacterSheetTabAdapter(fm, getLifecycle(), nbrOfVisibleTabs);
        // Getting the ViewPager and setting it's adapter class
        final ViewPager2 tabsViewPager = findViewById(R.id.view_pager);
        // Keeps every other visible tab alive off-screen. ViewPager2 rejects a limit of 0, so one
        // visible tab still uses 1; nine visible tabs give 8.
        tabsViewPager.setOffscreenPageLimit(Math.max(1, nbrOfVisibleTabs - 1));
        tabsViewPager.setAdapter(tabAdapter);

        // Stored positions are 1-based and become 0-based here. Slot 0 is fixed at 0, and the
        // defaults 2 through 9 give the identity order 0..8.
        int[] sequence = new int[9];
        if (isTabOrderOverridden) {
            sequence[0] = 0;
            sequence[1] = tinyWrapper.getIntFromSavedString(dbPrefix + TabItem.DB_KEY_TAB_SKILLS_POSITION, 2) - 1;
            sequence[2] = tinyWrapper.getIntFromSavedString(dbPrefix + TabItem.DB_KEY_TAB_COMBAT_POSITION, 3) - 1;
            sequence[3] = tinyWrapper.getIntFromSavedString(dbPrefix + TabItem.DB_KEY_TAB_EQUIPMENT_POSITION, 4) - 1;
            sequence[4] = tinyWrapper.getIntFromSavedString(dbPrefix + TabItem.DB_KEY_TAB_SENSES_POSITION, 5) - 1;
            sequence[5] = tinyWrapper.getIntFromSavedString(dbPrefix + TabItem.DB_KEY_TAB_POTIONS_POSITION, 6) - 1;
            sequence[6] = tinyWrapper.getIntFromSavedString(dbPrefix + TabItem.DB_KEY_TAB_SPELLS_POSITION, 7) - 1;
            sequence[7] = tinyWrapper.getIntFromSavedString(dbPrefix + TabItem.DB_KEY_TAB_NOTES_POSITION, 8) - 1;
            sequence[8] = tinyWrapper.getIntFromSavedString(dbPrefix + TabItem.DB_KEY_TAB_DICE_BAG_POSITION, 9) - 1;

        } else {
            sequence[0] = 0;
            sequence[1] = tinyWrapper.getIntFromSavedString(TabItem.DB_KEY_TAB_SKILLS_POSITION, 2) - 1;
            sequence[2] = tinyWrapper.getIntFromSavedString(TabItem.DB_KEY_TAB_COMBAT_POSITION, 3) - 1;
            sequence[3] = tinyWrapper.getIntFromSavedString(TabItem.DB_KEY_TAB_EQUIPMENT_POSITION, 4) - 1;
            sequence[4] = tinyWrapper.getIntFromSavedString(TabItem.DB_KEY_TAB_SENSES_POSITION, 5) - 1;
            sequence[5] = tinyWrapper.getIntFromSavedString(TabItem.DB_KEY_TAB_POTIONS_POSITION, 6) - 1;
            sequence[6] = tinyWrapper.getIntFromSavedString(TabItem.DB_KEY_TAB_SPELLS_POSITION, 7) - 1;
            sequence[7] = tinyWrapper.getIntFromSavedString(TabItem.DB_KEY_TAB_NOTES_POSITION, 8) - 1;
            sequence[8] = tinyWrapper.getIntFromSavedString(TabItem.DB_KEY_TAB_DICE_BAG_POSITION, 9) - 1;

        }
        // Slot 8 holds the dice bag's position; switchToNewTab selects this index.
        diceBagTabIndex = sequence[8];
        MyCharacterSheetTabAdapter.setTabOrder(sequence);

        // Getting TabLayout and connect with ViewPager
        final TabLayout characterSheetTabs = findViewById(R.id.tabs);

        // The strategy decides per tab whether to show a title, an icon or both, from the two
        // label flags and the current configuration.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(characterSheetTabs, tabsViewPager,
                        new MyTabConfigurationStrategy(getResources().getConfiguration(), showOnlyTabTitles, showOnlyTabIcons));
        tabLayoutMediator.attach();

        characterSheetTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old current index is copied into prevTabIndex before it is overwritten.
                CharacterSheetActivity.prevTabIndex = currTabIndex;
                CharacterSheetActivity.currTabIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        RollDice.retrieveDieRollHistory();
    }

    @Override
    public void onDestroy() {
        // The listener is this activity, so it is detached and the static menu is cleared so the
        // static field no longer refers to a destroyed activity.
        if (rollDiceFabMenu != null) {
            rollDiceFabMenu.removeOnFABMenuClickListener();
            rollDiceFabMenu = null;
        }
        super.onDestroy();
    }

    @Override
    public void switchToNewTab () {
        final TabLayout characterSheetTabs = findViewById(R.id.tabs);
        // getTabAt returns null for an index beyond the tab count, and requireNonNull turns that
        // into an exception.
        Objects.requireNonNull(characterSheetTabs.getTabAt(diceBagTabIndex)).select();
    }

    @Override
    public void rollDice(int dice) {
        int die;
        String stringDice, stringResult, msg;

        // Rolls a single die. For dice 20 with a roll of 14 the dialog shows "D20 Result: 14" and
        // the log gets "(D20)" and "14"; 100 is labelled "D%".
        die = RollDice.rollDice(1, dice);
        stringDice = "D" + (dice == 100 ? "%" : Integer.toString(dice));
        stringResult = Integer.toString(die);
        msg = stringDice + " Result: " + stringResult;

        CharacterSheetActivity.showMsgDialog(CharacterSheetActivity.this, "Dice Roll", msg);
        myCharacterData.logIt("(" + stringDice + ")", stringResult);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);

        // The item is chosen by index, so it depends on the order of entries in the menu resource.
        MenuItem manageAC = menu.getItem(1);
        manageAC.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Exit behaves the same as the back button.
        if (id == R.id.action_exit) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent ev ) {
        // On finger-up while a view has focus, the event is dispatched first. Then the keyboard is
        // hidden and focus cleared, unless the touch fell inside the focused view or focus moved
        // to another EditText.
        if( ev.getAction()  == MotionEvent.ACTION_UP ) {
            final View oldFocus = getCurrentFocus();
            if( oldFocus != null){
                boolean returnValue = super.dispatchTouchEvent( ev );
                View newFocus = getCurrentFocus();
                // If dispatching cleared focus, the previously focused view is used for the bounds
                // test and for hiding the keyboard.
                if( newFocus == null )
                    newFocus = oldFocus;
                if( newFocus.equals( oldFocus ) ){
                    final Rect rect = new Rect();
                    final int[] coordinates = new int[ 2 ];
                    oldFocus.getLocationOnScreen( coordinates );
                    rect.set(coordinates[0],
                            coordinates[ 1 ],
                            coordinates[ 0 ] + oldFocus.getWidth(),
                            coordinates[ 1 ] + oldFocus.getHeight());
                    // The touch point is tested against the focused view's screen rectangle; a
                    // touch inside it keeps the keyboard open.
                    final int x = ( int ) ev.getX(), y = ( int ) ev.getY();
                    if( rect.contains( x, y ) )
                        return returnValue;
                }else if( newFocus instanceof EditText )
                    return returnValue;

                // Any other outcome hides the soft keyboard for the focused view's window and
                // drops its focus.
                final InputMethodManager inputMethodManager = ( InputMethodManager ) getSystemService( Activity.INPUT_METHOD_SERVICE );
                inputMethodManager.hideSoftInputFromWindow(newFocus.getWindowToken(), 0);
                newFocus.clearFocus();
                return returnValue;
            }
        }

        return super.dispatchTouchEvent( ev );
    }


    /**
     * Starts at 1 for the first tab, which has no hide flag, and adds one for each of the eight
     * other tabs not marked hidden, giving 1 to 9. Per-character hide keys are used only when the
     * tab order is overridden.
     */
    private int countNbrOfVisibleTabs(boolean isCharacterSpecific) {
        int nbrOfTabs = 1;
        String prefix = "";
        if (isCharacterSpecific) {
            prefix = dbPrefix;
        }
        if (!tinyWrapper.getBoolean(prefix + TabItem.DB_KEY_TAB_SKILLS_HIDE)) { nbrOfTabs++;}
        if (!tinyWrapper.getBoolean(prefix + TabItem.DB_KEY_TAB_COMBAT_HIDE)) { nbrOfTabs++;}
        if (!tinyWrapper.getBoolean(prefix + TabItem.DB_KEY_TAB_EQUIPMENT_HIDE)) { nbrOfTabs++;}
        if (!tinyWrapper.getBoolean(prefix + TabItem.DB_KEY_TAB_SENSES_HIDE)) { nbrOfTabs++;}
        if (!tinyWrapper.getBoolean(prefix + TabItem.DB_KEY_TAB_POTIONS_HIDE)) { nbrOfTabs++;}
        if (!tinyWrapper.getBoolean(prefix + TabItem.DB_KEY_TAB_SPELLS_HIDE)) { nbrOfTabs++;}
        if (!tinyWrapper.getBoolean(prefix + TabItem.DB_KEY_TAB_NOTES_HIDE)) { nbrOfTabs++;}
        if (!tinyWrapper.getBoolean(prefix + TabItem.DB_KEY_TAB_DICE_BAG_HIDE)) { nbrOfTabs++;}
        return nbrOfTabs;
    }

    /**
     * Returns null until onCreate or the Context overload has opened the database.
     */
    public static SQLiteDatabase getSQLiteDatabase () { return mDatabase; }

    /**
     * Opens the readable database lazily on first use and keeps it in the static field.
     */
    public static SQLiteDatabase getSQLiteDatabase (Context context) {
        if (mDatabase == null) {
            mDatabase = DataBaseHelper.getInstance(context).getReadableDatabase();
        }
        return mDatabase;
    }

    public static int myParseInt(String intString) {
        return myParseInt(intString, 0);
    }
    /**
     * Returns defaultValue when RollDice.isStringNumeric rejects the text or Integer.parseInt
     * throws, for example when the number is beyond int range.
     */
    public static int myParseInt(String intString, int defaultValue) {
        int result = defaultValue;
        try {
            if (RollDice.isStringNumeric(intString)) {
                result = Integer.parseInt(intString);
            }
        }
        catch (NumberFormatException ex)
        {
        }
        return result;
    }

    public static float myParseFloat(String floatString) {
        return myParseFloat(floatString, 0);
    }
    /**
     * Same fallback rule as myParseInt, for floats.
     */
    public static float myParseFloat(String floatString, float defaultValue) {
        float result = defaultValue;
        try {
            if (RollDice.isStringNumeric(floatString)) {
                result = Float.parseFloat(floatString);
            }
        }
        catch (NumberFormatException ex)
        {
        }
        return result;
    }

    public static void showMsgDialog(Activity activity, String title, String msg) {
        ContextThemeWrapper msgDialog = new ContextThemeWrapper(activity, R.style.MyAlertDialogStyle);
        new AlertDialog.Builder(msgDialog)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("Dismiss", null)
                .create()
                .show();
    }

    /**
     * Overload for styled text, so links in the message can be made tappable.
     */
    public static void showMsgDialog(Activity activity, Spanned title, Spanned msg) {
        ContextThemeWrapper msgDialog = new ContextThemeWrapper(activity, R.style.MyAlertDialogStyle);
        AlertDialog alertDialog = new AlertDialog.Builder(msgDialog)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("Dismiss", null)
                .create();

        alertDialog.show();

        // The message view is looked up after show(), once the dialog's views exist. The link
        // movement method is attached only when the message contains URL spans, which lets those
        // links respond to taps.
        if (msg.getSpans(0, msg.length(), URLSpan.class).length > 0) {
            ((TextView) alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Shows the given EditText as the dialog body under the message.
     */
    public static void showMsgDialog(Activity activity, String title, String msg, EditText editTxtBox) {
        ContextThemeWrapper msgDialog = new ContextThemeWrapper(activity, R.style.MyAlertDialogStyle);
        new AlertDialog.Builder(msgDialog)
                .setTitle(title)
                .setMessage(msg)
                .setView(editTxtBox)
                .setNegativeButton("Dismiss", null)
                .create()
                .show();
    }

    /** Plays a sound once and releases its player when it ends. */
    public static void playSound(Context context, int soundId) {
        MediaPlayer sound = MediaPlayer.create(context, soundId);
        sound.setOnCompletionListener(MediaPlayer::release);
        sound.start();
    }

    /**
     * duration is passed straight to Toast.makeText.
     */
    public static void showCustomToast(Activity activity, String msg, int duration) {
        Toast.makeText(activity, msg, duration).show();
    }

    public static void showCmdDetailsDialog(Activity activity) {
        String cmdCalcMsg;
        String firstBAB;
        String strMod;
        String dexMod;
        String deflectBns;
        String sizeMod;
        String dodgeBns;

        // Builds display text only; the total shown comes from getCMD and is not recomputed from
        // these parts.
        firstBAB = myCharacterData.getFirstBABString();
        strMod = String.valueOf(myCharacterData.getAttrModStrValue());
        dexMod = String.valueOf(myCharacterData.getAttrModDexValue());
        deflectBns = String.valueOf(myCharacterData.getDeflectionBonusValue());
        // The size modifier is shown negated, so a stored 1 appears as -1.
        sizeMod = Integer.toString(myCharacterData.getSizeModInt()*-1);
        dodgeBns = Integer.toString(myCharacterData.calculateDodgeBonus());

        cmdCalcMsg = "CMD " + myCharacterData.getCMD() +
                " = (BAB)" + firstBAB +
                " + (Str Mod)" + strMod +
                " + (Dex Mod)" + dexMod +
                " + (Deflection)" + deflectBns +
                " + (Size Mod)" + sizeMod +
                " + (Dodge Bonus)" + dodgeBns +
                " + 10";
        showMsgDialog(activity, "CMD Value Calculation", cmdCalcMsg);
    }

    public static void rollCMB(Activity activity) {
        int d20Roll, cmbBase, powerAttk;
        String msg;
        d20Roll = RollDice.rolld20();
        cmbBase = myParseInt(myCharacterData.getCMB());
        // Power attack subtracts the multiplier itself, and only while power attacking is on. With
        // a d20 of 12, CMB 5 and multiplier 2, the message is "Result: 15 = (d20 Roll)12 + (CMB
        // Base)5 - (PwrAttk)2".
        int powerAttkMultiplier = myCharacterData.getIsPowerAttackingValue() ?
                myCharacterData.getPowerAttkMultiplier() : 0;
        powerAttk = powerAttkMultiplier;

        msg = "Result: " + (d20Roll + cmbBase - powerAttk) +
                " = (d20 Roll)" + d20Roll +
                " + (CMB Base)" + cmbBase +
                (powerAttk != 0 ? " - (PwrAttk)" + powerAttk : "");

        showMsgDialog(activity, "CMB Roll", msg);
        myCharacterData.logIt("(CMB)", msg);
    }


    /**
     * The key is the prefix plus the view's tag, or plus the resource entry name when the tag is
     * null or empty. For an id named hpMax with prefix "CN3_" the key is "CN3_hpMax".
     */
    public static String getDbkey(Fragment classObj, View rootView, String dbPrefix, int resourceID) {
        View txtView = rootView.findViewById(resourceID);
        String txtViewTag = (String) txtView.getTag();
        if (txtViewTag == null || txtViewTag.isEmpty()) {
            txtViewTag = buildTag(classObj.getActivity(), resourceID);
        }
        return (dbPrefix + txtViewTag);
    }

    /**
     * An empty field name falls back to the resource entry name as the tag. The fragment is cast
     * to both listener interfaces, so it must implement them or a ClassCastException is thrown.
     */
    public static EditText setupEditTextBox (Fragment classObj, View rootView,
            int resourceID, String dbFldName, String initialValue) {
        EditText editTxtBox = rootView.findViewById(resourceID);

        if (dbFldName.equals("")) {
            dbFldName = buildTag(classObj.getActivity(), resourceID);
        }
        editTxtBox.setTag(dbFldName);

        editTxtBox.setText(initialValue);

        editTxtBox.setOnEditorActionListener((TextView.OnEditorActionListener) classObj);
        editTxtBox.setOnFocusChangeListener((View.OnFocusChangeListener) classObj);
        // Turning off horizontal scrolling lets long text wrap onto more lines.
        editTxtBox.setHorizontallyScrolling(false);
        return editTxtBox;
    }

    public static void setupEditTextBox (Fragment classObj, View rootView,
            int resourceID, String dbFldName, String initialValue, int maxLength) {
        EditText editTxtBox = setupEditTextBox(classObj, rootView, resourceID, dbFldName, initialValue);
        // Replaces all existing filters with one length filter, which is the filter
        // getInputFilterLengthMaxValue reads at index 0.
        editTxtBox.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength) });
    }

    /**
     * getResourceName returns "package:type/entry", and only the part after the last slash is
     * kept.
     */
    public static String buildTag(FragmentActivity activity, int ID) {
        String resourceName =  activity.getResources().getResourceName(ID);
        return resourceName.substring(resourceName.lastIndexOf("/") + 1);
    }

    // largest number that fits in the box's maximum length (e.g. 3 digits -> 999)
    public static int getInputFilterLengthMaxValue(EditText editText) {
        // Only the first filter is checked; -1 is returned when it is not a length filter or when
        // there are no filters.
        InputFilter[] filters = editText.getFilters();
        if (filters != null && filters.length > 0) {
            if (filters[0] instanceof InputFilter.LengthFilter) {
                int maxLength = ((InputFilter.LengthFilter) filters[0]).getMax();
                int maxValue = 0;
                for (int i = 0; i < maxLength; i++) {
                    // Adds 9, 90, 900 and so on; a maximum length of 2 gives 9 + 90 = 99.
                    maxValue = (int) (maxValue + Math.pow(10.0, i) * 9.0);
                }
                return maxValue;
            }
        }
        return -1;
    }

    /**
     * Non-numeric text becomes "0" before clamping. With min 1 and max 30, "abc" becomes "1" and
     * "45" becomes "30". The result is written back into the box and also returned.
     */
    public static String sanitizeNumericEditText (EditText editText, int min, int max) {
        String newValue = editText.getText().toString();
        if (!RollDice.isStringNumeric(newValue)) {
            newValue = "0";
        }
        if (CharacterSheetActivity.myParseInt(newValue) < min) {
            newValue = Integer.toString(min);
        } else if (CharacterSheetActivity.myParseInt(newValue) > max) {
            newValue = Integer.toString(max);
        }
        editText.setText(newValue);
        return newValue;
    }

    public static String calculateEquationField(
            String sourceText, MyCharacterData myCharacterData, String fldName, boolean isEffectDoubled, String category) {
        String equation;
        String cleanedupDamageEffect = "";
        int equationValue = -99;
        // Unbalanced brackets skip evaluation, and the source text is returned unchanged.
        int openBracketCount = StringUtils.countMatches(sourceText, '[');
        int closedBracketCount = StringUtils.countMatches(sourceText, ']');

        if (openBracketCount == closedBracketCount) {
            equation = sourceText;
            char[] chars = equation.toCharArray();
            int openBracketCtr = 0;
            int closedBracketCtr = 0;
            boolean inEquation = false;
            // Text outside brackets is copied as is. Every character of a bracketed span, brackets
            // included, is queued. When the close count reaches the open count, the whole span is
            // in the queue and solveEquation evaluates it.
            for (char c : chars) {
                if (c == '[') {
                    CharacterSheetActivity.equationQueue.add(c);
                    openBracketCtr++;
                    inEquation = true;
                } else if (c == ']') {
                    CharacterSheetActivity.equationQueue.add(c);
                    closedBracketCtr++;
                    if (openBracketCtr == closedBracketCtr) {
                        try {
                            // solveEquation may throw, for example ArithmeticException from a
                            // multiply overflow or a divide by zero; that is mapped to the -99
                            // sentinel.
                            equationValue = CharacterSheetActivity.solveEquation(myCharacterData);
                        } catch (Exception exception) {
                            equationValue = -99;
                        }
                        // Any -99 result, whether from an exception or computed, is shown as "[Bad
                        // Equation]" in place of the span.
                        if (equationValue == -99) {
                            cleanedupDamageEffect += "[Bad Equation]";
                        } else {
                            // special cases only for Edit Spell text box
                            if (category.equals("Spell")) {
                                // Spell metamagic applies in sequence. Empowered adds half,
                                // rounded down, to Effect, Duration or Range, so 7 becomes 10.
                                // Enlarged then doubles Range, so an empowered and enlarged range
                                // of 7 ends at 20.
                                if (myCharacterData.getIsEmpowered().getValue() &&
                                        (fldName.equals("Effect") || fldName.equals("Duration") || fldName.equals("Range"))) {
                                    equationValue += Math.floorDiv(equationValue, 2);
                                }
                                if (myCharacterData.getIsEnlarged().getValue() && fldName.equals("Range")) {
                                    equationValue += equationValue;
                                }
                                if (myCharacterData.getIsExtended().getValue() && fldName.equals("Duration")) {
                                    equationValue += equationValue;
                                }
                                if (myCharacterData.getIsWidened().getValue() && fldName.equals("Area")) {
                                    equationValue += equationValue;
                                }
                                if (fldName.equals("Effect")) {
                                    if (isEffectDoubled) {
                                        equationValue += equationValue;
                                    }
                                }
                                // Maximize Spell is handled in solveEquation
                            } // end of special handling for Edit Spell text box
                            // The number replaces the bracketed span; for "Deals [2d6+3] fire"
                            // with a roll of 7 on the dice, the text becomes "Deals 10 fire".
                            cleanedupDamageEffect += equationValue;
                        } // end of valid solveEquation return
                        // The counters are reset so the next bracketed span in the same text is
                        // evaluated separately.
                        openBracketCtr = 0;
                        closedBracketCtr = 0;
                        inEquation = false;
                    }
                } else {
                    // regular text
                    if (inEquation) {
                        CharacterSheetActivity.equationQueue.add(c);
                    } else {
                        cleanedupDamageEffect += c;
                    }
                } // end of processing a single equation character
            } // end of for each character in source text
        } else {
            cleanedupDamageEffect += sourceText;
        }
        return cleanedupDamageEffect;
    }

    /**
     * Polls the queue until it reaches the ']' that closes this level, then evaluates the
     * collected text. A '[' starts a recursive call whose value is appended as digits. "{name}" is
     * replaced by the stored value; "{name:limit}" is replaced by the smaller of that value and
     * the limit.
     */
    public static int solveEquation(MyCharacterData myCharacterData)
            throws Exception {
        int result = -99;
        int offset;
        int signPos;
        int numDice;
        int dieSides;
        int modifier = 0;
        int rollResult = 0;
        int total = 0;
        String lHS;
        String rHS;
        String variable;
        String varName = "";
        String limit = "";
        StringBuilder equation = new StringBuilder();

        // Consumes queued characters up to the closing ']': a nested '[' is solved recursively,
        // '{name:limit}' is replaced by the character's stored value, capped by the optional limit

        boolean bInVariable = false;
        boolean bInLimit = false;

        // The first character is the opening '[' queued by calculateEquationField, so the
        // top-level call recurses at once. For "[[1+2]*3]", the inner call returns 3, the middle
        // call evaluates "3*3" to 9, and the outer call ends on an empty queue with 9.
        Character ch = CharacterSheetActivity.equationQueue.poll();
        while (ch != null) {
            if (bInVariable || bInLimit) {
                if (ch.equals('}')) {
                    // Variable values come from the "CN<nbr>_" key for this character and default
                    // to "0".
                    variable = getVariable(varName, myCharacterData.getCharacterNbr());
                    if (!limit.isEmpty()) {
                        // Intensified raises the limit by 5. For {lvl:10} with a stored 12, the
                        // result is 10 normally and 12 when intensified.
                        if (myCharacterData.getIsIntensified().getValue()) {
                            limit = Integer.toString(myParseInt(limit) + 5);
                        }
                        variable = Integer.toString(
                                Math.min(myParseInt(limit), myParseInt(variable)));
                    }
                    equation.append(variable);
                    varName = "";
                    limit = "";
                    bInLimit = false;
                    bInVariable = false;
                } else if (ch.equals(':')) {
                    // save Limit value
                    bInVariable = false;
                    bInLimit = true;
                } else {
                    // add character to variable
                    if (bInVariable) {
                        varName += ch;
                    } else {
                        // bInLimit
                        if (Character.isDigit(ch)) {
                            // add character to Limit value
                            limit += ch;
                        }
                    }
                }
            } else {
                if (ch == '[') {
                    result = solveEquation(myCharacterData);
                    equation.append(result);
                } else if (Character.isLetterOrDigit(ch) ||
                        ch == '+' || ch == '-' || ch == '*' || ch == '/') {
                    equation.append(ch);
                } else if (ch == '{') {
                    // start of variable
                    bInVariable = true;
                } else if (ch == ']') {
                    // end of recursive or top level equation
                    offset = Math.max(equation.toString().indexOf("D"), equation.toString().indexOf("d"));
                    signPos = Math.max(equation.toString().indexOf("+"), equation.toString().indexOf("-"));
                    if (offset != -1) {
                        // dice roll
                        numDice = myParseInt(equation.toString().substring(0, offset));
                        if (signPos != -1) {
                            dieSides = myParseInt(equation.toString().substring(offset + 1, signPos));
                            modifier = myParseInt(equation.toString().substring(signPos));
                        } else {
                            dieSides = myParseInt(equation.toString().substring(offset + 1));
                        }
                        // Maximized uses the highest possible total (numDice times dieSides) in
                        // place of a roll; 2d6+3 then gives 12 plus the modifier.
                        rollResult = (myCharacterData.getIsMaximized().getValue() ?
                                (numDice * dieSides) :
                                RollDice.rollDice(numDice, dieSides)) + modifier;
                        result = rollResult;
                    } else {
                        // string is not a die roll formula, look for math operators
                        offset = signPos;
                        if (offset != -1) {
                            lHS = equation.toString().substring(0, offset);
                            // The right side keeps its sign, so subtraction works by adding a
                            // signed value. Only one sign is used as the split point, so "1+2+3"
                            // is not summed in one bracket, while "[[1+2]+3]" is.
                            rHS = equation.toString().substring(offset);
                            total = myParseInt(lHS) + myParseInt(rHS);
                            result = total;
                        } else {
                            offset = equation.toString().indexOf("*");
                            if (offset != -1) {
                                lHS = equation.toString().substring(0, offset);
                                rHS = equation.toString().substring(offset + 1);
                                // multiplyExact throws on int overflow, and the caller turns that
                                // into the bad-equation sentinel.
                                total = Math.multiplyExact(myParseInt(lHS), myParseInt(rHS));
                                result = total;
                            } else {
                                offset = equation.toString().indexOf("/");
                                if (offset != -1) {
                                    lHS = equation.toString().substring(0, offset);
                                    rHS = equation.toString().substring(offset + 1);
                                    // floorDiv rounds toward negative infinity; "7/2" gives 3, and
                                    // a zero divisor throws.
                                    total = Math.floorDiv(myParseInt(lHS), myParseInt(rHS));
                                    result = total;
                                } else {
                                    // Text with no operator must be a plain number; anything else
                                    // gives the -99 sentinel.
                                    result = myParseInt(equation.toString(), -99);
                                }
                            }
                        }
                    }
                    return result;
                }
            }
            ch = CharacterSheetActivity.equationQueue.poll();

        } // end of processing all characters in the equation

        // Reached when the queue runs out before a closing ']' at this level, as in the outermost
        // call; the value of the last nested bracket is returned.
        return result;
    }

    public static String getVariable(String fld, String characterNbr) {
        String dbKey;
        String prefix;

        // Character "3" and field "lvl" give the key "CN3_lvl"; this reads through the static
        // tinyWrapper.
        prefix = "CN" + characterNbr + "_";
        dbKey = prefix + fld;

        return tinyWrapper.getString(dbKey, "0");
    }

}
