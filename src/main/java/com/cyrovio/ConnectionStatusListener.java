package com.cyrovio;

import androidx.camera.core.f0_2;
import androidx.compose.runtime.MutableIntState;

import app.sort.ConstantsHolder;

import com.cyrovio.base.config.AppConfig;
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
        // Statuses 1 and 3 trigger a reload; 0 and 5, a dropped connection, show the disconnect
        // screen saver. Every other status is ignored.
        if (i == 0 || i == 5) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(ConnectionStatusListener::showDisconnectScreen);
            return;
        }
        if (i != 1) {
            if (i != 3) {
                return;
            }
        }
        MutableIntState target = this.state;
        f0_2 callback = new f0_2(target, 24);
        this.manager.getAll(callback);
    }

    /**
     * "show_disconnect_screen" over the screen in front, checked once the status has been told: a
     * sign-out has dropped the token by then and going to the background has stopped the screen,
     * so only a connection lost while the app is in use counts.
     */
    private static void showDisconnectScreen() {
        android.app.Activity top = app.chat.util.SharedInstanceHolder.currentActivity;
        if (!AppConfig.getToken().isEmpty() && top instanceof androidx.lifecycle.LifecycleOwner
                && ((androidx.lifecycle.LifecycleOwner) top).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            ConstantsHolder.lock.invoke(top, "show_disconnect_screen");
        }
    }

    public ConnectionStatusListener(ConversationManager conversationManager, MutableIntState state) {
        this.manager = conversationManager;
        this.state = state;
    }
}
