/*
 * Finds the red packet message with the given id in the given channel and sets its status. It then
 * saves the changed content and refreshes it through the message manager.
 */
package redpacket

import com.cyrovio.base.msg.WKRedPacketContent
import com.cyrovio.imsdk.WKIM
import java.util.HashMap

/**
 * 红包状态更新器
 * 更新指定频道中对应红包消息的状态
 */
class RedPacketStatusUpdater(
    val channelId: String,
    val channelType: Byte,
    val redPacketId: String,
    val newStatus: Int
) : Runnable {
    
    override fun run() {
        // Get recent messages and find the target red packet message
        val messages = WKIM.getInstance().getMsgManager().getWithContentType(9, 0L, 200)
        for (msg in messages) {
            if (channelId != msg.channelID || channelType.toInt() != msg.channelType.toInt()) continue

            var model = msg.baseContentMsgModel
            if (model !is WKRedPacketContent) continue

            val redContent = model as WKRedPacketContent
            if (redPacketId != redContent.redPacketId) continue
            // A message already at newStatus is skipped, so an unchanged status causes no write,
            // and the scan goes on to later messages.
            if (redContent.status == newStatus) continue

            // Update status
            redContent.status = newStatus
            if (msg.localExtraMap == null) {
                msg.localExtraMap = HashMap()
            }
            // Records the update time in milliseconds, as a string, in the local extras; the map
            // is created first when it is absent.
            msg.localExtraMap["red_packet_status_updated"] = System.currentTimeMillis().toString()
            WKIM.getInstance().getMsgManager().updateContentAndRefresh(msg.clientMsgNO, redContent, true)
            // Only the first matching message that needed a change is updated.
            break
        }
    }
}
