/*
 * Keeps the event store's tables in one SQLite database, with lookups of a transport context's row
 * id and a running count of dropped events per log source and reason, each step run on the
 * writable database that runInTransaction wraps in one transaction.
 */
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.function.Supplier;

import encoding.Encoding;
import transport.TransportContext;

/**
 * Stand-in for datatransport's SQLite event store, under the name the merged store code
 * (androidx.camera.core.impl.j0_2) uses: the tables that code reads and writes, the store's limits,
 * its clock and the dropped-event counters.
 */
public class EventStore implements app.store.Repository {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    /** The wall clock the store reads. */
    public interface Clock {
        long getTime();
    }

    public final StoreConfig config;
    public final Clock clock;
    public final Supplier<String> nameSupplier;
    private final SQLiteOpenHelper helper;

    public EventStore(Context context, String databaseName, StoreConfig config, Clock clock, Supplier<String> nameSupplier) {
        this.config = config;
        this.clock = clock;
        this.nameSupplier = nameSupplier;
        this.helper = new SQLiteOpenHelper(context, databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL DEFAULT 1)");
                db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
            }

            // The schema is at version 1 and onUpgrade does nothing, so tables are only made on a
            // fresh database, unlike the library's schema manager, which migrates older versions.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs the function on the database inside one transaction and returns its result. */
    public Object runInTransaction(StoreFunction function) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** The row id of the context with the same backend, priority and extras, or null. */
    public static Long getContextId(SQLiteDatabase database, TransportContext context) {
        StringBuilder where = new StringBuilder("backend_name = ? and priority = ?");
        String priorityValue = String.valueOf(priority.PriorityMapping.toValue(context.priority));
        String[] args;
        if (context.extras == null) {
            where.append(" and extras is null");
            args = new String[]{context.backendName, priorityValue};
        } else {
            where.append(" and extras = ?");
            args = new String[]{context.backendName, priorityValue, Base64.encodeToString(context.extras, 0)};
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, where.toString(), args, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the events dropped from source for the reason. */
    public void recordDroppedEvent(long count, LogEventDropped.Reason reason, String source) {
        SQLiteDatabase database = getDatabase();
        String[] key = {source, String.valueOf(reason.getNumber())};
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        boolean known;
        try {
            known = cursor.moveToNext();
        } finally {
            cursor.close();
        }
        if (known) {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, source, reason.getNumber()});
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", source);
            values.put("reason", reason.getNumber());
            values.put("events_dropped_count", count);
            database.insert("log_event_dropped", null, values);
        }
    }
}
