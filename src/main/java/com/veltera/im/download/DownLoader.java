/*
 * Prepares a chat video message, uploads it with its thumbnail to the Aliyun VOD service, and then
 * passes the updated message to the IM socket layer through sticky EventBus events. init or start
 * queues one DownLoadThread on the shared pool. That thread runs execFFmpegBinary, which may
 * compress the video and then calls doSendMsg; doSendMsg fetches STS credentials over HTTP, and
 * the HTTP callback starts the VOD upload. Credentials and the video and image paths are held in
 * fields shared between these asynchronous steps, so the token response must arrive before
 * startVodsVideoUpload reads them. Lifecycle changes reach registered listeners as handler
 * messages, delivered on the thread that built the DownLoader.
 */
package com.veltera.im.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.iceteck.silicompressorr.SiliCompressor;
import com.misarex.asynchttp.APIUrls;
import com.misarex.asynchttp.ResultData;
import com.misarex.asynchttp.ResultManager;
import com.baselibrary.utils.FileUtils;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.LogUtil;
import com.baselibrary.utils.MsgCache;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;


import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DownLoader {
    private static final String TAG = "DownLoader";
    /**
     * Listeners are keyed by caller-chosen strings, and a second registration under the same key
     * replaces the first. Only the notice methods read this map, and they run on the handler's
     * thread.
     */
    private HashMap<String, DownLoadListener> listenerMap;

    private Context context;
    /**
     * The message this instance works on. DownLoadThread processes this field, and getTaskID and
     * every notice report it.
     */
    private ChatMessage chatMessage;

    /**
     * The single queued or running task. Null means none exists, which is the only state in which
     * init or start will launch a new one.
     */
    private DownLoadThread downLoadThread;
    private ThreadPoolExecutor pool;
    /**
     * Message codes for the handler below, each mapped to one notice method.
     */
    private int TASK_START = 0;
    private int TASK_STOP = 1;
    private int TASK_PROGESS = 2;
    private int TASK_ERROR = 3;
    private int TASK_SUCCESS = 4;

    /**
     * Set true by init and start and set false only by stop. destroy leaves it unchanged, so
     * isDownLoading can still return true after destroy.
     */
    private boolean ondownload = false;

    /**
     * STS credentials and the base URL for uploaded videos. Each successful token response
     * overwrites them and startVodsVideoUpload reads them; while any credential is still an empty
     * string, its checks stop the upload.
     */
    private String accessKeyId="",accessKeySecret="",securityToken="",expriedTime="",returnUrl="";
    /**
     * Never assigned in this class, so every VOD session is created with a null request ID.
     */
    private String requestID=null;
    private DownLoadSuccess downloadsuccess;
    /**
     * Local paths of the video and thumbnail to upload. They are set before the token request so
     * the asynchronous HTTP callback can use them.
     */
    private String videoPath,imagePath;
    private OkHttpClient client;
    /**
     * 阿里云文件上传客户端
     */
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * Built without a Looper argument, so it binds to the constructing thread's Looper, and that
     * thread must have one. Background code posts codes here so that listeners are called on that
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TASK_START) {
                startNotice();
            } else if (msg.what == TASK_STOP) {
                stopNotice();
            } else if (msg.what == TASK_PROGESS) {
                onProgressNotice();
            } else if (msg.what == TASK_ERROR) {
                errorNotice();
            } else if (msg.what == TASK_SUCCESS) {
                successNotice();
            }
        }
    };

    /**
     * The VOD client is built on the application context and initialised once here. The same
     * client serves both the upload and later token refreshes.
     */
    public DownLoader(Context context, ChatMessage chatMessage, ThreadPoolExecutor pool) {
        this.context = context;
        this.chatMessage = chatMessage;
        this.pool = pool;
        listenerMap = new HashMap<>();
        client = new OkHttpClient.Builder()
                .build();
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(context.getApplicationContext());
        vodsVideoUploadClient.init();
    }
    /**
     * The output path is named after the last segment of the message URL, so a URL ending in
     * /clip.mp4 gives getMediaPath() plus clip.mp4. A temporary compress*.mp4 is then created in
     * DCIM/phoenix and SiliCompressor is asked for a compressed copy. When compression returns
     * null or throws, the temporary file is deleted, the message is uploaded under its own URL,
     * and TASK_SUCCESS is posted.
     */
    private void execFFmpegBinary(final ChatMessage cm) {
        String clientId =cm.getClientId();
        String url =cm.getUrl();


        String outFileUrl = FileUtils.getMediaPath() + url.substring(url.lastIndexOf("/") + 1);

        LogUtil.d(TAG, "execFFmpegBinary: outFileUrl " + outFileUrl+" clientId "+clientId);
        //先删掉已经存在的文件
        File file = new File(outFileUrl);
        // Because of this delete, the existence check below normally takes the compress branch;
        // the else branch runs only if the delete fails.
        if (file.exists()) file.delete();

        //判断压缩视频文件是否存在


        if (!new File(outFileUrl).exists()) {

            LogUtil.i(TAG, "file not found, start download...");
            FileUtils.createMediaoFile(outFileUrl);
            StringBuilder transcode = new StringBuilder();
            transcode.append("-i");
            transcode.append(" ");
            transcode.append(url);
            transcode.append(" ");
            transcode.append("-vcodec libx264");
            transcode.append(" ");
            transcode.append("-preset superfast");
            transcode.append(" ");
            transcode.append("-crf 30");
            transcode.append(" ");
            transcode.append("-BaseDiffBeanInter");
            transcode.append(" ");
            transcode.append(outFileUrl);


            LogUtil.d(TAG, "execFFmpegBinary: " + transcode.toString() + " clientId " + clientId);
            String[] commands = transcode.toString().split(" ");
            File file1 = new File(cm.getUrl());

            File destFile;
            try {

                File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        "phoenix");

                // If createTempFile then throws, the original file is uploaded without compression.
                mediaStorageDir.mkdir();

                destFile = File.createTempFile("compress", ".mp4", mediaStorageDir);

            } catch (IOException e) {
                doSendMsg(cm);
                handler.sendEmptyMessage(TASK_SUCCESS);
                return;
            }
            try {
                    String path = SiliCompressor.with(ImApplication.mContext).compressVideo(cm.getUrl(), destFile.getAbsolutePath());
                // A null path means compression produced nothing, so the original file is uploaded
                // instead.
                if (path == null) {
                    //压缩失败忽略压缩

                    path = cm.getUrl();
                    FileUtils.delete(destFile.getPath());
                }
                // The URL is replaced with the resulting path, so later getUrl calls see either
                // the compressed file or the original.
                cm.setUrl(path);
                //单独发送消息

                doSendMsg(cm);
                handler.sendEmptyMessage(TASK_SUCCESS);

            } catch (Exception e) {

                // Any exception from compression takes the same fallback as a null result.
                FileUtils.delete(destFile.getPath());
                //单独发送消息

                doSendMsg(cm);
                handler.sendEmptyMessage(TASK_SUCCESS);
            }
        } else {
            Log.i(TAG, "压缩文件路径" + null);
            doSendMsg(cm);
            handler.sendEmptyMessage(TASK_SUCCESS);
        }


    }

    /**
     * A null message is ignored. The paths are copied into fields before the asynchronous token
     * request so startVodsVideoUpload can read them from the HTTP callback.
     */
    private void doSendMsg(ChatMessage cm) {
        if (cm == null) return;
        videoPath=cm.getUrl();
        imagePath=cm.getThumbnailUrl();
         aliyunUploadMediaFile(cm);


    }
    private void aliyunUploadMediaFile(ChatMessage cm) {
        try {
            videoPath =  cm.getUrl();
            imagePath =cm.getThumbnailUrl();
            // Type "1" makes the token callback start a fresh upload of cm. Any exception while
            // building the request is only printed.
            getVodUploadInfo("1",cm);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Sends the cached user's id as the session and handles the reply on OkHttp's background
     * thread. Type "1" starts an upload of cm, and type "2" only pushes the new credentials into
     * the VOD client through refreshSTSToken. A network failure is printed and reported to
     * listeners as an error; for an upload, the message is posted as a failed send.
     */
    public void getVodUploadInfo(final String type,final ChatMessage cm) throws Exception {
        long cuttent = System.currentTimeMillis();

        Request request = new Request.Builder()
                .url(APIUrls.URL_STORAGE_CreateSecurityToken + getUserInfo().getId())
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if ("1".equals(type)) {
                    sendFailBroadcast(cm);
                }
                handler.sendEmptyMessage(TASK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();


                // A non-2xx reply ends handling by throwing, before any credential field changes.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }

                Headers responseHeaders = response.headers();
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                }
                try {
                    // body.string() reads the whole body once. Under data the code expects
                    // AccessKeyId, AccessKeySecret, SecurityToken, Expiration and returnUrl, and
                    // optString yields an empty string for any that is absent.
                    JSONObject  json = new JSONObject(body.string());
                    LogUtil.d(TAG, "onResponse: json received");
                    JSONObject data = json.optJSONObject("data");
                    if (!CommonUtil.isBlank(data)){
                        accessKeyId = data.optString("AccessKeyId");
                        accessKeySecret = data.optString("AccessKeySecret");
                        securityToken = data.optString("SecurityToken");
                        expriedTime = data.optString("Expiration");
                        returnUrl = data.optString("returnUrl");
                        if (type.equals("1")){
                            startVodsVideoUpload(cm);
                        }
                        else if (type.equals("2")){
                            vodsVideoUploadClient.refreshSTSToken(accessKeyId,accessKeySecret,securityToken,expriedTime);
                        }
                    }else {
                        // When CommonUtil.isBlank reports data as blank, the stored credentials
                        // stay as they were and only a toast is shown.
                        ToastUtils.showShort(context, R.string.str_request_error);
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Requires the credential fields and both paths to be set first. A missing credential or a
     * missing file stops the upload with a log line and a long toast, and nothing is reported to
     * listeners.
     */
    private  void startVodsVideoUpload(final ChatMessage cm) {
        LogUtil.d(TAG, "startVodsVideoUpload: videoPath "+videoPath);
        LogUtil.d(TAG, "startVodsVideoUpload: imagePath "+imagePath);

        // imagePath must be non-null by this point, since new File(null) throws
        // NullPointerException.
        Log.i(TAG, ""+new File(imagePath).length());
        if (StringUtil.isEmpty(accessKeyId)) {
          LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter accessKeyId cannot be null");

            ToastUtils.showLong(context, "The specified parameter accessKeyId cannot be null");
            return;
        }
        if (StringUtil.isEmpty(accessKeySecret)) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter \"accessKeySecret\" cannot be null");

            ToastUtils.showLong(context, "The specified parameter \"accessKeySecret\" cannot be null");
            return;
        }
        if (StringUtil.isEmpty(securityToken)) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter \"securityToken\" cannot be null");
            ToastUtils.showLong(context, "The specified parameter \"securityToken\" cannot be null");
            return;
        }
        if (StringUtil.isEmpty(expriedTime)) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter \"expriedTime\" cannot be null");
            ToastUtils.showLong(context, "The specified parameter \"expriedTime\" cannot be null");
            return;
        }


        if (!new File(videoPath).exists()) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter \"videoPath\" file not exists");
            ToastUtils.showLong(context, "The specified parameter \"videoPath\" file not exists");
            return;
        }
        if (!new File(imagePath).exists()) {
            LogUtil.d(TAG, "startVodsVideoUpload: The specified parameter \"imagePath\" file not exists");
            ToastUtils.showLong(context, "The specified parameter \"imagePath\" file not exists");
            return;
        }


        // 视频上传client初始化


        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();
        // The title sent to VOD is the video's file name, such as clip.mp4, and the category id is
        // fixed at 1.
        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(new File(videoPath).getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);
        // Upload parts are 500 * 1024 = 512000 bytes, using the config above: up to 2 retries and
        // 15-second connect and socket timeouts.
        VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(imagePath)
                .setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setRequestID(requestID)
                .setExpriedTime(expriedTime)
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfo)
                .setPartSize(500 * 1024L)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();
        Log.e(TAG, "startVodsVideoUpload: updata" );



        // The SDK callbacks update cm in place. Only success and progress post events.
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {

                LogUtil.d(TAG, "onUploadSucceedvideoId: "+videoId+"  imageUrl "+imageUrl);
                LogUtil.d(TAG, "onUploadSucceed: 1 "+cm.getUrl());
                ChatMessage newCmti=new ChatMessage();
                // The playable URL joins the token reply's returnUrl with the video id, so
                // returnUrl "base/" and id "v1" give "base/v1.mp4".
                cm.setUrl(returnUrl+videoId+".mp4");
                cm.setThumbnailUrl(imageUrl);
                LogUtil.d(TAG, "onUploadSucceed: 2 "+cm.getUrl());
                // 设置上传成功的状态
                cm.setSendMsgState("proceedSucceed");
                cm.setUpprogress(1.00f);
                // When broadcast, the message carries the remote video URL, the thumbnail URL,
                // state proceedSucceed and progress 1.0.
                sendBroadcast(cm);
            }

            @Override
            public void onUploadFailed(String code, String message) {
                // Failure is logged, posted as a failed send and reported to listeners. The message
                // keeps its local URL and last progress.
                LogUtil.d(TAG, "onUploadFailedcode"+code+"message"+message);
                sendFailBroadcast(cm);
                handler.sendEmptyMessage(TASK_ERROR);
                //上传 失败 code message
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                //上传进度回调
                long noo=(uploadedSize*100)/totalSize;
                // Progress is a percentage rounded down: 250 of 1000 bytes gives 25 here and 0.25
                // below, and 100 maps to 1.00. A totalSize of 0 throws ArithmeticException in the
                // division above.
                LogUtil.d(TAG, "onUploadProgress"+noo);
                float f=0.00f;
                if (!(""+noo).equals("100")) {
                    f = noo / 100f;
                }else {
                    f=1.00f;
                }
                LogUtil.d(TAG, "onUploadProgress"+f);
                cm.setUpprogress(f);
                cm.setSendMsgState("proceed_In");
                UniteUpdateDataModel dateModel=new UniteUpdateDataModel();
                dateModel.setKey("proceed_In");
                dateModel.setValue(dateModel.toJson(cm));
                // Each step posts a sticky proceed_In event carrying the whole message. Because it
                // is sticky, it replaces the previous UniteUpdateDataModel kept for late
                // subscribers.
                EventBus.getDefault().postSticky(dateModel);
            }

            @Override
            public void onSTSTokenExpried() {
                //STS Token已过期，失败后只能重新使用CreateSecurityToken接口获取STS token。
                LogUtil.d(TAG, "onSTSTokenExpried");
                try {
                    // Type "2" only refreshes the client's token and never reads the message, so
                    // an empty ChatMessage is enough.
                    getVodUploadInfo("2",new ChatMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onUploadRetry(String code, String message) {
                // These retry hooks only log.
                LogUtil.d(TAG, "onUploadRetrycode"+code+"message"+message);
            }

            @Override
            public void onUploadRetryResume() {
                LogUtil.d(TAG, "onUploadRetryResume");
            }
        });
    }


    /**
     * Falls back to an empty UserInfo when the cached user_info entry is blank, so callers such as
     * getVodUploadInfo can call getId without a null check.
     */
    public UserInfo getUserInfo(){
        UserInfo userInfo= (UserInfo) MsgCache.get(ImApplication.getInstance()).getAsObject("user_info");
        if (!CommonUtil.isBlank(userInfo)){
            return  userInfo;
        }else {
            return  new UserInfo();
        }

    }
    /**
     * Uploads to the app's own file server on a new raw thread. The server's result string must be
     * JSON whose ok key holds the remote URL. A blank URL, a failed result or any parse exception
     * goes to unsend, while a FileNotFoundException is only printed.
     */
    private void uploadMediaFile(final ChatMessage cm) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(cm.getUrl());
                ResultData data = ResultManager.createSuccessData(null);

                try {
                    data = FileUtils.uploadFile(file);
                    if (ResultManager.isOk(data)) {
                        LogUtil.d(TAG, "onPostExecute: " + (String) data.getData() +" clientId "+cm.getClientId());
                        try {
                            JSONObject resultObject = new JSONObject((String) data.getData());
                            String url = resultObject.getString("ok");

                            if (!CommonUtil.isBlank(url)){
                                ChatMessage newCm=new ChatMessage();

                                cm.setUrl(url);
                                sendBroadcast(cm);
                            }
                            else {
                                unsend(cm);
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                            unsend(cm);


                        }
                    }
                    else {
                        unsend(cm);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    private void unsend(ChatMessage cm) {
    }


    /**
     * Synchronized so that callbacks on different threads post one at a time. The message is
     * posted as a sticky send_chatmessage event only while ImSocketService is running; otherwise
     * it is dropped with no retry.
     */
    private  synchronized void sendBroadcast(ChatMessage cm) {

        LogUtil.d(TAG, "sendBroadcast: ClientId "+cm.getClientId());
        if(CommonUtil.isWorked(context,"com.veltera.baseim.service.gangtie.ImSocketService")){
            UniteUpdateDataModel dateModel=new UniteUpdateDataModel();
            dateModel.setKey("send_chatmessage");
            dateModel.setValue(dateModel.toJson(cm));
            EventBus.getDefault().postSticky(dateModel);
        }
    }


    private void sendFailBroadcast(ChatMessage cm) {
        cm.setSendMsgState("send_chatmessage_fail");
        UniteUpdateDataModel dateModel = new UniteUpdateDataModel();
        dateModel.setKey("send_chatmessage_fail");
        dateModel.setValue(dateModel.toJson(cm));
        EventBus.getDefault().postSticky(dateModel);
    }

    /**
     * The task id is the client id of the message passed to the constructor.
     */
    public String getTaskID() {
        return chatMessage.getClientId();
    }

    /**
     * Posts TASK_START so listeners get onStart, then queues the task, and does nothing while a
     * task reference exists. DownLoadThread does not keep the argument, so the work always runs on
     * the constructor's message.
     */
    public void init(ChatMessage chatMessage) {

        if (downLoadThread == null) {
            ondownload = true;
            handler.sendEmptyMessage(TASK_START);
            downLoadThread = new DownLoadThread(chatMessage);
            pool.execute(downLoadThread);
        }
    }

    /**
     * Behaves like init but sends no onStart notice.
     */
    public void start(ChatMessage chatMessage) {
        if (downLoadThread == null) {
            ondownload = true;
            downLoadThread = new DownLoadThread(chatMessage);
            pool.execute(downLoadThread);
        }
    }

    /**
     * Marks the loader idle, flags the thread, and removes it from the pool's queue, which has
     * effect only if it has not started yet. Clearing the reference allows a later start.
     */
    public void stop() {
        if (downLoadThread != null) {
            ondownload = false;
            downLoadThread.stopDownLoad();
            pool.remove(downLoadThread);
            downLoadThread = null;
        }
    }


    /**
     * A null listener removes the key instead of storing null.
     */
    public void setDownLoadListener(String key, DownLoadListener listener) {
        if (listener == null) {
            removeDownLoadListener(key);
        } else {
            listenerMap.put(key, listener);
        }
    }

    public void removeDownLoadListener(String key) {
        if (listenerMap.containsKey(key)) {
            listenerMap.remove(key);
        }
    }
    public void setDownLodSuccesslistener(DownLoadSuccess downloadsuccess){
        this.downloadsuccess=downloadsuccess;
    }

    /**
     * Unlike stop, this leaves ondownload and the pool queue untouched.
     */
    public void destroy() {
        if (downLoadThread != null) {
            downLoadThread.stopDownLoad();
            downLoadThread = null;
        }
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public boolean isDownLoading() {
        return ondownload;
    }

    /**
     * Passed to pool.execute, so a pool worker calls run and the Thread object itself is never
     * started.
     */
    class DownLoadThread extends Thread {
        private boolean isdownloading;

        public DownLoadThread(ChatMessage chatMessage) {
            LogUtil.d(TAG, "DownLoadThread: ");
            isdownloading = true;
        }

        @Override
        public void run() {
            LogUtil.d(TAG, "run: ");
            // Works on the outer chatMessage field.
            execFFmpegBinary(chatMessage);

        }


        public void stopDownLoad() {
            // Only sets the flag and posts TASK_STOP, so listeners get onStop on the handler's
            // thread.
            isdownloading = false;

            handler.sendEmptyMessage(TASK_STOP);
        }
    }

    /**
     * Runs on the handler's thread for TASK_START. Like the other notices, it passes the
     * constructor's message to every listener.
     */
    private void startNotice() {
        if (!listenerMap.isEmpty()) {
            for (DownLoadListener listener : listenerMap.values()) {
                listener.onStart(chatMessage);
            }
        }
    }

    private void stopNotice() {
        if (!listenerMap.isEmpty()) {
            for (DownLoadListener listener : listenerMap.values()) {
                listener.onStop(chatMessage);
            }
        }
    }

    private void onProgressNotice() {
        if (!listenerMap.isEmpty()) {
            for (DownLoadListener listener : listenerMap.values()) {
                listener.onProgress(chatMessage);
            }
        }
    }

    private void errorNotice() {
        if (!listenerMap.isEmpty()) {
            for (DownLoadListener listener : listenerMap.values()) {
                listener.onError(chatMessage);
            }
        }
    }

    /**
     * Notifies the listeners first, then the single DownLoadSuccess callback with the message's
     * client id.
     */
    private void successNotice() {
        if (!listenerMap.isEmpty()) {
            for (DownLoadListener listener : listenerMap.values()) {
                listener.onSuccess(chatMessage);
            }
        }
        if (downloadsuccess!=null){
            downloadsuccess.onTaskSeccess(chatMessage.getClientId());
        }
    }
    /**
     * Single callback slot set by setDownLodSuccesslistener. It receives only the client id, and
     * only when TASK_SUCCESS is handled.
     */
    public interface DownLoadSuccess{
         void onTaskSeccess(String ClientId);
    }
}
