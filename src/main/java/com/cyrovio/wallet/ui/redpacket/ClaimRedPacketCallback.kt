/*
 * Handles the result of the claim request started from the open button. A failed call, or a
 * response with success false or a null result, hides the loading view, brings back the open
 * button so the user can tap again, and shows a short toast near the top of the screen. On success
 * it marks the packet as status 1 in RedPacketStatusManager, sends a WKRedPacketOpenContent
 * message to the packet's channel when a uid is known, and then calls openDetail. The activity's
 * binding, redPacketId, channelId and channelType are shared with the click listener that starts
 * the claim.
 */
package com.cyrovio.wallet.ui.redpacket

import android.view.Gravity
import android.view.View
import android.widget.Toast
import appcontext.AppContextHolder
import wallet.ResultCallback
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.msg.WKRedPacketOpenContent
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.wallet.entity.ClaimRedPacketResponse
import redpacketstatus.RedPacketStatusManager

/**
 * Callback of the claim request.
 * onFailure: restore idle button state, show the error Toast.
 * onSuccess: update the local status, send claim notification, then open the detail.
 */
internal class ClaimRedPacketCallback(
    private val activity: OpenRedPacketActivity
) : ResultCallback<ClaimRedPacketResponse> {
    /**
     * The loading view is hidden and the open button shown again so the claim can be retried.
     */
    override fun onFailure(code: Int, msg: String) {
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.openButton.visibility = View.VISIBLE
        // An empty error message falls back to the localized receive-failed string.
        val displayMsg = if (msg.isEmpty()) activity.getString(R.string.red_packet_receive_failed) else msg
        val toast = Toast.makeText(AppContextHolder.getContext(), displayMsg, Toast.LENGTH_SHORT)
        // Gravity.TOP with a y offset of 400 places the toast 400 pixels below the top edge.
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.show()
    }
    override fun onSuccess(result: ClaimRedPacketResponse) {
        val response = result
        activity.binding.loadingView.visibility = View.GONE
        // A call that succeeds can still carry a rejection, so this case gets the same UI restore
        // and toast as onFailure.
        if (!response.success || response.result == null) {
            activity.binding.openButton.visibility = View.VISIBLE
            val displayMsg = if (response.message.isNullOrEmpty()) activity.getString(R.string.red_packet_receive_failed) else response.message
            val toast = Toast.makeText(AppContextHolder.getContext(), displayMsg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP, 0, 400)
            toast.show()
            return
        }
        // The result is read only after the guard above has ruled out a null result.
        val claimAmount = response.result.formattedAmount
        // 更新本地红包状态
        RedPacketStatusManager.instance.updateStatus(activity.redPacketId, activity.channelType, activity.channelId, 1)
        // current user info
        val uid = AppConfig.getUid()
        // Without a uid no message is sent, but the status update above and openDetail below still
        // run.
        if (uid != null) {
            // A missing user name becomes an empty string, and the message is still sent.
            val userName = AppConfig.getUserName() ?: ""
            val redPacketId = activity.redPacketId
            val redPacketOpenMsg = WKRedPacketOpenContent()
            redPacketOpenMsg.redPacketId = redPacketId
            redPacketOpenMsg.receiverId = uid
            redPacketOpenMsg.receiverName = userName
            redPacketOpenMsg.claimAmount = claimAmount
            // The message goes to the same channel, by id and type, that the packet belongs to.
            WKIM.getInstance().msgManager.send(redPacketOpenMsg, WKChannel(activity.channelId, activity.channelType))
        }
        // The send is not awaited, so the detail opens right after it is queued.
        activity.openDetail()
    }
}
