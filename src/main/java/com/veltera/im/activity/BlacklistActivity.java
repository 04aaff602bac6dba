/*
 * The user's blacklist from the server, sorted by name with a letter index; a row's delete button
 * takes the user off the list, a tap on the row opens the profile.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.BlacklistAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityBlacklistLayoutBinding;
import com.veltera.im.view.SidebarTemp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the sidebar letter callback, so touching a letter scrolls the list to the first user
 * under it.
 */
public class BlacklistActivity extends FitterBaseActivity implements SidebarTemp.OnTouchingLetterChangedListener {

    private ActivityBlacklistLayoutBinding mBinding;
    /**
     * This list is shared with the adapter by reference. load and restore change it and then pass
     * it to refreshData.
     */
    private final List<UserInfo> list = new ArrayList<>();
    private BlacklistAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_blacklist_layout);
        layoutManager = new LinearLayoutManager(this);
        mBinding.FriendList.setLayoutManager(layoutManager);
        adapter = new BlacklistAdapter(this, list);
        mBinding.FriendList.setAdapter(adapter);
        mBinding.sidebar.setOnTouchingLetterChangedListener(this);
        // The shared layout's search box and floating header are not used on this screen.
        mBinding.searchView.setVisibility(View.GONE);
        mBinding.floatingHeader.setVisibility(View.GONE);
        // A row's delete button removes that user from the blacklist through restore.
        adapter.setDelOnItemClickListener(new BlacklistAdapter.DelOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, UserInfo userInfo) {
                restore(userInfo);
            }
        });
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
        load();
    }

    private void load() {
        // Errors are ignored, which leaves the list as it was.
        SendRequest.getBlacklist(ImApplication.userInfo.getToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String o, int i) {
                try {
                    JSONObject rootJsonObject = new JSONObject(o);
                    if (rootJsonObject.optBoolean("success")) {
                        // The users are nested under data.data. If either level is missing,
                        // JSONException is thrown before clear, so the shown list stays unchanged.
                        JSONArray array = rootJsonObject.getJSONObject("data").getJSONArray("data");
                        list.clear();
                        for (int a = 0; a < array.length(); a++) {
                            list.add(UserInfo.getInstanceFromJson(array.getJSONObject(a)));
                        }
                        // A new UserInfo serves as the Comparator; the order comes from UserInfo's
                        // compare, which the letter index also relies on.
                        Collections.sort(list, new UserInfo());
                        adapter.refreshData(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void restore(final UserInfo userInfo) {
        // Asks the server to take the user off the blacklist. The local row is removed only after
        // the answer reports success.
        SendRequest.restoreBlacklist(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showShort(getApplication(), "移除失败");
            }

            @Override
            public void onResponse(String o, int i) {
                try {
                    if (new JSONObject(o).optBoolean("success")) {
                        // List.remove(Object) uses UserInfo.equals and removes the first matching
                        // entry.
                        list.remove(userInfo);
                        adapter.refreshData(list);
                        ToastUtils.showShort(getApplication(), "移除成功");
                        // The return skips the failure toast below. That toast covers both a false
                        // success flag and an unparsable answer.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Shown for a false success flag and for an answer that could not be parsed.
                ToastUtils.showShort(getApplication(), "移除失败");
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used. A result of -1 means no user is
        // filed under it, and the list does not move.
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            // An offset of 0 puts the matching row at the very top of the visible list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
