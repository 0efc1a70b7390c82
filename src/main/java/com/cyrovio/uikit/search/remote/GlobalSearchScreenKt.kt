/*
 * Builds a search screen in Compose. A text field edits a query, and two effects turn query
 * changes and scrolling to the list's end into calls to loadData. loadData sends a
 * SearchApi.globalSearch request with a GlobalSearchCallback. The screen creates the shared state
 * (query, results, page, loading and hasMore) and passes those same objects to loadData and on to
 * the callback, so every call reads and writes one copy. The row composables place an avatar-sized
 * slot, a spacer and text side by side, and HtmlText renders HTML through an Android TextView.
 */
@file:JvmName("GlobalSearchScreenKt")
@file:JvmMultifileClass

package com.cyrovio.uikit.search.remote

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import api.SearchApi
import com.cyrovio.base.entity.GlobalChannel
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.entity.GlobalSearchReq
import com.cyrovio.base.ui.components.l8.AppScaffold
import dimens.Corners
import dimens.Dimens
import dimens.FontSizes
import dimens.Sizes
import theme.appColors

// 频道条目：头像 + 备注名（无备注时显示频道名）
@Composable
fun ChannelItem(channel: GlobalChannel, onClick: () -> Unit) {
    val colors = appColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Embeds a plain ImageView through AndroidView, sized to Sizes.avatar, so the text of
        // every row starts at the same offset.
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = Modifier.size(Sizes.avatar)
        )
        Spacer(modifier = Modifier.width(Dimens.spacingMedium))
        // The remark wins whenever it has any characters; otherwise htmlName is parsed as HTML, so
        // a name of <b>a</b> shows a bold a.
        HtmlText(
            if (channel.channel_remark.length > 0) channel.channel_remark else channel.htmlName,
            colors.textPrimary.toArgb(),
            FontSizes.body.value
        )
    }
}

@Composable
fun GlobalSearchScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // This is null when the context is not a ComponentActivity, and it is handed to the list
    // content as it is.
    val activity = context as? ComponentActivity
    val colors = appColors()
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val query = remember { mutableStateOf("") }
    // Holds the result rows (GHeader, GChannelRow, GSearchMore, GMessageRow). Any other
    // SearchResultListener renders nothing in the list below.
    val results = remember { mutableStateListOf<Any>() }
    // The page number of the last request starts at 1; loadData reads it to work out the next page
    // and hands it to the callback.
    val page = remember { mutableIntStateOf(1) }
    // loadData sets this to true before each request; while it is true, paging calls return at
    // once, but refresh calls still go through.
    val loading = remember { mutableStateOf(false) }
    // This starts false, and paging calls are skipped while it is false; a blank query also sets
    // it back to false.
    val hasMore = remember { mutableStateOf(false) }
    // This list goes unchanged into every GlobalSearchReq, and remember keeps the same list
    // instance across recompositions.
    val types = remember { listOf(1, 8) }

    // 首次显示时自动弹出键盘
    LaunchedEffect(Unit) {
        // Focus is requested before show() so that the keyboard opens for the TextField that is
        // tied to focusRequester.
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // 关键词变化时重新搜索
    LaunchedEffect(query.value) {
        // This restarts on every keystroke and also runs once with the empty initial query, which
        // returns at once. loadData is not a suspend function, so restarting the effect does not
        // cancel a request already sent. A blank query clears the shown results and stops paging.
        if (query.value.isBlank()) {
            results.clear()
            hasMore.value = false
        }
        // With refresh set to true, loadData skips its loading and hasMore checks, so any
        // non-blank keyword sends a request for page 1 at once.
        loadData(types, query, loading, hasMore, page, results, true)
    }

    // 滚动到底部时加载下一页
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the last visible index changes, so each arrival at the end
        // gives one paging attempt. With 20 results, index 19 triggers it; an empty list gives a
        // null index, so nothing is loaded.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastIndex ->
                if (lastIndex != null && lastIndex >= results.size - 1) {
                    loadData(types, query, loading, hasMore, page, results, false)
                }
            }
    }

    AppScaffold(backgroundColor = colors.background) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = colors.textPrimary
                    )
                }
                // Each edit writes query.value, which restarts the keyword effect that is keyed on
                // it.
                TextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester),
                    singleLine = true
                )
            }
            // Sharing listState links this list's scroll position to the paging collector above.
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize()
            ) {
                // The rows GlobalSearchRowContent draws (a tap opens the chat, the search for users or the message).
                com.cyrovio.login.ui.LoginScreenLambda(results, 8, activity, context).invoke(this)
            }
        }
    }
}

