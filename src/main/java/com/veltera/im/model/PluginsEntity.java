/*
 * Holds the plugin-list reply: a success flag, a message and a list of DataBean entries, one per
 * plugin. The outer class has only getters, so none of its fields is set by code here. DataBean
 * implements Serializable so that a whole entry can go into a Bundle. Its update and progress
 * fields have setters and carry client-side download state beside the server's data.
 */
package com.veltera.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the plugin-list call. A DataBean also travels to PluginsModule in a Bundle.
 */
public class PluginsEntity {

    private boolean success;
    private String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Being Serializable, every field added here must also be serializable, or putting an entry in
     * a Bundle fails.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String icon;
        private double version;
        private String info;
        private String image;
        private String extra;
        /** true while the plugin's zip is downloading (not sent by the server) */
        private boolean update;
        /**
         * Download progress, written through setProgress; no range is enforced here.
         */
        private int progress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public double getVersion() {
            return version;
        }

        public void setVersion(double version) {
            this.version = version;
        }

        public String getInfo() {
            return info;
        }

        public String getImage() {
            return image;
        }

        public String getExtra() {
            return extra;
        }

        public boolean isUpdate() {
            return update;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
