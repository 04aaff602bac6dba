/*
 * Stand-in for the media module's ImageModel (a sibling module not in this repository): one picture or video
 * by its path, parcelable so it travels in intents.
 */
package com.media.image;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageModel implements Parcelable {

    private final String path;

    private ImageModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in.readString());
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public static class Builder {

        private String path;

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public ImageModel build() {
            return new ImageModel(path);
        }
    }
}
