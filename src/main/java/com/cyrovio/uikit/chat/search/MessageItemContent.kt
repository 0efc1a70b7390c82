package com.cyrovio.uikit.chat.search

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.live.ui.LiveUiAction
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class MessageItemContent(
    private val items: List<*>,
    private val activity: ComponentActivity,
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer?, Int, Unit> {

    // The row is composed in the composer the lazy list hands over, as the runtime runs an item
    // lambda (a @Composable override here would clash with Function4's invoke).
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int,
    ) {
        val row: @Composable () -> Unit = {
        // Every item must be a GlobalMessage, or this cast throws.
        val message = items[index] as GlobalMessage
        // Keyed on activity and message, so the click action is rebuilt only when one of them
        // changes.
        val onClickMessage = remember(activity, message) {
            LiveUiAction(message, activity, 3)
        }
        SearchUiComposables.GlobalMessageItem(message = message, onClick = onClickMessage)
        }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit)(composer as Composer, 1)
    }
}
