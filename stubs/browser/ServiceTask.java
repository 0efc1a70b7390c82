// Stands in for the leave requests of MediaBrowserServiceCompat's service binder: kind 0 a client
// disconnects, 1 it unregisters its callbacks messenger (androidx.media.BrowserServiceParts).
package browser;

import androidx.media.BrowserServiceParts;

public final class ServiceTask implements Runnable {
    private final Object binder;
    private final Object callbacks;
    private final int kind;

    public ServiceTask(Object binder, Object callbacks, int kind) {
        this.binder = binder;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            BrowserServiceParts.disconnect(binder, callbacks);
        } else {
            BrowserServiceParts.unregisterCallbacks(binder, callbacks);
        }
    }
}
