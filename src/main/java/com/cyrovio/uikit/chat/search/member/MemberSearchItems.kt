/*
 * Renders search results for messages tied to one member. SearchWithMemberContent lays out a
 * scaffolded LazyColumn and draws each message through MemberSearchItem, which shows an avatar, a
 * title with a relative timestamp, and up to two lines of message text. The list watches its last
 * visible row and asks the caller for another page at the end, so paging and the growing messages
 * list belong to the caller. Every row gets the same uid, channel id and channel type, so only the
 * timestamp and text differ between rows.
 */
package com.cyrovio.uikit.chat.search.member

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import app.AppContext
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.ui.components.l8.PageScaffold
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R
import dimens.AvatarSizes
import dimens.Dimens
import dimens.TextSizes
import java.util.Calendar
import theme.appColors
import time.DateFormatter

/**
 * Recomputes the timestamp label from the current clock on each recomposition, then draws a row
 * where the whole width, not just the avatar, triggers onClick.
 */
@Composable
fun MemberSearchItem(
    message: GlobalMessage,
    localUid: String,
    localChannelId: String,
    localChannelType: String,
    onClick: () -> Unit
) {
    val colors = appColors()
    // A message without a model shows an empty body line instead of failing.
    val displayContent = message.messageModel?.displayContent ?: ""
    // Starts as an empty string, so if formatting throws, the value stays empty and the non-null
    // assertion on the timestamp Text still holds.
    var formattedTimestamp: String? = ""
    // The stored timestamp is in seconds: 1700000000 becomes 1700000000000 milliseconds for
    // Calendar and DateFormatter.
    val timeMillis = message.timestamp * 1000
    // Same day shows only the time, the previous day is prefixed with "yesterday"
    try {
        val now = Calendar.getInstance()
        val messageTime = Calendar.getInstance()
        messageTime.timeInMillis = timeMillis
        // Subtracting a day from a clone of now lets Calendar roll over month and year, so a
        // December 31 message matches yesterday when now is January 1.
        val yesterday = now.clone() as Calendar
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        formattedTimestamp = if (yesterday.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR) &&
            yesterday.get(Calendar.DAY_OF_YEAR) == messageTime.get(Calendar.DAY_OF_YEAR)
        ) {
            AppContext.instance.getContext().getString(R.string.yesterday) +
                    DateFormatter.format(timeMillis, "HH:mm")
        } else if (now.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR)) {
            if (now.get(Calendar.MONTH) == messageTime.get(Calendar.MONTH)) {
                // The day difference is only compared within the same year and month (yesterday,
                // also across a month's end, is handled by the check above), and a message dated
                // later today uses the "M-d HH:mm" form.
                when (now.get(Calendar.DAY_OF_MONTH) - messageTime.get(Calendar.DAY_OF_MONTH)) {
                    0 -> DateFormatter.format(timeMillis, "HH:mm")
                    else -> DateFormatter.format(timeMillis, "M-d HH:mm")
                }
            } else {
                // Same year but a different month gives the date and time without the year.
                DateFormatter.format(timeMillis, "M-d HH:mm")
            }
        } else {
            // Any other year, past or future, includes the year.
            DateFormatter.format(timeMillis, "yyyy-M-d HH:mm")
        }
    } catch (e: Exception) {
        // Failures are only logged, and the row still renders with an empty timestamp.
        Log.e("getTimeString", e.message.toString())
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(Dimens.spacingLarge, Dimens.spacingMedium),
        verticalAlignment = Alignment.Top
    ) {
        // The factory creates the classic view once, and update reapplies the avatar on each
        // recomposition.
        AndroidView(
            factory = { context -> AvatarView(context) },
            modifier = Modifier.size(AvatarSizes.normal),
            // Mended: the third value is the member's avatar cache key (see MemberSearchLambda).
            update = { avatarView -> avatarView.showAvatarWithKey(localUid, 1, localChannelType) }
        )
        Spacer(modifier = Modifier.size(Dimens.spacingMedium))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An empty channel id falls back to a fixed label. Weight with fill = false lets
                // the title shrink and ellipsize so the timestamp stays visible.
                Text(
                    text = localChannelId.ifEmpty { "成员" },
                    color = colors.titleText,
                    fontSize = TextSizes.title,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.weight(1f, fill = false),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.size(Dimens.spacingSmall))
                Text(
                    text = formattedTimestamp!!,
                    color = colors.captionText,
                    fontSize = TextSizes.caption
                )
            }
            Spacer(modifier = Modifier.height(Dimens.spacingTiny))
            Text(
                text = displayContent,
                color = colors.bodyText,
                fontSize = TextSizes.body,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
@Composable
fun SearchWithMemberContent(
    isLocalSearch: Boolean,
    messages: List<GlobalMessage>,
    uid: String,
    channelId: String,
    channelType: String,
    onItemClick: (GlobalMessage) -> Unit,
    loadNextPage: () -> Unit,
    onBackClick: () -> Unit
) {
    val colors = appColors()
    val listState = rememberLazyListState()
    // Keying on messages.size restarts the collector after each page arrives, so the end check
    // uses the new size. With 20 messages, reaching index 19 requests more. loadNextPage can fire
    // again for the same size after scrolling away and back.
    LaunchedEffect(listState, messages.size) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null && lastVisibleIndex >= messages.size - 1) {
                    loadNextPage()
                }
            }
    }
    PageScaffold(
        title = stringResource(R.string.uikit_search_with_member),
        onBackPress = onBackClick,
        containerColor = colors.pageBackground,
        content = {
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                // Each row's click hands its own message to onItemClick.
                items(messages) { message ->
                    MemberSearchItem(
                        message = message,
                        localUid = uid,
                        localChannelId = channelId,
                        localChannelType = channelType,
                        onClick = { onItemClick(message) }
                    )
                }
            }
        }
    )
}
