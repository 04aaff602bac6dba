/*
 * Shows one saved message that arrives as the Serializable "info" extra: avatar, nickname, time,
 * and one content block chosen by content type. Tapping the message area plays audio, opens the
 * video player with a shared-element transition, or opens the map for a location; text and
 * pictures do nothing on tap. For pictures, videos and locations, the image is fetched on a
 * background thread, the view is resized to screen width minus 40dp at the bitmap's aspect ratio,
 * and the image is then loaded into it on the UI thread. Without extras, initView never runs and
 * only the title bar is set up.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.ChatMessage;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityMyCollectionListLtemInfoBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.view.MediaManager;

public class MyCollectionListLtemInfoActivity  extends FitterBaseActivity {
    private ActivityMyCollectionListLtemInfoBinding mBinding;
    private static final String TAG = "MyCollectionListLtemInf";
    private ChatMessage chatMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityMyCollectionListLtemInfoBinding)getViewData(this,R.layout.activity_my_collection_list_ltem_info);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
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
        Bundle bundle = getIntent().getExtras();
        // initView needs chatMessage set, so it runs only inside this check.
        if (null!=bundle){
            chatMessage = (ChatMessage)bundle.getSerializable("info");
            initView();
        }
    }

    private void initView(){
        GlideLoader.LoderCircleAvatar(this,chatMessage.getUserIcon(),mBinding.userIcon);
        mBinding.userName.setText(""+chatMessage.getNickname());
        mBinding.collectionTime.setText(chatMessage.getTime());
        if (chatMessage.getContentType().equals("txt")){//文字
            // The inner check repeats the outer one, so the text always goes through
            // getExpressionString before it is shown.
            SpannableString spannableString =null;
            if (chatMessage.getContentType().equals("txt")) {
                spannableString = CommonUtil.getExpressionString(getApplication(), chatMessage.getContent());
            }
            mBinding.content.setVisibility(View.VISIBLE);
            mBinding.content.setText(spannableString);
        }else if (chatMessage.getContentType().equals("audio")){//音频
            mBinding.audioLayout.setVisibility(View.VISIBLE);
            // The extra holds the duration in seconds as a decimal string. It is truncated and
            // then scaled to milliseconds, so "3.7" gives 3 and then 3000 ms.
            int time = Double.valueOf(chatMessage.getExtra()).intValue();
            mBinding.audioTime.setText(CommonUtil.stringForTime(time*1000));
        }else if (chatMessage.getContentType().equals("pic")){//图片
            mBinding.picturesLayout.setVisibility(View.VISIBLE);
            LoderImage(mBinding.pictures);
        }else if (chatMessage.getContentType().equals("video")){//视频
            mBinding.videoLayout.setVisibility(View.VISIBLE);
            LoderImage(mBinding.videoCover);
        }else if (chatMessage.getContentType().equals("location")){//位置
            mBinding.locationLayout.setVisibility(View.VISIBLE);
            LoderImage(mBinding.location);
        }
        mBinding.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatMessage.getContentType().equals("txt")){//文字
                }else if (chatMessage.getContentType().equals("audio")){//音频
                    MediaManager.playSound(chatMessage, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.i(TAG, mp.toString());
                        }
                    });
                }else if (chatMessage.getContentType().equals("pic")){//图片

                }else if (chatMessage.getContentType().equals("video")){//视频
                    // Sends the video URL as "attachVideo" and the cover view as the shared
                    // element, named by R.string.transitional_image.
                    ActivityCompat.startActivity(MyCollectionListLtemInfoActivity.this, new Intent(MyCollectionListLtemInfoActivity.this, VideoPlayActivity.class).putExtra("attachVideo", chatMessage.getUrl()).putExtra("friend", "1"), ActivityOptionsCompat.makeSceneTransitionAnimation(MyCollectionListLtemInfoActivity.this, mBinding.videoCover, MyCollectionListLtemInfoActivity.this.getResources().getString(R.string.transitional_image)).toBundle());
                }else if (chatMessage.getContentType().equals("location")){//位置
                    Intent geoIntent = new Intent(MyCollectionListLtemInfoActivity.this, MapPositionActivity.class);
                    // The stored extra string is passed on unchanged for the map screen to read.
                    geoIntent.putExtra("type", "收藏定位");
                    geoIntent.putExtra("extra", chatMessage.getExtra());
                    startActivity(geoIntent);
                }
            }
        });
    }

    private void LoderImage(final ImageView view){

        // The bitmap is fetched off the main thread; the view is changed only inside
        // runOnUiThread, because views may be touched only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = GlideLoader.load(getApplication(),chatMessage.getUrl());
                // A null bitmap leaves the view at its layout size, with no image loaded.
                if (null!=bitmap){
                    float bitmapScale = bitmap.getWidth()*1.0f/bitmap.getHeight();
                    final int imageViewWidth = CommonUtil.getScreenWidth(MyCollectionListLtemInfoActivity.this)-CommonUtil.dip2px(getApplication(), 40);
                    // Height keeps the bitmap's width-to-height ratio. For example, on a 1080px
                    // screen at density 3, the width is 1080 - 120 = 960, and an 800x600 bitmap
                    // (ratio 1.333) gives a height of 720.
                    final int imageViewHeight = (int)(imageViewWidth/bitmapScale);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cast requires the view's parent to be a RelativeLayout.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                            params.width = imageViewWidth;
                            params.height = imageViewHeight;
                            view.setLayoutParams(params);
                            GlideLoader.LoderGalleryImage(getApplication(),chatMessage.getUrl(),view);
                        }
                    });
                }
            }
        }).start();
    }
}
