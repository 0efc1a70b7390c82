/*
 * Turns SDK message records (WKMsg) into the screen's row model (ChatMsgUi) through toChatItem,
 * which picks a body by revoke flag and message type and uses extractJsonContent and
 * resolveMediaUrl for content and media paths. Updated records are matched to existing rows with
 * indexOfMessage and swapped in place by replaceMessagesInList. The object holds no state of its
 * own; every function works only on the lists, states and IDs passed in. computeForbiddenText and
 * the two loader entry points suspend, and the banner lookup moves its reads onto Dispatchers.IO.
 */
package com.cyrovio.uikit.chat

import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.AppContextHolder
import app.channel.ChannelPayload
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.msg.WKFileContent
import com.cyrovio.base.msg.WKRedPacketContent
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.msgmodel.WKImageContent
import com.cyrovio.imsdk.msgmodel.WKMediaMessageContent
import com.cyrovio.imsdk.msgmodel.WKTextContent
import com.cyrovio.imsdk.msgmodel.WKVideoContent
import com.cyrovio.imsdk.msgmodel.WKVoiceContent
import com.cyrovio.uikit.chat.msgmodel.WKCardContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import registry.FunctionRegistry
import util.DisplayUtils
import util.MsgContentFormatter
import java.io.File

/**
 * The chat screen's helpers that need no composition: turning IM messages into list items,
 * keeping the list in step with refreshed messages, read receipts, the ban banner text and the
 * input's text edits. The screen and the list listeners, loaders and runnables all use them.
 */
object ChatDetailScreenUtils {
    /**
     * Replaces the current selection with the given text and puts a collapsed cursor just after
     * it; an empty selection is a plain insert.
     */
    @JvmStatic
    fun insertTextAtCursor(state: MutableState<TextFieldValue>, toInsert: String) {
        val sel = state.value.selection
        // Both ends are clamped to the text, so a selection left over from longer text cannot
        // throw; for "hello" with selection (3,1), min 1 and max 3 give "h"+"XY"+"lo" = "hXYlo"
        // with the cursor at 3.
        val start = sel.min.coerceIn(0, state.value.text.length)
        val end = sel.max.coerceIn(0, state.value.text.length)
        val newText = state.value.text.substring(0, start) + toInsert + state.value.text.substring(end)
        val newCursor = start + toInsert.length
        state.value = TextFieldValue(newText, TextRange(newCursor, newCursor))
    }

