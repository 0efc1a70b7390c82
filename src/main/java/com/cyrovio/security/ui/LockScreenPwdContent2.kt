/*
 * Emits one of two composable bodies, chosen by the variant that each constructor fixes. Variant 0
 * lays out a padded column with two spacers around the pwd text, followed by a PIN input. The PIN
 * input's completion callback is built from the captured lock flag, label, context, back action
 * and the three states, and kept in the composer slot. Variant 1 passes a SettingListContent built
 * from every captured value to a lazy list. Both bodies emit nothing when the skip check on
 * changedArg passes, and both read the same fields, whose runtime types depend on the variant.
 */
package com.cyrovio.security.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.o1_2
import com.cyrovio.base.entity.UserInfoSetting
import com.cyrovio.base.ui.components.l8.Components
import app.theme.ThemeColors
import theme.AppColors
import theme.Dimens

// Holds two composable bodies; variant selects which one runs.
class LockScreenPwdContent2 : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 by the first and 1 by the second. invoke sends 0 to the PIN
     * body and every other value to the list body.
     */
    @JvmField val variant: Int
    @JvmField val pwd: String
    /**
     * Holds ThemeColors for variant 0 and UserInfoSetting for variant 1, and invoke casts it to
     * match the variant.
     */
    @JvmField val payload: Any
    @JvmField val isLocked: Boolean
    @JvmField val context: Context
    /**
     * Holds a Function0 back action for variant 0 and a d1_2 setting state for variant 1.
     */
    @JvmField val callback: Any
    /**
     * Goes unchanged into the completion lambda in variant 0 and into SettingListContent in
     * variant 1.
     */
    @JvmField val label: String
    @JvmField val intState: d1_2
    @JvmField val textState: d1_2
    @JvmField val lockState: d1_2

    /**
     * Builds variant 0. intState and textState come in as a1_2 and are stored through a cast to
     * d1_2, and invoke casts them back to a1_2 before use.
     */
    constructor(
        pwd: String,
        payload: ThemeColors,
        isLocked: Boolean,
        context: Context,
        callback: Function0<Unit>,
        label: String,
        intState: a1_2,
        textState: a1_2,
        lockState: d1_2
    ) {
        variant = 0
        this.pwd = pwd
        this.payload = payload
        this.isLocked = isLocked
        this.context = context
        this.callback = callback
        this.label = label
        this.intState = intState as d1_2
        this.textState = textState as d1_2
        this.lockState = lockState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val colors = payload as ThemeColors
                val onBack = callback as Function0<Unit>
                val intState = this.intState as a1_2
                val textState = this.textState as a1_2
                val composer = composerArg as androidx.compose.runtime.j_2
                // The low two bits of changedArg are masked with 3. When they equal 2 and D()
                // returns true, only R() runs and the branch returns Unit without emitting
                // anything.
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.s(x1_2.c, Dimens.pad)
                    val alignment = androidx.compose.ui.b_2.n
                    val measurePolicy = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.j_2.c,
                        alignment, composer, 48
                    )
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    val compositeKey = composerImpl.P
                    val locals: o1_2 = composerImpl.n()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    // The node is opened here. When O is true the factory goes to m, otherwise k0
                    // is called, and q(true) further down closes the node.
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    // The key-hash setter runs only when O is true or when N() returns something
                    // other than the compositeKey read before the node was opened.
                    if (composerImpl.O || composerImpl.N() != compositeKey) {
                        a2_2.A(compositeKey, composerImpl, compositeKey, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                    val spacerHeight = Dimens.spacerHeight
                    val emptyModifier = androidx.compose.ui.n_2.a
                    // Spacers of Dimens.spacerHeight sit above and below the pwd text, so the text
                    // stays between two equal gaps.
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(emptyModifier, spacerHeight))
                    val textColor = colors.text
                    val fontSize = AppColors.text
                    o7_2.b(
                        this.pwd, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131058
                    )
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(emptyModifier, spacerHeight))
                    val locked = this.isLocked
                    val lockedChanged = composerImpl.h(locked)
                    val context = this.context
                    // `or` on Booleans does not short-circuit, so h, i and g all run on every
                    // pass, whatever an earlier check returned.
                    val changed = lockedChanged or composerImpl.i(context) or composerImpl.g(onBack)
                    var onComplete = composerImpl.N()
                    // A new completion lambda is stored through h0 only when a check reported a
                    // change or N() returned the i_2.a marker. Otherwise the stored instance is
                    // reused. Only locked, context and onBack are checked here, while label and
                    // the three states go into the lambda unchecked.
                    if (changed || onComplete === androidx.compose.runtime.i_2.a) {
                        onComplete = `InputLockScreenPwdScreenKt$InputLockScreenPwdScreen$1$1$1$1`(
                            locked, label, context, onBack, intState, textState,
                            this.lockState as MutableState<String>
                        )
                        composerImpl.h0(onComplete)
                    }
                    // intState.intValue is read at this point, so the PIN input receives the
                    // state's value as it stands in this pass.
                    Components.PinInput(
                        onComplete as Function1<String, Unit>, x1_2.a, 0,
                        intState.intValue, composer, 48, 4
                    )
                    // Closes the column node opened before the spacers, so it has to stay after
                    // PinInput.
                    composerImpl.q(true)
                }
                return Unit
            }
            else -> {
                // Variant 1 reads payload as UserInfoSetting and callback as the d1_2 setting
                // state.
                val setting = payload as UserInfoSetting
                val settingState = callback as d1_2
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.w(
                        x1_2.c, 0.0f, Dimens.itemSpacing,
                        0.0f, 0.0f, 13
                    )
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    val locked = this.isLocked
                    val lockedChanged = composerImpl.h(locked)
                    val lockState = this.lockState
                    // Together with the three lines below, this checks eight captured values: the
                    // lock flag, the lock state, the setting, the setting state, the context, the
                    // int state, the text state and pwd. label is not checked.
                    val changed = lockedChanged or composerImpl.g(lockState) or composerImpl.i(setting) or composerImpl.g(settingState)
                    val context = this.context
                    val changedWithContext = changed or composerImpl.i(context)
                    val intState = this.intState
                    val changedWithInt = changedWithContext or composerImpl.g(intState)
                    val textState = this.textState
                    val changedWithText = changedWithInt or composerImpl.g(textState)
                    val pwd = this.pwd
                    val anyChanged = changedWithText or composerImpl.g(pwd)
                    var content = composerImpl.N()
                    // SettingListContent is rebuilt when any of the eight checks reports a change
                    // or when the slot holds the marker. The new instance is stored through h0 and
                    // then used as the list content.
                    if (anyChanged || content === androidx.compose.runtime.i_2.a) {
                        val listContent = SettingListContent(locked, lockState, setting, settingState, context, intState, textState, label, pwd)
                        composerImpl.h0(listContent)
                        content = listContent
                    }
                    // This branch opens no layout node of its own, so there is no q(true) to
                    // balance.
                    androidx.compose.foundation.lazy.b_2.a(
                        modifier, null, null, false, null, null, null, false,
                        content as Function1<Any?, Unit>, composerImpl, 0, 254
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Builds variant 1. payload and callback keep their Any field types and are cast back in
     * invoke.
     */
    constructor(
        isLocked: Boolean,
        lockState: d1_2,
        payload: UserInfoSetting,
        callback: d1_2,
        context: Context,
        intState: d1_2,
        textState: d1_2,
        pwd: String,
        label: String
    ) {
        variant = 1
        this.isLocked = isLocked
        this.lockState = lockState
        this.payload = payload
        this.callback = callback
        this.context = context
        this.intState = intState
        this.textState = textState
        this.pwd = pwd
        this.label = label
    }
}
