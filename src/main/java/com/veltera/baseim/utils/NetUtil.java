/*
 * Network state.
 */
package com.veltera.baseim.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetUtil {

    private NetUtil() {
    }

    /**
     * 是否有可用网络
     */
    public static boolean getNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null; that case counts as no network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // isConnected is true only when the link can carry data, so a network that is still
        // connecting counts as none.
        return info != null && info.isConnected();
    }
}
