/*
 * Toasts, posted to the main thread when called from elsewhere.
 */
package com.baselibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baselibrary.BaseApplication;

/**
 * Shows a Toast from any thread. Every public method passes a context, text and duration to
 * toast(). toast() shows the Toast directly when already on the main looper. Otherwise it posts
 * the same work to a Handler tied to the main looper. show() takes its context from
 * BaseApplication.getInstance() instead of from the caller.
 */
public final class ToastUtils {

    /**
     * Created once at class load with the main looper, so every Runnable posted through it runs on
     * the UI thread, whichever thread posted it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    private static void toast(final Context context, final CharSequence text, final int duration) {
        // A null context ends the call silently, with no toast and no exception.
        if (context == null) {
            return;
        }
        // A worker thread without a looper gets null from myLooper(), so it also takes the post
        // branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The application context keeps the Toast from holding on to the caller's Activity.
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        } else {
            // The toast appears only after the main thread reaches this message, not before post()
            // returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), text, duration).show();
                }
            });
        }
    }

    public static void show(String msg) {
        toast(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        // Precondition: context must be non-null, because getString runs here before toast() can
        // check it.
        toast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        toast(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * 地图等服务返回的错误码
     */
    public static void showerror(Context context, int errorCode) {
        // errorCode is appended as decimal text, so 1001 produces a message ending in "1001".
        toast(context, "出错了，错误码：" + errorCode, Toast.LENGTH_SHORT);
    }
}
