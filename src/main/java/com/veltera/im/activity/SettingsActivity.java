/*
 * Runs the settings screen. It shows the cache size and the app version, keeps the add-friend
 * switch in step with the server, clears the cache, opens the system notification settings, opens
 * the about and switch-account screens, and logs out. The switch is selected exactly when the
 * user's addFriendSetting is 0. Its state is set from the local user on create, refreshed from the
 * server by loadUserInfo, and changed only from a server reply. One SettingsDialog is created on
 * the first click and reused for both clear-cache and logout, with its click events replaced each
 * time it is shown.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.FileSizeUtil;
import com.baselibrary.utils.FileUtils;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySettingsLayoutBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.view.SettingsDialog;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends FitterBaseActivity implements View.OnClickListener {

    private ActivitySettingsLayoutBinding mBinding;
    private SettingsDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings_layout);

        // The size gets an MB suffix for the hint, and the same call runs again after clearing so
        // the hint stays current.
        double size = FileSizeUtil.getFileOrFilesSize(FileUtils.getMasterPath(), FileSizeUtil.SIZETYPE_MB);
        mBinding.clearCache.setHintText(size + "MB");

        String version = ImApplication.getMetaData("version");
        mBinding.version.setHintText(version);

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

        // Selected means addFriendSetting is 0; any other value shows the switch as unselected.
        mBinding.addFriendSettings.mBinding.itemSwitch.setSelected(getUserInfo().addFriendSetting == 0 ? true : false);
        mBinding.addFriendSettings.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap does not flip the switch itself. A selected switch (0) asks the server
                // for 1 and an unselected one asks for 0, and the new state appears only when the
                // reply arrives.
                if (mBinding.addFriendSettings.mBinding.itemSwitch.isSelected()) {
                    updateUserAddFriendsSetting(1);
                } else {
                    updateUserAddFriendsSetting(0);
                }
            }
        });

        loadUserInfo();
    }

    /**
     * Disables the switch in onBefore and enables it again in onAfter, so it cannot be tapped
     * while a request is pending. On success the state comes from the returned user data;
     * otherwise the server's msg is shown. Network errors and parse exceptions are swallowed,
     * which leaves the switch as it was.
     */
    private void updateUserAddFriendsSetting(int value) {
        SendRequest.updateUserAddFriendsSetting(ImApplication.userInfo.token, value, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mBinding.addFriendSettings.mBinding.itemSwitch.setEnabled(false);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mBinding.addFriendSettings.mBinding.itemSwitch.setEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        UserInfo user = UserInfo.getInstanceFromJson(jsonObject.getJSONObject("data"));
                        mBinding.addFriendSettings.mBinding.itemSwitch.setSelected(user.addFriendSetting == 0 ? true : false);
                    } else {
                        ToastUtils.showShort(SettingsActivity.this, jsonObject.getString("msg"));
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Runs after the switch was set from the cached user, so a successful reply overrides that
     * value. A failed request or bad JSON leaves the cached state in place.
     */
    public void loadUserInfo() {
        SendRequest.loadUserInfo(ImApplication.userInfo.token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        UserInfo user = UserInfo.getInstanceFromJson(jsonObject.getJSONObject("data"));
                        mBinding.addFriendSettings.mBinding.itemSwitch.setSelected(user.addFriendSetting == 0 ? true : false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Created on the first click of any item and kept for later clicks, including ones that
        // never use it.
        if (dialog == null){
            dialog = new SettingsDialog(SettingsActivity.this);
        }

        int viewId = v.getId();
        if (viewId == R.id.systemNotice) {
            // Converts density to the 375 design width while the confirm dialog is shown; the left
            // button converts back to 667.
            AutoSizeCompat.autoConvertDensity(getResources(), 375, true);
            // Android O and later get a different hint string from older versions.
            DialogManager.ShowConfirmDialog(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getString(R.string.str_setting_hint_26) : getString(R.string.str_setting_hint), "取消", "设置", new DialogManager.Listener() {
                @Override
                public void onItemLeft() {
                    AutoSizeCompat.autoConvertDensity(getResources(), 667, true);
                }

                @Override
                public void onItemRight() {
                    CommonUtil.toSetting(getApplication());
                }
            });
        } else if (viewId == R.id.clear_cache) {//清理缓存
            dialog.setTitle("确定清理缓存？");
            dialog.show();
            // setEvents replaces any earlier listener, so a listener left from a logout prompt
            // never runs for clear-cache.
            dialog.setEvents(new CustomClickEvents() {
                @Override
                public void Click(View view, String str) {
                    // Only the confirm label acts; any other string passed back, such as a cancel,
                    // does nothing.
                    if ("确认".equals(str)) {
                        FileUtils.clearFile();
                        double size = FileSizeUtil.getFileOrFilesSize(FileUtils.getMasterPath(), FileSizeUtil.SIZETYPE_MB);
                        mBinding.clearCache.setHintText(size + "MB");
                        ToastUtils.showShort(getApplication(), "清理完成");
                    }
                }
            });
        } else if (viewId == R.id.about) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (viewId == R.id.version) {
            // nothing to do
        } else if (viewId == R.id.switch_user) {
            startActivity(new Intent(this, SwitchAccountActivity.class));
        } else if (viewId == R.id.out_login) {
            dialog.setTitle("确定退出登录？");
            dialog.show();
            dialog.setEvents(new CustomClickEvents() {
                @Override
                public void Click(View view, String str) {
                    if ("确认".equals(str)) {
                        // Order: the user info is cleared first, then the ExitLogin event is
                        // posted sticky so subscribers that register later still receive it. Login
                        // then starts with CLEAR_TASK and NEW_TASK, which clears the existing task
                        // before this screen finishes.
                        ImApplication.setUserInfo(null);
                        MainMessage message = new MainMessage();
                        message.setKey("ExitLogin");
                        EventBus.getDefault().postSticky(message);
                        Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

}
