/*
 * Draws one lazy-list row by index, picking the composable from the row's type and attaching a
 * click action built from LiveUiAction. Headers get a plain title, channel and message rows get
 * result items, and keyword rows get a prompt bar.
 */
package com.cyrovio.uikit.search.remote

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cyrovio.live.ui.LiveUiAction

class GlobalSearchRowContent(
    private val items: List<*>,
    private val activity: ComponentActivity,
    private val context: Context,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the list holds anything that is not a SearchResultListener.
        val item = items[index] as SearchResultListener
        // Row types not matched below draw nothing.
        when (item) {
            is GHeader -> {
                SearchResultTitle(text = item.text)
            }
            is GChannelRow -> {
                val channel = item.ch
                ChannelSearchItem(
                    channel = channel,
                    onClick = remember(item, activity) {
                        LiveUiAction(item, activity, 7)
                    }
                )
            }
            is GSearchMore -> {
                SearchPromptBar(
                    keyword = item.keyword,
                    onClick = remember(item, context) {
                        LiveUiAction(context, item, 8)
                    }
                )
            }
            is GMessageRow -> {
                val message = item.msg
                MessageSearchItem(
                    message = message,
                    onClick = remember(item, activity) {
                        LiveUiAction(item, activity, 9)
                    }
                )
            }
        }
    }
}
