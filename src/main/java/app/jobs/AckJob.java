/*
 * Sends one reply to a received push message, and `kind` chooses which of four replies it is. The
 * choices are an app-absent notice (kind 0), a plain ack (1), an ack flagged "message_obsleted"
 * (2) or, for any other kind, an ack flagged "miui_message_unrecognized". getDescription and
 * execute switch on the same kind, so the description always matches the packet that execute
 * sends. Each send goes through PacketSender.send on the stored service. A gd_2 failure is logged
 * and handed to service.h with code 10 instead of being thrown.
 */
package app.jobs;

import com.xiaomi.push.gd_2;
import com.xiaomi.push.ii;
import com.xiaomi.push.service.XMPushService;

import app.callbacks.IntCallback;
import logging.MoleLogger;

public final class AckJob extends PushTask {
    public final int kind;
    public final ii message;
    public final XMPushService service;

    @Override // app.jobs.PushTask
    public final String getDescription() {
        switch (this.kind) {
            case 0:
                return "send app absent message.";
            case 1:
                return "send ack message for message.";
            case 2:
                return "send ack message for obsleted message.";
            default:
                return "send ack message for unrecognized new miui message.";
        }
    }

    @Override // app.jobs.PushTask
    public final void execute() {
        switch (this.kind) {
            case 0: {
                ii message = this.message;
                XMPushService service = this.service;
                try {
                    // The absent notice is built from the message's b() and a_6() values instead
                    // of from createAckMessage, so kind 0 never creates an ack.
                    PacketSender.send(service, PacketSender.buildAppAbsentMessage(message.b(), message.a_6()));
                    return;
                } catch (gd_2 e) {
                    MoleLogger.error(e);
                    service.h(10, e);
                    return;
                }
            }
            case 1: {
                XMPushService service = this.service;
                try {
                    PacketSender.send(service, IntCallback.createAckMessage(service, this.message));
                    return;
                } catch (gd_2 e3) {
                    MoleLogger.error(e3);
                    service.h(10, e3);
                    return;
                }
            }
            case 2: {
                XMPushService service = this.service;
                try {
                    ii createAckMessage = IntCallback.createAckMessage(service, this.message);
                    // The flag is set on the object that a_5() returns after createAckMessage has
                    // built the ack and before it is sent, so kinds 1 to 3 share one ack builder.
                    createAckMessage.a_5().a("message_obsleted", "1");
                    PacketSender.send(service, createAckMessage);
                    return;
                } catch (gd_2 e4) {
                    MoleLogger.error(e4);
                    service.h(10, e4);
                    return;
                }
            }
            default: {
                XMPushService service = this.service;
                try {
                    ii createAckMessage2 = IntCallback.createAckMessage(service, this.message);
                    createAckMessage2.a_5().a("miui_message_unrecognized", "1");
                    PacketSender.send(service, createAckMessage2);
                    return;
                } catch (gd_2 e5) {
                    MoleLogger.error(e5);
                    service.h(10, e5);
                    return;
                }
            }
        }
    }

    /**
     * The kind is stored as given, so any value outside 0 to 2 falls through to the
     * unrecognized-message branch in both switches. Every instance passes 4 to the PushTask
     * constructor.
     */
    public AckJob(XMPushService service, ii message, int i) {
        super(4);
        this.kind = i;
        this.service = service;
        this.message = message;
    }
}
