/*
 * Connects RecyclerView's ItemTouchHelper to a MyItemTouchHelperAdapter: a long press starts a
 * vertical drag, and each drag step or swipe is passed to the adapter as absolute adapter
 * positions. Apart from the adapter reference, the callback keeps no state.
 */
package com.brasanix.PFCharacterSheet.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final MyItemTouchHelperAdapter mAdapter;

    public MyItemTouchHelperCallback(MyItemTouchHelperAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    //Allows dragging up and down, no swipe directions
    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * Returning true tells ItemTouchHelper the move took effect, so onItemMove must have reordered
     * the adapter's items by the time it returns.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(source.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
        return true;
    }


    /**
     * The movement flags allow no swipe directions, so ItemTouchHelper does not start swipes. This
     * only forwards the position and direction if a swipe arrives.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        mAdapter.onItemDismiss(viewHolder.getAbsoluteAdapterPosition(), i);
    }
}
