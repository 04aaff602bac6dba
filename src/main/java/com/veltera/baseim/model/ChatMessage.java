/*
 * One chat message as stored in SQLite (chat_history, chat_recent, chat_collect) and carried as JSON
 * (field names = keys) in UniteUpdateDataModel events. A conversation's peer is touser when the
 * owner (master) sent the message, otherwise fromuser.
 */
package com.veltera.baseim.model;

import java.io.Serializable;

public class ChatMessage implements Serializable, Cloneable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable across compatible changes to the
     * fields.
     */
    private static final long serialVersionUID = 1L;

    // 本地副本的所有者(当前用户 id)
    public String master = "";
    // friend / group / notice / friends_notice
    public String type = "";
    // txt / pic / audio / video / location / emotion / red / nameCard / share / plugins / notice / avchat_start / avchat_stop
    public String contentType = "";
    /**
     * Text fields start as "" rather than null, so getContentDescr and getFriendID can use a new
     * object without null checks.
     */
    public String content = "";
    public String url = "";
    public String thumbnailUrl = "";
    // JSON 或 @ 的 uid 列表
    public String extra = "";
    // yyyy-MM-dd HH:mm:ss
    public String time = "";
    public String clientId = "";
    public String serveId = "";
    public String fromuser = "";
    public String fromusernick = "";
    public String fromuserremark = "";
    // 发送人头像
    public String avatar = "";
    public String touser = "";
    public String tousernick = "";
    public String touserremark = "";
    // 接收方(好友或群)头像
    public String userIcon = "";
    // 真正发送人的昵称
    public String nickname = "";
    /**
     * Not written by IMChatManager.toValues, whose username column takes master instead.
     */
    public String username = "";
    // read / unread
    public String msgState = "";
    // send_chatmessage / send_chatmessage_success / send_chatmessage_fail
    public String sendMsgState = "";
    /**
     * Text progress, stored in msg_progress; it is separate from the numeric upprogress.
     */
    public String progress = "";
    public String prompt = "";
    // 会话的 @ 提醒: unread / read
    public String hintState = "";
    /**
     * Filled by cursorToChatMessage only for rows that have an unread_count column.
     */
    public int unreadCount;
    // 收到的红包未领取时为 "false"
    public String redOpenState = "false";
    public String redReceiveState = "";
    public String msgFrom = "";
    public String state = "";
    // 上传进度
    public float upprogress;
    /**
     * When non-empty, it overrides the peer that getFriendID would otherwise compute.
     */
    public String friendID = "";
    // 会话的设置(列表显示用，不入库)
    public ChatSettingEntity settingEntity;

    /**
     * 发送人(当前用户)
     */
    public void setSendMessagePersonnel(UserInfo user) {
        // Setting both master and fromuser to the user's id marks the message as sent by the
        // owner, so getFriendID and IMChatManager's peer logic resolve to touser.
        master = user.getId();
        fromuser = user.getId();
        fromusernick = user.getName();
        fromuserremark = user.getRemark();
        nickname = user.getName();
        avatar = user.getIcon();
    }

    /**
     * 接收方: 好友，或群(id = 群 id, type = group)
     */
    public void setReceiveMessagePersonnel(UserInfo user) {
        touser = user.getId();
        tousernick = user.getName();
        touserremark = user.getRemark();
        userIcon = user.getIcon();
        // A null or empty user type leaves the current type as it is.
        if (user.getType() != null && !user.getType().isEmpty()) {
            type = user.getType();
        }
    }

    /**
     * 会话对方的 id
     */
    public String getFriendID() {
        if (friendID != null && !friendID.isEmpty()) {
            return friendID;
        }
        // Same rule as IMChatManager.peer: master u1, fromuser u1 and touser u9 give u9.
        return master.equals(fromuser) ? touser : fromuser;
    }

    /**
     * 列表和转发时显示的内容
     */
    public CharSequence getContentDescr() {
        // Listed types show a bracketed label, and location, red, nameCard and plugins append the
        // content after it. For example, location with content X shows [位置]X.
        switch (contentType) {
            case "pic":
                return "[图片]";
            case "audio":
                return "[语音]";
            case "video":
                return "[视频]";
            case "location":
                return "[位置]" + content;
            case "emotion":
                return "[表情]";
            case "red":
                return "[红包]" + content;
            case "nameCard":
                return "[个人名片]" + content;
            case "share":
                return "[链接]";
            case "plugins":
                return "[应用]" + content;
            case "avchat_start":
            case "avchat_stop":
                return "[通话]";
            // txt, notice and any unlisted type show the content as it is.
            default:
                return content;
        }
    }

    @Override
    public ChatMessage clone() {
        try {
            // Shallow copy: the String fields are immutable, but settingEntity is shared between
            // the original and the clone.
            return (ChatMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getServeId() {
        return serveId;
    }

    public void setServeId(String serveId) {
        this.serveId = serveId;
    }

    public String getFromuser() {
        return fromuser;
    }

    public void setFromuser(String fromuser) {
        this.fromuser = fromuser;
    }

    public String getFromusernick() {
        return fromusernick;
    }

    public void setFromusernick(String fromusernick) {
        this.fromusernick = fromusernick;
    }

    public String getFromuserremark() {
        return fromuserremark;
    }

    public void setFromuserremark(String fromuserremark) {
        this.fromuserremark = fromuserremark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTouser() {
        return touser;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public String getTousernick() {
        return tousernick;
    }

    public void setTousernick(String tousernick) {
        this.tousernick = tousernick;
    }

    public String getTouserremark() {
        return touserremark;
    }

    public void setTouserremark(String touserremark) {
        this.touserremark = touserremark;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMsgState() {
        return msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getSendMsgState() {
        return sendMsgState;
    }

    public void setSendMsgState(String sendMsgState) {
        this.sendMsgState = sendMsgState;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getHintState() {
        return hintState;
    }

    public void setHintState(String hintState) {
        this.hintState = hintState;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getRedOpenState() {
        return redOpenState;
    }

    public void setRedOpenState(String redOpenState) {
        this.redOpenState = redOpenState;
    }

    public String getRedReceiveState() {
        return redReceiveState;
    }

    public void setRedReceiveState(String redReceiveState) {
        this.redReceiveState = redReceiveState;
    }

    public String getMsgFrom() {
        return msgFrom;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public float getUpprogress() {
        return upprogress;
    }

    public void setUpprogress(float upprogress) {
        this.upprogress = upprogress;
    }

    public void setFriendID(String friendID) {
        this.friendID = friendID;
    }

    /**
     * Filled by getMainChatList for list display; toValues never stores it.
     */
    public ChatSettingEntity getSettingEntity() {
        return settingEntity;
    }

    public void setSettingEntity(ChatSettingEntity settingEntity) {
        this.settingEntity = settingEntity;
    }

}
