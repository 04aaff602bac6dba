/*
 * Stand-in for the Aliyun VOD core SDK's StringUtils (SDK not served).
 */
package com.aliyun.vod.common.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
