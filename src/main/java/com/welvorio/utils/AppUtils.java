/*
 * Static display helpers that convert between dp and pixels using the screen density and read the
 * default display's pixel size from the WindowManager.
 */
package com.welvorio.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

public class AppUtils {

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(Context context, float dp) {
        float scale = 0;

        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the density cannot be read, for example with a null context, the dp value is
            // returned unscaled.
            return (int) dp;
        }

        return (int) (dp * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = 0;

        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) (pxValue);
        }

        // Inverse rounding: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    public static int getPhoneWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Without a WindowManager the fresh DisplayMetrics stays unfilled, so the result is 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

    /**
     * True when no process of this app is in the foreground, i.e. the app's task is not what the
     * user sees.
     */
    public static boolean isApplicationInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

}
