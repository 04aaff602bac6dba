/*
 * Holds the user's custom sticker list as DataBean rows, each with an image url, a thumbnail url,
 * a width, a height and a checked flag. Every row field has a setter, so rows can be built and
 * edited in code as well as loaded.
 */
package com.veltera.im.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's custom stickers. In the stored list index 0 is the "add" tile (url "add").
 */
public class EmotionEntity {

    /**
     * Starts as an empty ArrayList, so a newly constructed entity returns a list that can be
     * appended to at once rather than null.
     */
    private List<DataBean> emotionList = new ArrayList<>();

    public List<DataBean> getEmotionList() {
        return emotionList;
    }

    public static class DataBean {

        private String url;
        private String thumbnail;
        /**
         * Width and height are plain ints stored as given; nothing here checks that they are
         * positive.
         */
        private int width;
        private int height;
        /** checked in arrange mode */
        private boolean status;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
