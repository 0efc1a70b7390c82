// Part of the IM SDK stand-in (not served): the SDK's database handle. L()/l() are the names the app's
// merged helpers call (in transaction / end transaction); sql() gives the SQLiteDatabase itself.
package com.cyrovio.imsdk.db;

import android.database.sqlite.SQLiteDatabase;

public final class WKDatabase {
    private final SQLiteDatabase db;

    public WKDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public SQLiteDatabase sql() {
        return db;
    }

    /** inTransaction */
    public boolean L() {
        return db.inTransaction();
    }

    /** endTransaction */
    public void l() {
        db.endTransaction();
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }
}
