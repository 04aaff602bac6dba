/*
 * Stand-in for the APICloud engine's UZModuleContext (engine not served): the arguments of one call from the
 * page (or from the host) and the answer to it. success/error record the answer (lastSuccess/lastError);
 * ExternalActivity also forwards it to the page's callback.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class UZModuleContext {

    private final Context mContext;
    private final JSONObject mArgs;
    private volatile JSONObject mLastSuccess;
    private volatile JSONObject mLastError;

    public UZModuleContext(Context context, JSONObject args) {
        mContext = context;
        mArgs = args != null ? args : new JSONObject();
    }

    public Context getContext() {
        return mContext;
    }

    public JSONObject asJSONObject() {
        return mArgs;
    }

    public String optString(String name) {
        return mArgs.optString(name);
    }

    public String optString(String name, String defaultValue) {
        return mArgs.optString(name, defaultValue);
    }

    public int optInt(String name) {
        return mArgs.optInt(name);
    }

    public int optInt(String name, int defaultValue) {
        return mArgs.optInt(name, defaultValue);
    }

    public boolean optBoolean(String name) {
        return mArgs.optBoolean(name);
    }

    public boolean optBoolean(String name, boolean defaultValue) {
        return mArgs.optBoolean(name, defaultValue);
    }

    public double optDouble(String name) {
        return mArgs.optDouble(name);
    }

    public double optDouble(String name, double defaultValue) {
        return mArgs.optDouble(name, defaultValue);
    }

    public JSONObject optJSONObject(String name) {
        return mArgs.optJSONObject(name);
    }

    public JSONArray optJSONArray(String name) {
        return mArgs.optJSONArray(name);
    }

    public boolean isNull(String name) {
        return mArgs.isNull(name);
    }

    /** deleteCallback true means no further answer to this call will follow. */
    public void success(JSONObject ret, boolean deleteCallback) {
        mLastSuccess = ret;
    }

    public void error(JSONObject ret, JSONObject err, boolean deleteCallback) {
        mLastError = err;
    }

    public JSONObject lastSuccess() {
        return mLastSuccess;
    }

    public JSONObject lastError() {
        return mLastError;
    }
}
