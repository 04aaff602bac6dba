/*
 * Typed access to the views of the item_main_message_layout row: avatar, progress and noMsgTip
 * images, text views for nickname, remarks, message text, draft, send time, hint and two unread
 * counters, and a LinearLayout named viewLayout. It also declares a bindable ChatMessage variable.
 * The concrete binding supplies its setter; getChatMessage returns the stored value or null. The
 * static inflate overloads build the views from R.layout.item_main_message_layout, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.veltera.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.im.R;

public abstract class ItemMainMessageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView chatHint;
    @NonNull
    public final TextView draft;
    @NonNull
    public final TextView mes;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final ImageView noMsgTip;
    @NonNull
    public final ImageView progress;
    @NonNull
    public final TextView remarks;
    @NonNull
    public final TextView sendtime;
    @NonNull
    public final TextView unreadCount;
    @NonNull
    public final TextView unreadCount1;
    @NonNull
    public final LinearLayout viewLayout;
    /**
     * Set through the abstract setChatMessage; this base class only holds the value and returns
     * it.
     */
    @Bindable
    protected ChatMessage mChatMessage;

    /**
     * The twelve views arrive in alphabetical order of the field names, not in layout order, and
     * each is stored once in a final field.
     */
    protected ItemMainMessageLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView avatar, TextView chatHint, TextView draft, TextView mes,
            TextView nickname, ImageView noMsgTip, ImageView progress, TextView remarks,
            TextView sendtime, TextView unreadCount, TextView unreadCount1,
            LinearLayout viewLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.chatHint = chatHint;
        this.draft = draft;
        this.mes = mes;
        this.nickname = nickname;
        this.noMsgTip = noMsgTip;
        this.progress = progress;
        this.remarks = remarks;
        this.sendtime = sendtime;
        this.unreadCount = unreadCount;
        this.unreadCount1 = unreadCount1;
        this.viewLayout = viewLayout;
    }

    public abstract void setChatMessage(@Nullable ChatMessage ChatMessage);

    @Nullable
    public ChatMessage getChatMessage() {
        return mChatMessage;
    }

    @NonNull
    public static ItemMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Follows the same path as the other overloads: the default component is filled in, then
        // inflateInternal creates the views and the binding together.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemMainMessageLayoutBinding>inflateInternal(inflater, R.layout.item_main_message_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the root is returned unattached for the caller to
        // add.
        return ViewDataBinding.<ItemMainMessageLayoutBinding>inflateInternal(inflater, R.layout.item_main_message_layout, null, false, component);
    }

    public static ItemMainMessageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMainMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is of this type.
        return (ItemMainMessageLayoutBinding)bind(component, view, R.layout.item_main_message_layout);
    }
}
