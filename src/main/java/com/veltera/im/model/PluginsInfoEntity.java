package com.veltera.im.model;

/**
 * Reply of getPluginsInfo: where the plugin's zip lies and who made it.
 */
public class PluginsInfoEntity {

    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /** url of the plugin's zip */
        private String address;
        private String company;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCompany() {
            return company;
        }
    }
}
