/*
 * Packs thirty different two-argument bodies into one BinaryLambda and picks one by the caseId
 * fixed at construction. Cases 0 to 5 work on CoroutineContext values: they merge an element into
 * a context, compare the two arguments, or count or locate ThreadContextElement entries. Case 6
 * onward treats p1 as a j_2 and p2 as an Int flag word, and so does the fallback branch. Each of
 * these either takes the R() path or emits one showcase sample from BetPanelComponents,
 * ComposeComponents or ShowcaseComponents. Callbacks and text states in those samples are read
 * with N() and built and handed to h0 only when N() returns the i_2.a sentinel.
 */
package kotlinx.coroutines

import androidx.compose.runtime.*
import actions.IndexedAction
import androidx.camera.core.impl.a2_2
import androidx.compose.material3.l3_2
import com.cyrovio.StateSetterLambda
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.base.ui.components.l8.ChatColors
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.base.ui.components.l8.L8AvatarSize
import com.cyrovio.base.ui.components.l8.L8BetCellTone
import com.cyrovio.base.ui.components.l8.L8NumKeyVariant
import functions.ActionLambda
import functions.BinaryLambda
import functions.Function1
import icons.IconVectors
import kotlinx.coroutines.flow.internal.SafeCollectorNames as SafeCollector
import kotlinx.coroutines.flow.internal.ThreadStateName as ThreadState
import app.group.ui.ListKeyMapper
import app.showcase.ShowcaseComponents
import util.Lists
import kotlin.coroutines.CoroutineContext

/**
 * The only field is caseId. invoke returns Any? because its results differ by case: case 0 returns
 * a CoroutineContext, case 1 a Boolean, case 2 whatever SafeCollector.b returns, cases 3 to 5 an
 * Int, an element or p1, and all remaining cases return Unit.
 */
class r_2 : BinaryLambda {
    /**
     * Read on every invoke. Values 0 to 28 pick a branch. Any other value falls to the else
     * branch, including the 29 set by the Int constructor and negative numbers.
     */
    @JvmField
    val caseId: Int

    /**
     * marker is never read and only caseId is stored, so two instances with the same caseId and
     * different markers behave the same.
     */
    constructor(marker: Byte, caseId: Int) {
        this.caseId = caseId
    }

    // Always selects the recomposition case; the argument is not used.
    constructor(index: Int) {
        // 29 has no branch of its own, so it reaches the else branch, which reads only p1.
        caseId = 29
    }

