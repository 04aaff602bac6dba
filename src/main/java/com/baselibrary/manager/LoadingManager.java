/*
 * One loading dialog per activity, shown and hidden by static calls.
 */
package com.baselibrary.manager;

import android.app.Activity;
import android.app.Dialog;

import com.veltera.im.manager.DialogManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class LoadingManager {

    /**
     * The dialogs are held weakly too: each one references its activity, so a strong value would
     * keep the key alive and the entry would never clear after the activity is destroyed.
     */
    private static final Map<Activity, WeakReference<Dialog>> dialogs = new WeakHashMap<>();

    private LoadingManager() {
    }

    public static void showLoadingDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WeakReference<Dialog> held = dialogs.get(activity);
        Dialog dialog = held != null ? held.get() : null;
        if (dialog == null) {
            dialog = DialogManager.createLoadingDialog(activity);
            dialogs.put(activity, new WeakReference<>(dialog));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hideLoadingDialog(Activity activity) {
        WeakReference<Dialog> held = dialogs.remove(activity);
        Dialog dialog = held != null ? held.get() : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
