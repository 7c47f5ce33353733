package com.brasanix.PFCharacterSheet.tabadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.R;
import com.brasanix.PFCharacterSheet.data.TabItem;
import com.brasanix.PFCharacterSheet.helper.MyItemTouchHelperAdapter;
import com.brasanix.PFCharacterSheet.ui.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

public class MyTabOrderAdapter extends RecyclerView.Adapter<MyTabOrderAdapter.MyViewHolder> implements MyItemTouchHelperAdapter {

	private final ArrayList<TabItem> itemList;
	private MyTabOrderAdapter.ClickListener clickListener;
	private final Context context;
	private Toast itemMoveToast1 = null;
	private Toast itemMoveToast2 = null;
	private Toast itemMoveToast3 = null;

	public MyTabOrderAdapter(ArrayList<TabItem> itemList, Context context) {
		this.itemList = itemList;
		this.context = context;
	}

	// Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent an item.
	// This new ViewHolder should be constructed with a new View that can represent the items of the given type.
	// You can either create a new View manually or inflate it from an XML layout file.
	@Override
	public MyTabOrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(parent.getContext())
				.inflate(R.layout.settings_tab_order_row_layout, parent, false);
		MyViewHolder vh = new MyViewHolder(linearLayout);
		return vh;
	}

	// Called by RecyclerView to display the data at the specified position. This method should update the
	// contents of the RecyclerView.ViewHolder.itemView to reflect the item at the given position.
	// Note that unlike android.widget.ListView, RecyclerView will not call this method again if the
	// position of the item changes in the data set unless the item itself is invalidated or the new position cannot be determined.
	// For this reason, you should only use the position parameter while acquiring the related data item inside
	// this method and should not keep a copy of it. If you need the position of an item later on (e.g. in a click listener),
	// use the ViewHolder's adapter position which will have the updated adapter position.
	@Override
	public void onBindViewHolder(MyTabOrderAdapter.MyViewHolder viewHolder, int i) {
		TabItem tabItem = itemList.get(i);
		viewHolder.itemNbrTextView.setText(Integer.toString(tabItem.getSequenceNbr()));
		viewHolder.itemNameTextView.setText(tabItem.getTabName());

		// The Stats row has no drag handle and no hide checkbox, so it can be neither dragged nor
		// hidden.
		if (tabItem.getTabName().equals("Stats")) {
			viewHolder.dragHandle.setVisibility(View.INVISIBLE);
			viewHolder.hideTabCheckBox.setVisibility(View.GONE);
			viewHolder.linearLayout.setEnabled(false);
			viewHolder.linearLayout.setClickable(false);
		} else {
			// Clear the old listener before setChecked, so rebinding a recycled row doesn't fire
			// the previous item's listener and save or move the wrong tab.
			viewHolder.hideTabCheckBox.setOnCheckedChangeListener(null);
			viewHolder.hideTabCheckBox.setChecked(tabItem.isTabHidden());
			viewHolder.hideTabCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
					saveHideTabStatus(isChecked, viewHolder.getAbsoluteAdapterPosition()));
			viewHolder.clickListener = clickListener;
		}
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return itemList.size();
	}

	/**
	 * Swipe-to-dismiss is ignored; tabs can't be removed from this list.
	 */
	@Override
	public void onItemDismiss(int position, int direction) {

	}

	@Override
	public void onItemMove(int fromPosition, int toPosition) {
		// Drags are refused if the dragged tab is hidden, if the target is hidden, or if either
		// end is position 0.
		if (itemList.get(fromPosition).isTabHidden()) {
			// Each toast is created and shown once per adapter; once the field is set, later
			// refused drags stay silent.
			if (itemMoveToast1 == null) {
				itemMoveToast1 = Toast.makeText(context, "Hidden Tabs are not allowed to be moved", Toast.LENGTH_SHORT);
				itemMoveToast1.show();
			}
		} else if (itemList.get(toPosition).isTabHidden()) {
			if (itemMoveToast2 == null) {
				itemMoveToast2 = Toast.makeText(context, "Tabs are not allowed to be moved past hidden tabs", Toast.LENGTH_SHORT);
				itemMoveToast2.show();
			}
		} else if (fromPosition == 0 || toPosition == 0) {
			if (itemMoveToast3 == null) {
				itemMoveToast3 = Toast.makeText(context, "Stats Tab is not allowed to be moved", Toast.LENGTH_SHORT);
				itemMoveToast3.show();
			}
		} else {
			// Move as requested
			moveItem(fromPosition, toPosition);
		}
	}

	public void moveItem(int fromPosition, int toPosition) {
		TabItem fromItem = itemList.get(fromPosition);
		TabItem toItem = itemList.get(toPosition);
		Collections.swap(itemList, fromPosition, toPosition);
		// Sequence numbers are positions plus one; an item moved to position 3 gets sequence 4.
		fromItem.setSequenceNbr(toPosition + 1);
		toItem.setSequenceNbr(fromPosition + 1);
		notifyItemMoved(fromPosition, toPosition);
	}

	public Context getContext() {
		return context;
	}

	public interface ClickListener {
	}

	public void setOnItemClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and you provide access
	// to all the views for a data item in a view holder
	public static class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView itemNbrTextView;
		public TextView itemNameTextView;
		public TextView itemOrderTextView;
		public LinearLayout linearLayout;
		public CheckBox hideTabCheckBox;
		public ClickListener clickListener;
		public ImageView dragHandle;

		public MyViewHolder(LinearLayout linearLayout) {
			super(linearLayout);
			this.linearLayout = linearLayout;
			this.dragHandle = linearLayout.findViewById(R.id.dragHandle);
			this.itemNbrTextView = linearLayout.findViewById(R.id.item_nbr);
			this.itemNameTextView = linearLayout.findViewById(R.id.tab_name);
			this.itemOrderTextView = linearLayout.findViewById(R.id.tab_order);
			this.hideTabCheckBox = linearLayout.findViewById(R.id.hide_tab);
		}
	}

	/**
	 * tabSequenceNbr is a 0-based adapter position, not the 1-based sequence number shown in the
	 * row.
	 */
	private void saveHideTabStatus(boolean isChecked, int tabSequenceNbr) {

		// Save in DB
		TabItem currentTabItem =  itemList.get(tabSequenceNbr);
		String tabName = currentTabItem.getTabName();
		String currentProfileNP = currentTabItem.getDbKeyPrefix();
		// Only these tab names are persisted; any other name is reordered in memory without a
		// saved flag.
		if (tabName.equals(TabItem.TAB_NAME_SKILLS)) {
			MainActivity.tinyWrapper.putBoolean(currentProfileNP + TabItem.DB_KEY_TAB_SKILLS_HIDE, isChecked);
		} else if (tabName.equals(TabItem.TAB_NAME_COMBAT)) {
			MainActivity.tinyWrapper.putBoolean(currentProfileNP + TabItem.DB_KEY_TAB_COMBAT_HIDE, isChecked);
		} else if (tabName.equals(TabItem.TAB_NAME_EQUIPMENT)) {
			MainActivity.tinyWrapper.putBoolean(currentProfileNP + TabItem.DB_KEY_TAB_EQUIPMENT_HIDE, isChecked);
		} else if (tabName.equals(TabItem.TAB_NAME_SENSES)) {
			MainActivity.tinyWrapper.putBoolean(currentProfileNP + TabItem.DB_KEY_TAB_SENSES_HIDE, isChecked);
		} else if (tabName.equals(TabItem.TAB_NAME_POTIONS)) {
			MainActivity.tinyWrapper.putBoolean(currentProfileNP + TabItem.DB_KEY_TAB_POTIONS_HIDE, isChecked);
		} else if (tabName.equals(TabItem.TAB_NAME_SPELLS)) {
			MainActivity.tinyWrapper.putBoolean(currentProfileNP + TabItem.DB_KEY_TAB_SPELLS_HIDE, isChecked);
		} else if (tabName.equals(TabItem.TAB_NAME_NOTES)) {
			MainActivity.tinyWrapper.putBoolean(currentProfileNP + TabItem.DB_KEY_TAB_NOTES_HIDE, isChecked);
		} else if (tabName.equals(TabItem.TAB_NAME_DICE_BAG)) {
			MainActivity.tinyWrapper.putBoolean(currentProfileNP + TabItem.DB_KEY_TAB_DICE_BAG_HIDE, isChecked);
		}
		// Move to new Sequence according to hide/unhide
		int newPositionId;
		// Hiding sends the tab to the last index, past any tabs already hidden.
		if (isChecked) {
			// Move to last position in the list, regardless of other tabs that may also be hidden
			newPositionId = getItemCount() - 1;
		} else {
			// Move to just after the last tab that is not hidden
			newPositionId = findLastVisiblePosition() + 1;
		}
		// This must run before setTabHidden: when unhiding, the tab still counts as hidden, so
		// findLastVisiblePosition skips it and it lands right after the last visible tab.
		itemMoveToNewPosition(tabSequenceNbr, newPositionId);

		// Update hide status in memory
		currentTabItem.setTabHidden(isChecked);
	}

	/**
	 * Moves one step at a time, so each swap in moveItem is an adjacent swap and matches
	 * notifyItemMoved. From 1 to 4 swaps (1,2), (2,3), (3,4): the item ends at 4 and the items
	 * between shift up by one.
	 */
	public void itemMoveToNewPosition(int fromPositionI, int toPositionI) {
		int currentPositionI = fromPositionI;
		// True when the target index is smaller, so each step goes to index - 1.
		boolean movingDown = ((fromPositionI > toPositionI) ? true : false);
		while (currentPositionI != toPositionI) {
			int newPosition = movingDown ? currentPositionI - 1 : currentPositionI + 1; // = -1 or +1
			moveItem(currentPositionI, newPosition);
			currentPositionI = newPosition;
		}
	}

	private int findLastVisiblePosition() {
		int positionId = itemList.size() - 1;
		// Returns -1 when every tab is hidden, which makes the unhide target 0.
		while ((positionId >= 0) && itemList.get(positionId).isTabHidden()) {
			positionId--;
		}
		return positionId;
	}

}
