/*
 * Shows the stored notices exchanged between one account and one peer under one message type, read
 * from the local chat_history SQLite table. startChat packs the three keys into the intent, and
 * every onResume rereads them in initData. initData loads the newest 20 matching rows, marks that
 * conversation's unread rows as read and hands the list to NoticeAdapter. Scrolling to the last
 * item starts LoadMoreChat, which pages further back in the background and appends through the
 * adapter. The scroll listener and that task share the isLoadingMore flag.
 */
package com.veltera.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.ChatDBHelper;
import com.baselibrary.utils.LogUtil;
import com.veltera.im.Adapter.NoticeAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityImNoticeBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 业务通知
 */
public class ImNoticeActivity extends FitterBaseActivity {

    private static final String TAG = "ImNoticeActivity";

    private ActivityImNoticeBinding mBinding;

    private NoticeAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Starts true so the first onScrolled callback can trigger a load when the whole list already
     * fits on screen. onScrolled clears it once the last item is not visible, and onPostExecute
     * clears it after each page.
     */
    private boolean isLoadingMore = true;

    private boolean isLoadTaskRunning = false;

    private String master = "";
    private String friend = "";
    private String chatType = "";

    /**
     * Holds the first page read by initData. The adapter keeps this list and appends later pages
     * to it, so its size is the offset LoadMoreChat skips.
     */
    private List<ChatMessage> chatMsgs = new ArrayList<>();

    /**
     * The bundle keys must match the ones initData reads. A null argument comes back as null and
     * becomes the text "null" through String.valueOf in the queries.
     */
    public static void startChat(Activity context, String master, String chatType, String friend) {
        Bundle bundle = new Bundle();
        bundle.putString("master", master);
        bundle.putString("chat_type", chatType);
        bundle.putString("chat_friend", friend);
        Intent intent = new Intent();
        intent.setClass(context, ImNoticeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivityImNoticeBinding) getViewData(this,R.layout.activity_im_notice);

        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new NoticeAdapter(this);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads another page only when scrolling has come to rest, no load is flagged and
                // the last visible position is the adapter's final index. For example, 20 items
                // with position 19 visible gives 19 + 1 == 20.
                if (!(newState != RecyclerView.SCROLL_STATE_IDLE || isLoadingMore) && findLastVisibleItemPosition(layoutManager) + 1 == adapter.getItemCount()) {
                    scrollLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.d(TAG, "onScrolled: ");
                // While the flag is still set, reaching the end on any scroll step triggers a
                // load. The first step that does not reach the end clears the flag, and after that
                // only the idle check above can load.
                if (isLoadingMore && findLastVisibleItemPosition(layoutManager) + 1 == adapter.getItemCount()) {
                    scrollLoadMore();
                } else if (isLoadingMore) {
                    isLoadingMore = false;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume rebuilds the list and marks new messages read whenever the user
        // returns to this screen.
        initData();
    }


    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            master = bundle.getString("master");
            chatType = bundle.getString("chat_type");
            friend = bundle.getString("chat_friend");
        }
        SQLiteDatabase db = new ChatDBHelper(getApplicationContext())
                .getWritableDatabase();
        // The inner query keeps the 20 newest matching rows by _id, in either direction between
        // master and friend. The outer query re-sorts those by msg_time ascending.
        Cursor c = db
                .rawQuery(
                        "SELECT * FROM (SELECT * FROM chat_history WHERE username=?"
                                + " AND msg_type=?"
                                + " AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?))"
                                + " ORDER BY _id DESC LIMIT 0,20)"
                                + " ORDER BY msg_time",
                        new String[]{String.valueOf(master), String.valueOf(chatType),
                                String.valueOf(master), String.valueOf(friend),
                                String.valueOf(friend), String.valueOf(master)});
        // Cleared first because onResume runs repeatedly, and the list would otherwise collect
        // duplicates.
        chatMsgs.clear();
        while (c.moveToNext()) {
            chatMsgs.add(IMChatManager.getInstance(getApplication()).cursorToChatMessage(c));
        }
        // update unread msg state

        db.execSQL("UPDATE chat_history SET msg_state='read' WHERE"
                        + " username=?"
                        + " AND msg_type=?"
                        + " AND msg_state='unread'"
                        + " AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?))",
                new Object[]{String.valueOf(master), String.valueOf(chatType),
                        String.valueOf(master), String.valueOf(friend),
                        String.valueOf(friend), String.valueOf(master)});
        c.close();
        db.close();
        // sort
        Collections.reverse(chatMsgs);
        // Reversing the ascending msg_time order leaves the newest message at index 0, so times 1,
        // 2, 3 reach the adapter as 3, 2, 1.
        adapter.refreshData(chatMsgs);
    }

    /**
     * With an empty list, LinearLayoutManager reports -1, so -1 + 1 matches an item count of 0 and
     * the scroll checks still fire.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager manager) {
        int pos = -1;
        if (manager instanceof LinearLayoutManager) {
            pos = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span, and the greatest of these stands
            // for the list's last visible item.
            int[] lastPositions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            pos = findMax(lastPositions);
        }
        return pos;
    }

    /**
     * Needs at least one element. For spans reporting 3, 7 and 5 it returns 7.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private void scrollLoadMore() {
        if (isLoadTaskRunning) {
            return;
        }
        isLoadTaskRunning = true;
        new LoadMoreChat().execute();
    }


    private class LoadMoreChat extends AsyncTask<Void, Void, List<ChatMessage>> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<ChatMessage> doInBackground(Void... params) {
            int count = chatMsgs.size();
            SQLiteDatabase db = new ChatDBHelper(getApplicationContext())
                    .getReadableDatabase();
            // LIMIT takes the offset first, so the count rows already held are skipped in
            // newest-first order. The next 20 are sorted by msg_time ascending and then, like
            // initData's list, reversed.
            Cursor c = db
                    .rawQuery(
                            "SELECT * FROM (SELECT * FROM chat_history WHERE username=?"
                                    + " AND msg_type=?"
                                    + " AND ((msg_from=? AND msg_to=?)"
                                    + " OR (msg_from=? AND msg_to=?))"
                                    + " ORDER BY _id DESC LIMIT "
                                    + count + "," + 20
                                    + ") ORDER BY msg_time",
                            new String[]{String.valueOf(master), String.valueOf(chatType),
                                    String.valueOf(master), String.valueOf(friend),
                                    String.valueOf(friend), String.valueOf(master)});
            List<ChatMessage> temp = new ArrayList<ChatMessage>();
            while (c.moveToNext()) {
                temp.add(IMChatManager.getInstance(getApplication()).cursorToChatMessage(c));
            }
            c.close();
            db.close();
            Collections.reverse(temp);
            return temp;
        }

        @Override
        protected void onPostExecute(List<ChatMessage> result) {
            // Cleared even when nothing came back, so a later idle scroll at the end can query
            // again.
            isLoadingMore = false;
            isLoadTaskRunning = false;
            // The task can outlive the screen, so the adapter is left alone once the activity is
            // finishing.
            if (!isFinishing()) {
                if (result.size() > 0) {
                    adapter.loadMoreData(result);
                }
            }
        }
    }
}
