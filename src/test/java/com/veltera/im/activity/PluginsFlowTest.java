/*
 * Exercises the mini-program list and the PluginsModule container against the test backend, with a
 * fresh account registered before each test. The list tests tap RecyclerView rows and use the
 * plugin version saved in shared preferences to tell an install from an open. The bridge tests
 * pass JSON requests to onHtml5AccessRequest through request and read the container's replies with
 * lastEventToHtml5. Where a bridge waits on another screen, the test answers the started activity
 * with receiveResult. waitFor here uses the backend's clock-aware wait instead of the one
 * LoginFlowTest imports.
 */
package com.veltera.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baselibrary.BaseApplication;
import com.baselibrary.WebUserInfo;
import com.baselibrary.utils.FileUtils;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.keyboard.NumberKeyboardActivity;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.model.PluginsEntity;
import com.welvorio.testing.Accounts;
import com.welvorio.testing.TestBackend;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zxing.CommonScanActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Mini-programs: the list installs a plugin's widget from the server and opens it; the container's native bridges. */
@RunWith(RobolectricTestRunner.class)
public class PluginsFlowTest {

    /**
     * Registered anew for each test; its token and id feed the login bridge request.
     */
    private UserInfo me;

    @Before
    public void user() throws Exception {
        me = Accounts.register();
    }

    @Test
    public void firstTapDownloadsWidgetNextTapOpensIt() throws Exception {
        PluginListActivity list = Robolectric.buildActivity(PluginListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.plugin_list);
        // The server's list holds two plugins, and rows arrive asynchronously, so the wait lasts
        // until both are in the adapter.
        waitFor("plugins", () -> rows.getAdapter().getItemCount() == 2);

        // With no version saved for plugin 1, the tap downloads and unpacks its widget instead of
        // opening it.
        tap(rows, 0);
        // The saved version becomes "1.0" once the install finishes. The test waits on that value,
        // not on the toast.
        waitFor("install", () -> "1.0".equals(SharedPreferencesUtils.getPluginVersion("1")));
        File index = new File(FileUtils.getVersionFile("1"), "index.html");
        assertTrue(index.exists());
        assertEquals("更新完成", ShadowToast.getTextOfLatestToast());
        // The first tap opens nothing.
        assertNull(shadowOf(list).getNextStartedActivity());

        // Now the saved version matches the list's, so the same tap opens the container.
        tap(rows, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PluginsModule.class.getName(), open.getComponent().getClassName());
        // startUrl is a file URL to index.html inside the unpacked version folder.
        assertEquals("file://" + index.getPath(), open.getStringExtra("startUrl"));
        // The intent carries the list entry itself, so the container knows it is plugin 1.
        assertEquals(1, ((PluginsEntity.DataBean) open.getSerializableExtra("plugins")).getId());
    }

    /** An installed plugin older than the list's version is downloaded again, not opened; a failed download installs nothing. */
    @Test
    public void versionCheckAndFailedDownload() throws Exception {
        PluginListActivity list = Robolectric.buildActivity(PluginListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.plugin_list);
        waitFor("plugins", () -> rows.getAdapter().getItemCount() == 2);
        tap(rows, 1);
        waitFor("install", () -> "1.0".equals(SharedPreferencesUtils.getPluginVersion("2")));

        // Lowering the saved version below the list's makes the next tap download again instead of
        // opening.
        SharedPreferencesUtils.setPluginVersion("2", "0.9");
        tap(rows, 1);
        waitFor("update", () -> "1.0".equals(SharedPreferencesUtils.getPluginVersion("2")));
        assertNull(shadowOf(list).getNextStartedActivity());

        PluginsEntity.DataBean other = new PluginsEntity.DataBean();
        other.setId(9);
        other.setVersion(2);
        // Calls downloadFile directly with a URL to local port 1, where the connection cannot
        // succeed, so the failure path runs.
        list.downloadFile(other, "http://127.0.0.1:1/9_widget.zip", "9", 0);
        waitFor("failure", () -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download saves no version, so the stored value reads back empty.
        assertEquals("", SharedPreferencesUtils.getPluginVersion("9"));
    }

    @Test
    public void bridgesAnswerThePage() throws Exception {
        PluginsModule module = openPlugin();

        // The reply comes asynchronously as a userInfoListener event that carries a mini token.
        request(module, "getUserInfo", "{\"showDialog\":\"0\"}");
        waitFor("mini token", () -> module.lastEventToHtml5("userInfoListener") != null);
        assertFalse(module.lastEventToHtml5("userInfoListener").getString("miniToken").isEmpty());

        request(module, "setPluginConfig", "{\"key\":\"color\",\"value\":\"blue\"}");
        // Set and then get on the same key; the value comes back through a pluginConfigListener
        // event.
        request(module, "getPluginConfig", "{\"key\":\"color\"}");
        waitFor("config", () -> module.lastEventToHtml5("pluginConfigListener") != null);
        assertEquals("blue", module.lastEventToHtml5("pluginConfigListener").getString("value"));

        // The login bridge saves the page's user, along with the server and chat endpoints the
        // page gives, as the app's web user. request has already idled the main looper, so the
        // values are checked without waiting.
        request(module, "login", "{\"token\":\"" + me.getToken() + "\",\"id\":\"" + me.getId()
                + "\",\"name\":\"网页用户\",\"serverUrl\":\"http://127.0.0.1:18080\",\"chatServerUrl\":\"127.0.0.1\",\"chatPort\":\"18082\"}");
        WebUserInfo saved = BaseApplication.getInstance().getWebUserInfo();
        assertEquals(me.getToken(), saved.getToken());
        assertEquals("网页用户", saved.getName());
        assertEquals("18082", saved.getChatPort());

        request(module, "sharePlugin", "{\"title\":\"来记一笔\",\"desc\":\"记事本\",\"image\":\"\",\"extra\":\"x\"}");
        // Sharing starts the chat-picker screen with a message of content type plugins; its extra
        // JSON has pid 1, the id set in openPlugin.
        Intent share = shadowOf(module).getNextStartedActivity();
        assertEquals(ShareChatListAvtivity.class.getName(), share.getComponent().getClassName());
        ChatMessage card = (ChatMessage) share.getSerializableExtra("ChatMessage");
        assertEquals("plugins", card.getContentType());
        assertEquals(1, new JSONObject(card.getExtra()).getInt("pid"));

        request(module, "DownloadNewVersion", "{\"url\":\"http://127.0.0.1:18080/files/app.apk\"}");
        DownloadManager downloads = (DownloadManager) module.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download bridge hands the file to the system DownloadManager, whose shadow counts
        // one enqueued request.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        request(module, "scanning", "{}");
        Intent scan = shadowOf(module).getNextStartedActivity();
        assertEquals(CommonScanActivity.class.getName(), scan.getComponent().getClassName());
        // receiveResult returns a result as if the scanner finished; the bridge passes its result
        // extra to the page as url.
        shadowOf(module).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "http://example.org/q"));
        waitFor("scan", () -> module.lastEventToHtml5("scanningListener") != null);
        assertEquals("http://example.org/q", module.lastEventToHtml5("scanningListener").getString("url"));

