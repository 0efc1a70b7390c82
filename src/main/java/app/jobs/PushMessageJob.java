package app.jobs;

import com.xiaomi.push.service.XMPushService;

/**
 * Sends an app's push message payload to the server; it stays in PendingMessages until the
 * channel is bound (BindStateListener sends or fails what is left).
 */
public final class PushMessageJob extends PushTask {
    public final XMPushService service;
    public final String packageName;
    public final String appId;
    public final String appToken;
    public final byte[] payload;

    public PushMessageJob(XMPushService service, String packageName, String appId, String appToken, byte[] payload) {
        super(9);
        this.service = service;
        this.packageName = packageName;
        this.appId = appId;
        this.appToken = appToken;
        this.payload = payload;
    }

    @Override
    public String getDescription() {
        return "send app absent message.";
    }

    @Override
    public void execute() {
        if (!service.y()) {
            return;
        }
        service.p(packageName, payload, true);
        PendingMessages.remove(packageName);
    }
}
