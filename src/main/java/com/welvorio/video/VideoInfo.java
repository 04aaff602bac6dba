/*
 * One card of the video feed, built from an article JSON object, plus the follow/like/praise
 * state and counts that the details call fills in later.
 */
package com.welvorio.video;

/**
 * Most fields are fixed by the constructor. commentNum, support, praiseNum and follow have
 * setters, so a card can show state that arrives later. praiseNum stays null and follow stays
 * false until they are set.
 */
public class VideoInfo {
    private String uid;
    private String aid;
    private String cover;
    private String title;
    private String articleType;
    private String status;
    private String videoUrl;
    private String userName;
    private String watermark;
    private String share;
    private String commentNum;
    /**
     * The category object built from the same feed JSON; it may be null if the caller passes none.
     */
    private Characteristic characteristic;
    private boolean favorite;
    /**
     * Like state: set first by the constructor, then replaced through setSupport.
     */
    private boolean support;
    private boolean browse;
    private String ctime;
    private String sort;
    private String lastUpdateTime;
    private boolean show;
    /**
     * Praise count as text; it has no constructor argument, so it is null until setPraiseNum runs.
     */
    private String praiseNum;
    /**
     * Follow state of the author; it has no constructor argument, so it is false until setFollow
     * runs.
     */
    private boolean follow;

    /**
     * Takes nineteen values, all positional. Many neighbouring ones are Strings, so two swapped
     * arguments still compile; match the order exactly.
     */
    public VideoInfo(String uid, String aid, String cover, String title, String articleType, String status,
                     String videoUrl, String userName, String watermark, String share, String commentNum,
                     Characteristic characteristic, boolean favorite, boolean support, boolean browse,
                     String ctime, String sort, String lastUpdateTime, boolean show) {
        this.uid = uid;
        this.aid = aid;
        this.cover = cover;
        this.title = title;
        this.articleType = articleType;
        this.status = status;
        this.videoUrl = videoUrl;
        this.userName = userName;
        this.watermark = watermark;
        this.share = share;
        this.commentNum = commentNum;
        this.characteristic = characteristic;
        this.favorite = favorite;
        this.support = support;
        this.browse = browse;
        this.ctime = ctime;
        this.sort = sort;
        this.lastUpdateTime = lastUpdateTime;
        this.show = show;
    }

    public String getUid() {
        return uid;
    }

    /**
     * This id is what WebPageModule sends as aid when the page is asked to share the video.
     */
    public String getAid() {
        return aid;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommentNum() {
        return commentNum;
    }

    /**
     * The count is a string, so a caller that increments it must parse it and write it back.
     */
    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    /**
     * The article's category as the feed JSON carries it.
     */
    public static class Characteristic {
        private String id;
        private String explain;
        private String icon;
        private String status;
        private String sortValue;
        private String ctime;
        private String utime;

        public Characteristic(String id, String explain, String icon, String status, String sortValue, String ctime, String utime) {
            this.id = id;
            this.explain = explain;
            this.icon = icon;
            this.status = status;
            this.sortValue = sortValue;
            this.ctime = ctime;
            this.utime = utime;
        }
    }
}
