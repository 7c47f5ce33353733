/*
 * Holds the tab order, titles and icons for a ViewPager2 in static fields shared by every
 * instance, so building a second adapter replaces the first one's arrays. The constructor sizes
 * the arrays from the title list, setTabOrder then places each title and icon at its display
 * position, and subclasses turn positions into fragments.
 */
package com.brasanix.PFCharacterSheet.tabadapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MyTabAdapter extends FragmentStateAdapter {

	protected static int maxNbrOfTabs;
	protected static int nbrOfViewableTabs;
	public static int[] tabOrderArray;
	public static int[] TAB_TITLES;         // Filled from TAB_TITLES_INITIAL in setTabOrder
	public static int[] TAB_ICONS;          // Filled from TAB_ICONS_INITIAL in setTabOrder
	public static int[] TAB_TITLES_INITIAL;
	public static int[] TAB_ICONS_INITIAL;

	public MyTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int numbOfViewableTabs,
						int[] tab_titles_initial_temp, int[] tab_icons_initial_temp) {
		super(fragmentManager, lifecycle);
		nbrOfViewableTabs = numbOfViewableTabs;
		maxNbrOfTabs = tab_titles_initial_temp.length;
		tabOrderArray = new int[maxNbrOfTabs];
		TAB_TITLES = new int[maxNbrOfTabs];
		TAB_ICONS = new int[maxNbrOfTabs];
		TAB_TITLES_INITIAL = tab_titles_initial_temp;
		TAB_ICONS_INITIAL = tab_icons_initial_temp;
	}

	@Override
	public int getItemCount() {
		return nbrOfViewableTabs;
	}

	/**
	 * Entry i of tabOrderinDB is the position of kind i and must be below maxNbrOfTabs. Kind i's
	 * icon and title are copied to that position, except for kind 0, whose icon and title are
	 * written to slot 0 whatever its position.
	 */
	public static void setTabOrder(int[] tabOrderinDB) {
		// set initial order and tab definition from DB
		tabOrderArray[0] = tabOrderinDB[0];
		TAB_ICONS[0] = TAB_ICONS_INITIAL[0];
		TAB_TITLES[0] = TAB_TITLES_INITIAL[0];

		for (int i=1; i<maxNbrOfTabs;i++) {
			tabOrderArray[i] = tabOrderinDB[i];
			TAB_ICONS[tabOrderArray[i]] = TAB_ICONS_INITIAL[i];
			TAB_TITLES[tabOrderArray[i]] = TAB_TITLES_INITIAL[i];
		}
	}

	@Override
	public Fragment createFragment(int position) {
		return null;
	}

}
