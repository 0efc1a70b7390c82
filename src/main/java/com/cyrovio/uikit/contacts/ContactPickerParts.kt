package com.cyrovio.uikit.contacts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.cyrovio.base.ui.components.AvatarView

/** The contact picker's sizes, in dp. */
object WktThemeDimens {
    const val AvatarCornerRadius = 6
    const val DividerThick = 0.5f
}

/** The side index's letters: A to Z, then "#". */
val SIDEBAR_TITLES: List<String> = ('A'..'Z').map { it.toString() } + "#"

/** A user's avatar (the app's AvatarView), loaded by uid as a person's channel (type 1). */
@Composable
fun WKUserAvatar(uid: String, name: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> AvatarView(context) },
        update = { view -> view.showAvatar(uid, 1, name) },
        modifier = modifier,
    )
}

/**
 * The letter index at the list's side. A letter with rows in [indexMap] is drawn in the primary
 * colour and scrolls to them when tapped; the others are greyed. Reports its width in dp.
 */
@Composable
fun SideIndexBar(
    titles: List<String>,
    indexMap: List<Pair<String, Int>>,
    titleHeight: Dp,
    onLetterClick: (String) -> Unit,
    onWidthChanged: (Int) -> Unit,
    onOverlayChanged: (String?) -> Unit,
    defaultIndexBarWidth: Int,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val present = remember(indexMap) { indexMap.map { it.first }.toSet() }
    Column(
        modifier = modifier
            .width(defaultIndexBarWidth.dp)
            .wrapContentWidth(Alignment.End)
            .onSizeChanged { with(density) { onWidthChanged(it.width.toDp().value.toInt()) } },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        for (title in titles) {
            Text(
                title,
                fontSize = 10.sp,
                color = if (title in present) WktThemeColors.BtnPrimary else WktThemeColors.TextTertiary,
                modifier = Modifier
                    .height(titleHeight)
                    .clickable {
                        onOverlayChanged(title)
                        onLetterClick(title)
                    },
            )
        }
    }
}
