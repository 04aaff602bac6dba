/*
 * The chat database: chat_history (every message of the user's conversations), chat_recent (one
 * row per conversation with its last message and unread count), chat_collect (collected
 * messages) — all three with the same message columns — and chat_setting (per-conversation
 * settings). "username" is the owner of the row (the logged-in user), msg_from/msg_to the sender
 * and the receiver.
 */
package com.veltera.baseim.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChatDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "chat.db";
    /**
     * On an existing install, raising this calls onUpgrade instead of onCreate, so any schema
     * change has to be written there.
     */
    private static final int DB_VERSION = 1;

    public static final String TABLE_HISTORY = "chat_history";
    public static final String TABLE_RECENT = "chat_recent";
    public static final String TABLE_COLLECT = "chat_collect";
    public static final String TABLE_SETTING = "chat_setting";

    /**
     * One column list shared by the three message tables, so a row can be copied between them
     * column for column. Everything except unread_count and up_progress is TEXT, so times, ids and
     * states compare as strings: "10" sorts before "9".
     */
    private static final String MESSAGE_COLUMNS = "("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "username TEXT,"
            + "msg_type TEXT,"
            + "msg_content_type TEXT,"
            + "msg_content TEXT,"
            + "msg_url TEXT,"
            + "msg_thumbnail_url TEXT,"
            + "msg_extra TEXT,"
            + "msg_time TEXT,"
            + "msg_client_id TEXT,"
            + "msg_serve_id TEXT,"
            + "msg_from TEXT,"
            + "msg_from_nick TEXT,"
            + "msg_from_remark TEXT,"
            + "msg_avatar TEXT,"
            + "msg_to TEXT,"
            + "msg_to_nick TEXT,"
            + "msg_to_remark TEXT,"
            + "msg_user_icon TEXT,"
            + "msg_nickname TEXT,"
            + "msg_state TEXT,"
            + "send_msg_state TEXT,"
            + "msg_progress TEXT,"
            + "msg_prompt TEXT,"
            + "hint_state TEXT,"
            + "unread_count INTEGER DEFAULT 0,"
            + "red_open_state TEXT,"
            + "red_receive_state TEXT,"
            + "msg_source TEXT,"
            + "msg_status TEXT,"
            + "up_progress REAL DEFAULT 0)";

    public ChatDBHelper(Context context) {
        // The file is opened on the first getReadableDatabase or getWritableDatabase call, and
        // onCreate runs then only if chat.db does not exist yet.
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps a repeated run from failing on tables that are already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_HISTORY + MESSAGE_COLUMNS);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RECENT + MESSAGE_COLUMNS);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_COLLECT + MESSAGE_COLUMNS);
        // The flags are 0/1 integers defaulting to 0. No unique constraint exists, so two rows
        // with the same username and friend can both be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SETTING + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "username TEXT,"
                + "friend TEXT,"
                + "shield INTEGER DEFAULT 0,"
                + "destroy INTEGER DEFAULT 0,"
                + "screenshot INTEGER DEFAULT 0)");
        // SQLite uses an index from its leftmost column, so this helps queries that filter on
        // username (then msg_type, then msg_from, msg_to); a filter on msg_from alone cannot use
        // it.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_history_owner ON " + TABLE_HISTORY + "(username, msg_type, msg_from, msg_to)");
        // Serves finding one owner's message by its msg_client_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_history_client ON " + TABLE_HISTORY + "(username, msg_client_id)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
