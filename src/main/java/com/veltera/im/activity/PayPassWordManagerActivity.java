/*
 * Reads a payment password from a PayPwdEditText, with the title and info text taken from the
 * intent and bound to the layout. When the intent "type" is 0, the finished entry goes back to the
 * caller as the "number" extra with RESULT_OK, and the screen closes. Otherwise the first entry is
 * sent to checkPayPassword. If the server accepts it, the entry becomes oldPassword, pwdType
 * switches to 1, and the field is cleared for a new entry. The next entry calls updatePayPassword
 * with the old and new values, and the same callback also returns it as "number" and leaves the
 * screen.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityPayPassWordManagerLayoutBinding;
import com.veltera.im.view.PayPwdEditText;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPassWordManagerActivity extends FitterBaseActivity {
    private ActivityPayPassWordManagerLayoutBinding mBinding;
    private String title, info;
    /**
     * Starts at 0 and is set to 1 only after the server confirms the current password. It selects
     * which request updatePayPassword sends next.
     */
    private int pwdType = 0;// 0：验证 1：设置
    /**
     * Filled only by a successful check, then sent along with the new password in the update
     * request.
     */
    private String oldPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pass_word_manager_layout);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_pass_word_manager_layout);
        mBinding.etPaypwd.initStyle(R.drawable.bg_edittext_invite, 6, 1f, R.color.splilinecolor, R.color.title_color, 30);
        mBinding.etPaypwd.setShowPwd(true);
        title = getIntent().getStringExtra("title");
        info = getIntent().getStringExtra("info");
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
        // Intent type 0 shows the setting block; any other value shows the modify block.
        if (getIntent().getIntExtra("type", 0) == 0) {
            mBinding.typeModify.setVisibility(View.GONE);
            mBinding.typeSetting.setVisibility(View.VISIBLE);
        } else {
            mBinding.typeModify.setVisibility(View.VISIBLE);
            mBinding.typeSetting.setVisibility(View.GONE);
        }
        mBinding.setTitle(title);
        mBinding.setInfo(info);
        mBinding.etPaypwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                mBinding.etPaypwd.setShowPwd(true);
                // Read again from the intent on each completed entry, so type 0 never reaches the
                // server.
                if (getIntent().getIntExtra("type", 0) == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("number", str);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                    mBinding.etPaypwd.clearText();
                } else {
                    updatePayPassword(str, pwdType);
                }
            }
        });
        // Registered after the first title-bar listener; its left click calls onBackPressed
        // instead of finish.
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    //type:0:验证1修改
    private void updatePayPassword(final String pwd, int type) {
        if (type == 0) {
            SendRequest.checkPayPassword(ImApplication.userInfo.token, pwd, new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                }

                @Override
                public void onAfter(int id) {
                    hideLoadingDialog();
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The reply must hold a boolean "success" and, on failure, a "msg". A
                        // missing key raises JSONException, which is only printed, so the user
                        // sees nothing.
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            // Switching here makes the next onFinish take the update path instead
                            // of another check.
                            pwdType = 1;
                            oldPassword = pwd;
                            mBinding.tvHint.setText("请输入新密码");
                            mBinding.etPaypwd.clearText();
                        } else {
                            String err = jsonObject.getString("msg");
                            ToastUtils.showShort(getApplication(), "" + err);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            });
        } else if (type == 1) {
            SendRequest.updatePayPassword(ImApplication.userInfo.token, oldPassword, pwd, new StringCallback() {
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

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            ToastUtils.showLong(getApplication(), "修改成功");
                            // Returns the new entry and closes only after the server reports
                            // success; on failure the message is shown and the screen stays open.
                            Intent intent = new Intent();
                            intent.putExtra("number", pwd);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            String err = jsonObject.getString("msg");
                            ToastUtils.showShort(getApplication(), "" + err);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


}
