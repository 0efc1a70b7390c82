// Stand-in for the IM SDK (not served): messages: stored per uid, sent through the IM socket
// (WKConnection), received from it, paged from the database (and from the app's ISyncChannelMsgListener
// when the database runs short); listeners are told on the main thread. Content types are registered
// with registerContentMsg and (de)serialised through WKMessageContent.encodeMsg/decodeMsg.
package com.cyrovio.imsdk.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.WKIMApplication;
import com.cyrovio.imsdk.db.EntityJson;
import com.cyrovio.imsdk.db.Fields;
import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.entity.WKMessageGroupByDate;
import com.cyrovio.imsdk.entity.WKMsg;
import com.cyrovio.imsdk.entity.WKMsgExtra;
import com.cyrovio.imsdk.entity.WKMsgReaction;
import com.cyrovio.imsdk.entity.WKReminder;
import com.cyrovio.imsdk.entity.WKSendOptions;
import com.cyrovio.imsdk.entity.WKSyncChannelMsg;
import com.cyrovio.imsdk.entity.WKSyncRecent;
import com.cyrovio.imsdk.interfaces.IDeleteMsgListener;
import com.cyrovio.imsdk.interfaces.IGetOrSyncHistoryMsgBack;
import com.cyrovio.imsdk.interfaces.IHistoryMsgResult;
import com.cyrovio.imsdk.interfaces.IMessageStoreBeforeIntercept;
import com.cyrovio.imsdk.interfaces.INewMsgListener;
import com.cyrovio.imsdk.interfaces.IRefreshMsg;
import com.cyrovio.imsdk.interfaces.ISendMsgCallBackListener;
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgListener;
import com.cyrovio.imsdk.interfaces.IUploadAttacResultListener;
import com.cyrovio.imsdk.interfaces.IUploadAttachmentListener;
import com.cyrovio.imsdk.interfaces.IUploadMsgExtraListener;
import com.cyrovio.imsdk.message.WKConnection;
import com.cyrovio.imsdk.msgmodel.WKImageContent;
import com.cyrovio.imsdk.msgmodel.WKMediaMessageContent;
import com.cyrovio.imsdk.msgmodel.WKMessageContent;
import com.cyrovio.imsdk.msgmodel.WKTextContent;
import com.cyrovio.imsdk.msgmodel.WKVideoContent;
import com.cyrovio.imsdk.msgmodel.WKVoiceContent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MsgManager extends BaseManager {
    private static final String COLUMNS = "client_seq, message_id, message_seq, order_seq, client_msg_no, channel_id,"
            + " channel_type, from_uid, timestamp, type, content, status, voice_status, is_deleted, flame,"
            + " flame_second, viewed, robot_id, receipt, created_at, extra, reactions";
    private final ConcurrentHashMap<Integer, Class<? extends WKMessageContent>> contentTypes = new ConcurrentHashMap<>();
    private final Listeners<INewMsgListener> newMsgListeners = new Listeners<>();
    private final Listeners<IRefreshMsg> refreshMsgListeners = new Listeners<>();
    private final Listeners<ISendMsgCallBackListener> sendMsgListeners = new Listeners<>();
    private final Listeners<IDeleteMsgListener> deleteMsgListeners = new Listeners<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "wk-msg");
        t.setDaemon(true);
        return t;
    });
    private ISyncChannelMsgListener syncChannelMsgListener;
    private IUploadAttachmentListener uploadAttachmentListener;
    private IMessageStoreBeforeIntercept storeBeforeIntercept;
    private IUploadMsgExtraListener uploadMsgExtraListener;

    public MsgManager() {
        contentTypes.put(1, WKTextContent.class);
        contentTypes.put(2, WKImageContent.class);
        contentTypes.put(4, WKVoiceContent.class);
        contentTypes.put(5, WKVideoContent.class);
    }

    // ---- content types ----

    /** Registers a content class under the type number its no-arg constructor sets. */
    public void registerContentMsg(Class<? extends WKMessageContent> contentClass) {
        try {
            WKMessageContent sample = contentClass.getDeclaredConstructor().newInstance();
            contentTypes.put(sample.type, contentClass);
        } catch (Exception e) {
            throw new IllegalArgumentException("content class needs a no-arg constructor: " + contentClass, e);
        }
    }

    /** Builds the content of a payload ({"type":..} + fields) with the class registered for its type. */
    public WKMessageContent getMsgContentModel(JSONObject payload) {
        if (payload == null) {
            return null;
        }
        int type = payload.optInt("type");
        Class<? extends WKMessageContent> c = contentTypes.get(type);
        WKMessageContent content;
        try {
            content = c != null ? c.getDeclaredConstructor().newInstance() : new WKMessageContent();
            WKMessageContent decoded = content.decodeMsg(payload);
            if (decoded != null) {
                content = decoded;
            }
        } catch (Exception e) {
            content = new WKMessageContent();
        }
        content.type = type;
        content.readCommon(payload);
        return content;
    }

    public WKMessageContent getMsgContentModel(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return null;
        }
        try {
            return getMsgContentModel(new JSONObject(payload));
        } catch (Exception e) {
            return null;
        }
    }

    // ---- rows ----

    private WKMsg fromCursor(Cursor c) {
        WKMsg m = new WKMsg();
        m.clientSeq = c.getLong(0);
        m.messageID = str(c.getString(1));
        m.messageSeq = c.getLong(2);
        m.orderSeq = c.getLong(3);
        m.clientMsgNO = str(c.getString(4));
        m.channelID = str(c.getString(5));
        m.channelType = (byte) c.getInt(6);
        m.fromUID = str(c.getString(7));
        m.timestamp = c.getLong(8);
        m.type = c.getInt(9);
        m.content = str(c.getString(10));
        m.status = c.getInt(11);
        m.voiceStatus = c.getInt(12);
        m.isDeleted = c.getInt(13);
        m.flame = c.getInt(14);
        m.flameSecond = c.getInt(15);
        m.viewed = c.getInt(16);
        m.robotID = str(c.getString(17));
        m.setting.receipt = c.getInt(18);
        m.createdAt = str(c.getString(19));
        m.baseContentMsgModel = getMsgContentModel(m.content);
        String extra = c.getString(20);
        if (!TextUtils.isEmpty(extra)) {
            try {
                m.remoteExtra = EntityJson.fromJson(new JSONObject(extra), new WKMsgExtra());
                if (!TextUtils.isEmpty(m.remoteExtra.contentEdit)) {
                    m.remoteExtra.contentEditMsgModel = getMsgContentModel(m.remoteExtra.contentEdit);
                }
            } catch (Exception ignored) {
            }
        }
        String reactions = c.getString(21);
        if (!TextUtils.isEmpty(reactions)) {
            m.reactionList = readReactions(reactions);
        }
        return m;
    }

    private static List<WKMsgReaction> readReactions(String json) {
        List<WKMsgReaction> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(EntityJson.fromJson(array.getJSONObject(i), new WKMsgReaction()));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    private static ContentValues values(WKMsg m) {
        ContentValues cv = new ContentValues();
        cv.put("message_id", str(m.messageID));
        cv.put("message_seq", m.messageSeq);
        cv.put("order_seq", m.orderSeq);
        cv.put("client_msg_no", str(m.clientMsgNO));
        cv.put("channel_id", str(m.channelID));
        cv.put("channel_type", m.channelType);
        cv.put("from_uid", str(m.fromUID));
        cv.put("timestamp", m.timestamp);
        cv.put("type", m.type);
        cv.put("content", str(m.content));
        cv.put("status", m.status);
        cv.put("voice_status", m.voiceStatus);
        cv.put("is_deleted", m.isDeleted);
        cv.put("flame", m.flame);
        cv.put("flame_second", m.flameSecond);
        cv.put("viewed", m.viewed);
        cv.put("robot_id", str(m.robotID));
        cv.put("receipt", m.setting != null ? m.setting.receipt : 0);
        cv.put("created_at", str(m.createdAt));
        cv.put("extra", EntityJson.toJson(m.remoteExtra).toString());
        if (m.reactionList != null) {
            JSONArray array = new JSONArray();
            for (WKMsgReaction r : m.reactionList) {
                array.put(EntityJson.toJson(r));
            }
            cv.put("reactions", array.toString());
        }
        return cv;
    }

    private List<WKMsg> query(String where, String[] args, String orderLimit) {
        List<WKMsg> list = new ArrayList<>();
        if (!hasDb()) {
            return list;
        }
        try (Cursor c = db().rawQuery("SELECT " + COLUMNS + " FROM message WHERE " + where + " " + orderLimit, args)) {
            while (c.moveToNext()) {
                list.add(fromCursor(c));
            }
        }
        return list;
    }

    private WKMsg one(String where, String[] args) {
        List<WKMsg> list = query(where, args, "LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Stores the message (a row with the same client_msg_no is replaced); sets clientSeq. */
    public long saveMsg(WKMsg msg) {
        if (!hasDb()) {
            return 0;
        }
        WKMsg existing = TextUtils.isEmpty(msg.clientMsgNO) ? null
                : one("client_msg_no=?", new String[]{msg.clientMsgNO});
        if (existing != null) {
            msg.clientSeq = existing.clientSeq;
            db().update("message", values(msg), "client_seq=?", new String[]{String.valueOf(existing.clientSeq)});
        } else {
            msg.clientSeq = db().insert("message", null, values(msg));
        }
        return msg.clientSeq;
    }

    // ---- reads ----

    public WKMsg getWithClientMsgNO(String clientMsgNo) {
        if (TextUtils.isEmpty(clientMsgNo)) {
            return null;
        }
        return one("client_msg_no=?", new String[]{clientMsgNo});
    }

    public WKMsg getWithMessageID(String messageID) {
        if (TextUtils.isEmpty(messageID)) {
            return null;
        }
        return one("message_id=?", new String[]{messageID});
    }

    public WKMsg getWithClientSeq(long clientSeq) {
        return one("client_seq=?", new String[]{String.valueOf(clientSeq)});
    }

    public List<WKMsg> getWithMessageIDs(List<String> messageIDs) {
        List<WKMsg> list = new ArrayList<>();
        if (messageIDs == null) {
            return list;
        }
        for (String id : messageIDs) {
            WKMsg m = getWithMessageID(id);
            if (m != null) {
                list.add(m);
            }
        }
        return list;
    }

    /** Messages of one content type in all channels, newest first, older than oldestOrderSeq when not 0. */
    public List<WKMsg> getWithContentType(int type, long oldestOrderSeq, int limit) {
        if (oldestOrderSeq > 0) {
            return query("type=? AND is_deleted=0 AND order_seq<?",
                    new String[]{String.valueOf(type), String.valueOf(oldestOrderSeq)}, "ORDER BY order_seq DESC LIMIT " + limit);
        }
        return query("type=? AND is_deleted=0", new String[]{String.valueOf(type)}, "ORDER BY order_seq DESC LIMIT " + limit);
    }

    /** The orderSeq of the message with this messageSeq in the channel (messageSeq * 1000 when not stored). */
    public long getMessageOrderSeq(long messageSeq, String channelID, byte channelType) {
        WKMsg m = one("message_seq=? AND channel_id=? AND channel_type=?",
                new String[]{String.valueOf(messageSeq), str(channelID), String.valueOf(channelType)});
        return m != null ? m.orderSeq : messageSeq * 1000;
    }

    public long getMaxOrderSeqWithChannel(String channelID, byte channelType) {
        if (!hasDb()) {
            return 0;
        }
        try (Cursor c = db().rawQuery("SELECT MAX(order_seq) FROM message WHERE channel_id=? AND channel_type=?",
                new String[]{str(channelID), String.valueOf(channelType)})) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    private long getMaxMessageSeqWithChannel(String channelID, byte channelType) {
        if (!hasDb()) {
            return 0;
        }
        try (Cursor c = db().rawQuery("SELECT MAX(message_seq) FROM message WHERE channel_id=? AND channel_type=?",
                new String[]{str(channelID), String.valueOf(channelType)})) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /** Message counts of the channel per day (oldest first). */
    public List<WKMessageGroupByDate> getMessageGroupByDateWithChannel(String channelID, byte channelType) {
        List<WKMessageGroupByDate> list = new ArrayList<>();
        if (!hasDb()) {
            return list;
        }
        try (Cursor c = db().rawQuery("SELECT date(timestamp, 'unixepoch', 'localtime') AS d, COUNT(*), MIN(order_seq)"
                        + " FROM message WHERE channel_id=? AND channel_type=? AND is_deleted=0 AND type>0"
                        + " GROUP BY d ORDER BY d ASC",
                new String[]{str(channelID), String.valueOf(channelType)})) {
            while (c.moveToNext()) {
                WKMessageGroupByDate g = new WKMessageGroupByDate();
                g.date = str(c.getString(0));
                g.count = c.getLong(1);
                g.orderSeq = c.getLong(2);
                list.add(g);
            }
        }
        return list;
    }

    public List<WKMsgReaction> getMsgReactions(String messageID) {
        WKMsg m = getWithMessageID(messageID);
        if (m == null || m.reactionList == null) {
            return new ArrayList<>();
        }
        List<WKMsgReaction> list = new ArrayList<>();
        for (WKMsgReaction r : m.reactionList) {
            if (r.isDeleted == 0) {
                list.add(r);
            }
        }
        return list;
    }

    /** Stores the reactions of messages (rows with isDeleted = 1 remove a user's reaction) and refreshes them. */
    public void saveMessageReactions(List<WKMsgReaction> reactions) {
        if (reactions == null) {
            return;
        }
        for (WKMsgReaction r : reactions) {
            WKMsg m = getWithMessageID(r.messageID);
            if (m == null) {
                continue;
            }
            List<WKMsgReaction> list = m.reactionList == null ? new ArrayList<>() : m.reactionList;
            for (int i = list.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(list.get(i).uid, r.uid)) {
                    list.remove(i);
                }
            }
            if (r.isDeleted == 0) {
                list.add(r);
            }
            m.reactionList = list;
            saveMsg(m);
            setRefreshMsg(m, true);
        }
    }

    // ---- history ----

    /**
     * A page of the channel, ascending. pullMode 0: older than oldestOrderSeq (the newest page when 0);
     * 1: newer than it (the newest page when 0). aroundOrderSeq != 0: the page around that message.
     * contain: include oldestOrderSeq itself. When the database has fewer than limit older messages
     * and the app gives a sync provider, the server's messages are fetched, stored and read again.
     */
    public void getOrSyncHistoryMessages(String channelID, byte channelType, long oldestOrderSeq, boolean contain,
                                         int pullMode, int limit, long aroundOrderSeq, IGetOrSyncHistoryMsgBack back) {
        worker.execute(() -> {
            List<WKMsg> list;
            try {
                list = readPage(channelID, channelType, oldestOrderSeq, contain, pullMode, limit, aroundOrderSeq);
            } catch (Exception e) {
                list = new ArrayList<>();
            }
            boolean wantsOlder = aroundOrderSeq == 0 && (pullMode == 0 || oldestOrderSeq == 0);
            if (syncChannelMsgListener != null && wantsOlder && list.size() < limit) {
                // Newest page: the server's newest (pull down from 0) when nothing is stored, else
                // what is newer than the stored newest. Older page: pull down from the oldest shown.
                long start;
                int syncPullMode;
                if (oldestOrderSeq == 0) {
                    start = getMaxMessageSeqWithChannel(channelID, channelType);
                    syncPullMode = start == 0 ? 0 : 1;
                } else {
                    start = list.isEmpty() ? oldestOrderSeq / 1000 : list.get(0).messageSeq;
                    syncPullMode = 0;
                }
                if (oldestOrderSeq != 0 && start <= 1) {
                    final List<WKMsg> done = list;
                    runOnMainThread(() -> back.onResult(done));
                    return;
                }
                runOnMainThread(back::onSyncing);
                final List<WKMsg> localPage = list;
                syncChannelMsgListener.syncChannelMsgs(channelID, channelType, start, 0, limit, syncPullMode,
                        result -> worker.execute(() -> {
                            if (result != null && result.messages != null && !result.messages.isEmpty()) {
                                saveSyncChannelMessages(result);
                            }
                            // Read again even when the server had nothing, on the main thread as the
                            // page is answered: a message sent or acknowledged while the sync was on
                            // its way is stored by then, and its own insert or refresh, posted after
                            // its save, comes after the page.
                            runOnMainThread(() -> {
                                List<WKMsg> page = localPage;
                                try {
                                    page = readPage(channelID, channelType, oldestOrderSeq, contain, pullMode, limit, aroundOrderSeq);
                                } catch (Exception ignored) {
                                }
                                back.onResult(page);
                            });
                        }));
                return;
            }
            final List<WKMsg> done = list;
            runOnMainThread(() -> back.onResult(done));
        });
    }

    /** Same, for a lambda that takes the page only. */
    public void getOrSyncHistoryMessages(String channelID, byte channelType, long oldestOrderSeq, boolean contain,
                                         int pullMode, int limit, long aroundOrderSeq, IHistoryMsgResult back) {
        getOrSyncHistoryMessages(channelID, channelType, oldestOrderSeq, contain, pullMode, limit, aroundOrderSeq,
                new IGetOrSyncHistoryMsgBack() {
                    @SuppressWarnings({"rawtypes", "unchecked"})
                    @Override
                    public void onResult(List list) {
                        back.onResult((List<WKMsg>) list);
                    }

                    @Override
                    public void onSyncing() {
                    }
                });
    }

    private List<WKMsg> readPage(String channelID, byte channelType, long oldestOrderSeq, boolean contain,
                                 int pullMode, int limit, long aroundOrderSeq) {
        String base = "channel_id=? AND channel_type=? AND is_deleted=0";
        String id = str(channelID);
        String type = String.valueOf(channelType);
        List<WKMsg> list;
        if (aroundOrderSeq != 0) {
            List<WKMsg> before = query(base + " AND order_seq<=?", new String[]{id, type, String.valueOf(aroundOrderSeq)},
                    "ORDER BY order_seq DESC LIMIT " + Math.max(limit / 2, 1));
            Collections.reverse(before);
            List<WKMsg> after = query(base + " AND order_seq>?", new String[]{id, type, String.valueOf(aroundOrderSeq)},
                    "ORDER BY order_seq ASC LIMIT " + Math.max(limit - before.size(), 0));
            list = new ArrayList<>(before);
            list.addAll(after);
        } else if (oldestOrderSeq == 0) {
            list = query(base, new String[]{id, type}, "ORDER BY order_seq DESC LIMIT " + limit);
            Collections.reverse(list);
        } else if (pullMode == 0) {
            list = query(base + (contain ? " AND order_seq<=?" : " AND order_seq<?"),
                    new String[]{id, type, String.valueOf(oldestOrderSeq)}, "ORDER BY order_seq DESC LIMIT " + limit);
            Collections.reverse(list);
        } else {
            list = query(base + (contain ? " AND order_seq>=?" : " AND order_seq>?"),
                    new String[]{id, type, String.valueOf(oldestOrderSeq)}, "ORDER BY order_seq ASC LIMIT " + limit);
        }
        return list;
    }

    /** A message as the sync APIs give it. */
    public WKMsg fromSyncRecent(WKSyncRecent r) {
        WKMsg m = new WKMsg();
        m.messageID = str(r.message_id);
        m.messageSeq = r.message_seq;
        m.orderSeq = r.message_seq * 1000;
        m.clientMsgNO = TextUtils.isEmpty(r.client_msg_no) ? UUID.randomUUID().toString().replace("-", "") : r.client_msg_no;
        m.fromUID = str(r.from_uid);
        m.channelID = str(r.channel_id);
        m.channelType = r.channel_type;
        m.timestamp = r.timestamp;
        m.voiceStatus = r.voice_status;
        m.isDeleted = r.is_deleted;
        m.status = 1;
        m.remoteExtra.messageID = m.messageID;
        m.remoteExtra.channelID = m.channelID;
        m.remoteExtra.channelType = m.channelType;
        m.remoteExtra.revoke = r.revoke;
        m.remoteExtra.revoker = str(r.revoker);
        m.remoteExtra.readed = r.readed;
        m.remoteExtra.readedCount = r.readed_count;
        m.remoteExtra.unreadCount = r.unread_count;
        m.remoteExtra.extraVersion = r.extra_version;
        if (r.payload != null) {
            JSONObject payload = new JSONObject(r.payload);
            m.content = payload.toString();
            m.type = payload.optInt("type");
            m.baseContentMsgModel = getMsgContentModel(payload);
            JSONObject setting = payload.optJSONObject("setting");
            if (setting != null) {
                m.setting.receipt = setting.optInt("receipt");
            }
        }
        if (r.reactions != null) {
            m.reactionList = new ArrayList<>();
            for (Map<String, Object> o : r.reactions) {
                WKMsgReaction x = new WKMsgReaction();
                x.messageID = m.messageID;
                x.channelID = m.channelID;
                x.channelType = m.channelType;
                x.uid = String.valueOf(o.get("uid"));
                x.emoji = String.valueOf(o.get("emoji"));
                x.name = o.get("name") == null ? "" : String.valueOf(o.get("name"));
                m.reactionList.add(x);
            }
        }
        return m;
    }

    private void saveSyncChannelMessages(WKSyncChannelMsg result) {
        List<WKMsg> msgs = new ArrayList<>();
        for (WKSyncRecent r : result.messages) {
            WKMsg m = fromSyncRecent(r);
            if (m.type == 99) {
                continue;
            }
            WKMsg existing = getWithClientMsgNO(m.clientMsgNO);
            if (existing == null && (storeBeforeIntercept == null || storeBeforeIntercept.isSaveMsg(m))) {
                msgs.add(m);
            } else if (existing != null && r.reactions != null
                    && !reactionKey(existing.reactionList).equals(reactionKey(m.reactionList))) {
                existing.reactionList = m.reactionList;
                saveMsg(existing);
                setRefreshMsg(existing, true);
            }
        }
        saveMsgs(msgs);
    }

    private static String reactionKey(List<WKMsgReaction> list) {
        List<String> keys = new ArrayList<>();
        if (list != null) {
            for (WKMsgReaction r : list) {
                if (r.isDeleted == 0) {
                    keys.add(r.uid + ":" + r.emoji);
                }
            }
        }
        Collections.sort(keys);
        return keys.toString();
    }

    /**
     * CMD syncMessageReaction: the channel's newest messages are fetched again through the app's
     * channel-sync provider, and the stored ones take the reactions they now have.
     */
    public void syncReactions(String channelID, byte channelType) {
        if (syncChannelMsgListener == null) {
            return;
        }
        syncChannelMsgListener.syncChannelMsgs(channelID, channelType, 0, 0, 100, 0, result -> worker.execute(() -> {
            if (result != null && result.messages != null) {
                saveSyncChannelMessages(result);
            }
        }));
    }

    /** Stores messages in one transaction. */
    public void saveMsgs(List<WKMsg> msgs) {
        if (msgs == null || msgs.isEmpty() || !hasDb()) {
            return;
        }
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            for (WKMsg m : msgs) {
                saveMsg(m);
            }
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
    }

    // ---- changes ----

    public void deleteWithClientMsgNO(String clientMsgNo) {
        WKMsg m = getWithClientMsgNO(clientMsgNo);
        if (m == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("is_deleted", 1);
        db().update("message", cv, "client_msg_no=?", new String[]{clientMsgNo});
        m.isDeleted = 1;
        runOnMainThread(() -> {
            for (IDeleteMsgListener l : deleteMsgListeners.all()) {
                l.onDeleteMsg(m);
            }
        });
        WKIM.getInstance().getConversationManager().refreshLastMsg(m.channelID, m.channelType);
    }

    /** Removes every message of the channel. */
    public void clearWithChannel(String channelID, byte channelType) {
        if (!hasDb()) {
            return;
        }
        db().delete("message", "channel_id=? AND channel_type=?", new String[]{str(channelID), String.valueOf(channelType)});
        WKIM.getInstance().getConversationManager().refreshLastMsg(channelID, channelType);
        runOnMainThread(() -> notifyOnMainThread(this, channelID, channelType));
    }

    /** Replaces the content of a stored message; refreshes it when isRefreshUI. */
    public void updateContentAndRefresh(String clientMsgNo, WKMessageContent content, boolean isRefreshUI) {
        WKMsg m = getWithClientMsgNO(clientMsgNo);
        if (m == null || content == null) {
            return;
        }
        m.baseContentMsgModel = content;
        m.content = content.toPayload().toString();
        m.type = content.type;
        saveMsg(m);
        if (isRefreshUI) {
            setRefreshMsg(m, true);
        }
    }

    /**
     * Stores server extras of messages of the channel (rows with message_id, revoke, readed_count,
     * unread_count, is_mutual_deleted, extra_version, content_edit ...) and refreshes the messages.
     */
    public void saveRemoteExtraMsg(WKChannel channel, List<?> extras) {
        if (extras == null) {
            return;
        }
        for (Object row : extras) {
            Map<String, Object> f = Fields.read(row);
            String mid = Fields.has(f, "message_id") ? Fields.s(f, "message_id") : Fields.s(f, "messageID");
            WKMsg m = getWithMessageID(mid);
            if (m == null) {
                continue;
            }
            WKMsgExtra e = m.remoteExtra;
            e.messageID = mid;
            e.channelID = channel != null ? channel.channelID : m.channelID;
            e.channelType = channel != null ? channel.channelType : m.channelType;
            e.revoke = Fields.i(f, "revoke");
            e.revoker = Fields.s(f, "revoker");
            e.readed = Fields.i(f, "readed");
            e.readedCount = Fields.i(f, "readed_count");
            e.unreadCount = Fields.i(f, "unread_count");
            e.isMutualDeleted = Fields.i(f, "is_mutual_deleted");
            e.extraVersion = Fields.l(f, "extra_version");
            Object edit = f.get("content_edit");
            if (edit != null) {
                e.contentEdit = edit instanceof Map ? new JSONObject((Map<?, ?>) edit).toString() : String.valueOf(edit);
                e.contentEditMsgModel = getMsgContentModel(e.contentEdit);
            }
            e.editedAt = Fields.l(f, "edited_at");
            if (e.isMutualDeleted == 1) {
                m.isDeleted = 1;
            }
            saveMsg(m);
            setRefreshMsg(m, true);
        }
    }

    /** Tells the refresh listeners (main thread) that a message changed. */
    public void setRefreshMsg(WKMsg msg, boolean isEnd) {
        runOnMainThread(() -> {
            for (IRefreshMsg l : refreshMsgListeners.all()) {
                l.onRefresh(msg, isEnd);
            }
        });
    }

    /** Stores an edit of the message and hands it to the app's upload provider. */
    public void updateMsgEdit(String messageID, String channelID, byte channelType, WKMessageContent content) {
        WKMsg m = getWithMessageID(messageID);
        if (m == null || content == null) {
            return;
        }
        m.remoteExtra.messageID = messageID;
        m.remoteExtra.channelID = channelID;
        m.remoteExtra.channelType = channelType;
        m.remoteExtra.contentEdit = content.toPayload().toString();
        m.remoteExtra.contentEditMsgModel = content;
        m.remoteExtra.editedAt = System.currentTimeMillis() / 1000;
        saveMsg(m);
        setRefreshMsg(m, true);
        if (uploadMsgExtraListener != null) {
            uploadMsgExtraListener.onUpload(m.remoteExtra);
        }
    }

    // ---- sending ----

    public void send(WKMessageContent content, WKChannel channel) {
        sendWithOptions(content, channel, new WKSendOptions());
    }

    public void sendWithOptions(WKMessageContent content, WKChannel channel, WKSendOptions options) {
        if (content == null || channel == null) {
            return;
        }
        WKMsg msg = new WKMsg();
        msg.channelID = channel.channelID;
        msg.channelType = channel.channelType;
        msg.setChannelInfo(channel);
        if (options != null) {
            if (options.setting != null) {
                msg.setting = options.setting;
            }
            msg.robotID = str(options.robotID);
            msg.flame = options.flame;
            msg.flameSecond = options.flameSecond;
        }
        msg.baseContentMsgModel = content;
        sendMessage(msg);
    }

    /** Stores the message as sending, tells the send listeners, uploads its attachment if needed, then sends it. */
    public void sendMessage(WKMsg msg) {
        if (msg == null || msg.baseContentMsgModel == null && TextUtils.isEmpty(msg.content)) {
            return;
        }
        if (TextUtils.isEmpty(msg.clientMsgNO)) {
            msg.clientMsgNO = UUID.randomUUID().toString().replace("-", "");
        }
        msg.fromUID = WKIMApplication.getInstance().getUid();
        if (msg.baseContentMsgModel != null) {
            msg.baseContentMsgModel.fromUID = msg.fromUID;
            msg.type = msg.baseContentMsgModel.type;
            msg.content = msg.baseContentMsgModel.toPayload().toString();
        } else {
            msg.baseContentMsgModel = getMsgContentModel(msg.content);
        }
        msg.status = 0;
        if (msg.timestamp == 0) {
            msg.timestamp = System.currentTimeMillis() / 1000;
        }
        msg.orderSeq = getMaxOrderSeqWithChannel(msg.channelID, msg.channelType) + 1;
        saveMsg(msg);
        if (msg.getChannelInfo() == null) {
            msg.setChannelInfo(WKIM.getInstance().getChannelManager().getChannel(msg.channelID, msg.channelType));
        }
        WKIM.getInstance().getConversationManager().updateWithMsg(msg, false);
        runOnMainThread(() -> {
            for (ISendMsgCallBackListener l : sendMsgListeners.all()) {
                l.onInsertMsg(msg);
            }
        });
        WKConnection connection = WKConnection.getInstance();
        if (needsUpload(msg) && uploadAttachmentListener != null) {
            runOnMainThread(() -> startAttachUpload(this, msg,
                    (ok, content) -> WKConnection.onAttachmentUploaded(connection, msg, ok, content)));
        } else {
            connection.sendMessage(msg);
        }
    }

    /** True when the message's attachment still has to be uploaded before it can be sent. */
    public static boolean needsUpload(WKMsg msg) {
        if (msg.baseContentMsgModel instanceof WKVideoContent) {
            WKVideoContent v = (WKVideoContent) msg.baseContentMsgModel;
            return TextUtils.isEmpty(v.url) || TextUtils.isEmpty(v.cover);
        }
        if (msg.baseContentMsgModel instanceof WKMediaMessageContent) {
            WKMediaMessageContent m = (WKMediaMessageContent) msg.baseContentMsgModel;
            return TextUtils.isEmpty(m.url) && !TextUtils.isEmpty(m.localPath);
        }
        return false;
    }

    /** Hands the message to the app's attachment upload provider. */
    public static void startAttachUpload(MsgManager manager, WKMsg msg, IUploadAttacResultListener listener) {
        if (manager.uploadAttachmentListener != null) {
            manager.uploadAttachmentListener.onUploadAttachmentListener(msg, listener);
        } else {
            listener.onUploadResult(false, msg.baseContentMsgModel);
        }
    }

    /** The server's answer to a send: the message gets its id and seq, or is marked failed. */
    public void onSendAck(String clientMsgNo, String messageID, long messageSeq, int reasonCode) {
        WKMsg m = getWithClientMsgNO(clientMsgNo);
        if (m == null) {
            return;
        }
        m.reasonCode = reasonCode;
        if (reasonCode == 0) {
            m.status = 1;
            m.messageID = str(messageID);
            m.messageSeq = messageSeq;
            if (messageSeq > 0) {
                m.orderSeq = messageSeq * 1000;
            }
        } else {
            m.status = 2;
        }
        saveMsg(m);
        WKIM.getInstance().getConversationManager().updateWithMsg(m, false);
        setRefreshMsg(m, true);
    }

    /** Marks the message failed (e.g. its attachment upload failed, or the socket is closed). */
    public void markFailed(WKMsg msg) {
        msg.status = 2;
        saveMsg(msg);
        setRefreshMsg(msg, true);
    }

    /** Messages still "sending" (after a restart they are failed). */
    public List<WKMsg> getSendingMsgs() {
        return query("status=0 AND from_uid=?", new String[]{WKIMApplication.getInstance().getUid()}, "ORDER BY client_seq ASC");
    }

    // ---- receiving ----

    /**
     * Messages received from the socket: stored (unless the app's IMessageStoreBeforeIntercept refuses),
     * conversations updated, new-message listeners told. A copy of a stored message (the server delivers
     * at least once, also on a second connection's thread) is skipped.
     */
    public synchronized void onReceived(List<WKMsg> msgs, boolean redDot) {
        List<WKMsg> fresh = new ArrayList<>();
        for (WKMsg m : msgs) {
            if (getWithClientMsgNO(m.clientMsgNO) != null) {
                continue;
            }
            if (storeBeforeIntercept != null && !storeBeforeIntercept.isSaveMsg(m)) {
                continue;
            }
            saveMsg(m);
            fresh.add(m);
        }
        if (fresh.isEmpty()) {
            return;
        }
        String me = WKIMApplication.getInstance().getUid();
        remindMentions(fresh);
        ChannelManager channels = WKIM.getInstance().getChannelManager();
        for (WKMsg m : fresh) {
            WKIM.getInstance().getConversationManager().updateWithMsg(m, redDot && !TextUtils.equals(m.fromUID, me));
            // Unknown channels (and senders) are fetched through the app's provider.
            if (channels.getChannel(m.channelID, m.channelType) == null) {
                channels.fetchChannelInfo(m.channelID, m.channelType);
            }
            if (m.channelType != 1 && !TextUtils.isEmpty(m.fromUID) && channels.getChannel(m.fromUID, (byte) 1) == null) {
                channels.fetchChannelInfo(m.fromUID, (byte) 1);
            }
        }
        runOnMainThread(() -> {
            for (INewMsgListener l : newMsgListeners.all()) {
                l.newMsg(fresh);
            }
        });
    }

    /**
     * Newly stored messages of others that mention the signed-in user (or everyone) each leave a
     * "mentioned me" reminder (type 1) in their channel, keyed by the message's local row.
     */
    void remindMentions(List<WKMsg> fresh) {
        String me = WKIMApplication.getInstance().getUid();
        List<WKReminder> reminders = new ArrayList<>();
        for (WKMsg m : fresh) {
            WKMessageContent c = m.baseContentMsgModel;
            if (c == null || c.mentionInfo == null || !c.mentionInfo.isMentionMe || TextUtils.equals(m.fromUID, me)) {
                continue;
            }
            WKReminder r = new WKReminder();
            r.reminderID = m.clientSeq;
            r.messageID = str(m.messageID);
            r.channelID = m.channelID;
            r.channelType = m.channelType;
            r.messageSeq = m.messageSeq;
            r.type = 1;
            r.isLocate = 1;
            r.uid = me;
            r.publisher = str(m.fromUID);
            r.text = "[有人@我]";
            reminders.add(r);
        }
        WKIM.getInstance().getReminderManager().saveOrUpdateReminders(reminders);
    }

    /** Messages the server marked no_persist (a live room's events): only the new-message listeners get them. */
    public void onPassingReceived(List<WKMsg> msgs) {
        runOnMainThread(() -> {
            for (INewMsgListener l : newMsgListeners.all()) {
                l.newMsg(msgs);
            }
        });
    }

    // ---- listeners and providers ----

    public void addOnNewMsgListener(String key, INewMsgListener listener) {
        newMsgListeners.put(key, listener);
    }

    public void removeNewMsgListener(String key) {
        newMsgListeners.remove(key);
    }

    public void addOnRefreshMsgListener(String key, IRefreshMsg listener) {
        refreshMsgListeners.put(key, listener);
    }

    public void removeRefreshMsgListener(String key) {
        refreshMsgListeners.remove(key);
    }

    public void addOnSendMsgCallback(String key, ISendMsgCallBackListener listener) {
        sendMsgListeners.put(key, listener);
    }

    public void removeSendMsgCallBack(String key) {
        sendMsgListeners.remove(key);
    }

    public void addOnDeleteMsgListener(String key, IDeleteMsgListener listener) {
        deleteMsgListeners.put(key, listener);
    }

    public void removeDeleteMsgListener(String key) {
        deleteMsgListeners.remove(key);
    }

    public void addOnSyncChannelMsgListener(ISyncChannelMsgListener listener) {
        this.syncChannelMsgListener = listener;
    }

    public void addOnUploadAttachListener(IUploadAttachmentListener listener) {
        this.uploadAttachmentListener = listener;
    }

    public void addMessageStoreBeforeIntercept(IMessageStoreBeforeIntercept intercept) {
        this.storeBeforeIntercept = intercept;
    }

    public void addOnUploadMsgExtraListener(IUploadMsgExtraListener listener) {
        this.uploadMsgExtraListener = listener;
    }

    /** After the channel's messages were cleared: tells the delete listeners with an empty message of the channel. */
    public static void notifyOnMainThread(MsgManager manager, String channelID, byte channelType) {
        WKMsg cleared = new WKMsg();
        cleared.channelID = channelID;
        cleared.channelType = channelType;
        cleared.isDeleted = 1;
        for (IDeleteMsgListener l : manager.deleteMsgListeners.all()) {
            l.onDeleteMsg(cleared);
        }
    }
}
