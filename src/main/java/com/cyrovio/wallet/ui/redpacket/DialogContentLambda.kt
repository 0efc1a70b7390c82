/*
 * Draws a send-red-packet sheet body as a column lambda. For kind 1 it lists the two entries of
 * TYPES and marks the one equal to typeState; a tap stores that type and hides the sheet. Any
 * other kind throws.
 */
package com.cyrovio.wallet.ui.redpacket

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Sheet bodies of the send-red-packet form; [kind] picks which. Kind 1: the red packet type
 * picker, 拼手气 (1) or 普通 (0); a tap selects the type and closes the sheet.
 */
class DialogContentLambda(
    private val typeState: MutableState<Any?>,
    private val visible: MutableState<Any?>,
    private val kind: Int
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                // When the change flags report no change and the composer may skip, the earlier
                // output of this group is kept.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Each Triple gives the stored type value, title and subtitle. For example, the
                // first row is picked while typeState holds 1.
                for ((value, title, subtitle) in TYPES) {
                    com.bumptech.glide.d_2.f(
                        title, subtitle, typeState.value == value,
                        {
                            // Writes the Int value, then closes the sheet.
                            typeState.value = value
                            visible.value = false
                        },
                        composer, 0
                    )
                }
            }
            else -> throw IllegalStateException("DialogContentLambda: no kind $kind")
        }
    }

    private companion object {
        val TYPES = listOf(
            Triple(1, "拼手气红包", "金额随机"),
            Triple(0, "普通红包", "每个金额相同")
        )
    }
}
