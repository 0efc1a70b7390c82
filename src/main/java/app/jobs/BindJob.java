/*
 * Binds or rebinds one client channel on the push service connection. Kind 0 is a first bind:
 * bindChannel re-reads the channel from ChannelManager2 and goes on only if it is still registered
 * and in the unbind state. It then moves the channel to binding and hands it to w3_2.B under the
 * connection's lock. Any non-zero kind is a rebind: the stored channel is forced to unbind, d is
 * called on the connection with its ids, and the channel is set to binding and sent the same way.
 * Errors are logged and passed to service.h with code 10.
 */
package app.jobs;

import com.xiaomi.push.e3_2;
import com.xiaomi.push.gd_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ap;
import com.xiaomi.push.w3_2;
import com.xiaomi.push.z1_2;

import logging.MoleLogger;

public final class BindJob extends PushTask {
    public final int kind;
    public final Channel channel;
    public final XMPushService service;

    private final void bindChannel() {
        Channel channel = this.channel;
        XMPushService service = this.service;
        try {
            String reason = null;
            // When service.y() is false the bind is dropped here and not retried by this job.
            if (!service.y()) {
                MoleLogger.log(4, "trying bind while the connection is not created, quit!");
                return;
            }
            // The channel is looked up by its ids instead of using the stored object, so a channel
            // removed after the job was queued is skipped with a log line.
            Channel find = ChannelManager2.getInstance().find(channel.channelId, channel.appId);
            if (find == null) {
                reason = "ignore bind because the channel " + channel.channelId + " is removed ";
            } else if (find.state == ap.c.unbind) {
                find.updateState(ap.c.binding, 0, 0, null, null);
                z1_2 connection = service.k;
                // w3_2.B runs while holding the connection object's monitor, the same lock that
                // the rebind path takes.
                synchronized (connection) {
                    w3_2.B(find, connection.h, connection);
                }
                e3_2.c(service, find);
                return;
            } else {
                reason = "trying duplicate bind, ingore! " + find.state;
            }
            MoleLogger.info(reason);
        } catch (Exception e) {
            MoleLogger.error(e);
            service.h(10, e);
        } catch (Throwable th) {
        }
    }

    @Override // app.jobs.PushTask
    public final String getDescription() {
        if (this.kind != 0) {
            return "rebind the client. " + this.channel.channelId;
        }
        return "bind the client. " + this.channel.channelId;
    }

    @Override // app.jobs.PushTask
    public final void execute() {
        if (this.kind != 0) {
            Channel channel = this.channel;
            XMPushService service = this.service;
            try {
                // The order is unbind first, then d on the connection, then binding. Any state
                // listener therefore sees unbind before binding, and both changes carry the
                // arguments 1 and 16.
                channel.updateState(ap.c.unbind, 1, 16, null, null);
                service.k.d(channel.channelId, channel.appId);
                this.channel.updateState(ap.c.binding, 1, 16, null, null);
                z1_2 connection = service.k;
                synchronized (connection) {
                    w3_2.B(channel, connection.h, connection);
                }
            } catch (gd_2 e) {
                MoleLogger.error(e);
                service.h(10, e);
            }
        } else {
            bindChannel();
        }
    }

    public BindJob(XMPushService service, Channel channel, int i) {
        // Kind 1 passes 4 to PushTask and every other kind passes 9.
        super(i == 1 ? 4 : 9);
        this.kind = i;
        this.service = service;
        this.channel = channel;
    }
}
