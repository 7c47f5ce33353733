package com.brasanix.PFCharacterSheet.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.database.TinyWrapper;
import com.brasanix.PFCharacterSheet.helper.MyTabConfigurationStrategy;
import com.brasanix.PFCharacterSheet.tabadapters.MyDBLookupTabAdapter;

import java.util.ArrayList;

/**
 * Database lookup screen whose tabs are pages of a ViewPager2, labelled with icons, titles or both
 * according to user settings.
 */
public class DBLookupActivity extends AppCompatActivity {

    public boolean showOnlyTabIcons = false;
    public boolean showOnlyTabTitles = false;

    public static TinyWrapper tinyWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView for the views to use it.
        MainActivity.applyStyle(getTheme(), MainActivity.colorTheme, false);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dblookup);

        tinyWrapper = TinyWrapper.getInstance(getApplicationContext());

        // Settings are stored as strings; null or anything other than "true" (in any case) gives
        // false.
        String preferenceValue = tinyWrapper.getString("tab_icons_only_switch");
        showOnlyTabIcons = Boolean.parseBoolean(preferenceValue);
        preferenceValue = tinyWrapper.getString("tab_words_only_switch");
        showOnlyTabTitles = Boolean.parseBoolean(preferenceValue);

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Set up the view pager with the sections adapter.
        MyDBLookupTabAdapter pagerAdapter = new MyDBLookupTabAdapter(getSupportFragmentManager(), getLifecycle());

        ViewPager2 viewPager = findViewById(R.id.view_pager);
        // Keeps up to three pages on each side alive, so with four tabs none are destroyed while
        // switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);

        //we need to do this for all tab adapters
        // if reordering/hiding tabs, we need to keep track of new order, so when the database refreshes it redisplays properly
        int [] tabOrder = new int[pagerAdapter.getItemCount()];
        // This is the identity order for four tabs; the adapter must report at least four items or
        // these writes throw ArrayIndexOutOfBoundsException.
        tabOrder[0] = 0;
        tabOrder[1] = 1;
        tabOrder[2] = 2;
        tabOrder[3] = 3;
        MyDBLookupTabAdapter.setTabOrder (tabOrder);

        TabLayout tabs = findViewById(R.id.tabs);
        // The mediator keeps the tab strip and pager in sync, and the strategy picks the icon and
        // title per tab from the two flags.
        new TabLayoutMediator(tabs, viewPager, new
                MyTabConfigurationStrategy(getResources().getConfiguration(),
                showOnlyTabTitles, showOnlyTabIcons,
                MyDBLookupTabAdapter.TAB_ICONS_INITIAL,
                MyDBLookupTabAdapter.TAB_TITLES_INITIAL)).attach();
    }

    /**
     * convert array list of strings to array of strings
     * @param list arrayListOfString
     * @return fixed length array
     */
    public static String[] convertStringArrayListToArray(ArrayList<String> list) {
        // convert to array
        return list.toArray(new String[0]);
    }
}
