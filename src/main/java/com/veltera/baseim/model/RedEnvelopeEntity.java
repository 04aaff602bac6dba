/*
 * Holds one red envelope record: sender and receiver details, money totals, remaining counts, and
 * the users who took a share. getInstanceFromJson reads strings, ints and doubles with the opt
 * getters and turns each userList entry into a UserInfo appended to users.
 */
package com.veltera.baseim.model;

import com.baselibrary.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * desc 红包数据
 */
public class RedEnvelopeEntity implements Serializable {

    public String ctime;
    public String utime;
    public String getMoney;
    public String sendIcon;
    public String getUserName;
    public String status;
    public String getIcon;
    public String getUid;
    public String title;
    public String id;
    public String userName;
    public String uid;
    /**
     * Read with optInt, which yields 0 when the key is absent or not numeric.
     */
    public int redNum;
    /**
     * optDouble returns NaN rather than 0 when the key is missing, so comparisons against money or
     * remainMoney are false in that case.
     */
    public double remainMoney;
    public int remainNum;
    public double money;

    /**
     * Empty by default; it stays empty when userList is absent or has no entries.
     */
    public List<UserInfo> users = new ArrayList<>();


    /**
     * 将一个Json对象转换为{@link RedEnvelopeEntity}
     */
    public static RedEnvelopeEntity getInstanceFromJson(JSONObject jsonObj) {

        RedEnvelopeEntity redEnvelopeEntity = new RedEnvelopeEntity();

        redEnvelopeEntity.id = jsonObj.optString("id");
        redEnvelopeEntity.money = jsonObj.optDouble("money");
        redEnvelopeEntity.uid = jsonObj.optString("uid");
        redEnvelopeEntity.status = jsonObj.optString("status");
        redEnvelopeEntity.getUid = jsonObj.optString("getUid");
        redEnvelopeEntity.title = jsonObj.optString("title");
        redEnvelopeEntity.userName = jsonObj.optString("userName");
        redEnvelopeEntity.sendIcon = jsonObj.optString("sendIcon");
        redEnvelopeEntity.getUserName = jsonObj.optString("getUserName");
        redEnvelopeEntity.getIcon = jsonObj.optString("getIcon");
        // getMoney stays a string, while money and remainMoney are parsed as doubles.
        redEnvelopeEntity.getMoney = jsonObj.optString("getMoney");
        redEnvelopeEntity.redNum = jsonObj.optInt("redNum");
        redEnvelopeEntity.remainNum = jsonObj.optInt("remainNum");
        redEnvelopeEntity.remainMoney = jsonObj.optDouble("remainMoney");
        redEnvelopeEntity.ctime = jsonObj.optString("ctime");
        redEnvelopeEntity.utime = jsonObj.optString("utime");

        // optJSONArray returns null when userList is missing or is not an array, so the check
        // before the loop must run before length() is read.
        JSONArray userArray = jsonObj.optJSONArray("userList");
        if (!CommonUtil.isBlank(userArray) && userArray.length() > 0) {
            for (int i = 0; i < userArray.length(); i++) {
                // Each entry must be a JSON object, because optJSONObject returns null otherwise
                // and the next lines use it directly.
                JSONObject jsonObject = userArray.optJSONObject(i);

                // Only id, name, icon, money and ctime are copied. For example, the entry
                // {"id":"7","money":"1.5"} gives id "7", money "1.5", and empty name, icon and
                // ctime.
                UserInfo userInfo = new UserInfo();
                userInfo.id = jsonObject.optString("id");
                userInfo.name = jsonObject.optString("name");
                userInfo.icon = jsonObject.optString("icon");
                userInfo.money = jsonObject.optString("money");
                userInfo.ctime = jsonObject.optString("ctime");

                redEnvelopeEntity.users.add(userInfo);
            }
        }
        return redEnvelopeEntity;
    }

    /**
     * Leaves the scalar fields at Java defaults and users empty until getInstanceFromJson fills
     * them.
     */
    public RedEnvelopeEntity() {
    }
}
