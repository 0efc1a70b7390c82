/*
 * Compose screens for searching image messages inside one channel, built around
 * SearchWithImgScreen. The screen keeps its paging state in remembered Compose state and loads the
 * first page when it is first composed. It loads the next page through requestSearch whenever the
 * last visible grid item reaches the end of the data, and hands the response to
 * SearchImgResultCallback, which receives the same state objects. While selectedIndex is non-null
 * it shows a results dialog. openChatView sends the user from a message to its chat, and the other
 * composables are reusable building blocks.
 */
@file:JvmName("SearchWithImgScreenKt")

package com.cyrovio.uikit.chat.search.image

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cyrovio.uikit.chat.search.image.ImageSearchLambda
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.entity.GlobalSearchReq
import com.cyrovio.base.ui.components.l8.drawInsetScaffold
import com.cyrovio.imsdk.WKIM
import com.cyrovio.live.ui.ComposeSlotLambda
import api.SearchApi
import app.channel.ChannelClickData
import dimens.AppColors
import dimens.AppSizes
import dimens.Dimens
import endpoint.EndpointManager
import redpacket.ServiceFactory
import app.theme.AppTheme

/**
 * Opens the chat that holds the given message, positioned by that message's order sequence.
 */
fun openChatView(activity: ComponentActivity?, message: GlobalMessage) {
    // A null activity makes this a silent no-op with nothing dispatched.
    activity ?: return
    // The IM message manager converts the server message_seq into a local order sequence for the
    // same channel id and type before the click data is built.
    val channelModel = ChannelClickData(
        activity,
        message.channel.channel_id,
        message.channel.channel_type,
        WKIM.getInstance().msgManager.getMessageOrderSeq(
            message.message_seq,
            message.channel.channel_id,
            message.channel.channel_type
        ),
        false
    )
    // Hands the click data to whatever endpoint is registered under this key.
    EndpointManager.dispatch(channelModel, "chat_show_chat_view")
}

/**
 * 绘制文字标签 (无交互的标签)
 */
@Composable
fun ShowLabel(labelText: String) {
    // Full-width text with horizontal and vertical padding from Dimens, drawn in the theme's text
    // color.
    Text(
        text = labelText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.labelPaddingHorizontal, Dimens.labelPaddingVertical),
        color = AppTheme.colors.textColor,
        fontSize = AppColors.textSize
    )
}

/**
 * 绘制搜索结果中的单张图片, 长按时弹出菜单
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowSearchBar(
    searchKey: String,
    isSimilarMode: Boolean,
    onSimilarModeChange: () -> Unit,
    onTextClick: () -> Unit,
    onClear: () -> Unit,
    onFirstMenuItem: () -> Unit,
    onSecondMenuItem: () -> Unit,
) {
    // Colors are read once, so the cell background and the menu background come from the same
    // theme instance.
    val colors = AppTheme.colors
    // aspectRatio(1f) makes a square cell as tall as it is wide. A tap calls onSimilarModeChange
    // and a long press calls onTextClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(color = colors.itemBackground)
            .combinedClickable(onLongClick = onTextClick, onClick = onSimilarModeChange),
    ) {
        // The view is created by the factory, and the update callback, built with searchKey,
        // receives that view after creation.
        AndroidView(
            factory = AndroidViewFactory(2),
            modifier = Modifier.fillMaxSize(),
            update = ImageActionHandler(searchKey, 2),
        )

        // The menu is visible only while isSimilarMode is true. Dismissing it calls onClear, so
        // the caller must flip isSimilarMode to false for the menu to close.
        DropdownMenu(
            expanded = isSimilarMode,
            onDismissRequest = onClear,
            modifier = Modifier.background(color = colors.background),
            content = composableLambdaInstance(1173921700, true, ComposeSlotLambda(onFirstMenuItem, onSecondMenuItem, colors)) as @Composable ColumnScope.() -> Unit,
        )
    }
}

/**
 * 图片搜索顶层页面
 */
