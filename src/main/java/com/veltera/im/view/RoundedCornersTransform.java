/*
 * Glide bitmap transformation that centre-crops to the target size, then paints the crop through a
 * shader into a rounded rectangle whose four corner radii are chosen separately. setNeedCorner
 * turns corners on or off. getKey folds the radius and all four flags into one string. That string
 * feeds the disk-cache key, equals and hashCode, so Glide treats transforms with different
 * settings as producing different results.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the image and rounds only the chosen corners; the
 * radius is in px.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key; changing it makes earlier cached results unreachable.
     */
    private static final String ID = "com.veltera.im.view.RoundedCornersTransform";

    /**
     * Stored as a float built from an int px value, so getKey prints it with a decimal, for
     * example 12.0.
     */
    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * Call this before handing the transform to Glide: the flags are part of the key, so changing
     * them later alters equals and hashCode of an instance already in use.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 keeps an alpha channel, so the areas outside the rounded path can stay
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float lt = leftTop ? radius : 0;
        float rt = rightTop ? radius : 0;
        float lb = leftBottom ? radius : 0;
        float rb = rightBottom ? radius : 0;
        Path path = new Path();
        // The array holds x,y radius pairs clockwise from the top-left: top-left, top-right,
        // bottom-right, bottom-left. With only leftTop on and radius 12 it is {12,12,0,0,0,0,0,0}.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(CHARSET));
    }

    private String getKey() {
        // For example, radius 12 with all corners on gives ID followed by 12.0truetruetruetrue.
        return ID + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).getKey().equals(getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
