/*
 * The IM's preferences: the logged-in user ("nowUserInfo") and the account used before the last
 * switch, both kept as UserInfo JSON.
 */
package com.veltera.im.IMSharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltera.baseim.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImSharedPreferences {

    private static final String NAME = "im_shared_preferences";
    private static final String NOW_USER_INFO = "nowUserInfo";
    private static final String HISTORY_USER_INFO = "historyUserInfo";

    private static SharedPreferences preferences;

    private ImSharedPreferences() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Forgets the logged-in user; the history account stays.
     */
    public static void exitLogin() {
        preferences.edit().remove(NOW_USER_INFO).apply();
    }

    public static void setHistoryUserInfo(String userInfoJson) {
        setValue(HISTORY_USER_INFO, userInfoJson);
    }

    /**
     * The account used before the last switch, or null if there is none.
     */
    public static UserInfo getHistoryUserInfo() {
        String json = preferences.getString(HISTORY_USER_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            return UserInfo.getInstanceFromJson(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
