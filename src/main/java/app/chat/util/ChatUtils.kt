/*
 * Gathers unrelated callbacks and helpers in one class: small interface callbacks, a sync of
 * stored offline commands, a queue of timeout nodes, queries on the cmd table, path checks, and
 * builders for paths, gradients and a search screen. syncOfflineCmds reads every undeleted cmd row
 * through cursorToCmdRecord, routes each command by its name, then marks all read rows deleted
 * with markCmdDeleted inside one transaction. scheduleTimeout and awaitTimeout share the list that
 * starts at TimeoutNode.head and the condition TimeoutNode.condition. scheduleTimeout creates the
 * head and the watchdog thread, so it must run before awaitTimeout, which dereferences head with
 * !!.
 */
package app.chat.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import androidx.compose.ui.graphics.n0_2
import app.chat.CmdMessage
import app.chat.CursorReader
import app.data.AppContextHolder
import app.dynamic.ModuleVersions
import app.dynamic.VersionPolicy
import app.sort.ConstantsHolder
import app.io.Path2
import app.io.TimeoutNode
import app.lifecycle.Lifecycle
import app.lifecycle.LifecycleListener
import app.log.MoleLogger
import app.module.ProfileResult
import app.sync.SyncTask
import app.watchdog.WatchdogThread
import com.google.protobuf.f0_2
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKCMD
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelExtras
import com.cyrovio.uikit.search.SearchUserComposeActivity
import com.xiaomi.push.e3_2
import com.xiaomi.push.s2_2
import com.xiaomi.push.w3_2
import java.io.IOException
import java.net.URL
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import util.ListUtils

/**
 * Each interface method is answered with a fixed or minimal behaviour; several just return null or
 * false, and the real work sits in syncOfflineCmds and the companion helpers.
 */
