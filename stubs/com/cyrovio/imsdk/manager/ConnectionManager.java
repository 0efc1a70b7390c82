// Stand-in for the IM SDK (not served): the IM connection as the app sees it: connection(),
// disconnect(isLogout), status listeners (told on the main thread) and the address provider.
// Status codes: 0 failed/closed, 1 connected and synced, 2 refused or kicked, 3 syncing (after connack),
// 4 connecting, 5 no network.
package com.cyrovio.imsdk.manager;

import android.text.TextUtils;

import com.cyrovio.imsdk.interfaces.IConnectionStatus;
import com.cyrovio.imsdk.interfaces.IGetIpAndPort;
import com.cyrovio.imsdk.message.WKConnection;

public class ConnectionManager extends BaseManager {
    public static final int FAIL = 0;
    public static final int SUCCESS = 1;
    public static final int KICKED = 2;
    public static final int SYNCING = 3;
    public static final int CONNECTING = 4;
    public static final int NO_NETWORK = 5;

    /** Receives the socket address ("host:port"), or null when the app gave none. */
    public interface IRequestIP {
        void onResult(String host, int port);
    }

    private final Listeners<IConnectionStatus> statusListeners = new Listeners<>();
    private IGetIpAndPort getIpAndPort;

    /** Connects (or reconnects) with the signed-in uid and token. */
    public void connection() {
        WKConnection.getInstance().connect();
    }

    /** Closes the connection; isLogout also stops reconnecting and closes the uid's database. */
    public void disconnect(boolean isLogout) {
        WKConnection.getInstance().disconnect(isLogout);
    }

    public int getConnectionStatus() {
        return WKConnection.getInstance().getStatus();
    }

    public void addOnConnectionStatusListener(String key, IConnectionStatus listener) {
        statusListeners.put(key, listener);
    }

    public void removeOnConnectionStatusListener(String key) {
        statusListeners.remove(key);
    }

    public void addOnGetIpAndPortListener(IGetIpAndPort listener) {
        this.getIpAndPort = listener;
    }

    /** Tells the status listeners on the main thread. */
    public void setConnectionStatus(int status, String reason) {
        runOnMainThread(() -> {
            for (IConnectionStatus l : statusListeners.all()) {
                l.onStatus(status, reason == null ? "" : reason);
            }
        });
    }

    /** Asks the app's IGetIpAndPort for the socket address; back gets it on the main thread. */
    public void getIpAndPort(IRequestIP back) {
        // Posted, so providers registered right after connection() (same main-thread turn) are seen.
        mainHandler().post(() -> {
            if (getIpAndPort == null) {
                back.onResult(null, 0);
                return;
            }
            getIpAndPort.getIP((ip, port) ->
                    runOnMainThread(() -> notifyRequestIp(this, back, ip == null ? null : ip + ":" + port)));
        });
    }

    /** Gives "host:port" (or null) to back. */
    public static void notifyRequestIp(ConnectionManager manager, IRequestIP back, String address) {
        if (back == null) {
            return;
        }
        if (TextUtils.isEmpty(address)) {
            back.onResult(null, 0);
            return;
        }
        int colon = address.lastIndexOf(':');
        if (colon <= 0) {
            back.onResult(address, 0);
            return;
        }
        int port;
        try {
            port = Integer.parseInt(address.substring(colon + 1).trim());
        } catch (NumberFormatException e) {
            port = 0;
        }
        back.onResult(address.substring(0, colon), port);
    }
}
