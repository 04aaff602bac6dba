/*
 * Thin wrappers that take the Context from the ImageView itself and pass the call on to
 * GlideLoader.
 */
package com.veltera.im.utils;

import android.widget.ImageView;

public class ImageUtil {

    public static void loadImage(ImageView view, String imageUrl) {
        // Radius 100 goes to GlideRoundTransform, and the request is decoded at the 50-dp size.
        GlideLoader.LoderAvatar(view.getContext(), imageUrl, view, 100);
    }

    public static void loadImage1(ImageView view, String imageUrl) {
        GlideLoader.LoderVideoBg(view.getContext(), imageUrl, view);
    }
}
