/*
 * Acts as one two-argument callable whose body is picked by the integer kind that each secondary
 * constructor fixes, from 0 to 4. Each constructor stores its typed parameters in four untyped
 * slots (text, first, second, state) plus flag, and invoke casts those slots back to the types
 * that constructor put there. Kind 0 forwards to BetPanelComponents.drawBetCell, kind 1 lays out a
 * two-step login verification form, kind 2 lays out a device-lock card with a switch and a device
 * list, kind 3 hands a BlacklistAction and a SearchActionCallback to e_2.m, and kind 4 shows the
 * group member grid. Every branch casts p1 to the composer type, so the caller must pass one. The
 * slot order of each constructor must stay in step with the casts of its branch; otherwise invoke
 * fails with ClassCastException.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import android.content.Context
import androidx.compose.material3.o7_2
import com.cyrovio.MultiActionLambda
import com.cyrovio.advanced.ui.SearchActionCallback
import com.cyrovio.droid.R
import com.cyrovio.live.ui.ComposeSlotLambda
import com.cyrovio.login.ui.FormInputHandler
import com.cyrovio.login.ui.LoginAuthAction
import com.cyrovio.login.ui.LoginAuthComposeActivity
import com.cyrovio.login.ui.ToggleableButton
import com.cyrovio.security.entity.DeviceEntity
import com.cyrovio.uikit.group.BlacklistAction
import com.cyrovio.uikit.user.GroupMemberNavAction
import account.presenter.MemberPickerFactory
import app.theme.ThemeColors
import app.group.ui.GroupMemberScreens

/**
 * Composable content lambda shared by several screens; [kind] selects which content is drawn.
 */
