package com.cyrovio.uikit.chat;

import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.manager.MsgManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.voice.VoiceRecorderManager;

/**
 * Chooses by useSyncHistory on each call. It either requests history from the server, or trims the
 * in-memory list and launches the back-to-bottom coroutine.
 */
public final class ChatHistoryLoader implements Function0 {
    @Override
    public final Object invoke() {
        // The attempt counter is reset to 0 on every call, whichever branch runs.
        loadAttempts.setIntValue(0);

        androidx.compose.runtime.State syncMode = useSyncHistory;
        if ((Boolean) syncMode.getValue()) {
            // Sync history from server
            MsgManager mgr = WKIM.getInstance().getMsgManager();
            // The callback gets references to the list, scope, title, both flags and the list
            // state.
            VoiceRecorderManager cb = new VoiceRecorderManager();
            cb.recorder = messages;
            cb.status = scope;
            cb.outputPath = chatTitle;
            cb.handler = useSyncHistory;
            cb.amplitudeSampler = trimmedFlag;
            cb.amplitudes = listState;
            // Only the channel varies between calls; the other arguments are fixed literals,
            // including a page size of 30.
            mgr.getOrSyncHistoryMessages(
                channelId,
                channelType,
                0L,
                false,
                1,
                30,
                0L,
                cb
            );
        } else {
            // Keep only the newest messages, then scroll back to the bottom
            androidx.compose.runtime.snapshots.SnapshotStateList msgs = messages;
            final int maxMessages = 200;
            // Removal is from index 0, so the last 200 entries survive. For example, 230 messages
            // lose the first 30. trimmedFlag is set only when something was removed.
            if (msgs.size() > maxMessages) {
                int excess = msgs.size() - maxMessages;
                for (int i = 0; i < excess; i++) {
                    msgs.remove(0);
                }
                trimmedFlag.setValue(Boolean.TRUE);
            }
            // No coroutine is launched for an empty list.
            if (!msgs.isEmpty()) {
                kotlinx.coroutines.a0_2.w(scope, null, null,
                        new ChatDetailScreenKt$ChatDetailScreen$backToBottom$3(listState, msgs, null), 3);
            }
        }

        return Unit.INSTANCE;
    }

    public final kotlinx.coroutines.CoroutineScope scope;
    public final String channelId;
    public final byte channelType;
    public final String chatTitle;
    public final androidx.compose.runtime.MutableState useSyncHistory;
    public final androidx.compose.runtime.MutableIntState loadAttempts;
    public final androidx.compose.runtime.MutableState trimmedFlag;
    public final androidx.compose.runtime.snapshots.SnapshotStateList messages;
    public final androidx.compose.foundation.lazy.r_2 listState;

    public ChatHistoryLoader(final String channelId, final byte channelType,
                             final androidx.compose.runtime.snapshots.SnapshotStateList messages,
                             final kotlinx.coroutines.CoroutineScope scope,
                             final androidx.compose.runtime.MutableIntState loadAttempts,
                             final androidx.compose.runtime.MutableState useSyncHistory,
                             final String chatTitle,
                             final androidx.compose.runtime.MutableState trimmedFlag,
                             final androidx.compose.foundation.lazy.r_2 listState) {
        this.channelId = channelId;
        this.channelType = channelType;
        this.messages = messages;
        this.scope = scope;
        this.loadAttempts = loadAttempts;
        this.useSyncHistory = useSyncHistory;
        this.chatTitle = chatTitle;
        this.trimmedFlag = trimmedFlag;
        this.listState = listState;
    }
}
