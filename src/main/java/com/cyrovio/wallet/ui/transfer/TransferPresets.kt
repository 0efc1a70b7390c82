package com.cyrovio.wallet.ui.transfer

/**
 * The amounts offered as chips under the transfer amount field (InputFieldContent kind 6); a click
 * writes the amount into the field.
 */
val presetAmounts: List<Number> = listOf(10, 50, 100, 200, 500, 1000)
