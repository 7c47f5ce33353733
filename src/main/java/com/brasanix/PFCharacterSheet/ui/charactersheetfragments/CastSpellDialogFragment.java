/*
 * Displays a spell's details in an alert dialog, with a switch that swaps between the description
 * passed in and the full description read from the database. newInstance packs the eleven text
 * values into the arguments bundle. onCreateDialog reads them back, fills the layout and hides
 * each optional row whose value is empty. When the switch is turned off, onCheckedChanged strips
 * parenthesized suffixes such as "(Empowered)" from the spell name and looks the name up in
 * spellsTable through retreiveSpellDesc. It then shows the FullDescription column; turning the
 * switch back on restores the original text.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;

public class CastSpellDialogFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener {
  private View dialogView;

  /**
   * Filled from the arguments in onCreateDialog; onCheckedChanged later reads spellName and
   * spellDesc from them.
   */
  private String spellName, spellDesc, spellEffect, spellCastingTime, spellDuration, spellRange,
                 spellArea, spellSave, spellDC, spellSR, spellAttackRoll;

  /**
   * The values go into arguments rather than fields, so they survive the framework re-creating the
   * fragment with the no-argument constructor.
   */
  public static CastSpellDialogFragment newInstance(String name,
                                                    String desc,
                                                    String effect,
                                                    String castingTime,
                                                    String duration,
                                                    String range,
                                                    String area,
                                                    String save,
                                                    String dc,
                                                    String sr,
                                                    String attackRoll) {
    CastSpellDialogFragment fragment = new CastSpellDialogFragment();

    Bundle args = new Bundle();
    args.putString("spellName", name);
    args.putString("spellDesc", desc);
    args.putString("spellEffect", effect);
    args.putString("spellCastingTime", castingTime);
    args.putString("spellDuration", duration);
    args.putString("spellRange", range);
    args.putString("spellArea", area);
    args.putString("spellSave", save);
    args.putString("spellDC", dc);
    args.putString("spellSR", sr);
    args.putString("spellAttackRoll", attackRoll);

    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialogStyle));
    LayoutInflater inflater = getLayoutInflater();
    // Kept in a field because onCheckedChanged looks up the description view in it again.
    dialogView = inflater.inflate(R.layout.spell_cast_dialog, null);

    builder.setView(dialogView)
           .setNegativeButton("DISMISS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
              dialog.dismiss();
            }
           });

    // These keys must match the ones written in newInstance.
    spellName = getArguments().getString("spellName");
    spellDesc = getArguments().getString("spellDesc");
    spellEffect = getArguments().getString("spellEffect");
    spellCastingTime = getArguments().getString("spellCastingTime");
    spellDuration = getArguments().getString("spellDuration");
    spellRange = getArguments().getString("spellRange");
    spellArea = getArguments().getString("spellArea");
    spellSave = getArguments().getString("spellSave");
    spellDC = getArguments().getString("spellDC");
    spellSR = getArguments().getString("spellSR");
    spellAttackRoll = getArguments().getString("spellAttackRoll");

    SwitchMaterial swtch = dialogView.findViewById(R.id.desc_switch);
    // This fragment is the switch's listener; each toggle replaces the description text.
    swtch.setOnCheckedChangeListener(this);

    TextView name = dialogView.findViewById(R.id.spell_name);
    TextView desc = dialogView.findViewById(R.id.spell_desc);
    TextView effectLabel = dialogView.findViewById(R.id.spell_effect_label);
    TextView effect = dialogView.findViewById(R.id.spell_effect);
    TextView castTimeLabel = dialogView.findViewById(R.id.spell_casttime_label);
    TextView castTime = dialogView.findViewById(R.id.spell_casttime);
    TextView durLabel = dialogView.findViewById(R.id.spell_duration_label);
    TextView dur = dialogView.findViewById(R.id.spell_duration);
    TextView rangeLabel = dialogView.findViewById(R.id.spell_range_label);
    TextView range = dialogView.findViewById(R.id.spell_range);
    TextView areaLabel = dialogView.findViewById(R.id.spell_area_label);
    TextView area = dialogView.findViewById(R.id.spell_area);
    TextView save = dialogView.findViewById(R.id.spell_save);
    TextView dc = dialogView.findViewById(R.id.spell_dc);
    TextView sr = dialogView.findViewById(R.id.spell_sr);
    TextView attackRollLabel = dialogView.findViewById(R.id.spell_attack_roll_label);
    TextView attackRoll = dialogView.findViewById(R.id.spell_attack_roll);

    name.setText(spellName);
    desc.setText(spellDesc);

    // An empty effect, casting time, duration, range or area hides both its label and its value,
    // so the dialog shows no blank rows.
    if (spellEffect.isEmpty()) {
      effectLabel.setVisibility(View.GONE);
      effect.setVisibility(View.GONE);
    }
    else
      effect.setText(spellEffect);

    if (spellCastingTime.isEmpty()) {
      castTimeLabel.setVisibility(View.GONE);
      castTime.setVisibility(View.GONE);
    }
    else
      castTime.setText(spellCastingTime);

    if (spellDuration.isEmpty()) {
      durLabel.setVisibility(View.GONE);
      dur.setVisibility(View.GONE);
    }
    else
      dur.setText(spellDuration);

    if (spellRange.isEmpty()) {
      rangeLabel.setVisibility(View.GONE);
      range.setVisibility(View.GONE);
    }
    else
      range.setText(spellRange);

    if (spellArea.isEmpty()) {
      areaLabel.setVisibility(View.GONE);
      area.setVisibility(View.GONE);
    }
    else
      area.setText(spellArea);

    // Save, DC and SR are always shown, even when their text is empty.
    save.setText(spellSave);
    dc.setText(spellDC);
    sr.setText(spellSR);

    // An attack roll of "N/A" is hidden just like an empty one.
    if (spellAttackRoll.isEmpty() || spellAttackRoll.equals("N/A")) {
      attackRollLabel.setVisibility(View.GONE);
      attackRoll.setVisibility(View.GONE);
    } else
      attackRoll.setText(spellAttackRoll);

    return builder.create();
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checked shows the description passed to newInstance.
    String desc = spellDesc;
    if (!isChecked) {
      // The regex removes one or more trailing " (Word)" groups, so "Fireball (Empowered)
      // (Maximized)" becomes "Fireball" and can match the table's Name. Only the seven listed
      // words are stripped; any other parenthesized text stays in the name and may match no row.
      desc = retreiveSpellDesc(spellName.replaceAll(" (\\((Empowered|Enlarged|Extended|Heightened|Intensified|Maximized|Widened)\\))+$", ""), "Long");
    }
    TextView spellDescTV = dialogView.findViewById(R.id.spell_desc);
    spellDescTV.setText(desc);
  }

  private String retreiveSpellDesc(String name, String descLength) {
    // The database is shared through CharacterSheetActivity rather than opened here.
    SQLiteDatabase db = CharacterSheetActivity.getSQLiteDatabase();

    String descCol = "Description";
    String longDescCol = "FullDescription";
    String[] cols = new String[]{descCol, longDescCol};
    String selection = "Name=?";
    String[] selectionArgs = new String[]{name};

    String desc = "";
    // try-with-resources closes the cursor even if reading fails. Only the first row with a
    // matching Name is used.
    try (Cursor c = db.query("spellsTable", cols, selection, selectionArgs, null, null, null)) {
      c.moveToFirst();

      int colDescIndex = -1;
      // When no row matches, the cursor is already past the end and the method returns the empty
      // string.
      if (!c.isAfterLast()) {
        colDescIndex = c.getColumnIndex(descCol);
        int colLongDescIndex = c.getColumnIndex(longDescCol);
        // A descLength of "Long" picks FullDescription; any other value picks the shorter
        // Description column.
        desc = descLength.equals("Long") ? c.getString(colLongDescIndex) : c.getString(colDescIndex);
      }
    }

    return desc;
  }
}
