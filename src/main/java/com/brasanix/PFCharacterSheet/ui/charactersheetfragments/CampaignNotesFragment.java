/*
 * Shows the current character's campaign notes as a list and adds a new note when its button is
 * clicked. Of the MyFragment hooks, it fills only the recycler view and button setup. The
 * remaining hooks are left empty.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyNotesListAdapter;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

public class CampaignNotesFragment extends MyFragment {

  private MyNotesListAdapter notesListAdapter;

  public CampaignNotesFragment() {
    super();
  }

  public CampaignNotesFragment(int navigationLabelResourceID, int navigationIconID) {
    super(navigationLabelResourceID, navigationIconID);
  }

  @Override
  protected void setupAllRadioButtons() {}

  @Override
  protected void setupAllSpinners() {}

  @Override
  protected void setupAllCheckBoxes() {}

  @Override
  protected void setupAllCharacterDataObservers() {}

  @Override
  protected void setAllViewValues() {}

  @Override
  protected void updateAllCalculatedFields() {}

  @Override
  protected void updateCalculatedFields(int characterDataCode) {}

  @Override
  protected void setUpAllEditTextViews() {

  }

  @Override
  protected void setUpAllRecyclerViews() {
    // Built with the database key prefix of the character in
    // CharacterSheetActivity.myCharacterData. Kept in a field so onClick and onDestroy can reach
    // it.
    notesListAdapter = new MyNotesListAdapter(CharacterSheetActivity.myCharacterData.getDbKeyPrefix(), activity);
    setupRecyclerView(R.id.campaign_notes_recycler_view, notesListAdapter);
  }

  @Override
  protected void setUpAllButtons() {
    int newNoteButtonID = R.id.new_campaign_note_button;
    setupButton(newNoteButtonID, true, false);
  }

  @Override
  protected void updateByFieldID(TextView view, String fieldID) {

  }

  @Override
  protected void setupAllToggleButtons() {

  }

  @Override
  protected void myOnCheckedChanged(CompoundButton buttonView, boolean isChecked) {

  }

  @Override
  protected void myOnItemSelected(AdapterView parent, View view, int position, long id) {

  }

  @Override
  public void onClick(View view) {
    // Base click handling runs first, then this fragment checks for its own button.
    super.onClick(view);

    int viewID = view.getId();
    if (viewID ==R.id.new_campaign_note_button) {
      // The adapter creates the note; this fragment keeps no note state of its own.
      notesListAdapter.addNewNote();
    }
  }

  @Override
  public void onDestroy() {
    // The null check covers the fragment being destroyed before setUpAllRecyclerViews created the
    // adapter.
    if (notesListAdapter != null)
      notesListAdapter.clear();

    super.onDestroy();
  }
}
