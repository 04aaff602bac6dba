/*
 * Password login: phone or user number plus password are sent with SendRequest.login; on success the
 * returned user (with its token) becomes the logged-in user and the main screen opens. The two
 * links open registration and password reset.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityLoginLayoutBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends FitterBaseActivity implements View.OnClickListener {

    private ActivityLoginLayoutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_layout);
        mBinding.titlebar.getTitleView().setText("登录");
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mBinding.login.setOnClickListener(this);
        mBinding.register.setOnClickListener(this);
        mBinding.forgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login) {
            String account = mBinding.account.getText().toString().trim();
            String password = mBinding.password.getText().toString().trim();
            if (CommonUtil.isBlank(account) || CommonUtil.isBlank(password)) {
                ToastUtils.showShort(getApplication(), "请输入账号和密码");
                return;
            }
            login(account, password);
        } else if (id == R.id.register) {
            Intent intent = new Intent(this, ImRegisterForgotPasswordActivity.class);
            intent.putExtra("type", "注册");
            startActivity(intent);
        } else if (id == R.id.forget_password) {
            Intent intent = new Intent(this, ImRegisterForgotPasswordActivity.class);
            intent.putExtra("type", "重置密码");
            startActivity(intent);
        }
    }

    private void login(String account, String password) {
        SendRequest.login(account, password, new StringCallback() {
            @Override
            public void onBefore(okhttp3.Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        UserInfo user = UserInfo.getInstanceFromJson(jsonObject.getJSONObject("user"));
                        ImApplication.setUserInfo(user);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort(getApplication(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
