/*
 * Shows a full-screen pager of image search results on a black background, with a row of actions
 * for the image on the current page. One class serves two roles, and the constructor that ran
 * decides which. Mode 0 runs in a fixed order: it reuses or builds the page-count provider,
 * creates the pager state, emits the background box and the pager, and then emits the three-button
 * row only if the current page maps to an item. Mode 1 passes every stored field on to
 * ShowResultsPopup. The button icons are vector paths built the first time they are needed and
 * kept in static holder fields that every instance shares. Each click lambda is rebuilt only when
 * its callback or the current item changes.
 */
package com.cyrovio.uikit.chat.search.image

import androidx.compose.runtime.*
import android.content.Context

import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.pager.j
import androidx.compose.foundation.layout.NavigationBarsPaddingFactory as `WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.graphics.vector.f0_2
import androidx.compose.ui.graphics.z
import androidx.compose.ui.layout.k0_2
import androidx.compose.ui.platform.AndroidCompositionLocalStubs as AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.j1_2

import com.cyrovio.droid.R

import mb.Dimens

import pe.ActionLambda
import pe.BinaryLambda
import pe.l_2

import r6.CelebrationIconHolder

import app.misc.MiscUtils

/**
 * Composable body of the image search results. Mode 0 draws the image pager and, for the current image,
 * the forward / go-to-chat / favorite action bar; mode 1 restarts [ImageSearchPopup.ShowResultsPopup].
 */
class ImageSearchPageContent : BinaryLambda {
    /**
     * Fixed at construction and used only to pick the branch in invoke: the first constructor
     * stores 0 and the second stores 1. Any value other than 0 takes the else branch.
     */
    @JvmField
    val mode: Int
    /**
     * The page the pager starts on in mode 0. In mode 1 it is passed to ShowResultsPopup
     * unchanged.
     */
    @JvmField
    val initialPage: Int
    /**
     * Typed as List<*>, but mode 0 casts the current element with `as ImageSearchItem?`, so a
     * non-null element of any other type throws ClassCastException when its page becomes current.
     */
    @JvmField
    val images: List<*>
    /**
     * Never called here directly. Mode 0 wraps it in a new lambda for SearchImgPagerContent, and
     * mode 1 passes it on as it is.
     */
    @JvmField
    val onClose: ActionLambda
    /**
     * Each of these three callbacks receives the current item. Mode 0 binds them to that item
     * through ImageSearchItemClick with tags 0, 1 and 2 in the order forward, go to chat,
     * favorite.
     */
    @JvmField
    val onForward: l_2<Any?, Unit>
    @JvmField
    val onGoToChat: l_2<Any?, Unit>
    @JvmField
    val onFavorite: l_2<Any?, Unit>

    /**
     * Builds a mode-0 instance. Its arguments start with initialPage, while the mode-1 constructor
     * starts with images, so swapping constructors also changes the argument order.
     */
    constructor(initialPage: Int, images: List<*>, onClose: ActionLambda, onForward: l_2<Any?, Unit>, onGoToChat: l_2<Any?, Unit>, onFavorite: l_2<Any?, Unit>) {
        mode = 0
        this.initialPage = initialPage
        this.images = images
        this.onClose = onClose
        this.onForward = onForward
        this.onGoToChat = onGoToChat
        this.onFavorite = onFavorite
    }

    /**
     * p1 must be the composer and p2 an Int, and both casts run before any other work. Both
     * branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.j_2
                // The early exit is checked only when the low two bits of p2 equal 2. For example,
                // p2 = 6 gives 6 and 3 = 2 and qualifies, while p2 = 7 gives 3 and does not. If
                // composerImpl.D() then returns true, composerImpl.R() runs and nothing is
                // emitted.
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.o_2
                val images = this.images
                // The page-count provider persists across calls. A new ImageSearchCountProvider is
                // built and passed to composerImpl.h0 only when composerImpl.i(images) reports a
                // change or the value read back is the `empty` marker. An unchanged list therefore
                // keeps the same provider instance.
                val imagesChanged = composerImpl.i(images)
                var pageCount = composerImpl.N()
                val empty: t0_2 = androidx.compose.runtime.i_2.a
                if (imagesChanged || pageCount === empty) {
                    pageCount = ImageSearchCountProvider(images, 1)
                    composerImpl.h0(pageCount)
                }
                // pageCount is either the fresh provider or the stored value, and in both cases it
                // is cast to ActionLambda. The value stored at this position must therefore always
                // be of that type.
                val pagerState = androidx.compose.foundation.pager.s.b(initialPage, pageCount as ActionLambda, composerImpl)
                // fillMaxSize serves both the black background box and the pager below, so the
                // pager covers exactly the background's area.
                val fillMaxSize: FillElement = x1_2.c
                val black: Long = z.b
                val background = androidx.compose.foundation.f.f(fillMaxSize, black, i0_2.a)
                val boxMeasurePolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals: o1_2 = composerImpl.n()
                val boxModifier = androidx.compose.ui.a_2.c(composerImpl, background)
                val constructor: ActionLambda = androidx.compose.ui.node.g_2.b
                // Opens the box node. `constructor` is passed to composerImpl.m only while
                // composerImpl.O is true; otherwise composerImpl.k0() is called instead.
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.k0()
                }
                // These four setters stay in locals because the action row below reuses them and
                // `constructor`, repeating the same open-then-set sequence for its own node.
                val setMeasurePolicy: BinaryLambda = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composerImpl, boxMeasurePolicy, setMeasurePolicy)
                val setLocals: BinaryLambda = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composerImpl, boxLocals, setLocals)
                val setKeyHash: BinaryLambda = androidx.compose.ui.node.g_2.g
                // The key hash is written only when composerImpl.O is true or the value read back
                // differs from boxKeyHash. Otherwise the write is skipped.
                if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                    a2_2.A(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier: BinaryLambda = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composerImpl, boxModifier, setModifier)
                // The pager and the action row share pagerState. SearchImgPagerContent draws the
                // pages from images and receives a fresh lambda that calls onClose, and the row
                // below reads its current page from the same state.
                androidx.compose.foundation.pager.c_2.a(pagerState, fillMaxSize, null, null, 0, 0.0f, null, null, false, false, null,
                        null, null, androidx.compose.runtime.internal.g_2.b(545817819, SearchImgPagerContent(images as List<ImageSearchItem>, { onClose() }), composerImpl), composerImpl,
                        48, 3072, 8188)
                // The index from pagerState.j() is looked up in images, and the result is cast to
                // ImageSearchItem?. A null result leaves out the whole action row and takes only
                // the X call with key 1879590917.
                val item = kotlin.collections.s.j0(pagerState.j(), images) as ImageSearchItem?
                if (item != null) {
                    // Each branch passes its own key to composerImpl.X. Only this branch makes an
                    // extra composerImpl.q(true) call before both branches reach the shared
                    // closing calls.
                    composerImpl.X(1895134286)
                    val bottomCenter = androidx.compose.ui.b_2.h
                    // The row is aligned to bottomCenter within the box, receives window-insets
                    // padding from NavigationBarsPaddingFactory, and takes
                    // Dimens.actionBarVerticalPadding as its second padding argument, with 0.0f as
                    // the first.
                    val actionBarModifier = androidx.compose.foundation.layout.b_2.u(androidx.compose.ui.a_2.a(androidx.compose.foundation.layout.q_2.a.a(androidx.compose.ui.n_2.a,
                            bottomCenter).Q(x1_2.a), j1_2.a,
                            androidx.compose.foundation.layout.NavigationBarsPaddingFactory()),
                            0.0f, Dimens.actionBarVerticalPadding, 1)
                    val rowMeasurePolicy: t1_2 = s1_2.b(androidx.compose.foundation.layout.j_2.f, androidx.compose.ui.b_2.j, composerImpl, 6)
                    val rowKeyHash = composerImpl.P
                    val rowLocals: o1_2 = composerImpl.n()
                    val rowModifier = androidx.compose.ui.a_2.c(composerImpl, actionBarModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composerImpl, rowMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.W(composerImpl, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                        a2_2.A(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composerImpl, rowModifier, setModifier)
                    // The context is used only to look up the forward and go-to-chat labels. The
                    // favorite label does not go through it.
                    val context = composerImpl.l(AndroidCompositionLocals_androidKt.b) as Context
                    // Icons are built once and cached in their holder fields.
                    var shareIcon: androidx.compose.ui.graphics.vector.f? = CelebrationIconHolder.shareIcon
                    // iconColor is set to black in both branches because the go-to-chat and
                    // favorite builders reuse it. If the share icon was already cached, the other
                    // two icons still get the same black fill when they are first built.
                    val iconColor: Long
                    if (shareIcon != null) {
                        iconColor = black
                    } else {
                        // Builds the share icon on a 24 by 24 viewport, adds the finished path to
                        // builder with the black fill, and stores the result in
                        // CelebrationIconHolder.shareIcon so later calls skip this block.
                        val builder = androidx.compose.ui.graphics.vector.e_2("Filled.Share",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        f0_2.a
                        iconColor = black
                        val fill = e1_2(iconColor)
                        val path = com.google.protobuf.f0_2.m(18.0f, 16.08f)
                        path.g(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        path.j(8.91f, 12.7f)
                        path.g(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        path.n(-0.04f, -0.47f, -0.09f, -0.7f)
                        path.k(7.05f, -4.11f)
                        path.g(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        path.g(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.n(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.n(-3.0f, 1.34f, -3.0f, 3.0f)
                        path.g(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        path.j(8.04f, 9.81f)
                        path.f(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                        path.g(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.n(1.34f, 3.0f, 3.0f, 3.0f)
                        path.g(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        path.k(7.12f, 4.16f)
                        path.g(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.g(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        path.g(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                        path.n(-1.31f, -2.92f, -2.92f, -2.92f)
                        path.e()
                        androidx.compose.ui.graphics.vector.e_2.a(builder, path.b, fill)
                        shareIcon = builder.b()
                        CelebrationIconHolder.shareIcon = shareIcon
                    }
                    val forwardLabel = context.getString(R.string.forward)
                    val onForward = this.onForward
                    // The forward lambda is rebuilt only when onForward or item changes; otherwise
                    // the stored one is reused. Because item is part of the check, moving to
                    // another page produces a lambda bound to the new item.
                    val forwardChanged = composerImpl.g(onForward) or composerImpl.i(item)
                    var onForwardClick = composerImpl.N()
                    if (forwardChanged || onForwardClick === empty) {
                        onForwardClick = ImageSearchItemClick(onForward, item, 0)
                        composerImpl.h0(onForwardClick)
                    }
                    // The buttons appear in row order forward, go to chat, favorite. The first two
                    // pass 0 as their first argument and the favorite passes 48.
                    ImageSearchPopup.ImageActionButton(0, composerImpl, shareIcon, forwardLabel, onForwardClick as ActionLambda)
                    // The go-to-chat icon is cached in MiscUtils.cachedIconFirst, not in
                    // CelebrationIconHolder, so the three icons live in two holders. Each icon is
                    // built the first time its own field is null, independently of the others.
                    var goToChatIcon: androidx.compose.ui.graphics.vector.f? = MiscUtils.cachedIconFirst
                    if (goToChatIcon == null) {
                        // Built with the same pattern as the share icon: a 24 by 24 viewport,
                        // several sub-paths each closed with e(), and a fill taken from iconColor.
                        val builder = androidx.compose.ui.graphics.vector.e_2("Filled.CenterFocusStrong",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        f0_2.a
                        val fill = e1_2(iconColor)
                        val path = com.google.protobuf.f0_2.m(12.0f, 8.0f)
                        path.g(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                        path.n(1.79f, 4.0f, 4.0f, 4.0f)
                        path.n(4.0f, -1.79f, 4.0f, -4.0f)
                        path.n(-1.79f, -4.0f, -4.0f, -4.0f)
                        path.e()
                        path.l(5.0f, 15.0f)
                        path.j(3.0f, 15.0f)
                        path.p(4.0f)
                        path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.i(4.0f)
                        path.p(-2.0f)
                        path.j(5.0f, 19.0f)
                        path.p(-4.0f)
                        path.e()
                        path.l(5.0f, 5.0f)
                        path.i(4.0f)
                        path.j(9.0f, 3.0f)
                        path.j(5.0f, 3.0f)
                        path.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.p(4.0f)
                        path.i(2.0f)
                        path.j(5.0f, 5.0f)
                        path.e()
                        path.l(19.0f, 3.0f)
                        path.i(-4.0f)
                        path.p(2.0f)
                        path.i(4.0f)
                        path.p(4.0f)
                        path.i(2.0f)
                        path.j(21.0f, 5.0f)
                        path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.e()
                        path.l(19.0f, 19.0f)
                        path.i(-4.0f)
                        path.p(2.0f)
                        path.i(4.0f)
                        path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.p(-4.0f)
                        path.i(-2.0f)
                        path.p(4.0f)
                        path.e()
                        androidx.compose.ui.graphics.vector.e_2.a(builder, path.b, fill)
                        goToChatIcon = builder.b()
                        MiscUtils.cachedIconFirst = goToChatIcon
                    }
                    val goToChatLabel = context.getString(R.string.uikit_go_to_chat_item)
                    val onGoToChat = this.onGoToChat
                    // Follows the same rebuild rule as forward, with tag 1, so the go-to-chat
                    // lambda always refers to the item on the current page.
                    val goToChatChanged = composerImpl.g(onGoToChat) or composerImpl.i(item)
                    var onGoToChatClick = composerImpl.N()
                    if (goToChatChanged || onGoToChatClick === empty) {
                        onGoToChatClick = ImageSearchItemClick(onGoToChat, item, 1)
                        composerImpl.h0(onGoToChatClick)
                    }
                    ImageSearchPopup.ImageActionButton(0, composerImpl, goToChatIcon, goToChatLabel, onGoToChatClick as ActionLambda)
                    // Cached in MiscUtils.cachedIconFourth. Its path starts from a different
                    // factory, j1_2, than the other two icons, but it is finished, added to the
                    // builder and cached the same way.
                    var favoriteIcon: androidx.compose.ui.graphics.vector.f? = MiscUtils.cachedIconFourth
                    if (favoriteIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.e_2("Filled.StarBorder",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        f0_2.a
                        val fill = e1_2(iconColor)
                        val path = androidx.compose.animation.core.j1_2(0.toByte(), 1)
                        path.l(22.0f, 9.24f)
                        path.k(-7.19f, -0.62f)
                        path.j(12.0f, 2.0f)
                        path.j(9.19f, 8.63f)
                        path.j(2.0f, 9.24f)
                        path.k(5.46f, 4.73f)
                        path.j(5.82f, 21.0f)
                        path.j(12.0f, 17.27f)
                        path.j(18.18f, 21.0f)
                        path.k(-1.63f, -7.03f)
                        path.j(22.0f, 9.24f)
                        path.e()
                        path.l(12.0f, 15.4f)
                        path.k(-3.76f, 2.27f)
                        path.k(1.0f, -4.28f)
                        path.k(-3.32f, -2.88f)
                        path.k(4.38f, -0.38f)
                        path.j(12.0f, 6.1f)
                        path.k(1.71f, 4.04f)
                        path.k(4.38f, 0.38f)
                        path.k(-3.32f, 2.88f)
                        path.k(1.0f, 4.28f)
                        path.j(12.0f, 15.4f)
                        path.e()
                        androidx.compose.ui.graphics.vector.e_2.a(builder, path.b, fill)
                        favoriteIcon = builder.b()
                        MiscUtils.cachedIconFourth = favoriteIcon
                    }
                    val onFavorite = this.onFavorite
                    // Follows the same rebuild rule as the other two buttons, with tag 2.
                    val favoriteChanged = composerImpl.g(onFavorite) or composerImpl.i(item)
                    var onFavoriteClick = composerImpl.N()
                    if (favoriteChanged || onFavoriteClick === empty) {
                        onFavoriteClick = ImageSearchItemClick(onFavorite, item, 2)
                        composerImpl.h0(onFavoriteClick)
                    }
                    // This label is a string literal passed directly, not a context.getString
                    // result like the other two labels.
                    ImageSearchPopup.ImageActionButton(48, composerImpl, favoriteIcon, "\u6536\u85cf", onFavoriteClick as ActionLambda)
                    composerImpl.q(true)
                } else {
                    composerImpl.X(1879590917)
                }
                // These two closing calls run on both paths, after either the item branch's own
                // q(true) or the null branch's X call.
                composerImpl.q(false)
                composerImpl.q(true)
                return Unit
            }
            else -> {
                // Mode 1 emits nothing itself: p2 is only cast to Int. The stored fields go to
                // ShowResultsPopup with flags computed from c_2.b0(385).
                val composer = p1 as androidx.compose.runtime.j_2
                p2 as Int
                val changedFlags = androidx.compose.runtime.c_2.b0(385)
                ImageSearchPopup.ShowResultsPopup(images, initialPage, onClose, onForward, onGoToChat, onFavorite, composer, changedFlags)
                return Unit
            }
        }
    }

    /**
     * Builds a mode-1 instance, whose invoke hands the same images, start page and callbacks to
     * ShowResultsPopup. Here images comes before initialPage, the reverse of the mode-0
     * constructor.
     */
    constructor(images: List<*>, initialPage: Int, onClose: ActionLambda, onForward: l_2<Any?, Unit>, onGoToChat: l_2<Any?, Unit>, onFavorite: l_2<Any?, Unit>, flags: Int) {
        mode = 1
        this.images = images
        this.initialPage = initialPage
        this.onClose = onClose
        this.onForward = onForward
        this.onGoToChat = onGoToChat
        this.onFavorite = onFavorite
    }
}
