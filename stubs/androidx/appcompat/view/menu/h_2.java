// Stands in for androidx.appcompat.view.menu.h_2 where it is a request of MediaBrowserServiceCompat's
// service binder under a shrunk name: kind 9, a client unsubscribes from mediaId (token); served by
// the library's binder (androidx.media.BrowserServiceParts).
package androidx.appcompat.view.menu;

import android.os.IBinder;

import androidx.media.BrowserServiceParts;

public final class h_2 implements Runnable {
    private final Object binder;
    private final Object callbacks;
    private final String mediaId;
    private final IBinder token;

    public h_2(Object binder, Object callbacks, String mediaId, IBinder token, int kind) {
        this.binder = binder;
        this.callbacks = callbacks;
        this.mediaId = mediaId;
        this.token = token;
    }

    @Override
    public void run() {
        BrowserServiceParts.removeSubscription(binder, callbacks, mediaId, token);
    }
}
