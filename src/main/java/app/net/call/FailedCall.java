/*
 * Call handle that is never ready and carries a failure built in advance; asking for its request,
 * cancelling or retrying throws IllegalStateException.
 */
package app.net.call;

import app.net.call.q_2;
import app.net.call.u_2;

// 始终返回同一个失败结果的调用
public final class FailedCall implements CallHandle {

    public final u_2 failureResponse;

    public FailedCall(Throwable t) {
        // The result is built once, wrapping the throwable with this call and 2, in the same form
        // CallExecutor uses for a call whose response() throws.
        this.failureResponse = new u_2(this, t, 2);
    }

    @Override
    public q_2 request() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public u_2 execute() {
        return failureResponse;
    }

    @Override
    public void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public CallHandle retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public u_2 response() {
        return failureResponse;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
