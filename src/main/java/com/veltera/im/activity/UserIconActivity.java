/*
 * Shows an avatar full-size and, while the right title-bar button stays visible, offers a bottom
 * popup to take a photo, pick an image through ImMediaActivity, or save the logged-in user's
 * avatar. A camera capture, or a picked image that arrives as an EventBus event, goes to
 * ClipImageActivity with a fixed 1:1 ratio, and the cropped file returns through onActivityResult
 * to refresh the image. The activity registers with EventBus in onCreate so getAvatar receives
 * UniteUpdateDataModel events on the main thread, and a crop-complete event finishes it.
 * openCamera and the camera result handler share currentPath, so it must be set before the capture
 * result arrives.
 */
package com.veltera.im.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.bar.OnTitleBarListener;
import com.baselibrary.utils.FileUtils;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityUserIconBinding;
import com.veltera.im.utils.GlideLoader;
import com.baselibrary.utils.PermissionUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：查看用户头像原图
 */
public class UserIconActivity extends FitterBaseActivity {

    private ActivityUserIconBinding mBinding;
    /**
     * Icon URL or path shown in the image view; starts empty and is always replaced in onCreate.
     */
    private String userIcon = "";
    private static final int RESULT_GALLERY = 100;
    /**
     * Serves as both the activity request code and the permission request code, so
     * onActivityResult and onRequestPermissionsResult each branch on 200.
     */
    private static final int RESULT_CAMERA = 200;
    private static final int RESULT_CROP = 300;
    /**
     * 相机中的照片路径
     */
    private String currentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_icon);
        EventBus.getDefault().register(this);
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
                createMenuPopup();
            }
        });
        // A caller-supplied "userIcon" extra hides the right menu button, leaving the screen
        // view-only; without it the logged-in user's icon from ImApplication.userInfo is shown and
        // the menu stays available.
        if (getIntent().getStringExtra("userIcon") != null) {
            userIcon = getIntent().getStringExtra("userIcon");
            mBinding.titlebar.getRightView().setVisibility(View.GONE);
        } else {
            userIcon = ImApplication.userInfo.getIcon();
        }
        GlideLoader.LoderAvatar(UserIconActivity.this, userIcon, mBinding.icon);
    }

    /**
     * A new popup is inflated every time the right button is tapped; every option dismisses it,
     * and only "save" does its work before dismissing.
     */
    private void createMenuPopup() {
        View contentView;
        final PopupWindow popupWindow = new PopupWindow(this);
        contentView = getLayoutInflater().inflate(R.layout.view_picture_selector_menu_layout, null);
        TextView takephotoTv = contentView.findViewById(R.id.takephoto);
        TextView pictures = contentView.findViewById(R.id.pictures);
        TextView save_picture = contentView.findViewById(R.id.save_picture);
        TextView cancelTv = contentView.findViewById(R.id.cancel);

        takephotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // checkPermissions returns false after starting a request when access is missing;
                // openCamera is then called later from onRequestPermissionsResult instead of here.
                if (checkPermissions(PermissionUtils.CAMERA, RESULT_CAMERA)) {
                    openCamera();
                }

            }
        });

        pictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // No result is requested here: the chosen image comes back as an EventBus event
                // with key "设置头像", handled in getAvatar.
                Intent intent = new Intent(UserIconActivity.this, ImMediaActivity.class);
                intent.putExtra("number", 1);
                startActivity(intent);
            }
        });

        save_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download runs on an AsyncTask, so the popup closes at once and the toast
                // appears later.
                saveImage();

                popupWindow.dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Focusable and outside-touchable, together with the transparent background, let a tap
        // outside the popup or the back key close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    private void openCamera() {
        // The temp file is named from the current millisecond count, for example
        // "<millis>_IMG.jpg"; currentPath changes only if the file exists, otherwise it keeps its
        // previous value.
        File file = FileUtils.createTempFile(System.currentTimeMillis() + "_IMG.jpg");
        if (file != null && file.exists()) {
            currentPath = file.getPath();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //大于等于版本24（7.0）的场合
            //实例化ContentValues
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());

            intent.putExtra(MediaStore.EXTRA_OUTPUT, getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));

        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intent, RESULT_CAMERA);


    }

    /**
     * Below API 23 permissions are granted at install, so this returns true; otherwise a missing
     * permission is requested with grantNumber as the request code and false is returned.
     */
    @Override
    public boolean checkPermissions(String permission, int grantNumber) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.checkPermissionAllGranted(UserIconActivity.this, permission)) {
                PermissionUtils.requestPermissions(UserIconActivity.this, permission, grantNumber);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture or crop falls through, leaving the displayed image unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case RESULT_CAMERA:
                    // Sends the captured file at currentPath to the cropper with a locked square
                    // ratio (width 1.0, height 1.0); the crop comes back under RESULT_CROP.
                    Intent intent2 = new Intent(UserIconActivity.this, ClipImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("path", currentPath);
                    bundle.putBoolean("fixed_ratio", true);
                    bundle.putFloat("width", 1.0f);
                    bundle.putFloat("height", 1.0f);
                    intent2.putExtras(bundle);
                    startActivityForResult(intent2, RESULT_CROP);
                    break;
                case RESULT_CROP:
                    if (data != null) {
                        // The cropper returns the output file under "clip_path"; the placeholder
                        // and error drawables cover the load and a missing file, and
                        // DiskCacheStrategy.ALL caches both source and resized data.
                        String path = data.getStringExtra("clip_path");
                        Glide.with(UserIconActivity.this)
                                .load(path)
                                .placeholder(R.mipmap.ic_picture_default)
                                .error(R.mipmap.ic_picture_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(mBinding.icon);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case RESULT_CAMERA:
                boolean cameraAccepted = grantResults.length > 0;
                // Checks every returned grant result; an empty result or a single denial
                // sends the user to the app's details settings instead of opening the camera.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        cameraAccepted = false;
                        break;
                    }
                }
                if (cameraAccepted) {
                    openCamera();
                } else {
                    PermissionUtils.openAppDetails(UserIconActivity.this, "储存和相机");
                }
                break;
            default:
                break;
        }
    }

    /**
     * A "设置头像" event carries the picked image path in its value and starts the same square crop as
     * a camera capture; removing the sticky event keeps it from being delivered again. A "裁剪头像完成"
     * event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAvatar(UniteUpdateDataModel model) {
        if (model.getKey().equals("设置头像")) {
            Intent intent2 = new Intent(UserIconActivity.this, ClipImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("path", model.getValue());
            bundle.putBoolean("fixed_ratio", true);
            bundle.putFloat("width", 1.0f);
            bundle.putFloat("height", 1.0f);
            intent2.putExtras(bundle);
            startActivityForResult(intent2, RESULT_CROP);
            EventBus.getDefault().removeStickyEvent(model);

        }
        if (model.getKey().equals("裁剪头像完成")) {
            finish();
        }
    }

    /**
     * 下载头像图片到本地
     */
    private void saveImage() {
        // Downloads the logged-in user's icon off the main thread and reports the outcome with a
        // toast on the main thread.
        class DownLoadFile extends AsyncTask<Void, Void, String> {

            @Override
            protected String doInBackground(Void... strings) {

                // The file name is the text after the last "/": an icon ending "/a/b.jpg" gives
                // "b.jpg", stored at the chat path plus the user id, a separator and "b.jpg". An
                // existing copy is deleted first so the download writes a fresh file.
                String dir = ImApplication.userInfo.getIcon().substring(ImApplication.userInfo.getIcon().lastIndexOf("/") + 1);
                String chatPath = com.baselibrary.utils.FileUtils.getChatPath() + UserIconActivity.this.getUserInfo().id + File.separator + dir;
                File deleFile = new File(chatPath);
                if (deleFile.exists()) {
                    deleFile.delete();
                }

                return com.baselibrary.utils.FileUtils.DownLoadSound(ImApplication.mContext, ImApplication.userInfo.getIcon(),
                        chatPath, dir);
            }


            @Override
            protected void onPostExecute(String filePath) {

                // DownLoadSound returns either the saved path or the literal failure text, so
                // success is detected only by comparing against that string.
                if (filePath.equals("下载失败")) {
                    ToastUtils.showShort(ImApplication.mContext, "下载失败");
                } else {
                    ToastUtils.showShort(ImApplication.mContext, "图片已保存至" + filePath + "文件夹");
                }
                super.onPostExecute(filePath);
            }
        }

        DownLoadFile downLoadFile = new DownLoadFile();
        downLoadFile.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
