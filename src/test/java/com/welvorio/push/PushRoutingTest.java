/*
 * Fakes the process state through the ActivityManager shadow to choose between background and
 * foreground, then delivers push openings in two ways. One is a JPush NOTIFICATION_OPENED
 * broadcast to the app; the other is a vendor activity (HuaWeiActivity, OPPOActivity) started with
 * an aid extra. In the background, or with no shell registered, a MainActivity start carrying the
 * aid is expected; with a shell alive, an openArticle event reaches its page. One case follows the
 * aid all the way through launcher, splash, a new shell and its page-finished callback.
 */
package com.welvorio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.uzmap.pkg.uzcore.UZWebView;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.application.ImApplication;

import com.welvorio.AdvertisementActivity;
import com.welvorio.MainActivity;
import com.welvorio.MyApplication;
import com.welvorio.WebPageModule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** A tapped push carries an article id: in the background it restarts the app's launcher with it, in the foreground the web shell opens it. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    /**
     * The application built by the runner for the current test, read when the test instance is
     * constructed.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void jpushOpenedRoutesAid() throws Exception {
        background(true);
        // The aid travels as a JSON string in cn.jpush.android.EXTRA. The broadcast is limited to
        // the app's package so its own receiver gets it.
        app.sendBroadcast(opened("{\"aid\":\"7\"}"));
        ShadowLooper.idleMainLooper();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("7", launch.getStringExtra("aid"));
        assertEquals("资讯", launch.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        // The launch is made from a non-activity context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK. The notification title is passed through as an extra.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        background(false);
        ActivityController<WebPageModule> shell = Robolectric.buildActivity(WebPageModule.class,
                new Intent().putExtra("startUrl", "file:///android_asset/widget/index.html")).setup();
        app.sendBroadcast(opened("{\"aid\":\"8\"}"));
        ShadowLooper.idleMainLooper();
        // Numeric comparison: the aid "8" from the push reaches the page as a number.
        assertEquals(8, shell.get().lastEventToHtml5("openArticle").getLong("aid"));
        shell.destroy();
    }

    @Test
    public void vendorTrampolinesRouteAid() throws Exception {
        background(false);
        // Clears any shell still registered so the trampoline takes the no-shell path.
        MyApplication.webPageActivity = null;
        HuaWeiActivity huawei = Robolectric.buildActivity(HuaWeiActivity.class, new Intent().putExtra("aid", "9")).setup().get();
        assertTrue(huawei.isFinishing());
        // no web shell in the foreground: the launcher takes the aid, a logged-in user's splash hands it to a new shell
        Intent launch = shadowOf(huawei).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // A user with an id and a token is set before the launcher starts, so the launcher goes
        // past login. It starts the splash first and then the IM main screen, which are read in
        // that order from the started-activity queue.
        ImApplication.setUserInfo(UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"700020\",\"token\":\"tk\"}")));
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent toSplash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.veltera.im.activity.MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        AdvertisementActivity splash = Robolectric.buildActivity(AdvertisementActivity.class, toSplash).setup().get();
        // Runs only the tasks already due, with no clock advance; that is enough for the splash to
        // start the new shell.
        ShadowLooper.idleMainLooper();
        ActivityController<WebPageModule> closed = Robolectric.buildActivity(WebPageModule.class, shadowOf(splash).getNextStartedActivity()).setup();
        UZWebView page = (UZWebView) ((ViewGroup) closed.get().findViewById(android.R.id.content)).getChildAt(0);
        // No page actually loads, so page-finished is fired by hand before the aid is looked for.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/widget/index.html");
        assertEquals(9, closed.get().lastEventToHtml5("openArticle").getLong("aid"));
        closed.destroy();

        ActivityController<WebPageModule> shell = Robolectric.buildActivity(WebPageModule.class,
                new Intent().putExtra("startUrl", "file:///android_asset/widget/index.html")).setup();
        // With a shell alive, OPPOActivity hands the aid straight to it both on creation and on a
        // new intent. A second push into the same activity therefore also arrives.
        ActivityController<OPPOActivity> oppo = Robolectric.buildActivity(OPPOActivity.class, new Intent().putExtra("aid", "10")).setup();
        assertEquals(10, shell.get().lastEventToHtml5("openArticle").getLong("aid"));
        oppo.newIntent(new Intent().putExtra("aid", "11"));
        assertEquals(11, shell.get().lastEventToHtml5("openArticle").getLong("aid"));
        shell.destroy();
    }

    /**
     * Builds the intent JPush sends when a notification is tapped: a fixed title and alert, plus
     * the given JSON as the extras string.
     */
    private Intent opened(String extras) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "资讯")
                .putExtra("cn.jpush.android.ALERT", "新文章").putExtra("cn.jpush.android.EXTRA", extras);
    }

    /**
     * Replaces the shadow's process list with one entry for this package. Code that reads running
     * processes then sees the app as cached (background) or foreground.
     */
    private void background(boolean background) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = background ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }
}
