/*
 * Renders one of many small Compose screen parts from a single function object: each secondary
 * constructor fixes an integer selector and packs its arguments into the five untyped slots first
 * through fifth, and invoke later casts those slots back by position. Callers hand the object over
 * wherever a two-argument content function is expected; invoke treats p1 as the composer and p2 as
 * an Int of flags. The chosen branch either opens layout nodes inline and fills them, or delegates
 * to shared components such as TopBar, SettingRow, SwitchRow or SelectList. Click and list lambdas
 * are stored and reused until one of the inputs listed for them reports a change. Selectors 13 and
 * 14 are split into aboutScreen and redPacketScreen, and any selector above 15 falls to the final
 * branch, so a constructor and its branch must always agree on slot order or a ClassCastException
 * surfaces only at render time.
 */
package com.cyrovio.advanced.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.i2_2
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.material3.z4_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as n2_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.graphics.w0_2
import com.cyrovio.base.entity.UserInfoSetting
import com.cyrovio.base.ui.components.l8.ComponentActionLambda
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.base.ui.components.l8.ContentSection
import com.cyrovio.base.ui.components.l8.InputFieldContent
import com.cyrovio.base.ui.components.l8.L8MessageBubbleSide
import com.cyrovio.base.ui.components.l8.L8RoadType
import com.cyrovio.base.ui.components.l8.MultiSlotContent
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.uikit.chat.ChatDetailScreenUtils
import com.cyrovio.uikit.chat.SelectList
import com.cyrovio.wallet.entity.RedPacketInfo
import dimens.CornerRadius
import dimens.FontSize
import dimens.IconSize
import dimens.Spacing
import app.theme.ThemeColors

