/*
 * A settings page for one friend's profile. It can delete the friend, open the complaint screen,
 * or forward the friend as a name card through the share-chat list. Each server action goes
 * through SendRequest with the signed-in user's token, and its callback parses a JSON body with a
 * boolean "success". Network errors are ignored when loading the blacklist and shown as a failure
 * toast for the other actions. A successful delete also
 * removes the local chat record, closes UserInfoActivity and posts a sticky "更新好友" event before
 * this screen finishes.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.base.BaseActivity;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityFriendInfoSettingBinding;
import com.baselibrary.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendInfoSettingActivity extends FitterBaseActivity {

    private ActivityFriendInfoSettingBinding mBinding;

    /**
     * The field is static, so it is shared by every instance and keeps the last value set. It is
     * only reassigned when the intent carries "GuserInfo".
     */
    private static UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding comes from the base class's getViewData and must be cast to this screen's
        // binding type.
        mBinding = (ActivityFriendInfoSettingBinding) getViewData(this, R.layout.activity_friend_info_setting);

        if (getIntent().hasExtra("GuserInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("GuserInfo");
        }
        // The blacklist is requested on every create. A match marks the blacklist row as selected
        // and shows 已拉黑 in it.
        getBlacklistData();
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

        mBinding.addBlacklistImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.addBlacklistImg.isSelected()) {
                    restoreBlack(userInfo);
                } else {
                    blockFriends(userInfo);
                }
            }
        });

        mBinding.deleteFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delFriends(userInfo);
            }
        });

        /**
         * 投诉
         *
         */
        mBinding.complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FriendInfoSettingActivity.this, ComplaintsActivity.class);
                intent.putExtra("ChatFriend", userInfo);
                startActivity(intent);
            }
        });
        /**
         * 推荐
         */
        mBinding.recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a "nameCard" message whose extra is {"content": name, "icon": icon,
                // "uid": id} taken from the friend. It is passed to the share list as a
                // serializable extra with type "type_zhuanfa".
                Intent intent = new Intent(FriendInfoSettingActivity.this, ShareChatListAvtivity.class);
                ChatMessage m = new ChatMessage();
                JSONObject object = new JSONObject();
                try {
                    object.put("content", userInfo.getName());
                    object.put("icon", userInfo.getIcon());
                    object.put("uid", userInfo.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                m.setExtra(object.toString());
                m.setContentType("nameCard");
                intent.putExtra("type", "type_zhuanfa");
                Bundle bundle = new Bundle();
                bundle.putSerializable("ChatMessage", m);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * The body is expected as {"success": bool, "data": {"data": [users]}}. A missing "success"
     * reads as false, while a missing "data" throws JSONException, which is caught and logged.
     */
    public void getBlacklistData() {

        SendRequest.getBlacklist(ImApplication.userInfo.getToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String o, int i) {
                try {
                    JSONObject rootJsonObject = null;
                    rootJsonObject = new JSONObject(o);
                    Boolean success = rootJsonObject.optBoolean("success");
                    if (success) {
                        // 判断是否存在于黑名单
                        JSONObject data = rootJsonObject.getJSONObject("data");
                        JSONArray array = data.getJSONArray("data");
                        for (int a = 0; a < array.length(); a++) {
                            UserInfo user = UserInfo.getInstanceFromJson(array.getJSONObject(a));
                            if (userInfo.getId().equals(user.getId())) {
                                mBinding.addBlacklistImg.setSelected(true);
                                mBinding.addBlacklistImg.setItemContent("已拉黑");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Any parse failure shows the same failure toast as a response with success false.
     */
    public void restoreBlack(final UserInfo userInfo) {
        SendRequest.restoreBlacklist(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(FriendInfoSettingActivity.this, "移除失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String o, int i) {
                try {
                    JSONObject rootJsonObject = null;
                    rootJsonObject = new JSONObject(o);
                    Boolean success = rootJsonObject.optBoolean("success");
                    if (success) {
                        mBinding.addBlacklistImg.setSelected(false);
                        mBinding.addBlacklistImg.setItemContent("");
                        Toast.makeText(FriendInfoSettingActivity.this, "移除成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FriendInfoSettingActivity.this, "移除失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(FriendInfoSettingActivity.this, "移除失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Unlike restoreBlack, a parse failure here is only logged and shows no toast.
     */
    public void blockFriends(final UserInfo userInfo) {
        SendRequest.blockFriends(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show("拉黑好友失败");
            }

            @Override
            public void onResponse(String o, int i) {
                try {
                    JSONObject rootJsonObject = null;
                    rootJsonObject = new JSONObject(o);
                    Boolean success = rootJsonObject.optBoolean("success");
                    if (success) {
                        mBinding.addBlacklistImg.setSelected(true);
                        mBinding.addBlacklistImg.setItemContent("已拉黑");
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

    /**
     * Steps run only when success is true: delete the local chat record, finish UserInfoActivity,
     * post the sticky "更新好友" model, toast, then finish this screen. A false result only toasts,
     * and this screen stays open.
     */
    public void delFriends(final UserInfo user) {
        SendRequest.delFriends(ImApplication.userInfo.getToken(), user.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show("删除好友失败");
            }

            @Override
            public void onResponse(String o, int i) {
                try {
                    JSONObject rootJsonObject = null;
                    rootJsonObject = new JSONObject(o);
                    Boolean success = rootJsonObject.optBoolean("success");
                    if (success) {
                        ChatMessage entity = new ChatMessage();
                        entity.setType("friend");
                        // Here the entity goes from the friend to the current user, the reverse of
                        // the entity used when clearing history in FriendChatSettingActivity.
                        entity.setFromuser(user.getId());
                        entity.setTouser(getUserInfo().getId());
                        IMChatManager.getInstance(getApplication()).deleteChatFriend(getUserInfo().getId(), entity);
                        BaseActivity.finishActivity(UserInfoActivity.class);
                        UniteUpdateDataModel model = new UniteUpdateDataModel();
                        model.setKey("更新好友");
                        EventBus.getDefault().postSticky(model);
                        ToastUtils.show("删除好友成功");
                        finish();
                    } else {
                        ToastUtils.show("删除好友失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
