/*
 * Configures a PopupWindow from four abstract hooks that the constructor calls in a fixed order:
 * content view, width, height, then animation style. The hooks run inside this constructor, before
 * the subclass constructor body. At that point subclass fields it assigns are still unset; only
 * the context field here is ready.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A focusable popup that closes on an outside touch; subclasses give its content, size and
 * animation.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setContentView(initContentView());
        setWidth(initWidth());
        setHeight(initHeight());
        setAnimationStyle(animationStyle());
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract int initWidth();

    protected abstract int initHeight();

    protected abstract int animationStyle();

    protected abstract View initContentView();
}
