/*
 * A single call attempt that can be run, cancelled, or replaced by a fresh retry.
 */
package app.net.call;

import app.net.call.q_2;
import app.net.call.u_2;

import java.security.NoSuchAlgorithmException;

public interface CallHandle {
    q_2 request() throws NoSuchAlgorithmException;
    u_2 response();
    u_2 execute();
    boolean isReady();
    void cancel();
    // 重试
    CallHandle retry();
}
