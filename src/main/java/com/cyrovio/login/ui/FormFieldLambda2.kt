/*
 * Provides two composable bodies, selected by index, that use the value and message fields in
 * different roles. Index 0 wraps a content lambda in LoginComposablesKt.TitledContainer, titled
 * with message and flagged by whether value is empty. Any other index calls b_2.d with a modifier
 * built from Dimens.itemSpacing, then shows a user card built from UserPairComposable(value,
 * message).
 */
package com.cyrovio.login.ui

import androidx.compose.foundation.layout.x1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cyrovio.uikit.user.UserPairComposable
import com.cyrovio.login.ui.LoginComposableCalls as LoginComposablesKt
import com.cyrovio.login.ui.LoginUserScreens as UserScreensKt
import mb.Dimens

class FormFieldLambda2(val value: String, val message: String, val index: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when(index) {
            0 -> {
                val inner = p1 as (Any?, Any?) -> Any?
                val composer = p2 as Composer
                val int = p3 as Int
                var int2 = int
                if ((int and 0x6 == 0)) {
                    // Same change-state derivation as the other content lambdas: 0x4 when inner is
                    // a new instance, 0x2 when it is not.
                    int2 = int or if (composer.changedInstance(inner)) 0x4 else 0x2
                }
                if ((int2 and 0x13 == 0x12) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val z = value.isEmpty()
                    // inner's state bits move to the third slot as in the nickname variant. No
                    // static flag is added, because message is a field that can differ per
                    // instance.
                    LoginComposablesKt.TitledContainer(z, message, inner, composer, (int2 and 0xe) shl 6 and 0x380)
                }

            }
            else -> {

                val composer = p2 as Composer
                val int = p3 as Int
                if ((int and 0x11 == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(Modifier, Dimens.itemSpacing))
                    // The 6 passed to showUserCard marks its first argument, the lambda produced
                    // by g_2.b, as static.
                    UserScreensKt.showUserCard(androidx.compose.runtime.internal.g_2.b(892716945,
                        UserPairComposable(value, message), composer), composer, 6)
                }
            }
        }
        return Unit
    }

}
