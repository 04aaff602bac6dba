/*
 * Per-conversation settings of each user (shield, burn after reading, screenshot notice) in the
 * chat_setting table. A change is posted as the sticky MainMessage "ChatSetting" with the new
 * settings, which refreshes ImApplication.ChatSettingMap and the conversation list.
 */
package com.veltera.baseim.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltera.baseim.BaseApplication;
import com.veltera.baseim.model.ChatSettingEntity;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.utils.ChatDBHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatSettingManager {

    private static ChatSettingManager instance;

    private final ChatDBHelper dbHelper;

    private ChatSettingManager() {
        dbHelper = new ChatDBHelper(BaseApplication.getInstance());
    }

    public static synchronized ChatSettingManager getInstance() {
        if (instance == null) {
            instance = new ChatSettingManager();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return dbHelper.getWritableDatabase();
    }

    /**
     * Flags are stored as integers, and only the value 1 becomes true; 0 or any other value reads
     * as false.
     */
    private static ChatSettingEntity toEntity(Cursor c) {
        ChatSettingEntity entity = new ChatSettingEntity();
        entity.username = c.getString(c.getColumnIndex("username"));
        entity.friend = c.getString(c.getColumnIndex("friend"));
        entity.shield = c.getInt(c.getColumnIndex("shield")) == 1;
        entity.destroy = c.getInt(c.getColumnIndex("destroy")) == 1;
        entity.screenshot = c.getInt(c.getColumnIndex("screenshot")) == 1;
        return entity;
    }

    /**
     * 会话的设置，没有保存过时全部为关
     */
    public ChatSettingEntity query(String username, String friend) {
        // Matches on both username and friend. If several rows matched, only the first would be
        // used.
        Cursor c = db().query(ChatDBHelper.TABLE_SETTING, null, "username=? AND friend=?",
                new String[]{username, friend}, null, null, null);
        ChatSettingEntity entity;
        if (c.moveToFirst()) {
            entity = toEntity(c);
        } else {
            // No saved row: a fresh entity carrying just the two keys is returned, and nothing is
            // written to the table.
            entity = new ChatSettingEntity();
            entity.username = username;
            entity.friend = friend;
        }
        c.close();
        return entity;
    }

    /**
     * Returns every stored setting of one user. Conversations whose settings were never changed
     * have no row and are absent from the list.
     */
    public List<ChatSettingEntity> queryAll(String username) {
        List<ChatSettingEntity> list = new ArrayList<>();
        Cursor c = db().query(ChatDBHelper.TABLE_SETTING, null, "username=?", new String[]{username},
                null, null, null);
        while (c.moveToNext()) {
            list.add(toEntity(c));
        }
        c.close();
        return list;
    }

    public void updateShieldMsg(String username, String friend, boolean shield) {
        update(username, friend, "shield", shield);
    }

    public void updateDestroyMsg(String username, String friend, boolean destroy) {
        update(username, friend, "destroy", destroy);
    }

    public void updateScreenShot(String username, String friend, boolean screenshot) {
        update(username, friend, "screenshot", screenshot);
    }

    /**
     * Upsert of a single flag. It first updates the matching row; only when no row matched does it
     * insert one with both keys plus this flag. Being synchronized, two calls on this manager
     * cannot both see zero rows and insert twice.
     */
    private synchronized void update(String username, String friend, String column, boolean value) {
        ContentValues values = new ContentValues();
        values.put(column, value ? 1 : 0);
        String[] args = new String[]{username, friend};
        // update returns the number of rows changed, so 0 means this conversation has no settings
        // row yet.
        if (db().update(ChatDBHelper.TABLE_SETTING, values, "username=? AND friend=?", args) == 0) {
            values.put("username", username);
            values.put("friend", friend);
            db().insert(ChatDBHelper.TABLE_SETTING, null, values);
        }
        MainMessage message = new MainMessage();
        message.setKey("ChatSetting");
        // Re-reads the row so the event carries all three flags as stored, not just the changed
        // one. A sticky post also keeps this last event for subscribers that register later.
        message.setValue(message.toJson(query(username, friend)));
        EventBus.getDefault().postSticky(message);
    }
}
