/*
 * Runs the WeChat OAuth login and keeps its results in one private SharedPreferences file.
 * startAuth asks the WeChat app for a snsapi_userinfo authorization. The code that comes back must
 * be saved with setCode before fetchToken runs, because fetchToken fills URL_GET_TOKEN from the
 * app id, the secret and getCode and sends it through SendRequest. Token, openid and nickname are
 * saved and read the same way, and every getter returns an empty string when nothing is stored.
 */
package com.veltera.im.brag.wxapi;

import android.content.Context;

import com.misarex.SendRequest;
import com.misarex.callbacks.Callback;
import com.baselibrary.utils.LogUtil;
import com.veltera.im.application.ImApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXManager {

    private static final String TAG = "WXManager";


    /**
     * Placeholders are filled in order: app id, app secret, then the stored authorization code.
     */
    public static final String URL_GET_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    public static final String URL_GET_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";

    private static final String SP_WECHAT_CODE = "third_wechat_code";

    private static final String SP_WECHAT_TOKEN = "third_wechat_token";

    private static final String SP_WECHAT_OPENID = "third_wechat_openid";

    private static final String SP_WECHAT_NICKNAME = "third_wechat_nickname";

    /**
     * Name of the private preferences file that holds every key above; all getters, setters and
     * reset use this one file.
     */
    private static final String SP_WECHAT_INFO = "third_wechat_info";

    public static void startAuth(Context cxt){

        LogUtil.d(TAG, "startAuth: ");

        // A new IWXAPI is created and registered on each call; no instance is kept between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(cxt, ThirdConstants.WECHAT_APP_ID, false);

        api.registerApp(ThirdConstants.WECHAT_APP_ID);

        SendAuth.Req req = new SendAuth.Req();

        req.scope = "snsapi_userinfo";

        api.sendReq(req);
    }



    public static void fetchToken(Callback callback){

        // The code must already be stored with setCode; fetchToken does not check that it is
        // present.
        String url = String.format(URL_GET_TOKEN, ThirdConstants.WECHAT_APP_ID,
                ThirdConstants.WECHAT_APP_SECRET, getCode());

        // The response goes only to the callback; nothing here parses it or stores token or
        // openid, so callers must use setToken and setOpenid.
        SendRequest.fetchToken(url, callback);
    }




    public static void setCode(String code){

        // apply updates memory at once and writes to disk in the background, so getCode right
        // after sees the new value.
        ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE).edit().
                putString(SP_WECHAT_CODE, code).apply();
    }

    public static String getCode(){

        return ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE).
                getString(SP_WECHAT_CODE, "");
    }

    public static void setNickname(String name){

        ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE).edit().
                putString(SP_WECHAT_NICKNAME, name).apply();
    }

    public static String getNickname(){

        return ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE).
                getString(SP_WECHAT_NICKNAME, "");
    }

    public static void setToken(String token){

        ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE).edit().
                putString(SP_WECHAT_TOKEN, token).apply();
    }

    public static String getToken(){

        return ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE).
                getString(SP_WECHAT_TOKEN, "");
    }

    public static void setOpenid(String openId){

        ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE).edit().
                putString(SP_WECHAT_OPENID, openId).apply();
    }

    public static String getOpenid(){

        return ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE).
                getString(SP_WECHAT_OPENID, "");
    }



    /**
     * clear removes every key in the file, the code included, not only the token.
     */
    public static void reset(){

        ImApplication.getInstance().getSharedPreferences(SP_WECHAT_INFO, Context.MODE_PRIVATE).edit().
                clear().apply();
    }

}
