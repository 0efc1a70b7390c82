package app.jobs;

import com.xiaomi.push.service.ap;

/**
 * Hears a push channel's bind state change, with the reason code of the change.
 */
public interface StateListener {
    void onStateChanged(ap.c oldState, ap.c newState, int reason);
}
