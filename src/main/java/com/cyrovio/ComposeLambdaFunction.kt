/*
 * Bundles many small two-argument function bodies into ComposeLambdaFunction, where the integer
 * kind chooses which body runs on every invoke. Most kinds take a composer and an Int and draw one
 * composable: a screen, a divider, a panel part or a message-menu label. Kinds 7, 8, 16, 26, 27
 * and the else branch instead send a chat reaction, build list keys or fold coroutine-context
 * elements. Every branch casts its arguments, so a caller passing other types gets a
 * ClassCastException. SharedLambda adds a one-argument body that marks a message viewed, and sends
 * its menu-label kinds back to ComposeLambdaFunction.
 */
package com.cyrovio

import androidx.compose.runtime.*
import androidx.compose.runtime.Composable
import androidx.compose.material3.o7_2
import bus.MessageBus
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.live.ui.LoadingIndicator
import com.cyrovio.live.ui.showLoading
import com.cyrovio.security.ui.SecurityScreens
import com.cyrovio.uikit.chat.ChatMsgUi
import com.cyrovio.uikit.fragment.ConversationListContent2
import com.cyrovio.uikit.fragment.ContactsRoute
import com.cyrovio.uikit.fragment.PersonalCenterRoute
import com.cyrovio.uikit.fragment.SectionDivider
import com.cyrovio.uikit.search.Divider
import com.cyrovio.uikit.setting.SettingItem
import com.cyrovio.uikit.user.UserInfoComposables
import com.cyrovio.uikit.user.showDivider
import app.channel.EmojiReactionEvent
import app.theme.AppTheme
import typography.AppColors
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Two-argument lambdas shared by several call sites; [kind] selects which body runs.
 */
class ComposeLambdaFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Delegates to the primary constructor and keeps only kind, so an instance built this way
     * behaves exactly like ComposeLambdaFunction(kind); MainScreen uses this form for its restart
     * body.
     */
    constructor(changed: Int, kind: Int) : this(kind)

    /**
     * The instance holds no state besides kind, so each call just re-evaluates the when and the
     * same object can be invoked any number of times; kinds that draw return Unit, the others
     * return a key, a string or a context.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kind 0 is the body wrapped by l8AppLambda. It calls composer.R() instead of
            // MainScreen only when the low two bits of flags equal 2 and D() returns true.
            // Example: flags 2 with D() true takes the R branch, while flags 3 or 0 always reach
            // MainScreen with changed 0.
            0 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    val flags = p2 as Int
                    if ((flags and 0x3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                        composer.R()
                    } else {
                        MainScreen(composer, 0)
                    }
                    Unit
                }
            // Kind 1 is the restart body that MainScreen puts on its scope. p2 is only cast to
            // Int, and MainScreen always receives c_2.b0(1), never the value that was passed in.
            1 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    MainScreen(composer, androidx.compose.runtime.c_2.b0(1))
                    Unit
                }
            2 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    // Kinds 2 and 3 follow the shape of kind 1 for two shared components: cast the
                    // Int, then pass c_2.b0(1).
                    BetPanelComponents.BetPanelComponents_DragHandle(composer, androidx.compose.runtime.c_2.b0(1))
                    Unit
                }
            3 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    ComposeComponents.ComposeComponents_drawLiveBadge(composer, androidx.compose.runtime.c_2.b0(1))
                    Unit
                }
            4 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    // Kind 4 matches kinds 2 and 3 except that it passes c_2.b0(7) instead of
                    // c_2.b0(1).
                    showLoading(composer, androidx.compose.runtime.c_2.b0(7))
                    Unit
                }
            5 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    // Kinds 5, 6, 18, 19, 20, 21 and 25 reach composables written as plain Kotlin
                    // source through composeIn, which calls them with the value 1 whatever Int
                    // arrived in p2.
                    composeIn(composer) { LoadingIndicator() }
                    Unit
                }
            6 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    composeIn(composer) { SecurityScreens.horizontalDivider() }
                    Unit
                }
            7 ->
                {
                    // Kind 7 sends an emoji reaction. An EmojiReactionEvent goes out on the
                    // wk_msg_reaction channel only when the client number is non-empty, the
                    // message manager finds the message, and that message has a non-empty
                    // messageID. An empty number, an unknown number or a message without an ID
                    // sends nothing and still returns Unit.
                    val message = p1 as ChatMsgUi
                    val emoji = p2 as String
                    val clientMsgNo = message.clientMsgNo
                    val msg: WKMsg? =
                        if (clientMsgNo.length > 0) {
                            WKIM.getInstance().msgManager.getWithClientMsgNO(clientMsgNo)
                        } else {
                            null
                        }
                    if (msg != null && !msg.messageID.isNullOrEmpty()) {
                        val event = EmojiReactionEvent(msg, emoji)
                        MessageBus.instance.send(event, "wk_msg_reaction")
                    }
                    Unit
                }
            8 ->
                {
                    // Kind 8 returns the message's key as a row key; the Int index in p1 must be
                    // an Int for the cast but has no effect on the result.
                    p1 as Int
                    val message = p2 as ChatMsgUi
                    message.key
                }
            9 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    val flags = p2 as Int
                    if ((flags and 0x3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                        composer.R()
                    } else {
                        // Kinds 9 to 14 each draw one message-menu label in textPrimary at
                        // menuFontSize. The only difference between them is the literal text; all
                        // trailing arguments are the same.
                        o7_2.b(
                            "复制", null, AppTheme.colors(composer).textPrimary, AppColors.menuFontSize, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058,
                        )
                    }
                    Unit
                }
            10 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    val flags = p2 as Int
                    if ((flags and 0x3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                        composer.R()
                    } else {
                        o7_2.b(
                            "回复", null, AppTheme.colors(composer).textPrimary, AppColors.menuFontSize, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058,
                        )
                    }
                    Unit
                }
            11 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    val flags = p2 as Int
                    if ((flags and 0x3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                        composer.R()
                    } else {
                        o7_2.b(
                            "转发", null, AppTheme.colors(composer).textPrimary, AppColors.menuFontSize, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058,
                        )
                    }
                    Unit
                }
            12 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    val flags = p2 as Int
                    if ((flags and 0x3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                        composer.R()
                    } else {
                        o7_2.b(
                            "收藏", null, AppTheme.colors(composer).textPrimary, AppColors.menuFontSize, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058,
                        )
                    }
                    Unit
                }
            13 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    val flags = p2 as Int
                    if ((flags and 0x3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                        composer.R()
                    } else {
                        o7_2.b(
                            "多选", null, AppTheme.colors(composer).textPrimary, AppColors.menuFontSize, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058,
                        )
                    }
                    Unit
                }
            14 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    val flags = p2 as Int
                    if ((flags and 0x3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                        composer.R()
                    } else {
                        o7_2.b(
                            "撤回", null, AppTheme.colors(composer).textPrimary, AppColors.menuFontSize, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058,
                        )
                    }
                    Unit
                }
            15 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    val flags = p2 as Int
                    if ((flags and 0x3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                        composer.R()
                    } else {
                        // Kind 15 is the only menu label drawn in the theme's danger colour
                        // instead of textPrimary.
                        o7_2.b(
                            "删除", null, AppTheme.colors(composer).danger, AppColors.menuFontSize, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058,
                        )
                    }
                    Unit
                }
            16 ->
                {
                    // Kind 16 joins the message sequence and the index with an underscore. For
                    // example, message_seq 42 and index 3 give "42_3", so the same message at two
                    // indexes gets two distinct keys.
                    val receiptIndex = p1 as Int
                    val message = p2 as GlobalMessage
                    "${message.message_seq}_$receiptIndex"
                }
            17 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    // Kind 17 draws the conversation route with c_2.b0(1), like the other kinds
                    // that call a component object directly.
                    ConversationListContent2.ConversationRoute(composer, androidx.compose.runtime.c_2.b0(1))
                    Unit
                }
            18 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    composeIn(composer) { SectionDivider() }
                    Unit
                }
            19 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    composeIn(composer) { ContactsRoute() }
                    Unit
                }
            20 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    composeIn(composer) { PersonalCenterRoute() }
                    Unit
                }
            21 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    composeIn(composer) { Divider() }
                    Unit
                }
            22 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    // Kinds 22 and 23 draw the setting item's content and its preview with the
                    // same c_2.b0(1) argument.
                    SettingItem.Content(composer, androidx.compose.runtime.c_2.b0(1))
                    Unit
                }
            23 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    SettingItem.Preview(composer, androidx.compose.runtime.c_2.b0(1))
                    Unit
                }
            24 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    // Kind 24 calls the user-info divider directly, while kind 25 reaches a
                    // divider through composeIn.
                    UserInfoComposables.Divider(composer, androidx.compose.runtime.c_2.b0(1))
                    Unit
                }
            25 ->
                {
                    val composer = p1 as androidx.compose.runtime.j_2
                    (p2 as Int).javaClass
                    composeIn(composer) { showDivider() }
                    Unit
                }
            // Kind 26 is one step of a string fold over context elements; CombinedContext.c below
            // decides how each step joins the text.
            26 -> CombinedContext.c(p1 as String, p2 as CoroutineContext.Element)
            27 ->
                {
                    // Kind 27 merges one element into a context. Any existing element with the
                    // same key is removed first, so the new element replaces it. An interceptor
                    // found in the rest is then moved outermost. Example: acc holding a Job and a
                    // dispatcher, plus a name element, gives removed = Job+dispatcher, left = Job
                    // and result = (Job + name) + dispatcher.
                    val acc = p1 as CoroutineContext
                    val element = p2 as CoroutineContext.Element
                    var result: CoroutineContext = element
                    val removed = acc.minusKey(element.key)
                    // If acc held nothing but an element with this key, removed is the empty
                    // context and the result is the element by itself.
                    if (removed !== EmptyCoroutineContext) {
                        val interceptor = removed[ContinuationInterceptor.Key]
                        if (interceptor != null) {
                            val left = removed.minusKey(ContinuationInterceptor.Key)
                            result =
                                if (left === EmptyCoroutineContext) {
                                    CombinedContext(element, interceptor)
                                } else {
                                    // When other elements remain besides the interceptor, they are
                                    // combined with the element first and the interceptor is added
                                    // last.
                                    CombinedContext(CombinedContext(left, element), interceptor)
                                }
                        } else {
                            result = CombinedContext(removed, element)
                        }
                    }
                    result
                }
            else ->
                {
                    // Any kind not listed above returns p1 unchanged once p2 passes the Element
                    // cast. For example, kind 40 called with (true, element) returns true.
                    val flag = p1 as Boolean
                    p2 as CoroutineContext.Element
                    flag
                }
        }
}

/**
 * Runs a composable declared in Kotlin source in the composer handed over by hand, as the
 * runtime runs a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
private fun composeIn(composer: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer as Composer, 1)
}

/**
 * kotlin.coroutines.CombinedContext is internal to the standard library. Kinds 26 and 27 reach
 * it through these: c is CoroutineContext.toString's fold step, and CombinedContext(left,
 * element) is what left + element builds when left holds neither element's key nor an
 * interceptor, which is the case at each call above.
 */
