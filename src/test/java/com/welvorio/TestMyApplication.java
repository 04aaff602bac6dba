package com.welvorio;

import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.manager.SoundPlayer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric uses this in place of MyApplication (its "Test" prefix rule). Each test is a new start of the app,
 * as a new process would be: the singletons that hold the previous test's Application, database and event
 * subscribers are dropped before the app starts.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(IMChatManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ChatSettingManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SoundPlayer.class, "instance", null);
        super.onCreate();
    }
}
