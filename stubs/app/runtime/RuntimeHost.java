package app.runtime;

/** Stand-in for datatransport's TransportRuntime, under the name the merged scheduler code uses: only its name (the scheduler logs under it). */
public final class RuntimeHost {
    private RuntimeHost() {
    }
}
