// Stand-in for the IM SDK (not served): the conversation list: one row per channel with its last
// message and unread count, kept up to date as messages are sent, received and deleted, and filled
// from the app's ISyncConversationChat provider after each connect; listeners are told on the main thread.
package com.cyrovio.imsdk.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.db.Fields;
import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.entity.WKConversationMsgExtra;
import com.cyrovio.imsdk.entity.WKMsg;
import com.cyrovio.imsdk.entity.WKSyncChat;
import com.cyrovio.imsdk.entity.WKSyncConvMsg;
import com.cyrovio.imsdk.entity.WKSyncRecent;
import com.cyrovio.imsdk.entity.WKUIConversationMsg;
import com.cyrovio.imsdk.interfaces.IAllConversations;
import com.cyrovio.imsdk.interfaces.IDeleteConversationMsg;
import com.cyrovio.imsdk.interfaces.IRefreshConversationMsgList;
import com.cyrovio.imsdk.interfaces.ISyncConversationChat;
import com.cyrovio.imsdk.interfaces.ISyncConversationChatBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConversationManager extends BaseManager {
    private static final String COLUMNS = "channel_id, channel_type, last_client_msg_no, last_msg_seq,"
            + " last_msg_timestamp, unread_count, is_deleted, version";
    private final Listeners<IRefreshConversationMsgList> refreshListeners = new Listeners<>();
    private final Listeners<IDeleteConversationMsg> deleteListeners = new Listeners<>();
    private final Set<String> pendingChannelRefresh = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "wk-conversation");
        t.setDaemon(true);
        return t;
    });
    private ISyncConversationChat syncConversationChat;

    private static WKUIConversationMsg fromCursor(Cursor c) {
        WKUIConversationMsg m = new WKUIConversationMsg();
        m.channelID = str(c.getString(0));
        m.channelType = (byte) c.getInt(1);
        m.clientMsgNo = str(c.getString(2));
        m.lastMsgSeq = c.getLong(3);
        m.lastMsgTimestamp = c.getLong(4);
        m.unreadCount = c.getInt(5);
        m.isDeleted = c.getInt(6);
        m.version = c.getLong(7);
        return m;
    }

    private List<WKUIConversationMsg> query(String where, String[] args) {
        List<WKUIConversationMsg> list = new ArrayList<>();
        if (!hasDb()) {
            return list;
        }
        try (Cursor c = db().rawQuery("SELECT " + COLUMNS + " FROM conversation WHERE " + where
                + " ORDER BY last_msg_timestamp DESC", args)) {
            while (c.moveToNext()) {
                list.add(fromCursor(c));
            }
        }
        return list;
    }

    /** All conversations (not deleted), newest first. */
    public List<WKUIConversationMsg> getAll() {
        return query("is_deleted=0", new String[0]);
    }

    /** All conversations, given on the main thread. */
    public void getAll(IAllConversations back) {
        worker.execute(() -> {
            List<WKUIConversationMsg> list;
            try {
                list = getAll();
            } catch (Exception e) {
                list = new ArrayList<>();
            }
            final List<WKUIConversationMsg> done = list;
            runOnMainThread(() -> back.onResult(done));
        });
    }

    public static void deliverAllConversations(IAllConversations back) {
        if (back != null) {
            back.onResult(WKIM.getInstance().getConversationManager().getAll());
        }
    }

    public WKUIConversationMsg getWithChannel(String channelID, byte channelType) {
        List<WKUIConversationMsg> list = query("channel_id=? AND channel_type=?",
                new String[]{str(channelID), String.valueOf(channelType)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** Puts the message into its channel's conversation; addUnread counts it as unread. */
    public void updateWithMsg(WKMsg msg, boolean addUnread) {
        if (!hasDb() || msg == null || msg.isDeleted == 1) {
            return;
        }
        WKUIConversationMsg old = getWithChannel(msg.channelID, msg.channelType);
        ContentValues cv = new ContentValues();
        cv.put("channel_id", str(msg.channelID));
        cv.put("channel_type", msg.channelType);
        cv.put("last_client_msg_no", str(msg.clientMsgNO));
        cv.put("last_msg_seq", msg.messageSeq);
        cv.put("last_msg_timestamp", msg.timestamp);
        cv.put("unread_count", (old != null && old.isDeleted == 0 ? old.unreadCount : 0) + (addUnread ? 1 : 0));
        cv.put("is_deleted", 0);
        cv.put("version", System.currentTimeMillis());
        db().insertWithOnConflict("conversation", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        refreshConversation(msg.channelID, msg.channelType);
    }

    /** Points the conversation at its newest message still stored (after deletes). */
    public void refreshLastMsg(String channelID, byte channelType) {
        if (!hasDb()) {
            return;
        }
        String last = null;
        long seq = 0;
        long ts = 0;
        try (Cursor c = db().rawQuery("SELECT client_msg_no, message_seq, timestamp FROM message WHERE channel_id=? AND"
                        + " channel_type=? AND is_deleted=0 ORDER BY order_seq DESC LIMIT 1",
                new String[]{str(channelID), String.valueOf(channelType)})) {
            if (c.moveToFirst()) {
                last = c.getString(0);
                seq = c.getLong(1);
                ts = c.getLong(2);
            }
        }
        ContentValues cv = new ContentValues();
        cv.put("last_client_msg_no", str(last));
        cv.put("last_msg_seq", seq);
        if (last != null) {
            cv.put("last_msg_timestamp", ts);
        }
        db().update("conversation", cv, "channel_id=? AND channel_type=?", new String[]{str(channelID), String.valueOf(channelType)});
        refreshConversation(channelID, channelType);
    }

    /** Tells the refresh listeners about the channel's conversation. */
    public void refreshConversation(String channelID, byte channelType) {
        WKUIConversationMsg ui = getWithChannel(channelID, channelType);
        if (ui == null || ui.isDeleted == 1) {
            return;
        }
        List<WKUIConversationMsg> list = new ArrayList<>();
        list.add(ui);
        runOnMainThread(() -> {
            for (IRefreshConversationMsgList l : refreshListeners.all()) {
                l.onRefresh(list);
            }
        });
    }

    /** Sets the unread count (e.g. 0 when the chat was read). */
    public void updateRedDot(String channelID, byte channelType, int unreadCount) {
        if (!hasDb()) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("unread_count", unreadCount);
        db().update("conversation", cv, "channel_id=? AND channel_type=?", new String[]{str(channelID), String.valueOf(channelType)});
        refreshConversation(channelID, channelType);
    }

    /** Deletes the conversation (its messages stay); the delete listeners are told. */
    public boolean deleteWitchChannel(String channelID, byte channelType) {
        if (!hasDb()) {
            return false;
        }
        ContentValues cv = new ContentValues();
        cv.put("is_deleted", 1);
        cv.put("unread_count", 0);
        int n = db().update("conversation", cv, "channel_id=? AND channel_type=?", new String[]{str(channelID), String.valueOf(channelType)});
        runOnMainThread(() -> notifyOnMainThread(this, channelID, channelType));
        return n > 0;
    }

    /** Draft and reading position of the channel, or null. */
    public WKConversationMsgExtra getMsgExtraWithChannel(String channelID, byte channelType) {
        if (!hasDb()) {
            return null;
        }
        try (Cursor c = db().rawQuery("SELECT browse_to, keep_message_seq, keep_offset_y, draft, draft_updated_at, version"
                        + " FROM conversation_extra WHERE channel_id=? AND channel_type=?",
                new String[]{str(channelID), String.valueOf(channelType)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            WKConversationMsgExtra e = new WKConversationMsgExtra();
            e.channelID = channelID;
            e.channelType = channelType;
            e.browseTo = c.getLong(0);
            e.keepMessageSeq = c.getLong(1);
            e.keepOffsetY = c.getInt(2);
            e.draft = str(c.getString(3));
            e.draftUpdatedAt = c.getLong(4);
            e.version = c.getLong(5);
            return e;
        }
    }

    public void updateMsgExtra(WKConversationMsgExtra extra) {
        if (!hasDb() || extra == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("channel_id", str(extra.channelID));
        cv.put("channel_type", extra.channelType);
        cv.put("browse_to", extra.browseTo);
        cv.put("keep_message_seq", extra.keepMessageSeq);
        cv.put("keep_offset_y", extra.keepOffsetY);
        cv.put("draft", str(extra.draft));
        cv.put("draft_updated_at", extra.draftUpdatedAt);
        cv.put("version", extra.version);
        db().insertWithOnConflict("conversation_extra", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        refreshConversation(extra.channelID, extra.channelType);
    }

    /** Stores conversation extras from the server (rows with channel_id, channel_type, browse_to, keep_message_seq, keep_offset_y, draft, version). */
    public void saveSyncMsgExtras(List<?> extras) {
        if (extras == null) {
            return;
        }
        for (Object row : extras) {
            if (row instanceof WKConversationMsgExtra) {
                updateMsgExtra((WKConversationMsgExtra) row);
                continue;
            }
            Map<String, Object> f = Fields.read(row);
            WKConversationMsgExtra e = new WKConversationMsgExtra();
            e.channelID = Fields.s(f, "channel_id");
            e.channelType = (byte) Fields.i(f, "channel_type");
            e.browseTo = Fields.l(f, "browse_to");
            e.keepMessageSeq = Fields.l(f, "keep_message_seq");
            e.keepOffsetY = Fields.i(f, "keep_offset_y");
            e.draft = Fields.s(f, "draft");
            e.draftUpdatedAt = Fields.l(f, "draft_updated_at");
            e.version = Fields.l(f, "version");
            if (!TextUtils.isEmpty(e.channelID)) {
                updateMsgExtra(e);
            }
        }
    }

    /** Marks "channelID/channelType" so its conversation is refreshed when the channel's info arrives. */
    public void addToUpdateConversationList(String key) {
        if (key != null) {
            pendingChannelRefresh.add(key);
        }
    }

    /** Called by ChannelManager when a channel was saved. */
    void onChannelRefreshed(WKChannel channel) {
        if (pendingChannelRefresh.remove(channel.channelID + "/" + channel.channelType)) {
            refreshConversation(channel.channelID, channel.channelType);
        }
    }

    // ---- sync ----

    public void addOnSyncConversationListener(ISyncConversationChat listener) {
        this.syncConversationChat = listener;
    }

    /** Asks the app for the conversations since the last sync; done is run afterwards (any thread). */
    public void syncConversations(Runnable done) {
        if (syncConversationChat == null) {
            if (done != null) {
                done.run();
            }
            return;
        }
        StringBuilder lastMsgSeqs = new StringBuilder();
        long version = 0;
        for (WKUIConversationMsg c : getAll()) {
            if (lastMsgSeqs.length() > 0) {
                lastMsgSeqs.append('|');
            }
            lastMsgSeqs.append(c.channelID).append(':').append(c.channelType).append(':').append(c.lastMsgSeq);
            version = Math.max(version, c.version);
        }
        syncConversationChat.syncConversationChat(lastMsgSeqs.toString(), 20, version, chat -> {
            worker.execute(() -> {
                try {
                    onSyncChatResult(chat, null, this);
                } finally {
                    if (done != null) {
                        done.run();
                    }
                }
            });
        });
    }

    /** Stores a conversation sync result (conversations and their recent messages), then gives it to back. */
    public static void onSyncChatResult(WKSyncChat chat, ISyncConversationChatBack back, ConversationManager manager) {
        if (chat != null && chat.conversations != null && manager != null && hasDb()) {
            MsgManager msgs = WKIM.getInstance().getMsgManager();
            for (WKSyncConvMsg conv : chat.conversations) {
                List<WKMsg> recents = new ArrayList<>();
                if (conv.recents != null) {
                    for (WKSyncRecent r : conv.recents) {
                        WKMsg m = msgs.fromSyncRecent(r);
                        if (m.type != 99 && msgs.getWithClientMsgNO(m.clientMsgNO) == null) {
                            recents.add(m);
                        }
                    }
                }
                msgs.saveMsgs(recents);
                msgs.remindMentions(recents);
                ContentValues cv = new ContentValues();
                cv.put("channel_id", str(conv.channel_id));
                cv.put("channel_type", conv.channel_type);
                cv.put("last_client_msg_no", str(conv.last_client_msg_no));
                cv.put("last_msg_seq", conv.last_msg_seq);
                cv.put("last_msg_timestamp", conv.timestamp);
                cv.put("unread_count", conv.unread);
                cv.put("is_deleted", 0);
                cv.put("version", conv.version);
                db().insertWithOnConflict("conversation", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                manager.refreshConversation(conv.channel_id, conv.channel_type);
                if (WKIM.getInstance().getChannelManager().getChannel(conv.channel_id, conv.channel_type) == null) {
                    WKIM.getInstance().getChannelManager().fetchChannelInfo(conv.channel_id, conv.channel_type);
                }
            }
        }
        if (back != null) {
            back.onBack(chat);
        }
    }

    // ---- listeners ----

    public void addOnRefreshMsgListListener(String key, IRefreshConversationMsgList listener) {
        refreshListeners.put(key, listener);
    }

    public void removeOnRefreshMsgListListener(String key) {
        refreshListeners.remove(key);
    }

    /** Same list as removeOnRefreshMsgListListener. */
    public void removeOnRefreshMsgListener(String key) {
        refreshListeners.remove(key);
    }

    public void addOnDeleteMsgListener(String key, IDeleteConversationMsg listener) {
        deleteListeners.put(key, listener);
    }

    public void removeOnDeleteMsgListener(String key) {
        deleteListeners.remove(key);
    }

    /** Tells the delete listeners that the channel's conversation was deleted; to be called on the main thread. */
    public static void notifyOnMainThread(ConversationManager manager, String channelID, byte channelType) {
        for (IDeleteConversationMsg l : manager.deleteListeners.all()) {
            l.onDelete(channelID, channelType);
        }
    }
}
