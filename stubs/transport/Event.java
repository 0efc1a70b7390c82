/*
 * Holds an event's fields as given; the constructor checks none of them, unlike
 * EventBuilder.build().
 */
package transport;

import java.util.Map;

/** Stand-in for datatransport's stored event (EventInternal), as the merged store code reads it. */
public final class Event {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final long timestampMs;
    public final long uptimeMs;
    public final Map<String, String> metadata;

    public Event(String transportName, Integer code, EncodedPayload payload, long timestampMs, long uptimeMs, Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.timestampMs = timestampMs;
        this.uptimeMs = uptimeMs;
        this.metadata = metadata;
    }
}
