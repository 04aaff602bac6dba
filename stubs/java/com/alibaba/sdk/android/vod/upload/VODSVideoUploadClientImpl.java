/*
 * Stand-in for the Aliyun VOD upload SDK's VODSVideoUploadClientImpl (SDK not served): instead of the VOD
 * service it uploads the video and then the cover image, each as multipart field "file", to the app's storage
 * endpoint <storage_url>/storage/handle (storage_url is the app's string resource). The endpoint answers JSON
 * with the stored file's "url" ("ok" in older replies). onUploadSucceed gets the video's stored file name
 * without ".mp4" as the video id (the app appends ".mp4" to the STS reply's returnUrl + id) and the cover's url.
 * Failed requests are retried up to the config's retry count. Callbacks run on the main thread.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile Call mCall;
    private volatile boolean mCanceled;

    public VODSVideoUploadClientImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        mCanceled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(info, callback);
            }
        }).start();
    }

    private void upload(VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        VodHttpClientConfig config = info.getVodHttpClientConfig();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
        int id = mContext.getResources().getIdentifier("storage_url", "string", mContext.getPackageName());
        String endpoint = (id == 0 ? "" : mContext.getString(id)) + "/storage/handle";
        final File video = new File(info.getVideoPath());
        final File image = new File(info.getImagePath());
        final long total = video.length() + image.length();
        try {
            String videoUrl = uploadFile(client, endpoint, video, config.getMaxRetryCount(), callback);
            post(new Runnable() {
                @Override
                public void run() {
                    // Progress arrives in only two steps, after the video and after the cover,
                    // where the SDK reports it as the bytes are sent.
                    callback.onUploadProgress(video.length(), total);
                }
            });
            final String imageUrl = uploadFile(client, endpoint, image, config.getMaxRetryCount(), callback);
            String name = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
            final String videoId = name.endsWith(".mp4") ? name.substring(0, name.length() - 4) : name;
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadProgress(total, total);
                    callback.onUploadSucceed(videoId, imageUrl);
                }
            });
        } catch (final Exception e) {
            if (mCanceled) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadFailed("UploadFailed", String.valueOf(e.getMessage()));
                }
            });
        }
    }

    private String uploadFile(OkHttpClient client, String endpoint, File file, int retries,
                              final VODSVideoUploadCallback callback) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(endpoint).post(body).build();
        for (int attempt = 0; ; attempt++) {
            try {
                if (mCanceled) {
                    throw new IOException("canceled");
                }
                mCall = client.newCall(request);
                Response response = mCall.execute();
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JSONObject json = new JSONObject(response.body().string());
                    String url = json.optString("url", json.optString("ok"));
                    if (url.isEmpty()) {
                        throw new IOException(json.optString("msg", "no url in reply"));
                    }
                    if (attempt > 0) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onUploadRetryResume();
                            }
                        });
                    }
                    return url;
                } finally {
                    response.close();
                }
            } catch (final IOException e) {
                if (mCanceled || attempt >= retries) {
                    throw e;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadRetry("NetworkError", String.valueOf(e.getMessage()));
                    }
                });
            }
        }
    }

    private void post(Runnable r) {
        mMainHandler.post(r);
    }

    /** The storage endpoint needs no STS credentials, so they are not kept. */
    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
    }

    /** An upload is one request per file and goes on to its end. */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void cancel() {
        mCanceled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void release() {
        cancel();
    }
}
