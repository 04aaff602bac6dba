/*
 * Stand-in for Aliyun one-click login's TokenRet (SDK not served): {"code","token",...} of one result.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {

    private String code;
    private String token;

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            TokenRet ret = new TokenRet();
            // Only code and token are read here; the SDK's TokenRet also exposes msg and further
            // fields.
            ret.code = o.optString("code");
            ret.token = o.optString("token");
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
