/*
 * Stand-in for Aliyun one-click login's PhoneNumberAuthHelper (SDK not served): there is no carrier gateway
 * here, so the environment check fails and getLoginToken answers onTokenFailed, on the main thread, with
 * {"code":"600024","msg":"终端不支持认证"}. The auth page is never shown.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper sInstance;

    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    /**
     * Always false in this stub, whereas the SDK's check asks whether the device and network can
     * use carrier gateway authentication.
     */
    public boolean checkEnvAvailable() {
        return false;
    }

    public void getLoginToken(Context context, int timeout) {
        final String ret;
        try {
            ret = new JSONObject().put("code", "600024").put("msg", "终端不支持认证").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onTokenFailed(ret);
                }
            }
        });
    }

    public void userControlAuthPageCancel() {
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean fullScreen) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
