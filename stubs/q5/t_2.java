// Stands in for datatransport's AutoValue TransportContext under its shrunk name t_2 (as the store
// reads it back from transport_contexts): the app's transport.TransportContext.
package q5;

import com.google.android.datatransport.Priority;

public final class t_2 extends transport.TransportContext {
    public t_2(String backendName, byte[] extras, Priority priority) {
        super(backendName, extras, priority);
    }
}
