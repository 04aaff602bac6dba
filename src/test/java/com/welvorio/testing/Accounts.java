package com.welvorio.testing;

import com.misarex.SendRequest;
import com.misarex.callbacks.Callback;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.application.ImApplication;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

/** Test support: a user registered through the app's own SendRequest calls and logged in as LoginActivity does. */
public final class Accounts {
    private static int seq = (int) (System.nanoTime() % 100000);

    private Accounts() {
    }

    /** Registers a new phone user (captcha, SMS code, register), logs in and sets it as ImApplication's user. */
    public static UserInfo register() throws Exception {
        UserInfo user = signUp(String.format("137%08d", ++seq));
        ImApplication.setUserInfo(user);
        return user;
    }

    /** Registers a phone number (captcha, SMS code, register) and logs in with it; the server's user. */
    public static UserInfo signUp(String phone) throws Exception {
        TestBackend.server();
        AtomicReference<String> got = new AtomicReference<>();
        SendRequest.getBitmapCode(phone, new Callback<Object>() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().bytes();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                got.set("error");
            }

            @Override
            public void onResponse(Object response, int id) {
                got.set("ok");
            }
        });
        TestBackend.waitFor("captcha", () -> got.get() != null);
        call(cb -> SendRequest.sendCode(phone, TestBackend.server().captchaFor(phone), cb));
        call(cb -> SendRequest.UserRegisterOrResetPassword(phone, "secret1", TestBackend.server().smsCodeFor(phone), cb, "注册"));
        JSONObject res = call(cb -> SendRequest.login(phone, "secret1", cb));
        return UserInfo.getInstanceFromJson(res.getJSONObject("user"));
    }

    public interface Request {
        void send(StringCallback cb) throws Exception;
    }

    /** Sends one request and waits for its reply, whatever it says. */
    public static JSONObject reply(Request request) throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        request.send(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                body.set("{\"success\":false,\"msg\":\"" + e + "\"}");
            }

            @Override
            public void onResponse(String response, int id) {
                body.set(response);
            }
        });
        TestBackend.waitFor("reply", () -> body.get() != null);
        return new JSONObject(body.get());
    }

    /** The same; fails unless the reply says success. */
    public static JSONObject call(Request request) throws Exception {
        JSONObject res = reply(request);
        if (!res.optBoolean("success")) {
            throw new AssertionError("request refused: " + res);
        }
        return res;
    }
}
