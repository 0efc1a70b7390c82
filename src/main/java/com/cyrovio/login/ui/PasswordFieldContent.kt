/*
 * Draws a password text field followed by a clickable icon inside a row, for one of three screens
 * picked by type. Each branch casts the activity to that screen's class and runs the same
 * changed-flag test to decide whether to call R and stop. Otherwise it passes valueState's text
 * and a StateUpdater to a LoginTextFields helper, then builds the icon with a StateClickAction
 * over visibleState. The branches differ only in the activity cast, the helper called and the tags
 * given to StateUpdater (9, 13, 16) and StateClickAction (7, 8, 9). visibleState.value picks both
 * the field's sixth argument and the icon.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.compose.foundation.layout.u1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.State as n2_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.n_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.input.n0_2
import androidx.compose.ui.text.input.y_2
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.droid.R
import design.Dimens
import functions.ActionLambda
import functions.ComposeLambda3
import functions.Function1
import icons.FlagIconHolder
import app.theme.ThemeColors
import vectors.HiddenIconHolder
import androidx.compose.foundation.layout.a

/**
 * valueState supplies the field text and visibleState the shown or hidden flag; both are handed on
 * to the StateUpdater and StateClickAction that each row builds.
 */
class PasswordFieldContent(
    @JvmField val activity: L8ComposeActivity,
    @JvmField val colors: ThemeColors,
    @JvmField val valueState: d1_2<String>,
    @JvmField val visibleState: d1_2<Boolean>,
    @JvmField val type: Int,
) : ComposeLambda3 {

    /**
     * The row scope, composer and changed flags arrive untyped; each branch casts them to u1_2,
     * j_2 and Int and returns Unit in every case.
     */
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        // 0: register screen, 1: reset password screen, otherwise: username register screen
        when (type) {
            0 -> {
                // Type 0 must be paired with a WKRegisterComposeActivity; any other activity makes
                // this cast throw ClassCastException before anything is drawn.
                val context: Context = activity as WKRegisterComposeActivity
                val rowScope = scope as u1_2
                val composer = composerArg as j_2
                val changed = changedArg as Int
                // If bits 6 of changed are clear, 4 or 2 is merged in from g(rowScope); the row is
                // skipped only when the masked result is 18 and D returns true. Example: changed
                // 16 with g false gives 16 or 2 = 18, and 18 and 0x13 = 18, so D decides; changed
                // 0 with g true gives 4, which never equals 18, so the row is drawn.
                if (((if ((changed and 6) == 0) changed or (if ((composer as o_2).g(rowScope)) 4 else 2) else changed) and 0x13) == 18 &&
                    (composer as o_2).D()
                ) {
                    (composer as o_2).R()
                } else {
                    val textState: n2_2<String> = valueState
                    val value = textState.value
                    val composerImpl = composer as o_2
                    // A StateUpdater tagged 9 is built and passed to h0 only when N returns the
                    // same object as i_2.a; otherwise whatever N returned is used as the change
                    // handler.
                    var onValueChange = composerImpl.N()
                    val empty: t0_2 = androidx.compose.runtime.i_2.a
                    if (onValueChange === empty) {
                        onValueChange = StateUpdater(textState, 9)
                        composerImpl.h0(onValueChange)
                    }
                    val onValueChangeAction = onValueChange as Function1
                    // The hint is R.string.hint_pwd, resolved through the activity cast above.
                    val hint = context.getString(R.string.hint_pwd)
                    val modifier = n_2.a
                    val fieldModifier: q_2 = rowScope.a(modifier, 1.0f, true)
                    val visible = visibleState
                    // The sixth argument follows visibleState: n0_2.a while it is true, a fresh
                    // y_2 while it is false.
                    LoginTextFields.registerField(
                        value,
                        onValueChangeAction,
                        hint,
                        7,
                        fieldModifier,
                        if (visible.value) n0_2.a else y_2(),
                        composerImpl,
                        3120,
                        0,
                    )
                    // True gives FlagIconHolder.visibleIcon and false gives
                    // HiddenIconHolder.hiddenIcon, matching the field argument chosen above.
                    val icon: androidx.compose.ui.graphics.vector.f = if (visible.value) FlagIconHolder.visibleIcon() else HiddenIconHolder.hiddenIcon()
                    val tint = colors.textSecondary
                    val iconModifier: q_2 = x1_2.m(modifier, Dimens.iconSize)
                    var onToggle = composerImpl.N()
                    // Same pattern as the change handler: a StateClickAction over visible, tagged
                    // 7, is built only when N returns i_2.a.
                    if (onToggle === empty) {
                        onToggle = StateClickAction(visible, 7)
                        composerImpl.h0(onToggle)
                    }
                    // The icon gets a null second argument and textSecondary as tint; its
                    // modifier, sized by Dimens.iconSize, is wrapped by f.k with onToggle.
                    c3_2.b(icon, null, androidx.compose.foundation.f.k(7, iconModifier, null, onToggle as ActionLambda, false), tint, composerImpl, 48, 0)
                }
                return Unit
            }
            1 -> {
                // Type 1 needs a WKResetLoginPwdComposeActivity; the rest mirrors type 0 but uses
                // resetPwdField and the tags 13 and 8.
                val context: Context = activity as WKResetLoginPwdComposeActivity
                val rowScope = scope as u1_2
                val composer = composerArg as j_2
                val changed = changedArg as Int
                // Same skip test as type 0: a masked value of 18 together with a true D leads to R
                // and an early Unit.
                if (((if ((changed and 6) == 0) changed or (if ((composer as o_2).g(rowScope)) 4 else 2) else changed) and 0x13) == 18 &&
                    (composer as o_2).D()
                ) {
                    (composer as o_2).R()
                } else {
                    val textState: n2_2<String> = valueState
                    val value = textState.value
                    val composerImpl = composer as o_2
                    var onValueChange = composerImpl.N()
                    val empty: t0_2 = androidx.compose.runtime.i_2.a
                    if (onValueChange === empty) {
                        onValueChange = StateUpdater(textState, 13)
                        composerImpl.h0(onValueChange)
                    }
                    val onValueChangeAction = onValueChange as Function1
                    val hint = context.getString(R.string.hint_pwd)
                    val modifier = n_2.a
                    val fieldModifier: q_2 = rowScope.a(modifier, 1.0f, true)
                    val visible = visibleState
                    LoginTextFields.resetPwdField(
                        value,
                        onValueChangeAction,
                        hint,
                        7,
                        fieldModifier,
                        if (visible.value) n0_2.a else y_2(),
                        composerImpl,
                        3120,
                        0,
                    )
                    val icon: androidx.compose.ui.graphics.vector.f = if (visible.value) FlagIconHolder.visibleIcon() else HiddenIconHolder.hiddenIcon()
                    val tint = colors.textSecondary
                    val iconModifier: q_2 = x1_2.m(modifier, Dimens.iconSize)
                    var onToggle = composerImpl.N()
                    if (onToggle === empty) {
                        onToggle = StateClickAction(visible, 8)
                        composerImpl.h0(onToggle)
                    }
                    c3_2.b(icon, null, androidx.compose.foundation.f.k(7, iconModifier, null, onToggle as ActionLambda, false), tint, composerImpl, 48, 0)
                }
                return Unit
            }
            else -> {
                // Any type other than 0 or 1 lands here and requires a
                // WKUsernameRegisterComposeActivity, so an unmatched type paired with another
                // activity throws on this cast.
                val context: Context = activity as WKUsernameRegisterComposeActivity
                val rowScope = scope as u1_2
                val composer = composerArg as j_2
                val changed = changedArg as Int
                if (((if ((changed and 6) == 0) changed or (if ((composer as o_2).g(rowScope)) 4 else 2) else changed) and 0x13) == 18 &&
                    (composer as o_2).D()
                ) {
                    (composer as o_2).R()
                } else {
                    val textState: n2_2<String> = valueState
                    val value = textState.value
                    val composerImpl = composer as o_2
                    var onValueChange = composerImpl.N()
                    val empty: t0_2 = androidx.compose.runtime.i_2.a
                    if (onValueChange === empty) {
                        // This branch uses tag 16 for the change handler and tag 9 for the toggle
                        // below.
                        onValueChange = StateUpdater(textState, 16)
                        composerImpl.h0(onValueChange)
                    }
                    val onValueChangeAction = onValueChange as Function1
                    val hint = context.getString(R.string.hint_pwd)
                    val modifier = n_2.a
                    val fieldModifier: q_2 = rowScope.a(modifier, 1.0f, true)
                    val visible = visibleState
                    LoginTextFields.usernameRegisterField(
                        value,
                        onValueChangeAction,
                        hint,
                        7,
                        fieldModifier,
                        if (visible.value) n0_2.a else y_2(),
                        composerImpl,
                        3120,
                        0,
                    )
                    val icon: androidx.compose.ui.graphics.vector.f = if (visible.value) FlagIconHolder.visibleIcon() else HiddenIconHolder.hiddenIcon()
                    val tint = colors.textSecondary
                    val iconModifier: q_2 = x1_2.m(modifier, Dimens.iconSize)
                    var onToggle = composerImpl.N()
                    if (onToggle === empty) {
                        onToggle = StateClickAction(visible, 9)
                        composerImpl.h0(onToggle)
                    }
                    c3_2.b(icon, null, androidx.compose.foundation.f.k(7, iconModifier, null, onToggle as ActionLambda, false), tint, composerImpl, 48, 0)
                }
                return Unit
            }
        }
    }
}
