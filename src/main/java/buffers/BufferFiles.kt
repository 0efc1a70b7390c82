package buffers

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.nio.ByteBuffer

/** Byte buffers to files. */
object BufferFiles {
    /** Writes the remaining bytes of buffer to file, replacing it. */
    @JvmStatic
    fun writeToFile(buffer: ByteBuffer, file: File) {
        ByteBufferUtil.toFile(buffer, file)
    }
}
