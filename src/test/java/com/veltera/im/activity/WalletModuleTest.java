/*
 * Starts WalletModule through its static startWebModule from a plain host activity, then builds
 * the started intent into a real WalletModule. The tests check the start URL, the events the
 * activity hands to its page, the pay-keyboard round trip and the widget hot update. Page requests
 * go in as a UZModuleContext carrying a name and an extra object. The hot-update test depends on
 * call order: the first start downloads and records the update in SharedPreferencesUtils, and only
 * the next start applies it and clears the record.
 */
package com.veltera.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.baselibrary.utils.FileUtils;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.veltera.baseim.model.UserInfo;
import com.welvorio.testing.Accounts;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The wallet / news H5 container: its start page, what it hands the page, the pay keyboard and the widget hot update. */
@RunWith(RobolectricTestRunner.class)
public class WalletModuleTest {

    @Test
    public void walletPageGetsUserAndPayNumber() throws Exception {
        // The registered user is the logged-in one whose token the page is expected to receive.
        UserInfo me = Accounts.register();
        WalletModule wallet = start("/html/mywallet.html", "7");
        assertEquals("file:///android_asset/widget/html/mywallet.html", wallet.getIntent().getStringExtra("startUrl"));

        UZWebView page = page(wallet);
        // Finishes the page through the WebViewClient the activity installed on its UZWebView, so
        // the activity's own page-loaded handling runs.
        shadowOf(page).getWebViewClient().onPageFinished(page, wallet.getIntent().getStringExtra("startUrl"));
        // Waits on newsInfo because the id 7 passed to start is meant to come back to the page as
        // that event's id.
        PluginsFlowTest.waitFor("mywallet", () -> wallet.lastEventToHtml5("newsInfo") != null);
        JSONObject info = wallet.lastEventToHtml5("mywallet");
        assertEquals(me.getToken(), info.getString("token"));
        // The server URL is the local test backend's address.
        assertEquals("http://127.0.0.1:18080/", info.getString("serverUrl"));
        assertEquals("7", wallet.lastEventToHtml5("newsInfo").getString("id"));

        request(wallet, "CallKeyboard", "{\"title\":\"支付\",\"info\":\"请输入支付密码\"}");
        Intent keyboard = shadowOf(wallet).getNextStartedActivity();
        assertEquals(PayPassWordManagerActivity.class.getName(), keyboard.getComponent().getClassName());
        // The wallet's keyboard request is expected to open the entry screen with type 0, unlike
        // the type 1 change flow in WalletFlowTest.
        assertEquals(0, keyboard.getIntExtra("type", -1));
        // Fakes the keyboard's reply with RESULT_OK and a number extra, without opening the entry
        // screen.
        shadowOf(wallet).receiveResult(keyboard, Activity.RESULT_OK, new Intent().putExtra("number", "246810"));
        PluginsFlowTest.waitFor("PayNumber", () -> wallet.lastEventToHtml5("PayNumber") != null);
        assertEquals("246810", wallet.lastEventToHtml5("PayNumber").getString("number"));
    }

    /** A hot update is unpacked beside the widget and replaces it when the page is opened next. */
    @Test
    public void hotUpdateIsAppliedOnNextStart() throws Exception {
        Accounts.register();
        WalletModule wallet = start("/html/mywallet.html", null);
        request(wallet, "hotUpdate", "{\"url\":\"http://127.0.0.1:18080/widget/update.zip\"}");
        // the page hears of the update from another thread while the unpacked folder is being recorded
        PluginsFlowTest.waitFor("hotUpdateListener", () -> wallet.lastEventToHtml5("hotUpdateListener") != null
                && !SharedPreferencesUtils.getDownloadWidget().isEmpty());
        // A true status means the download and unpacking succeeded.
        assertTrue(wallet.lastEventToHtml5("hotUpdateListener").getBoolean("status"));
        // The unpacked folder is recorded as the widget path plus update and a trailing separator.
        assertEquals(FileUtils.getWidgetPath() + "update" + File.separator, SharedPreferencesUtils.getDownloadWidget());

        // Starting again applies the update: the start URL now points into the widget path on
        // disk, the record is emptied and the update folder is gone.
        WalletModule next = start("/html/mywallet.html", null);
        String page = FileUtils.getWidgetPath() + "widget/html/mywallet.html";
        assertEquals("file://" + page, next.getIntent().getStringExtra("startUrl"));
        assertTrue(new File(page).exists());
        assertEquals("", SharedPreferencesUtils.getDownloadWidget());
        assertTrue(!new File(FileUtils.getWidgetPath() + "update").exists());
    }

    /**
     * startWebModule only starts an intent from the host. The helper checks that the intent
     * targets WalletModule and builds the activity from it; a null id means no news id is sent.
     */
    private static WalletModule start(String url, String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletModule.startWebModule(host, url, id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WalletModule.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WalletModule.class, intent).setup().get();
    }

    /**
     * Searches only the direct children of the content view, and throws when none of them is a
     * UZWebView.
     */
    static UZWebView page(Activity host) {
        ViewGroup content = host.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof UZWebView) {
                return (UZWebView) child;
            }
        }
        throw new AssertionError("no page");
    }

    /**
     * Idling the main looper lets work the request posted to the main thread run before the caller
     * asserts.
     */
    private static void request(WalletModule wallet, String name, String extra) throws Exception {
        JSONObject args = new JSONObject().put("name", name).put("extra", new JSONObject(extra));
        wallet.onHtml5AccessRequest(null, new UZModuleContext(wallet, args));
        ShadowLooper.idleMainLooper();
    }
}
