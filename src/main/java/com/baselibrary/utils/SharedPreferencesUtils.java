/*
 * The app's own preferences: the downloaded web widget, the ad data, plugin versions and configs
 * and the friend-notice index. Static methods; getInstance() is kept for the callers that go
 * through an instance.
 */
package com.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baselibrary.BaseApplication;

public final class SharedPreferencesUtils {

    private static final String NAME = "base_preferences";
    /**
     * Created eagerly and holds no state; every method is static, so the instance only serves
     * callers that go through getInstance().
     */
    private static final SharedPreferencesUtils instance = new SharedPreferencesUtils();

    private SharedPreferencesUtils() {
    }

    public static SharedPreferencesUtils getInstance() {
        return instance;
    }

    private static SharedPreferences preferences() {
        // Looked up on each call through the application instance, so BaseApplication.onCreate
        // must have run first.
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key, String def) {
        return preferences().getString(key, def);
    }

    private static void set(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to get at once.
        preferences().edit().putString(key, value).apply();
    }

    public static void setAdvertising(String advertising) {
        set("advertising", advertising);
    }

    /**
     * 下载的 H5 widget 解压目录(以 / 结尾)，空表示没有待更新的 widget
     */
    public static void setDownloadWidget(String path) {
        set("download_widget", path);
    }

    public static String getDownloadWidget() {
        return get("download_widget", "");
    }

    public static String getPluginVersion(String pluginId) {
        // One key per plugin. For example, "p1" reads "plugin_version_p1", which is "" until it is
        // set.
        return get("plugin_version_" + pluginId, "");
    }

    public static void setPluginVersion(String pluginId, String version) {
        set("plugin_version_" + pluginId, version);
    }

    public static void setPluginConfig(String key, String value) {
        set("plugin_config_" + key, value);
    }

    public static String getPluginConfig(String key) {
        return get("plugin_config_" + key, "");
    }

    /**
     * 好友通知已读到的位置(服务端消息 id)，默认 "0"
     */
    public static String getNoticeFriendsIndex(String uid, String key) {
        // The stored key is key + "_" + uid. For example, key "notice" and uid "42" give
        // "notice_42".
        return get(key + "_" + uid, "0");
    }

    /**
     * The index comes second and the key last, unlike the getter's (uid, key) order.
     */
    public static void setNoticeFriendsIndex(String uid, String index, String key) {
        set(key + "_" + uid, index);
    }
}
