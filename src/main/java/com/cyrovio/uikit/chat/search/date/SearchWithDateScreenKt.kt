/*
 * Builds a chat's search-by-date screen as a list of months, each a title and a seven-column grid
 * of day cells, some of which can be tapped. SearchWithDateScreen holds the shared state: the
 * month sections, the list scroll state, the selected day key and a loaded flag. It starts
 * loadDateSections once to fill that state and passes it all to SearchWithDateBody inside a
 * PageScaffold. DateGrid splits a month's days into weeks and marks a cell selected when its key
 * equals the selected key. DateCell draws each day and reports taps.
 */
package com.cyrovio.uikit.chat.search.date

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.cyrovio.base.ui.components.l8.PageScaffold
import com.cyrovio.base.ui.components.l8.Slot
import app.theme.AppTheme
import mb.AppShapes
import mb.Dimens
import mb.FontSizes

/**
 * Draws a month title across the full width in the secondary text colour, with equal start, top
 * and end padding and its own bottom padding.
 */
@Composable
fun SectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier.fillMaxWidth().padding(
            start = Dimens.headerPadding,
            top = Dimens.headerPadding,
            end = Dimens.headerPadding,
            bottom = Dimens.headerBottomPadding,
        ),
        color = AppTheme.colors.textSecondary,
        fontSize = FontSizes.body,
        fontWeight = FontWeight.Medium,
    )
}

@Composable
fun DateCell(day: DayCell, selected: Boolean, onClick: (DayCell) -> Unit) {
    val c = AppTheme.colors
    Box(
        modifier = Modifier.aspectRatio(1f).padding(Dimens.cellPadding),
        contentAlignment = Alignment.Center,
    ) {
        // Placeholder cells keep their slot in the grid but draw nothing
        if (!day.isNull) {
            // A day is tappable only when dayCount and orderSeq are both above zero. For example,
            // dayCount 3 with orderSeq 0 stays disabled and gets no click handler.
            val hasOrders = day.dayCount > 0 && day.orderSeq > 0
            val bg = if (selected) c.primary else c.background
            // Selection wins over everything else. Unselected days without orders take the
            // disabled text colour.
            val fg = if (selected) c.onPrimary else if (hasOrders) c.textPrimary else c.textDisabled
            val clickModifier = if (hasOrders) {
                // With indication null a tap shows no ripple, so the selected background is the
                // only visible feedback.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onClick(day) }
            } else {
                Modifier
            }
            // Clip comes before background so the fill takes the rounded corners, and clickable is
            // applied after both.
            Box(
                modifier = Modifier.fillMaxSize()
                    .clip(RoundedCornerShape(AppShapes.cellCornerRadius))
                    .background(bg, RectangleShape)
                    .then(clickModifier),
                contentAlignment = Alignment.Center,
            ) {
                // Today shows a single character in place of its day number.
                Text(
                    text = if (day.isToday) "今" else day.day,
                    color = fg,
                    fontSize = FontSizes.body,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun DateGrid(month: MonthSection, selectedKey: String?, onDayClick: (DayCell) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
        // One row per week
        month.days.chunked(7).forEach { week ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // chunked(7) leaves a shorter last week when the day count is not a multiple of
                // seven. For example, 31 cells give four full weeks and one week of 3.
                week.forEach { day ->
                    Box(modifier = Modifier.weight(1f)) {
                        DateCell(day, day.key == selectedKey, onDayClick)
                    }
                }
                // Weighted spacers fill the missing slots so a short week's cells keep the same
                // width as full weeks. A 3-day week gets 4 spacers.
                repeat(7 - week.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * A Byte sessionType and a String sessionId identify the chat and are passed unchanged to both the
 * loader and the body.
 */
@Composable
fun SearchWithDateScreen(sessionId: String, sessionType: Byte, onBack: () -> Unit) {
    // The list's content takes the activity, which a day's tap opens the chat from.
    val activity = LocalContext.current as ComponentActivity
    val colors = AppTheme.colors
    val listState = rememberLazyListState()
    // Remembered state survives recomposition. loadDateSections fills these values, and the body
    // reads them.
    val sections = remember { mutableStateListOf<MonthSection>() }
    val selectedKey = remember { mutableStateOf<String?>(null) }
    val loaded = remember { mutableStateOf(false) }
    // The Unit key runs the load once when the screen enters composition, not on every
    // recomposition. The coroutine is cancelled if the screen leaves.
    LaunchedEffect(Unit) {
        loadDateSections(sections, listState, sessionId, sessionType, selectedKey, loaded)
    }
    // The scaffold supplies the title bar and back action and paints the theme background behind
    // the body slot.
    PageScaffold(
        title = "按日期查找",
        onBack = onBack,
        backgroundColor = colors.background,
    ) {
        // The months of the chat (a header and a day grid each), or a hint when it has none.
        Slot(SearchWithDateBody(sections, listState, activity, sessionId, sessionType, loaded, colors, selectedKey))
    }
}
