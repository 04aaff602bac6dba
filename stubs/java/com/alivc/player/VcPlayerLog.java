/*
 * Stand-in for the legacy Aliyun player SDK's VcPlayerLog (SDK not served): logs through android.util.Log.
 */
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
