/*
 * Holds one group's details from the group-info call: a success flag and a message around a
 * DataBean with the group's id, name, icon, notice, join rule, creator and member list. The whole
 * object graph is Serializable so it can travel as an intent extra. After loading, only the
 * notice, the join rule and a member's id can be changed.
 */
package com.veltera.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of loadChatGroupInfo: the group, its owner and its members. Passed between screens as an
 * intent extra.
 */
public class GroupInfoEntity implements Serializable {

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

    /**
     * Each nested class implements Serializable too, because serializing the outer object also
     * writes these fields, and Java serialization throws NotSerializableException on any class in
     * the graph that does not implement it.
     */
    public static class DataBean implements Serializable {

        private int cgid;
        /** the owner's id */
        private int uid;
        private String name;
        private String icon;
        private String notice;
        /** 0: anyone may join, 1: the owner approves */
        private int check;
        private CreatUserBean creatUser;
        private List<UserListBean> userList;

        public int getCgid() {
            return cgid;
        }

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getNotice() {
            return notice;
        }

        /**
         * Notice and check have setters, so the held copy can be brought up to date in place after
         * the group's notice or join rule is changed, without reloading the whole entity.
         */
        public void setNotice(String notice) {
            this.notice = notice;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public CreatUserBean getCreatUser() {
            return creatUser;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class CreatUserBean implements Serializable {

            private int id;
            private String name;
            private String icon;
            /** when the notice was published, in ms */
            private long utime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public long getUtime() {
                return utime;
            }
        }

        public static class UserListBean implements Serializable {

            private int id;
            private String name;
            private String icon;
            private int sex;

            public int getId() {
                return id;
            }

            /**
             * A member's id is the only member field that can be reassigned after loading; name,
             * icon and sex stay as loaded.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
