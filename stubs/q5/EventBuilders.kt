// Stands in for q5.o_2, t_2 and i_2: datatransport's EncodedPayload (o_2(encoding, bytes)) and the
// AutoValue builders of TransportContext (t_2: a backend name, b extras, c priority, a() build) and
// EventInternal (i_2: a transport name, b code, c payload, d event millis, e uptime millis,
// f metadata, b() build) as the shrunk code fills them field by field.
package q5

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext

fun o_2(encoding: Encoding, bytes: ByteArray): EncodedPayload = EncodedPayload(encoding, bytes)

class t_2 : TransportContext() {
    @JvmField
    var a: String? = null
    @JvmField
    var b: ByteArray? = null
    @JvmField
    var c: Priority? = null

    // Read back from the store (r.c_2), a filled builder is itself the context it describes.
    override fun getBackendName(): String = a ?: ""

    override fun getExtras(): ByteArray? = b

    override fun getPriority(): Priority = c ?: Priority.DEFAULT

    fun a(): TransportContext {
        val builder = TransportContext.builder().setBackendName(a).setExtras(b)
        c?.let { builder.setPriority(it) }
        return builder.build()
    }

    companion object {
        @JvmStatic
        fun a(): t_2 = t_2()
    }
}

class i_2 {
    @JvmField
    var a: String? = null
    @JvmField
    var b: Int? = null
    @JvmField
    var c: EncodedPayload? = null
    @JvmField
    var d: Long? = null
    @JvmField
    var e: Long? = null
    @JvmField
    var f: MutableMap<String, String>? = null

    fun b(): EventInternal {
        val builder = EventInternal.builder()
            .setTransportName(a)
            .setCode(b)
            .setEncodedPayload(c)
        d?.let { builder.setEventMillis(it) }
        e?.let { builder.setUptimeMillis(it) }
        f?.forEach { (key, value) -> builder.addMetadata(key, value) }
        return builder.build()
    }
}
