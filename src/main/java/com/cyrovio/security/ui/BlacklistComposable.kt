/*
 * Renders a list with a theme and context in one of two layouts, and the constructor used decides
 * which one. Both constructors take the same three values in a different order. Each one sets
 * `kind`, and `Content()` branches on `kind`. Kind 0 shows a centred hint text when the list is
 * empty and otherwise a full-size `LazyColumn`. Kind 1 always shows a `LazyColumn` with top
 * padding. In both layouts the row content is a remembered `ListItemsContent`.
 */
package com.cyrovio.security.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.Spacing
import dimens.TextSizes
import app.theme.ThemeColors

// Shows one of two list layouts, chosen by the constructor that was used.
class BlacklistComposable {
    /**
     * Kind 0 comes from the (items, context, state) constructor and kind 1 from (state, items,
     * context). Only these two values are ever set, so the `else` branch in `Content` means kind
     * 1.
     */
    val kind: Int
    val items: List<*>
    val context: Context
    val state: ThemeColors

    constructor(items: List<*>, context: Context, state: ThemeColors) {
        kind = 0
        this.items = items
        this.context = context
        this.state = state
    }

    /**
     * This constructor differs from the first only in parameter order, so a caller picks the
     * layout by the order of its arguments.
     */
    constructor(state: ThemeColors, items: List<*>, context: Context) {
        kind = 1
        this.state = state
        this.items = items
        this.context = context
    }

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // Only kind 0 checks for an empty list. Kind 1 gives an empty `LazyColumn` instead
                // of the hint.
                if (items.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "暂无黑名单",
                            color = state.text,
                            fontSize = TextSizes.hint,
                        )
                    }
                } else {
                    // The content is keyed on all three inputs, compared with equals, so it is
                    // rebuilt only when one of them changes and is reused on other recompositions.
                    val content = remember(items, context, state) {
                        ListItemsContent(items, context, state)
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = content,
                    )
                }
            }

            else -> {
                val content = remember(state, items, context) {
                    ListItemsContent(state, items, context)
                }
                // Kind 1 differs from kind 0 by this `Spacing.listTop` top padding and by having
                // no empty-list branch.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(top = Spacing.listTop),
                    content = content,
                )
            }
        }
    }
}
