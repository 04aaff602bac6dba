/*
 * Stand-in for the AMap search SDK's AMapException (the served search jar goes with the native map SDK):
 * code 1000 means success.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;

    private final int mErrorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
