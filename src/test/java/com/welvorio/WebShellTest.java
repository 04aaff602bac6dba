/*
 * Drives two hand-overs into WebPageModule on the main looper's fake clock. The first stores an ad
 * list in MsgCache under web_user_info and starts AdvertisementActivity, checking it waits about
 * three seconds before starting the shell with the bundled index page. It then starts the shell,
 * fires page-finished on its web view, and routes an aid through MainActivity into the shell's
 * events to the page. The second places a downloaded widget and checks that GuanggaoActivity moves
 * it into the installed widget path before handing over.
 */
package com.welvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.baselibrary.WebUserInfo;
import com.baselibrary.utils.FileUtils;
import com.baselibrary.utils.MsgCache;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.uzmap.pkg.uzcore.UZWebView;
import com.welvorio.activity.GuanggaoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The splash ads hand over to the web shell, which becomes MyApplication.webPageActivity and receives pushed article ids. */
@RunWith(RobolectricTestRunner.class)
public class WebShellTest {

    @Test
    public void adWaitsItsTimeThenOpensShellWhichTakesPushedArticle() throws Exception {
        // The ad's start and end bracket the current time by a minute each way, so whenever the
        // test runs, the ad is inside its display window.
        long now = System.currentTimeMillis();
        WebUserInfo web = new WebUserInfo();
        web.data = new JSONArray().put(new JSONObject().put("id", 1).put("type", 1).put("time", 5000)
                .put("startTime", now - 60000).put("endTime", now + 60000)).toString();
        MsgCache.get(RuntimeEnvironment.getApplication()).put("web_user_info", web);

        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        // After 2900 ms nothing has been started, and 200 ms more (3100 in all) brings the
        // hand-over. This pins the hand-over between those two points on the looper clock.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(ad).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(WebPageModule.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///android_asset/widget/index.html", next.getStringExtra("startUrl"));
        assertTrue(ad.isFinishing());

        ActivityController<WebPageModule> shell = Robolectric.buildActivity(WebPageModule.class,
                next.putExtra("token", "t1").putExtra("name", "首页")).setup();
        // Identity comparison: the shell registers the instance itself as
        // MyApplication.webPageActivity, and the token extra ends up in the static
        // WebPageModule.mapToken.
        assertTrue(MyApplication.webPageActivity == shell.get());
        assertEquals("t1", WebPageModule.mapToken);
        UZWebView page = (UZWebView) ((ViewGroup) shell.get().findViewById(android.R.id.content)).getChildAt(0);
        // No page really loads here, so onPageFinished is called on the web view's client by hand
        // before the page info event is read.
        shadowOf(page).getWebViewClient().onPageFinished(page, next.getStringExtra("startUrl"));
        assertEquals("首页", shell.get().lastEventToHtml5("webPageInfo").getString("name"));

        // A MainActivity started with an aid extra passes it to the live shell. The shell sends
        // openArticle to the page with the aid as a number (42 from "42").
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("aid", "42")).setup();
        assertEquals(42, shell.get().lastEventToHtml5("openArticle").getLong("aid"));
        shell.destroy();
        // Destroying the shell clears the static reference to it.
        assertNull(MyApplication.webPageActivity);
    }

    /** A downloaded widget (hot update) replaces the installed one when the fixed ad hands over. */
    @Test
    public void fixedAdInstallsDownloadedWidget() throws Exception {
        File download = new File(FileUtils.getWidgetPath() + "update");
        download.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(download, "index.html"))) {
            out.write("<html><body>新版</body></html>".getBytes("UTF-8"));
        }
        // The download directory holds one index.html. Its path, with a trailing separator, is
        // recorded as the pending widget.
        SharedPreferencesUtils.setDownloadWidget(download.getPath() + File.separator);

        GuanggaoActivity ad = Robolectric.buildActivity(GuanggaoActivity.class).setup().get();
        // 3000 ms on the looper clock is enough for the fixed ad to hand over.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(WebPageModule.class.getName(), next.getComponent().getClassName());
        File installed = new File(FileUtils.getWidgetPath() + "widget/index.html");
        // After the hand-over, the start URL is a file URL to widget/index.html under the widget
        // path. The pending setting is cleared to an empty string and the download directory is
        // gone.
        assertEquals("file://" + installed.getPath(), next.getStringExtra("startUrl"));
        assertTrue(installed.exists());
        assertEquals("", SharedPreferencesUtils.getDownloadWidget());
        assertTrue(!download.exists());
    }
}
