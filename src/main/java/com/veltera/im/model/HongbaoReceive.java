/*
 * Plain holder for one red-packet claimer on the details list; the amount and time stay text
 * exactly as set, and nothing here parses, formats or checks them.
 */
package com.veltera.im.model;

/**
 * One claimer of a red packet, as the details screen lists it.
 */
public class HongbaoReceive {

    private String name;
    private String avatarURL;
    /**
     * Kept as a string, so any sort or sum by amount must parse it first.
     */
    private String receiveAmount;
    private String receiveTime;
    private boolean best;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public boolean isBest() {
        return best;
    }

    public void setBest(boolean best) {
        this.best = best;
    }
}
