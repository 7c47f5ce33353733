/*
 * Builds the main list of folders and characters that the user browses, and backs each row with
 * swipe actions for delete, copy, settings, print and move-to-folder. The constructor fills
 * itemList from the shared tinyWrapper store in one of two ways. On the SQL path,
 * buildCharacterList2 lists the folders inside currentFolder first and then that folder's
 * characters. On the legacy path, buildCharacterList lists every character with no folders. Both
 * paths renumber the sequence numbers from 0. Row clicks lead to other activities, to folder
 * navigation or to dialogs, and most of them are refused while MainActivity.isDatabaseUpdating is
 * set. Printing loads one character into MyCharacterData, joins the build*Table HTML fragments
 * into a two-column page and loads it into a WebView, which is handed to the PrintManager when the
 * page finishes.
 */
package com.brasanix.PFCharacterSheet.adapters;

import android.content.Context;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;
import com.brasanix.PFCharacterSheet.data.ACItem;
import com.brasanix.PFCharacterSheet.data.CampaignNote;
import com.brasanix.PFCharacterSheet.data.Feat;
import com.brasanix.PFCharacterSheet.data.Folder;
import com.brasanix.PFCharacterSheet.data.ListDataItem;
import com.brasanix.PFCharacterSheet.data.MyCharacterData;
import com.brasanix.PFCharacterSheet.data.PFCharacter;
import com.brasanix.PFCharacterSheet.data.PotionMagicEquipmentItem;
import com.brasanix.PFCharacterSheet.data.SenseSpecialAbility;
import com.brasanix.PFCharacterSheet.data.Skill;
import com.brasanix.PFCharacterSheet.data.Spell;
import com.brasanix.PFCharacterSheet.data.UpdateACResult;
import com.brasanix.PFCharacterSheet.data.Weapon;
import com.brasanix.PFCharacterSheet.helper.MyArrayList;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;
import com.brasanix.PFCharacterSheet.ui.SettingsActivity;
import com.brasanix.PFCharacterSheet.ui.mainactivityfragments.MoveToFolderDialogFragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * Extends MyListAdapter, which supplies itemList, tinyWrapper, deletedItem, the delete snackbar,
 * nextNewItemNbr and the helpers that save sequence numbers. This class adds folder navigation,
 * allocation of free character and folder numbers, and HTML printing on top of that shared state.
 */
public class MyCharacterListAdapter extends MyListAdapter{
    /**
     * Static and public, so every instance and every other class sees the same flag. Both list
     * builders reset it to false once itemList has been rebuilt; any class can raise it again to
     * ask for a reload.
     */
    public static boolean rebuildCharacterList = true; // flag to know we need to reload data
    /**
     * The folder number from 1 to 50 picked by updateNextNewFolderNbr for the next folder created.
     * A value of 0 means every number already has a folder name, and addNewFolder then refuses.
     */
    private int nextNewFolderNbr;
    /**
     * Filters buildCharacterList2 and updateNextNewFolderPosition by comparing in-folder numbers,
     * and supplies the parent number for new characters and folders. It must be non-null before
     * any of those run.
     */
    public Folder currentFolder; // folder we are currently viewing.
    /**
     * Static, so the last listener set through any instance serves all instances. changeToFolder
     * calls it with no null check, and moveToFolder casts it to MoveToFolderDialogListener, so the
     * registered object must implement both interfaces and be set before either runs.
     */
    private static ClickListener clickListener;
    /**
     * Holds the print WebView from the moment its HTML is loaded until onPageFinished has
     * requested the print job.
     */
    private WebView mWebView;
    /**
     * The list index for a new folder. It equals the number of folders already inside
     * currentFolder, which places the new folder right after them because buildCharacterList2
     * lists folders before characters.
     */
    private int nextNewFolderPosition;

    /**
     * Callback that changeToFolder fires after itemList has been rebuilt for the newly selected
     * folder.
     */
    public interface ClickListener {
        void onFolderChange(Folder folder);
    }

    public MyCharacterListAdapter(FragmentActivity fragmentActivity, Context context, Folder currentFolder) {
        // dbPrefix, prettyName, dbNameFld, max number of items
        super(fragmentActivity,  "CN", "", "character_name", 99, MainActivity.tinyWrapper);
        this.currentFolder = currentFolder;

        // Migrated stores support LIKE queries and folder filtering, so the folder-aware build
        // runs and reads currentFolder. The legacy build only looks at character name keys and
        // shows every character without folders.
        if (tinyWrapper.isDataMigratedToSQL()) {
            buildCharacterList2();
        } else {
            buildCharacterList();
        }

    }

    /**
     * Each bind resets the row. It closes any open swipe, picks the folder or character layout
     * from the item's type code, writes the current position back to tinyWrapper and reattaches
     * click handlers. The handlers read getAbsoluteAdapterPosition when they fire rather than the
     * bound position, so they still reach the right item after inserts or removals shift rows
     * without a rebind.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Get references to the widgets.
        SwipeRevealLayout swipeLayout = (SwipeRevealLayout)holder.view;
        // Recycled views can arrive still swiped open from another item, so the row is closed
        // before it is reused.
        swipeLayout.close(true);
        ConstraintLayout topLayerDetails = holder.view.findViewById(R.id.top_layer_details);
        TextView textCharacterName = holder.view.findViewById(R.id.character_name);
        TextView textCharacterRace = holder.view.findViewById(R.id.character_race);
        TextView textCharacterLvl = holder.view.findViewById(R.id.character_level);
        TextView textFolderName = holder.view.findViewById(R.id.folder_name);
        ImageButton deleteCharacterButton = holder.view.findViewById(R.id.delete_button);
        ImageButton copyCharacterButton = holder.view.findViewById(R.id.copy_button);
        ImageButton characterSettingsButton = holder.view.findViewById(R.id.character_settings_button);
        ImageButton characterPrintButton = holder.view.findViewById(R.id.character_print_button);
        ImageButton characterMoveToFolderButton = holder.view.findViewById(R.id.move_to_folder_button);
        ImageView dragHandle = holder.view.findViewById(R.id.imageView);
        ImageView folderImage = holder.view.findViewById(R.id.folderImage);

        // Set the properties for this instance.
        ListDataItem characterToDisplay = itemList.get(position);
        // Saves the row index under the item's own key prefix, so the stored position follows
        // whatever order the list shows at bind time. Folders also store it under their folder
        // prefix.
        tinyWrapper.putInt(characterToDisplay.getDbItemPrefix() + "position", position);

        // The type code "FN" marks a folder. Any other item is cast to PFCharacter, so an item of
        // a third type would fail that cast.
        if (Objects.equals(characterToDisplay.getItemTypeCode(), "FN")) {
            tinyWrapper.putInt(((Folder)characterToDisplay).getDbFolderPrefix() + "position", position);
            textFolderName.setText(((Folder)characterToDisplay).getFolderName());

            // A folder row shows only its name and folder icon, and hides the character text
            // fields and the buttons that apply only to characters. The delete button's visibility
            // is never changed here, so it appears on both kinds of row as the layout defines it.
            textCharacterName.setVisibility(View.GONE);
            textCharacterRace.setVisibility(View.GONE);
            textCharacterLvl.setVisibility(View.GONE);
            textFolderName.setVisibility(View.VISIBLE);
            folderImage.setVisibility(View.VISIBLE);

            copyCharacterButton.setVisibility(View.GONE);
            characterSettingsButton.setVisibility(View.GONE);
            characterPrintButton.setVisibility(View.GONE);
            characterMoveToFolderButton.setVisibility(View.GONE);

        } else {
            // The character branch makes visible everything the folder branch hid, because a
            // recycled view may last have shown a folder.
            PFCharacter characterToDisplayPF = (PFCharacter)characterToDisplay;
            textCharacterName.setText(characterToDisplayPF.getCharacterName());
            textCharacterRace.setText(characterToDisplayPF.getCharacterRace());
            textCharacterLvl.setText(characterToDisplayPF.getCharacterLvl());

            // These visibility calls must run on every bind, not just the first. Otherwise a view
            // that last held a folder would keep its folder icon and hidden buttons.
            textCharacterName.setVisibility(View.VISIBLE);
            textCharacterRace.setVisibility(View.VISIBLE);
            textCharacterLvl.setVisibility(View.VISIBLE);
            textFolderName.setVisibility(View.GONE);
            folderImage.setVisibility(View.GONE);

            copyCharacterButton.setVisibility(View.VISIBLE);
            characterSettingsButton.setVisibility(View.VISIBLE);
            characterPrintButton.setVisibility(View.VISIBLE);
            characterMoveToFolderButton.setVisibility(View.VISIBLE);
        }

        // Handle click events for this item
        deleteCharacterButton.setOnClickListener(view -> deleteItem(view, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)holder.view));
        copyCharacterButton.setOnClickListener(view -> copyItem(view, holder.getAbsoluteAdapterPosition(), (SwipeRevealLayout)holder.view));
        characterSettingsButton.setOnClickListener(view -> startSettingActivity((SwipeRevealLayout)holder.view, holder.getAbsoluteAdapterPosition()));
        characterPrintButton.setOnClickListener(view -> printCharacterSheet((SwipeRevealLayout)holder.view, holder.getAbsoluteAdapterPosition()));
        characterMoveToFolderButton.setOnClickListener(view -> moveToFolder((SwipeRevealLayout)holder.view, holder.getAbsoluteAdapterPosition()));
        // Tapping the row's top layer goes through onListItemClick, which either opens a folder in
        // place or opens the character sheet.
        topLayerDetails.setOnClickListener(view -> onListItemClick(
                (SwipeRevealLayout)holder.view,
                holder.getAbsoluteAdapterPosition()));

        swipeLayout.setHasHandle(true, dragHandle);

    }


    /**
     * Undo from the snackbar. The item comes back at the end of the list rather than at its old
     * index, takes that end index as its sequence number, and the stored order is saved again. For
     * example, if 4 items remain after a deletion, the restored item goes to index 4. When no item
     * is held, the error message is shown instead.
     */
    @Override
    protected void recoverDeletedItem() {
        if (deletedItem != null) {
            int newPosition = itemList.size();
            deletedItem.setSequenceNbr(newPosition);
            itemList.add(newPosition, deletedItem);
            notifyItemInserted(newPosition);
            // Sequence numbers are saved again so the restored item's new place at the end
            // persists across rebuilds, which sort by these numbers.
            saveItemListSeqNbrs();
            deletedItem = null;
        } else {
            showErrorMsg();
        }
    }

