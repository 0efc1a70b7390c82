/*
 * Bundles three composable bodies into one two-argument function; the constructor used fixes
 * `kind` and fills six untyped slots that invoke casts back. Kind 0 hands a text, the flag and
 * five callbacks to ShowSearchBar. Kind 1 emits a node holding ComposeComponents.searchField bound
 * to a query state, followed by exactly one of three outcomes: a z4_2.c call, a message, or a
 * lazy-package call over the filtered contacts. Kind 2 passes a remembered RegisterSubmitAction
 * and the flag to e_2.m.
 */
package com.cyrovio.uikit.chat.search.image

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.material3.z4_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.n2_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.layout.k0_2

import com.cyrovio.advanced.ui.SearchActionCallback
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.login.ui.LoginScreenLambda
import com.cyrovio.login.ui.RegisterSubmitAction
import com.cyrovio.uikit.search.TextStateSetter

import dimens.Dimens
import dimens.FontSizes
import app.theme.ThemeColors

/**
 * Several composable bodies sharing one class; [kind] selects which one runs.
 */
class SearchResultsContent : (Any?, Any?) -> Any? {
    /**
     * The value is 2, 0 or 1 depending on the constructor. Invoke branches on it, and any value
     * other than 0 or 1 runs the kind 2 body.
     */
    val kind: Int
    /**
     * The slots first to sixth mean different things per kind. Each invoke branch casts them back
     * to the types its constructor stored, so the two must be changed together.
     */
    val first: Any?
    val third: Any?
    val second: Any?
    val flag: Boolean
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        first: String,
        third: String,
        second: () -> Unit,
        flag: Boolean,
        fourth: a1_2,
        fifth: d1_2,
        sixth: ThemeColors
    ) {
        // Here third holds the content string and second the done callback. This follows the casts
        // in the kind 2 branch, not the parameter order.
        kind = 2
        this.first = first
        this.third = third
        this.second = second
        this.flag = flag
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * p1 is always cast to the composer. Kind 0 never reads p2, while kinds 1 and 2 read it as an
     * Int. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val text = first as String
                val firstAction = second as () -> Unit
                val secondAction = third as () -> Unit
                val thirdAction = fourth as () -> Unit
                val fourthAction = fifth as () -> Unit
                val fifthAction = sixth as () -> Unit
                val composer = p1 as androidx.compose.runtime.j_2
                // Kind 0 passes the fixed result of c_2.b0(24577) in place of any p2 value.
                val changedFlags = androidx.compose.runtime.c_2.b0(24577)
                // The argument order differs from storage: flag comes after text, then the slots
                // second through sixth follow as five actions.
                ShowSearchBar(
                    text, flag, firstAction, secondAction, thirdAction, fourthAction, fifthAction,
                    composer, changedFlags
                )
                return Unit
            }
            1 -> {
                val contacts = first as List<*>
                val filteredContacts = second as List<*>
                val onContactClick = third as (Any?) -> Unit
                val onContactLongClick = fourth as (Any?) -> Unit
                val queryState = fifth as MutableState<String>
                val colors = sixth as ThemeColors
                val composer = p1 as androidx.compose.runtime.j_2
                val changed = p2 as Int
                // `center` is passed to n_2.e in both fallback branches below.
                val center = androidx.compose.ui.b_2.e
                // When the low two bits of `changed` equal 2 and D() is true, only R() runs and
                // nothing below is emitted.
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val fillMaxSize: FillElement = x1_2.c
                    val columnPolicy = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.b_2.m, composer, 0
                    )
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    val columnHash = composerImpl.P
                    val columnLocals: o1_2 = composerImpl.n()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, fillMaxSize)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    // Node emission follows a fixed order. b0() runs first, then
                    // m(nodeConstructor) when O is true or k0() when it is false. Policy, locals,
                    // hash and modifier are written after that, and the final q(true) closes this
                    // node. The two boxes below repeat the same sequence.
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.W(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.W(composer, columnLocals, setLocals)
                    val setHash = androidx.compose.ui.node.g_2.g
                    // The hash is written only when O is true or N() differs from columnHash.
                    if (composerImpl.O || composerImpl.N() != columnHash) {
                        a2_2.A(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.W(composer, columnModifier, setModifier)
                    val query = queryState.value as String
                    val spacingLarge = Dimens.spacingLarge
                    val spacingSmall = Dimens.spacingSmall
                    val fieldModifier = androidx.compose.foundation.layout.b_2.t(
                        androidx.compose.ui.n_2.a,
                        spacingLarge, spacingSmall
                    )
                    // The TextStateSetter is built and stored with h0 only when N() yields the
                    // marker i_2.a. No inputs are compared here, unlike the items lambda below, so
                    // passing a different queryState does not rebuild it.
                    var remembered = composerImpl.N()
                    val empty: t0_2 = androidx.compose.runtime.i_2.a
                    if (remembered == empty) {
                        remembered = TextStateSetter(queryState, 0)
                        composerImpl.h0(remembered)
                    }
                    val onQueryChange = remembered as (String) -> Unit
                    val queryValue: n2_2 = queryState
                    ComposeComponents.searchField(
                        3120, 0, composer, fieldModifier, query,
                        "\u641c\u7d22\u59d3\u540d/\u624b\u673a\u53f7", onQueryChange
                    )
                    // The three outcomes are exclusive. For example, flag false with empty
                    // contacts and empty filteredContacts takes the message branch. Flag true with
                    // non-empty contacts and empty filteredContacts also shows the message. Only
                    // flag true combined with empty contacts reaches z4_2.c.
                    if (flag && contacts.isEmpty()) {
                        // Each branch opens with X and its own constant, so changing one branch's
                        // content must keep those constants distinct.
                        composerImpl.X(-1163102007)
                        val boxPolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(center, false)
                        val boxHash = composerImpl.P
                        val boxLocals: o1_2 = composerImpl.n()
                        val boxModifier = androidx.compose.ui.a_2.c(composer, fillMaxSize)
                        composerImpl.b0()
                        if (composerImpl.O) {
                            composerImpl.m(nodeConstructor)
                        } else {
                            composerImpl.k0()
                        }
                        androidx.compose.runtime.c_2.W(composer, boxPolicy, setMeasurePolicy)
                        androidx.compose.runtime.c_2.W(composer, boxLocals, setLocals)
                        if (composerImpl.O || composerImpl.N() != boxHash) {
                            a2_2.A(boxHash, composerImpl, boxHash, setHash)
                        }
                        androidx.compose.runtime.c_2.W(composer, boxModifier, setModifier)
                        // Only colors.indicator comes from state here; every other argument is
                        // fixed.
                        z4_2.c(0.0f, 0, 0, 29, colors.indicator, 0L, composer, null)
                        composerImpl.q(true)
                        // The fallback branches close with q(true) and then q(false); the list
                        // branch closes with q(false) only.
                        composerImpl.q(false)
                    } else if (filteredContacts.isEmpty()) {
                        composerImpl.X(-1163096479)
                        val boxPolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(center, false)
                        val boxHash = composerImpl.P
                        val boxLocals: o1_2 = composerImpl.n()
                        val boxModifier = androidx.compose.ui.a_2.c(composer, fillMaxSize)
                        composerImpl.b0()
                        if (composerImpl.O) {
                            composerImpl.m(nodeConstructor)
                        } else {
                            composerImpl.k0()
                        }
                        androidx.compose.runtime.c_2.W(composer, boxPolicy, setMeasurePolicy)
                        androidx.compose.runtime.c_2.W(composer, boxLocals, setLocals)
                        if (composerImpl.O || composerImpl.N() != boxHash) {
                            a2_2.A(boxHash, composerImpl, boxHash, setHash)
                        }
                        androidx.compose.runtime.c_2.W(composer, boxModifier, setModifier)
                        // n_2.w0 on the current query chooses the text: true gives the first
                        // escaped literal and false gives the second.
                        o7_2.b(
                            if (kotlin.text.n_2.w0(queryValue.value as String)) "\u6682\u65e0\u8054\u7cfb\u4eba"
                            else "\u65e0\u5339\u914d\u8054\u7cfb\u4eba",
                            null, colors.textSecondary, FontSizes.body, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058
                        )
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-1163089352)
                        val contentPadding: n1_2 = androidx.compose.foundation.layout.b_2.c(0.0f, 0.0f, 0.0f, spacingLarge, 7)
                        // The items lambda is rebuilt when i(filteredContacts), g(onContactClick)
                        // or g(onContactLongClick) returns true, or when N() yields the marker.
                        // Otherwise the stored LoginScreenLambda is reused, so it never holds a
                        // stale list or callback.
                        val changedInputs = composerImpl.i(filteredContacts) or composerImpl.g(onContactClick) or
                            composerImpl.g(onContactLongClick)
                        var itemsContent = composerImpl.N()
                        if (changedInputs || itemsContent == empty) {
                            // LoginScreenLambda receives tag 7, the filtered list and both
                            // callbacks.
                            itemsContent = LoginScreenLambda(filteredContacts, 7, onContactClick, onContactLongClick)
                            composerImpl.h0(itemsContent)
                        }
                        androidx.compose.foundation.lazy.b_2.a(
                            fillMaxSize, null, contentPadding, false, null, null, null, false,
                            itemsContent as (Any?) -> Unit, composer, 6, 250
                        )
                        composerImpl.q(false)
                    }
                    // This closes the outer node opened before the search field, after whichever
                    // branch ran.
                    composerImpl.q(true)
                }
                return Unit
            }
            else -> {
                // This branch serves kind 2 and any other kind value.
                val title = first as String
                val content = third as String
                val onDone = second as () -> Unit
                val fourthState = fourth as a1_2
                val fifthState = fifth as MutableState<Boolean>
                val colors = sixth as ThemeColors
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    // The action is rebuilt only when g is true for title, content or onDone, or
                    // when nothing is stored yet. fourthState and fifthState are not checked, so
                    // replacing only a state object keeps the old action.
                    val changedInputs = composerImpl.g(title) or composerImpl.g(content) or composerImpl.g(onDone)
                    var remembered = composerImpl.N()
                    if (changedInputs || remembered == androidx.compose.runtime.i_2.a) {
                        val submitAction = RegisterSubmitAction(title, content, fourthState, fifthState, onDone)
                        composerImpl.h0(submitAction)
                        remembered = submitAction
                    }
                    val onClick = remembered as () -> Unit
                    // The flag feeds both the enabled argument of e_2.m and the
                    // SearchActionCallback with tag 5, which g_2.b wraps under key -324994047.
                    val enabled = flag
                    androidx.compose.material3.e_2.m(
                        onClick, null, enabled, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(-324994047, SearchActionCallback(enabled, colors, 5), composerImpl),
                        composerImpl,
                        805306368, 506
                    )
                }
                return Unit
            }
        }
    }

    constructor(
        first: String,
        flag: Boolean,
        second: () -> Unit,
        third: () -> Unit,
        fourth: () -> Unit,
        fifth: () -> Unit,
        sixth: () -> Unit,
        i: Int
    ) {
        // The fields are stored in the slot layout the kind 0 branch reads: first is the text and
        // second to sixth are the actions.
        kind = 0
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    constructor(
        flag: Boolean,
        first: List<*>,
        second: List<*>,
        third: (Any?) -> Unit,
        fourth: (Any?) -> Unit,
        fifth: d1_2,
        sixth: ThemeColors
    ) {
        // The flag together with an empty first list selects the z4_2.c branch. fifth must
        // actually be the MutableState<String> that kind 1 casts it to.
        kind = 1
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }
}
