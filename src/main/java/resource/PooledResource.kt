package resource

/** A resource handed out by a RefCountedCache, wrapping the pooled [value]. */
class PooledResource(val value: Any?)
