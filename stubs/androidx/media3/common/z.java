// Stands in for datatransport's shrunk z: the store step that reads the metrics time window, from the
// last metrics upload (global_log_event_state) to now.
package androidx.media3.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.TimeWindow;
import persistence.StoreFunction;

public final class z implements StoreFunction {
    public final long now;

    public z(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Cursor cursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            if (cursor.moveToNext()) {
                return new TimeWindow(cursor.getLong(0), now);
            }
        } finally {
            cursor.close();
        }
        database.execSQL("INSERT INTO global_log_event_state (last_metrics_upload_ms) VALUES (?)", new Object[]{now});
        return new TimeWindow(now, now);
    }
}
