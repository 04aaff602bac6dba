/*
 * Saves a bitmap as a JPEG file and picks a decode sample size that shrinks an image toward a
 * requested size. The two calculateInSampleSize overloads run the same loop and differ only in
 * where the source width and height come from.
 */
package com.veltera.baseim.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baselibrary.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {


    /**
     * Returns false for a null bitmap or file, or when any step throws. An existing file is
     * deleted and recreated, then written as JPEG at quality 100.
     */
    public static boolean createBitmapToFile(Bitmap bitmap, File file) {
        if (bitmap != null && file != null) {
            try {
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reads outWidth and outHeight, so options must already carry the source size. Both requested
     * sizes must be above zero, or the loop never ends.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        LogUtil.i("BitmapUtils","原尺寸:"+width+"*"+height);
        if (height > reqHeight || width > reqWidth) {
            // Grow the sample size until either scaled dimension drops below the requested one
            int heightRatio = height / inSampleSize;
            int widthRatio = width / inSampleSize;
            // The factor grows by one, not by powers of two, and stops at the first value that
            // makes either side smaller than requested. For 4000x3000 and 1000x1000 it tries 2,
            // then 3 (1333x1000 still fits), then 4 (1000x750), so it returns 4.
            while (heightRatio >= reqHeight && widthRatio >= reqWidth) {
                inSampleSize++;
                heightRatio = height / inSampleSize;
                widthRatio = width / inSampleSize;
            }

        }

        // Recomputed only for the log line.
        int heightRatio = height / inSampleSize;
        int widthRatio = width / inSampleSize;
        LogUtil.i("BitmapUtils","最终压缩比例:"+inSampleSize+"倍/新尺寸:"+widthRatio+"*"+heightRatio);


        return inSampleSize;
    }

    /**
     * Same calculation, with the size taken from an already loaded bitmap.
     */
    public static int calculateInSampleSize(Bitmap bmpOriginal, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = bmpOriginal.getHeight();
        final int width = bmpOriginal.getWidth();
        int inSampleSize = 1;
        LogUtil.i("BitmapUtils","原尺寸:"+width+"*"+height);

        if (height > reqHeight || width > reqWidth) {

            // Grow the sample size until either scaled dimension drops below the requested one
            int heightRatio = height / inSampleSize;
            int widthRatio = width / inSampleSize;
            while (heightRatio >= reqHeight && widthRatio >= reqWidth) {
                inSampleSize++;
                heightRatio = height / inSampleSize;
                widthRatio = width / inSampleSize;
            }

        }

        int heightRatio = height / inSampleSize;
        int widthRatio = width / inSampleSize;
        LogUtil.i("BitmapUtils","最终压缩比例:"+inSampleSize+"倍/新尺寸:"+widthRatio+"*"+heightRatio);

        return inSampleSize;
    }
}
