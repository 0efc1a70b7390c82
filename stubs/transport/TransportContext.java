package transport;

import com.google.android.datatransport.Priority;

/**
 * Stand-in for datatransport's transport context under the name the merged store code uses: the
 * served library's TransportContext, with its backend, extras and priority as the fields that code reads.
 */
public final class TransportContext extends com.google.android.datatransport.runtime.TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
}
