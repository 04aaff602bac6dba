/*
 * Stand-in for the Aliyun player module's NetWatchdog (a sibling module not in this repository): listens for
 * connectivity changes and reports a switch from Wi-Fi to mobile data, from mobile data to Wi-Fi, or a loss
 * of network.
 */
package com.alilibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdog {

    public interface NetChangeListener {

        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    private final Context mContext;
    private NetChangeListener mListener;
    private int mLastType = -2;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = currentType();
            if (mListener != null && mLastType != -2 && type != mLastType) {
                if (type == -1) {
                    mListener.onNetDisconnected();
                } else if (type == ConnectivityManager.TYPE_WIFI) {
                    mListener.on4GToWifi();
                } else if (mLastType == ConnectivityManager.TYPE_WIFI) {
                    mListener.onWifiTo4G();
                }
            }
            mLastType = type;
        }
    };

    public NetWatchdog(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        mLastType = currentType();
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            // not watching
        }
    }

    /** -1 when not connected, else the ConnectivityManager network type. */
    private int currentType() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
