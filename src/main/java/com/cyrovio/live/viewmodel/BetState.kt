package com.cyrovio.live.viewmodel

/**
 * Bet input state, where pendingAmount is text that starts empty when the room loads.
 */
data class BetState(
    val mode: InputBarMode,
    val selectedBetCode: String?,
    val activeBetCodes: Set<String>,
    val pendingAmount: String,
    val placedBetAmount: Long,
    val selectedChipAmount: Long?,
) {
    companion object {
        /**
         * The room actions' (Java) copy: each field whose bit (0 = mode ... 5 = selectedChipAmount) is set in
         * [mask] keeps the value of [bet]; the others take the value given.
         */
        @JvmStatic
        fun copy(
            bet: BetState,
            mode: InputBarMode?,
            selectedBetCode: String?,
            activeBetCodes: Set<String>?,
            pendingAmount: String?,
            placedBetAmount: Long,
            selectedChipAmount: Long?,
            mask: Int,
        ): BetState = BetState(
            if (mask and 1 != 0) bet.mode else mode!!,
            if (mask and 2 != 0) bet.selectedBetCode else selectedBetCode,
            if (mask and 4 != 0) bet.activeBetCodes else activeBetCodes!!,
            if (mask and 8 != 0) bet.pendingAmount else pendingAmount!!,
            if (mask and 16 != 0) bet.placedBetAmount else placedBetAmount,
            if (mask and 32 != 0) bet.selectedChipAmount else selectedChipAmount,
        )
    }
}
