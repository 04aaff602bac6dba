/*
 * String constants read by the WeChat login and pay code: app ids, keys and secrets for several
 * SDKs, plus one message key.
 */
package com.veltera.im.brag.wxapi;

public class ThirdConstants {

    public final static String wechat_get_token_success = "third_wechat_get_token_success";

    /**
     * WXManager and WXPayEntryActivity both pass this id to WXAPIFactory.createWXAPI, so login and
     * pay share one value.
     */
    public final static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public final static String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public final static String UMENG_APP_KEY = "";

    public final static String BuglyAppID = "YOUR_BUGLY_APP_ID";

    public final static String agora_app_id = "YOUR_AGORA_APP_ID";

    public final static String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public final static String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";

    public final static String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    public final static String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";

    public final static String QQ_APP_ID = "";

}
