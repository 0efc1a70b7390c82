/*
 * Draws one of two text inputs of the username registration form inside a row, chosen by index: 0
 * for the nickname and any other index for the username. Both branches read the current text from
 * inputState and remember a FormInputHandler bound to that state as the change callback. Both also
 * fill the row's remaining width through Modifier.weight. They differ only in the handler's
 * numeric argument and in the hint string taken from activity.
 */
package com.cyrovio.login.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.cyrovio.droid.R
import com.cyrovio.login.ui.LoginComposableCalls as LoginComposablesKt

class RegisterFieldLambda(val activity: WKUsernameRegisterComposeActivity, val inputState: MutableState<String>, val index: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // All three casts run before index is checked, so every branch expects a RowScope, a
        // Composer and an Int, in that order.
        val rowScope = p1 as RowScope
        val composer = p2 as Composer
        val int = p3 as Int
        when(index) {
            0 -> {
                var int2 = int
                if ((int and 0x6 == 0)) {
                    // With no caller-supplied state, 0x4 records a changed rowScope and 0x2 an
                    // unchanged one. For example, int 0x10 with an unchanged scope gives 0x12,
                    // which passes the skip test.
                    int2 = int or if (composer.changed(rowScope)) 0x4 else 0x2
                }
                if ((int2 and 0x13 == 0x12) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val snapshot = inputState.value
                    var rememberedValue: Any? = composer.rememberedValue()
                    // The handler is stored once per composition slot and reused afterwards, so it
                    // keeps the inputState it was created with.
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = FormInputHandler(inputState, 14)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val p1 = rememberedValue as Function1<String, Unit>
                    val string = activity.getString(R.string.hint_nickname)
                    // 0xc30 marks the second and fourth arguments, the remembered handler and the
                    // literal 1, as static. Default mask 32 leaves the sixth argument, null, to
                    // its default.
                    LoginComposablesKt.TextInputFieldStyled(snapshot, p1, string, 1, with(rowScope) { Modifier.weight(1.0f, true) }, null, composer, 0xc30, 32)
                }
            }
            else -> {
                var int2 = int
                if ((int and 0x6 == 0)) {
                    int2 = int or if (composer.changed(rowScope)) 0x4 else 0x2
                }
                if ((int2 and 0x13 == 0x12) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val snapshot = inputState.value
                    var rememberedValue: Any? = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        // The numeric argument, 15 instead of 14, is the only difference from the
                        // nickname handler apart from the hint.
                        rememberedValue = FormInputHandler(inputState, 15)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val p1 = rememberedValue as Function1<String, Unit>
                    val string = activity.getString(R.string.hint_username)
                    LoginComposablesKt.TextInputFieldStyled(snapshot, p1, string, 1, with(rowScope) { Modifier.weight(1.0f, true) }, null, composer, 0xc30, 32)
                }
            }
        }
        return Unit
    }


}
