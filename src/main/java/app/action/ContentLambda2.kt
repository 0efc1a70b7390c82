/*
 * Dispatches one two-argument callback to one of twenty-one bodies, chosen by the kind given at
 * construction. Each instance captures two values, first and second. invoke casts them, together
 * with p1 and p2, to the types its branch expects, then calls a screen or row function from the
 * group, bet panel, road sheet, login, security, search, contacts or showcase code. Every branch
 * except 19 takes p1 as the composer, and several also read p2 as flags and keep a per-activity
 * action through impl. Kind 8 builds the PC login view inline as three nodes, and kind 19 hands
 * its arguments to CombinedContext.h and returns that result instead of Unit.
 */
package app.action

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.q_2
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.base.ui.components.l8.L8HostHandResult
import com.cyrovio.base.ui.components.l8.L8RoadType
import com.cyrovio.base.ui.components.l8.RoadSheetUi
import com.cyrovio.droid.R
import com.cyrovio.groupmanage.ui.GroupBlacklistComposeActivity
import com.cyrovio.groupmanage.ui.GroupManageComposeActivity
import com.cyrovio.groupmanage.ui.OutGroupMembersComposeActivity
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.login.ui.LegalLinksAction
import com.cyrovio.login.ui.LoginAuthAction
import com.cyrovio.login.ui.LoginAuthComposeActivity
import com.cyrovio.login.ui.LoginComposableCalls as LoginComposables
import com.cyrovio.login.ui.LoginUiLambda
import com.cyrovio.login.ui.NavigationAction
import com.cyrovio.login.ui.PCLoginViewAction
import com.cyrovio.login.ui.PCLoginViewComposeActivity
import com.cyrovio.login.ui.PerfectUserInfoComposeActivity
import com.cyrovio.login.ui.RegisterAction
import com.cyrovio.login.ui.ResetPwdChooseAreaAction
import com.cyrovio.login.ui.WKLoginComposeActivity
import com.cyrovio.login.ui.WKRegisterComposeActivity
import com.cyrovio.login.ui.WKResetLoginPwdComposeActivity
import com.cyrovio.login.ui.WKUsernameRegisterComposeActivity
import com.cyrovio.security.ui.SecurityScreens
import com.cyrovio.uikit.chat.search.SearchUiComposables
import com.cyrovio.uikit.fragment.ContactsScreenKt
import functions.ActionLambda
import functions.BinaryLambda
import functions.Function1
import account.presenter.MemberPickerFactory
import groupui.GroupManageScreens
import kotlin.Pair
import coroutines.CombinedContextSteps as CombinedContext
import kotlin.jvm.internal.Ref
import app.channel.MenuItem3
import painters.PainterResources
import shapes.RoundedShapes
import app.showcase.ShowcaseComponents
import app.theme.ThemeColors
import tokens.Dimens
import tokens.Radii
import tokens.TextSizes
import torrifen.groupui.GroupBlacklistFinisher
import torrifen.groupui.GroupManageFinisher
import torrifen.callbacks.OutGroupMembersFinisher

class ContentLambda2(first: Any?, second: Any?, kind: Int) : BinaryLambda {
    /**
     * Selects the branch of invoke. Kinds 0 through 19 have their own branch, and any other value,
     * negatives included, falls through to the showcase section branch.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Its type depends on kind: a title String, an activity, ThemeColors, a result, a list, a
     * channel and so on. invoke casts it without checking, so a wrong type throws
     * ClassCastException when the instance is invoked, not when it is built.
     */
    @JvmField
    val first: Any? = first

    /**
     * Cast the same way as first. In branches 0 to 2, 8 and 11 it holds an activity; in 7, 9 and
     * 12 to 14 it holds ThemeColors.
     */
    @JvmField
    val second: Any? = second

    /**
     * The third Int is discarded and only first, second and kind are stored, so two instances that
     * differ only in that argument behave the same.
     */
    constructor(first: Any?, second: Any?, unused: Int, kind: Int) : this(first, second, kind)

    // The string becomes the first captured value, the other argument the second.
    constructor(second: Any?, first: String, unused: Int, kind: Int) : this(first, second, kind)

