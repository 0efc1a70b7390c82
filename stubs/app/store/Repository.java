package app.store;

/** Stand-in for datatransport's event store interface as the merged scheduler (app.request.RequestTask) holds it; persistence.EventStore is one. */
public interface Repository {
}
