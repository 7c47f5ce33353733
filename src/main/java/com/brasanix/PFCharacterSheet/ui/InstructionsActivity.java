/*
 * Shows a fixed help screen. onCreate applies the app's colour style, inflates the instructions
 * layout and installs its toolbar as the action bar with an Up arrow. It then fills a text view
 * with one constant HTML string rendered into styled text. Nothing is read from a character and no
 * state is kept. The only outside input is the colour theme in a static field of MainActivity,
 * which must already hold the user's choice when this screen opens.
 */
package com.brasanix.PFCharacterSheet.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.brasanix.PFCharacterSheet.R;

/**
 * Declares no fields, so everything shown is rebuilt in onCreate each time the activity is
 * created, including after a rotation.
 */
public class InstructionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The style is applied to the theme before super.onCreate and before setContentView,
        // because views take their attributes from the theme when they are inflated. Moving this
        // below setContentView would draw the layout in the default colours. It reads the same
        // static colorTheme as the main screen, so this screen matches the colour chosen there.
        MainActivity.applyStyle(getTheme(), MainActivity.colorTheme, false);
        super.onCreate(savedInstanceState);

        // The layout must supply both my_toolbar and instructions_text. findViewById returns null
        // for an id it cannot find, and a missing instructions_text would make the setText call at
        // the end throw a NullPointerException.
        setContentView(R.layout.activity_instructions);

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        // Handing the toolbar to AppCompat makes it the action bar, which is why
        // getSupportActionBar below returns it. The activity's theme must not also provide a
        // window action bar, or AppCompat throws an IllegalStateException here.
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null when no bar is installed, so the Up arrow setup is
        // guarded instead of risking a crash.
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The view receives a Spanned built from the HTML, so bold titles and list formatting are
        // kept. Passing the raw string to setText would display the tags as literal text.
        TextView msgText = findViewById(R.id.instructions_text);
        // Built as one concatenated literal, with each entry wrapped in li tags and each section
        // title in bold. Sentences split across source lines rely on the leading space of the next
        // fragment. For example, "floating action button and" is followed by " then clicking", and
        // dropping that space would run the two words together. The Spells entry's own example,
        // "Heal 10 HP", fits a d8 roll of 5 plus a caster level capped at 5 by max5.
        String instructions = "<h><b>General:</b></h>" +
                "<li>Most scrollable list items can be acted upon (i.e. deleting, copying) by swiping right to reveal action buttons.</li>" +
                "<li>Most scrollable list items can be moved up or down by long pressing and dragging to its new position.</li>" +
                "<li>Long press the buttons to show the log of previous rolls.</li>" +
                "<li>Click the green checkmark when editing a multiline text field to save it.</li>" +
                "<li>Click on the gear or notepad icon to reveal more detail about a list item.</li>" +
                "<li>Buttons are bordered with an accent color.</li>" +
                "<li>Some labels can be long pressed to find out more details, i.e. CMB.</li>" +
                "<li>For rolls that the application does not handle, save your favorite rolls in your dice bag tab.</li>" +
                "<li>Click on the 20 sided die floating action button to reveal quick action rolls (d20, d%)" +
                " or quick jump to the dice bag tab</li>" +
                "<li>Tab titles will be icons when device is in portrait mode and" +
                " words in landscape.  This can be changed in the Settings page.</li>" +
                "<h><b>Settings:</b></h>" +
                "<li>You can modify the behavior of the app by selecting the Settings menu item from the main screen.</li>" +
                "<li>Open the setting screen from the menu to turn off hints, sound effects, tab order," +
                " automated damage dice rolling, etc.</li>" +
                "<li>You can override the default behavior of the app for each individual character" +
                " by swiping right and selecting the gear icon button.  These settings will override any set at the" +
                " application level.</li>" +

                "<h><b>Character List and Folders:</b></h>" +
                "<li>Add a new character by clicking on the plus sign floating action button and" +
                " then clicking on the knights helmet icon.</li>" +
                "<li>Characters can be organized into folders." +
                " Add a new folder by clicking on the plus sign floating action button and" +
                " then click on the new folder icon. The folder will be created in the current folder.</li>" +
                "<li>Folders will always show up on the top of the character list screen.</li>" +
                "<li>To rename a folder click on the folder entry from the character list." +
                " This will bring you to that folder and show you the characters in that folder." +
                "  Then click on the folder name to change it.</li>" +
                "<li>To move a character to a folder swipe right on a character in the list and" +
                " select the move to folder icon.</li>" +

                "<h><b>Combat:</b></h>" +
                "<li>To Hit and Damage combat modifiers are automatically calculated," +
                " based on Conditions, Buffs and Combat Maneuvers switches as well as some selected Feats.</li>" +
                "<li>Click on the Attack button for a single attack. The result of the roll will" +
                " show up in the Hit AC field.</li>" +
                "<li>Click on the Full button to perform a full attack.  This will roll one attack per BAB number." +
                " Each attack roll will show up in the Hit AC field separated by a forward slash.</li>" +
                "<li>Critical hit checks are automatically rolled, when an attack roll meets or exceeds" +
                " the Crit On value.</li>" +
                "<li>A separate Critical Hit Damage button will appear when a possible critical hit is rolled." +
                "  Use this damage button if critical hit is confirmed. Critical damage is automatically calculated.</li>" +
                "<li>On a critical hit during a full attack, each crit check is separated by a /.</li>" +
                "<li>Click on the Dmg button for each successful hit.</li>" +
                "<li>The Effect field can handle a complex equation to calculate values, or to be used as notes." +
                "  As an example if a weapon has the Vicious enhancement you could add \"Vicious: [2d6] dmg to opp, [1d6] dmg to self\"." +
                " If you then select the Roll Effect checkbox the effect will be calculated, i.e. \"Vicious: 8 dmg to opp, 3 dmg to self\"" +
                " and displayed when damage is calculated. These values will NOT automatically be added to the damage roll.</li>" +
                "<li>The Addtl Dmg fields will be added to the damage roll if its checkbox is checked.  " +
                "Addtl Dmg field is treated like precision damage and will NOT be added into any critical hit damage.</li>" +
                "<li>Sneak attack damage only shows up when the sneak attack switch is set.</li>" +
                "<li>The staggered, unconscious and dead conditions are automatically set/reset based on damage.</li>" +
                "<li>AC is automatically updated when Conditions, Buffs and Combat Maneuvers are turned on/off.</li>" +

                "<h><b>Stats Tab:</b></h>" +
                "<li>Click on an ability name to roll an ability check.</li>" +

                "<h><b>Skills/Feats Tab:</b></h>" +
                "<li>Click on the dice icon on a skill row to roll that skill check.</li>" +
                "<li>The checkbox on each skill row is used to identify the skill as a class skill.</li>" +
                "<li>If a feat is not found is the list on the new feat screen select Other and add your own.</li>" +

                "<h><b>Equipment Tab:</b></h>" +
                "<li>Armor Bonus and Shield Bonus are automatically calculated based on armor" +
                " that is selected as being used on the Equipment tab.</li>" +

                "<h><b>Spells Tab:</b></h>" +
                "<li>Spell Effect, Duration, Range and Area fields can handle complex equations" +
                " to calculate values.  As an example, a healing spell might have an effect of" +
                " \\\"Heal [[1d8]+{caster_level:max5}] HP\\\". This will resolve to the word" +
                " Heal followed by the calculated value of a 1d8 + the caster level (up to a max of 5 levels)" +
                " followed by the characters HP: \\\"Heal 10 HP\\\"." +
                " Each set of square braces can handle two operands that can be added, subtracted, multiplied or divided." +
                " A short range spell might have a range of [25+[5*[{caster_level}/2]]]." +
                " Variables are denoted by curly braces {}." +
                " Variables can be limited to a max value by adding \\\":maxN\\\", where N is some numeric value." +
                " If you have two classes that have caster levels" +
                " {caster_level1} is the caster level of the first class," +
                " {caster_level2} is the caster level of the second class" +
                " and {caster_level} is the sum of all caster levels.</li>";

        // FROM_HTML_MODE_LEGACY separates block-level elements with blank lines, as the older
        // Html.fromHtml did. No image getter or tag handler is passed, so any tag the parser does
        // not recognise adds no formatting, and only the text inside it is kept.
        msgText.setText(HtmlCompat.fromHtml(instructions, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

}
