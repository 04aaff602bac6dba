/*
 * Stand-in for the legacy Agora Signaling SDK's AgoraAPIOnlySignal (not in any served artifact). There is no
 * signalling cloud here: login signs an account in within this process, with the callback set at that moment
 * (a process may sign in several accounts, as a test that plays both ends of a call does), until logout.
 * messageInstantSend hands the message to the addressed account's callback on the main thread when that
 * account is signed in here; otherwise it goes through the app's push relay (SendRequest.pushAVChatMsg to the
 * backend's push/push as a type-"5" payload whose extra is the message, authorised by the token given at login),
 * which the receiving device's push service hands to its call service. invoke has no service to answer it.
 */
package io.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AgoraAPIOnlySignal extends AgoraAPI {

    private static AgoraAPIOnlySignal sInstance;

    /** accounts signed in within this process, with the callback each signed in with */
    private static final Map<String, CallBack> sSignedIn = new HashMap<>();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mAccount = "";
    private String mToken = "";

    private AgoraAPIOnlySignal() {
    }

    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new AgoraAPIOnlySignal();
        }
        return sInstance;
    }

    public void login(String appId, String account, String token, int uid, String deviceID) {
        synchronized (sSignedIn) {
            mAccount = account;
            mToken = token;
            sSignedIn.put(account, getCallBack());
        }
    }

    public void logout() {
        synchronized (sSignedIn) {
            sSignedIn.remove(mAccount);
        }
    }

    public void messageInstantSend(final String account, final int uid, final String msg, String msgID) {
        final CallBack peer;
        final String from;
        synchronized (sSignedIn) {
            peer = sSignedIn.get(account);
            from = mAccount;
        }
        if (peer != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    peer.onMessageInstantReceive(from, uid, msg);
                }
            });
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("type", "5");
            extra.put("extra", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SendRequest.pushAVChatMsg(mToken, account, "通话消息", "", extra.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    public void invoke(String name, String req, String callID) {
    }

    public void stop() {
        logout();
    }
}
