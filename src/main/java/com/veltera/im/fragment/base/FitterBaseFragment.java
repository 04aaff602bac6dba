/*
 * Base fragment that reports a 667 dp design size measured along the screen height, like
 * FitterBaseActivity, so AutoSize scales the tabs the same way as the screens.
 */
package com.veltera.im.fragment.base;

import androidx.fragment.app.Fragment;

import me.jessyan.autosize.internal.CustomAdapt;

public class FitterBaseFragment extends Fragment implements CustomAdapt {

    @Override
    public float getSizeInDp() {
        return 667f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
