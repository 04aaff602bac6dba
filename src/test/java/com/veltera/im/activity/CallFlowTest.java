/*
 * Runs voice and video calls with one process playing each user's device in turn. device signs a
 * user in and starts only the services the test names, open and start track controllers so
 * tearDown can close screens and services, and leave stops a device before the next user takes
 * over. Invitations reach the callee through MsgPushService and AVChatService, and the tests check
 * the started intents, the screens' views, the chat server's acks collected by onEvent, and the
 * call records each user's chat_history gets. Call records arrive only while the owner's
 * ImSocketService runs, so tests switch devices before checking the other side.
 */
package com.veltera.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.misarex.SendRequest;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.gangtie.ImSocketService;
import com.veltera.baseim.service.gangtie.MsgPushService;
import com.veltera.baseim.utils.ChatDBHelper;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.service.AVChatService;
import com.welvorio.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls: one process plays every user's device in turn. Invitations arrive as they would: through the
 * backend's push (push socket → MsgPushService → AVChatService) or through signalling to an account signed in here.
 */
@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {
    private Application app;
    /**
     * Every service started through start, so tearDown can destroy those that leave did not.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /**
     * Every screen opened through open, so tearDown can pause, stop and destroy it.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * Content types of acked messages; filled on the event thread and read by the test thread.
     */
    private final List<String> acks = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(UniteUpdateDataModel model) {
        // Only acks of sent messages are kept, by the content type of the message.
        if (model.getKey().equals("send_chatmessage_success")) {
            acks.add(model.Json_Model(ChatMessage.class).getContentType());
        }
    }

    @Before
    public void setUp() throws Exception {
        // IMChatManager and SoundPlayer keep the first test's context; each test has a new application
        for (Class<?> single : new Class<?>[]{IMChatManager.class, SoundPlayer.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            // Setting the static field to null makes the next getInstance build with this test's
            // application.
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        // Granted so the call screens start normally; the group test later denies microphone and
        // camera.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestBackend.server();
        // Registered for the whole test, so acks of any device are collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Screens are closed before services, in reverse of how they depend on each other at
        // start.
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
    }

    @Test
    public void videoCallFromProfileIsAnsweredAndRecordedInBothChats() throws Exception {
        UserInfo b = Social.register("乙");
        UserInfo a = Social.register("甲");
        // a sends the request and b agrees, so a can call b from b's profile.
        befriend(a, b);
        List<ServiceController<? extends Service>> phoneA = device(a, ImSocketService.class, AVChatService.class);
        VideoAChatctivity caller = (VideoAChatctivity) callFromProfile(b, R.id.video_tv);
        // The answer controls stay hidden on the caller's own screen.
        assertFalse(caller.findViewById(R.id.receiveContainer).isShown());
        acked("avchat_start");
        // a's own start record holds the channel the callee's ring must carry.
        String channel = record(a, "avchat_start", a).optString("joinChannel");

        // a's device stops; from here the process plays b.
        leave(phoneA);
        List<ServiceController<? extends Service>> phoneB = device(b, ImSocketService.class);
        // MsgPushService is started by hand, and the backend's push must make it start
        // AVChatService.
        phoneB.add(start(MsgPushService.class, new Intent(app, MsgPushService.class)));
        Intent[] invite = new Intent[1];
        // A one-element array lets the lambda hand the found intent back.
        TestBackend.waitFor("pushed invitation", () -> (invite[0] = nextService(AVChatService.class)) != null);
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification pushed = null;
        // Keeps the last notification on the "velteraIM" channel.
        for (Notification shown : Shadows.shadowOf(notices).getAllNotifications()) {
            if ("velteraIM".equals(shown.getChannelId())) {
                pushed = shown;
            }
        }
        // Tapping the pushed notification must open the chat screen.
        Intent tap = Shadows.shadowOf(pushed.contentIntent).getSavedIntent();
        assertEquals(IMChatActivity.class.getName(), tap.getComponent().getClassName());
        // Starting the intent the push asked for makes AVChatService open the ringing screen.
        phoneB.add(start(AVChatService.class, invite[0]));
        Intent ring = nextActivity(VideoAChatctivity.class);
        assertEquals("video_receive", ring.getStringExtra("type"));
        assertEquals(channel, ring.getStringExtra("joinChannel"));
        assertEquals(a.getId(), ((UserInfo) ring.getSerializableExtra("ChatFriend")).getId());
        VideoAChatctivity callee = open(VideoAChatctivity.class, ring);
        assertTrue(callee.findViewById(R.id.receiveContainer).isShown());
        // b's chat gets the start record sent by a.
        record(b, "avchat_start", a);

        // Answering hides the answer controls.
        callee.findViewById(R.id.imageView).performClick();
        assertFalse(callee.findViewById(R.id.receiveContainer).isShown());
        callee.findViewById(R.id.DisconnectImg).performClick();
        assertTrue(callee.isFinishing());
        // Hanging up sends a stop message, whose record in b's chat has the same channel.
        acked("avchat_stop");
        assertEquals(channel, record(b, "avchat_stop", b).optString("joinChannel"));

        leave(phoneB);
        // a's socket comes back, so a's chat receives b's stop record.
        device(a, ImSocketService.class);
        record(a, "avchat_stop", b);
        caller.findViewById(R.id.DisconnectImg).performClick();
        assertTrue(caller.isFinishing());
    }

    @Test
    public void voiceCallFromProfileRejectedByCalleeClosesCallerScreen() throws Exception {
        UserInfo b = Social.register("乙");
        UserInfo a = Social.register("甲");
        befriend(a, b);
        // b runs only AVChatService, which is enough to receive the invitation in this process.
        device(b, AVChatService.class);
        List<ServiceController<? extends Service>> phoneA = device(a, ImSocketService.class, AVChatService.class);
        VoiceChatActivity caller = (VoiceChatActivity) callFromProfile(b, R.id.voice_tv);
        // The ring for b arrives while a's device is still signed in.
        Intent ring = awaitActivity(VoiceChatActivity.class);
        assertEquals("voice_receive", ring.getStringExtra("type"));
        assertEquals(a.getId(), ((UserInfo) ring.getSerializableExtra("ChatFriend")).getId());
        acked("avchat_start");
        String channel = record(a, "avchat_start", a).optString("joinChannel");
        assertEquals(channel, ring.getStringExtra("joinChannel"));

        // Only the first controller, ImSocketService, is destroyed; a's AVChatService keeps
        // running.
        leave(phoneA.subList(0, 1));
        List<ServiceController<? extends Service>> phoneB = device(b, ImSocketService.class);
        record(b, "avchat_start", a);
        VoiceChatActivity callee = open(VoiceChatActivity.class, ring);
        assertTrue(callee.findViewById(R.id.receiveContainer).isShown());
        // Rejecting closes the callee's screen.
        callee.findViewById(R.id.reject_img).performClick();
        assertTrue(callee.isFinishing());
        // The rejection must reach the caller's screen and close it.
        TestBackend.waitFor("caller's screen closed", caller::isFinishing);
        acked("avchat_stop");
        assertEquals(channel, record(b, "avchat_stop", b).optString("joinChannel"));

        leave(phoneB);
        device(a, ImSocketService.class);
        record(a, "avchat_stop", b);
    }

    @Test
    public void groupVoiceCallReachesEveryMember() throws Exception {
        UserInfo b = Social.register("乙");
        UserInfo c = Social.register("丙");
        UserInfo a = Social.register("甲");
        // The member list sent to the server includes the creator a.
        JSONObject group = Social.reply(cb -> SendRequest.createChatGroup(a.getToken(), "通话群", a.getId() + "," + b.getId() + "," + c.getId(), cb));
        device(b, AVChatService.class);
        device(c, AVChatService.class);
        // a signs in without starting services.
        device(a);

        UserInfo chat = new UserInfo();
        // The group is opened as a chat whose id is the group id.
        chat.setId(group.getString("groupId"));
        chat.setType("group");
        Intent choose = new Intent(app, ChoiceFriendListActivity.class).putExtra("type", "group_audio").putExtra("ChatFriend", chat);
        ChoiceFriendListActivity choice = open(ChoiceFriendListActivity.class, choose);
        RecyclerView members = choice.findViewById(R.id.friend_list);
        // All three members are listed once loaded.
        TestBackend.waitFor("members", () -> members.getAdapter().getItemCount() == 3);
        Social.row(members, "乙").findViewById(R.id.view_layout).performClick();
        Social.row(members, "丙").findViewById(R.id.view_layout).performClick();
        ((TitleBar) choice.findViewById(R.id.titlebar)).getRightView().performClick();
        open(VoiceChatActivity.class, nextActivity(VoiceChatActivity.class));

        Intent first = awaitActivity(VoiceChatActivity.class);
        Intent second = awaitActivity(VoiceChatActivity.class);
        // Both rings name the same channel and carry all three users.
        for (Intent ring : new Intent[]{first, second}) {
            assertEquals("group_voice_receive", ring.getStringExtra("type"));
            assertEquals(first.getStringExtra("joinChannel"), ring.getStringExtra("joinChannel"));
            assertEquals(3, new JSONArray(ring.getStringExtra("userList")).length());
        }
        // The signed-in user is switched to c before a ring is opened.
        ImApplication.setUserInfo(c);
        VoiceChatActivity member = open(VoiceChatActivity.class, second);
        assertTrue(member.findViewById(R.id.receiveContainer).isShown());
        // The member list on the ringing screen shows all three users.
        assertEquals(3, ((RecyclerView) member.findViewById(R.id.userlis_rl)).getAdapter().getItemCount());

        // the group video screen opens for a caller who allowed neither microphone nor camera
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ImApplication.setUserInfo(a);
        // a starts a group video screen with all three users.
        Intent video = new Intent(app, VideoGroupActivity.class).putExtra("type", "group_voice_send")
                .putExtra("userList", new ArrayList<>(Arrays.asList(a, b, c)));
        assertTrue(open(VideoGroupActivity.class, video).findViewById(R.id.group_layout).isShown());
    }

    @Test
    public void unansweredVideoCallTimesOutWithRecord() throws Exception {
        UserInfo b = Social.register("乙");
        UserInfo a = Social.register("甲");
        device(a);
        int period = VideoAChatctivity.MESSAGE_TIME_PERIOD;
        // The waiting period is shortened to 1 and restored in finally, so later tests keep the
        // default.
        VideoAChatctivity.MESSAGE_TIME_PERIOD = 1;
        try {
            Intent call = new Intent(app, VideoAChatctivity.class).putExtra("type", "video_send").putExtra("ChatFriend", b);
            VideoAChatctivity caller = open(VideoAChatctivity.class, call);
            TestBackend.waitFor("no answer", caller::isFinishing);
            // The caller's own stop record carries avStopType 2.
            assertEquals(2, record(a, "avchat_stop", a).optInt("avStopType"));
        } finally {
            VideoAChatctivity.MESSAGE_TIME_PERIOD = period;
        }
    }

    // ------------------------------------------------------------------ helpers

    private static void befriend(UserInfo from, UserInfo to) throws Exception {
        Social.call(cb -> SendRequest.addFriends(from.getToken(), to.getId(), cb));
        // The first notice on b's side is taken as the request just sent.
        JSONArray notices = Social.call(cb -> SendRequest.friendsNoticePager(to.getToken(), "10", "0", cb)).getJSONArray("data");
        String id = notices.getJSONObject(0).getString("id");
        Social.call(cb -> SendRequest.agreeNotice(to.getToken(), id, cb));
    }

    /** The user's device: setUserInfo as after login, then the services it asked for that the test runs. */
    @SafeVarargs
    private final List<ServiceController<? extends Service>> device(UserInfo user, Class<? extends Service>... kinds) {
        // Empties the queue of services started by earlier users.
        while (Shadows.shadowOf(app).getNextStartedService() != null) {
            // drop what earlier users asked for
        }
        // Signing in queues the services the app starts after login.
        ImApplication.setUserInfo(user);
        List<ServiceController<? extends Service>> started = new ArrayList<>();
        for (Class<? extends Service> kind : kinds) {
            Intent asked = null;
            // The last started intent for each requested class is used.
            for (Intent i : Shadows.shadowOf(app).getAllStartedServices()) {
                if (i.getComponent().getClassName().equals(kind.getName())) {
                    asked = i;
                }
            }
            assertNotNull("setUserInfo starts " + kind.getSimpleName(), asked);
            started.add(start(kind, asked));
        }
        // No started intent names android.app.Service itself, so this empties the queue and later
        // lookups see only new starts.
        nextService(Service.class);
        return started;
    }

    private <T extends Service> ServiceController<T> start(Class<T> kind, Intent intent) {
        // Runs onCreate and onStartCommand, and tracks the controller for tearDown.
        ServiceController<T> service = Robolectric.buildService(kind, intent).create().startCommand(0, 1);
        services.add(service);
        return service;
    }

    private void leave(List<ServiceController<? extends Service>> device) {
        for (ServiceController<? extends Service> service : device) {
            service.destroy();
            // Removed so tearDown does not destroy it a second time.
            services.remove(service);
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the screen's lifecycle up to resumed.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Opens the friend's profile, taps the call button and the chosen kind, and opens the call screen it starts. */
    private Activity callFromProfile(UserInfo friend, int kind) throws Exception {
        UserInfoActivity profile = open(UserInfoActivity.class, new Intent(app, UserInfoActivity.class).putExtra("user", friend));
        // The profile is loaded once its view_layout shows.
        TestBackend.waitFor("profile", () -> profile.findViewById(R.id.view_layout).isShown());
        profile.findViewById(R.id.send_voice).performClick();
        // The call button reveals the voice and video choices.
        assertTrue(profile.findViewById(R.id.voice_video_rl).isShown());
        profile.findViewById(kind).performClick();
        // The video button opens the video screen; any other choice opens the voice screen.
        Class<? extends Activity> type = kind == R.id.video_tv ? VideoAChatctivity.class : VoiceChatActivity.class;
        return open(type, Social.started(profile, type));
    }

    private Intent nextService(Class<?> kind) {
        Intent i;
        // Intents of other classes are consumed and dropped while searching.
        while ((i = Shadows.shadowOf(app).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().equals(kind.getName())) {
                return i;
            }
        }
        return null;
    }

    private Intent nextActivity(Class<?> kind) {
        Intent i;
        while ((i = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            if (i.getComponent().getClassName().equals(kind.getName())) {
                return i;
            }
        }
        return null;
    }

    private Intent awaitActivity(Class<?> kind) throws Exception {
        Intent[] found = new Intent[1];
        // Polls until a matching activity start arrives, keeping it in the array.
        TestBackend.waitFor(kind.getSimpleName(), () -> (found[0] = nextActivity(kind)) != null);
        return found[0];
    }

    /** Waits until the chat server has acked a sent message of this content type. */
    private void acked(String contentType) throws Exception {
        // Passes once any acked message had this content type.
        TestBackend.waitFor(contentType + " acked", () -> acks.contains(contentType));
    }

    /** Waits for the call record of this content type from sender in owner's chat, returns its extra. */
    private static JSONObject record(UserInfo owner, String contentType, UserInfo sender) throws Exception {
        String sql = "SELECT msg_extra FROM chat_history WHERE username=? AND msg_content_type=? AND msg_from=?";
        String[] extra = new String[1];
        TestBackend.waitFor(contentType + " in " + owner.getName() + "'s chat", () -> {
            // Each poll opens the database again, so rows saved after the wait began are seen.
            try (Cursor cur = new ChatDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                    .rawQuery(sql, new String[]{owner.getId(), contentType, sender.getId()})) {
                if (cur.moveToFirst()) {
                    extra[0] = cur.getString(0);
                }
                // Ends the wait once the first matching row's extra has been read.
                return extra[0] != null;
            }
        });
        // The extra column is parsed as a JSON object.
        return new JSONObject(extra[0]);
    }
}
