/*
 * Stand-in for Aliyun one-click login's PnsReporter (SDK not served).
 */
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    public void setLoggerEnable(boolean enable) {
    }
}
