package com.cyrovio.security.ui

import androidx.compose.runtime.Composer

/**
 * Restart blocks of composables that take one color (packed Long) besides their changed flags;
 * [kind] picks which. Kind 2: the divider row of the send-red-packet form (com.bumptech.glide.d_2.a).
 */
class ColorArgLambda(private val changed: Int, private val color: Long, private val kind: Int) :
    (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            2 -> com.bumptech.glide.d_2.a(
                color, composer as Composer, androidx.compose.runtime.c_2.b0(changed or 1)
            )
            else -> throw IllegalStateException("ColorArgLambda: no kind $kind")
        }
        return Unit
    }
}
