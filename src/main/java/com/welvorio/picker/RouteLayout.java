/*
 * RelativeLayout subclass that adds nothing beyond its single-Context constructor.
 */
package com.welvorio.picker;

import android.content.Context;
import android.widget.RelativeLayout;

public class RouteLayout extends RelativeLayout {

    public RouteLayout(Context context) {
        super(context);

    }
}
