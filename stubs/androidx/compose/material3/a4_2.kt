// Stand-in for the obfuscated Jetpack Compose name androidx.compose.material3.a4_2 =
// ModalBottomSheetKt (a = ModalBottomSheet, f = rememberModalBottomSheetState), called in
// compiled form; d6_2 holds the SheetState (an experimental type the callers do not opt in to).
// The callers give onDismissRequest, sheetState, containerColor and the content; the other
// arguments are left to the library defaults.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.invokeScopedSlot
import androidx.compose.ui.isDefault
import androidx.compose.ui.runComposable
import androidx.compose.ui.toColor
import androidx.compose.ui.toModifier

/** SheetState, held for the caller between rememberModalBottomSheetState and ModalBottomSheet. */
class d6_2 internal constructor(internal val state: SheetState)

object a4_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        onDismissRequest: Any, modifier: Any?, sheetState: Any?, sheetMaxWidth: Float, shape: Any?,
        containerColor: Any?, contentColor: Any?, tonalElevation: Float, scrimColor: Any?, dragHandle: Any?,
        windowInsets: Any?, properties: Any?, content: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val dismiss: () -> Unit = { (onDismissRequest as Function0<*>).invoke() }
        val m = if (mask.isDefault(1)) Modifier else modifier.toModifier()
        runComposable(composer) {
            val state = if (mask.isDefault(2) || sheetState !is d6_2) rememberModalBottomSheetState() else sheetState.state
            val container = if (mask.isDefault(5)) BottomSheetDefaults.ContainerColor else containerColor.toColor()
            ModalBottomSheet(
                onDismissRequest = dismiss,
                modifier = m,
                sheetState = state,
                containerColor = container,
                contentColor = if (mask.isDefault(6)) contentColorFor(container) else contentColor.toColor(),
            ) { content.invokeScopedSlot<ColumnScope>(this, currentComposer) }
        }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(changed: Int, composer: Composer, mask: Int): d6_2 {
        var state: SheetState? = null
        runComposable(composer) { state = rememberModalBottomSheetState(skipPartiallyExpanded = !mask.isDefault(0)) }
        return d6_2(state!!)
    }
}
