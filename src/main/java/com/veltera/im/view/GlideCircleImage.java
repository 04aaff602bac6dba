/*
 * A Glide BitmapTransformation that crops each bitmap to a circle with Glide's circleCrop helper.
 * Glide matches transformations by equals, hashCode and the disk cache key, and all three come
 * from the constant ID, so every instance counts as the same transformation.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a circle.
 */
public class GlideCircleImage extends BitmapTransformation {

    private static final String ID = "com.veltera.im.view.GlideCircleImage";

    public GlideCircleImage(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key is ID's bytes in Glide's CHARSET, so changing ID makes existing disk-cache
        // entries stop matching.
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal since the transformation takes no parameters.
        return o instanceof GlideCircleImage;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