private object CombinedContext {
    /**
     * An empty accumulator yields the element's own toString; otherwise ", " and the element are
     * appended. So elements A then B, folded from an empty string, give "A, B".
     */
    fun c(acc: String, element: CoroutineContext.Element): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}

/**
 * Delegates to CoroutineContext.plus, so the combined shape comes from that operator and not from
 * building the node by hand.
 */
private fun CombinedContext(left: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = left + element

/**
 * Lambdas of the chat screen without captured values; [kind] selects which body runs.
 * 7: a burn-after-reading message was opened (ChatMsgUi): it is marked viewed, with the time, and
 * the message list is told so its countdown starts.
 * 9-15: the message menu's labels (复制, 回复, 转发, 收藏, 多选, 撤回, 删除), drawn as composable
 * lambdas (composer, changed) by the same bodies as [ComposeLambdaFunction] of that kind.
 */
class SharedLambda(@JvmField val kind: Int) : (Any?) -> Any?, (Any?, Any?) -> Any? {

    /**
     * Only kind 7 has a one-argument body; any other kind throws IllegalStateException with the
     * kind in the message.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            7 -> {
                val item = p1 as ChatMsgUi
                // An empty clientMsgNo skips the lookup; a message already viewed keeps its time.
                val msg = if (item.clientMsgNo.isEmpty()) null
                else WKIM.getInstance().msgManager.getWithClientMsgNO(item.clientMsgNo)
                // Only a message with flame 1 and viewed 0 is changed. viewedAt is stored in whole
                // seconds, so 12_345_678 ms becomes 12345.
                if (msg != null && msg.flame == 1 && msg.viewed == 0) {
                    msg.viewed = 1
                    msg.viewedAt = System.currentTimeMillis() / 1000
                    // saveMsg is called before setRefreshMsg(msg, true), and both run only inside
                    // this branch, so a message that was already viewed is neither saved nor
                    // refreshed again.
                    WKIM.getInstance().msgManager.saveMsg(msg)
                    WKIM.getInstance().msgManager.setRefreshMsg(msg, true)
                }
                return Unit
            }
            else -> throw IllegalStateException("no one-argument body of kind $kind")
        }
    }

    /**
     * Kinds 9 to 15 build a new ComposeLambdaFunction of the same kind on each call and return its
     * result. Any other kind, including 7, throws IllegalStateException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            in 9..15 -> ComposeLambdaFunction(kind).invoke(p1, p2)
            else -> throw IllegalStateException("no two-argument body of kind $kind")
        }
    }
}
