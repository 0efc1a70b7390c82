/*
 * Packs 29 numbered single-argument functions plus a fallback into one class, with the
 * constructor's classId choosing the branch; any id outside 0 to 28 runs the fallback. The
 * branches are view factories that take a Context, key or sort selectors for contacts, triples,
 * channels, services, wallets and currencies, a grid span check, and actions such as toggling a
 * conversation's pin or mute, deleting it, or forwarding a menu click. Action branches return
 * Unit, while selectors and factories return their value as Any?. A null or wrong-typed argument
 * for the chosen id fails at the cast.
 */
package com.cyrovio.uikit.chat.search.image

import android.content.Context
import android.widget.ImageView
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.uikit.contacts.ContactItem
import com.cyrovio.uikit.enity.MailListEntity
import com.cyrovio.uikit.fragment.ConversationListContent2
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.entity.ServiceInfo
import com.cyrovio.wallet.entity.WalletInfo
import menu.MenuItem
import app.channel.MenuItem2
import app.channel.MenuItem3
import sync.ImSync

/** Several single-argument lambdas sharing one class; [classId] selects which one runs. */
class ImageSearchLambda2(val classId: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                // maxLineSpan is handed to c_2 only when it is positive; zero or a negative span
                // throws IllegalArgumentException instead.
                val span = (obj as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope).maxLineSpan
                if (span <= 0) {
                    throw IllegalArgumentException("The span value should be higher than 0")
                }
                return androidx.compose.foundation.lazy.grid.c_2(span)
            }
            1 -> {
                // The ImageView factories differ only in setup: here adjustViewBounds is turned
                // on, case 2 uses CENTER_CROP and case 20 keeps the defaults.
                val context = obj as Context
                val view = ImageView(context)
                view.adjustViewBounds = true
                return view
            }
            2 -> {
                val context = obj as Context
                val view = ImageView(context)
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                return view
            }
            3 -> {
                val context = obj as Context
                // Cases 3, 10, 17, 21, 23, 25 and the fallback all call f0_2.o with the context
                // and a size of 44 or 48; case 19 passes 80 and then shows an avatar on the
                // result.
                return com.google.protobuf.f0_2.o(context, "ctx", context, 44.0f)
            }
            4 -> {
                val item = obj as ContactItem
                // The '#' first letter maps to 1 and every other letter to 0; cases 5 and 6 return
                // firstLetter and pinyin, and cases 12 to 14 repeat the same pattern for triples.
                return if (item.firstLetter == "#") 1 else 0
            }
            5 -> {
                val item = obj as ContactItem
                return item.firstLetter
            }
            6 -> {
                val item = obj as ContactItem
                return item.pinyin
            }
            7 -> {
                val uiConversationMsg = obj as WKUIConversationMsg
                val wkChannel = uiConversationMsg.wkChannel
                // The setting is flipped: a channel whose top is 1 is sent 0, while a missing
                // channel or any other top value is sent 1. Case 8 does the same for mute.
                val isTop = wkChannel != null && wkChannel.top == 1
                val channelID: String = uiConversationMsg.channelID
                ConversationListContent2.updateChannelSetting(channelID, uiConversationMsg.channelType, "top", if (isTop) 0 else 1)
                return Unit
            }
            8 -> {
                val uiConversationMsg = obj as WKUIConversationMsg
                val wkChannel = uiConversationMsg.wkChannel
                val isMuted = wkChannel != null && wkChannel.mute == 1
                val channelID: String = uiConversationMsg.channelID
                ConversationListContent2.updateChannelSetting(channelID, uiConversationMsg.channelType, "mute", if (isMuted) 0 else 1)
                return Unit
            }
            9 -> {
                val uiConversationMsg = obj as WKUIConversationMsg
                // The channel is cleared through ImSync before the local delete, and the steps
                // inside the if run only when deleteWitchChannel returns true.
                ImSync.instance.clearChannel(uiConversationMsg.channelID, uiConversationMsg.channelType, null)
                if (WKIM.getInstance().conversationManager.deleteWitchChannel(uiConversationMsg.channelID, uiConversationMsg.channelType)) {
                    val wkChannel = uiConversationMsg.wkChannel
                    // A pinned channel also has its top setting reset to 0, so removing it leaves
                    // no pin behind.
                    if (wkChannel != null && wkChannel.top == 1) {
                        val channelID: String = uiConversationMsg.channelID
                        ConversationListContent2.updateChannelSetting(channelID, uiConversationMsg.channelType, "top", 0)
                    }
                    WKIM.getInstance().msgManager.clearWithChannel(uiConversationMsg.channelID, uiConversationMsg.channelType)
                    // A failure while fetching reminders or in doneReminders is caught by
                    // runCatching and dropped, so case 9 still returns Unit.
                    runCatching {
                        val reminders = WKIM.getInstance().reminderManager
                            .getReminders(uiConversationMsg.channelID, uiConversationMsg.channelType)
                        // Reminders still open in the removed conversation are marked as done.
                        val reminderIds = reminders?.filter { it.done == 0 }?.map { it.reminderID }
                        // doneReminders is skipped when there is no reminder list or none of the
                        // reminders is open.
                        if (reminderIds != null && !reminderIds.isEmpty()) {
                            ImSync.instance.doneReminders(reminderIds)
                        }
                    }
                }
                return Unit
            }
            10 -> {
                val context = obj as Context
                return com.google.protobuf.f0_2.o(context, "ctx", context, 48.0f)
            }
            11 -> {
                val uiConversationMsg = obj as WKUIConversationMsg
                // Builds a key from the id and the numeric type: channel abc of type 2 gives
                // abc_2.
                return uiConversationMsg.channelID + "_" + uiConversationMsg.channelType.toInt()
            }
            12 -> {
                val triple = obj as Triple<*, *, *>
                return if (triple.first == "#") 1 else 0
            }
            13 -> {
                val triple = obj as Triple<*, *, *>
                // The cast to Comparable fails with ClassCastException when the triple's first
                // value, or its second value in case 14, is not comparable.
                return triple.first as Comparable<*>
            }
            14 -> {
                val triple = obj as Triple<*, *, *>
                return triple.second as Comparable<*>
            }
            15 -> {
                val menuItem: MenuItem = obj as MenuItem2
                // The click is forwarded only when a listener is set, so a null listener makes
                // cases 15 and 16 a no-op that still returns Unit.
                val listener = menuItem.clickListener
                if (listener != null) {
                    listener.onClick()
                }
                return Unit
            }
            16 -> {
                val menuItem3 = obj as MenuItem3
                val listener = menuItem3.actionListener
                if (listener != null) {
                    listener.onClick()
                }
                return Unit
            }
            17 -> {
                val context = obj as Context
                return com.google.protobuf.f0_2.o(context, "ctx", context, 44.0f)
            }
            18 -> {
                val contact = obj as MailListEntity
                // The key falls back from phone to uid to name, and to the hash code as text when
                // all three are null.
                return contact.phone ?: contact.uid ?: contact.name ?: contact.hashCode().toString()
            }
            19 -> {
                val context = obj as Context
                val view: AvatarView = com.google.protobuf.f0_2.o(context, "ctx", context, 80.0f)
                view.showAvatar("u_10000", 1.toByte())
                return view
            }
            20 -> {
                val context = obj as Context
                return ImageView(context)
            }
            21 -> {
                val context = obj as Context
                return com.google.protobuf.f0_2.o(context, "ctx", context, 44.0f)
            }
            22 -> {
                val channel = obj as WKChannel
                val channelID: String = channel.channelID
                return channelID
            }
            23 -> {
                val context = obj as Context
                return com.google.protobuf.f0_2.o(context, "ctx", context, 48.0f)
            }
            24 -> {
                val info = obj as ServiceInfo
                return info.serviceId
            }
            25 -> {
                val context = obj as Context
                return com.google.protobuf.f0_2.o(context, "it", context, 48.0f)
            }
            26 -> {
                val view = obj as AvatarView
                val uid = AppConfig.getUid()
                view.showAvatar(uid ?: "", 1.toByte())
                return Unit
            }
            27 -> {
                val info = obj as WalletInfo
                // The hash code as text is used when currency or its id is null.
                return info.currency?.id ?: info.hashCode().toString()
            }
            28 -> {
                val item = obj as CurrencyItem
                return item.id
            }
            else -> {
                val context = obj as Context
                return com.google.protobuf.f0_2.o(context, "ctx", context, 48.0f)
            }
        }
    }
}
