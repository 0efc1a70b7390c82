/*
 * Builds the road sheet with Compose: a column holding a title bar with a close callback, a row of
 * road type tabs and an area where ComposeComponents.drawRoadDots draws the dots for the chosen
 * type. showRoadSheet keeps the chosen type in a remembered state object seeded with BigRoad. It
 * passes that state's value to showRoadTypeSelector and to the dot drawing, and gives the selector
 * a StateSetterLambda wrapping the state. showRoadTypeSelector lays out one clickable item per
 * roadTypes entry, labelled from roadTypeLabels, and highlights the entry equal to the current
 * type.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import androidx.compose.material3.o7_2
import app.action.ContentLambda2
import app.theme.AppTheme
import app.theme.ThemeColors
import com.cyrovio.StateSetterLambda
import motion.TextUnits
import shape.CornerShapes

object RoadSheetUi {
    /** The road type tabs under the name their restart block calls them by. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RoadTypeTabs(type: L8RoadType, onTypeSelected: Any, composer: androidx.compose.runtime.j_2, changed: Int) =
        showRoadTypeSelector(type, onTypeSelected as (L8RoadType) -> Unit, composer, changed)

    /**
     * roundCount feeds the title, dots feed the drawing and onClose feeds the title bar. The
     * modifier and type parameters are overwritten inside the drawing branch.
     */
    @JvmStatic
    fun showRoadSheet(roundCount: Int, dots: List<*>, onClose: () -> Unit, modifier: androidx.compose.ui.q_2?, type: L8RoadType?, composer: androidx.compose.runtime.j_2, changed: Int) {
        // The parameter is shadowed by this cast, which throws if the composer is not an o_2.
        val composer: androidx.compose.runtime.o_2 = composer as androidx.compose.runtime.o_2
        composer.Z(651655169)
        // One bit pair per argument is ORed into changed, along with a fixed 0x36000. For example,
        // changed = 2 with every e and i false masks to 0x12492 = 74898. Any single true result,
        // such as 32 instead of 16 for roundCount, breaks that match.
        val opSummary = changed or (if (composer.e(roundCount)) 32 else 16) or (if (composer.i(dots)) 256 else 128) or (if (composer.i(onClose)) 2048 else 1024) or 0x36000
        var modifier = modifier
        var type = type
        // No ORed term sets bit 2, so the skip test can match only when changed already carries
        // it.
        if (opSummary and 74899 == 74898 && composer.D()) composer.R() else {
            // Default road type; the modifier default is set at the end
            type = L8RoadType.BigRoad
            val palette: ThemeColors = AppTheme.colors(composer)
            // A new state is built with structuralEqualityPolicy and handed to h0 only when N()
            // returns the i_2.a sentinel. Otherwise the earlier object is reused, so its held
            // value is kept on later passes instead of being reset to BigRoad.
            var remembered: Any? = composer.N()
            if (remembered === androidx.compose.runtime.i_2.a) {
                remembered = androidx.compose.runtime.c_2.N(type, androidx.compose.runtime.structuralEqualityPolicy<Any?>())
                composer.h0(remembered)
            }
            val selectedType: androidx.compose.runtime.d1_2 = remembered as androidx.compose.runtime.d1_2
            val unitModifier = androidx.compose.foundation.layout.x1_2.a
            val backgroundModifier = androidx.compose.foundation.f.f(unitModifier, palette.background, androidx.compose.ui.graphics.i0_2.a)
            // Column holding title bar, type selector and road area
            val columnPolicy = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnModifier = androidx.compose.ui.a_2.c(composer, backgroundModifier)
            val createNode = androidx.compose.ui.node.g_2.b
            composer.b0()
            if (composer.O) composer.m(createNode) else composer.k0()
            val setPolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.c_2.W(composer, columnPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.W(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // a2_2.A runs only when O is set or N() differs from the hash read before b0(). The
            // box and each selector item repeat this same node sequence.
            if (composer.O || composer.N() != columnKeyHash) androidx.camera.core.impl.a2_2.A(columnKeyHash, composer, columnKeyHash, setKeyHash)
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.c_2.W(composer, columnModifier, setModifier)
            // Only roundCount varies in the title. shr 6 and 112 turns onClose's 2048 or 1024 into
            // 32 or 16 and drops the 0x36000 bits.
            BetPanelComponents.DialogTitleBar("路单 (1靴 · 共 " + roundCount + " 局)", onClose, composer, opSummary shr 6 and 112)
            val selectedValue = selectedType.value as L8RoadType
            // Built once under the same sentinel test, so the selector receives the same callback
            // object on later passes.
            var onTypeSelected: Any? = composer.N()
            if (onTypeSelected === androidx.compose.runtime.i_2.a) {
                onTypeSelected = StateSetterLambda(selectedType, 1)
                composer.h0(onTypeSelected)
            }
            // Gets the value just read from selectedType, with a fixed changed of 48.
            showRoadTypeSelector(selectedValue, onTypeSelected as (L8RoadType) -> Unit, composer, 48)
            // Box drawing the dots of the selected road
            val boxModifier = androidx.compose.foundation.layout.b_2.u(androidx.compose.foundation.layout.x1_2.d(unitModifier, 140f), 16f, 0.0f, 2)
            val boxPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.a, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val materializedBox = androidx.compose.ui.a_2.c(composer, boxModifier)
            composer.b0()
            if (composer.O) composer.m(createNode) else composer.k0()
            androidx.compose.runtime.c_2.W(composer, boxPolicy, setPolicy)
            androidx.compose.runtime.c_2.W(composer, boxLocals, setLocals)
            if (composer.O || composer.N() != boxKeyHash) androidx.camera.core.impl.a2_2.A(boxKeyHash, composer, boxKeyHash, setKeyHash)
            androidx.compose.runtime.c_2.W(composer, materializedBox, setModifier)
            // Reads selectedType.value again. shr 6 and 14 maps the dots bits 256 or 128 to 4 or
            // 2.
            ComposeComponents.drawRoadDots(dots, selectedType.value as L8RoadType, null, 0.0f, composer, opSummary shr 6 and 14)
            composer.q(true)
            // Reached only in the drawing branch, so on the skip path the lambda below captures
            // the caller's modifier and type, possibly null.
            modifier = androidx.compose.ui.n_2.a
            androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.x1_2.d(modifier, 24f))
            composer.q(true)
        }
        // The lambda captures the original changed rather than opSummary, and it is stored only
        // when u() returns non-null.
        val scopeUpdate = composer.u()
        if (scopeUpdate != null) scopeUpdate.d = ParamBoundLambda(roundCount, dots, onClose, modifier, type, changed)
    }

    /**
     * Gives each tab an L8RoadTypeClickAction built from onTypeSelected and that tab's type.
     */
    @JvmStatic
    fun showRoadTypeSelector(type: L8RoadType, onTypeSelected: (L8RoadType) -> Unit, composer: androidx.compose.runtime.j_2, changed: Int) {
        val composer: androidx.compose.runtime.o_2 = composer as androidx.compose.runtime.o_2
        composer.Z(-1601306245)
        // Kotlin reads this as ((changed or bit) and 19) == 18. With changed 48 and e false, the
        // value is 50, and 50 and 19 is 18. With e true it is 52, which gives 16, so a new ordinal
        // never skips. onTypeSelected is not part of this test.
        if (changed or (if (composer.e(type.ordinal)) 4 else 2) and 19 == 18 && composer.D()) composer.R() else {
            val palette: ThemeColors = AppTheme.colors(composer)
            val rowHeight = androidx.compose.foundation.layout.x1_2.d(androidx.compose.foundation.layout.x1_2.a, 44f)
            val horizontalPadding = 16f
            val rowModifier = androidx.compose.foundation.layout.b_2.w(rowHeight, horizontalPadding, 0.0f, horizontalPadding, 8f, 2)
            val rowPolicy = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.g, androidx.compose.ui.b_2.j, composer, 54)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val materializedRow = androidx.compose.ui.a_2.c(composer, rowModifier)
            composer.b0()
            if (composer.O) composer.m(androidx.compose.ui.node.g_2.b) else composer.k0()
            androidx.compose.runtime.c_2.W(composer, rowPolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.c_2.W(composer, rowLocals, androidx.compose.ui.node.g_2.e)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            if (composer.O || composer.N() != rowKeyHash) androidx.camera.core.impl.a2_2.A(rowKeyHash, composer, rowKeyHash, setKeyHash)
            androidx.compose.runtime.c_2.W(composer, materializedRow, androidx.compose.ui.node.g_2.d)
            composer.X(1142827304)
            // Items follow roadTypes order: five of them, BeadPlate first and Cockroach last.
            val iterator = roadTypes.iterator()
            while (iterator.hasNext()) {
                val t = iterator.next()
                // The roadTypes entries are distinct, so at most one item is selected.
                val isSelected = t == type
                val itemWidth = androidx.compose.foundation.layout.x1_2.q(androidx.compose.ui.n_2.a, 74f)
                // The action is rebuilt when e reports a changed ordinal or nothing is stored yet.
                // A new onTypeSelected alone does not rebuild it.
                val typeChanged = composer.e(t.ordinal)
                var onClick: Any? = composer.N()
                if (typeChanged || onClick === androidx.compose.runtime.i_2.a) {
                    // onTypeSelected must also be a functions.UnaryLambda, or this cast throws.
                    onClick = L8RoadTypeClickAction(onTypeSelected as functions.UnaryLambda, t, 1)
                    composer.h0(onClick)
                }
                val clickableModifier = androidx.compose.foundation.f.k(7, itemWidth, null, onClick as () -> Unit, false)
                val arrangement = 6f
                val itemModifier = androidx.compose.foundation.layout.b_2.w(clickableModifier, 0.0f, arrangement, 0.0f, 0.0f, 13)
                // Column with the label and, when selected, the indicator bar
                val itemPolicy = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.g(arrangement), androidx.compose.ui.b_2.n, composer, 54)
                val itemKeyHash = composer.P
                val itemLocals = composer.n()
                val materializedItem = androidx.compose.ui.a_2.c(composer, itemModifier)
                composer.b0()
                if (composer.O) composer.m(androidx.compose.ui.node.g_2.b) else composer.k0()
                androidx.compose.runtime.c_2.W(composer, itemPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, itemLocals, androidx.compose.ui.node.g_2.e)
                val itemSetKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.O || composer.N() != itemKeyHash) androidx.camera.core.impl.a2_2.A(itemKeyHash, composer, itemKeyHash, itemSetKeyHash)
                androidx.compose.runtime.c_2.W(composer, materializedItem, androidx.compose.ui.node.g_2.d)
                // The !! throws for a type without a label. roadTypeLabels covers all five
                // roadTypes entries, so keep the two in step.
                val label = (roadTypeLabels as Map<*, *>)[t]!!
                // The selected item uses textPrimary with t_2.e; the others use textSecondary with
                // t_2.c.
                o7_2.b(label as String, null, if (isSelected) palette.textPrimary else palette.textSecondary, TextUnits.sp(13), null, if (isSelected) androidx.compose.ui.text.font.t_2.e else androidx.compose.ui.text.font.t_2.c, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026)
                // Only the selected item adds an accent-filled element sized from 20f and 2f with
                // CornerShapes.rounded(1).
                if (isSelected) {
                    composer.X(-1707481123)
                    androidx.compose.foundation.layout.n_2.a(androidx.compose.foundation.f.f(androidx.compose.ui.draw.f.a(androidx.compose.foundation.layout.x1_2.d(androidx.compose.foundation.layout.x1_2.q(androidx.compose.ui.n_2.a, 20f), 2f), CornerShapes.rounded(1)), palette.accent, androidx.compose.ui.graphics.i0_2.a), composer, 0)
                } else composer.X(-1711519276)
                composer.q(false)
                composer.q(true)
            }
            composer.q(false)
            composer.q(true)
        }
        val scopeUpdate = composer.u()
        if (scopeUpdate != null) scopeUpdate.d = ContentLambda2(type, onTypeSelected, changed, 6)
    }

    /**
     * Sets the tab order; BigRoad, the sheet's starting type, is the second entry.
     */
    @JvmField
    val roadTypes: List<L8RoadType> = listOf(L8RoadType.BeadPlate, L8RoadType.BigRoad, L8RoadType.BigEye, L8RoadType.Small, L8RoadType.Cockroach)

    /**
     * Typed Any, so readers must cast it to Map as showRoadTypeSelector does.
     */
    @JvmField
    val roadTypeLabels: Any = mapOf(Pair(L8RoadType.BeadPlate, "珠仔路"), Pair(L8RoadType.BigRoad, "大路"), Pair(L8RoadType.BigEye, "大眼路"), Pair(L8RoadType.Small, "小路"), Pair(L8RoadType.Cockroach, "曲心路"))
}
