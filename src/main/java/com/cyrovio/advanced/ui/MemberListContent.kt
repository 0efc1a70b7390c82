/*
 * Renders one of several Compose UI bodies from a single two-argument function object, choosing
 * the body by the variant field fixed at construction. Each constructor packs its arguments into
 * the same owner, theme, flag and five value slots, and invoke casts those slots back to the types
 * its branch expects, so what a slot holds depends on the variant. Variant 1 draws the username
 * registration form for WKUsernameRegisterComposeActivity, and variant 0 draws a control whose
 * click handler calls ChatBgSaveAction. Variant 2 shows a progress indicator, a no-result message
 * or a lazy list of search results, and every other variant hands its values to MemberSearchItems.
 * invoke expects the composer as its first argument and an Int of change bits as its second, and
 * always returns Unit.
 */
package com.cyrovio.advanced.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.material3.z4_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.node.g_2
import com.cyrovio.droid.R
import com.cyrovio.login.ui.ContentCardSecondary
import com.cyrovio.login.ui.LegalLinksAction
import com.cyrovio.login.ui.PasswordFieldContent
import com.cyrovio.login.ui.RegisterFieldLambda
import com.cyrovio.login.ui.RegisterSubmitAction
import com.cyrovio.login.ui.SmallText
import com.cyrovio.login.ui.StateToggleAction
import com.cyrovio.login.ui.WKUsernameRegisterComposeActivity
import com.cyrovio.uikit.chat.ChatScreenContent
import com.cyrovio.uikit.chat.search.member.MemberSearchItems
import design.AppColors
import design.AppShapes
import design.Dimens
import icons.FlagIconHolder
import app.theme.ThemeColors
import shapes.CornerShapes

/**
 * Implements Function2 so an instance can be called like a two-argument lambda; all fields are
 * fixed at construction and invoke reads them again on every call.
 */
class MemberListContent : Function2<Any?, Any?, Any?> {
    // Selects which composable body this instance renders.
    @JvmField
    val variant: Int

    /**
     * Primary captured object: the PreviewChatBgParams for variant 0, the
     * WKUsernameRegisterComposeActivity for variant 1, and the result List for variant 2 and the
     * else branch. theme holds ThemeColors in variants 0 to 2 but a () -> Unit callback in the
     * else branch, and flag is the enabled switch in variants 0 and 1 and the loading switch in
     * the others.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val theme: Any?

    @JvmField
    val flag: Boolean

    /**
     * Five untyped slots whose types change per variant; for example firstValue is a
     * MutableState<Boolean> in variant 0, the nickname state in variant 1 and the channelId String
     * in variant 2 and the else branch. Change a constructor and its invoke branch together, or
     * the casts in invoke will no longer match.
     */
    @JvmField
    val firstValue: Any?

    @JvmField
    val secondValue: Any?

    @JvmField
    val thirdValue: Any?

    @JvmField
    val fourthValue: Any?

    @JvmField
    val fifthValue: Any?

    constructor(
        activity: WKUsernameRegisterComposeActivity,
        colors: ThemeColors,
        enabled: Boolean,
        nickname: d1_2,
        username: d1_2,
        password: d1_2,
        showPassword: d1_2,
        agreed: d1_2,
    ) {
        // Fixes variant 1 and stores the five d1_2 values in the slot order nickname, username,
        // password, showPassword, agreed. Branch 1 casts them back in that same order, so
        // reordering these assignments would silently swap the three String fields in the form.
        variant = 1
        owner = activity
        theme = colors
        flag = enabled
        firstValue = nickname
        secondValue = username
        thirdValue = password
        fourthValue = showPassword
        fifthValue = agreed
    }

