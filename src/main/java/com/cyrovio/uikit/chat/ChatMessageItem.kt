/*
 * Renders one chat message row in Compose: the sender's avatar, name and time sit above a body
 * chosen by the message's content type. renderMessageItem looks up the sender channel in the IM
 * SDK cache and formats the time, then passes the message to renderMessageContent, which picks the
 * image, GIF, video or markdown text renderer. The image and video renderers use a local file if
 * it exists and otherwise a remote URL from AppConfig, and size their boxes from the content's
 * width and height. Android views are hosted through AndroidView: each is created once in factory
 * and refreshed in update. showImageGallery puts ConversationMenuContent, built from the gallery
 * items, inside a BetPanelComponents page scaffold.
 */
@file:JvmName("ChatMessageItem")

package com.cyrovio.uikit.chat

import androidx.camera.core.impl.utils.e_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.msg.model.WKGifContent
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.msgmodel.WKImageContent
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import com.cyrovio.imsdk.msgmodel.WKVideoContent
import com.cyrovio.uikit.fragment.ConversationMenuContent
import dimens.AppShapes
import dimens.AvatarSizes
import dimens.Dimens
import dimens.IconSizes
import dimens.TextSizes
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.theme.AppTheme
import app.chat.util.UiUtils2
import app.chat.util.TimeUtils.dateFormatter

/**
 * Lays out one message as a row: an avatar box, then a weighted column with an optional name and
 * time header above the content. When hideSender is true the header and avatar are left out, but
 * the avatar box keeps its size so the bubbles stay aligned.
 */
@Composable
fun renderMessageItem(
    msg: WKMsg,
    isMe: Boolean,
    hideSender: Boolean
) {
    val colors = AppTheme.colors

    val fromUid = msg.fromUID

    // Sender channel from the local cache; a miss triggers a fetch and yields null for now
    val channel = remember(msg.fromUID) {
        // With no sender uid the lookup is skipped, nothing is fetched, and the name shown below
        // becomes the empty string.
        if (msg.fromUID.isNullOrEmpty()) return@remember null

        WKIM.getInstance().channelManager
            .getChannel(msg.fromUID, 1)?.let { local ->
                return@remember local
            }

        // The fetched result is not returned here. Because this block is keyed on fromUID, it runs
        // again only when fromUID changes or the item re-enters composition, so the uid stays as
        // the name until then.
        WKIM.getInstance().channelManager
            .fetchChannelInfo(msg.fromUID, 1)

        null
    }

    // The first non-null value wins: the cached channel name, then the raw uid, then "". For
    // example, a cache miss for uid "u42" shows "u42".
    val channelName = channel?.channelName ?: msg.fromUID ?: ""

    val timeText = remember(msg.timestamp, isMe) {
        // The timestamp is treated as seconds and scaled to milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000.
        val timestampMillis = msg.timestamp * 1000
        // Own messages use the shared dateFormatter, while other people's messages show only
        // hours, minutes and seconds in the device locale.
        if (isMe) {
            dateFormatter.formatDateTime(timestampMillis)
        } else {
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(timestampMillis))
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.ChatBubbleMarginH, vertical = Dimens.x008),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.size(AvatarSizes.normal),
        ) {
            if (!hideSender && !fromUid.isNullOrEmpty()) {
                // The avatar view is built once by factory. update builds a new ChatUiCallback
                // from the current channel and message and runs it on every recomposition.
                AndroidView(
                    factory = { context ->
                        AppUIKit.createAvatar(context)
                    },
                    modifier = Modifier.size(AvatarSizes.normal),
                    update = { view ->
                        ChatUiCallback(channel, msg, 8).invoke(view)
                    }
                )
            }
        }

        Spacer(modifier = Modifier.size(Dimens.s))

        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            if (!hideSender) {
                // Sender name and time
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = channelName,
                        modifier = Modifier.weight(1f, false),
                        color = colors.nickname,
                        fontSize = TextSizes.label
                    )
                    Spacer(modifier = Modifier.size(Dimens.x008))
                    Text(
                        text = timeText,
                        color = colors.textSecondary,
                        fontSize = TextSizes.caption
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.xs))
            }

            renderMessageContent(msg)
        }
    }
}

/**
 * Renders the content by message type: 2 image, 3 GIF, 5 video, anything else as text.
 */
@Composable
fun renderMessageContent(msg: WKMsg) {
    // Each cast relies on the type number matching the content class. A null content model reaches
    // the else branch and is shown as the unknown-message text.
    when (msg.baseContentMsgModel?.type) {
        2 -> renderImageContent(msg.baseContentMsgModel as WKImageContent)
        3 -> renderGifContent(msg.baseContentMsgModel as WKGifContent)
        5 -> renderVideoContent(msg.baseContentMsgModel as com.cyrovio.imsdk.msgmodel.WKVideoContent)
        else -> renderTextContent(msg.baseContentMsgModel)
    }
}

/**
 * Image message; uses the local file when it exists, otherwise the remote URL.
 */
