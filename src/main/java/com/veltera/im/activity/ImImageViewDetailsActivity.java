/*
 * Full-screen pager over the pictures of a chat, opened at the picture that was tapped. initData
 * filters the passed messages down to pictures and finds the start index. initView hands that list
 * to the adapter, which reports taps and the save, scan and forward buttons back here. Every
 * action works on messageList.get(current), and current is kept up to date by onPageSelected.
 * Saving and QR scanning each download the image in an AsyncTask before acting on the result.
 */
package com.veltera.im.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.veltera.baseim.model.ChatMessage;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.FileUtils;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.GalleryPageAdapter;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityImImageViewDetailsBinding;
import com.baselibrary.manager.LoadingManager;
import com.veltera.im.view.ImageViewDetailsOnLongDialog;
import com.zxing.ZxingManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片的预览界面 -> 获取图片数据 -》根据点击的pageIndex显示相应图片
 * -> 图片可分享 -》图片可保存 -》 二维码扫描功能
 */

public class ImImageViewDetailsActivity extends FitterBaseActivity implements ViewPager.OnPageChangeListener, OnClickListener, CustomClickEvents {

    private ActivityImImageViewDetailsBinding mBinding;
    /**
     * Holds only "pic" messages, so pager positions, pageIndex and current all index this filtered
     * list.
     */
    private List<ChatMessage> messageList = new ArrayList<>();//传递时的所有图片信息
    private GalleryPageAdapter adapter;
    /**
     * pageIndex is the start page from initData; current is the page on screen, updated by
     * onPageSelected.
     */
    private int pageIndex, current = 0;     // 角标 当前的位置
    private ImageViewDetailsOnLongDialog mDialog;   // 长按对话框
    private ChatMessage message;
    private static final String TAG = "ImImageViewDetailsAct";

