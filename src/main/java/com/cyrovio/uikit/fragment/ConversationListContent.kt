/*
 * Draws the conversation screen as a composable. A header row holds the title, the connection
 * status and the icon buttons, with an optional overflow dropdown, and a lazy list of
 * conversations follows. invoke forwards to the private content lambda, so callers run it like any
 * composable, passing a composer and change flags. Click handlers and the list builder are
 * remembered, so recomposition reuses them until their keys change.
 */
package com.cyrovio.uikit.fragment

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.live.ui.MenuItemsContent
import com.cyrovio.uikit.chat.ConvListLambda
import metrics.Dimens
import metrics.TextSizes
import app.theme.ThemeColors

internal class ConversationListContent(
    val conversations: List<WKUIConversationMsg>,
    val actions: ConversationCallbacks,
    val badgeMap: Map<String, ConvBadgeSpec>,
    val sortMode: Int,
    val onItemClick: (WKUIConversationMsg) -> Unit,
    val connectionState: Int,
    val context: Context,
    val headerItems: List<*>,
    val titleStyle: ThemeColors,
    val showMenu: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    // Runs the composable body below with the composer this function is called with.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        (content as (Composer, Int) -> Unit)(p1, p2)
    }

    private val content: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth().padding(
            start = Dimens.edgePadding,
            top = Dimens.spacing,
            end = Dimens.spacing,
            bottom = Dimens.spacing
        )
        val statusText = when (connectionState) {
            1, 6 -> null
            3 -> context.getString(R.string.sync_msg)
            4 -> context.getString(R.string.connecting)
            else -> context.getString(R.string.not_connected)
        }
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // This weighted row takes the leftover width, which pushes the icon buttons to the
            // right end.
            Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "聊天",
                    color = titleStyle.textPrimary,
                    fontSize = TextSizes.title,
                    fontWeight = FontWeight.Bold
                )
                if (statusText != null) {
                    Text(
                        text = statusText,
                        modifier = Modifier.padding(start = Dimens.spacing),
                        color = titleStyle.textHint,
                        fontSize = TextSizes.caption,
                        maxLines = 1
                    )
                }
            }
            // The first icon button appears only while showMenu is true. Its handler is rebuilt
            // only when the context changes.
            if (showMenu.value) {
                val firstAction = remember(context) { ConvHeaderAction(context, 0) }
                IconButton(onClick = firstAction) {
                    HeaderIconContent(titleStyle, 1)(currentComposer, 0)
                }
            }
            // The second icon button is always shown, and its handler is likewise kept per
            // context.
            val secondAction = remember(context) { ConvHeaderAction(context, 1) }
            IconButton(onClick = secondAction) {
                HeaderIconContent(titleStyle, 2)(currentComposer, 0)
            }
            // With no header items, the overflow button and menu are skipped. The open flag is
            // remembered inside this branch, so it resets to closed if the items go away and come
            // back.
            if (headerItems.isNotEmpty()) {
                val state = remember {
                    mutableStateOf(false)
                }
                // The Box anchors the dropdown to the overflow button. The expand and dismiss
                // handlers share one state, which DropdownMenu reads as its expanded flag.
                Box {
                    val expandAction = remember { ExpandedStateAction(state, 0) }
                    IconButton(onClick = expandAction) {
                        HeaderIconContent(titleStyle, 3)(currentComposer, 0)
                    }
                    val dismissAction = remember { ExpandedStateAction(state, 1) }
                    DropdownMenu(
                        expanded = state.value,
                        onDismissRequest = dismissAction,
                        modifier = Modifier.background(titleStyle.menuBackground, RectangleShape)
                    ) {
                        // The menu items receive the header items, the theme colors and that same
                        // shared state.
                        MenuItemsContent(headerItems, 6, titleStyle, state)(this, currentComposer, 0)
                    }
                }
            }
        }
        val listLambda = remember(conversations, actions, badgeMap, sortMode, onItemClick) {
            // The list content is rebuilt only when one of the five remember keys changes by
            // equality. An unchanged list keeps the same lambda across recompositions.
            ConvListLambda(
                conversations,
                actions,
                badgeMap,
                sortMode,
                onItemClick
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize().testTag("conv_list"),
            content = listLambda
        )
    }
}
