/*
 * Stand-in for the APICloud engine's UZModule (engine not served): the base of native modules whose public
 * jsmethod_<name>(UZModuleContext) methods the page calls. Views are inserted into the current window, which
 * here is the content frame of the Activity the UZWebView was built with.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;

public abstract class UZModule {

    private final UZWebView mWebView;
    /** The Activity that hosts the page (modules inflate and toast with it). */
    protected Activity mContext;

    public UZModule(UZWebView webView) {
        mWebView = webView;
        mContext = (Activity) webView.getContext();
    }

    public Context context() {
        return mWebView.getContext();
    }

    public Context getContext() {
        return mWebView.getContext();
    }

    public void insertViewToCurWindow(View child, ViewGroup.LayoutParams params) {
        insertViewToCurWindow(child, params, null, true, true);
    }

    /**
     * fixedOn names a frame of the page and fixed tells whether the view scrolls with it; the stand-in has one
     * window and no frames, so the view always goes into the Activity's content frame at the given size/margins.
     */
    public void insertViewToCurWindow(View child, ViewGroup.LayoutParams params, String fixedOn, boolean fixed, boolean useWindow) {
        ViewGroup content = ((Activity) context()).findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp = params instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params)
                : new FrameLayout.LayoutParams(params);
        content.addView(child, lp);
    }

    public void removeViewFromCurWindow(View child) {
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
    }

    public void sendEventToHtml5(String name, JSONObject extra) {
        mWebView.sendEventToHtml5(name, extra);
    }
}
