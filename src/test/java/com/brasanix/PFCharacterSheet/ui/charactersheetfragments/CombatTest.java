/*
 * Robolectric tests for the Combat tab, index 2, of a new character's sheet. Each test calls
 * openCombatTab first, which sets the sheet and combat fields the helpers read. Toggling
 * conditions, buffs and maneuvers is checked against the AC, CMB and initiative views and against
 * save modifiers in the static CharacterSheetActivity.myCharacterData. The weapon list is filled
 * through the add dialog's database lookup, and attacks are made with the dice's shared Random
 * reseeded so a chosen d20 face comes up. Most steps idle 500ms because the tab applies changes
 * through posted work.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.adapters.MyListAdapter;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.WeaponDBLookupFragment2;
import com.google.android.material.tabs.TabLayout;

import android.media.MediaPlayer;

import com.brasanix.PFCharacterSheet.helper.RollDice;
import com.brasanix.PFCharacterSheet.ui.MainActivity;
import com.brasanix.PFCharacterSheet.ui.SettingsActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CombatTest {
    private FragmentActivity sheet;
    private View combat;

    /** Starts the app, opens a new character's sheet and selects its Combat tab. */
    private void openCombatTab() throws Exception {
        openCombatTab(AppStart.<FragmentActivity>launch().get());
    }

    /**
     * Tab 2 is Combat. Settling after the select lets the tab's fragment create its view before
     * requireView is called.
     */
    private void openCombatTab(FragmentActivity main) throws Exception {
        sheet = AppStart.<FragmentActivity>openNewCharacterSheet(main).get();
        ((TabLayout) sheet.findViewById(R.id.tabs)).getTabAt(2).select();
        AppStart.settle();
        combat = fragment(CombatFragment.class).requireView();
    }

    /**
     * Returns the first fragment of the given type in the sheet's manager and throws an
     * AssertionError if none exists.
     */
    private Fragment fragment(Class<?> type) {
        for (Fragment f : sheet.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String text(int id) {
        return ((TextView) combat.findViewById(id)).getText().toString();
    }

    /**
     * Throws NumberFormatException if ac_total does not hold a plain integer.
     */
    private int ac() {
        return Integer.parseInt(text(R.id.ac_total));
    }

    private void check(int id) {
        combat.findViewById(id).performClick();
        idle();
    }

    /**
     * Values are entered by text plus the IME Done action, because the fields act on that action
     * rather than on each keystroke.
     */
    private void enter(View root, int id, String value) {
        EditText et = root.findViewById(id);
        et.setText(value);
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /**
     * Advances the clock 500ms instead of a bare idle, so delayed posts have run too.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static AlertDialog latestDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        return d;
    }



    /** Seeds the app's dice so that the next d20 shows the given face. */
    private static void rollD20OnNextAttack(int face) throws Exception {
        // rn is a private static Random in RollDice that every roll shares.
        Field dice = RollDice.class.getDeclaredField("rn");
        dice.setAccessible(true);
        long seed = 0;
        while (new Random(seed).nextInt(20) != face - 1) seed++;
        ((Random) dice.get(null)).setSeed(seed);
    }

    private RecyclerView weaponList() {
        RecyclerView rv = combat.findViewById(R.id.weapon_list);
        idle();
        return rv;
    }

    /**
     * Fails with a message rather than a NullPointerException when the row is not laid out.
     */
    private View weaponRow(int position) {
        RecyclerView.ViewHolder vh = weaponList().findViewHolderForAdapterPosition(position);
        assertNotNull("weapon row " + position, vh);
        return vh.itemView;
    }

    /** New Weapon -> the add dialog's weapon lookup: filter by name, pick it, Add. */
    private void addWeapon(String filter, String name) {
        check(R.id.new_weapon_button);
        WeaponDBLookupFragment2 lookup = null;
        // The weapon lookup is a child fragment of AddItemDialogFragment, so it is found through
        // that dialog's child manager.
        for (Fragment f : sheet.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddItemDialogFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof WeaponDBLookupFragment2) lookup = (WeaponDBLookupFragment2) c;
                }
            }
        }
        assertNotNull("weapon lookup in the add dialog", lookup);
        ((EditText) lookup.requireView().findViewById(R.id.weaponFilter)).setText(filter);
        idle();
        ListView list = lookup.requireView().findViewById(R.id.dbLookupListView);
        int pos = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only an exact toString match counts; if several rows match, the last one is picked.
            if (list.getAdapter().getItem(i).toString().equals(name)) pos = i;
        }
        assertTrue(name + " listed", pos >= 0);
        // performItemClick with a null view only reports the position and id to the list's click
        // listener.
        list.performItemClick(null, pos, pos);
        idle();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Blinded takes 2 from AC and shows a toast. Shaken unchecks frightened and sets the Will
     * modifier to −2. Fatigued disables charge, and exhausted replaces fatigued.
     */
    @Test
    public void conditionsChangeACAndPairedConditionsExcludeEachOther() throws Exception {
        openCombatTab();
        int base = ac();
        check(R.id.blinded_checkbox);
        assertEquals(base - 2, ac());
        assertEquals("AC and skill check penalty for being blind automatically applied", ShadowToast.getTextOfLatestToast());
        check(R.id.frightened_checkbox);
        check(R.id.shaken_checkbox);
        assertFalse(((CheckBox) combat.findViewById(R.id.frightened_checkbox)).isChecked());
        assertEquals(-2, CharacterSheetActivity.myCharacterData.getBuffModSaveWill().getValue().intValue());
        check(R.id.fatigued_checkbox);
        assertFalse(combat.findViewById(R.id.charge_checkbox).isEnabled());
        check(R.id.exhausted_checkbox);
        assertFalse(((CheckBox) combat.findViewById(R.id.fatigued_checkbox)).isChecked());
    }

    /**
     * Rage type 1 marks the character as a barbarian rage. Haste adds 1 AC. Rage's Str +4 shows as
     * +2 CMB, adds morale +2 to Will and names counter 2 "Rage". Ending rage leaves the character
     * fatigued, which disables charge.
     */
    @Test
    public void hasteRaisesACAndBarbarianRageRaisesStrengthThenFatigues() throws Exception {
        openCombatTab();
        check(R.id.buff_rage_settings_button);
        ((MySpinner) combat.findViewById(R.id.rage_type_spinner)).setSelection(1);
        idle();
        assertTrue(CharacterSheetActivity.myCharacterData.getIsBarbarianRagedValue());
        int base = ac();
        check(R.id.haste_checkbox);
        assertEquals(base + 1, ac());
        int cmb = Integer.parseInt(text(R.id.CMB_total));
        check(R.id.rage_checkbox);
        assertEquals("Str +4", cmb + 2, Integer.parseInt(text(R.id.CMB_total)));
        assertEquals("morale +2 on Will", 2, CharacterSheetActivity.myCharacterData.getBuffModSaveWill().getValue().intValue());
        assertEquals("Rage", text(R.id.counter2_label));
        check(R.id.rage_checkbox);
        assertTrue(((CheckBox) combat.findViewById(R.id.fatigued_checkbox)).isChecked());
        assertFalse(combat.findViewById(R.id.charge_checkbox).isEnabled());
    }

    /**
     * Fills custom buff slot 3. Once checked, its AC bonus of 2 counts, and its save bonus of 1
     * goes to Will only for save type index 2. The name is stored under the character's prefix and
     * shown as counter 1's label. Unchecking restores the base AC.
     */
    @Test
    public void customBuffIsSavedAndAppliedToAC() throws Exception {
        openCombatTab();
        enter(combat, R.id.buff_name3, "Shield of Faith");
        enter(combat, R.id.buff_ac_mod3, "2");
        ((MySpinner) combat.findViewById(R.id.ac_bonus_type_spinner3)).setSelection(5);
        enter(combat, R.id.buff_save_mod3, "1");
        ((MySpinner) combat.findViewById(R.id.save_type_spinner3)).setSelection(2);
        idle();
        int base = ac();
        check(R.id.custom_buff_checkBox3);
        assertEquals(base + 2, ac());
        assertEquals(1, CharacterSheetActivity.myCharacterData.getBuffModSaveWill().getValue().intValue());
        assertEquals(0, CharacterSheetActivity.myCharacterData.getBuffModSaveFort().getValue().intValue());
        String prefix = CharacterSheetActivity.myCharacterData.getDbKeyPrefix();
        assertEquals("Shield of Faith", CharacterSheetActivity.tinyWrapper.getString(prefix + "buff_name3"));
        assertEquals("Shield of Faith", text(R.id.counter1_label));
        check(R.id.custom_buff_checkBox3);
        assertEquals(base, ac());
    }

    /**
     * Fighting defensively gives +2 AC, and total defense replaces it with +4. Vital strike is
     * refused without a Vital Strike feat and stays unchecked.
     */
    @Test
    public void combatManeuversChangeACAndExcludeEachOther() throws Exception {
        openCombatTab();
        int base = ac();
        check(R.id.fight_defensive_checkbox);
        assertEquals(base + 2, ac());
        check(R.id.total_defense_checkbox);
        assertFalse(((CheckBox) combat.findViewById(R.id.fight_defensive_checkbox)).isChecked());
        assertEquals(base + 4, ac());
        check(R.id.vital_strike_checkbox);
        assertFalse(((CheckBox) combat.findViewById(R.id.vital_strike_checkbox)).isChecked());
        assertEquals("Must have one of the Vital Strike feats to select this.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initiativeRollCountersAndHelp() throws Exception {
        openCombatTab();
        check(R.id.deafened_checkbox);
        check(R.id.initiative_btn);
        assertEquals("Initiative Roll", AppStart.dialogTitle());
        int total = Integer.parseInt(text(R.id.initiative_total));
        // Being deafened is listed in the initiative result as a −4 term at the end of the
        // breakdown.
        assertTrue(AppStart.dialogMessage(), AppStart.dialogMessage().startsWith("Result: " + total + "=") && AppStart.dialogMessage().endsWith("-(Deafened)4"));

        // Counter presses go +1, +1, −1, leaving 1.
        check(R.id.show_counters_checkbox);
        check(R.id.counter1buttonplus);
        check(R.id.counter1buttonplus);
        check(R.id.counter1buttonminus);
        assertEquals("1", text(R.id.counter1));

        check(R.id.conditions_help_button);
        assertEquals(sheet.getString(R.string.condition_help), AppStart.dialogTitle());
        check(R.id.weapon_help_button);
        assertEquals(sheet.getString(R.string.weapon_help_details), AppStart.dialogMessage());
    }

    /**
     * BAB and temporary HP set on Combat show up on the Stats tab's own controls; BAB position 6
     * reads "6/1" there.
     */
    @Test
    public void babAndTempHPAreSharedWithTheStatsTab() throws Exception {
        openCombatTab();
        ((MySpinner) combat.findViewById(R.id.bab_spinner2)).setSelection(6);
        idle();
        enter(combat, R.id.hp_temp2, "5");
        View stats = fragment(StatsFragment.class).requireView();
        assertEquals("6/1", ((MySpinner) stats.findViewById(R.id.bab_spinner)).getSelectedItem().toString());
        assertEquals("5", ((TextView) stats.findViewById(R.id.hp_temp)).getText().toString());
    }

    /**
     * Walks one weapon list through add, a magic bonus, copy (appended as "Longsword-Copy"), a
     * drag to the top, delete with snackbar undo, and a second add. With an empty filter, "Other"
     * is added as the third row.
     */
    @Test
    public void addCopyDeleteUndoAndReorderWeapons() throws Exception {
        openCombatTab();
        addWeapon("Longsw", "Longsword");
        RecyclerView rv = weaponList();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Longsword", ((TextView) weaponRow(0).findViewById(R.id.weapon_desc)).getText().toString());

        weaponRow(0).findViewById(R.id.weapon_settings_button).performClick();
        idle();
        enter(weaponRow(0), R.id.weapon_magic_mod, "1");
        // The "-4/-4" figure is the new character's own to-hit and damage with the +1 magic bonus
        // included.
        assertEquals("-4/-4", ((TextView) weaponRow(0).findViewById(R.id.weapon_hitDmgBonus)).getText().toString());

        weaponRow(0).findViewById(R.id.copy_button).performClick();
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Longsword-Copy", ((TextView) weaponRow(1).findViewById(R.id.weapon_desc)).getText().toString());

        ((MyListAdapter) rv.getAdapter()).onItemMove(1, 0);
        idle();
        assertEquals("Longsword-Copy", ((TextView) weaponRow(0).findViewById(R.id.weapon_desc)).getText().toString());

        weaponRow(0).findViewById(R.id.delete_button).performClick();
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        View undo = sheet.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull("undo snackbar", undo);
        undo.performClick();
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());

        addWeapon("", "Other");
        assertEquals("Other", ((TextView) weaponRow(2).findViewById(R.id.weapon_desc)).getText().toString());
    }

    /**
     * BAB 6/1 gives two attacks and haste adds a third, so the hit line has three "/"-separated
     * values. The roll is also appended to the character's RollLog. The damage roll must stay
     * within 1 to 8, the range the message gives for 1d8+5-5.
     */
    @Test
    public void fullAttackRollsOneAttackPerBABStepPlusHaste() throws Exception {
        openCombatTab();
        ((MySpinner) combat.findViewById(R.id.bab_spinner2)).setSelection(6);
        idle();
        check(R.id.haste_checkbox);
        addWeapon("Longsw", "Longsword");
        weaponRow(0).findViewById(R.id.weapon_settings_button).performClick();
        idle();
        enter(weaponRow(0), R.id.weapon_magic_mod, "5");
        weaponRow(0).findViewById(R.id.weapon_full_attk_btn).performClick();
        idle();
        assertEquals("Melee Attack", AppStart.dialogTitle());
        String hit = ((TextView) weaponRow(0).findViewById(R.id.weapon_hitAC)).getText().toString();
        assertEquals(hit, 3, hit.split("/").length);
        String log = CharacterSheetActivity.tinyWrapper.getString(CharacterSheetActivity.myCharacterData.getDbKeyPrefix() + "RollLog");
        assertTrue(log, log.contains("Attk"));

        weaponRow(0).findViewById(R.id.weapon_dmg_btn).performClick();
        idle();
        int dmg = Integer.parseInt(((TextView) weaponRow(0).findViewById(R.id.weapon_dmg)).getText().toString());
        assertTrue("1d8+5-5 damage " + dmg, dmg >= 1 && dmg <= 8);
    }

    @Test
    public void naturalTwentyIsConfirmedAndTheEffectRolledWithTheAttackSound() throws Exception {
        // The media provider gives every source a 60-second length so players can be prepared and
        // started. The create listener collects each player so the test can check whether one
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        FragmentActivity main = AppStart.<FragmentActivity>launch().get();
        MainActivity.tinyWrapper.putString(SettingsActivity.DB_KEY_SOUNDFX_SWITCH, "true");
        openCombatTab(main);
        addWeapon("Longsw", "Longsword");
        weaponRow(0).findViewById(R.id.weapon_settings_button).performClick();
        idle();
        // Special effect 1 holds a dice expression and is applied to the weapon, so the attack
        // message should include its result as "Effect: ".
        enter(weaponRow(0), R.id.weapon_special_effect1, "[1d4+2]");
        weaponRow(0).findViewById(R.id.weapon_apply_effect1).performClick();
        idle();

        // Reseeds the dice so the single attack's d20 lands on 20, which must trigger the crit
        // check and fill the crit hit and damage fields.
        rollD20OnNextAttack(20);
        weaponRow(0).findViewById(R.id.weapon_single_attk_btn).performClick();
        idle();

        assertEquals("Possible Critical Hit!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.dialogMessage(), AppStart.dialogMessage().contains("(d20)20") && AppStart.dialogMessage().contains("Crit Check")
                && AppStart.dialogMessage().contains("Effect: "));
        View row = weaponRow(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.weapon_CritArea).getVisibility());
        assertFalse(((TextView) row.findViewById(R.id.weapon_crit_hitAC)).getText().toString().isEmpty());
        assertFalse(((TextView) row.findViewById(R.id.weapon_crit_dmg)).getText().toString().isEmpty());
        boolean played = false;
        for (MediaPlayer p : players) played |= shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED;
        assertTrue("melee attack sound of " + players.size(), played);
    }

    /**
     * Details of two weapons must survive finishing the sheet and building a new one from the same
     * intent. These are order, magic bonus, the computed hit and damage bonus, the Rapier's
     * default crit range of 18, and the Longbow's ranged type.
     */
    @Test
    public void weaponDetailsAreKeptWhenTheSheetIsOpenedAgain() throws Exception {
        FragmentActivity main = AppStart.<FragmentActivity>launch().get();
        openCombatTab(main);
        addWeapon("Rapier", "Rapier");
        addWeapon("Longbow", "Longbow");
        weaponRow(0).findViewById(R.id.weapon_settings_button).performClick();
        idle();
        assertEquals("18", ((MySpinner) weaponRow(0).findViewById(R.id.weapon_criton_spinner)).getSelectedItem().toString());
        enter(weaponRow(0), R.id.weapon_magic_mod, "2");
        String bonus = ((TextView) weaponRow(0).findViewById(R.id.weapon_hitDmgBonus)).getText().toString();

        android.content.Intent reopen = sheet.getIntent();
        sheet.finish();
        sheet = Robolectric.buildActivity(CharacterSheetActivity.class, reopen).setup().get();
        AppStart.settle();
        ((TabLayout) sheet.findViewById(R.id.tabs)).getTabAt(2).select();
        AppStart.settle();
        combat = fragment(CombatFragment.class).requireView();

        assertEquals(2, weaponList().getAdapter().getItemCount());
        assertEquals("Rapier", ((TextView) weaponRow(0).findViewById(R.id.weapon_desc)).getText().toString());
        assertEquals(bonus, ((TextView) weaponRow(0).findViewById(R.id.weapon_hitDmgBonus)).getText().toString());
        weaponRow(0).findViewById(R.id.weapon_settings_button).performClick();
        idle();
        assertEquals("2", ((TextView) weaponRow(0).findViewById(R.id.weapon_magic_mod)).getText().toString());
        assertEquals("18", ((MySpinner) weaponRow(0).findViewById(R.id.weapon_criton_spinner)).getSelectedItem().toString());
        // The settings button toggles the detail panel. Row 0's is closed before row 1's is
        // opened.
        weaponRow(0).findViewById(R.id.weapon_settings_button).performClick();
        weaponRow(1).findViewById(R.id.weapon_settings_button).performClick();
        idle();
        assertEquals("Longbow", ((TextView) weaponRow(1).findViewById(R.id.weapon_desc)).getText().toString());
        assertTrue(((RadioButton) weaponRow(1).findViewById(R.id.weapon_type_range_radioButton)).isChecked());
    }

    /**
     * With BAB set, many to-hit modifiers toggled and masterwork and weapon focus on, a seeded d20
     * of 7 must give a hit total of 7 plus the first value shown in weapon_hitDmgBonus. This
     * proves that value includes every fixed modifier.
     */
    @Test
    public void toHitBonusOnTheRowIsTheFixedPartOfTheAttackRoll() throws Exception {
        openCombatTab();
        ((MySpinner) combat.findViewById(R.id.bab_spinner2)).setSelection(6);
        idle();
        for (int id : new int[] {R.id.bless_checkbox, R.id.haste_checkbox, R.id.flank_checkbox, R.id.shaken_checkbox,
                R.id.charge_checkbox, R.id.enlarge_person_checkbox}) {
            check(id);
        }
        enter(combat, R.id.temp_to_hit_adj, "3");
        addWeapon("Longsw", "Longsword");
        weaponRow(0).findViewById(R.id.weapon_settings_button).performClick();
        idle();
        weaponRow(0).findViewById(R.id.weapon_masterwork_checkbox).performClick();
        idle();
        weaponRow(0).findViewById(R.id.weapon_focus_checkbox).performClick();
        idle();
        int bonus = Integer.parseInt(((TextView) weaponRow(0).findViewById(R.id.weapon_hitDmgBonus)).getText().toString().split("/")[0]);

        rollD20OnNextAttack(7);
        weaponRow(0).findViewById(R.id.weapon_single_attk_btn).performClick();
        idle();
        assertEquals(AppStart.dialogMessage(), 7 + bonus, Integer.parseInt(((TextView) weaponRow(0).findViewById(R.id.weapon_hitAC)).getText().toString()));
    }

    /**
     * Mage armor adds 4 as an armor bonus. Touch AC leaves it out and stays at the base, while
     * flat-footed AC includes it.
     */
    @Test
    public void acSummaryShowsTotalTouchAndFlatFooted() throws Exception {
        openCombatTab();
        int base = ac();
        check(R.id.magearmor_checkbox);
        assertEquals(base + 4, ac());
        assertEquals(Integer.toString(base), text(R.id.touch_ac));
        assertEquals(Integer.toString(base + 4), text(R.id.flatfooted_ac));
        assertEquals("4", text(R.id.armor_bonus));
    }
}
