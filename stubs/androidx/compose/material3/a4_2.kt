// Stand-in for the obfuscated Jetpack Compose name androidx.compose.material3.a4_2 =
// ModalBottomSheetKt (a = ModalBottomSheet, f = rememberModalBottomSheetState), called in
// compiled form; d6_2 = SheetState. The callers give onDismissRequest, sheetState,
// containerColor and the content; the other arguments are left to the library defaults.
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

typealias d6_2 = SheetState

object a4_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        onDismissRequest: Any, modifier: Any?, sheetState: SheetState?, sheetMaxWidth: Float, shape: Any?,
        containerColor: Any?, contentColor: Any?, tonalElevation: Float, scrimColor: Any?, dragHandle: Any?,
        windowInsets: Any?, properties: Any?, content: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val dismiss: () -> Unit = { (onDismissRequest as Function0<*>).invoke() }
        val m = if (mask.isDefault(1)) Modifier else modifier.toModifier()
        runComposable(composer) {
            val state = if (mask.isDefault(2) || sheetState == null) rememberModalBottomSheetState() else sheetState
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
    fun f(changed: Int, composer: Composer, mask: Int): SheetState {
        var state: SheetState? = null
        runComposable(composer) { state = rememberModalBottomSheetState(skipPartiallyExpanded = !mask.isDefault(0)) }
        return state!!
    }
}
