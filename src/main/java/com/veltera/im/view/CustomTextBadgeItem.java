/*
 * Badge for the bottom navigation bar that hides itself when its text is "0" or empty.
 */
package com.veltera.im.view;

import com.ashokvarma.bottomnavigation.TextBadgeItem;

public class CustomTextBadgeItem extends TextBadgeItem {
    @Override
    public TextBadgeItem setText(CharSequence text) {
        // The check runs before the parent stores the text, so visibility always follows the
        // newest count.
        if (text.toString().equals("0") || text.toString().equals("")){
            this.hide();
        }else {
            this.show();
        }
        return super.setText(text);
    }
}
