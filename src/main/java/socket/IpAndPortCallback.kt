package socket

import app.net.api.ResultCallback
import com.cyrovio.imsdk.interfaces.IGetSocketIpAndPortListener

/**
 * Answer of the IM address request. [kind] 12: [target] is the SDK's IGetSocketIpAndPortListener and
 * the answer carries `tcp_addr` ("host:port"), as a map or as an object with that field. A failure or
 * an address without a port gives the listener no host, so the SDK retries later.
 */
class IpAndPortCallback(val target: Any?, val kind: Int) : ResultCallback {
    override fun onSuccess(data: Any?) {
        val listener = target as IGetSocketIpAndPortListener? ?: return
        val address = readTcpAddr(data)
        val colon = address.lastIndexOf(':')
        val port = if (colon > 0) address.substring(colon + 1).trim().toIntOrNull() ?: 0 else 0
        if (port <= 0) {
            listener.onGetSocketIpAndPort(null, 0)
            return
        }
        listener.onGetSocketIpAndPort(address.substring(0, colon), port)
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        (target as IGetSocketIpAndPortListener?)?.onGetSocketIpAndPort(null, 0)
    }

    private fun readTcpAddr(data: Any?): String {
        if (data == null) return ""
        if (data is Map<*, *>) return data["tcp_addr"]?.toString() ?: ""
        if (data is String) return data
        var type: Class<*>? = data.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (field.name == "tcp_addr" || field.name == "tcpAddr") {
                    field.isAccessible = true
                    return field.get(data)?.toString() ?: ""
                }
            }
            type = type.superclass
        }
        return ""
    }
}
