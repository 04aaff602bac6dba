/*
 * Both tests register fresh users on the stub server, open a web shell, and send the page's
 * openVideo or openFastVideo request through PageRequests so the shell starts a feed activity. The
 * feed is then built from the captured intent. UI actions are performed on the feed's RecyclerView
 * items and on the comment panel, and each effect is checked twice: on screen, and by querying the
 * stub server with the same SendRequest calls the app uses. Waits go through
 * TestBackend.waitWithClock, so both HTTP callbacks and the feed's delayed work get to run.
 */
package com.welvorio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarex.SendRequest;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.application.ImApplication;
import com.welvorio.PageRequests;
import com.welvorio.R;
import com.welvorio.WebPageModule;
import com.welvorio.testing.Accounts;
import com.welvorio.testing.TestBackend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The video feeds, opened by the web shell: like, follow, comment, delete and share against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    /**
     * The stub server's HTTP port, the same as the one TestBackend starts. List URLs are handed to
     * the feeds in full.
     */
    private static final String BASE = "http://127.0.0.1:18080/";

    @Test
    public void videoFeedLikeFollowCommentShare() throws Exception {
        UserInfo me = webUser();
        // Fetches the first page of the banner list for cid 1 directly. Its cursor "4" and its
        // data are passed to the feed below as though the page had loaded them.
        JSONObject page = Accounts.call(cb -> SendRequest.getBannerListByCid(BASE + "article/getBannerListByCid", me.getToken(), "1", "0", "", cb));
        assertEquals("4", page.getString("nextCursor"));
        WebPageModule shell = Robolectric.buildActivity(WebPageModule.class,
                new Intent().putExtra("startUrl", "file:///android_asset/widget/index.html").putExtra("token", me.getToken())).setup().get();
        // The extra mirrors what the page sends: list URL, token, cursor and the already-loaded
        // list as a string. avdId "2" is the article the feed opens on, the one at adapter
        // position 1, as the later share of aid "2" confirms.
        JSONObject extra = new JSONObject().put("id", "1").put("uid", me.getId()).put("url", BASE + "article/getBannerListByCid")
                .put("token", me.getToken()).put("cursor", "4").put("avdId", "2").put("avdStr", page.getJSONArray("data").toString());
        request(shell, "openVideo", extra);
        Intent open = shadowOf(shell).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        VideoActivity feed = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        RecyclerView pages = feed.findViewById(R.id.recyclerView);
        // The like count at position 1 turning to "0" shows that the article details request has
        // come back and been bound.
        waitFor("details", () -> "0".equals(text(pages, 1, R.id.praiseNum)));
        // Watch seconds for articles 1 and 2 are read before the progress broadcast, so the checks
        // below measure a difference. Article 2 must rise by exactly the 12 seconds sent, and
        // article 1 must not change, which shows time is credited only to the video on screen.
        int[] watched = {TestBackend.server().lookSecondsOf(1), TestBackend.server().lookSecondsOf(2)};
        feed.sendBroadcast(new Intent("currentTimeBroadcastReceiver").setPackage(feed.getPackageName()).putExtra("progress", 100).putExtra("videoTime", 12));
        waitFor("watch time of the video on screen", () -> TestBackend.server().lookSecondsOf(2) == watched[1] + 12);
        assertEquals(watched[0], TestBackend.server().lookSecondsOf(1));

        // The like count moves to "1" at once, without waiting for the server. The server side is
        // checked together with the follow by polling the article details.
        item(pages, 1).findViewById(R.id.iv_give).performClick();
        assertEquals("1", text(pages, 1, R.id.praiseNum));
        item(pages, 1).findViewById(R.id.tv_follow).performClick();
        waitFor("like and follow on the server", () -> {
            JSONObject d = Accounts.call(cb -> SendRequest.articleDetailsByAid("2", me.getToken(), cb)).getJSONObject("data");
            return d.getBoolean("support") && d.getBoolean("follow");
        });
        // After following, the follow button is hidden but keeps its space (INVISIBLE rather than
        // GONE).
        assertEquals(View.INVISIBLE, item(pages, 1).findViewById(R.id.tv_follow).getVisibility());

        item(pages, 1).findViewById(R.id.iv_comment).performClick();
        assertEquals(View.VISIBLE, feed.findViewById(R.id.ll_comment).getVisibility());
        ((EditText) feed.findViewById(R.id.et_comment)).setText("好看");
        // Waits for the looper to empty so that the comment list load started by opening the panel
        // finishes before posting.
        waitFor("comment list", () -> ShadowLooper.getShadowMainLooper().isIdle());
        feed.findViewById(R.id.addComment).performClick();
        waitFor("posted", () -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView comments = feed.findViewById(R.id.rv_comment);
        // One comment is in the list and the video's comment count reads "1". The server's copy is
        // read back to compare its text.
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals("1", text(pages, 1, R.id.commentNum));
        JSONArray onServer = Accounts.call(cb -> SendRequest.getPagerWebCommentInfo("2", me.getToken(), cb)).getJSONArray("data");
        assertEquals("好看", onServer.getJSONObject(0).getString("content"));

        // liking the comment and, within the debounce, taking back the video's like: both go out
        feed.onCommentGiveClick(null, 0);
        item(pages, 1).findViewById(R.id.iv_give).performClick();
        // Polls until both conditions hold, so it does not matter which of the two requests lands
        // first.
        waitFor("comment liked and video unliked on the server", () -> !supported(me, "2")
                && Accounts.call(cb -> SendRequest.getPagerWebCommentInfo("2", me.getToken(), cb)).getJSONArray("data").getJSONObject(0).getBoolean("support"));

        // two replies in the comment's reply view both answer it, and it stays on top
        feed.onCommentCommentClick(null, 0);
        // View type 2 at position 0 is taken as the sign that the reply view has loaded.
        waitFor("reply view", () -> comments.getAdapter().getItemViewType(0) == 2);
        for (String reply : new String[]{"同意", "我也是"}) {
            ((EditText) feed.findViewById(R.id.et_comment)).setText(reply);
            feed.findViewById(R.id.addComment).performClick();
            // An emptied input box marks each reply as sent, so the second reply is typed only
            // after the first has cleared it.
            waitFor("reply posted", () -> ((EditText) feed.findViewById(R.id.et_comment)).length() == 0);
        }
        // The root id comes from the server list read earlier, and that comment's details must
        // hold both replies.
        String root = onServer.getJSONObject(0).getString("id");
        assertEquals(2, Accounts.call(cb -> SendRequest.getCommentDetailsInfo(root, me.getToken(), cb))
                .getJSONObject("data").getJSONArray("commentWebInfos").length());
        assertEquals(2, comments.getAdapter().getItemViewType(0));

        // In the reply view, position 0 is the root comment. Deleting it leaves the article with
        // no comments on the server.
        feed.onCommentDeleteClick(null, 0);
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Accounts.call(cb -> SendRequest.getPagerWebCommentInfo("2", me.getToken(), cb)).getJSONArray("data").length());

        // Sharing to WeChat is not sent to WeChat here. The shell's last shareVideo event to the
        // page carries type 1 and the article id.
        item(pages, 1).findViewById(R.id.iv_share).performClick();
        feed.findViewById(R.id.ll_wx).performClick();
        JSONObject shared = shell.lastEventToHtml5("shareVideo");
        assertEquals(1, shared.getInt("type"));
        assertEquals("2", shared.getString("aid"));
    }

    /** Someone else's comment is not deleted; the fast feed posts through its own comment endpoints; a like is taken back. */
    @Test
    public void fastFeedCommentsAndForeignDelete() throws Exception {
        // Another user comments first, so the fast feed's comment list opens with one comment that
        // is not the test user's.
        UserInfo other = webUser();
        JSONObject theirs = Accounts.call(cb -> SendRequest.addComment("别人的评论", "2", "3", other.getToken(), cb));
        UserInfo me = webUser();
        // reply rather than call: this answer is judged by its total (6) and rows, not by a
        // success flag.
        JSONObject list = Accounts.reply(cb -> SendRequest.getArticleList(BASE + "article/getArticleList", me.getToken(), 1, 4, cb));
        assertEquals(6, list.getInt("total"));
        WebPageModule shell = Robolectric.buildActivity(WebPageModule.class,
                new Intent().putExtra("startUrl", "file:///android_asset/widget/index.html")).setup().get();
        request(shell, "openFastVideo", new JSONObject().put("id", "1").put("uid", me.getId()).put("url", BASE + "article/getArticleList")
                .put("token", me.getToken()).put("pageNum", "1").put("pageSize", 4).put("avdId", "3").put("avdStr", list.getJSONArray("rows").toString()));
        Intent open = shadowOf(shell).getNextStartedActivity();
        assertEquals(FastVideoActivity.class.getName(), open.getComponent().getClassName());
        FastVideoActivity feed = Robolectric.buildActivity(FastVideoActivity.class, open).setup().get();
        RecyclerView pages = feed.findViewById(R.id.recyclerView);

        item(pages, 2).findViewById(R.id.iv_comment).performClick();
        RecyclerView comments = feed.findViewById(R.id.rv_comment);
        waitFor("comments", () -> comments.getAdapter().getItemCount() == 1);
        // Deleting the other user's comment is refused in the app with a toast. The server also
        // refuses the same delete when it is asked directly further on.
        feed.onCommentDeleteClick(null, 0);
        assertEquals("你没有权限删除这条评论", ShadowToast.getTextOfLatestToast());

        ((EditText) feed.findViewById(R.id.et_comment)).setText("我的评论");
        feed.findViewById(R.id.addComment).performClick();
        waitFor("posted", () -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, comments.getAdapter().getItemCount());
        // The server's list for the video now holds both comments, so the total is 2.
        JSONObject rows = Accounts.reply(cb -> SendRequest.getCommentList(2L, 3L, 1, 10, me.getToken(), cb));
        assertEquals(2, rows.getInt("total"));
        // Opening replies for the new comment at position 1 replaces the list with its single
        // item. Cancelling brings back the video's two comments.
        feed.onCommentCommentClick(null, 1);
        waitFor("replies", () -> comments.getAdapter().getItemCount() == 1);
        feed.findViewById(R.id.iv_cancel).performClick();
        waitFor("this video's comments again", () -> comments.getAdapter().getItemCount() == 2);
        assertFalse(Accounts.reply(cb -> SendRequest.deleteComment(theirs.getJSONObject("data").getInt("id"), me.getToken(), cb))
                .optBoolean("success"));
        // Position 0 in the restored list is the test user's own comment. Only that comment turns
        // praised, and the other user's stays unpraised.
        feed.onCommentGiveClick(null, 0);
        waitFor("my comment liked on the server", () -> praised(me, "我的评论"));
        assertFalse(praised(me, "别人的评论"));

        // Two taps toggle the like, so the server goes to supported and then back.
        item(pages, 2).findViewById(R.id.iv_give).performClick();
        waitFor("liked on the server", () -> supported(me, "3"));
        item(pages, 2).findViewById(R.id.iv_give).performClick();
        waitFor("unliked on the server", () -> !supported(me, "3"));
    }

    /**
     * Finds the comment by its text in the first page of up to 10 and returns whether isPraise is
     * 1. Missing text fails the test instead of returning false.
     */
    private static boolean praised(UserInfo me, String content) throws Exception {
        JSONArray rows = Accounts.reply(cb -> SendRequest.getCommentList(2L, 3L, 1, 10, me.getToken(), cb)).getJSONArray("rows");
        for (int i = 0; i < rows.length(); i++) {
            if (content.equals(rows.getJSONObject(i).getString("content"))) return rows.getJSONObject(i).getInt("isPraise") == 1;
        }
        throw new AssertionError("no comment " + content);
    }

    /**
     * call fails on an unsuccessful reply, so a refused request stops the test rather than reading
     * as unliked.
     */
    private static boolean supported(UserInfo me, String aid) throws Exception {
        return Accounts.call(cb -> SendRequest.articleDetailsByAid(aid, me.getToken(), cb)).getJSONObject("data").getBoolean("support");
    }

    /** A registered user, logged in: the account is the web side's user too. */
    private static UserInfo webUser() throws Exception {
        UserInfo me = Accounts.register();
        ImApplication.setUserInfo(me);
        return me;
    }

    /**
     * The shell must report the request as handled (true).
     */
    private static void request(WebPageModule shell, String name, JSONObject extra) throws Exception {
        assertTrue(PageRequests.send(shell, name, extra));
    }

    /**
     * Measures and lays out at 1080x1920 on each call so that the RecyclerView binds its holders.
     * If the position is not bound, it scrolls there and tries again.
     */
    private static View item(RecyclerView pages, int position) {
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            pages.scrollToPosition(position);
            return item(pages, position);
        }
        return holder.itemView;
    }

    /**
     * Reads the text of a view inside the item at the given position. The item is fetched fresh
     * through item, so the text reflects the latest bind.
     */
    private static String text(RecyclerView pages, int position, int id) {
        return ((TextView) item(pages, position).findViewById(id)).getText().toString();
    }

    /**
     * Uses the clock-advancing wait because the feeds post delayed work, such as the like
     * debounce.
     */
    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        TestBackend.waitWithClock(what, condition);
    }
}