// Shared composable content lambda; [selector] picks which screen part is rendered.
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda private constructor(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?
) : pe.p_2<Any?, Any?, Any?> {

    /**
     * Selector 6 (lock and toggle rows): context goes to first, screenSaverState to second,
     * setting to third, uid to fourth and screenshotState to fifth, the order branch 6 of invoke
     * reads them back in. The parameter order differs from the slot order, so changing one side
     * means changing the other.
     */
    constructor(
        context: Context,
        screenSaverState: d1_2<Boolean>,
        setting: UserInfoSetting,
        screenshotState: d1_2<Boolean>,
        uid: String
    ) : this(6, context, screenSaverState, setting, uid, screenshotState)

    /**
     * Selector 14, drawn by redPacketScreen: records is the last parameter but is stored first,
     * followed by redPacketState, loadingState, context and colors in slots second to fifth.
     */
    constructor(
        redPacketState: d1_2<RedPacketInfo?>,
        loadingState: d1_2<Boolean>,
        colors: ThemeColors,
        context: Context,
        records: androidx.compose.runtime.snapshots.SnapshotStateList<*>
    ) : this(14, records, redPacketState, loadingState, context, colors)

    /**
     * Selector 16 has no branch of its own and reaches the else branch of invoke, which expects
     * the MemberPickerFactory in first, member in second, dialogState in third, groupId in fourth
     * and colors in fifth. Any other unlisted selector lands in the same branch and fails on its
     * first cast unless the slots hold these types.
     */
    constructor(
        scope: account.presenter.MemberPickerFactory,
        groupId: String,
        member: WKChannelMember,
        dialogState: d1_2<Boolean>,
        colors: ThemeColors
    ) : this(16, scope, member, dialogState, groupId, colors)

    /**
     * General form: the caller supplies the selector and the nullable String stored in fourth
     * comes first, matching branches that read fourth as a string, such as 0 (channelId), 1
     * (title), 11 and 12 (groupId or groupName) and 15 (groupId). Nothing ties the selector to the
     * argument types; a mismatch shows up as a ClassCastException when invoke runs.
     */
    constructor(
        fourth: String?,
        first: Any?,
        second: Any?,
        third: Any?,
        fifth: Any?,
        selector: Int
    ) : this(selector, first, second, third, fourth, fifth)

    /**
     * Selector 2 (message bubble): secondaryText lands in first, side in second, modifier in
     * third, text in fourth and extra in fifth, and branch 2 passes them on to MessageBubble as
     * text, secondaryText, side, modifier, extra.
     */
    constructor(
        text: String,
        secondaryText: String,
        side: L8MessageBubbleSide,
        modifier: androidx.compose.ui.q_2,
        extra: String,
        flags: Int
    ) : this(2, secondaryText, side, modifier, text, extra)

    /**
     * Selector 4 (agreement dialog body): description, context and onDismiss fill first to third,
     * title goes to fourth and colors to fifth, the layout branch 4 unpacks.
     */
    constructor(
        title: String?,
        colors: ThemeColors,
        description: String,
        context: Context,
        onDismiss: pe.a_2<Unit>
    ) : this(4, description, context, onDismiss, title, colors)

    /**
     * Selector 8 (selection list): selected is stored first and items second, the reverse of the
     * parameter order, then the three actions in third to fifth, which branch 8 passes to
     * SelectList as first, second and third action.
     */
    constructor(
        items: List<*>,
        selected: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
        firstAction: pe.a_2<Unit>,
        secondAction: pe.a_2<Unit>,
        thirdAction: pe.a_2<Unit>,
        flags: Int
    ) : this(8, selected, items, firstAction, secondAction, thirdAction)

    /**
     * General form with the list in first and ThemeColors in fifth, the shape branch 9 reads as
     * items, context, primary callback, secondary callback and colors; slots second to fourth are
     * untyped here and the selector is the caller's choice.
     */
    constructor(
        items: List<*>,
        second: Any?,
        third: Any?,
        fourth: Any?,
        colors: ThemeColors,
        selector: Int
    ) : this(selector, items, second, third, fourth, colors)

    /**
     * General form whose second is typed as a one-argument function and third as any function, the
     * shape of branch 3 (items, onSelect, onToggle, modifier, road type) and branch 10 (items, two
     * callbacks, two actions); the selector alone decides which reading invoke applies.
     */
    constructor(
        items: List<*>,
        second: pe.l_2<*, *>,
        third: kotlin.Function<*>,
        fourth: Any?,
        fifth: Any?,
        flags: Int,
        selector: Int
    ) : this(selector, items, second, third, fourth, fifth)

    /**
     * Selector 13, drawn by aboutScreen: context first, versionName second, checkingState third,
     * appName fourth and colors fifth.
     */
    constructor(
        colors: ThemeColors,
        context: Context,
        appName: String,
        versionName: String,
        checkingState: d1_2<Boolean>
    ) : this(13, context, versionName, checkingState, appName, colors)

    /**
     * Selector 5 (verification code screen): onBack, codeState, countdown and sendRequest fill
     * first to fourth, and colors goes to fifth as in most colored branches.
     */
    constructor(
        onBack: pe.a_2<Unit>,
        colors: ThemeColors,
        codeState: d1_2<String>,
        countdown: a1_2,
        sendRequest: a1_2
    ) : this(5, onBack, codeState, countdown, sendRequest, colors)

    /**
     * Selector 7 (searchable chat picker): selected is stored first and action second, ahead of
     * items, queryState and colors.
     */
    constructor(
        action: pe.a_2<Unit>,
        colors: ThemeColors,
        items: List<*>,
        selected: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
        queryState: d1_2<String>
    ) : this(7, selected, action, items, queryState, colors)

    /**
     * Draws selector 13: a full-size column holding a header (logo, app name, version line), a
     * rounded card with three setting rows separated by dividers, a spacer and a clickable caption
     * at the bottom. Three nodes are opened inline with the same capture, b0, m-or-k0 and W
     * sequence, and each is closed by one q(true) in reverse order of opening. Every path returns
     * kotlin.r_2.a.
     */
    private fun aboutScreen(p1: Any?, p2: Any?): Any? {
        val colors = fifth as ThemeColors
        val context = first as Context
        val appName = fourth as String
        val versionName = second as String
        // checkingState is held through the n2_2 (State) alias of the MutableState import; its
        // value is read once per call further down to drive the first setting row.
        val checkingState: n2_2<*> = third as d1_2<*>
        val composer = p1 as androidx.compose.runtime.j_2
        // When the low two bits of p2 equal 2 and D() returns true, only R() runs and nothing is
        // emitted. Example: p2 = 6 gives 6 and 3 = 2, so D() is consulted; p2 = 7 gives 3 and the
        // whole screen is drawn.
        if (((p2 as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
            composer.R()
        } else {
            val fullSize: FillElement = x1_2.c
            val column: i2_2 = androidx.compose.foundation.layout.j_2.c
            val start = androidx.compose.ui.b_2.m
            // The outer column uses the arrangement j_2.c with alignment b_2.m and fills the
            // screen through x1_2.c; the same column and start values are reused for the card
            // column.
            val outerColumn = androidx.compose.foundation.layout.s.a(column, start, composer, 0)
            val composerImpl = composer as androidx.compose.runtime.o_2
            // keyHash, localMap and materialized are captured before b0() so they belong to the
            // node about to be opened; the header and card repeat the same capture with their own
            // variables and the shared nodeConstructor.
            val keyHash = composerImpl.P
            val localMap: o1_2 = composerImpl.n()
            val materialized = androidx.compose.ui.a_2.c(composer, fullSize)
            val nodeConstructor = androidx.compose.ui.node.g_2.b
            composerImpl.b0()
            // O decides between m(nodeConstructor) and k0(); every node in this class uses the
            // same two-way step, so a new node should copy the whole sequence rather than part of
            // it.
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            // The measure policy, local map and materialized modifier are each applied through
            // c_2.W with the matching g_2 setter, and the setters are kept in locals so the header
            // and card nodes can reuse them.
            androidx.compose.runtime.c_2.W(composer, outerColumn, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.W(composer, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is passed to a2_2.A only when O is true or g_2.a finds the value from
            // N() different from keyHash; otherwise it is left as is.
            if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), keyHash)) {
                a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.c_2.W(composer, materialized, setModifier)
            val fullWidth: FillElement = x1_2.a
            // The header spans the full width with Spacing.xLarge passed to b_2.u, and its column
            // uses alignment b_2.n with 48, unlike the outer column's b_2.m with 0.
            val headerModifier = androidx.compose.foundation.layout.b_2.u(fullWidth, 0.0f, Spacing.xLarge, 1)
            val headerColumn = androidx.compose.foundation.layout.s.a(column,
                androidx.compose.ui.b_2.n, composer, 48)
            val headerKeyHash = composerImpl.P
            val headerLocalMap: o1_2 = composerImpl.n()
            val headerMaterialized = androidx.compose.ui.a_2.c(composer, headerModifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(composer, headerColumn, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, headerLocalMap, setLocalMap)
            if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), headerKeyHash)) {
                a2_2.A(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, headerMaterialized, setModifier)
            // The logo factory is stored once: a new ImageSearchLambda2(19) is created and handed
            // to h0 only when N() returns the `empty` sentinel, since no input is checked for it;
            // later calls reuse that instance.
            var logoFactory = composerImpl.N()
            val empty: t0_2 = androidx.compose.runtime.i_2.a
            if (logoFactory === empty) {
                logoFactory = com.cyrovio.uikit.chat.search.image.ImageSearchLambda2(19)
                composerImpl.h0(logoFactory)
            }
            val factory = logoFactory as pe.l_2<Any?, Any?>
            val logoSize = IconSize.logo
            val baseModifier = androidx.compose.ui.n_2.a
            // The factory is passed to viewinterop f.a with a modifier sized to IconSize.logo and
            // then given to draw.f.a with n0.f.a, so the logo is an embedded view rather than a
            // painted image.
            androidx.compose.ui.viewinterop.f.a(factory,
                androidx.compose.ui.draw.f.a(x1_2.m(baseModifier, logoSize), n0.f.a), null, composer, 6, 4)
            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, Spacing.small))
            // The app name is drawn in textPrimary at FontSize.title with the font weight t_2.f;
            // the version line below uses textHint and FontSize.small with no weight.
            o7_2.b(appName, null, colors.textPrimary, FontSize.title, null, androidx.compose.ui.text.font.t_2.f,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026)
            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, Spacing.xxSmall))
            // The version line is plain concatenation: versionName "1.2.0" shows as "version
            // 1.2.0", and an empty versionName leaves "version " with a trailing space.
            o7_2.b("version " + versionName, null, colors.textHint, FontSize.small, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
            // Closes the header node, so the card that follows is a sibling of the header inside
            // the outer column.
            composerImpl.q(true)
            val horizontalPadding = Spacing.medium
            // Card modifier chain: full width with horizontalPadding passed to b_2.u, then
            // draw.f.a with CornerRadius.card, then cardBackground with shape i0_2.a through
            // foundation f.f; horizontalPadding is reused later for the caption.
            val cardModifier = androidx.compose.foundation.f.f(
                androidx.compose.ui.draw.f.a(
                    androidx.compose.foundation.layout.b_2.u(fullWidth, horizontalPadding, 0.0f, 2),
                    n0.f.a(CornerRadius.card)
                ),
                colors.cardBackground, androidx.compose.ui.graphics.i0_2.a
            )
            val cardColumn = androidx.compose.foundation.layout.s.a(column, start, composer, 0)
            val cardKeyHash = composerImpl.P
            val cardLocalMap: o1_2 = composerImpl.n()
            val cardMaterialized = androidx.compose.ui.a_2.c(composer, cardModifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(composer, cardColumn, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, cardLocalMap, setLocalMap)
            if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), cardKeyHash)) {
                a2_2.A(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, cardMaterialized, setModifier)
            // checking is read from checkingState on each non-skipped call, so changing the state
            // redraws the first row with the new Boolean.
            val checking = checkingState.value as Boolean
            // Each row's click lambda is rebuilt only when i(context) reports a change or N()
            // yields `empty`. All three rows and the caption use SettingClickLambda over the same
            // context with tags 1 to 4, so the integer alone selects the action.
            val changedForUpdate = composerImpl.i(context)
            var onCheckUpdate = composerImpl.N()
            if (changedForUpdate || onCheckUpdate === empty) {
                onCheckUpdate = com.cyrovio.uikit.setting.SettingClickLambda(context, 1)
                composerImpl.h0(onCheckUpdate)
            }
            // Only the first row receives the live checking flag; the other two rows pass false
            // and end with 2 instead of 0.
            com.cyrovio.uikit.setting.SettingItems.SettingRow("\u68c0\u67e5\u65b0\u7248\u672c", checking,
                onCheckUpdate as pe.a_2<Unit>, composer, 6, 0)
            com.cyrovio.uikit.setting.SettingItems.SettingDivider(composer, 0)
            val changedForPrivacy = composerImpl.i(context)
            var onPrivacyClick = composerImpl.N()
            if (changedForPrivacy || onPrivacyClick === empty) {
                onPrivacyClick = com.cyrovio.uikit.setting.SettingClickLambda(context, 2)
                composerImpl.h0(onPrivacyClick)
            }
            com.cyrovio.uikit.setting.SettingItems.SettingRow("\u9690\u79c1\u653f\u7b56", false,
                onPrivacyClick as pe.a_2<Unit>, composer, 6, 2)
            com.cyrovio.uikit.setting.SettingItems.SettingDivider(composer, 0)
            val changedForAgreement = composerImpl.i(context)
            var onAgreementClick = composerImpl.N()
            if (changedForAgreement || onAgreementClick === empty) {
                onAgreementClick = com.cyrovio.uikit.setting.SettingClickLambda(context, 3)
                composerImpl.h0(onAgreementClick)
            }
            com.cyrovio.uikit.setting.SettingItems.SettingRow("\u7528\u6237\u534f\u8bae", false,
                onAgreementClick as pe.a_2<Unit>, composer, 6, 2)
            // Closes the card node; the spacer after it gets a2_2.I(baseModifier) and sits between
            // the card and the caption in the outer column.
            composerImpl.q(true)
            androidx.compose.foundation.layout.b_2.d(composer, a2_2.I(baseModifier))
            val hintColor = colors.textHint
            val captionSize = FontSize.caption
            val changedForIcp = composerImpl.i(context)
            var onIcpClick = composerImpl.N()
            if (changedForIcp || onIcpClick === empty) {
                onIcpClick = com.cyrovio.uikit.setting.SettingClickLambda(context, 4)
                composerImpl.h0(onIcpClick)
            }
            // The caption is clickable across the full width through foundation f.k with
            // onIcpClick, padded with horizontalPadding via b_2.u, and styled with textHint,
            // FontSize.caption and the text.style value h_2(3).
            o7_2.b("ICP\u5907\u6848",
                androidx.compose.foundation.layout.b_2.u(androidx.compose.foundation.f.k(7, fullWidth, null,
                    onIcpClick as pe.a_2<Unit>, false), 0.0f, horizontalPadding, 1),
                hintColor, captionSize, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3),
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 130544)
            // Closes the outer column; the three q(true) calls match the three b0() nodes, so
            // adding or removing a node means adjusting them in step.
            composerImpl.q(true)
        }
        return kotlin.r_2.a
    }

    /**
     * Draws selector 14 in one of three bracketed branches: a progress indicator while
     * loadingState is true, the load_failed text when loading is false and no RedPacketInfo is
     * present, and otherwise a full-size lazy list built from records and the info. loadingState
     * is tested first, so a RedPacketInfo already present is not shown while loading. Each branch
     * starts with X and its own key and ends with q(false).
     */
    private fun redPacketScreen(p1: Any?, p2: Any?): Any? {
        val redPacketState: n2_2<*> = second as d1_2<*>
        val loadingState: n2_2<*> = third as d1_2<*>
        val colors = fifth as ThemeColors
        val context = fourth as Context
        val records = first as androidx.compose.runtime.snapshots.SnapshotStateList<*>
        val composer = p1 as androidx.compose.runtime.j_2
        if (((p2 as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
            composer.R()
        } else {
            // The RedPacketInfo is read before the loading test, so both states are read on every
            // call that is not skipped.
            val value = redPacketState.value as RedPacketInfo?
            if (loadingState.value as Boolean) {
                val composerImpl = composer as androidx.compose.runtime.o_2
                // Loading branch: a full-size box with alignment b_2.e holds z4_2.c drawn in
                // colors.accent; q(true) closes the box and q(false) closes the bracket opened by
                // X.
                composerImpl.X(-1120855580)
                val fullSize: FillElement = x1_2.c
                val boxPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
                val keyHash = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, fullSize)
                val nodeConstructor = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composerImpl, boxPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), keyHash)) {
                    a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                z4_2.c(0.0f, 0, 0, 29, colors.accent, 0L, composerImpl, null)
                composerImpl.q(true)
                composerImpl.q(false)
            } else if (value == null) {
                val composerImpl = composer as androidx.compose.runtime.o_2
                composerImpl.X(-1120849680)
                val fullSize: FillElement = x1_2.c
                val boxPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.b, false)
                val keyHash = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, fullSize)
                val nodeConstructor = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composerImpl, boxPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), keyHash)) {
                    a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                // The message comes from context.getString, so it follows the app's resources for
                // the current locale.
                val string = context.getString(R.string.load_failed)
                val hintColor = colors.textHint
                val bodySize = FontSize.body
                val topPadding = Spacing.xLarge
                o7_2.b(string,
                    androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.a, 0.0f, topPadding, 0.0f,
                        0.0f, 13),
                    hintColor, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 0, 0, 131056)
                composerImpl.q(true)
                composerImpl.q(false)
            } else {
                val composerImpl = composer as androidx.compose.runtime.o_2
                composerImpl.X(-1120837971)
                val fullSize: FillElement = x1_2.c
                // The list content is rebuilt only when i(value) reports a change or N() returns
                // the sentinel; records is not part of that check, so the stored
                // RedPacketListContent keeps the same SnapshotStateList instance it was built
                // with.
                val changedValue = composerImpl.i(value)
                var content = composerImpl.N()
                if (changedValue || content === androidx.compose.runtime.i_2.a) {
                    content = com.cyrovio.wallet.ui.redpacket.RedPacketListContent(records, value)
                    composerImpl.h0(content)
                }
                // The lazy list fills the screen and gets no list state, unlike branch 0; content
                // is cast to a one-argument function and passed as the item builder.
                androidx.compose.foundation.lazy.b_2.a(fullSize, null, null, false, null, null, null, false,
                    content as pe.l_2<Any?, Unit>, composerImpl, 6, 254)
                composerImpl.q(false)
            }
        }
        return kotlin.r_2.a
    }

    /**
     * Entry point for every selector: p1 must be the composer and p2 an Int, and each branch
     * unpacks its slots with unchecked casts. baseModifier, empty and unit are shared by the
     * branches; empty is the sentinel that values from N() are compared against before a new
     * lambda is stored with h0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val baseModifier = androidx.compose.ui.n_2.a
        val empty: t0_2 = androidx.compose.runtime.i_2.a
        val unit = kotlin.r_2.a
        // Sixteen explicit branches cover selectors 0 to 15; everything else, including 16 from
        // the MemberPickerFactory constructor, goes to the else branch.
        when (selector) {
            // Read-members list: an empty members list shows a fixed escaped message in a
            // full-size box with alignment b_2.b; otherwise a lazy list bound to listState renders
            // ReadMembersListContent.
            0 -> {
                val members = first as androidx.compose.runtime.snapshots.SnapshotStateList<*>
                val listState = second as androidx.compose.foundation.lazy.r_2
                val activity = third as androidx.activity.r_2
                val channelId = fourth as String
                val colors = fifth as ThemeColors
                val composer = p1 as androidx.compose.runtime.j_2
                // Same skip rule as aboutScreen: only when (p2 and 3) == 2 and D() is true does
                // the branch call R() and return early. Branches 2, 3, 8 and 10 use p2 only as a
                // cast and always delegate.
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                // isEmpty is evaluated on each call, so adding the first member moves from the
                // message branch to the list branch; each is bracketed by X with its own key and
                // q(false).
                if (members.isEmpty()) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    composerImpl.X(-1007218167)
                    val fullSize: FillElement = x1_2.c
                    val boxPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.b, false)
                    val keyHash = composerImpl.P
                    val localMap: o1_2 = composerImpl.n()
                    val materialized = androidx.compose.ui.a_2.c(composerImpl, fullSize)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composerImpl, boxPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), keyHash)) {
                        a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                    val hintColor = colors.textHint
                    val bodySize = FontSize.body
                    val topPadding = Spacing.xLarge
                    // The message is pushed down by Spacing.xLarge through b_2.w and drawn in
                    // textHint at FontSize.body.
                    o7_2.b("\u6682\u65e0\u5df2\u8bfb\u6210\u5458",
                        androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.a, 0.0f, topPadding, 0.0f,
                            0.0f, 13),
                        hintColor, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 6, 0, 131056)
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    composerImpl.X(-1006877105)
                    val fullSize: FillElement = x1_2.c
                    // The content is rebuilt when i(activity) or g(channelId) reports a change;
                    // members is captured by the new content but is not part of the check, so
                    // later changes to the same list reach the stored content through that
                    // reference.
                    val changed = composerImpl.i(activity) or composerImpl.g(channelId)
                    var content = composerImpl.N()
                    if (changed || content === empty) {
                        content = ReadMembersListContent(members, activity, channelId)
                        composerImpl.h0(content)
                    }
                    // This list receives listState from second, so the list uses the state object
                    // the caller created instead of one made here.
                    androidx.compose.foundation.lazy.b_2.a(fullSize, listState, null, false, null, null, null, false,
                        content as pe.l_2<Any?, Unit>, composerImpl, 6, 252)
                    composerImpl.q(false)
                }
                return unit
            }
            // Top bar with a content column: TopBar gets title, onBack and actions, then a column
            // built on the caller's modifier runs the content lambda; TopBar is emitted before the
            // column, so both are siblings in the parent.
            1 -> {
                val title = fourth as String
                val onBack = first as pe.a_2<Unit>
                val actions = second as pe.p_2<Any?, Any?, Any?>
                val modifier = third as androidx.compose.ui.q_2
                val content = fifth as androidx.compose.runtime.internal.a_2
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                ComposeComponents.TopBar(title, null, onBack, actions, composer, 0, 2)
                // modifier.then(x1_2.c) keeps the caller's modifier first in the chain and appends
                // the fill-size element after it.
                val columnModifier = modifier.then(x1_2.c)
                val columnPolicy = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.o_2
                val keyHash = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
                val nodeConstructor = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), keyHash)) {
                    a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                // content receives the composer and 0 as its flags, and q(true) after it closes
                // the column opened above.
                content.invoke(composer, 0)
                composerImpl.q(true)
                return unit
            }
            // Message bubble delegate: there is no skip check, and c_2.b0(1) is passed as the last
            // argument instead of the incoming p2.
            2 -> {
                val text = fourth as String
                val secondaryText = first as String
                val side = second as L8MessageBubbleSide
                val modifier = third as androidx.compose.ui.q_2
                val extra = fifth as String
                val composer = p1 as androidx.compose.runtime.j_2
                p2 as Int
                ComposeComponents.MessageBubble(text, secondaryText, side, modifier, extra, composer,
                    androidx.compose.runtime.c_2.b0(1))
                return unit
            }
            // Road grid delegate: the five slots go to RoadGrid in slot order, with c_2.b0(391) in
            // place of p2.
            3 -> {
                val items = first as List<*>
                val onSelect = second as pe.l_2<Any?, Unit>
                val onToggle = third as pe.a_2<Unit>
                val modifier = fourth as androidx.compose.ui.q_2
                val type = fifth as L8RoadType
                val composer = p1 as androidx.compose.runtime.j_2
                p2 as Int
                ComposeComponents.RoadGrid(items, onSelect, onToggle, modifier, type, composer,
                    androidx.compose.runtime.c_2.b0(391))
                return unit
            }
            // Agreement dialog body: a padded full-size column aligned by b_2.n with title,
            // description, a clickable agreement link, a confirm button and a dismiss button,
            // separated by spacers of Spacing.large, Spacing.medium and Spacing.small.
            4 -> {
                val title = fourth as String?
                val colors = fifth as ThemeColors
                val description = first as String
                val context = second as Context
                val onDismiss = third as pe.a_2<Unit>
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val fullSize: FillElement = x1_2.c
                val padding = Spacing.medium
                // The same Spacing.medium value pads the column through b_2.s and sizes the spacer
                // before the buttons and the one after them.
                val paddedModifier = androidx.compose.foundation.layout.b_2.s(fullSize, padding)
                val centerHorizontally = androidx.compose.ui.b_2.n
                val columnPolicy = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c,
                    centerHorizontally, composer, 48)
                val composerImpl = composer as androidx.compose.runtime.o_2
                val keyHash = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val materialized = androidx.compose.ui.a_2.c(composer, paddedModifier)
                val nodeConstructor = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), keyHash)) {
                    a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                val gap = Spacing.large
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, gap))
                // The title is drawn in textPrimary at FontSize.headline with weight t_2.f; the
                // description below uses textSecondary at FontSize.small.
                o7_2.b(title!!, null, colors.textPrimary, FontSize.headline, null,
                    androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196608, 0, 131026)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, gap))
                val secondaryColor = colors.textSecondary
                val smallSize = FontSize.small
                o7_2.b(description, null, secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 6, 0, 131058)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, padding))
                val linkColor = colors.accent
                // The link lambda (SecurityActionLambda tag 0) captures only context, so it is
                // rebuilt when i(context) reports a change or N() returns the sentinel.
                val changedContext = composerImpl.i(context)
                var onAgreementClick = composerImpl.N()
                if (changedContext || onAgreementClick === empty) {
                    onAgreementClick = com.cyrovio.security.ui.SecurityActionLambda(context, 0)
                    composerImpl.h0(onAgreementClick)
                }
                // The link is made clickable through foundation f.k on baseModifier and drawn in
                // colors.accent at the description's size; its text is a fixed escaped label.
                o7_2.b("\u300a\u7528\u6237\u534f\u8bae\u300b",
                    androidx.compose.foundation.f.k(7, baseModifier, null,
                        onAgreementClick as pe.a_2<Unit>, false),
                    linkColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131056)
                // The a2_2.I(baseModifier) spacer sits between the link and the buttons.
                androidx.compose.foundation.layout.b_2.d(composer, a2_2.I(baseModifier))
                // The confirm lambda (ComponentActionLambda tag 7) captures both context and
                // onDismiss, so it is rebuilt if either check reports a change; the dismiss button
                // uses onDismiss directly with nothing stored.
                val changed = composerImpl.i(context) or composerImpl.g(onDismiss)
                var onConfirm = composerImpl.N()
                if (changed || onConfirm === empty) {
                    onConfirm = ComponentActionLambda(context, onDismiss, 7)
                    composerImpl.h0(onConfirm)
                }
                val confirmClick = onConfirm as pe.a_2<Unit>
                val fullWidth: FillElement = x1_2.a
                val buttonRadius = CornerRadius.button
                val buttonShape: n0.e_2 = n0.f.a(buttonRadius)
                // Confirm button: full width, shape from CornerRadius.button, colors from
                // material3 x_2.a with buttonBackground and onAccent, label from
                // SecurityComponents.buttonContent.
                androidx.compose.material3.e_2.c(confirmClick, fullWidth, false, buttonShape,
                    androidx.compose.material3.x_2.a(colors.buttonBackground, colors.onAccent, 0L, 0L, composer, 12),
                    null, null, null, null, com.cyrovio.security.ui.SecurityComponents.buttonContent, composer,
                    805306416, 484)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, Spacing.small))
                // The second button calls onDismiss directly; its label is
                // SecurityContentLambda(colors, 2) wrapped by internal g_2.b with its own key, and
                // it gets a fresh n0.f.a shape from the same radius instead of buttonShape.
                androidx.compose.material3.e_2.k(onDismiss, fullWidth, false, n0.f.a(buttonRadius), null, null, null,
                    null, null,
                    androidx.compose.runtime.internal.g_2.b(327148926,
                        com.cyrovio.security.ui.SecurityContentLambda(colors, 2), composer),
                    composer, 805306416, 500)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, padding))
                composerImpl.q(true)
                return unit
            }
            // Verification code screen: a TopBar titled with the localized hint_verfi string and a
            // slot built from colors and codeState, then a padded column holding one row with the
            // code field and the send box.
            5 -> {
                val onBack = first as pe.a_2<Unit>
                val colors = fifth as ThemeColors
                val accent = colors.accent
                val codeState = second as d1_2<String>
                val countdown = third as a1_2
                val sendRequest = fourth as a1_2
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val fullSize: FillElement = x1_2.c
                val column: i2_2 = androidx.compose.foundation.layout.j_2.c
                val start = androidx.compose.ui.b_2.m
                val outerColumn = androidx.compose.foundation.layout.s.a(column, start, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.o_2
                val keyHash = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val materialized = androidx.compose.ui.a_2.c(composer, fullSize)
                val nodeConstructor = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composer, outerColumn, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composer, localMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), keyHash)) {
                    a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composer, materialized, setModifier)
                // MultiSlotContent gets codeState cast to d1_2<Any?>; the same state object feeds
                // the input below, so both read the same code.
                ComposeComponents.TopBar(androidx.camera.core.c_2.L(composer, R.string.hint_verfi), null, onBack,
                    androidx.compose.runtime.internal.g_2.b(2073057456, MultiSlotContent(colors, codeState as d1_2<Any?>, 6),
                        composer),
                    composer, 3072, 2)
                val padding = Spacing.medium
                // n1_2 receives Spacing.medium four times, so the inner column is padded equally
                // on all sides.
                val paddedModifier = androidx.compose.foundation.layout.b_2.r(baseModifier,
                    n1_2(padding, padding, padding, padding))
                val innerColumn = androidx.compose.foundation.layout.s.a(column, start, composer, 0)
                val innerKeyHash = composerImpl.P
                val innerLocalMap: o1_2 = composerImpl.n()
                val innerMaterialized = androidx.compose.ui.a_2.c(composer, paddedModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, innerColumn, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, innerLocalMap, setLocalMap)
                if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), innerKeyHash)) {
                    a2_2.A(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, innerMaterialized, setModifier)
                val inputShape = androidx.compose.ui.draw.f.a(x1_2.a, n0.f.a(CornerRadius.input))
                val cardBackground = colors.cardBackground
                val rectangle: w0_2 = androidx.compose.ui.graphics.i0_2.a
                // Input row chain: full width, draw.f.a with CornerRadius.input, cardBackground
                // with shape i0_2.a, then Spacing.medium through b_2.s; the row uses arrangement
                // j_2.a and alignment b_2.k.
                val inputRowModifier = androidx.compose.foundation.layout.b_2.s(
                    androidx.compose.foundation.f.f(inputShape, cardBackground, rectangle), padding)
                val centerVertically = androidx.compose.ui.b_2.k
                val rowPolicy: t1_2 = s1_2.b(androidx.compose.foundation.layout.j_2.a, centerVertically, composer, 48)
                val rowKeyHash = composerImpl.P
                val rowLocalMap: o1_2 = composerImpl.n()
                val rowMaterialized = androidx.compose.ui.a_2.c(composer, inputRowModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, rowLocalMap, setLocalMap)
                if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), rowKeyHash)) {
                    a2_2.A(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, rowMaterialized, setModifier)
                // code is read from codeState on each call, so the field shows whatever the input
                // lambda last stored there.
                val code = codeState.value
                val textStyle = androidx.compose.ui.text.k0_2(colors.textPrimary, FontSize.body, null, 0L, 0, 0L,
                    null, null, 16777212)
                val keyboardOptions = androidx.compose.foundation.text.x_2(3, 0, 123)
                val accentColor = accent
                // The cursor brush is built from the accent color, the same color that fills the
                // send box when sending is allowed.
                val cursorBrush: e1_2 = e1_2(accentColor)
                val weightValue = 1.0f
                if (!(1.0f > 0.0)) {
                    val message = a6.a_2.q("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The field carries a weight of 1.0 with fill set to true, so within the row it
                // takes the width the send box leaves.
                val weight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weightValue, true)
                // onCodeChange (SecurityInputLambda tag 3 over codeState) is built once and
                // reused, since it is rebuilt only when N() returns the sentinel.
                var onCodeChange = composerImpl.N()
                if (onCodeChange === empty) {
                    onCodeChange = com.cyrovio.security.ui.SecurityInputLambda(codeState, 3)
                    composerImpl.h0(onCodeChange)
                }
                // The field gets code, onCodeChange, the weighted modifier, textStyle,
                // keyboardOptions and cursorBrush, plus InputFieldContent(colors, codeState, 2)
                // wrapped by internal g_2.b with its own key.
                androidx.compose.foundation.text.j_2.c(code, onCodeChange as pe.l_2<Any?, Unit>, weight, false,
                    false, textStyle, keyboardOptions, null, true, 0, 0, null, null, null, cursorBrush,
                    androidx.compose.runtime.internal.g_2.b(616575066, InputFieldContent(colors, codeState, 2),
                        composer),
                    composer, 102236208, 196608, 16024)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.m(baseModifier, Spacing.small))
                // Sending is only possible once the countdown has run out.
                val canSend: Boolean
                // Example: a countdown of 0 or any negative value gives canSend = true, while a
                // countdown of 5 gives false.
                if (countdown.intValue <= 0) {
                    canSend = true
                } else {
                    canSend = false
                }
                // The send box is clipped with CornerRadius.button and filled with accentColor
                // when canSend is true, otherwise with z.b(0.3f, accentColor).
                val buttonModifier = androidx.compose.foundation.f.f(
                    androidx.compose.ui.draw.f.a(baseModifier, n0.f.a(CornerRadius.button)),
                    if (canSend) accentColor else androidx.compose.ui.graphics.z.b(0.3f, accentColor), rectangle)
                // onSendClick (SecurityActionLambda tag 7 over sendRequest) is built once; canSend
                // is passed alongside it to foundation f.k on each call, so the stored lambda
                // never needs rebuilding when the countdown changes.
                var onSendClick = composerImpl.N()
                if (onSendClick === empty) {
                    onSendClick = com.cyrovio.security.ui.SecurityActionLambda(sendRequest, 7)
                    composerImpl.h0(onSendClick)
                }
                val sendModifier = androidx.compose.foundation.layout.b_2.t(
                    androidx.compose.foundation.f.k(6, buttonModifier, null, onSendClick as pe.a_2<Unit>,
                        canSend),
                    padding, Spacing.xSmall)
                val boxPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap: o1_2 = composerImpl.n()
                val boxMaterialized = androidx.compose.ui.a_2.c(composer, sendModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, boxLocalMap, setLocalMap)
                if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), boxKeyHash)) {
                    a2_2.A(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, boxMaterialized, setModifier)
                // Example: canSend true shows the localized get_verf_code text; a countdown of 12
                // shows the recapture string followed by " 12 s". Each label branch has its own X
                // key and both end at the shared q(false).
                val label: String
                if (canSend) {
                    composerImpl.X(1279685993)
                    label = androidx.camera.core.c_2.L(composer, R.string.get_verf_code)
                } else {
                    composerImpl.X(1279687415)
                    label = androidx.camera.core.c_2.L(composer, R.string.recapture) + " " + countdown.intValue + " s"
                }
                composerImpl.q(false)
                o7_2.b(label, null, colors.onAccent, FontSize.small, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131058)
                // Four q(true) calls close, innermost first, the send box, the input row, the
                // inner column and the outer column; their number must match the four b0() blocks
                // opened above.
                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.q(true)
                return unit
            }
            // Lock and toggle rows: an arrow row wired to SecurityActionLambda tag 5, then two
            // switch rows bound to screenSaverState and screenshotState, separated by dividers;
            // all three labels are fixed escaped strings.
            6 -> {
                val context = first as Context
                val screenSaverState = second as d1_2<Boolean>
                val setting = third as UserInfoSetting
                val screenshotState = fifth as d1_2<Boolean>
                val uid = fourth as String
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.o_2
                val changedContext = composerImpl.i(context)
                var onLockClick = composerImpl.N()
                if (changedContext || onLockClick === empty) {
                    onLockClick = com.cyrovio.security.ui.SecurityActionLambda(context, 5)
                    composerImpl.h0(onLockClick)
                }
                com.cyrovio.security.ui.SecurityComponents.ArrowRow(6, 2, composerImpl,
                    "\u9501\u5c4f\u5bc6\u7801", null, onLockClick as pe.a_2<Unit>)
                com.cyrovio.security.ui.SecurityComponents.Divider(composerImpl, 0)
                val screenSaverOn = screenSaverState.value
                // The screen-saver lambda (SecurityToggleLambda tag 0) captures setting and
                // screenSaverState, so it is rebuilt when g(screenSaverState) or i(setting)
                // reports a change.
                val changedScreenSaver = composerImpl.g(screenSaverState) or composerImpl.i(setting)
                var onScreenSaverChange = composerImpl.N()
                if (changedScreenSaver || onScreenSaverChange === empty) {
                    onScreenSaverChange = com.cyrovio.security.ui.SecurityToggleLambda(setting, screenSaverState, 0)
                    composerImpl.h0(onScreenSaverChange)
                }
                com.cyrovio.security.ui.SecurityComponents.SwitchRow("\u65ad\u7f51\u5c4f\u4fdd", screenSaverOn,
                    onScreenSaverChange as pe.l_2<Any?, Unit>, composerImpl, 6)
                com.cyrovio.security.ui.SecurityComponents.Divider(composerImpl, 0)
                val screenshotBlocked = screenshotState.value
                // The screenshot lambda is LoginToggleLambda built from uid, tag 1, context and
                // screenshotState; the check covers screenshotState and context, and uid is
                // captured at build time.
                val changedScreenshot = composerImpl.g(screenshotState) or composerImpl.i(context)
                var onScreenshotChange = composerImpl.N()
                if (changedScreenshot || onScreenshotChange === empty) {
                    onScreenshotChange = com.cyrovio.login.ui.LoginToggleLambda(uid, 1, context, screenshotState)
                    composerImpl.h0(onScreenshotChange)
                }
                com.cyrovio.security.ui.SecurityComponents.SwitchRow("\u7981\u6b62\u622a\u5c4f", screenshotBlocked,
                    onScreenshotChange as pe.l_2<Any?, Unit>, composerImpl, 6)
                return unit
            }
            // Searchable picker: a SearchField bound to queryState above a full-size lazy list of
            // ChatListContent built from items, action, colors and selected.
            7 -> {
                val action = second as pe.a_2<Unit>
                val colors = fifth as ThemeColors
                val items = third as List<*>
                val selected = first as androidx.compose.runtime.snapshots.SnapshotStateList<*>
                val queryState = fourth as d1_2<String>
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val query = queryState.value
                val searchModifier = androidx.compose.foundation.layout.b_2.t(baseModifier, Spacing.medium,
                    Spacing.xSmall)
                val composerImpl = composer as androidx.compose.runtime.o_2
                // onQueryChange (ChatStateLambda tag 7 over queryState) is built once and reused;
                // the field shows queryState.value read on this call.
                var onQueryChange = composerImpl.N()
                if (onQueryChange === empty) {
                    onQueryChange = com.cyrovio.uikit.chat.ChatStateLambda(queryState, 7)
                    composerImpl.h0(onQueryChange)
                }
                ComposeComponents.SearchField(3120, 0, composerImpl, searchModifier, query, "\u641c\u7d22",
                    onQueryChange as pe.l_2<Any?, Unit>)
                val fullSize: FillElement = x1_2.c
                // The list content is rebuilt when any of action, colors, items or selected
                // reports a change. items and selected are cast to typed lists only here, and
                // since generic casts are unchecked on the JVM, wrong element types surface only
                // when elements are read.
                val changed = composerImpl.g(action) or composerImpl.i(colors) or composerImpl.i(items) or
                    composerImpl.g(selected)
                var content = composerImpl.N()
                if (changed || content === empty) {
                    content = com.cyrovio.uikit.chat.ChatListContent(items as List<com.cyrovio.uikit.chat.ChatChoice>, action, colors,
                        selected as androidx.compose.runtime.snapshots.SnapshotStateList<String>)
                    composerImpl.h0(content)
                }
                androidx.compose.foundation.lazy.b_2.a(fullSize, null, null, false, null, null, null, false,
                    content as pe.l_2<Any?, Unit>, composerImpl, 6, 254)
                return unit
            }
            // Selection list delegate: the list, the selection and the three actions go to
            // ChatDetailScreenUtils.SelectList, with c_2.b0(1) in place of p2.
            8 -> {
                val items = second as List<*>
                val selected = first as androidx.compose.runtime.snapshots.SnapshotStateList<*>
                val firstAction = third as pe.a_2<Unit>
                val secondAction = fourth as pe.a_2<Unit>
                val thirdAction = fifth as pe.a_2<Unit>
                val composer = p1 as androidx.compose.runtime.j_2
                p2 as Int
                ChatDetailScreenUtils.SelectList(items, selected, firstAction, secondAction, thirdAction, composer,
                    androidx.compose.runtime.c_2.b0(1))
                return unit
            }
            // Image search results: empty items shows a fixed escaped message in a full-size box
            // with alignment b_2.e; otherwise a lazy list of ImageSearchListContent with tag 1 is
            // drawn.
            9 -> {
                val items = first as List<*>
                val context = second as Context
                val primaryCallback = third as pe.l_2<Any?, Unit>
                val secondaryCallback = fourth as pe.l_2<Any?, Unit>
                val colors = fifth as ThemeColors
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                if (items.isEmpty()) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    composerImpl.X(-1706764550)
                    val fullSize: FillElement = x1_2.c
                    val boxPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
                    val keyHash = composerImpl.P
                    val localMap: o1_2 = composerImpl.n()
                    val materialized = androidx.compose.ui.a_2.c(composerImpl, fullSize)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composerImpl, boxPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || !kotlin.jvm.internal.g_2.a(composerImpl.N(), keyHash)) {
                        a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                    o7_2.b("\u6682\u65e0\u65b0\u670b\u53cb", null, colors.textHint, FontSize.body, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131058)
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    composerImpl.X(-1706553595)
                    val fullSize: FillElement = x1_2.c
                    // Five inputs feed the rebuild check; a change in items, context, either
                    // callback or colors creates new content, and it is stored through h0.
                    val changed = composerImpl.i(items) or composerImpl.i(context) or
                        composerImpl.g(primaryCallback) or composerImpl.g(secondaryCallback) or composerImpl.i(colors)
                    var content = composerImpl.N()
                    if (changed || content === empty) {
                        content = com.cyrovio.uikit.chat.search.image.ImageSearchListContent(items, context,
                            primaryCallback, secondaryCallback, colors, 1)
                        composerImpl.h0(content)
                    }
                    androidx.compose.foundation.lazy.b_2.a(fullSize, null, null, false, null, null, null, false,
                        content as pe.l_2<Any?, Unit>, composerImpl, 6, 254)
                    composerImpl.q(false)
                }
                return unit
            }
            // Contact list delegate: ContactsComponents.ContactList gets all five slots in slot
            // order and c_2.b0(1) in place of p2.
            10 -> {
                val items = first as List<*>
                val primaryCallback = second as pe.l_2<Any?, Unit>
                val secondaryCallback = third as pe.l_2<Any?, Unit>
                val primaryAction = fourth as pe.a_2<Unit>
                val secondaryAction = fifth as pe.a_2<Unit>
                val composer = p1 as androidx.compose.runtime.j_2
                p2 as Int
                com.cyrovio.uikit.contacts.ContactsComponents.ContactList(items, primaryCallback, secondaryCallback,
                    primaryAction, secondaryAction, composer, androidx.compose.runtime.c_2.b0(1))
                return unit
            }
            // Group switches: four SwitchRow entries for the states in first, second, third and
            // fifth, each toggled by a GroupSwitchLambda tagged 0 to 3 with the group id, and
            // separated by three dividers.
            11 -> {
                val groupId = fourth as String
                val muteState = first as d1_2<Boolean>
                val pinState = second as d1_2<Boolean>
                val saveState = third as d1_2<Boolean>
                val showNicknameState = fifth as d1_2<Boolean>
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val muted = muteState.value
                val composerImpl = composer as androidx.compose.runtime.o_2
                // Each switch lambda is rebuilt only when g(groupId) reports a change; its state
                // object is captured at build time and is not part of the check.
                val changedMute = composerImpl.g(groupId)
                var onMuteChange = composerImpl.N()
                if (changedMute || onMuteChange === empty) {
                    onMuteChange = com.cyrovio.uikit.group.GroupSwitchLambda(muteState, 0, groupId)
                    composerImpl.h0(onMuteChange)
                }
                com.cyrovio.uikit.group.GroupComponents.SwitchRow("\u6d88\u606f\u514d\u6253\u6270", muted,
                    onMuteChange as pe.l_2<Any?, Unit>, composerImpl, 6)
                com.cyrovio.uikit.group.GroupComponents.Divider(composerImpl, 0)
                val pinned = pinState.value
                val changedPin = composerImpl.g(groupId)
                var onPinChange = composerImpl.N()
                if (changedPin || onPinChange === empty) {
                    onPinChange = com.cyrovio.uikit.group.GroupSwitchLambda(pinState, 1, groupId)
                    composerImpl.h0(onPinChange)
                }
                com.cyrovio.uikit.group.GroupComponents.SwitchRow("\u7f6e\u9876\u804a\u5929", pinned,
                    onPinChange as pe.l_2<Any?, Unit>, composerImpl, 6)
                com.cyrovio.uikit.group.GroupComponents.Divider(composerImpl, 0)
                val saved = saveState.value
                val changedSave = composerImpl.g(groupId)
                var onSaveChange = composerImpl.N()
                if (changedSave || onSaveChange === empty) {
                    onSaveChange = com.cyrovio.uikit.group.GroupSwitchLambda(saveState, 2, groupId)
                    composerImpl.h0(onSaveChange)
                }
                com.cyrovio.uikit.group.GroupComponents.SwitchRow("\u4fdd\u5b58\u5230\u901a\u8baf\u5f55", saved,
                    onSaveChange as pe.l_2<Any?, Unit>, composerImpl, 6)
                com.cyrovio.uikit.group.GroupComponents.Divider(composerImpl, 0)
                val showNickname = showNicknameState.value
                val changedNickname = composerImpl.g(groupId)
                var onNicknameChange = composerImpl.N()
                if (changedNickname || onNicknameChange === empty) {
                    onNicknameChange = com.cyrovio.uikit.group.GroupSwitchLambda(showNicknameState, 3, groupId)
                    composerImpl.h0(onNicknameChange)
                }
                com.cyrovio.uikit.group.GroupComponents.SwitchRow("\u663e\u793a\u7fa4\u6210\u5458\u6635\u79f0",
                    showNickname, onNicknameChange as pe.l_2<Any?, Unit>, composerImpl, 6)
                return unit
            }
            // Group info rows: a text row for the name, a text row for the notice and an arrow row
            // for a third action, each with a click lambda built over context and groupId.
            12 -> {
                val groupName = fourth as String
                val context = first as Context
                val groupId = second as String
                val notice = third as String
                val nameState = fifth as d1_2<String>
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.o_2
                val changedName = composerImpl.i(context) or composerImpl.g(groupId)
                var onNameClick = composerImpl.N()
                if (changedName || onNameClick === empty) {
                    // GroupStateClickLambda tag 0 also captures nameState, which is not part of
                    // the check; only context and groupId are checked.
                    onNameClick = com.cyrovio.uikit.group.GroupStateClickLambda(context, groupId, nameState, 0)
                    composerImpl.h0(onNameClick)
                }
                com.cyrovio.uikit.group.GroupComponents.TextRow("\u7fa4\u804a\u540d\u79f0", groupName,
                    onNameClick as pe.a_2<Unit>, composerImpl, 6)
                com.cyrovio.uikit.group.GroupComponents.Divider(composerImpl, 0)
                // Example: an empty notice shows the fixed escaped placeholder, while a notice
                // "Meeting at 9" shows that text; the click lambda always receives the raw notice,
                // empty or not.
                val noticeText = if (notice.length == 0) "\u672a\u8bbe\u7f6e" else notice
                // The notice lambda captures notice, so g(notice) joins the check alongside
                // context and groupId.
                val changedNotice = composerImpl.i(context) or composerImpl.g(groupId) or composerImpl.g(notice)
                var onNoticeClick = composerImpl.N()
                if (changedNotice || onNoticeClick === empty) {
                    onNoticeClick = com.cyrovio.uikit.group.GroupTextClickLambda(context, groupId, notice, 1)
                    composerImpl.h0(onNoticeClick)
                }
                com.cyrovio.uikit.group.GroupComponents.TextRow("\u7fa4\u516c\u544a", noticeText,
                    onNoticeClick as pe.a_2<Unit>, composerImpl, 6)
                com.cyrovio.uikit.group.GroupComponents.Divider(composerImpl, 0)
                val changedQrCode = composerImpl.i(context) or composerImpl.g(groupId)
                var onQrCodeClick = composerImpl.N()
                if (changedQrCode || onQrCodeClick === empty) {
                    // GroupClickLambda tag 3 captures only context and groupId, the same two
                    // inputs its check covers.
                    onQrCodeClick = com.cyrovio.uikit.group.GroupClickLambda(context, groupId, 3)
                    composerImpl.h0(onQrCodeClick)
                }
                com.cyrovio.uikit.group.GroupComponents.ArrowRow("\u7fa4\u4e8c\u7ef4\u7801",
                    onQrCodeClick as pe.a_2<Unit>, composerImpl, 6)
                return unit
            }
            13 -> return aboutScreen(p1, p2)
            14 -> return redPacketScreen(p1, p2)
            // Member action button: MemberActionLambda tag 5 is built from member, groupId,
            // countState and dialogState, and material3 e_2.m shows ContentSection(colors, 2)
            // wrapped by internal g_2.b.
            15 -> {
                val groupId = fourth as String
                val member = first as WKChannelMember
                val countState = second as a1_2
                val dialogState = third as d1_2<Boolean>
                val colors = fifth as ThemeColors
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.o_2
                // Only groupId and member are checked; countState and dialogState are captured
                // when the lambda is built.
                val changed = composerImpl.g(groupId) or composerImpl.i(member)
                var onClick = composerImpl.N()
                if (changed || onClick === empty) {
                    // The new lambda is passed to h0 first and then assigned to onClick, so
                    // onClick holds the same object either way.
                    val action = com.cyrovio.security.ui.MemberActionLambda(member, groupId, countState, dialogState, 5)
                    composerImpl.h0(action)
                    onClick = action
                }
                androidx.compose.material3.e_2.m(onClick as pe.a_2<Unit>, null, false, null, null, null, null,
                    null, null,
                    androidx.compose.runtime.internal.g_2.b(-27192458, ContentSection(colors, 2), composerImpl),
                    composerImpl, 805306368, 510)
                return unit
            }
            else -> {
                val scope = first as account.presenter.MemberPickerFactory
                val groupId = fourth as String
                val member = second as WKChannelMember
                val dialogState = third as d1_2<Boolean>
                val colors = fifth as ThemeColors
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return unit
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.o_2
                // scope, groupId and member are checked; dialogState is captured without being
                // part of the check.
                val changed = composerImpl.i(scope) or composerImpl.g(groupId) or composerImpl.i(member)
                var onClick = composerImpl.N()
                if (changed || onClick === empty) {
                    onClick = com.cyrovio.security.ui.MemberActionLambda(scope, groupId, member, dialogState, 6)
                    composerImpl.h0(onClick)
                }
                androidx.compose.material3.e_2.m(onClick as pe.a_2<Unit>, null, false, null, null, null, null,
                    null, null,
                    androidx.compose.runtime.internal.g_2.b(-666294757, ContentSection(colors, 4), composerImpl),
                    composerImpl, 805306368, 510)
                return unit
            }
        }
    }
}

/** Selector 7 (search field over the chat picker's list) under the name the chat selection screen uses. */
typealias ChatSelectionList = ScreenContentLambda
