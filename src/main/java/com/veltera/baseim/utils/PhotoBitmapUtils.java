/*
 * Photo orientation: the rotation a camera picture's EXIF records, and the bitmap turned upright.
 */
package com.veltera.baseim.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public final class PhotoBitmapUtils {

    private PhotoBitmapUtils() {
    }

    /**
     * 图片的旋转角度(0/90/180/270)
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL and gives 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored orientations (flip, transpose, transverse) also land here, so only pure
                // rotation is corrected.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file also gives 0, so callers just skip rotating.
            return 0;
        }
    }

    /**
     * 按角度旋转图片
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (angle == 0 || bitmap == null) {
            // Returns the same object, not a copy, when nothing is to be done.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Builds a new bitmap over the full bounds; for 90 or 270 width and height swap, and
        // filtering smooths the rotated pixels. The input bitmap is left as it was.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
