/*
 * The settings of one conversation of a user: shield its messages, burn after reading, notify on
 * screenshots.
 */
package com.veltera.baseim.model;

import java.io.Serializable;

public class ChatSettingEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    // 当前用户
    public String username = "";
    // 好友或群 id
    public String friend = "";
    // 消息免打扰(屏蔽)
    public boolean shield;
    // 阅后即焚
    public boolean destroy;
    // 截屏通知
    public boolean screenshot;

    public String getUsername() {
        return username;
    }

    public String getFriend() {
        return friend;
    }

    public boolean getShield() {
        return shield;
    }

    public boolean getDestroy() {
        return destroy;
    }

    public boolean getScreenshot() {
        return screenshot;
    }
}
