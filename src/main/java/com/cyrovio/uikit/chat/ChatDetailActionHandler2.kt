/*
 * Packs two chat-screen callbacks into one Function1, and the constructor used picks the branch.
 * The first form takes a mention token and, for channel type 2, launches ChatDetailScreenActions16
 * on the given scope with the context, channel, type and token. The second form takes a
 * DisposableEffectScope, builds a ChatLifecycleObserver over the MutableState, channel and type,
 * adds it to the owner's lifecycle and returns what g0_2 gives for the owner and the observer.
 */
package com.cyrovio.uikit.chat

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatDetailActionHandler2 : Function1<Any?, Any> {
    /**
     * Set only by the constructors: 0 for the mention form and 1 for the observer form; invoke
     * treats any value other than 0 as the observer form.
     */
    private val mode: Int
    private val type: Byte
    /**
     * Holds a CoroutineScope in mode 0 and a LifecycleOwner in mode 1; invoke casts it by mode, so
     * a mismatch throws ClassCastException.
     */
    private val owner: Any?
    private val context: Any?
    private val channelId: String

    constructor(type: Byte, owner: CoroutineScope, context: Context, channelId: String) {
        mode = 0
        this.type = type
        this.owner = owner
        this.context = context
        this.channelId = channelId
    }

    constructor(owner: LifecycleOwner, context: MutableState<*>, channelId: String, type: Byte) {
        mode = 1
        this.owner = owner
        this.context = context
        this.channelId = channelId
        this.type = type
    }

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val scope = owner as CoroutineScope
                val ctx = context as Context
                val token = p1 as String
                // Only group chats, and never the "everyone" mention.
                if (type == 2.toByte() && token != "所有人" && token != "All") {
                    scope.launch(
                        block = ChatDetailScreenActions16(
                            ctx,
                            channelId = channelId,
                            stream = type,
                            mention = token,
                        ),
                    )
                }
                return Unit
            }

            else -> {
                val owner = owner as LifecycleOwner
                val listener = ChatLifecycleObserver(
                    context as MutableState<*>,
                    p1 as DisposableEffectScope,
                    channelId,
                    type,
                )
                // The observer is added before the result is built, so it gets lifecycle events
                // from the moment the effect runs.
                owner.lifecycle.addObserver(listener)
                return androidx.compose.animation.core.g0_2(
                    owner,
                    listener,
                    13,
                )
            }
        }
    }
}

/** The mention and draft-saving callbacks under the name the chat screen uses. */
typealias ChannelEffect = ChatDetailActionHandler2
