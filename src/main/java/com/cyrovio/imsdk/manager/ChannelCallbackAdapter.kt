/*
 * Pairs one channel's id and type with a target object and acts as several unrelated callbacks,
 * each of which casts obj to the type it needs. The main-thread hook forwards to one of four
 * manager notifiers chosen by type. Loaded channel info becomes a cached member that is handed to
 * a listener. A switch toggle sends the chat-password flag to the server. A channel-close event
 * finishes the host activity. An instance can only serve the callbacks that match the kind of obj
 * it was built with, because any other callback fails on its cast.
 */
package com.cyrovio.imsdk.manager

import account.presenter.AccountModel
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import api.EmptyResponseCallback
import api.IgnoreResponseCallback
import api.UserApi
import app.sort.Callback
import app.sort.ConstantsHolder
import app.ui.ChannelEventListener
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.common.ChannelCloseListener
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.ChannelInfoEntity
import com.cyrovio.base.ui.components.SwitchView
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.interfaces.IChannelMemberInfoListener
import java.util.HashMap

/**
 * Shared callback for one channel: [type] picks the manager notified in
 * [onMainThread]; [obj] is the target the other callbacks act on.
 */
class ChannelCallbackAdapter : BaseManager.ICheckThreadBack, Callback, ChannelEventListener,
    ChannelCloseListener {
    /**
     * Target object; each callback casts it differently, so it must match the callback actually
     * invoked.
     */
    val obj: Any
    val channelId: String?
    val channelType: Byte
    /**
     * Selects the notifier in onMainThread: 0 for channels, 1 for members, 2 for conversations,
     * and any other value for messages.
     */
    val type: Int

    constructor(channelId: String?, channelType: Byte, obj: Any, type: Int) {
        this.obj = obj
        this.channelId = channelId
        this.channelType = channelType
        this.type = type
    }

    /**
     * Sets the same fields as the first constructor but takes obj first, so callers can use either
     * argument order.
     */
    constructor(obj: Any, channelID: String?, channelType: Byte, type: Int) {
        this.obj = obj
        this.channelId = channelID
        this.channelType = channelType
        this.type = type
    }

    override fun onMainThread() {
        when (this.type) {
            0 -> ChannelManager.notifyOnMainThread(obj as ChannelManager, channelId, channelType)
            1 -> ChannelMembersManager.notifyOnMainThread(obj as ChannelMembersManager, channelId, channelType)
            2 -> ConversationManager.notifyOnMainThread(obj as ConversationManager, channelId, channelType)
            else -> MsgManager.notifyOnMainThread(obj as MsgManager, channelId, channelType)
        }
    }

    override fun onChannelInfoLoaded(i: Int, s: String?, channelInfoEntity: ChannelInfoEntity?) {
        val listener = this.obj as IChannelMemberInfoListener
        val channelMember = WKChannelMember()
        // The entity must be non-null. Its name and channel id become the member's name and UID,
        // while the member's channel id and type come from this adapter.
        channelMember.memberName = channelInfoEntity!!.name
        channelMember.memberUID = channelInfoEntity.channel.channel_id
        channelMember.channelID = this.channelId
        channelMember.channelType = this.channelType
        // The member cache is refreshed before the listener receives the member.
        WKIM.getInstance().channelMembersManager.refreshChannelMemberCache(channelMember)
        listener.onResult(channelMember)
    }

    override fun onChatPwdToggled(switchView: SwitchView, z: Boolean) {
        val switchView2 = this.obj as SwitchView
        // Only user-driven toggles are acted on; any other change does nothing.
        if (switchView.fromUser) {
            // With no chat password set, a request to set one is dispatched and the switch in obj
            // is flipped back, so no setting is sent.
            if (TextUtils.isEmpty(AppConfig.getUserInfo().chat_pwd)) {
                ConstantsHolder.lock.dispatch(null, "show_set_chat_pwd")
                switchView2.setChecked(!z)
                return
            }
            val accountModel = AccountModel()
            val str = this.channelId
            // Type 2 updates the group setting. Every other type updates the user setting for the
            // channel id, with a null id sent as an empty string. Both send chat_pwd_on as 1 for
            // on and 0 for off.
            if (this.channelType.toInt() == 2) {
                val hashMap = HashMap<String, Any>()
                hashMap["chat_pwd_on"] = if (z) 1 else 0
                accountModel.request(
                    WKBaseModel.createService(
                        UserApi::class.java
                    ).updateGroupSetting(str, hashMap), EmptyResponseCallback()
                )
                return
            }
            val hashMap2 = HashMap<String, Any>()
            hashMap2["chat_pwd_on"] = if (z) 1 else 0
            accountModel.request(
                WKBaseModel.createService(
                    UserApi::class.java
                ).updateUserSetting(str ?: "", hashMap2), IgnoreResponseCallback()
            )
        }
    }

    override fun invoke(wkChannel: Any?): Any? {
        val context = this.obj as Context
        val wkChannel2 = wkChannel as? WKChannel
        // Finishes the host only for a close of this exact channel, matching both id and type, and
        // only when obj is an Activity; the result is null either way.
        if (wkChannel2 != null && wkChannel2.channelID == this.channelId && wkChannel2.channelType == this.channelType) {
            val activity = context as? Activity
            if (activity != null) {
                activity.finish()
                return null
            }
        }
        return null
    }
}
