/*
 * Supplies the five database-lookup tabs (weapons, equipment, feats, spells, abilities) to a
 * ViewPager2. It uses the base-class mapping from tab kind to display position, and each page is a
 * lookup fragment built with the same "Lookup" argument.
 */
package com.brasanix.PFCharacterSheet.tabadapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.AbilitiesDBLookupFragment2;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.EquipmentDBLookupFragment2;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.FeatDBLookupFragment2;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.SpellDBLookupFragment2;
import com.brasanix.PFCharacterSheet.ui.dblookupfragments.WeaponDBLookupFragment2;

public class MyDBLookupTabAdapter extends MyTabAdapter {

	public static final int WEAPONS_TAB_INDEX = 0;
	public static final int EQUIPMENT_TAB_INDEX = 1;
	public static final int FEAT_TAB_INDEX = 2;
	public static final int SPELLS_TAB_INDEX = 3;
	public static final int ABILITY_TAB_INDEX = 4;

	public MyDBLookupTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
		// The viewable count equals the five entries in each array, so every lookup tab is shown.
		super(fragmentManager, lifecycle, 5,
			new int[] { R.string.weapons_lower, R.string.tab_text_equipment, R.string.feats_lower, R.string.tab_text_spells,
				R.string.abilities },
			new int[] { R.drawable.sword, R.drawable.shield, R.drawable.knowledge, R.drawable.spellbook, R.drawable.eye2 });
	}

	@Override
	public Fragment createFragment(int position) {

		if (position == tabOrderArray[0]) {
			return new WeaponDBLookupFragment2("Lookup");
		} else if (position == tabOrderArray[1]) {
			return new EquipmentDBLookupFragment2("Lookup");
		} else if (position == tabOrderArray[2]) {
			return new FeatDBLookupFragment2("Lookup");
		} else if (position == tabOrderArray[3]) {
			return new SpellDBLookupFragment2("Lookup");
		} else {
			// This branch serves both the kind at tabOrderArray[4] and any unmatched position.
			// Before setTabOrder runs, tabOrderArray is all zeros, so position 0 gives the weapons
			// page and every other position gives the abilities page.
			return new AbilitiesDBLookupFragment2("Lookup");
		}

	}

}
