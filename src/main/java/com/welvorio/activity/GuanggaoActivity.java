/*
 * Shows an image for three seconds, then opens WebPageModule with a startUrl extra and closes.
 * onCreate passes the image URL to GlideLoader, makes a tap open the link, and posts a delayed
 * message whose handler calls openWebPageModule. That method picks the page in priority order.
 * First is a newly downloaded widget folder recorded in SharedPreferencesUtils, which is copied
 * into the local widget folder before use. Next is a local widget copied earlier, and last is the
 * copy under android_asset. onDestroy drops the pending message so the hand-off does not run after
 * the screen is gone.
 */
package com.welvorio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welvorio.R;
import com.welvorio.WebPageModule;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.FileUtils;
import com.veltera.im.utils.GlideLoader;
import com.baselibrary.utils.SharedPreferencesUtils;

public class GuanggaoActivity extends AppCompatActivity {

    private ImageView adImage;
    private String adImageURL;
    private String adLinkURL;

    /**
     * Any message reaches openWebPageModule whatever its what value, and only the delayed message
     * 0 from onCreate is ever sent here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            openWebPageModule();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanggao);
        setStatusBarHeightAPI21();

        adImage = findViewById(R.id.adImage);

        adImageURL = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1565845243891&di=90245151d5ea9f1b5249559a73e452ab&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20160512%2F41f5de67e0cb49bf8cc4900269a282d5_th.jpg";
        adLinkURL = "https://www.baidu.com/";

        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adLinkURL.startsWith("http://") || adLinkURL.startsWith("https://")) {
                    Uri uri = Uri.parse(adLinkURL);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(webIntent);
                }
            }
        });

        GlideLoader.LoderImage(this, adImageURL, adImage);

        // The what value 0 must match removeMessages(0) in onDestroy, which cancels the hand-off
        // if the screen closes within the 3000 ms.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    private void openWebPageModule() {
        Intent intent = new Intent(GuanggaoActivity.this, WebPageModule.class);
        // The stored folder path is joined to index.html with no separator, so it must end in one;
        // for example, /dl/w/ gives /dl/w/index.html.
        if (!CommonUtil.isBlank(SharedPreferencesUtils.getDownloadWidget()) && FileUtils.fileIsExists(SharedPreferencesUtils.getDownloadWidget()+"index.html"))
        { //本地有新的包体，copy过来
            String widgetPageFolder = FileUtils.makeRootDirectory(FileUtils.getWidgetPath() + "widget").getAbsolutePath();
            FileUtils.copyFolder(SharedPreferencesUtils.getDownloadWidget(),widgetPageFolder);

            // The copy runs before the clear, and the preference is reset so later launches take
            // the else branch and reuse the copied folder.
            FileUtils.clearDownloadWidgetFile(SharedPreferencesUtils.getDownloadWidget());
            SharedPreferencesUtils.setDownloadWidget("");
            intent.putExtra("startUrl", "file://" + FileUtils.getWidgetPath() + "widget" + "/"+"index.html");
        }
        else {
            if(FileUtils.fileIsExists(FileUtils.getWidgetPath() + "widget" + "/"+"index.html")) {
                intent.putExtra("startUrl", "file://" + FileUtils.getWidgetPath() + "widget" + "/"+"index.html");
            }
            else{
                intent.putExtra("startUrl", "file:///android_asset/widget/index.html");
            }
        }
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // finish() removes this screen so Back from WebPageModule does not return to it.
        finish();
    }

    public void setStatusBarHeightAPI21() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // Below API 21 none of these apply, including keep-screen-on; color 0 is fully
            // transparent.
            getWindow().setStatusBarColor(0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        handler.removeMessages(0);
        handler = null;
    }
}
