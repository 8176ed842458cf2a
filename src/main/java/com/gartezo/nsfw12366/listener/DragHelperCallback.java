/*
 * Adapts ItemTouchHelper to a DragCallback. A long press starts a drag that may go in any of four
 * directions; each move is forwarded and reported as accepted, and selection and release are
 * passed on. The DragCallback is used without a null check.
 */
package com.gartezo.nsfw12366.listener;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragHelperCallback extends ItemTouchHelper.Callback {

    private DragCallback callback;

    public DragHelperCallback(DragCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on an item starts the drag.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // When a gesture ends, ItemTouchHelper reports the idle state with a null holder, so only
        // drag and swipe selections reach onSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            callback.onSelected(viewHolder);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        callback.onMove(source,target);
        // Returning true makes ItemTouchHelper treat every move as performed, whatever the
        // DragCallback did with it.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // drag in all four directions, no swipe
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // A swipe flag of zero means ItemTouchHelper never starts a swipe for any item.
        final int swipeFlags = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Skipping onClear during a layout pass keeps the DragCallback from changing the adapter
        // while RecyclerView forbids adapter notifications.
        if (!recyclerView.isComputingLayout()) {
            callback.onClear(viewHolder);
        }
    }

}