    /**
     * Called once undo is no longer possible. Only now is the item's stored data deleted, and the
     * held reference is cleared so a later undo finds nothing.
     */
    @Override
    protected void onDeletedSnackbarDismissed(ListDataItem itemToBeDeleted) {
        // timer ended and it wasn't restored, remove from shared preferences.
        itemToBeDeleted.delete();

        deletedItem = null;
    }

    /** Remove character from list and updated shared preferences. Not removed from shared preference
     * until it is known to not be recovered. **/
    @Override
    protected final void deleteItem(View view, int position, SwipeRevealLayout itemToDeleteView){
        view.performHapticFeedback(3);
        itemToDeleteView.close(true);
        // The position comes from getAbsoluteAdapterPosition, which returns -1 (NO_POSITION) when
        // the holder is no longer bound. Any index outside the list shows the error and changes
        // nothing.
        if (position < 0 || position >= itemList.size()) {
            // Invalid index for item to be deleted, can't delete.
            showErrorMsg();
            return;
        }
        ListDataItem itemToDelete = itemList.get(position);
        // A character passes this check directly. Any other item is treated as a Folder and is
        // removed only when isFolderEmpty is true; otherwise a toast explains why.
        if (itemToDelete.getItemTypeCode().equals("CN")
        || ((Folder)itemToDelete).isFolderEmpty()) {

            // If another item hasn't already been deleted and snackbar is showing, then remove the old item.
            if (itemDeletedSnackbar.isShown() && deletedItem != null) {
                // Only one deletedItem is held for undo. A pending deletion whose snackbar is
                // still showing is finalized first, so overwriting deletedItem below does not lose
                // that item with its data still stored.
                onDeletedSnackbarDismissed(deletedItem);
            }

            // The item leaves the list now, but its stored data stays until the snackbar is
            // dismissed, which is what lets recoverDeletedItem bring it back.
            deletedItem = itemToDelete;
            itemList.remove(position);
            notifyItemRemoved(position);
            itemDeletedSnackbar.show();
            // After the removal, the free-number state is reset and the sequence numbers of the
            // remaining rows are saved so the stored order matches the shorter list.
            resetNextNewItemNbr();
            //update remembered itemList order
            saveItemListSeqNbrs();
        } else {
            // show an error
            CharacterSheetActivity.showCustomToast(fragmentActivity, "Folder is not empty!", Toast.LENGTH_LONG);
        }
    }

    /**
     * Opens SettingsActivity straight on the character-settings page for the tapped item, passing
     * its character number. It is blocked with a toast while the database update flag is set.
     */
    private void startSettingActivity(SwipeRevealLayout view, int absolutePosition) {
        if (MainActivity.isDatabaseUpdating) {
            Toast.makeText(fragmentActivity, "Database is being updated, please wait...", Toast.LENGTH_SHORT).show();
        } else {
            // The row is closed only when the activity will actually start. If the action is
            // refused, it stays swiped open.
            view.close(false);
            Intent intent = new Intent(fragmentActivity, SettingsActivity.class);
            intent.putExtra("StartCharacterSettings", true);
            intent.putExtra("StartCharacterNbr", itemList.get(absolutePosition).getCharacterNbr());
            fragmentActivity.startActivity(intent);
        }
    }

    /**
     * Folders switch the displayed list in place. Characters open only when their data is not
     * still being copied. The row is closed before the database check, so it does not stay swiped
     * open even when the action is refused.
     */
    private void onListItemClick(SwipeRevealLayout view, int position) {
        ListDataItem itemClicked = itemList.get(position);

        view.close(false);
        if (MainActivity.isDatabaseUpdating) {
            Toast.makeText(fragmentActivity, "Database is being updated, please wait...", Toast.LENGTH_SHORT).show();
        } else {

            // Folder rows never reach startCharacterSheetActivity, which casts its item to
            // PFCharacter.
            if (itemClicked.getItemTypeCode().equals("FN")) {
                changeToFolder((Folder) itemClicked);
            } else {
                // A character whose data is still being copied cannot be opened yet, so the user
                // is told to wait.
                if (((PFCharacter) itemClicked).isCharacterDataBeingCopied()) {
                    Toast.makeText(fragmentActivity, "Data is being copied, please wait...", Toast.LENGTH_SHORT).show();
                } else {
                    startCharacterSheetActivity(view, position);
                }
            }
        }
    }

    /**
     * Checks both guards again itself, so they hold even when it is called without
     * onListItemClick. Before launching, it dismisses any delete snackbar and closes the SQL
     * database handle held by tinyWrapper. It then starts CharacterSheetActivity with the
     * character number as the extra.
     */
    private void startCharacterSheetActivity(SwipeRevealLayout view, int absolutePosition) {
        PFCharacter characterClicked = (PFCharacter) itemList.get(absolutePosition);
        if (MainActivity.isDatabaseUpdating) {
            Toast.makeText(fragmentActivity, "Database is being updated, please wait...", Toast.LENGTH_SHORT).show();
        } else {
            if (characterClicked.isCharacterDataBeingCopied()) {
                Toast.makeText(fragmentActivity, "Data is being copied, please wait...", Toast.LENGTH_SHORT).show();
            } else {
                view.close(false);
                Intent intent = new Intent(fragmentActivity, CharacterSheetActivity.class);
                intent.putExtra("StartCharacterNbr", itemList.get(absolutePosition).getCharacterNbr());
                if (isSnackbarShowing()) {
                    dismissSnackbar();
                }
                // The toast is shown before the activity switch so the user gets feedback while
                // the next activity loads the character.
                CharacterSheetActivity.showCustomToast(fragmentActivity, "Retrieving character data...", Toast.LENGTH_LONG);
                tinyWrapper.tinySQLDB.closeDB();
                fragmentActivity.startActivity(intent);
            }
        }
    }