@Composable
fun renderImageContent(content: WKImageContent) {
    val context = LocalContext.current

    val density = LocalDensity.current
    // The file check runs once for each content instance, not on every recomposition. A file that
    // appears or disappears later is not noticed until the content object changes.
    val imagePath = remember(content) {
        val localPath = content.localPath
        // A null or empty localPath, or a path whose file is missing, falls back to the remote
        // URL.
        val path = if (localPath.isNullOrEmpty() || !File(localPath).exists()) {
            AppConfig.getShowUrl(content.url)
        } else {
            localPath
        }
        path
    }
    val size = remember(content.width, content.height) {
        // The returned pair is in pixels, index 0 for width and 1 for height, and it is turned
        // into dp below with the current density.
        UiUtils2.computeSize(content.width, content.height)
    }
    val widthDp = with(density) { size[0].toDp() }
    val heightDp = with(density) { size[1].toDp() }
    Box(
        modifier = Modifier
            .size(widthDp, heightDp)
            .clip(RoundedCornerShape(AppShapes.cornerMedium))
    ) {
        // update runs again on recomposition, so a new imagePath is passed to the existing view
        // without creating a new one.
        AndroidView(
            factory = { ctx ->
                AppUIKit.createImageView(ctx)
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.setUrl(context, url = imagePath, content = content)
            }
        )
    }
}

/**
 * GIF message.
 */
@Composable
fun renderGifContent(content: WKGifContent) {
    val context = LocalContext.current

    // GIFs ignore the content's dimensions and always get a fixed 140 dp square with rounded
    // corners.
    AndroidView(
        factory = { ctx ->
            AppUIKit.createGifView(ctx)
        },
        modifier = Modifier
            .size(140.dp)
            .clip(RoundedCornerShape(AppShapes.cornerMedium)),
        update = { view ->
            ChatUiCallback(context, content, 7).invoke(view)
        }
    )
}

/**
 * Video message: cover image with a play icon on top.
 */
@Composable
fun renderVideoContent(content: com.cyrovio.imsdk.msgmodel.WKVideoContent) {
    val context = LocalContext.current

    val density = LocalDensity.current
    val coverPath = remember(content) {
        // Uses the same rule as images: the cover file is used only when the path is non-empty and
        // the file exists, and otherwise the remote cover URL is resolved.
        if (!content.coverLocalPath.isNullOrEmpty() && File(content.coverLocalPath).exists()) {
            content.coverLocalPath
        } else {
            AppConfig.getShowUrl(content.cover)
        }
    }

    val size = remember(content.width, content.height) {
        UiUtils2.computeSize(content.width, content.height)
    }
    val widthDp = with(density) { size[0].toDp() }
    val heightDp = with(density) { size[1].toDp() }

    Box(
        modifier = Modifier
            .size(widthDp, heightDp)
            .clip(RoundedCornerShape(AppShapes.cornerMedium)),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = { ctx ->
                ImageAsyncWK(ctx).apply {
                    // The default image is set when the view is created, so the box shows it until
                    // setUrl loads the cover.
                    setDefaultImageResId(R.drawable.pop_bg)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.setUrl(context, url = coverPath, content = content)
            }
        )

        // The Box centres its children, so the play icon sits in the middle of the cover.
        Icon(
            imageVector = e_2.A(),
            contentDescription = "播放",
            modifier = Modifier.size(IconSizes.medium),
            tint = AppTheme.colors.mediaIcon
        )
    }
}

/**
 * Text content; falls back to the "unknown message" string when there is nothing to show.
 */
@Composable
fun renderTextContent(content: WKMessageContent?) {
    val context = LocalContext.current
    val text = remember(content) {
        // A null content, or display text that is null or empty, is replaced by the localized
        // unknown-message string.
        content?.getDisplayContent()?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.base_unknow_msg)
    }

    val colors = AppTheme.colors
    // The colour and size are applied only in factory, when the view is created. update sets only
    // the markdown, so later theme changes do not reach a view that already exists.
    val textColorInt = colors.textPrimary.toArgb()

    // This takes the raw number of TextSizes.body, which TextView.setTextSize(float) reads as sp.
    val textSize = TextSizes.body.value

    AndroidView(
        factory = { ctx ->
            MarkdownView.createMarkdownView(ctx).apply {
                textView.setTextColor(textColorInt)
                textView.setTextSize(textSize)
            }
        },
        update = { view ->
            view.setMarkdown(text)
        }
    )
}

/**
 * Shows a titled page whose body is the ConversationMenuContent list built from galleryUrls and
 * enabled. onDirectDownload is passed to the scaffold as its second argument, and the background
 * comes from the theme.
 */
@Composable
fun showImageGallery(
    title: String,
    galleryUrls: List<WKMessageContent>,
    enabled: Boolean,
    onDirectDownload: () -> Unit
) {
    BetPanelComponents.PageScaffold(
        title,
        onDirectDownload,
        backgroundColor = AppTheme.colors.background
    ) {
        // The list content is drawn here with this composer (building it alone draws nothing).
        ConversationMenuContent(galleryUrls, enabled).invoke(currentComposer, 0)
    }
}
