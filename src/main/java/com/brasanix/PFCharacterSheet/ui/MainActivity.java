/*
 * Hosts the character list screen. It applies the saved night mode and color style before
 * inflating the layout, restores the current folder from the key-value store, and registers itself
 * as listener for the folder bar, the floating add menu and the list adapter. After creation it
 * queues seven background tasks that reload reference tables from pipe-separated asset files
 * whenever a file's version line differs from the stored one, then a one-time move of saved
 * character entries into a SQLite table. All of these tasks raise the static isDatabaseUpdating
 * flag, which blocks the options menu while set. Folder changes come back from the adapter through
 * onFolderChange, which persists the folder number that onCreate and onResume read again. It also
 * asks for image read permission, prompts once for a review, and shows highlight dialogs picked by
 * version.
 */
package com.brasanix.PFCharacterSheet.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyCharacterListAdapter;
import com.brasanix.PFCharacterSheet.customviews.AddCharacterFabMenu;
import com.brasanix.PFCharacterSheet.data.Folder;
import com.brasanix.PFCharacterSheet.data.PFCharacter;
import com.brasanix.PFCharacterSheet.database.CharacterDataBaseHelper;
import com.brasanix.PFCharacterSheet.database.DataBaseHelper;
import com.brasanix.PFCharacterSheet.database.Schema;
import com.brasanix.PFCharacterSheet.database.TinyWrapper;
import com.brasanix.PFCharacterSheet.helper.MyItemTouchHelperCallback;
import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.mainactivityfragments.MoveToFolderDialogFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import needle.Needle;
import needle.UiRelatedProgressTask;