        request(module, "passwordPage", "{\"type\":\"Keyboard\"}");
        Intent keyboard = shadowOf(module).getNextStartedActivity();
        assertEquals(NumberKeyboardActivity.class.getName(), keyboard.getComponent().getClassName());
        // The number keyboard's number extra reaches the page as password through
        // passwordPageListener.
        shadowOf(module).receiveResult(keyboard, Activity.RESULT_OK, new Intent().putExtra("number", "135790"));
        waitFor("password", () -> module.lastEventToHtml5("passwordPageListener") != null);
        assertEquals("135790", module.lastEventToHtml5("passwordPageListener").getString("password"));
    }

    @Test
    public void locationUploadAndHotUpdate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Permissions are granted and a GPS fix is simulated before the container is built, so the
        // location bridge finds a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        PluginsModule module = openPlugin();

        request(module, "locationInfo", "{}");
        waitFor("location", () -> module.lastEventToHtml5("locationInfoListener") != null);
        JSONObject where = module.lastEventToHtml5("locationInfoListener");
        assertTrue(where.getBoolean("success"));
        // Coordinates are compared with a tolerance of 1e-6.
        assertEquals(31.23, where.getDouble("latitude"), 1e-6);
        assertEquals(121.47, where.getDouble("longitude"), 1e-6);

        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // uploadImgs takes local file paths under files; the reply lists the uploaded URLs under
        // pic.
        request(module, "uploadImgs", new JSONObject().put("files", new JSONArray().put(photo.getPath())).toString());
        waitFor("upload", () -> module.lastEventToHtml5("cameraAccessData") != null);
        String url = module.lastEventToHtml5("cameraAccessData").getJSONArray("pic").getString(0);
        // The URL doubles as the failure message. The server keeps the original file name at the
        // end of the URL.
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/files/") && url.endsWith("photo.png"));

        request(module, "hotUpdate", "{\"url\":\"http://127.0.0.1:18080/widget/update.zip\"}");
        waitFor("hot update", () -> module.lastEventToHtml5("hotUpdateListener") != null);
        // A hot update unpacks into an update folder under the widget path and saves that folder,
        // with a trailing separator, as the download widget.
        assertEquals(FileUtils.getWidgetPath() + "update" + File.separator, SharedPreferencesUtils.getDownloadWidget());
        assertTrue(new File(FileUtils.getWidgetPath() + "update/index.html").exists());
    }

    private PluginsModule openPlugin() {
        // Builds the container directly, as the list would open plugin 1 at version 1, with
        // startUrl pointing at index.html in plugin 1's version folder and an empty friend extra.
        PluginsEntity.DataBean bean = new PluginsEntity.DataBean();
        bean.setId(1);
        bean.setVersion(1);
        Bundle extras = new Bundle();
        extras.putString("friend", "");
        extras.putSerializable("plugins", bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PluginsModule.class)
                .putExtra("startUrl", "file://" + FileUtils.getVersionFile("1").getPath() + "/index.html").putExtras(extras);
        return Robolectric.buildActivity(PluginsModule.class, intent).setup().get();
    }

    /** A request from the page, as the APICloud host hands it over: {name, extra}. */
    private static void request(PluginsModule module, String name, String extra) throws Exception {
        // Wraps the name and the parsed extra in one argument object, so malformed extra JSON
        // throws here.
        JSONObject args = new JSONObject().put("name", name).put("extra", new JSONObject(extra));
        module.onHtml5AccessRequest(null, new UZModuleContext(module, args));
        // Runs the main-thread work the bridge posted, so quick replies and started activities are
        // in place when request returns.
        ShadowLooper.idleMainLooper();
    }

    private static void tap(RecyclerView rows, int position) {
        // Lays the list out at a fixed 1080 by 1920 so its view holders exist.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Clicks the row's container view, which is where the tap handler sits.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container).performClick();
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Delegates to the backend's wait, which takes the condition's label for its messages.
        TestBackend.waitWithClock(what, condition);
    }
}
