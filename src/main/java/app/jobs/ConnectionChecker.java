/*
 * Checks an XMPushService's connections: it calls the service's A(), and when the shared
 * ChannelManager2 holds no channels it passes a new ServiceJob of kind 12 to the service's k().
 */
package app.jobs;

import com.xiaomi.push.service.XMPushService;

import java.util.concurrent.ConcurrentHashMap;

public final class ConnectionChecker {

    public final XMPushService service;

    public ConnectionChecker(XMPushService xMPushService) {
        this.service = xMPushService;
    }

    public final void checkConnections() {
        XMPushService xMPushService = this.service;
        int ignored = XMPushService.u;
        xMPushService.A();
        ChannelManager2 manager = ChannelManager2.getInstance();
        int size;
        // The channel count is read while holding the manager's monitor, so it is taken in one
        // step with respect to other code that also locks the manager.
        synchronized (manager) {
            size = ((ConcurrentHashMap) manager.channels).size();
        }
        // Zero channels triggers the job; one or more leaves the service alone.
        if (size <= 0) {
            xMPushService.k(new ServiceJob(xMPushService, 12));
        }
    }
}
