/*
 * Packs up to four captured values and an integer selector into one ActionLambda, so a single
 * class can serve as the click handler for several unrelated actions. The constructors only store
 * values. invoke casts the four untyped slots back to the types that the chosen branch expects,
 * then starts one action: a chat-password change, a member submission, a confirm dialog, a search
 * or a member-removal request. A caller must fill each slot with the kind of value its branch
 * reads, because the casts are only checked when invoke runs. Results of network requests come
 * back through the callback objects handed to each call.
 */
package com.cyrovio.security.ui

import account.presenter.AccountModel
import account.presenter.AccountModels
import account.MemberApi
import account.presenter.MemberPickerFactory
import account.presenter.RegisterResultCallback
import account.presenter.ResultDispatcher
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.camera.core.impl.j0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import api.SecurityUiCallback
import api.UserApi
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.uikit.group.ChannelActionHandler
import com.cyrovio.uikit.group.GroupExitCallback
import com.cyrovio.uikit.user.DeleteContactCallback
import common.AppContextHolder
import functions.ActionLambda
import chat.group.ChannelMemberRepository
import util.ListUtils
import search.SearchRepository
import app.task.MapUtils
import app.chat.util.BottomSheetDialogs
import app.chat.util.UiUtils2

/**
 * Click action shared by several screens; [branch] selects which action runs
 * with the captured arguments.
 */
class ChatActionTask : ActionLambda {
    /**
     * Read only by invoke: values 0 to 5 pick a specific action, and any other value falls through
     * to the else branch.
     */
    @JvmField
    val branch: Int

    /**
     * The four slots are untyped and their meaning changes with the branch. For example, secondArg
     * holds the member list in branch 1 but the friend name in branch 4.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    val firstArg: Any?

    @JvmField
    val fourthArg: Any?

    constructor(
        members: SnapshotStateList<*>?,
        groupNo: String?,
        exiting: MutableState<*>?,
        action: ActionLambda?,
    ) {
        // This constructor always produces branch 1. It stores the member list in secondArg, the
        // group number in thirdArg and the exiting flag in firstArg.
        branch = 1
        secondArg = members
        thirdArg = groupNo
        firstArg = exiting
        fourthArg = action
    }

    /**
     * Positional form: the arguments map straight onto first through fourth.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, branch: Int) {
        this.branch = branch
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * The parameter order differs from the other constructors: the value for firstArg comes
     * fourth, so positional callers must follow this order.
     */
    constructor(second: Any?, third: String?, fourth: Any?, first: MutableState<*>?, branch: Int) {
        this.branch = branch
        secondArg = second
        thirdArg = third
        fourthArg = fourth
        firstArg = first
    }

