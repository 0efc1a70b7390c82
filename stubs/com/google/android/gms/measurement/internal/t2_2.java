// Stands in for com.google.android.gms.measurement.internal.t2_2 where it is a request of
// MediaBrowserServiceCompat's service binder under a shrunk name: kind 3 a client subscribes to
// mediaId (token, options), kind 4 it sends a custom action (extras, result receiver); served by the
// library's binder (androidx.media.BrowserServiceParts).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.os.ResultReceiver;

import androidx.media.BrowserServiceParts;

public final class t2_2 implements Runnable {
    private final Object binder;
    private final Object callbacks;
    private final String key;
    private final Object first;
    private final Object second;
    private final int kind;

    public t2_2(Object binder, Object callbacks, String key, Object first, Object second, int kind) {
        this.binder = binder;
        this.callbacks = callbacks;
        this.key = key;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            BrowserServiceParts.addSubscription(binder, callbacks, key, (IBinder) first, (Bundle) second);
        } else {
            BrowserServiceParts.sendCustomAction(binder, callbacks, key, (Bundle) first, (ResultReceiver) second);
        }
    }
}
