/*
 * Draws either a verification-code entry row or a button framed by spacers, picked by type. Types
 * 0 and 1 come from the first constructor and read valueState as the code text and visibleState as
 * a state handed to DispatchingAction. They draw a LoginTextFields field with the hint_verfi text,
 * then a clickable label coloured by highlighted. The second constructor fixes type 2 and stores
 * an ActionLambda and a String in the same two fields, which the else branch reads back to build a
 * column holding at most one button wired to UserActionInvoker.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.u1_2
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.State as n2_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.n_2
import androidx.compose.ui.q_2
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.ui.components.l8.DispatchingAction
import com.cyrovio.droid.R
import com.cyrovio.uikit.user.UserActionInvoker
import com.cyrovio.login.ui.LoginUserScreens as UserScreensKt
import design.AppColors
import design.AppShapes
import design.Dimens
import functions.ActionLambda
import functions.ComposeLambda3
import functions.Function1
import functions.Function2
import shape.CornerShape
import shape.CornerShapes
import app.theme.ThemeColors

/**
 * valueState and visibleState are untyped because they carry different objects per constructor, so
 * which casts in invoke succeed depends on the constructor used: a MutableState<String> and a
 * MutableState for types 0 and 1, an ActionLambda and a String for the else branch.
 */
class VerifyCodeContent : ComposeLambda3 {
    @JvmField
    val type: Int

    @JvmField
    val activity: Context

    /**
     * In code rows, highlighted picks the label colour and is also the last argument of f.k; in
     * the else branch it chooses the onAction button over the detail button.
     */
    @JvmField
    val highlighted: Boolean

    @JvmField
    val colors: ThemeColors

    @JvmField
    val label: String

    @JvmField
    val valueState: Any?

    @JvmField
    val visibleState: Any?

    constructor(
        activity: L8ComposeActivity,
        highlighted: Boolean,
        colors: ThemeColors,
        label: String,
        valueState: d1_2<String>,
        visibleState: d1_2<*>,
        type: Int,
    ) {
        // The caller's type is kept as given, so passing 2 or more here sends invoke to the else
        // branch, whose casts expect the second constructor's ActionLambda and String.
        this.type = type
        this.activity = activity
        this.highlighted = highlighted
        this.colors = colors
        this.label = label
        this.valueState = valueState
        this.visibleState = visibleState
    }

