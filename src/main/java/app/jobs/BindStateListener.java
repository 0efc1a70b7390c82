/*
 * Reacts to channel state changes in one of two modes chosen by kind. Kind 0 holds a Channel and
 * keeps its bind timeout job scheduled only while the channel is binding. Entering binding
 * schedules the job 60000 ms ahead, and any other state removes it through service.t. Any other
 * kind holds the XMPushService. When a channel reaches binded, it resends every entry in
 * PendingMessages.messages, clears the map and flushes. On unbind it fails the pending messages
 * with code 70000001.
 */
package app.jobs;

import com.xiaomi.push.gd_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ap;

import java.util.Set;

import logging.MoleLogger;

public final class BindStateListener implements StateListener {
    public final int kind;
    public final Object object;

    public BindStateListener(Object object, int i) {
        this.kind = i;
        this.object = object;
    }

    @Override // app.jobs.StateListener
    public final void onStateChanged(ap.c oldState, ap.c newState, int reason) {
        switch (this.kind) {
            case 0:
                Channel channel = (Channel) object;
                BindTimeoutJob job = channel.timeoutJob;
                XMPushService service = channel.service;
                if (newState == ap.c.binding) {
                    // Each entry into binding schedules the job afresh, which gives the channel 60
                    // seconds to leave binding before BindTimeoutJob forces it back to unbind.
                    service.l(job, 60000L);
                    return;
                } else {
                    service.t(job);
                    return;
                }
            default:
                if (newState == ap.c.binded) {
                    try {
                        // The map stays locked for the whole resend and clear, so code that holds
                        // the same lock cannot add an entry that the clear would then drop unsent.
                        synchronized (PendingMessages.messages) {
                            for (String messageId : (Set<String>) PendingMessages.messages.keySet()) {
                                PacketSender.resend((XMPushService) object, messageId, (byte[]) PendingMessages.messages.get(messageId));
                            }
                            PendingMessages.messages.clear();
                        }
                    } catch (gd_2 e) {
                        // A failed resend leaves the synchronized block before clear, so every
                        // entry, including ones already sent, stays in the map.
                        // PendingMessages.flush still runs afterward.
                        MoleLogger.error(e);
                        ((XMPushService) object).h(10, e);
                    }
                    PendingMessages.flush((XMPushService) object);
                    return;
                } else if (newState == ap.c.unbind) {
                    PendingMessages.fail((XMPushService) object, 70000001, " the push is not connected.");
                    return;
                } else {
                    return;
                }
        }
    }
}
