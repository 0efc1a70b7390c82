// Stands in for p6.a_2, OkHttp's HttpMethod under its shrunk name: z(method) = permitsRequestBody.
package p6

import okhttp3.internal.http.HttpMethod

object a_2 {
    @JvmStatic
    fun z(method: String): Boolean = HttpMethod.permitsRequestBody(method)
}
