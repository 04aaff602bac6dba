package com.veltera.im.CustomEvents;

import android.view.View;

/**
 * Click from a dialog, popup or adapter, told apart by the action string the caller passes.
 */
public interface CustomClickEvents {

    void Click(View view, String str);
}
