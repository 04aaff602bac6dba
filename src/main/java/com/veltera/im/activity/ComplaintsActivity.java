/*
 * Lets the user report a chat contact, who arrives as the serializable "ChatFriend" extra. A text
 * watcher keeps a character counter against 300, and the title bar's right action submits the
 * trimmed text. The request carries the current user's token and id plus the contact's id. On
 * success a toast is shown and the screen closes; otherwise a failure toast appears and the text
 * stays for another try.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityComplaintsBinding;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintsActivity extends FitterBaseActivity {

    private ActivityComplaintsBinding mBinding;
    /**
     * Reported contact; only its id is sent.
     */
    private UserInfo ChatFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityComplaintsBinding) getViewData(this, R.layout.activity_complaints);
        ChatFriend = (UserInfo) getIntent().getSerializableExtra("ChatFriend");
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
                // Input that is only whitespace counts as empty and is not sent.
                if (!TextUtils.isEmpty(mBinding.content.getText().toString().trim())) {
                    reportUser(mBinding.content.getText().toString().trim());
                } else {
                    ToastUtils.showShort(ComplaintsActivity.this, "请输入举报内容");
                }
            }
        });
        mBinding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.toString().isEmpty()) {
                    mBinding.textSum.setText("0/300");
                }
                // Counts the raw text, spaces included, so "ab " shows 3/300 even though "ab" is
                // what gets submitted.
                int count1 = s.toString().length();
                mBinding.textSum.setText(count1 + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 举报
     */
    public void reportUser(String content) {
        SendRequest.reportUser(ImApplication.userInfo.getToken(),
                ImApplication.userInfo.getId(), ChatFriend.getId(), content, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(ComplaintsActivity.this, "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // optBoolean yields false when "success" is absent, so such a response
                            // is shown as a failure instead of throwing.
                            if (json.optBoolean("success")) {
                                ToastUtils.showShort(ComplaintsActivity.this, "提交成功");
                                finish();
                            } else {
                                ToastUtils.showShort(ComplaintsActivity.this, "提交失败");
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; no toast appears and the screen stays
                            // open.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
