// Stand-in for tf.d_2, okio's AsyncTimeout as the shrunk code extends it: j = timedOut(), h = enter().
package tf;

import okio.AsyncTimeout;

public abstract class d_2 extends AsyncTimeout {
    /** Called on the watchdog thread when the timeout fires. */
    public abstract void j();

    /** Starts the timeout's clock (enter). */
    public final void h() {
        enter();
    }

    @Override
    protected void timedOut() {
        j();
    }
}
