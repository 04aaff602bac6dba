/*
 * Checks that each kind of data binding shows its bound values: an activity, a dialog, a fragment,
 * an include and an adapter item. The first test needs no server: it puts a hand-built user
 * straight into ImApplication.userInfo and reads the text back from the profile and settings
 * screens. The second test registers two backend users, makes them friends, and hosts two
 * fragments in one plain FragmentActivity. It then waits for the friend list to produce a row. The
 * fixed screen qualifiers give layouts a known size and density.
 */
package com.veltera.im.databinding;

import static com.welvorio.testing.TestBackend.waitFor;

import com.welvorio.testing.TestBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.gangtie.ChatPeer;
import com.veltera.im.R;
import com.veltera.im.activity.ChatGroupListActivity;
import com.veltera.im.activity.SettingsActivity;
import com.veltera.im.activity.UpdateUserActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.fragment.MainFriendListFragment;
import com.veltera.im.fragment.MainMyFragement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Each kind of data binding the screens use inflates its layout and shows what is bound: activity, dialog, fragment, include, adapter item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BindingKindsTest {

    @Test
    public void activityAndDialogShowTheirBoundViews() {
        UserInfo user = new UserInfo();
        user.setId("4711");
        user.setName("小明");
        user.setNumber("xm4711");
        // Assigning the static directly, rather than calling setUserInfo, leaves the app's cached
        // user untouched.
        ImApplication.userInfo = user;
        UpdateUserActivity profile = Robolectric.buildActivity(UpdateUserActivity.class,
                new Intent().putExtra("user", user)).setup().get();
        // Runs main-thread work due within 100 ms, so that the posted binding updates reach the
        // views.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // texts gathers every text under the layout, each followed by a newline, so contains finds
        // a bound value anywhere in the include.
        assertTrue(texts(profile.findViewById(R.id.nickname_layout)).contains("小明"));
        assertTrue(texts(profile.findViewById(R.id.id_layout)).contains("xm4711"));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The logout button shows a confirmation dialog, whose title comes from the dialog's own
        // bound layout.
        settings.findViewById(R.id.out_login).performClick();
        assertEquals("确定退出登录？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void fragmentIncludeAndAdapterItemShowTheirBoundViews() throws Exception {
        TestBackend.server();
        // Each number is a prefix plus nanoTime modulo 10^8 padded to 8 digits; a nanoTime ending
        // in 123456789 gives 13623456789. The differing prefixes keep the two numbers apart even
        // when both calls read the same nanoTime.
        ChatPeer me = ChatPeer.register("136" + String.format("%08d", System.nanoTime() % 100000000));
        ChatPeer friend = ChatPeer.register("135" + String.format("%08d", System.nanoTime() % 100000000));
        friend.befriend(me);
        ImApplication.userInfo = me.user;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment my = new MainMyFragement();
        Fragment friends = new MainFriendListFragment();
        // commitNow adds both fragments synchronously, so their views exist when the next lines
        // look them up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).add(android.R.id.content, friends).commitNow();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(me.user.getName(), ((TextView) my.getView().findViewById(R.id.nickname)).getText().toString());

        RecyclerView list = friends.getView().findViewById(R.id.Friend_List);
        // Each poll idles the main looper for 20 ms, letting the list update that arrives after
        // the server's reply reach the adapter.
        waitFor("friend row", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.getChildCount() > 0;
        });
        // The friend is the user's only friend, so it is expected in the first row.
        assertEquals(friend.user.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        friends.getView().findViewById(R.id.group).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ChatGroupListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A TextView gives its text plus a newline. A group joins its children's results depth first,
     * and any other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
