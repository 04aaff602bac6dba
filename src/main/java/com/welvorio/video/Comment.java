/*
 * One row of a video's comment list: a comment, the landlord header or a reply (adapterType "1",
 * "2", "3"), with its author, text, counts and times as the feed's comment calls return them.
 */
package com.welvorio.video;

/**
 * Plain mutable holder: each field starts as null or false and is filled by its setter. Counts and
 * times stay as strings exactly as received, so callers must parse them before doing arithmetic.
 */
public class Comment {
    private String uid;
    private String id;
    /**
     * Whether the current user has liked this comment. It is kept apart from supportNum, so
     * changing one leaves the other as it was.
     */
    private boolean support;
    /**
     * Like count as text; whoever displays or increments it must handle a null value.
     */
    private String supportNum;
    /**
     * Picks the row layout. It is a string, so it is compared by text, never by number.
     */
    private String adapterType;
    private String replyUid;
    private String commentId;
    private String content;
    /**
     * Reply count as text, with the same null and parsing rules as supportNum.
     */
    private String commentNum;
    /**
     * Creation time, stored unparsed.
     */
    private String ctime;
    /**
     * Update time, stored unparsed and readable through getUtime.
     */
    private String utime;
    private String commentUserIcon;
    private String commentUserName;
    private String type;
    private String typeId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public String getSupportNum() {
        return supportNum;
    }

    public void setSupportNum(String supportNum) {
        this.supportNum = supportNum;
    }

    public String getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(String adapterType) {
        this.adapterType = adapterType;
    }

    public void setReplyUid(String replyUid) {
        this.replyUid = replyUid;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getCommentUserIcon() {
        return commentUserIcon;
    }

    public void setCommentUserIcon(String commentUserIcon) {
        this.commentUserIcon = commentUserIcon;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
