/*
 * Shows a dialog where the user picks a destination folder for one character, then saves the
 * character under that folder and reports the move to a listener. onCreateDialog inflates and
 * keeps the view, onCreateView hands that same view back, and onViewCreated fills the labels and
 * the folder spinner. Folder paths and folder numbers are held in two parallel lists sorted by
 * path, so a spinner position maps straight to a folder number. After the fragment is recreated,
 * the character and current folder are re-read from the saved bundle and the hosting activity
 * becomes the listener.
 */
package com.brasanix.PFCharacterSheet.ui.mainactivityfragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.data.Folder;
import com.brasanix.PFCharacterSheet.data.PFCharacter;
import com.brasanix.PFCharacterSheet.database.TinyWrapper;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class MoveToFolderDialogFragment extends DialogFragment
        implements MySpinner.OnItemSelectedListener {

    /**
     * Receives the saved character, the list position it had before the move, and the folder it
     * was moved to.
     */
    public interface MoveToFolderDialogListener {
        void onCharacterMovedToFolder(PFCharacter movedCharacter, int oldCharacterPosition, Folder newFolder);
    }

    /**
     * Bundle keys for the state written in onSaveInstanceState and read back in onViewCreated.
     */
    private final String CHARACTER_POSITION = "CurrentCharacterPosition";
    private final String CHARACTER_NBR = "CurrentCharacterNbr";
    private final String CURRENT_FOLDER_NAME = "CurrentFolderName";
    private final String CURRENT_FOLDER_NBR = "CurrentFolderNbr";
    public final String ROOT_FOLDER_NAME = "<root>";
    public final int ROOT_FOLDER_NBR = 0;

    private MoveToFolderDialogListener moveToFolderDialogListener;
    private PFCharacter pfCharacter;
    private int characterPosition;
    private int characterNbr;
    /**
     * Destination defaults to the root folder and changes only through the preselection in
     * onViewCreated or a user pick in the spinner.
     */
    private Folder toFolder = new Folder(ROOT_FOLDER_NBR, ROOT_FOLDER_NAME, 0, 0);
    /**
     * folderNameArray and folderNbrArray are parallel: entry i of one names the folder whose
     * number is entry i of the other, and i is also the spinner position.
     */
    private final ArrayList<String> folderNameArray;
    private final ArrayList<Integer> folderNbrArray;
    private android.view.View dialogView;
    private TinyWrapper tinyWrapper;
    private Folder currentFolder;

    /**
     * With this constructor the character, position and folders are unset until onViewCreated
     * restores them from saved state.
     */
    public MoveToFolderDialogFragment() {
        folderNameArray = new ArrayList<>();
        folderNbrArray = new ArrayList<>();
    }

    public MoveToFolderDialogFragment(TinyWrapper tinyWrapper, PFCharacter pfCharacter, int characterPosition, Folder currentFolder) {
        this();
        this.tinyWrapper = tinyWrapper;
        this.pfCharacter = pfCharacter;
        characterNbr = pfCharacter.getCharacterNbr();
        this.characterPosition = characterPosition;
        this.currentFolder = currentFolder;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id, boolean userSelected) {
        // Only selections flagged as made by the user change toFolder, so setting up the adapter
        // leaves the preselected destination in place.
        if (userSelected) {
            int controlId = adapterView.getId();
            adapterView.getItemAtPosition(position).toString();
            if (controlId == R.id.to_folder_spinner) {
                // The adapter was built from folderNameArray, so the same position indexes the
                // matching number in folderNbrArray.
                toFolder = Folder.retrieve(folderNbrArray.get(position));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Numbers rather than objects are stored, so the character and folder can be fetched again
        // after recreation.
        super.onSaveInstanceState(outState);
        outState.putInt(CHARACTER_POSITION, characterPosition);
        outState.putString(CURRENT_FOLDER_NAME, currentFolder.getFolderName());
        outState.putInt(CURRENT_FOLDER_NBR, currentFolder.getFolderNbr());
        outState.putInt(CHARACTER_NBR, characterNbr);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
                R.style.MyAlertDialogStyle));

        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();
        // The view is kept in a field because onCreateView returns it, which makes onViewCreated
        // run on this dialog's content.
        dialogView = inflater.inflate(R.layout.movetofolder, null);
        builder.setView(dialogView)
                .setPositiveButton("MOVE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The folder number is set and saved before the listener is told, so the
                        // listener sees the persisted state; setOnItemClickListener must have been
                        // called first.
                        pfCharacter.setInFolderNbr(toFolder.getFolderNbr());
                        pfCharacter.save();
                        moveToFolderDialogListener.onCharacterMovedToFolder(pfCharacter, characterPosition, toFolder);
                    }
                })
                .setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return dialogView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView tvCharacterName = view.findViewById(R.id.character_name);
        TextView tvCurrentFolderName = view.findViewById(R.id.current_folder);
        MySpinner toFolderSpinner = view.findViewById(R.id.to_folder_spinner);
        if (tinyWrapper == null) {
            tinyWrapper = TinyWrapper.getInstance(getContext());
        }
        // A non-null bundle means the fragment was recreated without the constructor arguments;
        // the hosting activity must implement MoveToFolderDialogListener for the cast to succeed.
        if (savedInstanceState != null) {
            characterPosition = savedInstanceState.getInt(CHARACTER_POSITION);
            characterNbr = savedInstanceState.getInt(CHARACTER_NBR);
            pfCharacter = PFCharacter.retrieve(characterNbr);
            currentFolder = Folder.retrieve(savedInstanceState.getInt(CURRENT_FOLDER_NBR));
            setOnItemClickListener((MoveToFolderDialogListener) getActivity());
        }
        // The root folder is always labelled "<root>", whatever name the stored folder holds.
        if (currentFolder.getFolderNbr() == ROOT_FOLDER_NBR) {
            currentFolder.setFolderName(ROOT_FOLDER_NAME);
        }
        tvCharacterName.setText(pfCharacter.getCharacterName());
        tvCurrentFolderName.setText(currentFolder.getFolderName());
        buildSortedFolderArrays();
        // When root was not put first, the first sorted folder is the default. Example: character
        // in root, lists ["A", "B"], so toFolder becomes folder A; character in folder 3, lists
        // ["<root>", "A"], so toFolder stays root.
        if (!folderNbrArray.isEmpty() && folderNbrArray.get(0) != ROOT_FOLDER_NBR) {
            toFolder = Folder.retrieve(folderNbrArray.get(0));
        }
        setupSpinnerItemSelection(toFolderSpinner, folderNameArray);
    }

    private void buildSortedFolderArrays() {
        // get all folders
        Map<String, ?> folderMap = tinyWrapper.getAllLike("FN%folder_name");
        Map<Integer, String> folderMap2 = new HashMap<>();
        folderNameArray.clear();
        folderNbrArray.clear();
        for (String folderKey : folderMap.keySet()) {
            // The folder number is the text between index 2 and the first underscore; for
            // "FN12_folder_name" that gives "12", so 12.
            int nbr = CharacterSheetActivity.myParseInt(folderKey.substring(2, folderKey.indexOf("_")));
            // The folder the character is viewed from is left out of the choices.
            if (nbr != currentFolder.getFolderNbr()) {
                String path = Folder.retrieve(nbr).getEllipsizedPath();
                folderNameArray.add(path);
                folderMap2.put(nbr, path);
            }
        }
        // Paths are sorted in plain case-sensitive String order.
        Collections.sort(folderNameArray, new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {
                return s.compareTo(t1);
            }
        });
        // build folderNbrArray
        for(String s : folderNameArray) {
            // Numbers are found again by matching each sorted path, so folderNbrArray follows the
            // same order as folderNameArray.
            for(Map.Entry<Integer, String> entry : folderMap2.entrySet()) {
                if(entry.getValue().equals(s)) {
                    folderNbrArray.add(entry.getKey());
                }
            }
        }
        // add <root>
        if (pfCharacter.getInFolderNbr() != ROOT_FOLDER_NBR) {
            folderNameArray.add(0, ROOT_FOLDER_NAME);
            folderNbrArray.add(0, ROOT_FOLDER_NBR);
        }
    }

    /**
     * The spinner lists the given strings and reports selections back to this fragment's
     * onItemSelected.
     */
    protected void setupSpinnerItemSelection(MySpinner spinner, ArrayList list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(),
                android.R.layout.simple_spinner_dropdown_item, list);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Sets the listener that the MOVE button notifies; after recreation onViewCreated sets it to
     * the activity.
     */
    public void setOnItemClickListener(MoveToFolderDialogListener moveToFolderDialogListener) {
        this.moveToFolderDialogListener = moveToFolderDialogListener;
    }
}
