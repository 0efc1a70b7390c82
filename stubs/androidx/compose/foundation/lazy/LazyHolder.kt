// Stands in for the shrunk name androidx.compose.foundation.lazy.a_2, which the app constructs once
// (UiUtils2.lazyHelper) and never reads: a plain object, so the holder field keeps its place.
package androidx.compose.foundation.lazy

typealias a_2 = Any
