/*
 * Hosts an HTML5 mini-program page and carries out the native work its script asks for: sharing to
 * chats, location, voice recording, picking, capturing and uploading images and video, an embedded
 * video player, settings storage, app and widget updates and several picker screens.
 * onHtml5AccessRequest reads each call's name and extra and starts the matching step. Results go
 * back to the page as named events through sendEventToHtml5, mostly posted from short-lived
 * threads, or first pass through onActivityResult when another screen was opened. Fields carry
 * state between steps: crop and outputImage link a picker to its result, list and progress track
 * one batch upload, the credential fields link getVodUploadInfo to the video upload, and the
 * player fields are shared by the overlay, the refresh timer and the lifecycle methods. Some steps
 * must run in order: setPlaySource before showVideoView, and uploadPicture before getVodUploadInfo
 * and startVodsVideoUpload.
 */
package com.veltera.im.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.alilibrary.AliVideoPlayActivity;
import com.alilibrary.NetWatchdog;
import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.VcPlayerLog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.baselibrary.MessageBus;
import com.baselibrary.WebUserInfo;
import com.veltera.im.utils.GlideLoader;
import com.baselibrary.utils.PermissionUtils;
import com.baselibrary.utils.SharedPreferencesUtils;
import com.baselibrary.utils.WebFileUtils;
import com.baselibrary.view.ProgressView;
import com.baselibrary.view.WebVoiceRecorderView;
import com.citypicker.CityPickerActivity;
import com.citypicker.model.City;
import com.cjt2325.cameralibrary.CameraActivity;
import com.downloader.TasksDownLoaderActivity;
import com.edmodo.cropper.ClipPictureActivity;
import com.keyboard.NumberKeyboardActivity;
import com.keyboard.WebPassWordManagerActivity;
import com.media.GalleryActivity;
import com.media.MediaActivity;
import com.media.image.ImageModel;
import com.misarex.SendRequest;
import com.misarex.asynchttp.APIUrls;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.callbacks.StringCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.baselibrary.utils.FileUtils;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.FileSizeUtil;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.MsgCache;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.manager.DialogManager;
import com.baselibrary.manager.LoadingManager;
import com.veltera.im.model.PluginsEntity;
import com.veltera.im.model.PluginsInfoEntity;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zxing.CommonScanActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a LocationSource it gives AMap an activate/deactivate pair that owns the AMapLocationClient,
 * and as an AMapLocationListener it receives the fixes that client produces. Both roles are bound
 * when initLocation hands this activity to the map.
 */
public class PluginsModule extends ExternalActivity implements LocationSource, AMapLocationListener {
    private static final String TAG = "PluginsModule";
    /**
     * Request codes shared by startActivityForResult and the permission requests. onActivityResult
     * and onRequestPermissionsResult switch on them, so each value must stay distinct.
     * REQUEST_GALLERY and REQUEST_CAMERA also serve as permission request codes, which is how a
     * granted permission resumes the gallery or camera step.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    private static final int REQUEST_GALLERY = 100;
    private static final int REQUEST_CAMERA = 200;
    private static final int REQUEST_CROP = 300;
    private static final int REQUEST_SCAN = 400;
    private static final int REQUEST_MEDIA = 500;
    private static final int REQUEST_WXCAMERA = 600;
    private static final int REQUEST_PASSWORD = 700;
    private static final int RESULT_ZHUANFA_MESSAGE = 800;
    /**
     * Callback supplied by AMap in activate(). onLocationChanged reports fixes only while it is
     * non-null, and deactivate() clears it.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate() together with mLocationOption. setUpMap dereferences both, so
     * it depends on activate() having run before it.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap mAMap;
    /**
     * OkHttp client used only by getVodUploadInfo for the credential request. Every other request
     * in this class goes through OkHttpUtils.
     */
    private OkHttpClient client;
    private View statusBar;
    private View topView;
    private View menu;
    private View back;
    private View rootView;
    private View voiceContentView;
    /**
     * Share-card values written by shareMsg when the type is not 0. They stay on the activity
     * after the share, holding the last values shared.
     */
    private String icon = "";
    private String name = "";
    private String friend = "";
    /**
     * Player and recorder for the startRecord/stopRecord pair, which reports a local file path.
     * The web* fields below serve the recordSound flow, which uploads the file instead.
     */
    private MediaPlayer mediaPlayer = null;
    private MediaRecorder mediaRecorder = null;
    /**
     * Path of the file being written by startRecordSound. stopRecordSound reads it back to check
     * the size and report the path.
     */
    private String curSoundPath = "";
    private String title;
    private String url;
    private String desc;
    private String thumbnail;
    /**
     * Plugin passed in the launching Intent under "plugins". Its id is the middle part of plugin
     * config keys: user id 12, plugin 7 and key "theme" give "12_7_theme". It also supplies the
     * id, name and icon of shared plugin cards.
     */
    private PluginsEntity.DataBean dataBean;
    /**
     * Number of finished uploads in the current uploadFiles batch, counting failures as well as
     * successes. The batch is reported once this equals list.size().
     */
    private int progress = 0;
    /**
     * Share type read by shareMsg. Type 0, which is also the default when the key is absent, sends
     * a picture message.
     */
    private int type;
    private WebVoiceRecorderView webVoiceRecorderView;
    private MediaPlayer webMediaPlayer = null;
    private MediaRecorder webMediaRecorder = null;
    /**
     * Loop condition of the amplitude polling thread started by initVoiceRecorderView.
     * webStopRecordSound clears it first so that thread exits.
     */
    private boolean webIsRecording = false;
    private String webCurSoundPath = "";
    /**
     * Main-thread handler for the recordSound flow. WHAT_START carries minTime and maxTime in
     * seconds in arg1 and arg2; for maxTime 60 it schedules WHAT_STOP after 60000 ms and then
     * starts recording, provided storage permission is already granted. WHAT_STOP ends the
     * recording, either on time or when the timer fires.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_START:
                    int minTime = msg.arg1 * 1000;
                    int maxTime = msg.arg2 * 1000;
                    // Request code -1 is passed here. onRequestPermissionsResult handles only
                    // REQUEST_GALLERY and REQUEST_CAMERA, so once the user grants access nothing
                    // resumes, and the page has to send recordSound again.
                    if (checkPermissionsAll(PermissionUtils.STORAGE, -1)) {
                        // The stop timer is queued before recording starts. webStopRecordSound
                        // removes it when recording ends sooner.
                        handler.sendEmptyMessageDelayed(WHAT_STOP, maxTime);
                        webStartRecordSound();
                    }
                    break;
                case WHAT_STOP:
                    webStopRecordSound();
                    break;
            }
        }
    };
    /**
     * Paths of the current uploadFiles batch. Each slot is replaced by the server's file name on
     * success or by null on failure, so an entry's index always matches its request.
     */
    private List<String> list;
    /**
     * URLs of widget downloads in progress. DownloadWidget adds its URL when it starts and removes
     * it in finally. The list is synchronized because each download runs on its own thread.
     */
    private List<String> downloadTask = Collections.synchronizedList(new ArrayList<String>());
    private static final int WHAT_START = 1;
    private static final int WHAT_STOP = 2;
    private static final int WHAT_TIME = 3;
    /**
     * Completion receiver registered by the first downLoadApk call and unregistered in onDestroy.
     * Null means no receiver is registered.
     */
    private DownloadBroadcast mDownloadBroadcast;
    /**
     * Set by PhotoAlertDialog from the page's crop flag. When a gallery or camera image returns, 0
     * uploads it directly and any other value opens the 1:1 clipper first.
     */
    private int crop = 0;
    /**
     * Camera output file created by openCamera. The REQUEST_CAMERA result reads its path, because
     * the camera app writes the photo there rather than returning it in the Intent.
     */
    private File outputImage;
    /**
     * Progress dialog shared by the batch image upload and the video upload. Dismissing it for any
     * reason calls vodsVideoUploadClient.cancel() through the listener set in onCreate.
     */
    private ProgressView progressView;
    /**
     * Temporary upload credentials and the URL prefix for finished videos. getVodUploadInfo fills
     * them; startVodsVideoUpload and the token refresh read them.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken ="";
    private String expriedTime ="";
    private String returnUrl = "";
    /**
     * Passed as the request id when the VOD session is built. Nothing in this class assigns it, so
     * it stays null.
     */
    private String requestID = null;
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * Cover image of the embedded player, from setPlaySource's coverUrl. It is shown as the
     * thumbnail until the first frame arrives.
     */
    private String coverUrl;
    /**
     * Embedded player box in dp, from setPlaySource. showVideoView and smallScreen convert these
     * values to pixels for the container's margins and size.
     */
    private int width;
    private int height;
    private NetWatchdog netWatchdog;
    private View videoContainer;
    private int x;
    private int y;
    private View fullscreen;
    private View webBack;
    /**
     * Source passed to prepareToPlay. onWifiTo4G treats it as a local file when a file exists at
     * that path.
     */
    private String mUrl;
    private TextView positionTxt;
    private TextView durationTxt;
    private SeekBar progressBar;
    private View playView;
    private ImageView videoPlay;
    private SurfaceView mSurfaceView;
    /**
     * Embedded player, created in initVodPlayer and set to null by removeVideoView and onDestroy
     * after it has been released.
     */
    private AliVcMediaPlayer mPlayer;
    private AlertDialog netChangeDialog;
    /**
     * Set by onCompleted. While true, releasing the seek bar leaves inSeek false, so the progress
     * display keeps updating.
     */
    private boolean isCompleted;
    private View videoContentView;
    /**
     * time and againTime come from setPlaySource. vid and curPosition are echoed back to the page
     * by sendVideoTimeToHtml5.
     */
    private int time;
    private int againTime;
    private int vid;
    /**
     * Playback position in whole seconds, updated by showVideoProgressInfo and sent to the page as
     * againTime.
     */
    private int curPosition;
    private ProgressBar loading;
    /**
     * True from a seek-bar release until the next frame-info or seek-complete callback. While it
     * is set, showVideoProgressInfo leaves the labels and bar alone, so the player's old position
     * does not overwrite the value just chosen.
     */
    private boolean inSeek;
    private ImageView thumbnails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate: ");

