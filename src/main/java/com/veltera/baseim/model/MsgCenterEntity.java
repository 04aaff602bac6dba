/*
 * Holds one page of the message center: paging cursors, a has-next flag, and the MessageEntity
 * list built from the "data" array. getInstanceFromJson reads the scalar fields first and then
 * converts each array element.
 */
package com.veltera.baseim.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc 消息中心对应的数据实体
 */
public class MsgCenterEntity implements Serializable {

    public String cursor;
    public String size;
    public String preCursor;
    public String nextCursor;
    public boolean hasnext;
    /**
     * Starts empty, so callers can iterate it even when parsing adds nothing.
     */
    public List<MessageEntity> messages = new ArrayList<>();


    /**
     * 将一个Json对象转换为{@link MsgCenterEntity}
     */
    public static MsgCenterEntity getInstanceFromJson(JSONObject jsonObj) {

        MsgCenterEntity msgCenterEntity = new MsgCenterEntity();

        msgCenterEntity.cursor = jsonObj.optString("cursor");
        msgCenterEntity.size = jsonObj.optString("size");
        msgCenterEntity.preCursor = jsonObj.optString("preCursor");
        msgCenterEntity.nextCursor = jsonObj.optString("nextCursor");
        // optBoolean returns false when hasnext is missing, so a missing flag reads as the last
        // page.
        msgCenterEntity.hasnext = jsonObj.optBoolean("hasnext");

        // getJSONArray throws JSONException when "data" is absent or is not an array; the
        // exception is printed and the entity comes back with its cursors set and an empty list.
        try {
            JSONArray jsonArray = jsonObj.getJSONArray("data");
            if (jsonArray != null) {
                int arraySize = jsonArray.length();
                for (int i = 0; i < arraySize; i++) {
                    // Each element must be a JSON object, because optJSONObject returns null
                    // otherwise and MessageEntity.getInstanceFromJson uses its argument directly.
                    MessageEntity messageEntity = MessageEntity.getInstanceFromJson(jsonArray.optJSONObject(i));
                    msgCenterEntity.messages.add(messageEntity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return msgCenterEntity;
    }

    public MsgCenterEntity() {
    }
}
