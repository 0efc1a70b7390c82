/*
 * Packs the arguments of four unrelated screens into one Compose content object. Each public
 * constructor fixes mode and places its arguments in the untyped slots f1, f2, f4, f5 and f6, with
 * f3 always the Boolean flag, and invoke casts the slots back using the same layout. Modes 0 and 3
 * build their own Column nodes and fill them with fields, spacers and rows. Mode 1 only forwards
 * to ListScreens.listSelection, and mode 2 emits a single button. Handlers are built once and then
 * reused until the inputs checked against them change, so a constructor's slot order and its casts
 * in invoke must be edited together.
 */
package com.cyrovio.security.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.d1_2
import androidx.compose.ui.platform.w0_2
import com.cyrovio.droid.R
import com.cyrovio.uikit.fragment.ListScreens
import com.cyrovio.security.ui.SelectionConfirmLabel as GroupListContent
import com.cyrovio.wallet.entity.TradeExtendedProperties
import com.cyrovio.wallet.entity.TradeRecord
import com.cyrovio.wallet.ui.TradeDetail
import com.cyrovio.wallet.ui.TradeIdClickAction
import dimens.Corners
import dimens.Spacing
import dimens.TextSizes
import theme.AppColors

/**
 * 安全设置、群组与交易详情页面中的 Composable 内容 lambda，按 [mode] 分派：
 *   mode 0 = 登录密码 / 聊天密码 / 确认聊天密码输入与提交按钮
 *   mode 1 = 列表选择内容
 *   mode 2 = 带输入状态的操作按钮
 *   mode 3 = 交易详情
 */
