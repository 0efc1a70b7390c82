/*
 * Holds six composable bodies in one two-argument function object, with each constructor storing
 * its arguments into four Any? fields plus number and fixing caseIndex. invoke casts the fields
 * back by case. Cases 0, 1, 2, 4 and the else branch delegate to another composable, with the
 * composer taken from arg0, while case 3 builds a background box hosting an Android view inline.
 * The constructor order does not follow caseIndex: the one setting 5 comes before the ones setting
 * 3 and 4.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.uikit.chat.search.image.ImageSearchLambda2
import com.cyrovio.uikit.fragment.ConversationCallbacks
import com.cyrovio.uikit.fragment.ConversationListContent2
import com.cyrovio.uikit.user.AvatarImageLoader
import com.cyrovio.wallet.ui.WalletScreens
import app.theme.ThemeColors
import mb.Dimens

/**
 * Several composable lambdas sharing one class; [caseIndex] selects which body runs.
 */
class ParamBoundLambda : (Any?, Any?) -> Any? {
    /**
     * Takes the values 0 to 5; invoke names 0 to 4 and sends 5, or any other value, to the else
     * branch.
     */
    val caseIndex: Int

    /**
     * Forwarded as an Int in every case; in case 3 it is also part of the change check for the
     * view update callback.
     */
    val number: Int
    /**
     * The next four fields change type by case. For example, text is a List in case 1 and a String
     * elsewhere, and handler ranges from a callback to ConversationCallbacks, L8RoadType? and
     * ThemeColors.
     */
    val text: Any?
    val extra: Any?
    val target: Any?
    val handler: Any?

    constructor(text: String, handler: Function1<*, *>, extra: String, target: Modifier, number: Int, changed: Int) {
        caseIndex = 0
        this.text = text
        this.handler = handler
        this.extra = extra
        this.target = target
        this.number = number
    }

    /**
     * target and handler may be null in this case and are cast back to nullable types.
     */
    constructor(number: Int, text: List<*>, extra: () -> Unit, target: Modifier?, handler: L8RoadType?, changed: Int) {
        caseIndex = 1
        this.number = number
        this.text = text
        this.extra = extra
        this.target = target
        this.handler = handler
    }

    constructor(extra: WKUIConversationMsg, handler: ConversationCallbacks, text: String, number: Int, target: () -> Unit, changed: Int) {
        caseIndex = 2
        this.extra = extra
        this.handler = handler
        this.text = text
        this.number = number
        this.target = target
    }

    constructor(text: String, extra: String, target: String, number: Int, handler: Function1<*, *>, changed: Int) {
        caseIndex = 5
        this.text = text
        this.extra = extra
        this.target = target
        this.number = number
        this.handler = handler
    }

    constructor(handler: ThemeColors, number: Int, text: String, target: Context, extra: String) {
        caseIndex = 3
        this.handler = handler
        this.number = number
        this.text = text
        this.target = target
        this.extra = extra
    }

