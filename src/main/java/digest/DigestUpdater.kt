package digest

/** Adds an option's value to a cache key's digest: Glide's Option.CacheKeyUpdater. */
typealias DigestUpdater = com.bumptech.glide.load.Option.CacheKeyUpdater<Any>
