/*
 * Task that takes a call's response and, if the call is still listed in dispatcher.f, puts the
 * result into the blocking deque held in dispatcher.g.
 */
package app.net.call;

import com.google.android.gms.measurement.internal.o_2;

import tasks.a_2;

import app.net.call.u_2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class CallExecutor extends a_2 {

    public final o_2 dispatcher;
    public final CallHandle call;

    public CallExecutor(String name, CallHandle call, o_2 dispatcher) {
        super(name);
        this.dispatcher = dispatcher;
        this.call = call;
    }

    @Override
    public final long a() {
        u_2 response;
        try {
            response = call.response();
        } catch (Throwable t) {
            // A throwing response() is turned into a u_2 that wraps the throwable, so the failure
            // is queued like any other result and the task does not end with it.
            response = new u_2(call, t, 2);
        }
        // Results for calls no longer in that list are dropped.
        if (((CopyOnWriteArrayList) dispatcher.f).contains(call)) {
            try {
                ((LinkedBlockingDeque) dispatcher.g).put(response);
            } catch (InterruptedException e) {
                // put may block; an interrupt is rethrown unchanged through sneakyThrow instead of
                // being wrapped.
                throw sneakyThrow(e);
            }
        }
        return -1;
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
