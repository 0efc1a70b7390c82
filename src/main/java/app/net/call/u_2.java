package app.net.call;

/**
 * The outcome of one connect attempt of a plan (OkHttp 5's ConnectResult): a = the plan, b = the
 * plan to try next (none here), c = what went wrong, null when the plan connected.
 */
public final class u_2 {

    public final CallHandle a;
    public final CallHandle b;
    public final Throwable c;

    public u_2(CallHandle plan, CallHandle nextPlan, Throwable throwable) {
        this.a = plan;
        this.b = nextPlan;
        this.c = throwable;
    }

    /**
     * The shrunk default-arguments form: bit 2 of defaults leaves out the next plan, as a failure
     * (FailedCall, CallExecutor) is built.
     */
    public u_2(CallHandle plan, Throwable throwable, int defaults) {
        this(plan, null, throwable);
    }

    /** Whether the plan connected. */
    public boolean d() {
        return b == null && c == null;
    }
}
