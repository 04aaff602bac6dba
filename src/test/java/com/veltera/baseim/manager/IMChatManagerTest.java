/*
 * Checks the conversation list kept by IMChatManager and the chat settings kept by
 * ChatSettingManager. Each test first drops both singletons through reflection, so getInstance
 * builds new managers as after a process restart, while stored data stays. incoming builds the
 * message the socket service would save for the signed-in user, and the tests save such messages
 * and read back the one row per conversation that getMainChatList returns, with its unread count,
 * newest content and setting entity.
 */
package com.veltera.baseim.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.application.ImApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

/** The conversation list's rules: unread counts, read, delete; chat settings kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class IMChatManagerTest {
    private Context app;

    @Before
    public void newProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so no manager holds state from an earlier test.
        restartManagers();
    }

    @After
    public void tearDown() {
        // The application is unregistered and sticky events removed because the default EventBus
        // outlives each test.
        EventBus.getDefault().unregister(app);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Setting the static field "instance" to null on both classes makes the next getInstance
     * create a new object; nothing on disk is touched, which chatSettingsSurviveARestart relies
     * on.
     */
    private static void restartManagers() throws Exception {
        for (Class<?> c : new Class<?>[]{IMChatManager.class, ChatSettingManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** A message that arrived over the chat socket, as ImSocketService saves it. */
    private static ChatMessage incoming(String me, String from, String clientId, String time) {
        ChatMessage cm = new ChatMessage();
        cm.setMaster(me);
        cm.setFromuser(from);
        cm.setTouser(me);
        cm.setType("friend");
        cm.setContentType("txt");
        cm.setContent("msg " + clientId);
        cm.setTime(time);
        cm.setClientId(clientId);
        // Marked unread and addressed to me, so it counts toward me's unread total.
        cm.setMsgState("unread");
        return cm;
    }

    @Test
    public void incomingMessagesCountAsUnreadUntilRead() {
        IMChatManager im = IMChatManager.getInstance(app);
        im.save(incoming("710001", "710002", "c1", "2024-01-01 10:00:00"));
        im.save(incoming("710001", "710002", "c2", "2024-01-01 10:00:01"));
        im.save(incoming("710001", "710002", "c2", "2024-01-01 10:00:01")); // delivered again
        List<ChatMessage> list = im.getMainChatList("710001");
        // Three saves from one sender make one conversation row.
        assertEquals(1, list.size());
        // c2 was saved twice with the same client id, so the count is 2, not 3.
        assertEquals(2, list.get(0).getUnreadCount());
        // The row shows the content of the newest message.
        assertEquals("msg c2", list.get(0).getContent());

        im.read("710001", list.get(0));
        assertEquals(0, im.getMainChatList("710001").get(0).getUnreadCount());
        im.save(incoming("710001", "710002", "c3", "2024-01-01 10:00:02"));
        // After read the count is 0, and one new message raises it to 1.
        assertEquals(1, im.getMainChatList("710001").get(0).getUnreadCount());
    }

    @Test
    public void deletingAConversationLeavesTheOthers() {
        IMChatManager im = IMChatManager.getInstance(app);
        im.save(incoming("720001", "720002", "d1", "2024-01-01 10:00:00"));
        im.save(incoming("720001", "720003", "d2", "2024-01-01 11:00:00"));
        List<ChatMessage> list = im.getMainChatList("720001");
        // The list is ordered newest first: d2 at 11:00 is later than d1 at 10:00, so 720003 comes
        // first.
        assertEquals("720003", list.get(0).getFromuser());

        im.deleteChatFriend("720001", list.get(0));
        list = im.getMainChatList("720001");
        assertEquals(1, list.size());
        assertEquals("720002", list.get(0).getFromuser());
        // Had the deleted conversation's count been kept, this would read 2 (d2 plus d3).
        im.save(incoming("720001", "720003", "d3", "2024-01-01 12:00:00"));
        assertEquals(1, im.getMainChatList("720001").get(0).getUnreadCount()); // starts afresh
    }

    @Test
    public void chatSettingsSurviveARestart() throws Exception {
        UserInfo me = new UserInfo();
        me.setId("730001");
        // Sets the signed-in user, whose settings fill ImApplication.ChatSettingMap.
        ImApplication.setUserInfo(me);
        // FriendChatSettingActivity's switch
        ChatSettingManager.getInstance().updateShieldMsg("730001", "730002", true);
        // Runs what the update queued on the main looper before the map is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(ImApplication.ChatSettingMap.get("730002").getShield());

        restartManagers();
        // With the managers and the in-memory map both cleared, only stored data can make the
        // shield flag true again after setUserInfo.
        ImApplication.ChatSettingMap.clear();
        ImApplication.setUserInfo(me);
        assertTrue(ImApplication.ChatSettingMap.get("730002").getShield());
        IMChatManager.getInstance(app).save(incoming("730001", "730002", "e1", "2024-01-01 10:00:00"));
        // A conversation created after the restart carries the stored setting for its peer.
        assertTrue(IMChatManager.getInstance(app).getMainChatList("730001").get(0).getSettingEntity().getShield());
    }
}
