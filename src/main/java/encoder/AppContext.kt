package encoder

import com.bumptech.glide.load.EncodeStrategy
import java.io.File

/** Writes a decoded resource to a cache file, and says what the cache keeps (source or result). */
interface AppContext {
    fun encode(data: Any, file: File, options: EncodeOptions): Boolean

    fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy
}
