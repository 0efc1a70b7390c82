package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.MutableState
import com.cyrovio.login.ui.LoginAuthComposeActivity

/**
 * The click actions of BetCellModel's rows and buttons, picked by [kind]: 2 the new-device check's
 * confirm button (the code typed so far, checked by the activity), 9 a device row (the device
 * handed to the row callback).
 */
class ItemClickAction(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> (target as LoginAuthComposeActivity).checkLoginAuth((argument as MutableState<*>).value as String)
            9 -> (target as (Any?) -> Any?)(argument)
        }
    }
}
