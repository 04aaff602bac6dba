/*
 * Concrete binding for the friend list row that keeps the nickname and remarks text views in step
 * with a MessageAdapter in both directions. setMessage stores the adapter, registers it as
 * observable slot 0 and raises a dirty bit. executeBindings later reads the adapter and writes the
 * text views according to which bits were set. Text listeners installed on the first pass copy any
 * edit of either view back into the adapter. The bits mean: 0x1 the variable was replaced or
 * reported a full change, 0x2 its nickname changed, 0x4 everything was invalidated.
 */
package com.veltera.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltera.im.BR;
import com.veltera.im.R;
import com.veltera.im.model.MessageAdapter;

public class ItemMainFriendListLayoutBindingImpl extends ItemMainFriendListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the avatar needs an id lookup. Nickname and remarks take slots 1 and 2 through
        // their binding tags, so the avatar gets slot 3.
        sViewsWithIds.put(R.id.avatar, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // Inverse Binding Event Handlers
    private InverseBindingListener nicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MessageAdapter.getNickname()
            //         is MessageAdapter.setNickname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nickname);
            // localize variables for thread safety
            // MessageAdapter != null
            boolean MessageJavaLangObjectNull = false;
            // MessageAdapter
            MessageAdapter Message = mMessage;

            MessageJavaLangObjectNull = (Message) != (null);
            if (MessageJavaLangObjectNull) {
                Message.setNickname((java.lang.String) callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the remarks view, writing back through setRemarks.
     */
    private InverseBindingListener remarksandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MessageAdapter.getRemarks()
            //         is MessageAdapter.setRemarks((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(remarks);
            // localize variables for thread safety
            // MessageAdapter != null
            boolean MessageJavaLangObjectNull = false;
            // MessageAdapter
            MessageAdapter Message = mMessage;

            MessageJavaLangObjectNull = (Message) != (null);
            if (MessageJavaLangObjectNull) {
                Message.setRemarks((java.lang.String) callbackArg_0);
            }
        }
    };

    // 是否更新标志位
    private long mDirtyFlags = -1;

    public ItemMainFriendListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, nickname 1, remarks 2, avatar 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMainFriendListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing these tags removes the markers mapBindings used to find the nickname and
        // remarks views.
        this.nickname.setTag(null);
        this.remarks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.Message == variableId) {
            setMessage((MessageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable MessageAdapter Message) {
        // Registering in slot 0 makes property changes of an observable adapter arrive in
        // onFieldChange with localFieldId 0. Passing null drops the previous registration.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to observers of this binding; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.Message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((MessageAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(MessageAdapter Message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.nickname) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property id returns false and schedules nothing.
        return false;
    }

    // 处理变量更新数据
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. Changes that arrive during this pass
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String MessageGetRemarks = null;
                MessageAdapter Message = mMessage;
                java.lang.String MessageNickname = null;
            boolean messageJavaLangObjectNull = false;

        messageJavaLangObjectNull = ((Message) != (null));
        // Mask 0x7 covers every bit, so the nickname is read on any pass. After setMessage the
        // flags are 0x1: 0x1 & 0x7 and 0x1 & 0x5 are both nonzero, so both texts are read and
        // written. After only a nickname change the flags are 0x2: 0x2 & 0x5 is 0, so the remarks
        // view keeps its text.
        if ((dirtyFlags & 0x7L) != 0) {

            // remarks is only read when the whole variable changed
            if ((dirtyFlags & 0x5L) != 0 && messageJavaLangObjectNull) {
                MessageGetRemarks = Message.getRemarks();
            }
            if (messageJavaLangObjectNull) {
                    MessageNickname = Message.getNickname();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no adapter the value stays null, so the nickname view shows no text.
            TextViewBindingAdapter.setText(this.nickname, MessageNickname);
        }
        // Only invalidateAll sets bit 0x4, and the constructor calls it, so the text watchers are
        // installed on the first pass and not again on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nickname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nicknameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarks, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarksandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null adapter leaves MessageGetRemarks null, which empties the remarks view.
            TextViewBindingAdapter.setText(this.remarks, MessageGetRemarks);
        }
    }
}
