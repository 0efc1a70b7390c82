package app.fonts;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a font provider (selection "query = ?") and releases it when closed.
 */
public interface QueryWrapper extends AutoCloseable {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    @Override
    void close();
}