    /**
     * Finds the lowest free character number, writes a fresh record for it, appends it to the list
     * and opens the character sheet on it. The "building" and "no slots" toasts use the activity
     * passed in, while the update-guard toast uses the adapter's own activity.
     */
    public void addNewCharacter(FragmentActivity fragmentActivityParam) {
        // Add a character to the data file and display empty character sheet

        if (MainActivity.isDatabaseUpdating) {
            Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.updating_please_wait), Toast.LENGTH_SHORT).show();
        } else {
            // For example, with characters 1, 2 and 4 saved, the scan picks 3 and the new
            // character is named "New Character 3".
            updateNextNewCharacterNbr();

            // Zero is read as "no free number". When all of 1 to 99 are named, the scan assigns
            // nothing, so this check sees the value left by resetNextNewItemNbr.
            if (nextNewItemNbr == 0) {
                // show an error, no more available file slots to save new character to.
                CharacterSheetActivity.showCustomToast(fragmentActivityParam, "No available save slots, maximum of 99 characters.", Toast.LENGTH_SHORT);
            } else {
                CharacterSheetActivity.showCustomToast(fragmentActivityParam, "Building new character...", Toast.LENGTH_SHORT);
                int itemCount = itemList.size();
                // The new character joins currentFolder, so a folder must be set even when the
                // list was built on the legacy path.
                PFCharacter newCharacter = new PFCharacter(itemCount - 1, "New Character " + nextNewItemNbr, "Unknown", "", nextNewItemNbr, currentFolder.getFolderNbr());
                // make sure there is no old data
                newCharacter.delete(true);
                newCharacter.save();
                // The new character is appended at the end regardless of sort order, and the last
                // index is notified so the row appears before the activity switch.
                itemList.add(newCharacter);

                notifyItemInserted(itemList.size() - 1);

                // Switch to the "character sheet" activity
                Intent intent = new Intent(fragmentActivity, CharacterSheetActivity.class);
                intent.putExtra("StartCharacterNbr", newCharacter.getCharacterNbr());
                if (isSnackbarShowing()) {
                    dismissSnackbar();
                }

                // As when opening an existing character, the database handle is closed before the
                // next activity starts.
                tinyWrapper.tinySQLDB.closeDB();
                fragmentActivity.startActivity(intent);
            }
        }
    }


    /**
     * Takes the lowest free folder number from 1 to 50 and an index just after the folders already
     * in currentFolder, then saves the folder and inserts it at that index. For example, with
     * folders 1 and 3 stored and two folders inside the current one, the new folder is "New Folder
     * 2" and goes in at index 2, ahead of the characters.
     */
    public void addNewFolder(FragmentActivity fragmentActivityParam) {
        // Add a folder to the data file and display it in the list

        if (MainActivity.isDatabaseUpdating) {
            Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.updating_please_wait), Toast.LENGTH_SHORT).show();
        } else {
            updateNextNewFolderNbr();
            // Both values are computed before the folder is saved, so neither scan counts the new
            // folder itself.
            updateNextNewFolderPosition();

            // updateNextNewFolderNbr sets 0 itself when all 50 folder names are in use, so this
            // test alone decides whether a folder can be created.
            if (nextNewFolderNbr == 0) {
                // show an error, no more available positions to save new folder.
                CharacterSheetActivity.showCustomToast(fragmentActivityParam, "No available save slots, maximum of 50 folders.", Toast.LENGTH_SHORT);
            } else {
                Folder newFolder = new Folder(nextNewFolderPosition, "New Folder " + nextNewFolderNbr, nextNewFolderNbr, currentFolder.getFolderNbr());
                // make sure there is no old data
                newFolder.delete();
                newFolder.save();
                // The folder is inserted at the computed index rather than appended, which keeps
                // the layout of folders first and characters after without a full rebuild.
                itemList.add(nextNewFolderPosition, newFolder);
                notifyItemInserted(nextNewFolderPosition);

                if (isSnackbarShowing()) {
                    dismissSnackbar();
                }
            }
        }
    }

    /**
     * Removes the row from the display only. Stored data and sequence numbers are left as they
     * are.
     */
    public void removeItemFromList(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Legacy build. Each key containing "character_name" yields a character number. The character
     * is loaded and kept if its name is non-empty. The list is then sorted by stored sequence
     * number and renumbered 0, 1, 2 in that order. Folders are not considered.
     */
    public void buildCharacterList() {
        MyArrayList tempList = new MyArrayList();

        PFCharacter characterToAdd;
        int characterNbr;

        Map<String, ?> prefsMap = tinyWrapper.getAllThatContain("character_name");
        // Keys have the form CN<number>_character_name, and the digits between the two-letter
        // prefix and the next underscore are parsed. For example, "CN12_character_name" gives 12.
        for (String key : prefsMap.keySet()) {
            // extract the character nbr that follows the two letter prefix of the key
            characterNbr = CharacterSheetActivity.myParseInt(key.substring(2, key.indexOf("_", 2)));

            characterToAdd = new PFCharacter("CN", characterNbr);
            characterToAdd.retrieve();

            // A slot whose name was cleared but still has a key is treated as empty and left out
            // of the list.
            if (characterToAdd.getCharacterName() != null) {
                if (!characterToAdd.getCharacterName().equals("")) {
                    tempList.add(characterToAdd);
                }
            }
        }

        // Sorting by the saved sequence numbers restores the user's order, and the renumbering
        // below closes any gaps. For example, stored numbers 0, 3 and 7 become 0, 1 and 2.
        tempList.sort(PFCharacter.getCompareBySeqNbrComparator());

        int location = 0;
        // itemList is emptied and then filled one item at a time, and each insertion is notified
        // at its own index.
        itemList.clear();
        for (ListDataItem oneItem : tempList) {
            itemList.add(location, oneItem);
            notifyItemInserted(location);
            oneItem.setSequenceNbr(location);

            location++;
        }
        // Marks the list as current. Anything that needs a reload must set the public flag to true
        // again.
        rebuildCharacterList = false;
    }

    /**
     * SQL build for the folder being viewed. It loads the folders and characters whose in-folder
     * number equals currentFolder's and sorts each group with a sort-field comparator. Folders are
     * laid out first and characters after, with sequence numbers running across both groups. For
     * example, two folders and three characters get 0–1 and 2–4.
     */
    public void buildCharacterList2() {
        MyArrayList tempCharacterList = new MyArrayList();
        MyArrayList  tempFolderList = new MyArrayList();

        // getAllLike takes SQL LIKE patterns, where % matches any run of characters. So
        // "FN%folder_name" matches every folder's name key, whatever its number.
        Map<String, ?> folderPrefsMap = tinyWrapper.getAllLike("FN%folder_name");
        Map<String, ?> characterPrefsMap = tinyWrapper.getAllLike("CN%character_name");

        // Folder keys use the same layout as character keys, so the number is cut out between the
        // prefix and the first underscore after it.
        for (String key : folderPrefsMap.keySet()) {
            // extract the folder nbr that follows the two letter prefix of the key
            Folder folderToAdd = Folder.retrieve(
                    CharacterSheetActivity.myParseInt(key.substring(2, key.indexOf("_", 2)))
            );

            // Folders are skipped only when their name is null. Unlike characters, a folder with
            // an empty-string name still passes.
            if (folderToAdd.getFolderName() != null) {
                // Only direct children of the folder being viewed are listed. Folders nested
                // deeper appear after navigating into their parent.
                if (folderToAdd.getInFolderNbr() == currentFolder.getFolderNbr()) {
                    tempFolderList.add(folderToAdd);
                }
            }
        }

        // sort folders by their sort field
        tempFolderList.sort(PFCharacter.getCompareBySortFieldComparator());


        for (String key : characterPrefsMap.keySet()) {
            // extract the character nbr that follows the two letter prefix of the key
            PFCharacter characterToAdd = PFCharacter.retrieve(
                    CharacterSheetActivity.myParseInt(key.substring(2, key.indexOf("_", 2)))
            );

            // A character is listed only when it has a non-empty name and belongs to
            // currentFolder.
            if (characterToAdd.getCharacterName() != null) {
                if (!characterToAdd.getCharacterName().equals("")) {
                    if (characterToAdd.getInFolderNbr() == currentFolder.getFolderNbr()) {
                        tempCharacterList.add(characterToAdd);
                    }
                }
            }
        }

        // sort characters by their sort field
        tempCharacterList.sort(Folder.getCompareBySortFieldComparator());

        int location = 0;
        // Clearing and re-adding with a notification per item rebuilds the visible list.
        // changeToFolder still follows with notifyDataSetChanged.
        itemList.clear();
        // add folders to the list
        for (ListDataItem oneItem : tempFolderList) {
            itemList.add(location, oneItem);
            notifyItemInserted(location);
            oneItem.setSequenceNbr(location);

            location++;
        }

        // add characters to the list
        for (ListDataItem oneItem : tempCharacterList) {
            itemList.add(location, oneItem);
            notifyItemInserted(location);
            oneItem.setSequenceNbr(location);

            location++;
        }

        rebuildCharacterList = false;
    }

    /** Update character data **/
    public void refreshCharacterListData() {
        // Reloads each item already in the list from storage, in place, without querying again.
        // Items added, removed or moved elsewhere are not picked up; only contents and sequence
        // numbers are refreshed.
        int location = 0;

        for (ListDataItem oneItem : itemList) {
            // reload the item data.
            oneItem.retrieve();

            // set the sequence number.
            oneItem.setSequenceNbr(location);

            // Each row is notified on its own, so only the rows' contents are redrawn and the row
            // count is assumed unchanged.
            notifyItemChanged(location);
            location++;
        }
    }


    /** Set the listener for the adapter. **/
    public void setOnCharacterListClickListener (ClickListener clickListener) {
        // Assigns the static field, which replaces any listener set through another instance.
        MyCharacterListAdapter.clickListener = clickListener;
    }


    private void moveToFolder(SwipeRevealLayout view, int position) {
        view.close(false);
        // The move button is made visible only on character rows, so the cast to PFCharacter
        // matches the rows that can reach this method.
        PFCharacter characterToMove = (PFCharacter) itemList.get(position);

            // The dialog receives the character, its list position and currentFolder, which gives
            // it what it needs to describe the move from the folder being viewed.
            MoveToFolderDialogFragment moveToFolderDialogFragment = new MoveToFolderDialogFragment(
                    tinyWrapper,
                    characterToMove,
                    position,
                    currentFolder);

            // The static listener is passed on as the dialog's listener, so it must also implement
            // MoveToFolderDialogListener or this cast throws.
            moveToFolderDialogFragment.setOnItemClickListener((MoveToFolderDialogFragment.MoveToFolderDialogListener) clickListener);

            moveToFolderDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "MoveToFolderFragment");
    }

    public void setCurrentFolder(Folder currentFolder) {
        this.currentFolder = currentFolder;
    }

    /**
     * The order of steps matters. currentFolder is set before the rebuild so the filters use the
     * new folder, the whole list is refreshed, and only then is the listener told, with the new
     * contents already in place. clickListener must have been set or the last step throws.
     */
    public void changeToFolder(Folder folder) {
        setCurrentFolder(folder);
        buildCharacterList2();
        notifyDataSetChanged();
        clickListener.onFolderChange(folder);

    }

    /**
     * Scans numbers 1 to 99 for the first whose stored name is missing or empty. That number is
     * reused even when higher numbers are taken. When all 99 are taken, the loop ends without
     * assigning.
     */
    public final void updateNextNewCharacterNbr() {
        resetNextNewItemNbr();
        String key;
        String characterName;
        boolean foundNextAvailableNbr = false;
        int nbrToCheck = 1;

        while (!foundNextAvailableNbr && nbrToCheck <= 99) {
            // does character name field exist? if so go to next nbr
            key = "CN" + nbrToCheck + "_";
            characterName = tinyWrapper.getString(key + "character_name");
            // A name that exists but is empty counts as free, in line with the list builders,
            // which hide characters with empty names.
            if (characterName != null && !characterName.equals("")) {
                // character exists, go to next character
                nbrToCheck++;
            } else {
                foundNextAvailableNbr = true;
                nextNewItemNbr = nbrToCheck;
            }
        }
    }

    /**
     * Same first-free scan, for folders over 1 to 50. Unlike the character version, it sets 0
     * itself first, so 0 after the loop means all 50 folder names are in use.
     */
    public final void updateNextNewFolderNbr() {
        String key;
        String folderName;
        boolean foundNextAvailableNbr = false;
        int nbrToCheck = 1;
        nextNewFolderNbr = 0;

        while (!foundNextAvailableNbr && nbrToCheck <= 50) {
            // does folder name field exist? if so go to next nbr
            key = "FN" + nbrToCheck + "_";
            // Reads the key "FN<number>_folder_name". For example, folder 4 is stored under
            // "FN4_folder_name".
            folderName = tinyWrapper.getString(key + "folder_name");

            if (folderName != null && !folderName.equals("")) {
                // folder exists, go to next folder nbr
                nbrToCheck++;
            } else {
                foundNextAvailableNbr = true;
                nextNewFolderNbr = nbrToCheck;
            }
        }
    }

    /**
     * Counts the folder in_folder_nbr entries equal to currentFolder's number. buildCharacterList2
     * puts those n folders at indices 0 to n-1, so n is the first index after them. For example,
     * three folders in the current folder give position 3.
     */
    public void updateNextNewFolderPosition() {
        nextNewFolderPosition = 0;

        Map<String, ?> prefsMap = tinyWrapper.getAllLike("FN%in_folder_nbr");
        Integer inFolderNbr;

        for (String key : prefsMap.keySet()) {
            // count the folders that are in the current folder
            inFolderNbr = (Integer)prefsMap.get(key);

            // Null entries are skipped rather than counted.
            if (inFolderNbr != null) {
                if (inFolderNbr == currentFolder.getFolderNbr()) {
                    nextNewFolderPosition++;
                }
            }
        }

    }

    public int getNextNewFolderPosition() {
        return nextNewFolderPosition;
    }

    /** PRINT MAIN CHARACTER SHEET **/
    private void printCharacterSheet(SwipeRevealLayout view, int position) {
        // Create a WebView object specifically for printing
        WebView webView = new WebView(fragmentActivity);
        // Printing starts from onPageFinished, because a WebView's print adapter can only produce
        // the page after its content has loaded.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView handle any navigation itself instead of passing
                // it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("Debug", "page finished loading " + url);

                // The print job is requested with the view that finished loading, which is the
                // same WebView created above.
                createWebPrintJob(view);

                // The adapter's reference is dropped once the print job has been requested.
                mWebView = null;
            }
        });

        // Generate an HTML document on the fly:
        if (MainActivity.isDatabaseUpdating) {
            Toast.makeText(fragmentActivity, "Database is being updated, please wait...", Toast.LENGTH_SHORT).show();
        } else {
            // The row is closed only when the print goes ahead. A refusal for a database update
            // leaves it as it was.
            view.close(false);
            PFCharacter characterToPrint = (PFCharacter) itemList.get(position);

            // A ViewModelProvider scoped to fragmentActivity returns the activity's single
            // MyCharacterData instance. So retrieveAllData replaces whatever character that
            // instance held for any other user within this activity.
            MyCharacterData myCharacterData = new ViewModelProvider(fragmentActivity)
                    .get(MyCharacterData.class);

            // tinyWrapper must be set before retrieveAllData runs. The character number is passed
            // as a string.
            myCharacterData.setTinyWrapper(tinyWrapper);
            myCharacterData.retrieveAllData(
                    Integer.toString(characterToPrint.getCharacterNbr())
            );

            // The table fragments draw on three sources: the loaded MyCharacterData, slot records
            // loaded by character number, and raw tinyWrapper keys under the character prefix.
            String statsAndHpTable = buildStatsAndHpTable(myCharacterData);
            String movementTable = buildMovementTable(myCharacterData);
            String acTable = buildAcTable(myCharacterData);
            String savesTable = buildSavesTable(myCharacterData);
            String weaponsTable = buildWeaponsTable(characterToPrint.getCharacterNbr());
            String skillsTable = buildSkillsTable(characterToPrint.getCharacterNbr());
            String languagesTable = buildLanguageTable(characterToPrint.getCharacterPrefix());
            String currencyTable = buildCurrencyTable(characterToPrint.getCharacterPrefix());
            String charName= buildCharNameTable(myCharacterData);
            String acIterms = buildACItemsTable(characterToPrint.getCharacterNbr());
            // One item builder serves three lists, chosen by type code. EN, PN and MN give
            // equipment, potions and magic items.
            String equipment = buildItemTable(characterToPrint.getCharacterNbr(), "EN");
            String potions = buildItemTable(characterToPrint.getCharacterNbr(), "PN");
            String magicItems = buildItemTable(characterToPrint.getCharacterNbr(), "MN");
            // One builder serves two lists, chosen by type code. TN gives senses and traits, and
            // AN gives special abilities.
            String sensesTraits = buildSenseAbilityTable(characterToPrint.getCharacterNbr(), "TN");
            String specialAbilities = buildSenseAbilityTable(characterToPrint.getCharacterNbr(), "AN");
            String feats = buildFeatsTable(characterToPrint.getCharacterNbr());
            String spells = buildSpellsTable(characterToPrint.getCharacterPrefix(), characterToPrint.getCharacterNbr());
            String notes = buildNotesTable(characterToPrint.getCharacterNbr());

            // The left column holds combat stats, gear, languages, currency and notes. The order
            // of joining is the order printed top to bottom.
            String leftSideContent =
                    statsAndHpTable
                            + movementTable
                            + acTable
                            + savesTable
                            + weaponsTable
                            + acIterms
                            + equipment
                            + potions
                            + magicItems
                            + languagesTable
                            + currencyTable
                    + notes;

            // The right column holds skills, feats, senses and traits, special abilities and
            // spells.
            String rightSideContent =
                    skillsTable
                    + feats
                    + sensesTraits
                    + specialAbilities
                    + spells;

            // page layout table
            String mainTable =
                    "<table border=\"0\" cellpadding=\"10\" cellspacing=\"1\" style=\"width:800px\" id=\"MainTable\"><tbody><tr><td style=\"vertical-align:top;width:50%\">"
                            + leftSideContent
                            + "</td><td style=\"vertical-align:top; width:50%\">"
                            + rightSideContent
                            + "</td></tr></tbody></table>";

            // final page structure.
            String htmlDocument = "<body>"
                    + charName
                    + mainTable
                    + "</body>";

            // Keep a reference to WebView object until you pass the PrintDocumentAdapter
            // to the PrintManager
            webView.loadDataWithBaseURL(null, "<html>" + htmlDocument + "</html>",
                    "text/HTML", "UTF-8", null);

            mWebView = webView;
        }
    }

    private void createWebPrintJob(WebView webView) {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) fragmentActivity.getSystemService(Context.PRINT_SERVICE);
        // The job name is the app's name string followed by " Document".
        String jobName = fragmentActivity.getString(R.string.app_name) + " Document";

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
        // Create a print job with name and adapter instance
        PrintAttributes.Builder builder = new PrintAttributes.Builder();

        // A default PrintAttributes builder sets no attributes, which leaves page size and margins
        // to the print dialog.
        printManager.print(jobName, printAdapter, builder.build());
    }

    /**
     * Header printed above the two columns. The first row holds name, alignment and level; the
     * second holds race, size, gender, age, height, hair and eyes, with " years", " hair" and "
     * eyes" added as plain text. The level cell spans five columns, so the first row's 1 + 1 + 5
     * columns line up with the second row's seven cells.
     */
    String buildCharNameTable (MyCharacterData myCharacterData) {
        String data;

        data = "<table border=\"0\" cellpadding=\"1\" cellspacing=\"1\" style=\"page-break-inside:avoid;font-size:16px;width:500px\" id=\"CharNameTable\">"
            + "<tbody>"
                + "<tr>"
                    + "<td>"
                        + "Name: "
                        + myCharacterData.getCharacterName()
                    + "</td>"
                    + "<td>"
                        + myCharacterData.getAlignmentString()
                    + "</td>"
                    + "<td colspan=\"5\" style=\"text-align:right\">"
                        + myCharacterData.getCharacterLevel()
                    + "</td>"
                +"</tr>"
                +"<tr>"
                    +"<td>"
                        + myCharacterData.getCharacterRace()
                    + "</td>"
                    +"<td>"
                        + myCharacterData.getCharacterSize()
                    + "</td>"
                    + "<td>"
                        + myCharacterData.getCharacterGender()
                    + "</td>"
                    + "<td>"
                        + myCharacterData.getCharacterAge()
                        + " years"
                    + "</td>"
                    + "<td>"
                        + myCharacterData.getCharacterHeight()
                    + "</td>"
                    + "<td>"
                        + myCharacterData.getCharacterHair()
                        + " hair"
                    + "</td>"
                    + "<td>"
                        + myCharacterData.getCharacterEyes()
                        + " eyes"
                    + "</td>"
                + "</tr>"
            + "</tbody>"
            + "</table>";

        return(data);
    }

    /**
     * Six rows of attribute label, score and modifier, from STR down to CHA. It is used only
     * nested inside buildStatsAndHpTable.
     */
    String buildStatsTable(MyCharacterData myCharacterData) {
        String data;

        data = "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width:200px\" id=\"StatsTable\">"
                + "<tbody style=\"font-size:10px;text-align:center;\">"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;width:33%\">"
                            + "STR"
                        + "</td>"
                        + "<td style=\"width:33%\">"
                            + myCharacterData.getAttrValueStr()
                        + "</td>"
                        + "<td style=\"width:33%\">"
                            + myCharacterData.getAttrModStrValue()
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;\">"
                            + "DEX"
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getAttrValueDex()
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getAttrModDexValue()
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;\">"
                            + "CON"
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getAttrValueCon()
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getAttrModConValue()
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;\">"
                            + "INT"
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getAttrValueInt()
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getAttrModIntValue()
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;\">"
                            + "WIS"
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getAttrValueWis()
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getAttrModWisValue()
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;\">"
                        + "CHA"
                        + "</td>"
                        + "<td>"
                        + myCharacterData.getAttrValueCha()
                        + "</td>"
                        + "<td>"
                        + myCharacterData.getAttrModChaValue()
                        + "</td>"
                    + "</tr>"
                + "</tbody>"
            + "</table>";

        return(data);
    }

    /**
     * A single row of land, fly, swim and climb speeds. Every label after the first spans two
     * columns, so the four speeds share the row's width.
     */
    String buildMovementTable(MyCharacterData myCharacterData) {
        String data;

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;text-align:center;width:400px\" id=\"ACTable\">"
                + "<tbody>"
                    + "Movement"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;width:11%\">"
                            + "Land"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getLandSpeed()
                        + "</td>"
                        + "<td colspan=\"2\" rowspan=\"1\" style=\"background-color:#dddddd;width:11%\">"
                            + "Fly"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getFlySpeed()
                        + "</td>"
                        + "<td colspan=\"2\" rowspan=\"1\" style=\"background-color:#dddddd;width:11%\">"
                            + "Swim"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getSwimSpeed()
                        + "</td>"
                        + "<td colspan=\"2\" rowspan=\"1\" style=\"background-color:#dddddd;width:11%\">"
                            + "Climb"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getClimbSpeed()
                        + "</td>"
                    + "</tr>"
                + "</tbody>"
            + "</table></p>";

        return(data);
    }

    /**
     * The second half of the stats block: max HP, initiative, CMD, BAB and spell resistance, one
     * label and value row each.
     */
    String buildHpBabTable(MyCharacterData myCharacterData) {
        String data;

        data = "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width:133px\" id=\"HPTable\">"
                + "<tbody style=\"font-size:10px;text-align:center;\">"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;width:50%\">"
                            + "HP"
                        + "</td>"
                        + "<td style=\"width:50%\">"
                            + myCharacterData.getMaxHPValue()
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;\">"
                            + "INIT"
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getInitBonus()
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;\">"
                            + "CMD"
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getCMD()
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;\">"
                            + "BAB"
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getBABStringValue()
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;\">"
                            + "SR"
                        + "</td>"
                        + "<td>"
                            + myCharacterData.getSpellResistanceValue()
                        + "</td>"
                    + "</tr>"
                + "</tbody>"
            + "</table>";

        return(data);
    }

    /**
     * A borderless wrapper that places the attribute table and the HP/BAB table side by side. The
     * right cell is top-aligned, so the five-row table starts level with the six-row one.
     */
    String buildStatsAndHpTable(MyCharacterData myCharacterData) {
        String data;

        // The surrounding p element with page-break-inside:avoid asks the renderer to keep the
        // block on one page. Every section builder that follows uses the same wrapper.
        data = "<p style=\"page-break-inside:avoid;\"><table border=\"0\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"StatsAndHpTable\">"
                + "<tbody>"
                    + "Stats"
                    + "<tr>"
                        + "<td style=\"width:50%\">"
                            + buildStatsTable(myCharacterData)
                        + "</td>"
                        + "<td style=\"vertical-align:top; width:50%\">"
                            + buildHpBabTable(myCharacterData)
                        + "</td>"
                    + "</tr>"
                + "</tbody>"
            + "</table></p>";

        return(data);
    }

    /**
     * Calls updateAC once to get total, touch and flat-footed AC plus the Dex cap. It then lays
     * out the individual bonus sources in two pairs of label and value rows, with a notes cell
     * that spans three rows beside them.
     */
    String buildAcTable(MyCharacterData myCharacterData) {
        UpdateACResult updateACResult;
        int ac;
        int touchAC;
        int flatFootedAC;
        int maxDexBonus;

        updateACResult = myCharacterData.updateAC();
        ac = updateACResult.getAc();
        touchAC = updateACResult.getTouchAC();
        flatFootedAC = updateACResult.getFlatFootedAC();
        // The Dex column shows the modifier capped by maxDexBonus, and a note is added only when
        // the cap lowers it. For example, a Dex modifier of 4 with maxDexBonus 2 prints 2 and adds
        // "AC Dex bonus limited to 2". A cap of 99 or more is not reported. The Dodge column
        // prints 1 when getHasDodge holds true and 0 otherwise.
        maxDexBonus = updateACResult.getMaxDexBonus();

        String data;

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;text-align:center;width:400px\" id=\"ACTable\">"
                + "<tbody>"
                    + "Armor Class"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;width:11%\">"
                            + "AC"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + ac
                        + "</td>"
                        + "<td colspan=\"2\" rowspan=\"1\" style=\"background-color:#dddddd;width:11%\">"
                            + "Touch AC"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + touchAC
                        + "</td>"
                        + "<td colspan=\"2\" rowspan=\"1\" style=\"background-color:#dddddd;width:11%\">"
                            + "Flat-Footed AC"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + flatFootedAC
                        + "</td>"
                    + "</tr>"
                    + "<tr style=\"background-color:#dddddd;\">"
                        + "<td style=\"width:11%\">"
                            + "Armor"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + "Shield"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + "Dex"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + "Size"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + "Dodge"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + ""
                        + "</td>"
                        + "<td style=\"width:22%\">"
                            + "AC Notes"
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getArmorBonusValue()
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getShieldBonusValue()
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + Math.min(myCharacterData.getAttrModDexValue(), maxDexBonus)
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getSizeModString()
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + (myCharacterData.getHasDodge().getValue() ? "1" : "0")
                        + "</td>"
                        + "<td style=\"width:11%\">"
                        + "</td>"
                        + "<td rowspan=\"3\" style=\"width:22%\">"
                            + myCharacterData.getAcNotes()
                            + ((maxDexBonus < 99) && (maxDexBonus < myCharacterData.getAttrModDexValue()) ? "<br>AC Dex bonus limited to " + maxDexBonus : "")
                        + "</td>"
                    + "</tr>"
                    + "<tr style=\"background-color:#dddddd;\">"
                    + "<td style=\"width:11%\">"
                            + "Luck"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + "Sacred"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + "Insight"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + "Nat"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + "Deflct"
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + "Misc"
                        + "</td>"
                    + "</tr>"
                    + "<tr>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getLuckArmorBonusValue()
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getSacredArmorBonusValue()
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getInsightArmorBonusValue()
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getNaturalArmorBonusValue()
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getDeflectionBonusValue()
                        + "</td>"
                        + "<td style=\"width:11%\">"
                            + myCharacterData.getMiscArmorBonusValue()
                        + "</td>"
                    + "</tr>"
                + "</tbody>"
            + "</table></p>";
        
        return(data);
    }
    
    /**
     * One row of Fortitude, Reflex and Will totals, taken as already computed by MyCharacterData.
     */
    String buildSavesTable(MyCharacterData myCharacterData) {
        String data;

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;text-align:center;width:400px\" id=\"SavesTable\">"
                + "<tbody>"
                    + "Saving Throws"
                    + "<tr>"
                        + "<td style=\"background-color:#dddddd;width:16%\">"
                            + "Fort"
                        + "</td>"
                        + "<td style=\"width:17%\">"
                            + myCharacterData.getSaveTotalFort()
                        + "</td>"
                        + "<td style=\"background-color:#dddddd;width:16%\">"
                            + "Reflex"
                        + "</td>"
                        + "<td style=\"width:17%\">"
                            + myCharacterData.getSaveTotalReflex()
                        + "</td>"
                        + "<td style=\"background-color:#dddddd;width:16%\">"
                            + "Will"
                        + "</td>"
                        + "<td style=\"width:17%\">"
                            + myCharacterData.getSaveTotalWill()
                        + "</td>"
                    + "</tr>"
                + "</tbody>"
            + "</table></p>";

        return(data);
    }

    /**
     * Loads weapon slots 1 to 19 and skips slots with no description or an empty one. Each row
     * shows to-hit and damage mods, damage as dice plus modifier, and crit as multiplier and
     * threshold. For example, one d8 with modifier 2, crit x2 on 19 prints "1d8+2" and "x2/19+". A
     * crit on 20 prints "x2/20" with no plus.
     */
    String buildWeaponsTable(int characterNbr) {
        String data;
        StringBuilder bodyDataSB = new StringBuilder();
        Weapon weapon;

        // The slot range is fixed, so empty slots anywhere in 1 to 19 are skipped and rows keep
        // slot order.
        for (int i = 1; i <= 19; i++) {
            weapon = new Weapon(characterNbr, i);
            weapon.retrieve();

            // Does weapon exist?
            if (weapon.getDescription() != null) {
                if (!weapon.getDescription().equals("")) {
                    bodyDataSB.append("<tr>")
                            .append("<td style=\"width:40%\">")
                            .append(weapon.getDescription())
                            .append("</td>")
                            .append("<td style=\"text-align:center;width:20%\">")
                            .append(weapon.getToHitBonus())
                            .append("/")
                            .append(weapon.getToDmgBonus())
                            .append("</td>")
                            .append("<td style=\"text-align:center;width:20%\">")
                            .append(weapon.getDmgNbrOfDice())
                            .append("d")
                            .append(weapon.getDmgDiceType())
                            .append("+")
                            .append(weapon.getDmgMiscMod())
                            .append("</td>")
                            .append("<td style=\"text-align:center;width:20%\">")
                            .append("x")
                            .append(weapon.getCritMultiplier())
                            .append("/")
                            .append(weapon.getCritOn())
                            .append((weapon.getCritOn() < 20 ? "+" : ""))   // is add plus if crit on < 20
                            .append("</td>")
                            .append("</tr>");
                }
            }
        }

        // With no weapons, the title and header row are still printed, so the section always
        // appears.
        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"WeaponsTable\">"
                + "<tbody>"
                    + "Weapons"
                    + "<thead>"
                        + "<tr style=\"background-color:#dddddd;\">"
                            + "<th scope=\"col\" style=\"width: 40%;\">"
                                + "Weapon"
                            + "</th>"
                            + "<th scope=\"col\" style=\"width: 20%;\">"
                                + "Hit/Dmg Mod"
                            + "</th>"
                            + "<th scope=\"col\" style=\"width: 20%;\">"
                                + "Dmg"
                            + "</th>"
                            + "<th scope=\"col\" style=\"width: 20%;\">"
                                + "Crit"
                            + "</th>"
                        + "</tr>"
                    + "</thead>"
                    +  bodyDataSB.toString()
                + "</tbody>"
            + "</table></p>";

        return(data);
    }

    /**
     * Skill slots 1 to 50. A named skill prints Y when it is a class skill (blank otherwise),
     * followed by its name and total.
     */
    String buildSkillsTable(int characterNbr) {
        String data;
        StringBuilder bodyDataSB = new StringBuilder();
        Skill skill;

        for (int i = 1; i <= 50; i++) {
            skill = new Skill(characterNbr, i);
            skill.retrieve();

            // Does skill exist?
            if (skill.getName() != null) {
                if (!skill.getName().equals("")) {
                    bodyDataSB.append("<tr>")
                            .append("<td style=\"text-align:center;width:20%\">")
                            .append(skill.isClassSkill() ? "Y" : "")
                            .append("</td>")
                            .append("<td style=\"width:60%\">")
                            .append(skill.getName())
                            .append("</td>")
                            .append("<td style=\"text-align:center;width:20%\">")
                            .append(skill.getSkillTotal())
                            .append("</td>")
                            .append("</tr>");
                }
            }
        }

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"SkillsTable\">"
                + "<tbody>"
                    + "Skills"
                    + "<thead>"
                        + "<tr style=\"background-color:#dddddd;\">"
                            + "<th scope=\"col\" style=\"width: 20%;\">"
                                + "Class Skill"
                            + "</th>"
                            + "<th scope=\"col\" style=\"width: 60%;\">"
                                + "Skill"
                            + "</th>"
                            + "<th scope=\"col\" style=\"width: 20%;\">"
                                + "Total"
                            + "</th>"
                        + "</tr>"
                    + "</thead>"
                    +  bodyDataSB.toString()
                + "</tbody>"
            + "</table></p>"; // P tag keeps table from splitting across pages.

        return(data);
    }

    /**
     * Joins up to 16 stored language strings, keys prefix + "language" + 1 to 16, into one
     * comma-separated cell. Empty slots anywhere in the range are skipped, so gaps do not produce
     * doubled commas. For example, slot 1 "Common", slot 2 empty and slot 3 "Elven" give "Common,
     * Elven".
     */
    String buildLanguageTable(String characterPrefix) {
        String data;
        String language;
        StringBuilder bodyDataSB = new StringBuilder();

        for (int i = 1; i <= 16; i++) {
            language = tinyWrapper.getString(characterPrefix + "language" + i, "");
            if (language != null) {
                if (!language.equals("")) {
                    // A separator is added only after something has been written, which prevents a
                    // leading comma.
                    if (!bodyDataSB.toString().isEmpty()) {
                        bodyDataSB.append(", ");
                    }
                    bodyDataSB.append(language);
                }
            }
        }

        // The row markup is wrapped around the joined text afterwards, so an empty language list
        // still prints one empty cell.
        bodyDataSB.insert(0, "<tr><td style=\"text-align:left;width:100%\">");
        bodyDataSB.append("</td></tr>");

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"LanguageTable\">"
                + "<tbody>"
                    + "Langauges"
                    +  bodyDataSB.toString()
                + "</tbody>"
            + "</table></p>"; // P tag keeps table from splitting across pages.

        return(data);
    }

    /**
     * One row of silver, gold and platinum, read as strings from tinyWrapper, with "0" shown for a
     * missing key.
     */
    String buildCurrencyTable(String characterPrefix) {
        String data;
        StringBuilder bodyDataSB = new StringBuilder();

        bodyDataSB.append("<tr>")
                .append("<td style=\"text-align:center;width:33%\">")
                .append(tinyWrapper.getString(characterPrefix + "silver", "0"))
                .append("</td>")
                .append("<td style=\"text-align:center;width:33%\">")
                .append(tinyWrapper.getString(characterPrefix + "gold", "0"))
                .append("</td>")
                .append("<td style=\"text-align:center;width:33%\">")
                .append(tinyWrapper.getString(characterPrefix + "platinum", "0"))
                .append("</td>")
                .append("</tr>");

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"CurrencyTable\">"
                + "<tbody>"
                    + "<thead>"
                        + "<tr style=\"text-align:center;background-color:#dddddd;\">"
                            + "<th scope=\"col\" style=\"width: 33%;\">"
                                + "Silver"
                            + "</th>"
                            + "<th scope=\"col\" style=\"width: 33%;\">"
                                + "Gold"
                            + "</th>"
                            + "<th scope=\"col\" style=\"width: 33%;\">"
                                + "Platinum"
                            + "</th>"
                        + "</tr>"
                    + "</thead>"
                    + "Currency"
                    +  bodyDataSB.toString()
                + "</tbody>"
            + "</table></p>"; // P tag keeps table from splitting across pages.

        return(data);
    }

    /**
     * AC item slots 1 to 19 that have a description. Y marks items in use, and the AC bonus
     * follows. Every listed item appears, whether in use or not.
     */
    String buildACItemsTable(int characterNbr) {
        String data;
        StringBuilder bodyDataSB = new StringBuilder();
        ACItem acItem;

        for (int i = 1; i <= 19; i++) {
            acItem = new ACItem(characterNbr, i);
            acItem.retrieve();

            // Does acItem exist?
            if (acItem.getDescription() != null) {
                if (!acItem.getDescription().equals("")) {
                    bodyDataSB.append("<tr>")
                            .append("<td style=\"text-align:center;width:20%\">")
                            .append(acItem.isInUse() ? "Y" : "")
                            .append("</td>")
                            .append("<td style=\"width:60%\">")
                            .append(acItem.getDescription())
                            .append("</td>")
                            .append("<td style=\"text-align:center;width:20%\">")
                            .append(acItem.getacBonus())
                            .append("</td>")
                            .append("</tr>");
                }
            }
        }

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"ACItemTable\">"
                + "<tbody>"
                    + "AC Items"
                    + "<thead>"
                        + "<tr style=\"background-color:#dddddd;\">"
                            + "<th scope=\"col\" style=\"width: 20%;\">"
                                + "In Use"
                            + "</th>"
                            + "<th scope=\"col\" style=\"width: 60%;\">"
                                + "AC Item"
                            + "</th>"
                            + "<th scope=\"col\" style=\"width: 20%;\">"
                                + "Bonus"
                            + "</th>"
                        + "</tr>"
                    + "</thead>"
                    +  bodyDataSB.toString()
                + "</tbody>"
            + "</table></p>";

        return(data);
    }

    /**
     * Shared builder for the three item lists, keyed by type code. Any code other than EN, PN or
     * MN gets the title "Items". Slots 1 to 50 with a non-empty description print description,
     * effect and uses.
     */
    String buildItemTable(int characterNbr, String itemType) {
        String data;
        StringBuilder bodyDataSB = new StringBuilder();
        String titleString;
        titleString = (itemType.equals("EN") ? "Equipment" : (itemType.equals("PN") ? "Potions" : (itemType.equals("MN") ? "Magic Items" : "Items")));

        PotionMagicEquipmentItem potionMagicEquipmentItem;

        for (int i = 1; i <= 50; i++) {
            // The type code is passed to each slot record, so the same slot number reads a
            // different list for each type.
            potionMagicEquipmentItem = new PotionMagicEquipmentItem(itemType, characterNbr, i);
            potionMagicEquipmentItem.retrieve();

            // Does potionMagicEquipmentItem exist?
            if ((potionMagicEquipmentItem.getDescription() != null)) {
                if ((!potionMagicEquipmentItem.getDescription().equals(""))) {
                    bodyDataSB.append("<tr>")
                            .append("<td style=\"text-align:left;width:20%\">")
                            .append(potionMagicEquipmentItem.getDescription())
                            .append("</td>")
                            .append("<td style=\"width:60%\">")
                            .append(potionMagicEquipmentItem.getEffect())
                            .append("</td>")
                            .append("<td style=\"text-align:center;width:20%\">")
                            .append(potionMagicEquipmentItem.getUses())
                            .append("</td>")
                            .append("</tr>");
                }
            }
        }

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"ItemTable\">"
                + "<tbody>"
                + titleString
                + "<thead>"
                + "<tr style=\"background-color:#dddddd;\">"
                + "<th scope=\"col\" style=\"width: 50%;\">"
                + "Description"
                + "</th>"
                + "<th scope=\"col\" style=\"width: 30%;\">"
                + "Effect"
                + "</th>"
                + "<th scope=\"col\" style=\"width: 20%;\">"
                + "Uses"
                + "</th>"
                + "</tr>"
                + "</thead>"
                + bodyDataSB.toString()
                + "</tbody>"
                + "</table></p>";

        return (data);
    }

    /**
     * Slots 1 to 40, one name per row. TN gives the title "Senses/Traits", AN "Special Abilities",
     * and any other code "Abilities".
     */
    String buildSenseAbilityTable(int characterNbr, String itemType) {
        String data;
        StringBuilder bodyDataSB = new StringBuilder();
        String titleString;
        titleString = (itemType.equals("TN") ? "Senses/Traits" : (itemType.equals("AN") ? "Special Abilities" : "Abilities"));

        SenseSpecialAbility senseSpecialAbility;

        for (int i = 1; i <= 40; i++) {
            senseSpecialAbility = new SenseSpecialAbility(characterNbr, i, itemType);
            senseSpecialAbility.retrieve();

            // Does senseSpecialAbility exist?
            if ((senseSpecialAbility.getName() != null)) {
                if ((!senseSpecialAbility.getName().equals(""))) {
                    bodyDataSB.append("<tr>")
                            .append("<td style=\"text-align:left;width:100%\">")
                            .append(senseSpecialAbility.getName())
                            .append("</td>")
                            .append("</tr>");
                }

            }
        }

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"SenseAbilityTable\">"
                + "<tbody>"
                + titleString
                + bodyDataSB.toString()
                + "</tbody>"
                + "</table></p>";

        return(data);
    }

    /**
     * Feat slots 1 to 30, one named feat per row in slot order.
     */
    String buildFeatsTable(int characterNbr) {
        String data;
        StringBuilder bodyDataSB = new StringBuilder();

        Feat feat;

        for (int i = 1; i <= 30; i++) {
            feat = new Feat(characterNbr, i);
            feat.retrieve();

            // Does feat exist?
            if ((feat.getName() != null)) {
                if ((!feat.getName().equals(""))) {
                    bodyDataSB.append("<tr>")
                            .append("<td style=\"text-align:left;width:100%\">")
                            .append(feat.getName())
                            .append("</td>")
                            .append("</tr>");
                }

            }
        }

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"FeatsTable\">"
                + "<tbody>"
                + "Feats"
                + bodyDataSB.toString()
                + "</tbody>"
                + "</table></p>";

        return(data);
    }

    /**
     * Returns two tables in one string. The first is a chart with a row for each spell level 0 to
     * 9 showing known spells, DC, level, spells per day and bonus, read from prefixed keys. The
     * second lists up to 250 named spells sorted by sequence number. Missing chart values print 0,
     * except DC, which prints blank.
     */
    String buildSpellsTable(String characterPrefix, int characterNbr) {
        String data;
        StringBuilder bodyDataSB = new StringBuilder();

        // build the spells known table (top half)
        for (int i = 0; i <= 9; i++) {
            bodyDataSB.append("<tr style=\"text-align:center;\">")
                .append("<td style=\"width:20%\">")
                .append(tinyWrapper.getString(characterPrefix + "spells_known_" + i, "0"))
                .append("</td>")
                .append("<td style=\"width:20%\">")
                .append(tinyWrapper.getString(characterPrefix + "spell_dc_" + i, ""))
                .append("</td>")
                .append("<td style=\"width:20%\">")
                .append(i)
                .append("</td>")
                .append("<td style=\"width:20%\">")
                .append(tinyWrapper.getString(characterPrefix + "spells_per_day_" + i, "0"))
                .append("</td>")
                .append("<td style=\"width:20%\">")
                .append(tinyWrapper.getString(characterPrefix + "spell_bonus_" + i, "0"))
                .append("</td>")
            .append("</tr>");
        }
        String spellsKnownList =
                    "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"SpellsKnownTable\">"
                    + "<tbody>"
                    + "Spell Chart"
                    + "<thead>"
                        + "<tr style=\"text-align:center;background-color:#dddddd;\">"
                        + "<th scope=\"col\" style=\"width: 20%;\">"
                        + "Known"
                        + "</th>"
                        + "<th scope=\"col\" style=\"width: 20%;\">"
                        + "DC"
                        + "</th>"
                        + "<th scope=\"col\" style=\"width: 20%;\">"
                        + "Level"
                        + "</th>"
                        + "<th scope=\"col\" style=\"width: 20%;\">"
                        + "Spells/Day"
                        + "</th>"
                        + "<th scope=\"col\" style=\"width: 20%;\">"
                        + "Bonus"
                        + "</th>"
                    + "</tr>"
                    + "</thead>"
                    + bodyDataSB.toString()
                    + "</tbody>"
                    + "</table></p>";

        // build the spell name section (bottom half)
        Spell spell;
        // The builder still holds the chart rows already copied into spellsKnownList, and clearing
        // it keeps them out of the spell list.
        bodyDataSB.setLength(0); //clear old value for new content
        // Spells are collected before output because, unlike the other sections, they print in
        // sequence-number order rather than slot order.
        ArrayList<Spell>  tempSpellList = new ArrayList<>();

        // get spells
        for (int i = 1; i <= 250; i++) {
            spell = new Spell(characterNbr, i);
            spell.retrieve();

            // Does spell exist?
            if ((spell.getName() != null)) {
                if ((!spell.getName().equals(""))) {
                    tempSpellList.add(spell);
                }
            }
        }

        tempSpellList.sort(Spell.getCompareBySeqNbrComparator());

        for (Spell spell2 : tempSpellList) {
            bodyDataSB.append("<tr>")
                .append("<td style=\"text-align:center;width:20%\">")
                .append(spell2.getLevel())
                .append("</td>")
                .append("<td style=\"text-align:left;width:60%\">")
                .append(spell2.getName())
                .append("</td>")
                .append("<td style=\"text-align:center;width:20%\">")
                .append(spell2.getDc())
                .append("</td>")
            .append("</tr>");
        }

        String spellList = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"SpellsTable\">"
                + "<tbody>"
                    + "Spells"
                    + "<thead>"
                        + "<tr style=\"background-color:#dddddd;\">"
                        + "<th scope=\"col\" style=\"width: 20%;\">"
                        + "Level"
                        + "</th>"
                        + "<th scope=\"col\" style=\"width: 60%;\">"
                        + "Name"
                        + "</th>"
                        + "<th scope=\"col\" style=\"width: 20%;\">"
                        + "DC"
                        + "</th>"
                    + "</tr>"
                    + "</thead>"
                    + bodyDataSB.toString()
                + "</tbody>"
            + "</table></p>";

        data = spellsKnownList +
                spellList;

        return(data);
    }

    /**
     * Campaign note slots 1 to 30, one non-empty note per row in slot order, closing the left
     * column.
     */
    String buildNotesTable(int characterNbr) {
        String data;
        StringBuilder bodyDataSB = new StringBuilder();

        CampaignNote campaignNote;

        for (int i = 1; i <= 30; i++) {
            campaignNote = new CampaignNote(characterNbr, i);
            campaignNote.retrieve();

            // Does note exist?
            if ((campaignNote.getNote() != null)) {
                if ((!campaignNote.getNote().equals(""))) {
                    bodyDataSB.append("<tr>")
                            .append("<td style=\"text-align:left;width:100%\">")
                            .append(campaignNote.getNote())
                            .append("</td>")
                            .append("</tr>");
                }

            }
        }

        data = "<p style=\"page-break-inside:avoid;\"><table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"font-size:10px;width:400px\" id=\"NotesTable\">"
                + "<tbody>"
                + "Campaign Notes"
                + bodyDataSB.toString()
                + "</tbody>"
                + "</table></p>";

        return(data);
    }
}
