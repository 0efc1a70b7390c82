/*
 * Shows the pinned messages of one channel, grouped under day headers, and hands the tapped
 * message's client number back to the caller as the activity result. The channel ID and type come
 * from the launch intent. On first composition a launched effect calls loadPinnedMessages. That
 * method looks up stored pinned IDs on the IO dispatcher, resolves them to messages through WKIM,
 * filters and sorts them, and builds a title plus a mixed list of DateHeader and PinnedMessageRow
 * items. Both are written into remembered state, and the list renders each item by type. If the
 * IDs resolve to no messages, or every message is filtered out, a "hide_pinned_view" event is
 * posted and the screen stays empty.
 */
package com.cyrovio.pinned.message.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.ui.components.l8.L8Scaffold
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.pinned.message.db.PinnedMessageDB
import event.EventHub
import items.DateHeader
import items.PinnedMessageRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import style.AppSizes
import style.Dimens
import style.FontSizes
import app.theme.AppTheme
import time.DateFormatter
import util.ListUtils
import util.MessageContentHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PinnedMessageListComposeActivity : L8ComposeActivity() {

    /**
     * Set only in onCreate. When the extra is missing the activity finishes before any content is
     * set, so no composable or load ever reads it unassigned.
     */
    internal lateinit var channelId: String
    /**
     * Defaults to 0 when the intent has no type. The value 2 is the only one that adds sender
     * names to rows.
     */
    internal var channelType: Byte = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The return leaves onCreate early, skipping setL8Content for a finishing activity.
        channelId = intent.getStringExtra("channel_id") ?: run {
            finish()
            return
        }
        channelType = intent.getByteExtra("channel_type", 0)

        setL8Content {
            PinnedMessageListScreen()
        }
    }

    // The screen under the name the shared compiled lambda calls it by (SwitchingLambda's default kind).
    @Composable
    fun PinnedMessageListContent() = PinnedMessageListScreen()

    /**
     * Holds the screen state and starts the load. Both states begin empty, so the scaffold first
     * draws an untitled, empty list.
     */
    @Composable
    fun PinnedMessageListScreen() {
        val themeColors = AppTheme.current()
        var title by remember { mutableStateOf("") }
        // Items are DateHeader or PinnedMessageRow. Any other type matches no branch of the when
        // and draws nothing.
        var rows by remember { mutableStateOf<List<Any>>(emptyList()) }

        L8Scaffold(title, ::finish, backgroundColor = themeColors.background) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(rows) { row ->
                    when (row) {
                        is DateHeader -> Text(
                            text = row.date,
                            color = themeColors.textSecondary,
                            fontSize = FontSizes.caption,
                            modifier = Modifier.padding(
                                horizontal = Dimens.horizontalPadding,
                                vertical = Dimens.textGap,
                            ),
                        )

                        is PinnedMessageRow -> PinnedMessageItem(row) {
                            // The caller reads "client_msg_no" from the result to locate the
                            // original message.
                            setResult(RESULT_OK, Intent().putExtra("client_msg_no", row.clientMsgNO))
                            finish()
                        }
                    }
                }
            }
        }

        // Keyed on Unit, so the load runs once per entry into composition, not on every
        // recomposition. A null result leaves the empty title and list in place.
        LaunchedEffect(Unit) {
            val result = loadPinnedMessages()
            if (result != null) {
                title = result.first
                rows = result.second
            }
        }
    }

    /**
     * Draws one tappable row: an optional sender line, up to two lines of content, and a trailing
     * arrow.
     */
    @Composable
    fun PinnedMessageItem(row: PinnedMessageRow, onClick: () -> Unit) {
        val themeColors = AppTheme.current()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text column all width left after the arrow, keeping the arrow at
            // the row's end.
            Column(modifier = Modifier.weight(1f)) {
                // The sender is empty outside group channels, and the spacer is skipped along with
                // the name.
                if (row.sender.isNotEmpty()) {
                    Text(
                        text = row.sender,
                        color = themeColors.textSecondary,
                        fontSize = FontSizes.caption,
                    )
                    Spacer(modifier = Modifier.size(Dimens.textGap))
                }
                Text(
                    text = row.content,
                    color = themeColors.textPrimary,
                    fontSize = FontSizes.body,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Spacer(modifier = Modifier.size(Dimens.itemSpacing))
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "\u6253\u5f00\u539f\u6d88\u606f",
                modifier = Modifier.size(AppSizes.icon),
                tint = themeColors.iconTint,
            )
        }
    }

    /**
     * Returns the title and row items, or null when there is nothing to show. Only the store query
     * runs on the IO dispatcher; the WKIM lookups run in the caller's context.
     */
    internal suspend fun loadPinnedMessages(): Pair<String, List<Any>>? {
        val list = withContext(Dispatchers.IO) {
            PinnedMessageDB.getInstance().queryWithChannel(channelId, channelType)
        }

        // If this check fails, no event is posted and the method falls through to return null.
        if (ListUtils.isNotEmpty(list)) {
            val ids = ArrayList<String>()
            for (pinnedMessage in list) {
                ids.add(pinnedMessage.message_id)
            }
            val msgList = WKIM.getInstance().msgManager.getWithMessageIDs(ids)
            if (ListUtils.isNotEmpty(msgList)) {
                // Ascending order lets each message be compared with the previous one to detect a
                // change of day.
                val wkMsgList = msgList.sortedWith(compareBy { it.timestamp })
                val realMsgList = ArrayList<WKMsg>()
                for (msg in wkMsgList) {
                    // Skips messages flagged deleted, and those whose remote extra marks them
                    // mutually deleted. A missing remote extra counts as not deleted.
                    if (msg.isDeleted != 1) {
                        if (msg.remoteExtra == null || msg.remoteExtra.isMutualDeleted != 1) {
                            realMsgList.add(msg)
                        }
                    }
                }
                // Pinned IDs exist but none survive filtering, so the pinned view is told to hide.
                if (realMsgList.isEmpty()) {
                    EventHub.bus.post(null, "hide_pinned_view")
                    return null
                }

                val rowItems = ArrayList<Any>()
                // Zero is the epoch, so the first message almost always gets a header.
                var beforeTime = 0L
                for (msg in realMsgList) {
                    // Second-based timestamps are scaled to milliseconds before comparing days
                    var currentTime = msg.timestamp
                    // A value with fewer than 13 digits is taken as seconds; for example, a
                    // 10-digit value times 1000 becomes a 13-digit millisecond value.
                    if (currentTime.toString().length < 13) {
                        currentTime *= 1000
                    }
                    // beforeTime holds the unscaled timestamp, so it needs the same scaling before
                    // comparing days.
                    var compareTime = beforeTime
                    if (compareTime.toString().length < 13) {
                        compareTime *= 1000
                    }
                    // Day keys use the default locale and time zone. Two messages on the same
                    // calendar day share one header.
                    if (SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(
                            Date(currentTime)
                        ) !=
                        SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date(compareTime))
                    ) {
                        val dateTime = currentTime
                        val curDate = Date()
                        val curDateFormat = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        ).format(curDate)
                        val dateTimeFormat = DateFormatter.formatDate(
                            dateTime
                        )
                        // Compares the text before the first hyphen of today's yyyy-MM-dd string
                        // with that of DateFormatter's output. When equal, the header is MM-dd;
                        // otherwise it is DateFormatter's full output.
                        val showDate: String
                        // Dates within the current year omit the year
                        showDate = if (curDateFormat.split("-")[0]
                                .equals(dateTimeFormat.split("-")[0], ignoreCase = true)
                        ) {
                            SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(dateTime))
                        } else {
                            DateFormatter.formatDate(dateTime)
                        }
                        rowItems.add(DateHeader(showDate))
                    }
                    // Stores the raw value; the scaling above is applied again on the next pass.
                    beforeTime = msg.timestamp

                    var user = ""
                    // Sender names are only shown in group channels
                    if (channelType.toInt() == 2) {
                        // Looks the sender up as a channel of type 1. The remark wins when
                        // non-empty, else the name is used, and a missing channel gives an empty
                        // string.
                        user = WKIM.getInstance().channelManager
                            .getChannel(msg.fromUID, 1.toByte())?.let { channel ->
                                if (!channel.channelRemark.isNullOrEmpty()) {
                                    channel.channelRemark
                                } else {
                                    channel.channelName
                                }
                            } ?: ""
                        // Falls back to the raw UID so group rows always show some sender.
                        if (user.isEmpty()) {
                            user = msg.fromUID
                        }
                    }

                    val pinnedMessageContent =
                        MessageContentHelper.getContentText(
                            this, msg.content
                        )
                    // Uses the content model's display text when the helper returns null or blank
                    // text, and an empty string if that is missing too.
                    val content = if (pinnedMessageContent.isNullOrBlank()) {
                        msg.baseContentMsgModel?.displayContent ?: ""
                    } else {
                        pinnedMessageContent
                    }
                    rowItems.add(
                        PinnedMessageRow(
                            sender = user,
                            content = content,
                            clientMsgNO = msg.clientMsgNO,
                        )
                    )
                }
                // The count is of messages left after filtering, which can be fewer than the
                // pinned records stored.
                val title = String.format(getString(R.string.pinned_messages_count), realMsgList.size)
                return Pair(title, rowItems)
            } else {
                // IDs resolved to no messages, so the pinned view is hidden before returning null.
                EventHub.bus.post(null, "hide_pinned_view")
            }
        }
        return null
    }
}
