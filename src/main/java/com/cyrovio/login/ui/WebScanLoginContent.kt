/*
 * Draws one of two login pieces, chosen by caseIndex: case 0 is a button whose click action holds
 * two state objects, and case 1 is a panel with a title, a text row with a copy icon, a
 * description and a scan button. Only the two secondary constructors reach the private one, so
 * caseIndex is 0 or 1, and the else branch runs only for 1. Case 1 builds three layout blocks with
 * one repeated call sequence, and each block is matched by a q(true). Click actions are kept
 * across calls through N() and h0 and are rebuilt only when their keys report a change.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.platform.w0_2
import callbacks.IndexedAction
import com.cyrovio.droid.R
import design.AppColors
import design.AppShapes
import design.AppSizes
import design.Dimens
import functions.ActionLambda
import kotlin.Function2 as BinaryLambda
import handlers.ClickAction
import icons.InfoIconHolder
import shapes.CornerShapes
import app.theme.ThemeColors

/**
 * Compose content for web login. [caseIndex] 0 draws a button for the login activity,
 * 1 draws the web scan login panel for [payload] (the text shown and copied).
 */
class WebScanLoginContent private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val context: Context,
    @JvmField val colors: ThemeColors,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : BinaryLambda<j_2, Int, Unit> {

    /**
     * Case 1: text is stored as payload and clipboard as extra, and both are cast back at the
     * start of the else branch.
     */
    constructor(context: Context, colors: ThemeColors, text: String, clipboard: w0_2) :
        this(1, context, colors, text, clipboard)

    /**
     * Case 0: the two states are stored as payload and extra, in that order, and are handed to
     * ClickAction unchanged.
     */
    constructor(activity: WKLoginComposeActivity, firstState: d1_2<*>, secondState: d1_2<*>, colors: ThemeColors) :
        this(0, activity, colors, firstState, secondState)

    override fun invoke(p1: j_2, p2: Int) {
        // Both branches compare the result of N() with this marker by identity to decide whether a
        // new action must be built.
        val empty = i_2.a
        when (caseIndex) {
            0 -> {
                val activity = context as WKLoginComposeActivity
                val firstState = payload as d1_2<*>
                val secondState = extra as d1_2<*>
                // When the low two bits of p2 equal 2 and D() is true, R() runs and nothing is
                // drawn. For p2 = 2 or 6, D() is checked; for p2 = 0 or 1, drawing always happens.
                if ((p2 and 3) == 2) {
                    val composer = p1 as o_2
                    if (composer.D()) {
                        composer.R()
                        return
                    }
                }
                val composer = p1 as o_2
                val changed = composer.i(activity)
                var onClick = composer.N()
                // Only activity is passed to i(), so a stored ClickAction keeps the two states it
                // was built with until i(activity) reports true.
                if (changed || onClick === empty) {
                    onClick = ClickAction(activity, 3, firstState, secondState)
                    composer.h0(onClick)
                }
                // This is the same button call as in LoginSureButtonContent, here with label index
                // 2 and action index 3.
                androidx.compose.material3.e_2.m(
                    onClick as ActionLambda, null, false, null, null, null, null, null, null,
                    androidx.compose.runtime.internal.g_2.b(1763746945, LoginButtonLabel(activity, colors, 2), composer),
                    composer, 805306368, 510,
                )
            }
            else -> {
                val text = payload as String
                val clipboard = extra as w0_2
                if ((p2 and 3) == 2) {
                    val composer = p1 as o_2
                    if (composer.D()) {
                        composer.R()
                        return
                    }
                }
                // Column: title, copyable text row, description and scan button
                val fillMaxSize = x1_2.c
                val pagePadding = Dimens.pagePadding
                val columnModifier = androidx.compose.foundation.layout.b_2.u(fillMaxSize, pagePadding, 0.0f, 2)
                val centerHorizontally = androidx.compose.ui.b_2.n
                val columnMeasurePolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c, centerHorizontally, p1, 48,
                )
                // P and n() are read before b0(), so the key and locals written below are the
                // values from before this block began.
                val composer = p1 as o_2
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = androidx.compose.ui.a_2.c(p1, columnModifier)
                val nodeConstructor = androidx.compose.ui.node.g_2.b
                composer.b0()
                // O chooses the branch: m(nodeConstructor) when it is true, k0() otherwise. The
                // row and scan button blocks repeat this whole sequence with their own policy,
                // locals, key and modifier.
                if (composer.O) {
                    composer.m(nodeConstructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                // The measure policy, then the locals, then the key hash, then the materialized
                // modifier are each written through c_2.W with their g_2 setter, and the later
                // blocks keep this order.
                c_2.W(p1, columnMeasurePolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                c_2.W(p1, columnLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                // a2_2.A is skipped when O is false and N() still equals columnKeyHash.
                if (composer.O || composer.N() != columnKeyHash) {
                    a2_2.A(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                c_2.W(p1, columnMaterialized, setModifier)
                val sectionSpacing = Dimens.sectionSpacing
                val baseModifier = androidx.compose.ui.n_2.a
                androidx.compose.foundation.layout.b_2.d(p1, x1_2.d(baseModifier, sectionSpacing))
                val title = context.getString(R.string.web_side)
                // web_side is formatted with app_name as its argument; a specifier that does not
                // accept a String, such as %d, makes String.format throw.
                o7_2.b(
                    String.format(title, context.getString(R.string.app_name)), null,
                    colors.textPrimary, AppColors.titleSize, null, androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, p1, 196608, 0, 131026,
                )
                androidx.compose.foundation.layout.b_2.d(p1, x1_2.d(baseModifier, pagePadding))
                // The row's modifier chain is x1_2.a clipped to a cardRadius rounded shape, then a
                // colors.surface background with rectangleShape, then content and vertical
                // padding.
                val clippedRow = androidx.compose.ui.draw.f.a(x1_2.a, CornerShapes.rounded(AppShapes.cardRadius))
                val rowBackground = colors.surface
                val rectangleShape = androidx.compose.ui.graphics.i0_2.a
                val backgroundRow = androidx.compose.foundation.f.f(clippedRow, rowBackground, rectangleShape)
                val contentPadding = Dimens.contentPadding
                val rowVerticalPadding = Dimens.rowVerticalPadding
                val rowModifier = androidx.compose.foundation.layout.b_2.t(backgroundRow, contentPadding, rowVerticalPadding)
                val centerVertically = androidx.compose.ui.b_2.k
                val rowMeasurePolicy = s1_2.b(androidx.compose.foundation.layout.j_2.a, centerVertically, p1, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = androidx.compose.ui.a_2.c(p1, rowModifier)
                composer.b0()
                if (composer.O) {
                    composer.m(nodeConstructor)
                } else {
                    composer.k0()
                }
                c_2.W(p1, rowMeasurePolicy, setMeasurePolicy)
                c_2.W(p1, rowLocals, setLocals)
                if (composer.O || composer.N() != rowKeyHash) {
                    a2_2.A(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                c_2.W(p1, rowMaterialized, setModifier)
                val textColor = colors.textPrimary
                val bodySize = AppColors.bodySize
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    val message = "invalid weight ${1.0f}; must be greater than zero"
                    throw IllegalArgumentException(message)
                }
                // The text gets a LayoutWeightElement with weight 1.0 and fill true, so it takes
                // the width the gap and copy icon leave over.
                o7_2.b(
                    text, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), textColor, bodySize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131056,
                )
                val iconTextGap = Dimens.iconTextGap
                // The gap between the text and the copy icon is sized by iconTextGap through
                // x1_2.q, rather than the x1_2.d used by the other spacers here.
                androidx.compose.foundation.layout.b_2.d(p1, x1_2.q(baseModifier, iconTextGap))
                val copyIcon = com.bumptech.glide.c_2.m()
                val accent = colors.accent
                val iconSize = AppSizes.iconSize
                val copyIconModifier = x1_2.m(baseModifier, iconSize)
                // Uses or rather than ||, so i() runs for clipboard, context and text on every
                // pass.
                val copyChanged = composer.i(clipboard) or composer.i(context) or composer.i(text)
                var copyAction = composer.N()
                // A new ClickAction(clipboard, text, context) is stored when any of the three
                // reported a change or nothing was stored yet, so a changed text gets a new copy
                // action.
                if (copyChanged || copyAction === empty) {
                    copyAction = ClickAction(clipboard, text, context)
                    composer.h0(copyAction)
                }
                // The copy icon is passed the label "copy" and the accent color, with copyAction
                // attached through f.k on its iconSize modifier.
                c3_2.b(
                    copyIcon, "copy", androidx.compose.foundation.f.k(7, copyIconModifier, null, copyAction as ActionLambda, false),
                    accent, p1, 48, 0,
                )
                // This is the first of three q(true) calls, one for each b0() in this branch; it
                // follows the copy icon, the last item of the row block.
                composer.q(true)
                androidx.compose.foundation.layout.b_2.d(p1, x1_2.d(baseModifier, contentPadding))
                val description = context.getString(R.string.web_scan_login_desc)
                // The description formats web_scan_login_desc with the same text shown in the row,
                // drawn in textSecondary at captionSize.
                o7_2.b(
                    String.format(description, text), null, colors.textSecondary, AppColors.captionSize, null, null,
                    null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, null,
                    p1, 0, 0, 130546,
                )
                androidx.compose.foundation.layout.b_2.d(p1, x1_2.d(baseModifier, sectionSpacing))
                val scanBackground = androidx.compose.foundation.f.f(
                    androidx.compose.ui.draw.f.a(baseModifier, CornerShapes.rounded(AppShapes.buttonRadius)), colors.accent, rectangleShape,
                )
                var scanAction = composer.N()
                // Unlike the copy action, IndexedAction(5) is keyed on nothing: once stored, it is
                // reused on every later call, whatever text or context hold.
                if (scanAction === empty) {
                    scanAction = IndexedAction(5)
                    composer.h0(scanAction)
                }
                val scanModifier = androidx.compose.foundation.layout.b_2.t(
                    androidx.compose.foundation.f.k(7, scanBackground, null, scanAction as ActionLambda, false), pagePadding, rowVerticalPadding,
                )
                // The scan button block repeats the node sequence with j_2.e and 54, where the row
                // used j_2.a and 48.
                val scanMeasurePolicy = s1_2.b(androidx.compose.foundation.layout.j_2.e, centerVertically, p1, 54)
                val scanKeyHash = composer.P
                val scanLocals = composer.n()
                val scanMaterialized = androidx.compose.ui.a_2.c(p1, scanModifier)
                composer.b0()
                if (composer.O) {
                    composer.m(nodeConstructor)
                } else {
                    composer.k0()
                }
                c_2.W(p1, scanMeasurePolicy, setMeasurePolicy)
                c_2.W(p1, scanLocals, setLocals)
                if (composer.O || composer.N() != scanKeyHash) {
                    a2_2.A(scanKeyHash, composer, scanKeyHash, setKeyHash)
                }
                c_2.W(p1, scanMaterialized, setModifier)
                val scanIcon = InfoIconHolder.scanIcon()
                val onAccent = colors.onAccent
                // The scan icon gets null where the copy icon got "copy", and it is tinted
                // onAccent at iconSize.
                c3_2.b(scanIcon, null, x1_2.m(baseModifier, iconSize), onAccent, p1, 48, 0)
                androidx.compose.foundation.layout.b_2.d(p1, x1_2.q(baseModifier, iconTextGap))
                // The button label is a fixed escaped literal rather than a string resource, drawn
                // in onAccent at bodySize with the t_2.d font argument.
                o7_2.b(
                    "\u626b\u4e00\u626b", null, colors.onAccent, bodySize, null, androidx.compose.ui.text.font.t_2.d, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, p1, 196614, 0, 131026,
                )
                // These two q(true) calls follow the scan button's b0() and then the column's b0()
                // in reverse order, which completes the three matched by the three b0() calls.
                composer.q(true)
                composer.q(true)
            }
        }
    }
}
