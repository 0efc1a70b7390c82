package androidx.media3.common

/**
 * App code the shrinker moved into this package: the image viewer's position callback (kind 3),
 * the viewer's start [position] among the image [keys] it shows in [popup].
 */
class j_2(@JvmField val position: Int, @JvmField val popup: Any?, @JvmField val keys: List<String>, @JvmField val kind: Int)
