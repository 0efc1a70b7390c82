/*
 * Builds an HttpClient whose builder is restricted to HTTP/1.1, after running checks on the
 * protocol list. The list must contain h2_prior_knowledge or http/1.1. h2_prior_knowledge must
 * stand alone. http/1.0 and null entries are rejected. With the fixed one-entry list, every check
 * passes, removing SPDY_3 changes nothing, and the builder receives an unmodifiable view of the
 * list.
 */
package app.image

import com.xiaomi.push.a0_2
import http.HttpClient
import http.HttpClientBuilder
import java.util.Collections
import okhttp3.Protocol

abstract class ProtocolClientFactory {

    companion object {
        @JvmField
        val lock = a0_2()

        @JvmStatic
        fun createProtocolClientBuilder(): HttpClient {
            val builder = HttpClientBuilder()

            val list = listOf<Protocol?>(Protocol.HTTP_1_1)
            // A mutable copy is needed because the last branch removes SPDY_3 from it.
            val mutableList = list.toMutableList()
            if (!mutableList.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !mutableList.contains(Protocol.HTTP_1_1)) {
                throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $mutableList")
            } else if (mutableList.contains(Protocol.H2_PRIOR_KNOWLEDGE) && mutableList.size > 1) {
                throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $mutableList")
            } else if (mutableList.contains(Protocol.HTTP_1_0)) {
                throw IllegalArgumentException("protocols must not contain http/1.0: $mutableList")
            } else if (mutableList.contains(null)) {
                throw IllegalArgumentException("protocols must not contain null")
            } else {
                mutableList.remove(Protocol.SPDY_3)
                mutableList.equals(builder.protocols)
                builder.protocols = Collections.unmodifiableList(mutableList)
            }


            return HttpClient(builder)
        }
    }
}
