// Part of the IM SDK stand-in (not served): one SQLite database per signed-in uid ("wk_<uid>.db")
// holding messages, conversations, channels, channel members and reminders, and the app's own tables
// (cmd, pinned_message; more through execAppSql).
package com.cyrovio.imsdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WKDBHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private final String uid;
    private WKDatabase db;

    public WKDBHelper(Context context, String uid) {
        super(context, "wk_" + uid + ".db", null, VERSION);
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public synchronized WKDatabase getDb() {
        if (db == null) {
            db = new WKDatabase(getWritableDatabase());
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase d) {
        createTables(d);
    }

    /** Creates the tables (and indexes) this helper's databases hold, where they are missing. */
    public static void createTables(SQLiteDatabase d) {
        d.execSQL("CREATE TABLE IF NOT EXISTS message (client_seq INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " message_id TEXT, message_seq INTEGER DEFAULT 0, order_seq INTEGER DEFAULT 0,"
                + " client_msg_no TEXT UNIQUE, channel_id TEXT, channel_type INTEGER, from_uid TEXT,"
                + " timestamp INTEGER DEFAULT 0, type INTEGER DEFAULT 0, content TEXT, status INTEGER DEFAULT 0,"
                + " voice_status INTEGER DEFAULT 0, is_deleted INTEGER DEFAULT 0, flame INTEGER DEFAULT 0,"
                + " flame_second INTEGER DEFAULT 0, viewed INTEGER DEFAULT 0, robot_id TEXT, receipt INTEGER DEFAULT 0,"
                + " created_at TEXT, extra TEXT, reactions TEXT, local_extra TEXT)");
        d.execSQL("CREATE INDEX IF NOT EXISTS message_channel ON message (channel_id, channel_type, order_seq)");
        d.execSQL("CREATE INDEX IF NOT EXISTS message_mid ON message (message_id)");
        d.execSQL("CREATE TABLE IF NOT EXISTS conversation (channel_id TEXT, channel_type INTEGER,"
                + " last_client_msg_no TEXT, last_msg_seq INTEGER DEFAULT 0, last_msg_timestamp INTEGER DEFAULT 0,"
                + " unread_count INTEGER DEFAULT 0, is_deleted INTEGER DEFAULT 0, version INTEGER DEFAULT 0,"
                + " PRIMARY KEY (channel_id, channel_type))");
        d.execSQL("CREATE TABLE IF NOT EXISTS conversation_extra (channel_id TEXT, channel_type INTEGER,"
                + " browse_to INTEGER DEFAULT 0, keep_message_seq INTEGER DEFAULT 0, keep_offset_y INTEGER DEFAULT 0,"
                + " draft TEXT, draft_updated_at INTEGER DEFAULT 0, version INTEGER DEFAULT 0,"
                + " PRIMARY KEY (channel_id, channel_type))");
        d.execSQL("CREATE TABLE IF NOT EXISTS channel (channel_id TEXT, channel_type INTEGER,"
                + " follow INTEGER DEFAULT 0, status INTEGER DEFAULT 1, is_deleted INTEGER DEFAULT 0, data TEXT,"
                + " PRIMARY KEY (channel_id, channel_type))");
        d.execSQL("CREATE TABLE IF NOT EXISTS channel_members (channel_id TEXT, channel_type INTEGER,"
                + " member_uid TEXT, member_name TEXT, member_remark TEXT, role INTEGER DEFAULT 0,"
                + " status INTEGER DEFAULT 1, is_deleted INTEGER DEFAULT 0, created_at TEXT, data TEXT,"
                + " PRIMARY KEY (channel_id, channel_type, member_uid))");
        d.execSQL("CREATE TABLE IF NOT EXISTS reminders (reminder_id INTEGER PRIMARY KEY,"
                + " channel_id TEXT, channel_type INTEGER, type INTEGER DEFAULT 0, done INTEGER DEFAULT 0, data TEXT)");
        // Tables of the app kept in the same database (offline commands, pinned messages), as its
        // "wk_db_menus" SQL declares them.
        d.execSQL("CREATE TABLE IF NOT EXISTS cmd (id INTEGER PRIMARY KEY AUTOINCREMENT, client_msg_no TEXT, cmd TEXT,"
                + " sign TEXT, created_at TEXT, message_id TEXT, message_seq INTEGER DEFAULT 0, param TEXT,"
                + " timestamp INTEGER DEFAULT 0, is_deleted INTEGER DEFAULT 0)");
        d.execSQL("CREATE INDEX IF NOT EXISTS cmd_client_msg_no ON cmd (client_msg_no)");
        d.execSQL("CREATE TABLE IF NOT EXISTS pinned_message (id INTEGER PRIMARY KEY AUTOINCREMENT, message_id TEXT,"
                + " message_seq INTEGER DEFAULT 0, channel_id TEXT, channel_type INTEGER DEFAULT 0, created_at TEXT,"
                + " updated_at TEXT, is_deleted INTEGER DEFAULT 0, version INTEGER DEFAULT 0)");
        d.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS pinned_message_mid ON pinned_message (message_id)");
    }

    /** Runs SQL of the app (CREATE TABLE IF NOT EXISTS ... of its own tables) on this database. */
    public void execAppSql(String... statements) {
        SQLiteDatabase d = getDb().sql();
        for (String sql : statements) {
            d.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
        onCreate(d);
    }
}
