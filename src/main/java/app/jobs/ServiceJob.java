package app.jobs;

import com.xiaomi.push.service.XMPushService;

/**
 * A job of the push service on itself, by kind. 12: no app has a channel on the connection any
 * more, so the connection is closed (reason 12); a channel added since keeps it open.
 */
public final class ServiceJob extends PushTask {
    private final XMPushService service;

    public ServiceJob(XMPushService service, int kind) {
        super(kind);
        this.service = service;
    }

    @Override
    public String getDescription() {
        return jobType == 12 ? "close the connection with no channel left" : super.getDescription();
    }

    @Override
    public void execute() {
        if (jobType != 12) {
            super.execute();
            return;
        }
        ChannelManager2 manager = ChannelManager2.getInstance();
        synchronized (manager) {
            if (!manager.channels.isEmpty()) {
                return;
            }
        }
        service.h(12, null);
    }
}
