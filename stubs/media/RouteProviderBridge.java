// Stands in for media.RouteProviderBridge, the media router's provider over the platform's route
// provider service (its handler is session.s, kind 8, log tag "MR2Provider"): pendingCallbacks =
// the answers awaited for control requests, by request id.
package media;

import android.util.SparseArray;

public class RouteProviderBridge {
    public final SparseArray<ControlResultCallback> pendingCallbacks = new SparseArray<>();
    private int nextRequestId = 1;

    /** Waits for the answer to a control request; returns the request's id. */
    public int addPendingCallback(ControlResultCallback callback) {
        int requestId = nextRequestId++;
        pendingCallbacks.put(requestId, callback);
        return requestId;
    }
}