    /**
     * Runs synchronously on the caller's thread and only starts requests or dialogs; the outcome
     * of any request is handled by the callback passed along with it.
     */
    override fun invoke(): Unit {
        when (branch) {
            0 -> {
                // Branch 0 compares the chat password with its confirmation. A mismatch only shows
                // a toast; a match sends the login password and the hashed chat password.
                val chatPwd = firstArg as MutableState<*>?
                val confirmPwd = secondArg as State<*>?
                val loginPwdState = thirdArg as State<*>?
                val action = fourthArg as ActionLambda?
                if (chatPwd!!.value as String? != confirmPwd!!.value as String?) {
                    val toast: Toast = Toast.makeText(
                        AppContextHolder.instance.getContext(), "两次聊天密码不一致", Toast.LENGTH_SHORT
                    )
                    // The toast is placed near the top of the screen, 400 pixels down, instead of
                    // at the default position.
                    toast.setGravity(Gravity.TOP, 0, 400)
                    toast.show()
                } else {
                    val model = AccountModel()
                    val loginPwd = loginPwdState!!.value as String?
                    val chatPassword = chatPwd.value as String?
                    val callback = ChatPwdSetCallback(action, chatPwd, 0)
                    // The login password is sent as read from its state, while only the chat
                    // password goes through md5Hex.
                    val params = MapUtils.newHashMap<String, Any?>("login_pwd", loginPwd)
                    // The chat password is sent hashed together with the configured suffix
                    params["chat_pwd"] =
                        UiUtils2.md5Hex(String.format("%s%s", chatPassword, AppConfig.getSalt()))
                    model.request(
                        WKBaseModel.createService(
                            UserApi::class.java
                        ).setChatPassword(params), SecurityUiCallback(callback)
                    )
                }
                return Unit
            }

            1 -> {
                val members = secondArg as SnapshotStateList<*>?
                val groupNo = thirdArg as String?
                val exiting = firstArg as MutableState<Boolean>?
                val action = fourthArg as ActionLambda?
                if (!members!!.isEmpty() && !(exiting!!.value as Boolean)) {
                    exiting.value = true
                    // Both passes walk the list in the same order, so uids[i] and names[i]
                    // describe the same member. A null name becomes "": [A(null), B("Bo")] gives
                    // names ["", "Bo"].
                    val uids = ArrayList<String?>(members.size)
                    val uidIterator = members.listIterator()
                    while (uidIterator.hasNext()) {
                        uids.add((uidIterator.next() as WKChannelMember?)!!.memberUID)
                    }
                    val names = ArrayList<String?>(members.size)
                    val nameIterator = members.listIterator()
                    while (nameIterator.hasNext()) {
                        names.add((nameIterator.next() as WKChannelMember?)!!.memberName ?: "")
                    }
                    ChannelMemberRepository.instance.submitMembers(
                        groupNo, uids, names, GroupExitCallback(action, exiting)
                    )
                }
                return Unit
            }

            2 -> {
                val displayName = firstArg as String?
                val ctx = secondArg as Context?
                val fallbackName = thirdArg as String?
                val channelId = fourthArg as String?
                val shownName = if (displayName!!.isEmpty()) fallbackName else displayName
                // ChannelActionHandler receives the channel id and runs when the red confirm
                // button is pressed.
                BottomSheetDialogs.showConfirmDialog(
                    ctx,
                    "清空聊天记录",
                    MapUtils.concat("确定清空与「", shownName, "」的聊天记录吗?"),
                    true,
                    "",
                    "清空",
                    ctx!!.getColor(R.color.red),
                    ChannelActionHandler(channelId)
                )
                return Unit
            }

            3 -> {
                val blacklistHandle = firstArg as State<*>?
                val blacklistActive = secondArg as MutableState<*>?
                val blacklistError = thirdArg as MutableState<*>?
                val blacklistLogger = fourthArg as MutableState<*>?
                val keyword = (blacklistHandle!!.value as String).trim()
                if (keyword.length != 0) {
                    SearchRepository.instance.search(
                        keyword,
                        j0_2(blacklistActive, 5, blacklistError, blacklistLogger)
                    )
                }
                return Unit
            }

            4 -> {
                // Branch 4 shows a delete-friend confirmation, and DeleteContactCallback receives
                // the friend's uid and the follow-up action.
                val context = firstArg as Context?
                val friendName = secondArg as String?
                val friendUid = thirdArg as String?
                val friendAction = fourthArg as ActionLambda?
                BottomSheetDialogs.showConfirmDialog(
                    context,
                    "删除好友",
                    MapUtils.concat("确定删除好友「", friendName, "」?"),
                    true,
                    "",
                    "删除",
                    context!!.getColor(R.color.red),
                    DeleteContactCallback(
                        friendUid, friendAction
                    )
                )
                return Unit
            }

            5 -> {
                val deletedMember = secondArg as WKChannelMember?
                val groupId = thirdArg as String?
                val removing = firstArg as MutableState<Any?>?
                val callback = fourthArg as a1_2?
                AccountModels.model.updateMemberUids(
                    groupId, "remove",
                    ListUtils.listOf(deletedMember!!.memberUID),
                    j0_2(
                        groupId,
                        8,
                        deletedMember,
                        callback
                    )
                )
                // The state is set to null as soon as the request is issued, without waiting for
                // its result.
                removing!!.value = null
                return Unit
            }

            else -> {
                // Reached for every branch value other than 0 to 5.
                val memberCallbacks = secondArg as MemberPickerFactory?
                val groupNo = thirdArg as String?
                val removeMember = fourthArg as WKChannelMember?
                val busy = firstArg as MutableState<Any?>?
                val removedUid = removeMember!!.memberUID
                val model: WKBaseModel = AccountModels.model
                // The member picker factory is wrapped with selector 0, and RegisterResultCallback
                // hands it the response.
                val callback = ResultDispatcher(memberCallbacks!!, 0)
                model.request(
                    WKBaseModel.createService(
                        MemberApi::class.java
                    ).updateMember(groupNo, removedUid),
                    RegisterResultCallback(callback)
                )
                // As in branch 5, the state is set to null immediately after the request starts.
                busy!!.value = null
                return Unit
            }
        }
    }
}
