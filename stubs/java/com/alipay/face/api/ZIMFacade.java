/*
 * Stand-in for Aliyun real-person verification's ZIMFacade (SDK not served): the device meta info is plain
 * device data; there is no face-verification service or camera liveness check here, so verify answers, on the
 * main thread, with code 1001 (system error) and the reason.
 */
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {

    public static final int ZIM_RESPONSE_SYSTEM_ERROR = 1001;

    ZIMFacade() {
    }

    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    public void verify(String verifyId, boolean useMsgBox, Map<String, String> extParams, final ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ZIMResponse response = new ZIMResponse();
                response.code = ZIM_RESPONSE_SYSTEM_ERROR;
                response.reason = "人脸核身服务不可用";
                callback.response(response);
            }
        });
    }
}
