/*
 * ItemTouchHelper callback that allows only left swipes and no dragging, passing the swiped row's
 * adapter position to an optional OnItemSwipeListener.
 */
package com.veltera.im.view;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltera.im.CustomEvents.OnItemSwipeListener;

public class ItemSwipeHelperCallBack extends ItemTouchHelper.Callback {
    private OnItemSwipeListener onItemSwipeListener;

    public ItemSwipeHelperCallBack(OnItemSwipeListener onItemSwipeListener) {
        this.onItemSwipeListener = onItemSwipeListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        int dragFlag = 0;
        int swipeFlag;
        // GridLayoutManager extends LinearLayoutManager, so grids also get left swipe. Other
        // layout managers get no movement.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            swipeFlag = ItemTouchHelper.LEFT;
        } else {
            swipeFlag = 0;
        }
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false keeps moves from being handled, which matches the zero drag flag.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (onItemSwipeListener != null) {
            // getAdapterPosition can return NO_POSITION (-1) when the row is being rebound, so the
            // listener should check for it.
            onItemSwipeListener.onItemSwiped(viewHolder.getAdapterPosition());
        }
    }
}
