package sync

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.net.api.ErrorCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.NewFriendEntity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.xiaomi.push.a0_2
import friends.FriendApi
import friends.FriendRow
import friends.call

/**
 * Keeps the local friends (person channels with follow 1 in the IM SDK, and the app's
 * user_contact table) in step with the server: sync() fetches what changed since the last version.
 * Friend events from the other side come as CMDs: friendAccept and friendDeleted sync again,
 * friendRequest puts the request into the new-friends store and counts it.
 */
class ContactSync private constructor() {
    @Volatile
    private var listening = false

    /** Fetches friends changed since the last sync and saves them; back gets 200 or the error. */
    fun sync(back: ErrorCallback?) {
        listen()
        val uid = AppConfig.getUid()
        if (uid.isEmpty()) {
            back?.notifyError(401, "")
            return
        }
        val versionKey = uid + "_friend_sync_version"
        val since = AppConfigStore.getInstance().prefs.getLong(versionKey, 0L)
        call(WKBaseModel.createService(FriendApi::class.java).sync(since), back) { rows ->
            save(rows)
            val max = rows.maxOfOrNull { it.version } ?: since
            AppConfigStore.getInstance().prefs.edit().putLong(versionKey, maxOf(max, since)).apply()
        }
    }

    /** Puts friend rows into the IM channels and user_contact; refresh listeners fire. */
    fun save(rows: List<FriendRow>) {
        if (rows.isEmpty()) return
        val channels = WKIM.getInstance().channelManager
        val list = rows.map { row ->
            val channel = channels.getChannel(row.uid, 1.toByte()) ?: WKChannel(row.uid, 1.toByte())
            channel.channelName = row.name
            channel.channelRemark = row.remark
            channel.follow = if (row.is_deleted == 1) 0 else row.follow
            channel.status = row.status
            channel.version = row.version
            val extra = channel.remoteExtraMap ?: HashMap()
            extra["short_no"] = row.short_no
            extra["vercode"] = row.vercode
            channel.remoteExtraMap = extra
            channel
        }
        channels.saveOrUpdateChannels(list)
        try {
            val db = contactTable()
            for (row in rows) {
                val cv = ContentValues()
                cv.put("uid", row.uid)
                cv.put("name", row.name)
                cv.put("remark", row.remark)
                cv.put("is_friend", if (row.is_deleted == 1) 0 else row.follow)
                db.insertWithOnConflict("user_contact", null, cv, SQLiteDatabase.CONFLICT_REPLACE)
            }
        } catch (_: Exception) {
        }
    }

    private fun listen() {
        if (listening) return
        listening = true
        WKIM.getInstance().cmdManager.addCmdListener("contact_sync") { cmd ->
            when (cmd?.cmdKey) {
                "friendAccept", "friendDeleted" -> sync(null)
                "friendRequest" -> {
                    val p = cmd.paramJsonObject ?: return@addCmdListener
                    val e = NewFriendEntity()
                    e.id = p.optLong("id")
                    e.apply_uid = p.optString("apply_uid")
                    e.apply_name = p.optString("apply_name")
                    e.remark = p.optString("remark")
                    e.token = p.optString("token")
                    e.status = p.optInt("status")
                    e.created_at = p.optString("created_at")
                    a0_2.save(listOf(e))
                    val key = AppConfig.getUid() + "_new_friend_count"
                    val store = AppConfigStore.getInstance()
                    store.putInt(key, store.getInt(key) + 1)
                }
            }
        }
    }

    companion object {
        @JvmField
        val instance = ContactSync()

        /** The app's user_contact table (uid, name, remark, is_friend) in the user's database. */
        @JvmStatic
        fun contactTable(): SQLiteDatabase {
            val db = app.AppContextHolder.instance.getDatabase()
            db.execSQL("CREATE TABLE IF NOT EXISTS user_contact (uid TEXT PRIMARY KEY, name TEXT, remark TEXT, is_friend INTEGER DEFAULT 0)")
            return db
        }
    }
}
