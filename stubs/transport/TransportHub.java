// Stand-in for the transport runtime's shrunk runtime object, as the factory in
// com.google.common.reflect.x_2 (get()) builds it: the event clock, the uptime clock, the event
// scheduler, the uploader and the work initializer it was made with.
package transport;

import app.request.Task;

import clock.TimeSource;

import upload.UploadWorker;

import uptime.UptimeSource;

public final class TransportHub {
    public final TimeSource eventClock;
    public final UptimeSource uptimeClock;
    public final Task scheduler;
    public final UploadWorker uploader;
    public final com.xiaomi.mipush.sdk.f initializer;

    public TransportHub(TimeSource eventClock, UptimeSource uptimeClock, Task scheduler, UploadWorker uploader, com.xiaomi.mipush.sdk.f initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
