/*
 * Declares a one-method callback that receives the View that was clicked.
 */
package com.welvorio;

import android.view.View;

public interface OnClickListener {
    void onClick(View v);
}
