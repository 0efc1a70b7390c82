package com.cyrovio.uikit.group

import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import chat.group.ChannelMemberRepository
import chat.group.GroupResultView
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.imsdk.WKIM
import com.google.android.material.internal.i_2

/**
 * 群二维码 of group "groupId": its avatar and name, and the QR code the server issues for joining
 * it, with the days it stays valid and its expiry; when the server gives none ("qrDisabled") the
 * screen shows "群二维码已停用". A change of the group's channel (name, avatar) is shown as it comes.
 */
class GroupQrComposeActivity : L8ComposeActivity(), GroupResultView {
    @JvmField var groupNo: String = ""
    @JvmField val groupName: MutableState<String> = mutableStateOf("")
    @JvmField val avatarUrl: MutableState<String> = mutableStateOf("")
    @JvmField val qrDisabled: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val qrBitmap: MutableState<Bitmap?> = mutableStateOf(null)
    @JvmField val qrHint: MutableState<String> = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupNo = intent.getStringExtra("groupId") ?: ""
        refreshChannel()
        WKIM.getInstance().channelManager.addOnRefreshChannelInfo("group_qr_compose", ChannelRefreshListener(this, 1))
        ChannelMemberRepository.groupQr(groupNo, this)
        val content = GroupQrContent(this)
        setL8Content {
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** Reads the group's name and avatar from the local channel again. */
    fun refreshChannel() {
        val channel = WKIM.getInstance().channelManager.getChannel(groupNo, 2.toByte()) ?: return
        groupName.value = channel.channelRemark.takeUnless { it.isNullOrEmpty() } ?: channel.channelName ?: ""
        avatarUrl.value = channel.avatar ?: ""
    }

    override fun onGroupQrResult(code: Int, day: Int, msg: String?, qrcode: String?, expire: String?) {
        // The server gives no code for a group whose QR is off (or to a non-member): the screen
        // then says it is stopped, with the server's message.
        if (code != 200 || qrcode.isNullOrEmpty()) {
            qrDisabled.value = true
            qrHint.value = msg ?: ""
            return
        }
        qrDisabled.value = false
        qrBitmap.value = i_2.createQrCode(qrcode, 600)
        // expire is in seconds, "0" for a code that never expires.
        val expireAt = expire?.toLongOrNull() ?: 0L
        qrHint.value = if (expireAt <= 0L) {
            "该二维码长期有效"
        } else {
            "该二维码" + day + "天内(" +
                java.text.SimpleDateFormat("MM月dd日", java.util.Locale.getDefault()).format(java.util.Date(expireAt * 1000L)) +
                "前)有效，重新进入将更新"
        }
    }

    override fun onGroupListResult(code: Int, msg: String?, list: MutableList<Any?>?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        WKIM.getInstance().channelManager.removeRefreshChannelInfo("group_qr_compose")
    }
}
