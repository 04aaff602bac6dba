/*
 * Checks the main screen of a logged-in user across its tabs, fed by the local chat store, the
 * event bus and the test backend. The test registers two peers on the server, makes them friends,
 * sets one as the app's user and saves a received message before MainActivity is built, so the
 * conversation list has a row from the start. It then posts a new message the way the chat service
 * does, waits for polling to mark the badges, switches tabs on the bottom bar and reads screen
 * text through texts. It saves screenshots under target/screenshots. stopPolling runs after each
 * test, so the message center's polling does not carry over into later tests.
 */
package com.veltera.im.activity;

import static com.welvorio.testing.TestBackend.waitFor;

import com.welvorio.testing.TestBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hjq.bar.TitleBar;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.service.gangtie.ChatPeer;
import com.veltera.baseim.service.gangtie.MsgPushService;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.fragment.MainMyFragement;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The main screen after login, its tabs filled from the local DB and the server, its badges and "+" menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {

    @After
    public void stopPolling() {
        ImApplication.messageCenterManager.stopPolling();
    }

    @Test
    public void mainScreenShowsConversationsContactsAndMe() throws Exception {
        TestBackend.server();
        // Both numbers come from LoginFlowTest's shared counter, so the two peers are different
        // accounts.
        ChatPeer me = ChatPeer.register(LoginFlowTest.newPhone());
        ChatPeer friend = ChatPeer.register(LoginFlowTest.newPhone());
        // The friendship is made on the server, which is where the contacts tab later loads it
        // from.
        friend.befriend(me);
        // Sets the logged-in user directly instead of going through the login screen.
        ImApplication.setUserInfo(me.user);
        ChatMessage received = new ChatMessage();
        // master is the owner of the local row, and fromuser and touser make it a message from the
        // friend to that owner.
        received.master = me.user.getId();
        received.type = "friend";
        received.contentType = "txt";
        received.content = "你好";
        received.fromuser = friend.user.getId();
        received.fromusernick = friend.user.getName();
        received.touser = me.user.getId();
        received.time = "2024-01-01 10:00:00";
        received.clientId = "c1";
        // Saved before MainActivity exists, so the conversation tab reads it when it is created.
        IMChatManager.getInstance(RuntimeEnvironment.getApplication()).save(received);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records started services in order. The loop skips the others until it finds
        // the push service, and it ends with null if that service never started.
        Intent service = shadowOf(app).getNextStartedService();
        while (service != null && !MsgPushService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        assertNotNull("MsgPushService started", service);
        // Building the main screen also starts message-center polling, which stopPolling ends
        // after the test.
        assertTrue(ImApplication.messageCenterManager.isRunning());

        // conversations: the saved message, one unread on the tab's badge
        RecyclerView chats = main.findViewById(R.id.ChatList);
        assertEquals(1, chats.getAdapter().getItemCount());
        assertTrue(texts(chats).contains("你好"));
        BottomNavigationBar bar = main.findViewById(R.id.mian_navigetion);
        // Unread counts show as text in the bottom bar, so the badge value appears among the
        // joined texts.
        assertTrue(texts(bar).contains("1"));
        // a new message, as the chat service posts it: the badge follows the row to 2
        received.content = "在吗";
        // Reuses the same message object with new content and a new clientId as the second
        // incoming message.
        received.clientId = "c2";
        UniteUpdateDataModel event = new UniteUpdateDataModel();
        event.setKey("CHAT_NEW_MESSAGE");
        // The message travels as JSON in the event's value, under the new-chat key.
        event.setValue(event.toJson(received));
        // Posted sticky, so a subscriber that registers after the post still receives it.
        EventBus.getDefault().postSticky(event);
        waitFor("badge of two", () -> texts(bar).contains("2"));
        // the friend-request polling marks the contacts tab
        waitFor("friend request badge", () -> texts(bar).contains("新"));
        screenshot(main, "MainActivity");

        // "+" opens the menu; "add friend" opens the search screen
        View messageTab = (View) chats.getParent();
        ((TitleBar) messageTab.findViewById(R.id.titlebar)).getRightView().performClick();
        // The application shadow records the newest popup, which is the menu just opened.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.addFriend).performClick();
        assertEquals(AddFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // contacts: the friend from the server
        bar.selectTab(2);
        // The friend list loads asynchronously, and its view may not exist until the contacts
        // fragment is created, so both are checked inside the wait.
        waitFor("friend list", () -> {
            RecyclerView friends = main.findViewById(R.id.Friend_List);
            return friends != null && friends.getAdapter().getItemCount() > 0 && texts(friends).contains(friend.user.getName());
        });

        screenshot(main, "MainActivity-contacts");

        // home: the function grid from the server
        bar.selectTab(0);
        // The home grid comes from the server, so the wait lasts until one of its entries is shown
        // in the main frame.
        waitFor("home data", () -> texts(main.findViewById(R.id.main_frame)).contains("钱包"));
        screenshot(main, "MainActivity-home");

        // me: name and id of the logged-in user
        bar.selectTab(3);
        // The me fragment and its view may not exist right after selection, so the wait lasts
        // until meTab finds them.
        waitFor("me tab", () -> meTab(main) != null);
        View meTab = meTab(main);
        assertEquals(me.user.getName(), ((TextView) meTab.findViewById(R.id.nickname)).getText().toString());
        // The id is checked with contains because the label may show more than the bare id.
        assertTrue(((TextView) meTab.findViewById(R.id.user_id)).getText().toString().contains(me.user.getId()));
        screenshot(main, "MainActivity-me");
        // Takes the activity down to destroyed so its teardown runs before the next test.
        controller.pause().stop().destroy();
    }

    private static View meTab(MainActivity main) {
        // Returns the view of the first MainMyFragement the manager holds, or null while none is
        // attached or its view is not created yet.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMyFragement) {
                return f.getView();
            }
        }
        return null;
    }

    /** All texts shown under a view, joined. */
    static String texts(View view) {
        // Walks the tree depth first and adds each shown TextView's text followed by a newline.
        // For example, a bar showing "1" and "新" yields a string containing "1\n新\n".
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // isShown needs the view and every ancestor visible, so text in hidden tabs and hidden
        // badges is left out.
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        // Descends into every child, hidden ones included, but only shown TextViews add text.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    static void screenshot(android.app.Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized to the decor view's laid-out size; createBitmap throws if the width or height is
        // zero.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole window into the bitmap. The class's native graphics mode makes this
        // produce real pixels.
        root.draw(new Canvas(bmp));
        // The relative path resolves against the test's working directory.
        File out = new File("target/screenshots/" + name + ".png");
        // Any existing folders are left as they are; the result of mkdirs is not checked.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
