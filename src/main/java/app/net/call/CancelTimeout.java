/*
 * Subclass of d_2 whose j() hook cancels the held call, so whatever triggers j() ends that call.
 */
package app.net.call;

import app.net.call.p_2;

import tf.d_2;

public final class CancelTimeout extends d_2 {

    public final p_2 call;

    public CancelTimeout(p_2 call) {
        this.call = call;
    }

    @Override
    public final void j() {
        call.cancel();
    }
}
