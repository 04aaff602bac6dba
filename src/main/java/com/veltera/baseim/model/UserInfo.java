/*
 * A user (or, with type "group", a group as a chat partner): the server's user JSON, observable for
 * the data-binding screens. toString() gives the same JSON back, which getInstanceFromJson reads.
 */
package com.veltera.baseim.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.veltera.baseim.BR;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Models a user or group as a Serializable value and a data-binding source, and is also its own
 * Comparator, so any instance, even an empty new UserInfo(), can sort a list by the pinyin key.
 */
public class UserInfo extends BaseObservable implements Serializable, Comparator<UserInfo> {

    private static final long serialVersionUID = 1L;

    public String id = "";
    public String token = "";
    public String name = "";
    public String icon = "";
    public String phone = "";
    public int sex;
    public String info = "";
    public String number = "";
    // 备注
    public String remark = "";
    // 0 可添加, 1 好友, 2 等待验证, 3 已拒绝
    public int isFriends;
    // 0 时加好友需要验证
    public int addFriendSetting;
    public String money = "";
    public String inviteInfo = "";
    // 拼音(排序用)
    public String pingin = "";
    // friend / group
    public String type = "";
    public String ctime = "";
    public boolean link;
    public int check;
    public String initialLetter = "";

    /**
     * Builds a user from the server JSON field by field. With the opt* getters a missing key gives
     * "" for strings, 0 for ints and false for booleans, so {"id":"7"} yields id "7", name "", sex
     * 0 and link false. Fields are set directly, so no property-change notification fires.
     */
    public static UserInfo getInstanceFromJson(JSONObject json) {
        UserInfo user = new UserInfo();
        // A null JSON gives an empty user rather than null, so callers can use the getters without
        // a null check.
        if (json == null) {
            return user;
        }
        user.id = json.optString("id");
        user.token = json.optString("token");
        user.name = json.optString("name");
        user.icon = json.optString("icon");
        user.phone = json.optString("phone");
        user.sex = json.optInt("sex");
        user.info = json.optString("info");
        user.number = json.optString("number");
        user.remark = json.optString("remark");
        user.isFriends = json.optInt("isFriends");
        user.addFriendSetting = json.optInt("addFriendSetting");
        user.money = json.optString("money");
        user.inviteInfo = json.optString("inviteInfo");
        user.pingin = json.optString("pingin");
        user.type = json.optString("type");
        user.ctime = json.optString("ctime");
        user.link = json.optBoolean("link");
        user.check = json.optInt("check");
        user.initialLetter = json.optString("initialLetter");
        return user;
    }

    /**
     * 按拼音排序，"#" 排在字母之后
     */
    @Override
    public int compare(UserInfo o1, UserInfo o2) {
        // Goes through getPingin, not the field, so a user whose pingin is blank still sorts by
        // its derived key; upper-casing makes "li" and "LI" compare equal.
        String p1 = o1.getPingin().toUpperCase();
        String p2 = o2.getPingin().toUpperCase();
        // This decides only when exactly one key starts with "#": o1 "#" against o2 "WANG" returns
        // 1, so the "#" entry sorts last.
        if (p1.startsWith("#") != p2.startsWith("#")) {
            return p1.startsWith("#") ? 1 : -1;
        }
        // When both keys or neither start with "#", plain String order on the upper-cased keys
        // applies, so "#A" comes before "#B" and "CHEN" before "LI".
        return p1.compareTo(p2);
    }

    @Override
    public String toString() {
        // Writes every field under the same key that getInstanceFromJson reads, so
        // getInstanceFromJson(new JSONObject(user.toString())) gives back the same field values.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("token", token);
            json.put("name", name);
            json.put("icon", icon);
            json.put("phone", phone);
            json.put("sex", sex);
            json.put("info", info);
            json.put("number", number);
            json.put("remark", remark);
            json.put("isFriends", isFriends);
            json.put("addFriendSetting", addFriendSetting);
            json.put("money", money);
            json.put("inviteInfo", inviteInfo);
            json.put("pingin", pingin);
            json.put("type", type);
            json.put("ctime", ctime);
            json.put("link", link);
            json.put("check", check);
            json.put("initialLetter", initialLetter);
        } catch (JSONException e) {
            // On a failed put the exception is only printed, and the JSON built so far is still
            // returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        // Each setter that calls notifyPropertyChanged refreshes views bound to the matching
        // @Bindable getter; writing the public field directly skips that.
        notifyPropertyChanged(BR.id);
    }

    public String getToken() {
        return token;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
        notifyPropertyChanged(BR.sex);
    }

    @Bindable
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
        notifyPropertyChanged(BR.info);
    }

    @Bindable
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        notifyPropertyChanged(BR.number);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Bindable
    public int getIsFriends() {
        return isFriends;
    }

    public void setIsFriends(int isFriends) {
        this.isFriends = isFriends;
        notifyPropertyChanged(BR.isFriends);
    }

    public String getMoney() {
        return money;
    }

    public String getCtime() {
        return ctime;
    }

    /**
     * 拼音排序键; 服务端没给时由名字得出: 字母开头为大写的名字，其他(如中文)为 "#"
     */
    public String getPingin() {
        // A non-empty server value always wins over the derived key.
        if (pingin != null && !pingin.isEmpty()) {
            return pingin;
        }
        if (name != null && !name.isEmpty()) {
            // Only the first character is tested: "alice" gives 'A' and so the key "ALICE", while
            // "3d" or "张三" fall outside A–Z and give "#".
            char c = Character.toUpperCase(name.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return name.toUpperCase();
            }
        }
        return "#";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Bindable
    public boolean isLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
        notifyPropertyChanged(BR.link);
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}
