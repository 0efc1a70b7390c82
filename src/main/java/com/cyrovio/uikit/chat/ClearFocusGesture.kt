package com.cyrovio.uikit.chat

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Clears the current focus whenever the user taps. */
internal suspend fun PointerInputScope.clearFocus(focusManager: FocusManager) {
    // A drag past touch slop is not a tap, so scrolling keeps focus.
    detectTapGestures(onTap = { focusManager.clearFocus() })
}

/**
 * The chat list's pointer-input block (the compiled suspend lambda the body hands to
 * Modifier.pointerInput as (scope, continuation)): a tap on the list clears the input's focus.
 */
class ClearFocusTap(
    private val focusManager: FocusManager,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend PointerInputScope.() -> Unit = { clearFocus(focusManager) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(
            scope as PointerInputScope,
            continuation as kotlin.coroutines.Continuation<Unit>,
        )
    }
}
