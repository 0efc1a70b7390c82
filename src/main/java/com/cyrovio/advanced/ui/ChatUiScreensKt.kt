/*
 * Compose screens for picking and previewing a chat background, listing who read a message, and
 * switching per-channel remind flags, plus their helpers. All of them compile into the shared
 * ChatUiScreensKt facade class. PreviewChatBgScreen draws either a colour gradient with an SVG
 * pattern over it or a locally cached picture, and enables saving only once one of these is
 * available. ReadMsgMembersScreen pages through read members with loadReadMembers, which keeps a
 * busy flag, a more-pages flag and the page number in Compose state. RemindSettingScreen flips a
 * switch at once and hands it to saveChannelExtraFlag, which undoes the local write and the switch
 * if the server rejects the change.
 */
@file:JvmName("ChatUiScreensKt")
@file:JvmMultifileClass

package com.cyrovio.advanced.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.Log
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ImageNotSupported
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.graphics.Color as ComposeColor
import api.AdvancedModel
import api.AdvancedService
import api.ResultListener
import com.cyrovio.advanced.entity.ChatBgEntity
import com.cyrovio.advanced.entity.MsgReadDetailEntity
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.ConfigPaths
import com.cyrovio.base.config.ConfigPrefs
import com.cyrovio.base.ui.components.l8.AppScaffold
import com.cyrovio.base.ui.components.l8.AppSwitch
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelExtras
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.manager.ChannelManager
import dimens.AvatarSize
import dimens.FontSize
import dimens.IconSize
import dimens.Radius
import dimens.Spacing
import graphics.BgUtils
import graphics.GradientUtils
import graphics.SvgHandler
import icons.AppIcons
import java.io.File
import java.io.FileInputStream
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource
import org.xml.sax.XMLReader
import palette.n6Colors
import theme.ThemeUtils

/**
 * Shows the channel's background choices, with the current one marked, and a top-bar button that
 * opens the gallery through onGallery.
 */
@Composable
fun ChatBgScreen(
    channelID: String,
    channelType: Byte,
    onGallery: () -> Unit,
    onBack: () -> Unit
) {
    val colors = n6Colors()
    val backgrounds = remember { mutableStateListOf<ChatBgEntity>() }
    // Seeded from chatBgUrl, so an empty channelID reads the global preference and any other ID
    // reads that channel's own value.
    val bgUrlState = remember { mutableStateOf(chatBgUrl(channelID, channelType)) }
    DisposableEffect(Unit) {
        // The effect reads the URL again. On dispose it empties the list, so the server list is
        // not kept after the screen leaves composition.
        bgUrlState.value = chatBgUrl(channelID, channelType)
        onDispose {
            backgrounds.clear()
        }
    }
    // The list from the server, and the selection following the channel's background.
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(Unit) {
        // The String state is passed as MutableState<String?> so that the effect can store a null
        // selection.
        ChatBgEffectLambda(backgrounds, channelID, channelType, bgUrlState as MutableState<String?>, 0)
            .invoke(Unit) as DisposableEffectResult
    }
    val context = LocalContext.current
    AppScaffold(
        title = "聊天背景",
        onBack = onBack,
        actions = {
            IconButton(onClick = onGallery) {
                Icon(Icons.Filled.Add, contentDescription = null, tint = colors.foreground)
            }
        },
        backgroundColor = colors.card
    ) {
        // The grid of backgrounds, three a row; a background opens its preview (ItemContentLambda),
        // where it is applied.
        Slot(GridContentLambda(context, channelID, channelType, backgrounds, bgUrlState))
    }
}

/**
 * Shows one background full screen before it is applied. A check-button tap sets the saving flag
 * and calls ChatBgSaveAction with the blur, pattern and angle states.
 */
