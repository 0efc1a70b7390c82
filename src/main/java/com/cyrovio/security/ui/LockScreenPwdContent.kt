/*
 * Draws the lock screen password page as one column. The column holds an Android View sized by
 * Dimens.headerSize, the display name, a fixed prompt, a PasswordInput, an optional line showing
 * input.value, and a forget-password link. The caller owns input, messageRes and
 * forgetDialogVisible: the password callback receives input and messageRes, and the link's action
 * sets forgetDialogVisible to true. Objects handed to child calls are cached through the composer.
 * N() is compared with the sentinel i_2.a, and a new object is created and stored with h0 only on
 * a match.
 */
package com.cyrovio.security.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.theme.ThemeColors
import com.cyrovio.advanced.ui.ChatViewHandler
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.droid.R
import style.AppSpacing
import style.Dimens
import style.FontSizes

/**
 * pwd goes both to LockScreenViewUpdate and to the onComplete callback, so both get the same
 * string.
 */
class LockScreenPwdContent(
    val colors: ThemeColors,
    val onVerified: pe.a_2<Unit>,
    val context: Context,
    val pwd: String,
    val input: MutableState<String>,
    val messageRes: MutableIntState,
    val forgetDialogVisible: MutableState<Boolean>,
) : pe.p_2<Any?, Any?, Any?> {
    /**
     * The suppression covers the casts of N() results to generic pe types and of
     * forgetDialogVisible to MutableState<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.j_2
        // This parses as ((p2 as Int) and 3) == 2. Flags of 2 or 6 give 2, so only R() runs if D()
        // is true; 3 gives 3, so the page is always emitted.
        if ((p2 as Int) and 3 == 2 && (composer as androidx.compose.runtime.o_2).D()) {
            composer.R()
        } else {
            val columnModifier = androidx.compose.foundation.layout.b_2.u(x1_2.c, AppSpacing.large, 0.0f, 2)
            val horizontalAlignment = androidx.compose.ui.b_2.n
            val measurePolicy = androidx.compose.foundation.layout.s.a(
                androidx.compose.foundation.layout.j_2.e,
                horizontalAlignment,
                composer,
                54
            )
            val composerImpl = composer as androidx.compose.runtime.o_2
            val compoundKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materializedModifier = androidx.compose.ui.a_2.c(composer, columnModifier)
            // Emits the column layout node
            val nodeFactory = androidx.compose.ui.node.g_2.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is passed on when O is true or when N() differs from compoundKeyHash;
            // otherwise that step is skipped.
            if (composerImpl.O || composerImpl.N() != compoundKeyHash) {
                a2_2.A(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, materializedModifier, androidx.compose.ui.node.g_2.d)

            val viewHeight = Dimens.headerSize
            val modifierCompanion = androidx.compose.ui.n_2.a
            val viewModifier = x1_2.m(modifierCompanion, viewHeight)
            var factory = composerImpl.N()
            val empty = androidx.compose.runtime.i_2.a
            // A new ChatViewHandler is created only when N() yields the sentinel; otherwise the
            // value N() returned is used as the factory.
            if (factory == empty) {
                factory = ChatViewHandler(8)
                composerImpl.h0(factory)
            }
            var update = composerImpl.N()
            if (update == empty) {
                update = LockScreenViewUpdate(pwd, 0)
                composerImpl.h0(update)
            }
            androidx.compose.ui.viewinterop.f.a(factory as pe.l_2<android.content.Context, android.view.View>, viewModifier, update as pe.l_2<android.view.View, Unit>, composer, 390, 0)

            val spaceNormal = AppSpacing.normal
            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, spaceNormal))
            val num = AppConfig.getDisplayName()
            // A null display name becomes an empty string, so the text call always gets a String.
            val fullText = num ?: ""
            o7_2.b(fullText, null, colors.textPrimary, FontSizes.title, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131058)

            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, AppSpacing.small))
            val subtitleColor = colors.textSecondary
            val bodySize = FontSizes.body
            o7_2.b("请输入锁屏密码", null, subtitleColor, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131058)

            val spaceXLarge = AppSpacing.xLarge
            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, spaceXLarge))
            // Using or instead of || calls both g(onVerified) and i(context) on every pass.
            // onComplete is rebuilt when either returns true, so a new onVerified or context
            // reaches the callback.
            val changed = composerImpl.g(onVerified) or composerImpl.i(context)
            var onComplete = composerImpl.N()
            if (changed || onComplete == empty) {
                onComplete = `CheckLockScreenPwdScreenKt$CheckLockScreenPwdScreen$1$1$3$1`(pwd, onVerified, context, input,
                    messageRes)
                composerImpl.h0(onComplete)
            }
            // messageRes.intValue is read on each pass, and the same state object goes to
            // onComplete, so a value written there is what PasswordInput receives next.
            BetPanelComponents.PasswordInput(onComplete as pe.l_2<Any?, Unit>, x1_2.a, 0, messageRes.intValue, composer, 48, 4)

            // The message line is only shown when it is not empty
            if (input.value.length > 0) {
                // Only an empty string skips this branch; whitespace-only input still shows,
                // unlike the isBlank test in LockScreenPwdActions kind 4. Each branch opens a
                // group with its own key, and the q(false) below closes both.
                composerImpl.X(857879188)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, spaceNormal))
                o7_2.b(input.value, null, colors.accent, bodySize, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130546)
            } else {
                composerImpl.X(852948359)
            }
            composerImpl.q(false)

            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, spaceXLarge))
            val forgetText = androidx.camera.core.c_2.L(composer, R.string.forge_lock_screen_pwd)
            val accentColor = colors.accent
            var onForgetClick = composerImpl.N()
            // Unlike onComplete, this action has no changed check, so it is built only when N()
            // yields the sentinel.
            if (onForgetClick == empty) {
                // Tapping the link sets forgetDialogVisible to true
                onForgetClick = LockScreenPwdActions(forgetDialogVisible as MutableState<Any?>, 2)
                composerImpl.h0(onForgetClick)
            }
            o7_2.b(forgetText, androidx.compose.foundation.f.k(7, modifierCompanion, null, onForgetClick as pe.a_2<Unit>, false),
                accentColor, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131056)
            // Every path through the else branch reaches this q(true) once, after the last child.
            composerImpl.q(true)
        }
        return Unit
    }
}
