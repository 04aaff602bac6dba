/*
 * Base Application of the app: keeps the instance set in onCreate and reads the web side's user
 * (server domain, chat and push addresses) from MsgCache "web_user_info".
 */
package com.baselibrary;

import android.app.Application;

import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.MsgCache;

public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public WebUserInfo getWebUserInfo() {
        WebUserInfo webUserInfo = (WebUserInfo) MsgCache.get(this).getAsObject("web_user_info");
        if (!CommonUtil.isBlank(webUserInfo)) {
            return webUserInfo;
        }
        return new WebUserInfo();
    }
}
