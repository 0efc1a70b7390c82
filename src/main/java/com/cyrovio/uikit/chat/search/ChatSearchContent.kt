/*
 * Builds the chat search screen: a top row holding a rounded input row (icon, gap, text field) and
 * a cancel label, followed by one of three bodies picked from the live query text and an empty
 * flag. The constructor captures the data, theme colors, callbacks and shared state holders, and
 * invoke receives the composer and the change flags. queryState supplies the field's text and is
 * also handed to the change handler and to the decoration, so edits flow back through it and the
 * body choice follows the same value. Layout nodes are opened and closed in strict nesting, and
 * every node opened here is closed by a matching q(true).
 */
package com.cyrovio.uikit.chat.search

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.i2_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.v1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.foundation.lazy.r_2
import androidx.compose.foundation.text.x_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.snapshots.o_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.focus.s
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.n_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.k0_2
import com.cyrovio.MultiActionLambda
import com.cyrovio.advanced.ui.ChatViewHandler
import com.cyrovio.base.ui.components.l8.InputFieldContent
import ui.input.AutoAwesomeIconHolder
import app.theme.ThemeColors
import mb.AppShapes
import mb.Dimens
import mb.FontSizes
import n0.CornerShapes
import pe.a_2
import pe.l_2
import pe.p_2

/**
 * 聊天搜索页内容
 */
