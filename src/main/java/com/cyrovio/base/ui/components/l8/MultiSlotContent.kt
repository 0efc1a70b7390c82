/*
 * Holds several composable slot bodies in one invokable class, where caseIndex is fixed at
 * construction and picks the branch that runs on each call. Every branch shares the same
 * valueState and colors. The handler branches read a value from the composer with N() and compare
 * it by identity to i_2.a. On a match they build a new action from valueState and a numeric code,
 * store it with h0(), and pass it to an e_2 call with a content lambda wrapped by g_2.b. Case 0
 * uses this class again for its content, with case 1 drawing an icon chosen by valueState's
 * Boolean. Case 3 binds a text field to valueState as a String, and case 6 colors and enables a
 * confirm label by whether that String is blank.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import com.cyrovio.droid.R
import com.cyrovio.login.ui.ComposeLambdaHolder
import com.cyrovio.login.ui.LoginStyles
import com.cyrovio.login.ui.StateToggleAction
import com.cyrovio.login.ui.ValueChangeAction
import com.cyrovio.security.ui.LockScreenDialogLambda
import com.cyrovio.security.ui.LockScreenPwdActions
import app.theme.ThemeColors

/** Composable slot lambdas sharing one state and one color set; [caseIndex] picks which one is drawn. */
@Suppress("UNCHECKED_CAST")
class MultiSlotContent(
    val valueState: androidx.compose.runtime.MutableState<Any?>,
    val colors: ThemeColors,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Takes the same fields with colors first and stores them the same way. Case 0 uses this form
     * to build its case 1 content.
     */
    constructor(
        colors: ThemeColors,
        valueState: androidx.compose.runtime.MutableState<Any?>,
        caseIndex: Int,
    ) : this(valueState, colors, caseIndex)

    /**
     * Any caseIndex other than 0 to 8, including negative values, runs the else branch.
     * valueState.value is cast to Boolean in case 1 and to String in cases 3 and 6, so the state
     * must hold that type for the branch in use, or a ClassCastException is thrown.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                // Every branch uses this skip test: R() replaces emitting only when the low two
                // bits of changed equal 2 and D() returns true. For example, changed = 6 (binary
                // 110) gives 2 and may skip, while changed = 3 gives 3 and always emits.
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    // Only when N() returns the i_2.a object is a new StateAction with code 3
                    // created and stored through h0(). Otherwise the object N() returned is used
                    // as the click handler.
                    var onClick = composerImpl.N()
                    val empty = androidx.compose.runtime.i_2.a
                    val state = this.valueState
                    if (onClick === empty) {
                        onClick = StateAction(state, 3)
                        composerImpl.h0(onClick)
                    }
                    // The content is a new MultiSlotContent for case 1 built from the same state
                    // and colors, so the icon inside this button follows valueState. The button is
                    // sized 40f on n_2.a.
                    androidx.compose.material3.e_2.i(
                        onClick as () -> Unit,
                        androidx.compose.foundation.layout.x1_2.m(androidx.compose.ui.n_2.a, 40f), false, null,
                        null, androidx.compose.runtime.internal.g_2.b(-1033190438, MultiSlotContent(this.colors, state, 1), composerImpl),
                        composerImpl, 196662, 28
                    )
                }
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    // valueState.value must be a Boolean here: true picks the flag icon and false
                    // the outline icon, both tinted textHint.
                    c3_2.b(
                        if (this.valueState.value as Boolean) flagicons.FlagIconHolder.flagIcon() else stateicons.OutlineIcons.outlineIcon(),
                        null, null, this.colors.textHint, composer, 48, 4
                    )
                }
            }
            2 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    var onClick = composerImpl.N()
                    if (onClick === androidx.compose.runtime.i_2.a) {
                        // The handler is StateToggleAction with code 3 over valueState. The label
                        // is ComposeLambdaHolder with code 1, built from colors only, so it does
                        // not read the state.
                        onClick = StateToggleAction(this.valueState, 3)
                        composerImpl.h0(onClick)
                    }
                    androidx.compose.material3.e_2.m(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(-2043173245, ComposeLambdaHolder(this.colors, 1), composerImpl),
                        composerImpl, 805306374, 510
                    )
                }
            }
            3 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.x1_2.a
                    // The field container is clipped with the corner size dimens.Corners.input,
                    // filled with inputBackground, then padded by fieldHorizontal and vertical.
                    val clipped = androidx.compose.ui.draw.f.a(fill, shapes.CornerShapes.rounded(dimens.Corners.input))
                    val fieldColors = this.colors
                    val padded = androidx.compose.foundation.layout.b_2.t(
                        androidx.compose.foundation.f.f(clipped, fieldColors.inputBackground, androidx.compose.ui.graphics.i0_2.a),
                        dimens.Spacing.fieldHorizontal, dimens.Spacing.vertical
                    )
                    // The row policy uses j_2.a for arrangement and b_2.j for alignment, the same
                    // alignment the host panel row uses.
                    val rowPolicy = androidx.compose.foundation.layout.s1_2.b(
                        androidx.compose.foundation.layout.j_2.a,
                        androidx.compose.ui.b_2.j, composer, 0
                    )
                    // The row is emitted with the same steps as in the host scaffold: capture P
                    // and n(), call b0() and then m or k0(), make the setter writes with a
                    // conditional hash write, add the field, then call q(true).
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, padded)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, rowPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composer, rowLocals, androidx.compose.ui.node.g_2.e)
                    val hashSetter = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.N() != rowHash) {
                        androidx.camera.core.impl.a2_2.A(rowHash, composerImpl, rowHash, hashSetter)
                    }
                    androidx.compose.runtime.c_2.W(composer, rowMaterialized, androidx.compose.ui.node.g_2.d)
                    // textState is valueState viewed as State; its value must be a String.
                    // ValueChangeAction is built with textState and code 6 only on the first pass,
                    // when N() returns i_2.a.
                    val textState: androidx.compose.runtime.State<Any?> = this.valueState
                    val value = textState.value as String
                    val textStyle = LoginStyles.textStyle(fieldColors.textPrimary, dimens.FontSizes.body)
                    val cursorBrush = androidx.compose.ui.graphics.e1_2(fieldColors.accent)
                    var onValueChange = composerImpl.N()
                    if (onValueChange === androidx.compose.runtime.i_2.a) {
                        onValueChange = ValueChangeAction(textState, 6)
                        composerImpl.h0(onValueChange)
                    }
                    // The field takes the String, the stored change handler, fill as its modifier,
                    // a text style from textPrimary at body size and a cursor brush from accent.
                    androidx.compose.foundation.text.j_2.c(
                        value, onValueChange as (String) -> Unit, fill, false, false, textStyle, null, null,
                        true, 0, 0, null, null, null, cursorBrush, null, composer, 100663728, 0, 48856
                    )
                    // Closes the row opened for the field; the field is its only child.
                    composerImpl.q(true)
                }
            }
            4 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    var onClick = composerImpl.N()
                    if (onClick === androidx.compose.runtime.i_2.a) {
                        // Mended: the two class names of cases 4 to 7 were swapped (the state action is
                        // LockScreenPwdActions, the colors label LockScreenDialogLambda).
                        onClick = LockScreenPwdActions(this.valueState, 0)
                        composerImpl.h0(onClick)
                    }
                    // Cases 4, 5 and 7 all pair LockScreenPwdActions over valueState with
                    // LockScreenDialogLambda over colors. The only differences are the codes (0
                    // and 1 here, 3 and 0 in case 5, 7 and 4 in case 7) and the key integer given
                    // to g_2.b.
                    androidx.compose.material3.e_2.m(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(-1993903, LockScreenDialogLambda(this.colors, 1), composerImpl),
                        composerImpl, 805306374, 510
                    )
                }
            }
            5 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    var onClick = composerImpl.N()
                    if (onClick === androidx.compose.runtime.i_2.a) {
                        onClick = LockScreenPwdActions(this.valueState, 3)
                        composerImpl.h0(onClick)
                    }
                    androidx.compose.material3.e_2.m(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(286825487, LockScreenDialogLambda(this.colors, 0), composerImpl),
                        composerImpl, 805306374, 510
                    )
                }
            }
            6 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    // The label text comes from the R.string.sure resource through c_2.L.
                    val label = androidx.camera.core.c_2.L(composer, R.string.sure)
                    val state = this.valueState
                    // blank and enabled are both based on isBlank of the same String. For example,
                    // "" or "  " gives textHint and a disabled click, while "1" gives accent and
                    // an enabled click.
                    val blank = (state.value as String).isBlank()
                    val buttonColors = this.colors
                    val textColor = if (!blank) buttonColors.accent else buttonColors.textHint
                    val fontSize = dimens.FontSizes.body
                    // Confirm is only clickable once something has been entered
                    val enabled = !(state.value as String).isBlank()
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    var onClick = composerImpl.N()
                    if (onClick === androidx.compose.runtime.i_2.a) {
                        // The handler is LockScreenPwdActions with code 4 over the same state that
                        // decides the color and enabled flag.
                        onClick = LockScreenPwdActions(state, 4)
                        composerImpl.h0(onClick)
                    }
                    val click = onClick as () -> Unit
                    // The label is plain text, not an e_2 button: f.k receives the click handler
                    // and enabled on n_2.a, and the padding by buttonHorizontal and vertical is
                    // added after it in the chain.
                    o7_2.b(
                        label,
                        androidx.compose.foundation.layout.b_2.t(
                            androidx.compose.foundation.f.k(6, androidx.compose.ui.n_2.a, null, click, enabled),
                            dimens.Spacing.buttonHorizontal, dimens.Spacing.vertical
                        ),
                        textColor, fontSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131056
                    )
                }
            }
            7 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    var onClick = composerImpl.N()
                    if (onClick === androidx.compose.runtime.i_2.a) {
                        onClick = LockScreenPwdActions(this.valueState, 7)
                        composerImpl.h0(onClick)
                    }
                    androidx.compose.material3.e_2.m(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(-1395614578, LockScreenDialogLambda(this.colors, 4), composerImpl),
                        composerImpl, 805306374, 510
                    )
                }
            }
            8 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    var onClick = composerImpl.N()
                    if (onClick === androidx.compose.runtime.i_2.a) {
                        // Case 8 and the else branch both pair StateAction over valueState with
                        // ButtonLabelContent over colors, using codes 4 and 3 here and 6 and 5 in
                        // the else branch. The label depends only on colors.
                        onClick = StateAction(this.valueState, 4)
                        composerImpl.h0(onClick)
                    }
                    androidx.compose.material3.e_2.m(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(-1644632908, ButtonLabelContent(this.colors, 3), composerImpl),
                        composerImpl, 805306374, 510
                    )
                }
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    var onClick = composerImpl.N()
                    if (onClick === androidx.compose.runtime.i_2.a) {
                        onClick = StateAction(this.valueState, 6)
                        composerImpl.h0(onClick)
                    }
                    androidx.compose.material3.e_2.m(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(-576234467, ButtonLabelContent(this.colors, 5), composerImpl),
                        composerImpl, 805306374, 510
                    )
                }
            }
        }
        // Returns Unit for every caseIndex, whether the branch emitted or skipped.
        return Unit
    }
}