    constructor(text: String, extra: androidx.compose.ui.graphics.vector.f, handler: () -> Unit, target: Modifier, number: Int) {
        caseIndex = 4
        this.text = text
        this.extra = extra
        this.handler = handler
        this.target = target
        this.number = number
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val label = text as String
                val onChange = handler as Function1<*, *>
                val value = extra as String
                val modifier = target as Modifier
                val composer = arg0 as Composer
                arg1 as Int
                // Cases 0, 1, 2 and the else branch pass fixed values through c_2.b0 and do not
                // take their changed value from arg1.
                val changed = androidx.compose.runtime.c_2.b0(433)
                BetPanelComponents.LabeledTextField(number, changed, composer, modifier, label, value, onChange)
            }
            1 -> {
                val items = text as List<*>
                val onDismiss = extra as () -> Unit
                val modifier = target as Modifier?
                val roadType = handler as L8RoadType?
                val composer = arg0 as Composer
                arg1 as Int
                val changed = androidx.compose.runtime.c_2.b0(7)
                RoadSheetUi.showRoadSheet(number, items, onDismiss, modifier, roadType, composer, changed)
            }
            2 -> {
                val conversation = extra as WKUIConversationMsg
                val callbacks = handler as ConversationCallbacks
                val label = text as String
                val onClick = target as () -> Unit
                val composer = arg0 as Composer
                arg1 as Int
                val changed = androidx.compose.runtime.c_2.b0(1)
                ConversationListContent2.ConversationItem(conversation, callbacks, label, number, onClick, composer, changed)
            }
            3 -> {
                val colors = handler as ThemeColors
                val textValue = text as String
                val context = target as Context
                val extraValue = extra as String
                val composer = arg0 as Composer
                // When the low two bits of arg1 equal 2 and D() is true, only R() runs.
                if (((arg1 as Int) and 3) == 2 && (composer as o_2).D()) {
                    composer.R()
                } else {
                    // Case 3 emits one node the same way as the service screen in
                    // ComposableContentLambda, with a background from colors and n_2.e's measure
                    // policy, and hosts a view inside it.
                    val boxModifier = androidx.compose.foundation.f.f(androidx.compose.foundation.layout.x1_2.c,
                        colors.background, androidx.compose.ui.graphics.i0_2.a)
                    val measurePolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
                    val localComposition = composer as o_2
                    val compositeKeyHash = localComposition.P
                    val compositionLocalMap = localComposition.n()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, boxModifier)
                    val node = androidx.compose.ui.node.g_2.b
                    localComposition.b0()
                    if (localComposition.O) {
                        localComposition.m(node)
                    } else {
                        localComposition.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composer, compositionLocalMap, androidx.compose.ui.node.g_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    if (localComposition.O || localComposition.N() != compositeKeyHash) {
                        androidx.camera.core.impl.a2_2.A(compositeKeyHash, localComposition, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
                    // The view factory ImageSearchLambda2(20) is stored once and reused; it is
                    // rebuilt only when N() returns the i_2.a marker, since no inputs are checked
                    // for it.
                    var factory = localComposition.N()
                    val empty = androidx.compose.runtime.i_2.a
                    if (factory === empty) {
                        factory = ImageSearchLambda2(20)
                        localComposition.h0(factory)
                    }
                    val viewFactory = factory as Function1<*, *>
                    val viewModifier = androidx.compose.foundation.layout.b_2.s(
                        androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.x1_2.a, 1.0F),
                        Dimens.screenPadding)
                    // All four checks run on each pass because Boolean or does not short-circuit.
                    // A change in number, textValue, context or extraValue, or the empty marker,
                    // yields a new AvatarImageLoader built from the current values.
                    val invalid = localComposition.e(number) or localComposition.g(textValue) or
                            localComposition.i(context) or localComposition.g(extraValue)
                    var update = localComposition.N()
                    if (invalid || update === empty) {
                        update = AvatarImageLoader(context, textValue, extraValue, number)
                        localComposition.h0(update)
                    }
                    // The stored factory, a modifier padded by Dimens.screenPadding and the update
                    // callback are handed to viewinterop f.a.
                    androidx.compose.ui.viewinterop.f.a(viewFactory, viewModifier, update as Function1<*, *>, composer, 6, 0)
                    localComposition.q(true)
                }
                return Unit
            }
            4 -> {
                val label = text as String
                val icon = extra as androidx.compose.ui.graphics.vector.f
                val onClick = handler as () -> Unit
                val modifier = target as Modifier
                val composer = arg0 as Composer
                arg1 as Int
                // Case 4 is the only delegating case that derives its changed value from a field:
                // number with bit 1 set, so 4 becomes 5.
                WalletScreens.IconActionRow(androidx.compose.runtime.c_2.b0(number or 1), composer, modifier, icon, label, onClick)
            }
            else -> {
                val first = text as String
                val second = extra as String
                val third = target as String
                // handler is cast to (Any?) -> Any? here and passed along with the three strings
                // and number.
                val onChange = handler as (Any?) -> Any?
                val composer = arg0 as Composer
                arg1 as Int
                val changed = androidx.compose.runtime.c_2.b0(28039)
                com.bumptech.glide.d_2.b(first, second, third, number, onChange, composer, changed)
            }
        }
        // Case 3 returns Unit itself; the other cases fall through to this return.
        return Unit
    }
}
