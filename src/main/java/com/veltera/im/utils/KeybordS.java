/*
 * Detects the soft keyboard by comparing the window's visible bottom with a baseline. The
 * baseline, screenHeight, is static and shared by every instance. Each global layout of the decor
 * view updates the baseline and tells the listener only when the keyboard state flips. Static
 * helpers report the navigation bar's height, and whether it is there.
 */
package com.veltera.im.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens (with its height) and closes, by watching the visible frame
 * of the activity's window; also the navigation bar's presence and height.
 */
public class KeybordS {

    /** the visible height of the window without the keyboard, in px */
    public static int screenHeight;

    /**
     * May be null; transitions that happen before it is set are tracked, but nobody is told about
     * them.
     */
    private KeyboardChangeListener listener;
    private boolean keyboardShowing;
    /**
     * Last decor height seen; a change, such as on rotation, resets the baseline.
     */
    private int decorHeight;

    public KeybordS(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom;
                int height = decorView.getHeight();
                // On the first pass decorHeight is 0, so the baseline is taken from the current
                // frame.
                if (height != decorHeight) {
                    decorHeight = height;
                    screenHeight = visibleHeight;
                } else if (visibleHeight > screenHeight) {
                    screenHeight = visibleHeight;
                }
                int keyboardHeight = screenHeight - visibleHeight;
                // More than a quarter counts as shown. With a baseline of 2000 px and a bottom of
                // 1200 px, the keyboard is 800 px, which is over 500, so onKeyboardShow(800)
                // fires.
                boolean showing = keyboardHeight > screenHeight / 4;
                // The listener fires only on a transition, never twice for the same state.
                if (showing != keyboardShowing) {
                    keyboardShowing = showing;
                    if (listener != null) {
                        if (showing) {
                            listener.onKeyboardShow(keyboardHeight);
                        } else {
                            listener.onKeyboardHide();
                        }
                    }
                }
            }
        });
    }

    public void setOnKeyboardChangeListener(KeyboardChangeListener listener) {
        this.listener = listener;
    }

    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        return getVirtualBarHeigh(activity) > 0;
    }

    /**
     * Height of the navigation bar: the display's real height minus the usable one.
     */
    public static int getVirtualBarHeigh(Activity activity) {
        Point real = new Point();
        Point usable = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(real);
        activity.getWindowManager().getDefaultDisplay().getSize(usable);
        // Prefers the system's navigation_bar_height dimension, and falls back to the raw
        // difference only when that resource is missing.
        if (real.y > usable.y) {
            Resources resources = activity.getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return id > 0 ? resources.getDimensionPixelSize(id) : real.y - usable.y;
        }
        return 0;
    }

    public interface KeyboardChangeListener {

        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }
}
