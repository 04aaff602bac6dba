/*
 * Lists the current user's saved chat messages, loading a first page when the screen is created
 * and appending more when the list is scrolled to its end. Typing in the search field swaps the
 * list for messages whose nickname, or for text and location entries whose content, contains the
 * typed key; clearing the field shows mList again. A tap opens the detail screen for the item. A
 * long press stores the item in message and shows a popup, whose delete, forward and cancel
 * buttons reach Click and act on that stored item. Paging runs only while the search text is
 * blank, so results are never mixed with appended pages.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.ChatDBHelper;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.MyCollectionListAdpter;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.databinding.ActivityMyCollectionListLayoutBinding;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.CollectionOnLongPopup;
import com.veltera.im.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionListActivity extends FitterBaseActivity implements OnClickListener, CustomClickEvents {
    private ActivityMyCollectionListLayoutBinding mBinding;
    private MyCollectionListAdpter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts true so the first onScrolled call can fetch a page at once if the first page already
     * ends on screen; after that it stays false and paging happens only when scrolling goes idle.
     */
    private boolean isLoadingMore = true;
    private static final String TAG = "MyCollectionListActivit";
    /**
     * The list from initData; the search field restores it when cleared, and pages added later by
     * scrolling are not stored here.
     */
    private List<ChatMessage> mList = new ArrayList<>();
    private CollectionOnLongPopup popup;
    /**
     * Item picked by the last long press; Click reads it and then resets it to null, so each popup
     * action applies to one press only.
     */
    private ChatMessage message;
    /**
     * Last search text; while it is non-blank, scrollLoadMore does nothing.
     */
    private String content;
    /**
     * Rebuilt on every keystroke: cleared in onTextChanged, then refilled by searchCollectData.
     */
    private List<ChatMessage> searchList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_collection_list_layout);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        mAdapter = new MyCollectionListAdpter(this);
        mAdapter.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerlist.setLayoutManager(layoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, UnitUtils.dip2px(this, 10), Color.parseColor("#F1F1F1"));
        mBinding.recyclerlist.addItemDecoration(divider);
        mBinding.recyclerlist.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.recyclerlist.setAdapter(mAdapter);
        mBinding.recyclerlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e(TAG, "onScrollStateChanged: ");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Idle case: loads another page only when the last item is visible. For
                    // example, with 10 items and last visible position 9, 9 + 1 == 10 matches.
                    if (!isLoadingMore && findLastVisibleItemPosition(layoutManager) + 1 == mAdapter.getItemCount()) {
                        scrollLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e(TAG, "onScrolled: ");
                // Runs only while isLoadingMore is still true; either branch leaves it false,
                // since loadMoreChatCollect also clears it.
                if (isLoadingMore && findLastVisibleItemPosition(layoutManager) + 1 == mAdapter.getItemCount()) {
                    scrollLoadMore();
                } else if (isLoadingMore) {
                    isLoadingMore = false;
                }
            }
        });
        mBinding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.etSearch.setVisibility(View.VISIBLE);
                mBinding.searchView.setVisibility(View.GONE);
                mBinding.etSearch.requestFocus();
                mBinding.etSearch.setFocusable(true);
                CommonUtil.showKeyboard(view);
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cleared before each search, because searchCollectData only appends and old
                // matches would otherwise remain.
                searchList.clear();
                if (null!=charSequence){
                    // Saved so scrollLoadMore can tell that a search is showing.
                    content= charSequence.toString();
                    if (charSequence.toString().equals("")){
                        mAdapter.refreshData(mList);
                    }else {
                        searchCollectData(content);
                        mAdapter.refreshData(searchList);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        initData();
    }

    /**
     * Returns the highest visible adapter position, or RecyclerView.NO_POSITION for other layout
     * managers. For a staggered grid it takes the largest value across the spans.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        int lastVisibleItem = RecyclerView.NO_POSITION;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            lastVisibleItem = manager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            int[] into = new int[manager.getSpanCount()];
            manager.findLastVisibleItemPositions(into);
            lastVisibleItem = findMax(into);
        }
        return lastVisibleItem;
    }

    private int findMax(int[] into) {
        // Assumes at least one span; an empty array would fail on into[0].
        int maxSize = into[0];
        for (int i : into) {
            if (i > maxSize) {
                maxSize = i;
            }
        }
        return maxSize;
    }

    private void scrollLoadMore() {
        if (CommonUtil.isBlank(content)){
            loadMoreChatCollect();
        }
    }

    //加载更多数据
    private void loadMoreChatCollect() {
        // The current item count is used as the start offset. With 10 items shown, the call passes
        // 10 and 30.
        int currentMum = mAdapter.getItemCount();
        List<ChatMessage> moreList = new ArrayList<>();
        moreList = IMChatManager.getInstance(this).getMoreChatCollect(getUserInfo().id, currentMum, currentMum + 20);
        // Cleared whether or not rows came back, so later fetches come only from the idle-scroll
        // check.
        isLoadingMore = false;
        if (moreList.size() > 0) {
            mAdapter.loadMoreData(moreList);
        }
    }


    private void initData() {
        mList = IMChatManager.getInstance(this).getChatCollect(getUserInfo().id, 10);
        mAdapter.refreshData(mList);
    }
    /**
     * 删除收藏的消息
     */
    private void deleteChatCollect(ChatMessage cm) {
        // Matches the saved row by owner, type, content and time, and accepts the sender and
        // receiver in either order.
        String sql = "DELETE FROM chat_collect WHERE username=? AND msg_type=? AND msg_content=? AND msg_time=? AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?))";
        SQLiteDatabase db = new ChatDBHelper(getApplication()).getWritableDatabase();
        db.execSQL(sql, new Object[]{String.valueOf(getUserInfo().id), String.valueOf(cm.getType()), cm.getContent(), String.valueOf(cm.getTime()), String.valueOf(cm.getFromuser()), String.valueOf(cm.getTouser()), String.valueOf(cm.getTouser()), String.valueOf(cm.getFromuser())});
        db.close();
        // Runs after the row is deleted, so the adapter's view follows the database.
        mAdapter.changedData(cm);
    }
    //搜索收藏的数据
    private void searchCollectData(String key){
        // Loads every saved row for the user and filters them here with case-sensitive substring
        // checks.
        SQLiteDatabase db = new ChatDBHelper(getApplicationContext()).getReadableDatabase();
        String sql  ="SELECT * FROM chat_collect WHERE username=?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(getUserInfo().id)});
        while (cursor.moveToNext()){
            ChatMessage item = IMChatManager.getInstance(this).cursorToChatMessage(cursor);
            // The nickname is checked first, and the else branch stops an item from being added
            // twice. Picture, audio and video entries can match only by nickname.
            if (item.getNickname().indexOf(key)!=-1){
                searchList.add(item);
            }else if (item.getContentType().equals("txt")||item.getContentType().equals("location")){//描述里面搜索
                if (item.getContent().indexOf(key)!=-1){
                    searchList.add(item);
                }
            }
        }
        cursor.close();
        db.close();
    }
    /**
     * 点击事件
     * @param object
     */
    @Override
    public void onClick(Object object,int postion) {
        ChatMessage item = (ChatMessage) object;
        Bundle bundle = new Bundle();
        // Stored under "info", the key MyCollectionListLtemInfoActivity reads back.
        bundle.putSerializable("info", item);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, MyCollectionListLtemInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLongClick(Object object,int position) {
        // The popup is built once and reused for every later long press.
        if (null==popup){
            popup = new CollectionOnLongPopup(this);
            popup.setCustomClickEvents(this);
        }
            popup.showAtLocation(mBinding.titlebar, Gravity.BOTTOM, 0, -UnitUtils.dip2px(this, 20));
            message = (ChatMessage) object;
    }

    @Override
    public void Click(View view, String type) {
        switch (view.getId()){
            case R.id.delete_collection:
                if (null!=message){
                    deleteChatCollect(message);
                    popup.dismiss();
                }else {
                    ToastUtils.showShort(this,"删除失败请重新操作");
                }
                // Reset on every path, so another button press without a new long press hits the
                // null branch and shows the failure toast.
                message=null;
                break;
            case R.id.forward_collection:
                if (null!=message){
                    Intent intent = new Intent(this, ShareChatListAvtivity.class);
                    // Passes the message under "ChatMessage", with a fixed type marker, to the
                    // share list screen.
                    intent.putExtra("type","type_zhuanfa");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ChatMessage",message);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    popup.dismiss();
                }else {
                    ToastUtils.showShort(this,"转发失败请重新操作");
                }
                message=null;
                break;
            case R.id.cancel:
                message=null;
                popup.dismiss();
                break;
        }
    }
}
