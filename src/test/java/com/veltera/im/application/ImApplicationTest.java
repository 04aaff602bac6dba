/*
 * Exercises ImApplication as an EventBus subscriber and as a connectivity receiver. Chat messages
 * are posted as sticky UniteUpdateDataModel events and read back from the chat database with raw
 * SQL. A sticky MainMessage with key ExitLogin logs the user out. Connectivity broadcasts are
 * expected to stop or start ImSocketService. Before each test, reflection clears the managers'
 * cached instances. After each test, the application is unregistered and sticky events are
 * removed, so that nothing posted in one test reaches the next.
 */
package com.veltera.im.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.gangtie.ImSocketService;
import com.veltera.baseim.utils.ChatDBHelper;
import com.veltera.im.activity.LoginActivity;
import com.welvorio.MainActivity;
import com.welvorio.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.List;

/** ImApplication's EventBus handlers store the chat; the logged-in user is cached and restored on a new start. */
@RunWith(RobolectricTestRunner.class)
public class ImApplicationTest {

    /**
     * Sets each class's private static field named instance to null, so that the next getInstance
     * builds a manager for this test's application. getDeclaredField throws if a class has no such
     * field, which fails the test.
     */
    @Before
    public void newProcess() throws Exception {
        // the managers are singletons: a new test is a new process with a new database
        for (Class<?> c : new Class<?>[]{IMChatManager.class, ChatSettingManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @After
    public void tearDown() {
        // Without removeAllStickyEvents, a sticky ExitLogin or chat message would be delivered
        // again to whatever registers in the next test.
        EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Wraps the message as JSON under the given key. postSticky lets a subscriber that registers
     * after the post still receive it.
     */
    private static void post(String key, ChatMessage cm) {
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey(key);
        model.setValue(model.toJson(cm));
        EventBus.getDefault().postSticky(model);
    }

    /**
     * Reads chat_history directly: rows owned by me and of type friend, sent in either direction
     * between the two users, in _id (insertion) order. The parameters follow the placeholders:
     * username, msg_type, then the two from/to pairs. Rows are turned into messages by the
     * manager's cursorToChatMessage, and the cursor and database are closed before returning.
     */
    private static List<ChatMessage> history(String me, String friend) {
        SQLiteDatabase db = new ChatDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM chat_history WHERE username=? AND msg_type=?"
                        + " AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?)) ORDER BY _id",
                new String[]{me, "friend", me, friend, friend, me});
        List<ChatMessage> list = new java.util.ArrayList<>();
        while (c.moveToNext()) {
            list.add(IMChatManager.getInstance(RuntimeEnvironment.getApplication()).cursorToChatMessage(c));
        }
        c.close();
        db.close();
        return list;
    }

    @Test
    public void sentMessageIsListedAndItsAckUpdatesTheSameRow() throws Exception {
        // as ShareUserListActivity/AVChatManager build and post a message they send
        ChatMessage cm = new ChatMessage();
        cm.setMaster("700001");
        cm.setFromuser("700001");
        cm.setTouser("700002");
        cm.setTousernick("好友");
        cm.setType("friend");
        cm.setContentType("txt");
        cm.setContent("你好");
        cm.setTime("2024-01-01 10:00:00");
        // The ack below reuses this object, so it carries the same clientId. The test expects the
        // ack to update the stored row rather than add a second one.
        cm.setClientId("1704074400000" + "700002");
        // Marking the message read is why the recent-chat entry is expected to show an unread
        // count of 0.
        cm.setMsgState("read");
        cm.setSendMsgState("send_chatmessage");
        post("send_chatmessage", cm);
        final IMChatManager im = IMChatManager.getInstance(RuntimeEnvironment.getApplication());
        // The handler stores the message asynchronously, so the test polls until the recent-chat
        // list has one entry.
        TestBackend.waitFor("message saved", () -> im.getMainChatList("700001").size() == 1);
        ChatMessage recent = im.getMainChatList("700001").get(0);
        assertEquals("你好", recent.getContent());
        assertEquals("700002", recent.getTouser());
        assertEquals(0, recent.getUnreadCount());
        assertEquals(1, history("700001", "700002").size());

        // the chat socket's ack (ImSocketService posts send_chatmessage_success with the server id)
        cm.setServeId("s-1");
        cm.setSendMsgState("send_chatmessage_success");
        post("send_chatmessage_success", cm);
        // Waits until the stored row shows the server id. It must still be the only row, and the
        // recent-chat list must still have one entry.
        TestBackend.waitFor("ack saved", () -> "s-1".equals(history("700001", "700002").get(0).getServeId()));
        List<ChatMessage> rows = history("700001", "700002");
        assertEquals(1, rows.size());
        assertEquals("send_chatmessage_success", rows.get(0).getSendMsgState());
        assertEquals(1, im.getMainChatList("700001").size());
    }

    @Test
    public void loggedInUserIsRestoredOnANewStartUntilLogout() throws Exception {
        // Built from JSON the way a login reply's user is, then passed through setUserInfo, which
        // caches it.
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"700010\",\"token\":\"tk\",\"name\":\"小明\",\"phone\":\"13900000010\"}"));
        ImApplication.setUserInfo(user);
        // After this assignment the user can only come back from what setUserInfo cached.
        ImApplication.userInfo = new UserInfo(); // a new process: the static is empty again

        // The launcher in com.welvorio routes a cached user to the app's main screen and restores
        // id, token and name into ImApplication.userInfo.
        Intent next = Shadows.shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(com.veltera.im.activity.MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("700010", ImApplication.userInfo.getId());
        assertEquals("tk", ImApplication.userInfo.getToken());
        assertEquals("小明", ImApplication.userInfo.getName());

        MainMessage exit = new MainMessage();
        exit.setKey("ExitLogin");
        // Idling the main looper delivers the sticky logout. The user must then be null and the
        // web user's id empty.
        EventBus.getDefault().postSticky(exit);
        ShadowLooper.idleMainLooper();
        assertNull(ImApplication.userInfo);
        assertEquals("", ImApplication.getInstance().getWebUserInfo().id);
        // Resetting the static again imitates a new process. With the cache cleared by logout, the
        // launcher now goes to LoginActivity.
        ImApplication.userInfo = new UserInfo();
        next = Shadows.shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void networkLossStopsTheChatServiceAndItsReturnStartsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager net = Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network means no connection. The broadcast reaches the app's receiver, and
        // the test polls until the next stopped service is the chat socket service.
        net.setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestBackend.waitFor("chat service stopped", () -> isChatService(Shadows.shadowOf(app).getNextStoppedService()));

        // A connected Wi-Fi network makes the same broadcast expected to start the chat service
        // again.
        net.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestBackend.waitFor("chat service started", () -> isChatService(Shadows.shadowOf(app).getNextStartedService()));
    }

    @Test
    public void afterLogoutANetworkReturnStartsNoService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainMessage exit = new MainMessage();
        exit.setKey("ExitLogin");
        EventBus.getDefault().postSticky(exit);
        ShadowLooper.idleMainLooper();
        assertNull(ImApplication.userInfo);
        // Clears services started before or during logout, so only a start caused by the broadcast
        // below would count.
        Shadows.shadowOf(app).clearStartedServices();
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The absence of a start can't be polled for, so the test waits a fixed second for any
        // background work and then checks once.
        Thread.sleep(1000);
        assertNull(Shadows.shadowOf(app).getNextStartedService());
    }

    /**
     * Tolerates null, which the shadow returns when no service was stopped or started.
     */
    private static boolean isChatService(Intent intent) {
        return intent != null && intent.getComponent().getClassName().equals(ImSocketService.class.getName());
    }
}
