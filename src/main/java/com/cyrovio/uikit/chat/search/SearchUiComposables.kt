/*
 * Builds a Compose screen that searches message records within one chat channel.
 * MessageRecordScreen owns the query, result list, page, loading, hasMore and searched states and
 * passes them all to requestGlobalSearch, which sends a paged request through GlobalSearchApi and
 * writes the answer back into those states from its callback. Every query change restarts a
 * first-page search, and scrolling to the last row asks for the next page. A blank query shows a
 * three-column grid of shortcut menus instead; each result row is a GlobalMessageItem whose text
 * goes through showTextFieldView.
 */
package com.cyrovio.uikit.chat.search

import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import api.GlobalSearchApi
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.entity.GlobalSearchReq
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.base.ui.components.l8.PageSurface
import com.cyrovio.imsdk.entity.WKChannel
import dimens.Corners
import dimens.FontSizes
import dimens.IconSizes
import dimens.Spacing
import endpoint.EndpointRegistry
import channel.ChatMenu
import com.cyrovio.advanced.ui.ChatViewHandler
import theme.appColors

/**
 * Hosts a classic TextView. Text size and color are set once in the factory, while update runs on
 * every recomposition and applies SearchCellBinder to the view with htmlStr, using an empty string
 * when it is null. fontSize is a plain Float, which the TextView reads as sp.
 */
@Composable
fun showTextFieldView(
    htmlStr: String?,
    textColor: Int,
    fontSize: Float
) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                textSize = fontSize
                setTextColor(textColor)
            }
        },
        update = {
            SearchCellBinder(htmlStr ?: "", 1).invoke(it)
        }
    )
}

@Composable
fun MessageRecordScreen(
    channelID: String,
    channelType: Byte,
    onBack: () -> Unit
) {
    val colors = appColors()
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val queryState = remember { mutableStateOf("") }
    val results = remember { mutableStateListOf<GlobalMessage>() }
    // Holds the number of the last page applied to results; requestGlobalSearch resets it to 1 on
    // a new query and advances it by one per extra page.
    val page = remember { mutableIntStateOf(1) }
    val loading = remember { mutableStateOf(false) }
    val hasMore = remember { mutableStateOf(false) }
    val searched = remember { mutableStateOf(false) }
    // message content types included in the search
    val contentTypes = remember { listOf(1, 8) }
    // Built once per composition with no keys: the shortcuts other modules register for the chat
    // (by date, by group member, by image; ChatCallbacks 9-11), entries with an empty title dropped.
    val menus = remember {
        val channel = WKChannel()
        channel.channelID = channelID
        channel.channelType = channelType
        (EndpointRegistry.getMenus(channel, "str_search_chat_content") ?: emptyList())
            .filterIsInstance<ChatMenu>()
            .filter { it.title.isNotEmpty() }
    }
    // A tap opens the shortcut's search screen for the chat (ChatViewHandler's ChatMenu branch).
    val openMenu = remember(channelID, channelType) { ChatViewHandler(channelID, channelType) }

    // Keyed on Unit, so the field takes focus and the keyboard opens only when the screen first
    // enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Restarts on every keystroke. A blank query empties the list and clears searched, and the
    // following call then returns at once. A non-blank query asks for page 1 with reset set, so
    // old results stay on screen until the new answer replaces them.
    LaunchedEffect(queryState.value) {
        if (queryState.value.isBlank()) {
            results.clear()
            searched.value = false
        }
        requestGlobalSearch(
            channelID, channelType, contentTypes, queryState, loading, hasMore, page, results, searched, true
        )
    }

    // load the next page once the last item becomes visible
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .collect { lastIndex ->
                if (results.isNotEmpty() && lastIndex >= results.size - 1) {
                    // Example: with 20 results loaded, the collector fires once index 19 is
                    // visible and asks for page 2. The loading and hasMore guards inside
                    // requestGlobalSearch stop repeated calls while that page is in flight or
                    // after a short page.
                    requestGlobalSearch(
                        channelID, channelType, contentTypes, queryState, loading, hasMore, page, results, searched, false
                    )
                }
            }
    }

    PageSurface(color = colors.background) {
        BackHandler(onBack = onBack)
        Column(modifier = Modifier.fillMaxSize()) {
            BasicTextField(
                value = queryState.value,
                onValueChange = { queryState.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large, vertical = Spacing.medium)
                    .focusRequester(focusRequester),
                singleLine = true,
                textStyle = TextStyle(color = colors.text, fontSize = FontSizes.title)
            )
            // A blank query shows the shortcut grid. Otherwise the list appears only after at
            // least one answer has set searched, so the area stays empty between the first
            // keystroke and the first response.
            if (queryState.value.isBlank()) {
                MessageRecordRows(menus) { menu -> openMenu.invoke(menu) }
            } else if (searched.value) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    items(results) { message ->
                        GlobalMessageItem(message = message, onClick = {})
                    }
                }
            }
        }
    }
}

