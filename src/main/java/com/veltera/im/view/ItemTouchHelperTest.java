/*
 * Subclass of ItemTouchHelper that adds nothing, passing its callback to the parent.
 */
package com.veltera.im.view;

import androidx.recyclerview.widget.ItemTouchHelper;

public class ItemTouchHelperTest extends ItemTouchHelper{

    public ItemTouchHelperTest(Callback callback) {
        super(callback);
    }

}
