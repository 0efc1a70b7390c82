package app.chat

import android.database.sqlite.SQLiteDatabase
import com.cyrovio.imsdk.db.WKDBHelper

/** Brings a newly opened per-user database (SharedState kind 0) to the IM tables and the app's own (cmd, pinned messages). */
object DatabaseSetup {
    @JvmStatic
    fun prepare(db: SQLiteDatabase) {
        WKDBHelper.createTables(db)
    }
}