    // Each case is a separate lambda body selected by caseId.
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseId) {
            // The casts throw ClassCastException when p1 is not a CoroutineContext or p2 is not an
            // Element. The result is what CoroutineContext.plus returns, and the standard plus
            // drops any earlier entry with the same key before adding p2.
            0 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Plain == on Any?, so p1's equals decides. Two nulls compare true, and null against a
            // value compares false.
            1 -> p1 == p2
            // Both arguments are cast before the call, so a null or non-Int p1 throws here, before
            // b is entered.
            2 -> SafeCollector.b(p1 as Int, p2 as CoroutineContext.Element)
            3 -> {
                val element = p2 as CoroutineContext.Element
                // A p1 that is not an Int, including null, counts as 1. Worked values for a
                // ThreadContextElement: p1 = 2 returns 3, p1 = null returns 2, and p1 = 0 returns
                // the element itself. A fold using this body can therefore get back either an Int
                // or an Element. Elements of any other type return p1 unchanged.
                if (element is ThreadContextElement<*>) (p1 as? Int ?: 1).let { if (it == 0) element else it + 1 } else p1
            }
            4 -> {
                // A p1 that is neither null nor a ThreadContextElement makes the cast in the next
                // statement throw, even when e would have matched.
                val e = p2 as CoroutineContext.Element
                // An element already found in p1 is kept. Otherwise, elements that are not
                // ThreadContextElement yield null instead of throwing.
                (p1 as ThreadContextElement<*>?) ?: (e as? ThreadContextElement<*>)
            }
            // p2 is ignored. A null or non-ThreadState p1 makes the cast throw; otherwise p1
            // itself is returned.
            5 -> { val state = p1 as ThreadState; state }
            6 -> {
                val token = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                // Skip when nothing changed and the composer allows skipping.
                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) {
                    token.R()
                } else {
                    // Passes 0 as the last argument. The else branch makes the same call with
                    // c_2.b0(1) and without the flag test.
                    ShowcaseComponents.ComponentShowcase(token, 0)
                }
                // Every Compose case ends in Unit whichever path ran. Callers of invoke therefore
                // get Unit for every caseId from 6 upward.
                Unit
            }
            7 -> {
                val composer = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                // Worked values: flags 2 or 6 have low bits 0b10, so D() is consulted and a true
                // answer sends control to R(). Flags 3 give 0b11 and flags 0 give 0b00, and both
                // go straight to the body. Because && short-circuits, D() is called only when the
                // bits match.
                if ((flags and 0b11) == 0b10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val impl = composer as androidx.compose.runtime.o_2
                    // i_2.a acts as the sentinel. Each N() result is compared by identity (===),
                    // so only that exact object triggers the build-and-h0 step.
                    val empty = androidx.compose.runtime.i_2.a
                    // This N() read comes first and the setter read second. Each cast that follows
                    // assumes N() returns the object stored by the h0 call at the same position in
                    // this sequence.
                    var rememberedBalance = impl.N()
                    if (rememberedBalance === empty) {
                        // Runs only on the sentinel path. It creates the state with initial text
                        // 100.00 and structural equality, and hands it to h0 before anything reads
                        // its value.
                        rememberedBalance = androidx.compose.runtime.c_2.N("100.00", androidx.compose.runtime.structuralEqualityPolicy<Any?>())
                        impl.h0(rememberedBalance)
                    }
                    val balance = rememberedBalance as androidx.compose.runtime.d1_2
                    // The value is cast to String, so the d1_2 must hold a String; any other
                    // content throws at this cast.
                    val value = balance.value as String
                    var onAmountChange = impl.N()
                    if (onAmountChange === empty) {
                        // The setter captures balance, which is why it is built after the balance
                        // slot is resolved. The 8 selects StateSetterLambda's behavior for this
                        // field.
                        onAmountChange = StateSetterLambda(balance, 8)
                        impl.h0(onAmountChange)
                    }
                    // value is read on this pass just before the call. The hint string is fixed
                    // text, and 196656 and 28 are forwarded unchanged.
                    BetPanelComponents.L8CurrencyAmount(value, onAmountChange as Function1, null, null, null,
                        "可用余额 ¥1,234.56", impl, 196656, 28)
                }
                Unit
            }
            8 -> {
                val composer = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    // Delegates to l3_2.a with showcaseContent as the content argument. No N()
                    // slots are read here, and 3072 and 7 are forwarded unchanged.
                    l3_2.a(null, null, null, ShowcaseComponents.showcaseContent, composer, 3072, 7)
                }
                Unit
            }
            9 -> {
                val token = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) {
                    token.R()
                } else {
                    // Several blocks share this open sequence: cases 9, 11, 14, 15, 16, 17, 20, 24
                    // and loginForm. Each computes a value with s1_2.b or s.a, reads P, n() and
                    // a_2.c, and calls b0(). It then calls m(...) when O is true or k0()
                    // otherwise, writes the three values with c_2.W, and finally closes with
                    // q(true) after the children.
                    val rH = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.g(8f),
                        androidx.compose.ui.b_2.j, token, 6)
                    val impl = token as androidx.compose.runtime.o_2
                    val density = impl.P
                    val local_ = impl.n()
                    val n_ = androidx.compose.ui.a_2.c(token, androidx.compose.ui.n_2.a)
                    val a = androidx.compose.ui.node.g_2.b
                    impl.b0()
                    // O only chooses between m with the g_2.b factory and k0. Both branches are
                    // followed by the same c_2.W writes, so only this opening step differs.
                    if (impl.O) {
                        impl.m(a)
                    } else {
                        impl.k0()
                    }
                    androidx.compose.runtime.c_2.W(token, rH, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(token, local_, androidx.compose.ui.node.g_2.e)
                    val setHash = androidx.compose.ui.node.g_2.g
                    // Short-circuit: when O is true, N() is not read and A always runs. When O is
                    // false, A runs only if the value N() returns differs from the P captured
                    // above, so an equal value skips the call.
                    if (impl.O || impl.N() != density) a2_2.A(density, impl, density, setHash)
                    androidx.compose.runtime.c_2.W(token, n_, androidx.compose.ui.node.g_2.d)
                    // Icons are fetched on every pass; only the click callbacks go through N() and
                    // h0.
                    val imageIcon = androidx.camera.core.impl.utils.e_2.s()
                    val empty = androidx.compose.runtime.i_2.a
                    var onImageClick = impl.N()
                    if (onImageClick === empty) {
                        // Every click callback in these samples is IndexedAction(22). Each one
                        // still gets its own slot, so two buttons never share one object even
                        // though they are built the same way.
                        onImageClick = IndexedAction(22)
                        impl.h0(onImageClick)
                    }
                    BetPanelComponents.L8IconButton(432, token, null, imageIcon, "图片", onImageClick as ActionLambda)
                    val contactIcon = IconVectors.Call()
                    var onContactClick = impl.N()
                    if (onContactClick === empty) {
                        onContactClick = IndexedAction(22)
                        impl.h0(onContactClick)
                    }
                    BetPanelComponents.L8IconButton(432, token, null, contactIcon, "联系人", onContactClick as ActionLambda)
                    // Closes the block opened by b0() above; the two icon buttons sit between the
                    // two calls.
                    impl.q(true)
                }
                Unit
            }
            10 -> {
                val composer = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    // Header sample with fixed balance text and no callbacks. The two 0L values
                    // and 3078 are forwarded unchanged.
                    BetPanelComponents.L8BetPanelHeader(null, null, "可用 ¥1,234.56", 0L, 0L, composer, 3078)
                }
                Unit
            }
            11 -> {
                val token = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int

                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) {
                    token.R()
                } else {
                    val rH = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.g(4f),
                        androidx.compose.ui.b_2.j, token, 6)
                    val impl = token as androidx.compose.runtime.o_2
                    val density = impl.P
                    val local_ = impl.n()
                    val n_ = androidx.compose.ui.a_2.c(token, androidx.compose.ui.n_2.a)
                    val a = androidx.compose.ui.node.g_2.b
                    impl.b0()
                    if (impl.O) {
                        impl.m(a)
                    } else {
                        impl.k0()
                    }
                    androidx.compose.runtime.c_2.W(token, rH, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(token, local_, androidx.compose.ui.node.g_2.e)
                    val setHash = androidx.compose.ui.node.g_2.g
                    if (impl.O || impl.N() != density) a2_2.A(density, impl, density, setHash)
                    androidx.compose.runtime.c_2.W(token, n_, androidx.compose.ui.node.g_2.d)
                    // X with a fixed key brackets the loop. The q(false) right after the loop
                    // closes that bracket, and the later q(true) closes the b0() block.
                    impl.X(914893840)
                    val empty = androidx.compose.runtime.i_2.a
                    // The list holds five fixed keys, so each pass reads five N() slots in the
                    // loop, one per key, plus one more for the special key afterward. Every key
                    // gets its own IndexedAction(22).
                    for (s in Lists.listOf(arrayOf("1", "2", "3", "4", "5")) as Iterable<*>) {
                        var onKeyClick = impl.N()
                        if (onKeyClick === empty) {
                            onKeyClick = IndexedAction(22)
                            impl.h0(onKeyClick)
                        }
                        // Each loop key passes the default variant (null) with 48 and 12; the text
                        // is the key string from the list.
                        ComposeComponents.L8NumKeyButton(s as String, onKeyClick as ActionLambda, null, null, token, 48, 12)
                    }
                    impl.q(false)
                    var onAllInClick = impl.N()
                    if (onAllInClick === empty) {
                        onAllInClick = IndexedAction(22)
                        impl.h0(onAllInClick)
                    }
                    // The last key differs in its variant (L8NumKeyVariant.Special) and in the
                    // trailing 3126 and 4.
                    ComposeComponents.L8NumKeyButton("梭哈", onAllInClick as ActionLambda, null,
                        L8NumKeyVariant.Special, token, 3126, 4)
                    impl.q(true)
                }
                Unit
            }
            12 -> {
                val composer = p1 as androidx.compose.runtime.j_2; val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val impl = composer as androidx.compose.runtime.o_2
                    val empty = androidx.compose.runtime.i_2.a
                    var cellMapper = impl.N()
                    if (cellMapper === empty) {
                        // ListKeyMapper(14) becomes the Function1 passed to L8BetCellList. It is
                        // resolved before the click callback, so the two N() reads always come in
                        // that order.
                        cellMapper = ListKeyMapper(14)
                        impl.h0(cellMapper)
                    }
                    var onCellClick = impl.N()
                    if (onCellClick === empty) {
                        onCellClick = IndexedAction(22)
                        impl.h0(onCellClick)
                    }
                    // This call gets impl rather than composer; both are p1 cast to different
                    // types.
                    ComposeComponents.L8BetCellList(cellMapper as Function1, onCellClick as ActionLambda, null, impl, 54)
                }
                Unit
            }
            13 -> {
                val composer = p1 as androidx.compose.runtime.j_2; val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    // The status sample receives the composer third; 0 and 6 are forwarded
                    // unchanged.
                    ComposeComponents.L8StatusView(0, 6, composer, null)
                }
                Unit
            }
            14 -> {
                val token = p1 as androidx.compose.runtime.j_2; val flags = p2 as Int

                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) {
                    token.R()
                } else {
                    val rH = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.g(4f),
                        androidx.compose.ui.b_2.j, token, 6)
                    val impl = token as androidx.compose.runtime.o_2
                    val density = impl.P
                    val local_ = impl.n()
                    val n_ = androidx.compose.ui.a_2.c(token, androidx.compose.ui.n_2.a)
                    val a = androidx.compose.ui.node.g_2.b
                    impl.b0()
                    if (impl.O) {
                        impl.m(a)
                    } else {
                        impl.k0()
                    }
                    androidx.compose.runtime.c_2.W(token, rH, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(token, local_, androidx.compose.ui.node.g_2.e)
                    val setHash = androidx.compose.ui.node.g_2.g
                    if (impl.O || impl.N() != density) a2_2.A(density, impl, density, setHash)
                    androidx.compose.runtime.c_2.W(token, n_, androidx.compose.ui.node.g_2.d)
                    val empty = androidx.compose.runtime.i_2.a
                    // All six chips follow one pattern: a fixed label, a color from ChatColors,
                    // and a slot-held IndexedAction(22). The first five pass 390 and 120, and the
                    // last passes 24966 and 104.
                    val color10 = ChatColors.chipColor10
                    var on10 = impl.N()
                    if (on10 === empty) {
                        on10 = IndexedAction(22)
                        impl.h0(on10)
                    }
                    BetPanelComponents.L8ChipButton("10", color10, on10 as ActionLambda, null, false, 0L, false,
                        token, 390, 120)
                    val color50 = ChatColors.chipColor50
                    var on50 = impl.N()
                    if (on50 === empty) {
                        on50 = IndexedAction(22)
                        impl.h0(on50)
                    }
                    BetPanelComponents.L8ChipButton("50", color50, on50 as ActionLambda, null, false, 0L, false,
                        token, 390, 120)
                    val color100 = ChatColors.chipColor100
                    var on100 = impl.N()
                    if (on100 === empty) {
                        on100 = IndexedAction(22)
                        impl.h0(on100)
                    }
                    BetPanelComponents.L8ChipButton("100", color100, on100 as ActionLambda, null, false, 0L, false,
                        token, 390, 120)
                    val color500 = ChatColors.chipColor500
                    var on500 = impl.N()
                    if (on500 === empty) {
                        on500 = IndexedAction(22)
                        impl.h0(on500)
                    }
                    BetPanelComponents.L8ChipButton("500", color500, on500 as ActionLambda, null, false, 0L, false,
                        token, 390, 120)
                    val color1K = ChatColors.chipColor1K
                    var on1K = impl.N()
                    if (on1K === empty) {
                        on1K = IndexedAction(22)
                        impl.h0(on1K)
                    }
                    BetPanelComponents.L8ChipButton("1K", color1K, on1K as ActionLambda, null, false, 0L, false,
                        token, 390, 120)
                    val colorAllIn = ChatColors.chipColorAllIn
                    var onAllIn = impl.N()
                    if (onAllIn === empty) {
                        onAllIn = IndexedAction(22)
                        impl.h0(onAllIn)
                    }
                    BetPanelComponents.L8ChipButton("梭哈", colorAllIn, onAllIn as ActionLambda, null, false, 0L, false,
                        token, 24966, 104)
                    // Closes the row after the sixth chip, matching the single b0() of this case.
                    impl.q(true)
                }
                Unit
            }
            15 -> {
                val composer = p1 as androidx.compose.runtime.j_2; val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val spacing = 4f
                    // Nested layout. s.a with b_2.m opens the outer block, and two inner blocks
                    // built with s1_2.b and b_2.j each hold three cells. b0() runs three times and
                    // q(true) three times, so keep the two counts equal when adding or removing a
                    // block.
                    val vStack = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.g(spacing),
                        androidx.compose.ui.b_2.m, composer, 6)
                    val impl = composer as androidx.compose.runtime.o_2
                    val branch1 = impl.P
                    val local = impl.n()
                    val nodeT = androidx.compose.ui.n_2.a
                    val n = androidx.compose.ui.a_2.c(composer, nodeT)
                    val ca = androidx.compose.ui.node.g_2.b
                    impl.b0()
                    if (impl.O) {
                        impl.m(ca)
                    } else {
                        impl.k0()
                    }
                    val cb = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.W(composer, vStack, cb)
                    val cd = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.W(composer, local, cd)
                    val ce = androidx.compose.ui.node.g_2.g
                    if (impl.O || impl.N() != branch1) a2_2.A(branch1, impl, branch1, ce)
                    val cf = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.W(composer, n, cf)
                    // spacing 4f is reused for the outer block and both inner blocks;
                    // rowAlignment, nodeT and the g_2 values ca, cb, cd, ce and cf are also
                    // shared.
                    val wVal2T = androidx.compose.foundation.layout.j_2.g(spacing)
                    val rowAlignment = androidx.compose.ui.b_2.j
                    val wH2T = androidx.compose.foundation.layout.s1_2.b(wVal2T,
                        rowAlignment, composer, 6)
                    val wD2T = impl.P
                    val wL2T = impl.n()
                    val wNT = androidx.compose.ui.a_2.c(composer, nodeT)
                    impl.b0()
                    if (impl.O) {
                        impl.m(ca)
                    } else {
                        impl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, wH2T, cb)
                    androidx.compose.runtime.c_2.W(composer, wL2T, cd)
                    if (impl.O || impl.N() != wD2T) a2_2.A(wD2T, impl, wD2T, ce)
                    androidx.compose.runtime.c_2.W(composer, wNT, cf)
                    // The first row passes false as the third argument of L8BetCell. The second
                    // row repeats the same labels and tones with true.
                    val banker = L8BetCellTone.Banker
                    val empty = androidx.compose.runtime.i_2.a
                    var onBanker = impl.N()
                    if (onBanker === empty) {
                        onBanker = IndexedAction(22)
                        impl.h0(onBanker)
                    }
                    BetPanelComponents.L8BetCell("庄", banker, false, onBanker as ActionLambda, null, composer, 3510)
                    val player = L8BetCellTone.Player
                    var onPlayer = impl.N()
                    if (onPlayer === empty) {
                        onPlayer = IndexedAction(22)
                        impl.h0(onPlayer)
                    }
                    BetPanelComponents.L8BetCell("闲", player, false, onPlayer as ActionLambda, null, composer, 3510)
                    val tie = L8BetCellTone.Tie
                    var onTie = impl.N()
                    if (onTie === empty) {
                        onTie = IndexedAction(22)
                        impl.h0(onTie)
                    }
                    BetPanelComponents.L8BetCell("和", tie, false, onTie as ActionLambda, null, composer, 3510)
                    // Closes the first inner block before the second one opens with its own b0().
                    impl.q(true)
                    val wH2B = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.g(spacing),
                        rowAlignment, composer, 6)
                    val wD2B = impl.P
                    val wL2B = impl.n()
                    val wNB = androidx.compose.ui.a_2.c(composer, nodeT)
                    impl.b0()
                    if (impl.O) {
                        impl.m(ca)
                    } else {
                        impl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, wH2B, cb)
                    androidx.compose.runtime.c_2.W(composer, wL2B, cd)
                    if (impl.O || impl.N() != wD2B) a2_2.A(wD2B, impl, wD2B, ce)
                    androidx.compose.runtime.c_2.W(composer, wNB, cf)
                    // Second-row slots are separate from the first row's, so six IndexedAction(22)
                    // objects back the six cells.
                    var onBankerSelected = impl.N()
                    if (onBankerSelected === empty) {
                        onBankerSelected = IndexedAction(22)
                        impl.h0(onBankerSelected)
                    }
                    BetPanelComponents.L8BetCell("庄", banker, true, onBankerSelected as ActionLambda, null, composer, 3510)
                    var onPlayerSelected = impl.N()
                    if (onPlayerSelected === empty) {
                        onPlayerSelected = IndexedAction(22)
                        impl.h0(onPlayerSelected)
                    }
                    BetPanelComponents.L8BetCell("闲", player, true, onPlayerSelected as ActionLambda, null, composer, 3510)
                    var onTieSelected = impl.N()
                    if (onTieSelected === empty) {
                        onTieSelected = IndexedAction(22)
                        impl.h0(onTieSelected)
                    }
                    BetPanelComponents.L8BetCell("和", tie, true, onTieSelected as ActionLambda, null, composer, 3510)
                    // This q(true) closes the second inner block, and the next one closes the
                    // outer block opened with s.a.
                    impl.q(true)
                    impl.q(true)
                }
                Unit
            }
            16 -> {
                val token = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) {
                    token.R()
                } else {
                    val rH = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.g(4f),
                        androidx.compose.ui.b_2.j, token, 6)
                    val impl = token as androidx.compose.runtime.o_2
                    val density = impl.P
                    val local_ = impl.n()
                    val n_ = androidx.compose.ui.a_2.c(token, androidx.compose.ui.n_2.a)
                    val a = androidx.compose.ui.node.g_2.b
                    impl.b0()
                    if (impl.O) {
                        impl.m(a)
                    } else {
                        impl.k0()
                    }
                    androidx.compose.runtime.c_2.W(token, rH, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(token, local_, androidx.compose.ui.node.g_2.e)
                    val setHash = androidx.compose.ui.node.g_2.g
                    if (impl.O || impl.N() != density) a2_2.A(density, impl, density, setHash)
                    androidx.compose.runtime.c_2.W(token, n_, androidx.compose.ui.node.g_2.d)
                    // Colors come from fixed Long constants passed to i0_2.e. The banker and
                    // banker pair cells use the same constant, while the player and tie cells each
                    // use their own.
                    val bankerColor = androidx.compose.ui.graphics.i0_2.e(4293415497L)
                    val empty = androidx.compose.runtime.i_2.a
                    var onBanker = impl.N()
                    if (onBanker === empty) {
                        onBanker = IndexedAction(22)
                        impl.h0(onBanker)
                    }
                    // Only this first cell passes true in the sixth position, with trailing 221622
                    // and 8; the other three pass false with 25014 and 40. The ratio strings are
                    // fixed display text.
                    BetPanelComponents.L8BetTypeCell(
                        "庄",
                        bankerColor,
                        onBanker as ActionLambda,
                        null,
                        "1:0.95",
                        true,
                        token,
                        221622,
                        8,
                    )
                    val playerColor = androidx.compose.ui.graphics.i0_2.e(4283076825L)
                    var onPlayer = impl.N()
                    if (onPlayer === empty) {
                        onPlayer = IndexedAction(22)
                        impl.h0(onPlayer)
                    }
                    BetPanelComponents.L8BetTypeCell(
                        "闲",
                        playerColor,
                        onPlayer as ActionLambda,
                        null,
                        "1:1",
                        false,
                        token,
                        25014,
                        40,
                    )
                    val tieColor = androidx.compose.ui.graphics.i0_2.e(4280790624L)
                    var onTie = impl.N()
                    if (onTie === empty) {
                        onTie = IndexedAction(22)
                        impl.h0(onTie)
                    }
                    BetPanelComponents.L8BetTypeCell(
                        "和",
                        tieColor,
                        onTie as ActionLambda,
                        null,
                        "1:8",
                        false,
                        token,
                        25014,
                        40,
                    )
                    val bankerPairColor = androidx.compose.ui.graphics.i0_2.e(4293415497L)
                    var onBankerPair = impl.N()
                    if (onBankerPair === empty) {
                        onBankerPair = IndexedAction(22)
                        impl.h0(onBankerPair)
                    }
                    BetPanelComponents.L8BetTypeCell(
                        "庄对",
                        bankerPairColor,
                        onBankerPair as ActionLambda,
                        null,
                        "1:11",
                        false,
                        token,
                        25014,
                        40,
                    )
                    impl.q(true)
                }
                Unit
            }
            17 -> {
                val composer = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    // A vertical block built with s.a, 8f spacing and b_2.m, as in loginForm. The
                    // primary and ghost buttons each get their own slot-held IndexedAction(22).
                    val cH = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.g(8f),
                        androidx.compose.ui.b_2.m, composer, 6)
                    val impl = composer as androidx.compose.runtime.o_2
                    val density = impl.P
                    val local_ = impl.n()
                    val n_ = androidx.compose.ui.a_2.c(composer, androidx.compose.ui.n_2.a)
                    val block = androidx.compose.ui.node.g_2.b
                    impl.b0()
                    if (impl.O) {
                        impl.m(block)
                    } else {
                        impl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, cH, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composer, local_, androidx.compose.ui.node.g_2.e)
                    val setHash = androidx.compose.ui.node.g_2.g
                    if (impl.O || impl.N() != density) a2_2.A(density, impl, density, setHash)
                    androidx.compose.runtime.c_2.W(composer, n_, androidx.compose.ui.node.g_2.d)
                    val empty = androidx.compose.runtime.i_2.a
                    var onPrimaryClick = impl.N()
                    if (onPrimaryClick === empty) {
                        onPrimaryClick = IndexedAction(22)
                        impl.h0(onPrimaryClick)
                    }
                    BetPanelComponents.L8PrimaryButton(54, composer, null, "登录", onPrimaryClick as ActionLambda, false)
                    var onGhostClick = impl.N()
                    if (onGhostClick === empty) {
                        onGhostClick = IndexedAction(22)
                        impl.h0(onGhostClick)
                    }
                    // L8GhostButton gets no label argument, unlike L8PrimaryButton, and both pass
                    // 54 and false.
                    BetPanelComponents.L8GhostButton(54, composer, null, onGhostClick as ActionLambda, false)
                    impl.q(true)
                }
                Unit
            }
            18 -> {
                val content = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (content as androidx.compose.runtime.o_2).D()) {
                    content.R()
                } else {
                    // The color is built with i0_2.e on every pass; this case uses no N() slot.
                    BetPanelComponents.L8UnderlineTabBarExample(androidx.compose.ui.graphics.i0_2.e(4293415497L), null,
                        content, 438)
                }
                Unit
            }
            19 -> {
                val token = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) {
                    token.R()
                } else {
                    // 180 and 0L are forwarded unchanged; this case creates no state or callback.
                    ComposeComponents.L8Countdown(null, 180, 0L, null, token, 48)
                }
                Unit
            }
            20 -> {
                val composer = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val rHost = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.g(8f),
                        androidx.compose.ui.b_2.j, composer, 6)
                    val impl = composer as androidx.compose.runtime.o_2
                    val de = impl.P
                    val to = impl.n()
                    val mod = androidx.compose.ui.a_2.c(composer, androidx.compose.ui.n_2.a)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    impl.b0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, rHost, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composer, to, androidx.compose.ui.node.g_2.e)
                    val gate = androidx.compose.ui.node.g_2.g
                    if (impl.O || impl.N() != de) a2_2.A(de, impl, de, gate)
                    androidx.compose.runtime.c_2.W(composer, mod, androidx.compose.ui.node.g_2.d)
                    // Four avatars, lettered A to D, with sizes Sm, Md, Lg and Xl in that order.
                    // None takes a callback, so this case reads N() only inside the P check above.
                    BetPanelComponents.L8Avatar(androidx.compose.ui.graphics.i0_2.e(4294947655L), "A", null, L8AvatarSize.Sm, composer, 3126)
                    BetPanelComponents.L8Avatar(androidx.compose.ui.graphics.i0_2.e(4284190713L), "B", null, L8AvatarSize.Md, composer, 3126)
                    BetPanelComponents.L8Avatar(androidx.compose.ui.graphics.i0_2.e(4280468830L), "C", null, L8AvatarSize.Lg, composer, 3126)
                    BetPanelComponents.L8Avatar(androidx.compose.ui.graphics.i0_2.e(4293415497L), "D", null, L8AvatarSize.Xl, composer, 3126)
                    impl.q(true)
                }
                Unit
            }
            21 -> {
                val host = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (host as androidx.compose.runtime.o_2).D()) {
                    host.R()
                } else {
                    val impl = host as androidx.compose.runtime.o_2
                    var onToggle = impl.N()
                    // Compares with i_2.a directly instead of through a local; otherwise this is
                    // the same sentinel step as the other cases.
                    if (onToggle === androidx.compose.runtime.i_2.a) {
                        onToggle = IndexedAction(22)
                        impl.h0(onToggle)
                    }
                    // impl is passed as the composer argument; 0L, false and 3510 are forwarded
                    // unchanged.
                    ComposeComponents.L8Switch(onToggle as ActionLambda, null, 0L, false, impl, 3510)
                }
                Unit
            }
            22 -> {
                val token = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int

                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) {
                    token.R()
                } else {
                    val impl = token as androidx.compose.runtime.o_2
                    var onRowClick = impl.N()
                    if (onRowClick === androidx.compose.runtime.i_2.a) {
                        onRowClick = IndexedAction(22)
                        impl.h0(onRowClick)
                    }
                    // The title, stake range and 127 are fixed sample values; 3510 and 112 are
                    // forwarded unchanged.
                    ComposeComponents.L8LotteryResultRow("百家乐 VIP厅 #1", "CNY 50–50,000",
                        127, onRowClick as ActionLambda, null, 0L, false, impl, 3510, 112)
                }
                Unit
            }
            23 -> {
                val token = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) {
                    token.R()
                } else {
                    // Indicator with a 0.0f value; nothing is read through N() or stored with h0.
                    BetPanelComponents.L8Indicator(null, 0.0f, token, 0)
                }
                Unit
            }
            24 -> {
                val token = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) {
                    token.R()
                } else {
                    val vs = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.g(12f),
                        androidx.compose.ui.b_2.j, token, 6)
                    val impl = token as androidx.compose.runtime.o_2
                    val vd = impl.P
                    val vl = impl.n()
                    val vmp = androidx.compose.ui.a_2.c(token, androidx.compose.ui.n_2.a)
                    val vn = androidx.compose.ui.node.g_2.b
                    impl.b0()
                    if (impl.O) {
                        impl.m(vn)
                    } else {
                        impl.k0()
                    }
                    androidx.compose.runtime.c_2.W(token, vs, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(token, vl, androidx.compose.ui.node.g_2.e)
                    val vc = androidx.compose.ui.node.g_2.g
                    if (impl.O || impl.N() != vd) a2_2.A(vd, impl, vd, vc)
                    androidx.compose.runtime.c_2.W(token, vmp, androidx.compose.ui.node.g_2.d)
                    // Counts 3, 99 and 200 are passed with false, then a null count with true. The
                    // last call also switches to 384 and 27.
                    BetPanelComponents.L8Badge(null, 3, false, 0L, 0L, token, 48, 29)
                    BetPanelComponents.L8Badge(null, 99, false, 0L, 0L, token, 48, 29)
                    BetPanelComponents.L8Badge(null, 200, false, 0L, 0L, token, 48, 29)
                    BetPanelComponents.L8Badge(null, null, true, 0L, 0L, token, 384, 27)
                    impl.q(true)
                }
                Unit
            }
            25 -> {
                val host = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int

                if ((flags and 0b11) == 0b10 && (host as androidx.compose.runtime.o_2).D()) {
                    host.R()
                } else {
                    val impl = host as androidx.compose.runtime.o_2
                    var onTick = impl.N()
                    if (onTick === androidx.compose.runtime.i_2.a) {
                        onTick = IndexedAction(22)
                        impl.h0(onTick)
                    }
                    // Single callback slot; 0L and 54 are forwarded unchanged, with impl as the
                    // composer argument.
                    ComposeComponents.L8Checkbox(onTick as ActionLambda, null, 0L, impl, 54)
                }
                Unit
            }
            // Moved into its own method. It applies the same flag test and returns Unit, like the
            // other Compose cases.
            26 -> loginForm(p1, p2)
            27 -> {
                val token = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) {
                    token.R()
                } else {
                    val impl = token as androidx.compose.runtime.o_2
                    val empty = androidx.compose.runtime.i_2.a
                    var rememberedName = impl.N()
                    if (rememberedName === empty) {
                        // Starts empty. The setter below uses StateSetterLambda number 7 and is
                        // bound to this same d1_2.
                        rememberedName = androidx.compose.runtime.c_2.N("", androidx.compose.runtime.structuralEqualityPolicy<Any?>())
                        impl.h0(rememberedName)
                    }
                    val n = rememberedName as androidx.compose.runtime.d1_2
                    val value = n.value as String
                    var onValueChange = impl.N()
                    if (onValueChange === empty) {
                        onValueChange = StateSetterLambda(n, 7)
                        impl.h0(onValueChange)
                    }
                    // L8FormField takes 0 and 432 first, then impl, null, the current text, a
                    // fixed label and the setter.
                    BetPanelComponents.L8FormField(0, 432, impl, null, value, "用户名",
                        onValueChange as Function1)
                }
                Unit
            }
            28 -> {
                val composer = p1 as androidx.compose.runtime.j_2
                val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val impl = composer as androidx.compose.runtime.o_2
                    val empty = androidx.compose.runtime.i_2.a
                    var rememberedText = impl.N()
                    if (rememberedText === empty) {
                        rememberedText = androidx.compose.runtime.c_2.N("", androidx.compose.runtime.structuralEqualityPolicy<Any?>())
                        impl.h0(rememberedText)
                    }
                    val txt = rememberedText as androidx.compose.runtime.d1_2
                    val value = txt.value as String
                    var onTextChange = impl.N()
                    if (onTextChange === empty) {
                        // Across this file, each field's StateSetterLambda gets its own number
                        // from 3 to 9, and each setter is bound to the d1_2 of its own field.
                        onTextChange = StateSetterLambda(txt, 9)
                        impl.h0(onTextChange)
                    }
                    ComposeComponents.L8TextField(48, 12, impl, null, value, null, onTextChange as Function1)
                }
                Unit
            }
            else -> {
                // Also serves caseId 29 from the Int constructor. It never tests flags or reads
                // p2, so the R() path is never taken here and the showcase is emitted on every
                // call.
                val token = p1 as androidx.compose.runtime.j_2
                // c_2.b0(1) is computed fresh on each call and passed where case 6 passes 0.
                ShowcaseComponents.ComponentShowcase(token, androidx.compose.runtime.c_2.b0(1))
                Unit
            }
        }

    /**
     * Body for caseId 26: the same flag test, then four d1_2 text states, one vertical block, and
     * four inputs inside it.
     */
    private fun loginForm(p1: Any?, p2: Any?): Any? {
                // One policy object is created per call, before the flag test, so it exists even
                // on the R() path. All four state constructions share it.
                val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
                val token = p1 as androidx.compose.runtime.j_2; val flags = p2 as Int
                if ((flags and 0b11) == 0b10 && (token as androidx.compose.runtime.o_2).D()) token.R() else {
                    val impl = token as androidx.compose.runtime.o_2
                    val empty = androidx.compose.runtime.i_2.a
                    // The four state slots are read before the block opens, and the setter slots
                    // are read inside it. Both groups follow the order user, phone, password,
                    // code.
                    var rememberedUser = impl.N()
                    if (rememberedUser === empty) {
                        rememberedUser = androidx.compose.runtime.c_2.N("", policy)
                        impl.h0(rememberedUser)
                    }
                    val user = rememberedUser as androidx.compose.runtime.d1_2
                    var rememberedPhone = impl.N()
                    if (rememberedPhone === empty) {
                        // The phone and password states start with fixed non-empty sample text;
                        // the user and code states start empty.
                        rememberedPhone = androidx.compose.runtime.c_2.N("13800138000", policy)
                        impl.h0(rememberedPhone)
                    }
                    val phone = rememberedPhone as androidx.compose.runtime.d1_2
                    var rememberedPwd = impl.N()
                    if (rememberedPwd === empty) {
                        rememberedPwd = androidx.compose.runtime.c_2.N("password", policy)
                        impl.h0(rememberedPwd)
                    }
                    val pwd = rememberedPwd as androidx.compose.runtime.d1_2
                    var rememberedCode = impl.N()
                    if (rememberedCode === empty) {
                        rememberedCode = androidx.compose.runtime.c_2.N("", policy)
                        impl.h0(rememberedCode)
                    }
                    val code = rememberedCode as androidx.compose.runtime.d1_2
                    val stack = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.j_2.g(8f), androidx.compose.ui.b_2.m, impl, 6)
                    // Same open sequence as the other cases, but every call here goes through impl
                    // rather than a separate j_2 reference.
                    val d1 = impl.P; val s1 = impl.n()
                    val m1 = androidx.compose.ui.a_2.c(impl, androidx.compose.ui.n_2.a)
                    val s2 = androidx.compose.ui.node.g_2.b; impl.b0()
                    if (impl.O) impl.m(s2) else impl.k0()
                    androidx.compose.runtime.c_2.W(impl, stack, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(impl, s1, androidx.compose.ui.node.g_2.e)
                    val setHash = androidx.compose.ui.node.g_2.g
                    if (impl.O || impl.N() != d1) a2_2.A(d1, impl, d1, setHash)
                    androidx.compose.runtime.c_2.W(impl, m1, androidx.compose.ui.node.g_2.d)
                    val userValue = user.value as String
                    var onUserChange = impl.N()
                    if (onUserChange === empty) {
                        onUserChange = StateSetterLambda(user, 3)
                        impl.h0(onUserChange)
                    }
                    // The user field has only a text setter (StateSetterLambda 3); 0 and 432 are
                    // forwarded unchanged.
                    BetPanelComponents.L8UsernameInput(userValue, onUserChange as Function1, null, 0, impl, 432)
                    val phoneValue = phone.value as String
                    var onNumberChange = impl.N()
                    if (onNumberChange === empty) {
                        onNumberChange = StateSetterLambda(phone, 4)
                        impl.h0(onNumberChange)
                    }
                    // The phone input needs two slots: its text setter and an IndexedAction(22)
                    // for requesting a code. The SMS code input below has the same pair.
                    var onGetCode = impl.N()
                    if (onGetCode === empty) {
                        onGetCode = IndexedAction(22)
                        impl.h0(onGetCode)
                    }
                    // 28080 here and 224688 below are forwarded unchanged.
                    BetPanelComponents.L8PhoneInput(phoneValue, onNumberChange as Function1,
                        onGetCode as ActionLambda, null, impl, 28080)
                    val pwdValue = pwd.value as String
                    var onPasswordChange = impl.N()
                    if (onPasswordChange === empty) {
                        onPasswordChange = StateSetterLambda(pwd, 5)
                        impl.h0(onPasswordChange)
                    }
                    // The password field, like the user field, takes only a setter, here
                    // StateSetterLambda 5, bound to pwd.
                    BetPanelComponents.L8PasswordInput(pwdValue, onPasswordChange as Function1, null, impl, 432)
                    val codeValue = code.value as String
                    var onCodeChange = impl.N()
                    if (onCodeChange === empty) {
                        onCodeChange = StateSetterLambda(code, 6)
                        impl.h0(onCodeChange)
                    }
                    var onSendCode = impl.N()
                    if (onSendCode === empty) {
                        onSendCode = IndexedAction(22)
                        impl.h0(onSendCode)
                    }
                    BetPanelComponents.L8SmsCodeInput(codeValue, onCodeChange as Function1,
                        onSendCode as ActionLambda, null, impl, 224688)
                    // Closes the vertical block after the fourth input; the method then returns
                    // Unit on both paths.
                    impl.q(true)
                }
                // Returned on both the R() path and the render path, matching the Unit results of
                // the other Compose cases.
                return Unit
            }

}
