/*
 * Backs up the app's key-value store to a text file the user picks, and restores the store from
 * such a file, using the system document picker. Button clicks launch a create-document or
 * open-document picker. The result callback registered for that picker in onCreate passes the
 * returned intent to the backup writer or to the restore task. Backup writes one line per key as
 * key|Type|value| with line breaks escaped. Restore clears the store, parses those lines on a
 * background thread, writes them back in batches and reports percent progress to a progress bar.
 * Both sides share the static tinyWrapper.
 */
package com.brasanix.PFCharacterSheet.ui;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyCharacterListAdapter;
import com.brasanix.PFCharacterSheet.data.TinyDBSaveItem;
import com.brasanix.PFCharacterSheet.database.TinyWrapper;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import needle.Needle;
import needle.UiRelatedProgressTask;

public class BackupRestoreActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and used by backupData to reach the content resolver.
     */
    Context context;

    /**
     * Static handle to the store, assigned in onCreate and read by both the backup and the restore
     * code.
     */
    public static TinyWrapper tinyWrapper;

    /**
     * Launchers for the open and create document pickers. They are registered in onCreate, because
     * the activity result API requires registration before the activity is started.
     */
    ActivityResultLauncher<Intent> openBackupFileActivityResultLauncher;
    ActivityResultLauncher<Intent> createBackupFileActivityResultLauncher;

    /**
     * Keys skipped when writing a backup, so they never appear in the file and a restore from that
     * file does not bring them back. Each key is checked with a linear contains.
     */
    private final static List<String> dataKeysToIgnore = Arrays.asList("WRITE_EXTERNAL_STORAGE", "READ_EXTERNAL_STORAGE", "CurrentCharNbr",
            "spellsTable", "featsTable", "armorTable", "weaponTable", "classTable", "classAbilityTable", "classAbilityXrefTable", "abilityTable");

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // up the chosen color theme.
        MainActivity.applyStyle(getTheme(), MainActivity.colorTheme, false);
        tinyWrapper = TinyWrapper.getInstance(context);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_restore);

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        context = this;
        Button backupButton = findViewById(R.id.backup_button);
        backupButton.setOnClickListener(this);
        Button restoreButton = findViewById(R.id.restore_button);
        restoreButton.setOnClickListener(this);

        // this is the modern way of getting data from other intents.
        createBackupFileActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                // There are no request codes
                Intent resultData = result.getData();
                backupData(resultData);
            }
        });

        // Same pattern for the open picker; the returned intent goes to the restore task, which
        // handles a null intent itself.
        openBackupFileActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                // There are no request codes
                Intent resultData = result.getData();
                restoreData2(resultData);
            }
        });
    }

    /**
     * @param v which button was clicked
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks from any other view are ignored.
        int id = v.getId();
        if (id == R.id.backup_button) {
            launchCreateBackupFileActivity();
        }
        else if (id == R.id.restore_button) {
            launchOpenBackupFileActivity();
        }
    }

    /**
     * Asks the system picker to create a text document; the chosen URI comes back through the
     * create launcher's callback.
     */
    private void launchCreateBackupFileActivity() {

        // ACTION_CREATE_DOCUMENT is the intent to create a file via the system's file
        // browser.
        Intent createBackupIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);

        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        createBackupIntent.addCategory(Intent.CATEGORY_OPENABLE);

        // Filter to only text (.txt) files.
        createBackupIntent.setType("text/plain");

        // default file name
        createBackupIntent.putExtra(Intent.EXTRA_TITLE, "PFBackup.txt");

        createBackupFileActivityResultLauncher.launch(createBackupIntent);
    }

    /**
     * Asks the system picker for an existing text document; the selected URI is delivered to the
     * open launcher's callback.
     */
    private void launchOpenBackupFileActivity() {

        // ACTION_OPEN_DOCUMENT is the intent to choose a file via the system's file
        // browser.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Filter to only show text (.txt) files.
        intent.setType("text/plain");

        openBackupFileActivityResultLauncher.launch(intent);
    }

    /**
     * write out database to file
     *
     * @param data result data from the intent
     */
    @SuppressLint("NotifyDataSetChanged")
    private void backupData(Intent data) {

        // The document selected by the user won't be returned in the intent.
        // Instead, a URI to that document will be contained in the return intent
        // provided to this method as a parameter.
        if (data == null) return;

        Uri uri = data.getData();

        try {

            ContentResolver resolver = context.getContentResolver();
            // Mode "w" opens the chosen document for writing, and each record is written to the
            // stream as soon as it is built.
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "w");
            FileDescriptor fd = pfd.getFileDescriptor();
            FileOutputStream fos = new FileOutputStream(fd);

            Map<String, ?> result = tinyWrapper.getAll(true);
            StringBuilder allItems = new StringBuilder("");
            // Each key yields one line of the form key|Type|value|. For example, a String value
            // "a\nb" under key Name is written as Name|String|a:newline:b|, so an embedded line
            // break cannot split the record across lines.
            for (String key : result.keySet()) {
                if (!dataKeysToIgnore.contains(key)) {
                    Object value = result.get(key);
                    if(value instanceof String) {
                        allItems.append(key).append("|").append("String").append("|")
                                .append(((String) value).replaceAll("\n", ":newline:")
                                        .replaceAll("\r", ":carriagereturn:"))
                                .append("|");
                    }
                    else if (value instanceof Boolean) {
                        allItems.append(key).append("|").append("Boolean").append("|")
                                .append((Boolean) value).append("|");
                    }
                    else if (value instanceof Integer) {

                        allItems.append(key).append("|").append("Integer").append("|")
                                .append((Integer) value).append("|");
                    }

                    // A value that is not a String, Boolean or Integer appends nothing before this
                    // newline, so it produces an empty line. Restore skips that line because it
                    // does not split into three fields.
                    allItems.append("\n");

                    // If the descriptor has become invalid, the document is reopened in append
                    // mode "wa" so later records are added after what was already written rather
                    // than replacing it.
                    if(!fd.valid()) {
                        pfd = resolver.openFileDescriptor(uri, "wa");
                        fd = pfd.getFileDescriptor();
                        fos = new FileOutputStream(fd);
                    }
                    fos.write(allItems.toString().getBytes());

                    // Emptying the builder after each write means each record is written once.
                    allItems.delete(0, allItems.length());

                }
            }

            // Closing the stream finishes the file; the success dialog is shown only if no
            // IOException occurred before this point.
            fos.close();

            CharacterSheetActivity.showMsgDialog(this, "Backup", "Backup completed. All character data saved.");
        }
        catch (IOException e) {
            // An IOException from opening or writing ends the backup there and shows its message;
            // records written before the failure stay in the file.
            CharacterSheetActivity.showMsgDialog(this, "Backup", "Backup Failed.\n" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * read data from file
     *
     * @param data result data from the intent
     */
    private void restoreData2(Intent data) {

        // Looked up here on the UI thread and captured by the task so the progress callbacks can
        // show and hide them.
        TextView progressBarLabel = findViewById(R.id.progress_bar_label);
        ProgressBar progressBar = findViewById(R.id.progress_bar);

        // Runs the restore off the UI thread; tasks of the "database-updates" type are run one
        // after another, so two restores do not overlap.
        Needle.onBackgroundThread()
                .withTaskType("database-updates")
                .serially()
                .execute(
                        new UiRelatedProgressTask<String, Integer>() {


                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            protected String doWork() {

                                // notify the adapter that data has changed, it will force the charlist to refresh the next time it appears
                                MyCharacterListAdapter.rebuildCharacterList = true;

                                // The document selected by the user won't be returned in the intent.
                                // Instead, a URI to that document will be contained in the return intent
                                // provided to this method as a parameter.
                                if (data == null) return "finished";

                                Uri uri = data.getData();

                                // The file is read twice: once here only to count lines, so
                                // progress can be expressed as a percentage, then again below to
                                // parse it.
                                int numberRecords = getRecordCount(uri);
                                int updateFrequency;
                                // Picks how many lines go into each batch write and progress
                                // update. Worked cases: 250 lines gives 250/100 = 2, 70 lines
                                // gives 70/50 = 1, 35 lines gives 35/10 = 3, and fewer than 10
                                // lines give 1.
                                if (numberRecords >= 100) updateFrequency = numberRecords / 100;
                                else if (numberRecords >= 50) updateFrequency = numberRecords / 50;
                                else if (numberRecords >= 10) updateFrequency = numberRecords / 10;
                                else updateFrequency = 1;

                                try (BufferedReader br = new BufferedReader(
                                        new InputStreamReader(Objects.requireNonNull(getContentResolver().openInputStream(uri))))) {
                                    String dataFromFile;
                                    int lineCounter;

                                    // initialize the progressbar
                                    publishProgress(0);

                                    // Parsed records are buffered here and written to the store in
                                    // batches of updateFrequency lines.
                                    ArrayList<TinyDBSaveItem> recordList = new ArrayList<>();

                                    // clear out the current database
                                    tinyWrapper.removeAll();

                                    // The store is cleared just above, only after the file has
                                    // opened, so a file that fails to open leaves existing data in
                                    // place. From here, each line that passes the checks is
                                    // rebuilt from the file.
                                    lineCounter = 0;
                                    while ((dataFromFile = br.readLine()) != null) {

                                        ++lineCounter;

                                        // Splitting with a limit of 3 keeps any '|' inside the
                                        // value. For example, Notes|String|a|b| splits to Notes,
                                        // String and a|b|, and the trailing '|' is then stripped
                                        // to give a|b.
                                        String[] splitLine = dataFromFile.split("\\|", 3);
                                        if ((splitLine.length == 3) && splitLine[2].endsWith("|")) {
                                            splitLine[2] = splitLine[2].substring(0, splitLine[2].length() - 1);
                                        }
                                        // Lines with fewer than three fields, keys containing "__"
                                        // and keys starting with "CN_" are dropped. Type names are
                                        // matched case-insensitively, and a line with an unknown
                                        // type is also dropped.
                                        if ((splitLine.length == 3) && (!splitLine[0].contains("__")) && (!splitLine[0].startsWith("CN_"))) {
                                            switch (splitLine[1].toUpperCase()) {
                                                case "STRING":
                                                    // Reverses the backup's escaping, turning the
                                                    // :newline: and :carriagereturn: markers back into
                                                    // line breaks.
                                                    recordList.add(new TinyDBSaveItem(splitLine[0],
                                                            splitLine[2].replaceAll(":newline:", "\n")
                                                                    .replaceAll(":carriagereturn:", "\r"),
                                                            "STRING"));
                                                    break;
                                                case "INTEGER":
                                                    // Integer text is parsed through
                                                    // CharacterSheetActivity.myParseInt.
                                                    recordList.add(new TinyDBSaveItem(splitLine[0],
                                                            CharacterSheetActivity.myParseInt(splitLine[2]),
                                                            "INTEGER"));
                                                    break;
                                                case "BOOLEAN":
                                                    // Boolean.parseBoolean yields true only for "true",
                                                    // ignoring case; any other text restores as false.
                                                    recordList.add(new TinyDBSaveItem(splitLine[0],
                                                            Boolean.parseBoolean(splitLine[2]),
                                                            "BOOLEAN"));
                                                    break;
                                            }
                                        }
                                        if (((lineCounter % updateFrequency) == 0) || (lineCounter == numberRecords)) {
                                            tinyWrapper.putList(recordList);
                                            recordList.clear();

                                            publishProgress((lineCounter * 100 / numberRecords));
                                        }
                                    }
                                } catch (IOException ioException) {
                                    // An IOException stops parsing. Batches already flushed remain
                                    // in the store, and the task still returns "finished" so the
                                    // UI work runs.
                                    ioException.printStackTrace();
                                }

                                return "finished";
                            }

                            @Override
                            protected void thenDoUiRelatedWork(String result) {
                                // Runs on the UI thread after doWork returns and hides the
                                // progress widgets whatever the outcome.
                                progressBarLabel.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);

                                // now that we restored the database we can run the sql update
                                tinyWrapper.setIsDataMigratedToSQL(true);
                            }

                            // Called on the UI thread for each publishProgress; the first call,
                            // with 0, makes the label and bar visible before any percentage is
                            // shown.
                            @Override
                            protected void onProgressUpdate(Integer progress) {
                                // if it's the start, always update the progress bar
                                if((progress == 0) || progressBar.getVisibility() != View.VISIBLE) {
                                    progressBarLabel.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.VISIBLE);
                                }

                                progressBarLabel.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.VISIBLE);
                                progressBar.setProgress(progress);
                            }

                            // Counts the document's lines by reading it to the end. It returns 0
                            // if the intent is null or the stream cannot be opened or read, since
                            // errors are only logged.
                            private int getRecordCount(Uri uri) {

                                //number of records
                                int lineCounter = 0;

                                if (data != null) {
                                    try (BufferedReader br = new BufferedReader(new InputStreamReader(Objects.requireNonNull(getContentResolver().openInputStream(uri))))) {
                                        while ((br.readLine()) != null) {
                                            ++lineCounter;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                return lineCounter;
                            }
                        }
                );
    }


}
