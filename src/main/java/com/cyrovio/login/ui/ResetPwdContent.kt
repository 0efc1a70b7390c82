/*
 * Builds the body of the reset-password form as a padded column. The column holds a tips line
 * formatted with the app name, then three labeled sections for phone, code and new password, then
 * a confirm button box. The constructor's states and flags are passed into the section slots and
 * into the ResetPwdActions handler. Enabled sets the button's background color and, together with
 * the activity's isLoading value, whether it responds to clicks. Layout opens with b0 calls and
 * closes with matching q(true) calls, box inside column.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.o_2
import com.cyrovio.droid.R
import com.cyrovio.login.ui.LoginComposableCalls.HeaderText
import com.cyrovio.login.ui.LoginComposableCalls.ScreenContainer
import com.cyrovio.live.ui.ComposeSlotLambda
import app.theme.ThemeColors
import shapes.RoundedShapes
import theme.AppColors
import theme.AppShapes
import theme.Dimens

/**
 * Invoke casts phoneState, verifyState and passwordState to MutableState<String>, and confirmState
 * to MutableState<Boolean>, so callers must supply states holding those types.
 */
class ResetPwdContent(
    @JvmField val activity: WKResetLoginPwdComposeActivity,
    @JvmField val colors: ThemeColors,
    @JvmField val enabled: Boolean,
    @JvmField val phoneState: d1_2,
    @JvmField val highlighted: Boolean,
    @JvmField val verifyLabel: String,
    @JvmField val verifyState: d1_2,
    @JvmField val passwordState: d1_2,
    @JvmField val confirmState: d1_2
) : (Any?, Any?) -> Any? {
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        val colors = this.colors
        val primary = colors.primary
        val composer = arg0 as j_2
        // Skip when the composer reports nothing has changed
        if (((arg1 as Int) and 3) == 2 && (composer as o_2).D()) {
            (composer as o_2).R()
        } else {
            val scrolled = androidx.compose.foundation.f.u(x1_2.c, androidx.compose.foundation.f.r(composer))
            val screenPadding = Dimens.screenPadding
            val containerModifier = b_2.u(scrolled, screenPadding, 0.0f, 2)
            val columnPolicy = androidx.compose.foundation.layout.s.a(
                androidx.compose.foundation.layout.j_2.c,
                androidx.compose.ui.b_2.m, composer, 0
            )
            val composerImpl = composer as o_2
            val columnKeyHash = composerImpl.P
            val columnLocals: o1_2 = composerImpl.n()
            val columnModifier = androidx.compose.ui.a_2.c(composer, containerModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            // Column layout node
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            c_2.W(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            c_2.W(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                a2_2.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            c_2.W(composer, columnModifier, setModifier)
            val itemSpacing = Dimens.itemSpacing
            val modifier = androidx.compose.ui.n_2.a
            b_2.d(composer, x1_2.d(modifier, itemSpacing))
            // String.format fills the tips text with the app name. If tips has no placeholder, the
            // extra argument is ignored. If it asks for two arguments, format throws
            // MissingFormatArgumentException.
            val tips: String = activity.getString(R.string.auth_phone_tips)
            o7_2.b(
                String.format(tips, activity.getString(R.string.app_name)), null, colors.secondaryText,
                AppColors.bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131058
            )
            b_2.d(composer, x1_2.d(modifier, screenPadding))
            // Each section repeats three steps: a HeaderText label, a ScreenContainer wrapping a
            // slot built by internal.g_2.b with its own fixed integer, and an itemSpacing gap
            // before the next label.
            HeaderText("手机号", composer, 6)
            // The phone slot gets phoneState cast to MutableState<String>. The code slot below
            // gets the same object uncast, so both slots work on one phone state.
            ScreenContainer(
                androidx.compose.runtime.internal.g_2.b(
                    -1524555940,
                    ComposeSlotLambda(activity, 3, colors, phoneState as MutableState<String>), composer
                ), composer, 6
            )
            b_2.d(composer, x1_2.d(modifier, itemSpacing))
            HeaderText("验证码", composer, 6)
            ScreenContainer(
                androidx.compose.runtime.internal.g_2.b(
                    1435759827,
                    VerifyCodeContent(activity, highlighted, colors, verifyLabel, verifyState as MutableState<String>, phoneState, 1),
                    composer
                ), composer, 6
            )
            b_2.d(composer, x1_2.d(modifier, itemSpacing))
            HeaderText("新密码", composer, 6)
            ScreenContainer(
                androidx.compose.runtime.internal.g_2.b(
                    -1640927852,
                    PasswordFieldContent(activity, colors, passwordState as MutableState<String>, confirmState as MutableState<Boolean>, 1), composer
                ), composer, 6
            )
            val sectionSpacing = Dimens.sectionSpacing
            b_2.d(composer, x1_2.d(modifier, sectionSpacing))
            // The button modifier is built in steps, each wrapping the last: clip to a rounded
            // buttonCorner shape, then background, then the click handler, then b_2.u with
            // itemSpacing.
            val clipped = androidx.compose.ui.draw.f.a(x1_2.a, RoundedShapes.rounded(AppShapes.buttonCorner))
            // Dim the button background while the form is not ready
            val background = androidx.compose.foundation.f.f(
                clipped,
                if (!enabled) androidx.compose.ui.graphics.z.b(0.4f, primary) else primary,
                androidx.compose.ui.graphics.i0_2.a
            )
            // Clicks need both enabled and a false isLoading. With enabled = true and isLoading =
            // true, the button keeps full primary color but ignores taps, because the background
            // checks only enabled.
            val clickable = enabled && !(activity.isLoading.value as Boolean)
            // OnConfirm is rebuilt only when i(activity) reports true or nothing is stored yet.
            // PhoneState, verifyState and passwordState are not checked, so a new state object is
            // not captured until one of those two conditions holds.
            val activityChanged = composerImpl.i(activity)
            var onConfirm: Any? = composerImpl.N()
            if (activityChanged || onConfirm === androidx.compose.runtime.i_2.a) {
                onConfirm = ResetPwdActions(activity, phoneState, verifyState, passwordState, 1)
                composerImpl.h0(onConfirm)
            }
            @Suppress("UNCHECKED_CAST")
            val buttonModifier = b_2.u(
                androidx.compose.foundation.f.k(6, background, null, onConfirm as () -> Unit, clickable),
                0.0f, itemSpacing, 1
            )
            // The box reuses nodeFactory and the setter values taken for the column, but reads its
            // own key hash from P at this point.
            val boxPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
            val boxKeyHash = composerImpl.P
            val boxLocals: o1_2 = composerImpl.n()
            val boxModifier = androidx.compose.ui.a_2.c(composer, buttonModifier)
            // Button box layout node
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            c_2.W(composer, boxPolicy, setMeasurePolicy)
            c_2.W(composer, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                a2_2.A(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            c_2.W(composer, boxModifier, setModifier)
            // The button label comes from R.string.sure and uses the onPrimary color over the
            // primary background.
            val sure: String = activity.getString(R.string.sure)
            o7_2.b(
                sure, null, colors.onPrimary, AppColors.buttonSize, null, androidx.compose.ui.text.font.t_2.d, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026
            )
            // This q(true) matches the box's b0, so the sectionSpacing gap after it is added to
            // the column, below the button.
            composerImpl.q(true)
            b_2.d(composer, x1_2.d(modifier, sectionSpacing))
            // The last q(true) matches the column's b0, which was opened before the tips line.
            composerImpl.q(true)
        }
        return Unit
    }
}
