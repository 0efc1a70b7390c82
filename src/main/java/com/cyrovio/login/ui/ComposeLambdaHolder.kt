/*
 * Supplies two composable content bodies through one three-argument function type, chosen by
 * index. Index 0 wraps a passed-in content lambda in LoginComposablesKt.TitledContainer with a
 * fixed title, flagged by whether the nickname state is empty. Any other index passes a fixed
 * literal, in the theme's secondary text color, to o7_2.b. source is cast to a
 * MutableState<String> or to a ThemeColors according to index, so a mismatched pair throws
 * ClassCastException on the first invoke.
 */
package com.cyrovio.login.ui

import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.theme.ThemeColors
import com.cyrovio.login.ui.LoginComposableCalls as LoginComposablesKt

class ComposeLambdaHolder(val source: Any, val index: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when(index) {
            0 -> {
                val name = source as MutableState<String>
                val inner = p1 as (Any?, Any?) -> Any?
                val composer = p2 as Composer
                val int = p3 as Int
                var int2 = int
                if ((int and 0x6 == 0)) {
                    // When the caller supplies no change state for inner, it is derived here: 0x4
                    // if the composer sees a different instance, else 0x2. For example, int 0x10
                    // with the same inner gives 0x12, which meets the skip test below.
                    int2 = int or if (composer.changedInstance(inner)) 0x4 else 0x2
                }
                if ((int2 and 0x13 == 0x12) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val z = name.value.isEmpty()
                    // The shift moves inner's three state bits from the first slot to the third
                    // (bits 7 to 9), which matches its argument position: 0x4 becomes 0x100. The
                    // or 0x30 marks the literal title, the second argument, as static.
                    LoginComposablesKt.TitledContainer(z, "请输入昵称", inner, composer, (int2 and 0xe) shl 6 and 0x380 or 0x30)
                }
            }
            else -> {
                val colors = source as ThemeColors

                val composer = p2 as Composer
                val int = p3 as Int
                if ((int and 0x11 == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The 6 passed as changed marks the literal, the first argument, as static. p1
                    // is not read in this branch.
                    o7_2.b("取消", null, colors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131066)
                }

            }
        }
        return Unit
    }

}
