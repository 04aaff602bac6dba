/*
 * The web shell of the app: opens startUrl (the widget's index.html) in the APICloud container and
 * hands the page the login data it was started with (token, serverUrl, money, name). The running
 * instance is MyApplication.webPageActivity, through which pushes open an article (setAid) and the
 * video feed shares a video (setVideoAid). The page opens the video feeds through access requests.
 */
package com.welvorio;

import android.content.Intent;
import android.os.Bundle;

import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.misarex.network.resp.Article;
import com.welvorio.video.FastVideoActivity;
import com.welvorio.video.VideoActivity;
import com.welvorio.video.VideoInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class WebPageModule extends ExternalActivity {

    /**
     * Token of the map data calls (UIAMapDistrictSearch): the token this page was opened with.
     */
    public static String mapToken;

    private String token;
    private String serverUrl;
    private String money;
    private String name;
    /** A push's article to open once the page has loaded (handed on by the splash). */
    private String aid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        serverUrl = intent.getStringExtra("serverUrl");
        money = intent.getStringExtra("money");
        name = intent.getStringExtra("name");
        aid = intent.getStringExtra("aid");
        if (token != null) {
            mapToken = token;
        }
        MyApplication.webPageActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (MyApplication.webPageActivity == this) {
            MyApplication.webPageActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPageFinished(WebViewProvider provider, String url) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("token", token);
            extra.put("serverUrl", serverUrl);
            extra.put("money", money);
            extra.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEventToHtml5("webPageInfo", extra);
        if (aid != null && !aid.isEmpty()) {
            setAid(Long.parseLong(aid));
            aid = null;
        }
    }

    /**
     * "openVideo" starts VideoActivity and "openFastVideo" FastVideoActivity with the request's extra as
     * the intent extras they read (id, uid, url, token, cursor, avdId, avdStr; pageNum and the int pageSize).
     */
    @Override
    protected boolean onHtml5AccessRequest(WebViewProvider provider, UZModuleContext moduleContext) {
        String request = moduleContext.optString("name");
        JSONObject extra = moduleContext.optJSONObject("extra");
        Class<?> feed = "openVideo".equals(request) ? VideoActivity.class
                : "openFastVideo".equals(request) ? FastVideoActivity.class : null;
        if (feed == null || extra == null) {
            return false;
        }
        Intent intent = new Intent(this, feed);
        for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if ("pageSize".equals(key)) {
                intent.putExtra(key, extra.optInt(key));
            } else {
                intent.putExtra(key, extra.optString(key));
            }
        }
        startActivity(intent);
        return true;
    }

    /**
     * Asks the page to open the article with this id (a push was tapped).
     */
    public void setAid(long aid) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("aid", aid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEventToHtml5("openArticle", extra);
    }

    /**
     * Asks the page to share a video; type 1 WeChat, 2 Moments, 3 QQ, 4 QQ zone.
     */
    public void setVideoAid(int type, VideoInfo videoInfo) {
        shareVideo(type, videoInfo.getAid(), videoInfo.getTitle(), videoInfo.getCover(), videoInfo.getVideoUrl());
    }

    /** The same for a video of the fast feed. */
    public void setVideoAid(int type, Article article) {
        shareVideo(type, article.getId(), article.getTitle(), article.getCoverUrl(), article.getVideoUrl());
    }

    private void shareVideo(int type, Object aid, String title, String cover, String videoUrl) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("type", type);
            extra.put("aid", aid);
            extra.put("title", title);
            extra.put("cover", cover);
            extra.put("videoUrl", videoUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEventToHtml5("shareVideo", extra);
    }
}
