/*
 * Holds the home tab's reply. The top level has a success flag and one DataBean, which in turn
 * holds three lists: banners with image and link, function-grid entries with name, icon, type and
 * url, and news items with id, title, cover and update time. Everything exposes getters only, so
 * nothing in this code fills or changes the values.
 */
package com.veltera.im.model;

import java.util.List;

/**
 * Reply of getNewsSystemInfo: the home tab's banners, function grid and news.
 */
public class SystemInfo {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Lists that are never set stay null rather than empty, so a caller checks each one before
     * iterating it.
     */
    public static class DataBean {

        private List<BannerBean> banner;
        private List<FuctionBean> fuction;
        private List<ContentBean> content;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<FuctionBean> getFuction() {
            return fuction;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class BannerBean {

            private String image;
            private String url;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class FuctionBean {

            private String name;
            private String icon;
            /** 1: url is a plugin id, otherwise a web page */
            private int type;
            private String url;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ContentBean {

            private int id;
            private String title;
            private String cover;
            /**
             * A long, so values past the int range fit.
             */
            private long utime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public long getUtime() {
                return utime;
            }
        }
    }
}
