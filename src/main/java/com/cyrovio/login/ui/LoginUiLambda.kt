/*
 * Renders the composable pieces that login and registration screens pass into shared layouts.
 * Indexes 0, 1, 3, 4 and 5 draw the same confirm label from R.string.sure in the primary theme
 * color; they differ only in the activity type that context is cast to. Index 2 draws the
 * invite-code input inside a row. Any other index draws a rounded settings button whose click
 * handler is remembered across compositions. state holds a ThemeColors except at index 2, where it
 * is the invite-code MutableState, so context, state and index must be built together.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.cyrovio.droid.R
import com.cyrovio.uikit.setting.SettingComposables
import com.cyrovio.login.ui.LoginComposableCalls as LoginComposablesKt
import com.cyrovio.uikit.setting.SettingsActionLambda
import app.theme.ThemeColors
import mb.AppShapes
import mb.Dimens
import n0.CornerShapes

// Compose content lambdas of the login screens, selected by [index].
class LoginUiLambda(val index: Int, val context: Context, val state: Any) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val context = this.context as LoginAuthComposeActivity
                val colors = this.state as ThemeColors
                val composer = p2 as Composer
                val int = p3 as Int
                // Nothing changed since the last composition: skip.
                if ((int and 0x11 == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // getString runs on every recomposition that is not skipped. The 0 passed as
                    // changed leaves the label's stability undetermined for o7_2.b, unlike a
                    // literal.
                    val str = context.getString(R.string.sure)
                    o7_2.b(str, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131066)
                }
            }
            1 -> {
                // Same body as index 0. The cast succeeds only when this lambda was built with a
                // PerfectUserInfoComposeActivity.
                val context = this.context as PerfectUserInfoComposeActivity
                val colors = this.state as ThemeColors
                val composer = p2 as Composer
                val int = p3 as Int
                if ((int and 0x11 == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val str = context.getString(R.string.sure)
                    o7_2.b(str, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131066)
                }
            }
            2 -> {
                val context = this.context as WKRegisterComposeActivity
                val inviteCode = this.state as MutableState<String>
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val numberOfRetl = p3 as Int
                var changed = numberOfRetl
                if ((numberOfRetl and 0x6 == 0)) {
                    // Without a caller-supplied state, rowScope's slot becomes 0x4 if the scope
                    // changed and 0x2 if not. Together with bit 4 this gives 0x12, which lets the
                    // composer skip.
                    changed = numberOfRetl or if (composer.changed(rowScope)) 0x4 else 0x2
                }
                if ((changed and 0x13 == 0x12) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = inviteCode.value
                    var rememberedValue: Any? = composer.rememberedValue()
                    // The handler is created only on the first composition of this slot and reused
                    // afterwards, so it stays bound to the first inviteCode state seen.
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = FormInputHandler(inviteCode, 10)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onValueChange = rememberedValue as (String) -> Unit
                    val str = context.getString(R.string.input_invite_code_must)
                    // weight(1f, true) makes the field fill the row's remaining width. In 3120
                    // (0xc30), the second and fourth argument slots hold the static marker,
                    // covering the remembered handler and the literal 3. Default mask 32 (bit 5)
                    // lets the sixth argument, null here, take its default.
                    LoginComposablesKt.TextInputField(value, onValueChange, str, 3, with(rowScope) { Modifier.weight(1.0f, true) }, null, composer, 3120, 32)
                }
            }
            3 -> {
                // Index 3 repeats the confirm label for the register activity. Index 2 uses the
                // same context type, so both lambdas can come from one WKRegisterComposeActivity.
                val context = this.context as WKRegisterComposeActivity
                val colors = this.state as ThemeColors
                val composer = p2 as Composer
                val int = p3 as Int
                if ((int and 0x11 == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val str = context.getString(R.string.sure)
                    o7_2.b(str, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131066)
                }
            }
            4 -> {
                val context = this.context as WKResetLoginPwdComposeActivity
                val colors = this.state as ThemeColors
                val composer = p2 as Composer
                val int = p3 as Int
                if ((int and 0x11 == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val str = context.getString(R.string.sure)
                    o7_2.b(str, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131066)
                }
            }
            5 -> {
                val context = this.context as WKUsernameRegisterComposeActivity
                val colors = this.state as ThemeColors
                val composer = p2 as Composer
                val int = p3 as Int
                if ((int and 0x11 == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val str = context.getString(R.string.sure)
                    o7_2.b(str, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131066)
                }
            }
            else -> {
                // No activity cast happens here; context is handed to SettingsActionLambda as is.
                val colors = this.state as ThemeColors
                val composer = p2 as Composer
                val int = p3 as Int
                if ((int and 0x11 == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the input handler above, this click handler is rebuilt whenever
                    // context is a different instance, so the remembered handler always wraps the
                    // current context.
                    val contextChanged = composer.changedInstance(this.context)
                    var rememberedValue: Any? = composer.rememberedValue()
                    if (contextChanged || rememberedValue === Composer.Empty) {
                        val function0 = SettingsActionLambda(this.context, 0)
                        composer.updateRememberedValue(function0)
                        rememberedValue = function0
                    }
                    val onClick = rememberedValue as () -> Any?
                    val modifier = androidx.compose.foundation.layout.b_2.u(x1_2.a, Dimens.horizontalPadding, 0.0f, 2)
                    val shape = CornerShapes.rounded(AppShapes.cornerRadius)
                    // Changed value 805306368 (0x30000000) puts the static marker in the tenth
                    // argument slot, SettingComposables.buttonContent. Default mask 484 (bits 2,
                    // 5, 6, 7 and 8) leaves false and the four nulls to their defaults.
                    androidx.compose.material3.e_2.c(onClick, modifier, false, shape,
                        androidx.compose.material3.x_2.a(colors.buttonContainer, colors.buttonText, 0L, 0L, composer, 12), null, null, null, null,
                        SettingComposables.buttonContent, composer, 805306368, 484)
                }
            }
        }
        return Unit
    }

}
