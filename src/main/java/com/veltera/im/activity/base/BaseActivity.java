/*
 * Base of the IM screens: data-binding setContentView, the loading dialog, runtime permissions,
 * the logged-in user, the user's custom stickers and a stack of open activities that
 * finishActivity closes by class.
 */
package com.veltera.im.activity.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.MsgCache;
import com.baselibrary.utils.PermissionUtils;
import com.veltera.im.application.ImApplication;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.model.EmotionEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    private static final List<Activity> activityStack = new ArrayList<>();

    private AppCompatDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        activityStack.remove(this);
        super.onDestroy();
    }

    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public <T extends ViewDataBinding> T getViewData(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    /**
     * Below API 23 permissions are granted at install; otherwise a missing permission is requested
     * with requestCode and false is returned.
     */
    public boolean checkPermissions(String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.checkPermissionAllGranted(this, permission)) {
                PermissionUtils.requestPermissions(this, permission, requestCode);
                return false;
            }
        }
        return true;
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /** Callable from a worker thread (QRCodeActivity shows it while it draws the code). */
    public void showLoadingDialog(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                if (isFinishing()) {
                    return;
                }
                loadingDialog = DialogManager.createLoadingDialog(BaseActivity.this, content);
                loadingDialog.show();
            }
        });
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * The logged-in user; after a restart it is restored from the cache.
     */
    public UserInfo getUserInfo() {
        if (ImApplication.userInfo == null || CommonUtil.isBlank(ImApplication.userInfo.getId())) {
            UserInfo cached = (UserInfo) MsgCache.get(this).getAsObject("user_info");
            if (cached != null) {
                ImApplication.userInfo = cached;
            }
        }
        return ImApplication.userInfo;
    }

    /**
     * The user's custom stickers; index 0 is the "add" tile.
     */
    public EmotionEntity getEmotionList() {
        String json = getEmotionPreferences().getString(getUserInfo().getId(), null);
        if (json != null) {
            return new Gson().fromJson(json, EmotionEntity.class);
        }
        EmotionEntity emotions = new EmotionEntity();
        EmotionEntity.DataBean add = new EmotionEntity.DataBean();
        add.setUrl("add");
        add.setStatus(false);
        emotions.getEmotionList().add(add);
        return emotions;
    }

    public void setEmotionList(EmotionEntity emotions) {
        getEmotionPreferences().edit().putString(getUserInfo().getId(), new Gson().toJson(emotions)).apply();
    }

    private SharedPreferences getEmotionPreferences() {
        return getSharedPreferences("custom_emotion", MODE_PRIVATE);
    }

    /**
     * Lays the content under a transparent status bar.
     */
    public void setStatusBarHeightAPI21() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
