/*
 * Drives a phone-number screen that either registers an account or resets a password, chosen by
 * the "type" intent extra. That value is also bound into the layout and sent with the final
 * request. Getting an SMS code takes two steps: the send-code button fetches an image code, which
 * is decoded and posted as a sticky EventBus event, and showBitMap opens a dialog with it on the
 * main thread. Confirming that dialog sends the typed image code to request the SMS, and success
 * starts a 60-second countdown on the send-code button. The determine button then submits phone,
 * password and SMS code.
 */
package com.veltera.im.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.Callback;
import com.misarex.callbacks.StringCallback;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityImRegisterForgotPasswordLayoutBinding;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册或重置密码
 */
public class ImRegisterForgotPasswordActivity extends FitterBaseActivity {

    private static final String TAG = "ImRegisterForgotPasswordActivity";

    private ActivityImRegisterForgotPasswordLayoutBinding mBinding;
    private String type;
    /**
     * Set from the account field on each tap of either button. The image-code dialog reads it on
     * confirm, so it sends whichever number was taken last.
     */
    private String phone;
    /**
     * Holds the countdown subscription so onDestroy can stop it.
     */
    private Disposable mdDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_im_register_forgot_password_layout);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Without the extra, the screen finishes and returns before registering with EventBus.
        // This is why onDestroy checks isRegistered before unregistering.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        } else {
            ToastUtils.show("参数错误");
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        mBinding.setType(type);
        mBinding.titlebar.setTitle(type);
        // Any type other than these two keeps the layout's default hint. The success branch of the
        // submit response also reacts only to these two values.
        if (type.equals("注册")) {
            mBinding.password.setHint("输入密码");
        } else if (type.equals("重置密码")) {
            mBinding.password.setHint("请填写新的密码");
        }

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


        mBinding.determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = mBinding.account.getText().toString();
                String password = mBinding.password.getText().toString();
                String verifyCode = mBinding.code.getText().toString();
                // Checks run in order and stop at the first failure, so a bad number is reported
                // before a short password. The SMS code is not checked here and is sent as typed,
                // even when empty.
                if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号码不正确");
                    return;
                }

                // The minimum is 6 characters, so "12345" is rejected and "123456" passes.
                if (password.length() < 6) {
                    ToastUtils.show("密码长度不能小于6位");
                    return;
                }
                SendRequest.UserRegisterOrResetPassword(phone, password, verifyCode, new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // When success is false, the server's msg text is shown. A missing key
                            // makes getBoolean or getString throw, which only prints the stack
                            // trace and shows nothing.
                            if (jsonObject.getBoolean("success")) {
                                if (type.equals("重置密码")) {
                                    ToastUtils.showShort(getApplication(), "修改成功");
                                    onBackPressed();
                                } else if (type.equals("注册")) {
                                    ToastUtils.showShort(getApplication(), "注册成功");
                                    onBackPressed();
                                }
                            } else {
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showShort(getApplication(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showShort(getApplication(), "网络异常，请稍后重试");
                    }

                }, type);
            }
        });

        mBinding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = mBinding.account.getText().toString();
                if (!CommonUtil.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号码不正确");
                    return;
                }
                // Nothing is handled in onResponse. The decoded image travels instead through the
                // sticky event to showBitMap.
                SendRequest.getBitmapCode(phone, new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read and decoded during parsing, and the Bitmap is handed on
                        // as a sticky event so the subscriber receives it on the main thread.
                        byte[] bytes = response.body().bytes();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        EventBus.getDefault().postSticky(bitmap);
                        return response;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(getApplication(), "获取图片验证码失败");
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
            }
        });



    }

    /**
     * Builds a new image-code dialog each time a bitmap arrives. Cancel and confirm both close it.
     */
    private void getVerifyCode(Bitmap bitmap) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The custom layout is set on the window after show(), since AlertDialog installs its own
        // content when shown and would otherwise replace it.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_verify_code_dialog_alert);
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
        // AlertDialog windows block the soft keyboard by default. Clearing this flag lets the code
        // field open it.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ImageView imageView = window.findViewById(R.id.image);
        EditText editText = window.findViewById(R.id.code);
        TextView cancel = window.findViewById(R.id.cancel);
        TextView confirm = window.findViewById(R.id.confirm);
        imageView.setImageBitmap(bitmap);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String verify = editText.getText().toString().trim();
                // A blank code only shows a toast and leaves the dialog open. A non-blank code is
                // sent and the dialog closes at once, without waiting for the server's reply.
                if (!com.baselibrary.utils.CommonUtil.isBlank(verify)) {
                    SendRequest.sendCode(phone, verify, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ToastUtils.showShort(getApplication(), "验证码发送失败");
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            boolean flag = true;
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getBoolean("success")) {
                                    flag = true;
                                } else {
                                    flag = false;
                                    String msg = jsonObject.getString("msg");
                                    ToastUtils.showShort(getApplication(), msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                flag = false;
                                ToastUtils.showShort(getApplication(), "验证码发送失败");
                            }
                            if (flag) {
                                ToastUtils.showShort(getApplication(), "已发验证码，注意查收");
                                // The button stays disabled through the countdown, so no new code
                                // can be requested until it completes.
                                mBinding.sendCode.setEnabled(false);
                                mBinding.sendCode.setBackgroundResource(R.drawable.bg_button_green);
                                // intervalRange emits 0 through 59 once a second, starting
                                // immediately, so the label counts from "(60S )" down to "(1S )".
                                // On completion the button is re-enabled and its text and
                                // background are restored.
                                if (mdDisposable != null) {
                                    mdDisposable.dispose();
                                }
                                mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnNext(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long num) throws Exception {
                                                mBinding.sendCode.setText("(" + (60 - num) + "S )");
                                            }
                                        })
                                        .doOnComplete(new Action() {
                                            @Override
                                            public void run() throws Exception {
                                                mBinding.sendCode.setEnabled(true);
                                                mBinding.sendCode.setText("获取验证码");
                                                mBinding.sendCode.setBackgroundResource(R.drawable.bg_login);
                                            }
                                        })
                                        .subscribe();
                            }
                        }
                    });
                    dialog.cancel();
                } else {
                    com.baselibrary.utils.ToastUtils.showShort(getApplication(), "验证码不能为空");
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Main-thread delivery lets the dialog be built from a bitmap posted by the network callback.
     * Removing the sticky event afterwards keeps a later registration from receiving the same
     * image again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBitMap(Bitmap bitma) {
        getVerifyCode(bitma);
        EventBus.getDefault().removeStickyEvent(bitma);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Disposing stops the countdown, so its callbacks no longer touch the binding after the
        // activity is gone.
        if (mdDisposable!=null){
            mdDisposable.dispose();
        }
    }
}
