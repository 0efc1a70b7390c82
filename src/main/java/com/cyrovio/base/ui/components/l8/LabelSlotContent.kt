/*
 * Supplies two three-argument slot bodies, chosen by caseIndex, and each one reads a Composer and
 * change bits from the second and third arguments. Case 0 hands label to o7_2.b. The other case
 * may first draw a fixed hint, and it always calls the composable passed as p1.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2

/**
 * Composable slot lambdas built around one label: case 0 draws the label as button text,
 * any other case shows a hint in front of the inner text field while the label is empty.
 */
class LabelSlotContent(val label: String, val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, arg0: Any?, arg1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                p1 as androidx.compose.foundation.layout.u1_2
                val composer = arg0 as Composer
                val changed = arg1 as Int
                // (changed and 0x11) == 16 holds for 16 or 48 but not for 17; in that case, if D()
                // is true, only R() runs.
                if ((changed and 0x11) == 16 && (composer as o_2).D()) {
                    composer.R()
                } else {
                    val fontSize = yc.j_2.s(16)
                    val fontWeight = androidx.compose.ui.text.font.t_2.e
                    o7_2.b(label, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        199680, 0, 131030)
                }
                return Unit
            }
            else -> {
                val composable = p1 as Function2<Composer, Int, Unit>
                val composer = arg0 as Composer
                var changedBits = arg1 as Int
                // With bits 2 and 4 both clear, i(composable) decides the value: true sets 4,
                // false sets 2.
                if ((changedBits and 6) == 0) {
                    changedBits = changedBits or if ((composer as o_2).i(composable)) 4 else 2
                }
                // Masked with 0x13, the value equals 18 when bits 2 and 16 are set and bit 1 is
                // clear.
                if ((changedBits and 0x13) == 18 && (composer as o_2).D()) {
                    composer.R()
                } else {
                    val composerImpl = composer as o_2
                    if (label.length == 0) {
                        composerImpl.X(1724565624)
                        o7_2.b("请输入消息...", null,
                            androidx.compose.ui.graphics.z.b(0.7F, androidx.compose.ui.graphics.z.c),
                            yc.j_2.s(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                            3456, 0, 131058)
                    } else {
                        composerImpl.X(1715270522)
                    }
                    composerImpl.q(false)
                    // Only the bits under 0xe are passed on; for example, 18 gives 2.
                    composable.invoke(composer, changedBits and 0xe)
                }
                return Unit
            }
        }
    }
}
