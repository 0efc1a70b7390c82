package cache

// x_2 here is the writer a disk cache is handed (Glide's DiskCache.Writer); the merged class of that
// name is not needed for the type.
import com.bumptech.glide.load.engine.cache.DiskCache.Writer as x_2
import java.io.File

/** A disk cache of images: put stores what the writer writes under key, get gives its file or null. */
interface DiskCache {
    fun put(key: CacheKey, value: x_2)

    fun get(key: CacheKey): File?
}
