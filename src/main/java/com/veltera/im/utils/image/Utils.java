/*
 * Builds lists of ImageModel entries from two MediaStore queries: one over external images and one
 * over external videos. Each query projects the file path, width and height (videos also duration)
 * and is sorted by DATE_ADDED descending. The two methods share no state and can be called in any
 * order. Each walks its cursor once and then closes it.
 */
package com.veltera.im.utils.image;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the phone's pictures and videos from the MediaStore, newest first.
 */
public final class Utils {

    private Utils() {
    }

    public static ArrayList<ImageModel> getImages(Activity activity) {
        ArrayList<ImageModel> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor from the resolver gives an empty list rather than an exception.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are read by position in the projection order (0 path, 1 width, 2
                // height); images pass 0 where videos pass their duration.
                images.add(new ImageModel("image", cursor.getString(0), cursor.getInt(1), cursor.getInt(2), 0));
            }
            cursor.close();
        }
        return images;
    }

    public static ArrayList<ImageModel> getVideos(Activity activity) {
        ArrayList<ImageModel> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DURATION};
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 3 is DURATION, which MediaStore reports in milliseconds.
                videos.add(new ImageModel("video", cursor.getString(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3)));
            }
            cursor.close();
        }
        return videos;
    }
}
