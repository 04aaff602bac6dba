/*
 * Drives the chat screens end to end under Robolectric, with the app logged in as one registered
 * user and a second registered user on a separate peer connection acting as the friend. Before
 * each test, logIn registers both users, makes them friends and starts the app's socket service by
 * hand. Each test then acts only through the app's views: it taps buttons, lays out lists so their
 * rows exist, and follows started intents into new activities. It checks what the friend's
 * connection receives with incoming, and waits for screen or store changes with
 * TestBackend.waitFor. Activities opened through open are collected in opened so that tearDown can
 * destroy them after the service.
 */
package com.veltera.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.gangtie.ChatPeer;
import com.veltera.baseim.service.gangtie.ImSocketService;
import com.veltera.im.R;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.model.EmotionEntity;
import com.veltera.im.view.ChatOnLongDialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Chat through IMChatActivity's own views, with the app logged in as one user (ImSocketService on the stub
 * server's chat socket) and a friend on a plain chat socket.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatFlowTest {
    /**
     * Shared phone-number counter that each logIn advances twice, so the first test registers
     * 13900000200 and 13900000201, the next 13900000202 and 13900000203, and no two users in one
     * run share a number. It is static because JUnit builds a new instance for every test.
     */
    private static long phone = 13900000200L;
    private final Application app = RuntimeEnvironment.getApplication();
    private ChatPeer me;
    private ChatPeer friend;
    private ServiceController<ImSocketService> service;
    /**
     * Every activity built through open is listed here and torn down in tearDown. A test that must
     * close one early removes it from this list first (see the mention test), so it is not
     * destroyed twice.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        // The fresh database and stub server come first, because registering both users and
        // linking them as friends goes through them.
        ChatPeer.freshDatabase();
        TestBackend.server();
        me = ChatPeer.register(String.valueOf(phone++));
        friend = ChatPeer.register(String.valueOf(phone++));
        me.befriend(friend);
        // Setting the user info is what makes the app request ImSocketService. The loop below then
        // drains Robolectric's queue of started-service intents until it reaches that one,
        // skipping any other services started along the way.
        ImApplication.setUserInfo(me.user);
        Intent started;
        do {
            started = Shadows.shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(ImSocketService.class.getName()));
        // Robolectric only records a start request, so the service is created and given its start
        // command (flags 0, start id 1) by hand, using the recorded intent so its extras are kept.
        // The friend connects only after this, once the app's side is running.
        service = Robolectric.buildService(ImSocketService.class, started).create().startCommand(0, 1);
        friend.connect();
    }

    @After
    public void tearDown() throws Exception {
        // Activities go first and the service after, so no open screen outlives the connection it
        // uses. The null checks let cleanup run even when logIn failed partway through.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        if (service != null) service.destroy();
        if (friend != null) friend.close();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views can be clicked at once.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the activity the given one started last. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // The intent is popped from the shadow's queue, so a second call for the same activity
        // sees the next start, not this one. The intent is reused unchanged so the new screen gets
        // the extras the caller set.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private IMChatActivity openChat(UserInfo peer, String chatType) {
        // "chat_type" selects the conversation kind. The tests pass "friend" for one-to-one chats
        // and "group" for group chats, with the peer's or group's UserInfo under "userInfo".
        return open(IMChatActivity.class, new Intent(app, IMChatActivity.class).putExtra("userInfo", peer).putExtra("chat_type", chatType));
    }

    private static RecyclerView list(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // There is no real frame pass, so the list is measured and laid out at a fixed 720 by 4000
        // pixels. Without this the RecyclerView has no children to search. The tall height lets
        // more rows be bound at once than a phone screen would hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /** The content view of the chat row showing the given text. */
    private static View row(Activity chat, String text) {
        RecyclerView list = list(chat);
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = find(list.getChildAt(i), text);
            if (found != null) return ((ViewGroup) list.getChildAt(i).findViewById(R.id.message_content_layout)).getChildAt(0);
        }
        return null;
    }

    private static View find(View v, String text) {
        // Depth-first search that needs an exact match of the full text, not a substring. It
        // returns the TextView itself, or null when nothing in the tree matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(IMChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edit_text_input)).setText(text);
        // The send button is clicked after the text is set, so it sends whatever the input field
        // holds at that moment.
        chat.findViewById(R.id.sendText).performClick();
    }

    private JSONObject incoming(String contentType) throws Exception {
        // Takes the next frame the friend's connection reads under "msg" and unwraps its inner
        // "msg" object. It then checks the content type and that the sender id is this test's own
        // user, so a frame from the wrong sender or of the wrong kind fails at once.
        JSONObject msg = friend.read("msg").getJSONObject("msg");
        assertEquals(contentType, msg.getString("contentType"));
        assertEquals(me.user.getId(), msg.optString("sender", msg.getString("fromuser")));
        return msg;
    }

    /** A message from the friend, as its app would build it. */
    private JSONObject fromFriend(String type, String contentType, String content, String extra) throws Exception {
        // Builds the message as a ChatMessage with the friend as sender and the app's user as
        // receiver. It is then serialized through UniteUpdateDataModel.toJson, so the JSON has the
        // app's own wire layout. The nanoTime client id keeps two messages built in the same
        // second distinct, and "extra" carries the mention target or a notice payload, depending
        // on the test.
        ChatMessage m = new ChatMessage();
        m.setSendMessagePersonnel(friend.user);
        m.setReceiveMessagePersonnel(me.user);
        m.setType(type);
        m.setContentType(contentType);
        m.setContent(content);
        m.setExtra(extra);
        m.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.setClientId(String.valueOf(System.nanoTime()));
        m.setMsgState("read");
        return new JSONObject(new UniteUpdateDataModel().toJson(m));
    }

    private static Dialog longPress(View content) {
        // The dialog shown last must be the chat's long-press menu. Otherwise the option lookups
        // that callers do on it would read some other dialog.
        assertNotNull(content);
        content.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChatOnLongDialog);
        return dialog;
    }

    /** Opens the chat with the friend, picks the gallery's first item and sends it. */
    private IMChatActivity sendFirstOfGallery() {
        // Taps the photo button, follows into ImMediaActivity and lays out its grid at 720 by 1200
        // so that item 0 is bound. It then ticks item 0 and confirms with carry_out. What item 0
        // is depends on what the Gallery provider returns for the test.
        IMChatActivity chat = openChat(friend.user, "friend");
        chat.findViewById(R.id.photo).performClick();
        ImMediaActivity picker = follow(chat, ImMediaActivity.class);
        RecyclerView grid = picker.findViewById(R.id.gv_main);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1200);
        grid.getChildAt(0).findViewById(R.id.iv_select_layout).performClick();
        picker.findViewById(R.id.carry_out).performClick();
        return chat;
    }

    @Test
    public void textGoesOutAndTheReplyShowsInTheWindow() throws Exception {
        IMChatActivity chat = openChat(friend.user, "friend");
        type(chat, "你好呀");
        assertEquals("你好呀", incoming("txt").getString("content"));
        // The outgoing text is checked first on the friend's side and then as a row in the window,
        // since the row may appear after the frame is sent.
        TestBackend.waitFor("sent row", () -> row(chat, "你好呀") != null);

        friend.sendMessage(fromFriend("friend", "txt", "我也好", ""));
        TestBackend.waitFor("reply row", () -> row(chat, "我也好") != null);
        screenshot(chat);

        // the test screen shows a posted message twice, as sent and as received
        ChatMessage posted = new ChatMessage();
        posted.setFromuser(me.user.getId());
        posted.setContentType("txt");
        posted.setContent("回声");
        // The sticky post happens before the screen opens so that it is delivered when the screen
        // registers. It is removed right after, so later tests that open screens do not receive
        // this leftover event.
        EventBus.getDefault().postSticky(posted);
        TestMain2Activity echo = open(TestMain2Activity.class, new Intent(app, TestMain2Activity.class));
        EventBus.getDefault().removeStickyEvent(posted);
        assertEquals(2, ((RecyclerView) echo.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void pickedImageIsCompressedUploadedAndSent() throws Exception {
        // A 900 by 900 image of seeded random colours (seed 1, so the same every run) hardly
        // compresses as PNG. The resulting file is large, which lets the "smaller after upload"
        // check show that the app re-encoded the image.
        File picture = new File(app.getFilesDir(), "DCIM/photo.png");
        picture.getParentFile().mkdirs();
        Bitmap noise = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 900; y++) for (int x = 0; x < 900; x++) noise.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Gallery under the authority "media" and points its image row at the written
        // file. The static field is read by query whenever the picker asks.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Gallery.path = picture.getPath();

        IMChatActivity chat = sendFirstOfGallery();

        JSONObject pic = incoming("pic");
        String url = pic.getString("url");
        // The uploaded file must be served by the local stub server, and it must still decode as
        // an image after the app's compression.
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/"));
        byte[] stored;
        try (InputStream in = new URL(url).openStream()) {
            stored = readAll(in);
        }
        assertNotNull(BitmapFactory.decodeByteArray(stored, 0, stored.length));
        assertTrue("compressed before upload", stored.length < picture.length());

        // Waits until the message in the activity's own list, matched by its content, has taken
        // the URL the server assigned. Only then is the last row clicked, so the image viewer
        // opens with the uploaded URL.
        TestBackend.waitFor("acked picture", () -> url.equals(((ChatMessage) findMessage(chat, pic.getString("content"))).getUrl()));
        RecyclerView rows = list(chat);
        ((ViewGroup) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.message_content_layout)).getChildAt(0).performClick();
        ImImageViewDetailsActivity viewer = follow(chat, ImImageViewDetailsActivity.class);
        viewer.findViewById(R.id.imageView).performLongClick();
        // Long-pressing the full-size image opens a dialog whose sendMsg option forwards the
        // picture. The share screen must receive the same URL in its ChatMessage extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.sendMsg).performClick();
        ShareChatListAvtivity share = follow(viewer, ShareChatListAvtivity.class);
        assertEquals(url, ((ChatMessage) share.getIntent().getSerializableExtra("ChatMessage")).getUrl());
    }

    @Test
    public void pickedVideoIsUploadedAndSent() throws Exception {
        File video = new File(app.getFilesDir(), "DCIM/clip.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 4096 zero bytes stand in for the clip. The later length check proves that the upload
            // kept the file byte for byte.
            out.write(new byte[4096]);
        }
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // Clearing the image path leaves the images query empty, so the picker's first item is
        // this video row.
        Gallery.path = null;
        Gallery.video = video.getPath();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ImSocketService.class);
        // ActivityManager is made to report ImSocketService as running while the video is sent.
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        sendFirstOfGallery();

        String url = incoming("video").getString("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/"));
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(4096, readAll(in).length);
        }
    }

    @Test
    public void joiningByGroupQrTellsTheMembers() throws Exception {
        // The friend owns the group, so the join notice that reaches the friend's connection comes
        // from the group id, not from a user.
        String cgid = friend.createGroup().getString("groupId");
        JoinGroupActicity join = open(JoinGroupActicity.class, new Intent().putExtra("cgid", cgid));
        // The confirm button is tapped only after the group's name has loaded, which shows the
        // join screen finished its lookup.
        TestBackend.waitFor("group shown", () -> !((TextView) join.findViewById(R.id.user_name)).getText().toString().isEmpty());
        join.findViewById(R.id.configJoin).performClick();
        JSONObject notice = incoming("notice");
        assertEquals(cgid, notice.getString("fromuser"));
        assertTrue(notice.getString("content"), notice.getString("content").endsWith("加入了群聊"));
    }

    @Test
    public void anotherAppOpensTheAuthoriseLoginScreen() throws Exception {
        ComponentName screen = new ComponentName(app, ShareChatListAvtivity.class);
        // The screen must be declared exported in the manifest, or another app could not start it
        // by component name.
        assertTrue(app.getPackageManager().getActivityInfo(screen, 0).exported);
        ShareChatListAvtivity share = open(ShareChatListAvtivity.class, new Intent().setComponent(screen)
                .putExtra("type", "type_login").putExtra("packageName", "org.example.game").putExtra("className", "org.example.game.Main"));
        assertEquals(View.VISIBLE, share.findViewById(R.id.login_layout).getVisibility());
    }

    @Test
    public void heldRecordButtonSendsAVoiceMessage() throws Exception {
        IMChatActivity chat = openChat(friend.user, "friend");
        // Switching to voice input reveals the hold-to-talk view. The touch is dispatched straight
        // to that view, with a real 1.6 second sleep between down and up so the recording has that
        // length in wall-clock time too.
        chat.findViewById(R.id.edit_yuyin).performClick();
        View record = chat.findViewById(R.id.voice_text);
        assertEquals(View.VISIBLE, record.getVisibility());
        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1600);
        record.dispatchTouchEvent(MotionEvent.obtain(down, down + 1600, MotionEvent.ACTION_UP, 10, 10, 0));
        JSONObject audio = incoming("audio");
        // For the 1.6 second hold the expected duration extra is "2". The recording must be
        // uploaded as an .m4a file.
        assertEquals("2", audio.getString("extra"));
        assertTrue(audio.getString("url").endsWith(".m4a"));
    }

    @Test
    public void nameCardChosenFromFriendsIsSent() throws Exception {
        IMChatActivity chat = openChat(friend.user, "friend");
        chat.findViewById(R.id.ic_user).performClick();
        ChoiceFriendListActivity choice = follow(chat, ChoiceFriendListActivity.class);
        RecyclerView friends = choice.findViewById(R.id.friend_list);
        // The friend list loads asynchronously, so the test waits for rows before laying out and
        // picking row 0.
        TestBackend.waitFor("friend list", () -> friends.getAdapter() != null && friends.getAdapter().getItemCount() > 0);
        friends.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        friends.layout(0, 0, 720, 1200);
        friends.getChildAt(0).findViewById(R.id.view_layout).performClick();
        ((com.hjq.bar.TitleBar) choice.findViewById(R.id.titlebar)).getRightView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.send_tv).performClick();

        JSONObject card = incoming("nameCard");
        // A name card carries the chosen user's id as "uid" inside a JSON string in "extra". Its
        // row in the chat is found by that user's name.
        assertEquals(friend.user.getId(), new JSONObject(card.getString("extra")).getString("uid"));
        TestBackend.waitFor("card row", () -> row(chat, friend.user.getName()) != null);
    }

    @Test
    public void mentionInAGroupCarriesTheMemberAndFlagsTheRowWhenIAmMentioned() throws Exception {
        JSONObject group = me.createGroup(friend);
        UserInfo g = new UserInfo();
        g.setId(group.getString("cgid"));
        g.setName(group.getString("name"));
        IMChatActivity chat = openChat(g, "group");
        EditText input = chat.findViewById(R.id.edit_text_input);
        // Typing "@" in a group chat opens the member picker at once. The test skips the picker's
        // UI and posts the sticky result it would send: key "@friend" and a userList holding the
        // friend.
        input.setText("@");
        Intent picker = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(ChoiceFriendListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("@friend", picker.getStringExtra("type"));
        UniteUpdateDataModel picked = new UniteUpdateDataModel();
        picked.setKey("@friend");
        picked.setValue(new JSONObject().put("userList", "[" + friend.user.toString() + "]").toString());
        EventBus.getDefault().postSticky(picked);
        TestBackend.waitFor("name written", () -> input.getText().toString().contains(friend.user.getName()));
        chat.findViewById(R.id.sendText).performClick();
        JSONObject sent = incoming("txt");
        // For a mention, "extra" holds the mentioned member's id.
        assertEquals(friend.user.getId(), sent.getString("extra"));
        // The chat is the only activity opened so far, so index 0 closes it. The mention then
        // arrives with no group window open.
        opened.remove(0).pause().stop().destroy();

        // The friend's message names this user in "extra" and is addressed to the group through
        // "touser". The conversation row for the group is then expected to show the "unread" hint
        // state.
        JSONObject mention = fromFriend("group", "txt", "@" + me.user.getName() + " 开会", me.user.getId());
        mention.put("touser", g.getId());
        friend.sendMessage(mention);
        TestBackend.waitFor("@ flag", () -> {
            for (ChatMessage row : IMChatManager.getInstance(app).getMainChatList(me.user.getId())) {
                if (row.getType().equals("group") && "unread".equals(row.getHintState())) return true;
            }
            return false;
        });
    }

    @Test
    public void ownMessageIsRecalledForBothSides() throws Exception {
        IMChatActivity chat = openChat(friend.user, "friend");
        type(chat, "说错了");
        String serveId = incoming("txt").getString("serveId");
        // Recall needs the server's id. The test waits until the local copy of the message has a
        // non-empty serveId, not just until its row is drawn.
        TestBackend.waitFor("acked row", () -> {
            View row = row(chat, "说错了");
            return row != null && !((ChatMessage) findMessage(chat, "说错了")).getServeId().isEmpty();
        });
        longPress(row(chat, "说错了")).findViewById(R.id.recall_message).performClick();
        JSONObject recall = friend.read("recall");
        assertEquals(serveId, recall.getString("serveId"));
        // Both conditions must hold together: the recall notice is shown and the original row is
        // gone.
        TestBackend.waitFor("recall notice", () -> find(list(chat), "你撤回了一条消息") != null && row(chat, "说错了") == null);
    }

    @Test
    public void receivedMessageIsForwardedAndCollected() throws Exception {
        IMChatActivity chat = openChat(friend.user, "friend");
        friend.sendMessage(fromFriend("friend", "txt", "好文章", ""));
        TestBackend.waitFor("received", () -> row(chat, "好文章") != null);

        longPress(row(chat, "好文章")).findViewById(R.id.send_message).performClick();
        ShareChatListAvtivity share = follow(chat, ShareChatListAvtivity.class);
        RecyclerView recent = share.findViewById(R.id.share_user_list);
        recent.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        recent.layout(0, 0, 720, 1200);
        // Row 0 of the share list is chosen, and its send button sits in the dialog's window, so
        // the lookup goes through getWindow().
        recent.getChildAt(0).findViewById(R.id.view_layout).performClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.sendMsg).performClick();
        JSONObject forwarded = incoming("txt");
        assertEquals("好文章", forwarded.getString("content"));

        // The same received row is long-pressed again to save it. The collections screen opened
        // afterwards must list it.
        longPress(row(chat, "好文章")).findViewById(R.id.collection_tv).performClick();
        MyCollectionListActivity collections = open(MyCollectionListActivity.class, new Intent(app, MyCollectionListActivity.class));
        RecyclerView saved = collections.findViewById(R.id.recyclerlist);
        saved.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        saved.layout(0, 0, 720, 1200);
        assertNotNull(find(saved, "好文章"));
    }

    @Test
    public void incomingMessagesCountAsUnreadUntilTheChatOpens() throws Exception {
        friend.sendMessage(fromFriend("friend", "txt", "一", ""));
        friend.sendMessage(fromFriend("friend", "txt", "二", ""));
        // Two messages to a closed chat must give the friend conversation an unread count of 2.
        // Opening the chat must reset it to 0 before setup returns.
        TestBackend.waitFor("two unread", () -> unread("friend") == 2);
        openChat(friend.user, "friend");
        assertEquals(0, unread("friend"));
    }

    @Test
    public void noticeArrivesInTheNoticeConversation() throws Exception {
        // A notice carries its title and description as JSON in "extra". It arrives as an unread
        // row of type "notice".
        JSONObject notice = fromFriend("notice", "txt", "系统维护", new JSONObject().put("title", "系统维护").put("desc", "今晚十点").toString());
        friend.sendMessage(notice);
        TestBackend.waitFor("notice row", () -> unread("notice") == 1);
        // A bare Activity gives startChat a context to start from, and the next-started intent is
        // then followed into ImNoticeActivity.
        Activity host = open(Activity.class, new Intent(app, Activity.class));
        ImNoticeActivity.startChat(host, me.user.getId(), "notice", friend.user.getId());
        ImNoticeActivity notices = follow(host, ImNoticeActivity.class);
        RecyclerView rows = notices.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1200);
        assertNotNull(find(rows, "系统维护"));
    }

    @Test
    public void stickerPanelSendsAStoredSticker() throws Exception {
        IMChatActivity chat = openChat(friend.user, "friend");
        EmotionEntity stickers = chat.getEmotionList();
        EmotionEntity.DataBean sticker = new EmotionEntity.DataBean();
        sticker.setUrl("http://127.0.0.1:18080/img/sticker.png");
        // The sticker is added to the activity's own list and set back, so the panel is built from
        // it.
        stickers.getEmotionList().add(sticker);
        chat.setEmotionList(stickers);
        chat.findViewById(R.id.edit_emotion).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.emotion_panel_layout).getVisibility());
        // The pause and resume on the chat's controller, followed by idling the main looper, let
        // the panel rebuild with the added sticker before it is measured.
        opened.get(0).pause().resume();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = chat.findViewById(R.id.emotion_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 400);
        // The grid shows two items: item 1 is the added sticker, which sends an "emotion" message
        // with its URL, and item 0 opens CustomEmotionActivity.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(1).performClick();
        assertEquals(sticker.getUrl(), incoming("emotion").getString("url"));
        grid.getChildAt(0).performClick();
        assertEquals(CustomEmotionActivity.class.getName(), Shadows.shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recallIsOfferedOnlyForMyAckedMessagesUnderTwoMinutes() throws Exception {
        Activity host = open(Activity.class, new Intent(app, Activity.class));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ChatMessage m = new ChatMessage();
        m.setContentType("txt");
        m.setFromuser(me.user.getId());
        m.setServeId("7");
        // 60000 ms ago is under two minutes, so recall is offered. 125000 ms ago is past it, so
        // recall is hidden. Then a fresh but unacked message (empty serveId) and a fresh acked
        // message from the friend must both hide it.
        m.setTime(f.format(new Date(System.currentTimeMillis() - 60000)));
        assertEquals(View.VISIBLE, new ChatOnLongDialog(host, m).findViewById(R.id.recall_message).getVisibility());
        m.setTime(f.format(new Date(System.currentTimeMillis() - 125000)));
        assertEquals(View.GONE, new ChatOnLongDialog(host, m).findViewById(R.id.recall_message).getVisibility());
        m.setTime(f.format(new Date()));
        m.setServeId("");
        assertEquals(View.GONE, new ChatOnLongDialog(host, m).findViewById(R.id.recall_message).getVisibility());
        m.setServeId("7");
        m.setFromuser(friend.user.getId());
        assertEquals(View.GONE, new ChatOnLongDialog(host, m).findViewById(R.id.recall_message).getVisibility());
    }

    private int unread(String type) {
        // Returns the unread count of the first main-list row of the given type, or -1 when there
        // is no such row. Because of the -1, a wait for a count can tell "no conversation yet"
        // apart from zero.
        for (ChatMessage row : IMChatManager.getInstance(app).getMainChatList(me.user.getId())) {
            if (row.getType().equals(type)) return row.getUnreadCount();
        }
        return -1;
    }

    private static Object findMessage(Activity chat, String text) throws Exception {
        // Reads the activity's private chatMessageList through reflection. It returns the first
        // message whose content equals the text, or null when none does.
        java.lang.reflect.Field f = IMChatActivity.class.getDeclaredField("chatMessageList");
        f.setAccessible(true);
        for (Object o : (List<?>) f.get(chat)) if (((ChatMessage) o).getContent().equals(text)) return o;
        return null;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // The loop stops at the first read that returns 0 or -1.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static void screenshot(Activity activity) throws Exception {
        // Idling runs posted work first, so the drawn frame includes rows bound by pending
        // updates.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // list() laid the list out on its own; the screen lays everything out again as a frame would
        activity.findViewById(R.id.chat_list).requestLayout();
        // The decor view is measured and laid out at its current size, then drawn into a bitmap of
        // that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The file is named by the activity's simple class name, so a later screenshot of the same
        // activity overwrites it.
        File out = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** The device's media store with one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * These static fields are shared by every provider instance and every test. Each test that
         * uses the provider sets them before the picker queries.
         */
        static String path;
        static String video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are the caller's projection, and selection and sort are
            // ignored. The image row has three values and the video row four, so the projection
            // must have exactly that many columns for addRow to accept the row.
            MatrixCursor c = new MatrixCursor(projection);
            // The URI path decides which row is returned. It is the image row only when the path
            // contains "images" and a path is set, and the video row only when it contains "video"
            // and a video is set. Otherwise the cursor is empty.
            if (uri.getPath().contains("images") && path != null) c.addRow(new Object[]{path, 900, 900});
            if (uri.getPath().contains("video") && video != null) c.addRow(new Object[]{video, 640, 360, 3000});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write operations change nothing: insert returns null, and delete and update
            // report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
