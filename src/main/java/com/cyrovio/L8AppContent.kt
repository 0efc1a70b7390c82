/*
 * Builds the home screen. MainScreen remembers a selected tab, a chat badge count and a new-friend
 * dot flag, and starts effects that receive these states. It then assembles three tab items with
 * cached vector icons and hands them to an inset scaffold whose content is HomeScaffoldContent.
 * l8AppLambda wraps ComposeLambdaFunction kind 0, which calls MainScreen. MigrationBanner draws
 * one text line naming a platform over the theme background. Both composables install a restart
 * lambda on the scope returned by u() after their body.
 */
package com.cyrovio

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.animation.core.j1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.graphics.vector.f0_2
import androidx.compose.ui.graphics.z
import androidx.compose.ui.layout.k0_2

import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.base.ui.components.l8.TabBarItem
import icons.InfoIconHolder
import lambdas.StateInitializer
import app.theme.AppTheme
import app.theme.ThemeColors
import typography.AppColors
import vectoricons.TabIcons

/**
 * Wraps ComposeLambdaFunction(0); see that kind for when MainScreen runs and when composer.R() is
 * called instead.
 */
val l8AppLambda: androidx.compose.runtime.internal.a_2 =
    androidx.compose.runtime.internal.a_2(-2077001308, ComposeLambdaFunction(0), false)

/**
 * Takes the composer and a changed value. changed 0 allows the R() branch, while any non-zero
 * value always runs the full body. Either way, the restart lambda is installed on the scope at the
 * end.
 */
