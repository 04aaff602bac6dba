/*
 * Splash advertisement screen. The JSON ad list from the application's web user info is parsed
 * into DataBean entries, and the first entry whose time window contains now is shown. Type 3 plays
 * a muted video over the background image; other types show an icon gif and leave after a computed
 * delay. Every path ends in openWebPageModule, reached through handler message 0, video completion
 * or video error. When nothing can be shown, message 0 is sent with zero delay. openWebPageModule
 * picks the web start page and finishes this activity.
 */
package com.welvorio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.baselibrary.utils.CommonUtil;
import com.veltera.im.utils.GlideLoader;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.baselibrary.utils.WebFileUtils;
import com.welvorio.map.DataBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisementActivity extends AppCompatActivity {

    private ImageView adBg;
    private ImageView adImage;
    private CustomVideoView videoView;
    private final List<DataBean> list = new ArrayList<>();

    /**
     * Created on the main thread, so it dispatches there; any message it receives leaves the
     * screen, whatever its what value.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            openWebPageModule();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        CommonUtil.setStatusBarHeightAPI21(this);
        adBg = findViewById(R.id.adBg);
        adImage = findViewById(R.id.adImage);
        videoView = findViewById(R.id.videoView);

        String dataBean = MyApplication.getInstance().getWebUserInfo().data;
        MyApplication.getInstance().getWebUserInfo().getAdVideoURL();
        MyApplication.getInstance().getWebUserInfo().getAdVideoURL0();
        Log.e("dataBean", dataBean);

        DataBean bean1 = null;
        try {
            // If parsing fails part way, the list keeps the entries parsed before the exception
            // and the selection below still runs on them.
            JSONArray jsonArray = new JSONArray(dataBean);
            list.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // opt accessors return 0 or an empty string for missing keys; an entry with no
                // startTime or endTime has a window of 0 to 0 and is never chosen.
                DataBean bean = new DataBean(jsonObject.optInt("id"), jsonObject.optInt("type"), jsonObject.optInt("time"),
                        jsonObject.optString("icon"), jsonObject.optString("bgImg"), jsonObject.optString("iconGif"),
                        jsonObject.optString("video"), jsonObject.optLong("startTime"), jsonObject.optLong("endTime"));
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long date = System.currentTimeMillis();
        if (list.size() > 0) {
            // only an ad whose time window contains the current time is shown
            for (DataBean bean : list) {
                // Both bounds are strict: with startTime 1000 and endTime 5000, now at 5000 does
                // not match and the next entry is tried.
                if (bean.getStartTime() < date && bean.getEndTime() > date) {
                    bean1 = bean;
                    break;
                }
            }
            if (bean1 != null) {
                getImgGif(bean1, bean1.getVideo());
            } else {
                handler.sendEmptyMessageDelayed(0, 0);
            }
        } else {
            handler.sendEmptyMessageDelayed(0, 0);
        }
    }

    private void getImgGif(DataBean dataBean, String adVideoPath) {
        // The background image is loaded for every type, so it stays visible behind the video
        // until the player is prepared.
        GlideLoader.LoderGifImage(this, dataBean.getBgImg(), adBg);
        if (dataBean.getType() == 3) {
            if (!CommonUtil.isBlank(adVideoPath)) {
                setVideoView(adVideoPath);
            } else {
                if (!CommonUtil.isBlank(dataBean.getVideo())) {
                    if (dataBean.getVideo().substring(0, 5).startsWith("http:")) {
                        setVideoView(dataBean.getVideo().replace("http", "https"));
                    } else {
                        setVideoView(dataBean.getVideo());
                    }
                } else {
                    handler.sendEmptyMessageDelayed(0, 0);
                }
            }
        } else {
            GlideLoader.LoderGifImage(this, dataBean.getIconGif(), adImage);
            if (dataBean.getType() == 2) {
                // getPreferences uses a file private to this activity, so the once flag is
                // separate from other screens.
                SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                boolean isFirstRun = preferences.getBoolean("once_icon_gif_opened", false);
                // A type 2 ad is timed only on the first launch; on later launches the screen is
                // left at once.
                if (!isFirstRun) {
                    // 第一次运行
                    preferences.edit().putBoolean("once_icon_gif_opened", true).apply();
                    // Delay rule: a time above 3000 ms loses 2000 ms, otherwise it is used as is;
                    // 5000 gives 3000, 3000 stays 3000, 3001 gives 1001.
                    handler.sendEmptyMessageDelayed(0,
                            dataBean.getTime() > 3000 ? dataBean.getTime() - 2000 : dataBean.getTime());
                } else {
                    // 第n次运行
                    handler.sendEmptyMessageDelayed(0, 0);
                }
            } else {
                // Types other than 2 and 3 always wait using the same delay rule.
                handler.sendEmptyMessageDelayed(0,
                        dataBean.getTime() > 3000 ? dataBean.getTime() - 2000 : dataBean.getTime());
            }
        }
    }

    private void setVideoView(String adVideoPath) {
        videoView.setVisibility(View.VISIBLE);
        videoView.setBackgroundColor(Color.TRANSPARENT);
        videoView.setVideoPath(adVideoPath);
        videoView.start();
        // Once prepared, the images are hidden so the video is visible, and both channels are set
        // to volume 0.
        videoView.setOnPreparedListener(mp -> {
            adBg.setVisibility(View.GONE);
            adImage.setVisibility(View.GONE);
            mp.setVolume(0, 0);
            //根据控制开关，播放，暂停
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });

        // Completion and error both leave through openWebPageModule, so a broken video does not
        // keep the user on this screen.
        videoView.setOnCompletionListener(mp -> openWebPageModule());

        videoView.setOnErrorListener((mp, what, extra) -> {
            openWebPageModule();
            return true;
        });
    }

    /**
     * Start page priority: a freshly downloaded widget whose index.html exists is copied into the
     * widget folder and used. Otherwise an existing widget/index.html is used, then an index.html
     * at the widget path root, and finally the copy bundled in assets.
     */
    private void openWebPageModule() {
        Intent intent = new Intent(AdvertisementActivity.this, WebPageModule.class);
        if (!CommonUtil.isBlank(SharedPreferencesUtils.getInstance().getDownloadWidget())
                && WebFileUtils.fileIsExists(SharedPreferencesUtils.getInstance().getDownloadWidget() + "index.html")) {
            String widget = WebFileUtils.makeRootDirectory(WebFileUtils.getWidgetPath() + "widget").getAbsolutePath();
            WebFileUtils.copyFolder(SharedPreferencesUtils.getInstance().getDownloadWidget(), widget);
            WebFileUtils.clearDownloadWidgetFile(SharedPreferencesUtils.getInstance().getDownloadWidget());
            // Clearing the stored download path makes later launches skip the copy step and use
            // the copied widget folder.
            SharedPreferencesUtils.getInstance().setDownloadWidget("");
            intent.putExtra("startUrl", "file://" + WebFileUtils.getWidgetPath() + "widget/index.html");
        } else if (WebFileUtils.fileIsExists(WebFileUtils.getWidgetPath() + "widget/index.html")) {
            intent.putExtra("startUrl", "file://" + WebFileUtils.getWidgetPath() + "widget/index.html");
        } else if (WebFileUtils.fileIsExists(WebFileUtils.getWidgetPath() + "index.html")) {
            intent.putExtra("startUrl", "file://" + WebFileUtils.getWidgetPath() + "index.html");
        } else {
            intent.putExtra("startUrl", "file:///android_asset/widget/index.html");
        }
        // a push's article, opened by the shell once its page has loaded
        intent.putExtra("aid", getIntent().getStringExtra("aid"));
        startActivity(intent);
        // Called after startActivity so the custom enter and exit animations apply to this switch.
        overridePendingTransition(R.anim.main_enter, R.anim.main_exit);
        // Finishing removes the ad from the back stack, so Back in WebPageModule does not return
        // to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending message keeps a delayed exit from opening WebPageModule after this
        // activity is gone.
        handler.removeMessages(0);
        handler = null;
    }

}
