/*
 * Registers a new account by phone number, verification code and password, with an optional
 * uploaded avatar. Sending a code posts the phone number and gets back an image shown in a dialog;
 * the user types what it shows, and once the server accepts that, the send button runs a 60-second
 * countdown. The avatar comes from ImMediaActivity or from an EventBus event, and its uploaded
 * path is kept in icon until registration posts it. Network calls run on plain worker threads and
 * push UI work back with runOnUiThread, post or the main-thread handler.
 */
package com.veltera.im.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarex.SendRequest;
import com.misarex.asynchttp.APIHttp;
import com.misarex.asynchttp.APIUrls;
import com.misarex.asynchttp.ResultData;
import com.misarex.asynchttp.ResultManager;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.UploadFileUtil;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.PermissionUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityWxUserRegisterBinding;
import com.veltera.im.utils.GlideLoader;
import com.baselibrary.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WXUserRegisterActivity extends FitterBaseActivity implements View.OnClickListener {


    private static final String TAG = "WXUserRegisterActivity";
    private ActivityWxUserRegisterBinding mBinding;

    /**
     * Message codes for handler: the first starts a countdown from the seconds in msg.obj, the
     * second only redraws the button label.
     */
    private static final int WHAT_START_TIME = 100;
    private static final int WHAT_UPDATE_TIME = 200;
    /**
     * Holds the 60-second countdown subscription started after the server accepts a code, so
     * onDestroy can dispose it and stop its callbacks from touching the views.
     */
    private Disposable mdDisposable;
    /**
     * Phone number last used for a code request. It is shared with handler, which keys the stored
     * countdown state by it; onClick's register branch uses its own local of the same name
     * instead.
     */
    private String phone;
    private Timer timer;
    /**
     * Server path of the uploaded avatar, set by either upload callback and sent as "icon" only
     * when it is not blank.
     */
    private String icon;

    /**
     * Used both as the permission request code and as the activity request code for the image
     * picker, so both result callbacks match on it.
     */
    private static final int RESULT_GALLERY = 100;

    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread and can touch mBinding directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_START_TIME:
                    // msg.obj must be a String that parses as an int. The value 60 means a fresh
                    // countdown, so the current time in milliseconds is saved for this phone as
                    // its start.
                    final int time = Integer.parseInt((String) msg.obj);
                    if (time == 60) {
                        CommonUtil.setCountDown(getApplication(), phone, String.valueOf(System.currentTimeMillis()));
                    }
                    timer = new Timer();
                    // Ticks once a second, starting at once. For an obj of "3" it sends labels "3
                    // ", "2 " and "1 ", then on the fourth tick cancels the timer, restores the
                    // button and stores "60" to mark that no countdown is running.
                    timer.schedule(new TimerTask() {
                        int t = time;

                        @Override
                        public void run() {
                            if (t <= 0) {
                                timer.cancel();
                                // TimerTask runs on the timer's own thread, so the view reset is
                                // pushed to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.tvSendCode.setText("获取验证码");
                                        mBinding.tvSendCode.setEnabled(true);
                                        CommonUtil.setCountDown(getApplication(), phone, "60");
                                    }
                                });

                                return;
                            }
                            // A new Message is sent for each tick because a sent Message belongs
                            // to the queue until it is handled.
                            Message msg = new Message();
                            msg.what = WHAT_UPDATE_TIME;
                            msg.obj = t + " ";
                            handler.sendMessage(msg);
                            t--;
                        }
                    }, 0, 1000);
                    break;
                case WHAT_UPDATE_TIME:
                    mBinding.tvSendCode.setText((String) msg.obj + "s");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_user_register);

        mBinding = (ActivityWxUserRegisterBinding) getViewData(this, R.layout.activity_wx_user_register);


        EventBus.getDefault().register(this);

        // The icon's selected state tracks whether the password is shown: selected uses
        // HideReturnsTransformationMethod (plain text), unselected masks it again.
        mBinding.ivShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.ivShowPassword.isSelected()) {
                    mBinding.ivShowPassword.setSelected(false);
                    mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mBinding.ivShowPassword.setSelected(true);
                    mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        mBinding.register.setOnClickListener(this);
        mBinding.tvRegister.setOnClickListener(this);
        mBinding.tvSendCode.setOnClickListener(this);
        mBinding.back.setOnClickListener(this);
        mBinding.ivCamera.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_register:
                String userName = mBinding.etUserName.getText().toString().trim();
                String phone = mBinding.etPhone.getText().toString().trim();
                String code = mBinding.etCode.getText().toString().trim();
                String password = mBinding.etPassword.getText().toString().trim();

                // Checks run in a fixed order and stop at the first failure, so only one toast
                // appears. The phone check only requires at least 11 characters, and the password
                // length is counted after trimming.
                if (CommonUtil.isBlank(phone)) {
                    ToastUtils.showShort(WXUserRegisterActivity.this, "手机号不能为空");
                    return;
                } else if (phone.length() < 11) {
                    ToastUtils.showShort(WXUserRegisterActivity.this, "请输入完整手机号");
                    return;
                } else if (CommonUtil.isBlank(code)) {
                    ToastUtils.showShort(WXUserRegisterActivity.this, "验证码不能为空");
                    return;
                } else if (CommonUtil.isBlank(password)) {
                    ToastUtils.showShort(WXUserRegisterActivity.this, "密码不能为空");
                    return;
                } else if (password.length() < 6) {
                    ToastUtils.showShort(WXUserRegisterActivity.this, "密码不能小于6位");
                    return;
                }

                // A blank user name falls back to the phone number.
                userRegister(CommonUtil.isBlank(userName) ? phone : userName, phone, code, password);
                break;
            case R.id.tv_send_code:
                // Stored in the field instead of a local so handler and retryTime can key the
                // countdown by the same number.
                this.phone = mBinding.etPhone.getText().toString().trim();
                if (CommonUtil.isBlank(this.phone)) {
                    ToastUtils.showShort(this, "手机号不能为空");
                    return;
                } else if (this.phone.length() < 11) {
                    ToastUtils.showShort(this, "请输入完整手机号");
                    return;
                }
                sendVerifyCode(this.phone);
                break;
            case R.id.register:
                Intent intent = new Intent();
                intent.setData(Uri.parse("http://app.example/service/protocol.html"));
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_camera:
                // If the permission is not yet held, the picker is opened later from
                // onRequestPermissionsResult once every storage permission is granted.
                if (checkPermissions(PermissionUtils.STORAGE, RESULT_GALLERY)) {
                    Intent intent1 = new Intent(this, ImMediaActivity.class);
                    intent1.putExtra("number", 1);
                    startActivityForResult(intent1, RESULT_GALLERY);
                }
                break;
        }
    }

    /**
     * Runs the blocking APIHttp.post off the UI thread. Looper.prepare gives this worker thread a
     * message queue so the toasts it shows can be displayed, and Looper.loop then keeps that queue
     * running; finish() runs only after the loop returns.
     */
    private void userRegister(final String name, final String phone, final String code, final String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                Looper.prepare();

                showLoadingDialog();
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);
                if (!CommonUtil.isBlank(icon)) {
                    map.put("icon", icon);
                }
                map.put("name", name);
                map.put("code", code);
                map.put("password", password);

                ResultData data = APIHttp.post(APIUrls.URL_POST_USER_PHONE_REGISTER_USER, map);
                // A response that passes ResultManager.isOk is read as JSON: "success" true shows
                // the success toast, otherwise the server's "msg" is shown. A parse failure is
                // only printed.
                if (ResultManager.isOk(data)) {

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data.getData().toString());
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            ToastUtils.showShort(WXUserRegisterActivity.this, "注册成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.showShort(WXUserRegisterActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                hideLoadingDialog();

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Looper.myLooper().quitSafely();
                    }
                });
                Looper.loop();

                finish();

            }
        }).start();

    }


    /**
     * Posts the phone number on a worker thread and reads the reply as raw image bytes rather than
     * JSON. The decoded bitmap is handed to getVerifyCode on the UI thread, since that method
     * builds a dialog.
     */
    private void sendVerifyCode(final String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog();

                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);

                ResultData data = APIHttp.post(APIUrls.URL_POST_USER_VERIFY_CODE, map);
                if (ResultManager.isOk(data)) {
                    byte[] mbyte = data.getMbyte();
                    // decodeByteArray reads the whole byte array; if the bytes are not an image
                    // the bitmap is null and the dialog shows no picture.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(mbyte, 0, mbyte.length);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getVerifyCode(phone, bitmap);
                        }
                    });
                }

                hideLoadingDialog();
            }
        }).start();

    }

    /**
     * Shows the image in a custom dialog and sends the typed text together with the phone number
     * through SendRequest.sendCode. Only a response with "success" true starts the countdown; a
     * false "success" shows the server's "msg" and leaves the button as it was.
     */
    private void getVerifyCode(final String phone, Bitmap bitmap) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        final Window window = dialog.getWindow();

        //设置窗体内容
        window.setContentView(R.layout.view_verify_code_dialog_alert);

        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
        // Comment kept from the source; clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in a
        // custom dialog window open the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //防止dialog无法获取焦点

        //获取自定义窗体组件
        ImageView image = window.findViewById(R.id.image);
        final EditText code = window.findViewById(R.id.code);

        TextView cancel = window.findViewById(R.id.cancel);
        TextView confirm = window.findViewById(R.id.confirm);

        image.setImageBitmap(bitmap);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cod = code.getText().toString().trim();
                if (!CommonUtil.isBlank(cod)) {
                    showLoadingDialog();
                    SendRequest.sendCode(phone, cod, new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean success = jsonObject.getBoolean("success");

                                if (!success) {
                                    String msg = jsonObject.getString("msg");
                                    com.baselibrary.utils.ToastUtils.showShort(getApplication(), msg);
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            ToastUtils.showShort(getApplication(), "已发验证码，注意查收");

                            mBinding.tvSendCode.setEnabled(false);
                            mBinding.tvSendCode.setBackgroundResource(R.drawable.bg_button_green);
                            // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at
                            // once and then one per second, so the label reads "(60S )" down to
                            // "(1S )". Completion after the 60th value enables the button again
                            // and restores its text and background.
                            if (mdDisposable != null) {
                                mdDisposable.dispose();
                            }
                            mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            mBinding.tvSendCode.setText("(" + (60 - aLong) + "S )");
                                        }
                                    })
                                    .doOnComplete(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            mBinding.tvSendCode.setEnabled(true);
                                            mBinding.tvSendCode.setText("获取验证码");
                                            mBinding.tvSendCode.setBackgroundResource(R.drawable.bg_login);
                                        }
                                    })
                                    .subscribe();

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showShort(getApplication(), "验证码发送失败");
                        }
                    });
                    // These two calls run as soon as sendCode returns, not when its response
                    // arrives.
                    hideLoadingDialog();

                    dialog.cancel();
                } else {
                    ToastUtils.showShort(WXUserRegisterActivity.this, "验证码不能为空");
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
     * Resumes a countdown for the phone in the input field. A stored value other than "60" is
     * taken as a start time in milliseconds. Example: a start 25 seconds ago gives 0 whole minutes
     * elapsed, so countdown becomes "35"; a minute or more ago resets it to "60", a fresh
     * countdown that also records a new start time.
     */
    private void retryTime() {
        phone = mBinding.etPhone.getText().toString().trim();

        mBinding.tvSendCode.setEnabled(false);

        String countDown = CommonUtil.getCountDown(getApplication(), phone);
        if (!countDown.equals("60")) {

            try {
                Date now = new Date();
                // The start is formatted by CommonUtil.getDateToString and parsed back with this
                // pattern, so the elapsed time is counted in whole seconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
                Date countdownStart = sdf.parse(CommonUtil.getDateToString(countDown));
                long elapsedMinutes = (now.getTime() - countdownStart.getTime()) / (1000 * 60);
                if (elapsedMinutes < 1) {
                    countDown = String.valueOf(60 - ((now.getTime() - countdownStart.getTime()) / (1000)));
                } else {
                    countDown = "60";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // The countdown itself is left to handler, which reads msg.obj as the number of seconds
        // left.
        Message msg = new Message();
        msg.what = WHAT_START_TIME;
        msg.obj = countDown;
        handler.sendMessage(msg);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RESULT_GALLERY:
                boolean granted = grantResults.length >= PermissionUtils.storage.length;
                // The request only counts as granted if every entry of PermissionUtils.storage is
                // PERMISSION_GRANTED; any refusal sends the user to the app's settings screen
                // instead of opening the picker.
                for (int i = 0; granted && i < PermissionUtils.storage.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                if (granted) {
                    //获取权限
                    Intent intent = new Intent(this, ImMediaActivity.class);
                    intent.putExtra("number", 1);
                    startActivityForResult(intent, RESULT_GALLERY);
                } else {
                    PermissionUtils.openAppDetails(this, "储存");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker is handled, and only when its extras carry a
        // "path". That file is uploaded, and the returned server path becomes icon.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_GALLERY) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String path = extras.getString("path");
                    showLoadingDialog();
                    UploadFileUtil.uploadFile(new File(path), new UploadFileUtil.UploadCallBack() {
                        @Override
                        public void uploadSuccess(final String path) {
                            icon = path;
                            // The thread the upload callback runs on is not set here, so the Glide
                            // load is posted to the image view's queue, which runs on the UI
                            // thread.
                            mBinding.ivCamera.post(new Runnable() {
                                @Override
                                public void run() {
                                    //直接更新
                                    GlideLoader.LoderImage(getApplication(), path, mBinding.ivCamera);
                                }
                            });
                            hideLoadingDialog();
                        }

                        @Override
                        public void uploadError(String message) {
                            ToastUtils.showShort(WXUserRegisterActivity.this, "上传失败");
                            hideLoadingDialog();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until a code has been accepted at least once.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        // Pairs with the registration in onCreate so EventBus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers on the main thread. Only events whose key equals the avatar literal are
     * handled; the value is used as a local file path and uploaded the same way as a picker
     * result, replacing icon on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAvatar(UniteUpdateDataModel model) {
        if (model.getKey().equals("设置头像")) {
            showLoadingDialog();
            UploadFileUtil.uploadFile(new File(model.getValue()), new UploadFileUtil.UploadCallBack() {
                @Override
                public void uploadSuccess(final String path) {
                    icon = path;
                    mBinding.ivCamera.post(new Runnable() {
                        @Override
                        public void run() {
                            //直接更新
                            GlideLoader.LoderImage(getApplication(), path, mBinding.ivCamera);
                        }
                    });
                    hideLoadingDialog();
                }

                @Override
                public void uploadError(String message) {
                    ToastUtils.showShort(WXUserRegisterActivity.this, "上传失败");
                    hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Returns true to the overridden FitterBaseActivity hook; together with getSizeInDp returning
     * 375, these two values are what the base class receives from this screen.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
