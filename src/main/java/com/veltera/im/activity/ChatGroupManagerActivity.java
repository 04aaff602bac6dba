/*
 * Shows and changes one group setting, a switch whose selected state mirrors the group's check
 * flag. The group arrives as the serializable "groupInfo" extra, and without it the screen
 * finishes. Tapping the switch sends the opposite value to the server. The switch flips only after
 * the response reports success, and the new value is then posted on the default EventBus for other
 * screens to update.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityChatGroupManagerBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.baselibrary.utils.CommonUtil;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群管理
 */
public class ChatGroupManagerActivity extends FitterBaseActivity {

    private ActivityChatGroupManagerBinding mBinding;
    /**
     * Group passed in by the caller; its cgid identifies the group in the update request.
     */
    private GroupInfoEntity groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_group_manager);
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

        // A check of 0 leaves the switch unselected, and any other value selects it.
        if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {
            groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
            if (groupInfo.getData().getCheck() == 0) {
                mBinding.groupManager.mBinding.itemSwitch.setSelected(false);
            } else {
                mBinding.groupManager.mBinding.itemSwitch.setSelected(true);
            }
        } else {
            finish();
        }

        // The click does not change the switch itself; it requests the opposite state, so a
        // selected switch sends "0" to turn it off and an unselected one sends "1".
        mBinding.groupManager.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.groupManager.mBinding.itemSwitch.isSelected()) {
                    setCheckJoin("0");
                } else {
                    setCheckJoin("1");
                }
            }
        });

    }

    /**
     * 群聊设置 1 开启，0 关闭
     */
    private void setCheckJoin(final String setCheck) {
        // setCheck is final so the callback can post the value that was sent.
        SendRequest.setCheckJoin(ImApplication.userInfo.token, String.valueOf(groupInfo.getData().getCgid()), setCheck, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "设置失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing "success" key makes getBoolean throw JSONException, which lands in
                    // the catch, so neither the switch nor subscribers change.
                    if (json.getBoolean("success")) {
                        if (mBinding.groupManager.mBinding.itemSwitch.isSelected()) {
                            mBinding.groupManager.mBinding.itemSwitch.setSelected(false);
                        } else {
                            mBinding.groupManager.mBinding.itemSwitch.setSelected(true);
                        }
                        // Subscribers receive the class title string as the key and "0" or "1" as
                        // the value, matching what the server accepted.
                        UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                        updateDataModel.setKey("群管理");
                        updateDataModel.setValue(setCheck);
                        EventBus.getDefault().post(updateDataModel);
                    } else {
                        // A server failure shows its msg text and leaves the switch as it was.
                        String message = json.getString("msg");
                        ToastUtils.showShort(getApplication(), "" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
