package cache

import com.google.common.reflect.x_2
import java.io.File

/** A disk cache of images: put stores what the writer writes under key, get gives its file or null. */
interface DiskCache {
    fun put(key: CacheKey, value: x_2)

    fun get(key: CacheKey): File?
}