@Composable
fun PreviewChatBgScreen(
    params: PreviewChatBgParams,
    onBack: () -> Unit
) {
    val colors = n6Colors()
    val isDarkMode = ThemeUtils.isDarkTheme()
    val isSvg = params.is_svg == 1

    // Image backgrounds are cached locally under a flattened file name
    val fullPath = remember {
        // Type 0 means an image kept in the chat background folder: for example url "bg/a.png"
        // becomes chatBgDir + "bg_a.png". Any other type uses the url itself as the file path.
        if (params.type == 0) {
            ConfigPaths.chatBgDir + params.url.replace("/", "_")
        } else {
            params.url
        }
    }

    // The file is checked when the state is created and again in the effect below. The download
    // started by applyPreviewChatBg then sets fileExists to true, and the UI recomposes.
    val fileExists = remember { mutableStateOf(File(fullPath).exists()) }
    val isSaving = remember { mutableStateOf(false) }
    // What the save writes besides the url: no blur, the pattern shown, the gradient's angle.
    val context = LocalContext.current
    val isBlurred = remember { mutableStateOf(false) }
    val showPattern = remember { mutableStateOf(true) }
    val gradientAngle = remember { mutableIntStateOf(45) }

    LaunchedEffect(Unit) {
        fileExists.value = File(fullPath).exists()
    }
    // The saved options of this background, and the download of a picture not yet cached.
    val loadFailed = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        applyPreviewChatBg(context, params, gradientAngle, showPattern, isBlurred, fileExists, loadFailed, fullPath)
    }

    // Colours are a comma-separated hex list without '#'. Empty entries from stray commas are
    // dropped. The list is recomputed when the theme flips between dark and light.
    val svgColors = remember(isDarkMode) {
        (if (isDarkMode) params.dark_colors else params.light_colors)
            .split(",")
            .filter { it.isNotEmpty() }
            .map { Color.parseColor("#$it") }
            .toIntArray()
    }

    // At least four colours are needed for the gradient. "a1b2c3,,d4e5f6" gives two colours, so
    // that background falls back to the cached file. A gradient can be applied before its pattern
    // file is present.
    val useGradient = isSvg && svgColors.size >= 4
    val canApply = useGradient || fileExists.value

    // Render the SVG pattern in the gradient's pattern color at screen size
    val bitmap: Bitmap? = remember(fileExists.value) {
        if (fileExists.value && isSvg && svgColors.size >= 4) {
            // The pattern colour is taken from the first four gradient colours, the same way
            // ChatBgItem computes it.
            val patternColor = BgUtils.patternColor(svgColors[0], svgColors[1], svgColors[2], svgColors[3])
            val file = File(fullPath)
            val metrics: DisplayMetrics = BgUtils.displayMetrics
            val widthPixels = metrics.widthPixels
            val heightPixels = metrics.heightPixels
            try {
                // The SAX handler draws while parsing. The bitmap it holds after parse() becomes
                // the value of the use block, and the stream is closed either way.
                FileInputStream(file).use { stream ->
                    val xmlReader: XMLReader = SAXParserFactory.newInstance().newSAXParser().xmlReader
                    // Refuse external entities where the parser supports the switch
                    runCatching { xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false) }
                    runCatching { xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
                    val handler = SvgHandler(widthPixels, heightPixels, patternColor)
                    xmlReader.contentHandler = handler
                    xmlReader.parse(InputSource(stream))
                    handler.bitmap
                }
            } catch (e: Exception) {
                // Any read or parse error leaves the pattern out, so only the gradient shows.
                Log.e("文件为找到11", "-->" + e.message)
                null
            }
        } else {
            null
        }
    }

    // The check button saves the background and leaves through onBack. The saving flag disables it
    // and shows the spinner, so a second tap does nothing.
    AppScaffold(
        title = "预览",
        onBack = onBack,
        actions = {
            IconButton(
                onClick = {
                    isSaving.value = true
                    // Saves the background for the channel (or for every chat) and leaves.
                    ChatBgSaveAction(true, params, context, onBack, isBlurred, showPattern, gradientAngle)
                },
                enabled = canApply && !isSaving.value
            ) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = colors.foreground)
            }
        },
        backgroundColor = colors.card
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Drawing order is gradient, then pattern bitmap on top. A non-gradient background
            // instead decodes the cached file into a centre-cropped ImageView.
            if (useGradient) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(GradientUtils.linear(svgColors.map { ComposeColor(it) }))
                )
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            } else if (fileExists.value) {
                AndroidView(
                    factory = { ctx ->
                        ImageView(ctx).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            setImageBitmap(BitmapFactory.decodeFile(fullPath))
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
            // The spinner shows while nothing can be applied and no load failure is flagged, or
            // while a save runs. After a failure the not-supported icon replaces it.
            if ((!canApply && !loadFailed.value) || isSaving.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.primary
                )
            } else if (!canApply) {
                Icon(
                    imageVector = Icons.Filled.ImageNotSupported,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).size(IconSize.large),
                    tint = colors.mutedForeground
                )
            }
        }
    }
}

/**
 * One grid cell with a 0.62 width-to-height ratio. An empty url stands for "no background" and
 * shows the not-supported icon. A selected cell gets a round check badge in its top-end corner.
 */
