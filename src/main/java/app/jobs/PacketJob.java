/*
 * Carries one v1_2 packet through the service, in a direction chosen by kind. Kind 0 handles a
 * received packet. Unless its channel id is 5, it finds the matching Channel and records the
 * packet's j() value through w2_2.b. It then passes the packet to the service's r1 handler and
 * logs any failure with the channel, command and packet id. Any other kind sends the packet on
 * service.k. A null connection is raised as a gd_2 error, which is logged and passed to service.h
 * with code 10.
 */
package app.jobs;

import android.text.TextUtils;

import androidx.lifecycle.r1;

import com.xiaomi.push.c1_2;
import com.xiaomi.push.gd_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.v1_2;
import com.xiaomi.push.w2_2;
import com.xiaomi.push.z1_2;

import logging.MoleLogger;

public final class PacketJob extends PushTask {
    public final int kind;
    public final v1_2 packet;
    public final XMPushService service;

    @Override // app.jobs.PushTask
    public final String getDescription() {
        if (this.kind != 0) {
            return "send a message.";
        }
        return "receive a message.";
    }

    @Override // app.jobs.PushTask
    public final void execute() {
        if (this.kind != 0) {
            XMPushService service = this.service;
            try {
                v1_2 blob = this.packet;
                z1_2 connection = service.k;
                if (connection == null) {
                    throw new gd_2("try send msg while connection is null.");
                }
                connection.i(blob);
            } catch (gd_2 e) {
                MoleLogger.error(e);
                service.h(10, e);
            }
        } else {
            r1 handler = this.service.m;
            // getClass() here only forces a null check, so a missing handler throws
            // NullPointerException before any work is done.
            handler.getClass();
            v1_2 blob = this.packet;
            c1_2 header = blob.a;
            if (5 != header.g) {
                String appId = blob.m();
                String channelId = Integer.toString(header.g);
                // Both ids must be non-empty before the lookup. Integer.toString never returns an
                // empty string, so in practice this check guards against a missing appId.
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(channelId)) {
                    Channel searchChannel = ChannelManager2.getInstance().find(channelId, appId);
                    if (searchChannel != null) {
                        w2_2.b((XMPushService) handler.getDelegate(), searchChannel.config, blob.j(), true, true, System.currentTimeMillis());
                    }
                }
            }
            try {
                handler.handlePacket(blob);
            } catch (Exception e2) {
                MoleLogger.warn("handle Blob chid = " + header.g + " cmd = " + header.o + " packetid = " + blob.l() + " failure ", e2);
            }
        }
    }

    public PacketJob(XMPushService service, v1_2 packet, int i) {
        // Kind 1 passes 4 to PushTask and every other kind passes 8.
        super(i == 1 ? 4 : 8);
        this.kind = i;
        this.service = service;
        this.packet = packet;
    }
}
