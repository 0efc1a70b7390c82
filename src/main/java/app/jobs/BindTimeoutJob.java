/*
 * The job that BindStateListener schedules while a channel is binding; when run, it forces that
 * channel back to unbind with the arguments 1 and 21.
 */
package app.jobs;

import android.text.TextUtils;

import com.xiaomi.push.service.ap;

public final class BindTimeoutJob extends PushTask {
    public final Channel channel;

    @Override // app.jobs.PushTask
    public final String getDescription() {
        return "bind time out. chid=" + this.channel.channelId;
    }

    @Override // app.jobs.PushTask
    public final void execute() {
        this.channel.updateState(ap.c.unbind, 1, 21, null, null);
    }

    /**
     * Equality and hash use only the channel id. Two jobs for different Channel objects with the
     * same id therefore count as one job in sets and in removals that match by equals.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof BindTimeoutJob)) {
            return false;
        }
        return TextUtils.equals(((BindTimeoutJob) obj).channel.channelId, this.channel.channelId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.channel.channelId.hashCode();
    }

    public BindTimeoutJob(Channel channel) {
        super(12);
        this.channel = channel;
    }
}
