package app.client;

/** Stand-in for datatransport's backend registry as the merged scheduler (app.request.RequestTask) holds it. */
public interface RequestClient {
}