@Suppress("UNCHECKED_CAST")
fun MainScreen(composer: androidx.compose.runtime.j_2, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.o_2
    composerImpl.Z(-472581095)
    if (changed == 0 && composerImpl.D()) {
        composerImpl.R()
    } else {
        val inputs = arrayOf<Any?>()
        val empty: t0_2 = androidx.compose.runtime.i_2.a
        // Each remembered value below follows one pattern. N() is read, and a new value is created
        // and passed to h0 only when N() returns the empty marker from i_2.a; otherwise the
        // returned object is used as is. The reads come in this order: initializer, launch block,
        // badge state, badge effect, dot state, dot effect.
        var initializer = composerImpl.N()
        if (initializer === empty) {
            initializer = StateInitializer(2)
            composerImpl.h0(initializer)
        }
        // selectedTab is produced by a_2.d with no inputs and StateInitializer(2) as its factory.
        // Its intValue is the raw tab index, which is clamped further down before use.
        val selectedTab =
            androidx.compose.runtime.saveable.a_2.d(inputs, null, initializer as () -> Any?, composerImpl, 0, 6) as a1_2
        var launchBlock = composerImpl.N()
        if (launchBlock === empty) {
            launchBlock = `L8AppKt$L8App$1$1`(null)
            composerImpl.h0(launchBlock)
        }
        // The launch block is passed to c_2.f with the constant key Unit.
        val launchEffect = launchBlock as (Any?, Any?) -> Any?
        androidx.compose.runtime.c_2.f(composerImpl, Unit, launchEffect)
        var badgeState = composerImpl.N()
        if (badgeState === empty) {
            badgeState = androidx.compose.runtime.c_2.M(0)
            composerImpl.h0(badgeState)
        }
        // The same state object is handed to ChatBadgeEffect and read below as the chat tab's
        // badge number.
        val chatBadgeCount = badgeState as a1_2
        var badgeEffect = composerImpl.N()
        if (badgeEffect === empty) {
            badgeEffect = ChatBadgeEffect(0, chatBadgeCount)
            composerImpl.h0(badgeEffect)
        }
        androidx.compose.runtime.c_2.d(Unit, badgeEffect as (Any?) -> Any?, composerImpl)
        var dotState = composerImpl.N()
        if (dotState === empty) {
            // The preference l8_new_friend_dot, default false, is read only when this state is
            // first created. Later changes reach the tab through the state object given to
            // NewFriendDotEffect.
            dotState =
                androidx.compose.runtime.c_2.N(
                    AppConfigStore.getInstance().prefs.getBoolean("l8_new_friend_dot", false),
                    androidx.compose.runtime.structuralEqualityPolicy<Any?>(),
                )
            composerImpl.h0(dotState)
        }
        val newFriendDot = dotState as d1_2
        var dotEffect = composerImpl.N()
        if (dotEffect === empty) {
            dotEffect = NewFriendDotEffect(newFriendDot, 0)
            composerImpl.h0(dotEffect)
        }
        androidx.compose.runtime.c_2.d(Unit, dotEffect as (Any?) -> Any?, composerImpl)
        // Filled.Chat icon, built once and cached
        var chatIcon: androidx.compose.ui.graphics.vector.f? = TabIcons.chatIcon
        // The check is against TabIcons.chatIcon, so once any call has stored the icon there,
        // every later call skips building the path.
        if (chatIcon == null) {
            val builder =
                androidx.compose.ui.graphics.vector.e_2("Filled.Chat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPath = f0_2.a
            val black = z.b
            val fill = e1_2(black)
            val path = j1_2(0.toByte(), 1)
            path.l(20.0f, 2.0f)
            path.j(4.0f, 2.0f)
            path.g(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.j(2.0f, 22.0f)
            path.k(4.0f, -4.0f)
            path.i(14.0f)
            path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.j(22.0f, 4.0f)
            path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.e()
            path.l(6.0f, 9.0f)
            path.i(12.0f)
            path.p(2.0f)
            path.j(6.0f, 11.0f)
            path.j(6.0f, 9.0f)
            path.e()
            path.l(14.0f, 14.0f)
            path.j(6.0f, 14.0f)
            path.p(-2.0f)
            path.i(8.0f)
            path.p(2.0f)
            path.e()
            path.l(18.0f, 8.0f)
            path.j(6.0f, 8.0f)
            path.j(6.0f, 6.0f)
            path.i(12.0f)
            path.p(2.0f)
            path.e()
            androidx.compose.ui.graphics.vector.e_2.a(builder, path.b, fill)
            // The built icon is written back to TabIcons before it is used, so the next call finds
            // it already set.
            chatIcon = builder.b()
            TabIcons.chatIcon = chatIcon
        }
        // The badge number is read from the state on every pass, so a changed count produces a new
        // chat TabBarItem with that number.
        val badgeCount = chatBadgeCount.intValue
        val chatTab = TabBarItem(chatIcon, "聊天", badgeCount, false, 8)
        // Filled.Contacts icon, built once and cached
        var contactsIcon: androidx.compose.ui.graphics.vector.f? = InfoIconHolder.contactsIcon
        // Built in the same way as the chat icon, but cached in InfoIconHolder.contactsIcon.
        if (contactsIcon == null) {
            val builder =
                androidx.compose.ui.graphics.vector.e_2("Filled.Contacts", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPath = f0_2.a
            val black = z.b
            val fill = e1_2(black)
            val path = j1_2(0.toByte(), 1)
            path.l(20.0f, 0.0f)
            path.j(4.0f, 0.0f)
            path.p(2.0f)
            path.i(16.0f)
            path.j(20.0f, 0.0f)
            path.e()
            path.l(4.0f, 24.0f)
            path.i(16.0f)
            path.p(-2.0f)
            path.j(4.0f, 22.0f)
            path.p(2.0f)
            path.e()
            path.l(20.0f, 4.0f)
            path.j(4.0f, 4.0f)
            path.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.p(12.0f)
            path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.i(16.0f)
            path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.j(22.0f, 6.0f)
            path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.e()
            path.l(12.0f, 6.75f)
            path.g(1.24f, 0.0f, 2.25f, 1.01f, 2.25f, 2.25f)
            path.n(-1.01f, 2.25f, -2.25f, 2.25f)
            path.m(9.75f, 10.24f, 9.75f, 9.0f)
            path.m(10.76f, 6.75f, 12.0f, 6.75f)
            path.e()
            path.l(17.0f, 17.0f)
            path.j(7.0f, 17.0f)
            path.p(-1.5f)
            path.g(0.0f, -1.67f, 3.33f, -2.5f, 5.0f, -2.5f)
            path.n(5.0f, 0.83f, 5.0f, 2.5f)
            path.j(17.0f, 17.0f)
            path.e()
            androidx.compose.ui.graphics.vector.e_2.a(builder, path.b, fill)
            contactsIcon = builder.b()
            InfoIconHolder.contactsIcon = contactsIcon
        }
        // The value is cast to Boolean because the state was created from a Boolean preference; it
        // drives the dot on the contacts tab, whose badge count is fixed at 0.
        val showDot = newFriendDot.value as Boolean
        val contactsTab = TabBarItem(contactsIcon, "联系人", 0, showDot, 4)
        val mineIcon = TabIcons.mineIcon()
        // The tab order is chat, contacts, mine, and selectedIndex is a position in this list.
        val tabs = listOf(chatTab, contactsTab, TabBarItem(mineIcon, "我的", 0, false, 12))
        // The stored index is clamped to the list. With three tabs, a stored 5 becomes 2 and a
        // stored -1 becomes 0.
        val selectedIndex = selectedTab.intValue.coerceIn(0, tabs.lastIndex)
        // The scaffold content receives the tabs and the clamped index, plus the selectedTab and
        // newFriendDot state objects themselves, so it can work with those states directly.
        ComposeComponents.drawInsetScaffold(
            null, false, true, false, 0L,
            androidx.compose.runtime.internal.g_2.b(
                -778188625,
                HomeScaffoldContent(tabs, selectedIndex, selectedTab, newFriendDot, 0),
                composerImpl,
            ),
            composerImpl, 197040, 25,
        )
    }
    // Lets the runtime restart this function on recomposition
    val scope: u1_2? = composerImpl.u()
    // The lambda installed here is ComposeLambdaFunction kind 1, whose body calls MainScreen with
    // c_2.b0(1).
    if (scope != null) {
        scope.d = ComposeLambdaFunction(changed, 1)
    }
}

/**
 * Draws platformLabel followed by a fixed suffix, such as "Android · Compose 迁移中", as a single
 * text in textSecondary at bannerFontSize, inside a layout node filled with the theme background.
 */
fun MigrationBanner(
    platformLabel: String,
    composer: androidx.compose.runtime.j_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.o_2
    composerImpl.Z(-649529600)
    // The flag is 4 when g(platformLabel) is true and 2 otherwise, ORed with changed and masked to
    // two bits. Only a result of 2 can take the R branch. Example: g false with changed 0 gives 2,
    // while g true gives 4 & 3 = 0, and changed 1 gives 3, both of which run the body.
    if ((((if (composerImpl.g(platformLabel)) 4 else 2) or changed) and 3) == 2 && composerImpl.D()) {
        composerImpl.R()
    } else {
        val colors: ThemeColors = AppTheme.colors(composerImpl)
        // The modifier combines x1_2.c with the theme background colour and i0_2.a.
        val modifier = androidx.compose.foundation.f.f(x1_2.c, colors.background, i0_2.a)
        val measurePolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
        val compoundKey = composerImpl.P
        val localMap: o1_2 = composerImpl.n()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
        val factory = androidx.compose.ui.node.g_2.b
        // factory is passed to m only when O is true; otherwise k0 is called. The W calls then
        // pair measurePolicy, localMap and the materialized modifier with three g_2 fields, in
        // that order.
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(factory)
        } else {
            composerImpl.k0()
        }
        androidx.compose.runtime.c_2.W(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.c_2.W(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // a2_2.A runs when O is true or when N() returns something other than the compound key
        // read from P before the node was started.
        if (composerImpl.O || composerImpl.N() != compoundKey) {
            a2_2.A(compoundKey, composerImpl, compoundKey, setKeyHash)
        }
        androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
        o7_2.b(
            "$platformLabel · Compose 迁移中", null, colors.textSecondary, AppColors.bannerFontSize, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131058,
        )
        // q(true) comes after the single text call, so the text sits between the node's b0 and q
        // calls.
        composerImpl.q(true)
    }
    val scope: u1_2? = composerImpl.u()
    if (scope != null) {
        // TextRestartLambda captures the label and the original changed value, so a restart calls
        // with both again.
        scope.d = TextRestartLambda(platformLabel, changed, 0)
    }
}