// 用 TextView 显示 HTML 文本
@Composable
fun HtmlText(text: String, color: Int, fontSize: Float) {
    // The factory sets the size and colour once when the TextView is created. update then puts the
    // parsed HTML into that same view, in legacy mode, so new text reaches it without a new view.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                textSize = fontSize
                setTextColor(color)
            }
        },
        update = { textView ->
            textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    )
}

// 消息条目：头像 + 频道名（为空时显示备注）+ 消息内容
@Composable
fun MessageItem(message: GlobalMessage, onClick: () -> Unit) {
    val colors = appColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = Modifier.size(Sizes.avatar)
        )
        Spacer(modifier = Modifier.width(Dimens.spacingMedium))
        Column(modifier = Modifier.weight(1f)) {
            // The channel name comes first and the remark is used only when the name is empty,
            // which is the reverse of ChannelItem's order.
            val channelName = message.channel.channel_name
            Text(
                text = if (channelName.length == 0) message.channel.channel_remark else channelName,
                color = colors.textPrimary,
                fontSize = FontSizes.title
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            // The message body is shown as HTML in the secondary colour at caption size, beneath
            // the channel name.
            HtmlText(message.htmlText, colors.textSecondary.toArgb(), FontSizes.caption.value)
        }
    }
}

// 按关键词搜索的条目
@Composable
fun SearchKeywordItem(keyword: String, onClick: () -> Unit) {
    val colors = appColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A rounded box in the surface colour holds the search icon in place of an avatar, so this
        // row lines up with the channel and message rows.
        Box(
            modifier = Modifier
                .size(Sizes.avatar)
                .clip(RoundedCornerShape(Corners.small))
                .background(colors.surface),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colors.textSecondary
            )
        }
        Spacer(modifier = Modifier.width(Dimens.spacingMedium))
        // The label is a fixed prefix followed by the raw keyword, so the keyword abc shows
        // 搜索:abc.
        Text(
            text = "搜索:$keyword",
            color = colors.textHighlight,
            fontSize = FontSizes.title
        )
    }
}

// 分组标题
@Composable
fun SectionTitle(title: String) {
    val colors = appColors()
    // It fills the row's width on the surface colour, which sets it apart as a band between groups
    // of rows.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surface)
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        color = colors.textSecondary,
        fontSize = FontSizes.caption
    )
}

// 请求搜索结果；refresh 为 true 时从第一页开始，否则在未加载且还有数据时加载下一页
fun loadData(
    types: List<Int>,
    query: MutableState<String>,
    loading: MutableState<Boolean>,
    hasMore: MutableState<Boolean>,
    page: MutableIntState,
    results: SnapshotStateList<Any>,
    refresh: Boolean
) {
    // && binds tighter than ||, so a blank query always returns. A refresh skips the other checks,
    // and a paging call also returns while loading is true or hasMore is false.
    if (query.value.isBlank() || !refresh && (loading.value || !hasMore.value)) {
        return
    }
    val keyword = query.value
    // This is set before sending, so a second paging call that arrives before the response returns
    // at the guard above.
    loading.value = true
    // When paging from page 3, the next page is 4; a refresh always asks for page 1, whatever page
    // holds.
    val nextPage = if (!refresh) 1 + page.intValue else 1
    // The first argument is 1 when paging and 0 when refreshing; types and nextPage are passed
    // through unchanged.
    val req = GlobalSearchReq(if (!refresh) 1 else 0, keyword, "", 0, "", "", types, nextPage, 20, 0L, 0L)
    // The keyword is read before the call, so the callback keeps the query as it was sent even if
    // query.value changes before the response. The shared state objects go along with it.
    SearchApi.globalSearch(req, GlobalSearchCallback(keyword, refresh, results, nextPage, loading, query, page, hasMore))
}

/**
 * loadData under the name that the paging collector (a further page as the list nears its end) and
 * the debounced refresh (page 1 for a new keyword) call.
 */
@Suppress("UNCHECKED_CAST")
fun requestSearch(
    types: List<Int>,
    query: MutableState<String>,
    loading: MutableState<Boolean>,
    hasMore: MutableState<Boolean>,
    page: MutableIntState,
    results: SnapshotStateList<*>,
    refresh: Boolean
) = loadData(types, query, loading, hasMore, page, results as SnapshotStateList<Any>, refresh)
