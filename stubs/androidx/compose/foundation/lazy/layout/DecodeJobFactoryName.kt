// Stands in for androidx.compose.foundation.lazy.layout.p0, a shrunk name given to Glide's
// Engine.DecodeJobFactory (package-private in Glide): c = its disk cache provider, d = the pool of
// decode jobs its factory fills.
package androidx.compose.foundation.lazy.layout

class p0(@JvmField val c: Any?, @JvmField val d: Any?)
