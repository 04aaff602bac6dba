/*
 * EventBus event of the app's state: a key ("ChatSetting", "SOCKET_USER_LOGOUT", "friend_request",
 * "CHAT_NEW_MESSAGE" …) and a JSON value.
 */
package com.veltera.baseim.model;

import com.google.gson.Gson;

public class MainMessage {

    private static final Gson gson = new Gson();

    private String key = "";
    private String value = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T Json_Model(Class<T> cls) {
        return gson.fromJson(value, cls);
    }
}
