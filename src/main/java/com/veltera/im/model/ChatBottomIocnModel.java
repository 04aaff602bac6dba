package com.veltera.im.model;

import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.veltera.im.BR;

/**
 * One tile of the chat's bottom panel (album, camera, red packet …): its icon and name.
 */
public class ChatBottomIocnModel extends BaseObservable {

    private String name;
    private Bitmap bitmap;

    public ChatBottomIocnModel(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
