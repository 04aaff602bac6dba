/*
 * The logged-in user as cached by the application.
 */
package com.veltera.baseim.manager;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.model.UserInfo;

public final class DBManager {

    private DBManager() {
    }

    public static UserInfo getUserInfo() {
        return BaseApplication.getUserInfo();
    }
}
