package compress

import java.io.IOException
import java.io.InputStream

/** One picked image queued for compression: its position in the picked list, its path, its bytes. */
interface CompressSource {
    val index: Int

    val path: String

    @Throws(IOException::class)
    fun open(): InputStream
}
