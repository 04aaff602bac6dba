/*
 * Holds one message-center notification as plain public string fields, which getInstanceFromJson
 * fills from a JSON object.
 */
package com.veltera.baseim.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * desc 消息通知的数据实体
 */
public class MessageEntity implements Serializable {

    /**
     * Every field keeps the string as received, including times and score, so callers must parse
     * any numbers themselves.
     */
    public String id;
    public String status;
    public String type;
    public String ctime;
    public String utime;
    public String title;
    public String info;
    public String extStr;
    public String uname;
    public String applayName;
    public String roomName;
    public String allianceName;
    public String score;
    public String otherId;// 申请人id
    public String applyType;


    /**
     * 将一个Json对象转换为{@link MessageEntity}
     */
    public static MessageEntity getInstanceFromJson(JSONObject jsonObj) {

        // jsonObj must not be null because it is used directly; optString returns an empty string
        // for a missing key, so no field is left null and no exception is thrown.
        MessageEntity messageEntity = new MessageEntity();

        messageEntity.id = jsonObj.optString("id");
        messageEntity.extStr = jsonObj.optString("extStr");
        messageEntity.info = jsonObj.optString("info");
        messageEntity.title = jsonObj.optString("title");
        messageEntity.applyType = jsonObj.optString("applyType");
        messageEntity.otherId = jsonObj.optString("otherId");
        messageEntity.applayName = jsonObj.optString("applayName");
        messageEntity.uname = jsonObj.optString("uname");
        messageEntity.roomName = jsonObj.optString("roomName");
        messageEntity.allianceName = jsonObj.optString("allianceName");
        messageEntity.score = jsonObj.optString("score");
        messageEntity.status = jsonObj.optString("status");
        messageEntity.type = jsonObj.optString("type");
        messageEntity.utime = jsonObj.optString("utime");
        messageEntity.id = jsonObj.optString("id");
        messageEntity.ctime = jsonObj.optString("ctime");

        return messageEntity;
    }

    /**
     * The no-argument constructor leaves every field null; only getInstanceFromJson fills them.
     */
    public MessageEntity() {
    }


}
