/*
 * Data holder for one article or video entry: ids, user name, praise and comment counts, follow
 * state, video and cover URLs, title and creation time. Each field has a plain getter and setter,
 * and the class has no other logic.
 */
package com.misarex.network.resp;

/**
 * 文章/视频
 */
public class Article {
    /**
     * The Long and Integer wrapper types let id, userId, isPraise and isFollow stay null when no
     * value was ever set.
     */
    private Long id;
    private Long userId;
    private Integer isPraise;
    /**
     * Counts are held as Strings, so no arithmetic or number formatting happens in this class.
     */
    private String praiseNum;
    private Integer isFollow;
    private String commentNum;
    private String videoUrl;
    private String title;
    private String coverUrl;
    private String randomPariseNum;
    /**
     * Kept as text; nothing here parses it as a time.
     */
    private String createTime;
    private String userName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Integer isPraise) {
        this.isPraise = isPraise;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getRandomPariseNum() {
        return randomPariseNum;
    }

    public void setRandomPariseNum(String randomPariseNum) {
        this.randomPariseNum = randomPariseNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
