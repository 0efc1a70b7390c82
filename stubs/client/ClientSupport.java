// Stand-in for client.ClientSupport, the vivo push SDK's checks of what a package declares (the
// vendor SDK is not served here), under another name of pushcheck.FlagIconHolder: hasReceiver =
// a receiver of pkg for action; isMessageSupported = whether the push service delivers messages to
// the client's receiver (it declares the client receive action).
package client;

import android.content.Context;

import pushcheck.FlagIconHolder;

public final class ClientSupport {
    private ClientSupport() {
    }

    public static boolean hasReceiver(Context context, String pkg, String action) {
        return FlagIconHolder.hasAction(context, pkg, action);
    }

    public static boolean isMessageSupported(Context context) {
        return FlagIconHolder.hasAction(context, "com.vivo.pushservice", "com.vivo.pushclient.action.RECEIVE");
    }
}
