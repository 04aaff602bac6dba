/*
 * Stand-in for com.hjq:titlebar's OnTitleBarListener (library not served): the three click callbacks of TitleBar.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
