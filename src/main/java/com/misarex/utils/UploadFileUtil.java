/*
 * Uploads one file on a new background thread as the multipart field "file" to a fixed storage
 * endpoint, then reads the "ok" string from the JSON reply. The result goes back through
 * UploadCallBack. Both callbacks run on that worker thread, not the Android main thread, so
 * callers must post UI work themselves. When ResultManager reports a failed result,
 * uploadError gets its message.
 */
package com.misarex.utils;

import com.loopj.android.http.RequestParams;
import com.misarex.asynchttp.APIHttp;
import com.misarex.asynchttp.APIUrls;
import com.misarex.asynchttp.ResultData;
import com.misarex.asynchttp.ResultManager;
import com.baselibrary.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UploadFileUtil {


    private static List<String> mUrls = new ArrayList<>();
    private static String mUrl = "";

    public static void uploadFile(final File file, final UploadCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RequestParams params = new RequestParams();
                try {
                    params.put("file", file);
                    ResultData uploadFile = APIHttp.uploadFile(APIUrls.URL_UPLOAD_FILES, params);
                    if (ResultManager.isOk(uploadFile)) {
                        // getData is cast to String; a non-string or non-JSON body throws, which
                        // the catch below turns into uploadError.
                        JSONObject jsonObject = new JSONObject((String) uploadFile.getData());
                        // getString throws when the key is absent, so a reply without "ok" also
                        // ends in the catch branch.
                        String ok = jsonObject.getString("ok");
                        if (!CommonUtil.isBlank(ok)) {
                            callBack.uploadSuccess(ok);
                        } else {
                            // Here the blank value itself is passed on as the error message.
                            callBack.uploadError(ok);
                        }
                    } else {
                        callBack.uploadError(uploadFile.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.uploadError(e.getMessage());
                }
            }
        }).start();
    }

    public interface UploadCallBack {
        void uploadSuccess(String mes);

        void uploadError(String mes);
    }
}