@Composable
fun ChatBgItem(
    bg: ChatBgEntity,
    selected: Boolean,
    onClick: () -> Unit
) {
    val colors = n6Colors()
    val isDarkMode = ThemeUtils.isDarkTheme()

    Box(
        modifier = Modifier
            .aspectRatio(0.62f)
            .clip(RoundedCornerShape(Radius.thumbnail))
            .background(colors.background)
            .clickable(onClick = onClick)
    ) {
        if (bg.url.isEmpty()) {
            Icon(
                imageVector = Icons.Filled.ImageNotSupported,
                contentDescription = "无背景",
                modifier = Modifier.align(Alignment.Center).size(IconSize.large),
                tint = colors.mutedForeground
            )
        } else {
            // The colour list follows the current theme, as in the preview.
            val currentColors = if (isDarkMode) bg.dark_colors else bg.light_colors

            // 如果是svg类型，且有多个颜色，则使用渐变色
            if (bg.is_svg == 1 && currentColors.size >= 4) {
                // Only the first four colours are used here, for both the gradient and the pattern
                // colour.
                val gradientColors = currentColors.take(4).map { colorString ->
                    ComposeColor(Color.parseColor("#$colorString"))
                }
                Box(modifier = Modifier.fillMaxSize().background(GradientUtils.linear(gradientColors)))
                val patternColor = BgUtils.patternColor(
                    gradientColors[0].toArgb(),
                    gradientColors[1].toArgb(),
                    gradientColors[2].toArgb(),
                    gradientColors[3].toArgb()
                )
                // An ImageView over the gradient, with its colour filter set to the pattern
                // colour.
                AndroidView(
                    factory = { ctx ->
                        ImageView(ctx).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            setColorFilter(patternColor)
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                AndroidView(
                    factory = { ctx ->
                        ImageView(ctx).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        if (selected) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(Spacing.xs)
                    .size(IconSize.medium)
                    .clip(CircleShape)
                    .background(colors.primary)
            ) {
                Icon(
                    imageVector = AppIcons.check(),
                    contentDescription = "已选",
                    modifier = Modifier.align(Alignment.Center).size(IconSize.small),
                    tint = ComposeColor.White
                )
            }
        }
    }
}

/**
 * A rounded chip at 90% card opacity. It shows the optional icon, then the text, which also serves
 * as the icon's content description.
 */
@Composable
fun IconLabel(
    text: String,
    imageVector: ImageVector? = null,
    onClick: () -> Unit
) {
    val colors = n6Colors()

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(Radius.button))
            .background(colors.card.copy(alpha = 0.9f))
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.lg, vertical = Spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (imageVector != null) {
            Icon(
                imageVector = imageVector,
                contentDescription = text,
                modifier = Modifier.size(IconSize.small),
                tint = colors.foreground
            )
        }
        Text(text = text, color = colors.foreground, fontSize = FontSize.body)
    }
}

/**
 * One row of the read list: an avatar-sized ImageView, then the member name, or an empty string
 * when the name is null.
 */
@Composable
fun ReadMemberItem(
    item: MsgReadDetailEntity,
    onClick: () -> Unit
) {
    val colors = n6Colors()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.lg, vertical = Spacing.sm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AndroidView(
            factory = { ctx ->
                ImageView(ctx).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            },
            modifier = Modifier.size(AvatarSize.medium)
        )
        Spacer(modifier = Modifier.width(Spacing.md))
        Text(item.name ?: "", color = colors.foreground, fontSize = FontSize.title)
    }
}

/**
 * Lists who has read a message, first showing the optional description as a caption row.
 */
@Composable
fun ReadMsgMembersScreen(
    messageID: String,
    description: String,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val colors = n6Colors()
    val listState = rememberLazyListState()
    val members = remember { mutableStateListOf<MsgReadDetailEntity>() }
    val page = remember { mutableIntStateOf(1) }
    val isLoading = remember { mutableStateOf(false) }
    val canLoadMore = remember { mutableStateOf(true) }
    // Looked up once. An unknown message gives an empty channelID and channel type 2, which
    // RemindSettingScreen treats as a group.
    val msg: WKMsg? = remember { WKIM.getInstance().msgManager.getWithMessageID(messageID) }
    val channelID = msg?.channelID ?: ""
    val channelType: Byte = msg?.channelType ?: 2

    LaunchedEffect(Unit) {
        loadInitialReadMembers(messageID, channelID, channelType, isLoading, canLoadMore, page, members)
    }
    // Load the next page once the last item becomes visible
    LaunchedEffect(listState) {
        // Emits the index of the last visible row on each layout change. With 20 members and no
        // caption, index 19 meets 19 >= 19 and asks for the next page. The caption row shifts
        // indices by one, so the check still passes. An empty list passes for any visible row.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastIndex ->
                if (lastIndex != null && lastIndex >= members.size - 1) {
                    // Repeated triggers are harmless, because loadReadMembers returns at once
                    // while a request is running or when no more pages are expected.
                    loadReadMembers(messageID, channelID, channelType, isLoading, canLoadMore, page, members, false)
                }
            }
    }

    AppScaffold(
        title = context.getString(R.string.msg_read_status),
        onBack = onBack
    ) {
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            if (description.isNotEmpty()) {
                item {
                    Text(
                        description,
                        modifier = Modifier.padding(horizontal = Spacing.lg, vertical = Spacing.sm),
                        color = colors.mutedForeground,
                        fontSize = FontSize.caption
                    )
                }
            }
            items(members) { member ->
                ReadMemberItem(member, onClick = {})
            }
        }
    }
}

