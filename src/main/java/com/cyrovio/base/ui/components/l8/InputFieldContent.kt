/*
 * Supplies the drawing lambda for several input fields through one invoke with three untyped
 * arguments, and index, fixed at construction, picks the branch. Branch 0 lays out six code cells
 * whose look depends on the length of query. Branch 6 lays out one chip per entry of
 * presetAmounts. The other branches wrap the innerTextField passed as p1 and draw a hint only
 * while query is empty. Every branch reads query and colors, takes its composer from p2 and its
 * flags from p3, opens and closes layout nodes through one fixed sequence of composer calls that
 * must stay balanced, and returns Unit.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.o7_2
import com.cyrovio.droid.R
import com.cyrovio.uikit.setting.IntStateUpdateAction
import com.cyrovio.wallet.ui.transfer.presetAmounts
import app.theme.ThemeColors
import shape.CornerShapes
import theme.AppColors
import theme.AppElevation
import theme.AppShapes
import theme.Dimens

/**
 * Content lambdas for the l8 input fields; [index] selects which content is drawn.
 */
class InputFieldContent(
    val colors: ThemeColors,
    val query: androidx.compose.runtime.MutableState<String>,
    val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is read only by the wrapper branches; p2 must cast to both j_2 and o_2 and p3 to Int, or
     * the casts throw ClassCastException; any index outside 0 to 6 falls to the else branch
     * instead of failing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both values are read on every call: modifier starts each cell, dot and chip modifier
        // chain, and rectangle is the last argument of each f.f call.
        val rectangle = androidx.compose.ui.graphics.i0_2.a
        val modifier = androidx.compose.ui.n_2.a
        when (this.index) {
            0 -> {
                val composer = p2 as androidx.compose.runtime.j_2
                val changed = p3 as Int
                // When changed and 0x11 equals 16 and D() returns true, R() is called and nothing
                // is emitted; changed 17 fails the test, so the row is always drawn.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                // Row of six code cells; a cell is highlighted and shows a dot once its digit is entered
                val fillMaxWidth: FillElement = androidx.compose.foundation.layout.x1_2.a
                val rowPolicy = androidx.compose.foundation.layout.s1_2.b(
                    androidx.compose.foundation.layout.j_2.h(Dimens.spacing),
                    androidx.compose.ui.b_2.j,
                    composer,
                    6
                )
                val composerImpl = composer as androidx.compose.runtime.o_2
                // rowHash and rowLocals are read before b0; after b0 they are written into the
                // node by W and A.
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowModifier = androidx.compose.ui.a_2.c(composer, fillMaxWidth)
                val rowFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                // With O true a node is built from rowFactory through m, otherwise k0 is called;
                // the W calls that follow run in both cases.
                if (composerImpl.O) {
                    composerImpl.m(rowFactory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, rowLocals, androidx.compose.ui.node.g_2.e)
                val setRowHash = androidx.compose.ui.node.g_2.g
                // A runs when O is true or when N() returns something other than rowHash, so a
                // matching hash on a later pass skips it.
                if (composerImpl.O || composerImpl.N() != rowHash) {
                    androidx.camera.core.impl.a2_2.A(rowHash, composerImpl, rowHash, setRowHash)
                }
                androidx.compose.runtime.c_2.W(composer, rowModifier, androidx.compose.ui.node.g_2.d)
                // In this file every X is matched by a later q(false) and every b0 by a q(true);
                // this X is closed by the q(false) after the loop, and any added branch must keep
                // the pairs balanced.
                composerImpl.X(1560861317)
                // Cells are counted against query length: with "123", cells 0 to 2 are filled and
                // 3 to 5 are not; an empty query fills none; a query of eight characters fills all
                // six, and the extra length changes nothing.
                for (i in 0 until 6) {
                    val isFilled = i < query.value.length
                    // The chain for each cell is x1_2.m with 44f, then f.a with the rounded
                    // AppShapes.boxRadius shape, then f.f with boxBackground, then f.h with border
                    // width and color on the same shape.
                    val sized = androidx.compose.foundation.layout.x1_2.m(modifier, 44f)
                    val radius = AppShapes.boxRadius
                    val withBackground = androidx.compose.foundation.f.f(
                        androidx.compose.ui.draw.f.a(sized, CornerShapes.rounded(radius)),
                        colors.boxBackground,
                        rectangle
                    )
                    val borderWidth = AppElevation.borderWidth
                    // Only the border color depends on isFilled; background, size and border width
                    // are the same for every cell.
                    val borderColor = if (isFilled) colors.accent else colors.border
                    val cellModifier = androidx.compose.foundation.f.h(
                        withBackground,
                        borderWidth,
                        borderColor,
                        CornerShapes.rounded(radius)
                    )
                    // Each cell is its own node, with a policy from n_2.e and b_2.e, opened
                    // through the same b0, m or k0, W and A sequence as the row.
                    val cellPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
                    val cellHash = composerImpl.P
                    val cellLocals = composerImpl.n()
                    val materializedCell = androidx.compose.ui.a_2.c(composer, cellModifier)
                    val cellFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(cellFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, cellPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composer, cellLocals, androidx.compose.ui.node.g_2.e)
                    val setCellHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.N() != cellHash) {
                        androidx.camera.core.impl.a2_2.A(cellHash, composerImpl, cellHash, setCellHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, materializedCell, androidx.compose.ui.node.g_2.d)
                    // A filled cell emits one child, the dot, sized by Dimens.dotSize on
                    // CornerShapes.circle in colors.textPrimary; an empty cell opens a group under
                    // another key and emits nothing, so both paths reach the same q(false).
                    if (isFilled) {
                        composerImpl.X(-176481514)
                        // Filled cells show a dot instead of the digit
                        androidx.compose.foundation.layout.n_2.a(
                            androidx.compose.foundation.f.f(
                                androidx.compose.ui.draw.f.a(
                                    androidx.compose.foundation.layout.x1_2.m(modifier, Dimens.dotSize),
                                    CornerShapes.circle
                                ),
                                colors.textPrimary,
                                rectangle
                            ),
                            composer,
                            0
                        )
                    } else {
                        composerImpl.X(-179872945)
                    }
                    // q(false) closes the X group chosen above and q(true) closes this cell's
                    // node; both must run on every iteration.
                    composerImpl.q(false)
                    composerImpl.q(true)
                }
                // These close the X group from before the loop and then the row node, in that
                // order.
                composerImpl.q(false)
                composerImpl.q(true)
                return Unit
            }
            1 -> {
                // The hint is emitted before innerTextField, so both become children of whatever
                // parent calls this lambda.
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as androidx.compose.runtime.j_2
                var changed = p3 as Int
                // If changed has no bit of 6 set, 4 is added when i(innerTextField) is true and 2
                // otherwise; changed 0 with i true becomes 4, which fails the 0x13 == 18 test, so
                // drawing goes on and the field gets 4 and 14, which is 4.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.o_2).i(innerTextField)) 4 else 2
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                val restartGroup = composer as androidx.compose.runtime.o_2
                // Placeholder shown while the field is empty
                if (query.value.isEmpty()) {
                    restartGroup.X(-1940679339)
                    o7_2.b(
                        "搜索", null, colors.textHint, AppColors.textSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, restartGroup, 6, 0, 131058
                    )
                } else {
                    restartGroup.X(-37873200)
                }
                // This one q(false) closes whichever X key was opened, so both paths leave the
                // composer at the same depth before innerTextField runs.
                restartGroup.q(false)
                // Only the bits kept by and 14 are passed on, so higher flags in changed do not
                // reach the inner field.
                innerTextField.invoke(composer, changed and 14)
                return Unit
            }
            // Same flow as branch 1, except that the hint comes from c_2.L with
            // R.string.hint_verfi instead of a literal and the argument after restartGroup is 0
            // rather than 6.
            2 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as androidx.compose.runtime.j_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.o_2).i(innerTextField)) 4 else 2
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                val restartGroup = composer as androidx.compose.runtime.o_2
                if (query.value.isEmpty()) {
                    restartGroup.X(-176846436)
                    o7_2.b(
                        androidx.camera.core.c_2.L(restartGroup, R.string.hint_verfi), null, colors.textHint,
                        AppColors.textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        restartGroup, 0, 0, 131058
                    )
                } else {
                    restartGroup.X(-1192288824)
                }
                restartGroup.q(false)
                innerTextField.invoke(composer, changed and 14)
                return Unit
            }
            // Branches 3 and 4 repeat branch 1 with the same hint literal and differ only in their
            // X keys, so a hint change must be made in each.
            3 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as androidx.compose.runtime.j_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.o_2).i(innerTextField)) 4 else 2
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                val restartGroup = composer as androidx.compose.runtime.o_2
                if (query.value.isEmpty()) {
                    restartGroup.X(-779333810)
                    o7_2.b(
                        "搜索", null, colors.textHint, AppColors.textSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, restartGroup, 6, 0, 131058
                    )
                } else {
                    restartGroup.X(-788561239)
                }
                restartGroup.q(false)
                innerTextField.invoke(composer, changed and 14)
                return Unit
            }
            4 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as androidx.compose.runtime.j_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.o_2).i(innerTextField)) 4 else 2
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                val restartGroup = composer as androidx.compose.runtime.o_2
                if (query.value.isEmpty()) {
                    restartGroup.X(1741207189)
                    o7_2.b(
                        "搜索", null, colors.textHint, AppColors.textSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, restartGroup, 6, 0, 131058
                    )
                } else {
                    restartGroup.X(1731633552)
                }
                restartGroup.q(false)
                innerTextField.invoke(composer, changed and 14)
                return Unit
            }
            // Same flow as branch 1, with its own hint literal.
            5 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as androidx.compose.runtime.j_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.o_2).i(innerTextField)) 4 else 2
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                val restartGroup = composer as androidx.compose.runtime.o_2
                if (query.value.isEmpty()) {
                    restartGroup.X(-911957139)
                    o7_2.b(
                        "输入转账金额", null, colors.textHint, AppColors.textSize, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, restartGroup, 6, 0, 131058
                    )
                } else {
                    restartGroup.X(1779068764)
                }
                restartGroup.q(false)
                innerTextField.invoke(composer, changed and 14)
                return Unit
            }
            6 -> {
                // accent is read once and used for both the selected chip background and the
                // selected label color.
                val accent = colors.accent
                val composer = p2 as androidx.compose.runtime.j_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                // One selectable chip per preset amount; clicking a chip writes its amount into the query
                for (number in (presetAmounts as List<Number>)) {
                    // Each preset is read as a Number and truncated by toInt, so a preset of 50 is
                    // selected only when query is exactly "50"; "50.0" or " 50" selects no chip,
                    // and two presets that truncate to the same Int are selected together.
                    val item = number.toInt()
                    val isSelected = query.value == item.toString()
                    val clipped = androidx.compose.ui.draw.f.a(modifier, CornerShapes.rounded(AppShapes.chipRadius))
                    val chipColor = if (isSelected) {
                        // Selected chips use the color z.b builds from 0.12f and accent; the
                        // others use colors.chipBackground.
                        androidx.compose.ui.graphics.z.b(0.12f, accent)
                    } else {
                        colors.chipBackground
                    }
                    val withBackground = androidx.compose.foundation.f.f(clipped, chipColor, rectangle)
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    // A new IntStateUpdateAction(item, query, 1) is built and stored by h0 only
                    // when e(item) is true or N() returns i_2.a; otherwise the object already
                    // stored is reused and cast to () -> Unit.
                    val itemChanged = composerImpl.e(item)
                    var onClick = composerImpl.N()
                    if (itemChanged || onClick === androidx.compose.runtime.i_2.a) {
                        onClick = IntStateUpdateAction(item, query, 1)
                        composerImpl.h0(onClick)
                    }
                    // f.k takes the chip's background chain and the cached onClick, and b_2.t then
                    // adds Dimens.horizontalPadding and Dimens.spacing.
                    val chipModifier = androidx.compose.foundation.layout.b_2.t(
                        androidx.compose.foundation.f.k(7, withBackground, null, onClick as () -> Unit, false),
                        Dimens.horizontalPadding,
                        Dimens.spacing
                    )
                    // Chip nodes use the same b0, m or k0, W and A sequence as the code cells, and
                    // each is closed by the q(true) at the end of its iteration; this branch opens
                    // no X group.
                    val chipPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.a, false)
                    val chipHash = composerImpl.P
                    val chipLocals = composerImpl.n()
                    val materializedChip = androidx.compose.ui.a_2.c(composerImpl, chipModifier)
                    val chipFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(chipFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composerImpl, chipPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composerImpl, chipLocals, androidx.compose.ui.node.g_2.e)
                    val setChipHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.N() != chipHash) {
                        androidx.camera.core.impl.a2_2.A(chipHash, composerImpl, chipHash, setChipHash)
                    }
                    androidx.compose.runtime.c_2.W(composerImpl, materializedChip, androidx.compose.ui.node.g_2.d)
                    // The label is item.toString(), so it shows the truncated Int, in accent when
                    // selected and in colors.textPrimary otherwise.
                    o7_2.b(
                        item.toString(), null, if (isSelected) accent else colors.textPrimary, AppColors.textSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131058
                    )
                    composerImpl.q(true)
                }
                return Unit
            }
            else -> {
                // Any index other than 0 to 6, negative ones included, ends here and draws the
                // wrapper with this hint literal.
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as androidx.compose.runtime.j_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.o_2).i(innerTextField)) 4 else 2
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                val restartGroup = composer as androidx.compose.runtime.o_2
                if (query.value.isEmpty()) {
                    restartGroup.X(904666748)
                    o7_2.b(
                        "请输入转账备注（选填）", null, colors.textHint, AppColors.textSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, restartGroup, 6, 0, 131058
                    )
                } else {
                    restartGroup.X(-2037412654)
                }
                restartGroup.q(false)
                innerTextField.invoke(composer, changed and 14)
                return Unit
            }
        }
    }
}
