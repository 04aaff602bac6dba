/*
 * Stand-in for Aliyun one-click login's TokenResultListener (SDK not served): results come as TokenRet JSON.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
