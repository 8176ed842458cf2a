/*
 * Hooks for the select, move, swipe and release stages of a RecyclerView item drag, each given the
 * affected view holders.
 */
package com.gartezo.nsfw12366.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface DragCallback {
    public void onSelected(RecyclerView.ViewHolder viewHolder);
    public void onMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);
    public void onSwiped(RecyclerView.ViewHolder viewHolder);
    public void onClear(RecyclerView.ViewHolder viewHolder);
}
