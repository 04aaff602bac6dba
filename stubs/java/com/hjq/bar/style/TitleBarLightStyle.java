/*
 * Stand-in for com.hjq:titlebar's TitleBarLightStyle (library not served): white bar, dark text, back arrow.
 */
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.hjq.bar.ITitleBarStyle;

public class TitleBarLightStyle implements ITitleBarStyle {

    private final Context mContext;

    public TitleBarLightStyle(Context context) {
        mContext = context;
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable getBackIcon() {
        Drawable icon = AppCompatResources.getDrawable(mContext, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        if (icon == null) {
            return null;
        }
        icon = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(icon, getTextColor());
        return icon;
    }

    @Override
    public int getTextColor() {
        return 0xFF222222;
    }

    @Override
    public float getTitleSize() {
        return 17;
    }

    @Override
    public int getTitleBarHeight() {
        return (int) (48 * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getHorizontalPadding() {
        return (int) (12 * mContext.getResources().getDisplayMetrics().density);
    }
}
