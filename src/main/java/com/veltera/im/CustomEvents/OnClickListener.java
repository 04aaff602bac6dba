package com.veltera.im.CustomEvents;

/**
 * Click and long click on a list item.
 */
public interface OnClickListener {

    void onClick(Object object, int position);

    void onLongClick(Object object, int position);
}
