/*
 * Profile screen for a user identified by intent extras: "user" (with an optional "cgid") or
 * "friendId"; with neither, the activity finishes. loadOtherUserInfo either binds the logged-in
 * user directly or fetches the profile from the server. A fetched profile is wrapped in a
 * UniteUpdateDataModel and passed to upDataUserInfo, the same handler that receives EventBus
 * "userInfo" events, so server results and external updates share one rendering path. Every update
 * replaces the userInfo field, and that field is what the message, call, add-friend, remark,
 * avatar and settings actions pass on. Click implements CustomClickEvents to delete or block the
 * user through server calls.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityUserInfoLayoutBinding;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：用户信息页面
 */
public class UserInfoActivity extends FitterBaseActivity implements CustomClickEvents {

    private ActivityUserInfoLayoutBinding mBinding;
    /**
     * The user being shown. It is replaced by each server response or "userInfo" event, so actions
     * always send its latest value.
     */
    private UserInfo userInfo;
    /**
     * Optional id from the "user" extra; it is sent with the profile request, and the inviter row
     * appears only when it is non-blank.
     */
    private String cgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info_layout);
        addActivity(this);
        EventBus.getDefault().register(this);

        // A "user" extra supplies a full object, while "friendId" builds a bare UserInfo holding
        // only the id; either way the server load fills in the rest.
        if (getIntent().hasExtra("user")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("user");
            cgid = getIntent().getStringExtra("cgid");
            loadOtherUserInfo(userInfo.getId());
        } else if (getIntent().hasExtra("friendId")) {
            userInfo = new UserInfo();
            userInfo.setId("" + getIntent().getStringExtra("friendId"));
            loadOtherUserInfo(userInfo.getId());
        } else {
            // finish() does not end onCreate, so the listeners below are still installed before
            // the activity closes.
            finish();
        }

        mBinding.titlebar.setTitle("");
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

                // Friend settings open only when isFriends is 1, the same condition under which
                // upDataUserInfo shows the right menu icon.
                if (userInfo.getIsFriends() != 1) {
                    return;
                }

                Intent intent = new Intent(UserInfoActivity.this, FriendInfoSettingActivity.class);
                intent.putExtra("GuserInfo", userInfo);
                startActivity(intent);
            }
        });

        mBinding.setNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the editor in "备注" mode with the current user so a remark can be set; the
                // new remark is shown through upDataUserInfo.
                Intent intent = new Intent(UserInfoActivity.this, PersonalEditActivity.class);
                intent.putExtra("type", "备注");
                intent.putExtra("user", userInfo);
                startActivity(intent);
            }
        });

        //发消息
        mBinding.sendNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserInfoActivity.this, IMChatActivity.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("chat_type", "friend");
                startActivity(intent);
                // This screen closes once the chat is opened.
                finish();
            }
        });
        //发语音
        mBinding.sendVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // voiceVideoRl is an overlay for picking voice or video; tapping its background,
                // cancel, or either option hides it again.
                mBinding.voiceVideoRl.setVisibility(View.VISIBLE);
            }
        });
        //语音通话视频通话功能选择布局
        mBinding.voiceVideoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.voiceVideoRl.setVisibility(View.GONE);
            }
        });
        //视频通话
        mBinding.videoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent videoIntent = new Intent(UserInfoActivity.this, VideoAChatctivity.class);
                mBinding.voiceVideoRl.setVisibility(View.GONE);
                videoIntent.putExtra("type", "video_send");
                videoIntent.putExtra("ChatFriend", userInfo);
                startActivity(videoIntent);
            }
        });
        //语音通话
        mBinding.voiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(UserInfoActivity.this, VoiceChatActivity.class);
                mBinding.voiceVideoRl.setVisibility(View.GONE);
                intent.putExtra("ChatFriend", userInfo);
                intent.putExtra("type", "voice_send");
                startActivity(intent);
            }
        });
        //取消语音通话视频通话功能选择布局
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.voiceVideoRl.setVisibility(View.GONE);
            }
        });
        mBinding.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a friend request using the logged-in token and the shown user's id; on
                // success a toast appears and the screen closes, on failure the server's "msg" is
                // shown, and JSON parse errors are only logged.
                SendRequest.addFriends(ImApplication.userInfo.token, userInfo.id, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("请求错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                ToastUtils.show("已发送");
                                finish();
                            } else {
                                ToastUtils.show(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        mBinding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity activity = UserInfoActivity.this;
                Intent intent = new Intent(UserInfoActivity.this, UserIconActivity.class);
                intent.putExtra("userIcon", userInfo.icon);
                // The shared-element transition name comes from R.string.transitional_image.
                // Passing "userIcon" makes UserIconActivity hide its edit menu even for one's own
                // avatar.
                String transitionName = activity.getResources().getString(R.string.transitional_image);
                ActivityOptionsCompat optionsCompat =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v, transitionName);
                ActivityCompat.startActivity(UserInfoActivity.this, intent, optionsCompat.toBundle());
            }
        });
    }

    /**
     * For the logged-in user's own id, the in-memory profile is bound with no network call and the
     * add-friend row is hidden. Any other id is fetched with the token and cgid.
     */
    public void loadOtherUserInfo(String userId) {
        if (userId.equals(ImApplication.userInfo.getId())) {
            mBinding.setUserInfo(ImApplication.userInfo);
            mBinding.nickname.setText(ImApplication.userInfo.getName());
            mBinding.addLayout.setVisibility(View.GONE);
            userInfo = ImApplication.userInfo;
            mBinding.viewLayout.setVisibility(View.VISIBLE);
            return;
        }

        SendRequest.loadOtherUserInfo(ImApplication.userInfo.token, userId, cgid, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONObject object = jsonObject.getJSONObject("user");
                        // Replaces userInfo with the parsed profile; the model's value is this
                        // object's toString(), which upDataUserInfo parses back through
                        // getValueJson.
                        userInfo = UserInfo.getInstanceFromJson(object);
                        UniteUpdateDataModel uniteUpdateDataModel = new UniteUpdateDataModel();
                        uniteUpdateDataModel.setKey("userInfo");
                        uniteUpdateDataModel.setValue(userInfo.toString());

                        // Grays the text from "邀请进群" to the end: for "AB邀请进群" the phrase starts at
                        // index 2 and the length is 6, so characters 2 to 6 turn #A4A4A4 and "AB"
                        // keeps the default color.
                        SpannableString spannableString = new SpannableString(userInfo.inviteInfo);
                        if (!CommonUtil.isBlank(userInfo.inviteInfo) && userInfo.inviteInfo.indexOf("邀请进群") != -1) {
                            spannableString.setSpan(
                                    new ForegroundColorSpan(Color.parseColor("#A4A4A4")),
                                    userInfo.inviteInfo.indexOf("邀请进群"),
                                    userInfo.inviteInfo.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mBinding.inviter.setText(spannableString);
                        // The inviter row shows only when both cgid and inviteInfo are non-blank,
                        // so profiles opened by "friendId" never show it.
                        mBinding.inviterLayout.setVisibility(!CommonUtil.isBlank(cgid) && !CommonUtil.isBlank(userInfo.inviteInfo) ? View.VISIBLE : View.GONE);
                        mBinding.viewLayout.setVisibility(View.VISIBLE);
                        // A direct call rather than an EventBus post, so the result renders right
                        // away through the event handler's logic.
                        upDataUserInfo(uniteUpdateDataModel);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(getApplication(), "" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored; viewLayout is made visible only on a successful
            // response, never on this path.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * Acts only on the "userInfo" key. A non-empty remark replaces the name in the nickname field,
     * and being a friend (isFriends 1) shows the settings icon and hides add-friend.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUserInfo(UniteUpdateDataModel model) {
        if (model.getKey().equals("userInfo")) {
            userInfo = UserInfo.getInstanceFromJson(model.getValueJson());
            mBinding.setUserInfo(userInfo);
            if (userInfo.getRemark() != null && !userInfo.getRemark().equals("")) {
                mBinding.nickname.setText(userInfo.getRemark());
            } else {
                mBinding.nickname.setText(userInfo.getName());
            }

            if (userInfo.getIsFriends() == 1) {
                mBinding.titlebar.setRightIcon(R.drawable.ttlebr_right_menu_black);
                mBinding.addLayout.setVisibility(View.GONE);
            }

            // Clearing the sticky copy keeps the same update from being delivered again when a
            // subscriber registers later.
            EventBus.getDefault().removeStickyEvent(model);

        }
    }

    @Override
    public void Click(View v, String key) {
        // Dispatches on the clicked view's id. Delete and block both use the logged-in token and
        // the current userInfo id and report only with toasts, network errors included.
        int viewId = v.getId();
        if (viewId == R.id.delete_friend_tv) {
            //删除好友接口
            SendRequest.delFriends(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.show("删除好友失败");
                }

                @Override
                public void onResponse(String response, int id) {

                    try {
                        JSONObject object = new JSONObject(response);
                        // optBoolean yields false when "success" is absent, so a response without
                        // that key counts as a failed delete.
                        if (object.optBoolean("success")) {
                            ToastUtils.show("删除好友成功");
                        } else {
                            ToastUtils.show("删除好友失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (viewId == R.id.complaint_tv) {
        } else if (viewId == R.id.add_blacklist_tv) {
            //拉黑好友接口
            SendRequest.blockFriends(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.show("拉黑好友失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // As with delete, a missing "success" key counts as failure and only a
                        // toast reports the outcome.
                        if (object.optBoolean("success")) {
                            ToastUtils.show("拉黑好友成功");
                        } else {
                            ToastUtils.show("拉黑好友失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
