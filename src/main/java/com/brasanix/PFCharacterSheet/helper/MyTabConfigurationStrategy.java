package com.brasanix.PFCharacterSheet.helper;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brasanix.PFCharacterSheet.tabadapters.MyCharacterSheetTabAdapter;

public class MyTabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy{

    private final Configuration config;
    private final boolean showOnlyTabIcons;
    private final boolean showOnlyTabTitles;
    private final int[] tabIcons;
    private final int[] tabTitles;
    /**
     * @param config Device configuration, used to set tab icon or title according to orientation
     * @param showOnlyTabTitles used to always show tab titles
     * @param showOnlyTabIcons used to always show tab icons
     */
    public MyTabConfigurationStrategy(Configuration config, boolean showOnlyTabTitles, boolean showOnlyTabIcons){
        this.config = config;
        this.showOnlyTabIcons = showOnlyTabIcons;
        this.showOnlyTabTitles = showOnlyTabTitles;
        tabIcons = MyCharacterSheetTabAdapter.TAB_ICONS;
        tabTitles = MyCharacterSheetTabAdapter.TAB_TITLES;
    }

    /**
     * @param config Device configuration, used to set tab icon or title according to orientation
     * @param showOnlyTabTitles used to always show tab titles
     * @param showOnlyTabIcons used to always show tab icons
     * @param tabIcons The arrays containing the icons to display in the tabs
     * @param tabTitles The arrays containing the titles to be displayed in the tabs
     */
    public MyTabConfigurationStrategy(Configuration config, boolean showOnlyTabTitles, boolean showOnlyTabIcons, int[] tabIcons, int[] tabTitles){
        this.config = config;
        this.showOnlyTabIcons = showOnlyTabIcons;
        this.showOnlyTabTitles = showOnlyTabTitles;
        this.tabIcons = tabIcons;
        this.tabTitles = tabTitles;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if(showOnlyTabTitles){
            if(tabTitles[position] != 0){
                tab.setText(this.tabTitles[position]);
            }
        } else if(showOnlyTabIcons){
            if(tabIcons[position] != 0){
                tab.setIcon(tabIcons[position]);
            }
        } else { //Set according to orientation
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if(tabTitles[position] != 0) {
                    tab.setText(this.tabTitles[position]);
                }
            } else {
                if(tabIcons[position] != 0){
                    tab.setIcon(tabIcons[position]);
                }
            }
        }
    }
}
