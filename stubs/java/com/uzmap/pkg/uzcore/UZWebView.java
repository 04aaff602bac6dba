/*
 * Stand-in for the APICloud engine's UZWebView (engine not served): a WebView that can be built from an
 * Activity, so modules can be created with new X(new UZWebView(activity)). sendEventToHtml5 may be called from
 * any thread: it records the event and dispatches it to the page's api.addEventListener listeners on the main
 * thread. Modules are declared as in an APICloud package, in assets/uzmap/module.json ([{"name", "class"}]);
 * runModuleMethod creates a module once per page and calls its jsmethod_<method>(UZModuleContext).
 */
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.uzmap.pkg.openapi.WebViewProvider;

import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class UZWebView extends WebView implements WebViewProvider {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, JSONObject> mLastEvents = new HashMap<>();
    private final Map<String, UZModule> mModules = new HashMap<>();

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

    /**
     * api.require(module).method(params, callback): calls jsmethod_<method> of the declared module on this thread.
     * Returns false when no such module or method is declared.
     */
    public boolean runModuleMethod(String module, String method, UZModuleContext moduleContext) {
        try {
            UZModule instance = mModules.get(module);
            if (instance == null) {
                String className = declaredClass(module);
                if (className == null) {
                    return false;
                }
                instance = (UZModule) Class.forName(className).getConstructor(UZWebView.class).newInstance(this);
                mModules.put(module, instance);
            }
            instance.getClass().getMethod("jsmethod_" + method, UZModuleContext.class).invoke(instance, moduleContext);
            return true;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private String declaredClass(String module) {
        try (InputStream in = getContext().getAssets().open("uzmap/module.json")) {
            byte[] buf = new byte[in.available()];
            int n = 0;
            while (n < buf.length) {
                n += in.read(buf, n, buf.length - n);
            }
            JSONArray modules = new JSONArray(new String(buf, "UTF-8"));
            for (int i = 0; i < modules.length(); i++) {
                JSONObject m = modules.getJSONObject(i);
                if (module.equals(m.optString("name"))) {
                    return m.optString("class");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
