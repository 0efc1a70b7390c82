/*
 * Reloads the conversation list for each message refresh the SDK reports, ignoring the message and
 * the flag. Variant 0 wraps its MutableIntState in a callback for ConversationManager.getAll.
 * Every other variant gives its MutableStateFlow to ConversationListContent2.loadConversations,
 * the same split the delete and list-refresh listeners use.
 */
package com.cyrovio;

import androidx.camera.core.f0_2;
import androidx.compose.runtime.MutableIntState;

import com.cyrovio.imsdk.entity.WKMsg;
import com.cyrovio.imsdk.interfaces.IRefreshMsg;
import com.cyrovio.imsdk.manager.ConversationManager;
import com.cyrovio.uikit.fragment.ConversationListContent2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MsgRefreshListener implements IRefreshMsg {
    public final int variant;
    public final ConversationManager manager;
    public final Object state;

    @Override // com.cyrovio.imsdk.interfaces.IRefreshMsg
    public final void onRefresh(WKMsg wKMsg, boolean z) {
        switch (this.variant) {
            case 0:
                // In variant 0, state must be an MutableIntState, or the cast throws ClassCastException.
                Object obj = this.state;
                ConversationManager conversationManager = this.manager;
                MutableIntState target = (MutableIntState) obj;
                f0_2 callback = new f0_2(target, 24);
                conversationManager.getAll(callback);
                break;
            default:
                Object obj2 = this.state;
                // Outside variant 0, state must be a MutableStateFlow or this cast throws
                // ClassCastException.
                ConversationListContent2.loadConversations(this.manager, (kotlinx.coroutines.flow.MutableStateFlow) obj2);
                break;
        }
    }

    /**
     * The caller must pair variant with the matching state type, as nothing checks it here.
     */
    public MsgRefreshListener(ConversationManager conversationManager, Object state, int variant) {
        this.variant = variant;
        this.manager = conversationManager;
        this.state = state;
    }
}