/**
 * Draws one search hit as an avatar followed by the chat's name and its message text. When
 * channel_name is empty, channel_remark is shown as the title instead.
 */
@Composable
fun GlobalMessageItem(
    message: GlobalMessage,
    onClick: () -> Unit
) {
    val colors = appColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AndroidView(
            factory = { context ->
                AvatarView(context).apply {
                    contentDescription = message.channel.channel_name
                }
            },
            modifier = Modifier.size(IconSizes.avatar),
            update = { it.showAvatar(message.channel.channel_id, message.channel.channel_type) }
        )
        Spacer(modifier = Modifier.width(Spacing.medium))
        Column(
            modifier = Modifier.weight(1f)
        ) {
            val channelName = message.channel.channel_name
            Text(
                text = if (channelName.isEmpty()) message.channel.channel_remark else channelName,
                color = colors.text,
                fontSize = FontSizes.title
            )
            Spacer(modifier = Modifier.height(Spacing.tiny))
            showTextFieldView(message.htmlText, colors.secondaryText.toArgb(), FontSizes.body.value)
        }

    }
}


@Composable
fun MessageRecordRows(list: List<ChatMenu>, onItemClick: (ChatMenu) -> Unit) {
    val colors = appColors()
    Column(modifier = Modifier.fillMaxWidth().padding(Spacing.large)) {
        // Splits the menus into rows of three. For example, five menus make one full row and one
        // row of two.
        list.chunked(3).forEach { items ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.small),
                horizontalArrangement = Arrangement.spacedBy(Spacing.medium)

            ) {
                items.forEach { item ->
                    Text(
                        text = item.title,
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(Corners.medium))
                            .background(colors.surface)
                            .clickable { onItemClick(item) }
                            .padding(vertical = Spacing.medium),
                        color = colors.text,
                        fontSize = FontSizes.title,
                        textAlign = TextAlign.Center
                    )
                }
                // Fills a short row with weighted spacers so its cells keep the same width as a
                // full row's; the row of two above gets one spacer.
                repeat(3 - items.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}


/**
 * Sends one page of the keyword search and, in the callback, fills the result list and paging
 * state. When reset is true it asks for page 1 and replaces the list; otherwise it appends the
 * next page.
 */
fun requestGlobalSearch(
    channelID: String,
    channelType: Byte,
    contentTypes: List<Int>,
    query: MutableState<String>,
    loading: MutableState<Boolean>,
    hasMore: MutableState<Boolean>,
    page: MutableIntState,
    results: SnapshotStateList<GlobalMessage>,
    searched: MutableState<Boolean>,
    reset: Boolean,
) {
    if (query.value.isBlank()) return
    // A reset request skips the loading and hasMore checks, so a new query can start while an
    // older request is still in flight. The keyword check in the callback then drops the older
    // answer.
    if (!reset && (loading.value || !hasMore.value)) return
    val keyword = query.value
    loading.value = true
    // Example: after page 2 is applied, a paging call asks for page 3, while any reset asks for
    // page 1.
    val nextPage = if (reset) 1 else page.intValue + 1
    val req = GlobalSearchReq(1, keyword, channelID, channelType, "", "", contentTypes, nextPage, 20, 0L, 0L)
    GlobalSearchApi.search(req) { messages ->
        // ignore responses that belong to an outdated query
        if (keyword == query.value) {
            if (reset) results.clear()
            messages?.let { results.addAll(it) }
            page.intValue = nextPage
            // The request asks for 20 rows, so a full page of 20 means there may be more. A reply
            // with 7 rows, or a null reply, ends paging until the next reset.
            hasMore.value = (messages?.size ?: 0) >= 20
            searched.value = true
        }
        // Cleared even when a stale answer was dropped, so a reply to an older query also releases
        // the loading flag.
        loading.value = false
    }
}
