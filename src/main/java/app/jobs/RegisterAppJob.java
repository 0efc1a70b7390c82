package app.jobs;

import com.xiaomi.push.service.XMPushService;

/**
 * Registers an app after its push environment changed: the connection is dropped (the new
 * environment's host is used from then on) and the registration payload is sent.
 */
public final class RegisterAppJob extends PushTask {
    public final XMPushService service;
    public final int envType;
    public final byte[] payload;
    public final String packageName;

    public RegisterAppJob(XMPushService service, int envType, byte[] payload, String packageName) {
        super(9);
        this.service = service;
        this.envType = envType;
        this.payload = payload;
        this.packageName = packageName;
    }

    @Override
    public String getDescription() {
        return "register app " + packageName + " in env " + envType;
    }

    @Override
    public void execute() {
        service.h(11, null);
        service.o(packageName, payload);
    }
}