    constructor(
        highlighted: Boolean,
        activity: Context,
        label: String,
        valueState: ActionLambda,
        colors: ThemeColors,
        visibleState: String,
    ) {
        // Always type 2, which reaches invoke's else branch; valueState holds the button action
        // and visibleState the detail text.
        this.type = 2
        this.highlighted = highlighted
        this.activity = activity
        this.label = label
        this.valueState = valueState
        this.colors = colors
        this.visibleState = visibleState
    }

    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        // Shared by every branch: modifier is the base of all modifiers built below, and empty is
        // compared by identity with N's result.
        val modifier = n_2.a
        val empty: t0_2 = androidx.compose.runtime.i_2.a
        // 0: register screen code row, 1: reset password code row, otherwise: user action buttons
        return when (type) {
            0 -> {
                // Type 0 needs a WKRegisterComposeActivity; any other activity throws
                // ClassCastException here.
                val context: Context = activity as WKRegisterComposeActivity
                @Suppress("UNCHECKED_CAST")
                val textState: n2_2<String> = valueState as d1_2<String>
                // sendState is only handed on to DispatchingAction; this row never reads its
                // value.
                val sendState = visibleState as d1_2<*>
                val rowScope = scope as u1_2
                val composer = composerArg as j_2
                val changed = changedArg as Int
                // Skips the row when nothing it depends on has changed
                if (((if ((changed and 6) == 0) changed or (if ((composer as o_2).g(rowScope)) 4 else 2) else changed) and 0x13) == 18) {
                    val skippingComposer = composer as o_2
                    if (skippingComposer.D()) {
                        skippingComposer.R()
                        return Unit
                    }
                }
                val value = textState.value
                val composerImpl = composer as o_2
                var onValueChange = composerImpl.N()
                // A StateUpdater tagged 7 is built and passed to h0 only when N returns i_2.a;
                // otherwise N's object serves as the change handler.
                if (onValueChange === empty) {
                    onValueChange = StateUpdater(textState, 7)
                    composerImpl.h0(onValueChange)
                }
                val onValueChangeAction = onValueChange as Function1
                val hint = context.getString(R.string.hint_verfi)
                // Compared with the password row, the field gets 3 where that row passes 7, null
                // in place of the visibility-dependent value, and 32 as the last number.
                LoginTextFields.registerField(value, onValueChangeAction, hint, 3, rowScope.a(modifier, 1.0f, true), null, composerImpl, 3120, 32)
                val textColor = if (highlighted) colors.primary else colors.textSecondary
                val fontSize = AppColors.textSize
                // The handler is rebuilt when i(context) returns true or N returns i_2.a, so a new
                // DispatchingAction tagged 5 is bound to the current context and sendState.
                val contextChanged = composerImpl.i(context)
                var onClick = composerImpl.N()
                if (contextChanged || onClick === empty) {
                    onClick = DispatchingAction(context, sendState, 5)
                    composerImpl.h0(onClick)
                }
                // The label's modifier is f.k over the base modifier with onClick and highlighted,
                // then b_2.w with Dimens.paddingSmall and three zeros.
                val textModifier: q_2 = androidx.compose.foundation.layout.b_2.w(
                    androidx.compose.foundation.f.k(6, modifier, null, onClick as ActionLambda, highlighted),
                    Dimens.paddingSmall,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                )
                // label is the only text drawn; colour and size come from above, and the remaining
                // arguments are fixed nulls and zeros.
                o7_2.b(label, textModifier, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131056)
                Unit
            }
            1 -> {
                // Type 1 mirrors type 0 for a WKResetLoginPwdComposeActivity, using resetPwdField,
                // tag 11 for the StateUpdater and tag 6 for the DispatchingAction.
                val context: Context = activity as WKResetLoginPwdComposeActivity
                @Suppress("UNCHECKED_CAST")
                val textState: n2_2<String> = valueState as d1_2<String>
                val sendState = visibleState as d1_2<*>
                val rowScope = scope as u1_2
                val composer = composerArg as j_2
                val changed = changedArg as Int
                // Skips the row when nothing it depends on has changed
                if (((if ((changed and 6) == 0) changed or (if ((composer as o_2).g(rowScope)) 4 else 2) else changed) and 0x13) == 18) {
                    val skippingComposer = composer as o_2
                    if (skippingComposer.D()) {
                        skippingComposer.R()
                        return Unit
                    }
                }
                val value = textState.value
                val composerImpl = composer as o_2
                var onValueChange = composerImpl.N()
                if (onValueChange === empty) {
                    onValueChange = StateUpdater(textState, 11)
                    composerImpl.h0(onValueChange)
                }
                val onValueChangeAction = onValueChange as Function1
                val hint = context.getString(R.string.hint_verfi)
                LoginTextFields.resetPwdField(value, onValueChangeAction, hint, 3, rowScope.a(modifier, 1.0f, true), null, composerImpl, 3120, 32)
                val textColor = if (highlighted) colors.primary else colors.textSecondary
                val fontSize = AppColors.textSize
                val contextChanged = composerImpl.i(context)
                var onClick = composerImpl.N()
                if (contextChanged || onClick === empty) {
                    onClick = DispatchingAction(context, sendState, 6)
                    composerImpl.h0(onClick)
                }
                val textModifier: q_2 = androidx.compose.foundation.layout.b_2.w(
                    androidx.compose.foundation.f.k(6, modifier, null, onClick as ActionLambda, highlighted),
                    Dimens.paddingSmall,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                )
                o7_2.b(label, textModifier, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131056)
                Unit
            }
            else -> {
                // These casts hold only for objects built by the second constructor; a
                // first-constructor instance with type 2 or more fails on the ActionLambda cast.
                val onAction = valueState as ActionLambda
                val detail = visibleState as String
                val itemScope = scope as androidx.compose.foundation.lazy.d_2
                val composer = composerArg as j_2
                val changed = changedArg as Int
                // This test masks with 0x11 instead of the rows' 0x13: changed 16 gives 16, so D
                // decides; changed 17 gives 17, so the buttons are drawn.
                if ((changed and 0x11) == 16) {
                    val skippingComposer = composer as o_2
                    if (skippingComposer.D()) {
                        skippingComposer.R()
                        return Unit
                    }
                }
                // One spacer of Dimens.spacerHeight goes before the column and an identical one
                // after it.
                val spacerHeight = Dimens.spacerHeight
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifier, spacerHeight))
                val fillModifier: FillElement = x1_2.a
                // The column fills through x1_2.a and is padded by Dimens.paddingHorizontal;
                // fillModifier itself is also each button's modifier.
                val columnModifier: q_2 = androidx.compose.foundation.layout.b_2.u(fillModifier, Dimens.paddingHorizontal, 0.0f, 2)
                val measurePolicy: androidx.compose.foundation.layout.t_2 = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m,
                    composer,
                    0,
                )
                val composerImpl = composer as o_2
                // Emits the layout node that holds the buttons
                val compoundKey = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val materializedModifier: q_2 = androidx.compose.ui.a_2.c(composer, columnModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                // O selects between m with nodeFactory and k0; in both cases the W calls that
                // follow apply measurePolicy, localMap and the materialized modifier with their
                // g_2 fields.
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setCompositeKey: Function2 = androidx.compose.ui.node.g_2.g
                // a2_2.A runs when O is true or N's value differs from the key read earlier.
                if (composerImpl.O || composerImpl.N() != compoundKey) {
                    a2_2.A(compoundKey, composerImpl, compoundKey, setCompositeKey)
                }
                androidx.compose.runtime.c_2.W(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
                val label = this.label
                // Each of the three paths below opens with X and its own key and closes with
                // q(false), so the calls stay paired whether or not a button is drawn.
                if (highlighted) {
                    composerImpl.X(1815168776)
                    // Kotlin's or on Booleans evaluates both sides, so i and both g calls run
                    // every time instead of stopping at the first true.
                    val inputsChanged = composerImpl.i(activity) or composerImpl.g(label) or composerImpl.g(onAction)
                    var onClick = composerImpl.N()
                    if (inputsChanged || onClick === empty) {
                        // Tag 0 with onAction here, tag 1 with detail in the other button; rebuilt
                        // when any input check is true or N returns i_2.a.
                        onClick = UserActionInvoker(activity, label, onAction, 0)
                        composerImpl.h0(onClick)
                    }
                    val onClickAction = onClick as ActionLambda
                    val shape: CornerShape = CornerShapes.rounded(AppShapes.buttonRadius)
                    // Both buttons share the AppShapes.buttonRadius shape and the primary and
                    // onPrimary colours; only the handler and the content lambda differ.
                    androidx.compose.material3.e_2.c(
                        onClickAction,
                        fillModifier,
                        false,
                        shape,
                        androidx.compose.material3.x_2.a(colors.primary, colors.onPrimary, 0L, 0L, composer, 12),
                        null,
                        null,
                        null,
                        null,
                        UserScreensKt.actionButtonContent,
                        composer,
                        805306416,
                        484,
                    )
                    composerImpl.q(false)
                } else {
                    // An empty detail draws no button, so the item shows only its two spacers.
                    if (detail.length > 0) {
                        composerImpl.X(1815879637)
                        val inputsChanged = composerImpl.i(activity) or composerImpl.g(label) or composerImpl.g(detail)
                        var onClick = composerImpl.N()
                        if (inputsChanged || onClick === empty) {
                            onClick = UserActionInvoker(activity, label, detail, 1)
                            composerImpl.h0(onClick)
                        }
                        val onClickAction = onClick as ActionLambda
                        val shape: CornerShape = CornerShapes.rounded(AppShapes.buttonRadius)
                        androidx.compose.material3.e_2.c(
                            onClickAction,
                            fillModifier,
                            false,
                            shape,
                            androidx.compose.material3.x_2.a(colors.primary, colors.onPrimary, 0L, 0L, composer, 12),
                            null,
                            null,
                            null,
                            null,
                            UserScreensKt.detailButtonContent,
                            composer,
                            805306416,
                            484,
                        )
                    } else {
                        // X is still called with its own key on this empty path, so the q(false)
                        // below has a matching call.
                        composerImpl.X(1802448484)
                    }
                    composerImpl.q(false)
                }
                composerImpl.q(true)
                // The closing spacer matches the first one, giving equal space above and below the
                // column.
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifier, spacerHeight))
                Unit
            }
        }
    }
}
