/*
 * Supplies the nine character-sheet tabs to a ViewPager2 by passing their title and icon resources
 * to MyTabAdapter and building one fragment for each displayed position. The constructor fixes the
 * tab kinds in one order, matching the index constants below. setTabOrder in the base class must
 * then map each kind to a position before any page is requested, because createFragment reads that
 * shared mapping to decide which fragment to make.
 */
package com.brasanix.PFCharacterSheet.tabadapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.CampaignNotesFragment;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.CombatFragment;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.DiceBagFragment;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.EquipmentFragment;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.MagicItemsFragment;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SensesAbilitiesFragment;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SkillsFeatsFragment;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.SpellsFragment;
import com.brasanix.PFCharacterSheet.ui.charactersheetfragments.StatsFragment;

public class MyCharacterSheetTabAdapter extends MyTabAdapter {

	/**
	 * Each constant is a tab kind's index into the title and icon arrays given to the base
	 * constructor and into tabOrderArray, so all three must keep the same order.
	 */
	public static final int STATS_TAB_INDEX = 0;
	public static final int SKILLS_FEATS_TAB_INDEX = 1;
	public static final int COMBAT_TAB_INDEX = 2;
	public static final int EQUIPMENT_TAB_INDEX = 3;
	public static final int ABILITIES_TAB_INDEX = 4;
	public static final int MAGIC_ITEMS_TAB_INDEX = 5;
	public static final int SPELLS_TAB_INDEX = 6;
	public static final int NOTES_TAB_INDEX = 7;
	public static final int DICE_BAG_TAB_INDEX = 8;

	/**
	 * numberOfViewableTabs becomes the item count, so only positions below it are ever requested,
	 * even though all nine kinds are registered.
	 */
	public MyCharacterSheetTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int numberOfViewableTabs) {
		super(fragmentManager, lifecycle, numberOfViewableTabs,
				new int[] { R.string.tab_text_stats,
							R.string.tab_text_skills,
							R.string.tab_text_combat,
							R.string.tab_text_equipment,
							R.string.tab_text_abilities,
							R.string.tab_text_magicitems,
							R.string.tab_text_spells,
							R.string.tab_text_3,
							R.string.tab_text_4 },
				new int[] { R.drawable.profile2,
							R.drawable.knowledge,
							R.drawable.sword,
							R.drawable.shield,
							R.drawable.eye2,
							R.drawable.potion,
							R.drawable.spellbook,
							R.drawable.notes_tabicon,
							R.drawable.dicebag });
	}

	@Override
	public Fragment createFragment(int position) {

		// tabOrderArray[k] holds the display position of kind k, so the chain searches for the
		// kind shown at this position. For example, with tabOrderArray starting {0, 2, 1},
		// position 1 fails the first two tests and yields CombatFragment. If two kinds share a
		// position, the earlier test wins.
		if (position == tabOrderArray[0]) {
			return new StatsFragment(position, R.layout.stats);
		} else if (position == tabOrderArray[1]) {
			return new SkillsFeatsFragment(position, R.layout.skills_feats);
		} else if (position == tabOrderArray[2]) {
			return new CombatFragment(position, R.layout.combat);
		} else if (position == tabOrderArray[3]) {
			return new EquipmentFragment(position, R.layout.equipment);
		} else if (position == tabOrderArray[4]) {
			return new SensesAbilitiesFragment(position, R.layout.senses_abilities);
		} else if (position == tabOrderArray[5]) {
			return new MagicItemsFragment(position, R.layout.magic_items);
		} else if (position == tabOrderArray[6]) {
			return new SpellsFragment(position, R.layout.spells);
		} else if (position == tabOrderArray[7]) {
			return new CampaignNotesFragment(position, R.layout.campaign_notes);
		} else if (position == tabOrderArray[8]) {
			return new DiceBagFragment(position, R.layout.dice_bag);
		} else {
			// Fallback when the position matches no tab
			return new StatsFragment(position, R.layout.stats);
		}


	}

}
