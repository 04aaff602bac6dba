/*
 * Scrolls a RecyclerView to an adapter position through two static helpers. smoothMoveToPosition
 * jumps without animation and pins the item to the top. smoothMoveToPosition1 animates, using
 * smoothScrollBy for on-screen targets so they also land at the top.
 */
package com.veltera.im.manager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewManager {

    /**
     * 滑动到指定位置
     *
     * @param mRecyclerView roomRecycler
     * @param position      position
     */
    public static void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // A position of -1 is ignored. The layout manager must be a LinearLayoutManager or the
        // cast throws; the offset of 0 aligns the item's top with the list's top.
        if (position != -1) {
            //首先，RecycleView 需要先滚动到指定 position
            mRecyclerView.scrollToPosition(position);

            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

            mLinearLayoutManager.scrollToPositionWithOffset(position, 0);      //将RecycleView定位到测量位置
        }

    }

    /**
     * 使用smoothScrollToPosition（跳跃到指定位置）
     *     如果要跳转的位置在第一个可见项之前，则smoothScrollToPosition可以直接跳转
     *     如果要跳转的位置在第一个可见项之后，且不在最后一个可见项之后，则根据要跳转的位置对应的更顶部的view计算需要滑动的距离
     *     如果要跳转的位置在最后一个可见项之后，则smoothScrollToPosition可以直接跳转
     */
    public static void smoothMoveToPosition1(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // For off-screen targets, smoothScrollToPosition scrolls only until the item becomes
        // visible.
        if (position < firstItem) {
            //如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition可以直接跳转，
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // For example, with firstItem 10 and position 13, child index 3 is scrolled by its
            // getTop() distance so that it reaches the top.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则调用smoothScrollToPosition到指定位置
            mRecyclerView.smoothScrollToPosition(position);
        }
    }
}
