/*
 * Streams a successful response body into destFileDir/destFileName and returns that File as the
 * parsed result, creating the directory first if needed. Each chunk is written as soon as it is
 * read, and its running byte count is posted to the main thread as an inProgress call while the
 * copy continues on the worker thread.
 */
package com.misarex.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 把返回内容保存到 destFileDir/destFileName，下载进度在主线程通过 inProgress 回调。
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        byte[] buf = new byte[2048];
        int len;
        long sum = 0;
        // OkHttp reports -1 when the server sends no length, so the progress value is a 0 to 1
        // fraction only when the length is known.
        final long total = response.body().contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Copied into a final local so each posted Runnable keeps the count for its own
                // chunk. For example, two full reads post 2048 and then 4096, and with a total of
                // 8192 the second reports 0.5.
                final long finalSum = sum;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(finalSum * 1.0f / total, total, id);
                    }
                });
            }
            fos.flush();
        }
        return file;
    }
}
