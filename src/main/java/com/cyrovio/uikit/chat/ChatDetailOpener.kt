/*
 * Builds the click and effect callbacks for a chat's detail, and the constructor used picks the
 * branch. The three-argument form opens GroupDetailComposeActivity for channel type 2 and
 * otherwise passes the target to UserNavigator.openUserDetail. The four-argument form reads the
 * conversation's stored extra from WKIM. It then sends that extra's browseTo, keepMessageSeq and
 * keepOffsetY to ConversationApi.updateExtra, together with the String it was given.
 */
package com.cyrovio.uikit.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.DisposableEffectScope
import api.ConversationApi
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.group.GroupDetailComposeActivity
import navigation.UserNavigator

class ChatDetailOpener : Function0<Any> {
    private val mode: Int
    private val type: Byte
    private val targetId: String
    /**
     * Holds a Context in mode 0 and, in mode 1, the String passed as the fourth constructor
     * argument; invoke casts it by mode.
     */
    private val context: Any?

    constructor(type: Byte, context: Context, targetId: String) {
        mode = 0
        this.type = type
        this.context = context
        this.targetId = targetId
    }

    constructor(scope: DisposableEffectScope, targetId: String, type: Byte, context: String) {
        mode = 1
        this.targetId = targetId
        this.type = type
        this.context = context
    }

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val ctx = context as Context
                // Group chats open the group detail screen, everything else the user detail screen.
                if (type == 2.toByte()) {
                    val intent = Intent(ctx, GroupDetailComposeActivity::class.java)
                    intent.putExtra("channelId", targetId)
                    // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                    // that is not an Activity, such as the application context.
                    if (ctx !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ctx.startActivity(intent)
                } else {
                    UserNavigator.openUserDetail(ctx, targetId)
                }
                return Unit
            }

            else -> {
                // Any failure while reading the extra becomes null, so updateExtra still runs,
                // with 0 for browseTo, keepMessageSeq and keepOffsetY.
                val summary = try {
                    WKIM.getInstance().conversationManager.getMsgExtraWithChannel(targetId, type)
                } catch (e: Throwable) {
                    null
                }
                ConversationApi.instance.updateExtra(
                    targetId,
                    type,
                    summary?.browseTo ?: 0L,
                    summary?.keepMessageSeq ?: 0L,
                    summary?.keepOffsetY ?: 0,
                    context as String,
                )
                return Unit
            }
        }
    }
}

/** The top bar's menu entry that opens the chat's detail (ChatContextMenuContent) under the name the chat screen uses. */
typealias ChatTopBarActions = ChatContextMenuContent
