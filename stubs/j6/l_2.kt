// Stands in for j6.l_2, the Cast SDK's request tracker callback under its shrunk name:
// c(requestId) = the request was replaced by a newer one, e(statusCode, availableBytes, extras) =
// the request completed.
package j6

interface l_2 {
    fun c(n: Long)

    fun e(requestId: Int, availableTransmissionBytes: Long, extras: Any?)
}
