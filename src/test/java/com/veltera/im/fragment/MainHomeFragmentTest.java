/*
 * Drives the home tab of MainActivity against the test backend. The test waits until the server's
 * home data gives the function grid three entries and the content list at least one. Grid position
 * 2 opens the wallet page. The first tap on position 0 installs a mini-program and the second
 * opens it. The recommend entry opens WebPageModule, and the official-group entries join a group
 * and open its chat. The test ends by removing the tab before the join replies arrive: the join
 * must still happen, but no chat screen may open.
 */
package com.veltera.im.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baselibrary.utils.SharedPreferencesUtils;
import com.misarex.SendRequest;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.IMChatActivity;
import com.veltera.im.activity.MainActivity;
import com.veltera.im.activity.PluginsModule;
import com.veltera.im.activity.WalletModule;
import com.welvorio.WebPageModule;
import com.welvorio.testing.Accounts;
import com.welvorio.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The home tab: the server's home data fills the function grid, whose entries open a mini-program or an H5 page; the official groups. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {

    @Test
    public void functionGridAndOfficialGroup() throws Exception {
        UserInfo me = Accounts.register();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after selecting the tab lets the fragment transaction run, so the home fragment's
        // view exists when it is looked up.
        main.onTabSelected(0);
        ShadowLooper.idleMainLooper();
        View home = null;
        Fragment homeTab = null;
        // If no MainHomeFragment is attached, home stays null and the findViewById calls below
        // throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment) {
                homeTab = f;
                home = f.getView();
            }
        }
        RecyclerView grid = home.findViewById(R.id.fuction);
        RecyclerView content = home.findViewById(R.id.content);
        waitFor("home data", () -> grid.getAdapter().getItemCount() == 3 && content.getAdapter().getItemCount() > 0);

        tap(grid, 2);
        Intent wallet = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletModule.class.getName(), wallet.getComponent().getClassName());
        assertEquals("file:///android_asset/widget/html/mywallet.html", wallet.getStringExtra("startUrl"));

        // The first tap installs the mini-program rather than opening it. The test waits until
        // version 1.0 is recorded under plugin id 1, with an update-complete toast.
        tap(grid, 0);
        waitFor("plugin installed", () -> "1.0".equals(SharedPreferencesUtils.getPluginVersion("1")));
        assertEquals("更新完成", ShadowToast.getTextOfLatestToast());
        tap(grid, 0);
        assertEquals(PluginsModule.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.tuijian).performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageModule.class.getName(), news.getComponent().getClassName());
        // Building the page is what sets WebPageModule's static mapToken, which must be the
        // logged-in user's token.
        Robolectric.buildActivity(WebPageModule.class, news).setup();
        assertEquals(me.getToken(), WebPageModule.mapToken);

        home.findViewById(R.id.official_group2).performClick();
        // A one-element array lets the lambda store the intent it polls for. Polling is needed
        // because the chat opens only after the server replies.
        Intent[] chat = new Intent[1];
        waitFor("group chat", () -> (chat[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(IMChatActivity.class.getName(), chat[0].getComponent().getClassName());
        UserInfo group = (UserInfo) chat[0].getSerializableExtra("userInfo");
        assertEquals("361", group.getId());
        assertEquals("group", chat[0].getStringExtra("chat_type"));
        // The server itself must report the user as a member of group 361.
        assertTrue(Accounts.reply(cb -> SendRequest.isInChatGroup(me.getToken(), "361", me.getId(), cb)).getBoolean("success"));

        // the tab is gone before the replies come: the group is joined and nothing opens
        home.findViewById(R.id.official_group1).performClick();
        // The fragment is removed right after the click, before any reply can arrive.
        main.getSupportFragmentManager().beginTransaction().remove(homeTab).commitNow();
        waitFor("joined group 1", () -> Accounts.reply(cb -> SendRequest.isInChatGroup(me.getToken(), "366", me.getId(), cb)).getBoolean("success"));
        // Idling after the pause delivers any callback that would open a screen. Nothing may be
        // started once the tab is gone.
        Thread.sleep(200); // the join's reply, sent with the join
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Measuring and laying the list out at 1080 by 1920 makes its view holders exist, so that
     * findViewHolderForAdapterPosition returns one for the position. The click goes to the row's
     * viewLayout.
     */
    private static void tap(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.viewLayout).performClick();
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        TestBackend.waitWithClock(what, condition);
    }
}