class PasswordPageContent private constructor(
    val mode: Int,
    val f1: Any?,
    val f2: Any?,
    val f3: Boolean,
    val f4: Any?,
    val f5: Any?,
    val f6: Any?,
) : (androidx.compose.runtime.j_2, Int) -> Unit {

    /**
     * Mode 0 layout: f1 passwordState, f2 onSubmit, f4 chatPasswordState, f5 colors, f6
     * confirmPasswordState.
     */
    constructor(
        colors: AppColors,
        onSubmit: () -> Unit,
        enabled: Boolean,
        chatPasswordState: d1_2,
        passwordState: d1_2,
        confirmPasswordState: d1_2,
    ) : this(0, passwordState, onSubmit, enabled, chatPasswordState, colors, confirmPasswordState)

    /**
     * Mode 1 layout: f1 onFirstChange, f2 onDismiss, f4 secondList, f5 firstList, f6
     * onSecondChange. The changed argument is not kept in any slot.
     */
    constructor(
        firstList: List<*>,
        secondList: List<*>,
        enabled: Boolean,
        onFirstChange: Function1<*, *>,
        onSecondChange: Function1<*, *>,
        onDismiss: () -> Unit,
        changed: Int,
    ) : this(1, onFirstChange, onDismiss, enabled, secondList, firstList, onSecondChange)

    /**
     * Mode 2 layout: f1 text, f2 onAction, f4 inputState, f5 colors, f6 items.
     */
    constructor(
        text: String,
        onAction: () -> Unit,
        enabled: Boolean,
        items: androidx.compose.runtime.snapshots.o_2,
        inputState: d1_2,
        colors: AppColors,
    ) : this(2, text, onAction, enabled, inputState, colors, items)

    /**
     * Mode 3 layout: f1 properties (nullable), f2 record, f3 isIncome, f4 context, f5 colors, f6
     * trigger.
     */
    constructor(
        isIncome: Boolean,
        record: TradeRecord,
        colors: AppColors,
        context: Context,
        properties: TradeExtendedProperties?,
        trigger: w0_2,
    ) : this(3, properties, record, isIncome, context, colors, trigger)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // This value is compared by identity with what N() returns. A match means nothing is held
        // yet, so the blocks below build a new handler and pass it to h0; otherwise they reuse the
        // object N() returned.
        val emptyValue = androidx.compose.runtime.i_2.a
        when (mode) {
            0 -> {
                val state = f5 as AppColors
                val scope = f2 as () -> Unit
                val chatPass = f4 as d1_2
                val activePass = f1 as d1_2
                val confirmPass = f6 as d1_2
                // Early exit: when the low two bits of changed equal 2 and D() returns true, R()
                // is called and nothing is emitted on this pass. Any other changed value runs the
                // body.
                if ((changed and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.o_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return
                    }
                }
                val colMod = androidx.compose.foundation.layout.b_2.s(x1_2.c, Spacing.screenPadding)
                val colPolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composer, 0)
                val impl = composer as androidx.compose.runtime.o_2
                val hash = impl.P
                val compLocal = impl.n()
                val colFinal = androidx.compose.ui.a_2.c(composer, colMod)
                // 发出 Column 布局节点
                val nodeFactory = androidx.compose.ui.node.g_2.b
                impl.b0()
                // O selects m(nodeFactory) or k0(). The W calls then write the policy, the locals
                // and, last, the modifier into the node, and the node stays open until q(true)
                // closes this branch.
                if (impl.O) impl.m(nodeFactory) else impl.k0()
                androidx.compose.runtime.c_2.W(composer, colPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, compLocal, androidx.compose.ui.node.g_2.e)
                val colApplier = androidx.compose.ui.node.g_2.g
                // a2_2.A runs only when O is set or N() returns a value other than hash, which was
                // read from P before b0().
                if (impl.O || impl.N() != hash) {
                    a2_2.A(hash, impl, hash, colApplier)
                }
                androidx.compose.runtime.c_2.W(composer, colFinal, androidx.compose.ui.node.g_2.d)

                // The field labelled 登录密码 reads and writes f4, the chatPasswordState argument. Its
                // PasswordFilter is built only while N() yields emptyValue and is never rebuilt
                // afterwards.
                val loginPassword = chatPass.value as String
                var loginFilter = impl.N()
                if (loginFilter === emptyValue) {
                    loginFilter = PasswordFilter(chatPass, 0)
                    impl.h0(loginFilter)
                }
                SecurityScreens.passwordField("登录密码", loginPassword, false, 0,
                    loginFilter as (String) -> Unit, composer, 24966, 8)

                // Spacers between the fields use fieldGap, and the spacer before the button uses
                // sectionGap.
                val gap = Spacing.fieldGap
                androidx.compose.foundation.layout.b_2.d(composer,
                    x1_2.d(androidx.compose.ui.n_2.a, gap))
                // The 聊天密码 field uses f1 with its own PasswordFilter, created under the same
                // once-only rule. The confirmation field below does the same with f6.
                val chatPassword = activePass.value as String
                var chatFilter = impl.N()
                if (chatFilter === emptyValue) {
                    chatFilter = PasswordFilter(activePass, 1)
                    impl.h0(chatFilter)
                }
                SecurityScreens.passwordField("聊天密码(6位数字)", chatPassword, true, 6,
                    chatFilter as (String) -> Unit, composer, 28038, 0)

                androidx.compose.foundation.layout.b_2.d(composer,
                    x1_2.d(androidx.compose.ui.n_2.a, gap))
                val confirmPassword = confirmPass.value as String
                var confirmFilter = impl.N()
                if (confirmFilter === emptyValue) {
                    confirmFilter = PasswordFilter(confirmPass, 2)
                    impl.h0(confirmFilter)
                }
                SecurityScreens.passwordField("确认聊天密码", confirmPassword, true, 6,
                    confirmFilter as (String) -> Unit, composer, 28038, 0)

                androidx.compose.foundation.layout.b_2.d(composer,
                    x1_2.d(androidx.compose.ui.n_2.a, Spacing.sectionGap))

                val fillWidth = x1_2.a
                val buttonShape = n0.f.a(Corners.button)
                val buttonColors = androidx.compose.material3.x_2.a(
                    state.primary, state.onPrimary, state.disabled, 0L, composer, 8)
                // onSubmit is rebuilt only when g reports that f2 changed, or when nothing is held
                // yet. Replacing one of the three password state objects alone keeps the old
                // ChatActionTask.
                val scopeChanged = impl.g(scope)
                var onSubmit = impl.N()
                if (scopeChanged || onSubmit === emptyValue) {
                    onSubmit = ChatActionTask(activePass, confirmPass, chatPass, scope, 0)
                    impl.h0(onSubmit)
                }
                // enabled 取自 f3
                androidx.compose.material3.e_2.c(onSubmit as () -> Unit, fillWidth, f3, buttonShape, buttonColors,
                    null, null, null, null, SecurityScreens.confirmButtonContent,
                    composer, 805306416, 480)
                // Closes the Column started above, so the three fields, the spacers and the button
                // are all its children.
                impl.q(true)
            }
            1 -> {
                // Mode 1 has no early exit and builds no node of its own. It forwards firstList
                // (f5) before secondList (f4), together with f3 and the flags from c_2.b0(3073).
                val firstList = f5 as List<*>
                val secondList = f4 as List<*>
                val onFirstChange = f1 as Function1<*, *>
                val onSecondChange = f6 as Function1<*, *>
                val onDismiss = f2 as () -> Unit
                val flags = androidx.compose.runtime.c_2.b0(3073)
                ListScreens.listSelection(
                    firstList, secondList, f3, onFirstChange,
                    onSecondChange, onDismiss, composer, flags)
            }
            2 -> {
                val text = f1 as String
                val onAction = f2 as () -> Unit
                val items = f6 as androidx.compose.runtime.snapshots.o_2
                val inputState = f4 as d1_2
                val colors = f5 as AppColors
                if ((changed and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.o_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return
                    }
                }
                val impl = composer as androidx.compose.runtime.o_2
                // onClick is rebuilt when g reports a change in text or onAction, or when nothing
                // is held. A new items or inputState object alone keeps the handler that captured
                // the earlier ones.
                val inputsChanged = impl.g(text) or impl.g(onAction)
                var onClick = impl.N()
                if (inputsChanged || onClick === emptyValue) {
                    onClick = ChatActionTask(items, text, inputState, onAction)
                    impl.h0(onClick)
                }
                // f3 sets both the button's enabled flag and the flag passed to GroupListContent,
                // which also receives items and colors.
                val enabled = f3
                androidx.compose.material3.e_2.m(onClick as () -> Unit, null, enabled, null, null, null, null, null, null,
                    androidx.compose.runtime.internal.g_2.b(-17396591,
                        GroupListContent(items, enabled, colors, 0), impl),
                    impl, 805306368, 506)
            }
            else -> {
                val wallet = f2 as TradeRecord
                val outSign = f5 as AppColors
                // navController holds the Context from f4. It resolves the string resources below
                // and is captured by the ID click handler.
                val navController = f4 as Context
                // When pageType is null, every optional row below is left out.
                val pageType = f1 as TradeExtendedProperties?
                val trigger = f6 as w0_2
                val inSign = f3
                if ((changed and 3) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.o_2
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return
                    }
                }
                val scrollMod = androidx.compose.foundation.f.u(x1_2.c,
                    androidx.compose.foundation.f.r(composer))
                val hPad = Spacing.screenPadding
                val colMod = androidx.compose.foundation.layout.b_2.s(scrollMod, hPad)
                val colCenter = androidx.compose.ui.b_2.n
                val arrangement = androidx.compose.foundation.layout.j_2.c
                val colPolicy = androidx.compose.foundation.layout.s.a(arrangement, colCenter, composer, 48)
                val impl = composer as androidx.compose.runtime.o_2
                val hash = impl.P
                val compLocal = impl.n()
                val colFinal = androidx.compose.ui.a_2.c(composer, colMod)
                // 发出外层 Column 布局节点
                val nodeFactory = androidx.compose.ui.node.g_2.b
                impl.b0()
                if (impl.O) impl.m(nodeFactory) else impl.k0()
                // These setters are kept in locals because the card node reuses them, so both
                // nodes are filled in the same order.
                val setPolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composer, colPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composer, compLocal, setLocals)
                val colApplier = androidx.compose.ui.node.g_2.g
                if (impl.O || impl.N() != hash) {
                    a2_2.A(hash, impl, hash, colApplier)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composer, colFinal, setModifier)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(androidx.compose.ui.n_2.a, hPad))

                val sign = if (inSign) "+" else "-"
                // The sign comes from isIncome, not from the amount: isIncome true with amount
                // 12.5 gives "+12.50", and false gives "-12.50". format uses the default locale,
                // so the decimal separator follows the device.
                val amountText = sign + "%.2f".format(wallet.amount)
                // The amount colour follows the same flag: positive for income, negative
                // otherwise.
                val amountColor = if (inSign) outSign.positive else outSign.negative
                o7_2.b(amountText, null, amountColor, TextSizes.amount, null, androidx.compose.ui.text.font.t_2.f,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(androidx.compose.ui.n_2.a, Spacing.tinyGap))
                o7_2.b(TradeDetail.tradeTypeLabel(wallet.tradeTypeName, composer), null, outSign.textSecondary,
                    TextSizes.body, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131058)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(androidx.compose.ui.n_2.a, Spacing.blockGap))

                // The card modifier applies, in order, x1_2.a, a step given the Corners.card
                // shape, a step given outSign.surface, then hPad and cardPaddingVertical padding.
                val cardMod = androidx.compose.foundation.layout.b_2.t(
                    androidx.compose.foundation.f.f(
                        androidx.compose.ui.draw.f.a(x1_2.a, n0.f.a(Corners.card)),
                        outSign.surface, androidx.compose.ui.graphics.i0_2.a),
                    hPad, Spacing.cardPaddingVertical)
                val cardPolicy = androidx.compose.foundation.layout.s.a(arrangement,
                    androidx.compose.ui.b_2.m, composer, 0)
                // The card node repeats the outer node's start sequence, using a hash and locals
                // read at this point.
                val cardHash = impl.P
                val cardLocal = impl.n()
                val cardFinal = androidx.compose.ui.a_2.c(composer, cardMod)
                // 发出详情卡片 Column 布局节点
                impl.b0()
                if (impl.O) impl.m(nodeFactory) else impl.k0()
                androidx.compose.runtime.c_2.W(composer, cardPolicy, setPolicy)
                androidx.compose.runtime.c_2.W(composer, cardLocal, setLocals)
                if (impl.O || impl.N() != cardHash) {
                    a2_2.A(cardHash, impl, cardHash, colApplier)
                }
                androidx.compose.runtime.c_2.W(composer, cardFinal, setModifier)

                val typeTitle = navController.getString(R.string.trade_detail_title)
                TradeDetail.detailRow(typeTitle, TradeDetail.tradeTypeLabel(wallet.tradeTypeName, composer),
                    null, null, composer, 0, 12)
                TradeDetail.detailRow("货币", wallet.currencyId, null, null, composer, 6, 12)

                val creationTime = wallet.creationTime
                // Any exception from parsing or formatting, or a null parse result, leaves
                // formattedTime null, and the row then shows creationTime unchanged.
                val formattedTime = runCatching {
                    TradeDetail.parseFormat.parse(creationTime)?.let { TradeDetail.displayFormat.format(it) }
                }.getOrNull()
                TradeDetail.detailRow("时间", formattedTime ?: creationTime, null, null, composer, 6, 12)

                // The flow text is chosen by the same isIncome flag as the sign.
                val flowText = navController.getString(
                    if (inSign) R.string.trade_flow_in else R.string.trade_flow_out)
                TradeDetail.detailRow("流向", flowText, null, null, composer, 6, 12)
                // For example, balance 100 with currency CNY gives "100.00 CNY".
                TradeDetail.detailRow("余额",
                    "%.2f %s".format(wallet.balance, wallet.currencyId),
                    null, null, composer, 6, 12)

                // Each optional row appears only for a non-null, non-empty value. Both branches
                // call X with their own key, and the shared q(false) after the if closes whichever
                // branch ran.
                val fromUserName = pageType?.fromUserName?.takeIf { it.isNotEmpty() }
                if (fromUserName == null) {
                    impl.X(-1227582300)
                } else {
                    impl.X(-1227582299)
                    TradeDetail.detailRow("转出方", fromUserName, null, null, composer, 6, 12)
                }
                impl.q(false)

                val toUserName = pageType?.toUserName?.takeIf { it.isNotEmpty() }
                if (toUserName == null) {
                    impl.X(-1227493020)
                } else {
                    impl.X(-1227493019)
                    TradeDetail.detailRow("转入方", toUserName, null, null, composer, 6, 12)
                }
                impl.q(false)

                val handlingFee = pageType?.handlingFee?.takeIf { it.toDouble() > 0.0 }
                if (handlingFee == null) {
                    impl.X(-1227409165)
                } else {
                    impl.X(-1227409164)
                    TradeDetail.detailRow("手续费",
                        "%.2f %s".format(handlingFee.toDouble(), wallet.currencyId),
                        null, null, composer, 6, 12)
                }
                impl.q(false)

                val description = pageType?.description?.takeIf { it.isNotEmpty() }
                if (description == null) {
                    impl.X(-1227241083)
                } else {
                    impl.X(-1227241082)
                    TradeDetail.detailRow("备注", description, null, null, composer, 6, 12)
                }
                impl.q(false)

                val id = wallet.id
                val idIcon = com.bumptech.glide.c_2.m()
                // onIdClick is rebuilt when i reports a change in trigger or navController, when g
                // reports one in wallet, or when nothing is held.
                val inputsChanged = impl.i(trigger) or impl.g(wallet) or impl.i(navController)
                var onIdClick = impl.N()
                if (inputsChanged || onIdClick === emptyValue) {
                    onIdClick = TradeIdClickAction(trigger, 0, wallet, navController)
                    impl.h0(onIdClick)
                }
                TradeDetail.detailRow("交易ID", id, idIcon, onIdClick as () -> Unit, composer, 6, 0)
                // These calls pair with the two b0() calls: the first closes the card Column and
                // the second closes the outer Column, so every detail row sits inside the card.
                impl.q(true)
                impl.q(true)
            }
        }
    }
}
