/*
 * Supplies one of two labels for a chat search image action. The `kind` fixed at construction
 * picks the string: 0 resolves R.string.forward and any other value resolves
 * R.string.uikit_go_to_chat_item. Both strings are resolved through `context` and passed to o7_2.b
 * with colors.textPrimary.
 */
package com.cyrovio.uikit.chat.search.image

import androidx.compose.runtime.*
import android.content.Context

import androidx.compose.material3.o7_2

import com.cyrovio.droid.R

import app.theme.ThemeColors

class ChatActionLabel(val context: Context, val colors: ThemeColors, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * p1 must be the j_2 composer and p2 an Int, otherwise the casts throw ClassCastException.
     * Both branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val selected = kind
        val composer = p1 as androidx.compose.runtime.j_2
        when (selected) {
            0 -> {
                // When the low two bits of p2 equal 2 and composer.D() is true, only composer.R()
                // runs and no string is resolved. In every other case the string is looked up
                // again on each call.
                if (((p2 as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val string = context.getString(R.string.forward)
                    o7_2.b(
                        string, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131066
                    )
                }
                return Unit
            }
            else -> {
                // This is the same guard as the kind 0 branch; only the string resource differs.
                if (((p2 as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val string = context.getString(R.string.uikit_go_to_chat_item)
                    o7_2.b(
                        string, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131066
                    )
                }
                return Unit
            }
        }
    }
}
