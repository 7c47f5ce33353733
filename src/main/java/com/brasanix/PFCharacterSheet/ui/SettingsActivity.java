/*
 * Shows the settings screen in one of two modes: app-wide settings, or per-character overrides
 * when the starting intent carries the DB_KEY_START_CHARACTER_SETTINGS flag. Every switch and
 * checkbox writes its state as a "true"/"false" string under a key built by getDbkey. In character
 * mode that key gets a "CN<n>_" prefix. onResume rebuilds the whole layout each time in a fixed
 * order: read the extras, build the draggable tab-order list, attach listeners, then restore the
 * saved values. The dice spinner only selects which die's roll counts the history button shows;
 * the night mode and palette spinners store global positions.
 */
package com.brasanix.PFCharacterSheet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.customviews.MySpinner;
import com.brasanix.PFCharacterSheet.data.TabItem;
import com.brasanix.PFCharacterSheet.database.TinyWrapper;
import com.brasanix.PFCharacterSheet.helper.MyItemTouchHelperCallback;
import com.brasanix.PFCharacterSheet.tabadapters.MyTabOrderAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * One instance serves as the listener for every switch, checkbox, spinner and button on the
 * screen, so each callback dispatches on the view id of the control that fired.
 */
public class SettingsActivity extends AppCompatActivity implements
					CompoundButton.OnCheckedChangeListener, View.OnClickListener,
				MySpinner.OnItemSelectedListener
{
	//indexed by the night mode spinner position
	public static final int[] NIGHT_MODE_ARRAY = { AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO };
	/**
	 * Palette names are stored under DB_KEY_COLOR_SETTING and passed to
	 * MainActivity.setColorTheme. Their order in COLOR_PALETTE_ARRAY must match the entries of the
	 * color_palette_array resource, because the spinner position is used as the index.
	 */
	public static final String STANDARD_COLOR = "Standard";
	public static final String CUSTOM_COLOR1 = "Custom1";
	public static final String CUSTOM_COLOR2 = "Custom2";
	public static final String CUSTOM_COLOR3 = "Custom3";
	public static final String CUSTOM_COLOR4 = "Custom4";
	public static final String CUSTOM_COLOR5 = "Custom5";
	public static final String CUSTOM_COLOR6 = "Custom6";
	//indexed by the color palette spinner position
	public static final String[] COLOR_PALETTE_ARRAY = { STANDARD_COLOR, CUSTOM_COLOR1, CUSTOM_COLOR2, CUSTOM_COLOR3, CUSTOM_COLOR4, CUSTOM_COLOR5, CUSTOM_COLOR6 };
	/**
	 * Holds the palette name, while DB_KEY_COLOR_PALETTE_SPINNER holds the spinner position for
	 * the same choice.
	 */
	public static final String DB_KEY_COLOR_SETTING = "ColorSetting";
	/**
	 * Used as the name of the boolean intent extra that switches the screen into per-character
	 * mode.
	 */
	public static final String DB_KEY_START_CHARACTER_SETTINGS = "StartCharacterSettings";
	/**
	 * Static and reassigned in both onCreate and onResume, so it always points at the instance for
	 * the application context.
	 */
	public static TinyWrapper tinyWrapper;
	/**
	 * When a view has no tag, getDbkey falls back to the id's entry name (for example
	 * soundfx_switch), so these constants line up with the keys that onCheckedChanged writes.
	 */
	public static String DB_KEY_SOUNDFX_SWITCH = "soundfx_switch";
	public static String DB_KEY_TAB_ICON_ONLY = "tab_icons_only_switch";
	public static String DB_KEY_TAB_WORDS_ONLY_SWITCH = "tab_words_only_switch";
	public static String DB_KEY_ROLL_DETAIL_SWITCH = "roll_detail_switch";
	public static String DB_KEY_AUTO_ROLL_DMG_SWITCH = "auto_roll_dmg_switch";
	public static String DB_KEY_SHOW_COUNTERS_SWITCH = "show_counters_switch";
	public static String DB_KEY_AUTO_COUNT_SPELL_CASTS_SWITCH = "auto_count_spell_casts_switch";
	public static String DB_KEY_SPELL_COUNT_UP_SWITCH = "spell_count_up_switch";
	public static String DB_KEY_SPELL_COUNT_DOWN_SWITCH = "spell_count_down_switch";
	/**
	 * The override keys hold the per-character checkbox states that decide whether a group of
	 * controls is editable for that character.
	 */
	public static String DB_KEY_COMBAT_OVERRIDE = "combat_override";
	public static String DB_KEY_SPELL_OVERRIDE = "spell_override";
	public static String DB_KEY_APP_BEHAVIOR_OVERRIDE = "app_behavior_override";
	public static String DB_KEY_TAB_ORDER_OVERRIDE = "tab_order_override";
	public static String DB_KEY_NIGHT_MODE_SPINNER = "nightmodespinner";
	public static String DB_KEY_COLOR_PALETTE_SPINNER = "colorpalettespinner";
	public static String DB_KEY_HINTS_SWITCH = "hints_switch";
	/**
	 * Set from the intent extras in onResume. It decides whether the override checkboxes appear
	 * and whether the global spinners are enabled.
	 */
	private boolean isCharacterSettings = false;
	/**
	 * Empty in global mode; for character number 3 it becomes "CN3_", so that character's keys are
	 * kept apart from the app-wide ones.
	 */
	private String dbPrefix = "";
	private Context context;
	/**
	 * Die size used by the roll-history dialog; the dice spinner sets 100 for "%".
	 */
	private int dieType = 4;

	/**
	 * The same list is handed to the adapter, so reordering done by the adapter acts on these
	 * items.
	 */
	ArrayList<TabItem> tabItems;
	MyTabOrderAdapter tabItemAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		//apply the current color theme
		MainActivity.applyStyle(this.getTheme(), MainActivity.colorTheme, false);

		// The style is applied before super.onCreate so the chosen theme is in effect when the
		// activity's views are created.
		tinyWrapper = TinyWrapper.getInstance(this.getApplicationContext());
		context = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume()
	{
		//apply the current color theme
		MainActivity.applyStyle(this.getTheme(), MainActivity.colorTheme, false);

		tinyWrapper = TinyWrapper.getInstance(this.getApplicationContext());
		super.onResume();

		// Setting the content view on every resume creates fresh views, which is why all listeners
		// and saved values are applied again below.
		setContentView(R.layout.settings);

		//hook up this screens toolbar
		Toolbar myToolbar = findViewById(R.id.my_toolbar);
		setSupportActionBar(myToolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
		}

		//handle passed in params
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			// Bundle.getBoolean returns false when the flag is absent, which leaves the screen in
			// global mode.
			isCharacterSettings = bundle.getBoolean(DB_KEY_START_CHARACTER_SETTINGS);
			if (isCharacterSettings)
			{
				// For example, StartCharacterNbr 3 gives "CN3_"; if the number is missing,
				// Bundle.getInt yields 0 and the prefix is "CN0_".
				dbPrefix = "CN" + bundle.getInt("StartCharacterNbr") + "_";
				// The flag is stored under the character's prefix, so the explanation dialog
				// appears once per character.
				if (!tinyWrapper.getBoolean(dbPrefix + "AlreadyShowedCharacterSettingsMsg"))
				{
					CharacterSheetActivity.showMsgDialog(this, "Character Settings", "This screen overrides any global app settings. These will just be for this one character. For example, this will allow you to turn off the spell tab for just this character.");
					tinyWrapper.putBoolean(dbPrefix + "AlreadyShowedCharacterSettingsMsg", true);
				}
			}
		}

		//setup tab order
		tabItems = buildTabList();
		RecyclerView recyclerView = findViewById(R.id.tab_list);
		tabItemAdapter = setupItemRecyclerView(tabItems, recyclerView);

		//hook up the associated switches
		setUpAllButtons();
		setupAllSwitches();
		setUpAllSpinners();
		setUpAllCheckboxes();

		//init stuff
		retrieveSavedValue(R.id.soundfx_switch, "true");
		retrieveSavedValue(R.id.tab_icons_only_switch, "false");
		retrieveSavedValue(R.id.tab_words_only_switch, "false");
		retrieveSavedValue(R.id.roll_detail_switch, "false");
		retrieveSavedValue(R.id.auto_roll_dmg_switch, "true");
		retrieveSavedValue(R.id.show_counters_switch, "true");
		retrieveSavedValue(R.id.auto_count_spell_casts_switch, "true");
		retrieveSavedValue(R.id.spell_count_down_switch, "true");
		retrieveSavedValue(R.id.spell_count_up_switch, "false");
		retrieveSavedValue(R.id.app_behavior_override, "false");
		retrieveSavedValue(R.id.combat_override, "false");
		retrieveSavedValue(R.id.spell_override, "false");
		retrieveSavedValue(R.id.tab_order_override, "false");
		// Spinner positions are read with getInt, so the default text is not used for them.
		retrieveSavedValue(R.id.nightmodespinner, null);
		retrieveSavedValue(R.id.colorpalettespinner, null);
	}

	@Override
	public void onBackPressed()
	{
		// Back press takes the same path as the toolbar's up arrow.
		onSupportNavigateUp();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		buttonView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		int id = buttonView.getId();
		// For example, in the mode for character 2, checking the tab_icons_only_switch that has no
		// tag stores "true" under "CN2_tab_icons_only_switch".
		tinyWrapper.putString(getDbkey(id, dbPrefix), Boolean.toString(isChecked));

		//special cases or groups of switches
		if (id == R.id.tab_icons_only_switch)
		{
			if (isChecked)
			{
				SwitchMaterial otherSwitch = findViewById(R.id.tab_words_only_switch);
				otherSwitch.setChecked(false);
			}
		}
		else if (id == R.id.tab_words_only_switch)
		{
			if (isChecked)
			{
				SwitchMaterial otherSwitch = findViewById(R.id.tab_icons_only_switch);
				otherSwitch.setChecked(false);
			}
		}
		else if (id == R.id.spell_count_down_switch)
		{
			if (isChecked)
			{
				SwitchMaterial otherSwitch = findViewById(R.id.spell_count_up_switch);
				otherSwitch.setChecked(false);
			}
		}
		else if (id == R.id.spell_count_up_switch)
		{
			if (isChecked)
			{
				SwitchMaterial otherSwitch = findViewById(R.id.spell_count_down_switch);
				otherSwitch.setChecked(false);
			}
		}
		else if(id == R.id.app_behavior_override || id == R.id.combat_override || id == R.id.spell_override || id == R.id.tab_order_override)
		{
			setupCharacterSettingsOverrides(id, isChecked);
		}
	}

	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		StringBuilder sb = new StringBuilder("");

		if (id == R.id.die_history_button)
		{
			// For a die of 6 the loop lists faces 1 to 6. For a die of 100 it lists 0 to 99
			// instead, because the second condition admits i = 0 and the i < 100 test drops i =
			// 100.
			for (int i = 0; i <= this.dieType; i++)
			{
				if ((i > 0 && i < 100) || (this.dieType == 100 && i < 100))
				{
					sb.append(i).append(": ");
					// Counts are read from keys such as "Die20RollCount_7", without the character
					// prefix, so the history is shared across the app.
					sb.append(tinyWrapper.getInt("Die" + this.dieType + "RollCount" + "_" + i));
					sb.append("\n");
				}
			}
			CharacterSheetActivity.showMsgDialog(this, "Die " + this.dieType + " Roll History", sb.toString());
		}
	}

	@Override
	public void onItemSelected(AdapterView a, View v, int position, long id, boolean triggeredByUser)
	{
		//ignore events when we are programmatically setting it
		if (triggeredByUser)
		{
			// The id parameter is replaced with the spinner's view id, so the selected row id is
			// not used.
			id = a.getId();
			String selectedValue = a.getItemAtPosition(position).toString();

			if (id == R.id.dicespinner)
			{
				// The "%" label means percentile and maps to 100; other labels are parsed as the
				// die size.
				this.dieType = selectedValue.equals("%") ? 100 : CharacterSheetActivity.myParseInt(selectedValue);
			}
			else if (id == R.id.nightmodespinner)
			{
				// Saved without dbPrefix, because this spinner is only enabled in global mode.
				tinyWrapper.putInt(DB_KEY_NIGHT_MODE_SPINNER, position);
				setNightMode(position);
			}
			else if (id == R.id.colorpalettespinner)
			{
				tinyWrapper.putInt(DB_KEY_COLOR_PALETTE_SPINNER, position);
				setColorPalette(position);
				
				// Restarting from the same intent keeps its extras, so the screen reopens in the
				// same mode with the new palette applied. The no-animation flag makes the switch
				// look like it happens in place.
				Intent intent = getIntent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				startActivity(intent);
			}
		}
	}
	@Override
	public void onNothingSelected(android.widget.AdapterView<?> adapterView)
	{
		;
	}

	/**
	 * The spinner position indexes NIGHT_MODE_ARRAY: position 0 follows the system, 1 forces night
	 * and 2 forces day. The mode is set only when it differs from the current default.
	 */
	private void setNightMode(int spinnerPositionIndex)
	{
		// get from an array and apply setting
		int whereToGoNext = NIGHT_MODE_ARRAY[spinnerPositionIndex];
		int currentSetting = AppCompatDelegate.getDefaultNightMode();
		if (currentSetting != whereToGoNext)
		{
			AppCompatDelegate.setDefaultNightMode(whereToGoNext);
		}
	}

	/**
	 * The palette is both applied through MainActivity and saved by name, so the theme can be
	 * restored from DB_KEY_COLOR_SETTING.
	 */
	private void setColorPalette(int spinnerPositionIndex)
	{
		// get the palette name from an array
		String whatPaletteToGoNext = COLOR_PALETTE_ARRAY[spinnerPositionIndex];

		//apply setting and save it
		MainActivity.setColorTheme(whatPaletteToGoNext);
		tinyWrapper.putString(DB_KEY_COLOR_SETTING, whatPaletteToGoNext);
	}

	/**
	 * A listener is attached only when isUsed is true; otherwise the button stays inert.
	 */
	private void setupButton(int id, Boolean isUsed, Boolean checkForDups)
	{
		Button button = findViewById(id);
		if (isUsed)
		{
			button.setOnClickListener(this);
		}
	}
	
	private void setUpAllSpinners()
	{
		//setup the dice spinner
		ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.dice_array)));
		setupSpinnerItemSelection(findViewById(R.id.dicespinner), arrayList, true);

		//setup the night mode spinner
		arrayList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.night_mode_array)));
		// The night mode and palette spinners are global, so in character mode they are shown but
		// disabled and get no listener.
		setupSpinnerItemSelection(findViewById(R.id.nightmodespinner), arrayList, !isCharacterSettings);

		// The palette choice is offered only on Android 10 (API 29) and newer; on older versions
		// its whole area is hidden.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			//setup the color palette spinner
			arrayList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.color_palette_array)));
			setupSpinnerItemSelection(findViewById(R.id.colorpalettespinner), arrayList, !isCharacterSettings);
		}
		else
		{
			findViewById(R.id.colorpalette_spinner_area).setVisibility(View.GONE);
		}
	}
	
	/**
	 * A disabled spinner gets no listener, so its selection can never be saved from this screen.
	 */
	private void setupSpinnerItemSelection(MySpinner spinner, ArrayList<String> arrayList, boolean isEnabled)
	{
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, arrayList);
		spinner.setAdapter(arrayAdapter);
		if (isEnabled)
		{
			spinner.setOnItemSelectedListener(this);
		}
		else
		{
			spinner.setEnabled(false);
		}
	}

	private void setUpAllButtons()
	{
		setupButton(R.id.die_history_button, true, false);
	}

	/**
	 * All switches share this activity as their listener.
	 */
	public void setupSwitch(int id)
	{
		SwitchMaterial	oSwitch = findViewById(id);
		oSwitch.setOnCheckedChangeListener(this);
	}

	public void setupAllSwitches()
	{
		setupSwitch(R.id.soundfx_switch);
		setupSwitch(R.id.tab_icons_only_switch);
		setupSwitch(R.id.tab_words_only_switch);
		setupSwitch(R.id.roll_detail_switch);
		setupSwitch(R.id.auto_roll_dmg_switch);
		setupSwitch(R.id.show_counters_switch);
		setupSwitch(R.id.auto_count_spell_casts_switch);
		setupSwitch(R.id.spell_count_down_switch);
		setupSwitch(R.id.spell_count_up_switch);
	}

	/**
	 * Override checkboxes exist only in character mode; in global mode they are removed from the
	 * layout and get no listener.
	 */
	public void setupCheckBox(int id)
	{
		CheckBox	oCheckBox = findViewById(id);
		
		if (isCharacterSettings)
		{
			oCheckBox.setOnCheckedChangeListener(this);
			oCheckBox.setVisibility(View.VISIBLE);
		}
		else
		{
			oCheckBox.setVisibility(View.GONE);
		}
	}

	/**
	 * Each override first starts in the off state, which disables or hides its group; the restore
	 * in onResume re-enables the groups whose checkbox was saved as checked.
	 */
	public void setUpAllCheckboxes()
	{
		setupCheckBox(R.id.app_behavior_override);
		setupCharacterSettingsOverrides(R.id.app_behavior_override, false);

		setupCheckBox(R.id.tab_order_override);
		setupCharacterSettingsOverrides(R.id.tab_order_override, false);

		setupCheckBox(R.id.combat_override);
		setupCharacterSettingsOverrides(R.id.combat_override, false);

		setupCheckBox(R.id.spell_override);
		setupCharacterSettingsOverrides(R.id.spell_override, false);
	}

	/**
	 * The value is applied according to the view's type. Boolean widgets parse the stored string,
	 * falling back to defaultText, and spinners take the stored integer position from the prefixed
	 * key.
	 */
	private void retrieveSavedValue(int id, String defaultText)
	{
		View view = findViewById(id);
		String dbKey = getDbkey(id, dbPrefix);

		if (view instanceof EditText)
		{
			String oText = tinyWrapper.getString(dbKey, defaultText);
			((EditText) view).setText(oText);
		}
		else if (view instanceof MySpinner)
		{
			MySpinner oSpinner = (MySpinner) view;
			oSpinner.programmaticallySetPosition((tinyWrapper.getInt(dbKey)), false);
		}
		else if (view instanceof Spinner)
		{
			Spinner oSpinner = (Spinner) view;
			oSpinner.setSelection(tinyWrapper.getInt(dbKey));
		}
		else if (view instanceof CheckBox)
		{
			((CheckBox) view).setChecked(Boolean.parseBoolean(tinyWrapper.getString(dbKey, defaultText)));
		}
		else if (view instanceof RadioButton)
		{
			((RadioButton) view).setChecked(Boolean.parseBoolean(tinyWrapper.getString(dbKey, defaultText)));
		}
		else if(view instanceof SwitchMaterial)
		{
			((SwitchMaterial) view).setChecked(Boolean.parseBoolean(tinyWrapper.getString(dbKey, defaultText)));
		}
	}

	/**
	 * Stats is fixed at position 1. The other tabs read their stored position strings, with
	 * defaults 2 to 9, plus their hidden flags under the current prefix.
	 */
	private ArrayList<TabItem> buildTabList()
	{
		ArrayList<TabItem> tabItems = new ArrayList<>();

		//the stats tab is always first
		int position = (isCharacterSettings ? 1 : 1);
		// Stats is created with hidden set to false and its own prefixed key.
		tabItems.add(new TabItem(context, position, dbPrefix + "Settings10001", "Stats",false));

		//the rest of the tabs are user defined order can be anywhere
		position = CharacterSheetActivity.myParseInt(tinyWrapper.getString(dbPrefix + TabItem.DB_KEY_TAB_SKILLS_POSITION, "2"));
		boolean isHidden = tinyWrapper.getBoolean(dbPrefix + TabItem.DB_KEY_TAB_SKILLS_HIDE, false);
		tabItems.add(new TabItem(context, position, dbPrefix + TabItem.DB_KEY_TAB_SKILLS_POSITION, "Skills", isHidden));

		position = CharacterSheetActivity.myParseInt(tinyWrapper.getString(dbPrefix + TabItem.DB_KEY_TAB_COMBAT_POSITION, "3"));
		isHidden = tinyWrapper.getBoolean(dbPrefix + TabItem.DB_KEY_TAB_COMBAT_HIDE, false);
		tabItems.add(new TabItem(context, position, dbPrefix + TabItem.DB_KEY_TAB_COMBAT_POSITION, "Combat", isHidden));

		position = CharacterSheetActivity.myParseInt(tinyWrapper.getString(dbPrefix + TabItem.DB_KEY_TAB_EQUIPMENT_POSITION, "4"));
		isHidden = tinyWrapper.getBoolean(dbPrefix + TabItem.DB_KEY_TAB_EQUIPMENT_HIDE, false);
		tabItems.add(new TabItem(context, position, dbPrefix + TabItem.DB_KEY_TAB_EQUIPMENT_POSITION, "Equipment", isHidden));

		position = CharacterSheetActivity.myParseInt(tinyWrapper.getString(dbPrefix + TabItem.DB_KEY_TAB_SENSES_POSITION, "5"));
		isHidden = tinyWrapper.getBoolean(dbPrefix + TabItem.DB_KEY_TAB_SENSES_HIDE, false);
		tabItems.add(new TabItem(context, position, dbPrefix + TabItem.DB_KEY_TAB_SENSES_POSITION, "Senses", isHidden));

		position = CharacterSheetActivity.myParseInt(tinyWrapper.getString(dbPrefix + TabItem.DB_KEY_TAB_POTIONS_POSITION, "6"));
		isHidden = tinyWrapper.getBoolean(dbPrefix + TabItem.DB_KEY_TAB_POTIONS_HIDE, false);
		tabItems.add(new TabItem(context, position, dbPrefix + TabItem.DB_KEY_TAB_POTIONS_POSITION, "Potions", isHidden));

		position = CharacterSheetActivity.myParseInt(tinyWrapper.getString(dbPrefix + TabItem.DB_KEY_TAB_SPELLS_POSITION, "7"));
		isHidden = tinyWrapper.getBoolean(dbPrefix + TabItem.DB_KEY_TAB_SPELLS_HIDE, false);
		tabItems.add(new TabItem(context, position, dbPrefix + TabItem.DB_KEY_TAB_SPELLS_POSITION, "Spells", isHidden));

		position = CharacterSheetActivity.myParseInt(tinyWrapper.getString(dbPrefix + TabItem.DB_KEY_TAB_NOTES_POSITION, "8"));
		isHidden = tinyWrapper.getBoolean(dbPrefix + TabItem.DB_KEY_TAB_NOTES_HIDE, false);
		tabItems.add(new TabItem(context, position, dbPrefix + TabItem.DB_KEY_TAB_NOTES_POSITION, "Notes", isHidden));

		position = CharacterSheetActivity.myParseInt(tinyWrapper.getString(dbPrefix + TabItem.DB_KEY_TAB_DICE_BAG_POSITION, "9"));
		isHidden = tinyWrapper.getBoolean(dbPrefix + TabItem.DB_KEY_TAB_DICE_BAG_HIDE, false);
		tabItems.add(new TabItem(context, position, dbPrefix + TabItem.DB_KEY_TAB_DICE_BAG_POSITION, "Dice Bag", isHidden));

		//sort the tab items by the position
		Collections.sort(tabItems);
		// Renumbering turns any gaps or repeats in the stored positions into a clean run: stored
		// values 1, 2, 4, 4 become 1, 2, 3, 4.
		int i = 1; //renumber the tabs in their sorted order starting at 1
		for (TabItem tabItem : tabItems)
		{
			tabItem.setSequenceNbr(i++);
		}

		return tabItems;
	}

	/**
	 * Drag gestures go through MyItemTouchHelperCallback to the adapter, which works on the same
	 * tabItems list built above.
	 */
	private MyTabOrderAdapter setupItemRecyclerView(ArrayList<TabItem> tabItems, RecyclerView recyclerView)
	{
		MyTabOrderAdapter adapter = new MyTabOrderAdapter(tabItems, context);

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);

		ItemTouchHelper.Callback myItemTouchHelperCallback = new MyItemTouchHelperCallback(adapter);
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(myItemTouchHelperCallback);
		itemTouchHelper.attachToRecyclerView(recyclerView);

		return adapter;
	}

	/**
	 * Only acts in character mode. There, every call also hides the global sound switch and the
	 * roll history area. In global mode nothing is disabled.
	 */
	private void setupCharacterSettingsOverrides(int switchId, boolean isEnabled)
	{
		if (isCharacterSettings)
		{
			//don't show the global switches on the character sub settings page
			findViewById(R.id.soundfx_switch).setVisibility(View.GONE);

			//don't show the roll history at the character sub settings page
			findViewById(R.id.roll_history_area).setVisibility(View.GONE);

			if (switchId == R.id.app_behavior_override)
			{
				//enable these only when overridden for this character
				findViewById(R.id.tab_icons_only_switch).setEnabled(isEnabled);
				findViewById(R.id.tab_words_only_switch).setEnabled(isEnabled);
			}
			else if (switchId == R.id.combat_override)
			{
				//enable these only when overridden for this character
				findViewById(R.id.roll_detail_switch).setEnabled(isEnabled);
				findViewById(R.id.auto_roll_dmg_switch).setEnabled(isEnabled);
				findViewById(R.id.show_counters_switch).setEnabled(isEnabled);
			}
			else if (switchId == R.id.spell_override)
			{
				//enable these only when overridden for this character
				findViewById(R.id.auto_count_spell_casts_switch).setEnabled(isEnabled);
				findViewById(R.id.spell_count_up_switch).setEnabled(isEnabled);
				findViewById(R.id.spell_count_down_switch).setEnabled(isEnabled);
			}
			else if (switchId == R.id.tab_order_override)
			{
				//show the tab order list only when overridden for this character
				if (isEnabled)
				{
					findViewById(R.id.tab_list).setVisibility(View.VISIBLE);
				}
				else
				{
					// INVISIBLE keeps the list's space in the layout, unlike GONE.
					findViewById(R.id.tab_list).setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * The key is the view's tag when it is a non-empty String; otherwise it is the id's entry
	 * name, so "com.brasanix.PFCharacterSheet:id/soundfx_switch" becomes "soundfx_switch". A tag
	 * of any other type would fail the String cast.
	 */
	private String getDbkey(int viewId)
	{
		String tag;
		View view = findViewById(viewId);
		if (view == null)
		{
			String naive = getResources().getResourceName(viewId);
			tag = naive.substring(naive.lastIndexOf("/") + 1);
		}
		else
		{
			tag = (String) view.getTag();
			if (tag == null || tag.isEmpty())
			{
				String naive = getResources().getResourceName(viewId);
				tag = naive.substring(naive.lastIndexOf("/") + 1);
			}
		}

		return tag;
	}

	/**
	 * Prepends the mode's prefix, giving either the bare key or, for example,
	 * "CN3_soundfx_switch".
	 */
	private String getDbkey(int viewId, String dbPrefix)
	{
		String tag = getDbkey(viewId);
		return dbPrefix + tag;
	}
}
