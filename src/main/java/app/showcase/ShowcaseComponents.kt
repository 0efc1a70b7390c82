/*
 * Builds a component showcase screen from fixed a_2 values, each made from an int key, a renderer
 * (r_2, SectionLambda or ShowcaseItemRenderer) and false. showcaseList draws the whole list, and
 * its content is remembered per theme colors. Each list item is a titled section drawn by
 * showcaseSection, which lays out a title above its demo content in a column spaced by 8.
 * showcaseHeader draws the screen title. Each of the three drawing functions casts the composer to
 * o_2, opens with Z and a fixed key, then either calls R() or draws, and finally stores an object
 * that captures its arguments in the scope from u().
 */
package app.showcase

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.f
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.n_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.t_2
import app.action.ContentLambda2
import app.theme.AppTheme
import app.ui.Units
import com.cyrovio.base.ui.components.l8.SectionLambda
import kotlinx.coroutines.r_2

object ShowcaseComponents {

    /**
     * Exposed as showcaseContent; it is not among listSections.
     */
    val sectionOne: a_2 = a_2(838853242, r_2(0, 6), false)

    val sectionTwo: a_2 = a_2(-2139268146, r_2(0, 8), false)

    /**
     * First entry of listSections.
     */
    val sectionThree: a_2 = a_2(-1511212132, SectionLambda(25), false)

    // ---------- Avatar ----------

    val avatarSizes: a_2 = a_2(-291957300, r_2(0, 20), false)

    /**
     * ShowcaseItemRenderer(6) draws the "Avatar (4 sizes)" section around avatarSizes, declared
     * just above.
     */
    val sectionFive: a_2 = a_2(673724421, ShowcaseItemRenderer(6), false)

    val avatarPlaceholder: a_2 = a_2(2060831531, r_2(0, 23), false)

    /**
     * Index 7: the AvatarPlaceholder section around avatarPlaceholder.
     */
    val sectionSeven: a_2 = a_2(-1268454044, ShowcaseItemRenderer(7), false)

    // ---------- Badge ----------

    val badge: a_2 = a_2(118653066, r_2(0, 24), false)

    val sectionNine: a_2 = a_2(1084334787, ShowcaseItemRenderer(8), false)

    val sectionTen: a_2 = a_2(529263432, r_2(0, 25), false)

    val sectionEleven: a_2 = a_2(1494945153, SectionLambda(23), false)

    val buttonPrimaryOutlined: a_2 = a_2(-1412915033, r_2(0, 17), false)

    /**
     * Index 5 draws the "Button (Primary + Outlined)" section around buttonPrimaryOutlined.
     */
    val sectionThirteen: a_2 = a_2(-447233312, ShowcaseItemRenderer(5), false)

    val inputCard: a_2 = a_2(939873798, r_2(0, 26), false)

    val sectionFifteen: a_2 = a_2(1905555519, ShowcaseItemRenderer(9), false)

    val inputLine: a_2 = a_2(-1002304667, r_2(0, 27), false)

    val sectionSeventeen: a_2 = a_2(-36622946, ShowcaseItemRenderer(10), false)

    val searchInput: a_2 = a_2(1350484164, r_2(0, 28), false)

    /**
     * Index 11 reaches the else branch of ShowcaseItemRenderer: the SearchInput section around
     * searchInput.
     */
    val sectionNineteen: a_2 = a_2(-1978801411, ShowcaseItemRenderer(11), false)

    val sectionTwenty: a_2 = a_2(-1007714148, r_2(0, 7), false)

    val sectionTwentyOne: a_2 = a_2(-1136351869, SectionLambda(19), false)

    val sectionTwentyTwo: a_2 = a_2(1345074683, r_2(0, 9), false)

    val sectionTwentyThree: a_2 = a_2(1216436962, SectionLambda(20), false)

    val sectionTwentyFour: a_2 = a_2(-597103782, r_2(0, 10), false)

    val sectionTwentyFive: a_2 = a_2(-725741503, SectionLambda(21), false)

    val sectionTwentySix: a_2 = a_2(-186493416, r_2(0, 11), false)

    val sectionTwentySeven: a_2 = a_2(-315131137, SectionLambda(22), false)

    val sectionTwentyEight: a_2 = a_2(-2128671881, r_2(0, 12), false)

    val sectionTwentyNine: a_2 = a_2(2037657694, SectionLambda(24), false)

    val sectionThirty: a_2 = a_2(224116950, r_2(0, 13), false)

    val sectionThirtyOne: a_2 = a_2(95479229, SectionLambda(26), false)

    val sectionThirtyTwo: a_2 = a_2(-1718061515, r_2(0, 14), false)

