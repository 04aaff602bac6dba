/*
 * Each test registers fresh accounts with ChatPeer, gives the sender a pay password and logs the
 * app in as the sender. It sends through the screens, then logs in as each receiver in turn to
 * claim. Balances are checked through loadUserInfo after each step. The test object subscribes to
 * EventBus and collects every UniteUpdateDataModel, which waitEvent scans for socket results. One
 * ImSocketService controller is kept at a time and replaced on each login, and IMChatManager's
 * singleton is cleared before every test.
 */
package com.veltera.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarex.SendRequest;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.gangtie.ChatPeer;
import com.veltera.baseim.service.gangtie.ImSocketService;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.view.OpenHongbaoDialog;
import com.veltera.im.view.RedPayPassword;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Red packets through the real screens against the stub server: the sender goes chat → SendRedActivity or
 * SendRedGroupctivity → RedPayPassword, ImSocketService creates the packet and sends the red message; each
 * receiver is the same app logged in as another user, whose socket delivers the message, and who opens it from
 * the chat with OpenHongbaoDialog and sees HongBaoDetailsActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketFlowTest {
    /**
     * The pay password set for senders. Passing enterPayPassword a different value tests the
     * refusal path.
     */
    private static final String PAY = "123456";
    /**
     * Events can be added while waitEvent iterates. A copy-on-write list gives each loop a
     * snapshot, so adding never causes ConcurrentModificationException.
     */
    private final List<UniteUpdateDataModel> events = new CopyOnWriteArrayList<>();
    /**
     * The socket service for the current login, or null until loginApp first runs.
     */
    private ServiceController<ImSocketService> service;

    @Subscribe
    public void onEvent(UniteUpdateDataModel model) {
        events.add(model);
    }

    /** IMChatManager keeps the database of the first test's application; each test has a new one. */
    @Before
    public void freshDatabase() throws Exception {
        // Sets the static field to null through reflection, passing a null receiver because the
        // field is static. The next lookup then builds a manager on this test's application.
        Field instance = IMChatManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Destroying the service ends its socket so it delivers nothing into the next test.
        if (service != null) service.destroy();
    }

    /** Logs the app in as this user (as LoginActivity does) and runs the chat service it starts. */
    private void loginApp(UserInfo user) {
        // Only one logged-in socket runs at a time, so the previous user's service is destroyed
        // before switching.
        if (service != null) service.destroy();
        Application app = RuntimeEnvironment.getApplication();
        ImApplication.setUserInfo(user);
        // Robolectric records service starts without running them. The loop drains the queue up to
        // the ImSocketService Intent, and if none was queued it reaches null and throws
        // NullPointerException.
        Intent started;
        do {
            started = Shadows.shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(ImSocketService.class.getName()));
        // create followed by startCommand with flags 0 and startId 1 runs the service the way the
        // system would.
        service = Robolectric.buildService(ImSocketService.class, started).create().startCommand(0, 1);
        // greenrobot EventBus throws if an object registers twice, so this registers only on the
        // first login.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    private ChatMessage waitEvent(String key, String contentType) throws Exception {
        ChatMessage[] found = new ChatMessage[1];
        // Each poll rescans every event and keeps the last match, so repeated events of one kind
        // yield the newest. The one-slot array lets the lambda store the match.
        TestBackend.waitFor(key, () -> {
            for (UniteUpdateDataModel e : events) {
                // Every event is parsed as a ChatMessage before its key is compared.
                ChatMessage m = e.Json_Model(ChatMessage.class);
                if (e.getKey().equals(key) && m.getContentType().equals(contentType)) found[0] = m;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String money(UserInfo user) throws Exception {
        // Balances come back as two-decimal strings such as 987.50 and are compared as text.
        return Social.call(cb -> SendRequest.loadUserInfo(user.getToken(), cb)).getJSONObject("data").getString("money");
    }

    private static UserInfo withPayPassword(UserInfo user) throws Exception {
        Social.call(cb -> SendRequest.updatePayPassword(user.getToken(), "", PAY, cb));
        return user;
    }

    private static UserInfo chat(String id, String name, String type) {
        UserInfo u = new UserInfo();
        u.setId(id);
        u.setName(name);
        u.setType(type);
        return u;
    }

    private static Intent chatIntent(UserInfo peer, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class).putExtra("userInfo", peer).putExtra("chat_type", type);
    }

    /** Types the six digits into the pay password dialog the send button opened. */
    private static void enterPayPassword(String digits) {
        // The latest dialog must be the pay password dialog. Every EditText inside et_paypwd is
        // given all six digits.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RedPayPassword);
        ViewGroup pwd = dialog.findViewById(R.id.et_paypwd);
        for (int i = 0; i < pwd.getChildCount(); i++) {
            if (pwd.getChildAt(i) instanceof EditText) ((EditText) pwd.getChildAt(i)).setText(digits);
        }
    }

    /** In the sender's chat, "+" → 红包 opens the send screen; returns the red message once the server acked it. */
    private ChatMessage sendFromChat(UserInfo peer, String type, Class<? extends android.app.Activity> screen,
                                     String amount, String count) throws Exception {
        IMChatActivity chat = Social.open(IMChatActivity.class, chatIntent(peer, type));
        chat.findViewById(R.id.hongbao).performClick();
        android.app.Activity send = Social.open(screen, Social.started(chat, screen));
        // Only group screens take a count, which is typed after the member-count label has been
        // filled in.
        if (count != null) {
            TestBackend.waitFor("member count", () -> ((TextView) send.findViewById(R.id.group_people_number_tv)).getText().toString().startsWith("本群共"));
            ((EditText) send.findViewById(R.id.hongbao_number_edit)).setText(count);
        }
        ((EditText) send.findViewById(R.id.hongbao_edit)).setText(amount);
        send.findViewById(R.id.send_btn).performClick();
        enterPayPassword(PAY);
        // The send screen closes as soon as the password is entered. The server's ack arrives
        // later as an event, which waitEvent returns.
        assertTrue(send.isFinishing());
        return waitEvent("send_chatmessage_success", "red");
    }

    /**
     * The app logs in as the receiver, whose socket delivers the red message; a tap on it in the chat opens
     * OpenHongbaoDialog, whose open button claims it and goes on to the details screen.
     */
    private HongBaoDetailsActivity claimInApp(UserInfo receiver, UserInfo peer, String type) throws Exception {
        // Clearing the events first keeps the sender's own red message from satisfying the wait
        // for the receiver's delivery.
        events.clear();
        loginApp(receiver);
        waitEvent("CHAT_NEW_MESSAGE", "red");
        IMChatActivity chat = Social.open(IMChatActivity.class, chatIntent(peer, type));
        // Finds the view showing the claim label in the chat list. The loop below climbs from it
        // to the nearest view with a click listener, which may be the label itself.
        View label = Social.text(chat.findViewById(R.id.chat_list), "领取红包");
        assertNotNull("the red message shows in the chat", label);
        while (!label.hasOnClickListeners()) label = (View) label.getParent();
        label.performClick();
        TestBackend.waitFor("the packet dialog", () -> ShadowDialog.getLatestDialog() instanceof OpenHongbaoDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The status image is the open button. Claiming closes the dialog and starts the details
        // screen from the chat.
        dialog.findViewById(R.id.hongbao_status_img).performClick();
        Intent[] next = new Intent[1];
        // Each poll takes the next started activity, which consumes it, and keeps it in the array
        // for the checks below.
        TestBackend.waitFor("the details screen", () -> (next[0] = Shadows.shadowOf(chat).getNextStartedActivity()) != null);
        assertEquals(HongBaoDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(dialog.isShowing());
        HongBaoDetailsActivity details = Social.open(HongBaoDetailsActivity.class, next[0]);
        // A non-empty status description shows that the record has loaded on the details screen.
        TestBackend.waitFor("the record", () -> ((TextView) details.findViewById(R.id.hongbao_status_description)).length() > 0);
        return details;
    }

    private static String redId(ChatMessage red) throws Exception {
        return new JSONObject(red.getExtra()).getString("redId");
    }

    @Test
    public void friendPacketIsSentOpenedOnceAndShown() throws Exception {
        ChatPeer pa = ChatPeer.register(Social.phone());
        ChatPeer pb = ChatPeer.register(Social.phone());
        pa.befriend(pb);
        UserInfo a = withPayPassword(pa.user);
        UserInfo b = pb.user;
        loginApp(a);

        ChatMessage red = sendFromChat(chat(b.getId(), b.getName(), "friend"), "friend", SendRedActivity.class, "12.5", null);
        // 12.5 is sent as 12.50. The asserts take each new account to start at 1000.00, so the
        // sender has 1000.00 − 12.50 = 987.50 and the receiver 1000.00 + 12.50 = 1012.50.
        assertEquals("12.50", new JSONObject(red.getExtra()).getString("money"));
        assertEquals("987.50", money(a));

        HongBaoDetailsActivity details = claimInApp(b, chat(a.getId(), a.getName(), "friend"), "friend");
        assertEquals("12.50", ((TextView) details.findViewById(R.id.getMoney)).getText().toString());
        assertEquals("1012.50", money(b));

        // Social.reply is used here, rather than call, because the response is expected to be a
        // refusal. The receiver's balance must not change.
        JSONObject again = Social.reply(cb -> SendRequest.openRedHongbao(b.getToken(), redId(red), cb));
        assertFalse("a second claim is refused", again.optBoolean("success"));
        assertEquals("1012.50", money(b));
    }

    @Test
    public void luckyGroupPacketIsSplitAmongClaimers() throws Exception {
        UserInfo a = withPayPassword(ChatPeer.register(Social.phone()).user);
        UserInfo b = ChatPeer.register(Social.phone()).user;
        UserInfo c = ChatPeer.register(Social.phone()).user;
        UserInfo d = ChatPeer.register(Social.phone()).user;
        // All four users join the group. d never opens the packet in the app and serves as the
        // late claimer.
        String cgid = Social.call(cb -> SendRequest.createChatGroup(a.getToken(), "红包群",
                a.getId() + "," + b.getId() + "," + c.getId() + "," + d.getId(), cb)).getString("groupId");
        UserInfo group = chat(cgid, "红包群", "group");
        loginApp(a);

        // 10 is split into 2 shares, which takes the sender from 1000.00 down to 990.00.
        ChatMessage red = sendFromChat(group, "group", SendRedGroupctivity.class, "10", "2");
        assertEquals("990.00", money(a));

        claimInApp(b, group, "group");
        // c claims second, so c's details screen shows the packet fully taken.
        HongBaoDetailsActivity details = claimInApp(c, group, "group");
        assertEquals("已领取2/2个，共10.0/10.0元", ((TextView) details.findViewById(R.id.hongbao_status_description)).getText().toString());
        RecyclerView list = details.findViewById(R.id.receive_list_rl);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(Social.row(list, b.getName()));
        assertNotNull(Social.row(list, c.getName()));
        for (UserInfo u : new UserInfo[]{b, c}) {
            assertEquals("the amount reads on one line", 1, ((TextView) Social.row(list, u.getName()).findViewById(R.id.amount_tv)).getLineCount());
        }

        // Only the sum of the shares is checked, not how they split. b and c started at 1000.00
        // each, so their balances minus 2000.00 give the gain. BigDecimal.equals also compares
        // scale, so the result must be 10.00 and not 10.0.
        BigDecimal gained = new BigDecimal(money(b)).add(new BigDecimal(money(c))).subtract(new BigDecimal("2000.00"));
        assertEquals("the shares sum to the total", new BigDecimal("10.00"), gained);
        // The record fetched as d lists exactly the two claimers, so d's late claim finds nothing
        // left.
        JSONArray claimers = Social.call(cb -> SendRequest.loadRedRecord(d.getToken(), redId(red), cb)).getJSONObject("data").getJSONArray("userList");
        assertEquals(2, claimers.length());
        JSONObject late = Social.reply(cb -> SendRequest.openRedHongbao(d.getToken(), redId(red), cb));
        assertFalse("none after it is empty", late.optBoolean("success"));
        assertEquals("1000.00", money(d));
    }

    @Test
    public void zeroAmountAndWrongPayPasswordAreRefused() throws Exception {
        UserInfo a = withPayPassword(ChatPeer.register(Social.phone()).user);
        UserInfo b = ChatPeer.register(Social.phone()).user;
        loginApp(a);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedActivity.class)
                .putExtra("type", "friend").putExtra("getUid", b.getId()).putExtra("userInfo", chat(b.getId(), b.getName(), "friend"));
        SendRedActivity send = Social.open(SendRedActivity.class, intent);
        ((EditText) send.findViewById(R.id.hongbao_edit)).setText("0");
        // An amount of 0 does not open the pay dialog, while the 5 entered next does.
        send.findViewById(R.id.send_btn).performClick();
        assertFalse("no payment for nothing", ShadowDialog.getLatestDialog() instanceof RedPayPassword);
        ((EditText) send.findViewById(R.id.hongbao_edit)).setText("5");
        send.findViewById(R.id.send_btn).performClick();
        // 654321 differs from PAY, so the server refuses and the sender's balance stays at
        // 1000.00.
        enterPayPassword("654321");
        TestBackend.waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1000.00", money(a));
    }
}
