/*
 * One splash advertisement: id, type (2 gif once, 3 video, else gif), display time in ms, images,
 * video url and the time window (epoch ms) in which it may show.
 */
package com.welvorio.map;

public class DataBean {
    private int id;
    private int type;
    private int time;
    private String icon;
    private String bgImg;
    private String iconGif;
    private String video;
    private long startTime;
    private long endTime;

    public DataBean(int id, int type, int time, String icon, String bgImg, String iconGif, String video, long startTime, long endTime) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.icon = icon;
        this.bgImg = bgImg;
        this.iconGif = iconGif;
        this.video = video;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public int getTime() {
        return time;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getIconGif() {
        return iconGif;
    }

    public String getVideo() {
        return video;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