class ChatUtils() : androidx.profileinstaller.d_2, com.bumptech.glide.load.resource.bitmap.h0<Any?>,
    com.google.common.base.q_2<Any?, Any?>, com.xiaomi.push.n_2, Lifecycle, VersionPolicy,
    com.bumptech.glide.load.resource.bitmap.o_2, compress.RenameListener {

    /**
     * x, y and z are ignored; this only delegates to the no-argument constructor.
     */
    constructor(x: Float, y: Float, z: Float) : this()

    /** A compressed picture's name: "CMP_" and the time, as a JPEG (the compressor writes JPEG). */
    override fun rename(filePath: String): String {
        // The path hash is masked with 0x7fffffff to drop the sign bit, so the name never holds a
        // minus sign: a hashCode of -5 becomes 2147483643. Two paths renamed in the same
        // millisecond still differ through this hash part.
        return "CMP_" + System.currentTimeMillis() + "_" + (filePath.hashCode() and 0x7fffffff) + ".jpg"
    }

    override fun a_5(): String? {
        return null
    }

    override fun apply(o1: Any?): Any? {
        // The input must be an AtomicLong; any other value, null included, makes the cast throw.
        return (o1 as AtomicLong).get()
    }

    override fun c(): String? {
        return null
    }

    override fun d(): String? {
        return null
    }

    override fun addListener(listener: LifecycleListener) {
        // The listener gets onStart at once and is not kept, which is why removeListener has
        // nothing to undo.
        listener.onStart()
    }

    override fun h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun i(code: Int, data: Any?) {
        // Maps a profile-install result code to its constant name for the log; a code outside this
        // list logs an empty message.
        val suffix: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Error results carry the causing Throwable as data
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", suffix)
            return
        }
        Log.e("ProfileInstaller", suffix, data as Throwable?)
    }

    @Throws(IOException::class)
    override fun k(extractor: MediaExtractor, data: Any?) {
        // data must be a ParcelFileDescriptor, or the cast throws before the extractor is touched.
        extractor.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    override fun m(retriever: MediaMetadataRetriever, data: Any?) {
        // Same rule as k: data must be a ParcelFileDescriptor.
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * The result's selection says which source won: 1 for remote, -1 for local. With remote 3,
     * local is never queried and selection is 1. With remote 0 and local 2, selection is -1. With
     * both 0, selection keeps whatever default ProfileResult gives it.
     */
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ProfileResult {
        val result = ProfileResult()
        // Prefer the remote version, fall back to the local one
        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
            return result
        }
        result.localVersion = versions.getLocalVersion(context, moduleId)
        if (result.localVersion != 0) {
            result.selection = -1
        }
        return result
    }

    /**
     * Replays the commands stored while offline. Revokes are grouped per channel, peer-to-peer rtc
     * commands are posted as one batch, and every other command goes straight to the command
     * manager. Afterwards all rows read are soft-deleted.
     */
    fun syncOfflineCmds() {
        val p2pCmds = ArrayList<WKCMD>()
        val cmds = ArrayList<CmdMessage?>()
        val cmdList = ArrayList<CmdMessage>()
        val sqLiteDatabase = AppContextHolder.instance.f().db as SQLiteDatabase
        // Only rows not yet soft-deleted are read, so a row marked by markCmdDeleted is never
        // replayed twice.
        sqLiteDatabase.rawQuery("select * from cmd where is_deleted=0", null).use { cursor ->
            if (cursor == null) return@use
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
            // does not run.
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                cmdList.add(cursorToCmdRecord(cursor))
                cursor.moveToNext()
            }
        }
        // With no stored rows, the routing and the delete transaction are both skipped.
        if (!ListUtils.isNullOrEmpty(cmdList)) {
            val groupRevokeCmd =
                HashMap<String?, MutableList<CmdMessage?>?>()
            for (cmdRecord in cmdList) {
                if (TextUtils.isEmpty(cmdRecord.cmd)) {
                    continue
                }
                val cmd = cmdRecord.cmd
                // Revokes are bucketed under the key "channelId,channelType", so channel "g1" with
                // type 2 gives "g1,2". A missing channel_type counts as 0, and a missing or empty
                // channel_id drops the command.
                if (cmd == "messageRevoke") {
                    if (TextUtils.isEmpty(cmdRecord.data)) {
                        continue
                    }
                    try {
                        var channelId = ""
                        var channelType: Byte = 0
                        val json = JSONObject(cmdRecord.data)
                        if (json.has("channel_id")) {
                            channelId = json.optString("channel_id")
                        }
                        if (json.has("channel_type")) {
                            val i = json.optInt("channel_type")
                            // toByte keeps only the low 8 bits, so a channel_type of 258 becomes
                            // 2.
                            channelType = i.toByte()
                        }
                        if (TextUtils.isEmpty(channelId)) {
                            continue
                        }
                        val key = channelId + "," + channelType
                        var list: MutableList<CmdMessage?>?
                        if (groupRevokeCmd.containsKey(key)) {
                            list = groupRevokeCmd[key]
                            if (list == null) {
                                list = ArrayList()
                            }
                        } else {
                            list = ArrayList<CmdMessage?>()
                        }
                        list.add(cmdRecord)
                        groupRevokeCmd[key] = list
                    } catch (e: JSONException) {
                        // malformed params are skipped
                    }
                } else if (cmd.startsWith("rtc.p2p")) { // 二人 rtc 命令
                    try {
                        val jsonObject = JSONObject(cmdRecord.data)
                        val wkcmd = WKCMD(cmdRecord.cmd, jsonObject)
                        p2pCmds.add(wkcmd)
                    } catch (e: JSONException) {
                        // malformed params are skipped
                    }
                } else {
                    // These commands are handed over one by one while the loop runs, before any
                    // revoke or rtc batch is posted.
                    WKIM.getInstance().getCMDManager().handleCMD(cmdRecord.cmd, cmdRecord.data, cmdRecord.param)
                }
            }
            val analytics = ConstantsHolder.analytics
            if (ListUtils.isNotEmpty(p2pCmds)) {
                // p2p rtc 命令单独处理
                analytics.post(p2pCmds, "rtc_offline_data")
            }
            if (!groupRevokeCmd.isEmpty()) {
                val keyIt: MutableIterator<String?> = groupRevokeCmd.keys.iterator()
                while (keyIt.hasNext()) {
                    val key = keyIt.next()
                    // Splits the key built above back into its channel id and type.
                    val channelId = key!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                    val channelType =
                        key.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toByte()
                    val channel = f0_2.p(channelId, channelType)
                    var revokeRemind = 0
                    if (channel != null && channel.localExtra != null
                        && channel.localExtra.containsKey(WKChannelExtras.revokeRemind)
                    ) {
                        val value = channel.localExtra.get(WKChannelExtras.revokeRemind)
                        // Only a Number value is read; any other value leaves revokeRemind at 0.
                        if (value is Number) {
                            revokeRemind = value.toInt()
                        }
                    }
                    // When revokeRemind is 1, the channel is posted for an extra-message sync and
                    // its revoke commands are dropped. Otherwise they join cmds for SyncTask.
                    if (revokeRemind == 1) {
                        analytics.post(
                            WKChannel(channelId, channelType),
                            "syncExtraMsg"
                        )
                    } else {
                        val cmdList1 = groupRevokeCmd[key]
                        if (ListUtils.isNotEmpty(cmdList1)) {
                            cmds.addAll(cmdList1!!)
                        }
                    }
                }
                if (ListUtils.isNotEmpty(cmds)) {
                    // SyncTask runs on its own thread and this method does not wait for it, so the
                    // rows below are marked deleted while the task may still be working.
                    Thread(SyncTask(this, cmds)).start()
                }
            }
            // 删除命令
            try {
                (AppContextHolder.instance.f().db as SQLiteDatabase).beginTransaction()
                // Every row read is marked, including those skipped for an empty cmd or bad JSON.
                // Doing it in one transaction makes the marks commit together.
                var i = 0
                while (i < cmdList.size) {
                    markCmdDeleted(cmdList[i].name)
                    i++
                }
                (AppContextHolder.instance.f().db as SQLiteDatabase).setTransactionSuccessful()
            } catch (e: Exception) {
                e.message
            } finally {
                // If anything threw before setTransactionSuccessful, endTransaction here rolls
                // back every mark, and the rows are read again on the next sync.
                val holder = AppContextHolder.instance
                if (holder.f() != null && (holder.f().db as SQLiteDatabase).inTransaction()) {
                    (holder.f().db as SQLiteDatabase).endTransaction()
                }
            }
        }
    }

    fun isBlankText(sequence: CharSequence?): Boolean {
        return false
    }

    override fun t() {}

    override fun a(): Boolean {
        return false
    }

    override fun removeListener(listener: LifecycleListener) {}

    override fun a(bitmap: Bitmap, pool: com.bumptech.glide.load.engine.bitmap_recycle.a_2) {}

    override fun b(): String? {
        return null
    }

    companion object {
        @JvmField
        var instance: ChatUtils? = null

        @JvmStatic
        fun fetchBucket(serverRoot: String?): String? {
            val buf = Uri.parse(serverRoot).buildUpon()
            buf.appendQueryParameter("sdkver", "39")
            buf.appendQueryParameter("osver", Build.VERSION.SDK_INT.toString())
            buf.appendQueryParameter(
                "os",
                s2_2.b(Build.MODEL + ":" + Build.VERSION.INCREMENTAL)
            )
            buf.appendQueryParameter("mi", w3_2.K().toString())
            val url = buf.toString()
            MoleLogger.e("fetch bucket from : " + url)
            val resolvedUrl = URL(url)
            val port: Int = if (resolvedUrl.getPort() == -1) 80 else resolvedUrl.getPort()
            try {
                val start: Long = System.currentTimeMillis()
                val response: String? = com.xiaomi.push.s.e(
                    w3_2.a_4, resolvedUrl
                )
                // The elapsed milliseconds are narrowed to Int for the report.
                val cost: Long = System.currentTimeMillis() - start

                e3_2.d(
                    resolvedUrl.getHost() + ":" + port,
                    cost.toInt(),
                    null
                )
                return response
            } catch (e: IOException) {
                e3_2.d(
                    resolvedUrl.getHost() + ":" + port,
                    -1,
                    e
                )
                throw e
            }
        }

        @JvmStatic
        fun scheduleTimeout(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            val lock = TimeoutNode.lock
            // The first call creates the sentinel head and starts the watchdog. The thread is a
            // daemon, so it never keeps the process alive.
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                val thread: Thread = WatchdogThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            // With both a timeout and a deadline, the earlier one wins. A 5 s timeout and a
            // deadline 3 s away give timeoutAt = now + 3 s.
            if (timeoutNanos != 0L && hasDeadline) {
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else {
                // A zero timeout is only allowed when a deadline exists; with neither, there is
                // nothing to schedule and an AssertionError is thrown.
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.timeoutAt = node.deadlineNanoTime()
            }
            val remainingNanos = node.timeoutAt - now
            // Insert the node into the list ordered by time left until timeout
            var prev: TimeoutNode = TimeoutNode.head!!
            var next: TimeoutNode?
            while (true) {
                next = prev.next
                // Remaining times relative to now are compared, not raw timeoutAt values, so the
                // order holds even if nanoTime wraps. With the strict comparison, a node equal to
                // an existing one goes after it.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = next
            }
            node.next = next
            prev.next = node
            // Only a new front node changes how long the watchdog should sleep, so it is woken
            // only then.
            if (prev === TimeoutNode.head) {
                TimeoutNode.condition.signal()
            }
        }

        @JvmStatic
        fun isNotClassFile(path: Path2): Boolean {
            val root = okio.internal.e_2.e
            var name = path.bytes
            // Name is everything after the last forward or backslash.
            var lastSlashIndex = name.lastIndexOf(okio.internal.c_2.a)
            // The second separator is searched only when the first is absent from the whole path.
            if (lastSlashIndex == -1) {
                lastSlashIndex = path.bytes.lastIndexOf(okio.internal.c_2.b)
            }
            if (lastSlashIndex != -1) {
                name = name.substring(lastSlashIndex + 1)
            } else if (path.volumeLetter() != null && name.size == 2) {
                // Path is like "C:".
                name = ByteString.EMPTY
            }
            return !name.utf8().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): TimeoutNode? {
            val head = TimeoutNode.head!!
            val node = head.next
            if (node == null) {
                val start = System.nanoTime()
                // Sleeps up to the idle timeout. A signal from scheduleTimeout ends the wait
                // early.
                TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                val headAfterWait = TimeoutNode.head!!
                // Returns head only if the list is still empty and the full idle time passed. An
                // early wake-up or a newly added node yields null.
                if (headAfterWait.next == null && System.nanoTime() - start >= TimeoutNode.idleTimeoutNanos) {
                    return TimeoutNode.head
                }
                return null
            }
            val now = System.nanoTime()
            val waitNanos = node.timeoutAt - now
            // The front node is not due yet, so the watchdog sleeps only until it is. null is
            // returned because an earlier node may have been added meanwhile.
            if (waitNanos > 0L) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // Unlinks the due node from the front and sets its state to 2 before handing it to the
            // caller.
            TimeoutNode.head!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }

        /**
         * clientNo删除命令
         *
         * @param name
         */
        @JvmStatic
        fun markCmdDeleted(name: String?) {
            // A soft delete: the row stays in the table with is_deleted=1, which keeps it out of
            // the syncOfflineCmds query.
            val values = ContentValues()
            values.put("is_deleted", 1)
            AppContextHolder.instance.f()
                .update("cmd", values, "client_msg_no=?", arrayOf<String?>(name))
        }

        @JvmStatic
        fun toContentValues(record: CmdMessage?): ContentValues {
            // A null record yields empty values. The column-to-field pairing is the exact reverse
            // of cursorToCmdRecord, so a stored record reads back into the same fields.
            val values = ContentValues()
            if (record == null) return values
            values.put("client_msg_no", record.name)
            values.put("cmd", record.cmd)
            values.put("sign", record.param)
            values.put("created_at", record.extra)
            values.put("message_id", record.key)
            values.put("message_seq", record.timestamp)
            values.put("param", record.data)
            values.put("timestamp", record.sequence)
            return values
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // The path holds a single straight segment from start to end.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun createGradient(colors: List<*>?, start: Long, end: Long, defaultsMask: Int): n0_2 {
            // Bit 2 of defaultsMask replaces start with 0 and bit 4 replaces end, so a mask of 6
            // ignores both arguments.
            val startOffset = if ((defaultsMask and 2) != 0) 0L else start
            // packed offset used when no end is given
            val endOffset = if ((defaultsMask and 4) != 0) 9187343241974906880L else end
            return n0_2(colors, null, startOffset, endOffset)
        }

        /**
         * 根据 clientMsgNo 查询命令集合
         *
         * @param clientMsgNoList clientMsgNo 集合
         * @return CMD 实体对象集合
         */
        @JvmStatic
        fun queryCmdWithMessageId(clientMsgNoList: ArrayList<String?>?): ArrayList<CmdMessage> {
            // Builds one "?" per id, so three ids give "in (?,?,?)". Each id is bound through
            // toString, and a null list throws at !!.
            val cmds = ArrayList<CmdMessage>()

            val sql = StringBuilder("select * from cmd where client_msg_no in (")
            for (i in clientMsgNoList!!.indices) {
                if (i != 0) sql.append(",")
                sql.append("?")
            }
            sql.append(")")
            val args = Array(clientMsgNoList.size) { clientMsgNoList[it].toString() }
            val sqLiteDatabase = AppContextHolder.instance.f().db as SQLiteDatabase
            sqLiteDatabase.rawQuery(sql.toString(), args).use { cursor ->
                if (cursor == null) return@use
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val record: CmdMessage = cursorToCmdRecord(cursor)
                    cmds.add(record)
                    cursor.moveToNext()
                }
            }
            return cmds
        }

        /** The commands stored under these client_msg_nos (the IM sync's duplicate check). */
        @JvmStatic
        fun queryCmdsByClientMsgNo(clientMsgNos: List<String>): ArrayList<CmdMessage> = queryCmdWithMessageId(ArrayList(clientMsgNos))

        /** The commands stored under these message ids (the IM sync's duplicate check). */
        @JvmStatic
        fun queryCmdsByMessageId(messageIds: List<String>): ArrayList<CmdMessage> = queryCMDWithMessageIdList(ArrayList(messageIds))

        /**
         * 根据 messageId 查询命令集合
         *
         * @param messageIdList messageId 集合
         */
        @JvmStatic
        fun queryCMDWithMessageIdList(messageIdList: ArrayList<String?>?): ArrayList<CmdMessage> {
            val messageIds = ArrayList<CmdMessage>()

            // Same placeholder scheme as queryCmdWithMessageId, but matched on message_id instead
            // of client_msg_no.
            val sql = StringBuilder("select * from cmd where message_id in (")
            for (i in messageIdList!!.indices) {
                if (i != 0) sql.append(",")
                sql.append("?")
            }
            sql.append(")")
            val args = Array(messageIdList.size) { messageIdList[it].toString() }
            val sqLiteDatabase = AppContextHolder.instance.f().db as SQLiteDatabase
            sqLiteDatabase.rawQuery(sql.toString(), args).use { cursor ->
                if (cursor == null) return@use
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val record: CmdMessage = cursorToCmdRecord(cursor)
                    messageIds.add(record)
                    cursor.moveToNext()
                }
            }
            return messageIds
        }

        /**
         * Strips [base] from this path and resolves the rest against the root path.
         */
        @JvmStatic
        fun Path2.resolvePath(base: Path2): Path2 {
            // The prefix is removed as plain text, not by path segment. Base "/a" and path
            // "/a/b\c" give "/b/c" before resolving, and a path that does not start with the base
            // keeps its full text.
            val prefix = base.bytes.utf8()
            return okio.internal.e_2.e.resolve(this.bytes.utf8().removePrefix(prefix).replace('\\', '/'))
        }

        /**
         * 根据游标取值
         */
        @JvmStatic
        fun cursorToCmdRecord(cursor: Cursor): CmdMessage {
            // Each field is read by column name, so the order of columns in the table does not
            // matter.
            val record = CmdMessage()
            record.name = CursorReader.getString(cursor, "client_msg_no")
            record.cmd = CursorReader.getString(cursor, "cmd")
            record.extra = CursorReader.getString(cursor, "created_at")
            record.key = CursorReader.getString(cursor, "message_id")
            record.timestamp = CursorReader.getLong(cursor, "message_seq")
            record.data = CursorReader.getString(cursor, "param")
            record.param = CursorReader.getString(cursor, "sign")
            record.sequence = CursorReader.getLong(cursor, "timestamp")
            return record
        }

        @JvmStatic
        fun startSearchUserActivity(context: Context, key: String?) {
            val intent = f0_2.l(context, "context", context, SearchUserComposeActivity::class.java)
            // The search key is attached only when it is non-null and non-empty.
            if (key != null && (key.isNotEmpty())) {
                intent.putExtra("searchKey", key)
            }
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
