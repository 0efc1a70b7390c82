package wallet

import com.cyrovio.base.msg.WKRedPacketOpenContent
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.INewMsgListener
import com.cyrovio.live.im.ImEventHub
import com.cyrovio.live.im.ImEventMapper
import redpacket.PaymentPasswordGate

/**
 * New-message listeners by [kind]: 0 "wallet_red_packet_open" (someone opened a red packet: a status it
 * carries, such as all claimed, becomes the packet's local status); -1 "wklive_game_event_bus" (the live rooms' game
 * events go to the live rooms' event bus, where the game screens read them).
 */
class NewMsgListener(val gate: PaymentPasswordGate?, val kind: Int) : INewMsgListener {
    constructor() : this(null, KIND_LIVE_EVENTS)

    override fun newMsg(msgs: List<WKMsg>?) {
        msgs ?: return
        when (kind) {
            0 -> for (msg in msgs) {
                val content = msg.baseContentMsgModel as? WKRedPacketOpenContent ?: continue
                // The claimer's own status is set on its claim; another's open changes it only with the packet's status.
                if (content.redPacketId.isEmpty() || content.redPacketStatus <= 0) continue
                PaymentPasswordGate.updateStatusInBackground(content.redPacketId, msg.channelType, msg.channelID, content.redPacketStatus)
            }
            KIND_LIVE_EVENTS -> for (msg in msgs) {
                // Only game events go on the bus, each with its room's channel id (the rooms filter by it).
                ImEventMapper.map(msg)?.let { ImEventHub.eventFlow.tryEmit(it) }
            }
        }
    }

    companion object {
        const val KIND_LIVE_EVENTS = -1
    }
}
