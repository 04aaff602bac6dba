/*
 * Exercises the page's native modules through the entry point the page itself uses: each test
 * starts WebPageModule on the bundled widget page, takes the UZWebView it puts in the content
 * view, and calls modules by name with JSON parameters. The call helper wraps the parameters in a
 * UZModuleContext, asserts that module and method were found, and drains the main looper, so
 * results and side effects such as toasts, broadcasts and added views can be checked afterwards.
 */
package com.zendetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.welvorio.WebPageModule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The page's native modules (assets/uzmap/module.json), called as api.require(name).method(params, callback). */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    /**
     * JUnit creates a new test object for each test, so every test gets its own activity, already
     * taken through create, start and resume by setup().
     */
    private final WebPageModule shell = Robolectric.buildActivity(WebPageModule.class,
            new Intent().putExtra("startUrl", "file:///android_asset/widget/index.html")).setup().get();
    /**
     * The page is the first child of the content view, and the video test reads views added after
     * it by index.
     */
    private final UZWebView page = (UZWebView) ((ViewGroup) shell.findViewById(android.R.id.content)).getChildAt(0);

    @Test
    public void locationAndVerifyModulesAnswer() throws Exception {
        UZModuleContext usable = call("QKLocationManager", "checkLocationIsUsable", "{}");
        // No location permission has been granted yet, so the module reports 0; granting fine
        // location on the next line turns it to 1.
        assertEquals(0, usable.lastSuccess().getInt("locationIsUsable"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(1, call("QKLocationManager", "checkLocationIsUsable", "{}").lastSuccess().getInt("locationIsUsable"));
        assertEquals("", call("QKLocationManager", "reverseGeocode", "{}").lastSuccess().getString("fullAddress"));
        assertTrue(call("QKLocationManager", "isGpsEnabled", "{}").lastSuccess().has("isGpsEnabled"));

        JSONObject meta = call("QKAliVerifyFinancialManager", "getMetaInfos", "{}").lastSuccess().getJSONObject("metaInfo");
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), meta.getString("appName"));
        UZModuleContext verify = call("QKAliVerifyFinancialManager", "verify", "{\"verifyId\":\"v1\"}");
        assertEquals(1001, verify.lastSuccess().getInt("code"));

        UZModuleContext login = call("OneClickLoginManager", "beginOneClickLogin", "{}");
        // Login fails here: no success result arrives, and the failure shows only as a toast.
        assertNull(login.lastSuccess());
        assertEquals("一键登录失败请选择其他登录方式", ShadowToast.getTextOfLatestToast());

        // Called directly rather than through call, which asserts true; an unknown module makes
        // runModuleMethod return false.
        assertFalse(page.runModuleMethod("NoSuchModule", "open", new UZModuleContext(shell, new JSONObject())));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void scrollVideoOpensInTheWindowAndCloses() throws Exception {
        String video = "/sdcard/clip.mp4";
        // The shadow retriever returns only metadata registered for a source, so the clip's size
        // is set up front: portrait, 720 wide by 1280 high.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ViewGroup window = shell.findViewById(android.R.id.content);
        int before = window.getChildCount();

        call("UIScrollVideo", "open", "{\"url\":\"" + video + "\",\"uid\":\"1\",\"aid\":\"2\",\"rect\":{\"x\":0,\"y\":40,\"w\":360}}");
        assertEquals(210, shell.lastEventToHtml5(video).getInt("height"));
        // Opening adds exactly one view to the window and sends a broadcast with action
        // voiceBroadcastReceiver.
        assertEquals(before + 1, window.getChildCount());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "voiceBroadcastReceiver".equals(i.getAction())));

        call("UIScrollVideo", "close", "{}");
        assertEquals(before, window.getChildCount());

        String wide = "/sdcard/wide.mp4";
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(wide), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(wide), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        // The landscape clip is opened without a rect, so its placement comes from the module's
        // own defaults.
        call("UIScrollVideo", "open", "{\"url\":\"" + wide + "\",\"uid\":\"1\",\"aid\":\"2\"}");
        assertEquals(180, shell.lastEventToHtml5(wide).getInt("height"));
        ViewGroup.LayoutParams box = window.getChildAt(before).getLayoutParams();
        // The box is sized in pixels: 640 by 360 at xhdpi's density of 2 is 320 by 180 dp, the
        // same 180 reported as height to the page.
        assertEquals(640, box.width);
        assertEquals(360, box.height);
    }

    private UZModuleContext call(String module, String method, String params) throws Exception {
        UZModuleContext context = new UZModuleContext(shell, new JSONObject(params));
        assertTrue(page.runModuleMethod(module, method, context));
        // Runs what is queued on the main looper, so results delivered through it are in the
        // context before the caller reads it.
        ShadowLooper.idleMainLooper();
        return context;
    }
}
