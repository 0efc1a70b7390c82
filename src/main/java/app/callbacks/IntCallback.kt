package app.callbacks

import android.content.Intent
import app.jobs.PacketSender
import app.log.MoleLogger
import app.sort.Callback
import com.xiaomi.push.ii
import com.xiaomi.push.service.XMPushService

/**
 * Push handlers by [kind]: 13 the awake manager's handler (MiscUtils.dispatchWakeupIntent), told of
 * each wake-up of the app (source, package, action or uri); with no push server to upload it to, it
 * goes to the push log. processMessage: a message the push channel itself carried for an app;
 * createAckMessage / wrapMessage: the service's acks for messages of apps. Kind 29 is the event
 * transport's wall clock (getTime: the current time in milliseconds).
 */
class IntCallback(val kind: Int) : Callback, com.google.android.datatransport.runtime.time.Clock {
    override fun getTime(): Long = System.currentTimeMillis()

    override fun invoke(value: Any?): Any? {
        if (kind == 13) {
            MoleLogger.info("awake: $value")
        }
        return null
    }

    companion object {
        /**
         * data is a packed container the push channel carried (length = the size of the packet it
         * came in): it goes to the app it names as a RECEIVE_MESSAGE broadcast with the payload.
         */
        @JvmStatic
        fun processMessage(service: XMPushService, data: ByteArray, length: Int) {
            val container = PacketSender.Container()
            try {
                container.N(data, 0, data.size)
            } catch (e: IllegalArgumentException) {
                MoleLogger.info("drop a push message that does not parse (${e.message})")
                return
            }
            MoleLogger.info("push message ${container.action} for ${container.packageName}, $length bytes")
            if (container.packageName.isEmpty()) {
                return
            }
            val intent = Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
            intent.setPackage(container.packageName)
            intent.putExtra("mipush_payload", data)
            service.sendBroadcast(intent)
        }

        /** The ack the service sends the push server for message, once it reached the app. */
        @JvmStatic
        fun createAckMessage(service: XMPushService, message: ii): ii {
            val ack = ii()
            ack.action = "AckMessage"
            ack.request = false
            ack.packageName = message.packageName
            ack.appId = message.appId
            ack.id = PacketSender.nextPacketId()
            ack.a_5().a("ack_id", message.id)
            ack.a_5().a("ack_by", service.packageName)
            return ack
        }

        /** The ack for message whose app is absent: the same ack, the caller adds the absent package. */
        @JvmStatic
        fun wrapMessage(service: XMPushService, message: ii): ii = createAckMessage(service, message)
    }
}
