// Stands in for datatransport's SQLiteEventStore under its shrunk name g_2: the app's copy of the
// store (persistence.EventStore) with a = the database, b = the wall clock (b() the time), d = its
// config (d the age after which events are dropped, b the most events loaded at once), e = load
// a context's events, i = an id list for SQL, f = count dropped events, l = run a function on a
// cursor and close it; as the library's store it is also the synchronization guard (g runs a
// critical section in one transaction).
package w5;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import persistence.EventStore;
import persistence.StoreConfig;
import persistence.StoreFunction;

public class g_2 extends EventStore implements c_2, d_2, SynchronizationGuard {
    /** The wall clock, read by b(). */
    public interface WallClock {
        long b();
    }

    /**
     * The store's config: d = how old (ms) an event may get before it is dropped, b = the most
     * events one load returns (200, the library's default).
     */
    public static final class Config {
        public final long d;
        public final int b;

        public Config(long d) {
            this(d, 200);
        }

        public Config(long d, int b) {
            this.d = d;
            this.b = b;
        }
    }

    public final WallClock b;
    public final Config d;

    public g_2(Context context, String databaseName, StoreConfig config, Config cleanUp, WallClock clock, Supplier<String> nameSupplier) {
        super(context, databaseName, config, clock::b, nameSupplier);
        this.b = clock;
        this.d = cleanUp;
    }

    public SQLiteDatabase a() {
        return getDatabase();
    }

    /**
     * Up to limit stored events of the context, oldest first, with their payloads (inline, or
     * joined from their chunks) and codes; their metadata is read separately.
     */
    public List<PersistedEvent> e(SQLiteDatabase database, TransportContext context, int limit) {
        List<PersistedEvent> events = new ArrayList<>();
        Long contextId = contextId(database, context);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String encodingName = cursor.getString(4);
                Encoding encoding = encodingName == null ? Encoding.of("proto") : Encoding.of(encodingName);
                byte[] bytes = cursor.getInt(7) != 0 ? cursor.getBlob(5) : chunks(database, id);
                EventInternal.Builder builder = EventInternal.builder()
                        .setTransportName(cursor.getString(1))
                        .setEventMillis(cursor.getLong(2))
                        .setUptimeMillis(cursor.getLong(3))
                        .setEncodedPayload(new EncodedPayload(encoding, bytes));
                if (!cursor.isNull(6)) {
                    builder.setCode(cursor.getInt(6));
                }
                events.add(PersistedEvent.create(id, context, builder.build()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    private static Long contextId(SQLiteDatabase database, TransportContext context) {
        StringBuilder where = new StringBuilder("backend_name = ? and priority = ?");
        String priority = String.valueOf(PriorityMapping.toInt(context.getPriority()));
        String[] args;
        if (context.getExtras() == null) {
            where.append(" and extras is null");
            args = new String[]{context.getBackendName(), priority};
        } else {
            where.append(" and extras = ?");
            args = new String[]{context.getBackendName(), priority, Base64.encodeToString(context.getExtras(), 0)};
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, where.toString(), args, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    private static byte[] chunks(SQLiteDatabase database, long eventId) {
        Cursor cursor = database.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);
                out.write(chunk, 0, chunk.length);
            }
            return out.toByteArray();
        } finally {
            cursor.close();
        }
    }

    /** The ids of the events as an SQL list: "(4,9,12)". */
    public static String i(Iterable<PersistedEvent> events) {
        StringBuilder sb = new StringBuilder("(");
        for (PersistedEvent event : events) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(event.getId());
        }
        return sb.append(')').toString();
    }

    public void f(long count, LogEventDropped.Reason reason, String source) {
        recordDroppedEvent(count, reason, source);
    }

    @Override
    public <T> T runCriticalSection(SynchronizationGuard.CriticalSection<T> section) {
        @SuppressWarnings("unchecked")
        T result = (T) runInTransaction(database -> section.execute());
        return result;
    }

    public Object g(x5.a_2 section) {
        return runCriticalSection(section);
    }

    public static Object l(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
