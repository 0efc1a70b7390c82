/*
 * Forwards only part of each incoming value to delegate: a bet position's code or a chip
 * denomination's amount, chosen by kind.
 */
package com.cyrovio.live.ui

import com.cyrovio.base.ui.components.l8.L8BetPosition
import com.cyrovio.base.ui.components.l8.L8ChipDenomination

/**
 * Passes a bet position's code or a chip's amount on to [delegate], selected by [kind].
 */
class ChipCallbackAdapter(
    val delegate: (Any?) -> Any?,
    kind: Int,
) : (Any?) -> Any? {
    val kind: Int = kind

    override fun invoke(value: Any?): Any? {
        // Kinds 0 to 3 and 5 expect an L8BetPosition, while 4 and any other kind expect an
        // L8ChipDenomination; a value of the other type throws ClassCastException.
        when (kind) {
            0 -> (delegate).invoke((value as L8BetPosition).code)
            1 -> (delegate).invoke((value as L8BetPosition).code)
            2 -> (delegate).invoke((value as L8BetPosition).code)
            3 -> (delegate).invoke((value as L8BetPosition).code)
            4 -> (delegate).invoke((value as L8ChipDenomination).amount)
            5 -> (delegate).invoke((value as L8BetPosition).code)
            else -> (delegate).invoke((value as L8ChipDenomination).amount)
        }
        // The delegate's result is dropped.
        return Unit
    }
}
