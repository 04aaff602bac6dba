/*
 * Shows a QR code for either a user or a group passed in the intent, together with its name and
 * avatar, and offers a bottom menu for saving the code. onCreate picks the entity from the "user"
 * or "group" extra. A background thread then encodes a string carrying that entity's id and
 * fetches the avatar at size 110. It posts the image and the dialog dismissal back to the UI
 * thread. The bitmap field written there is the one the save menu later stores, and the menu's
 * bottom offset depends on manufacturer-specific navigation-bar checks.
 */
package com.veltera.im.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.FileUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityQrcodeLayoutBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.utils.GlideLoader;
import com.zxing.ZxingManager;

public class QRCodeActivity extends FitterBaseActivity {

    private ActivityQrcodeLayoutBinding mBinding;
    /**
     * QR image written by the worker thread; the UI thread reads it for display, and the save menu
     * item writes it to media storage.
     */
    private Bitmap bitmap;
    /**
     * Avatar fetched at size 110 for the centre portrait; it is combined with the code only when
     * it is non-null.
     */
    private Bitmap headBitmap;
    /**
     * At most one of userInfo and groupInfo is set, depending on which extra the intent carries;
     * the worker thread reads the same one.
     */
    private UserInfo userInfo;
    private GroupInfoEntity groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode_layout);

        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The "user" extra takes precedence when both are present; with neither extra, the title,
        // name and avatar keep their layout values and no code is generated.
        if (getIntent().hasExtra("user")) {
            mBinding.titlebar.setTitle("我的二维码");
            userInfo = (UserInfo) getIntent().getSerializableExtra("user");
            mBinding.name.setText(userInfo.getName());
            GlideLoader.LoderAvatar(this, userInfo.getIcon(), mBinding.avatar,100);
        } else if (getIntent().hasExtra("group")) {
            mBinding.titlebar.setTitle("群二维码");
            groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("group");
            mBinding.name.setText(groupInfo.getData().getName());
            GlideLoader.LoderAvatar(this, groupInfo.getData().getIcon(), mBinding.avatar,100);
        }
        // Encoding and the avatar fetch run off the main thread; results go back through
        // myQrcode.post so the ImageView is touched only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog("正在生成二维码...");
                // Repeats the onCreate branch so the encoded text matches the entity loaded there:
                // a userId parameter for a person, the group's cgid as groupId for a group.
                if (getIntent().hasExtra("user")) {
                    bitmap = ZxingManager.getInstance(QRCodeActivity.this).createQRCode("http://download.qrcode.example?userId=" + userInfo.getId());
                    headBitmap = ZxingManager.getInstance(QRCodeActivity.this).getHeadBitmap(userInfo.getIcon(), 110);
                } else if (getIntent().hasExtra("group")) {
                    bitmap = ZxingManager.getInstance(QRCodeActivity.this).createQRCode("http://download.qrcode.example?groupId=" + groupInfo.getData().getCgid());
                    headBitmap = ZxingManager.getInstance(QRCodeActivity.this).getHeadBitmap(groupInfo.getData().getIcon(), 110);
                }
                // When encoding yields no bitmap, the dialog is still hidden via post, so the
                // loading dialog does not stay up.
                if (bitmap != null) {
                    // The portrait call receives both bitmaps only when an avatar was obtained;
                    // otherwise the plain code goes straight to display.
                    if (headBitmap != null)
                        ZxingManager.getInstance(QRCodeActivity.this).createQRCodeBitmapWithPortrait(bitmap, headBitmap);
                    mBinding.myQrcode.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.myQrcode.setImageBitmap(bitmap);
                            hideLoadingDialog();
                        }
                    });
                } else {
                    mBinding.myQrcode.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                        }
                    });
                }
            }
        }).start();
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
                // The right title-bar button is the only entry point to the save menu.
                createMenuPopup();
            }
        });
    }

    /**
     * 底部菜单
     */
    private void createMenuPopup() {
        // Bottom offset in pixels for the popup. It stays 0 except for the two manufacturers
        // checked below, and then only when their navigation bar reports as shown, so the menu is
        // lifted above the bar.
        int HasNavBar = 0;
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            //小米
            if (isNavigationBarShow_Xiaomi())
                HasNavBar = CommonUtil.getNavigationBarHeight(this);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            //华为
            if (isNavigationBarShow_HUIWEI())
                HasNavBar = CommonUtil.getNavigationBarHeight(this);
        }
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // With clipping off and a MATCH_PARENT size, the popup can extend over the whole window,
        // including the area behind the system bars.
        popupWindow.setClippingEnabled(false);
        View view = getLayoutInflater().inflate(R.layout.view_user_qrcode_menu, null);
        TextView saveQRCodeView = view.findViewById(R.id.saveQRCode);
        // menuView acts as the tappable backdrop; tapping it closes the menu without saving.
        view.findViewById(R.id.menuView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //保存二维码
        saveQRCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Saves the same bitmap field that is on screen, using the application context so
                // the save does not hold this activity.
                FileUtils.saveBitmapToMedia(getApplication(), bitmap);
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        //设置在外面点击PopupWindow可以被取消
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so outside touches and the back key dismiss the popup on
        // older platform versions, which ignore setOutsideTouchable without one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored at the bottom of the decor view with y equal to HasNavBar, e.g. lifted 126 px
        // when a 126 px bar is detected, or flush with the bottom when the offset is 0.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, HasNavBar);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 判断小米手机是否显示有底部导航栏
     *
     * @return true 表示显示了 ，false表示没有
     */
    public boolean isNavigationBarShow_Xiaomi() {
        // Reads a global setting that defaults to 0, so a missing setting counts as a shown bar;
        // any non-zero value returns false.
        return Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0) == 0;
    }

    //判断华为手机是否显示底部导航栏
    public boolean isNavigationBarShow_HUIWEI() {
        boolean isShowing = false;
        // On API 17 and later, getRealSize includes the bar while getSize excludes it, so a height
        // difference means a bar is taking space: 2340 vs 2214 gives true, while equal heights
        // give false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//虚拟键的情况
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            isShowing = realSize.y != size.y;
        } else {
            // Before API 17, a hardware menu or back key is taken to mean there are no on-screen
            // keys.
            boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                isShowing = false;//虚拟键隐藏的情况
            } else {
                isShowing = true;
            }
        }
        return isShowing;
    }
}
