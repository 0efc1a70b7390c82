/*
 * Draws one of nine pieces of interface, chosen by caseIndex: sheets for a RoomSheet value,
 * area-code and name rows for the login, register and reset activities, an auto-lock option list,
 * two chat action buttons, a popup menu, cards of module and setting rows, and a launcher
 * container. The three captures are stored untyped, and each branch of invoke casts them back to
 * the types it needs, so a caller must pair a caseIndex with captures of matching types and order
 * or the casts fail at runtime. Every branch first tests the changed flags together with D, and
 * otherwise emits its content. Callbacks and state objects are built only when N returns the empty
 * marker or a key check reports a change; otherwise the object N returned is used.
 */
package com.cyrovio.live.ui

import androidx.compose.runtime.*
import android.content.Context

import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.u1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.platform.AndroidCompositionLocalStubs as AndroidCompositionLocals_androidKt

import com.cyrovio.base.entity.AppModule
import com.cyrovio.base.entity.PopupMenuItem
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.base.ui.components.l8.DispatchingAction
import com.cyrovio.base.ui.components.l8.GameRoomSettings
import com.cyrovio.base.ui.components.l8.IntCallbackLambda
import com.cyrovio.base.ui.components.l8.L8OrdersTab
import com.cyrovio.base.ui.components.l8.ViewerListSheet
import com.cyrovio.droid.R
import com.cyrovio.live.viewmodel.RoomSheet
import com.cyrovio.login.ui.FormInputHandler
import com.cyrovio.login.ui.LoginAuthComposeActivity
import com.cyrovio.login.ui.LoginInputs
import com.cyrovio.login.ui.NavigationAction
import com.cyrovio.login.ui.ResetPwdChooseAreaAction
import com.cyrovio.login.ui.WKRegisterComposeActivity
import com.cyrovio.login.ui.WKResetLoginPwdComposeActivity
import com.cyrovio.security.ui.DeferredAction
import com.cyrovio.security.ui.lockTimeOptions
import com.cyrovio.uikit.chat.search.image.ChatActionLabel
import com.cyrovio.uikit.fragment.PopupMenuItemContent
import com.cyrovio.uikit.setting.SettingItem2
import com.cyrovio.uikit.setting.SettingRows
import containers.ContentContainer
import functions.ActionLambda
import functions.BinaryLambda
import functions.ComposeLambda3
import functions.Function1
import icons.AppIcons
import launch.LauncherContent
import app.room.RoomInfo
import shapes.CornerShapes
import strings.StringConcat
import style.AppElevation
import style.AppShapes
import style.Dimens
import style.TextSizes
import app.theme.ThemeColors

import kotlin.NoWhenBranchMatchedException
import kotlin.Pair

