// Stand-in for the IM SDK (not served): told of connection status changes: 0 failed/closed, 1 connected and synced, 2 refused or kicked, 3 syncing, 4 connecting, 5 no network.
package com.cyrovio.imsdk.interfaces;

public interface IConnectionStatus {
    void onStatus(int status, String reason);
}