/**
 * A chat-bubble-like block at most 260dp wide. When highlighted it is pushed to the end, filled
 * with the primary colour and drawn with white text. The subtitle is right-aligned under the
 * title.
 */
@Composable
fun TitleWithSubtitle(
    title: String,
    subtitle: String,
    highlight: Boolean
) {
    val colors = n6Colors()
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.xs),
        horizontalArrangement = if (highlight) Arrangement.End else Arrangement.Start
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 260.dp)
                .clip(RoundedCornerShape(Radius.card))
                .background(if (highlight) colors.primary else colors.card)
                .padding(horizontal = Spacing.md, vertical = Spacing.sm)
        ) {
            Text(title, color = if (highlight) ComposeColor.White else colors.foreground, fontSize = FontSize.title)
            Text(
                subtitle,
                modifier = Modifier.align(Alignment.End).padding(top = Spacing.xxs),
                color = if (highlight) ComposeColor.White.copy(alpha = 0.7f) else colors.mutedForeground,
                fontSize = FontSize.caption
            )
        }
    }
}

/**
 * A card holding a title, a switch and a subtitle. The spacer before it puts a gap between stacked
 * rows.
 */
@Composable
fun SettingRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val colors = n6Colors()
    Spacer(modifier = Modifier.height(Spacing.md))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.lg)
            .clip(RoundedCornerShape(Radius.card))
            .background(colors.card)
            .padding(Spacing.lg)
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, modifier = Modifier.weight(1f), color = colors.foreground, fontSize = FontSize.title)
            AppSwitch(checked, onCheckedChange, null, false)
        }
        Spacer(modifier = Modifier.height(Spacing.xs))
        Text(subtitle, color = colors.secondaryForeground, fontSize = FontSize.body)
    }
}

/**
 * The first state acts as a busy flag and the second as "more pages expected". A refresh always
 * reloads page 1. Otherwise the request is for the next page, 20 items at a time: page 1 loaded
 * means page 2 is requested.
 */
fun loadReadMembers(
    messageID: String,
    channelID: String,
    type: Byte,
    hasMore: MutableState<Boolean>,
    requestMore: MutableState<Boolean>,
    page: MutableIntState,
    items: SnapshotStateList<MsgReadDetailEntity>,
    isRefresh: Boolean
) {
    // A call made while a request runs is dropped. A non-refresh call is also dropped after an
    // empty page.
    if (hasMore.value || (!isRefresh && !requestMore.value)) return
    hasMore.value = true
    val pageIndex: Int = if (isRefresh) 1 else page.intValue + 1
    AdvancedModel.request(
        WKBaseModel.createService(AdvancedService::class.java)
            .getReadMembers(messageID, 1, pageIndex, 20, channelID, type),
        ResultListener { list: List<MsgReadDetailEntity>? ->
            if (isRefresh) {
                // On refresh the old items are cleared only when the reply arrives, so the list
                // stays visible meanwhile.
                items.clear()
            }
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
                page.intValue = pageIndex // 只有成功加载新数据时才更新页码
            }
            // A null or empty reply stops further paging until a refresh. The busy flag is
            // released only after the items are merged.
            requestMore.value = !list.isNullOrEmpty()
            hasMore.value = false
        }
    )
}

/**
 * Remind switches for a channel. The join-group switch is shown only for channel type 2.
 */