class BetCellModel private constructor(@JvmField val kind: Int,
                   @JvmField val flag: Boolean,
                   @JvmField val text: Any?,
                   @JvmField val first: Any?,
                   @JvmField val second: Any?,
                   @JvmField val state: Any?) : lambdas.BinaryLambda {

    /**
     * Kind 0: tone goes into first and the modifier into state. changed is not stored, so branch 0
     * cannot see it.
     */
    constructor(text: String,
                tone: L8BetCellTone,
                flag: Boolean,
                second: lambdas.ActionLambda,
                state: androidx.compose.ui.q_2,
                changed: Int) : this(0, flag, text, tone, second, state)

    /**
     * Kind 1: the activity goes into first, the theme into second and the title into text. The
     * title becomes the tappable label beside the code field. state must hold a String value,
     * because branch 1 reads it as the entered code.
     */
    constructor(first: LoginAuthComposeActivity,
                second: ThemeColors,
                flag: Boolean,
                text: String,
                state: androidx.compose.runtime.d1_2) : this(1, flag, text, first, second, state)

    /**
     * Kind 2: the theme is stored in the text slot, the device list in first, the switch callback
     * in second and the per-device click callback in state. flag is both the switch position and
     * the condition for showing the list.
     */
    constructor(text: ThemeColors,
                flag: Boolean,
                first: List<*>,
                second: lambdas.Function1<*, *>,
                state: lambdas.Function1<*, *>) : this(2, flag, text, first, second, state)

    /**
     * Kind 3: the dialog visibility holder is stored in first, the action in second and the theme
     * in state. Branch 3 passes only the holder, not the theme, on to BlacklistAction.
     */
    constructor(flag: Boolean,
                text: String,
                second: lambdas.ActionLambda,
                first: androidx.compose.runtime.d1_2,
                state: ThemeColors) : this(3, flag, text, first, second, state)

    /**
     * Kind 4: the Context goes into the second slot and the list into first. This differs from
     * kinds 2 and 3, so branch 4 must read them back from those same slots.
     */
    constructor(first: List<*>,
                flag: Boolean,
                context: Context,
                text: String,
                state: MemberPickerFactory) : this(4, flag, text, first, context, state)

    /**
     * Dispatches on kind and always returns Unit. kind is fixed at construction, so one instance
     * always draws the same content.
     */
    override fun invoke(p1: Any?, p2: Any?): Any { return when (kind) {
        0 -> {
            val text = this.text as String
            val tone = this.first as L8BetCellTone
            val second = this.second as lambdas.ActionLambda
            val modifier = this.state as androidx.compose.ui.q_2
            val composer = p1 as androidx.compose.runtime.j_2
            // The changed value handed to drawBetCell comes from c_2.b0(3511) on every call, not
            // from p2, which branch 0 never reads.
            val changed = androidx.compose.runtime.c_2.b0(3511)
            BetPanelComponents.drawBetCell(text, tone, flag, second, modifier, composer, changed)
            Unit
        }
        1 -> {
            val actMain = this.first as LoginAuthComposeActivity
            val isLoading = actMain.isLoading
            val theme = this.second as ThemeColors
            val titleText = this.text as String
            val codeState = this.state as androidx.compose.runtime.d1_2
            val composer = p1 as androidx.compose.runtime.j_2
            // The body is skipped only when the low two bits of p2 equal 2 and D() returns true.
            // For example, p2 = 6 gives 6 and 3 = 2, so D() decides; p2 = 1 gives 1, so the column
            // is always laid out.
            if ((p2 as Int and 0b11) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                composer.R()
            } else {
                val scrollModifier = androidx.compose.foundation.f.u(androidx.compose.foundation.layout.x1_2.c, androidx.compose.foundation.f.r(composer))
                val modifier = androidx.compose.foundation.layout.b_2.u(scrollModifier, design.Dimens.screenPadding, 0.0f, 2)
                // The step is read once for this pass. The value 1 shows the request-code screen,
                // and every other value shows the code-entry screen.
                val stepVal = actMain.stepState.value
                val policy = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composer, 0)
                composer as androidx.compose.runtime.o_2
                val density = composer.P
                val locals = composer.n()
                val node = androidx.compose.ui.a_2.c(composer, modifier)
                val ctor = androidx.compose.ui.node.g_2.b
                // Each container in this file is opened with this same sequence: b0, then m(ctor)
                // if O is true or k0 otherwise, then writes of the policy, locals, density and
                // node. This outer one is closed by q(true) at the end of the else block, and
                // removing or reordering any of these calls unbalances that pairing.
                composer.b0()
                if (composer.O) composer.m(ctor)
                else composer.k0()
                androidx.compose.runtime.c_2.W(composer, policy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, locals, androidx.compose.ui.node.g_2.e)
                val writeBlock = androidx.compose.ui.node.g_2.g
                // The density write through a2_2.A runs only when O is true or N() returns
                // something other than the current density. Every container below uses the same
                // condition.
                if (composer.O || composer.N() != density) androidx.camera.core.impl.a2_2.A(density, composer, density, writeBlock)
                androidx.compose.runtime.c_2.W(composer, node, androidx.compose.ui.node.g_2.d)
                androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.x1_2.d(androidx.compose.ui.n_2.a, design.Dimens.screenPadding))
                // Each branch opens its own X group with a distinct integer key and closes it with
                // q(false) at its end, so both paths leave the same nesting depth.
                if ((stepVal as Number).toInt() == 1) {
                    composer.X(-1151179066)
                    val desc = actMain.getString(R.string.login_auth_desc)
                    val appName = actMain.getString(R.string.app_name)
                    // The description resource is formatted with the app name. String.format
                    // ignores the extra argument if the string has no placeholder.
                    o7_2.b(String.format(desc, appName), null, theme.textSecondary, design.AppColors.body, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
                    androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.x1_2.d(androidx.compose.ui.n_2.a, design.Dimens.blockGap))
                    val subText = actMain.phone
                    o7_2.b(subText, null, theme.textPrimary, design.AppColors.title, null, androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026)
                    androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.x1_2.d(androidx.compose.ui.n_2.a, design.Dimens.sectionGap))
                    val getVerfCode = actMain.getString(R.string.get_verf_code)
                    // The request button is enabled only while isLoading holds false.
                    val loadTrue = !(isLoading.value as Boolean)

                    // The action is rebuilt when i(actMain) returns true or N() yields the i_2.a
                    // marker; otherwise the object returned by N() is reused. Here it is built as
                    // LoginAuthAction(actMain, 3).
                    val onNextClicked = composer.i(actMain)
                    var rcb = composer.N()
                    if (onNextClicked || rcb == androidx.compose.runtime.i_2.a) {
                        rcb = LoginAuthAction(actMain, 0b11)
                        composer.h0(rcb)
                    }
                    ToggleableButton(getVerfCode, loadTrue, rcb as lambdas.ActionLambda, composer, 0)
                    composer.q(false)
                } else {
                    composer.X(-1150531538)
                    val sendCodeDesc = actMain.getString(R.string.send_code_desc)
                    val subText = actMain.phone
                    o7_2.b(String.format(sendCodeDesc, subText), null, theme.textSecondary, design.AppColors.body, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
                    androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.x1_2.d(androidx.compose.ui.n_2.a, design.Dimens.screenPadding))
                    // The names are swapped relative to use: background holds the corner size
                    // passed to rounded(), and borderThickness holds the theme's input background
                    // colour passed to f.f.
                    val background = design.AppShapes.inputCorner
                    val borderThickness = theme.inputBackground
                    val modifier2 = androidx.compose.foundation.f.f(androidx.compose.ui.draw.f.a(androidx.compose.foundation.layout.x1_2.a, shapes.CornerShapes.rounded(background)), borderThickness, androidx.compose.ui.graphics.i0_2.a)
                    val dim1 = design.Dimens.blockGap
                    val paddedModifier = androidx.compose.foundation.layout.b_2.t(modifier2, dim1, dim1)
                    val policy2 = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.a, androidx.compose.ui.b_2.k, composer, 48)
                    val density2 = composer.P
                    val locals2 = composer.n()
                    val node2 = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    // The inner row around the code field and its label opens here and is closed
                    // by q(true) right after the label.
                    composer.b0()
                    if (composer.O) composer.m(ctor)
                    else composer.k0()

                    androidx.compose.runtime.c_2.W(composer, policy2, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composer, locals2, androidx.compose.ui.node.g_2.e)
                    if (composer.O || composer.N() != density2) androidx.camera.core.impl.a2_2.A(density2, composer, density2, writeBlock)
                    androidx.compose.runtime.c_2.W(composer, node2, androidx.compose.ui.node.g_2.d)
                    // The entered code is read from codeState on every pass, so typing into the
                    // field changes what is shown.
                    val code = codeState.value as String
                    val textStyle = androidx.compose.ui.text.k0_2(theme.textPrimary, design.AppColors.body, null, 0L, 0, 0L, null, null, 16777212)
                    val textStyleTxt = androidx.compose.foundation.text.x_2(3, 0, 123)
                    val txtColor = theme.accent
                    val color1 = androidx.compose.ui.graphics.e1_2(txtColor)
                    // rM1 is built on every pass and then wrapped by g_2.b under key 481835046 as
                    // the field's slot content.
                    val rM1 = ComposeSlotLambda(actMain, 1, theme, codeState)

                    // Unlike the other actions, FormInputHandler(codeState, 1) is created only
                    // when N() yields the marker, so the first handler built stays in use.
                    var rM2 = composer.N()
                    if (rM2 == androidx.compose.runtime.i_2.a) {
                        rM2 = FormInputHandler(codeState, 1)
                        composer.h0(rM2)
                    }

                    androidx.compose.foundation.text.j_2.c(code, rM2 as lambdas.Function1<*, *>, androidx.compose.foundation.layout.v1_2.a.a(androidx.compose.ui.n_2.a, 1.0f, true), false, false, textStyle, textStyleTxt, null,
                        true, 0, 0, null, null, null, color1, androidx.compose.runtime.internal.g_2.b(481835046, rM1, composer),
                        composer, 102236208, 196608, 16024)
                    // flag drives the label: when true, the label uses textHint and enable1 is
                    // false; when false, it uses accent and enable1 is true. For example, flag =
                    // true gives grey text passed with false into the click modifier.
                    val getCode = if (flag) theme.textHint else txtColor
                    val secTxtColor = design.AppColors.label
                    val enable1 = !flag
                    val actionInvoker = composer.i(actMain)
                    var rM1111 = composer.N()
                    if (actionInvoker || rM1111 == androidx.compose.runtime.i_2.a) {
                        // LoginAuthAction is built with 0 here, versus 3 for the request button in
                        // step 1.
                        rM1111 = LoginAuthAction(actMain, 0)
                        composer.h0(rM1111)
                    }
                    // The label shows titleText, the text passed in at construction, and carries
                    // the click action and itemGap padding.
                    o7_2.b(titleText, androidx.compose.foundation.layout.b_2.w(androidx.compose.foundation.f.k(6, androidx.compose.ui.n_2.a, null, rM1111 as lambdas.ActionLambda, enable1), design.Dimens.itemGap, 0.0f, 0.0f, 0.0f, 14), getCode, secTxtColor, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056)
                    composer.q(true)
                    androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.x1_2.d(androidx.compose.ui.n_2.a, design.Dimens.sectionGap))

                    val sure = actMain.getString(R.string.sure)
                    // The confirm button needs a non-empty code and isLoading false. For example,
                    // "" gives false, while "1234" with isLoading false gives true.
                    val enable = (codeState.value as String).length > 0 && (isLoading.value as Boolean).not()

                    val action = composer.i(actMain)

                    var rM = composer.N()
                    if (action || rM == androidx.compose.runtime.i_2.a) {
                        // The confirm action is keyed on i(actMain) only. codeState is captured by
                        // the first ItemClickAction built and is not compared on later passes.
                        rM = ItemClickAction(actMain, codeState, 2)
                        composer.h0(rM)
                    }
                    ToggleableButton(sure, enable, rM as lambdas.ActionLambda, composer, 0)
                    composer.q(false)
                }
                composer.q(true)
            }
            Unit
        }

        2 -> {
            val theme = this.text as ThemeColors
            val cardBackground = theme.cardBackground
            val devices = this.first as List<*>
            val onLockToggle = this.second as lambdas.Function1<*, *>
            val onDeviceClick = this.state as lambdas.Function1<*, *>
            val composer = p1 as androidx.compose.runtime.j_2
            val mf = p2 as Int
            // The row and column alignments are read once and reused by every row and column in
            // this branch.
            val rowAlignment = androidx.compose.ui.b_2.k
            val columnAlignment = androidx.compose.ui.b_2.m
            if ((mf and 0b11) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                composer.R()
            } else {
                val composerImpl = composer as androidx.compose.runtime.o_2
                val modifier = androidx.compose.foundation.layout.b_2.w(androidx.compose.foundation.layout.x1_2.c, 0.0f, design.Dimens.blockGap, 0.0f, 0.0f, 13)
                val columnArrangement = androidx.compose.foundation.layout.j_2.c
                // The outer column, closed by the final q(true) of this branch, holds the switch
                // card, the hint text and the optional device card.
                val policy = androidx.compose.foundation.layout.s.a(columnArrangement, columnAlignment, composer, 0)
                val density = composerImpl.P
                val builder = composerImpl.n()
                val node = androidx.compose.ui.a_2.c(composer, modifier)
                val ctor = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) composerImpl.m(ctor)
                else composerImpl.k0()
                val writeBlock = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composer, policy, writeBlock)
                val androidStateWriteBlock = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composer, builder, androidStateWriteBlock)
                val rM5 = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.N() != density) {
                    androidx.camera.core.impl.a2_2.A(density, composerImpl, density, rM5)
                }
                val writeBlock1 = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composer, node, writeBlock1)
                val fillWidth = androidx.compose.foundation.layout.x1_2.a
                val cardPadding = design.Dimens.cardPadding
                val cardMargin = androidx.compose.foundation.layout.b_2.u(fillWidth, cardPadding, 0.0f, 2)
                val cardCorner = design.AppShapes.cardCorner
                // The card modifier is built from cardMargin, rounded(cardCorner) and
                // cardBackground. The device card below rebuilds the same chain.
                val modifier1 = androidx.compose.foundation.f.f(androidx.compose.ui.draw.f.a(cardMargin, shapes.CornerShapes.rounded(cardCorner)), cardBackground, androidx.compose.ui.graphics.i0_2.a)
                val itemGap = design.Dimens.itemGap
                val paddedModifier = androidx.compose.foundation.layout.b_2.t(modifier1, cardPadding, itemGap)
                val policy1 = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.a, rowAlignment, composer, 48)
                val density1 = composerImpl.P
                val builder1 = composerImpl.n()
                val node1 = androidx.compose.ui.a_2.c(composer, paddedModifier)
                composerImpl.b0()
                if (composerImpl.O) composerImpl.m(ctor)
                else composerImpl.k0()
                androidx.compose.runtime.c_2.W(composer, policy1, writeBlock)
                androidx.compose.runtime.c_2.W(composer, builder1, androidStateWriteBlock)
                if (composerImpl.O || composerImpl.N() != density1) {
                    androidx.camera.core.impl.a2_2.A(density1, composerImpl, density1, rM5)
                }
                androidx.compose.runtime.c_2.W(composer, node1, writeBlock1)
                val primaryText = theme.textPrimary
                val bodySize = design.AppColors.body
                val rowScope = androidx.compose.foundation.layout.v1_2.a
                val rM7 = androidx.compose.ui.n_2.a
                // The header row holds the lock label, weighted with 1.0f, and the switch. The
                // switch shows flag and reports changes through onLockToggle.
                o7_2.b("设备锁", rowScope.a(rM7, 1.0f, true), primaryText, bodySize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131056)
                ComposeComponents.drawSwitch(flag, onLockToggle, null, false, composer, 0)
                // This closes the header row opened just above.
                composerImpl.q(true)
                val hintColor = theme.textHint
                val captionSize = design.AppColors.caption
                o7_2.b("开启后,新设备登录需验证",
                        androidx.compose.foundation.layout.b_2.t(rM7, design.Dimens.screenPadding, itemGap),
                        hintColor,
                        captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131056)
                // The device card appears only when flag is true and devices is non-empty. Any
                // other case opens the empty group keyed -963526054, so both paths close with the
                // same q(false).
                if (flag && !devices.isEmpty()) {
                    composerImpl.X(-957284111)
                    androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.x1_2.d(rM7, itemGap))
                    val surfaceModifier = androidx.compose.foundation.f.f(androidx.compose.ui.draw.f.a(androidx.compose.foundation.layout.b_2.u(fillWidth, cardPadding, 0.0f, 2), shapes.CornerShapes.rounded(cardCorner)), cardBackground, androidx.compose.ui.graphics.i0_2.a)
                    val policy2 = androidx.compose.foundation.layout.s.a(columnArrangement, columnAlignment, composer, 0)
                    val density2 = composerImpl.P
                    val builder2 = composerImpl.n()
                    val node2 = androidx.compose.ui.a_2.c(composer, surfaceModifier)
                    composerImpl.b0()
                    if (composerImpl.O) composerImpl.m(ctor)
                    else composerImpl.k0()
                    androidx.compose.runtime.c_2.W(composer, policy2, writeBlock)
                    androidx.compose.runtime.c_2.W(composer, builder2, androidStateWriteBlock)
                    if (composerImpl.O || composerImpl.N() != density2) {
                        androidx.camera.core.impl.a2_2.A(density2, composerImpl, density2, rM5)
                    }
                    androidx.compose.runtime.c_2.W(composer, node2, writeBlock1)
                    // The group keyed -1068515485 encloses the whole loop and is closed by
                    // q(false) after it.
                    composerImpl.X(-1068515485)
                    var index = 0
                    for (item in devices) {
                        val nextIndex = index + 1
                        // The index is checked before use: if the counter has wrapped below zero
                        // after Int overflow, ListHelpers.throwIndexOverflow is called.
                        if (index < 0) {
                            collections.ListHelpers.throwIndexOverflow()
                        }
                        // Every element must be a DeviceEntity; any other element fails this cast.
                        val entity = item as DeviceEntity
                        val rowFill = androidx.compose.foundation.layout.x1_2.a
                        // g and i use the non-short-circuit or, so both checks run for every row.
                        // The click action ItemClickAction(onDeviceClick, entity, 9) is rebuilt
                        // when either returns true or the marker is seen.
                        val changed = composerImpl.g(onDeviceClick) or composerImpl.i(entity)
                        var onClick = composerImpl.N()
                        if (changed || onClick == androidx.compose.runtime.i_2.a) {
                            onClick = ItemClickAction(onDeviceClick, entity, 9)
                            composerImpl.h0(onClick)
                        }
                        val clickModifier = androidx.compose.foundation.f.k(7, rowFill, null, onClick as lambdas.ActionLambda, false)
                        val rowPadding = design.Dimens.cardPadding
                        val rowModifier = androidx.compose.foundation.layout.b_2.t(clickModifier, rowPadding, design.Dimens.blockGap)
                        val rowPolicy = androidx.compose.foundation.layout.s1_2.b(androidx.compose.foundation.layout.j_2.a, rowAlignment, composer, 48)
                        val density3 = composerImpl.P
                        val builder3 = composerImpl.n()
                        val node3 = androidx.compose.ui.a_2.c(composer, rowModifier)
                        val rowCtor = androidx.compose.ui.node.g_2.b
                        composerImpl.b0()
                        if (composerImpl.O) composerImpl.m(rowCtor)
                        else composerImpl.k0()
                        val rowWriteBlock = androidx.compose.ui.node.g_2.f
                        androidx.compose.runtime.c_2.W(composer, rowPolicy, rowWriteBlock)
                        val rowLocalsBlock = androidx.compose.ui.node.g_2.e
                        androidx.compose.runtime.c_2.W(composer, builder3, rowLocalsBlock)
                        val rowHashBlock = androidx.compose.ui.node.g_2.g
                        if (composerImpl.O || composerImpl.N() != density3) {
                            androidx.camera.core.impl.a2_2.A(density3, composerImpl, density3, rowHashBlock)
                        }
                        val rowModifierBlock = androidx.compose.ui.node.g_2.d
                        androidx.compose.runtime.c_2.W(composer, node3, rowModifierBlock)
                        // The info column takes the row's remaining width with weight 1.0f,
                        // leaving room for the optional trailing label.
                        val infoModifier = rowScope.a(rM7, 1.0f, true)
                        val infoPolicy = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c, columnAlignment, composer, 0)
                        val density4 = composerImpl.P
                        val builder4 = composerImpl.n()
                        val node4 = androidx.compose.ui.a_2.c(composer, infoModifier)
                        composerImpl.b0()
                        if (composerImpl.O) composerImpl.m(rowCtor)
                        else composerImpl.k0()
                        androidx.compose.runtime.c_2.W(composer, infoPolicy, rowWriteBlock)
                        androidx.compose.runtime.c_2.W(composer, builder4, rowLocalsBlock)
                        if (composerImpl.O || composerImpl.N() != density4) {
                            androidx.camera.core.impl.a2_2.A(density4, composerImpl, density4, rowHashBlock)
                        }
                        androidx.compose.runtime.c_2.W(composer, node4, rowModifierBlock)
                        // The shown name falls back in order: device_name, then device_model, then
                        // a fixed placeholder. For example, device_name null and device_model "X"
                        // shows "X".
                        val deviceName = entity.device_name ?: entity.device_model ?: "未知设备"
                        o7_2.b(deviceName, null, theme.textPrimary, design.AppColors.body, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
                        androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.x1_2.d(rM7, design.Dimens.lineGap))
                        val lastLogin = "上次登录:" + entity.last_login
                        val lastLoginColor = theme.textHint
                        val smallSize = design.AppColors.caption
                        o7_2.b(lastLogin, null, lastLoginColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
                        // This closes the info column; the optional label that follows sits in the
                        // row beside it.
                        composerImpl.q(true)
                        // Only self equal to 1 adds the extra accent-coloured label. Other values
                        // open an empty group with a different key, and q(false) closes either
                        // one.
                        if (entity.self == 1) {
                            composerImpl.X(2024937835)
                            o7_2.b("本机", null, theme.accent, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058)
                        } else composerImpl.X(2017369991)
                        composerImpl.q(false)
                        // This closes the device row opened for this entity.
                        composerImpl.q(true)
                        // A divider is drawn only between rows. For example, with 3 devices
                        // lastIndex is 2, so dividers follow indices 0 and 1 only.
                        if (index < collections.ListHelpers.lastIndex(devices)) {
                            composerImpl.X(-729594220)
                            val modifierB = androidx.compose.foundation.layout.b_2.w(rM7, rowPadding, 0.0f, 0.0f, 0.0f, 14)
                            androidx.compose.material3.e_2.h(modifierB, design.AppElevation.dividerThickness, theme.divider, composer, 0, 0)
                        } else composerImpl.X(-737368245)
                        composerImpl.q(false)
                        index = nextIndex
                    }
                    // These calls close the loop group and then the device card column.
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.X(-963526054)
                }
                // These calls close the group chosen by the device-card condition and then the
                // outer column.
                composerImpl.q(false)
                composerImpl.q(true)
            }
            Unit
        }

        3 -> {
            val text = this.text as String
            val second = this.second as lambdas.ActionLambda
            val dialogVisibility = this.first as androidx.compose.runtime.d1_2
            val theme = this.state as ThemeColors
            val composer = p1 as androidx.compose.runtime.j_2
            // The body is skipped under the same p2 and D() test as kinds 1 and 2.
            if ((p2 as Int and 0b11) == 2 && (composer as androidx.compose.runtime.o_2).D()) composer.R()
            else {
                val composerImpl = composer as androidx.compose.runtime.o_2
                // Boolean or does not short-circuit, so h(flag), g(text) and g(second) all run on
                // each pass. dialogVisibility is not among the checked values, so a change to it
                // alone does not rebuild the action.
                val rM2 = composerImpl.h(flag) or composerImpl.g(text) or composerImpl.g(second)
                var rM4 = composerImpl.N()
                val empty = androidx.compose.runtime.i_2.a
                if (rM2.or(rM4 == empty)) {
                    rM4 = BlacklistAction(flag, text, second, dialogVisibility)
                    composerImpl.h0(rM4)
                }
                rM4 as lambdas.ActionLambda
                // The callback is built on every pass from flag and theme and wrapped by g_2.b
                // under key 848059286 before being passed as content.
                val rM6 = SearchActionCallback(flag, theme, 3)
                val rM8 = androidx.compose.runtime.internal.g_2.b(848059286, rM6, composerImpl)
                // The cached action, flag and the wrapped content go to e_2.m with fixed trailing
                // arguments 805306368 and 506.
                androidx.compose.material3.e_2.m(rM4, null, flag, null, null, null, null, null, null, rM8, composerImpl, 805306368, 506)
                Unit
            }
            Unit
        }

        else -> {
            // This else branch serves kind 4, the only remaining value the constructors set, but
            // it would also run for any other kind.
            val items = this.first as List<*>
            val activity = this.second as Context
            val titleText = this.text as String
            val pickerFactory = this.state as MemberPickerFactory
            val composer = p1 as androidx.compose.runtime.j_2
            // The skip uses an early return instead of an else block. When p2's low bits are 2 but
            // D() is false, the content below is still drawn.
            if ((p2 as Int and 0b11) == 2) {
                if ((composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                    return Unit
                }
            }
            // The owner label is drawn before the grid on every pass that is not skipped.
            GroupMemberScreens.GroupOwnerLabel(composer, 6)
            val composerImpl = composer as androidx.compose.runtime.o_2
            // The navigation action GroupMemberNavAction(activity, 2, titleText) is rebuilt when
            // i(activity) or g(titleText) returns true, or when the marker is seen.
            val rM1 = composerImpl.i(activity) or composerImpl.g(titleText)
            var rM3 = composerImpl.N()
            val empty = androidx.compose.runtime.i_2.a
            if (rM1 or (rM3 == empty)) {
                rM3 = GroupMemberNavAction(activity, 2, titleText)
                composerImpl.h0(rM3)
            }
            rM3 as lambdas.ActionLambda
            // The picker action MultiActionLambda(pickerFactory, titleText, 8) follows the same
            // rule, keyed on pickerFactory and titleText.
            val rM5 = composerImpl.i(pickerFactory) or composerImpl.g(titleText)
            var rM7 = composerImpl.N()
            if (rM5 or (rM7 == empty)) {
                rM7 = MultiActionLambda(pickerFactory, titleText, 8)
                composerImpl.h0(rM7)
            }
            rM7 as lambdas.Function1<*, *>
            // The grid receives the items list, both cached actions and flag, with 0 as its first
            // argument.
            GroupMemberScreens.MemberGrid(0, composerImpl, items, rM3, rM7, flag)
            Unit
        }
    }
    }
}
