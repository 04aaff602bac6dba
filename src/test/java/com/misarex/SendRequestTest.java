/*
 * Drives the app's HTTP calls against the test backend and checks what the callers receive. result
 * turns a callback request into one value by holding it in an AtomicReference and polling with
 * TestBackend.waitFor until either onError or onResponse has set it. The tests upload a file two
 * ways and read it back, follow a friend request through the notice poll into the conversation
 * list and a notification, and point both HTTP clients at a local server that answers every
 * request with status 500. tearDown clears the default EventBus so one test's subscribers and
 * sticky events do not reach the next.
 */
package com.misarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import com.misarex.asynchttp.APIHttp;
import com.misarex.asynchttp.ResultManager;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.misarex.utils.UploadFileUtil;
import com.sun.net.httpserver.HttpServer;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.manager.MessageCenterManager;
import com.welvorio.testing.Accounts;
import com.welvorio.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

/**
 * The HTTP layer against the stub server with the callbacks its callers use (the login form, the plugin
 * list and the widget download run through their screens in LoginFlowTest and PluginsFlowTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SendRequestTest {

    @After
    public void tearDown() {
        // EventBus.getDefault() is a process-wide singleton, so without this the application and
        // any sticky events left by this test would still be there in later tests.
        EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** One StringCallback request; its body, or the exception onError got. */
    private static Object result(Accounts.Request request) throws Exception {
        // The callback can run on another thread, so the value travels through an AtomicReference;
        // null means no reply yet, and both callbacks store a non-null value.
        final AtomicReference<Object> result = new AtomicReference<>();
        request.send(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result.set(e);
            }

            @Override
            public void onResponse(String response, int id) {
                result.set(response);
            }
        });
        // Returns as soon as either callback has fired; which one is told by the type of the
        // result, a String body or an Exception.
        TestBackend.waitFor("reply", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void uploadedFilesComeBackFromStorage() throws Exception {
        TestBackend.server();
        final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Non-ASCII text written as UTF-8, so reading back the same string shows the bytes
            // came through multipart upload and download unchanged.
            out.write("文件内容".getBytes("UTF-8"));
        }
        // multipart through OkHttp, read back with a GET
        final String url = Accounts.call(cb -> SendRequest.getUpFile(file, cb)).getString("ok");
        // The upload reply's "ok" field is the stored file's URL; fetchToken is used here only as
        // a GET whose body is the file content.
        assertEquals("文件内容", result(cb -> SendRequest.fetchToken(url, cb)));

        // multipart through APIHttp and ResultManager (UploadFileUtil, on its own thread)
        final AtomicReference<String> stored = new AtomicReference<>();
        UploadFileUtil.uploadFile(file, new UploadFileUtil.UploadCallBack() {
            @Override
            public void uploadSuccess(String mes) {
                stored.set(mes);
            }

            @Override
            public void uploadError(String mes) {
                // The "error " prefix gives a non-null value, which ends the wait, and makes the
                // startsWith check below fail with the message shown.
                stored.set("error " + mes);
            }
        });
        TestBackend.waitFor("upload", () -> stored.get() != null);
        // The assertion message is the stored value itself, so a failed upload shows its error
        // text.
        assertTrue(stored.get(), stored.get().startsWith("http://127.0.0.1:18080/files/"));
        assertEquals("文件内容", result(cb -> SendRequest.fetchToken(stored.get(), cb)));
    }

    @Test
    public void friendRequestReachesTheConversationListThroughTheNoticePoll() throws Exception {
        final UserInfo asker = Accounts.register();
        final UserInfo me = Accounts.register();
        // asker sends the request to me; the poll below is what has to bring it into me's
        // conversation list.
        Accounts.call(cb -> SendRequest.addFriends(asker.getToken(), me.getId(), cb));

        // Stopped in the finally block, so the timer does not keep polling after the test, even
        // when an assertion fails.
        MessageCenterManager.getInstance().startPolling(); // APIHttp.post on the timer's thread, as MainActivity starts it
        try {
            final IMChatManager im = IMChatManager.getInstance(RuntimeEnvironment.getApplication());
            // The list is empty until a poll has fetched and saved the notice.
            TestBackend.waitFor("notice", () -> !im.getMainChatList(me.getId()).isEmpty());
            ChatMessage notice = im.getMainChatList(me.getId()).get(0);
            assertEquals("friends_notice", notice.getType());
            assertEquals(1, notice.getUnreadCount());
            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // Exactly one notification is expected for the one friend request.
            TestBackend.waitFor("notification", () -> Shadows.shadowOf(notifications).size() == 1);
            ShadowLooper.idleMainLooper(); // delivers the sticky friend_request before the test ends
        } finally {
            MessageCenterManager.getInstance().stopPolling();
        }
    }

    @Test
    public void anHttpErrorStatusGoesToOnError() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Status 500 with length -1 sends no body, for every path under "/".
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        server.start();
        try {
            final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/user/loginByPassword";
            // OkHttpUtils must report the 500 through onError, so result returns an Exception
            // instead of a body.
            assertTrue(result(cb -> OkHttpUtils.post().url(url).addParams("phone", "1").build().execute(cb)) instanceof Exception);
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", "1");
            // APIHttp.post is called directly and returns its result; ResultManager.isOk must
            // treat the 500 reply as not ok.
            assertFalse(ResultManager.isOk(APIHttp.post(url, params)));
        } finally {
            server.stop(0);
        }
    }
}
