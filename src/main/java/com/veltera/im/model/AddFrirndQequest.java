/*
 * Carries one page of friend requests: a success flag, the paging values cursor, nextCursor and
 * hasnext, and the rows as DataBean objects. Each row holds an id, a status code, a title and info
 * text, and the applicant's name, uid and avatar. Only DataBean.status has a setter, so every
 * other value stays as it was when the object was filled.
 */
package com.veltera.im.model;

import java.util.List;

/**
 * One page of friend requests (notice/friendsNoticePager), newest first.
 */
public class AddFrirndQequest {

    private boolean success;
    private String cursor;
    private String nextCursor;
    private boolean hasnext;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getCursor() {
        return cursor;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public boolean isHasnext() {
        return hasnext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /** 1 pending, 2 accepted, 3 rejected */
        private int status;
        private String title;
        private String info;
        /** the applicant's avatar */
        private String extStr;
        private String applayName;
        private String applayUid;
        private String otherId;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Status is the one row field that can change after loading, so a row can move from 1 to 2
         * or 3 in place once the request is answered, and the rest of the page stays as it was.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getExtStr() {
            return extStr;
        }

        public String getApplayName() {
            return applayName;
        }

        public String getApplayUid() {
            return applayUid;
        }

        public String getOtherId() {
            return otherId;
        }
    }
}
