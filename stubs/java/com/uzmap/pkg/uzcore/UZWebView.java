/*
 * Stand-in for the APICloud engine's UZWebView (engine not served): a WebView that can be built from an
 * Activity, so modules can be created with new X(new UZWebView(activity)). sendEventToHtml5 may be called from
 * any thread: it records the event and dispatches it to the page's api.addEventListener listeners on the main
 * thread.
 */
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.uzmap.pkg.openapi.WebViewProvider;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UZWebView extends WebView implements WebViewProvider {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, JSONObject> mLastEvents = new HashMap<>();

    public UZWebView(Context context) {
        super(context);
    }

    public UZWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void sendEventToHtml5(String name, JSONObject extra) {
        JSONObject value = extra != null ? extra : new JSONObject();
        synchronized (mLastEvents) {
            mLastEvents.put(name, value);
        }
        runScript("window.api&&api.__event(" + JSONObject.quote(name) + "," + value + ");");
    }

    /** The last event of this name sent to the page, or null. */
    public JSONObject lastEvent(String name) {
        synchronized (mLastEvents) {
            return mLastEvents.get(name);
        }
    }

    /** Runs a script in the page on the main thread. */
    public void runScript(final String script) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }
}
