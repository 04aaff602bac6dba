/*
 * One loading dialog per activity, shown and hidden by static calls.
 */
package com.baselibrary.manager;

import android.app.Activity;
import android.app.Dialog;

import com.veltera.im.manager.DialogManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class LoadingManager {

    private static final Map<Activity, Dialog> dialogs = new WeakHashMap<>();

    private LoadingManager() {
    }

    public static void showLoadingDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = dialogs.get(activity);
        if (dialog == null) {
            dialog = DialogManager.createLoadingDialog(activity);
            dialogs.put(activity, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hideLoadingDialog(Activity activity) {
        Dialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
