/*
 * Connectivity watcher: posts the network state as a sticky UniteUpdateDataModel keyed
 * NETWORK_WIFI, NETWORK_MOBILE or NETWORK_NONE, which ImApplication turns into starting or
 * stopping the IM and AV services. Registered by ImApplication.
 */
package com.veltera.baseim.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.veltera.baseim.model.UniteUpdateDataModel;

import org.greenrobot.eventbus.EventBus;

public class NetChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // the state at registration is no change
        if (isInitialStickyBroadcast()) {
            return;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        if (info == null || !info.isConnected()) {
            model.setKey("NETWORK_NONE");
        } else {
            model.setKey(info.getType() == ConnectivityManager.TYPE_WIFI ? "NETWORK_WIFI" : "NETWORK_MOBILE");
        }
        EventBus.getDefault().postSticky(model);
    }
}
