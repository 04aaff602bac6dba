/*
 * Ends a logged-in session in three ways and checks where the app lands. The three are the
 * settings logout, a second connection for the same user that ends the app's session, and a switch
 * back to the previous account. Intents are read from Robolectric's record of started activities.
 * started drains that record, so each test calls it before acting to discard older entries and
 * again afterwards to see only new ones. find picks the first Intent for a given screen, and one
 * fixed screen size applies to every test.
 */
package com.veltera.im.activity;

import static com.welvorio.testing.TestBackend.server;
import static com.welvorio.testing.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.baselibrary.utils.MsgCache;
import com.veltera.baseim.service.gangtie.ChatPeer;
import com.veltera.baseim.service.gangtie.ImSocketService;
import com.veltera.im.IMSharedPreferences.ImSharedPreferences;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Logout, forced logout and switching account end on the login or main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionEndTest {

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        server();
        ChatPeer me = ChatPeer.register(LoginFlowTest.newPhone());
        ImApplication.setUserInfo(me.user);
        started();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.out_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        // Logout finishes asynchronously, so the test polls for the cleared user before reading
        // the cache and the started screens.
        waitFor("logged out", () -> ImApplication.userInfo == null);
        assertNull(MsgCache.get(RuntimeEnvironment.getApplication()).getAsObject("user_info"));
        List<Intent> next = started();
        Intent hint = find(next, ApplyHintActivity.class);
        assertNotNull(find(next, LoginActivity.class));
        assertEquals("ExitLogin", hint.getStringExtra("type"));

        // Built from the hint Intent, the hint screen passes straight on to the login screen.
        ApplyHintActivity applyHint = Robolectric.buildActivity(ApplyHintActivity.class, hint).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(applyHint).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginElsewhereKicksToHintThenLogin() throws Exception {
        server();
        ChatPeer me = ChatPeer.register(LoginFlowTest.newPhone());
        ImApplication.setUserInfo(me.user);
        // Running the service by hand logs the app into the chat server. loggedIn is private, so
        // it is read through reflection until it turns true.
        ServiceController<ImSocketService> socket = Robolectric.buildService(ImSocketService.class).create().startCommand(0, 1);
        Field loggedIn = ImSocketService.class.getDeclaredField("loggedIn");
        loggedIn.setAccessible(true);
        waitFor("chat login", () -> loggedIn.getBoolean(socket.get()));
        // Drains earlier starts so that the hint found below comes from the kick.
        started();
        try {
            // Opens another connection as the same user, after which the app's user is cleared.
            me.connect();
            waitFor("kicked", () -> ImApplication.userInfo == null);
        } finally {
            // These run even if the wait times out, so neither the peer connection nor the service
            // outlives the test.
            me.close();
            socket.destroy();
        }
        Intent hint = find(started(), ApplyHintActivity.class);
        // A forced logout uses type logout, unlike ExitLogin from settings. Its hint screen shows
        // an alert whose positive button leads to login.
        assertEquals("logout", hint.getStringExtra("type"));
        // the cached user stays for the next login
        assertNotNull(MsgCache.get(RuntimeEnvironment.getApplication()).getAsObject("user_info"));

        ApplyHintActivity applyHint = Robolectric.buildActivity(ApplyHintActivity.class, hint).setup().get();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button click posted to the main thread before the started activity is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(applyHint).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchAccountLogsInTheOtherAccount() throws Exception {
        server();
        ChatPeer first = ChatPeer.register(LoginFlowTest.newPhone());
        ChatPeer second = ChatPeer.register(LoginFlowTest.newPhone());
        ImApplication.setUserInfo(first.user);
        // another account logs in: the first one becomes the account to switch back to
        ImApplication.setUserInfo(second.user);
        started();
        SwitchAccountActivity switchAccount = Robolectric.buildActivity(SwitchAccountActivity.class).setup().get();
        assertEquals(first.user.getPhone(), ((TextView) switchAccount.findViewById(R.id.history_account)).getText().toString());
        switchAccount.findViewById(R.id.history_account_layout).performClick();
        // Confirming swaps the current and history accounts and starts the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        assertNotNull(find(started(), MainActivity.class));
        assertEquals(first.user.getId(), ImApplication.userInfo.getId());
        assertEquals(second.user.getId(), ImSharedPreferences.getHistoryUserInfo().getId());
    }

    /** The activities started since the last call. */
    private static List<Intent> started() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> list = new ArrayList<>();
        // getNextStartedActivity removes each Intent it returns, so the loop empties the record
        // and later calls see only newer starts.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            list.add(i);
        }
        return list;
    }

    private static Intent find(List<Intent> intents, Class<?> activity) {
        for (Intent i : intents) {
            // Intents without a component are skipped. The first match is returned, and null means
            // no such screen was started.
            if (i.getComponent() != null && activity.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }
}