        // Extras are optional. Without them friend stays "" and dataBean stays null, and the
        // config, share and user-info calls dereference dataBean.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            friend = extras.getString("friend");
            dataBean = (PluginsEntity.DataBean) extras.getSerializable("plugins");
        }
        // Both overlays are inflated here but attached later: rootView by showView and
        // voiceContentView by initVoiceRecorderView. Each attach checks getParent() first, so each
        // view is added at most once at a time.
        rootView = getLayoutInflater().inflate(R.layout.activity_plugin_module, null);

        voiceContentView = getLayoutInflater().inflate(R.layout.web_view_voice_play, null);
        // Both branches hand the host and session to the platform's default HostnameVerifier, so
        // the special-cased host is checked exactly like every other host.
        client = new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String host, SSLSession sslSession) {
                if ("demo-vod.cn-shanghai.aliyuncs.com".equals(host)) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
                }
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
            }
        }).build();

        // The upload client is created and initialised once per activity. onResume and onPause
        // resume and pause it, and onDestroy releases it.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        vodsVideoUploadClient.init();
        //进度条
        progressView = new ProgressView(this, R.style.ProgressDialogTheme);
        // Any dismissal cancels the VOD upload, including the dismiss after a finished image batch
        // or a finished video.
        progressView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                vodsVideoUploadClient.cancel();
            }
        });
        //注册EventBus
        EventBus.getDefault().register(this);

        SharedPreferencesUtils.getInstance().setAdvertising("");

        baiduSearch("Example Corp");
    }

    //H5JS调用原生方法入口
    @Override
    protected boolean onHtml5AccessRequest(final WebViewProvider provider, final UZModuleContext moduleContext) {
        // Dispatches one web call by its name; extra holds the arguments and may be null. Most
        // branches answer asynchronously, through sendEventToHtml5 under a fixed event name or
        // through onActivityResult after another screen returns. The method returns true for every
        // name, including unknown ones.
        String name = moduleContext.optString("name");
        LogUtil.i(TAG, "onHtml5AccessRequest: name " + name);

        JSONObject extra = moduleContext.optJSONObject("extra");
        if (!CommonUtil.isBlank(extra)) {
            LogUtil.i(TAG, "onHtml5AccessRequest: extra " + extra.toString());
        }
        // Density adaptation is reapplied for the current orientation on every call, with 375 in
        // landscape and 667 in portrait and the width flag false. getPluginsInfo repeats the same
        // step before it shows its dialog.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            AutoSizeCompat.autoConvertDensity(getResources(), 375, false);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            AutoSizeCompat.autoConvertDensity(getResources(), 667, false);
        }

        if ("getUserInfo".equals(name)) {
            // A missing extra gives "", which getPluginsInfo treats like "1", so the consent
            // dialog is shown.
            String showDialog = extra != null ? extra.optString("showDialog") : "";
            getPluginsInfo(dataBean,showDialog);
        } else if ("share".equals(name)) {
            shareMsg(extra);
        } else if ("sharePlugin".equals(name)) {
            String title = extra.optString("title");
            String desc = extra.optString("desc");
            String image = extra.optString("image");
            String extras = extra.optString("extra");
            sharePlugin(title,desc,image,extras);
        } else if ("startRecord".equals(name)) {
            //开始录制语音
            startRecordSound();
        } else if ("stopRecord".equals(name)) {
            //停止录制语音 返回文件Plugins物理路径
            stopRecordSound();
        } else if ("openLocation".equals(name)) {
            //获取地理位置信息 返回经纬度
            initLocation();
        } else if ("showView".equals(name)) {
            //显示原生界面
            showView();
        } else if ("hideView".equals(name)) {
            //隐藏原生界面
            hideView();
        } else if ("setPluginConfig".equals(name)) {
            //保存数据
            com.baselibrary.utils.SharedPreferencesUtils.setPluginConfig(getUserInfo().getId() + "_" + String.valueOf(dataBean.getId()) + "_" + extra.optString("key"), extra.optString("value"));
        } else if ("getPluginConfig".equals(name)) {
            //获取数据
            pluginConfigListener(com.baselibrary.utils.SharedPreferencesUtils.getPluginConfig(getUserInfo().getId() + "_" + String.valueOf(dataBean.getId()) + "_" + extra.optString("key")));
        } else if ("getPluginExtra".equals(name)) {
            //获取Plugins extra数据
            getPluginExtra();
        } else if (name.equals("login")) {
            //接收web传递的用户信息
            String token = extra.optString("token");
            // Every field is read with optString, so absent ones become empty strings. The new
            // WebUserInfo replaces the stored record as a whole. Some fields are renamed on the
            // way: chatServerUrl goes to HOST, pushPort to TzPoint, serverUrl to Domain and name
            // to Name.
            String id = extra.optString("id");
            String chatid = extra.optString("chatid");
            String noticeId = extra.optString("noticeId");
            String icon1 = extra.optString("icon");
            String chatServerUrl = extra.optString("chatServerUrl");
            String chatPort = extra.optString("chatPort");
            String pushServerUrl = extra.optString("pushServerUrl");
            String pushPort = extra.optString("pushPort");
            String uploadImgUrl = extra.optString("uploadImgUrl");
            String serverUrl =  extra.optString("serverUrl");
            String nickname =  extra.optString("name");
            WebUserInfo webUserInfo = new WebUserInfo();
            webUserInfo.setToken(token);
            webUserInfo.setId(id);
            webUserInfo.setChatid(chatid);
            webUserInfo.setNoticeId(noticeId);
            webUserInfo.setIcon(icon1);
            webUserInfo.setHOST(chatServerUrl);
            webUserInfo.setChatPort(chatPort);
            webUserInfo.setPushServerUrl(pushServerUrl);
            webUserInfo.setTzPoint(pushPort);
            webUserInfo.setUploadImgUrl(uploadImgUrl);
            webUserInfo.setDomain(serverUrl);
            webUserInfo.setName(nickname);
            setWebUserInfo(webUserInfo);
        }
        else if( "openVideoPlay".equals(name) )
        {
            // setPlaySource must run before showVideoView, which reads the stored position, size,
            // url and cover.
            JSONObject paramsObject = extra.optJSONObject("param");
            this.setPlaySource( paramsObject );
            this.showVideoView();
        }
        else if ("paseVideo".equals(name)) {
            // Reports status 2 with the current vid and position to the page, without pausing or
            // closing the player.
            sendVideoTimeToHtml5(2);
        }else if( "closeVideo".equals(name) )
        {
            // Status 2 is what the page receives when it closes the video itself; the native back
            // paths report 1.
            this.removeVideoView(2);
        }
        else if (name.equals("openAlbum")) {

            // The crop flag is stored by PhotoAlertDialog and consulted when the picked or
            // captured image comes back.
            int mCrop = extra.optInt("crop");
            this.PhotoAlertDialog(mCrop);
        }else if("appVersions".equals(name)) {
            //获取App版本号
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Waits 500 ms, then sends this package's versionName as Version under
                        // aVersions. Exceptions other than the two named ones are swallowed
                        // without output.
                        JSONObject jsonObject = new JSONObject();
                        Thread.sleep(500);
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String version = packageInfo.versionName;
                        jsonObject.put("Version",version);
                        sendEventToHtml5("aVersions", jsonObject);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
        else if (name.equals("hotUpdate")) {
            //下载widget
            String url = moduleContext.optJSONObject("extra").optString("url");
            // Download and extraction run on a new thread; on success hotUpdateListener restarts
            // the process.
            new Thread(new DownloadWidget(url)).start();
        }else if(name.equals("DownloadNewVersion")) {
            //下载application
            String url = extra.optString("url");
            // The application context is used for the system DownloadManager, but the completion
            // receiver is still registered on this activity.
            downLoadApk(getApplication(),url);
        }else if(name.equals("scanning")){
            //扫描
            Intent intent = new Intent(this, CommonScanActivity.class);
            // ScanMode 768 is passed to the scanner unchanged. Its result comes back as
            // REQUEST_SCAN and is sent to the page as scanningListener.
            intent.putExtra("ScanMode", 768);
            startActivityForResult(intent, REQUEST_SCAN);
        }else if(name.equals("uploadImgs")) {
            // 同时上传很多张照片 返回图片地址 extra ：files
            JSONArray jsonArray = extra.optJSONArray("files");
            // Each path becomes its own request; the page receives a single cameraAccessData event
            // once every request has finished.
            uploadFiles(jsonArray);
        }else if(name.equals("uploadVideo")) {
            // 上传视频 返回视频地址 extra ：files
            String cover = "";
            String video = "";
            try {
                // The cover is uploaded first. Its URL and the video then go through
                // getVodUploadInfo and the VOD upload, and the page receives videoUrl and
                // videoIconUrl under cameraAccessData.
                cover = extra.optString("cover");
                video = extra.optString("video");
                uploadPicture(cover,video);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(name.equals("openMedia")) {
            //打开图片视屏选择框
            int maxstr = extra.optInt("maxstr");
            String type = extra.optString("type");
            Intent intent = new Intent(this, MediaActivity.class);
            intent.putExtra("maxstr", maxstr);
            intent.putExtra("type", type);
            // Compression is off. The picker's JSON result is handled under REQUEST_MEDIA, which
            // uploads images as a batch or a video together with its cover.
            intent.putExtra("compressor",false);
            startActivityForResult(intent, REQUEST_MEDIA);
        }else if(name.equals("openMediaAccess")) {
            //打开图片视屏选择框
            int type = extra.optInt("type");//0 所有 1 图片 2 视频
            // Type 0, or any value other than 1 and 2, keeps "all"; 1 maps to "img" and 2 to
            // "video". picNum becomes the picker's maxstr.
            String mtype = "all";
            if(type !=0){
                if(extra.optInt("type") == 1){
                    mtype = "img";
                }else if(extra.optInt("type") == 2){
                    mtype = "video";
                }
            }
            int picNum = extra.optInt("picNum");
            int videoNum = extra.optInt("videoNum");
            String domain =  extra.optString("domain");
            // A fresh record with id "0" and the page's domain is stored only when no domain is
            // stored yet; a stored domain is left unchanged. getVodUploadInfo later builds its
            // request from this domain and id.
            if (com.baselibrary.utils.CommonUtil.isBlank(getWebUserInfo().domain)){
                WebUserInfo webUserInfo = new WebUserInfo();
                webUserInfo.setId("0");
                webUserInfo.setDomain(domain);
                setWebUserInfo(webUserInfo);
            }
            Intent intent = new Intent(this, MediaActivity.class);
            intent.putExtra("maxstr", picNum);
            intent.putExtra("type", mtype);
            intent.putExtra("compressor",false);
            startActivityForResult(intent, REQUEST_MEDIA);
        }
        else if( name.equals("recordVideo") )
        {
            int videoTime = extra.optInt("videoTime");
            String domain =  extra.optString("domain");
            if (com.baselibrary.utils.CommonUtil.isBlank(getWebUserInfo().domain)){
                WebUserInfo webUserInfo = new WebUserInfo();
                webUserInfo.setId("0");
                webUserInfo.setDomain(domain);
                setWebUserInfo(webUserInfo);
            }
            int type = extra.optInt("type");// 0 所有 1 图片 2 视频
            // Types 0, 1 and 2 become 259, 257 and 258 as the camera's mode argument, and any
            // other type becomes 0. The result comes back as REQUEST_WXCAMERA with either a
            // captured picture or a recorded video and cover.
            CameraActivity.startCameraActivity(this, 0, videoTime, "#44bf19", type ==0?259:type == 1?257:type == 2?258:0, REQUEST_WXCAMERA);
        }else if(name.equals("openCameraAccess")) {
            int videoTime = extra.optInt("videoTime");
            String domain =  extra.optString("domain");
            if (com.baselibrary.utils.CommonUtil.isBlank(getWebUserInfo().domain)){
                WebUserInfo webUserInfo = new WebUserInfo();
                webUserInfo.setId("0");
                webUserInfo.setDomain(domain);
                setWebUserInfo(webUserInfo);
            }
            int type = extra.optInt("type");// 0 所有 1 图片 2 视频
            // Same mapping and result handling as recordVideo.
            CameraActivity.startCameraActivity(this, 0, videoTime, "#44bf19", type ==0?259:type == 1?257:type == 2?258:0, REQUEST_WXCAMERA);
        }else if(name.equals("photoBrowser")) {
            //图片浏览
            String placeholderImg = extra.optString("placeholderImg");
            JSONArray jsonArray = extra.optJSONArray("thumbnails");
            JSONArray jsonArray1 = extra.optJSONArray("imgs");
            JSONArray jsonArray2 = extra.optJSONArray("orgImgs");
            int activeIndex = extra.optInt("activeIndex");
            // Only the imgs array feeds the gallery. The ImageModel list is itself the single
            // element of the ArrayList stored under "data", so the gallery finds all images at
            // index 0.
            if(jsonArray1.length()>0){
                List<ImageModel> files = new ArrayList<>();
                for (int i = 0; i < jsonArray1.length(); i++) {
                    ImageModel imageModel =new ImageModel.Builder().path(jsonArray1.optString(i)).build();
                    files.add(imageModel);
                }

                Intent intent = new Intent(this, GalleryActivity.class);
                Bundle b = new Bundle();
                ArrayList list = new ArrayList();
                list.add(files);
                b.putParcelableArrayList("data", list);
                b.putInt("activeIndex", activeIndex);
                b.putString("placeholderImg",placeholderImg);
                intent.putExtras(b);
                startActivity(intent);
            }
        } else if(name.equals("videoBrowser")) {
            //视频播放
            int crop = extra.optInt("crop");
            String url =  extra.optString("url");
            String title =  extra.optString("title");

            Intent liveIntent = new Intent(this,AliVideoPlayActivity.class);
            liveIntent.putExtra("url",url);
            liveIntent.putExtra("title",title);
            startActivity(liveIntent);
        }
        else if( name.equals("liguiPlay") )
        {
            //视频播放
            String url = extra.optString("url");
            String title =  extra.optString("title");
            int viewTime = extra.optInt("viewTime");
            int playTime = extra.optInt("playTime");
            int outh = extra.optInt("outh");

            Intent liveIntent = new Intent(this,AliVideoPlayActivity.class);
            liveIntent.putExtra("url",url);
            liveIntent.putExtra("title",title);
            liveIntent.putExtra("viewTime",viewTime);
            liveIntent.putExtra("playTime",playTime);
            liveIntent.putExtra("outh",outh);
            startActivity(liveIntent);
        }else if(name.equals("passwordPage")) {
            // Only "Controller" (gesture) and "Keyboard" open a screen; any other type does
            // nothing. Both screens return the entered value under REQUEST_PASSWORD as "number".
            String type = extra.optString("type");
            if (type.equals("Controller")) {
                //手势密码
                startActivityForResult(new Intent(this, WebPassWordManagerActivity.class), REQUEST_PASSWORD);
            } else if (type.equals("Keyboard")) {
                //键盘密码
                startActivityForResult(new Intent(this, NumberKeyboardActivity.class), REQUEST_PASSWORD);
            }
        }else if(name.equals("recordSound")) {
            //秒语音
            int minTime = extra.optInt("minTime");
            int maxTime = extra.optInt("maxTime");

            // Goes through handler so the permission check and the timed stop run on the main
            // thread; arg1 and arg2 hold seconds.
            Message msg = handler.obtainMessage();
            msg.what = WHAT_START;
            msg.arg1 = minTime;
            msg.arg2 = maxTime;
            handler.sendMessage(msg);
        }else if(name.equals("locationInfo")) {
            //位置信息
            initLocation();
        }else if (name.equals("openWin")){
            // Only the videoBrowser window is handled, with its arguments under param.
            if (extra.optString("name").equals("videoBrowser")){
                JSONObject paramsObject = extra.optJSONObject("param");
                String url =  paramsObject.optString("url");
                String title =  paramsObject.optString("title");
                int viewTime = paramsObject.optInt("viewTime");
                int playTime = paramsObject.optInt("playTime");
                int outh = paramsObject.optInt("outh");

                Intent liveIntent = new Intent(this,AliVideoPlayActivity.class);
                liveIntent.putExtra("url",url);
                liveIntent.putExtra("title",title);
                liveIntent.putExtra("viewTime",viewTime);
                liveIntent.putExtra("playTime",playTime);
                liveIntent.putExtra("outh",outh);
                startActivity(liveIntent);
            }
        }else if(name.equals("openMiniPage")){

        }else if(name.equals("cityList")) {
            Intent intent = new Intent(this, CityPickerActivity.class);
            startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
        }else if( name.equals("firstInstallation") )
        {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // After 50 ms sends this app's external files directory with a trailing
                        // separator. A null directory would be concatenated as "null".
                        Thread.sleep(50);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put( "path", getExternalFilesDir(null)  + File.separator );
                        sendEventToHtml5("getFirstInstallation", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    catch ( InterruptedException e )
                    {
                        e.printStackTrace();
                    }
                }
            }).start();
        }else if( name.equals("downLoader"))
        {
            Intent downLoaderIntent = new Intent(this,TasksDownLoaderActivity.class);
            startActivity(downLoaderIntent);
        }
        return true;
    }

    /**
     * Attaches the native title-bar overlay on top of the web content. A second call finds a
     * parent and does nothing. Lookups and listeners are bound inside the guard, so they are set
     * once per attachment of the same rootView.
     */
    private void initView() {
        if (rootView.getParent() == null) {
            addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            statusBar = rootView.findViewById(R.id.status_bar);
            topView = rootView.findViewById(R.id.topView);
            menu = rootView.findViewById(R.id.menu);
            back = rootView.findViewById(R.id.back);
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createMenuPopup();
                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back in the title bar closes the whole activity, not just the overlay.
                    finish();
                }
            });
            setStatusBarHeightAPI21();
        }

    }

    /**
     * On API 21+ the layout is extended under a transparent status bar and the spacer view is
     * sized to the status-bar height, keeping the title bar below it. On older versions the spacer
     * is hidden. statusBar must already have been found by initView.
     */
    public void setStatusBarHeightAPI21() {
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            statusBarHeight = com.baselibrary.utils.CommonUtil.getStatusBarHeight(getApplication());
            statusBar.getLayoutParams().height = statusBarHeight;

        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a bottom popup whose action forwards this plugin as a chat card. The window is dimmed
     * to 0.5 while the popup is open and restored to 1 by the dismiss listener.
     */
    private void createMenuPopup() {
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.view_plugins_menu, null);
        TextView sendMsg = view.findViewById(R.id.sendMsg);
        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Opens the chat picker in forward mode with this plugin's card. The chosen result
                // comes back as RESULT_ZHUANFA_MESSAGE and is passed on to the screen that started
                // this activity.
                Intent intent = new Intent(PluginsModule.this, ShareChatListAvtivity.class);
                intent.putExtra("type", "type_zhuanfa");
                Bundle bundle = new Bundle();
                bundle.putString("friend", friend);
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setContent(dataBean.getName());
                chatMessage.setContentType("plugins");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("pid",dataBean.getId());
                    jsonObject.put("name",dataBean.getName());
                    jsonObject.put("info",dataBean.getInfo());
                    jsonObject.put("icon",dataBean.getIcon());
                    jsonObject.put("image",dataBean.getImage());
                    // With org.json, putting null removes the key, so this card has no extra
                    // field, unlike the cards built by sharePlugin.
                    jsonObject.put("extra",null);
                    chatMessage.setExtra(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bundle.putSerializable("ChatMessage", chatMessage);
                intent.putExtras(bundle);
                startActivityForResult(intent, RESULT_ZHUANFA_MESSAGE);

            }
        });
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        //设置背景半透明
        backgroundAlpha(0.5f);
    }


    /**
     * Fetches the plugin's details with the app user's token, then obtains a mini token for the
     * page. showDialog "0" requests the token at once; "1" and every other value first ask the
     * user in a confirm dialog naming the developer and the plugin, and only the right button
     * continues. Request errors and unsuccessful responses do nothing, so the page then gets no
     * userInfoListener event.
     */
    private void getPluginsInfo(final PluginsEntity.DataBean dataBean,String showDialog) {
        SendRequest.getPluginsInfo(ImApplication.userInfo.token, String.valueOf(dataBean.getId()), new GenericsCallback<PluginsInfoEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(PluginsInfoEntity  response, int id) {

                if(response.isSuccess()) {
                    int orientation = getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏
                        AutoSizeCompat.autoConvertDensity(getResources(), 375, false);
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        //竖屏
                        AutoSizeCompat.autoConvertDensity(getResources(), 667, false);
                    }
                    if(showDialog.equals("0")){
                        getMiniToken(dataBean.getId());
                    }else if(showDialog.equals("1")){
                        DialogManager.ShowConfirmDialog(PluginsModule.this, "由" + response.getData().getCompany()
                                + "开发的小程序《" + response.getData().getName() + "》，想要获取您的用户信息。",new DialogManager.Listener() {
                            @Override
                            public void onItemRight() {
                                getMiniToken(dataBean.getId());
                            }

                            @Override
                            public void onItemLeft() {

                            }
                        });
                    }else
                        {
                            DialogManager.ShowConfirmDialog(PluginsModule.this, "由" + response.getData().getCompany()
                                    + "开发的小程序《" + response.getData().getName() + "》，想要获取您的用户信息。",new DialogManager.Listener() {
                                @Override
                                public void onItemRight() {
                                    getMiniToken(dataBean.getId());
                                }

                                @Override
                                public void onItemLeft() {

                                }
                            });
                    }
                }
            }
        });

    }

    /**
     * After 100 ms sends the plugin's extra string as pluginExtraListener, or "" when there is no
     * plugin or its extra is blank.
     */
    private void getPluginExtra(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    JSONObject jsonObject = new JSONObject();
                    if (dataBean != null && !CommonUtil.isBlank(dataBean.getExtra())){
                        jsonObject.put("extra", dataBean.getExtra());
                    }else {
                        jsonObject.put("extra", "");
                    }
                    sendEventToHtml5("pluginExtraListener", jsonObject);
                    LogUtil.i(TAG, "run: pluginExtraListener " + jsonObject.toString());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Both post to the UI thread, where view changes must happen. hideView detaches rootView but
     * keeps it, so showView can attach the same view again.
     */
    private void showView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    private void hideView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rootView.getParent() != null) {
                    ((ViewGroup) rootView.getParent()).removeView(rootView);
                }
            }
        });
    }

    /**
     * POSTs the user token and plugin id, with a loading dialog shown from onBefore to onAfter. A
     * true success flag sends data to the page as miniToken; false shows the server's msg as a
     * toast. A body without success, or one that is not JSON, only prints the JSONException.
     */
    private void getMiniToken(int pid) {
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_GETMINITOKEN)
                .addParams("token", getUserInfo().getToken())
                .addParams("pid", String.valueOf(pid))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        LoadingManager.showLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onAfter(int id) {
                        LoadingManager.hideLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String jsonStr, int id) {
                        try {
                            JSONObject json = new JSONObject(jsonStr);
                            if (json.getBoolean("success")) {
                                String data = json.optString("data");
                                userInfoListener(data);
                            } else {
                                String msg = json.getString("msg");
                                ToastUtils.showShort(getApplication(), "" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a chat message from the page's share request and opens the chat picker with friend
     * "0". Type 0 sends a picture whose url fills content, url, extra and thumbnail; any other
     * type sends a "share" card whose JSON names the thumbnail thumUrl. The picker result comes
     * back as RESULT_ZHUANFA_MESSAGE.
     */
    private void shareMsg(JSONObject jsonObject) {
        Intent intent = new Intent(PluginsModule.this, ShareChatListAvtivity.class);
        intent.putExtra("type", "type_zhuanfa");
        Bundle bundle = new Bundle();
        bundle.putString("friend", "0");
        ChatMessage chatMessage = new ChatMessage();
        type = jsonObject.optInt("type", 0);
        if (type == 0) {
            url = jsonObject.optString("url");
            chatMessage.setContent(url);
            chatMessage.setUrl(url);
            chatMessage.setExtra(url);
            chatMessage.setThumbnailUrl(url);
            chatMessage.setContentType("pic");
        } else {
            title = jsonObject.optString("title");
            url = jsonObject.optString("url");
            desc = jsonObject.optString("desc");
            thumbnail = jsonObject.optString("thumbnail");
            icon = jsonObject.optString("icon");
            name = jsonObject.optString("name");
            try {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("title", title);
                jsonObject1.put("url", url);
                jsonObject1.put("desc", desc);
                jsonObject1.put("thumUrl", thumbnail);
                jsonObject1.put("icon", icon);
                jsonObject1.put("name", name);
                chatMessage.setExtra(jsonObject1.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            chatMessage.setContentType("share");
        }
        bundle.putSerializable("ChatMessage", chatMessage);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULT_ZHUANFA_MESSAGE);

    }

    /**
     * Like the menu's forward, but the card's name, info, image and extra come from the page,
     * while pid and icon still come from dataBean.
     */
    private void sharePlugin(String title,String desc,String image,String extra) {
        Intent intent = new Intent(PluginsModule.this, ShareChatListAvtivity.class);
        intent.putExtra("type", "type_zhuanfa");
        Bundle bundle = new Bundle();
        bundle.putString("friend", friend);
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setContent(dataBean.getName());
        chatMessage.setContentType("plugins");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid",dataBean.getId());
            jsonObject.put("name",title);
            jsonObject.put("info",desc);
            jsonObject.put("icon",dataBean.getIcon());
            jsonObject.put("image",image);
            jsonObject.put("extra",extra);
            chatMessage.setExtra(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putSerializable("ChatMessage", chatMessage);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULT_ZHUANFA_MESSAGE);
    }

    /**
     * The MapView is never shown; it exists only to obtain an AMap and is created once, with later
     * calls reusing mAMap. Each call runs setUpMap again and so requests one more fix.
     */
    private void initLocation() {
        if (mAMap == null) {
            MapView mMapView = new MapView(this);
            mAMap = mMapView.getMap();
        }
        setUpMap();
    }

    private void setUpMap() {
        // Registering this activity as the location source lets AMap call activate(), which
        // creates mlocationClient and mLocationOption; the lines below dereference both.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // One-shot mode: each startLocation yields a single fix, delivered to onLocationChanged,
        // instead of continuous updates.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
        // The minimum zoom is set to 16 to pin the camera at 16 and then reset, leaving the
        // default zoom range afterwards.
        mAMap.setMinZoomLevel(Float.valueOf("16"));
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(Float.valueOf("16")));
        mAMap.resetMinMaxZoomPreference();
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Keeps the listener, and only on the first activation creates the client in high-accuracy
        // mode and starts it. Later activations reuse the existing client.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clears the listener first so fixes still arriving are ignored, then stops and destroys
        // the client; the next activate() builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /* 开始录音 */
    private synchronized void startRecordSound() {
        // Records AMR-NB from the microphone into a new temp file named <millis>_AMR.amr. Any
        // recorder left from an earlier call is released first, so a repeated start discards the
        // previous recording. Recording begins only if the temp file was created; prepare or start
        // failures are printed and not reported to the page.
        LogUtil.i(TAG, "startRecordSound: ");

        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        } else {
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        }
        if (this.mediaRecorder != null) {
            this.mediaRecorder.release();
            this.mediaRecorder = null;
        }
        this.mediaRecorder = new MediaRecorder();
        // 设置麦克风
        this.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        this.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        File file = FileUtils.createTempFile(System.currentTimeMillis() + "_AMR.amr");
        if (file != null && file.exists()) {

            this.curSoundPath = file.getPath();
            mediaRecorder.setOutputFile(this.curSoundPath);

            try {
                this.mediaRecorder.prepare();
                this.mediaRecorder.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /* 结束录音 */
    private synchronized void stopRecordSound() {
        // Stops and releases the recorder, then sends the local path as file under
        // recordSoundListener, but only if the file exists and holds more than 0 bytes. Every
        // exception is only logged; the recorder field then stays set and the page gets no event.
        // Without a recorder the call does nothing.
        LogUtil.i(TAG, "stopRecordSound: ");
        if (this.mediaRecorder != null) {
            try {
                this.mediaRecorder.setOnErrorListener(null);
                this.mediaRecorder.setOnInfoListener(null);
                this.mediaRecorder.setPreviewDisplay(null);
                this.mediaRecorder.stop();
                this.mediaRecorder.reset();
                this.mediaRecorder.release();
                this.mediaRecorder = null;
                File file = new File(curSoundPath);
                double size = FileSizeUtil.getFileOrFilesSize(curSoundPath, FileSizeUtil.SIZETYPE_B);
                LogUtil.i(TAG, "stopRecordSound: size " + size);
                if (file.exists() && size > 0) {
                    recordSoundListener(curSoundPath);
                }
            } catch (IllegalStateException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            } catch (RuntimeException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            } catch (Exception e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Sends the stored config value, as returned by getPluginConfig, under pluginConfigListener
     * from a new thread.
     */
    private void pluginConfigListener(final String value) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", value);
                    sendEventToHtml5("pluginConfigListener", jsonObject);
                    LogUtil.i(TAG, "run: pluginConfigListener " + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sends the mini token under userInfoListener from a new thread.
     */
    private void userInfoListener(final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("miniToken", token);
                    sendEventToHtml5("userInfoListener", jsonObject);
                    LogUtil.i(TAG, "run: userInfoListener " + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sends a local file path as file under recordSoundListener. webRecordSoundListener uses the
     * same event name but sends an uploaded URL as url, so the page tells the two apart by key.
     */
    private void recordSoundListener(final String file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("file", file);
                    sendEventToHtml5("recordSoundListener", jsonObject);
                    LogUtil.i(TAG, "run: recordSoundListener " + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * After 50 ms sends place name, address and coordinates under locationListener. On a failed
     * fix onLocationChanged passes empty strings and 0, 0.
     */
    private void locationListener(final String addrName, final String detailAddr, final double longitude, final double latitude ) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("addrName", addrName);
                    jsonObject.put("detailAddr", detailAddr);
                    jsonObject.put("latitude", latitude);
                    jsonObject.put("longitude", longitude);
                    sendEventToHtml5("locationListener", jsonObject);
                    LogUtil.i(TAG, "run: locationListener " + jsonObject.toString());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * save user
     *
     * @param user
     */
    public void setUserInfo(UserInfo user) {
        // Caches the user in MsgCache under user_info. getUserInfo does not read this cache; it
        // returns ImApplication.userInfo.
        MsgCache.get(getApplication()).put("user_info", user);
    }

    /**
     * get user
     *
     * @return
     */
    public UserInfo getUserInfo() {
        return ImApplication.userInfo;
    }


    //设置背景透明
    public void backgroundAlpha(float bgalpha) {
        // Sets the whole window's alpha, from 0.0 to 1.0, with FLAG_DIM_BEHIND added.
        // createMenuPopup uses 0.5 while its popup is open and 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = bgalpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code, so the page gets no
        // event after a cancel.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GALLERY:
                    if (data != null && data.getData() != null) {
                        // Resolves the picked image's file path from the MediaStore DATA column of
                        // the first row.
                        Uri selectedImage = com.baselibrary.utils.CommonUtil.getPictureUri(data, this);
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        cursor.close();
                        // crop comes from the openAlbum request: 0 uploads the original, anything
                        // else opens the 1:1 clipper, whose output returns as REQUEST_CROP.
                        if (crop == 0) {
                            uploadAlbum(picturePath);
                        } else {
                            startPhotoClip(picturePath);
                        }
                    }
                    break;
                case REQUEST_CAMERA:
                    // The camera wrote to outputImage, prepared by openCamera, so no Intent data
                    // is needed here.
                    if (crop == 0) {
                        uploadAlbum(outputImage.getPath());
                    } else {
                        startPhotoClip(outputImage.getPath());
                    }
                    break;
                case REQUEST_CROP:
                    if (data != null) {
                        String clipPicture = data.getStringExtra("clipPicture");
                        uploadAlbum(clipPicture);
                    }
                    break;
                case REQUEST_SCAN:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("url", result);
                                    sendEventToHtml5("scanningListener", jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                case REQUEST_MEDIA:
                    if (data != null) {
                        String resultJson = data.getStringExtra("resultJson");
                        try {
                            JSONObject jsonObject = new JSONObject(resultJson);
                            // The picker's JSON decides the upload: img uploads imgsList as a
                            // batch, video uploads cover and video through the VOD path, and other
                            // types are ignored.
                            if(jsonObject.optString("type").equals("img")){
                                uploadFiles(jsonObject.optJSONArray("imgsList"));
                            }else if(jsonObject.optString("type").equals("video")){
                                try {
                                    String video = jsonObject.optString("video");
                                    uploadPicture(jsonObject.optString("cover"),video);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_WXCAMERA:
                    if (data != null) {
                        String type = data.getStringExtra("type");
                        // capture uploads the photo; record uploads the cover and the video. The
                        // type extra is compared directly, so it must be present.
                        if (type.equals("capture")) {
                            String picturePath = data.getStringExtra("picturePath");
                            String thumbnailPath = data.getStringExtra("thumbnailPath");
                            uploadAlbum(picturePath);
                        } else if (type.equals("record")) {
                            uploadPicture(data.getStringExtra("coverPath"),data.getStringExtra("videoPath"));
                        }
                    }
                    break;
                case REQUEST_PASSWORD:
                    if (data != null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    // The screen's value, stored as number, is forwarded as
                                    // password under passwordPageListener.
                                    jsonObject.put("password", data.getStringExtra("number"));
                                    sendEventToHtml5("passwordPageListener", jsonObject);
                                    LogUtil.i(TAG, "passwordPageListener : " + jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                case REQUEST_CODE_PICK_CITY:
                    if (data != null) {
                        final City userCity = (City) data.getSerializableExtra("city");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    // The City's toString() text is what the page receives under
                                    // cityListListener.
                                    jsonObject.put("City", userCity.toString());
                                    sendEventToHtml5("cityListListener", jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    break;
                case RESULT_ZHUANFA_MESSAGE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // The forward result's extras are copied into this activity's own
                            // result, so the screen that started this activity receives them when
                            // it finishes; this activity stays open.
                            Intent bundleIntent = new Intent();
                            bundleIntent.putExtras(bundle);
                            setResult(RESULT_OK, bundleIntent);
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored once deactivate() has cleared mListener. Error code 0 means success,
        // and then both locationListener and locationInfoListener fire with the same place. Any
        // other code sends only locationListener with empty names and zero coordinates and logs
        // the error.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                locationListener(aMapLocation.getPoiName(), aMapLocation.getAddress(),aMapLocation.getLongitude(), aMapLocation.getLatitude());
                locationInfoListener(aMapLocation.getProvince(),aMapLocation.getCity(),aMapLocation.getDistrict(),aMapLocation.getPoiName(), aMapLocation.getAddress(),aMapLocation.getLongitude(), aMapLocation.getLatitude(),true);
            } else {
                locationListener("","",0,0);
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogUtil.i("AmapErr", errText);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes the action PhotoAlertDialog started. Success needs at least one result and 0
        // (PERMISSION_GRANTED) for each checked entry, up to the shorter of the expected list and
        // the results: for two storage permissions and results [0, -1] it fails and opens the
        // app's settings page instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_GALLERY) {
            boolean isSuceess = grantResults.length > 0;
            for (int i = 0; i < PermissionUtils.storage.length && i < grantResults.length; i++) {
                if (grantResults[i] != 0) {
                    isSuceess = false;
                    break;
                }
            }
            if (isSuceess) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_GALLERY);
            } else {
                PermissionUtils.openAppDetails(this, "储存");
            }
        } else if (requestCode == REQUEST_CAMERA) {
            boolean isSuceess = grantResults.length > 0;
            for (int i = 0; i < PermissionUtils.camera.length && i < grantResults.length; i++) {
                if (grantResults[i] != 0) {
                    isSuceess = false;
                    break;
                }
            }
            if (isSuceess) {
                openCamera();
            } else {
                PermissionUtils.openAppDetails(this, "储存和相机");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MessageBus event) {

        if( event.getCodeType().equals("playTime") )
        {
            playTimeListener(  (int)event.getParam1()  );
        }
        if( event.getCodeType().equals("closePlay") )
        {
            closePlayListener(  (int)event.getParam1()  );
        }
    }

    private void playTimeListener(final int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("time", time/1000);
                    sendEventToHtml5("playTime", jsonObject);
                    LogUtil.i(TAG, "playTime: " + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void closePlayListener(final int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("time", time/1000);
                    sendEventToHtml5("closePlay", jsonObject);
                    LogUtil.i(TAG, "closePlay: " + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Parses resultJson and sends the object unchanged under openMediaListener; text that is not
     * JSON only prints the exception.
     */
    private void openMediaListener(final String resultJson) {
        LogUtil.i(TAG, "openMediaListener: resultJson " + resultJson);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    sendEventToHtml5("openMediaListener", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /* 发送视频时间给H5*/
    private void sendVideoTimeToHtml5(final int status) {
        // Sends status, vid and the last position in seconds as againTime under closeVIdeoListen.
        // Status 1 comes from native back handling and 2 from page calls or a replaced overlay.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put( "type", status );
                    jsonObject.put( "vid", vid );
                    jsonObject.put( "againTime", curPosition );
                    sendEventToHtml5("closeVIdeoListen", jsonObject);
                    LogUtil.i(TAG, "run: closeVIdeoListen " + jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sends a GET for a fixed search query, with the name appended to the URL without encoding.
     * Errors are ignored and the response body is only logged.
     */
    private void baiduSearch(String name) {
        String url ="https://www.baidu.com/s?wd="+name;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {

                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        LogUtil.i(TAG, "onResponse: " + response);
                    }
                });
    }

    /**
     * After 50 ms sends province, city, district, place name, address, coordinates and the success
     * flag under locationInfoListener. Its only caller, onLocationChanged, passes true on
     * successful fixes.
     */
    private void locationInfoListener(final String province, final String city, final String district,
                                      final String addrName, final String detailAddr,
                                      final double longitude, final double latitude,final boolean success ) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("province", province);
                    jsonObject.put("city", city);
                    jsonObject.put("district", district);
                    jsonObject.put("addrName", addrName);
                    jsonObject.put("detailAddr", detailAddr);
                    jsonObject.put("latitude", latitude);
                    jsonObject.put("longitude", longitude);
                    jsonObject.put("success", success);
                    sendEventToHtml5("locationInfoListener", jsonObject);
                    LogUtil.i(TAG, "locationInfoListener: " + jsonObject.toString());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Uploads each path as its own multipart request to the files endpoint, all started at once,
     * and counts completions in progress. Results are written back by index, so the order of
     * returned names follows the input even when responses arrive out of order. An empty array
     * returns before the dialog opens.
     */
    private void uploadFiles(JSONArray jsonArray) {
        if (jsonArray.length() == 0)
            return;
        list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add((String) jsonArray.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        progress = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The text starts at 0 of the total, for example 0/3.
                progressView.show();
                progressView.updateProgress(String.format("正在上传 %s/%s", progress, list.size()));
            }
        });
        for (int i = 0 ; i < list.size() ; i++) {
            final int finalI = i;
            OkHttpUtils.post()
                    .addFile("file", list.get(i).substring(list.get(i).lastIndexOf("/") + 1), new File(list.get(i)))
                    .url(APIUrls.URL_UPLOAD_FILES)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onBefore(Request request, int id) {
                        }

                        @Override
                        public void onAfter(int id) {
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed upload still counts toward the total and leaves null in its
                            // slot, which uploadImgsListener skips: with three files where the
                            // second fails, the page gets the first and third names.
                            progress += 1;
                            list.set(finalI, null);
                            progressView.updateProgress(String.format("正在上传 %s/%s", progress, list.size()));
                            if (progress == list.size()) {
                                progressView.dismiss();
                                uploadImgsListener(list);
                            }
                        }

                        @Override
                        public void onResponse(String jsonStr, int id) {
                            LogUtil.i(TAG, "onResponse: " + jsonStr);
                            try {
                                progress += 1;
                                JSONObject json = new JSONObject(jsonStr);
                                // The server's fileName replaces the local path. If parsing fails
                                // after the count has been raised, the completion check below is
                                // skipped for this response and the slot keeps the local path.
                                String fileName = json.getString("fileName");
                                list.set(finalI,fileName);
                                LogUtil.i(TAG, "onResponse: " + progress);
                                progressView.updateProgress(String.format("正在上传 %s/%s", progress, list.size()));
                                if(progress ==list.size()){

                                    // After the last success the dialog is dismissed and the list
                                    // sent 500 ms later; the error path does both at once.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (progressView != null) {
                                                        progressView.dismiss();
                                                    }
                                                }
                                            });
                                           //发回浏览器   图片URL
                                            uploadImgsListener(list);
                                        }
                                    }, 500);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    /**
     * Sends the non-null names as pic under cameraAccessData, the same event uploadAlbum and the
     * video upload use. An empty list sends nothing, while a list of only nulls sends an empty
     * array.
     */
    private void uploadImgsListener(final List<String> list){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if( list.size() > 0 ){
                        JSONObject json = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        for (String path : list) {
                            if (path != null) {
                                jsonArray.put(path);
                            }
                        }
                        json.put("pic", jsonArray);
                        sendEventToHtml5("cameraAccessData", json);
                        com.baselibrary.utils.LogUtil.i(TAG, "cameraAccessData :" + json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /* 开始录音 */
    private synchronized void webStartRecordSound() {
        // Same recorder setup as startRecordSound, but with its own fields and the temp directory
        // of WebFileUtils. After a successful start it sets webIsRecording and then shows the
        // level overlay; the flag must be true first, because the overlay's polling loop exits as
        // soon as it reads false.
        LogUtil.i(TAG, "startRecordSound: ");

        if (this.webMediaPlayer == null) {
            this.webMediaPlayer = new MediaPlayer();
        } else {
            if (this.webMediaPlayer != null && this.webMediaPlayer.isPlaying()) {
                this.webMediaPlayer.stop();
                this.webMediaPlayer.release();
                this.webMediaPlayer = null;
            }
        }
        if (this.webMediaRecorder != null) {
            this.webMediaRecorder.release();
            this.webMediaRecorder = null;
        }
        this.webMediaRecorder = new MediaRecorder();
        // 设置麦克风
        this.webMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.webMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        this.webMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        File file = WebFileUtils.createTempFile(System.currentTimeMillis() + "_AMR.amr");
        if (file != null && file.exists()) {

            this.webCurSoundPath = file.getPath();
            webMediaRecorder.setOutputFile(this.webCurSoundPath);

            try {
                this.webMediaRecorder.prepare();
                this.webMediaRecorder.start();
                webIsRecording = true;
                initVoiceRecorderView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /* 结束录音 */
    private synchronized void webStopRecordSound() {
        LogUtil.i(TAG, "stopRecordSound: ");
        // Cleared before anything else, so the level-polling thread stops even when stop() below
        // throws.
        webIsRecording = false;
        if (this.webMediaRecorder != null) {
            try {
                this.webMediaRecorder.setOnErrorListener(null);
                this.webMediaRecorder.setOnInfoListener(null);
                this.webMediaRecorder.setPreviewDisplay(null);
                // If stop() throws, the catch blocks only log: the upload, the overlay removal and
                // the removal of the pending WHAT_STOP below are skipped, and webMediaRecorder
                // stays set.
                this.webMediaRecorder.stop();
                this.webMediaRecorder.reset();
                this.webMediaRecorder.release();
                this.webMediaRecorder = null;
                File file = new File(webCurSoundPath);
                double size = com.baselibrary.utils.FileSizeUtil.getFileOrFilesSize(webCurSoundPath, FileSizeUtil.SIZETYPE_B);
                LogUtil.i(TAG, "stopRecordSound: size " + size);
                if (file.exists() && size > 0) {
                    // The upload's resulting URL reaches the page through uploadSound and
                    // webRecordSoundListener.
                    uploadSound(webCurSoundPath);
                }
                removeVoiceRecorderView();
                // Cancels the timed stop queued by handler, so a stop triggered earlier, for
                // example by the back key, is not followed by a second one.
                handler.removeMessages(WHAT_STOP);
            } catch (IllegalStateException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            } catch (RuntimeException e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            } catch (Exception e) {
                LogUtil.i(TAG, "Exception " + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Attaches the level overlay once and starts a thread that, every 100 ms while webIsRecording
     * holds, posts a level update to the UI thread.
     */
    public void initVoiceRecorderView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (voiceContentView != null) {
                    if (voiceContentView.getParent() == null) {
                        addContentView(voiceContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        webVoiceRecorderView = voiceContentView.findViewById(R.id.voice_recorder);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (webIsRecording) {
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (webVoiceRecorderView != null && webMediaRecorder != null) {
                                                    // getMaxAmplitude returns the peak since its
                                                    // previous call, at most 32767, so the level runs
                                                    // from 0 to 6: 16384 gives 16384 × 7 / 32768 = 3.5,
                                                    // truncated to 3.
                                                    int voiceLevel = (webMediaRecorder.getMaxAmplitude() * 7) / 32768;
                                                    webVoiceRecorderView.startRecorder(voiceLevel);
                                                }
                                            }
                                        });
                                        Thread.sleep(100);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();

                    }
                }
            }
        });
    }

    /**
     * Detaches the overlay on the UI thread. onKeyDown checks whether the overlay is attached to
     * decide if back should stop recording.
     */
    private void removeVoiceRecorderView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (voiceContentView != null) {
                    if (voiceContentView.getParent() != null) {
                        LogUtil.i(TAG, "removeVoiceRecorderView: ");
                        ((ViewGroup) voiceContentView.getParent()).removeView(voiceContentView);
                    }
                }
            }
        });
    }

    /**
     * Uploads the recording with a loading dialog; the server's ok field holds the URL sent to the
     * page. Upload errors are ignored, so the page gets no event.
     */
    private void uploadSound(String path) {
        LogUtil.i(TAG, "uploadSound: " + path);
        final String fileName = path.substring(path.lastIndexOf("/") + 1);
        OkHttpUtils.post()
                .addFile("file", fileName, new File(path))
                .url(APIUrls.URL_UPLOAD_FILES)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        com.baselibrary.manager.LoadingManager.showLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onAfter(int id) {
                        com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String jsonStr, int id) {
                        LogUtil.i(TAG, "onResponse: " + jsonStr);
                        try {
                            JSONObject json = new JSONObject(jsonStr);
                            String url = json.getString("ok");
                            webRecordSoundListener(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the uploaded recording's URL as url under recordSoundListener from a new thread.
     */
    private void webRecordSoundListener(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", url);
                    sendEventToHtml5("recordSoundListener", jsonObject);
                    LogUtil.i(TAG, "run: recordSoundListener " + jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }



    //下载apk
    public void downLoadApk(Context mContext, String url) {
        // 获取DOWNLOAD_SERVICE这个系统服务
        DownloadManager dm = (DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // 将监听到的下载地址封装成Uri对象
        Uri uri = Uri.parse(url);
        // 声明DownloadManager.Request类的对象request,并封装uri数据
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 设置允许使用的网络类型,WIFI,NOWI(移动网络)等
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // Queues the update APK with the system DownloadManager over Wi-Fi only. An older copy of
        // the file is deleted first. The destination is set twice, and the later public Downloads
        // call replaces the app-specific one set just before it.
        String apkname = getResources().getString(R.string.app_name) + ".apk";
        File mFile = new File(Environment.getExternalStorageDirectory()+"/download" , apkname);
        if (mFile.exists()) {
            mFile.delete();
        }
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS,apkname);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getResources().getString(R.string.app_name) + ".apk");
        request.setVisibleInDownloadsUi(true);// 申明该下载内容可在系统的下载界面显示
        // 设置下载可扫描
        request.allowScanningByMediaScanner();
        // 设置下载文件显示在通知栏的首行、标题。设置后，若不设置下载描述则默认下载文件名一样
        request.setTitle(getResources().getString(R.string.app_name) + "更新下载");
        // 在通知栏显示下载完成的文件的路径、停留的最小界面
        request.setDescription(getResources().getString(R.string.app_name) + "更新下载");
        dm.enqueue(request);//最后真正下载
        // The filter also lists notification-click and view-downloads actions, but
        // DownloadBroadcast acts only on ACTION_DOWNLOAD_COMPLETE. The receiver is registered on
        // the first call only, holding that call's file; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        filter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        if (this.mDownloadBroadcast == null) {
            this.mDownloadBroadcast = new DownloadBroadcast(mFile);
            registerReceiver(mDownloadBroadcast, filter);
        }

    }

    /**
     * Opens the package installer for the stored file when a download completes, without checking
     * which download finished. On API 24+ it grants read access to a FileProvider URI with the
     * authority <package>.provider, since a file URI cannot be handed to another app there; older
     * versions get a plain file URI.
     */
    private class DownloadBroadcast extends BroadcastReceiver {
        private final File file;

        public DownloadBroadcast(File file) {
            this.file = file;
            LogUtil.i(TAG, "DownloadBroadcast: " + file.getAbsolutePath());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                Intent intentInstall = new Intent(Intent.ACTION_VIEW);
                intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 24) {
                    intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(
                            getApplication(), getPackageName() + ".provider" , file);
                    intentInstall.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intentInstall.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");//指定下载好的文件uri
                }
                startActivity(intentInstall);
            }
        }
    }

    //解压widget
    public boolean unWidgetZip(String widgetFile, String path) throws IOException {
        // Extracts the zip at path + widgetFile into path, creating the directory first. Files
        // whose canonical path falls outside path are skipped. Directory entries are created and
        // also set h5widgetFileName to their first path segment, so "app/" and "app/css/" both
        // give "app"; the last directory entry seen decides.
        File pathFile = new File(path);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        String h5widgetFileName = null;
        LogUtil.i(TAG, "unWidgetZip: widgetFile " + path +widgetFile );
        ZipInputStream zis = new ZipInputStream(new FileInputStream(path + widgetFile));
        try {
        ZipEntry entry = zis.getNextEntry();
        // One 1 MiB buffer is reused for every entry; read() on a ZipInputStream stops at the end
        // of the current entry.
        byte[] buffer = new byte[1024 * 1024];
        while (entry != null) {
            if (!entry.isDirectory()) {
                File file = new File(path + File.separator + entry.getName());
                // 跳过指向解压目录之外的条目
                if (!file.getCanonicalPath().startsWith(pathFile.getCanonicalPath() + File.separator)) {
                    entry = zis.getNextEntry();
                    continue;
                }
                // Files are created directly, so their parent directory must already exist from an
                // earlier directory entry.
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                int len;
                while ((len = zis.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                } finally {
                    fos.close();
                }
            } else {
                String widgetName = entry.getName();
                h5widgetFileName = widgetName.substring(0, widgetName.indexOf("/"));
                LogUtil.i(TAG, "unWidgetZip: h5widgetFileName " + h5widgetFileName );
                new File(path + File.separator + entry.getName()).mkdir();
            }
            entry = zis.getNextEntry();
        }
        // Reports success and schedules the restart before the widget path is saved. A zip without
        // directory entries leaves the name null, which is stored as "null" followed by a
        // separator.
        hotUpdateListener(true);
        SharedPreferencesUtils.getInstance().setDownloadWidget(WebFileUtils.getWidgetPath() + h5widgetFileName +File.separator);
        } finally {
            zis.close();
        }
        return true;
    }

    /**
     * Sends status under hotUpdateListener, then on the UI thread starts the app's launch activity
     * with CLEAR_TOP and kills this process, so the app starts over.
     */
    private void hotUpdateListener(final boolean status) {
        LogUtil.i(TAG, "hotUpdateListener: status " + status);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status", status);
                    sendEventToHtml5("hotUpdateListener", jsonObject);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //杀掉进程 再起动一份
                            int pid = android.os.Process.myPid();
                            Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            android.os.Process.killProcess(pid);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Replaces any file of the same name in the media directory and streams the URL into it in 1
     * KiB chunks, with a 3 s connect timeout and a fixed User-Agent. It runs on the calling
     * thread, and IO errors are only printed.
     */
    private void downLoadVideoUrl(String url) {
        try {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            File file = WebFileUtils.createMediaoFile(WebFileUtils.getMediaPath() + fileName);
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
            URL addr = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) addr.openConnection();
            conn.setConnectTimeout(3000);
            conn.setRequestProperty("User-Agent",
                    "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            InputStream inputStream = conn.getInputStream();
            OutputStream outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            LogUtil.i(TAG, "downLoadVideoUrl: " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the crop flag and offers the media_list_dialog items: index 0 picks from the gallery
     * and 1 takes a photo. Each needs its permission first; when it is missing, the request uses
     * the same code, and onRequestPermissionsResult continues the chosen action after a grant.
     */
    public void PhotoAlertDialog(int num) {
        crop = num;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setItems(R.array.media_list_dialog, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 1:
                        if (checkPermissionsAll(PermissionUtils.CAMERA, REQUEST_CAMERA)) {
                            openCamera();
                        }
                        break;
                    case 0:
                        if (checkPermissionsAll(PermissionUtils.STORAGE, REQUEST_GALLERY)) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_GALLERY);
                        }
                        break;
                }
            }
        });
        builder.show();
    }

    /*打开照相机*/
    private void openCamera() {
        // Creates an empty temp JPEG and asks the camera app to write the photo into it;
        // outputImage records the file for REQUEST_CAMERA. On API 24+ a MediaStore content URI is
        // inserted for the path, since a file URI in the Intent is rejected there. If the temp
        // file cannot be created, nothing opens.
        File file = WebFileUtils.createTempFile(System.currentTimeMillis() + "_Avatar.jpg");

        if (file != null && file.exists()) {
            outputImage = file;

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * Opens the clipper with a fixed 1:1 ratio. Its output path returns as clipPicture under
     * REQUEST_CROP and is then uploaded.
     */
    private void startPhotoClip(String picturePath) {
        Intent clipIntent = new Intent(this, ClipPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", picturePath);
        bundle.putBoolean("fixed_ratio", true);
        bundle.putFloat("width", 1);
        bundle.putFloat("height", 1);
        clipIntent.putExtras(bundle);
        startActivityForResult(clipIntent, REQUEST_CROP);
    }

    /* 上传图片 */
    private void uploadPicture(final String cover, final String video) {
        // First step of a video upload: uploads the cover to the files endpoint and, on success,
        // passes the cover's URL from ok to getVodUploadInfo with type "1", which fetches
        // credentials and uploads the video. Upload errors are ignored.
        String path = cover;
        final String fileName = path.substring(path.lastIndexOf("/") + 1);
        OkHttpUtils.post()
                .addFile("file", fileName, new File(path))
                .url(APIUrls.URL_UPLOAD_FILES)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        com.baselibrary.manager.LoadingManager.showLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onAfter(int id) {
                        com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String jsonStr, int id) {
                        com.baselibrary.utils.LogUtil.i(TAG, "onResponse: " + jsonStr);
                        try {
                            JSONObject json = new JSONObject(jsonStr);
                            String result = json.getString("ok");
                            // 2. 验证sessionKey 上传文件
                            try {
                                getVodUploadInfo("1",cover,video,result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }
                });
    }

    /**
     * Uploads one image with a loading dialog and sends the URL from the ok field as a one-element
     * pic array under cameraAccessData. Errors are ignored.
     */
    private void uploadAlbum(final String picturePath) {
        LogUtil.i(TAG, "uploadAlbum: " + picturePath);
        String fileName = picturePath.substring(picturePath.lastIndexOf("/") + 1);
        OkHttpUtils.post()
                .addFile("file", fileName, new File(picturePath))
                .url(APIUrls.URL_UPLOAD_FILES)
                .build()
                .execute(new com.misarex.callbacks.StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        com.baselibrary.manager.LoadingManager.showLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onAfter(int id) {
                        com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String jsonStr, int id) {
                        LogUtil.i(TAG, "onResponse: " + jsonStr);
                        try {
                            JSONObject json = new JSONObject(jsonStr);
                            String url = json.getString("ok");
                            openAlbumListener(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }
                });
    }

    private void openAlbumListener(final String url) {
        LogUtil.i(TAG, "cameraAccessData: url " + url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(url);
                    jsonObject.put("pic", jsonArray);
                    sendEventToHtml5("cameraAccessData", jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取上传时需要的sessionKey
     */
    public void getVodUploadInfo(final String type, final String coverPath, final String videoPath,final String coverUrl) throws Exception {

        // Fetches temporary upload credentials from the stored domain, with the stored user id as
        // session, and keeps them in the fields. Type "1" then starts the upload with the given
        // paths and cover URL; type "2" only refreshes the running client's token, which is why
        // the expiry callback passes nulls. A response without a data object shows a failure
        // toast.
        com.baselibrary.manager.LoadingManager.showLoadingDialog(PluginsModule.this);
        Request request = new Request.Builder()
                .url(getWebUserInfo().getDomain() +"/dfs/storage/createSecurityToken"+"?session="+getWebUserInfo().id)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtil.i(TAG, "onFailure: ");
                com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
            }

            // OkHttp runs this callback on its own worker thread. A non-success status hides the
            // dialog, shows a toast and throws, which ends the callback.
            @Override public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
                    com.baselibrary.utils.ToastUtils.showLong(getApplication(), "上传失败");
                    throw new IOException("Unexpected code " + response);
                }

                Headers responseHeaders = response.headers();
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                }
                com.baselibrary.manager.LoadingManager.hideLoadingDialog(PluginsModule.this);
                // body.string() consumes the body, so it is read only once; a body that is not
                // JSON only prints the exception, with no toast.
                try {
                    JSONObject json = new JSONObject(body.string());
                    LogUtil.i(TAG, "onResponse: json");
                    JSONObject dataJson = json.optJSONObject("data");
                    if (!com.baselibrary.utils.CommonUtil.isBlank(dataJson) ){
                        accessKeyId = dataJson.optString("AccessKeyId");
                        accessKeySecret = dataJson.optString("AccessKeySecret");
                        securityToken = dataJson.optString("SecurityToken");
                        expriedTime = dataJson.optString("Expiration");
                        returnUrl = dataJson.optString("returnUrl");
                        if (type.equals("1")){
                            startVodsVideoUpload(coverPath,videoPath,coverUrl);
                        } else if (type.equals("2")) {
                            vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken,expriedTime);
                        }
                    } else {
                        com.baselibrary.utils.ToastUtils.showLong(getApplication(), "上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Uploads video and cover through the VOD client. It refuses with a toast when any credential
     * is empty or either file is missing. The session uses 2 retries, 15 s timeouts, 512000-byte
     * parts and transcoding, and takes the video's file name as its title.
     */
    private void startVodsVideoUpload(String coverPath,String videoPath,final String coverUrl) {

        if(StringUtil.isEmpty(accessKeyId)|| StringUtil.isEmpty(accessKeySecret)||
                StringUtil.isEmpty(securityToken) ||StringUtil.isEmpty(expriedTime) ||
                !new File(videoPath).exists() ||!new File(coverPath).exists()
                ){

            com.baselibrary.utils.ToastUtils.showLong(getApplication(), "上传失败");
            com.baselibrary.manager.LoadingManager.hideLoadingDialog(this);
            return;
        }

        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder().setMaxRetryCount(2).setConnectionTimeout(15 * 1000).setSocketTimeout(15 * 1000).build();
        // 创建上传信息对象
        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(new File(videoPath).getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);
        VodSessionCreateInfo vodSessionInfo = new VodSessionCreateInfo.Builder()
                //参数必填
                        .setImagePath(coverPath).setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId).setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken).setRequestID(requestID).setExpriedTime(expriedTime)
                //可选配置
                .setIsTranscode(true).setSvideoInfo(svideoInfo)
                .setPartSize(512 * 1000)
                .setVodHttpClientConfig(vodHttpClientConfig).build();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.show();
                progressView.updateProgress(String.format("正在上传 %s/%s",0, 100));
            }
        });

        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionInfo, new VODSVideoUploadCallback() {
            @Override public void onUploadSucceed(String videoId, final String imageUrl) {
                LogUtil.i(TAG, "onUploadSucceedvideoId: "+videoId+"  imageUrl "+imageUrl);
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The page receives returnUrl + videoId + ".mp4" as the video address and the
                    // cover URL from the earlier upload. Dismissing the dialog afterwards also
                    // calls the client's cancel() through the dismiss listener.
                    jsonObject.put("videoUrl", returnUrl + videoId+".mp4");
                    jsonObject.put("videoIconUrl", coverUrl);
                    uploadVideoListener(jsonObject);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressView != null) {
                                progressView.dismiss();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures only close the dialog; the page gets no event.
            @Override public void onUploadFailed(String code, String message) {
                LogUtil.i(TAG, "onUploadFailedcode"+code+"message"+message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressView != null) {
                            progressView.dismiss();
                        }
                    }
                });
            }

            @Override public void onUploadProgress(long uploadedSize, long totalSize) {
                // Progress is shown as a percentage: 256000 of 1024000 bytes gives 25, shown as
                // 25/100.
                long percent = uploadedSize*100/totalSize;
                LogUtil.i(TAG, "onUploadProgress"+percent);
                progressView.updateProgress(String.format("正在上传 %s/%s",percent, 100));
            }

            /** token 过期 刷新token */
            @Override public void onSTSTokenExpried() {
                // Credentials are fetched again with type "2", which refreshes the client's token;
                // the paths are not needed for that.
                LogUtil.i(TAG, "onSTSTokenExpried");
                try {
                    getVodUploadInfo("2",null,null,null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override public void onUploadRetry(String code, String message) {
                LogUtil.i(TAG, "onUploadRetrycode"+code+"message"+message);
            }

            @Override public void onUploadRetryResume() {
                LogUtil.i(TAG, "onUploadRetryResume");
            }
        });
    }

    private void uploadVideoListener(final JSONObject jsonObject) {
        LogUtil.i(TAG, "cameraAccessData: " + jsonObject.toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendEventToHtml5("cameraAccessData", jsonObject);
            }
        }).start();

    }

    /**
     * Builds the embedded player overlay on the UI thread. Any earlier overlay is removed first
     * with status 2; runOnUiThread runs that removal at once because this already is the UI
     * thread. The container is placed at x, y with width and height, all converted from dp, and
     * preparation starts straight away.
     */
    private void showVideoView(){

        runOnUiThread(new Runnable() {
            @Override public void run() {

                removeVideoView(2);
                videoContentView = getLayoutInflater().inflate(R.layout.web_view_video_play, null);
                addContentView(videoContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                videoContainer = videoContentView.findViewById(R.id.videoContainer);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.leftMargin = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, (float) x);
                layoutParams.topMargin = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, (float) y);
                layoutParams.width = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, (float) width);
                layoutParams.height = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, (float) height);
                videoContainer.setLayoutParams(layoutParams);

                mSurfaceView = videoContentView.findViewById(R.id.surfaceView);
                positionTxt = videoContentView.findViewById(R.id.currentPosition);
                durationTxt = videoContentView.findViewById(R.id.totalDuration);
                progressBar = videoContentView.findViewById(R.id.progress);
                playView = videoContentView.findViewById(R.id.playView);
                videoPlay = videoContentView.findViewById(R.id.videoPlay);
                thumbnails = videoContentView.findViewById(R.id.thumbnails);
                webBack = videoContentView.findViewById(R.id.back);
                fullscreen = videoContentView.findViewById(R.id.fullscreen);
                loading = findViewById(R.id.loading);//loading
                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.i(TAG, "onClick: getPlayerState "+mPlayer.getPlayerState());
                        // A tap maps player state 2 to pause, 4 to resume and 3 to a full replay;
                        // other states do nothing.
                        if (mPlayer.getPlayerState() == 2) {
                            pause();
                        } else if (mPlayer.getPlayerState() == 4) {
                            resume();
                        } else if (mPlayer.getPlayerState() == 3) {
                            replay();
                        }
                    }
                });

                fullscreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleOrientation();
                    }
                });

                webBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In landscape, back returns to portrait and the original box; in portrait
                        // it closes the overlay and reports status 1.
                        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            smallScreen();
                        } else {
                            removeVideoView(1);
                        }
                    }
                });
                GlideLoader.LoderImage(PluginsModule.this,coverUrl,thumbnails);
                thumbnails.setVisibility( View.VISIBLE );
                init();
                start();

            }
        });

    }


    /**
     * Resets the controls, binds the seek and surface callbacks, creates the player and starts
     * network monitoring. Seeking on the bar is off by default; releasing it seeks to the bar's
     * value in ms, which works because showVideoProgressInfo sets the bar's max to the duration in
     * ms.
     */
    private void init() {
        progressBar.setProgress(0);
        positionTxt.setText(Formatter.formatTime(0));
        durationTxt.setText(Formatter.formatTime(0));
        videoPlay.setImageResource(R.mipmap.ic_media_pause);

        progressBar.setEnabled(false);//默认视频不可拖动
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null) {
                    mPlayer.seekTo(seekBar.getProgress());
                    if( isCompleted ) inSeek = false;
                    else inSeek = true;
                    LogUtil.i(TAG, "onStopTrackingTouch , inSeek= " + inSeek);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }
        });
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The surface is handed to the player when it is created; surfaceChanged tells the
                // player the size changed.
                surfaceHolder.setKeepScreenOn(true);
                LogUtil.i(TAG, "surfaceCreated ");
                if (mPlayer != null) {
                    mPlayer.setVideoSurface(surfaceHolder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int x, int y) {
                LogUtil.i(TAG, "surfaceChanged ");
                if (null != mPlayer) {
                    mPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                LogUtil.i(TAG, "surfaceDestroyed ");
            }
        });

        initVodPlayer();
        //设置网络监测监听器
        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        netWatchdog.startWatch();

    }

    /**
     * Stores the page's player parameters; missing numbers become 0 and a missing url or cover
     * becomes "". Must run before showVideoView.
     */
    private void setPlaySource( JSONObject paramsJSONObject ){
        LogUtil.i( TAG, "setPlaySource: ");
        x = paramsJSONObject.optInt( "x" );
        y = paramsJSONObject.optInt( "y" );
        width = paramsJSONObject.optInt( "width" );
        height = paramsJSONObject.optInt( "height" );
        mUrl = paramsJSONObject.optString( "url" );
        coverUrl = paramsJSONObject.optString( "coverUrl" );
        time = paramsJSONObject.optInt( "time" );
        againTime = paramsJSONObject.optInt( "againTime" );
        vid = paramsJSONObject.optInt( "vid" );
    }

    /**
     * wifi 到 4g网络的切换
     */
    private void onWifiTo4G() {
        //当播放本地文件时不需要考虑网络变化
        if (mUrl != null && (new File(mUrl)).exists()) {
            // A URL naming an existing local file skips the network prompt.
            return;
        }

        //如果正在播放，那么就暂停
        if (mPlayer.isPlaying()) {
            // Playback is paused before asking. On OK a paused player (state 4) resumes; otherwise
            // it is stopped, seeked to the bar position and prepared again.
            this.pause();
        }
        //如果弹框没有显示的话就进行显示
        if (netChangeDialog == null || !netChangeDialog.isShowing()) {
            // A new dialog is built only when none is showing, so repeated switches show a single
            // prompt.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);//弹出提示
            builder.setTitle(getString(R.string.net_change_to_4g));
            builder.setMessage(getString(R.string.net_change_to_continue));
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //判断这个播放器状态，如果暂停的话
                    if (mPlayer.getPlayerState() == 4) {
                        resume();
                    } else {
                        stop();
                        mPlayer.seekTo(progressBar.getProgress());
                        start();
                    }
                }
            });
            builder.setNegativeButton(getString(R.string.no), null);
            netChangeDialog = builder.create();
            netChangeDialog.show();
        }
        Toast.makeText(getApplicationContext(), R.string.net_change_to_4g, Toast.LENGTH_SHORT).show();
    }


    /**
     * 4g到wifi网络的切换
     */
    private void on4GToWifi() {
        Toast.makeText(getApplicationContext(), R.string.net_change_to_wifi, Toast.LENGTH_SHORT).show();
    }


    /**
     * 网络无连接
     */
    private void onNetDisconnected() {
        Toast.makeText(getApplicationContext(), R.string.net_disconnect, Toast.LENGTH_SHORT).show();
    }



    private void initVodPlayer() {
        // Creates the player on the surface view, with playback caching in external storage and
        // looping off. Each listener is a static nested class holding the activity weakly, so the
        // player's references do not keep a finished activity from being collected; a callback
        // arriving after collection is dropped.
        mPlayer = new AliVcMediaPlayer(this,mSurfaceView);
        String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        mPlayer.setPlayingCache(true, cachePath, 60 * 60, 300);
        mPlayer.setCirclePlay(false);

        mPlayer.setPreparedListener(new MyPrepareListener(this));
        mPlayer.setPcmDataListener(new MyPcmDataListener(this));
        mPlayer.setCircleStartListener(new MyCircleStartListener(this));
        mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
        mPlayer.setErrorListener(new MyErrorListener(this));
        mPlayer.setCompletedListener(new MyCompletedListener(this));
        mPlayer.setSeekCompleteListener(new MySeekCompleteListener(this));
        mPlayer.setStoppedListener(new MyPlayerStoppedListener(this));
        mPlayer.setRefer("http://aliyun.com");
        mPlayer.enableNativeLog();
        if (null != mPlayer)
            mPlayer.setVideoScalingMode(com.alivc.player.MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    }

    //视频信息
    private void onPrepared() {
        LogUtil.i( TAG, "onPrepared: ");
        // Playback starts as soon as preparation ends, and the spinner shown by start() is hidden.
        mPlayer.play();
        videoPlay.setImageResource(R.mipmap.ic_media_play);
        loading.setVisibility(View.GONE);
    }

    //PCM数据
    private void onPcmData(byte[] pcmData, int size) {
    }

    //循环信息
    private void onCircleStart() {
        LogUtil.i("lfj0929", "MediaPlayerCircleStartListener onCircleStart  ");
    }

    //帧信息
    private void onFrameInfoListener() {

        // Frame info ends any seek in progress, hides the cover thumbnail and keeps the
        // once-per-second progress refresh running.
        inSeek = false;
        thumbnails.setVisibility(View.GONE);
        showVideoProgressInfo();
        //获取当前的各种debug的信息
        updateLogInfo();
    }

    //视频错误信息
    private void onError(int i, String s) {
        LogUtil.i(TAG, "onError: i="+i+" msg="+s);
        // Pauses, hides the spinner and shows a generic network toast; the overlay stays open.
        this.pause();
        loading.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "网络连接似乎出现问题，请重试", Toast.LENGTH_SHORT).show();

    }

    //视频正常播放结束是调用
    private void onCompleted() {
        LogUtil.i( TAG, "onCompleted: " );
        // showVideoProgressInfo schedules the next refresh, so stopUpdateTimer must run after it
        // to leave no refresh pending.
        isCompleted = true;
        showVideoProgressInfo();
        stopUpdateTimer();
        videoPlay.setImageResource(R.mipmap.ic_media_pause);
        loading.setVisibility(View.GONE);
    }

    //视频seek页面完成后调用
    private void onSeekCompleted() {
        inSeek = false;
        LogUtil.i(TAG, "MediaPlayerSeekCompleteListener inSeek = " + inSeek);

    }

    private void onStopped(){
        LogUtil.i(TAG, "onStopped: " + getString( R.string.log_play_stopped ));
    }

    /**
     * start但是没有播放
     */
    private void start() {
        // Prepares mUrl; playback itself begins in onPrepared. replay and the network prompt reuse
        // this after stop().
        LogUtil.i(TAG, "VodmodeAtivity start() mPlayer  =  " + mPlayer);
        if (mPlayer != null) {
            mPlayer.prepareToPlay(mUrl);
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 暂停播放
     */
    private void pause() {
        if (null != mPlayer) {
            VcPlayerLog.i("lfj0927", "mPlayer.pause start");
            mPlayer.pause();
            videoPlay.setImageResource(R.mipmap.ic_media_pause);
            VcPlayerLog.i("lfj0927", "mPlayer.pause end");
        }
    }

    /**
     * 停止播放
     */
    private void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }

    }

    /**
     * 播放暂停后继续播放
     */
    private void resume() {
        if (null != mPlayer) {
            VcPlayerLog.i("lfj0927", "mPlayer.play start");
            mPlayer.play();
            videoPlay.setImageResource(R.mipmap.ic_media_play);
            VcPlayerLog.i("lfj0927", "mPlayer.play end");
        }

    }

    private void releasePlayer() {
        if (mPlayer != null) {
            // Stops and destroys the player; callers set mPlayer to null afterwards.
            mPlayer.stop();
            mPlayer.destroy();
        }
    }

    /**
     * 重新开始播放
     */
    private void replay() {
        LogUtil.i(TAG, "VodmodeAtivity replay()");
        stop();
        start();
    }

    /**
     * Tears down the overlay on the UI thread, and only if it is attached: reports status with vid
     * and position first, then stops and releases the player, stops the refresh and the network
     * watch, and detaches the view.
     */
    private void removeVideoView( final int status ) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoContentView != null) {
                    if (videoContentView.getParent() != null) {
                        sendVideoTimeToHtml5(status);
                        stop();
                        releasePlayer();
                        stopUpdateTimer();
                        netWatchdog.stopWatch();
                        mPlayer = null;
                        ((ViewGroup) videoContentView.getParent()).removeView(videoContentView);
                        videoContentView = null;
                    }
                }
            }
        });

    }
    /**
     * 切换屏幕方向
     */
    private void toggleOrientation() {
        //获取当前的屏幕方向
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // The requested orientation, not the current one, decides the direction; fullScreen
            // and smallScreen resize the container to match.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
            smallScreen();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullScreen();
        }
    }

    /**
     * surfaceView全屏
     */
    private void fullScreen() {
        // Moves the container to the top-left corner and sizes it from the screen width and height
        // passed through dip2px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        layoutParams.leftMargin = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this,0);
        layoutParams.topMargin = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this,0);
        layoutParams.width = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this,com.baselibrary.utils.CommonUtil.getScreenWidth(PluginsModule.this));
        layoutParams.height = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this,com.baselibrary.utils.CommonUtil.getScreenHeight(PluginsModule.this));
        videoContainer.setLayoutParams(layoutParams);

    }

    /**
     * surfaceView恢复原来的大小
     */
    private void smallScreen() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        // Restores the box stored by setPlaySource.
        layoutParams.leftMargin = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, x);
        layoutParams.topMargin = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, y);
        layoutParams.width = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, width);
        layoutParams.height = com.baselibrary.utils.CommonUtil.dip2px(PluginsModule.this, height);
        videoContainer.setLayoutParams(layoutParams);

    }

    public void setWebUserInfo(WebUserInfo user) {
        // The web user record is kept in MsgCache under web_user_info; each call replaces the
        // whole previous record.
        com.baselibrary.utils.MsgCache.get(getApplication()).put("web_user_info", user);
    }

    public WebUserInfo getWebUserInfo() {
        // Returns an empty WebUserInfo instead of null when nothing is cached, so callers can read
        // domain and id directly.
        WebUserInfo webUserInfo = (WebUserInfo) com.baselibrary.utils.MsgCache.get(getApplication()).getAsObject("web_user_info");
        if (com.baselibrary.utils.CommonUtil.isBlank(webUserInfo)) {
            return new WebUserInfo();
        }
        return webUserInfo;
    }

    /**
     * 检查权限
     *
     * @param code
     */
    public boolean checkPermissionsAll(String type, int code) {
        // Returns true below API 23 or when every permission of the group is granted. Otherwise it
        // requests them with code and returns false, and the answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !com.baselibrary.utils.PermissionUtils.checkPermissionAllGranted(this, type)) {
            com.baselibrary.utils.PermissionUtils.requestPermissions(this, type, code);
        } else {
            return true;
        }
        return false;
    }

    public static class Formatter {
        public static String formatTime(int position) {
            // Rounds ms to the nearest second, then splits into hours, minutes and seconds. 65499
            // ms gives 65 s, shown as 01:05; 3725000 ms gives 1 h 2 min 5 s, shown as 01:02:05.
            // Hours appear only when non-zero, while minutes and seconds always take two digits.
            position =(position + 500)/1000;
            int seconds = position%60;
            position /= 60;
            int mins = position%60;
            position /=60;
            int hour = position;
            String timeTxt = "";
            if (hour > 9) {
                timeTxt += hour +":";
            }else if (hour > 0) {
                timeTxt += "0" + hour +":";
            }

            if (mins > 9) {
                timeTxt += mins +":";
            }else if (mins > 0) {
                timeTxt += "0" + mins +":";
            } else {
                timeTxt += "00:";
            }

            if (seconds > 9) {
                timeTxt += seconds;
            }else if (seconds > 0) {
                timeTxt += "0" + seconds;
            } else {
                timeTxt += "00";
            }

            return timeTxt;

        }

        public String formatDate(long time) {
            // Takes seconds since the epoch and returns the device-local time of day as HH:mm:ss,
            // dropping the date: 3600 gives 01:00:00 in a UTC time zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time*1000);
            String date = "";
            int houre = calendar.get(Calendar.HOUR_OF_DAY);
            if (houre < 10) {
                date += "0"+houre +":";
            } else {
                date +=houre+":";
            }
            int min = calendar.get(Calendar.MINUTE);
            if (min < 10) {
                date +="0"+min +":";
            } else {
                date +=min+":";
            }
            int sec = calendar.get(Calendar.SECOND);
            if (sec < 10) {
                date +="0"+sec;
            } else {
                date +=sec;
            }
            return date;
        }


    }
    private void updateLogInfo(){
        Map<String, String> debugInfo = mPlayer.getAllDebugInfo();
        if( debugInfo.get("create_player") != null )Double.parseDouble( debugInfo.get( "create_player" ) );
        if( debugInfo.get("open-url") != null )Double.valueOf(debugInfo.get("open-url"));
        if( debugInfo.get("find-stream") != null )Double.valueOf(debugInfo.get("find-stream"));
        if( debugInfo.get("open-stream") != null )Double.valueOf(debugInfo.get("open-stream"));
    }


    private void showVideoProgressInfo(){
        if (this.mPlayer != null) {

            // Reads position, duration and buffer, all in ms. curPosition is updated even during a
            // seek, so the page still gets the latest position, while the labels and bar are
            // updated only outside a seek.
            int currentPosition = this.mPlayer.getCurrentPosition();
            int duration = this.mPlayer.getDuration();
            int bufferPosition = this.mPlayer.getBufferPosition();
            curPosition = currentPosition / 1000;
            if( !inSeek ){
                positionTxt.setText(PluginsModule.Formatter.formatTime(currentPosition));
                durationTxt.setText(PluginsModule.Formatter.formatTime(duration));
                progressBar.setMax(duration);
                progressBar.setSecondaryProgress(bufferPosition);
                progressBar.setProgress(currentPosition);
            }
        }
        // Always schedules the next run one second later, so once started the refresh repeats
        // until stopUpdateTimer.
        startUpdateTimer();
    }

    /**
     * Drives that repeat with message 0; startUpdateTimer removes a pending 0 before sending, so
     * at most one refresh is queued.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };

    private void startUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resume
        vodsVideoUploadClient.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses an attached video along with the VOD upload. onResume resumes only the upload, so
        // the video stays paused until tapped.
        if( videoContentView != null && videoContentView.getParent() != null ){
            pause();
        }
        // pause
        vodsVideoUploadClient.pause();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait, shrinks an attached video and posts a fullScreen
        // bus event. In portrait it closes an attached video with status 1 before it would close
        // the activity.
        if( getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if( videoContentView != null && videoContentView.getParent() != null ){
                smallScreen();
            }
            MessageBus eventBus = new MessageBus.Builder().codeType("fullScreen").build();
            EventBus.getDefault().post(eventBus);
        }
        else{
            if( videoContentView != null && videoContentView.getParent() != null ){
                removeVideoView(1);
            }
            else super.onBackPressed();
        }
    }

    @Override
    protected void onPageFinished(WebViewProvider provider, String url)
    {

    }

    @Override
    protected void onDestroy() {
        // Tears down an attached player, drops the refresh handler and the watchdog, unregisters
        // the download receiver only if one was registered, releases the upload client and
        // unregisters from EventBus to match the registration in onCreate.
        if( videoContentView != null && videoContentView.getParent() != null ){
            stopUpdateTimer();
            netWatchdog.stopWatch();
            releasePlayer();
            mPlayer = null;
        }
        progressUpdateTimer = null;
        netWatchdog = null;
        if (this.mDownloadBroadcast != null ) unregisterReceiver(this.mDownloadBroadcast);
        LogUtil.i( TAG, "onDestroy()" );
        //Free alivcsdk resource
        vodsVideoUploadClient.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // While the voice overlay is attached, back stops and uploads the recording and is
        // consumed, so onBackPressed does not run.
        if( keyCode == KeyEvent.KEYCODE_BACK){
            if( voiceContentView != null && voiceContentView.getParent() != null ){
                webStopRecordSound();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private static class MyPrepareListener implements com.alivc.player.MediaPlayer.MediaPlayerPreparedListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyPrepareListener(PluginsModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeActivity);
        }

        public void onPrepared() {
            // Forwards the callback only while the activity is still reachable; the listener
            // classes that follow use the same pattern.
            PluginsModule activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    private static class MyPcmDataListener implements com.alivc.player.MediaPlayer.MediaPlayerPcmDataListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyPcmDataListener(PluginsModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeActivity);
        }

        public void onPcmData(byte[] pcmData, int size) {
            PluginsModule activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                activity.onPcmData(pcmData, size);
            }
        }
    }

    private static class MyCircleStartListener implements com.alivc.player.MediaPlayer.MediaPlayerCircleStartListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyCircleStartListener(PluginsModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeActivity);
        }

        public void onCircleStart() {
            PluginsModule activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                activity.onCircleStart();
            }
        }

    }


    private static class MyFrameInfoListener implements com.alivc.player.MediaPlayer.MediaPlayerFrameInfoListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyFrameInfoListener(PluginsModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeActivity);
        }

        public void onFrameInfoListener() {
            PluginsModule activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                activity.onFrameInfoListener();
            }
        }

    }

    private static class MyErrorListener implements com.alivc.player.MediaPlayer.MediaPlayerErrorListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyErrorListener(PluginsModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeActivity);
        }

        public void onError(int i, String s) {
            PluginsModule activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                activity.onError(i, s);
            }
        }

    }

    private static class MyCompletedListener implements com.alivc.player.MediaPlayer.MediaPlayerCompletedListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyCompletedListener(PluginsModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeActivity);
        }

        public void onCompleted() {
            PluginsModule activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                activity.onCompleted();
            }
        }

    }

    private static class MySeekCompleteListener implements com.alivc.player.MediaPlayer.MediaPlayerSeekCompleteListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MySeekCompleteListener(PluginsModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeActivity);
        }

        public void onSeekCompleted() {
            PluginsModule activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                activity.onSeekCompleted();
            }
        }

    }

    private static class MyPlayerStoppedListener implements com.alivc.player.MediaPlayer.MediaPlayerStoppedListener {
        private WeakReference<PluginsModule> vodModeActivityWeakReference;

        public MyPlayerStoppedListener( PluginsModule vodModeActivity) {
            vodModeActivityWeakReference = new WeakReference<PluginsModule>(vodModeActivity);
        }

        public void onStopped() {
            PluginsModule activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }

    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<PluginsModule> activityWeakReference;

        public MyNetChangeListener(PluginsModule vodModeActivity) {
            activityWeakReference = new WeakReference<PluginsModule>(vodModeActivity);
        }

        @Override
        public void onWifiTo4G() {
            PluginsModule vodActivity =
                    activityWeakReference.get();
        }

        @Override
        public void on4GToWifi() {
            PluginsModule vodActivity =
                    activityWeakReference.get();
        }

        @Override
        public void onNetDisconnected() {
            PluginsModule vodActivity =
                    activityWeakReference.get();
        }
    }

    private class DownloadWidget implements Runnable {
        private String url = "";

        public DownloadWidget(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            // Downloads into widget.zip in the widget directory on its own thread, with 15 s
            // connect and 30 s read timeouts, then extracts it there; unWidgetZip restarts the app
            // on success. Exceptions are printed, and the URL leaves downloadTask in finally
            // whatever the outcome.
            LogUtil.i(TAG, "downloading " + url);
            downloadTask.add(url);
            String fileName = "widget.zip";
            OutputStream output = null;
            InputStream input = null;
            try {
                File file = WebFileUtils.createWidgetFile(fileName);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(15 * 1000);
                connection.setReadTimeout(30 * 1000);
                input = connection.getInputStream();
                output = new FileOutputStream(file);
                int len = 0;
                byte[] buffer = new byte[1024];
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
                // Extraction runs while output is still open; FileOutputStream writes straight to
                // the file, so every byte written above is already there.
                unWidgetZip(fileName, WebFileUtils.getWidgetPath());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                downloadTask.remove(url);
            }
        }

    }
}