@Composable
fun SearchWithImgScreen(channelId: String, channelType: Byte, onBack: () -> Unit) {
    // activity is null when the context is not a ComponentActivity, and it is passed on as
    // nullable.
    val context = LocalContext.current
    val activity = context as? ComponentActivity
    val colors = AppTheme.colors
    val listState = rememberLazyGridState()
    // These states survive recomposition and are shared by reference with requestSearch and its
    // callback, so writes from the callback recompose this screen.
    val imageData = remember { mutableStateListOf<ImageSearchItem>() }
    val startPage = remember { mutableIntStateOf(1) }
    val isLoading = remember { mutableStateOf(false) }
    // hasMore starts true so the first scroll-triggered page is allowed. A null selectedIndex
    // means no popup is shown.
    val hasMore = remember { mutableStateOf(true) }
    val searchFinished = remember { mutableStateOf(false) }
    val selectedIndex = remember { mutableStateOf<Int?>(null) }
    val menuMessage = remember { mutableStateOf<GlobalMessage?>(null) }

    // Runs once on entry with isReset true, so page 1 is requested regardless of hasMore.
    LaunchedEffect(Unit) {
        requestSearch(channelId, channelType, isLoading, hasMore, startPage, imageData, searchFinished, true)
    }

    // 滚动到列表末尾时加载下一页
    LaunchedEffect(listState) {
        // Emits the last visible index, or 0 when nothing is laid out. With 20 items (lastIndex
        // 19), seeing item 19 requests the next page. An empty list never triggers paging here,
        // which is why the initial load above is needed.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { lastVisibleIndex ->
                if (imageData.isNotEmpty() && lastVisibleIndex >= imageData.lastIndex) {
                    // Repeat emissions while a page is loading are dropped by the isLoading guard
                    // in requestSearch.
                    requestSearch(
                        channelId,
                        channelType,
                        isLoading,
                        hasMore,
                        startPage,
                        imageData,
                        searchFinished,
                        false
                    )
                }
            }
    }

    // The content receives the shared state, including selectedIndex and menuMessage, which this
    // screen reads to decide on the popup.
    drawInsetScaffold(
        null,
        false,
        true,
        false,
        colors.background,
        content = ImageSearchContent(
            context,
            onBack,
            imageData,
            listState,
            activity,
            searchFinished,
            colors,
            menuMessage,
            selectedIndex
        )
    )

    // toList snapshots the data so the dialog gets a fixed list. An empty list shows no popup even
    // when an index is set.
    selectedIndex.value?.let { index ->
        val items = imageData.toList()
        if (items.isNotEmpty()) {
            // coerceIn keeps the index inside the snapshot; for example, index 25 with 20 items
            // becomes 19.
            ShowResultsPopup(
                items = items,
                // 防止列表刷新导致索引越界
                selectedIndex = index.coerceIn(0, items.lastIndex),
                onDismiss = { ImageSearchClearAction(selectedIndex, 1).invoke() },
                onDownload = ImageActionHandler(context, 0),
                onForwardToChat = ImageSearchLambda(selectedIndex, 3, activity, false),
                onEdit = ImageActionHandler(context, 1)
            )
        }
    }
}

/**
 * 查看图片结果的弹窗
 */
@Composable
fun ShowResultsPopup(
    items: List<ImageSearchItem>,
    selectedIndex: Int,
    onDismiss: () -> Unit,
    onDownload: (Any?) -> Unit,
    onForwardToChat: (Any?) -> Unit,
    onEdit: (Any?) -> Unit
) {
    // usePlatformDefaultWidth = false lets the dialog content size itself past the platform's
    // default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = composableLambdaInstance(-1503413410, true, ImageSearchPageContent(
            selectedIndex, items, onDismiss, onDownload, onForwardToChat, onEdit
        )) as @Composable () -> Unit
    )
}

/**
 * A centered column with a white icon above a white label. A tap calls onClick and a long press
 * invokes ServiceFactory(22).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowIconWithLabel(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .combinedClickable(
                onLongClick = { ServiceFactory(22).invoke() },
                onClick = onClick
            )
            .padding(
                horizontal = Dimens.itemPaddingHorizontal,
                vertical = Dimens.itemSpacing
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(AppSizes.iconSize),
            tint = Color.White
        )
        // The gap between icon and label reuses the same spacing value as the column's vertical
        // padding.
        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        Text(
            text = label,
            textAlign = TextAlign.Center,
            color = Color.White,
            fontSize = AppColors.textSize
        )
    }
}

/**
 * 请求会话内的图片消息; isReset 为 true 时从第一页重新加载
 */
fun requestSearch(
    channelId: String,
    channelType: Byte,
    isLoading: MutableState<Boolean>,
    hasMore: MutableState<Boolean>,
    startPage: MutableIntState,
    imageData: SnapshotStateList<ImageSearchItem>,
    searchFinished: MutableState<Boolean>,
    isReset: Boolean,
) {
    // Skips the call while a request is in flight. When paging, it also skips once hasMore is
    // false. A reset ignores hasMore but is still dropped if a load is running.
    if (isLoading.value || (!isReset && !hasMore.value)) return
    // Set before the network call so that scroll emissions arriving meanwhile are ignored. The
    // callback receives isLoading along with the rest of the state.
    isLoading.value = true
    // Paging asks for the page after the current one, so startPage 3 gives 4, while a reset always
    // asks for 1. startPage itself is not changed here; the callback gets newIndex together with
    // startPage.
    val newIndex = if (!isReset) 1 + startPage.intValue else 1
    // Requests page newIndex with 20 results per page, limited to this channel id and type.
    val req = GlobalSearchReq(1, "", channelId, channelType, "", "", listOf(2), newIndex, 20, 0L, 0L)
    // The call is asynchronous, and results, the page counter, hasMore and searchFinished are
    // applied by the callback.
    SearchApi.globalSearch(
        req,
        SearchImgResultCallback(
            isReset, imageData, newIndex, isLoading, startPage, hasMore, searchFinished
        )
    )
}
