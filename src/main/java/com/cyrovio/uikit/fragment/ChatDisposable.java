/*
 * Holds four IM managers so that a Compose disposable effect can undo the chat screen's listener
 * registrations in one dispose call. Each removal passes a fixed string key. Registrations made
 * under other keys are not touched.
 */
package com.cyrovio.uikit.fragment;

import com.cyrovio.imsdk.manager.CMDManager;
import com.cyrovio.imsdk.manager.ChannelManager;
import com.cyrovio.imsdk.manager.ConnectionManager;
import com.cyrovio.imsdk.manager.ConversationManager;

public final class ChatDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final ConversationManager conversationManager;
    public final CMDManager cmdManager;
    public final ChannelManager channelManager;
    public final ConnectionManager connectionManager;

    public ChatDisposable(ConversationManager conversationManager, ConnectionManager connectionManager, ChannelManager channelManager, CMDManager cmdManager) {
        this.conversationManager = conversationManager;
        this.connectionManager = connectionManager;
        this.channelManager = channelManager;
        this.cmdManager = cmdManager;
    }

    @Override
    public final void dispose() {
        // Five removals across three managers use the key compose_chat. The typing command
        // listener uses compose_chat_typing, so if either registration key changes, this code must
        // change to match.
        this.conversationManager.removeOnRefreshMsgListListener("compose_chat");
        this.conversationManager.removeOnDeleteMsgListener("compose_chat");
        this.connectionManager.removeOnConnectionStatusListener("compose_chat");
        this.conversationManager.removeOnRefreshMsgListener("compose_chat");
        this.channelManager.removeRefreshChannelInfo("compose_chat");
        this.cmdManager.removeCmdListener("compose_chat_typing");
    }
}
