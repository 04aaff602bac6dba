/*
 * Stand-in for Aliyun real-person verification's ZIMCallback (SDK not served).
 */
package com.alipay.face.api;

public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
