/*
 * Builds GET and POST requests and runs them asynchronously on one shared OkHttpClient, handing
 * each result to a Callback. get() or post() returns a builder; build() wraps the finished Request
 * in a RequestCall; execute enqueues that call. Parsing happens on the OkHttp worker thread, while
 * onBefore, onResponse, onError and onAfter are posted to the main thread through the singleton's
 * Handler. The singleton is created lazily, on the first execute.
 */
package com.misarex.utils;

import android.os.Handler;
import android.os.Looper;

import com.misarex.callbacks.Callback;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 基于 OkHttp 的网络请求：OkHttpUtils.get()/post() 生成请求，build() 后 execute(Callback) 异步执行，
 * 回调在主线程执行。
 */
public class OkHttpUtils {

    /**
     * Created by the first getInstance call. Because that method is synchronized, two threads
     * cannot build two clients.
     */
    private static OkHttpUtils mInstance;

    private final OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so every callback except parseNetworkResponse runs on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        // Connect, read and write each have a 10-second limit. A timeout arrives as onFailure and
        // therefore reaches the callback as onError.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).get().build());
        }
    }

    public static class PostFormBuilder {
        private String url;
        /**
         * Keeps insertion order, so parameters are sent in the order they were added. Adding the
         * same key twice keeps only the last value.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<FileInput> files = new ArrayList<>();

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder addParams(String key, String val) {
            params.put(key, val);
            return this;
        }

        public PostFormBuilder addFile(String name, String filename, File file) {
            files.add(new FileInput(name, filename, file));
            return this;
        }

        /** 值为 null 的参数不发送；有文件时以 multipart 发送，否则以表单发送 */
        public RequestCall build() {
            RequestBody body;
            if (files.isEmpty()) {
                FormBody.Builder builder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        builder.add(entry.getKey(), entry.getValue());
                    }
                }
                body = builder.build();
            } else {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        builder.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                }
                // Looks up each file part's content type from its file name. A name with no known
                // type falls back to application/octet-stream.
                FileNameMap fileNameMap = URLConnection.getFileNameMap();
                for (FileInput input : files) {
                    String type = fileNameMap.getContentTypeFor(input.filename);
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    builder.addFormDataPart(input.name, input.filename, RequestBody.create(mediaType, input.file));
                }
                body = builder.build();
            }
            return new RequestCall(new Request.Builder().url(url).post(body).build());
        }

        private static class FileInput {
            final String name;
            final String filename;
            final File file;

            FileInput(String name, String filename, File file) {
                this.name = name;
                this.filename = filename;
                this.file = file;
            }
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void execute(final Callback callback) {
            // Every call uses id 0, so callbacks cannot tell calls apart by id.
            final int id = 0;
            final Handler handler = getInstance().mHandler;
            // Posted before the call is enqueued, and the main Handler runs posts in order, so
            // onBefore runs before any result callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(request, id);
                }
            });
            getInstance().mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendFail(handler, call, e, callback, id);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        // A status outside 200 to 299 skips parsing and is reported as an
                        // IOException that carries the code, for example 404.
                        if (!response.isSuccessful()) {
                            sendFail(handler, call, new IOException("request failed , response's code is : " + response.code()), callback, id);
                            return;
                        }
                        // Runs on the OkHttp worker thread. Anything it throws, including
                        // unchecked exceptions, reaches onError through the catch below.
                        final Object o = callback.parseNetworkResponse(response, id);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(o, id);
                                callback.onAfter(id);
                            }
                        });
                    } catch (Exception e) {
                        sendFail(handler, call, e, callback, id);
                    } finally {
                        // Runs after the early return for a failed status and after parsing, so
                        // the body is closed only once parseNetworkResponse has consumed it.
                        response.close();
                    }
                }
            });
        }

        /**
         * Posts onError and onAfter in one Runnable, so onAfter follows the error callback on the
         * main thread.
         */
        private static void sendFail(Handler handler, final Call call, final Exception e, final Callback<?> callback, final int id) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, id);
                    callback.onAfter(id);
                }
            });
        }
    }
}
