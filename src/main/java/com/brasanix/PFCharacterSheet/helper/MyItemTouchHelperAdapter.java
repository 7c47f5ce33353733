/*
 * Lets a touch callback report drag moves and swipe dismissals to an adapter by position.
 */
package com.brasanix.PFCharacterSheet.helper;

public interface MyItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position, int direction);
}
