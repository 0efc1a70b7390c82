/*
 * Runs the stored callback only when a connection status of 1 or 3 is reported; every other status
 * is ignored and str is never read.
 */
package com.cyrovio.security.ui;

import com.cyrovio.imsdk.interfaces.IConnectionStatus;

public final class ConnectionStatusCallback implements IConnectionStatus {
    public final kotlin.jvm.functions.Function0 callback;

    public ConnectionStatusCallback(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onStatus(int status, String str) {
        if (status == 1 || status == 3) {
            callback.invoke();
        }
    }
}
