/*
 * Receives WeChat OpenSDK callbacks, forwards them into the app, then closes. Each created or
 * re-delivered intent goes through api.handleIntent, which calls onReq or onResp on this activity.
 * onReq takes the extInfo string from a message sent from WeChat and passes it as app_params to
 * UzWx.miniToApp when that is set. It then launches EntranceActivity with the same JSON. onResp
 * turns the response into a broadcast limited to this app's package, logs the error code, and
 * finishes.
 */
package com.welvorio.gangtie.wxapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    /**
     * The JSON goes in as the string extra wx_arguments, for example {"app_params":"abc"}.
     * SINGLE_TOP lets an EntranceActivity already on top receive it through onNewIntent instead of
     * a new instance.
     */
    private void startMyActivity(JSONObject arguments) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(this,EntranceActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("wx_arguments", arguments.toString());
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument false turns off the SDK's signature check, and the app id comes from
        // Util.getAppId.
        api = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()), false);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent now being handled, since this instance
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 处理从微信（小程序）打开应用的请求，把 extInfo 作为 app_params 转给应用
     */
    @Override
    public void onReq(BaseReq req) {
        if (req != null) {
            try {
                // Requests of other types fail this cast and land in the empty catch, so nothing
                // is forwarded or started for them.
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                if (showReq != null) {
                    WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) req).message;
                    WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

                    JSONObject arguments = new JSONObject();
                    arguments.put("app_params", obj.extInfo);
                    // The callback is optional, and EntranceActivity is started whether or not it
                    // is set.
                    if (UzWx.miniToApp != null) {
                        UzWx.miniToApp.success(arguments, false);
                    }
                    this.startMyActivity(arguments);
                    finish();
                }
            } catch (Exception e) {

            }
        }
     }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent();
        intent.putExtra("errCode", resp.errCode);
        intent.putExtra("type", resp.getType());
        intent.putExtra("msg", resp.errStr);
        // Type 1 adds the login code from SendAuth.Resp, and type 19 adds the extMsg of a mini
        // program launch. Other types send only errCode, type and msg.
        if(resp.getType() == 1){ //登录时传回的code
            intent.putExtra("code", ((SendAuth.Resp)resp).code);
        } else if(resp.getType() == 19) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            intent.putExtra("extMsg", launchMiniProgramResp.extMsg);
        }
        // The action is the package name plus .weixinshare, so com.example gives
        // com.example.weixinshare. setPackage limits delivery to receivers in this app.
        intent.setAction(this.getPackageName() + ".weixinshare");
        intent.setPackage(this.getPackageName());
        sendBroadcast(intent);
        // The switch only logs, because the broadcast has already gone out for every error code.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                Log.v(TAG, "发送被拒绝");
                break;
            case BaseResp.ErrCode.ERR_OK:
                //发送成功
                Log.v(TAG, "发送成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消
                Log.v(TAG, "发送取消");
                break;
            default:
                Log.v(TAG, "发送返回");
                break;
        }

        finish();

    }
}
