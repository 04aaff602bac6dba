/*
 * RelativeLayout that holds the player view of UIScrollVideo inside the web page window.
 */
package com.zendetia;

import android.content.Context;
import android.widget.RelativeLayout;

public class MainLayout extends RelativeLayout {

    public MainLayout(Context context) {
        super(context);
    }
}
