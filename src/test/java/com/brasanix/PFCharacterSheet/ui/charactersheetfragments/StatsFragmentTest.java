/*
 * Tests the Stats tab, which a new sheet opens on, under Robolectric. Unlike the SheetTab helpers,
 * this class keeps the controllers of the character list and the sheet in fields. That lets a test
 * leave the sheet, go back to the list and reopen the character to check that saved values show
 * again. The local helpers type with Done, pick spinner positions and idle the main looper without
 * moving its clock forward. The tests cover identity and class fields, experience, ability
 * modifiers under a condition, hit points and the damage spinners with their sounds, and tab
 * settings with damage clamping. They also cover rolls and their log, AC, CMB and CMD, languages,
 * and a profile picture cropped through the cropper library's activity.
 */
package com.brasanix.PFCharacterSheet.ui.charactersheetfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.AppStart;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.ui.CharacterSheetActivity;
import com.brasanix.PFCharacterSheet.ui.MainActivity;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StatsFragmentTest {

    /**
     * Both fields are set by openNewSheet or directly in a test, and backToList needs both of
     * them.
     */
    private ActivityController<MainActivity> mainCtl;
    private ActivityController<CharacterSheetActivity> sheetCtl;

    /** Starts the app and adds a character: its sheet opens on the Stats tab. */
    private CharacterSheetActivity openNewSheet() throws Exception {
        mainCtl = AppStart.launch();
        sheetCtl = AppStart.openNewCharacterSheet(mainCtl.get());
        return sheetCtl.get();
    }

    /** Back from the sheet to the character list. */
    private MainActivity backToList() throws Exception {
        // The order matters: back is pressed, the sheet is paused, stopped and destroyed, then the
        // list is paused and resumed so it shows the saved character before settling.
        sheetCtl.get().onBackPressed();
        sheetCtl.pause().stop().destroy();
        mainCtl.pause().resume();
        AppStart.settle();
        return mainCtl.get();
    }

    /** The first row of the character list, laid out as on the screen. */
    private static View firstRow(MainActivity main) {
        // The list is measured and laid out at a fixed 720x1280 so that it creates its rows.
        // getChildAt(0) is then the first row, or null if there are none.
        RecyclerView list = main.findViewById(R.id.character_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(0);
    }

    /** Types a value into a field and presses the keyboard's Done key. */
    private static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        e.requestFocus();
        e.setText(text);
        e.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /** Picks an entry of a spinner as its drop-down does. */
    private static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        idle();
    }

    /**
     * Runs only the tasks that are already due, whereas SheetTab.idle also moves the clock forward
     * 500 ms.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }



    @Test
    public void identityFieldsAreSavedShownAgainAndListed() throws Exception {
        CharacterSheetActivity sheet = openNewSheet();
        type(sheet, R.id.character_name, "Valeros");
        // The class detail button must be clicked before the class and level fields are typed
        // into.
        sheet.findViewById(R.id.show_hide_class_detail_btn).performClick();
        type(sheet, R.id.class1, "Fighter");
        type(sheet, R.id.level1, "5");
        type(sheet, R.id.character_race, "Human");
        type(sheet, R.id.character_deity, "Gorum");
        type(sheet, R.id.character_homeland, "Andoran");
        // Alignment position 5 and size position 3 are expected back as "Chaotic Neutral" and
        // "Sml" when the character is reopened.
        pick(sheet, R.id.alignmentspinner, 5);
        pick(sheet, R.id.sizespinner, 3);

        MainActivity main = backToList();
        View row = firstRow(main);
        assertEquals("Valeros", ((TextView) row.findViewById(R.id.character_name)).getText().toString());
        assertEquals("Fighter", ((TextView) row.findViewById(R.id.character_level)).getText().toString());

        // Tapping the row's top layer starts the sheet; AppStart.startNext builds the activity
        // that was started.
        row.findViewById(R.id.top_layer_details).performClick();
        CharacterSheetActivity again = (CharacterSheetActivity) AppStart.startNext(main).get();
        assertEquals("Valeros", text(again, R.id.character_name));
        assertEquals("Fighter", text(again, R.id.class1));
        assertEquals("5", text(again, R.id.level1));
        // The overall level field shows the value of level1.
        assertEquals("5", text(again, R.id.level));
        assertEquals("Human", text(again, R.id.character_race));
        assertEquals("Gorum", text(again, R.id.character_deity));
        assertEquals("Andoran", text(again, R.id.character_homeland));
        assertEquals("Chaotic Neutral", ((Spinner) again.findViewById(R.id.alignmentspinner)).getSelectedItem());
        assertEquals("Sml", ((Spinner) again.findViewById(R.id.sizespinner)).getSelectedItem());
        assertEquals("Small", text(again, R.id.character_size));
    }

    @Test
    public void classesAndLevelsGiveCharacterLevelCasterLevelAndExperienceToNextLevel() throws Exception {
        CharacterSheetActivity sheet = openNewSheet();
        sheet.findViewById(R.id.show_hide_class_detail_btn).performClick();
        type(sheet, R.id.class1, "Fighter");
        type(sheet, R.id.level1, "3");
        type(sheet, R.id.class2, "Wizard");
        type(sheet, R.id.level2, "2");
        type(sheet, R.id.caster_level2, "2");
        // Two classes give the level text and a character level of 3 + 2 = 5. The caster level
        // comes from the second class's field.
        assertEquals("Fighter(3)/Wizard(2)", text(sheet, R.id.character_level));
        assertEquals("5", text(sheet, R.id.level));
        assertEquals("2", text(sheet, R.id.caster_level));

        // On the medium track, 23000 - 12000 = 11000 experience is needed, and the label names
        // level 6.
        type(sheet, R.id.experience, "12000");
        assertEquals("11000", text(sheet, R.id.exp_to_next_lvl));   // medium track: 23000 for level 6
        assertTrue(text(sheet, R.id.exp_to_next_lvl_label).endsWith("(6)"));
        pick(sheet, R.id.exptrackspinner, 1);                         // Fast: 15000
        // On the fast track, 15000 - 12000 = 3000.
        assertEquals("3000", text(sheet, R.id.exp_to_next_lvl));

        // opened again: the figure and its label show as they did after the edit
        MainActivity main = backToList();
        // The reopened sheet shows the fast-track figure and label without any new edit.
        firstRow(main).findViewById(R.id.top_layer_details).performClick();
        CharacterSheetActivity again = (CharacterSheetActivity) AppStart.startNext(main).get();
        assertEquals("3000", text(again, R.id.exp_to_next_lvl));
        assertTrue(text(again, R.id.exp_to_next_lvl_label).endsWith("(6)"));
    }

    @Test
    public void abilityScoresAndConditionsGiveTheModifiers() throws Exception {
        CharacterSheetActivity sheet = openNewSheet();
        type(sheet, R.id.attr_value_str, "15");
        type(sheet, R.id.attr_temp_adj_str, "2");
        type(sheet, R.id.attr_value_dex, "14");
        type(sheet, R.id.attr_value_wis, "9");
        // Expected modifiers: Str 15 + temp 2 = 17 gives 3, Dex 14 gives 2, and Wis 9 gives -1.
        assertEquals("3", text(sheet, R.id.attr_mod_str));
        assertEquals("2", text(sheet, R.id.attr_mod_dex));
        assertEquals("-1", text(sheet, R.id.attr_mod_wis));

        TabLayout tabs = sheet.findViewById(R.id.tabs);
        // Tab 2 holds the fatigued checkbox, and tab 0 brings back the stats fields.
        tabs.getTabAt(2).select();
        idle();
        sheet.findViewById(R.id.fatigued_checkbox).performClick();
        idle();
        tabs.getTabAt(0).select();
        idle();
        // Fatigued applies -2 to Str and Dex: 17 - 2 = 15 gives 2, and 14 - 2 = 12 gives 1. It is
        // also listed in the conditions text.
        assertEquals("-2", text(sheet, R.id.attr_cond_adj_str));
        assertEquals("2", text(sheet, R.id.attr_mod_str));
        assertEquals("1", text(sheet, R.id.attr_mod_dex));
        assertTrue(text(sheet, R.id.conditions).contains("Fatigued"));
    }

    @Test
    public void hitPointsSetTheDamageSpinnersAndDamagePlaysTheSound() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Giving every source an empty MediaInfo lets each player prepare, and the listener
        // collects the shadow of each player created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        mainCtl = AppStart.launch();
        // Sound FX is switched on before the sheet opens.
        MainActivity.tinyWrapper.putString("soundfx_switch", "true");   // Settings: Sound FX on
        sheetCtl = AppStart.openNewCharacterSheet(mainCtl.get());
        CharacterSheetActivity sheet = sheetCtl.get();

        type(sheet, R.id.hp_value, "20");
        type(sheet, R.id.hp_temp, "5");
        type(sheet, R.id.attr_value_con, "14");
        // The non-lethal spinner counts 0 through 20 + 5 = 25, which is 26 entries. The lethal one
        // also adds Con 14: 0 through 39, which is 40 entries.
        assertEquals(26, ((Spinner) sheet.findViewById(R.id.dmgNonLethalSpinner)).getCount());  // 0..HP+temp
        assertEquals(40, ((Spinner) sheet.findViewById(R.id.dmgLethalSpinner)).getCount());     // 0..HP+temp+Con

        // Players created while the sheet was set up are dropped, so index 0 is the damage sound.
        players.clear();
        pick(sheet, R.id.dmgLethalSpinner, 10);
        assertEquals(10, MainActivity.tinyWrapper.getInt("CN1_dmgLethalSpinner"));
        assertEquals(1, players.size());
        assertEquals(R.raw.takedmg, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Lowering the damage from 10 to 4 plays the healed sound as the second player.
        pick(sheet, R.id.dmgLethalSpinner, 4);
        assertEquals(R.raw.healed, players.get(1).getSourceResId());

        // Lethal 4 plus non-lethal 22 is 26, which is more than 25 HP, so the conditions text
        // shows Unconscious.
        pick(sheet, R.id.dmgNonLethalSpinner, 22);                   // 4 + 22 > 25 HP
        assertTrue(text(sheet, R.id.conditions).contains("Unconscious"));
    }

    @Test
    public void loweringHitPointsBelowTheDamageTakenClampsTheDamage() throws Exception {
        mainCtl = AppStart.launch();
        // Settings: Combat tab hidden (moved to the end), so the Stats tab keeps the damage on its own
        MainActivity.tinyWrapper.putBoolean("Settings10002-Hide", true);
        // The six keys get the values 3 to 8 in order (i + 3), and Settings10003 gets 9; the test
        // then expects 8 tabs.
        String[] positions = {"Settings10004", "Settings10005", "Settings10006", "Settings10007", "Settings10008", "Settings10009"};
        for (int i = 0; i < positions.length; i++) MainActivity.tinyWrapper.putString(positions[i], Integer.toString(i + 3));
        MainActivity.tinyWrapper.putString("Settings10003", "9");
        sheetCtl = AppStart.openNewCharacterSheet(mainCtl.get());
        CharacterSheetActivity sheet = sheetCtl.get();
        assertEquals(8, ((TabLayout) sheet.findViewById(R.id.tabs)).getTabCount());
        type(sheet, R.id.hp_value, "20");
        pick(sheet, R.id.dmgLethalSpinner, 3);
        pick(sheet, R.id.dmgNonLethalSpinner, 15);
        // Lowering HP from 20 to 10 pulls the non-lethal damage of 15 down to 10, both in the
        // spinner and in storage.
        type(sheet, R.id.hp_value, "10");
        assertEquals(10, ((Spinner) sheet.findViewById(R.id.dmgNonLethalSpinner)).getSelectedItemPosition());
        assertEquals(10, MainActivity.tinyWrapper.getInt("CN1_dmgNonLethalSpinner"));
        assertTrue(text(sheet, R.id.conditions).contains("Unconscious"));   // 3 + 10 > 10 HP
    }

    @Test
    public void initiativeAbilityCheckAndSavingThrowRollsShowTheirResultAndLogIt() throws Exception {
        CharacterSheetActivity sheet = openNewSheet();
        type(sheet, R.id.attr_value_dex, "14");
        type(sheet, R.id.init_mod, "2");
        sheet.findViewById(R.id.init_button).performClick();
        assertEquals("Initiative Roll", AppStart.dialogTitle());
        // The message is split on = and +, with the result first and the die second. The check is
        // result = die + 4, from Dex +2 and init_mod 2.
        String[] init = AppStart.dialogMessage().replace("Result: ", "").split("[=+]");
        assertEquals(Integer.parseInt(init[1]) + 4, Integer.parseInt(init[0]));

        sheet.findViewById(R.id.attr_str_btn).performClick();
        assertEquals("Strength Check Roll", AppStart.dialogTitle());

        type(sheet, R.id.attr_value_con, "12");
        type(sheet, R.id.save_base_value_fort, "3");
        sheet.findViewById(R.id.saving_throw_fort_btn).performClick();
        assertEquals("Fortitude Save", AppStart.dialogTitle());
        // (?s) lets .* match across line breaks after the modifier sum of 3 + 1 = 4.
        assertTrue(AppStart.dialogMessage(), AppStart.dialogMessage().matches("(?s)Result: \\d+=\\(d20\\)\\d+ \\+ 4.*"));  // base 3 + Con 1

        // A long click opens the log, which must list all three rolls made above.
        sheet.findViewById(R.id.init_button).performLongClick();
        assertEquals("Roll Log", AppStart.dialogTitle());
        String log = AppStart.dialogMessage();
        assertTrue(log, log.contains("(init)") && log.contains("(Strength Check)") && log.contains("(Fortitude Save)"));
    }

    @Test
    public void armourClassCmbCmdAndBab() throws Exception {
        CharacterSheetActivity sheet = openNewSheet();
        sheet.findViewById(R.id.show_hide_ac_detail_btn).performClick();
        type(sheet, R.id.attr_value_str, "16");
        type(sheet, R.id.attr_value_dex, "14");
        type(sheet, R.id.natural_armor_bonus, "3");
        type(sheet, R.id.deflection_bonus, "1");
        // Expected AC: 10 + Dex 2 + natural 3 + deflection 1 = 16. Touch AC is 10 + 2 + 1 = 13,
        // and flat-footed is 10 + 3 + 1 = 14.
        assertEquals("16", text(sheet, R.id.ac_total));
        assertEquals("13", text(sheet, R.id.touch_ac));
        assertEquals("14", text(sheet, R.id.flatfooted_ac));

        pick(sheet, R.id.bab_spinner, 6);                             // "6/1"
        // Position 6 of the BAB spinner is "6/1", and its text is stored as well as its position.
        assertEquals("6/1", MainActivity.tinyWrapper.getString("CN1_bab_spinner_string"));
        assertEquals("9", text(sheet, R.id.CMB_total));               // 6 + Str 3
        assertEquals("22", text(sheet, R.id.CMD_total));              // 9 + Dex 2 + deflection 1 + 10

        sheet.findViewById(R.id.CMB_btn).performClick();
        assertEquals("CMB Roll", AppStart.dialogTitle());
        assertTrue(AppStart.dialogMessage(), AppStart.dialogMessage().matches("Result: \\d+ = \\(d20 Roll\\)\\d+ \\+ \\(CMB Base\\)9"));
        sheet.findViewById(R.id.CMD_btn).performClick();
        assertEquals("CMD Value Calculation", AppStart.dialogTitle());
        assertTrue(AppStart.dialogMessage(), AppStart.dialogMessage().startsWith("CMD 22 = (BAB)6 + (Str Mod)3 + (Dex Mod)2 + (Deflection)1"));

        pick(sheet, R.id.sizespinner, 3);                            // "Sml": +1 AC, -1 CMB
        // Sml gives +1 AC: 16 + 1 = 17, and -1 CMB: 9 - 1 = 8.
        assertEquals("1", text(sheet, R.id.ac_size_mod));
        assertEquals("17", text(sheet, R.id.ac_total));
        assertEquals("8", text(sheet, R.id.CMB_total));
        // Setting the feat flag directly stands for taking the feat, and CMB then uses Dex instead
        // of Str.
        CharacterSheetActivity.myCharacterData.setFeatFlags("Agile Maneuvers", true); // as taking the feat does
        idle();
        assertEquals("7", text(sheet, R.id.CMB_total));               // 6 + Dex 2 - 1
        assertEquals("21", text(sheet, R.id.CMD_total));              // CMD keeps Str and Dex: 6 + 3 + 2 + 1 - 1 + 10
    }

    @Test
    public void languagesAreAddedAndRemoved() throws Exception {
        CharacterSheetActivity sheet = openNewSheet();
        type(sheet, R.id.language1, "Common");
        // The add button shows the second language field.
        sheet.findViewById(R.id.new_language_button).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.language2).getVisibility());
        type(sheet, R.id.language2, "Elven");
        assertEquals("Elven", MainActivity.tinyWrapper.getString("CN1_language2"));

        // Removing hides the second field and clears its stored value, while the first language
        // stays.
        sheet.findViewById(R.id.remove_language_button).performClick();
        assertEquals(View.GONE, sheet.findViewById(R.id.language2).getVisibility());
        assertEquals("", MainActivity.tinyWrapper.getString("CN1_language2"));
        assertEquals("Common", MainActivity.tinyWrapper.getString("CN1_language1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profilePictureIsCroppedSavedAndShown() throws Exception {
        // The cropper's gallery source needs read access to images, so the permission is granted
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Robolectric has no EGL: give the cropper the GPU's texture limit it would query (its fallback value)
        java.lang.reflect.Field maxTexture = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        // mMaxTextureSize is a static field, so setInt takes a null target.
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 2048);
        CharacterSheetActivity sheet = openNewSheet();
        // Tapping the picture starts the cropper activity for a result.
        sheet.findViewById(R.id.profilePic).performClick();
        Intent toCropper = shadowOf(sheet).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), toCropper.getComponent().getClassName());

        // the cropper asks for the source (Gallery), the gallery returns the test's picture
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, toCropper).setup();
        // Idling lets the cropper show its dialog for choosing the source.
        idle();
        ListView sources = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int gallery = 0;
        while (!sources.getItemAtPosition(gallery).toString().contains("Gallery")) gallery++;
        // The list's item click is called with a null view, at the first position whose text
        // contains "Gallery".
        sources.performItemClick(null, gallery, gallery);
        idle();
        Intent toGallery = shadowOf(cropper.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, toGallery.getAction());
        // The picture's Uri is handed back as the gallery's result.
        shadowOf(cropper.get()).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(testPicture()));

        CropImageView cropView = cropper.get().findViewById(com.canhub.cropper.R.id.cropImageView);
        // Loading runs off the main thread, so the loop polls up to 200 times, about 20 ms each,
        // until the view has an image.
        for (int i = 0; i < 200 && cropView.getImageUri() == null; i++) waitABit();
        shadowOf(cropper.get()).clickMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop);
        for (int i = 0; i < 200 && !cropper.get().isFinishing(); i++) waitABit();
        assertTrue(cropper.get().isFinishing());

        // The cropper's result code and intent are passed back to the sheet as the answer to its
        // request.
        shadowOf(sheet).receiveResult(toCropper, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
        idle();
        String saved = MainActivity.tinyWrapper.getString("CN1_profile_pic_path");
        // The saved path must be a content Uri under the cropper's file provider authority.
        assertTrue(saved, saved.startsWith("content://com.brasanix.PFCharacterSheet.cropper.fileprovider/"));
        assertTrue(((ImageView) sheet.findViewById(R.id.profilePic)).getDrawable() instanceof BitmapDrawable);
    }

    /** A 64x48 red PNG in the app's files, as a gallery would hand it over. */
    private static Uri testPicture() throws Exception {
        // A solid red 64x48 bitmap is written as a PNG; the quality argument has no effect on PNG.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "portrait.png");
        // The stream is closed before the Uri is returned, so the file is complete when the
        // cropper reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Idles, sleeps 20 ms so background threads can progress, and idles again to run what they
     * posted.
     */
    private static void waitABit() throws InterruptedException {
        idle();
        Thread.sleep(20);
        idle();
    }
}