// Groups several composable bodies; caseIndex selects which one runs.
class ComposeSlotLambda(
    val firstCapture: Any?,
    val caseIndex: Int,
    val secondCapture: Any?,
    val thirdCapture: Any?,
) : ComposeLambda3 {

    /**
     * Shortcut for the chat-action case: it stores dispatchRequestBet first, theme second and
     * dispatchTip third under caseIndex 5, which is the order branch 5 reads them back in. Both
     * actions have the same type, so swapping the two arguments still compiles and passes the
     * casts but gives each button the other's action.
     */
    constructor(
        dispatchTip: ActionLambda,
        dispatchRequestBet: ActionLambda,
        theme: ThemeColors,
    ) : this(
        firstCapture = dispatchRequestBet,
        caseIndex = 5,
        secondCapture = theme,
        thirdCapture = dispatchTip,
    )

    /**
     * Takes the scope, the composer and the changed flags untyped. Only cases 1, 2 and 3 read the
     * scope, and every branch that completes returns Unit, so the drawn content is never the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Any caseIndex outside 0 through 8, negatives included, falls to the else branch, which
        // expects a launcher, a Context and a String in that capture order.
        when (caseIndex) {
            0 -> {
                // A fresh structural policy is made on every pass through case 0, but only
                // ordinals 3 and 4 use it, to create their state; under it, a new value equal by
                // == to the old one counts as unchanged.
                val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
                val sheet = firstCapture as RoomSheet
                val roomInfo = secondCapture as RoomInfo
                val onDismiss = thirdCapture as ActionLambda
                val composer = composerArg as androidx.compose.runtime.o_2
                val changed = changedArg as Int
                // Skip test shared by every branch that takes no scope. With changed = 16, 16 and
                // 0x11 gives 16, so when D returns true only R runs and no sheet is emitted. With
                // changed = 17 the mask gives 17, and the sheet is drawn whatever D returns.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The sheet is chosen by the enum's ordinal, not by the constant, so
                    // reordering the RoomSheet entries changes which sheet each value opens. The
                    // value held in empty is the marker that the values from N are compared
                    // against before anything is created.
                    val ordinal = sheet.ordinal
                    val empty = androidx.compose.runtime.i_2.a
                    when (ordinal) {
                        1 -> {
                            composer.X(1311444087)
                            // The bet range is shown after the fixed prefix CNY, so a betRange of
                            // 10-500 becomes CNY 10-500. The same onDismiss is passed in both
                            // callback positions.
                            BetPanelComponents.showRoomInfo(
                                221238, composer, null,
                                StringConcat.concat("CNY ", roomInfo.betRange), onDismiss, onDismiss
                            )
                            composer.q(false)
                        }
                        2 -> {
                            composer.X(1311455926)
                            // The chat sheet reads the shared RoomSheetData.chatMessages list, not
                            // anything from roomInfo, so every room shows the same messages here.
                            BetPanelComponents.ChatSheet(RoomSheetData.chatMessages, onDismiss, null, composer, 48)
                            composer.q(false)
                        }
                        3 -> {
                            composer.X(2000705215)
                            // The settings state is created only when N yields the empty marker.
                            // It starts with every flag false except the last and uses the policy
                            // built at the top of this branch. On later passes the object N
                            // returns is cast to d1_2 and read.
                            var settingsState = composer.N()
                            if (settingsState == empty) {
                                settingsState = androidx.compose.runtime.c_2.N(
                                    GameRoomSettings(false, false, false, false, true), policy
                                )
                                composer.h0(settingsState)
                            }
                            val settings = settingsState as d1_2
                            val settingsValue = settings.getValue() as GameRoomSettings
                            var onSettingsChange = composer.N()
                            if (onSettingsChange == empty) {
                                // The change callback wraps the settings state object with tag 6.
                                // Like the state, it is built only on the empty-marker path, and
                                // it always wraps whichever state object the steps above produced.
                                onSettingsChange = StateUpdateCallback(settings, 6)
                                composer.h0(onSettingsChange)
                            }
                            BetPanelComponents.RoomSettingsPanel(
                                settingsValue, onSettingsChange as Function1, onDismiss, null, composer, 48
                            )
                            composer.q(false)
                        }
                        4 -> {
                            composer.X(2001026499)
                            // The orders tab follows the same pattern. The state starts at
                            // L8OrdersTab.Pending and the change callback carries tag 7. The
                            // orders screen also gets the shared potEntries and settlements lists.
                            var tabState = composer.N()
                            if (tabState == empty) {
                                tabState = androidx.compose.runtime.c_2.N(L8OrdersTab.Pending, policy)
                                composer.h0(tabState)
                            }
                            val selectedTab = tabState as d1_2
                            val ordersTabValue = selectedTab.getValue() as L8OrdersTab
                            var onTabChange = composer.N()
                            if (onTabChange == empty) {
                                onTabChange = StateUpdateCallback(selectedTab, 7)
                                composer.h0(onTabChange)
                            }
                            BetPanelComponents.showOrdersScreen(
                                ordersTabValue, onTabChange as Function1, RoomSheetData.potEntries,
                                RoomSheetData.settlements, onDismiss, null, composer, 48
                            )
                            composer.q(false)
                        }
                        5 -> {
                            composer.X(1311488116)
                            BetPanelComponents.SettlementsSheet(RoomSheetData.papers, onDismiss, null, composer, 0)
                            composer.q(false)
                        }
                        6 -> {
                            composer.X(1311492889)
                            val vipUsers = RoomSheetData.vipUsers
                            // The viewer count passed first is taken from the same list that is
                            // passed as data, so the two always agree. An empty vipUsers list
                            // gives a count of 0.
                            ViewerListSheet.ViewerList(vipUsers.size, vipUsers, onDismiss, null, null, composer, 6)
                            composer.q(false)
                        }
                        0 -> {
                            // Ordinal 0 emits an empty group and nothing else, so no sheet shows
                            // for that value.
                            composer.X(1311499527)
                            composer.q(false)
                        }
                        else -> {
                            // An ordinal above 6 closes its group before throwing
                            // NoWhenBranchMatchedException, so the X and q(false) calls stay
                            // paired on this path as on every other.
                            composer.X(1311444109)
                            composer.q(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            1 -> {
                val activity = firstCapture as LoginAuthComposeActivity
                val theme = secondCapture as ThemeColors
                val verifyCode = thirdCapture as d1_2
                // The scope here is a two-argument lambda. It is drawn after the optional hint, on
                // every pass that does not skip.
                val inner = scope as BinaryLambda
                val composer = composerArg as androidx.compose.runtime.o_2
                var changed = changedArg as Int
                // When both bits of mask 6 are clear, they are filled in from i on the inner
                // lambda: true adds 4 and false adds 2. For example, changed 16 with i false
                // becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.i(inner)) 4 else 2)
                }
                // Mask 0x13 keeps bits 1, 2 and 16. After the fill-in above, 18 and 0x13 gives 18,
                // so skipping needs bit 16 and bit 2 set with bit 1 clear, plus D returning true.
                // A value of 20 masks to 16 and draws.
                if ((changed and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    // The hint appears only while the verification code text is empty: an empty
                    // string shows the hint, and 1234 does not. Both paths open a group, so the
                    // single q(false) after them closes whichever one was opened.
                    if ((verifyCode.getValue() as String).length == 0) {
                        composer.X(-812986617)
                        val hint = activity.getString(R.string.hint_verfi)
                        o7_2.b(
                            hint, null, theme.textHint, TextSizes.body, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131058
                        )
                    } else {
                        composer.X(559299484)
                    }
                    composer.q(false)
                    // The inner content is drawn whether or not the hint was shown, with changed
                    // masked to its low bits. For example, 18 and 0xe gives 2.
                    inner.invoke(composer, changed and 0xe)
                }
            }
            2 -> {
                val activity = firstCapture as WKRegisterComposeActivity
                val theme = secondCapture as ThemeColors
                val nameState = thirdCapture as d1_2
                // The row scope is tested through g rather than i. Otherwise the flag handling
                // matches case 1, and the scope is used later to build the modifier for the name
                // field.
                val row = scope as u1_2
                val composer = composerArg as androidx.compose.runtime.o_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(row)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    val areaCode = activity.areaCodeLabel.getValue() as String
                    val textColor = theme.textPrimary
                    val fontSize = TextSizes.body
                    val activityChanged = composer.i(activity)
                    var onAreaClick = composer.N()
                    val empty = androidx.compose.runtime.i_2.a
                    // The area-click action, NavigationAction with the activity and tag 3, is
                    // rebuilt when i reports the activity changed or when N gives the empty
                    // marker. Otherwise the stored object is passed on.
                    if (activityChanged || onAreaClick == empty) {
                        onAreaClick = NavigationAction(activity, 3)
                        composer.h0(onAreaClick)
                    }
                    val modifier = androidx.compose.ui.n_2.a
                    // The area code label is made clickable by passing the action to f.k on the
                    // plain modifier. The text uses the theme's primary colour and the body font
                    // size.
                    o7_2.b(
                        areaCode, androidx.compose.foundation.f.k(7, modifier, null, onAreaClick as ActionLambda, false),
                        textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131056
                    )
                    val gap = Dimens.paddingSmall
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.q(modifier, gap))
                    // The divider's modifier is built from x1_2.q with 1.0 and x1_2.d with
                    // fieldDividerHeight, and it is filled with theme.divider. The two b_2.d calls
                    // around it use the same paddingSmall value.
                    androidx.compose.foundation.layout.n_2.a(
                        androidx.compose.foundation.f.f(
                            x1_2.d(x1_2.q(modifier, 1.0f), Dimens.fieldDividerHeight), theme.divider, i0_2.a
                        ),
                        composer, 0
                    )
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.q(modifier, gap))
                    val name = nameState.getValue() as String
                    var onNameChange = composer.N()
                    // The name callback, FormInputHandler with tag 8, depends only on the
                    // empty-marker check. Unlike the area action above, it is not rebuilt when the
                    // activity or nameState changes.
                    if (onNameChange == empty) {
                        onNameChange = FormInputHandler(nameState, 8)
                        composer.h0(onNameChange)
                    }
                    val hint = activity.getString(R.string.hint_name)
                    LoginInputs.TextInputField(
                        name, onNameChange as Function1, hint, 4, row.a(modifier, 1.0f, true), null, composer, 3120, 32
                    )
                }
            }
            3 -> {
                // Same row as the register case: area label, divider, then the name. The area
                // action here is ResetPwdChooseAreaAction with tag 0, and the name part depends on
                // nameEditable.
                val activity = firstCapture as WKResetLoginPwdComposeActivity
                val theme = secondCapture as ThemeColors
                val nameState = thirdCapture as d1_2
                val row = scope as u1_2
                val composer = composerArg as androidx.compose.runtime.o_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(row)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    val areaCode = activity.areaCodeLabel.getValue() as String
                    val textColor = theme.textPrimary
                    val fontSize = TextSizes.body
                    val activityChanged = composer.i(activity)
                    var onAreaClick = composer.N()
                    val empty = androidx.compose.runtime.i_2.a
                    if (activityChanged || onAreaClick == empty) {
                        onAreaClick = ResetPwdChooseAreaAction(activity, 0)
                        composer.h0(onAreaClick)
                    }
                    val modifier = androidx.compose.ui.n_2.a
                    o7_2.b(
                        areaCode, androidx.compose.foundation.f.k(7, modifier, null, onAreaClick as ActionLambda, false),
                        textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131056
                    )
                    val gap = Dimens.paddingSmall
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.q(modifier, gap))
                    androidx.compose.foundation.layout.n_2.a(
                        androidx.compose.foundation.f.f(
                            x1_2.d(x1_2.q(modifier, 1.0f), Dimens.fieldDividerHeight), theme.divider, i0_2.a
                        ),
                        composer, 0
                    )
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.q(modifier, gap))
                    // When nameEditable is true, the name is an editable field whose callback
                    // carries tag 12. Otherwise the current name is shown as plain text in the
                    // primary colour and body size, and no callback is built. Each path opens its
                    // own group and closes it before leaving.
                    if (activity.nameEditable) {
                        composer.X(1233532426)
                        val name = nameState.getValue() as String
                        var onNameChange = composer.N()
                        if (onNameChange == empty) {
                            onNameChange = FormInputHandler(nameState, 12)
                            composer.h0(onNameChange)
                        }
                        val hint = activity.getString(R.string.hint_name)
                        LoginInputs.TextFieldWithHint(
                            name, onNameChange as Function1, hint, 4, row.a(modifier, 1.0f, true), null, composer,
                            3120, 32
                        )
                        composer.q(false)
                    } else {
                        composer.X(1233723355)
                        val name = nameState.getValue() as String
                        val nameColor = theme.textPrimary
                        o7_2.b(
                            name, row.a(modifier, 1.0f, true), nameColor, fontSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056
                        )
                        composer.q(false)
                    }
                }
            }
            4 -> {
                // The auto-lock list draws a title, then one clickable row per entry of
                // lockTimeOptions, with a check icon on the row whose value equals selectedValue.
                val theme = firstCapture as ThemeColors
                val selectedValue = secondCapture as a1_2
                val sheetVisible = thirdCapture as d1_2
                val composer = composerArg as androidx.compose.runtime.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The title uses the semibold-style weight from t_2.d together with horizontal
                    // and vertical padding. Its flags 196608 differ from the other text calls
                    // because fontWeight is passed here.
                    val title = androidx.camera.core.c_2.L(composer, R.string.auto_lock)
                    val textColor = theme.textPrimary
                    val fontSize = TextSizes.body
                    val fontWeight = androidx.compose.ui.text.font.t_2.d
                    val horizontalPadding = Dimens.paddingMedium
                    val verticalPadding = Dimens.paddingSmall
                    val modifier = androidx.compose.ui.n_2.a
                    o7_2.b(
                        title, androidx.compose.foundation.layout.b_2.t(modifier, horizontalPadding, verticalPadding),
                        textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 196608, 0, 131024
                    )
                    composer.X(1832679160)
                    // Each option is a Pair of two numbers: the stored value first, then a string
                    // resource id for the label. Both are converted with toInt, so a component
                    // that is not a Number fails the cast. An empty list draws only the title and
                    // the trailing b_2.d call.
                    for (option in lockTimeOptions as List<Pair<*, *>>) {
                        val optionValue = (option.component1() as Number).toInt()
                        val labelRes = (option.component2() as Number).toInt()
                        val fillWidth: FillElement = x1_2.a
                        val valueChanged = composer.e(optionValue)
                        var onSelect = composer.N()
                        // The select action is rebuilt when e reports the option value changed or
                        // when N gives the empty marker. It receives the option value, the
                        // selectedValue holder and sheetVisible, which is cast unchecked to a
                        // MutableState of Boolean.
                        if (valueChanged || onSelect == androidx.compose.runtime.i_2.a) {
                            onSelect = DeferredAction(optionValue, selectedValue, sheetVisible as MutableState<Boolean>)
                            composer.h0(onSelect)
                        }
                        val rowModifier = androidx.compose.foundation.layout.b_2.t(
                            androidx.compose.foundation.f.k(7, fillWidth, null, onSelect as ActionLambda, false),
                            Dimens.paddingMedium, Dimens.paddingRow
                        )
                        val alignment = androidx.compose.ui.b_2.k
                        val measurePolicy: t1_2 =
                            s1_2.b(androidx.compose.foundation.layout.j_2.a, alignment, composer, 48)
                        // Each row node is emitted in a fixed order. The key hash and local map
                        // are read and the modifier is materialized first. After b0, m is called
                        // with the node factory when O is true, and k0 is called otherwise. Then
                        // the measure policy, the locals, the key hash and the modifier go to the
                        // g_2 setters in that order.
                        val compositeKeyHash = composer.P
                        val localMap: o1_2 = composer.n()
                        val materialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                        val nodeFactory = androidx.compose.ui.node.g_2.b
                        composer.b0()
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.k0()
                        }
                        androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                        val setKeyHash = androidx.compose.ui.node.g_2.g
                        // The key hash is written only when O is true or when N returns something
                        // other than the current hash. On other passes the stored hash is left as
                        // it is.
                        if (composer.O || composer.N() != compositeKeyHash) {
                            a2_2.A(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                        val optionLabel = androidx.camera.core.c_2.L(composer, labelRes)
                        val optionColor = theme.textPrimary
                        val optionFontSize = TextSizes.body
                        val weight = 1.0f
                        if (!(1.0f > 0.0)) {
                            val message = StringConcat.concatWrapped("invalid weight ", 1.0f, "; must be greater than zero")
                            throw IllegalArgumentException(message.toString())
                        }
                        // The label carries a LayoutWeightElement of weight 1.0 with fill true.
                        // Within the row, it therefore takes the width that the optional check
                        // icon leaves free.
                        o7_2.b(
                            optionLabel,
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                            optionColor, optionFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131056
                        )
                        // For example, with selectedValue holding 5 and options 1, 5 and 10, only
                        // the second row draws the check icon tinted with the accent colour. The
                        // else path opens an empty group, so the q(false) that follows closes
                        // exactly one group either way.
                        if (optionValue == selectedValue.intValue) {
                            composer.X(-1081824698)
                            val checkIcon = AppIcons.checkMark()
                            val tint = theme.accent
                            c3_2.b(checkIcon, null, x1_2.m(modifier, 18.0f), tint, composer, 432, 0)
                        } else {
                            composer.X(-1088158308)
                        }
                        composer.q(false)
                        // Every b0 in this loop is followed by a q(true) in the same iteration,
                        // one per row. The q(false) after the loop closes the group opened before
                        // it.
                        composer.q(true)
                    }
                    composer.q(false)
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifier, Dimens.paddingMedium))
                }
            }
            5 -> {
                // Two buttons are emitted through f.b, each labelled by a g_2.b lambda made from
                // ChatActionLabel. The label with tag 0 goes with dispatchTip, and the label with
                // tag 1 goes with dispatchRequestBet.
                val dispatchTip = thirdCapture as ActionLambda
                val dispatchRequestBet = firstCapture as ActionLambda
                val theme = secondCapture as ThemeColors
                val composer = composerArg as androidx.compose.runtime.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val localContext: androidx.compose.runtime.CompositionLocal<*> = AndroidCompositionLocals_androidKt.b
                    // The Context is read through l from the composition local b, so
                    // ChatActionLabel gets the Context current where this body is composed, not
                    // one captured earlier.
                    val context = composer.l(localContext) as Context
                    androidx.compose.material3.f.b(
                        androidx.compose.runtime.internal.g_2.b(1173921773, ChatActionLabel(context, theme, 0), composer),
                        dispatchTip, null, null, null, false, null, null, null, composer, 6, 508
                    )
                    androidx.compose.material3.f.b(
                        androidx.compose.runtime.internal.g_2.b(-1649816732, ChatActionLabel(context, theme, 1), composer),
                        dispatchRequestBet, null, null, null, false, null, null, null, composer, 6, 508
                    )
                }
            }
            6 -> {
                val menuItems = firstCapture as List<*>
                val theme = secondCapture as ThemeColors
                val menuExpanded = thirdCapture as d1_2
                val composer = composerArg as androidx.compose.runtime.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // One menu entry is emitted per PopupMenuItem, in list order, so an empty list
                    // emits nothing. Each entry gets two content lambdas built from
                    // PopupMenuItemContent, with tags 0 and 1.
                    for (item in menuItems as List<PopupMenuItem>) {
                        val text = androidx.compose.runtime.internal.g_2.b(
                            259349469, PopupMenuItemContent(item, theme, 0), composer
                        )
                        val itemChanged = composer.i(item)
                        var onClick = composer.N()
                        // The click action, DispatchingAction with the item, menuExpanded and tag
                        // 13, is rebuilt when i reports the item changed or when N gives the empty
                        // marker.
                        if (itemChanged || onClick == androidx.compose.runtime.i_2.a) {
                            onClick = DispatchingAction(item, menuExpanded, 13)
                            composer.h0(onClick)
                        }
                        androidx.compose.material3.f.b(
                            text, onClick as ActionLambda, null,
                            androidx.compose.runtime.internal.g_2.b(
                                -1685199840, PopupMenuItemContent(item, theme, 1), composer
                            ),
                            null, false, null, null, null, composer, 3078, 500
                        )
                    }
                }
            }
            7 -> {
                val theme = firstCapture as ThemeColors
                val modules = secondCapture as List<*>
                val onModuleClick = thirdCapture as Function1
                val composer = composerArg as androidx.compose.runtime.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The card modifier combines paddingMedium, a rounded shape of cornerMedium
                    // and cardBackground, and the setting-items case builds it the same way.
                    val cardModifier = androidx.compose.foundation.f.f(
                        androidx.compose.ui.draw.f.a(
                            androidx.compose.foundation.layout.b_2.u(x1_2.a, Dimens.paddingMedium, 0.0f, 2),
                            CornerShapes.rounded(AppShapes.cornerMedium)
                        ),
                        theme.cardBackground, i0_2.a
                    )
                    // The container node is emitted in the same order as each option row of case
                    // 4, with a measure policy from s.a using j_2.c and b_2.m.
                    val measurePolicy = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composer, 0
                    )
                    val compositeKeyHash = composer.P
                    val localMap: o1_2 = composer.n()
                    val materialized = androidx.compose.ui.a_2.c(composer, cardModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composer.O || composer.N() != compositeKeyHash) {
                        a2_2.A(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                    composer.X(-1202612682)
                    modules.forEachIndexed { index, entry ->
                        val module = entry as AppModule
                        // On Booleans, or does not short-circuit, so g and e are both called for
                        // every module. The IntCallbackLambda holds the index and onModuleClick;
                        // for example, the third module gets index 2.
                        val keyChanged = composer.g(onModuleClick) or composer.e(index)
                        var onClick = composer.N()
                        if (keyChanged || onClick == androidx.compose.runtime.i_2.a) {
                            onClick = IntCallbackLambda(index, 1, onModuleClick)
                            composer.h0(onClick)
                        }
                        SettingRows.ModuleRow(module, onClick as ActionLambda, composer, 0 /* AppModule's stability flags */)
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            8 -> {
                // This builds a card of setting rows the same way as the module card. Each row
                // shows item.label, and its click goes through DispatchingAction with the context,
                // the item and tag 17.
                val theme = firstCapture as ThemeColors
                val items = secondCapture as List<*>
                val context = thirdCapture as Context
                val composer = composerArg as androidx.compose.runtime.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val cardModifier = androidx.compose.foundation.f.f(
                        androidx.compose.ui.draw.f.a(
                            androidx.compose.foundation.layout.b_2.u(x1_2.a, Dimens.paddingMedium, 0.0f, 2),
                            CornerShapes.rounded(AppShapes.cornerMedium)
                        ),
                        theme.cardBackground, i0_2.a
                    )
                    val measurePolicy = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composer, 0
                    )
                    val compositeKeyHash = composer.P
                    val localMap: o1_2 = composer.n()
                    val materialized = androidx.compose.ui.a_2.c(composer, cardModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composer.O || composer.N() != compositeKeyHash) {
                        a2_2.A(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                    composer.X(-1731601751)
                    items.forEachIndexed { index, entry ->
                        val item = entry as SettingItem2
                        val label = item.label
                        // Both checks run on every item because or evaluates both sides. The
                        // action is rebuilt if either the context or the item reports a change, or
                        // if N gives the empty marker.
                        val keyChanged = composer.i(context) or composer.i(item)
                        var onClick = composer.N()
                        if (keyChanged || onClick == androidx.compose.runtime.i_2.a) {
                            onClick = DispatchingAction(context, item, 17)
                            composer.h0(onClick)
                        }
                        SettingRows.LabelRow(label, onClick as ActionLambda, composer, 0)
                        // Divider between rows, none after the last one
                        if (index < items.lastIndex) {
                            // With three items lastIndex is 2, so indices 0 and 1 draw a divider
                            // and index 2 opens the empty group instead. A single item draws none,
                            // and an empty list emits no rows at all.
                            composer.X(-766128525)
                            val startPadding = Dimens.paddingMedium
                            // The divider's modifier passes startPadding as the first inset
                            // argument and zero for the other three. Its thickness comes from
                            // dividerThickness and its colour from theme.divider.
                            androidx.compose.material3.e_2.h(
                                androidx.compose.foundation.layout.b_2.w(
                                    androidx.compose.ui.n_2.a, startPadding, 0.0f, 0.0f, 0.0f, 14
                                ),
                                AppElevation.dividerThickness, theme.divider, composer, 0, 0
                            )
                        } else {
                            composer.X(-769875030)
                        }
                        composer.q(false)
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            else -> {
                // This is the fallback for every other caseIndex. It builds LauncherContent from
                // the launcher, the Context and the text, wraps it in a g_2.b lambda and hands it
                // to ContentContainer.Container.
                val launcher = firstCapture as androidx.activity.compose.j_2
                val context = secondCapture as Context
                val text = thirdCapture as String
                val composer = composerArg as androidx.compose.runtime.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    ContentContainer.Container(
                        androidx.compose.runtime.internal.g_2.b(910401544, LauncherContent(launcher, context, text), composer),
                        composer, 6
                    )
                }
            }
        }
        // Every branch that completes, the skip paths included, reaches this return. Failed casts
        // and the ordinal check in case 0 leave earlier by throwing.
        return Unit
    }
}
