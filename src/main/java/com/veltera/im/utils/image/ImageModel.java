package com.veltera.im.utils.image;

/**
 * One picture or video of the phone's gallery, as the media picker shows it.
 */
public class ImageModel {

    /** "image", "video" or "camera" */
    public String type;
    /** length of a video, in ms */
    public int duration;
    /** the page the preview shows */
    public boolean isCurrent;
    private String path;
    private int width;
    private int height;
    private boolean isChecked;

    public ImageModel(String type, String path, int width, int height, int duration) {
        this.type = type;
        this.path = path;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean getCurrent() {
        return isCurrent;
    }
}
