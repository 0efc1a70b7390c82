/*
 * Sends one message through an XMPushService as a PushTask built with 4, in one of two modes fixed
 * by the constructor used. The byte-array constructor sets type 0, which hands the raw bytes and
 * package name to PacketSender.sendPayload. The ii constructor sets type 1, which wraps the
 * message, tags it with the absent target package and sends it with PacketSender.sendPacket. In
 * both modes a gd_2 failure is logged and reported to the service through h(10, e) instead of
 * propagating.
 */
package app.jobs;

import app.log.MoleLogger;
import app.callbacks.IntCallback;

import com.xiaomi.push.gd_2;
import com.xiaomi.push.ii;
import com.xiaomi.push.service.XMPushService;

public final class SendMessageTask extends PushTask {

    public final int type;
    public final XMPushService service;

    /**
     * Holds an ii for type 1 and a byte[] for type 0; execute casts it by type, so the payload and
     * type must come from the same constructor.
     */
    public final Object payload;
    public final String packageName;

    public SendMessageTask(XMPushService xMPushService, ii message, String packageName) {
        super(4);
        this.type = 1;
        this.service = xMPushService;
        this.payload = message;
        this.packageName = packageName;
    }

    @Override
    public final String getDescription() {
        // Any type other than 0, including 1, gets the absent-ack description.
        switch (this.type) {
            case 0:
                return "send mi push message";
            default:
                return "send app absent ack message for message.";
        }
    }

    @Override
    public final void execute() {
        switch (this.type) {
            case 0: {
                XMPushService xMPushService = this.service;
                try {
                    PacketSender.sendPayload(xMPushService, this.packageName, (byte[]) this.payload);
                } catch (gd_2 e) {
                    MoleLogger.error(e);
                    // The failure goes to the service with code 10, and the task then returns
                    // normally.
                    xMPushService.h(10, e);
                }
                return;
            }
            default: {
                XMPushService xMPushService = this.service;
                try {
                    ii message = IntCallback.wrapMessage(xMPushService, (ii) this.payload);
                    // The absent package name is added under absent_target_package on the message
                    // returned by wrapMessage before it is sent.
                    message.a_5().a("absent_target_package", this.packageName);
                    PacketSender.sendPacket(xMPushService, message);
                } catch (gd_2 e) {
                    MoleLogger.error(e);
                    xMPushService.h(10, e);
                }
                return;
            }
        }
    }

    public SendMessageTask(XMPushService xMPushService, String packageName, byte[] bytes) {
        super(4);
        this.type = 0;
        this.service = xMPushService;
        this.packageName = packageName;
        this.payload = bytes;
    }
}
