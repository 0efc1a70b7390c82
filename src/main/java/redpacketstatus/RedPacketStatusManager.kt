package redpacketstatus

import redpacket.RedPacketStatusUpdater

/**
 * 红包本地状态管理
 *
 * Sets the status of a red-packet message stored in a channel (1 claimed, 2 none left,
 * 3 expired) on a new thread, as PaymentPasswordGate.updateStatusInBackground does.
 */
class RedPacketStatusManager private constructor() {

    fun updateStatus(redPacketId: String, channelType: Byte, channelId: String, status: Int) {
        Thread(RedPacketStatusUpdater(channelId, channelType, redPacketId, status)).start()
    }

    companion object {
        @JvmStatic
        val instance: RedPacketStatusManager by lazy { RedPacketStatusManager() }
    }
}
