package com.veltera.im.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.veltera.im.BR;

/**
 * Bindable row model: a name and a remark shown by the friend-list and text rows.
 */
public class MessageAdapter extends BaseObservable {

    private String nickname;
    private String remarks;

    @Bindable
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(BR.nickname);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
