/*
 * Draws the body of a host message card: a title row with an icon, a bold title and a smaller
 * subtitle, then a row with two hand result cards, a rounded badge, a faint line and the record
 * lists. The colors come from accentColors and subtitleColors, and the badge tint comes from
 * itemState.winner through BetTints.getTintColor. Each container is emitted in the same order:
 * read P and n() from the composer and materialize its modifier, call b0() and then m(nodeFactory)
 * or k0(), make the four setter writes, add the children, and close with q(true).
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import app.theme.AccentColors
import app.theme.BetTints
import app.theme.ThemeColors

/**
 * Host message scaffold body: title row, the two hand result cards side by side,
 * the winner badge, a divider and the record lists.
 */
class HostMsgScaffoldContent(
    val accentColors: AccentColors,
    val itemState: L8HostWinnerBadge,
    val hosts: List<String>,
    val guests: List<String>,
    val tags: List<String>,
    val subtitleColors: ThemeColors,
    val headerSlot: L8HostHandResult?,
    val footerSlot: L8HostHandResult?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Casts composerArg to j_2 and changedArg to Int, so any other types throw ClassCastException.
     * scope is never read, and the result is Unit whether the content was emitted or skipped.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.j_2
        val changed = changedArg as Int
        // Skipping happens only when changed masked with 0x11 equals 16 and D() returns true; then
        // R() is called and nothing below is emitted. For example, changed = 0x10 passes the mask
        // test, while 0x11 gives 0x11 and always emits.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.o_2).D()) {
            (composer as androidx.compose.runtime.o_2).R()
        } else {
            // The title row, panel row and divider all start from this same FillElement. The icon
            // and the badge start from modifierCompanion instead.
            val fill: FillElement = androidx.compose.foundation.layout.x1_2.a
            // iconSize is both the title row's second argument to x1_2.d and the icon's size, so
            // changing it affects both.
            val iconSize = 14f
            val titleRowModifier = androidx.compose.foundation.layout.x1_2.d(fill, iconSize)
            val centerVertically = androidx.compose.ui.b_2.k
            val titleRowPolicy = androidx.compose.foundation.layout.s1_2.b(
                androidx.compose.foundation.layout.j_2.g(6f),
                centerVertically, composer, 54
            )
            // composerImpl is the same object as composer, cast again so its members can be
            // reached; the code below uses both references for the same composer.
            val composerImpl = composer as androidx.compose.runtime.o_2
            // The hash and locals are captured before b0(). The hash setter runs only when O is
            // true or N() differs from the captured hash, so it is not rewritten on every pass.
            val titleRowHash = composerImpl.P
            val titleRowLocals = composerImpl.n()
            val titleRowMaterialized = androidx.compose.ui.a_2.c(composer, titleRowModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val policySetter = androidx.compose.ui.node.g_2.f
            // The writes run in a fixed order: policy, locals, the conditional hash, then the
            // materialized modifier. The children are emitted only after all of them.
            androidx.compose.runtime.c_2.W(composer, titleRowPolicy, policySetter)
            val localsSetter = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.W(composer, titleRowLocals, localsSetter)
            val hashSetter = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.N() != titleRowHash) {
                androidx.camera.core.impl.a2_2.A(titleRowHash, composerImpl, titleRowHash, hashSetter)
            }
            val modifierSetter = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.c_2.W(composer, titleRowMaterialized, modifierSetter)
            val titleIcon = drawicons.ResultIcons.resultIcon()
            val accent = accentColors
            val iconTint = accent.accent
            val modifierCompanion = androidx.compose.ui.n_2.a
            // The icon is sized iconSize on modifierCompanion and tinted with the accent color.
            c3_2.b(
                titleIcon, null, androidx.compose.foundation.layout.x1_2.m(modifierCompanion, iconSize),
                iconTint, composer, 432, 0
            )
            val titleColor = accent.accent
            val titleFontSize = units.TextUnits.sp(13)
            val bold = androidx.compose.ui.text.font.t_2.e
            // The title is a fixed escaped string drawn in the accent color at 13 sp and bold. The
            // subtitle below it is another fixed string in textSecondary at 11 sp. Both are laid
            // out by titleRowPolicy with a 6f gap and the alignment from b_2.k.
            o7_2.b(
                "\u5f00\u5956", null, titleColor, titleFontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199686, 0, 131026
            )
            o7_2.b(
                "1\u97743\u5c40", null, subtitleColors.textSecondary, units.TextUnits.sp(11), null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            // Ends the title row. The panel row below reuses nodeFactory and the setters captured
            // for the title row.
            composerImpl.q(true)

            // Row with the two hand result cards, each taking half the width
            val panelRowModifier = androidx.compose.foundation.layout.x1_2.d(fill, 61f)
            // panelSpacing (8f) is the gap between the two cards and also the badge's first
            // padding argument, so changing it changes both.
            val panelSpacing = 8f
            val panelRowPolicy = androidx.compose.foundation.layout.s1_2.b(
                androidx.compose.foundation.layout.j_2.g(panelSpacing),
                androidx.compose.ui.b_2.j, composer, 6
            )
            val panelRowHash = composerImpl.P
            val panelRowLocals = composerImpl.n()
            val panelRowMaterialized = androidx.compose.ui.a_2.c(composer, panelRowModifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(composer, panelRowPolicy, policySetter)
            androidx.compose.runtime.c_2.W(composer, panelRowLocals, localsSetter)
            if (composerImpl.O || composerImpl.N() != panelRowHash) {
                androidx.camera.core.impl.a2_2.A(panelRowHash, composerImpl, panelRowHash, hashSetter)
            }
            androidx.compose.runtime.c_2.W(composer, panelRowMaterialized, modifierSetter)
            val rowScope = androidx.compose.foundation.layout.v1_2.a
            // Both cards get identical arguments (modifierCompanion, 1.0f, true) from rowScope.a.
            // A null headerSlot or footerSlot is passed to HandResultCard as it is.
            val headerModifier = rowScope.a(modifierCompanion, 1.0f, true)
            BetPanelComponents.HandResultCard(headerSlot, headerModifier, composer, 0)
            val footerModifier = rowScope.a(modifierCompanion, 1.0f, true)
            BetPanelComponents.HandResultCard(footerSlot, footerModifier, composer, 0)
            composerImpl.q(true)

            // Winner badge
            val badgeClipped = androidx.compose.ui.draw.f.a(
                androidx.compose.foundation.layout.x1_2.d(modifierCompanion, 15f),
                shapes.CornerShapes.rounded(4f)
            )
            // The badge tint depends only on itemState.winner and the accent set. The badge is 15f
            // high via x1_2.d, has 4f rounded corners, and is padded by 8f and 1f.
            val badgeColor = BetTints.getTintColor(accent, itemState.winner)
            val rectangleShape = androidx.compose.ui.graphics.i0_2.a
            val badgeBackground = androidx.compose.foundation.f.f(badgeClipped, badgeColor, rectangleShape)
            val hairline = 1f
            val badgeModifier = androidx.compose.foundation.layout.b_2.t(badgeBackground, panelSpacing, hairline)
            val badgePolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
            val badgeHash = composerImpl.P
            val badgeLocals = composerImpl.n()
            val badgeMaterialized = androidx.compose.ui.a_2.c(composer, badgeModifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(composer, badgePolicy, policySetter)
            androidx.compose.runtime.c_2.W(composer, badgeLocals, localsSetter)
            if (composerImpl.O || composerImpl.N() != badgeHash) {
                androidx.camera.core.impl.a2_2.A(badgeHash, composerImpl, badgeHash, hashSetter)
            }
            androidx.compose.runtime.c_2.W(composer, badgeMaterialized, modifierSetter)
            // The badge label is a fixed escaped string in z.c at 11 sp and bold, centered by the
            // b_2.e policy given to the badge.
            o7_2.b(
                "\u5e84", null, androidx.compose.ui.graphics.z.c, units.TextUnits.sp(11), null, bold, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
            )
            composerImpl.q(true)
            // The divider is a childless n_2.a container with height argument hairline (1f) on
            // fill, colored z.b(0.2f, accent.accent).
            androidx.compose.foundation.layout.n_2.a(
                androidx.compose.foundation.f.f(
                    androidx.compose.foundation.layout.x1_2.d(fill, hairline),
                    androidx.compose.ui.graphics.z.b(0.2f, accent.accent), rectangleShape
                ),
                composer, 0
            )
            // The record lists come last and receive the three constructor lists unchanged; no
            // check for empty lists is made here.
            BetPanelComponents.RecordLists(this.hosts, this.guests, this.tags, composer, 0)
        }
        return Unit
    }
}
