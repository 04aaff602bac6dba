/*
 * Drives the pay-password screen and the wallet page against the test backend. Each test registers
 * a user through ChatPeer and makes it the app's user with ImApplication.setUserInfo. The first
 * test sets a pay password, opens PayPassWordManagerActivity and types digits into it, then reads
 * the outcome from toasts, the hint text and the server's own check. The second test opens the
 * wallet from the Me tab and checks the extras and events handed to the page. It then sends the
 * page's keyboard request and routes the typed digits back to the page as a PayNumber event.
 */
package com.veltera.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.misarex.SendRequest;
import com.misarex.asynchttp.APIUrls;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.gangtie.ChatPeer;
import com.veltera.im.R;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.veltera.im.application.ImApplication;
import com.welvorio.testing.TestBackend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

/** The wallet page the Me tab opens, with its pay-password keyboard, and the pay password check and change. */
@RunWith(RobolectricTestRunner.class)
public class WalletFlowTest {

    /**
     * Puts the whole digit string into every EditText directly under the et_paypwd group in one
     * step rather than key by key. The tests wait on the screen's reaction to that text change.
     */
    private static void type(Activity screen, String digits) {
        ViewGroup pwd = screen.findViewById(R.id.et_paypwd);
        for (int i = 0; i < pwd.getChildCount(); i++) {
            if (pwd.getChildAt(i) instanceof EditText) ((EditText) pwd.getChildAt(i)).setText(digits);
        }
    }

    /**
     * Uses Social.reply, not Social.call, so that a refused password yields false instead of
     * failing the test; optBoolean gives false when the reply has no success field.
     */
    private static boolean payPasswordIs(UserInfo user, String pwd) throws Exception {
        return Social.reply(cb -> SendRequest.checkPayPassword(user.getToken(), pwd, cb)).optBoolean("success");
    }

    @Test
    public void payPasswordIsCheckedThenChanged() throws Exception {
        UserInfo me = ChatPeer.register(Social.phone()).user;
        // Sets 123456 as the pay password with an empty old password. Social.call fails the test
        // unless the server reports success.
        Social.call(cb -> SendRequest.updatePayPassword(me.getToken(), "", "123456", cb));
        ImApplication.setUserInfo(me);
        // Type 1 together with the change title asks the screen for the change flow. The wallet's
        // keyboard request in WalletModuleTest gets type 0 instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPassWordManagerActivity.class)
                .putExtra("type", 1).putExtra("title", "修改支付密码").putExtra("info", "请输入支付密码");
        PayPassWordManagerActivity screen = Social.open(PayPassWordManagerActivity.class, intent);
        TextView hint = screen.findViewById(R.id.tv_hint);
        // The first hint is kept so the test can show that a wrong password leaves the screen at
        // its first step.
        String first = hint.getText().toString();

        type(screen, "111111");
        // The refusal comes back asynchronously, so the test polls for the toast rather than
        // asserting right after typing.
        TestBackend.waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(first, hint.getText().toString());

        type(screen, "123456");
        // Only the correct current password moves the screen on, which shows up as the hint
        // changing to the new-password prompt.
        TestBackend.waitFor("the new password step", () -> hint.getText().toString().equals("请输入新密码"));
        type(screen, "246810");
        TestBackend.waitFor("the change", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change finishes the screen. The server is then asked directly: the new
        // password must pass and the old one must fail.
        assertTrue(screen.isFinishing());
        assertTrue(payPasswordIs(me, "246810"));
        assertFalse(payPasswordIs(me, "123456"));
    }

    @Test
    public void meTabOpensWalletWithBalanceAndKeyboard() throws Exception {
        ChatPeer peer = ChatPeer.register(Social.phone());
        ImApplication.setUserInfo(peer.user);
        // Tab index 3 is the Me tab. Idling the main looper lets the tab's fragment attach, so
        // that the purse view exists before it is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.mian_navigetion)).selectTab(3);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        main.findViewById(R.id.purse).performClick();

        // Social.started throws unless WalletModule was the last activity MainActivity started.
        Intent open = Social.started(main, WalletModule.class);
        assertEquals("file:///android_asset/widget/html/mywallet.html", open.getStringExtra("startUrl"));
        assertEquals(peer.user.getToken(), open.getStringExtra("token"));
        assertEquals(APIUrls.SERVICE_URL, open.getStringExtra("serverUrl"));
        // The test expects a newly registered user's balance to reach the wallet as the string
        // 1000.00.
        assertEquals("1000.00", open.getStringExtra("money"));
        // The \A delimiter makes next() return the whole asset as one token, so contains()
        // searches the full page.
        try (InputStream page = main.getAssets().open("widget/html/mywallet.html")) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("mywallet"));
        }

        WalletModule wallet = Robolectric.buildActivity(WalletModule.class, open).setup().get();
        // onPageFinished is called directly with a null view, standing in for the web view
        // reporting that the start page has loaded.
        wallet.onPageFinished(null, open.getStringExtra("startUrl"));
        TestBackend.waitFor("the mywallet event", () -> wallet.lastEventToHtml5("mywallet") != null);
        JSONObject handed = wallet.lastEventToHtml5("mywallet");
        assertEquals("1000.00", handed.getString("money"));
        assertEquals(peer.user.getToken(), handed.getString("token"));

        // the page asks for the pay keyboard; the six digits go back to it as PayNumber
        wallet.onHtml5AccessRequest(null, new UZModuleContext(wallet,
                new JSONObject().put("name", "CallKeyboard").put("extra", new JSONObject().put("title", "支付").put("info", "请输入支付密码"))));
        // The keyboard is started for a result. Its intent is reused as the request when the
        // result is handed back below.
        Intent keyboard = Shadows.shadowOf(wallet).getNextStartedActivityForResult().intent;
        PayPassWordManagerActivity entry = Social.open(PayPassWordManagerActivity.class, keyboard);
        type(entry, "135790");
        assertTrue(entry.isFinishing());
        // Hands the entry screen's result code and intent back to the wallet, which Robolectric
        // does not do on its own when the entry screen finishes.
        Shadows.shadowOf(wallet).receiveResult(keyboard, Shadows.shadowOf(entry).getResultCode(), Shadows.shadowOf(entry).getResultIntent());
        TestBackend.waitFor("the PayNumber event", () -> wallet.lastEventToHtml5("PayNumber") != null);
        assertEquals("135790", wallet.lastEventToHtml5("PayNumber").getString("number"));
    }
}
