package com.cyrovio.security.ui

import app.sort.Callback

/**
 * Endpoint handlers of the security screens; [kind] picks which. Kind 0: "close_disconnect_screen",
 * which runs [action] (the screen saver's close) whatever it is handed.
 */
class CloseDisconnectScreenListener(private val action: () -> Any?, private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                action()
                null
            }
            else -> throw IllegalStateException("CloseDisconnectScreenListener: no kind $kind")
        }
    }
}
