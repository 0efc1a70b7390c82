package com.cyrovio;

import androidx.camera.core.f0_2;
import androidx.compose.runtime.MutableIntState;

import com.cyrovio.imsdk.interfaces.IConnectionStatus;
import com.cyrovio.imsdk.manager.ConversationManager;

/**
 * Reloads all conversations when the connection status changes.
 */
public final class ConnectionStatusListener implements IConnectionStatus {
    public final MutableIntState state;
    public final ConversationManager manager;

    @Override // com.cyrovio.imsdk.interfaces.IConnectionStatus
    public final void onStatus(int i, String str) {
        // Only statuses 1 and 3 trigger a reload. Every other status is ignored.
        if (i != 1) {
            if (i != 3) {
                return;
            }
        }
        MutableIntState target = this.state;
        f0_2 callback = new f0_2(target, 24);
        this.manager.getAll(callback);
    }

    public ConnectionStatusListener(ConversationManager conversationManager, MutableIntState state) {
        this.manager = conversationManager;
        this.state = state;
    }
}
