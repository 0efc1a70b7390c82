package cache

/** The key an image's disk cache entry is stored under: Glide's Key. */
typealias CacheKey = com.bumptech.glide.load.Key