public class MainActivity extends AppCompatActivity implements DialogInterface.OnClickListener,
        AddCharacterFabMenu.ClickListener,
        MyCharacterListAdapter.ClickListener,
        TextView.OnEditorActionListener,
        View.OnFocusChangeListener,
        View.OnClickListener,
        MoveToFolderDialogFragment.MoveToFolderDialogListener {
    /**
     * Set to this activity at the start of onCreate and used for toasts, asset access and database
     * helpers, including inside the background tasks.
     */
    private Context context;
    /**
     * Created in setupRecyclerView during onPostCreate. It must exist before onResume, which calls
     * into it on every resume.
     */
    private MyCharacterListAdapter mAdapter;
    /**
     * Chosen in checkOnPermissions by API level. It is read again by the request callback, the
     * rationale dialog and the dialog button handler.
     */
    private String readImagePermission;
    /**
     * Reassigned by each background table update and closed again at the end of that task.
     * deleteAllRows works on whichever database this field currently holds.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Opened only by the saved-data migration task and closed, or rolled back and closed, before
     * that task returns.
     */
    private SQLiteDatabase characterDatabase;
    /**
     * Static, so it is replaced each time onCreate runs.
     */
    public static AddCharacterFabMenu addCharacterFabMenu;
    /**
     * Passed to the AddCharacterFabMenu constructor as its initial hidden state for the add-folder
     * button.
     */
    public boolean isAddFolderHidden = false;
    /**
     * Folder number 0 is the top level: setFolderNameVisibility hides the folder bar unless the
     * number is greater than 0. onCreate replaces this default with the stored folder.
     */
    public Folder currentFolder = new Folder(0, "", 0, 0);
    /**
     * Holds the text an edit field had when it gained focus, or the last committed value.
     * onFocusChange compares against it so an unchanged field is not saved again.
     */
    protected String oldEditTextFieldString = "";
    /**
     * Static flag set by every background update task while it works and cleared at its end, even
     * after an exception. onOptionsItemSelected shows a wait toast while it is true.
     */
    public static boolean isDatabaseUpdating = false;
    public static final String appName = "PF Character Sheet";
    /**
     * The color setting that was in effect when onCreate applied the style. onResume compares it
     * with the stored setting to decide whether to restart the activity.
     */
    public static String colorTheme;
    /**
     * Mode for getHighlights: keep only entries whose version string equals the given one. The
     * About dialog uses it.
     */
    public static final int MATCH_EXACT_VERSION_NBR = 1;
    /**
     * Mode for getHighlights: keep entries whose version string sorts after the given one. It is
     * used to show what changed since the last stored version.
     */
    public static final int MATCH_GREATER_THAN_VERSION_NBR = 2;
    /**
     * Shared key-value store wrapper, fetched in onCreate before any other use. Many static
     * helpers and background tasks read it.
     */
    public static TinyWrapper tinyWrapper;
    /**
     * Key under which the permission result is stored as the text "true" or "false", not as a
     * boolean.
     */
    public static final String DB_KEY_READ_PERMISSION = "READ_EXTERNAL_STORAGE";
    /**
     * Keeps only the text before the first hyphen. A value with no hyphen is kept whole, and
     * "X-beta" would become "X".
     */
    public static final String versionNbr = "2023.8.3".split("-")[0];
    public static final String versionName = "Version: " + versionNbr;
    /**
     * Holds the last app version whose highlights were shown. showNewVersionHighlights overwrites
     * it with versionNbr.
     */
    public static final String DB_KEY_VERSION_NBR = "PFCharacterVersion";
    /**
     * Set to true just before the review flow is requested, so the review prompt is started at
     * most once.
     */
    public static final String DB_KEY_ASKED_FOR_REVIEW = "AskedForReview";
    public static final String DB_KEY_CURRENT_FOLDER = "CurrentFolder";
    /**
     * Stores the number of the folder the list was last showing. retrieveCurrentFolder turns it
     * back into a Folder.
     */
    public static final String DB_KEY_CURRENT_FOLDER_NBR = "CurrentFolderNbr";

    /**
     * Order matters here: the store wrapper must exist before the night mode and style are read,
     * and the style is applied before super.onCreate and setContentView so that the inflated views
     * pick it up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        // Later steps in this method, such as setNightMode and the color lookup, read from this
        // wrapper, so it has to be fetched first.
        tinyWrapper = TinyWrapper.getInstance(getApplicationContext());

        setNightMode();

        colorTheme = tinyWrapper.getString("ColorSetting", "Standard");
        // Passes false for hasActionBar, which selects the NoActionBar variant of the style,
        // because the layout supplies its own toolbar below.
        applyStyle(this.getTheme(), colorTheme, false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setSupportActionBar(findViewById(R.id.my_toolbar));

        // Runs before the content setup finishes and may start the system permission request right
        // away.
        checkOnPermissions();

        ((TextView) findViewById(R.id.version_name)).setText(versionName);

        // The folder path scrolls as an endless marquee. The view must be selected for the marquee
        // to run, and a repeat limit of -1 means repeat forever.
        TextView textView = findViewById(R.id.folder_path);
        textView.setHorizontallyScrolling(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);

        // Renaming the current folder happens through this field: pressing Done calls
        // onEditorAction, and losing focus with changed text calls onFocusChange.
        EditText editText = ((EditText) findViewById(R.id.folder_name));
        editText.setOnFocusChangeListener(this);
        editText.setOnEditorActionListener(this);
        ((Button) findViewById(R.id.home_folder_button)).setOnClickListener(this);
        ((Button) findViewById(R.id.parent_folder_button)).setOnClickListener(this);

        // The last argument tells the menu whether the add-folder button starts hidden. Button
        // taps come back through the ClickListener set on the next line.
        addCharacterFabMenu =
                new AddCharacterFabMenu(
                        getResources(),
                        findViewById(R.id.newcharacter_fab),
                        findViewById(R.id.fabAddCharacter),
                        findViewById(R.id.fabAddFolder),
                        isAddFolderHidden);
        addCharacterFabMenu.setOnFABMenuClickListener(this);

        // This must run before onPostCreate builds the adapter, because setupRecyclerView passes
        // currentFolder into it.
        retrieveCurrentFolder();

        // Compares the stored version with versionNbr. It shows a dialog only on the first launch
        // after the version changes.
        showNewVersionHighlights();
    }

    /**
     * Runs after onCreate and before onResume, so the adapter built here is ready when onResume
     * uses it.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setupRecyclerView();

        // parameters are: assetFileName, insertTableName, columnNames, progressBarLabel, progressBar
        updateDatabaseInBackground("SpellTable2.csv", "spellsTable",
                Schema.SpellTable.columnNames,
                R.id.spell_progess_bar_label, R.id.spell_progress_bar);
        // Each update call queues a task of type "database-updates" to run serially, so the tables
        // are loaded one after another in this order. Each table has its own progress bar.
        updateDatabaseInBackground("FeatTable.csv", "featsTable",
                Schema.FeatTable.columnNames,
                R.id.feat_progess_bar_label, R.id.feat_progress_bar);
        updateDatabaseInBackground("ArmorTable.csv", "armorTable",
                Schema.ArmorTable.columnNames,
                R.id.armor_progess_bar_label, R.id.armor_progress_bar);
        updateDatabaseInBackground("WeaponTable.csv", "weaponTable",
                Schema.WeaponTable.columnNames,
                R.id.weapon_progess_bar_label, R.id.weapon_progress_bar);
        updateDatabaseInBackground("ClassTable.csv", "classTable",
                Schema.ClassTable.columnNames,
                R.id.class_progess_bar_label, R.id.class_progress_bar);
        updateDatabaseInBackground("AbilityTable.csv", "abilityTable",
                Schema.AbilityTable.columnNames,
                R.id.ability_progess_bar_label, R.id.ability_progress_bar);
        updateDatabaseInBackground("ClassAbilityXrefTable.csv", "classAbilityXrefTable",
                Schema.ClassAbilityXrefTable.columnNames,
                R.id.class_ability_xref_progess_bar_label, R.id.class_ability_xref_progress_bar);

        // This task is queued last on the same serial lane. It reuses the class-ability
        // cross-reference progress bar, which the task just before it has already finished with
        // and hidden.
        migrateSavedDataToSQLDB("savedDataTable",
                Schema.SavedDataTable.columnNames,
                R.id.class_ability_xref_progess_bar_label, R.id.class_ability_xref_progress_bar);

        // Each call only ever prompts once, because the flag is stored before the review flow
        // starts.
        getReview();

    }

    /**
     * Restarts the activity when the color setting differs from the one applied in onCreate. The
     * restart goes through onCreate again, so applyStyle runs with the new value.
     */
    @Override
    protected void onResume() {
        if (!colorTheme.equals(tinyWrapper.getString("ColorSetting", "Standard"))) {
            Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            // finish does not stop this method, so the lines below still run on the activity that
            // is being replaced.
            startActivity(intent);
        }

        // Reloads the folder from the stored number, because another screen or the adapter may
        // have changed it since the last resume.
        retrieveCurrentFolder();
        setFolderNameVisibility();

        // MyCharacterListAdapter.rebuildCharacterList is a static flag. When it is set the whole
        // list is rebuilt. Otherwise only the data of the existing items is refreshed before
        // redrawing.
        mAdapter.setCurrentFolder(currentFolder);
        //if values have been updated on the Settings or Class Selection screens we need to recreate the character items in our character list.
        if (MyCharacterListAdapter.rebuildCharacterList)
            mAdapter.buildCharacterList2();
        else
            mAdapter.refreshCharacterListData();
        mAdapter.notifyDataSetChanged();

        // Clears the static character data held by the sheet screen once the user is back on the
        // list.
        CharacterSheetActivity.myCharacterData = null;

        // Applies a night mode that may have changed on the settings screen. setNightMode only
        // calls AppCompat when the mode actually differs.
        setNightMode();

        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);
        return true;
    }

    /**
     * Menu actions are blocked while any background table update or migration is running, as
     * signalled by the static isDatabaseUpdating flag.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //if the Item is Selected while the Snackbar is still showing then cancel the Snackbar prior to processing the item selection
        if (mAdapter.isSnackbarShowing())
            mAdapter.dismissSnackbar();

        if (isDatabaseUpdating) {
            Toast.makeText(context, context.getString(R.string.updating_please_wait),
                    Toast.LENGTH_SHORT).show();
            return true;
        }

        int id = item.getItemId();

        if (id == R.id.action_exit) {
            // Exit is also held back while PFCharacter reports its own database update. Otherwise
            // it behaves like the back button.
            if (PFCharacter.isDbBeingUpdated()) {
                Toast.makeText(context, context.getString(R.string.updating_please_wait),
                        Toast.LENGTH_SHORT).show();
            } else {
                onBackPressed();
            }
            return true;
        } else if (id == R.id.action_settings) {
            Intent launchSettings = new Intent(this, SettingsActivity.class);
            // Passes false for this extra so the settings screen opens without a specific
            // character's settings.
            launchSettings.putExtra("StartCharacterSettings", false);
            startActivity(launchSettings);
            return true;
        } else if (id == R.id.action_db_lookup) {
            Intent launchDBLookup = new Intent(this, DBLookupActivity.class);
            startActivity(launchDBLookup);
            return true;
        } else if (id == R.id.action_bkp_restore) {
            Intent launchBackupResotore = new Intent(this, BackupRestoreActivity.class);
            startActivity(launchBackupResotore);
            return true;
        } else if (id == R.id.instructions) {
            Intent intent = new Intent(this, InstructionsActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.about_app) {
            showAboutDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Button handler for the permission rationale dialog built in showPermissionDialog. Its
     * Dismiss button asks for the permission again, using the same request code 100 that
     * onRequestPermissionsResult checks.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        requestPermissions(new String[] {readImagePermission}, 100);
    }

    //stores whether the image read permission was granted; when it was denied but a rationale may be shown, explain why we ask for it
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only handles code 100 with a non-empty result whose first permission contains the chosen
        // read permission. Any other callback is left to the base class.
        if (requestCode == 100 && grantResults.length > 0 &&
                permissions[0].contains(readImagePermission)) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_GRANTED: {
                    tinyWrapper.putString(DB_KEY_READ_PERMISSION, "true");
                    break;
                }
                case PackageManager.PERMISSION_DENIED: {
                    // A true rationale flag means the user denied the request but can still be
                    // asked. The dialog explains the reason and its Dismiss button asks again, so
                    // nothing is stored yet.
                    if (shouldShowRequestPermissionRationale(readImagePermission)) {
                        showPermissionDialog();
                    } else {
                        //no rationale to show (e.g. "Don't ask again") so we put a false value in the db.
                        tinyWrapper.putString(DB_KEY_READ_PERMISSION, "false");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Commits the text of a field when Done is pressed. onFocusChange also calls it directly with
     * a null event when a field loses focus with changed text.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            String s;
            int inputType = v.getInputType();

            // For numeric fields the text is clamped by CharacterSheetActivity. The maximum comes
            // from the field's length filter, and signed fields also allow the negative of that
            // maximum. For example, a maximum of 99 gives -99 to 99 when signed and 0 to 99
            // otherwise. A maximum of 0 or less commits an empty string.
            if ((inputType & EditorInfo.TYPE_CLASS_NUMBER) ==
                    EditorInfo.TYPE_CLASS_NUMBER) {
                EditText editText = (EditText) v;
                int maxNumber = CharacterSheetActivity.getInputFilterLengthMaxValue(editText);
                int minNumber = 0;
                if ((inputType & EditorInfo.TYPE_NUMBER_FLAG_SIGNED) ==
                        EditorInfo.TYPE_NUMBER_FLAG_SIGNED)
                    minNumber = maxNumber * -1;
                if (maxNumber > 0) {
                    s = CharacterSheetActivity.sanitizeNumericEditText(editText, minNumber,
                            maxNumber);
                } else {
                    s = "";
                }
            } else {
                s = v.getText().toString();
            }

            // Recording the committed value here means the clearFocus below triggers onFocusChange
            // with matching text, so the value is not saved a second time.
            oldEditTextFieldString = s; //used in onFocusChange method
            handled = true;

            // The only field handled is the folder name, so this renames and saves the current
            // folder.
            updateByFieldID(v, s);

            //Make the call to hide the soft keyboard
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Clearing focus after hiding the keyboard ends editing. It also fires onFocusChange
            // with hasFocus set to false.
            v.clearFocus();
        }
        return handled;
    }

    /**
     * On focus gain it remembers the text. On focus loss it commits the field through
     * onEditorAction, but only if the text changed. The casts assume the view is an EditText.
     */
    public final void onFocusChange(View v, boolean hasFocus) {
        TextView t;
        if (hasFocus) { //only do this when the edit text field is first clicked...look at the else statement
            t = (TextView) v;
            oldEditTextFieldString = t.getText().toString(); //used in else statement
        } else {
            //get the string in our edittext field
            String s = ((EditText) v).getText().toString();

            //if there are any changes to the strings then update the database
            if (!s.equals(oldEditTextFieldString)) {
                t = (TextView) v;
                onEditorAction(t, EditorInfo.IME_ACTION_DONE, null);
            }
        }
    }

    /**
     * Handles both folder-bar buttons. Home goes to the top-level folder, number 0, and parent
     * goes to the folder stored as the current folder's container.
     */
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.parent_folder_button || id == R.id.home_folder_button) {
            Folder newFolder = new Folder(0, "", 0, 0);
            View parentView = (View) v.getParent();
            EditText editText = parentView.findViewById(R.id.folder_name);
            // Clearing focus first makes onFocusChange commit any pending folder rename before the
            // list switches folders.
            if (editText != null && editText.hasFocus()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.clearFocus();
            }

            if (id == R.id.parent_folder_button) {
                newFolder = Folder.retrieve(currentFolder.getInFolderNbr());
            }
            // The adapter reports the switch back through onFolderChange, which stores the new
            // folder and updates the folder bar.
            mAdapter.changeToFolder(newFolder);
        }
    }

    /**
     * Click handler for the add-character button. The new entry is expected at the end of the
     * list, so it scrolls to the last position.
     */
    public void addNewCharacter(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        mAdapter.addNewCharacter(this);
        RecyclerView recyclerView = findViewById(R.id.character_list);
        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * Click handler for the add-folder button. The adapter chooses where the new folder row goes
     * and reports that position for the scroll.
     */
    public void addNewFolder(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        mAdapter.addNewFolder(this);
        RecyclerView recyclerView = findViewById(R.id.character_list);
        recyclerView.scrollToPosition(mAdapter.getNextNewFolderPosition());
    }

    /**
     * Callback from the adapter after it changes folders. It persists the folder number and shows
     * or hides the folder bar to match.
     */
    @Override
    public void onFolderChange(Folder folder) {
        setAndSaveCurrentFolder(folder);
        setFolderNameVisibility();
    }

    /**
     * Called by the move-to-folder dialog. The moved row is removed at its old position and the
     * rest of the list data is refreshed.
     */
    @Override
    public void onCharacterMovedToFolder(PFCharacter myCharacterOld,
                                         int position,
                                         Folder myFolder) {
        mAdapter.removeItemFromList(position);
        mAdapter.refreshCharacterListData();
    }

    /**
     * Only the folder number is persisted. retrieveCurrentFolder rebuilds the whole Folder from
     * that number.
     */
    private void setAndSaveCurrentFolder(Folder folder) {
        currentFolder = folder;
        tinyWrapper.putInt(DB_KEY_CURRENT_FOLDER_NBR, folder.getFolderNbr());
    }

    private void retrieveCurrentFolder() {
        // Defaults to 0, the top-level folder, when nothing has been stored yet.
        int currentFolderNbr = tinyWrapper.getInt(DB_KEY_CURRENT_FOLDER_NBR, 0);
        currentFolder = Folder.retrieve(currentFolderNbr);
    }

    /**
     * A folder number above 0 shows the home and parent buttons, the path and the editable name.
     * Number 0, the top level, hides all of them.
     */
    private void setFolderNameVisibility() {
        TextView folderNameTextView = findViewById(R.id.folder_name);
        Button parentFolderButton = findViewById(R.id.parent_folder_button);
        TextView folderPathTextView = findViewById(R.id.folder_path);
        TextView folderPathLabelTextView = findViewById(R.id.folder_path2);
        Button homeFolderButton = findViewById(R.id.home_folder_button);

        if (currentFolder.getFolderNbr() > 0) {
            homeFolderButton.setVisibility(View.VISIBLE);
            folderPathTextView.setVisibility(View.VISIBLE);
            folderPathTextView.setText(currentFolder.getFolderPath());
            folderPathLabelTextView.setVisibility(View.VISIBLE);
            parentFolderButton.setVisibility(View.VISIBLE);
            folderNameTextView.setVisibility(View.VISIBLE);
            folderNameTextView.setText(currentFolder.getFolderName());
        } else {
            homeFolderButton.setVisibility(View.GONE);
            folderPathTextView.setVisibility(View.GONE);
            folderPathLabelTextView.setVisibility(View.GONE);
            parentFolderButton.setVisibility(View.GONE);
            folderNameTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches a committed edit by view id. Edits from any other view id are ignored.
     */
    private void updateByFieldID(TextView v, String s) {
        if (v.getId() == R.id.folder_name) {
            currentFolder.setFolderName(s);
            currentFolder.save();
        }
    }

    /**
     * Maps a color setting name to a style resource and applies it to the given theme. A null or
     * empty name, or any name other than Custom1 to Custom6, falls back to the standard style.
     * hasActionBar picks between the ActionBar and NoActionBar variants.
     */
    public static void applyStyle(Resources.Theme theme, String colorChoice, boolean hasActionBar) {
        if (colorChoice == null || colorChoice.isEmpty())
            colorChoice = "Standard";

        int colorCode;
        switch (colorChoice) {
            case "Custom1":
                if (hasActionBar)
                    colorCode = R.style.AppTheme_CustomColor1;
                else
                    colorCode = R.style.AppTheme_CustomColor1_NoActionBar;
                break;
            case "Custom2":
                if (hasActionBar)
                    colorCode = R.style.AppTheme_CustomColor2;
                else
                    colorCode = R.style.AppTheme_CustomColor2_NoActionBar;
                break;
            case "Custom3":
                if (hasActionBar)
                    colorCode = R.style.AppTheme_CustomColor3;
                else
                    colorCode = R.style.AppTheme_CustomColor3_NoActionBar;
                break;
            case "Custom4":
                if (hasActionBar)
                    colorCode = R.style.AppTheme_CustomColor4;
                else
                    colorCode = R.style.AppTheme_CustomColor4_NoActionBar;
                break;
            case "Custom5":
                if (hasActionBar)
                    colorCode = R.style.AppTheme_CustomColor5;
                else
                    colorCode = R.style.AppTheme_CustomColor5_NoActionBar;
                break;
            case "Custom6":
                if (hasActionBar)
                    colorCode = R.style.AppTheme_CustomColor6;
                else
                    colorCode = R.style.AppTheme_CustomColor6_NoActionBar;
                break;
            default: //standard
                if (hasActionBar)
                    colorCode = R.style.AppTheme;
                else
                    colorCode = R.style.AppTheme_NoActionBar;
        }

        // The style is applied only on Android 10 (Q) and later and only when a theme is given.
        // Otherwise the theme is left unchanged.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && theme != null)
            theme.applyStyle(colorCode, true);
    }

    /**
     * Runs once per version change. The stored version is overwritten before the dialog is built,
     * so the dialog does not come back on the next launch.
     */
    private void showNewVersionHighlights() {
        String versionValue = tinyWrapper.getString(DB_KEY_VERSION_NBR);

        if (!versionValue.equals(versionNbr)) {
            tinyWrapper.putString(DB_KEY_VERSION_NBR, versionNbr);
            // Collects every highlight whose version sorts after the previously stored one. An
            // empty result means no dialog is shown.
            String highlights = getHighlights(versionValue, MATCH_GREATER_THAN_VERSION_NBR);

            if (highlights.length() > 0) {
                CharacterSheetActivity.showMsgDialog(this,
                        HtmlCompat.fromHtml("<h4>New Version Highlights</h4>",
                                HtmlCompat.FROM_HTML_MODE_LEGACY),
                        HtmlCompat.fromHtml(highlights.toString(),
                                HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        }
    }

    /**
     * Each entry is a version, a pipe, then an HTML list item. Matching items are wrapped in one
     * unordered list, and an empty string is returned when nothing matches.
     */
    private String getHighlights(String versionValue, int mode) {
        List<String> highLights = new ArrayList<>();
        highLights.add("2.3.2.152" + "|" + "<li>Please try our new free <a href=\"https://tracker-app.example/\">Pathfinder Combat/Initiative Tracker</a></li>");
        highLights.add("2.3.2.174" + "|" + "<li>Added ability to print character sheet.</li>");
        highLights.add("2.3.4.248" + "|" + "<li>Added dark mode switch in the Settings screen.</li>");
        highLights.add("2.3.4.248" + "|" + "<li>Added About app option in main menu.</li>");
        highLights.add("2.3.4.248" + "|" + "<li>Added color palette selection in the Settings screen (Android 10 and higher).</li>");
        highLights.add("2.3.4.248" + "|" + "<li>Fixed bug causing crash when opening a charactersheet.</li>");
        highLights.add("2023.5.1" + "|" + "<li>Increased the maximum number of saved characters to 99.</li>");
        highLights.add("2023.5.1" + "|" + "<li>Updated version numbering system.</li>");
        highLights.add("2023.5.2" + "|" + "<li>Added Vampire Hunter class abilities, spells and feats.</li>");
        highLights.add("2023.5.2" + "|" + "<li>Fixed bug in the feat lookup screen showing a empty Benefit field.</li>");
        highLights.add("2023.5.2" + "|" + "<li>Fixed bug in the add new item (weapon, ability, armor, spell, feat) dialog screens that didn't allow scrolling to the end of the list.</li>");
        highLights.add("2023.6.1" + "|" + "<li>Fixed memory leaks.</li>");
        highLights.add("2023.6.2" + "|" + "<li>Fixed memory leaks.</li>");
        highLights.add("2023.6.2" + "|" + "<li>Migrated character data to SQLite database.</li>");
        highLights.add("2023.7.1" + "|" + "<li>Fixed bug in saving prepared/memorized spell bar value.</li>");
        highLights.add("2023.7.2" + "|" + "<li>Added fields for school and subschool in the spell detail.</li>");
        highLights.add("2023.7.3" + "|" + "<li>Added fields for speed (land, fly, swim, climb, burrow) on the stats tab.</li>");
        highLights.add("2023.7.5" + "|" + "<li>Fixed issue with swiping/sliding list entries to access action buttons.</li>");
        highLights.add("2023.8.1" + "|" + "<li>Fixed issue with swiping/sliding list entries to access action buttons.</li>");
        highLights.add("2023.8.1" + "|" + "<li>Added ability to organize characters into folders.</li>");
        highLights.add("2023.8.2" + "|" + "<li>Added a dedicated instructions/hints screen accessible from the main menu.</li>");
        highLights.add("2023.8.3" + "|" + "<li>Fixed issue that caused all existing Feats to disappear from every character.</li>");

        StringBuilder stringBuilder = new StringBuilder();
        for (String s : highLights) {
            // The pipe is escaped because split takes a regular expression, where a bare pipe
            // means alternation.
            String versionNumber = s.split("\\|")[0];
            String highlight = s.split("\\|")[1];

            if ((mode == MATCH_EXACT_VERSION_NBR && versionNumber.equals(versionValue)) ||
                    (mode == MATCH_GREATER_THAN_VERSION_NBR &&
                            versionNumber.compareTo(versionValue) > 0)) {
                // The opening list tag is added only before the first match. The closing tag below
                // is added only if something was appended.
                if (stringBuilder.length() == 0)
                    stringBuilder.append("<ul>");
                stringBuilder.append(highlight);
            }
        }

        if (stringBuilder.length() > 0) {
            stringBuilder.append("</ul>");
        }
        return stringBuilder.toString();
    }

    private void showAboutDialog() {
        StringBuilder msg = new StringBuilder("<h5>");
        msg.append(versionName).append("</h5>This Pathfinder character sheet application " +
                "is based on first edition rules.  We would like to hear if you have any suggestions or " +
                "issues.  We will do our best to promptly fix the issue and look into your suggestion.  " +
                "Please send the details to <a href = \"mailto: support@appdev.example\">support@appdev.example</a>.");
        // Shows only the entries listed for exactly the running version under the updates heading.
        String highlights = getHighlights(versionNbr, MATCH_EXACT_VERSION_NBR);
        if (highlights.length() > 0) {
            msg.append("<h5>Updates in this version:</h5>")
                    .append(highlights);
        }

        CharacterSheetActivity.showMsgDialog(this,
                HtmlCompat.fromHtml("<h4>PF Character Sheet</h4>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY), HtmlCompat.fromHtml(msg.toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * The setting stores an index into SettingsActivity.NIGHT_MODE_ARRAY. The AppCompat mode is
     * changed only when it differs, because setting it makes AppCompat reapply night mode to
     * running activities.
     */
    private void setNightMode() {
        int nightModeIndex =
                tinyWrapper.getInt(SettingsActivity.DB_KEY_NIGHT_MODE_SPINNER);
        int nightMode = SettingsActivity.NIGHT_MODE_ARRAY[nightModeIndex];
        if (AppCompatDelegate.getDefaultNightMode() != nightMode)
            AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    /**
     * Prompts for an in-app review once, after the app has been installed for more than 14 days.
     * The stored flag keeps it from asking again.
     */
    private void getReview() {
        boolean askedForReview =
                tinyWrapper.getBoolean(DB_KEY_ASKED_FOR_REVIEW);

        if (!askedForReview) {
            Long currentTime = System.currentTimeMillis();
            try {
                String packageName = getPackageName();
                PackageInfo pi;
                // Android 13 (TIRAMISU) and later use the PackageInfoFlags overload of
                // getPackageInfo. Older versions use the int-flags form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pi = getPackageManager().getPackageInfo(packageName,
                            PackageManager.PackageInfoFlags.of(0));
                } else {
                    pi = getPackageManager().getPackageInfo(packageName, 0);
                }
                Long installedDate = pi.firstInstallTime;
                Long diffBetweenCurrentTimeAndInstallDateInMilliSeconds = currentTime - installedDate;
                // Whole days are counted by truncation. An install 14 days and 23 hours ago gives
                // 14 and does not prompt; 15 days gives 15 and does.
                long diffInDays = TimeUnit.MILLISECONDS.
                        toDays(diffBetweenCurrentTimeAndInstallDateInMilliSeconds);
                //only ask for a review once the app has been installed for more than two weeks
                if (diffInDays > 14) {
                    // The flag is stored before the request, so a failed or dismissed review flow
                    // still counts as asked.
                    tinyWrapper.putBoolean(DB_KEY_ASKED_FOR_REVIEW, true);
                    ReviewManager manager = ReviewManagerFactory.create(context);
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    // The review flow is launched only when the request succeeds. A failed request
                    // is dropped without retrying.
                    request.addOnCompleteListener(aTask -> {
                        if (aTask.isSuccessful()) {
                            // We got the ReviewInfo object
                            ReviewInfo reviewInfo = aTask.getResult();

                            Task<Void> aFlow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                            aFlow.addOnCompleteListener(bTask -> {
                                // The flow has finished. No matter the result, we continue our app flow.
                            });
                        }
                    });
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks READ_MEDIA_IMAGES on Android 13 and later and READ_EXTERNAL_STORAGE before that. It
     * stores the current grant state and requests the permission with code 100 if it is not
     * granted.
     */
    private void checkOnPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            readImagePermission = Manifest.permission.READ_MEDIA_IMAGES;
        else
            readImagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;

        if (ContextCompat.checkSelfPermission(this, readImagePermission) ==
                PackageManager.PERMISSION_GRANTED) {
            tinyWrapper.putString(DB_KEY_READ_PERMISSION, "true");
        } else {
            tinyWrapper.putString(DB_KEY_READ_PERMISSION, "false");
            requestPermissions(new String[] {readImagePermission}, 100);
        }
    }

    /**
     * Builds the adapter for the current folder and registers this activity as its click listener.
     * It also attaches an ItemTouchHelper whose callback forwards swipe and drag events to the
     * adapter.
     */
    private void setupRecyclerView() {
        mAdapter = new MyCharacterListAdapter(this, getApplicationContext(), currentFolder);

        mAdapter.setOnCharacterListClickListener(this);
        RecyclerView mRecyclerView = findViewById(R.id.character_list);

        // Fixed size tells the RecyclerView that adapter changes do not resize the list view
        // itself.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // assigns an adapter to the recyclerview
        mRecyclerView.setAdapter(mAdapter);

        ItemTouchHelper.Callback myItemTouchHelperCallBack =
                new MyItemTouchHelperCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(myItemTouchHelperCallBack);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Builds a parameterised insert with one placeholder per column. For table t with columns a, b
     * and c it returns "insert into t (a,b,c) values (?,?,?);". The second loop adds n-1 "?,"
     * entries before the final "?".
     */
    private String buildSqlInsertStmt(String pTableName, String[] pColumnNames) {
        StringBuilder mySqlInsertStatement = new StringBuilder("insert into ");
        int maxRange = pColumnNames.length;
        mySqlInsertStatement.append(pTableName).append(" (");
        for (int i = 0; i < pColumnNames.length; i++) {
            mySqlInsertStatement.append(pColumnNames[i]);
            if (i < pColumnNames.length - 1)
                mySqlInsertStatement.append(",");
        }
        mySqlInsertStatement.append(") values (");
        for (int i = 1; i <= (maxRange - 1); i++) {
            mySqlInsertStatement.append("?,");
        }
        mySqlInsertStatement.append("?);");

        return mySqlInsertStatement.toString();
    }

    /**
     * If a spell row's field 1 is empty, it takes the value of field 16. The row must have at
     * least 17 fields.
     */
    private void specialSpellDataEdits(String[] pColumnValues) {
        if (pColumnValues[1].isEmpty()) {
            pColumnValues[1] = pColumnValues[16];
        }
    }

    /**
     * Feats whose field 1 is exactly "Mythic" get that word appended to their name in field 0. For
     * example, "Power Attack" becomes "Power Attack (Mythic)".
     */
    private void specialFeatDataEdits(String[] pColumnValues) {
        if (pColumnValues[1].equals("Mythic"))
            pColumnValues[0] += " (" + pColumnValues[1] + ")";
    }

    /**
     * The asset text writes line breaks as the literal letters u000a. Each occurrence in field 4
     * is turned into a real newline.
     */
    private void specialAbilityDataEdits(String[] pColumnValues) {
        pColumnValues[4] = pColumnValues[4].replace("u000a", "\n");
    }

    /**
     * A one-character numeric value in field 3 gets a leading zero: "7" becomes "07", while "12"
     * and non-numeric values stay as they are.
     */
    private void specialClassAbilityXrefDataEdits(String[] pColumnValues) {
        if (RollDice.isStringNumeric(pColumnValues[3]) && pColumnValues[3].length() == 1)
            pColumnValues[3] = "0" + pColumnValues[3];
    }

    /**
     * Queues a serial background task that reloads one table from an asset file. The first line of
     * the file is its data version and the second is its row count. The table is replaced only
     * when that version differs from the one stored under the table name, and the stored version
     * is updated only after a successful commit.
     */
    private void updateDatabaseInBackground(String pAssetFileName, String pTableName, String[] pColumnNames, final int p_GUI_LabelResourceId, final int p_GUI_ProgressBarResourceId) {
        //the progress bar and the label above it that show the update progress to the user
        final TextView GUI_ProgressBarLabel = findViewById(p_GUI_LabelResourceId);
        final ProgressBar GUI_ProgressBar = findViewById(p_GUI_ProgressBarResourceId);

        // Tasks with the same task type run serially, so each table task opens, fills and closes
        // the shared database field before the next one starts.
        Needle.onBackgroundThread().withTaskType("database-updates").serially().execute(new UiRelatedProgressTask<String, Integer>() {
            @Override
            protected String doWork() {
                //if the data version in the asset file differs from the one stored in Shared Preferences then update the database and replace the stored value with the asset's value

                String mySavedDataVersion = tinyWrapper.getString(pTableName, "");

                //get the sql insert statement that will be compiled for our Bindings
                //the asset file and the database schema must have the same amount of columns for this insert statement to match the input rows
                String mySqlInsertStatement = buildSqlInsertStmt(pTableName, pColumnNames);
                // compile the statement, to prepare it for inserts
                SQLiteStatement statement;
                // Everything from opening the database to the commit is inside this try. Any
                // failure lands in the catch, which rolls back the transaction and leaves the
                // stored version unchanged, so the next launch tries again.
                try {
                    isDatabaseUpdating = true;
                    mDatabase = DataBaseHelper.getInstance(context).getWritableDatabase();
                    //SpeedUp the row inserts by putting them all in a big transaction
                    mDatabase.beginTransaction();
                    // The statement is compiled once and reused for every row, with fresh bindings
                    // each time.
                    statement = mDatabase.compileStatement(mySqlInsertStatement);

                    // open a stream on to our spreadsheet that was saved in the assets folder
                    InputStream in = context.getAssets().open(pAssetFileName);

                    // wrap it up
                    BufferedReader inBuff = new BufferedReader(new InputStreamReader(in));
                    String[] myColumnValues;
                    String inputRowString = null;
                    String myFirstLine = "-";
                    String mySecondLine = "-";
                    int myProgressBarValue = 0;
                    int myTotalRows = 0; //initialize our counter to zero
                    int myProgressBarFiringInterval = 0;
                    int myRowCount = 0;

                    //the first line holds the data version of the asset file
                    myFirstLine = inBuff.readLine();
                    //the second line holds the number of rows in the file
                    mySecondLine = inBuff.readLine();
                    // The row count drives both the progress interval and the percentage shown.
                    myTotalRows = CharacterSheetActivity.myParseInt(mySecondLine);
                    //if the saved version number does NOT match the one stored in the asset folder then update the databse
                    if (!myFirstLine.equals(mySavedDataVersion)) {
                        //giving us time for the user to see the progress bar come up
                        Thread.sleep(500);
                        // Progress is published about 100, 50 or 10 times, depending on size. For
                        // example, 250 rows give an interval of 2, 75 rows give 1, 25 rows give 2,
                        // and fewer than 10 rows publish on every row.
                        if (myTotalRows >= 100)
                            myProgressBarFiringInterval = myTotalRows / 100;
                        else if (myTotalRows >= 50)
                            myProgressBarFiringInterval = myTotalRows / 50;
                        else if (myTotalRows >= 10)
                            myProgressBarFiringInterval = myTotalRows / 10;
                        else
                            myProgressBarFiringInterval = 1;
                    } else { //DO NOT UPDATE
                        //setTransactionSuccessful makes sure that no error occured during start/end transaction block
                        mDatabase.setTransactionSuccessful();
                        // remember to end our transaction (program commits all work) and close the database
                        mDatabase.endTransaction();
                        // Even when no update is needed, the transaction opened above is committed
                        // empty and the database closed before returning.
                        mDatabase.close();
                        tinyWrapper.putString(pTableName, myFirstLine);
                        isDatabaseUpdating = false;
                        return "finished";
                    }

                    // A progress value of 0 makes onProgressUpdate set the label text and show the
                    // bar before any rows are inserted.
                    publishProgress(myProgressBarValue);
                    //delete all existing rows in table
                    deleteAllRows(pTableName);
                    //counter starts at 3 because the first two lines hold the data version and the row count
                    for (myRowCount = 3; (inputRowString = inBuff.readLine()) != null; ++myRowCount) {
                        //skip comment lines
                        if (inputRowString.startsWith("//")) {
                            continue;
                        }
                        // Each row must split into at least as many fields as there are columns.
                        // String.split drops trailing empty fields, and a short row throws inside
                        // the try, which rolls back the whole table.
                        myColumnValues = inputRowString.split("\\|");
                        // Only these four tables get per-row fixes, and each fix edits the split
                        // array in place before the values are bound.
                        switch (pTableName) {
                            case "spellsTable":
                                specialSpellDataEdits(myColumnValues);
                                break;
                            case "featsTable":
                                specialFeatDataEdits(myColumnValues);
                                break;
                            case "abilityTable":
                                specialAbilityDataEdits(myColumnValues);
                                break;
                            case "classAbilityXrefTable":
                                specialClassAbilityXrefDataEdits(myColumnValues);
                                break;
                        }
                        // bind indexes start at 1, so column i is bound to index i + 1
                        for (int ij = 0; ij < pColumnNames.length; ij++) {
                            statement.bindString(ij + 1, myColumnValues[ij]);
                        }
                        // Clearing the bindings after each insert makes sure no value from this
                        // row carries over into the next one.
                        statement.executeInsert();
                        statement.clearBindings();

                        //printing out progress to the user via a progress bar
                        if ((myRowCount % myProgressBarFiringInterval == 0) || (myRowCount == myTotalRows))
                            publishProgress(myRowCount * 100 / myTotalRows);
                    }

                    //setTransactionSuccessful makes sure that no error occured during start/end transaction block
                    mDatabase.setTransactionSuccessful();
                    // remember to end our transaction (program commits all work) and close the database
                    mDatabase.endTransaction();
                    mDatabase.close();
                    // The stored version is written only after the commit, so a failed load is
                    // retried on the next launch.
                    tinyWrapper.putString(pTableName, myFirstLine);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The static flag is cleared after this point on both the success and failure
                    // paths.
                    rollBackAndClose(mDatabase);
                }
                isDatabaseUpdating = false;
                return "finished";
            }

            @Override
            protected void thenDoUiRelatedWork(String s) {
                GUI_ProgressBarLabel.setVisibility(View.GONE);
                GUI_ProgressBar.setVisibility(View.GONE);
            }

            @Override
            protected void onProgressUpdate(Integer value) {
                int myProgressValue = value;
                // The label text is set and the views shown on the first update, or again if the
                // bar is hidden at that moment.
                if (myProgressValue == 0 || GUI_ProgressBar.getVisibility() != View.VISIBLE) {
                    GUI_ProgressBarLabel.setText("Updating " + pTableName + " Database...");
                    GUI_ProgressBarLabel.setVisibility(View.VISIBLE);
                    GUI_ProgressBar.setVisibility(View.VISIBLE);
                }
                GUI_ProgressBarLabel.setVisibility(View.VISIBLE);
                GUI_ProgressBar.setVisibility(View.VISIBLE);
                GUI_ProgressBar.setProgress(myProgressValue);
            }
        });
    }

    //Ends an unfinished transaction without committing it and closes the database
    private static void rollBackAndClose(SQLiteDatabase database) {
        if (database != null && database.isOpen()) {
            if (database.inTransaction())
                database.endTransaction();
            database.close();
        }
    }

    //Method deletes all database rows for a given table
    private void deleteAllRows(String p_table) {
        try {
            mDatabase.delete(p_table,
                    "1",
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-time background move of saved entries into a key, value and type table in the character
     * database. It does nothing once the wrapper reports the data as migrated. It runs serially
     * after the table updates and shares their task type.
     */
    private void migrateSavedDataToSQLDB(String pTableName, String[] pColumnNames, final int pProgressBarLabelResourceId, final int pProgressBarResourceId) {
        //the progress bar and the label above it that show the migration progress to the user
        final TextView myProgressBarLabel = findViewById(pProgressBarLabelResourceId);
        final ProgressBar myProgressBar = findViewById(pProgressBarResourceId);

        Needle.onBackgroundThread().withTaskType("database-updates").serially().execute(new UiRelatedProgressTask<String, Integer>() {
            @Override
            protected String doWork() {
                //get the sql insert statement that will be compiled for our Bindings
                String mySqlInsertStatement = buildSqlInsertStmt(pTableName, pColumnNames);
                // compile the statement, to prepare it for inserts
                SQLiteStatement myStatement;
                try {
                    // The migrated flag is set only after the commit, so a failure before that
                    // point leaves it false and the migration runs again on the next launch.
                    if (!tinyWrapper.isDataMigratedToSQL()) {
                        isDatabaseUpdating = true;
                        characterDatabase = CharacterDataBaseHelper.getInstance(context).getWritableDatabase();
                        //SpeedUp the row inserts by putting them all in a big transaction
                        characterDatabase.beginTransaction();
                        myStatement = characterDatabase.compileStatement(mySqlInsertStatement);

                        //LOAD ALL THE ROWS INTO A MAP AND THEN TAKE THOSE MAP VALUES AND INSERT THEM INTO THE SQL
                        Map<String, ?> myAll = tinyWrapper.getAllLike("CN");

                        int myTotalRows = myAll.size();
                        int myFiringInterval = 0;

                        //giving us time for the user to see the progress bar come up
                        Thread.sleep(500);
                        // Same interval rule as the table updates. For example, 120 entries give
                        // an interval of 1, and 30 entries give 3.
                        if (myTotalRows >= 100)
                            myFiringInterval = myTotalRows / 100;
                        else if (myTotalRows >= 50)
                            myFiringInterval = myTotalRows / 50;
                        else if (myTotalRows >= 10)
                            myFiringInterval = myTotalRows / 10;
                        else
                            myFiringInterval = 1;

                        publishProgress(0);
                        //delete all existing rows in table
                        characterDatabase.delete(pTableName, "1", null);

                        String myColumnValue;
                        String myColumnType;
                        int myRowCount = 0;
                        // Values that are not String, Boolean, Integer or Long are skipped. They
                        // still advance the row counter, so the progress percentage still reaches
                        // 100.
                        for (String mKey : myAll.keySet()) {
                            ++myRowCount;
                            isDatabaseUpdating = true;
                            Object value = myAll.get(mKey);

                            myColumnValue = ""; //init
                            myColumnType = "";//init

                            if (value instanceof String) {
                                myColumnType = "STRING";
                                myColumnValue = (String) value;
                            } else if (value instanceof Boolean) {
                                myColumnType = "BOOLEAN";
                                myColumnValue = ((Boolean) value).toString();
                            } else if (value instanceof Integer) {
                                myColumnType = "INTEGER";
                                myColumnValue = ((Integer) value).toString();
                            } else if (value instanceof Long) {
                                myColumnType = "LONG";
                                myColumnValue = ((Long) value).toString();
                            }

                            if (myColumnType.isEmpty()) {
                                continue;
                            }

                            // Binds in the column order given by the schema: key first, then the
                            // value text, then the type name.
                            myStatement.bindString(1, mKey);
                            myStatement.bindString(2, myColumnValue);
                            myStatement.bindString(3, myColumnType);
                            myStatement.executeInsert();
                            myStatement.clearBindings();

                            //printing out progress to the user via a progress bar
                            if ((myRowCount % myFiringInterval == 0) || (myRowCount == myTotalRows))
                                publishProgress(myRowCount * 100 / myTotalRows);
                        }

                        //setTransactionSuccessful makes sure that no error occured during start/end transaction block
                        characterDatabase.setTransactionSuccessful();
                        // remember to end our transaction (program commits all work) and close the database
                        characterDatabase.endTransaction();
                        characterDatabase.close();
                        // Once marked migrated, the old entries are removed from the key-value
                        // store, so they exist only in the SQL table from then on.
                        tinyWrapper.setIsDataMigratedToSQL(true);

                        tinyWrapper.tinydb.removeAllLike2("CN");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // characterDatabase may still be null here if the failure happened before it
                    // was opened. rollBackAndClose checks for that.
                    rollBackAndClose(characterDatabase);
                }
                isDatabaseUpdating = false;
                return "finished";
            }

            @Override
            protected void thenDoUiRelatedWork(String s) {
                myProgressBarLabel.setVisibility(View.GONE);
                myProgressBar.setVisibility(View.GONE);
            }

            @Override
            protected void onProgressUpdate(Integer value) {
                int myProgressValue = value;
                // Replaces the label with the migration message the first time progress is shown,
                // because this bar and label are shared with the cross-reference table update.
                if (myProgressValue == 0 || myProgressBar.getVisibility() != View.VISIBLE) {
                    String myMessage = "Migrating Save Data to SQL DB...";
                    myProgressBarLabel.setText(myMessage);
                    myProgressBarLabel.setVisibility(View.VISIBLE);
                    myProgressBar.setVisibility(View.VISIBLE);
                }
                myProgressBarLabel.setVisibility(View.VISIBLE);
                myProgressBar.setVisibility(View.VISIBLE);
                myProgressBar.setProgress(myProgressValue);
            }
        });
    }

    /**
     * Explains why the image read permission is needed. This activity is the Dismiss handler, so
     * dismissing the dialog requests the permission again.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.MyAlertDialogStyle));
        builder.setTitle("About Permissions")
                .setMessage("We ask for " + readImagePermission + " permission so " +
                        "that you can select and save a profile picture for your characters.  If you would like to have this functionality select Allow on the upcoming permission" +
                        " screen.")
                .setNegativeButton("Dismiss", this)
                .create()
                .show();
    }

    /**
     * Updating colorTheme to the current setting from another screen makes onResume see no
     * difference, so the activity is not restarted.
     */
    public static void setColorTheme(String colorTheme) {
        MainActivity.colorTheme = colorTheme;
    }

    /**
     * Lowercases the whole string, then uppercases the first letter after the start, after
     * whitespace, after '.' and after an apostrophe. For example, "o'BRIEN the.elder" becomes
     * "O'Brien The.Elder".
     */
    public static String capitalizeEachWordInString(String s) {
        char[] array = s.toLowerCase().toCharArray();

        // Uppercase the first letter of each word; words start after whitespace, '.' or '\''.
        boolean capitalizeNext = true;
        for (int i = 0; i < array.length; i++) {
            // The flag stays set across characters that are neither letters nor separators, so the
            // next letter after them is still capitalized.
            if (capitalizeNext && Character.isLetter(array[i])) {
                array[i] = Character.toUpperCase(array[i]);
                capitalizeNext = false;
            } else if (Character.isWhitespace(array[i]) || array[i] == '.' || array[i] == '\'') {
                capitalizeNext = true;
            }
        }

        // Result.
        return new String(array);
    }
}
