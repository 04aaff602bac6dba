/*
 * Exposes a one-tap phone-number login to the web layer. beginOneClickLogin builds the auth helper
 * and its UI config on the first call only, then configures the authorization page and requests a
 * login token with a 5000 ms timeout while a spinner is shown. The result arrives later in the
 * token listener. On success it hides the spinner, sends the token back through the stored module
 * context and closes the login page; on failure it may show a toast and then closes the page. The
 * helper, listener, UI config, dialog and module context are instance fields shared between the JS
 * entry call and these callbacks.
 */
package com.zendetia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.baselibrary.utils.LogUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zendetia.config.BaseUIConfig;

import org.json.JSONObject;

public class OneClickLoginManager extends UZModule {
    private static final String TAG = "MobileOneKeyLogin";

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private BaseUIConfig mUIConfig;
    private static final String auth_secret = "AUTH_SECRET_PLACEHOLDER";

    private ProgressDialog mProgressDialog;
    public OneClickLoginManager(UZWebView webView) {
        super(webView);
    }
    private UZModuleContext moduleContext;
    public void jsmethod_beginOneClickLogin(UZModuleContext moduleContext){
        // Stored so the asynchronous listener can answer the JS caller; each call overwrites it,
        // so only the latest caller receives the token.
        this.moduleContext=moduleContext;

        // Setup runs only on the first call and is reused afterwards; sdkInit must run before
        // BaseUIConfig.init because init is handed the helper that sdkInit creates.
        if(mPhoneNumberAuthHelper==null){
            sdkInit();
            // The cast throws ClassCastException if the module's context is not an Activity.
            mUIConfig = BaseUIConfig.init(0, (Activity) this.context(), mPhoneNumberAuthHelper);
        }

        oneKeyLogin();

    }

    public void sdkInit() {
        // One listener handles every result for the helper, including the page-launch notice and
        // the final token, so it branches on the result code.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // The spinner is hidden for every successful result, including the page-launch
                // notice that comes before the token.
                hideLoadingDialog();
                LogUtil.e(TAG,"获取token成功");
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // 600001：唤起授权页成功
                    if ("600001".equals(tokenRet.getCode())) {
                        LogUtil.i(TAG,"唤起授权页成功：" + s);
                    }
                    // 600000：获取token成功
                    if ("600000".equals(tokenRet.getCode())) {
                        LogUtil.i(TAG,"获取token成功");
                        JSONObject result =new JSONObject();
                        // Only the token is passed to JS under the key mobileToken; the rest of
                        // the result payload stays here.
                        result.put("mobileToken",tokenRet.getToken());
                        LogUtil.e(TAG,moduleContext+"");
                        moduleContext.success(result, false);
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String s) {
                LogUtil.e(TAG,"获取token失败：" + s);
                hideLoadingDialog();
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // 700000 时不提示
                    if (!"700000".equals(tokenRet.getCode())){
                        Toast.makeText(context(),"一键登录失败请选择其他登录方式",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The page is closed even when the failure payload cannot be parsed, because this
                // call sits outside the try block.
                mPhoneNumberAuthHelper.quitLoginPage();
            }


        };
        // The listener must exist before this call because it is passed to getInstance together
        // with the context.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this.context(), mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
    }


    private void oneKeyLogin() {
// 检测当前环境是否支持一键登录
        mPhoneNumberAuthHelper.checkEnvAvailable();
        /*************************授权页自定义UI**************************/
        mUIConfig.configAuthPage();
        mPhoneNumberAuthHelper.userControlAuthPageCancel();
        // 设置授权页面为日间模式（不随系统）
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(true);
        // 授权页横屏全屏
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        // 显示协议展开收起时CheckBox的选中状态
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);
        /*************************登录鉴权************************/
        getLoginToken(5000);

    }

    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this.context(), timeOut);
        // The spinner is shown after the request is issued; whichever listener callback runs
        // dismisses it through hideLoadingDialog.
        showLoadingDialog("");
    }

    /**
     * One ProgressDialog is created on first use and reused afterwards; the message is reset on
     * every call, and cancelable lets the user dismiss it with back.
     */
    public void showLoadingDialog(String tips) {
// 展示Loading
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this.context());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(tips);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
// 隐藏Loading
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
