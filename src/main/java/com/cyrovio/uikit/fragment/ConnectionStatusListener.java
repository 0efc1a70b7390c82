/*
 * Mirrors each IM connection status into a Compose int state. For chosen statuses it also reloads
 * conversations through ConversationListContent2.loadConversations, using the manager and refresh
 * flow captured at construction.
 */
package com.cyrovio.uikit.fragment;

import androidx.compose.runtime.MutableIntState;

import com.cyrovio.imsdk.interfaces.IConnectionStatus;
import com.cyrovio.imsdk.manager.ConversationManager;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConnectionStatusListener implements IConnectionStatus {
    public final MutableIntState state;
    public final ConversationManager conversationManager;
    public final kotlinx.coroutines.flow.MutableStateFlow refreshFlow;

    public ConnectionStatusListener(MutableIntState state, ConversationManager conversationManager, kotlinx.coroutines.flow.MutableStateFlow refreshFlow) {
        this.state = state;
        this.conversationManager = conversationManager;
        this.refreshFlow = refreshFlow;
    }

    @Override
    public final void onStatus(int status, String reason) {
        // The state is written before the check, so the UI sees every status, not only those that
        // trigger a reload; only status 1 or 3 reloads.
        this.state.setIntValue(status);
        if (status == 1 || status == 3) {
            ConversationListContent2.loadConversations(this.conversationManager, this.refreshFlow);
        }
    }
}