    /**
     * Returns Unit from every branch but 19. Branches 3 to 6, 11, 15 to 18 and the else branch
     * never read p2, so any value is accepted there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // empty is read once per call and used by every branch that keeps an action. An action is
        // built again when impl.i(activity) returns true or when the value read back through
        // impl.N() is this same object, compared by identity rather than equality.
        val empty = i_2.a
        val second = this.second
        val first = this.first
        return when (kind) {
            0 -> {
                val title = first as String
                val activity = second as GroupBlacklistComposeActivity
                val composer = p1 as j_2
                // Only the low two bits of flags are tested. With flags 2 or 6, flags and 3 gives
                // 2 and the early-return check runs. With 0, 1 or 3 the check is skipped and the
                // screen is always composed.
                val flags = p2 as Int
                // Skip when nothing changed and the composer allows skipping.
                if ((flags and 3) == 2) {
                    if ((composer as o_2).D()) {
                        composer.R()
                        return Unit
                    }
                }
                val impl = composer as o_2
                // changed and the value read next decide together whether a new
                // GroupBlacklistFinisher is built. Otherwise the earlier one is reused, so the
                // finisher keeps the activity it was built with until impl.i returns true.
                val changed = impl.i(activity)
                var onFinish = impl.N()
                if (changed || onFinish === empty) {
                    onFinish = GroupBlacklistFinisher(activity)
                    impl.h0(onFinish)
                }
                // The title is the first captured value and the finisher the only callback; the
                // last argument is a fixed 0.
                GroupManageScreens.BlacklistScreen(title, onFinish as ActionLambda, impl, 0)
                Unit
            }
            1 -> {
                val title = first as String
                val activity = second as GroupManageComposeActivity
                val composer = p1 as j_2
                if (((p2 as Int) and 3) == 2) {
                    if ((composer as o_2).D()) {
                        composer.R()
                        return Unit
                    }
                }
                // groupState is cast to MemberPickerFactory and countState read as an Int after
                // the early-return check. Both are therefore read on every pass that reaches this
                // point, before the finisher check.
                val value = activity.groupState.value as MemberPickerFactory
                val count = activity.countState.intValue
                val impl = composer as o_2
                val changed = impl.i(activity)
                var onFinish = impl.N()
                if (changed || onFinish === empty) {
                    onFinish = GroupManageFinisher(activity)
                    impl.h0(onFinish)
                }
                // The argument order differs from branches 0 and 2: the count comes first and the
                // title sits after impl. Any change to ManageScreen's parameter order has to be
                // matched here.
                GroupManageScreens.ManageScreen(count, 0, impl, title, onFinish as ActionLambda, value)
                Unit
            }
            2 -> {
                val title = first as String
                val activity = second as OutGroupMembersComposeActivity
                val composer = p1 as j_2
                val flags = p2 as Int
                if ((flags and 3) == 2) {
                    if ((composer as o_2).D()) {
                        composer.R()
                        return Unit
                    }
                }
                val impl = composer as o_2
                // Same pattern as branch 0, but it builds its own OutGroupMembersFinisher for the
                // OutGroupMembersComposeActivity.
                val changed = impl.i(activity)
                var onFinish = impl.N()
                if (changed || onFinish === empty) {
                    onFinish = OutGroupMembersFinisher(activity)
                    impl.h0(onFinish)
                }
                GroupManageScreens.OutMembersScreen(title, onFinish as ActionLambda, impl, 0)
                Unit
            }
            3 -> {
                // Branches 3 to 6 skip the flags test and pass c_2.b0 with a fixed argument: 1
                // here and in branches 4 and 5, and 49 in branch 6.
                val result = first as L8HostHandResult
                val modifier = second as q_2
                val composer = p1 as j_2
                BetPanelComponents.HostHandResultView(result, modifier, composer, androidx.compose.runtime.c_2.b0(1))
                Unit
            }
            4 -> {
                // Both pairs are cast with unchecked generic types. Only the Pair class is checked
                // at runtime, so wrong element types surface inside PairResultRow.
                val pair = first as Pair<Any?, Any?>
                val otherPair = second as Pair<Any?, Any?>
                val composer = p1 as j_2
                BetPanelComponents.PairResultRow(pair, otherPair, composer, androidx.compose.runtime.c_2.b0(1))
                Unit
            }
            5 -> {
                // modifier is cast before text, and LabelText takes them in that order, unlike
                // branch 3 where the result comes before the modifier.
                val modifier = second as q_2
                val text = first as String
                val composer = p1 as j_2
                BetPanelComponents.LabelText(modifier, text, composer, androidx.compose.runtime.c_2.b0(1))
                Unit
            }
            6 -> {
                val type = first as L8RoadType
                // onSelect is cast to the raw Function1 type, so its argument type is not checked
                // until it is called.
                val onSelect = second as Function1
                val composer = p1 as j_2
                RoadSheetUi.RoadTypeTabs(type, onSelect, composer, androidx.compose.runtime.c_2.b0(49))
                Unit
            }
            7 -> {
                // In branches 7, 9 and 12 to 14, first is the activity and second the ThemeColors,
                // the reverse of branch 8.
                val activity = first as LoginAuthComposeActivity
                val colors = second as ThemeColors
                val composer = p1 as j_2
                if (((p2 as Int) and 3) == 2) {
                    if ((composer as o_2).D()) {
                        composer.R()
                        return Unit
                    }
                }
                val impl = composer as o_2
                val changed = impl.i(activity)
                var action = impl.N()
                // LoginAuthAction(activity, 2) becomes the first argument of e_2.m below. It is
                // built again only when impl.i(activity) returns true or the value read back is
                // empty.
                if (changed || action === empty) {
                    action = LoginAuthAction(activity, 2)
                    impl.h0(action)
                }
                // The content is LoginUiLambda index 0 with the same activity and colors, wrapped
                // by g_2.b under the integer 1288464269. Branches 9 and 12 to 14 each pair a
                // different integer with a different index.
                androidx.compose.material3.e_2.m(
                    action as ActionLambda,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.g_2.b(1288464269, LoginUiLambda(0, activity, colors), impl),
                    impl,
                    805306368,
                    510,
                )
                Unit
            }
            8 -> {
                val colors = first as ThemeColors
                val activity = second as PCLoginViewComposeActivity
                // muteState is captured once, and its value is cast to Boolean at three later
                // reads. The icon, the notice and the button label each follow the value seen at
                // their own read.
                val muteState = activity.muteState
                val composer = p1 as j_2
                if (((p2 as Int) and 3) == 2) {
                    if ((composer as o_2).D()) {
                        composer.R()
                        return Unit
                    }
                }
                // fillMax is reused for the exit background. pagePadding is reused for the outer
                // padding, the gap under the title image and the exit box.
                val fillMax = x1_2.a
                val pagePadding = Dimens.pagePadding
                val boxModifier = androidx.compose.foundation.layout.b_2.s(fillMax, pagePadding)
                // The outer box holds only the close icon. The first q(true) after the icon pairs
                // with this box's b0(), so the column that follows is its sibling, not its child.
                val boxPolicy = n_2.e(androidx.compose.ui.b_2.a, false)
                val impl = composer as o_2
                val boxHash = impl.P
                val boxLocals = impl.n()
                val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                // Outer box node
                impl.b0()
                // impl.O chooses between creating the node with constructor through impl.m and
                // calling impl.k0(). Every node here repeats this choice, then sets measure
                // policy, locals, hash and modifier in that order.
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composer, boxPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composer, boxLocals, setLocals)
                val setHash = androidx.compose.ui.node.g_2.g
                // The hash is written only when impl.O is true or the value read by impl.N()
                // differs from boxHash. boxHash was taken from impl.P before the node was opened.
                if (impl.O || impl.N() != boxHash) {
                    a2_2.A(boxHash, impl, boxHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composer, boxMaterialized, setModifier)
                val closeIcon = androidx.camera.core.impl.utils.e_2.n()
                val tint = colors.secondaryText
                val topEnd = androidx.compose.ui.b_2.c
                val boxScope = androidx.compose.foundation.layout.q_2.a
                val baseModifier = androidx.compose.ui.n_2.a
                // The close icon is sized 24 and aligned topEnd through the box scope. onClose is
                // attached to it through f.k with 7 and false.
                val closeModifier = x1_2.m(boxScope.a(baseModifier, topEnd), 24)
                val closeChanged = impl.i(activity)
                var onClose = impl.N()
                // The PCLoginViewAction kinds map to controls: 0 for the close icon, 1 for the
                // first option button, 2 for the second option button and 3 for the exit box.
                if (closeChanged || onClose === empty) {
                    onClose = PCLoginViewAction(activity, 0)
                    impl.h0(onClose)
                }
                c3_2.b(
                    closeIcon,
                    "\u5173\u95ed",
                    androidx.compose.foundation.f.k(7, closeModifier, null, onClose as ActionLambda, false),
                    tint,
                    composer,
                    48,
                    0,
                )
                // Pairs with the outer box's b0(); the close icon is this box's only content.
                impl.q(true)
                val fillWidth = x1_2.c
                val horizontalPadding = Dimens.horizontalPadding
                val columnModifier = androidx.compose.foundation.layout.b_2.u(fillWidth, horizontalPadding, 0.0f, 2)
                val centerHorizontally = androidx.compose.ui.b_2.n
                // The column aligns its children with centerHorizontally. It is created with the
                // same constructor and setters as the outer box.
                val columnPolicy = s.a(androidx.compose.foundation.layout.j_2.c, centerHorizontally, composer, 48)
                val columnHash = impl.P
                val columnLocals = impl.n()
                val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
                // Content column node
                impl.b0()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, columnLocals, setLocals)
                if (impl.O || impl.N() != columnHash) {
                    a2_2.A(columnHash, impl, columnHash, setHash)
                }
                androidx.compose.runtime.c_2.W(composer, columnMaterialized, setModifier)
                // The pieces between entries take modifiers built from baseModifier and a Dimens
                // value. In order these are horizontalPadding, pagePadding, titleSpacing,
                // sectionSpacing, buttonSpacing and sectionSpacing again.
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, horizontalPadding))
                // A true muteState picks the silence image and false the normal one; the image is
                // sized 96.
                androidx.compose.foundation.f.c(
                    PainterResources.load(
                        composer,
                        if (muteState.value as Boolean) R.mipmap.device_status_pc_online_silence
                        else R.mipmap.device_status_pc_online_normal,
                    ),
                    null,
                    x1_2.m(baseModifier, 96),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    432,
                    120,
                )
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, pagePadding))
                // pc_login is used as a format string with the app name as its only argument,
                // formatted in the default locale. A format with two placeholders would throw
                // MissingFormatArgumentException, and one with none drops the name.
                val titleFormat = activity.getString(R.string.pc_login)
                o7_2.b(
                    String.format(titleFormat, activity.getString(R.string.app_name)),
                    null, colors.primaryText, TextSizes.titleSize, null, androidx.compose.ui.text.font.t_2.f, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026,
                )
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, Dimens.titleSpacing))
                // True selects phone_notice_close and false selects phone_notice_open, matching
                // the image choice.
                val notice = activity.getString(
                    if (muteState.value as Boolean) R.string.phone_notice_close else R.string.phone_notice_open
                )
                o7_2.b(
                    notice, null, colors.secondaryText, TextSizes.bodySize, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130546,
                )
                val sectionSpacing = Dimens.sectionSpacing
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, sectionSpacing))
                // The label follows muteState the same way, with one fixed string for true and
                // another for false.
                val muteLabel = if (muteState.value as Boolean) {
                    "\u53d6\u6d88\u9759\u97f3\u624b\u673a\u901a\u77e5"
                } else {
                    "\u9759\u97f3\u624b\u673a\u901a\u77e5"
                }
                val muteChanged = impl.i(activity)
                var onToggleMute = impl.N()
                if (muteChanged || onToggleMute === empty) {
                    onToggleMute = PCLoginViewAction(activity, 1)
                    impl.h0(onToggleMute)
                }
                // Only the label changes with muteState; the callback is PCLoginViewAction kind 1
                // in both states.
                LoginComposables.OptionButton(muteLabel, onToggleMute as ActionLambda, composer, 0)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, Dimens.buttonSpacing))
                val transferChanged = impl.i(activity)
                var onFileTransfer = impl.N()
                if (transferChanged || onFileTransfer === empty) {
                    onFileTransfer = PCLoginViewAction(activity, 2)
                    impl.h0(onFileTransfer)
                }
                LoginComposables.OptionButton("\u6587\u4ef6\u4f20\u8f93\u52a9\u624b", onFileTransfer as ActionLambda, composer, 6)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(baseModifier, sectionSpacing))
                // The exit background starts from fillMax with a rounded shape of Radii.card and
                // colors.buttonBackground. exitModifier then adds onExit and pagePadding to it.
                val exitBackground = androidx.compose.foundation.f.f(
                    androidx.compose.ui.draw.f.a(fillMax, RoundedShapes.rounded(Radii.card)),
                    colors.buttonBackground,
                    i0_2.a,
                )
                val exitChanged = impl.i(activity)
                var onExit = impl.N()
                if (exitChanged || onExit === empty) {
                    onExit = PCLoginViewAction(activity, 3)
                    impl.h0(onExit)
                }
                val exitModifier = androidx.compose.foundation.layout.b_2.u(
                    androidx.compose.foundation.f.k(7, exitBackground, null, onExit as ActionLambda, false),
                    0.0f,
                    pagePadding,
                    1,
                )
                // Third node, opened inside the column. Its only content is one text line placed
                // with alignment b_2.e.
                val exitPolicy = n_2.e(androidx.compose.ui.b_2.e, false)
                val exitHash = impl.P
                val exitLocals = impl.n()
                val exitMaterialized = androidx.compose.ui.a_2.c(composer, exitModifier)
                // Exit button box node
                impl.b0()
                if (impl.O) {
                    impl.m(constructor)
                } else {
                    impl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, exitPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, exitLocals, setLocals)
                if (impl.O || impl.N() != exitHash) {
                    a2_2.A(exitHash, impl, exitHash, setHash)
                }
                androidx.compose.runtime.c_2.W(composer, exitMaterialized, setModifier)
                // Same format rule as the title: exit_pc_login takes the app name as its one
                // argument.
                val exitFormat = activity.getString(R.string.exit_pc_login)
                o7_2.b(
                    String.format(exitFormat, activity.getString(R.string.app_name)),
                    null, colors.dangerText, TextSizes.buttonSize, null, androidx.compose.ui.text.font.t_2.d, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026,
                )
                // The first q(true) pairs with the exit box's b0() and the second with the
                // column's. Adding or removing a node here needs a matching pair.
                impl.q(true)
                impl.q(true)
                Unit
            }
            9 -> {
                val activity = first as PerfectUserInfoComposeActivity
                val colors = second as ThemeColors
                val composer = p1 as j_2
                if (((p2 as Int) and 3) == 2) {
                    if ((composer as o_2).D()) {
                        composer.R()
                        return Unit
                    }
                }
                val impl = composer as o_2
                val changed = impl.i(activity)
                var action = impl.N()
                if (changed || action === empty) {
                    // These branches share one shape with 7, 12, 13 and 14. Only the activity
                    // type, the remembered action and the LoginUiLambda index differ (1 here, and
                    // 0, 3, 4 and 5 there).
                    // The merged action of this screen is the login ActionRunner (kind 1 clears
                    // its error); NavigationAction takes only the register activity.
                    action = com.cyrovio.login.ui.ActionRunner(activity, 1)
                    impl.h0(action)
                }
                androidx.compose.material3.e_2.m(
                    action as ActionLambda,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.g_2.b(-294372606, LoginUiLambda(1, activity, colors), impl),
                    impl,
                    805306368,
                    510,
                )
                Unit
            }
            10 -> {
                val activity = first as WKLoginComposeActivity
                // Unlike branch 11, the account is read from ref.element each time this branch
                // composes, so a later assignment to the ref is picked up. A null element fails
                // the String cast with NullPointerException.
                val ref = second as Ref.ObjectRef<*>
                val composer = p1 as j_2
                val flags = p2 as Int
                if ((flags and 3) == 2) {
                    if ((composer as o_2).D()) {
                        composer.R()
                        return Unit
                    }
                }
                // The last argument is 0 here, while branch 11 passes c_2.b0(1) and does no flags
                // check.
                LoginComposables.LoginScreen(activity, ref.element as String, composer, 0)
                Unit
            }
            11 -> {
                // The account is the captured first value, fixed when the instance is built.
                val activity = second as WKLoginComposeActivity
                val account = first as String
                val composer = p1 as j_2
                LoginComposables.LoginScreen(activity, account, composer, androidx.compose.runtime.c_2.b0(1))
                Unit
            }
            12 -> {
                val activity = first as WKRegisterComposeActivity
                val colors = second as ThemeColors
                val composer = p1 as j_2
                if (((p2 as Int) and 3) == 2) {
                    if ((composer as o_2).D()) {
                        composer.R()
                        return Unit
                    }
                }
                val impl = composer as o_2
                val changed = impl.i(activity)
                var action = impl.N()
                if (changed || action === empty) {
                    // RegisterAction uses 5, ResetPwdChooseAreaAction uses 2 in branch 13 and
                    // LegalLinksAction uses 2 in branch 14. Each is rebuilt only under the same
                    // condition as in branch 7.
                    action = RegisterAction(activity, 5)
                    impl.h0(action)
                }
                androidx.compose.material3.e_2.m(
                    action as ActionLambda,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.g_2.b(1102373963, LoginUiLambda(3, activity, colors), impl),
                    impl,
                    805306368,
                    510,
                )
                Unit
            }
            13 -> {
                val activity = first as WKResetLoginPwdComposeActivity
                val colors = second as ThemeColors
                val composer = p1 as j_2
                if (((p2 as Int) and 3) == 2) {
                    if ((composer as o_2).D()) {
                        composer.R()
                        return Unit
                    }
                }
                val impl = composer as o_2
                val changed = impl.i(activity)
                var action = impl.N()
                if (changed || action === empty) {
                    action = ResetPwdChooseAreaAction(activity, 2)
                    impl.h0(action)
                }
                androidx.compose.material3.e_2.m(
                    action as ActionLambda,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.g_2.b(-1105801525, LoginUiLambda(4, activity, colors), impl),
                    impl,
                    805306368,
                    510,
                )
                Unit
            }
            14 -> {
                val activity = first as WKUsernameRegisterComposeActivity
                val colors = second as ThemeColors
                val composer = p1 as j_2
                if (((p2 as Int) and 3) == 2) {
                    if ((composer as o_2).D()) {
                        composer.R()
                        return Unit
                    }
                }
                val impl = composer as o_2
                val changed = impl.i(activity)
                var action = impl.N()
                if (changed || action === empty) {
                    action = LegalLinksAction(activity, 2)
                    impl.h0(action)
                }
                androidx.compose.material3.e_2.m(
                    action as ActionLambda,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.g_2.b(-257430187, LoginUiLambda(5, activity, colors), impl),
                    impl,
                    805306368,
                    510,
                )
                Unit
            }
            15 -> {
                // The list is cast with an unchecked element type. Only List is checked at
                // runtime, so a wrong element type shows up inside SecurityList.
                val list = first as List<Any?>
                val action = second as ActionLambda
                val composer = p1 as j_2
                SecurityScreens.SecurityList(list, action, composer, androidx.compose.runtime.c_2.b0(1))
                Unit
            }
            16 -> {
                // As in branch 15, only the List class and the raw Function1 are checked here.
                val list = first as List<Any?>
                val onSelect = second as Function1
                val composer = p1 as j_2
                SearchUiComposables.SearchResultList(list, onSelect, composer, androidx.compose.runtime.c_2.b0(1))
                Unit
            }
            17 -> {
                // Branches 17 and 18 both render through ContactsScreenKt, with an ActionLambda as
                // second and c_2.b0(1) as the last argument.
                val channel = first as WKChannel
                val action = second as ActionLambda
                val composer = p1 as j_2
                ContactsScreenKt.ChannelHeader(channel, action, composer, androidx.compose.runtime.c_2.b0(1))
                Unit
            }
            18 -> {
                val item = first as MenuItem3
                val action = second as ActionLambda
                val composer = p1 as j_2
                ContactsScreenKt.MenuItemRow(item, action, composer, androidx.compose.runtime.c_2.b0(1))
                Unit
            }
            // The only branch that does not compose. p1 must be Unit, p2 a
            // CoroutineContext.Element, first an array of contexts and second an IntRef, and the
            // result of h is returned as is.
            19 -> CombinedContext.h(
                first as Array<kotlin.coroutines.CoroutineContext>,
                second as Ref.IntRef,
                p1 as Unit,
                p2 as kotlin.coroutines.CoroutineContext.Element,
            )
            else -> {
                // Every kind outside 0 to 19 ends here. content only needs to be a BinaryLambda,
                // which another ContentLambda2 instance satisfies, and c_2.b0 gets 55.
                val title = first as String
                val content = second as BinaryLambda
                val composer = p1 as j_2
                ShowcaseComponents.Section(title, content, composer, androidx.compose.runtime.c_2.b0(55))
                Unit
            }
        }
    }
}
