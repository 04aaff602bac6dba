/*
 * Profile screen for the user passed in the "user" extra: it shows the data through data binding
 * and opens an editor, QR or avatar screen for the tapped row. It registers on EventBus in
 * onCreate and unregisters in onDestroy. upDataUserInfo receives either new user JSON to rebind,
 * or a cropped avatar file path, which it uploads before handing the returned URL to upData.
 * upData sends the changed user to the server and, on failure, puts the old icon back so the local
 * copy matches what was saved.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.asynchttp.APIUrls;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityUpdateUserLayoutBinding;
import com.veltera.im.utils.GlideLoader;
import com.baselibrary.utils.ToastUtils;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserActivity extends FitterBaseActivity implements View.OnClickListener {

    private ActivityUpdateUserLayoutBinding mBinding;
    /**
     * Copy read from the intent; replaced by upDataUserInfo, changed in place by upData and passed
     * to each editor screen.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_user_layout);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Registration comes before the extra check, so the early finish path also relies on
        // onDestroy to unregister.
        EventBus.getDefault().register(this);
        // Without the user extra there is nothing to show, so the screen closes before any view is
        // bound.
        if (getIntent().hasExtra("user")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        } else {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        GlideLoader.LoderAvatar(this, userInfo.getIcon(), mBinding.icon, 100);
        mBinding.setUserInfo(userInfo);
        mBinding.icon.setOnClickListener(this);
        mBinding.nicknameLayout.setOnClickListener(this);
        mBinding.idLayout.setOnClickListener(this);
        mBinding.qrCodeLayout.setOnClickListener(this);
        mBinding.initialLetterLayout.setOnClickListener(this);
        mBinding.sexLayout.setOnClickListener(this);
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
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.icon) {
            Intent intent = new Intent(this, UserIconActivity.class);
            // Shared-element transition: the tapped avatar view animates into UserIconActivity
            // under the name from R.string.transitional_image.
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, getResources().getString(R.string.transitional_image));
            ActivityCompat.startActivity(this, intent, optionsCompat.toBundle());
        } else if (id == R.id.nickname_layout) {
            Intent nicknameLayout = new Intent(this, PersonalEditActivity.class);
            // Each editor row sends PersonalEditActivity a type label and the current user; only
            // the label differs between rows.
            nicknameLayout.putExtra("type", "昵称");
            nicknameLayout.putExtra("user", userInfo);
            startActivity(nicknameLayout);
        } else if (id == R.id.id_layout) {
            Intent idLayout = new Intent(this, PersonalEditActivity.class);
            idLayout.putExtra("type", getResources().getString(R.string.app_name_num));
            idLayout.putExtra("user", userInfo);
            startActivity(idLayout);
        } else if (id == R.id.qr_code_layout) {
            Intent qrCodeLayout = new Intent(this, QRCodeActivity.class);
            qrCodeLayout.putExtra("user", userInfo);
            startActivity(qrCodeLayout);
        } else if (id == R.id.initialLetter_layout) {
            Intent initialLetterLayout = new Intent(this, PersonalEditActivity.class);
            initialLetterLayout.putExtra("type", "签名");
            initialLetterLayout.putExtra("user", userInfo);
            startActivity(initialLetterLayout);
        } else if (id == R.id.sex_layout) {
            Intent sexLayout = new Intent(this, PersonalEditActivity.class);
            sexLayout.putExtra("type", "性别");
            sexLayout.putExtra("user", userInfo);
            startActivity(sexLayout);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUserInfo(UniteUpdateDataModel uniteUpdateDataModel) {
        // The event key picks the action: "userInfo" rebinds the screen from JSON, the crop-done
        // key uploads a new avatar, and any other key is ignored.
        if (uniteUpdateDataModel.getKey().equals("userInfo")) {
            userInfo = UserInfo.getInstanceFromJson(uniteUpdateDataModel.getValueJson());
            mBinding.setUserInfo(userInfo);
            // Removing the event from EventBus's sticky store stops it from being delivered again
            // to a later sticky subscriber.
            EventBus.getDefault().removeStickyEvent(uniteUpdateDataModel);
        } else
            if (uniteUpdateDataModel.getKey().equals("裁剪头像完成")) {
                String picurl = uniteUpdateDataModel.getValue();
                // File name is the text after the last slash; e.g. /a/b/crop.jpg gives crop.jpg,
                // and a path with no slash is used whole because lastIndexOf returns -1.
                String name = picurl.substring(picurl.lastIndexOf("/") + 1);
                OkHttpUtils.post().addFile("file", name, new File(picurl)).url(APIUrls.URL_UPLOAD_FILES).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.show("更新失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject jsonObject = null;
                                    jsonObject = new JSONObject(response);
                                    // The upload response carries the stored file URL under "ok";
                                    // without that key the update counts as failed.
                                    if (jsonObject.has("ok")) {
                                        String url = jsonObject.getString("ok");
                                        upData(url);
                                    } else {
                                        ToastUtils.show("更新失败");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                // The sticky event is cleared as soon as the upload request is issued, whatever
                // its outcome.
                EventBus.getDefault().removeStickyEvent(uniteUpdateDataModel);
            }
    }

    public void upData(String url) {
        // The icon is changed in place before the request so the whole user goes out with the new
        // URL; oldIcon is kept to roll back on an error or a false success flag.
        final String oldIcon = userInfo.getIcon();
        userInfo.setIcon(url);
        SendRequest.upDataUserinfo(userInfo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                userInfo.setIcon(oldIcon);
                ToastUtils.show("更新失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // Only on success does the edited user become the application's user and
                        // the avatar reload from the new URL.
                        ImApplication.setUserInfo(userInfo);
                        ToastUtils.show("更新成功");
                        GlideLoader.LoderAvatar(UpdateUserActivity.this, userInfo.getIcon(), mBinding.icon, 100);
                    } else {
                        userInfo.setIcon(oldIcon);
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(getApplication(),""+msg);
                    }
                } catch (JSONException e) {
                    // A response that does not parse, or has no boolean success, ends here with
                    // only a stack trace and no message to the user.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
