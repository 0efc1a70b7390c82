/*
 * Wraps a reason code as a push task of type 1. Its execute() passes that reason to service.h with
 * a null second argument, and only after that calls service.q(true).
 */
package app.jobs;

import com.xiaomi.push.service.XMPushService;

/**
 * Drops the push connection with a reason code and connects again.
 */
public final class ResetConnectionJob extends PushTask {
    public final XMPushService service;
    public final int reason;

    public ResetConnectionJob(XMPushService service, int reason) {
        super(1);
        this.service = service;
        this.reason = reason;
    }

    @Override
    public String getDescription() {
        return "reset the connection. reason " + reason;
    }

    @Override
    public void execute() {
        // The same reason is printed by getDescription, so the log line matches the code passed
        // here.
        service.h(reason, null);
        service.q(true);
    }
}
