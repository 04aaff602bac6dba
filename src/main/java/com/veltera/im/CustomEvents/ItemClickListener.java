package com.veltera.im.CustomEvents;

/**
 * Click on a list row, or on the button inside a row.
 */
public interface ItemClickListener {

    void onItemClick(Object object, int position);

    void onButtonClick(Object object, int position);
}
