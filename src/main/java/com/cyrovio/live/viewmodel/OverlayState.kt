package com.cyrovio.live.viewmodel

/**
 * Immutable; RoomViewModel changes one field at a time through copy, so every field must be given
 * when building it.
 */
data class OverlayState(
    val overflowMenuShown: Boolean,
    val networkError: Boolean,
    val muted: Boolean,
    val activeSheet: RoomSheet
) {
    companion object {
        /**
         * The room actions' (Java) copy: each field whose bit (0 = overflowMenuShown ... 3 = activeSheet) is set
         * in [mask] keeps the value of [overlay]; the others take the value given.
         */
        @JvmStatic
        fun copy(
            overlay: OverlayState,
            overflowMenuShown: Boolean,
            networkError: Boolean,
            muted: Boolean,
            activeSheet: RoomSheet?,
            mask: Int,
        ): OverlayState = OverlayState(
            if (mask and 1 != 0) overlay.overflowMenuShown else overflowMenuShown,
            if (mask and 2 != 0) overlay.networkError else networkError,
            if (mask and 4 != 0) overlay.muted else muted,
            if (mask and 8 != 0) overlay.activeSheet else activeSheet!!,
        )
    }
}
