/*
 * Renders one of two Compose bodies from a single three-argument function object: a padded content
 * box built from a UserSettingsComposable (kind 1), or three calls to f.b, each given a content
 * object and a callback (kind 0). Each constructor fixes kind and packs its arguments into shared
 * untyped fields. invoke then casts those fields back according to kind, so what a field holds
 * depends on which constructor ran. Only the second and third arguments of invoke are read, as the
 * composer and the change bits.
 */
package com.cyrovio.uikit.fragment

import androidx.compose.runtime.*
import android.content.Context
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.f
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.internal.g_2
import androidx.compose.ui.n_2
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.uikit.user.UserSettingsComposable
import com.cyrovio.uikit.user.showContentBox
import dimens.Dimens
import app.theme.ThemeColors

/**
 * Content of the conversation dropdown menu (kind 0) and of a lazy list item (kind 1).
 */
class ConversationMenuLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Set to 1 by the first constructor and 0 by the second. invoke treats any value other than 1
     * as the menu branch.
     */
    val kind: Int
    val context: Context
    /**
     * Holds the section title String for kind 1 and the ConversationCallbacks for kind 0. The
     * casts in invoke throw if kind and contents disagree.
     */
    val state: Any?
    val channel: Any?
    val flag: Boolean
    /**
     * Holds a () -> Unit for kind 1 and the ThemeColors for kind 0.
     */
    val action: Any?
    val enabled: Boolean
    /**
     * Holds a String for kind 1, which invoke reads back as currentConvId, and the d1_2 for kind
     * 0.
     */
    val text: Any?

    constructor(
        context: Context,
        sectionTitle: String,
        channel: WKChannel,
        flag: Boolean,
        action: () -> Unit,
        enabled: Boolean,
        text: String,
    ) {
        this.kind = 1
        this.context = context
        this.state = sectionTitle
        this.channel = channel
        this.flag = flag
        this.action = action
        this.enabled = enabled
        this.text = text
    }

    /**
     * p1 is never read. p2 must be a j_2 and p3 an Int, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            1 -> {
                val sectionTitle = state as String
                val channel = this.channel as WKChannel
                val actionCallbacks = action as () -> Unit
                val currentConvId = text as String

                val composer = p2 as j_2
                val changed = p3 as Int

                // The masked value decides the case. With changed = 16, 16 and 0x11 gives 16, so
                // the body runs only when D() is false. With changed = 0 or 17 the result is 0 or
                // 17, so the body always runs. Otherwise R() is called instead.
                if ((changed and 0x11) != 16 || !(composer as o_2).D()) {
                    // Dimens.spacing is applied to n_2.a through x1_2.d, and b_2.d is called with
                    // the result before showContentBox.
                    val modifier = x1_2.d(n_2.a, Dimens.spacing)
                    b_2.d(composer, modifier)

                    // UserSettingsComposable receives all seven kind-1 values, with flag and
                    // enabled passed through unchanged.
                    showContentBox(
                        g_2.b(
                            697900717,
                            UserSettingsComposable(context, sectionTitle, channel, flag, actionCallbacks, enabled, currentConvId),
                            composer,
                        ),
                        composer,
                        6,
                    )
                } else {
                    (composer as o_2).R()
                }
            }
            else -> {
                // Kind 0 reads the same fields with the second constructor's types.
                val conversationCallbacks = state as ConversationCallbacks
                val conversation = this.channel as WKUIConversationMsg
                val theme = action as ThemeColors
                val dismissConversationMenu = text as d1_2
                val composer = p2 as j_2
                val changed = p3 as Int

                if ((changed and 0x11) != 16 || !(composer as o_2).D()) {
                    // The first item's content gets flag and the second's gets enabled, each with
                    // the theme and a trailing 1 or 0. The third item uses ChatMenuContent with
                    // only the theme.
                    val composableLambda = g_2.b(
                        1765035790,
                        ConversationMenuContent(flag, theme, 1),
                        composer,
                    )

                    val composerImpl = composer as o_2
                    // Reuse the remembered callback unless its inputs changed.
                    val firstChanged = composerImpl.g(conversationCallbacks) or composerImpl.i(conversation)
                    // A new ConversationActionCallback with index 0 is built when g or i reports
                    // true, or when N() returns the same object as i_2.a. Otherwise the value from
                    // N() is passed on as is.
                    var firstCallback = composerImpl.N()
                    val empty = i_2.a
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = ConversationActionCallback(conversationCallbacks, conversation, dismissConversationMenu, 0)
                        composerImpl.h0(firstCallback)
                    }

                    // Each f.b call passes its content and callback, then six nulls and false,
                    // then the composer, 6 and 0x1fc. The three calls differ only in content and
                    // callback.
                    f.b(
                        composableLambda,
                        firstCallback as () -> Unit,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composerImpl,
                        6,
                        0x1fc,
                    )

                    val composableLambda2 = g_2.b(
                        -692359739,
                        ConversationMenuContent(enabled, theme, 0),
                        composerImpl,
                    )

                    // This is the same check as for the first item, but with index 1. Both
                    // ConversationActionCallbacks share their inputs and differ only in that last
                    // number.
                    val secondChanged = composerImpl.g(conversationCallbacks) or composerImpl.i(conversation)
                    var secondCallback = composerImpl.N()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = ConversationActionCallback(conversationCallbacks, conversation, dismissConversationMenu, 1)
                        composerImpl.h0(secondCallback)
                    }

                    f.b(
                        composableLambda2,
                        secondCallback as () -> Unit,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composerImpl,
                        6,
                        0x1fc,
                    )

                    val composableLambda3 = g_2.b(
                        -1250343802,
                        ChatMenuContent(theme, 0),
                        composerImpl,
                    )

                    // The third check also includes context, because ContactsActionCallback is
                    // built from context as well as the callbacks, the conversation and the d1_2.
                    val thirdChanged = composerImpl.i(context) or composerImpl.g(conversationCallbacks) or composerImpl.i(conversation)
                    var thirdCallback = composerImpl.N()
                    if (thirdChanged || thirdCallback === empty) {
                        val contactsActionCallback = ContactsActionCallback(
                            context,
                            dismissConversationMenu,
                            conversationCallbacks,
                            conversation,
                            1,
                        )
                        // The object stored through h0 is also assigned to thirdCallback, so f.b
                        // receives that same instance.
                        composerImpl.h0(contactsActionCallback)
                        thirdCallback = contactsActionCallback
                    }

                    f.b(
                        composableLambda3,
                        thirdCallback as () -> Unit,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        composerImpl,
                        6,
                        0x1fc,
                    )
                } else {
                    (composer as o_2).R()
                }
            }
        }
        // Both branches return Unit, so callers get no value from invoke.
        return Unit
    }

    /**
     * This constructor sets kind 0. It puts theme into action and the d1_2 into text, so the menu
     * branch must cast them back from those slots.
     */
    constructor(
        state: ConversationCallbacks,
        conversation: WKUIConversationMsg,
        context: Context,
        flag: Boolean,
        theme: ThemeColors,
        dismissConversationMenu: d1_2,
        enabled: Boolean,
    ) {
        this.kind = 0
        this.state = state
        this.channel = conversation
        this.context = context
        this.flag = flag
        this.action = theme
        this.text = dismissConversationMenu
        this.enabled = enabled
    }
}
