package com.veltera.im.activity;

import com.misarex.SendRequest;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.application.ImApplication;
import com.welvorio.testing.Accounts;
import com.welvorio.testing.TestBackend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;



/** Test support: users registered through the app's own SendRequest calls and logged in as LoginActivity does; screen lookups. */
final class Social {
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static int seq = (int) (System.nanoTime() % 100000);

    private Social() {
    }

    /** A fresh phone number, unique in this JVM. */
    static String phone() {
        return String.format("139%08d", ++seq);
    }

    /** Registers a new phone user (captcha → SMS code → register), then logs in; returns the server's user. */
    static UserInfo register(String name) throws Exception {
        UserInfo user = Accounts.signUp(phone());
        ImApplication.setUserInfo(user);
        if (!name.isEmpty()) {
            user.setName(name);
            call(cb -> SendRequest.upDataUserinfo(user, cb));
        }
        return user;
    }

    /** Makes two users friends: a asks, b accepts (as SendRequest calls with their tokens). */
    static void befriend(UserInfo a, UserInfo b) throws Exception {
        call(cb -> SendRequest.addFriends(a.getToken(), b.getId(), cb));
        JSONObject notices = call(cb -> SendRequest.friendsNoticePager(b.getToken(), "10", "0", cb));
        String id = notices.getJSONArray("data").getJSONObject(0).getString("id");
        call(cb -> SendRequest.agreeNotice(b.getToken(), id, cb));
    }

    /** SendRequest.login, then ImApplication.setUserInfo with the returned user, as LoginActivity does. */
    static UserInfo login(String account, String password) throws Exception {
        JSONObject res = call(cb -> SendRequest.login(account, password, cb));
        UserInfo user = UserInfo.getInstanceFromJson(res.getJSONObject("user"));
        ImApplication.setUserInfo(user);
        return user;
    }

    /** Sends one request and waits for its reply; fails unless the reply says success. */
    static JSONObject call(Accounts.Request request) throws Exception {
        return Accounts.call(request);
    }

    /** Sends one request and waits for its reply, whatever it says. */
    static JSONObject reply(Accounts.Request request) throws Exception {
        return Accounts.reply(request);
    }

    /** Starts an activity as the app would (created, started, resumed, visible). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** Destroys the activities a test opened, so that none stays subscribed to the app's events. */
    static void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed
            }
        }
        opened.clear();
    }

    /** The activity the given one started last; fails when it started none or another one. */
    static Intent started(Activity from, Class<?> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** Lays a list out so that its rows exist as views. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** The shown TextView whose text equals the given one, or null. */
    static TextView text(View root, String text) {
        if (root instanceof RecyclerView) {
            layout(root);
        }
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the activity's window shows the text. */
    static boolean shows(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text) != null;
    }

    /** The list row (a child of the RecyclerView) that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
