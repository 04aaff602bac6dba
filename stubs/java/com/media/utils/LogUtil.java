/*
 * Stand-in for the media module's LogUtil (a sibling module not in this repository): logs through
 * android.util.Log.
 */
package com.media.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
