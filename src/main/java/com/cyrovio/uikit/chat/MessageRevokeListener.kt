/*
 * Closes a multi-forward detail screen when a messageRevoke command names the message it shows,
 * after showing a short toast near the top of the screen.
 */
package com.cyrovio.uikit.chat

import android.view.Gravity
import android.widget.Toast
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKCMD
import com.cyrovio.imsdk.interfaces.ICMDListener
import core.AppContextHolder

class MessageRevokeListener(private val activity: ChatMultiForwardDetailComposeActivity) : ICMDListener {
    override fun onMsg(cmd: WKCMD?) {
        if (cmd == null || cmd.cmdKey != "messageRevoke") return
        val param = cmd.paramJsonObject
        if (param == null || !param.has("message_id")) return
        val cachedMsg = WKIM.getInstance().msgManager.getWithMessageID(cmd.paramJsonObject.optString("message_id"))
        // A message not found locally gives null here, which returns unless the activity's
        // clientMsgNo is also null.
        if (cachedMsg?.clientMsgNO != activity.clientMsgNo) return
        Toast.makeText(AppContextHolder.instance.getContext(), activity.getString(R.string.msg_revoked), Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP, 0, 400)
            show()
        }
        activity.finish()
    }
}
