package media

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderService

/**
 * A client of the media route provider service: its [client] messenger, the route controllers it
 * created by id ([registeredById]) and the service ([owner]). When a controller is released, the
 * client is sent the provider's current descriptor (DispatchTask kind 4).
 */
class ConvUpdater(val client: Messenger, val owner: Owner) {
    val registeredById: HashMap<String?, MediaRouteProvider.RouteController> = HashMap()

    /** The descriptor as the message body the client reads. */
    fun createPayload(channel: Channel): Bundle = channel.asBundle()

    /** The service side of the client: [host] whose provider's descriptor is sent. */
    class Owner(val host: Host)

    /** The service and its provider. */
    class Host(val service: MediaRouteProviderService) {
        val provider: Provider
            get() = Provider(service.mediaRouteProvider)
    }

    /** The service's provider; [channel] = its descriptor (null before it has one). */
    class Provider(val provider: MediaRouteProvider?) {
        val channel: Channel?
            get() = provider?.descriptor
    }
}

/** The service's message to a client (what, request id, argument, body, data), as MediaRouteProviderService sends it. */
object ProviderMessages {
    @JvmStatic
    fun f(messenger: Messenger, what: Int, requestId: Int, arg: Int, obj: Any?, data: Bundle?): Boolean {
        val msg = Message.obtain()
        msg.what = what
        msg.arg1 = requestId
        msg.arg2 = arg
        msg.obj = obj
        msg.data = data
        return try {
            messenger.send(msg)
            true
        } catch (e: RemoteException) {
            false
        }
    }
}