@Composable
fun RemindSettingScreen(
    channelID: String,
    channelType: Byte,
    onBack: () -> Unit
) {
    val colors = n6Colors()
    val isGroup = channelType == 2.toByte()

    val remoteMap = remember {
        // Read once per composition entry. Each switch then keeps its own state and does not
        // re-read this map.
        com.google.protobuf.f0_2.p(channelID, channelType)?.remoteExtraMap
    }

    // A flag counts as on only when it is stored as the number 1.
    val screenshotEnabled = remember { mutableStateOf(isFlagSet("screenshot", remoteMap)) }
    val revokeRemindEnabled = remember { mutableStateOf(isFlagSet(WKChannelExtras.revokeRemind, remoteMap)) }
    val joinGroupRemindEnabled = remember { mutableStateOf(isFlagSet("join_group_remind", remoteMap)) }

    AppScaffold(
        title = getContextString(R.string.msg_remind_setting),
        onBack = onBack,
        backgroundColor = colors.background
    ) {
        Column {
            if (isGroup) {
                SettingRow(
                    title = getContextString(R.string.join_group_remind),
                    subtitle = getContextString(R.string.join_group_remind_desc),
                    checked = joinGroupRemindEnabled.value,
                    onCheckedChange = { enabled ->
                        joinGroupRemindEnabled.value = enabled
                        saveChannelExtraFlag(channelID, channelType, isGroup, "join_group_remind", enabled) {
                            joinGroupRemindEnabled.value = !enabled
                        }
                    }
                )
            }

            SettingRow(
                title = getContextString(R.string.msg_remind_screenshot),
                subtitle = getContextString(R.string.msg_remind_screenshot_desc),
                checked = screenshotEnabled.value,
                onCheckedChange = { enabled ->
                    screenshotEnabled.value = enabled
                    saveChannelExtraFlag(channelID, channelType, isGroup, "screenshot", enabled) {
                        screenshotEnabled.value = !enabled
                    }
                }
            )

            SettingRow(
                title = getContextString(R.string.msg_remind_revoke),
                subtitle = getContextString(R.string.msg_remind_revoke_desc),
                checked = revokeRemindEnabled.value,
                onCheckedChange = { enabled ->
                    revokeRemindEnabled.value = enabled
                    saveChannelExtraFlag(channelID, channelType, isGroup, WKChannelExtras.revokeRemind, enabled) {
                        revokeRemindEnabled.value = !enabled
                    }
                }
            )
        }
    }
}

/**
 * An empty channelID selects the global background preference. Otherwise the value comes from the
 * localExtra map of the object returned for this channel. A missing or non-String value gives "".
 */
fun chatBgUrl(channelID: String, channelType: Byte): String {
    if (channelID.isEmpty()) {
        return ConfigPrefs.getInstance().getString("chat_bg_url") ?: ""
    }
    val channel: WKChannel? = com.google.protobuf.f0_2.p(channelID, channelType)
    return channel?.localExtra?.get("chat_bg_url") as? String ?: ""
}

/**
 * Composable because it reads LocalContext, so it can only be called from composition.
 */
@Composable
fun getContextString(id: Int): String {
    return LocalContext.current.getString(id)
}

/**
 * Only a Number equal to 1 after toInt counts: 1 or 1.0 is true, while "1", 0, null and a missing
 * key are false.
 */
fun isFlagSet(flag: String, remoteMap: HashMap<String, Any>?): Boolean {
    val value = remoteMap?.get(flag)
    return (value as? Number)?.toInt() == 1
}

/**
 * Stores the flag as 1 or 0 in the local channel's remoteExtraMap, creating the map if needed, and
 * saves the channel. The server request is sent even when no local channel exists, so only the
 * remote side changes then.
 */
fun saveChannelExtraFlag(
    channelID: String,
    channelType: Byte,
    isGroup: Boolean,
    key: String,
    value: Boolean,
    onBack: () -> Unit
) {
    val channelManager: ChannelManager = WKIM.getInstance().channelManager
    val local = channelManager.getChannel(channelID, channelType)
    if (local != null) {
        if (local.remoteExtraMap == null) {
            local.remoteExtraMap = HashMap()
        }
        local.remoteExtraMap[key] = if (value) 1 else 0
        channelManager.saveOrUpdateChannel(local)
    }
    // Called with the server's status code. Any code other than 200 writes the opposite value back
    // into the stored channel, then calls onBack so the caller can undo its own UI state.
    val callback = { code: Int, _: String? ->
        if (code != 200) {
            // Roll back the local flag when the server rejects the change
            val channel = channelManager.getChannel(channelID, channelType)
            if (channel?.remoteExtraMap != null) {
                channel.remoteExtraMap[key] = if (value) 0 else 1
                channelManager.saveOrUpdateChannel(channel)
            }
            onBack()
        }
    }
    // Groups and personal chats go to different settings requests. Both take the same key and the
    // value as 1 or 0.
    if (isGroup) {
        AdvancedModel.updateGroupSetting(channelID, key, if (value) 1 else 0, callback)
    } else {
        AdvancedModel.updatePersonalSetting(channelID, key, if (value) 1 else 0, callback)
    }
}
