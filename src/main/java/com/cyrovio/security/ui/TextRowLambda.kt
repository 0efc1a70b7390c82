package com.cyrovio.security.ui

import androidx.compose.runtime.Composer

/**
 * Restart blocks of "title, value, click" rows; [kind] picks which. Kind 3: the tappable row of the
 * send-red-packet form (com.bumptech.glide.d_2.c). The trailing byte only tells this constructor
 * apart in the callers.
 */
class TextRowLambda(
    private val title: String,
    private val value: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            3 -> com.bumptech.glide.d_2.c(
                title, value, onClick, composer as Composer, androidx.compose.runtime.c_2.b0(changed or 1)
            )
            else -> throw IllegalStateException("TextRowLambda: no kind $kind")
        }
        return Unit
    }
}
