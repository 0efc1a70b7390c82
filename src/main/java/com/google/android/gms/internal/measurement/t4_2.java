package com.google.android.gms.internal.measurement;

/**
 * A stream's failure hook: j() marks the stream failed and runs the action given for that case
 * (MultiActionLambda case 5 calls it under the session's lock when the stream throws an
 * IOException).
 */
public final class t4_2 {
    private final Runnable onFailure;
    private volatile boolean failed;

    public t4_2(Runnable onFailure) {
        this.onFailure = onFailure;
    }

    /** Whether j() has run. */
    public boolean isFailed() {
        return failed;
    }

    public void j() {
        failed = true;
        if (onFailure != null) {
            onFailure.run();
        }
    }
}
