/*
 * Reads the parameters a page passes to a module method: the view rectangle (rect.x, rect.y,
 * rect.w, rect.h in dp), the frame to attach to (fixedOn, fixed) and the plain strings url, uid
 * and aid.
 */
package com.zendetia;

import android.content.Context;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

public class JsParamsUtil {

    private static JsParamsUtil instance;

    public static synchronized JsParamsUtil getInstance() {
        if (instance == null) {
            instance = new JsParamsUtil();
        }
        return instance;
    }

    public String fixedOn(UZModuleContext moduleContext) {
        return moduleContext.optString("fixedOn");
    }

    public boolean fixed(UZModuleContext moduleContext) {
        return moduleContext.optBoolean("fixed", true);
    }

    public String url(UZModuleContext moduleContext) {
        return moduleContext.optString("url");
    }

    public String uid(UZModuleContext moduleContext) {
        return moduleContext.optString("uid");
    }

    public String aid(UZModuleContext moduleContext) {
        return moduleContext.optString("aid");
    }

    public int x(UZModuleContext moduleContext) {
        return dp2px(rect(moduleContext).optInt("x", 0));
    }

    public int y(UZModuleContext moduleContext) {
        return dp2px(rect(moduleContext).optInt("y", 0));
    }

    /**
     * Without rect.w the view is as wide as the screen.
     */
    public int w(UZModuleContext moduleContext, Context context) {
        JSONObject rect = rect(moduleContext);
        if (!rect.has("w")) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        return dp2px(rect.optInt("w"));
    }

    /**
     * Without rect.h the view is as high as the screen.
     */
    public int h(UZModuleContext moduleContext, Context context) {
        JSONObject rect = rect(moduleContext);
        if (!rect.has("h")) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        return dp2px(rect.optInt("h"));
    }

    private JSONObject rect(UZModuleContext moduleContext) {
        JSONObject rect = moduleContext.optJSONObject("rect");
        return rect == null ? new JSONObject() : rect;
    }

    private int dp2px(int dp) {
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