    /**
     * first must be the composer (cast to j_2) and second an Int of change bits; every branch ends
     * in Unit, so callers get no data back.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                val params = owner as PreviewChatBgParams
                val context = thirdValue as Context
                val onDone = fourthValue as () -> Unit
                val firstState = firstValue as MutableState<Boolean>
                val secondState = secondValue as MutableState<Boolean>
                val thirdState = fifthValue as a1_2
                val colors = theme as ThemeColors
                val composer = first as j_2
                // Skip test: when the low two bits of second equal 2 and composer.D() is true,
                // only R() runs and nothing is drawn. For example second = 6 gives 6 and 3 = 2, so
                // D() decides; second = 7 gives 3, and the body always renders.
                if (((second as Int) and 3) == 2 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else {
                    val composerImpl = composer as o_2
                    val enabled = flag
                    // Uses the non-short-circuit or, so all four checks on enabled, params,
                    // context and onDone run on every pass, even after an earlier one has reported
                    // a change.
                    val changed = composerImpl.h(enabled) or composerImpl.g(params) or
                        composerImpl.i(context) or composerImpl.g(onDone)
                    // N() reads back the stored click handler. A new closure is built and stored
                    // with h0 only when an input check reported a change or the value read back
                    // equals i_2.a; otherwise the earlier closure is reused.
                    var onClick = composerImpl.N()
                    if (changed || onClick == i_2.a) {
                        // The closure defers the ChatBgSaveAction(...) call until it is invoked,
                        // capturing enabled, params, context, onDone and the three state holders.
                        val saveAction = { ChatBgSaveAction(
                            enabled,
                            params,
                            context,
                            onDone,
                            firstState,
                            secondState,
                            thirdState,
                        ) }
                        composerImpl.h0(saveAction)
                        onClick = saveAction
                    }
                    // enabled is passed both as the control's enabled argument and into
                    // ActionButtonContent together with colors.
                    androidx.compose.material3.e_2.m(
                        onClick as () -> Unit, null, enabled, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(
                            -2117499718,
                            ActionButtonContent(enabled, colors, 0),
                            composerImpl,
                        ),
                        composerImpl, 805306368, 506,
                    )
                }
                Unit
            }

            1 -> {
                val activity = owner as WKUsernameRegisterComposeActivity
                val colors = theme as ThemeColors
                // accentColor is read once and reused for the checkbox tint and for the register
                // button fill.
                val accentColor = colors.accent
                val nickname = firstValue as MutableState<String>
                val username = secondValue as MutableState<String>
                val password = thirdValue as MutableState<String>
                val showPassword = fourthValue as MutableState<Boolean>
                val agreed = fifthValue as MutableState<Boolean>
                val composer = first as j_2
                // The condition is inverted compared with branches 0 and 2: the form renders
                // unless the low bits of second are 2 and D() holds, which leaves R() in the else
                // at the end of the branch.
                if (((second as Int) and 3) != 2 || !(composer as o_2).D()) {
                    val fillMaxWidth = x1_2.c
                    val formBackground = androidx.compose.foundation.f.u(
                        fillMaxWidth,
                        androidx.compose.foundation.f.r(composer),
                    )
                    // Dimens.screenPadding is used twice: as the b_2.u padding of the outer
                    // container and as the gap before the agreement row.
                    val contentPadding = Dimens.screenPadding
                    val formModifier = b_2.u(formBackground, contentPadding, 0f, 2)
                    val spacerModifier = androidx.compose.ui.n_2.a
                    // The outer container's policy and modifier are computed before b0 opens its
                    // node; everything down to the last q(true) of this branch is its content.
                    val layoutColumn = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.b_2.m,
                        composer,
                        0,
                    )
                    // P is read before the node opens and is the value later compared with N() and
                    // passed to a2_2.A; each nested container below repeats this read, open and
                    // update sequence with its own copy.
                    val composition = (composer as o_2).P
                    val compositionLocalMap = composer.n()
                    val modifiedColumn = androidx.compose.ui.a_2.c(composer, formModifier)

                    val layoutConstructor = g_2.b
                    // Node sequence shared by every container in this file: b0, then
                    // m(layoutConstructor) when composer.O is true or k0() otherwise, then c_2.W
                    // updates with g_2.f, g_2.e and g_2.d. Each b0 is matched by one q(true); the
                    // node opened here is closed by the final q(true) of the branch.
                    composer.b0()
                    if (composer.O) {
                        composer.m(layoutConstructor)
                    } else {
                        composer.k0()
                    }

                    c_2.W(composer, layoutColumn, g_2.f)
                    c_2.W(composer, compositionLocalMap, g_2.e)
                    val setCompositeKey = g_2.g
                    // a2_2.A runs only when composer.O is true or the value read by N() differs
                    // from the captured P; otherwise that step is skipped.
                    if (composer.O || composer.N() != composition) {
                        a2_2.A(composition, composer, composition, setCompositeKey)
                    }
                    c_2.W(composer, modifiedColumn, g_2.d)
                    val spacerHeight = Dimens.sectionGap
                    // First child of the outer container. The same Dimens.sectionGap value also
                    // separates the subtitle from the first field and the agreement row from the
                    // button, and it ends the form.
                    b_2.d(composer, x1_2.d(spacerModifier, spacerHeight))

                    // The title comes from a string resource, while the subtitle and the three
                    // field labels below are literal strings, so only the resource texts vary with
                    // the app's locale resources.
                    val title = activity.getString(R.string.username_register)
                    o7_2.b(
                        title, null, colors.titleText, AppColors.titleSize, null, androidx.compose.ui.text.font.t_2.f,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 196608, 0, 131026,
                    )

                    // Dimens.textGap is also reused after the checkbox (through x1_2.q) and as the
                    // b_2.s argument on the return-to-login link.
                    val smallSpacerHeight = Dimens.textGap
                    b_2.d(composer, x1_2.d(spacerModifier, smallSpacerHeight))
                    o7_2.b(
                        "创建新账号", null, colors.bodyText, AppColors.bodySize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131058,
                    )
                    b_2.d(composer, x1_2.d(spacerModifier, spacerHeight))

                    // Each field is a SmallText label followed by a ContentCardSecondary card.
                    // RegisterFieldLambda gets the activity, the field's state and a selector
                    // integer (0 for nickname, 1 for username), while the password card uses
                    // PasswordFieldContent with showPassword and selector 2.
                    SmallText("昵称", composer, 6)
                    ContentCardSecondary(
                        androidx.compose.runtime.internal.g_2.b(
                            940610951,
                            RegisterFieldLambda(activity, nickname, 0),
                            composer,
                        ),
                        composer,
                        6,
                    )

                    // Dimens.fieldGap separates the three fields; it is also passed to b_2.u on
                    // the register button and used as the gap before the return-to-login box.
                    val fieldGapHeight = Dimens.fieldGap
                    b_2.d(composer, x1_2.d(spacerModifier, fieldGapHeight))
                    SmallText("用户名", composer, 6)
                    ContentCardSecondary(
                        androidx.compose.runtime.internal.g_2.b(
                            1402563824,
                            RegisterFieldLambda(activity, username, 1),
                            composer,
                        ),
                        composer,
                        6,
                    )

                    b_2.d(composer, x1_2.d(spacerModifier, fieldGapHeight))
                    SmallText("密码", composer, 6)
                    ContentCardSecondary(
                        androidx.compose.runtime.internal.g_2.b(
                            514526287,
                            PasswordFieldContent(activity, colors, password, showPassword, 2),
                            composer,
                        ),
                        composer,
                        6,
                    )

                    b_2.d(composer, x1_2.d(spacerModifier, contentPadding))
                    val rowArrangement = androidx.compose.foundation.layout.j_2.a
                    // Second container, holding the checkbox, the agreement sentence and both
                    // legal links; it is opened with the same node sequence and closed by the
                    // q(true) after the user-agreement text.
                    val legalColumn = s1_2.b(rowArrangement, androidx.compose.ui.b_2.k, composer, 48)
                    val legalComposition = composer.P
                    val legalCompositionLocalMap = composer.n()
                    val modifiedLegalRow = androidx.compose.ui.a_2.c(composer, spacerModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.m(layoutConstructor)
                    } else {
                        composer.k0()
                    }

                    c_2.W(composer, legalColumn, g_2.f)
                    c_2.W(composer, legalCompositionLocalMap, g_2.e)
                    if (composer.O || composer.N() != legalComposition) {
                        a2_2.A(legalComposition, composer, legalComposition, setCompositeKey)
                    }
                    c_2.W(composer, modifiedLegalRow, g_2.d)

                    // The checkbox look follows agreed: true gives FlagIconHolder.checkedIcon()
                    // tinted accentColor, and false gives com.bumptech.glide.c_2.s() tinted
                    // colors.hintText.
                    val codeIcon = if (agreed.value) {
                        FlagIconHolder.checkedIcon()
                    } else {
                        com.bumptech.glide.c_2.s()
                    }
                    val codeTint =
                        if (agreed.value) accentColor else colors.hintText
                    val codeModifier = x1_2.m(spacerModifier, Dimens.checkboxSize)
                    // StateToggleAction(agreed, 10) is created only when the value read back
                    // equals i_2.a; unlike the link and submit handlers, it has no
                    // composer.i(activity) check that would rebuild it.
                    var toggleAction = composer.N()
                    val emptySlot = i_2.a
                    if (toggleAction == emptySlot) {
                        toggleAction = StateToggleAction(agreed, 10)
                        composer.h0(toggleAction)
                    }
                    // The icon becomes clickable through f.k with the toggle closure and false as
                    // the last argument, the same pattern the links use; the register button
                    // passes submitEnabled in that position instead.
                    c3_2.b(
                        codeIcon,
                        null,
                        androidx.compose.foundation.f.k(7, codeModifier, null, toggleAction as () -> Unit, false),
                        codeTint,
                        composer,
                        48,
                        0,
                    )
                    b_2.d(composer, x1_2.q(spacerModifier, smallSpacerHeight))
                    o7_2.b(
                        activity.getString(R.string.sign_in_agree),
                        null,
                        colors.bodyText,
                        AppColors.captionSize,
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
                        0,
                        0,
                        131058,
                    )
                    // Each legal link follows one pattern: text from a string resource, a
                    // LegalLinksAction(activity, n) handler rebuilt when composer.i(activity)
                    // reports a change or the slot is empty, and caption text in colors.accent
                    // made clickable with that handler. The n values are 4 for privacy, 0 for the
                    // user agreement and 1 for the login link.
                    val privacyText = activity.getString(R.string.privacy_policy)
                    val privacyChanged = composer.i(activity)
                    var privacyAction = composer.N()
                    if (privacyChanged || privacyAction == emptySlot) {
                        privacyAction = LegalLinksAction(activity, 4)
                        composer.h0(privacyAction)
                    }
                    o7_2.b(
                        privacyText,
                        androidx.compose.foundation.f.k(
                            7,
                            spacerModifier,
                            null,
                            privacyAction as () -> Unit,
                            false,
                        ),
                        colors.accent,
                        AppColors.captionSize,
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
                        0,
                        0,
                        131056,
                    )
                    // Dimens.linkGap separates the two links, again through x1_2.q and not x1_2.d.
                    b_2.d(composer, x1_2.q(spacerModifier, Dimens.linkGap))
                    val agreementText = activity.getString(R.string.user_agreement)
                    val agreementChanged = composer.i(activity)
                    var agreementAction = composer.N()
                    if (agreementChanged || agreementAction == emptySlot) {
                        agreementAction = LegalLinksAction(activity, 0)
                        composer.h0(agreementAction)
                    }
                    o7_2.b(
                        agreementText,
                        androidx.compose.foundation.f.k(
                            7,
                            spacerModifier,
                            null,
                            agreementAction as () -> Unit,
                            false,
                        ),
                        colors.accent,
                        AppColors.captionSize,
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
                        0,
                        0,
                        131056,
                    )

                    // Closes the agreement container; the next gap and the button belong to the
                    // outer container again.
                    composer.q(true)
                    b_2.d(composer, x1_2.d(spacerModifier, spacerHeight))
                    val buttonFillModifier = x1_2.a

                    val buttonBackgroundModifier = androidx.compose.ui.draw.f.a(
                        buttonFillModifier,
                        CornerShapes.rounded(AppShapes.buttonCorner),
                    )
                    // The fill colour depends only on flag: accentColor when true, otherwise the
                    // value of z.b(0.4f, accentColor).
                    val enabled = flag
                    val buttonColor = if (enabled) {
                        accentColor
                    } else {
                        androidx.compose.ui.graphics.z.b(0.4f, accentColor)
                    }
                    val buttonModifier = androidx.compose.foundation.f.f(
                        buttonBackgroundModifier,
                        buttonColor,
                        androidx.compose.ui.graphics.i0_2.a,
                    )
                    // Clickability needs both flag and a false activity.isLoading.value. For
                    // example flag = true with isLoading true keeps the accentColor fill from
                    // above but passes false as f.k's last argument; flag = false gives both the
                    // z.b colour and false there.
                    val submitEnabled = enabled && !(activity.isLoading.value)
                    val submitChanged = composer.i(activity)
                    var submitAction = composer.N()
                    // RegisterSubmitAction captures the activity and the nickname, username,
                    // password and agreed states, but not showPassword. It is rebuilt only when
                    // composer.i(activity) reports a change or the slot read back is empty.
                    if (submitChanged || submitAction == emptySlot) {
                        val registerAction = RegisterSubmitAction(activity, nickname, username, password, agreed)
                        composer.h0(registerAction)
                        submitAction = registerAction
                    }
                    val clickable = androidx.compose.foundation.f.k(
                        6,
                        buttonModifier,
                        null,
                        submitAction as () -> Unit,
                        submitEnabled,
                    )

                    // b_2.u adds fieldGapHeight around the clickable modifier; the box inside uses
                    // androidx.compose.ui.b_2.e as its alignment, the same value the
                    // return-to-login box uses.
                    val centeredButtonModifier = b_2.u(clickable, 0f, fieldGapHeight, 1)
                    val boxAlignment = androidx.compose.ui.b_2.e
                    val buttonBox = androidx.compose.foundation.layout.n_2.e(boxAlignment, false)
                    val buttonComposition = composer.P
                    val buttonScope = composer.n()
                    val buttonModifierModifier = androidx.compose.ui.a_2.c(composer, centeredButtonModifier)

                    // Opens the button box. Its only child is the register text in
                    // colors.onAccent, and the q(true) right after that text closes it.
                    composer.b0()
                    if (composer.O) {
                        composer.m(layoutConstructor)
                    } else {
                        composer.k0()
                    }

                    c_2.W(composer, buttonBox, g_2.f)
                    c_2.W(composer, buttonScope, g_2.e)
                    if (composer.O || composer.N() != buttonComposition) {
                        a2_2.A(buttonComposition, composer, buttonComposition, setCompositeKey)
                    }
                    c_2.W(composer, buttonModifierModifier, g_2.d)
                    o7_2.b(
                        activity.getString(R.string.register), null, colors.onAccent, AppColors.buttonSize,
                        null, androidx.compose.ui.text.font.t_2.d, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 196608, 0, 131026,
                    )
                    composer.q(true)
                    b_2.d(composer, x1_2.d(spacerModifier, fieldGapHeight))

                    // The return-to-login box reuses the button box's policy and alignment, but
                    // its modifier is x1_2.a alone, with no background or click; the click handler
                    // sits on the text inside.
                    val returnLoginBox = androidx.compose.foundation.layout.n_2.e(boxAlignment, false)
                    val returnLoginComposition = composer.P
                    val returnLoginScope = composer.n()
                    val returnLoginModifier = androidx.compose.ui.a_2.c(composer, buttonFillModifier)

                    composer.b0()
                    if (composer.O) {
                        composer.m(layoutConstructor)
                    } else {
                        composer.k0()
                    }

                    c_2.W(composer, returnLoginBox, g_2.f)
                    c_2.W(composer, returnLoginScope, g_2.e)
                    if (composer.O || composer.N() != returnLoginComposition) {
                        a2_2.A(
                            returnLoginComposition,
                            composer,
                            returnLoginComposition,
                            setCompositeKey,
                        )
                    }
                    c_2.W(composer, returnLoginModifier, g_2.d)
                    // LegalLinksAction(activity, 1) serves this link, and its clickable modifier
                    // is wrapped by b_2.s with Dimens.textGap.
                    val loginText = activity.getString(R.string.login)
                    val loginChanged = composer.i(activity)
                    var loginAction = composer.N()
                    if (loginChanged || loginAction == emptySlot) {
                        loginAction = LegalLinksAction(activity, 1)
                        composer.h0(loginAction)
                    }
                    o7_2.b(
                        loginText,
                        b_2.s(
                            androidx.compose.foundation.f.k(
                                7,
                                spacerModifier,
                                null,
                                loginAction as () -> Unit,
                                false,
                            ),
                            smallSpacerHeight,
                        ),
                        colors.accent,
                        AppColors.bodySize,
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
                        0,
                        0,
                        131056,
                    )

                    // The first q(true) closes the return-to-login box. After a final sectionGap,
                    // the second q(true) closes the outer container opened at the top of the
                    // branch.
                    composer.q(true)
                    b_2.d(composer, x1_2.d(spacerModifier, spacerHeight))
                    composer.q(true)
                } else {
                    (composer as o_2).R()
                }
                Unit
            }

            2 -> {
                // Variant 2 reads owner as the result list, thirdValue as the list state passed to
                // the lazy list, fourthValue as the query, and firstValue and secondValue as
                // channel id and type. These slots differ from the else branch, where thirdValue
                // is the query.
                val items = owner as List<*>
                val listState = thirdValue as androidx.compose.foundation.lazy.r_2
                val query = fourthValue as String
                val channelId = firstValue as String
                val channelType = secondValue as String
                val onItemClick = fifthValue as (Any?) -> Unit
                val colors = theme as ThemeColors
                val composer = first as j_2
                val changedFlags = second as Int
                val centerAlignment = androidx.compose.ui.b_2.e
                // Same skip test as variant 0. Otherwise the states are picked in order: flag true
                // with an empty list shows the indicator, an empty list with flag false shows the
                // hint text, and any non-empty list shows the lazy list whatever flag is. For
                // example flag = true with three items goes straight to the list.
                if ((changedFlags and 3) == 2 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else if (flag && items.isEmpty()) {
                    // Still loading: centered progress indicator.
                    val composerImpl = composer as o_2
                    // Each of the three states starts with X and a different integer key and ends
                    // with q(false); any added state needs the same pairing.
                    composerImpl.X(-2039528571)
                    val fillMaxSize = x1_2.c
                    val boxPolicy = androidx.compose.foundation.layout.n_2.e(centerAlignment, false)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val boxModifier = androidx.compose.ui.a_2.c(composerImpl, fillMaxSize)
                    val layoutConstructor = g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(layoutConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    c_2.W(composerImpl, boxPolicy, g_2.f)
                    c_2.W(composerImpl, localMap, g_2.e)
                    val setCompositeKey = g_2.g
                    if (composerImpl.O || composerImpl.N() != keyHash) {
                        a2_2.A(keyHash, composerImpl, keyHash, setCompositeKey)
                    }
                    c_2.W(composerImpl, boxModifier, g_2.d)
                    // z4_2.c receives colors.accent. The box around it uses the form's node
                    // sequence, with one q(true) before the state's closing q(false).
                    z4_2.c(0f, 0, 0, 29, colors.accent, 0L, composerImpl, null)
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else if (items.isEmpty()) {
                    val composerImpl = composer as o_2
                    composerImpl.X(-2039523361)
                    val fillMaxSize = x1_2.c
                    val boxPolicy = androidx.compose.foundation.layout.n_2.e(centerAlignment, false)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val boxModifier = androidx.compose.ui.a_2.c(composerImpl, fillMaxSize)
                    val layoutConstructor = g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(layoutConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    c_2.W(composerImpl, boxPolicy, g_2.f)
                    c_2.W(composerImpl, localMap, g_2.e)
                    val setCompositeKey = g_2.g
                    if (composerImpl.O || composerImpl.N() != keyHash) {
                        a2_2.A(keyHash, composerImpl, keyHash, setCompositeKey)
                    }
                    c_2.W(composerImpl, boxModifier, g_2.d)
                    // The no-result message is a literal string in colors.hintText, centred in a
                    // box built the same way as the loading box.
                    o7_2.b(
                        "没有找到该成员的消息", null, colors.hintText, AppColors.bodySize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 6, 0, 131058,
                    )
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as o_2
                    composerImpl.X(-2039517411)
                    val fillMaxSize = x1_2.c
                    // All six checks run, because or does not short-circuit; items and colors go
                    // through i, while the strings and the callback go through g. A new
                    // ChatScreenContent is stored with h0 when any check reports a change or the
                    // value read back is i_2.a.
                    val changed = composerImpl.i(items) or composerImpl.g(query) or composerImpl.g(channelId) or
                        composerImpl.g(channelType) or composerImpl.g(onItemClick) or composerImpl.i(colors)
                    var itemsContent = composerImpl.N()
                    if (changed || itemsContent == i_2.a) {
                        val content = ChatScreenContent(items, query, channelId, channelType, onItemClick, colors)
                        composerImpl.h0(content)
                        itemsContent = content
                    }
                    // listState comes from the caller through thirdValue and is passed straight to
                    // the lazy list, together with the stored ChatScreenContent as its content.
                    androidx.compose.foundation.lazy.b_2.a(
                        fillMaxSize, listState, null, false, null, null, null, false,
                        itemsContent as (Any?) -> Unit, composerImpl, 6, 252,
                    )
                    composerImpl.q(false)
                }
                Unit
            }

            else -> {
                // The else branch handles variant 3 from the callback constructor and any other
                // variant value. Here theme holds onSecondaryAction and fourthValue holds
                // onPrimaryAction, unlike variants 0 to 2.
                val items = owner as List<*>
                val query = thirdValue as String
                val channelId = firstValue as String
                val channelType = secondValue as String
                val onItemClick = fifthValue as (Any?) -> Unit
                val onPrimaryAction = fourthValue as () -> Unit
                val onSecondaryAction = theme as () -> Unit
                val composer = first as j_2
                // This branch has no skip test and never reads second; the change bits passed to
                // MemberSearchItems come from c_2.b0(1) instead.
                val changed = c_2.b0(1)
                MemberSearchItems(
                    flag,
                    items,
                    query,
                    channelId,
                    channelType,
                    onItemClick,
                    onPrimaryAction,
                    onSecondaryAction,
                    composer,
                    changed,
                )
                Unit
            }
        }
    }

    /**
     * General constructor. Its parameters arrive in the order flag, owner, thirdValue,
     * fourthValue, firstValue, secondValue, fifthValue, theme, variant, which is not field order,
     * so callers must follow this sequence. It is the only constructor that can set variants 0 and
     * 2, and its theme must be a ThemeColors.
     */
    constructor(
        flag: Boolean,
        owner: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        firstValue: Any?,
        secondValue: Any?,
        fifthValue: Any?,
        theme: ThemeColors,
        variant: Int,
    ) {
        this.variant = variant
        this.flag = flag
        this.owner = owner
        this.thirdValue = thirdValue
        this.fourthValue = fourthValue
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.fifthValue = fifthValue
        this.theme = theme
    }

    constructor(
        loading: Boolean,
        items: List<*>,
        query: String?,
        channelId: String?,
        channelType: String?,
        onItemClick: Function1<*, *>,
        onPrimaryAction: Function0<*>,
        onSecondaryAction: Function0<*>,
        defaultFlags: Int,
    ) {
        // Fixes variant 3, which invoke serves in its else branch through MemberSearchItems.
        variant = 3
        flag = loading
        owner = items
        // query goes to thirdValue, onPrimaryAction to fourthValue and onSecondaryAction to theme;
        // the else branch of invoke reads them back from exactly these slots.
        thirdValue = query
        firstValue = channelId
        secondValue = channelType
        fifthValue = onItemClick
        fourthValue = onPrimaryAction
        theme = onSecondaryAction
    }
}
