/*
 * Refreshes the host bucket at most once an hour and forces a reconnect when the current
 * connection's host is no longer in it. A refresh runs only when d1_2 has both f and g set and
 * more than 3600000 ms have passed since lastFetchTime. It then clears and reloads the e0_2 cache
 * and fetches a fresh host list for the connection's host. If that list is non-empty and does not
 * contain connection.q, it calls service.h(0, null) and service.q(false).
 */
package app.jobs;

import com.xiaomi.push.d1_2;
import com.xiaomi.push.e0_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.z1_2;

import java.util.ArrayList;
import java.util.Iterator;

import logging.MoleLogger;

public final class BucketFetchHandler extends BaseBucketHandler {
    public XMPushService service;

    public long lastFetchTime;

    @Override // app.jobs.BaseBucketHandler
    public final void refreshBucket(d1_2 info) {
        if (info.f && info.g && System.currentTimeMillis() - this.lastFetchTime > 3600000L) {
            MoleLogger.info("fetch bucket :" + info.g);
            // The time is stamped before the fetch, so a fetch that fails still blocks another
            // attempt for an hour.
            this.lastFetchTime = System.currentTimeMillis();
            e0_2 manager = e0_2.b();
            synchronized (manager.a) {
                manager.a.clear();
            }
            manager.l();
            z1_2 connection = this.service.k;
            if (connection != null) {
                ServerConfig config = connection.k;
                if (config.host == null) {
                    config.host = ServerConfig.getHost();
                }
                ArrayList arrayList = manager.a(config.host, true).b();
                Iterator it = arrayList.iterator();
                // The loop returns at the first entry equal to connection.q. It reconnects only
                // when no entry matches and the list has entries, so an empty list never triggers
                // a reconnect.
                while (true) {
                    if (!it.hasNext()) {
                        if (!arrayList.isEmpty()) {
                            MoleLogger.info("bucket changed, force reconnect");
                            this.service.h(0, null);
                            this.service.q(false);
                            return;
                        }
                        return;
                    } else if (((String) it.next()).equals(connection.q)) {
                        return;
                    }
                }
            }
        }
    }
}
