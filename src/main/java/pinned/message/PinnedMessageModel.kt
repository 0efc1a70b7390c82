/*
 * Reads the newest locally stored pinned-message version for a channel from SQLite and posts it,
 * with the channel id and type, to the sync endpoint; SyncPinnedCallback receives the response
 * along with the loader. clearPinned posts only the channel id and type, and ClearPinnedCallback
 * reports the outcome. Both calls go through the base model's createService and request.
 */
package pinned.message

import android.database.sqlite.SQLiteDatabase
import androidx.compose.foundation.lazy.staggeredgrid.o_2
import com.cyrovio.base.base.WKBaseModel
import app.net.api.ErrorCallback
import pinneddb.PinnedMessageMapper
import zenbetia.PinnedLoader
import storage.AppContextHolder
import java.util.HashMap

object PinnedMessageModel : WKBaseModel() {

    fun syncPinned(mode: Byte, channelId: String, loader: PinnedLoader) {
        // Highest locally stored version for this channel
        var maxVersion: Long = 0
        val dbHolder: AppContextHolder = AppContextHolder.instance // was typed o_2, which it is not
        if (dbHolder.f() != null) {
            // Ordering by version descending with limit 1 returns only the newest row, so stored
            // versions 3, 7 and 5 lead to 7 being sent. The Byte mode is bound as its decimal
            // string, so 2 becomes "2".
            val cursor = (dbHolder.f().secondary as SQLiteDatabase).rawQuery(
                "select * from pinned_message where channel_id=? and channel_type=? order by `version` desc limit 1", arrayOf(
                    channelId, mode.toString()
                )
            )
            cursor.moveToFirst()
            // An empty result leaves maxVersion at 0, so the server is asked for everything from
            // version 0.
            if (!cursor.isAfterLast) {
                maxVersion =
                    (PinnedMessageMapper.cursorToPMEntity(cursor)).version
                cursor.moveToNext()
            }
            cursor.close()
        }
        val jsonObject: MutableMap<String, Any> = HashMap()
        jsonObject["version"] = maxVersion
        jsonObject["channel_id"] = channelId
        jsonObject["channel_type"] = mode
        request(
            createService(PinnedMessageApi::class.java).syncPinnedMessages(jsonObject),
            SyncPinnedCallback(mode, channelId, loader)
        )
    }

    fun clearPinned(channelId: String, channelType: Byte, errorCallback: ErrorCallback) {
        val jsonObject: MutableMap<String, Any> = HashMap()
        jsonObject["channel_id"] = channelId
        jsonObject["channel_type"] = channelType
        request(
            createService(PinnedMessageApi::class.java).clearPinnedMessages(jsonObject),
            ClearPinnedCallback(errorCallback)
        )
    }
}