    val sectionThirtyThree: a_2 = a_2(-1846699236, SectionLambda(27), false)

    val sectionThirtyFour: a_2 = a_2(634727316, r_2(0, 15), false)

    val sectionThirtyFive: a_2 = a_2(506089595, SectionLambda(28), false)

    val sectionThirtySix: a_2 = a_2(-1307451149, r_2(0, 16), false)

    val sectionThirtySeven: a_2 = a_2(-1436088870, SectionLambda(29), false)

    val betActiveBadge: a_2 = a_2(-1085704419, r_2(0, 18), false)

    /**
     * Index 0 draws the BetActiveBadge section around betActiveBadge; it and the next item follow
     * the SectionLambda sections in listSections.
     */
    val betActiveBadgeItem: a_2 = a_2(-1214342140, ShowcaseItemRenderer(0), false)

    val streamerVideoPlaceholder: a_2 = a_2(1267084412, r_2(0, 19), false)

    val streamerVideoPlaceholderItem: a_2 = a_2(1138446691, ShowcaseItemRenderer(1), false)

    /** The showcase screen's own section: it draws the whole list (ComponentShowcase). */
    val showcaseContent: a_2
        get() = sectionOne

    /** The showcase list under the name its section and its restart call it by. */
    fun ComponentShowcase(composer: j_2, changed: Int) {
        // Passes the caller's changed flags through unchanged.
        showcaseList(composer, changed)
    }

    fun showcaseHeader(composer: j_2, changed: Int) {
        val composerImpl = composer as o_2
        composerImpl.Z(-1674944604)
        // Worked flags: with changed 2, 2 and 3 = 2, so the R() branch is taken if D() is true;
        // changed 0, 1 or 3 always draws.
        if ((changed and 3) == 2 && composerImpl.D()) {
            composerImpl.R()
        } else {
            // Colors are read through the composer each time the header draws, so the title
            // follows the current theme.
            val titleColor = AppTheme.colors(composerImpl).textPrimary
            val titleSize = Units.sp(24)
            val titleWeight = t_2.f
            o7_2.b(
                "Nova Design System Showcase",
                androidx.compose.foundation.layout.b_2.u(n_2.a, 0.0f, 16f, 1),
                titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 199734, 0, 131024,
            )
        }
        // u() may return null; the restart object is stored only when a scope comes back.
        val scope = composerImpl.u()
        if (scope != null) {
            // Keeps the caller's original changed value; ShowcaseHeaderRestart adds bit 0 when it
            // calls back.
            scope.d = ShowcaseHeaderRestart(changed)
        }
    }