class ChatSearchContent(
    val items: List<*>,
    val query: String,
    val type: Byte,
    val listState: r_2,
    val backDispatcher: androidx.activity.r_2,
    val colors: ThemeColors,
    val onCancel: a_2<Unit>,
    val focusRequester: s,
    val queryState: d1_2,
    val emptyState: d1_2,
    val results: o_2
) : p_2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast unchecked, so anything other than a j_2 and an Int throws
     * ClassCastException; every path returns Unit.
     */
    override fun invoke(anyA: Any?, anyB: Any?): Any {
        val composer: j_2 = anyA as j_2
        val flags: Int = anyB as Int
        // Only when the low two bits equal 2 can the work be skipped: flags 6 gives 6 and 3 = 2,
        // so D() is consulted, and a true result calls R() and returns before anything is built;
        // flags 3 gives 3, so everything is rebuilt.
        if ((flags and 0x3) == 0x2) {
            val skip = (composer as androidx.compose.runtime.o_2).D()
            if (skip) { composer.R(); return Unit }
        }
        val composerImpl = composer as androidx.compose.runtime.o_2

        // ===== 顶栏 =====
        val topBarModifier: q_2 = androidx.compose.foundation.layout.b_2.t(x1_2.a, Dimens.screenPadding, Dimens.itemSpacing)
        val boxAlignment = androidx.compose.ui.b_2.k
        val boxMeasure: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.j_2.a
        // The same boxMeasure, boxAlignment and 48 arguments are reused below for the inner input
        // row's policy.
        val topBoxPolicy: t1_2 = s1_2.b(boxMeasure, boxAlignment, composer, 48)
        // The key hash and locals are read before the node is opened, so the setters that follow
        // can write them into it.
        val keyHashTop: Int = composerImpl.P
        val localsTop: o1_2 = composerImpl.n()
        val topBoxModifier: q_2 = androidx.compose.ui.a_2.c(composer, topBarModifier)
        val constructor = androidx.compose.ui.node.g_2.b
        // Every node here opens in the same order: b0, then m(constructor) when O is true or k0
        // otherwise, then measure policy, locals, key hash and modifier; the node stays open until
        // its q(true).
        composerImpl.b0()
        if (composerImpl.O) { composerImpl.m(constructor) } else { composerImpl.k0() }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.W(composer, topBoxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.W(composer, localsTop, setLocals)
        // 组合键变化时同步到节点
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // The key hash is written when O is true or when the value from N() differs from the hash
        // read earlier; otherwise the write is skipped.
        if (composerImpl.O || composerImpl.N() != keyHashTop) { a2_2.A(keyHashTop, composerImpl, keyHashTop, setKeyHash) }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.W(composer, topBoxModifier, setModifier)

        // ===== 搜索输入框 =====
        val rowScope: v1_2 = v1_2.a
        val emptyModifier: n_2 = n_2.a
        // 圆角背景
        val searchBoxModifier: q_2 = androidx.compose.ui.draw.f.a(
            x1_2.d(rowScope.a(emptyModifier, 1.0f, true), 36),
            CornerShapes.rounded(AppShapes.searchBarCorner)
        )
        val backgroundModifier: q_2 = androidx.compose.foundation.f.f(searchBoxModifier, colors.inputBackground, i0_2.a)
        val finalInputModifier: q_2 = androidx.compose.foundation.layout.b_2.u(backgroundModifier, Dimens.contentPadding, 0f, 2)

        val rowPolicy: t1_2 = s1_2.b(boxMeasure, boxAlignment, composer, 48)
        val keyHashRow: Int = composerImpl.P
        val localsRow: o1_2 = composerImpl.n()
        val rowModifier: q_2 = androidx.compose.ui.a_2.c(composer, finalInputModifier)
        composerImpl.b0()
        if (composerImpl.O) { composerImpl.m(constructor) } else { composerImpl.k0() }
        androidx.compose.runtime.c_2.W(composer, rowPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.W(composer, localsRow, setLocals)
        if (composerImpl.O || composerImpl.N() != keyHashRow) { a2_2.A(keyHashRow, composerImpl, keyHashRow, setKeyHash) }
        androidx.compose.runtime.c_2.W(composer, rowModifier, setModifier)

        // 搜索 icon
        c3_2.b(
            AutoAwesomeIconHolder.vector(),
            null,
            x1_2.m(emptyModifier, 18),
            colors.secondaryText,
            composer,
            0x1b0,
            0
        )

        // Sits between the icon and the text field, sized from Dimens.itemSpacing.
        androidx.compose.foundation.layout.b_2.d(composer, x1_2.q(emptyModifier, Dimens.itemSpacing))

        // 文本输入框主体
        val valueState: String = queryState.value as String
        val fontSize = FontSizes.body
        val localTextStyle = k0_2(colors.primaryText, fontSize, null, 0L, 0, 0L, null, null, 16777212)
        val keyboardOptions = x_2(0, 3, 119)
        val cursorBrush = e1_2(colors.cursor)
        val textModifier: q_2 = androidx.compose.ui.focus.a_2.k(rowScope.a(emptyModifier, 1.0f, true), focusRequester)

        val emptyMarker: t0_2 = androidx.compose.runtime.i_2.a
        // The change handler has no change check because it captures queryState itself, not its
        // value; it is built and stored through h0 only when N() yields emptyMarker.
        var onValueChange = composerImpl.N()
        if (onValueChange == emptyMarker) {
            onValueChange = AmountFieldContent(queryState, 2)
            composerImpl.h0(onValueChange)
        }

        // The decoration content gets the same queryState, cast to MutableState<String>, so it
        // reads the current text without a separate parameter.
        val decorationBox = androidx.compose.runtime.internal.g_2.b(-1394005511, InputFieldContent(colors, queryState as androidx.compose.runtime.MutableState<String>, 3), composer)

        androidx.compose.foundation.text.j_2.c(
            valueState,
            onValueChange as l_2<Any?, Unit>,
            textModifier,
            false,
            false,
            localTextStyle,
            keyboardOptions,
            null,
            true,
            0,
            0,
            null,
            null,
            null,
            cursorBrush,
            decorationBox,
            composer,
            102236208,
            0x30000,
            0x3e98
        )
        // Closing the input row here, before the cancel label, makes the label a sibling of the
        // input row inside the top row instead of its child.
        composerImpl.q(true) // 结束输入框 Row

        // 取消按钮
        val cancelColor = colors.primaryText
        val onCancelClick = onCancel
        // The cancel wrapper is rebuilt when g reports a change to onCancel or when nothing is
        // stored yet, so a new callback does not stay hidden behind a wrapper built around an
        // older one.
        val changedCancel = composerImpl.g(onCancelClick)
        var lambdaCancel = composerImpl.N()
        if (changedCancel || lambdaCancel == emptyMarker) {
            lambdaCancel = CallbackAdapter(onCancelClick, 1)
            composerImpl.h0(lambdaCancel)
        }
        val cancelClickable = androidx.compose.foundation.f.k(7, emptyModifier, null, lambdaCancel as a_2<Unit>, false)
        val cancelPadding = androidx.compose.foundation.layout.b_2.w(cancelClickable, Dimens.contentPadding, Dimens.itemSpacing, 0f, Dimens.itemSpacing, 4)

        o7_2.b(
            "\u53d6\u6d88",
            cancelPadding,
            cancelColor,
            fontSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            6,
            0,
            131056
        )
        // Closes the top row opened first; whichever body branch runs is laid out after it.
        composerImpl.q(true) // 结束顶栏 Row

        // ===== 搜索体列表或者空状态 =====
        val isQueryBlank: Boolean = (queryState.value as String).isBlank()
        if (isQueryBlank) {
            // Each branch opens a group under its own constant key and ends with q(false), so the
            // X/q pairs stay balanced whichever branch runs.
            composerImpl.X(393164330) // 查询为空
            // Kotlin's `or` does not short-circuit, so both g(query) and c(type) run every time;
            // the handler is rebuilt when either returns true.
            val clr = composerImpl.g(query) or composerImpl.c(type)
            var loc = composerImpl.N()
            if (clr || loc == emptyMarker) {
                loc = ChatViewHandler(query, type)
                composerImpl.h0(loc)
            }
            val locCast: l_2<Any?, Unit> = loc as l_2<Any?, Unit>
            SearchUiComposables.BlankQueryContent(items, locCast, composer, 0)
            composerImpl.q(false)
        } else {
            // Reached only for a non-blank query; the cast throws if emptyState holds anything
            // other than a Boolean.
            val isEmpty: Boolean = emptyState.value as Boolean
            if (isEmpty) {
                composerImpl.X(393288950) // No results
                val modifierEmpty: FillElement = x1_2.c
                // The message box uses its own measure policy instead of the row policy shared
                // above.
                val boxPolicyEmpty: androidx.compose.ui.layout.k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.b, false)
                val keyHashEmpty: Int = composerImpl.P
                val localsEmpty: o1_2 = composerImpl.n()
                val boxModifierEmpty: q_2 = androidx.compose.ui.a_2.c(composer, modifierEmpty)
                composerImpl.b0()
                if (composerImpl.O) { composerImpl.m(constructor) } else { composerImpl.k0() }
                androidx.compose.runtime.c_2.W(composer, boxPolicyEmpty, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, localsEmpty, setLocals)
                if (composerImpl.O || composerImpl.N() != keyHashEmpty) { a2_2.A(keyHashEmpty, composerImpl, keyHashEmpty, setKeyHash) }
                androidx.compose.runtime.c_2.W(composer, boxModifierEmpty, setModifier)

                // Uses the same fontSize as the input text and the cancel label.
                o7_2.b(
                    "\u65e0\u76f8\u5173\u804a\u5929\u8bb0\u5f55",
                    androidx.compose.foundation.layout.b_2.w(emptyModifier, 0f, Dimens.sectionSpacing, 0f, 0f, 13),
                    colors.secondaryText,
                    fontSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131056
                )
                // The box node must be closed with q(true) before the group opened by X is closed
                // with q(false); swapping the two would break the nesting.
                composerImpl.q(true) // 结束空状态 Box
                composerImpl.q(false)
            } else {
                composerImpl.X(393631159) // List results
                val modifierList: FillElement = x1_2.c
                // Only backDispatcher goes through the i() change check; the item builder is
                // rebuilt when that check is true or when nothing is stored yet, and it captures
                // both results and backDispatcher.
                val clrB = composerImpl.i(backDispatcher)
                var locLast = composerImpl.N()
                if (clrB || locLast == emptyMarker) {
                    locLast = MultiActionLambda(results, backDispatcher, 2)
                    composerImpl.h0(locLast)
                }
                val lambdaItem: l_2<Any?, Unit> = locLast as l_2<Any?, Unit>
                // listState comes from the constructor, so its owner is whoever builds this
                // content, not this call.
                androidx.compose.foundation.lazy.b_2.a(
                    modifierList,
                    listState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    lambdaItem,
                    composer,
                    0x6,
                    0xfc
                )
                composerImpl.q(false)
            }
        }
        return Unit
    }
}
