/*
 * Stand-in for the APICloud engine's ExternalActivity (engine not served): opens the intent extra "startUrl"
 * in a UZWebView and gives the page a small `api` object once it has loaded:
 *   api.accessNative({name, extra}, function(ret, err) {...})  -> onHtml5AccessRequest(provider, moduleContext)
 *   api.addEventListener({name}, function(ret) { ret.value })  <- sendEventToHtml5(name, extra)
 *   api.require('Module').method(params, function(ret, err) {...}) -> the declared module's jsmethod_method
 * then calls the page's apiready() if it defines one, and onPageFinished(provider, url).
 */
package com.uzmap.pkg.openapi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalActivity extends AppCompatActivity {

    /**
     * This api object has only accessNative, addEventListener and require. The engine's api object
     * also has window and frame methods such as openWin, so a page that calls them finds them
     * undefined here.
     */
    private static final String API_JS = "(function(){if(window.api)return;var cbs={},seq=0,ls={};"
            + "window.api={accessNative:function(o,cb){var id='';if(cb){id='cb'+(++seq);cbs[id]=cb;}"
            + "uzNative.accessNative(JSON.stringify(o||{}),id);},"
            + "addEventListener:function(o,cb){(ls[o.name]=ls[o.name]||[]).push(cb);},"
            + "require:function(n){return new Proxy({},{get:function(t,m){return function(p,cb){var id='';"
            + "if(cb){id='cb'+(++seq);cbs[id]=cb;}uzNative.callModule(n,m,JSON.stringify(p||{}),id);};}});},"
            + "__callback:function(id,ret,err,del){var cb=cbs[id];if(cb){if(del)delete cbs[id];cb(ret,err);}},"
            + "__event:function(n,v){var l=ls[n]||[];for(var i=0;i<l.length;i++)l[i]({value:v});}};"
            + "if(typeof apiready=='function')apiready();})();";

    private UZWebView mWebView;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new UZWebView(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        mWebView.addJavascriptInterface(new Bridge(), "uzNative");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript(API_JS, null);
                ExternalActivity.this.onPageFinished(mWebView, url);
            }
        });
        setContentView(mWebView);
        String url = getIntent().getStringExtra("startUrl");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /** A request from the page; returns whether it was handled. */
    protected boolean onHtml5AccessRequest(WebViewProvider provider, UZModuleContext moduleContext) {
        return false;
    }

    protected void onPageFinished(WebViewProvider provider, String url) {
    }

    /** May be called from any thread. */
    public void sendEventToHtml5(String name, JSONObject extra) {
        mWebView.sendEventToHtml5(name, extra);
    }

    /** The last event of this name sent to the page, or null. */
    public JSONObject lastEventToHtml5(String name) {
        return mWebView.lastEvent(name);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    private class Bridge {

        @JavascriptInterface
        public void accessNative(String json, final String callbackId) {
            final UZModuleContext moduleContext = moduleContext(json, callbackId);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onHtml5AccessRequest(mWebView, moduleContext);
                }
            });
        }

        @JavascriptInterface
        public void callModule(final String module, final String method, String json, final String callbackId) {
            final UZModuleContext moduleContext = moduleContext(json, callbackId);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.runModuleMethod(module, method, moduleContext);
                }
            });
        }

        private UZModuleContext moduleContext(String json, final String callbackId) {
            JSONObject args;
            try {
                args = new JSONObject(json);
            } catch (JSONException e) {
                args = new JSONObject();
            }
            return new UZModuleContext(ExternalActivity.this, args) {
                @Override
                public void success(JSONObject ret, boolean deleteCallback) {
                    super.success(ret, deleteCallback);
                    answer(callbackId, ret, null, deleteCallback);
                }

                @Override
                public void error(JSONObject ret, JSONObject err, boolean deleteCallback) {
                    super.error(ret, err, deleteCallback);
                    answer(callbackId, ret, err, deleteCallback);
                }
            };
        }
    }

    private void answer(String callbackId, JSONObject ret, JSONObject err, boolean deleteCallback) {
        if (callbackId != null && !callbackId.isEmpty()) {
            mWebView.runScript("window.api&&api.__callback(" + JSONObject.quote(callbackId) + "," + ret + "," + err
                    + "," + deleteCallback + ");");
        }
    }
}
