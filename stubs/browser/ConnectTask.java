// Stands in for the connect requests of MediaBrowserServiceCompat's service binder (a client
// connects, or registers its callbacks messenger): queued on the service's handler, served by the
// served library's binder (androidx.media.BrowserServiceParts).
package browser;

import android.os.Bundle;

import androidx.media.BrowserServiceParts;

public final class ConnectTask implements Runnable {
    private final Object binder;
    private final Object callbacks;
    private final String packageName;
    private final int pid;
    private final int uid;
    private final Bundle rootHints;
    private final boolean register;

    /** A client connects. */
    public ConnectTask(Object binder, Object callbacks, String packageName, int pid, int uid, Bundle rootHints) {
        this(binder, callbacks, packageName, pid, uid, rootHints, false);
    }

    /** A client registers its callbacks messenger. */
    public ConnectTask(Object binder, Object callbacks, int uid, String packageName, int pid, Bundle rootHints) {
        this(binder, callbacks, packageName, pid, uid, rootHints, true);
    }

    private ConnectTask(Object binder, Object callbacks, String packageName, int pid, int uid, Bundle rootHints,
            boolean register) {
        this.binder = binder;
        this.callbacks = callbacks;
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
        this.rootHints = rootHints;
        this.register = register;
    }

    @Override
    public void run() {
        if (register) {
            BrowserServiceParts.registerCallbacks(binder, callbacks, packageName, pid, uid, rootHints);
        } else {
            BrowserServiceParts.connect(binder, callbacks, packageName, pid, uid, rootHints);
        }
    }
}
