package app.jobs;

/**
 * A job of the push service, run on its job thread (XMPushService.k). jobType is the job's kind
 * (4 send, 8 receive, 9 bind, 12 bind timeout, 15 intent, ...). A job gives its work either as
 * execute() with getDescription(), or by overriding run() and describe() directly.
 */
public abstract class PushTask implements Runnable {
    public final int jobType;

    protected PushTask(int type) {
        this.jobType = type;
    }

    /** What the job does, for the service's log. */
    public String getDescription() {
        return getClass().getSimpleName() + " (job type " + jobType + ")";
    }

    public String describe() {
        return getDescription();
    }

    /** The job's work; jobs that override run() instead leave it unused. */
    public void execute() {
        android.util.Log.w("XMPushService", "job " + describe() + " has no work");
    }

    @Override
    public void run() {
        execute();
    }

    @Override
    public String toString() {
        return describe();
    }
}
