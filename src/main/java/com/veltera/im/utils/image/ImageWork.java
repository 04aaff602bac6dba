package com.veltera.im.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a gallery picture, or a video's first frame, into a thumbnail view.
 */
public class ImageWork {

    private final Context mContext;

    public ImageWork(Context context) {
        this.mContext = context;
    }

    /**
     * @param type "image" or "video"; Glide decodes a local video's frame itself
     */
    public void loadImage(String type, String path, ImageView imageView) {
        RequestOptions options = new RequestOptions().centerCrop();
        if ("video".equals(type)) {
            options = options.frame(0);
        }
        Glide.with(mContext).load(path).apply(options).into(imageView);
    }
}
