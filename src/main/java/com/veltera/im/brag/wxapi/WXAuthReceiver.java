/*
 * Takes WXEntryActivity's "<package>.weixinshare" broadcast: the code of a WeChat sign-in (type 1)
 * is stored with WXManager.setCode and exchanged through fetchToken; the token and openid of the
 * answer are stored, and third_wechat_get_token_success tells WalletModule.
 */
package com.veltera.im.brag.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.LogUtil;
import com.misarex.callbacks.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

public class WXAuthReceiver extends BroadcastReceiver {

    private static final String TAG = "WXAuthReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String code = intent.getStringExtra("code");
        // The broadcast continues only for type 1 with a non-blank code. A missing type reads as 0
        // and is ignored.
        if (intent.getIntExtra("type", 0) != 1 || CommonUtil.isBlank(code)) {
            return;
        }
        // The broadcast from the callback goes through the application context rather than the
        // receiver's context, which is not meant to be kept after onReceive returns.
        final Context app = context.getApplicationContext();
        // The code is stored before the token exchange starts.
        WXManager.setCode(code);
        WXManager.fetchToken(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged; no broadcast is sent, so no listener is told.
                LogUtil.d(TAG, "fetchToken: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // getString throws if access_token or openid is missing, as in an error reply,
                    // and only the raw response is logged. If access_token is present but openid
                    // is not, the token stays stored and no broadcast is sent.
                    WXManager.setToken(json.getString("access_token"));
                    WXManager.setOpenid(json.getString("openid"));
                    // The success notice is a local broadcast, so it stays inside this app's
                    // process.
                    LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(ThirdConstants.wechat_get_token_success));
                } catch (JSONException e) {
                    LogUtil.d(TAG, "fetchToken: " + response);
                }
            }
        });
    }
}
