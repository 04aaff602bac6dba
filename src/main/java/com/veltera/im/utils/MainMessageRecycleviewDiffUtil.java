/*
 * Diffs two conversation lists: rows are the same conversation when their peer and type match, and
 * unchanged when their last message, unread count and hint state match.
 */
package com.veltera.im.utils;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.veltera.baseim.model.ChatMessage;

import java.util.List;

public class MainMessageRecycleviewDiffUtil extends DiffUtil.Callback {

    private final List<ChatMessage> newList;
    private final List<ChatMessage> oldList;

    /**
     * The new list comes first and the old second; swapping them inverts the diff.
     */
    public MainMessageRecycleviewDiffUtil(List<ChatMessage> newList, List<ChatMessage> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ChatMessage oldItem = oldList.get(oldItemPosition);
        ChatMessage newItem = newList.get(newItemPosition);
        // The same conversation means the same peer and the same type, whichever side sent the
        // last message.
        return TextUtils.equals(peer(oldItem), peer(newItem)) && TextUtils.equals(oldItem.getType(), newItem.getType());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ChatMessage oldItem = oldList.get(oldItemPosition);
        ChatMessage newItem = newList.get(newItemPosition);
        // Any change in last message id, unread count, hint or send state rebinds the row.
        return TextUtils.equals(oldItem.getClientId(), newItem.getClientId())
                && oldItem.getUnreadCount() == newItem.getUnreadCount()
                && TextUtils.equals(oldItem.getHintState(), newItem.getHintState())
                && TextUtils.equals(oldItem.getSendMsgState(), newItem.getSendMsgState());
    }

    private static String peer(ChatMessage item) {
        // When the master sent the message the peer is the receiver, otherwise the sender. For
        // master "a": from "a" to "b" gives "b", and from "b" to "a" also gives "b".
        return TextUtils.equals(item.getMaster(), item.getFromuser()) ? item.getTouser() : item.getFromuser();
    }
}
