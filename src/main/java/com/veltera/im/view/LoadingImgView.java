package com.veltera.im.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of an image or video message.
 */
public class LoadingImgView extends AppCompatImageView {

    public LoadingImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