    /**
     * Swaps in a fresh row for each updated record that already has a row, and removes that entry
     * from the map, so afterwards the map holds only records with no matching row. An empty map
     * does nothing. If two entries match the same row, the one iterated last wins.
     */
    @JvmStatic
    fun replaceMessagesInList(
        messagesToReplace: HashMap<String, WKMsg>,
        messages: SnapshotStateList<ChatMsgUi>,
        loginUID: String
    ) {
        if (messagesToReplace.isNotEmpty()) {
            val iterator = messagesToReplace.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val msg = entry.value
                val clientNo = msg.clientMsgNO ?: ""
                val messageId = msg.messageID ?: ""
                val idx = indexOfMessage(messages, clientNo, messageId)
                if (idx >= 0) {
                    messages[idx] = toChatItem(msg, loginUID)
                    // Removing through the iterator is what allows the map to shrink while it is
                    // being walked.
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Linear scan that returns the first row matching either ID. An empty ID is skipped as a
     * criterion, so with both empty the result is always -1. An earlier row matching only
     * messageID beats a later row matching clientMsgNO.
     */
    @JvmStatic
    fun indexOfMessage(list: SnapshotStateList<ChatMsgUi>, clientMsgNo: String, messageId: String): Int {
        for ((i, item) in list.withIndex()) {
            if (clientMsgNo.isNotEmpty() && item.clientMsgNO == clientMsgNo) return i
            if (messageId.isNotEmpty() && item.messageID == messageId) return i
        }
        return -1
    }

    /** A chat of the picker ([ChatChoiceRow], its check circle filled when [selected]) in compiled form. */
    @JvmStatic
    fun ChatSelectionItem(choice: ChatChoice, selected: Boolean, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { ChatChoiceRow(choice, selected, onClick) }

    /**
     * Reads the current value, for callers that need a function rather than a property access.
     */
    @JvmStatic
    fun readMutableBoolean(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun readDerivedBoolean(state: State<Boolean>): Boolean = state.value

    /**
     * Returns the ban banner text, or null for no banner; only channel type 2 is ever checked.
     */
    @JvmStatic
    suspend fun computeForbiddenText(channelType: Byte, channelID: String, loginUID: String): String? {
        // Other channel types return at once, without switching threads or reading any channel
        // data.
        if (channelType != 2.toByte()) return null
        return withContext(Dispatchers.IO) {
            val channel = com.google.protobuf.f0_2.p(channelID, channelType)
            val member = WKIM.getInstance().channelMembersManager.getMember(channelID, channelType, loginUID)
            // A member with any non-zero role is never shown the ban banner. A role 0 member sees their own mute;
            // non-members and role 0 see the all-members one when the channel's forbidden flag is 1.
            if (member != null && member.role != 0) {
                null
            } else if (member != null && member.forbiddenExpirationTime != 0L &&
                (member.forbiddenExpirationTime == -1L || member.forbiddenExpirationTime > System.currentTimeMillis() / 1000)) {
                // The member's own mute (-1 without end, else its end in seconds), as ForbiddenText.kt reads it.
                "您已被禁言"
            } else if (channel != null && channel.forbidden == 1) {
                "全员禁言中"
            } else {
                null
            }
        }
    }

    /**
     * Returns the "content" field of a JSON string, or null if the input is null or empty, does
     * not parse, or has that field missing or empty; for example {"content":"hi"} gives "hi".
     */
    @JvmStatic
    fun extractJsonContent(src: String?): String? {
        if (src.isNullOrEmpty()) return null
        return runCatching {
            val obj = JSONObject(src)
            val c = obj.optString("content")
            if (c.isNullOrEmpty()) null else c
        }.getOrNull()
    }

    @JvmStatic
    fun sendReadReceipts(list: List<WKMsg>?, channelId: String, channelType: Byte, loginUID: String) {
        // 仅单聊发已读回执
        if (channelType != 1.toByte()) return
        // Keeps only messages that asked for a receipt, are still unread, came from someone other
        // than the logged-in user and have a server message ID.
        val readedCounts = (list ?: emptyList()).filter {
            it.setting?.receipt == 1 && it.remoteExtra?.readed == 0 && !it.fromUID.isNullOrEmpty() &&
                it.fromUID != loginUID && !it.messageID.isNullOrEmpty()
        }
        val ids = readedCounts.map { it.messageID }
        if (ids.isNotEmpty()) {
            // All IDs go out in one "read_msg" call; with none left after filtering, nothing is
            // sent.
            FunctionRegistry.instance.invoke(ChannelPayload(channelId, channelType, ids), "read_msg")
        }
    }

    @JvmStatic
    fun resolveMediaUrl(localPath: String?, url: String?): String {
        // An existing local file is preferred over the remote address, so media already downloaded
        // is shown from disk.
        if (!localPath.isNullOrEmpty() && File(localPath).exists()) return localPath
        val showUrl: String = AppConfig.getShowUrl(url)
        return showUrl
    }

    /**
     * The body is chosen by the revoke flag first and then by message type. When the content model
     * is not the expected class, most types fall back to a bracketed placeholder text.
     */
    @JvmStatic
    fun toChatItem(msg: WKMsg, loginUID: String): ChatMsgUi {
        val from = msg.fromUID ?: ""
        val isMine = from == loginUID
        val mc = msg.baseContentMsgModel

        // a revoked message shows as withdrawn
        val body = if (msg.remoteExtra?.revoke == 1) SystemBody(AppContextHolder.instance.getContext().getString(com.cyrovio.droid.R.string.msg_revoked)) else when (msg.type) {
            // an edited text shows its edit, as forward and reply quote it
            1 -> TextBody(((msg.remoteExtra?.contentEditMsgModel ?: mc) as? WKTextContent)?.content ?: extractJsonContent(msg.content) ?: "")
            2 -> (mc as? WKImageContent)?.let { img ->
                val (w, h) = imageSize(img.width, img.height)
                ImageBody(resolveMediaUrl(img.localPath, img.url), w, h, img.thumbnail, img)
            } ?: TextBody("[图片]")
            3 -> (mc as? WKMediaMessageContent)?.let { media ->
                val size = DisplayUtils.dp2px(140f)
                ImageBody(resolveMediaUrl(media.localPath, media.url), size, size, null)
            } ?: TextBody("[表情]")
            4 -> (mc as? WKVoiceContent)?.let { voice ->
                val url = voice.url ?: ""
                val localPath = voice.localPath ?: ""
                val waveform = voice.waveform
                val wave = if (!waveform.isNullOrEmpty()) {
                    runCatching {
                        val bytes = Base64.decode(waveform, Base64.DEFAULT)
                        // Each decoded byte is read as unsigned, then divided by the largest:
                        // bytes 16, 128, 255 give about 0.06, 0.50 and 1.0. With all zeros the
                        // maximum is raised to 1, so every value is 0.0 and nothing divides by
                        // zero; a decode failure gives an empty waveform.
                        val values = bytes.map { (it.toInt() and 0xFF) }
                        // 按最大值归一化到 0..1
                        val maxVal = (values.maxOrNull() ?: 0).coerceAtLeast(1)
                        values.map { it.toFloat() / maxVal }
                    }.getOrDefault(emptyList())
                } else emptyList()
                VoiceBody(voice.timeTrad, url, localPath, wave)
            } ?: TextBody("[语音]")
            5 -> (mc as? WKVideoContent)?.let { vid ->
                val (w, h) = imageSize(vid.width, vid.height)
                val surfaceUrl = resolveMediaUrl(vid.coverLocalPath, vid.cover)
                val videoUrl = resolveMediaUrl(vid.localPath, vid.url)
                VideoBody(surfaceUrl, videoUrl, w, h)
            } ?: TextBody("[视频]")
            6 -> TextBody("[位置]")
            7 ->
                (mc as? WKCardContent)?.let {
                    CardBody(it.name ?: "", it.uid ?: "", it.avatar ?: "")
                } ?: msg.content?.takeIf { it.isNotEmpty() }?.let { json ->
                    runCatching {
                        val obj = JSONObject(json)
                        val name = obj.optString("name")
                        val uid = obj.optString("uid")
                        if (name.isEmpty() && uid.isEmpty()) null
                        else CardBody(name, uid, obj.optString("avatar"))
                    }.getOrNull()
                } ?: TextBody("[名片]")
            8 ->
                (mc as? WKFileContent)?.let { c ->
                    FileBody(c.name, c.size, AppConfig.getShowUrl(c.url))
                } ?: msg.content?.takeIf { it.isNotEmpty() }?.let { json ->
                    runCatching {
                        val obj = JSONObject(json)
                        val url = obj.optString("url")
                        val name = obj.optString("name")
                        if (url.isEmpty() && name.isEmpty()) null
                        else FileBody(name, obj.optLong("size", 0L), AppConfig.getShowUrl(url))
                    }.getOrNull()
                } ?: TextBody("[文件]")
            9 ->
                (mc as? WKRedPacketContent)?.let { c ->
                    RedPacketBody(c.remark, c.getStatusText(), c.isDimmed())
                } ?: msg.content?.takeIf { it.isNotEmpty() }?.let { json ->
                    runCatching {
                        val obj = JSONObject(json)
                        // JSON counts as a red packet only if it has an id or a remark.
                        // expired_time is compared with the current time in milliseconds, and 0
                        // means no expiry.
                        if (obj.has("red_packet_id") || obj.has("remark")) {
                            val status = obj.optInt("status", 0)
                            val expiredTime = obj.optLong("expired_time", 0L)
                            val expired = expiredTime > 0L && System.currentTimeMillis() > expiredTime
                            // Status 3 or an expired packet shows as expired; otherwise 1 and 2
                            // get their own texts, and any other status shows the open prompt.
                            // With status 0 and no expiry the packet is undimmed; any non-zero
                            // status, or expiry, dims it.
                            val statusText = if (!expired && status != 3) {
                                when (status) {
                                    1 -> "已领取"
                                    2 -> "已领完"
                                    else -> "打开红包 →"
                                }
                            } else "已过期"
                            val remark = obj.optString("remark", "恭喜发财,大吉大利")
                            RedPacketBody(remark, statusText, status != 0 || expired)
                        } else null
                    }.getOrNull()
                } ?: TextBody("[红包]")
            11 -> ForwardBody()
            // Type 14 prefers the JSON "content" field and falls back to the model's display text.
            14 -> TextBody(extractJsonContent(msg.content) ?: mc?.displayContent?.takeIf { it.isNotEmpty() } ?: "")
            20 -> SystemBody(mc?.displayContent?.takeIf { it.isNotEmpty() } ?: "对方截屏了")
            else -> {
                val context = AppContextHolder.instance.getContext()
                // Unknown types go through the content formatter; blank output falls back to the
                // display text, then to the unknown-message placeholder.
                val formatted = if (!msg.content.isNullOrEmpty()) {
                    val text: String = MsgContentFormatter.format(context, msg.content)
                    text.takeIf { it.isNotBlank() }
                } else null
                SystemBody(formatted ?: mc?.displayContent?.takeIf { it.isNotEmpty() } ?: "[未知消息]")
            }
        }

        val reply = mc?.reply
        val replyUi = reply?.let {
            // A revoked quote keeps only its message ID, with empty name and text and the revoked
            // flag set.
            if (it.revoke == 1) ReplyPreview("", "", true, it.message_id ?: "", null) else {
                // An edited quote is previewed with its edited content, and only image or media
                // quotes get a thumbnail.
                val payload = (it.contentEditMsgModel ?: it.payload)
                val thumb = when (payload) {
                    is WKImageContent -> resolveMediaUrl(payload.localPath, payload.url)
                    is WKMediaMessageContent -> resolveMediaUrl(payload.localPath, payload.url)
                    else -> null
                }
                val text = when (payload) {
                    is WKVoiceContent -> "[语音] ${payload.timeTrad}\""
                    else -> payload?.displayContent?.takeIf { t -> t.isNotEmpty() } ?: ""
                }
                // The quoted sender's name comes from their type-1 channel, with its remark before
                // its name; a failed lookup gives an empty name, which then shows the raw sender
                // UID.
                val channelName = runCatching {
                    WKIM.getInstance().channelManager.getChannel(it.from_uid, 1.toByte())
                        ?.let { ch -> ch.channelRemark.takeIf { cr -> cr.isNullOrEmpty().not() } ?: ch.channelName }
                }.getOrNull().orEmpty()
                ReplyPreview(channelName.ifEmpty { it.from_uid ?: "" }, text, false, it.message_id ?: "", thumb)
            }
        }

        // 列表 key：优先 clientMsgNO，其次 messageID，都没有时用消息体哈希
        val clientMsgNO: String =
            msg.clientMsgNO
                ?: msg.messageID
                ?: body.hashCode().toString()

        // 群聊中解析发送者显示名，私聊为空
        val fromName: String =
            if (!isMine && msg.channelType == 2.toByte()) {
                val ch = msg.getFrom()
                val member = msg.getMemberOfFrom()
                // Order of the display name: channel remark, member remark, member memberRemark,
                // channel name, member name; the first non-empty one wins.
                when {
                    !ch?.channelRemark.isNullOrEmpty() -> ch!!.channelRemark
                    !member?.remark.isNullOrEmpty() -> member!!.remark
                    !member?.memberRemark.isNullOrEmpty() -> member!!.memberRemark
                    !ch?.channelName.isNullOrEmpty() -> ch!!.channelName
                    !member?.memberName.isNullOrEmpty() -> member!!.memberName
                    else -> ""
                }
            } else {
                ""
            }

        // 群聊中获取发送者头像 key，私聊或自己发时为空
        val avatarKey: String =
            if (!isMine && msg.channelType == 2.toByte()) {
                // A failed member lookup leaves the avatar key empty rather than failing the whole
                // conversion.
                runCatching {
                    WKIM.getInstance().channelMembersManager.getMember(
                        msg.channelID, msg.channelType, from
                    )?.memberAvatarCacheKey ?: ""
                }.getOrDefault("")
            } else {
                ""
            }

        // The clientMsgNO and messageID fields keep empty strings for missing IDs, unlike key,
        // which falls back to the other ID or a hash.
        return ChatMsgUi(
            key = clientMsgNO,
            mine = isMine,
            fromUID = from,
            senderName = fromName,
            avatarCacheKey = avatarKey,
            body = body,
            clientMsgNO = msg.clientMsgNO ?: "",
            messageID = msg.messageID ?: "",
            orderSeq = msg.orderSeq,
            timestamp = msg.timestamp,
            flame = msg.flame == 1,
            reply = replyUi,
            status = msg.status,
            receipt = msg.setting?.receipt ?: 0,
            readedCount = msg.remoteExtra?.readedCount ?: 0,
            isPersonal = msg.channelType == 1.toByte(),
            reactions = msg.reactionList?.let { list ->
                list.filter { it.isDeleted != 1 }
                    .groupBy { it.emoji }
                    .map { (emoji, reactions) ->
                        ReactionUi(
                            emoji = emoji,
                            count = reactions.size,
                            mine = reactions.any { it.uid == loginUID },
                        )
                    }
            } ?: emptyList(),
        )
    }

    /** The newer-message loader's step for one last visible index (see [NewerMessageLoader]). */
    @JvmStatic
    suspend fun loadNewerMessages(params: LastVisibleIndexParams) {
        // A loader is built from the params' fields on each call, and the call suspends until its
        // step for the given index finishes.
        NewerMessageLoader(
            params.snapshotList, params.channelId, params.channelType, params.canLoadNewer,
            params.loadingNewer, params.loginUid,
        ).loadNewerMessages(params.lastVisibleIndex)
    }

    /** The older-message loader's step for one first visible index (see [OlderMessageLoader]). */
    @JvmStatic
    suspend fun loadOlderMessages(params: FirstVisibleIndexParams) {
        OlderMessageLoader(
            params.snapshotList, params.listState, params.olderEnabled, params.canLoadMore,
            params.loadingMore, params.channelId, params.channelType, params.loginUid,
        ).loadOlderMessages(params.firstVisibleIndex)
    }
}
