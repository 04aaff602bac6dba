package com.veltera.im.model;

import java.util.List;

/**
 * Reply of the group-list calls: the groups a user owns or has joined.
 */
public class ChatGroupList {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int cgid;
        private String name;
        private String icon;

        public int getCgid() {
            return cgid;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
