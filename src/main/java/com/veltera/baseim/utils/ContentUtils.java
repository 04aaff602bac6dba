/*
 * Frames of the push and chat sockets: a 4-byte big-endian length, then that many bytes of UTF-8
 * JSON. The push frames carry {"type":1|2|5,"uid":master} (register, heartbeat, logout).
 */
package com.veltera.baseim.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class ContentUtils {

    private ContentUtils() {
    }

    // 注册
    public static byte[] Register(String master) throws JSONException {
        return push(1, master);
    }

    // 心跳
    public static byte[] PushHeartbeat(String master) throws JSONException {
        return push(2, master);
    }

    // 注销
    public static byte[] Logout(String master) throws JSONException {
        return push(5, master);
    }

    private static byte[] push(int type, String master) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("uid", master);
        return frame(json);
    }

    public static byte[] frame(JSONObject json) {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }
}
