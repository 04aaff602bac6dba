/*
 * One loading dialog per activity, shown and hidden by static calls.
 */
package com.baselibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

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
            releaseOnDestroy(activity);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private static void releaseOnDestroy(final Activity activity) {
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    dialogs.remove(activity);
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    public static void hideLoadingDialog(Activity activity) {
        Dialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
