/*
 * Builds every page frame of the design system. Each public entry point maps its own parameter
 * names onto L8ScaffoldFrame, which draws a background-filled, inset-padded Column holding an
 * optional L8TitleBar and a weighted Box for the content. The background comes from pageColor,
 * which takes the first specified colour argument and otherwise the theme background, so in
 * aliases with several colour parameters the earliest one that is set wins. The title-less
 * variants (L8Page, PageSurface, ScaffoldComponents.Scaffold) pass a null title and a null back
 * action, so they never draw a bar. The Any?-typed TitledScreen overload converts its loosely
 * typed arguments with the asX helpers and runs inside the composer it is given.
 */
@file:JvmName("PageScaffolds")

package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

// The page scaffold of the design system. Screens call it under several names (PageScaffold,
// L8Scaffold, L8PageScaffold, AppScaffold, TopBarScaffold, TitledScreen, TitledPage, L8Page,
// PageSurface, ScaffoldComponents.Scaffold); they all come down to L8ScaffoldFrame below.

/** The first colour that is specified, else the app theme's background. */
@Composable
internal fun pageColor(first: Color, second: Color = Color.Unspecified, third: Color = Color.Unspecified): Color =
    listOf(first, second, third).firstOrNull { it != Color.Unspecified } ?: AppTheme.colors.background

/** The title bar: a back arrow when onBack is given, the centred title, then the actions. */
@Composable
fun L8TitleBar(
    title: String,
    onBack: (() -> Unit)?,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The bar is a fixed 48 dp Box, so the title, back button and actions are placed by alignment
    // and overlay one another rather than sharing the width.
    Box(modifier = modifier.fillMaxWidth().height(48.dp)) {
        // The 56 dp of padding on each side keeps the centred title clear of the back button and
        // the actions; a longer title is cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            color = AppTheme.colors.onBackground,
        )
        // The button is drawn after the title, so in the Box's stacking order it sits above the
        // text and receives the taps.
        if (onBack != null) {
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                    modifier = Modifier.size(22.dp),
                    tint = AppTheme.colors.onBackground,
                )
            }
        }
        // The actions are aligned to the end edge; with the default empty lambda the Row has no
        // children and takes no width.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically,
            content = actions,
        )
    }
}

/**
 * The one page frame: background, system-bar insets (unless edgeToEdge), keyboard insets when
 * imePadding, the title bar when there is a title or a back action, then the content below it.
 */
@Composable
fun L8ScaffoldFrame(
    title: String?,
    onBack: (() -> Unit)?,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    edgeToEdge: Boolean = false,
    imePadding: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Order matters here: the background is applied before the inset padding, so the colour also
    // fills the area behind the system bars and the keyboard, while the content is pushed inside
    // them.
    var frame = modifier.fillMaxSize().background(pageColor(backgroundColor))
    // With edgeToEdge the system-bar padding is skipped, and the content draws under the status
    // and navigation bars.
    if (!edgeToEdge) frame = frame.systemBarsPadding()
    // This is applied after systemBarsPadding, which has already consumed the bar insets, so it
    // adds only the part of the keyboard inset beyond them.
    if (imePadding) frame = frame.imePadding()
    Column(modifier = frame) {
        // A bar is drawn when either value is given; an onBack with a null title gives a bar with
        // an empty title and only the arrow.
        if (title != null || onBack != null) {
            // The actions are used only here, so a page with neither a title nor a back action
            // never shows its actions.
            L8TitleBar(title ?: "", onBack, actions = actions)
        }
        // weight(1f) gives the content all the height left under the bar, or the whole column when
        // there is no bar.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The content always receives PaddingValues(0.dp): the bar and the insets are already
            // taken out of the Box's bounds, so a caller that applies this padding changes
            // nothing.
            content(PaddingValues(0.dp))
        }
    }
}

/**
 * backgroundColor is passed straight through; when it is Unspecified, the frame's own pageColor
 * call falls back to the theme background.
 */
@Composable
fun L8PageScaffold(
    title: String?,
    onBack: (() -> Unit)?,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit,
) = L8ScaffoldFrame(title, onBack, modifier, actions, backgroundColor, content = content)

