/*
 * Edits one field of a user or group record, chosen by the "type" intent extra, which sets the
 * title, the hint, the input filter and whether the text field or the sex picker is shown. On the
 * right title-bar button, the same type picks what happens to the entered text. Remark, group name
 * and the app-number field each send their own request. Types not matched below are posted on
 * EventBus with no request. Signature, nickname and sex fall through to one shared user-info
 * update. The sex picked in onClick is held in a field until save, and each success path posts an
 * update model and finishes the screen.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityPersonalEditLayoutBinding;
import com.baselibrary.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalEditActivity extends FitterBaseActivity implements View.OnClickListener {

    private ActivityPersonalEditLayoutBinding mBinding;
    private UserInfo userInfo;
    /**
     * Hint text bound to the layout; for remark and group name it is later replaced by the current
     * value rather than a prompt.
     */
    private String temp = "";
    private String type;
    /**
     * Stays -1 until a row is tapped in onClick (1 male, 2 female); while -1, saving keeps the
     * user's existing sex.
     */
    private int sex = -1;
    private String titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_edit_layout);
        // Without this extra userInfo stays null, yet the sex, remark and group-name branches read
        // from it, so those types need it; "type" is needed in every case because type.equals is
        // called unguarded.
        if (getIntent().hasExtra("user")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        mBinding.setUser(userInfo);
        mBinding.setType(type);
        // Default title "修改" plus the type; some branches below replace it.
        titleText = "修改" + type;
        if (type.equals("签名")) {
            temp = "请输入新的" + type;
        } else if (type.equals("备注")) {
            titleText = "设置备注";
            temp = "请输入" + type + "名";
        } else if (type.equals("群聊名称")) {
            temp = "请输入新的" + type;
            titleText = "群聊名称";
        } else if (type.equals("性别")) {
            titleText = "设置" + type;
            mBinding.sexLayout.setVisibility(View.VISIBLE);
            mBinding.generalLayout.setVisibility(View.GONE);
            // Only a stored sex of 1 marks male; any other value, unset included, marks female.
            if (userInfo.getSex() == 1) {
                mBinding.sexMale.setVisibility(View.VISIBLE);
                mBinding.sexFemale.setVisibility(View.GONE);
            } else {
                mBinding.sexMale.setVisibility(View.GONE);
                mBinding.sexFemale.setVisibility(View.VISIBLE);
            }
        } else if (type.equals(getResources().getString(R.string.app_name_num))) {
            // Limits typing to ASCII digits and letters for the app-number field.
            mBinding.valueEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"));
            temp = "请输入新的" + type;
        } else {
            temp = "请输入新的" + type;
        }
        mBinding.setTitleText(titleText);
        mBinding.titlebar.getTitleView().setText(titleText);
        mBinding.setTemp(temp);
        // Second pass for remark and group name, run after the generic bindings above so that it
        // overrides the title view text, the label and the hint.
        if (type.equals("备注")) {
            mBinding.titlebar.getTitleView().setText("设置备注");
            titleText = "备注名";
            temp = "请输入" + type + "名";
            mBinding.setTitleText(titleText);
            // The hint shows the existing remark, falling back to the name when the remark is null
            // or empty.
            if (userInfo != null && userInfo.getRemark() != null && !userInfo.getRemark().isEmpty()) {
                mBinding.setTemp(userInfo.getRemark());
            } else {
                mBinding.setTemp(userInfo.getName());
            }
        } else if (type.equals("群聊名称")) {
            // For group names the hint becomes the current group name taken from userInfo.
            mBinding.titlebar.getTitleView().setText("修改群名称");
            titleText = "群聊名称";
            temp = userInfo.getName();
            mBinding.setTitleText(titleText);
            mBinding.setTemp(temp);
        }
        mBinding.sexFemaleLayout.setOnClickListener(this);
        mBinding.sexMaleLayout.setOnClickListener(this);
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
                // Raw text, not trimmed, so input of only spaces counts as non-empty in the checks
                // below.
                String s = mBinding.valueEdit.getText().toString();
                // Signature allows empty text and goes on to the shared update at the end.
                if (type.equals("签名")) {
                    userInfo.setInfo(s);
                } else {
                    if (type.equals("备注")) {
                        // An empty remark just closes the screen with no request, unlike group
                        // name, which stays open with a toast.
                        if (s.isEmpty()) {
                            finish();
                            return;
                        }
                        // Set before the request so that userInfo.toString() posted on success
                        // carries the new remark.
                        userInfo.setRemark(s);
                        SendRequest.upFriends(ImApplication.userInfo.getToken(), userInfo.getId(), s, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(response);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // A parse failure leaves jsonObject null and is treated like a
                                // failed update; optBoolean yields false when "success" is
                                // missing.
                                if (jsonObject != null && jsonObject.optBoolean("success")) {
                                    UniteUpdateDataModel udm = new UniteUpdateDataModel();
                                    udm.setKey("userInfo");
                                    udm.setValue(userInfo.toString());
                                    // Two events go out: a plain post with the user data, then a
                                    // sticky "更新好友" that a subscriber registering later still
                                    // receives.
                                    EventBus.getDefault().post(udm);

                                    UniteUpdateDataModel dataModel = new UniteUpdateDataModel();
                                    dataModel.setKey("更新好友");
                                    EventBus.getDefault().postSticky(dataModel);
                                    finish();
                                } else {
                                    ToastUtils.show("更新失败");
                                }
                            }
                        });
                        // Returning here keeps the remark out of the shared user-info update
                        // below.
                        return;
                    } else if (type.equals("群聊名称")) {
                        if (s.isEmpty()) {
                            ToastUtils.show("你输入的信息为空,暂不修改");
                            return;
                        }
                        userInfo.setName(s);
                        SendRequest.upGroup(ImApplication.userInfo.getToken(), userInfo.getId(), s, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(response);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (jsonObject != null && jsonObject.optBoolean("success")) {
                                    UniteUpdateDataModel udm = new UniteUpdateDataModel();
                                    udm.setKey("update_groupinfo");
                                    // The group event carries only the new name, not the whole
                                    // record.
                                    udm.setValue(userInfo.getName());
                                    EventBus.getDefault().post(udm);
                                    finish();
                                } else {
                                    ToastUtils.show("更新失败");
                                }
                            }
                        });
                        return;
                    } else if (type.equals("性别")) {
                        // Sex falls through to the shared update even when no row was tapped, in
                        // which case the old value is sent again.
                        if (sex != -1) userInfo.setSex(sex);
                    } else if (type.equals(getResources().getString(R.string.app_name_num))) {
                        if (s.isEmpty()) {
                            ToastUtils.show("你输入的信息为空,暂不修改");
                            return;
                        }
                        userInfo.setNumber(s);
                        // Only the token and the new number are sent; userInfo is stored
                        // application-wide only once the server reports success.
                        SendRequest.updateUserNum(ImApplication.userInfo.getToken(), s, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // getBoolean throws when "success" is absent, and getString
                                    // below does the same for "msg"; both land in the catch, so no
                                    // toast is shown and the screen stays open.
                                    boolean success = jsonObject.getBoolean("success");
                                    if (success) {
                                        ImApplication.setUserInfo(userInfo);
                                        UniteUpdateDataModel udm = new UniteUpdateDataModel();
                                        udm.setKey("userInfo");
                                        udm.setValue(userInfo.toString());
                                        EventBus.getDefault().post(udm);
                                        finish();
                                    } else {
                                        String message = jsonObject.getString("msg");
                                        ToastUtils.showShort(getApplication(), message + "");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        return;
                    } else if (!type.equals("昵称")) {
                        UniteUpdateDataModel udm = new UniteUpdateDataModel();
                        udm.setKey(type);
                        udm.setValue(s);
                        EventBus.getDefault().post(udm);
                        finish();
                        return;
                    } else {
                        // Nickname path: empty input keeps the screen open with a toast; otherwise
                        // it continues to the shared update.
                        if (s.isEmpty()) {
                            ToastUtils.show("你输入的信息为空,暂不修改");
                            return;
                        }
                        userInfo.setName(s);
                    }
                }

                // Shared path for signature, sex and nickname, sending the whole userInfo object.
                SendRequest.upDataUserinfo(userInfo, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A null parse result or a false "success" shows a toast and leaves the
                        // screen open for another try.
                        if (jsonObject == null || !jsonObject.optBoolean("success")) {
                            ToastUtils.show("更新失败");
                            return;
                        }
                        // Updates the application-wide user before broadcasting, so subscribers
                        // reading ImApplication see the new values.
                        ImApplication.setUserInfo(userInfo);
                        UniteUpdateDataModel udm = new UniteUpdateDataModel();
                        udm.setKey("userInfo");
                        udm.setValue(userInfo.toString());
                        EventBus.getDefault().post(udm);
                        finish();
                    }
                });
            }
        });

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.sex_male_layout) {
            mBinding.sexMale.setVisibility(View.VISIBLE);
            mBinding.sexFemale.setVisibility(View.GONE);
            sex = 1;
        } else if (viewId == R.id.sex_female_layout) {
            mBinding.sexMale.setVisibility(View.GONE);
            mBinding.sexFemale.setVisibility(View.VISIBLE);
            sex = 2;
        }
    }
}
