/*
 * Stores the chat in SQLite (ChatDBHelper): every message in chat_history, and per conversation one
 * chat_recent row holding its last message and unread count, which the conversation list shows.
 * The first argument of most methods is the owner, i.e. the logged-in user's id. A conversation is
 * identified by its type and its peer: touser when the owner sent the message, otherwise fromuser.
 */
package com.veltera.baseim.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.ChatDBHelper;

import java.util.ArrayList;
import java.util.List;

public class IMChatManager {

    private static IMChatManager instance;

    /**
     * 一个会话: 所有者, 类型, 双方任一方向
     */
    private static final String CONVERSATION = "username=? AND msg_type=?"
            + " AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?))";

    private final ChatDBHelper dbHelper;

    private IMChatManager(Context context) {
        dbHelper = new ChatDBHelper(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used; every later call returns the same instance.
     */
    public static synchronized IMChatManager getInstance(Context context) {
        if (instance == null) {
            instance = new IMChatManager(context);
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return dbHelper.getWritableDatabase();
    }

    /**
     * Returns the other side of the conversation: the recipient when the owner sent cm, otherwise
     * the sender. For owner u1, a message from u1 to g7 gives g7, and one from u5 to u1 gives u5.
     */
    private static String peer(String owner, ChatMessage cm) {
        return owner.equals(cm.getFromuser()) ? cm.getTouser() : cm.getFromuser();
    }

    /**
     * The order matches CONVERSATION's placeholders: owner, type, then owner-to-peer and
     * peer-to-owner, so messages in both directions match.
     */
    private static String[] conversationArgs(String owner, String type, String peer) {
        return new String[]{owner, type, owner, peer, peer, owner};
    }

    /**
     * 保存消息: 同一条(所有者、发送人、clientId 相同)则更新，否则插入；并更新最近会话。
     * 新收到的未读消息使会话未读数加一。
     */
    public synchronized void save(ChatMessage cm) {
        String owner = cm.getMaster();
        SQLiteDatabase db = db();
        // The history row and the recent row are written in one transaction. If anything throws,
        // setTransactionSuccessful is skipped and endTransaction rolls both writes back.
        db.beginTransaction();
        try {
            ContentValues values = toValues(cm);
            boolean isNew = true;
            // An empty clientId cannot identify a stored copy, so such a message is always
            // inserted as a new row.
            if (!cm.getClientId().isEmpty()) {
                // Zero updated rows means this owner has no stored message with that sender and
                // clientId.
                isNew = db.update(ChatDBHelper.TABLE_HISTORY, values,
                        "username=? AND msg_from=? AND msg_client_id=?",
                        new String[]{owner, cm.getFromuser(), cm.getClientId()}) == 0;
            }
            if (isNew) {
                db.insert(ChatDBHelper.TABLE_HISTORY, null, values);
            }
            // Only a newly stored message from someone else that is not already marked read counts
            // as unread. Re-saving an existing message, for example a status change, never raises
            // the count.
            boolean unread = isNew && !owner.equals(cm.getFromuser()) && !"read".equals(cm.getMsgState());
            saveRecent(db, owner, cm, unread);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void saveRecent(SQLiteDatabase db, String owner, ChatMessage cm, boolean unread) {
        // Finds the conversation's recent row by owner, type and peer, in either direction.
        String[] args = conversationArgs(owner, cm.getType(), peer(owner, cm));
        Cursor c = db.query(ChatDBHelper.TABLE_RECENT, new String[]{"msg_time", "msg_client_id", "unread_count", "hint_state"},
                CONVERSATION, args, null, null, null);
        ContentValues values = toValues(cm);
        String hintState = "";
        int unreadCount = 0;
        boolean replace = true;
        boolean exists = c.moveToFirst();
        if (exists) {
            // 较早的消息(如旧消息的回执)不替换会话的最后一条
            replace = cm.getClientId().equals(text(c, "msg_client_id")) || cm.getTime().compareTo(text(c, "msg_time")) >= 0;
            // Index 2 is unread_count in the projection above.
            unreadCount = c.getInt(2);
            hintState = text(c, "hint_state");
        }
        c.close();
        if (unread) {
            // For example, a stored count of 3 becomes 4.
            unreadCount++;
            // 群里 @ 了我
            if (cm.getContent().contains("@")) {
                // Here extra holds comma-separated uids; if any of them equals the owner, the
                // conversation gets an unread mention flag.
                for (String uid : cm.getExtra().split(",")) {
                    if (uid.equals(owner)) {
                        hintState = "unread";
                    }
                }
            }
        }
        if (!replace) {
            // When the message is not replacing, values start empty, so only the two counters
            // below are written and the shown message stays.
            values = new ContentValues();
        }
        values.put("unread_count", unreadCount);
        values.put("hint_state", hintState);
        if (exists) {
            db.update(ChatDBHelper.TABLE_RECENT, values, CONVERSATION, args);
        } else {
            // New conversation: the message's columns are inserted together with the counters.
            // Here replace is still true, because it changes only when a row exists.
            db.insert(ChatDBHelper.TABLE_RECENT, null, values);
        }
    }

    /**
     * 发送中的媒体消息(语音、图片、视频、位置)上传后更新为要发送的内容
     */
    public void updateMediaFail(ChatMessage cm) {
        // Delegates to save, so the stored copy with the same owner, sender and clientId is
        // overwritten in place.
        save(cm);
    }

    /**
     * 最近会话列表，最新的在前，带各会话的设置
     */
    public List<ChatMessage> getMainChatList(String owner) {
        List<ChatMessage> list = new ArrayList<>();
        // Newest first, because msg_time text sorts in time order in the stored format.
        Cursor c = db().rawQuery("SELECT * FROM chat_recent WHERE username=? ORDER BY msg_time DESC", new String[]{owner});
        while (c.moveToNext()) {
            ChatMessage message = cursorToChatMessage(c);
            // Runs one extra settings query per conversation row.
            message.setSettingEntity(ChatSettingManager.getInstance().query(owner, peer(owner, message)));
            list.add(message);
        }
        c.close();
        return list;
    }

    /**
     * 会话已读: 未读数清零，消息标为已读
     */
    public synchronized void read(String owner, ChatMessage cm) {
        // Clears the counter and mention flag of the recent row, then marks only the
        // conversation's unread history messages as read. Messages in any other state are left as
        // they are.
        String[] args = conversationArgs(owner, cm.getType(), peer(owner, cm));
        ContentValues recent = new ContentValues();
        recent.put("unread_count", 0);
        recent.put("hint_state", "read");
        db().update(ChatDBHelper.TABLE_RECENT, recent, CONVERSATION, args);
        ContentValues history = new ContentValues();
        history.put("msg_state", "read");
        db().update(ChatDBHelper.TABLE_HISTORY, history, CONVERSATION + " AND msg_state='unread'", args);
    }

    /**
     * 删除会话及其聊天记录
     */
    public synchronized void deleteChatFriend(String owner, ChatMessage cm) {
        String[] args = conversationArgs(owner, cm.getType(), peer(owner, cm));
        // Removes the recent row and every history message of the conversation, in both
        // directions.
        db().delete(ChatDBHelper.TABLE_RECENT, CONVERSATION, args);
        db().delete(ChatDBHelper.TABLE_HISTORY, CONVERSATION, args);
    }

    /**
     * 清空聊天记录，会话保留
     */
    public synchronized void deleteChat(String owner, ChatMessage cm) {
        String[] args = conversationArgs(owner, cm.getType(), peer(owner, cm));
        // History is removed but the recent row stays, with empty txt content and zero unread, so
        // the conversation is still listed.
        db().delete(ChatDBHelper.TABLE_HISTORY, CONVERSATION, args);
        ContentValues recent = new ContentValues();
        recent.put("msg_content_type", "txt");
        recent.put("msg_content", "");
        recent.put("unread_count", 0);
        db().update(ChatDBHelper.TABLE_RECENT, recent, CONVERSATION, args);
    }

    /**
     * 群名称修改: cm 的 fromuser 为群 id, fromusernick 为新名称
     */
    public synchronized void updateGroupName(String owner, ChatMessage cm) {
        // The group id may be stored as sender or as recipient of the shown message, so both nick
        // columns are updated. Only group rows whose matching side is this id change.
        ContentValues from = new ContentValues();
        from.put("msg_from_nick", cm.getFromusernick());
        db().update(ChatDBHelper.TABLE_RECENT, from, "username=? AND msg_type='group' AND msg_from=?",
                new String[]{owner, cm.getFromuser()});
        ContentValues to = new ContentValues();
        to.put("msg_to_nick", cm.getFromusernick());
        db().update(ChatDBHelper.TABLE_RECENT, to, "username=? AND msg_type='group' AND msg_to=?",
                new String[]{owner, cm.getFromuser()});
    }

    /**
     * 红包已打开
     */
    public synchronized void updateRedOpenState(String owner, ChatMessage cm) {
        ContentValues values = new ContentValues();
        // Matches one history message by owner, sender and clientId; the open state is stored as
        // the text "true".
        values.put("red_open_state", "true");
        values.put("red_receive_state", cm.getRedReceiveState());
        db().update(ChatDBHelper.TABLE_HISTORY, values, "username=? AND msg_from=? AND msg_client_id=?",
                new String[]{owner, cm.getFromuser(), cm.getClientId()});
    }

    /**
     * 最近会话中的这条(红包)消息的状态
     */
    public synchronized void updateRecentChatUnread(String owner, ChatMessage cm) {
        ContentValues values = new ContentValues();
        // Changes the recent row only while it still shows this same message, matched by sender
        // and clientId; otherwise no row is updated.
        values.put("red_open_state", cm.getRedOpenState());
        values.put("red_receive_state", cm.getRedReceiveState());
        db().update(ChatDBHelper.TABLE_RECENT, values, "username=? AND msg_from=? AND msg_client_id=?",
                new String[]{owner, cm.getFromuser(), cm.getClientId()});
    }

    /**
     * 某类会话(如 friends_notice)全部已读
     */
    public synchronized void UpdataFriendUnreadMsgState(String owner, String type) {
        // Zeroes the counters of every recent row of this type for the owner; history rows keep
        // their msg_state.
        ContentValues values = new ContentValues();
        values.put("unread_count", 0);
        values.put("msg_state", "read");
        db().update(ChatDBHelper.TABLE_RECENT, values, "username=? AND msg_type=?", new String[]{owner, type});
    }

    /**
     * 好友申请通知: 所有者只有一个此类会话，显示最新的一条，未读数加一
     */
    public synchronized void saveFriendsNoticetoRecent(ChatMessage cm) {
        // The old count is read first and carried over. Every recent row of this type is then
        // deleted and this message inserted with count plus one, so 2 pending notices become 3 and
        // only one row of the type remains.
        String[] args = new String[]{cm.getMaster(), cm.getType()};
        int unreadCount = 0;
        Cursor c = db().query(ChatDBHelper.TABLE_RECENT, new String[]{"unread_count"}, "username=? AND msg_type=?",
                args, null, null, null);
        if (c.moveToFirst()) {
            unreadCount = c.getInt(0);
        }
        c.close();
        db().delete(ChatDBHelper.TABLE_RECENT, "username=? AND msg_type=?", args);
        ContentValues values = toValues(cm);
        values.put("msg_state", "unread");
        values.put("unread_count", unreadCount + 1);
        db().insert(ChatDBHelper.TABLE_RECENT, null, values);
    }

    /**
     * 收藏一条消息
     */
    public synchronized void saveChatCollect(String owner, ChatMessage cm) {
        // Each call inserts a new row, so collecting the same message twice stores it twice.
        ContentValues values = toValues(cm);
        values.put("username", owner);
        db().insert(ChatDBHelper.TABLE_COLLECT, null, values);
    }

    /**
     * 最新的 count 条收藏
     */
    public List<ChatMessage> getChatCollect(String owner, int count) {
        return queryCollect(owner, String.valueOf(count));
    }

    /**
     * 第 start 到 end 条收藏(最新的在前)
     */
    public List<ChatMessage> getMoreChatCollect(String owner, int start, int end) {
        // SQLite reads the limit as "offset,count": start 20 and end 40 give "20,20", which skips
        // the 20 newest and returns the next 20.
        return queryCollect(owner, start + "," + (end - start));
    }

    private List<ChatMessage> queryCollect(String owner, String limit) {
        List<ChatMessage> list = new ArrayList<>();
        Cursor c = db().query(ChatDBHelper.TABLE_COLLECT, null, "username=?", new String[]{owner},
                null, null, "_id DESC", limit);
        while (c.moveToNext()) {
            list.add(cursorToChatMessage(c));
        }
        c.close();
        return list;
    }

    /**
     * Maps the stored fields to their columns. hint_state, unread_count and settingEntity are not
     * included; callers add the counters where the recent table needs them.
     */
    private static ContentValues toValues(ChatMessage cm) {
        ContentValues v = new ContentValues();
        // The username column takes master, the owner, not the message's username field.
        v.put("username", cm.getMaster());
        v.put("msg_type", cm.getType());
        v.put("msg_content_type", cm.getContentType());
        v.put("msg_content", cm.getContent());
        v.put("msg_url", cm.getUrl());
        v.put("msg_thumbnail_url", cm.getThumbnailUrl());
        v.put("msg_extra", cm.getExtra());
        v.put("msg_time", cm.getTime());
        v.put("msg_client_id", cm.getClientId());
        v.put("msg_serve_id", cm.getServeId());
        v.put("msg_from", cm.getFromuser());
        v.put("msg_from_nick", cm.getFromusernick());
        v.put("msg_from_remark", cm.getFromuserremark());
        v.put("msg_avatar", cm.getAvatar());
        v.put("msg_to", cm.getTouser());
        v.put("msg_to_nick", cm.getTousernick());
        v.put("msg_to_remark", cm.getTouserremark());
        v.put("msg_user_icon", cm.getUserIcon());
        v.put("msg_nickname", cm.getNickname());
        v.put("msg_state", cm.getMsgState());
        v.put("send_msg_state", cm.getSendMsgState());
        v.put("msg_progress", cm.getProgress());
        v.put("msg_prompt", cm.getPrompt());
        v.put("red_open_state", cm.getRedOpenState());
        v.put("red_receive_state", cm.getRedReceiveState());
        v.put("msg_source", cm.getMsgFrom());
        v.put("msg_status", cm.getState());
        v.put("up_progress", cm.getUpprogress());
        return v;
    }

    /**
     * Returns "" for a column the table lacks or for a NULL value, so one reader serves all three
     * tables.
     */
    private static String text(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        if (index < 0 || c.isNull(index)) {
            return "";
        }
        return c.getString(index);
    }

    /**
     * 一行 chat_history / chat_recent / chat_collect → ChatMessage
     */
    public ChatMessage cursorToChatMessage(Cursor c) {
        ChatMessage cm = new ChatMessage();
        cm.setMaster(text(c, "username"));
        cm.setType(text(c, "msg_type"));
        cm.setContentType(text(c, "msg_content_type"));
        cm.setContent(text(c, "msg_content"));
        cm.setUrl(text(c, "msg_url"));
        cm.setThumbnailUrl(text(c, "msg_thumbnail_url"));
        cm.setExtra(text(c, "msg_extra"));
        cm.setTime(text(c, "msg_time"));
        cm.setClientId(text(c, "msg_client_id"));
        cm.setServeId(text(c, "msg_serve_id"));
        cm.setFromuser(text(c, "msg_from"));
        cm.setFromusernick(text(c, "msg_from_nick"));
        cm.setFromuserremark(text(c, "msg_from_remark"));
        cm.setAvatar(text(c, "msg_avatar"));
        cm.setTouser(text(c, "msg_to"));
        cm.setTousernick(text(c, "msg_to_nick"));
        cm.setTouserremark(text(c, "msg_to_remark"));
        cm.setUserIcon(text(c, "msg_user_icon"));
        cm.setNickname(text(c, "msg_nickname"));
        cm.setMsgState(text(c, "msg_state"));
        cm.setSendMsgState(text(c, "send_msg_state"));
        cm.setProgress(text(c, "msg_progress"));
        cm.setPrompt(text(c, "msg_prompt"));
        cm.setHintState(text(c, "hint_state"));
        cm.setRedOpenState(text(c, "red_open_state"));
        cm.setRedReceiveState(text(c, "red_receive_state"));
        cm.setMsgFrom(text(c, "msg_source"));
        cm.setState(text(c, "msg_status"));
        // If the row has no unread_count column, the message keeps its default of 0; up_progress
        // below works the same way.
        int unread = c.getColumnIndex("unread_count");
        if (unread >= 0) {
            cm.setUnreadCount(c.getInt(unread));
        }
        int progress = c.getColumnIndex("up_progress");
        if (progress >= 0) {
            cm.setUpprogress(c.getFloat(progress));
        }
        return cm;
    }
}
