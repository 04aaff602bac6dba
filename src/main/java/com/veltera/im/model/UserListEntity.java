/*
 * Holds the reply listing users by id, name and icon; there are no setters, so nothing in this
 * code fills or changes it.
 */
package com.veltera.im.model;

import java.util.List;

/**
 * Reply of getSimpleUserList: id, name and avatar of the users asked for.
 */
public class UserListEntity {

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

    public static class DataBean {

        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
