package transport;

import java.util.Map;

/** Stand-in for datatransport's event builder: fields set one by one, then {@link #build()}. */
public final class EventBuilder {
    public String transportName;
    public Integer code;
    public EncodedPayload payload;
    public long timestampMs;
    public long uptimeMs;
    public Map<String, String> metadata;

    public Event build() {
        if (transportName == null || payload == null || metadata == null) {
            throw new IllegalStateException("Missing required properties: transportName, payload, metadata");
        }
        return new Event(transportName, code, payload, timestampMs, uptimeMs, metadata);
    }
}
