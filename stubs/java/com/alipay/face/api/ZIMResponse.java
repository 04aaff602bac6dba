/*
 * Stand-in for Aliyun real-person verification's ZIMResponse (SDK not served): the outcome of one verify call.
 */
package com.alipay.face.api;

public class ZIMResponse {

    public int code;
    public String reason;
}
