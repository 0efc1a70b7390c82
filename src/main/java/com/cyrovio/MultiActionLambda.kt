/*
 * Puts nine unrelated callbacks behind one Function1 and picks the branch by caseId. Each branch
 * casts owner, target and the single argument to the types it expects. The casts are unchecked, so
 * a caseId paired with the wrong owner or target fails with ClassCastException only when invoked.
 * Branches update Compose state, register WKIM listeners and return a value for the enclosing
 * effect, load an image, start a member request, or cancel a scheduled task. Any caseId above 8
 * reaches the last branch.
 */
package com.cyrovio

import android.content.Context
import android.widget.ImageView
import androidx.compose.animation.core.g0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.android.gms.internal.measurement.t4_2
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.manager.CMDManager
import com.cyrovio.imsdk.message.DispatchTask
import com.cyrovio.uikit.chat.search.`MessageRecordScreenKt$MessageRecordScreen$lambda$40$lambda$39$lambda$38$$inlined$items$default$1`
import com.cyrovio.uikit.chat.search.`MessageRecordScreenKt$MessageRecordScreen$lambda$40$lambda$39$lambda$38$$inlined$items$default$3`
import com.cyrovio.uikit.chat.search.`MessageRecordScreenKt$MessageRecordScreen$lambda$40$lambda$39$lambda$38$$inlined$items$default$4`
import com.cyrovio.uikit.chat.search.image.ImageSearchItem
import com.cyrovio.uikit.chat.search.image.openChatView
import com.cyrovio.uikit.fragment.ConvRefreshListener
import com.cyrovio.uikit.fragment.OnlineStatusListener
import app.group.ui.MemberRefreshListener
import image.PictureHelperHolder
import image.loadImage
import account.presenter.AccountModels
import account.presenter.MemberPickerFactory
import presenter.MemberRequestCallback
import presenter.MemberService
import account.presenter.ResultDispatcher
import account.presenter.RegisterResultCallback
import scheduler.TaskScheduler
import stream.StreamSession
import util.ListUtils
import java.io.IOException

/**
 * Shared callback whose behaviour is chosen by [caseId].
 */
