/*
 * An activity that only runs the base class's creation and sets no layout or behavior of its own.
 */
package com.veltera.im.activity;

import android.os.Bundle;

import com.veltera.im.activity.base.FitterBaseActivity;

public class GroupVoiceVideoChoiceFriendListActivity extends FitterBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
