package app.settings;

/** Stand-in for datatransport's synchronization guard as the merged scheduler (app.request.RequestTask) holds it. */
public interface Settings {
}
