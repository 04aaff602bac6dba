/*
 * Stand-in for the Aliyun VOD upload SDK's SvideoInfo (SDK not served): the title, description and category of
 * an uploaded video. The storage endpoint the stand-in client uploads to keeps only the files, so these are
 * accepted as they are.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class SvideoInfo {

    public void setTitle(String title) {
    }

    public void setDesc(String desc) {
    }

    public void setCateId(int cateId) {
    }
}
