/*
 * Reloads the whole conversation list each time the messaging SDK reports a refresh; the list
 * handed to onRefresh is not used. Variant 0 passes its MutableIntState into a callback for
 * ConversationManager.getAll, and any other variant sends its MutableStateFlow to
 * ConversationListContent2.loadConversations.
 */
package com.cyrovio;

import androidx.camera.core.f0_2;
import androidx.compose.runtime.MutableIntState;

import com.cyrovio.imsdk.interfaces.IRefreshConversationMsgList;
import com.cyrovio.imsdk.manager.ConversationManager;
import com.cyrovio.uikit.fragment.ConversationListContent2;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConversationRefreshListener implements IRefreshConversationMsgList {
    public final int variant;
    public final ConversationManager manager;
    public final Object state;

    @Override // com.cyrovio.imsdk.interfaces.IRefreshConversationMsgList
    public final void onRefresh(List list) {
        switch (this.variant) {
            case 0:
                // In variant 0, state must be an MutableIntState, or the cast throws ClassCastException.
                MutableIntState target = (MutableIntState) this.state;
                f0_2 callback = new f0_2(target, 24);
                ((ConversationManager) this.manager).getAll(callback);
                break;
            default:
                // Any variant other than 0 needs state to be a MutableStateFlow; another type
                // throws ClassCastException here.
                ConversationListContent2.loadConversations((ConversationManager) this.manager, (kotlinx.coroutines.flow.MutableStateFlow) this.state);
                break;
        }
    }

    /**
     * No type check happens here; a wrong state type fails only on the first refresh.
     */
    public ConversationRefreshListener(ConversationManager conversationManager, Object state, int variant) {
        this.variant = variant;
        this.manager = conversationManager;
        this.state = state;
    }
}
