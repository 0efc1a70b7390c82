// Stands in for datatransport's SQLiteEventStore under its shrunk name g_2: the app's copy of the
// store (persistence.EventStore) with a = the database, b = the wall clock (b() the time), d = its
// config (d the age after which events are dropped), f = count dropped events, l = run a function
// on a cursor and close it; as the library's store it is also the synchronization guard (g runs a
// critical section in one transaction).
package w5;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.function.Supplier;

import persistence.EventStore;
import persistence.StoreConfig;
import persistence.StoreFunction;

public class g_2 extends EventStore implements c_2, d_2, SynchronizationGuard {
    /** The wall clock, read by b(). */
    public interface WallClock {
        long b();
    }

    /** The store's config: d = how old (ms) an event may get before it is dropped. */
    public static final class Config {
        public final long d;

        public Config(long d) {
            this.d = d;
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
