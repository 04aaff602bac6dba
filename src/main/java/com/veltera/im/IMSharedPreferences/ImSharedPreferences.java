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
        SharedPreferences.Editor editor = preferences.edit();
        String now = preferences.getString(NOW_USER_INFO, null);
        // Another account logging in while one is still signed in becomes the account to switch back to
        // (SwitchAccountActivity sends the user to login when there is none yet).
        if (NOW_USER_INFO.equals(key) && now != null && !userId(now).equals(userId(value))) {
            editor.putString(HISTORY_USER_INFO, now);
        }
        editor.putString(key, value).apply();
    }

    private static String userId(String userInfoJson) {
        try {
            return new JSONObject(userInfoJson).optString("id");
        } catch (JSONException e) {
            return "";
        }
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