    fun showcaseSection(title: String, content: (j_2, Int) -> Any?, composer: j_2, changed: Int) {
        val composerImpl = composer as o_2
        composerImpl.Z(-885341209)
        // 0x13 is 19, so bits 0, 1 and 4 are tested; every ShowcaseItemRenderer call passes 54,
        // and 54 and 19 = 18, so those sections reach R() whenever D() is true.
        if ((changed and 0x13) == 18 && composerImpl.D()) {
            composerImpl.R()
        } else {
            val colors = AppTheme.colors(composerImpl)
            // The 8f spacing sets the gap between the title and the content in this column's
            // measure policy.
            val measurePolicy = s.a(
                androidx.compose.foundation.layout.j_2.g(8f),
                androidx.compose.ui.b_2.m, composerImpl, 6,
            )
            // The key hash and composition locals are read before the node is emitted, then
            // written into it below.
            val compoundKeyHash = composerImpl.P
            val compositionLocalMap = composerImpl.n()
            val modifier = androidx.compose.ui.a_2.c(composerImpl, n_2.a)
            val nodeFactory = g_2.b
            // Emit the column's layout node, reusing it when not inserting
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            // Measure policy, composition locals and then the modifier are written with W under
            // the g_2 keys f, e and d.
            c_2.W(composerImpl, measurePolicy, g_2.f)
            c_2.W(composerImpl, compositionLocalMap, g_2.e)
            val setCompoundKeyHash = g_2.g
            // The hash is written on every insert, but otherwise only when N() differs from
            // compoundKeyHash, so an unchanged hash costs no write.
            if (composerImpl.O || composerImpl.N() != compoundKeyHash) {
                a2_2.A(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
            }
            c_2.W(composerImpl, modifier, g_2.d)
            // The title uses textSecondary at 12 sp with weight t_2.e.
            o7_2.b(
                title, null, colors.textSecondary, Units.sp(12), null, t_2.e, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composerImpl, 199686, 0, 131026,
            )
            // content is drawn after the title, so it sits below it in the column.
            a2_2.C(6, content, composerImpl, true)
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // ContentLambda2 captures title, content and changed along with the constant 20.
            scope.d = ContentLambda2(title, content, changed, 20)
        }
    }

    // ---------- RoomCard ----------

    val roomCardRow: a_2 = a_2(-675094053, r_2(0, 21), false)

    /**
     * Indices 2 and 3 draw the RoomCard Row and RoomCard Item sections around roomCardRow and
     * roomCardItem.
     */
    val sectionFortyTwo: a_2 = a_2(-803731774, ShowcaseItemRenderer(2), false)

    val roomCardItem: a_2 = a_2(1677694778, r_2(0, 22), false)

    val sectionFortyFour: a_2 = a_2(1549057057, ShowcaseItemRenderer(3), false)

    /**
     * Wraps ShowcaseItemRenderer(4), the only index that draws no titled section.
     */
    val sectionFortyFive: a_2 = a_2(-393121408, ShowcaseItemRenderer(4), false)

    // The demos that the titled sections of SectionLambda (19 to 29) draw, each the demo
    // declared just before its section above.
    val amountInputDemo: a_2 get() = sectionTwenty
    val attachmentTileDemo: a_2 get() = sectionTwentyTwo
    val balanceCardDemo: a_2 get() = sectionTwentyFour
    val numKeyDemo: a_2 get() = sectionTwentySix
    val linkTextDemo: a_2 get() = sectionTen
    val numKeypadDemo: a_2 get() = sectionTwentyEight
    val pinDotsDemo: a_2 get() = sectionThirty
    val chipDenomDemo: a_2 get() = sectionThirtyTwo
    val betCellDemo: a_2 get() = sectionThirtyFour
    val betCellCompactDemo: a_2 get() = sectionThirtySix

    /** The items of the showcase list in order: the header, then each titled section. */
    val listSections: List<a_2>
        get() = listOf(
            sectionThree, sectionFive, sectionSeven, sectionNine, sectionEleven, sectionThirteen, sectionFifteen,
            sectionSeventeen, sectionNineteen, sectionTwentyOne, sectionTwentyThree, sectionTwentyFive,
            sectionTwentySeven, sectionTwentyNine, sectionThirtyOne, sectionThirtyThree, sectionThirtyFive,
            sectionThirtySeven, betActiveBadgeItem, streamerVideoPlaceholderItem, sectionFortyTwo, sectionFortyFour,
            sectionFortyFive
        )

    /** A titled section under the name its restart block calls it by. */
    fun Section(title: String, content: (Any?, Any?) -> Any?, composer: j_2, changed: Int) =
        showcaseSection(title, content, composer, changed)

    fun showcaseList(composer: j_2, changed: Int) {
        val composerImpl = composer as o_2
        composerImpl.Z(-335414608)
        // Unlike the header and section tests, no bits are masked: only changed exactly 0 can
        // reach R(), and then only if D() is true; ComponentShowcase passes its value straight in.
        if (changed == 0 && composerImpl.D()) {
            composerImpl.R()
        } else {
            val colors = AppTheme.colors(composerImpl)
            // The theme background is applied through f.f before b_2.s with 16f.
            val modifier = androidx.compose.foundation.layout.b_2.s(
                f.f(x1_2.c, colors.background, i0_2.a),
                16f,
            )
            // verticalArrangement uses 24, against the 8 that showcaseSection uses.
            val verticalArrangement = androidx.compose.foundation.layout.j_2.g(24f)
            // The list content is remembered and rebuilt only when the colors change
            val colorsChanged = composerImpl.i(colors)
            var content = composerImpl.N()
            // Either condition rebuilds content with o_2(colors, 6) and stores it with h0;
            // otherwise the value from N() is passed on unchanged.
            if (colorsChanged || content == i_2.a) {
                content = com.canhub.cropper.o_2(colors, 6)
                composerImpl.h0(content)
            }
            androidx.compose.foundation.lazy.b_2.a(
                modifier, null, null, false, verticalArrangement, null, null, false,
                content as (Any?) -> Any?, composerImpl, 24576, 238,
            )
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // Stores r_2(changed), holding the unmodified changed value.
            scope.d = r_2(changed)
        }
    }
}

/**
 * Redraws the showcase header when its scope is invalidated: the stored changed flags, updated
 * for a restart, go back into showcaseHeader with the composer the runtime passes.
 */
class ShowcaseHeaderRestart(private val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * p2 is ignored; only the composer in p1 is used, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // changed or 1 sets bit 0 before c_2.b0, so a stored 2 becomes 3; the result replaces the
        // caller's flags.
        ShowcaseComponents.showcaseHeader(p1 as j_2, androidx.compose.runtime.c_2.b0(changed or 1))
        return Unit
    }
}
