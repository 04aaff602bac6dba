/*
 * Runs ImSocketService as the app starts it after login, against the test backend, with a second
 * user on a plain socket through ChatPeer. loginApp signs the user in, takes the start intent the
 * app queued for the service, starts it with Robolectric and then registers the test on EventBus,
 * where onEvent collects every UniteUpdateDataModel. Sending is requested by posting a sticky
 * "send_chatmessage" event; the tests then wait for the service's answering events, read frames on
 * the peer socket and count rows in the chat_history table. Each test starts from a new
 * IMChatManager, and tearDown unregisters the test and destroys the service.
 */
package com.veltera.baseim.service.gangtie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.utils.ChatDBHelper;
import com.veltera.im.activity.ApplyHintActivity;
import com.veltera.im.application.ImApplication;
import com.welvorio.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The chat socket as the app starts it after login, against the stub server, with a second user on a plain socket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImSocketServiceTest {
    /**
     * Events are posted from other threads while the test iterates the list, hence a copy-on-write
     * list.
     */
    private final List<UniteUpdateDataModel> events = new CopyOnWriteArrayList<>();
    private ServiceController<ImSocketService> service;

    @Subscribe
    public void onEvent(UniteUpdateDataModel model) {
        events.add(model);
    }

    @Before
    public void freshDatabase() throws Exception {
        // Drops the IMChatManager singleton and all sticky events, so each test's application gets
        // its own database.
        ChatPeer.freshDatabase();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // service is null when a test fails before loginApp started it.
        if (service != null) service.destroy();
    }

    /** Logs the user in as LoginActivity does and starts the service the app asked for. */
    private void loginApp(ChatPeer me) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImApplication.setUserInfo(me.user);
        Intent started;
        // Started services are taken from the queue one at a time; entries for other services are
        // dropped until ImSocketService is found or the queue is empty.
        do {
            started = Shadows.shadowOf(app).getNextStartedService();
        } while (started != null && !started.getComponent().getClassName().equals(ImSocketService.class.getName()));
        assertNotNull("setUserInfo starts ImSocketService", started);
        // Runs onCreate, then onStartCommand with flags 0 and start id 1, using the intent the app
        // itself built.
        service = Robolectric.buildService(ImSocketService.class, started).create().startCommand(0, 1);
        // Registered after the service is up, so events from here on are collected.
        EventBus.getDefault().register(this);
    }

    private UniteUpdateDataModel event(String key) {
        // The first collected event with the key, or null while none has arrived, which is what
        // the waits poll for.
        for (UniteUpdateDataModel e : events) if (e.getKey().equals(key)) return e;
        return null;
    }

    private static ChatMessage text(ChatPeer from, ChatPeer to, String content) {
        ChatMessage m = new ChatMessage();
        m.setSendMessagePersonnel(from.user);
        m.setReceiveMessagePersonnel(to.user);
        m.setType("friend");
        m.setContentType("txt");
        m.setContent(content);
        m.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        // nanoTime gives each message its own client id, which the ack and the saved row are
        // matched by.
        m.setClientId(String.valueOf(System.nanoTime()));
        // msgState "read" and sendMsgState "send_chatmessage" mark an outgoing message of the
        // sender.
        m.setMsgState("read");
        m.setSendMsgState("send_chatmessage");
        return m;
    }

    private static int rows(String sql, String... args) {
        // A new helper per query, closed in finally; the count is the number of matching rows.
        ChatDBHelper helper = new ChatDBHelper(RuntimeEnvironment.getApplication());
        try (Cursor c = helper.getReadableDatabase().rawQuery(sql, args)) {
            return c.getCount();
        } finally {
            helper.close();
        }
    }

    @Test
    public void newFriendsExchangeMessagesWithAckAndIncomingEvent() throws Exception {
        TestBackend.server();
        ChatPeer a = ChatPeer.register("13900000101");
        ChatPeer b = ChatPeer.register("13900000102");
        a.befriend(b);
        loginApp(a);
        try (ChatPeer peer = b.connect()) {
            ChatMessage sent = text(a, b, "你好");
            UniteUpdateDataModel model = new UniteUpdateDataModel();
            model.setKey("send_chatmessage");
            // The message is sent as a JSON string inside the event value.
            model.setValue(model.toJson(sent));
            // Sticky, so a subscriber that registers afterwards still receives the request.
            EventBus.getDefault().postSticky(model);

            TestBackend.waitFor("ack", () -> event("send_chatmessage_success") != null);
            ChatMessage acked = event("send_chatmessage_success").Json_Model(ChatMessage.class);
            assertEquals(sent.getClientId(), acked.getClientId());
            // The server's ack gives the message a server id, and the peer's copy must carry the
            // same id.
            assertFalse(acked.getServeId().isEmpty());
            JSONObject got = peer.read("msg").getJSONObject("msg");
            assertEquals("你好", got.getString("content"));
            assertEquals(acked.getServeId(), got.getString("serveId"));
            // the ack updates the row saved on sending instead of adding one
            TestBackend.waitFor("saved ack", () -> rows("SELECT * FROM chat_history WHERE username=? AND msg_client_id=? AND msg_serve_id=?",
                    a.user.getId(), sent.getClientId(), acked.getServeId()) == 1);
            // One row per client id: the ack must not have added a second row.
            assertEquals(1, rows("SELECT * FROM chat_history WHERE username=? AND msg_client_id=?", a.user.getId(), sent.getClientId()));

            // The peer sends as b, reusing the model's toJson to turn the ChatMessage into JSON.
            peer.sendMessage(new JSONObject(model.toJson(text(b, a, "收到"))));
            TestBackend.waitFor("incoming", () -> event("CHAT_NEW_MESSAGE") != null);
            ChatMessage in = event("CHAT_NEW_MESSAGE").Json_Model(ChatMessage.class);
            assertEquals("收到", in.getContent());
            // The incoming message is filed under the signed-in user a.
            assertEquals(a.user.getId(), in.getMaster());
            // Exactly one stored row for b's message in a's chat.
            assertEquals(1, rows("SELECT * FROM chat_history WHERE username=? AND msg_from=? AND msg_content=?", a.user.getId(), b.user.getId(), "收到"));
        }
    }

    @Test
    public void secondLoginElsewhereLogsTheAppOut() throws Exception {
        TestBackend.server();
        ChatPeer a = ChatPeer.register("13900000103");
        loginApp(a);
        // a note to self is acked once the app's socket is logged in
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(text(a, a, "备忘")));
        EventBus.getDefault().postSticky(model);
        TestBackend.waitFor("ack", () -> event("send_chatmessage_success") != null);
        // Logs the same account in again on a second socket while the app's socket is logged in.
        try (ChatPeer other = a.connect()) {
            Application app = RuntimeEnvironment.getApplication();
            // The app must clear the signed-in user and open ApplyHintActivity with type "logout".
            TestBackend.waitFor("kicked", () -> ImApplication.userInfo == null);
            Intent hint = Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals(ApplyHintActivity.class.getName(), hint.getComponent().getClassName());
            assertEquals("logout", hint.getStringExtra("type"));
        }
    }
}
