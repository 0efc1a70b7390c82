// Stands in for tf.c_2, okio's source over an InputStream (kind 1) with its own Timeout, as the
// shrunk code builds it: c_2(stream, timeout, 1).
package tf

import java.io.InputStream
import okio.Source
import okio.Timeout
import okio.source

class c_2(input: InputStream, private val timeout: Timeout, @JvmField val kind: Int) : Source by input.source() {
    override fun timeout(): Timeout = timeout
}
