/*
 * Holds seven captured values and, when called with a composer and an Int flags value, emits one
 * of four bodies picked by branch. Branch 0 forwards to BetPanelComponents.ChatInputBar and branch
 * 2 forwards to PersonalCenterContent. Branch 1 builds a query row above a Box that holds a lazy
 * list and a column of clickable index labels. Any other branch builds a search column with a
 * query field, a search button and a result card or fixed not-found text. The constructor decides
 * the branch, and invoke casts the untyped slots back to the types that branch expects, so the
 * constructor and the branch must agree or a cast throws. Handler objects are created from the
 * captured states only when composer.N() returns the empty marker or a tracked input reports a
 * change. They are then stored through composer.h0.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import actions.ContextAction
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.c3_2
import androidx.compose.material3.l7_2
import androidx.compose.material3.m7_2
import androidx.compose.material3.o7_2
import com.cyrovio.login.ui.ChooseAreaCodeComposeActivity
import com.cyrovio.login.ui.FormInputHandler
import com.cyrovio.login.ui.LoginFormAction
import com.cyrovio.login.ui.LoginScreenLambda
import com.cyrovio.security.ui.ChatActionTask
import com.cyrovio.uikit.fragment.MeProfile
import com.cyrovio.uikit.fragment.PersonalCenterContent
import com.cyrovio.uikit.search.AvatarBinder
import com.cyrovio.uikit.search.ComposeLambda
import com.cyrovio.uikit.search.SearchComposableSingletons
import com.cyrovio.uikit.search.SearchUserAction
import com.cyrovio.uikit.search.SearchUserEntity
import com.cyrovio.uikit.search.TextStateSetter
import design.AppColors
import design.AppShapes
import design.AppSpacing
import design.Dimens
import kotlin.Function0 as ActionLambda
import kotlin.Function2 as BinaryLambda
import kotlin.Function1 as UnaryLambda
import ui.input.AutoAwesomeIconHolder
import shapes.CornerShapes
import app.theme.ThemeColors
import app.task.MapUtils

/**
 * Composable content shared by several screens; [branch] selects which body [invoke] runs.
 */
class SearchPageLambda : BinaryLambda<Any?, Any?, Any?> {

    /**
     * The String-first constructor fixes this to 0 and the MeProfile-first constructor fixes it to
     * 2, whatever their branchIndex holds. Only the ThemeColors-first constructor copies
     * branchIndex, so branch 1 and the else body are reached only through it. Any value other than
     * 0, 1 and 2, for example 3 or -1, runs the else body.
     */
    val branch: Int
    /**
     * The seven slots are typed Any? and mean different things per branch. Branch 1 reads
     * seventhArg as kotlinx.coroutines.internal.d_2, while the else body reads secondArg as an
     * Android Context. Each branch of invoke casts them back explicitly.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: Any?
    val sixthArg: Any?
    val seventhArg: Any?

    constructor(
        firstArg: String,
        secondArg: UnaryLambda<*, *>,
        thirdArg: ActionLambda<*>,
        fourthArg: ActionLambda<*>,
        fifthArg: ActionLambda<*>,
        sixthArg: androidx.compose.ui.q_2,
        seventhArg: String,
        branchIndex: Int,
    ) {
        // With branch 0, invoke casts firstArg to String, the middle slots to lambdas and
        // seventhArg to androidx.compose.ui.q_2. The stores below must keep that layout.
        branch = 0
        this.firstArg = firstArg
        // The stores shift by one slot so that invoke reads the values back in constructor order.
        // The constructor's seventhArg String lands in secondArg, its secondArg lambda lands in
        // thirdArg, and so on. Its sixthArg modifier ends in seventhArg. Branch 0 then reads
        // third, fourth, fifth, sixth, seventh and second, which hands ChatInputBar the parameters
        // exactly as this constructor received them.
        this.secondArg = seventhArg
        this.thirdArg = secondArg
        this.fourthArg = thirdArg
        this.fifthArg = fourthArg
        this.sixthArg = fifthArg
        this.seventhArg = sixthArg
    }

    /**
     * Branch 1 and the else body both cast firstArg to ThemeColors, so this overload serves them.
     * With branchIndex 0, invoke would cast the ThemeColors to String, which cannot succeed
     * because String is final.
     */
    constructor(
        colors: ThemeColors,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        sixthArg: Any?,
        seventhArg: Any?,
        branchIndex: Int,
    ) {
        branch = branchIndex
        firstArg = colors
        // Stored in parameter order with no shift. For the else body, secondArg becomes the
        // Context. thirdArg becomes the focus value, fourthArg the query state, fifthArg the
        // result state, sixthArg the applied state and seventhArg the not-found state.
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
        this.sixthArg = sixthArg
        this.seventhArg = seventhArg
    }

