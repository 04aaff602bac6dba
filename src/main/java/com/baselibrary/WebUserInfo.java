/*
 * The user and server settings handed over by the web side (the "login" bridge), cached in MsgCache
 * "web_user_info". Blank addresses fall back to the settings resource (values/settings.xml), so a
 * fresh install talks to the server named there.
 */
package com.baselibrary;

import com.baselibrary.utils.CommonUtil;
import com.welvorio.R;

import java.io.Serializable;

/**
 * Serializable so MsgCache can store it with Java serialization. Every String field starts as "",
 * so the empty instance returned when nothing is cached holds no nulls. Only the getters for HOST,
 * chatPort, pushServerUrl, tzPoint, domain and storageUrl fall back to resources. The others
 * return the raw field.
 */
public class WebUserInfo implements Serializable {

    /**
     * Fixed at 1 so a cached copy still reads back after the class is rebuilt. A mismatch makes
     * MsgCache.getAsObject return null, and BaseApplication then hands out a fresh empty instance.
     */
    private static final long serialVersionUID = 1L;

    public String token = "";
    public String id = "";
    public String chatid = "";
    public String noticeId = "";
    public String icon = "";
    public String name = "";
    // 聊天服务器地址和端口
    public String HOST = "";
    public String chatPort = "";
    // 推送服务器地址和端口
    public String pushServerUrl = "";
    public String tzPoint = "";
    public String uploadImgUrl = "";
    // 服务端域名
    public String domain = "";
    public String storageUrl = "";
    // 广告数据(JSON数组)
    public String data = "";
    public String adVideoURL = "";
    public String adVideoURL0 = "";

    /**
     * Reads a string resource through the application instance. It needs BaseApplication.onCreate
     * to have run, since getInstance is null before that.
     */
    private static String setting(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatid() {
        return chatid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHOST() {
        // isBlank also treats whitespace and the text "null" as blank, so a stored "null" still
        // falls back to the chat_host resource.
        return CommonUtil.isBlank(HOST) ? setting(R.string.chat_host) : HOST;
    }

    public void setHOST(String HOST) {
        this.HOST = HOST;
    }

    public String getChatPort() {
        return CommonUtil.isBlank(chatPort) ? setting(R.string.chat_port) : chatPort;
    }

    public void setChatPort(String chatPort) {
        this.chatPort = chatPort;
    }

    public String getPushServerUrl() {
        return CommonUtil.isBlank(pushServerUrl) ? setting(R.string.push_host) : pushServerUrl;
    }

    public void setPushServerUrl(String pushServerUrl) {
        this.pushServerUrl = pushServerUrl;
    }

    public String getTzPoint() {
        // The push port falls back to push_port, paired with getPushServerUrl, which falls back to
        // push_host.
        return CommonUtil.isBlank(tzPoint) ? setting(R.string.push_port) : tzPoint;
    }

    public void setTzPoint(String tzPoint) {
        this.tzPoint = tzPoint;
    }

    public String getUploadImgUrl() {
        // No fallback here: returns "" until the web side sets it.
        return uploadImgUrl;
    }

    public void setUploadImgUrl(String uploadImgUrl) {
        this.uploadImgUrl = uploadImgUrl;
    }

    public String getDomain() {
        return CommonUtil.isBlank(domain) ? setting(R.string.server_domain) : domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * storageUrl has no setter, so it is filled only by direct field assignment or by
     * deserializing a cached copy.
     */
    public String getStorageUrl() {
        return CommonUtil.isBlank(storageUrl) ? setting(R.string.storage_url) : storageUrl;
    }

    public String getAdVideoURL() {
        return adVideoURL;
    }

    public String getAdVideoURL0() {
        return adVideoURL0;
    }
}
