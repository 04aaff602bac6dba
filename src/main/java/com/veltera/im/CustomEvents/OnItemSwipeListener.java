package com.veltera.im.CustomEvents;

/**
 * A list row was swiped away.
 */
public interface OnItemSwipeListener {

    void onItemSwiped(int position);
}
