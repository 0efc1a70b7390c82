/*
 * Packs three composable bodies into one two-argument function object: each constructor fills the
 * shared fields and fixes caseIndex, and invoke casts the fields back to the types that
 * constructor took. Cases 0 and 1 only delegate, to BetPanelComponents.RoomActionBar and
 * BottomPanel, with the composer taken from p1. Any other caseIndex builds a layout node inline,
 * holding a header row and a lazy list of services.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import app.room.RoomInfo
import com.cyrovio.live.ui.BottomPanel
import com.cyrovio.live.viewmodel.OverlayState
import com.cyrovio.wallet.ui.ScaffoldContent
import com.cyrovio.wallet.ui.ServiceListBuilder
import app.theme.ThemeColors
import mb.Dimens

/**
 * Several composable lambdas sharing one class; [caseIndex] selects which body runs.
 */
class ComposableContentLambda : (Any?, Any?) -> Any? {
    /**
     * Set to 0, 1 or 2 by the constructor; invoke treats any value besides 0 and 1 as the
     * service-list case.
     */
    val caseIndex: Int

    /**
     * Its type depends on caseIndex: a fourth action in case 0, a RoomInfo in case 1 and the
     * service click handler otherwise. secondary likewise holds a Modifier, an OverlayState or
     * ThemeColors.
     */
    val primary: Any?
    val secondary: Any?
    val action1: () -> Unit
    /**
     * A String title in cases 0 and 2 but the selection callback in case 1; action3 below is
     * likewise the service list in case 2.
     */
    val text: Any?

    val action2: (() -> Unit)?
    val action3: Any?
    val changedBits: Int

    constructor(primary: RoomInfo, secondary: OverlayState, action1: () -> Unit, text: Function1<*, *>, action2: (() -> Unit)?, action3: () -> Unit, changedBits: Int) {
        caseIndex = 1
        this.primary = primary
        this.secondary = secondary
        this.action1 = action1
        this.text = text
        this.action2 = action2
        this.action3 = action3
        this.changedBits = changedBits
    }

    /**
     * Here action3 carries the service list, and changedBits is also handed to ServiceListBuilder
     * and checked for change before the list builder is reused.
     */
    constructor(text: String, action1: () -> Unit, action2: (() -> Unit)?, action3: List<*>, changedBits: Int, primary: Function1<*, *>, secondary: ThemeColors) {
        caseIndex = 2
        this.text = text
        this.action1 = action1
        this.action2 = action2
        this.action3 = action3
        this.changedBits = changedBits
        this.primary = primary
        this.secondary = secondary
    }

    constructor(action1: () -> Unit, action2: (() -> Unit)?, action3: () -> Unit, primary: () -> Unit, secondary: Modifier, text: String, changedBits: Int) {
        caseIndex = 0
        this.action1 = action1
        this.action2 = action2
        this.action3 = action3
        this.primary = primary
        this.secondary = secondary
        this.text = text
        this.changedBits = changedBits
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A field read under the wrong case fails its cast with a ClassCastException, so each
        // constructor and its branch must agree on field types.
        when (caseIndex) {
            0 -> {
                val thirdAction = action3 as () -> Unit
                val fourthAction = primary as () -> Unit
                val modifier = secondary as Modifier
                val title = text as String
                val composer = p1 as Composer
                p2 as Int
                // The changed value comes from changedBits with bit 1 set, not from p2: for
                // example, 6 becomes 7, which then goes through c_2.b0.
                val changed = androidx.compose.runtime.c_2.b0(changedBits or 1)
                BetPanelComponents.RoomActionBar(action1, action2, thirdAction, fourthAction, modifier, title, composer, changed)
            }
            1 -> {
                val room = primary as RoomInfo
                val overlay = secondary as OverlayState
                val onSelect = text as Function1<*, *>
                val thirdAction = action3 as () -> Unit
                val composer = p1 as Composer
                p2 as Int
                val changed = androidx.compose.runtime.c_2.b0(changedBits or 1)
                BottomPanel(room, overlay, action1, onSelect, action2, thirdAction, composer, changed)
            }
            else -> {
                val title = text as String
                val services = action3 as List<*>
                val onServiceClick = primary as Function1<*, *>
                val colors = secondary as ThemeColors
                val composer = p1 as Composer
                // When the low two bits of p2 equal 2 (p2 = 6 gives 6 and 3 = 2) and D() returns
                // true, only R() runs and no node is emitted.
                if (((p2 as Int) and 3) == 2 && (composer as o_2).D()) {
                    composer.R()
                } else {
                    val localFillMaxSize: FillElement = androidx.compose.foundation.layout.x1_2.c
                    val localBox = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.b_2.m, composer, 0)
                    val localComposition = composer as o_2
                    val compositeKeyHash = localComposition.P
                    val compositionLocalMap = localComposition.n()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, localFillMaxSize)
                    val node = androidx.compose.ui.node.g_2.b
                    localComposition.b0()
                    if (localComposition.O) {
                        localComposition.m(node)
                    } else {
                        localComposition.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, localBox, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composer, compositionLocalMap, androidx.compose.ui.node.g_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    // The hash read from P before b0() is passed to a2_2.A only on the O path or
                    // when N() returns a different value.
                    if (localComposition.O || localComposition.N() != compositeKeyHash) {
                        androidx.camera.core.impl.a2_2.A(compositeKeyHash, localComposition, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
                    val leadingAction = action2
                    // Without action2 the header's right slot is null; otherwise action2 and
                    // colors are wrapped in ScaffoldContent through internal g_2.b. Each path
                    // opens a group with its own X key and closes it with q(false).
                    val rightContent = if (leadingAction == null) {
                        localComposition.X(-979950629)
                        localComposition.q(false)
                        null
                    } else {
                        localComposition.X(-979950628)
                        val controlLambda = androidx.compose.runtime.internal.g_2.b(-1029377502,
                            ScaffoldContent(leadingAction, colors, 0), composer)
                        localComposition.q(false)
                        controlLambda
                    }
                    ComposeComponents.drawHeaderRow(title, null, action1, rightContent, composer, 0, 2)
                    val padding = Dimens.screenPadding
                    val resolvedPadding = androidx.compose.foundation.layout.n1_2(padding, padding, padding, padding)
                    val scrollParams = androidx.compose.foundation.layout.j_2.g(Dimens.itemSpacing)
                    // Kotlin's Boolean or evaluates all three checks on every pass. The item
                    // builder is recreated only when services, changedBits or onServiceClick is
                    // reported changed or N() yields the i_2.a marker; otherwise the stored one is
                    // reused.
                    val invalid = localComposition.i(services) or localComposition.e(changedBits) or localComposition.g(onServiceClick)
                    var packagedCallback = localComposition.N()
                    if (invalid || packagedCallback === androidx.compose.runtime.i_2.a) {
                        packagedCallback = ServiceListBuilder(services, changedBits, onServiceClick, 0)
                        localComposition.h0(packagedCallback)
                    }
                    androidx.compose.foundation.lazy.b_2.a(localFillMaxSize, null, resolvedPadding, false, scrollParams, null, null, false,
                        packagedCallback as Function1<*, *>, composer, 6, 234)
                    localComposition.q(true)
                }
                return Unit
            }
        }
        return Unit
    }
}
