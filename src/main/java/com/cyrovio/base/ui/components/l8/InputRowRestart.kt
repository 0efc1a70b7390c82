/*
 * Re-runs the labelled input row of the send-red-packet form by calling d_2.b again with the
 * arguments captured at construction; the flags given to invoke are not read.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.Composer

/** Restart block of the labelled input row of the send-red-packet form (com.bumptech.glide.d_2.b). */
class InputRowRestart(
    private val label: String,
    private val value: String,
    private val placeholder: String,
    private val keyboardType: Int,
    private val onValueChange: (Any?) -> Any?,
    private val changed: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The stored flags are passed on with their lowest bit set, through b0.
        com.bumptech.glide.d_2.b(
            label, value, placeholder, keyboardType, onValueChange, composer as Composer,
            androidx.compose.runtime.c_2.b0(changed or 1)
        )
        return Unit
    }
}