    constructor(
        firstArg: MeProfile,
        secondArg: List<*>,
        thirdArg: UnaryLambda<*, *>,
        fourthArg: ActionLambda<*>,
        fifthArg: ActionLambda<*>,
        sixthArg: ActionLambda<*>,
        seventhArg: UnaryLambda<*, *>,
        branchIndex: Int,
    ) {
        // Stored in parameter order, so branch 2 passes them to PersonalCenterContent in the order
        // this constructor received them.
        branch = 2
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
        this.sixthArg = sixthArg
        this.seventhArg = seventhArg
    }

    /**
     * composerArg must be an androidx.compose.runtime.j_2 and flagsArg an Int, or a cast throws
     * before anything is emitted. Every path returns the value read from kotlin.r_2.a. The UI
     * comes only from the calls made on the composer along the way.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val branch = this.branch
        val noColor = androidx.compose.ui.graphics.i0_2.a
        // The sentinel compared against composer.N() results below. A handler is built and passed
        // to h0 only when N() returns this marker, or when the tracked inputs report a change.
        val emptyMarker = androidx.compose.runtime.i_2.a
        val modifierCompanion = androidx.compose.ui.n_2.a
        val unit = kotlin.r_2.a
        val seventh = seventhArg
        val sixth = sixthArg
        val fifth = fifthArg
        val fourth = fourthArg
        val third = thirdArg
        val second = secondArg
        val first = firstArg
        when (branch) {
            0 -> {
                val text = first as String
                val onValueChange = third as UnaryLambda<*, *>
                val firstAction = fourth as ActionLambda<*>
                val secondAction = fifth as ActionLambda<*>
                val thirdAction = sixth as ActionLambda<*>
                val modifier = seventh as androidx.compose.ui.q_2
                val secondText = second as String
                val composerRef = composerArg as androidx.compose.runtime.j_2
                (flagsArg as Int).javaClass
                // The arguments follow the first constructor's parameter order, then the composer,
                // then the Int from c_2.b0(3505).
                BetPanelComponents.ChatInputBar(
                    text,
                    onValueChange,
                    firstAction,
                    secondAction,
                    thirdAction,
                    modifier,
                    secondText,
                    composerRef,
                    androidx.compose.runtime.c_2.b0(3505),
                )
                return unit
            }
            // Emits a row holding an icon, a gap and a weighted text field. Below it comes a Box
            // with a lazy list and an end-aligned column of labels. Every node opened here is
            // closed before returning.
            1 -> {
                val colors = first as ThemeColors
                // Used in three ways: its value is read as a String for the field, it is given to
                // FormInputHandler, and it is cast to MutableState<String> for InputFieldContent.
                // The object must therefore satisfy all of these casts.
                val queryState = second as androidx.compose.runtime.d1_2
                val lazyState = third as androidx.compose.foundation.lazy.r_2
                val items = fourth as List<*>
                val activity = fifth as ChooseAreaCodeComposeActivity
                val indexLabels = sixth as List<*>
                val scope = seventh as kotlinx.coroutines.internal.d_2
                val composerRef = composerArg as androidx.compose.runtime.j_2
                // Skip recomposition when nothing changed
                if (((flagsArg as Int) and 3) == 2) {
                    val composer = composerRef
                    // A worked value: flags 6 gives 6 and 3 = 2, so D() is consulted, and when it
                    // returns true, R() runs and nothing else is emitted. Flags 7 gives 3, so the
                    // body always runs.
                    if ((composer as androidx.compose.runtime.o_2).D()) {
                        composer.R()
                        return unit
                    }
                }
                val fillWidth = androidx.compose.foundation.layout.x1_2.a
                val spacing = Dimens.screenPadding
                val paddingSmall = Dimens.itemGap
                // The innermost call starts from fillWidth with screenPadding and itemGap. The
                // next call applies 36f, then a rounded AppShapes.roundCorner shape, then
                // colors.searchBackground, and the outermost call applies contentGap. Each call
                // wraps the previous result, so reordering these calls changes the chain.
                val composedModifier = androidx.compose.foundation.layout.b_2.u(
                    androidx.compose.foundation.f.f(
                        androidx.compose.ui.draw.f.a(
                            androidx.compose.foundation.layout.x1_2.d(
                                androidx.compose.foundation.layout.b_2.t(fillWidth, spacing, paddingSmall),
                                36f,
                            ),
                            CornerShapes.rounded(AppShapes.roundCorner),
                        ),
                        colors.searchBackground,
                        noColor,
                    ),
                    Dimens.contentGap,
                    0.0f,
                    2,
                )
                val centerVertically = androidx.compose.ui.b_2.k
                val rowPolicy = androidx.compose.foundation.layout.s1_2.b(
                    androidx.compose.foundation.layout.j_2.a,
                    centerVertically,
                    composerRef,
                    48,
                )
                val composer = composerRef as androidx.compose.runtime.o_2
                // Every layout node in this file uses the same sequence. It reads P and n(),
                // builds the modifier with a_2.c and calls b0(). It then calls m(constructor) when
                // O is true or k0() otherwise. Next it writes the measure policy, the local map,
                // the hash and the modifier, in that order. A later q(true) closes the node, and
                // every b0() in this file has such a matching q(true).
                val compositeHash = composer.P
                val localMap = composer.n()
                val modifierWithCompose = androidx.compose.ui.a_2.c(composerRef, composedModifier)
                androidx.compose.ui.node.h_2.F0.javaClass
                val constructor = androidx.compose.ui.node.g_2.b
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composerRef, rowPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composerRef, localMap, setLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                // The hash is written only when O is true or the value from N() differs from it.
                // For example, a stored 17 against a current P of 42 triggers the write, while
                // equal values skip it.
                if (composer.O || composer.N() != compositeHash) {
                    androidx.camera.core.impl.a2_2.A(compositeHash, composer, compositeHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composerRef, modifierWithCompose, setModifier)
                // The icon is drawn with a null description, a square size of 18f from x1_2.m, and
                // colors.textSecondary as its color.
                val icon = AutoAwesomeIconHolder.icon()
                val contentColor = colors.textSecondary
                c3_2.b(
                    icon,
                    null,
                    androidx.compose.foundation.layout.x1_2.m(modifierCompanion, 18f),
                    contentColor,
                    composerRef,
                    432,
                    0,
                )
                // Places a gap of paddingSmall between the icon and the text field.
                androidx.compose.foundation.layout.b_2.d(
                    composerRef,
                    androidx.compose.foundation.layout.x1_2.q(modifierCompanion, paddingSmall),
                )
                // Read on every run of this body, so the field always shows what queryState holds
                // now. A non-String value makes the cast throw.
                val value = queryState.value as String
                // Only the color and size slots take theme values: colors.textPrimary and
                // AppColors.bodySize.
                val textStyle = androidx.compose.ui.text.k0_2(
                    colors.textPrimary,
                    AppColors.bodySize,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    16777212,
                )
                // Built from colors.primary and handed to the text field as its brush argument.
                val brush = androidx.compose.ui.graphics.e1_2(colors.primary)
                if (!(1.0f > 0.0f)) {
                    val message = MapUtils.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The weight is 1.0f, capped at Float.MAX_VALUE by the conditional, with fill set
                // to true. The field therefore takes the row space left after the icon and the
                // gap.
                val element = LayoutWeightElement(
                    if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE,
                    true,
                )
                // Unlike the list content below, no inputs are compared here. The handler is built
                // from queryState only when N() returns emptyMarker, stored via h0, and the stored
                // object is reused after that.
                var onQueryChange: Any? = composer.N()
                if (onQueryChange == emptyMarker) {
                    onQueryChange = FormInputHandler(queryState, 0)
                    composer.h0(onQueryChange)
                }
                // The field receives the current text, the stored handler, the weight element, the
                // style and the brush. InputFieldContent is built with colors and queryState and
                // wrapped by g_2.b with its own key.
                androidx.compose.foundation.text.j_2.c(
                    value,
                    onQueryChange as UnaryLambda<*, *>,
                    element,
                    false,
                    false,
                    textStyle,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    brush,
                    androidx.compose.runtime.internal.g_2.b(-1901458670, InputFieldContent(colors, queryState as MutableState<String>, 1), composerRef),
                    composerRef,
                    100663344,
                    196608,
                    16088,
                )
                // Closes the row; the icon, the gap and the text field are its children.
                composer.q(true)
                val fillHeight = androidx.compose.foundation.layout.x1_2.c
                // The Box fills height and holds both the lazy list and the label column. The
                // label column is placed inside it rather than beside it.
                val boxPolicy = androidx.compose.foundation.layout.n_2.e(
                    androidx.compose.ui.b_2.a,
                    false,
                )
                val compositeHash3 = composer.P
                val localMap1 = composer.n()
                val modifierWithCompose3 = androidx.compose.ui.a_2.c(composerRef, fillHeight)
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.k0()
                }
                androidx.compose.runtime.c_2.W(composerRef, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composerRef, localMap1, setLocalMap)
                if (composer.O || composer.N() != compositeHash3) {
                    androidx.camera.core.impl.a2_2.A(compositeHash3, composer, compositeHash3, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerRef, modifierWithCompose3, setModifier)
                // These use `or` rather than `||`, so all three i() calls run on every pass even
                // after one returns true.
                val changed = composer.i(items) or composer.i(activity) or composer.i(colors)
                var listContent: Any? = composer.N()
                if (changed || listContent == emptyMarker) {
                    // The list content is built from items, activity and colors, so a change in
                    // any of them gives the list a new content object.
                    listContent = LoginScreenLambda(items, 0, activity, colors)
                    composer.h0(listContent)
                }
                // The same lazyState object is also given to every LoginFormAction in the label
                // loop.
                androidx.compose.foundation.lazy.b_2.a(
                    fillHeight,
                    lazyState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    listContent as UnaryLambda<*, *>,
                    composerRef,
                    6,
                    252,
                )
                val alignEnd = androidx.compose.ui.b_2.f
                // Aligned with b_2.f inside the Box and given 1.0f through x1_2.c. The padding
                // call puts Dimens.edgePadding in its third position, with zeros in the other
                // three.
                val columnModifier = androidx.compose.foundation.layout.b_2.w(
                    androidx.compose.foundation.layout.x1_2.c(
                        androidx.compose.foundation.layout.q_2.a.a(modifierCompanion, alignEnd),
                        1.0f,
                    ),
                    0.0f,
                    0.0f,
                    Dimens.edgePadding,
                    0.0f,
                    11,
                )
                val columnPolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.e,
                    androidx.compose.ui.b_2.m,
                    composerRef,
                    6,
                )
                val compositeHash4 = composer.P
                val localMap2 = composer.n()
                val modifierWithCompose4 = androidx.compose.ui.a_2.c(composerRef, columnModifier)
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.k0()
                }
                androidx.compose.runtime.c_2.W(composerRef, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composerRef, localMap2, setLocalMap)
                if (composer.O || composer.N() != compositeHash4) {
                    androidx.camera.core.impl.a2_2.A(compositeHash4, composer, compositeHash4, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerRef, modifierWithCompose4, setModifier)
                // Opens a group around the label loop. The q(false) right after the loop closes it
                // before the column and Box nodes close.
                composer.X(2034885815)
                // Side index: one clickable label per entry
                for (label in indexLabels) {
                    // A non-String entry throws here. An empty indexLabels leaves the column with
                    // no children.
                    val code = label as String
                    val labelColor = colors.textAccent
                    val labelSize = AppColors.captionSize
                    val labelModifier = androidx.compose.foundation.layout.x1_2.n(modifierCompanion, 16f, 14f)
                    // The handler is rebuilt for a label when items, the label text, scope or
                    // lazyState reports a change. It captures all four plus the label's own code,
                    // so each label gets its own handler.
                    val changedItem = composer.i(items) or composer.g(code) or composer.i(scope) or composer.g(lazyState)
                    var onLabelClick: Any? = composer.N()
                    if (changedItem || onLabelClick == emptyMarker) {
                        onLabelClick = LoginFormAction(items, scope, code, lazyState, 0)
                        composer.h0(onLabelClick)
                    }
                    // The label text uses colors.textAccent, AppColors.captionSize and a 16f by
                    // 14f size. The clickable wrapper from foundation.f.k carries the label's
                    // handler.
                    o7_2.b(
                        code,
                        androidx.compose.foundation.f.k(7, labelModifier, null, onLabelClick as ActionLambda<*>, false),
                        labelColor,
                        labelSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.style.h_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerRef,
                        0,
                        0,
                        130544,
                    )
                }
                // The closing order must mirror the opening order: first the label group, then the
                // column node, then the Box node.
                composer.q(false)
                composer.q(true)
                composer.q(true)
                return unit
            }
            // Casts the slots in the order the MeProfile constructor stored them and forwards
            // them, with the composer and c_2.b0(1572865), to PersonalCenterContent.
            2 -> {
                val meProfile = first as MeProfile
                val items = second as List<*>
                val onSelect = third as UnaryLambda<*, *>
                val firstAction = fourth as ActionLambda<*>
                val secondAction = fifth as ActionLambda<*>
                val thirdAction = sixth as ActionLambda<*>
                val onChange = seventh as UnaryLambda<*, *>
                val composerRef = composerArg as androidx.compose.runtime.j_2
                (flagsArg as Int).javaClass
                PersonalCenterContent(
                    meProfile,
                    items,
                    onSelect,
                    firstAction,
                    secondAction,
                    thirdAction,
                    onChange,
                    composerRef,
                    androidx.compose.runtime.c_2.b0(1572865),
                )
                return unit
            }
            else -> {
                // Reached for any branch value outside 0 to 2, which only the ThemeColors
                // constructor can set.
                val colors = first as ThemeColors
                val context = second as Context
                val focusState = third as androidx.compose.ui.focus.s
                val queryState = fourth as androidx.compose.runtime.d1_2
                // The assignment compiles because d1_2 is a subtype of n2_2. This body reads only
                // .value from these three states and passes the objects themselves on to
                // ChatActionTask and ContextAction.
                val resultState: androidx.compose.runtime.n2_2 = fifth as androidx.compose.runtime.d1_2
                val appliedState: androidx.compose.runtime.n2_2 = sixth as androidx.compose.runtime.d1_2
                val notFoundState: androidx.compose.runtime.n2_2 = seventh as androidx.compose.runtime.d1_2
                val composerRef = composerArg as androidx.compose.runtime.j_2
                // Skip recomposition when nothing changed
                if (((flagsArg as Int) and 3) == 2) {
                    val composer = composerRef
                    if ((composer as androidx.compose.runtime.o_2).D()) {
                        composer.R()
                        return unit
                    }
                }
                val fillC = androidx.compose.foundation.layout.x1_2.c
                val spacing = Dimens.screenPadding
                // The outer column fills via fillC and is padded by screenPadding. It holds the
                // query row, a gap and the result area.
                val columnModifier = androidx.compose.foundation.layout.b_2.s(fillC, spacing)
                val columnPolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m,
                    composerRef,
                    0,
                )
                val composer = composerRef as androidx.compose.runtime.o_2
                val compositeHash = composer.P
                val localMap = composer.n()
                val modifierWithCompose = androidx.compose.ui.a_2.c(composerRef, columnModifier)
                androidx.compose.ui.node.h_2.F0.javaClass
                val constructor = androidx.compose.ui.node.g_2.b
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composerRef, columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composerRef, localMap, setLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.O || composer.N() != compositeHash) {
                    androidx.camera.core.impl.a2_2.A(compositeHash, composer, compositeHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composerRef, modifierWithCompose, setModifier)
                val fillWidth = androidx.compose.foundation.layout.x1_2.a
                val centerVertically = androidx.compose.ui.b_2.k
                val rowPolicy = androidx.compose.foundation.layout.j_2.a
                // The query row uses the same row policy arguments as branch 1, with fillWidth as
                // its modifier.
                val rowMeasure = androidx.compose.foundation.layout.s1_2.b(rowPolicy, centerVertically, composerRef, 48)
                val compositeHash3 = composer.P
                val localMap1 = composer.n()
                val modifierWithCompose3 = androidx.compose.ui.a_2.c(composerRef, fillWidth)
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.k0()
                }
                androidx.compose.runtime.c_2.W(composerRef, rowMeasure, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composerRef, localMap1, setLocalMap)
                if (composer.O || composer.N() != compositeHash3) {
                    androidx.camera.core.impl.a2_2.A(compositeHash3, composer, compositeHash3, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerRef, modifierWithCompose3, setModifier)
                val value = queryState.value as String
                val weightFactory = androidx.compose.foundation.layout.v1_2.a
                // Weight 1.0f with fill true. The same factory weights the result name text
                // further down.
                val weightedModifier = weightFactory.a(modifierCompanion, 1.0f, true)
                val cornerSize = AppShapes.inputCorner
                // The chain applies the weight first, then a rounded AppShapes.inputCorner shape,
                // then the focus call with focusState. The field can therefore be tied to the
                // focus value passed in as thirdArg.
                val focusModifier = androidx.compose.ui.focus.a_2.k(
                    androidx.compose.ui.draw.f.a(weightedModifier, CornerShapes.rounded(cornerSize)),
                    focusState,
                )
                val textFieldStyle = androidx.compose.foundation.text.x_2(0, 3, 119)
                val textFieldDefaults = l7_2.a
                val surfaceColor = colors.surface
                val primaryColor = colors.primary
                val outlineColor = colors.outline
                val textColor = colors.textPrimary
                // Theme colors fill only the leading slots: textPrimary twice, surface twice,
                // primary twice and outline once. The remaining slots get 0L or null.
                val textColors = l7_2.d(
                    textColor,
                    textColor,
                    0L,
                    surfaceColor,
                    surfaceColor,
                    primaryColor,
                    null,
                    primaryColor,
                    outlineColor,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    composerRef,
                    2147477196,
                )
                // As in branch 1, the setter is built from the query state only when N() returns
                // emptyMarker. Both paths leave queryHolder pointing at queryState for the search
                // task below.
                var onQueryChange: Any? = composer.N()
                val queryHolder: androidx.compose.runtime.d1_2
                if (onQueryChange == emptyMarker) {
                    queryHolder = queryState
                    onQueryChange = TextStateSetter(queryHolder as MutableState<String>, 1)
                    composer.h0(onQueryChange)
                } else {
                    queryHolder = queryState
                }
                // The text field receives the current text, the stored setter and focusModifier.
                // ComposeLambda(colors, 3) is wrapped by g_2.b with its own key, and the style and
                // colors are built above.
                m7_2.b(
                    value,
                    onQueryChange as UnaryLambda<*, *>,
                    focusModifier,
                    false,
                    false,
                    null,
                    null,
                    androidx.compose.runtime.internal.g_2.b(-1939788646, ComposeLambda(colors, 3), composerRef),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    textFieldStyle,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    textColors,
                    composerRef,
                    12582960,
                    12779520,
                    0,
                    4030328,
                )
                // Places a gap of Dimens.itemGap between the query field and the search button.
                androidx.compose.foundation.layout.b_2.d(
                    composerRef,
                    androidx.compose.foundation.layout.x1_2.m(modifierCompanion, Dimens.itemGap),
                )
                // ChatActionTask is built once from the query, result, applied and not-found state
                // objects. It is stored through h0 and reused while N() keeps returning it.
                var onSearch: Any? = composer.N()
                val searchTextState: androidx.compose.runtime.n2_2
                if (onSearch == emptyMarker) {
                    searchTextState = queryHolder
                    onSearch = ChatActionTask(searchTextState, resultState, appliedState, notFoundState, 3)
                    composer.h0(onSearch)
                } else {
                    searchTextState = queryHolder
                }
                val searchAction = onSearch as ActionLambda<*>
                // The search button is enabled only for a non-blank query
                val hasQuery = !kotlin.text.n_2.w0(searchTextState.value as String)
                // The button shares AppShapes.inputCorner with the query field, so both have
                // matching corners.
                val cornerShape = CornerShapes.rounded(cornerSize)
                val buttonPadding = androidx.compose.material3.x_2.a
                // hasQuery goes in the third argument, and the colors come from colors.primary and
                // colors.onPrimary. The content is SearchComposableSingletons.addFriendLambda.
                androidx.compose.material3.e_2.c(
                    searchAction,
                    null,
                    hasQuery,
                    cornerShape,
                    androidx.compose.material3.x_2.a(colors.primary, colors.onPrimary, 0L, 0L, composerRef, 12),
                    null,
                    null,
                    null,
                    null,
                    SearchComposableSingletons.addFriendLambda,
                    composerRef,
                    805306374,
                    482,
                )
                // Closes the query row; the field, the gap and the button are its children.
                composer.q(true)
                androidx.compose.foundation.layout.b_2.d(
                    composerRef,
                    androidx.compose.foundation.layout.x1_2.d(modifierCompanion, spacing),
                )
                // The card needs a non-null result whose exist equals 1 and whose data is
                // non-null. For example, exist 0, or exist 1 with null data, skips the card and
                // falls through to the not-found check.
                val result = resultState.value as SearchUserEntity?
                if (result != null && result.exist == 1 && result.data != null) {
                    // Each alternative below opens a group with its own key and closes it with
                    // q(false). The closing therefore matches in every path.
                    composer.X(-1670239267)
                    // The card fills width, is rounded with AppShapes.cardCorner, and uses
                    // colors.surface.
                    val cardModifier = androidx.compose.foundation.f.f(
                        androidx.compose.ui.draw.f.a(fillWidth, CornerShapes.rounded(AppShapes.cardCorner)),
                        colors.surface,
                        noColor,
                    )
                    // Both i() calls run because `or` does not short-circuit. The click handler is
                    // rebuilt when either the context or the result reports a change.
                    val changed = composer.i(context) or composer.i(result)
                    var onResultClick: Any? = composer.N()
                    if (changed || onResultClick == emptyMarker) {
                        onResultClick = SearchUserAction(context, result)
                        composer.h0(onResultClick)
                    }
                    // The clickable wrapper goes around the rounded card modifier, and
                    // screenPadding is applied on the outside of that.
                    val clickableCard = androidx.compose.foundation.layout.b_2.s(
                        androidx.compose.foundation.f.k(7, cardModifier, null, onResultClick as ActionLambda<*>, false),
                        spacing,
                    )
                    // The card row reuses the query row's policy arguments, so its children are
                    // placed the same way.
                    val rowMeasure1 = androidx.compose.foundation.layout.s1_2.b(rowPolicy, centerVertically, composerRef, 48)
                    val compositeHash4 = composer.P
                    val localMap2 = composer.n()
                    val modifierWithCompose4 = androidx.compose.ui.a_2.c(composerRef, clickableCard)
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.k0()
                    }
                    androidx.compose.runtime.c_2.W(composerRef, rowMeasure1, setMeasurePolicy)
                    androidx.compose.runtime.c_2.W(composerRef, localMap2, setLocalMap)
                    if (composer.O || composer.N() != compositeHash4) {
                        androidx.camera.core.impl.a2_2.A(compositeHash4, composer, compositeHash4, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composerRef, modifierWithCompose4, setModifier)
                    val resultChanged = composer.i(result)
                    var avatarFactory: Any? = composer.N()
                    if (resultChanged || avatarFactory == emptyMarker) {
                        // Rebuilt only when i(result) reports a change or the slot holds
                        // emptyMarker. It is then passed to the viewinterop call with an
                        // AppSpacing.avatarSize square.
                        avatarFactory = AvatarBinder(result, 1)
                        composer.h0(avatarFactory)
                    }
                    androidx.compose.ui.viewinterop.f.a(
                        avatarFactory as UnaryLambda<*, *>,
                        androidx.compose.foundation.layout.x1_2.m(modifierCompanion, AppSpacing.avatarSize),
                        null,
                        composerRef,
                        0,
                        4,
                    )
                    // Places a gap of Dimens.contentGap between the avatar and the name.
                    androidx.compose.foundation.layout.b_2.d(
                        composerRef,
                        androidx.compose.foundation.layout.x1_2.m(modifierCompanion, Dimens.contentGap),
                    )
                    val name = result.data.name
                    // A null name shows as empty text instead of throwing.
                    val displayName = name ?: ""
                    val nameColor = colors.textPrimary
                    val nameSize = AppColors.bodySize
                    // The name is weighted 1.0f with fill true, so it takes the row space between
                    // the avatar and the trailing action.
                    o7_2.b(
                        displayName,
                        weightFactory.a(modifierCompanion, 1.0f, true),
                        nameColor,
                        nameSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composerRef,
                        0,
                        3120,
                        120816,
                    )
                    // Three outcomes. If showApply is true and applied is false, an apply button
                    // is shown. If applied is true, the fixed label is shown whatever showApply
                    // is. If both are false, an empty group is opened with no content.
                    if (result.showApply && !(appliedState.value as Boolean)) {
                        composer.X(545247873)
                        val applyChanged = composer.i(context) or composer.i(result)
                        var onApply: Any? = composer.N()
                        if (applyChanged || onApply == emptyMarker) {
                            // Rebuilt when the context or the result reports a change. It receives
                            // appliedState itself, not its value.
                            onApply = ContextAction(context, 7, result, appliedState)
                            composer.h0(onApply)
                        }
                        val applyAction = onApply as ActionLambda<*>
                        val cornerShape2 = CornerShapes.rounded(AppShapes.roundCorner)
                        // Uses colors.primary and colors.onPrimary with an AppShapes.roundCorner
                        // shape. The content is SearchComposableSingletons.emptyLambda.
                        androidx.compose.material3.e_2.c(
                            applyAction,
                            null,
                            false,
                            cornerShape2,
                            androidx.compose.material3.x_2.a(colors.primary, colors.onPrimary, 0L, 0L, composerRef, 12),
                            null,
                            null,
                            null,
                            null,
                            SearchComposableSingletons.emptyLambda,
                            composerRef,
                            805306368,
                            486,
                        )
                        composer.q(false)
                    } else {
                        if (appliedState.value as Boolean) {
                            composer.X(546510193)
                            // Fixed text in colors.textSecondary at AppColors.labelSize, shown
                            // only while appliedState holds true.
                            o7_2.b(
                                "已申请",
                                null,
                                colors.textSecondary,
                                AppColors.labelSize,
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
                                composerRef,
                                6,
                                0,
                                131058,
                            )
                        } else {
                            // An empty group with its own key, opened so that the q(false) below
                            // always closes a group.
                            composer.X(537280811)
                        }
                        composer.q(false)
                    }
                    // First closes the card row node, then the result group opened at the start of
                    // this alternative.
                    composer.q(true)
                    composer.q(false)
                } else {
                    // Reached when there is no usable result. The fixed text appears only while
                    // notFoundState holds true, so a missing result with notFoundState false shows
                    // nothing here.
                    if (notFoundState.value as Boolean) {
                        composer.X(-1023619263)
                        // The Box fills width, is padded by Dimens.sectionPadding, and is aligned
                        // through b_2.e. It holds one fixed text in colors.textSecondary at
                        // AppColors.bodySize.
                        val boxModifier = androidx.compose.foundation.layout.b_2.s(fillWidth, Dimens.sectionPadding)
                        val boxPolicy = androidx.compose.foundation.layout.n_2.e(
                            androidx.compose.ui.b_2.e,
                            false,
                        )
                        val compositeHash5 = composer.P
                        val localMap3 = composer.n()
                        val boxModifierComposed = androidx.compose.ui.a_2.c(composerRef, boxModifier)
                        composer.b0()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.k0()
                        }
                        androidx.compose.runtime.c_2.W(composerRef, boxPolicy, setMeasurePolicy)
                        androidx.compose.runtime.c_2.W(composerRef, localMap3, setLocalMap)
                        if (composer.O || composer.N() != compositeHash5) {
                            androidx.camera.core.impl.a2_2.A(compositeHash5, composer, compositeHash5, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.c_2.W(composerRef, boxModifierComposed, setModifier)
                        o7_2.b(
                            "用户不存在",
                            null,
                            colors.textSecondary,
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
                            composerRef,
                            6,
                            0,
                            131058,
                        )
                        // Closes the not-found Box node, then the q(false) below closes its group.
                        composer.q(true)
                    } else {
                        // An empty group with its own key, which keeps the q(false) pairing when
                        // nothing is shown.
                        composer.X(-1676848281)
                    }
                    composer.q(false)
                }
                // Closes the outer column. This is the fourth q(true) in this body, matching its
                // four b0() calls.
                composer.q(true)
                return unit
            }
        }
    }
}
