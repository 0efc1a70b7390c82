/*
 * Call handle for a request that is already connected: it is always ready and only hands back its
 * request. Executing it, reading a response, cancelling or retrying throws IllegalStateException,
 * because no further step is expected for it.
 */
package app.net.call;

import app.net.call.q_2;
import app.net.call.u_2;

public final class ConnectedCall implements CallHandle {

    public final q_2 request;

    public ConnectedCall(q_2 request) {
        this.request = request;
    }

    @Override
    public final q_2 request() {
        return request;
    }

    @Override
    public final u_2 execute() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final CallHandle retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final u_2 response() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
