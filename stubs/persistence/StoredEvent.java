package persistence;

import transport.Event;
import transport.TransportContext;

/** Stand-in for datatransport's persisted event: its row id, its context and the event. */
public final class StoredEvent {
    public final long id;
    public final TransportContext context;
    public final Event event;

    public StoredEvent(long id, TransportContext context, Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
