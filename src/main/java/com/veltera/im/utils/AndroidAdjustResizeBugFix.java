/*
 * Resizes an activity's first content view to the window's visible height whenever that height
 * changes, so the view ends above the soft keyboard. A global-layout listener reads the visible
 * frame after each layout pass. The static entry point discards the instance it creates, and the
 * listener keeps it alive through its reference.
 */
package com.veltera.im.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the content above the soft keyboard when the window's adjustResize has no effect: the
 * content's height follows the window's visible frame.
 */
public class AndroidAdjustResizeBugFix {

    public static void assistActivity(Activity activity) {
        new AndroidAdjustResizeBugFix(activity);
    }

    private final View contentChild;
    private int usableHeightPrevious;

    private AndroidAdjustResizeBugFix(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentChild.getWindowVisibleDisplayFrame(r);
                // Takes the frame's height, bottom minus top, so the status bar area at the top is
                // left out.
                int usableHeightNow = r.bottom - r.top;
                // Relayout only on a change; requestLayout triggers another global layout, and
                // that pass then finds the height equal and stops.
                if (usableHeightNow != usableHeightPrevious) {
                    contentChild.getLayoutParams().height = usableHeightNow;
                    contentChild.requestLayout();
                    usableHeightPrevious = usableHeightNow;
                }
            }
        });
    }
}
