// Stands in for okio.internal.c_2, okio's internal path helpers under their shrunk name: d(buffer,
// normalize) = commonToPath (the buffer's text as a Path); a, b = the separators "/" and "\\" as
// ByteStrings.
package okio.internal

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path
import okio.Path.Companion.toPath

object c_2 {
    @JvmField
    val a: ByteString = "/".encodeUtf8()

    @JvmField
    val b: ByteString = "\\".encodeUtf8()

    @JvmStatic
    fun d(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}
