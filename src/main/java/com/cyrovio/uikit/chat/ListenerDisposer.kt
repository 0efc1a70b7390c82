package com.cyrovio.uikit.chat

import analytics.Analytics
import androidx.compose.runtime.DisposableEffectResult

/**
 * Ends an effect that registered an endpoint method under [key] ("wk_exit_chat" listeners of the
 * chat screen, kind 0, and of the group detail screen, kind 1): the method is removed, so a closed
 * screen is not called any more.
 */
class ListenerDisposer(private val key: String, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0, 1 -> Analytics.instance.removeMethod(key)
        }
    }
}

/** The same disposer under the name the chat session effect uses. */
typealias KeyDisposableResult = ListenerDisposer