class MultiActionLambda private constructor(
    val caseId: Int,
    val owner: Any?,
    val target: Any?
) : Function1<Any?, Any?> {

    // The flag is not used.
    constructor(owner: Any?, caseId: Int, target: Any?, dummy: Boolean) : this(caseId, owner, target)
    // Same values, with the target passed first.
    constructor(t: Any?, o: Any?, c: Int) : this(c, o, t)

    /**
     * Each branch casts the argument differently: Int, String, LazyListScope, ImageSearchItem,
     * DisposableEffectScope, IOException, ImageView, WKChannelMember or Throwable.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val indexState = target as MutableIntState
                val dotState = owner as MutableState<Any?>
                val index = p1 as Int
                
                // The index is stored before the dot check, so the selection changes even when no
                // dot is shown. Only index 1 with the dot set clears it, writing false to both the
                // state and the stored preference so it stays cleared.
                indexState.intValue = index
                
                if (index == 1 && dotState.value as Boolean) {
                    dotState.value = false
                    val prefs = AppConfigStore.get()
                    prefs.editor.putBoolean("l8_new_friend_dot", false).apply()
                }
                Unit
            }
            1 -> {
                val onOtpFound = target as (String) -> Unit
                val input = owner as MutableState<Any?>
                val newValue = p1 as String
                
                // Non-digits are dropped before truncating. For example, "12a3-4567" becomes
                // "1234567", then "123456"; that has six digits, so it fires the callback. Shorter
                // input only updates the field.
                val reduced = newValue.filter { it.isDigit() }
                val truncated = reduced.take(6)
                
                input.value = truncated
                if (truncated.length == 6) {
                    onOtpFound(truncated)
                }
                Unit
            }
            2 -> {
                val uiMessages = target as SnapshotStateList<*>
                val activity = owner as androidx.activity.r_2
                val listScope = p1 as LazyListScope
                val defaultContentType =
                    `MessageRecordScreenKt$MessageRecordScreen$lambda$40$lambda$39$lambda$38$$inlined$items$default$1` // a Kotlin object: reached by its name (was .INSTANCE, the JVM field)
                
                // The row count is read once here. With a null key argument, rows are keyed by
                // position. The content-type and item lambdas both receive the same uiMessages
                // list.
                val mC = uiMessages.size
                val contentType =
                    `MessageRecordScreenKt$MessageRecordScreen$lambda$40$lambda$39$lambda$38$$inlined$items$default$3`(defaultContentType, uiMessages)
                val itemContent =
                    `MessageRecordScreenKt$MessageRecordScreen$lambda$40$lambda$39$lambda$38$$inlined$items$default$4`(uiMessages, activity)
                listScope.items(
                    mC,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            3 -> {
                val selected = owner as MutableState<Any?>
                val activity = target as androidx.activity.r_2
                val item = p1 as ImageSearchItem
                // The selection is cleared before navigating, so no item stays selected once the
                // chat view opens.
                selected.value = null
                openChatView(activity, item.message)
                Unit
            }
            4 -> {
                val uid = target as String
                val isOnline = owner as MutableState<Any?>
                val scope = p1 as DisposableEffectScope
                
                val cmd: CMDManager = WKIM.getInstance().cmdManager
                // The listener writes the online flag for this uid. The CmdListenerDisposable
                // built with 1 is what this effect body returns.
                cmd.addCmdListener("chat_header_pc_online", OnlineStatusListener(isOnline as MutableState<Boolean>, uid))
                CmdListenerDisposable(cmd, 1)
            }
            5 -> {
                val sync = target as StreamSession
                val t4 = owner as t4_2
                val ioEx = p1 as IOException
                // Locking on the session serialises this call with any other code synchronized on
                // the same object.
                synchronized(sync) {
                    t4.j()
                }
                Unit
            }
            6 -> {
                val groupId = target as String
                val context = owner as Context
                val imageView = p1 as ImageView
                
                // The channel may be null; the image is still requested from the URL, just with a
                // null cache key. For groupId "g1" the URL is AppConfig.baseUrl +
                // "groups/g1/avatar".
                val channel: WKChannel? = WKIM.getInstance().channelManager.getChannel(groupId, 2.toByte())
                PictureHelperHolder.instance.loadImage(
                    context,
                    AppConfig.baseUrl + "groups/" + groupId + "/avatar",
                    channel?.avatarCacheKey,
                    imageView
                )
                Unit
            }
            7 -> {
                val remoteRefreshRef = target as MutableIntState
                val channelInfo = owner as String
                val endScope = p1 as DisposableEffectScope
                
                val channelM = WKIM.getInstance().channelManager
                val memM = WKIM.getInstance().channelMembersManager
                // Both listeners use the same key and the same MutableIntState, so channel and
                // member refreshes both write into one int state. The value from g0_2 with both
                // managers is this branch's result.
                channelM.addOnRefreshChannelInfo("group_manage_compose", ConvRefreshListener(channelInfo, remoteRefreshRef, 1))
                memM.addOnRefreshChannelMemberInfo("group_manage_compose", MemberRefreshListener(1, remoteRefreshRef))
                g0_2(channelM, memM, 16)
            }
            8 -> {
                val selectionFactory = target as MemberPickerFactory
                val channelId = owner as String
                val item = p1 as WKChannelMember
                
                // The single member UID is copied into a new ArrayList for updateMembers. The
                // answer is passed through RegisterResultCallback to a MemberRequestCallback built
                // with the picker factory.
                val uids = ListUtils.singletonList(item.memberUID)
                val model: WKBaseModel = AccountModels.model
                val callback = MemberRequestCallback(selectionFactory, 0)
                val uidList = ArrayList<String>()
                uidList.addAll(uids)
                model.request(
                    WKBaseModel.createService(MemberService::class.java).updateMembers(channelId, uidList),
                    RegisterResultCallback(callback) // the request's answer to the dispatcher (was ResultDispatcher(callback), no such constructor)
                )
                Unit
            }
            else -> {
                val h = target as TaskScheduler
                val msg = owner as DispatchTask
                val failure = p1 as Throwable
                // Removing the pending task from the scheduler's handler stops it from running
                // after the failure.
                h.handler.removeCallbacks(msg)
                Unit
            }
        }
    }
}
