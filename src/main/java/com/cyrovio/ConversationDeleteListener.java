/*
 * Reloads the conversation list whenever the messaging SDK reports a deleted conversation,
 * ignoring which one. The variant decides the type state must have and the reload path: 0 passes a
 * MutableIntState into a callback for ConversationManager.getAll, and any other variant hands a
 * MutableStateFlow to ConversationListContent2.loadConversations.
 */
package com.cyrovio;

import androidx.camera.core.f0_2;
import androidx.compose.runtime.MutableIntState;

import com.cyrovio.imsdk.interfaces.IDeleteConversationMsg;
import com.cyrovio.imsdk.manager.ConversationManager;
import com.cyrovio.uikit.fragment.ConversationListContent2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConversationDeleteListener implements IDeleteConversationMsg {
    public final int variant;
    public final ConversationManager manager;
    public final Object state;

    @Override // com.cyrovio.imsdk.interfaces.IDeleteConversationMsg
    public final void onDelete(String str, byte b) {
        switch (this.variant) {
            case 0:
                // In variant 0, state must be an MutableIntState, or the cast throws ClassCastException.
                MutableIntState target = (MutableIntState) this.state;
                f0_2 callback = new f0_2(target, 24);
                this.manager.getAll(callback);
                break;
            default:
                ConversationManager conversationManager = this.manager;
                // In any variant but 0, state must be a MutableStateFlow, or this cast throws
                // ClassCastException.
                kotlinx.coroutines.flow.MutableStateFlow flow = (kotlinx.coroutines.flow.MutableStateFlow) this.state;
                ConversationListContent2.loadConversations(conversationManager, flow);
                break;
        }
    }

    /**
     * state is stored untyped, so a mismatch with variant shows up only when onDelete runs.
     */
    public ConversationDeleteListener(ConversationManager conversationManager, Object state, int variant) {
        this.variant = variant;
        this.manager = conversationManager;
        this.state = state;
    }
}
