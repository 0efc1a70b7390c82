/*
 * Two unrelated one-line platform wrappers: one sets a view's transition visibility, the other
 * turns on TLS session tickets for an SSLSocket.
 */
package app.chat.util;

import android.net.ssl.SSLSockets;
import android.view.View;

import javax.net.ssl.SSLSocket;

public abstract class TransitionSocketUtils {
    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
