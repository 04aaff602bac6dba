/*
 * Keeps static references to the application, a main-thread Handler and the main thread id, all
 * set in onCreate, and reads cached user and web user objects from MsgCache, falling back to fresh
 * empty objects.
 */
package com.veltera.baseim;

import android.os.Handler;
import android.os.Looper;

import com.baselibrary.WebUserInfo;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.MsgCache;

public class BaseApplication extends com.baselibrary.BaseApplication {

    private static final String TAG = "MyApplication";

    private static BaseApplication myApplication;

    private static Handler handler;

    private static int mainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static getters return null until onCreate has run, so they must not be used earlier.
        myApplication = this;
        // A Handler bound to the main looper lets other threads post work to the UI thread.
        handler = new Handler (Looper.getMainLooper ());
        // onCreate runs on the main thread, so myTid here records that thread's id.
        mainThreadId = android.os.Process.myTid ();
    }

    public static BaseApplication getInstance() {
        return myApplication;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }


    public static UserInfo getUserInfo() {
        UserInfo user = (UserInfo) MsgCache.get (getInstance ()).getAsObject ("user_info");
        // When the cached entry is blank, a fresh UserInfo is returned instead.
        if (!CommonUtil.isBlank (user)) {
            return user;
        }
        return new UserInfo ();
    }

    @Override
    public WebUserInfo getWebUserInfo() {
        WebUserInfo webUserInfo = (WebUserInfo) MsgCache.get (getInstance ()).getAsObject ("web_user_info");
        if (!CommonUtil.isBlank (webUserInfo)) {
            return webUserInfo;
        }
        return new WebUserInfo ();
    }
}