/**
 * onBack wins over onBackPress when both are set. The colours are tried in the order
 * backgroundColor, containerColor, background; for example, with only containerColor set, that
 * colour is used. The actions take no RowScope, so they are wrapped in a RowScope lambda that
 * invokes them only when they are non-null.
 */
@Composable
fun PageScaffold(
    title: String? = null,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    actions: (@Composable () -> Unit)? = null,
    backgroundColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    background: Color = Color.Unspecified,
    onBackPress: (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) = L8ScaffoldFrame(
    title, onBack ?: onBackPress, modifier, { actions?.invoke() },
    pageColor(backgroundColor, containerColor, background), content = content,
)

/**
 * bgColor is used only when backgroundColor is Unspecified.
 */
@Composable
fun L8Scaffold(
    title: String? = null,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    bgColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit,
) = L8ScaffoldFrame(title, onBack, modifier, actions, pageColor(backgroundColor, bgColor), content = content)

/**
 * With null defaults for title and onBack, a call that passes neither gives a page with no bar.
 */
@Composable
fun AppScaffold(
    title: String? = null,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit,
) = L8ScaffoldFrame(title, onBack, modifier, actions, backgroundColor, content = content)

/**
 * title cannot be null here, so a bar is always drawn, even when onBack is null.
 */
@Composable
fun TopBarScaffold(
    title: String,
    onBack: (() -> Unit)?,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit,
) = L8ScaffoldFrame(title, onBack, modifier, actions, backgroundColor, content = content)

/** A page without a title bar. */
@Composable
fun L8Page(
    modifier: Modifier = Modifier,
    bgColor: Color = Color.Unspecified,
    imePadding: Boolean = false,
    edgeToEdge: Boolean = false,
    content: @Composable () -> Unit,
) = L8ScaffoldFrame(null, null, modifier, {}, bgColor, edgeToEdge, imePadding) { content() }

/** A page without a title bar, filled with color. */
@Composable
fun PageSurface(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) = L8ScaffoldFrame(null, null, modifier, {}, color) { content() }

/**
 * fitSystemBars is inverted into edgeToEdge: the default true keeps the system-bar padding, and
 * false lets the content draw under the bars.
 */
object ScaffoldComponents {
    /** A page without a title bar; fitSystemBars keeps it clear of the system bars. */
    @Composable
    fun Scaffold(
        modifier: Modifier = Modifier,
        fitSystemBars: Boolean = true,
        containerColor: Color = Color.Unspecified,
        imePadding: Boolean = false,
        content: @Composable () -> Unit,
    ) = L8ScaffoldFrame(null, null, modifier, {}, containerColor, !fitSystemBars, imePadding) { content() }
}

object ScreenScaffolds {
    /**
     * The title is required, so this page always has a bar.
     */
    @Composable
    fun TitledScreen(
        title: String,
        onBack: (() -> Unit)?,
        modifier: Modifier = Modifier,
        actions: @Composable RowScope.() -> Unit = {},
        backgroundColor: Color = Color.Unspecified,
        content: @Composable (PaddingValues) -> Unit,
    ) = L8ScaffoldFrame(title, onBack, modifier, actions, backgroundColor, content = content)

    /** TitledScreen for callers in compiled form: (title, onBack, modifier, actions, background, content, composer, changed, defaults). */
    @JvmStatic
    fun TitledScreen(
        title: Any?, onBack: Any?, modifier: Any?, actions: Any?, backgroundColor: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) = renderIn(composer) {
        // Each argument is converted before use. A title that is not a String becomes its
        // toString(), and null becomes "". A modifier that is not a Modifier becomes Modifier. A
        // Color or a packed Long becomes a Color, with 0 giving Unspecified and therefore the
        // theme background. The actions and the content go through RowSlot and PaddingSlot, so
        // either lambda shape works and null draws nothing. changed and defaults are not read.
        L8ScaffoldFrame(
            asText(title), onBack?.let { asAction(it) }, asModifier(modifier),
            { RowSlot(actions) }, asColor(backgroundColor),
        ) { padding -> PaddingSlot(content, padding) }
    }
}