    /**
     * Request code for the forward screen started in Click.
     */
    private static final int RESULT_ZHUANFA_MESSAGE = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewData(this, R.layout.activity_im_image_view_details);
        setStatusBarHeightAPI21();
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initData();
        initView();
    }

    /**
     * 获取数据
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();        // 获取传递的包
        if (bundle != null) {
            message = (ChatMessage) bundle.getSerializable("message");  // 传递的bundle即为 点击获得的单个消息
            // The "data" list is a wrapper whose first element is itself the list of chat
            // messages.
            ArrayList arrayList = bundle.getParcelableArrayList("data");  // 图片信息
            if (arrayList != null) {
                List<ChatMessage> list = (List<ChatMessage>) arrayList.get(0);
                if (list != null && list.size() > 0) {
                    for (ChatMessage msg : list) {
                        if (msg.getContentType().equals("pic")) {   // 消息类型如果是pic，就加入到图片信息集合中
                            messageList.add(msg);
                        }
                    }
                    if (message != null) {
                        String clientId = message.getClientId();    // 通过clientID 获取当前指定打开的图片位置
                        // The start page is found by matching clientId in the filtered list; with
                        // no match pageIndex stays 0.
                        for (int i = 0; i < messageList.size(); i++) {
                            if (clientId.equals(messageList.get(i).getClientId())) {
                                pageIndex = i;
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            finish();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        adapter = new GalleryPageAdapter(this, messageList);
        adapter.setOnClickListener(this);       // 适配器与当前绑定
        adapter.setmCustomClickEvents(this);    // 设置点击 & 长按点击事件
        // The listener is registered before setCurrentItem, so the jump to pageIndex reaches
        // onPageSelected and current follows it.
        mBinding.viewPager.setOnPageChangeListener(this);
        mBinding.viewPager.setAdapter(adapter);         // 绑定本页面展示的VP
        mBinding.viewPager.setCurrentItem(pageIndex);   // 设置当前正在显示的位置
        mBinding.viewPager.setOffscreenPageLimit(0);    // 设置缓存的页面
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {      // 刷新当前显示的位置
        current = position;
        mBinding.viewPager.setCurrentItem(current);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(Object object, int position) {      // 点击事件，结束该页面
        onBackPressed();
    }

    @Override
    public void onLongClick(Object object, int position) {
    }


    /**
     * 保存下载的图片
     */
    private void saveImage() {
        class DownLoadFile extends AsyncTask<Void, Void, String> {
            @Override
            protected String doInBackground(Void... voids) {
                // The file name is the URL text after the last "/", e.g. "a/b/c.jpg" gives
                // "c.jpg"; any file already at the save path is deleted before downloading.
                String photoName = messageList.get(current).getUrl().substring(messageList.get(current).getUrl().lastIndexOf("/") + 1);
                String filePath = FileUtils.getChatPath() + getUserInfo().id + File.separator + photoName;
                String savePath = FileUtils.getAppPath() + photoName;
                File file = new File(savePath);
                if (file.exists()) {
                    file.delete();
                }
                return FileUtils.DownLoadSound(ImApplication.mContext, messageList.get(current).getUrl(), savePath, photoName);
            }

            @Override
            protected void onPostExecute(String result) {
                // DownLoadSound returns the text "下载失败" on failure; any other result is shown as
                // the folder the picture was saved to.
                if (result.equals("下载失败")) {
                    ToastUtils.showShort(ImApplication.mContext, "下载失败");
                } else {
                    ToastUtils.showShort(ImApplication.mContext, "图片已保存至" + result + "文件夹");
                }
                super.onPostExecute(result);
            }
        }
        DownLoadFile newFile = new DownLoadFile();
        newFile.execute();
    }

    /**
     * 扫码
     */
    private void ScanCode() {
        class ScanAsyncTask1 extends AsyncTask<Void, Void, String> {

            @Override
            protected void onPreExecute() {
                LoadingManager.showLoadingDialog(ImImageViewDetailsActivity.this);
            }

            @Override
            protected String doInBackground(Void... params) {
                String photoName = messageList.get(current).getUrl().substring(messageList.get(current).getUrl().lastIndexOf("/") + 1);
                String filePath = FileUtils.getChatPath() + getUserInfo().id + File.separator + photoName;
                // The image is written under the chat folder of the current user and decoded from
                // there, so the scan reads a fresh copy.
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                FileUtils.DownLoadMedia(messageList.get(current).getUrl(), filePath);
                return ZxingManager.getInstance(ImImageViewDetailsActivity.this).ScanCode(filePath);
            }

            @Override
            protected void onPostExecute(String result) {
                LoadingManager.hideLoadingDialog(ImImageViewDetailsActivity.this);
                if (!CommonUtil.isBlank(result)) {
                    // Card codes of the form "userId:42" give the id after the first colon, here
                    // "42".
                    if (result.startsWith("userId:")) {// 扫码识别的名片
                        String id = result.substring(result.indexOf(":") + 1);
                        Intent intent = new Intent(ImImageViewDetailsActivity.this, UserInfoActivity.class);
                        Bundle b = new Bundle();
                        b.putString("friendId", id);
                        intent.putExtras(b);
                        startActivity(intent);
                    } else {
                        if (result.indexOf("userId=") != -1) {
                            // The offset 7 skips the length of "userId=", so "x?userId=42" gives
                            // "42" from the last occurrence.
                            String id = result.substring(result.lastIndexOf("userId=") + 7);
                            if (CommonUtil.isBlank(id)) {
                                ToastUtils.showShort(getApplication(), "名片不存在");
                                return;
                            }
                            Intent intent = new Intent(ImImageViewDetailsActivity.this, UserInfoActivity.class);
                            Bundle b = new Bundle();
                            b.putString("friendId", id);
                            intent.putExtras(b);
                            startActivity(intent);
                        } else {
                            // Any other text is opened as a URI with a browsable VIEW intent.
                            // Clearing the component and selector leaves the choice of app to
                            // intent filters.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(result));
                            intent.setAction("android.intent.action.VIEW");
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Log.w(TAG, "onPostExecute: no activity for " + result, e);
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(getApplication(), "图片有误，或者图片模糊！");
                }
            }
        }
        ScanAsyncTask1 newFile = new ScanAsyncTask1();
        newFile.execute();
    }

    /**
     * 获取当前位置的操作点击时间
     */
    @Override
    public void Click(View v, String param) {
        // Dispatches by the clicked view's id; ids other than these three do nothing.
        int id = v.getId();
        if (id == R.id.saveImage) {    // 保存图片
            saveImage();
        } else if (id == R.id.scanQRCode) {   // 扫描二维码
            ScanCode();
        } else if (id == R.id.sendMsg) {      // 转发消息
            // The long-press dialog is closed, if showing, before leaving for the forward screen.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            Intent intent = new Intent(ImImageViewDetailsActivity.this, ShareChatListAvtivity.class);
            intent.putExtra("type", "type_zhuanfa");
            Bundle b = new Bundle();
            // The forward screen gets a fresh picture message built only from the current image's
            // URL, used for both the full image and the thumbnail.
            ChatMessage message = new ChatMessage();
            message.setUrl(messageList.get(current).getUrl());
            message.setThumbnailUrl(messageList.get(current).getUrl());
            message.setContentType("pic");
            b.putSerializable("ChatMessage", message);
            intent.putExtras(b);
            startActivityForResult(intent, RESULT_ZHUANFA_MESSAGE);
        }

    }

    /**
     * The lifecycle overrides only log after calling the framework method.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "onStop: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.i(TAG, "onBackPressed: ");
    }
}
