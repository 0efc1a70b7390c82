package app.channel

/** Marks a class that names cache files after their url (see MultiTypeHandler.buildCacheFileName). */
interface CacheKeyGenerator
