// Stands in for the shrunk calls on q5.v_2 (TransportRuntime): b(context) = initialize,
// a() = getInstance, c(destination) = newFactory; and TransportFactory's a(name, encoding,
// transformer) = getTransport for any payload. Kotlin can't add statics to the Java class, so r1's
// two static calls name this object (a one-word mend).
package q5

import android.content.Context
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.Transport
import com.google.android.datatransport.TransportFactory
import com.google.android.datatransport.runtime.Destination
import com.google.android.datatransport.runtime.TransportRuntime

object v_2s {
    @JvmStatic
    fun b(context: Context) {
        TransportRuntime.initialize(context)
    }

    @JvmStatic
    fun a(): TransportRuntime = TransportRuntime.getInstance()
}

fun TransportRuntime.c(destination: Destination): TransportFactory = newFactory(destination)

fun TransportFactory.a(name: String, encoding: Encoding, transformer: Transformer<Any, ByteArray>): Transport<Any> =
    getTransport(name, Any::class.java, encoding, transformer)
