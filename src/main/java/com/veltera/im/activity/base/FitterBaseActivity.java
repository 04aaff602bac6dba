/*
 * Base activity that reports a 667 dp design size measured along the screen height, so the
 * AutoSize library scales this activity's layouts against height rather than width.
 */
package com.veltera.im.activity.base;

import android.os.Bundle;

import me.jessyan.autosize.internal.CustomAdapt;

public class FitterBaseActivity extends BaseActivity implements CustomAdapt {

    private static final String TAG = "FitterBaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public float getSizeInDp() {
        return 667f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

}
