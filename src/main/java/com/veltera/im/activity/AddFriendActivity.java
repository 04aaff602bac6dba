/*
 * Searches for one user while the user types and shows the match in a list set up for adding
 * friends. Every non-empty text change sends a search request, and a successful response replaces
 * the list with the single user parsed from the response's data object. A failed search or an
 * emptied box clears the list. The adapter shares the same list instance, so the code changes it
 * in place and then notifies the adapter.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.MainFriendListAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityAddFriendLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 添加好友
 * </p>
 */
public class AddFriendActivity extends FitterBaseActivity {
    private MainFriendListAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it must only be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<UserInfo> mList;
    private ActivityAddFriendLayoutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_friend_layout);
        mList = new ArrayList<>();
        mBinding.setUserinfo(ImApplication.userInfo);
        adapter = new MainFriendListAdapter(this, mList);
        // The type string is passed to the adapter unchanged; the adapter decides how rows look
        // for it.
        adapter.setType("添加");
        mBinding.resultList.setAdapter(adapter);
        mBinding.resultList.setLayoutManager(new LinearLayoutManager(this));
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

        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each keystroke sends its own request with the full current text, and the list
                // shows only a response whose search text still matches the box.
                if (!charSequence.toString().equals("")) {
                    search(charSequence.toString());
                } else if (charSequence.toString().equals("")) {
                    // The adapter is notified only when rows were showing, so repeated empty input
                    // does no redundant redraw.
                    if(mList.size()>0){
                        mList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void search(String condition) {
        SendRequest.SearchFriends(ImApplication.userInfo.getToken(), condition, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (!condition.equals(mBinding.searchEdit.getText().toString())) {
                    return;
                }
                try {
                    JSONObject res = new JSONObject(response.toString());
                    // optBoolean yields false when "success" is missing or not a boolean, so such
                    // responses take the clearing branch.
                    if (res.optBoolean("success")) {
                        // "data" is read as a single object, so at most one result is ever listed;
                        // getJSONObject throws if it is absent or not an object.
                        JSONObject o = res.getJSONObject("data");
                        UserInfo user = UserInfo.getInstanceFromJson(o);
                        mList.clear();
                        mList.add(user);
                        adapter.notifyDataSetChanged();

                    } else {
                        if(mList.size()>0){
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Network failures are ignored here, so the list keeps its previous contents.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

}
