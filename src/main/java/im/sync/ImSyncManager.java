package im.sync;

import app.chat.CursorReader;
import com.cyrovio.base.base.WKBaseModel;
import com.cyrovio.imsdk.entity.WKChannelState;
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgBack;
import com.cyrovio.imsdk.interfaces.ISyncConversationChatBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.MessageApi;

/**
 * The IM sync the SDK's providers run over HTTP after each connect: the conversations
 * (SyncConversationCallback), then the user's CMD messages from seq 0, page after page
 * (SyncMsgCallback) into the cmd table, acked to the server, and the stored commands handed to the
 * SDK (ChatUtils.syncOfflineCmds); a channel's message pages (SyncChannelMsgCallback) and message
 * extras (RemoteExtraCallback).
 */
public final class ImSyncManager extends WKBaseModel {
    /** CMD messages asked per page. */
    static final int CMD_PAGE = 500;

    private static final ImSyncManager INSTANCE = new ImSyncManager();

    /** The highest CMD message seq received in this sync. */
    public long maxSeq;
    /** The channels' states of the last conversation sync. */
    public List<WKChannelState> channelStates;

    private ImSyncManager() {
    }

    public static ImSyncManager getInstance() {
        return INSTANCE;
    }

    /** Conversations changed after [version], each with up to [msgCount] messages; [back] hears the result (null on failure). */
    public void syncConversation(String lastMsgSeqs, int msgCount, long version, ISyncConversationChatBack back) {
        Map<String, Object> body = new HashMap<>();
        body.put("version", version);
        body.put("last_msg_seqs", lastMsgSeqs == null ? "" : lastMsgSeqs);
        body.put("msg_count", msgCount);
        request(createService(MessageApi.class).syncConversation(body), new SyncConversationCallback(this, back));
    }

    /** One page of a channel's messages between two seqs; [back] hears it (null on failure). */
    public void syncChannelMsgs(String channelID, byte channelType, long startMsgSeq, long endMsgSeq, int limit, int pullMode,
                                ISyncChannelMsgBack back) {
        Map<String, Object> body = new HashMap<>();
        body.put("channel_id", channelID == null ? "" : channelID);
        body.put("channel_type", channelType);
        body.put("start_message_seq", startMsgSeq);
        body.put("end_message_seq", endMsgSeq);
        body.put("limit", limit);
        body.put("pull_mode", pullMode);
        request(createService(MessageApi.class).syncChannelMsgs(body), new SyncChannelMsgCallback(this, back));
    }

    /** The channel's message extras (edits, revokes, read counts) are fetched and stored. */
    public void syncExtraMsgs(String channelID, byte channelType) {
        Map<String, Object> body = new HashMap<>();
        body.put("channel_id", channelID);
        body.put("channel_type", channelType);
        body.put("extra_version", 0);
        body.put("limit", 100);
        request(createService(ImSyncApi.class).syncExtras(body), new RemoteExtraCallback(this, channelID, channelType));
    }

    /** Asks for the CMD messages after [seq]; SyncMsgCallback stores them and asks again until none come. */
    static void syncMessages(ImSyncManager manager, long seq) {
        Map<String, Object> body = new HashMap<>();
        body.put("max_message_seq", seq);
        body.put("limit", CMD_PAGE);
        manager.request(createService(ImSyncApi.class).syncMsgs(body), new SyncMsgCallback(manager));
    }

    /** Tells the server the CMD messages up to maxSeq are stored here, so they are not sent again. */
    static void saveMaxSeq(ImSyncManager manager) {
        manager.request(createService(ImSyncApi.class).ackMsgs(manager.maxSeq, new HashMap<>()), new SilentResponseCallbackOne());
    }

    /**
     * Hands the commands stored so far to the SDK (each row once: it is marked deleted); a CMD
     * sync still paging hands on the rest after its last page (SyncMsgCallback).
     */
    void handleCmds() {
        CursorReader.chatUtils.syncOfflineCmds();
    }

    /** The conversation sync was stored: the server is told, with the CMD seq reached. */
    void onSyncFinished() {
        Map<String, Object> body = new HashMap<>();
        body.put("cmd_version", maxSeq);
        request(createService(ImSyncApi.class).ackConversations(body), new SilentResponseCallbackTwo());
    }
}
