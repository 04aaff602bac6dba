/*
 * EventBus event of the chat layer: a key naming what happened ("send_chatmessage",
 * "CHAT_NEW_MESSAGE" …) and a JSON value, usually a ChatMessage (toJson / Json_Model) or a user.
 */
package com.veltera.baseim.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class UniteUpdateDataModel {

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

    /**
     * value 作为 JSON 对象，不是 JSON 时为空对象
     */
    public JSONObject getValueJson() {
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
