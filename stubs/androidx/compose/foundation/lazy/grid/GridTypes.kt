// Stand-ins for obfuscated Jetpack Compose lazy-grid names: a_2 = GridCells.Fixed,
// c_2(span) = GridItemSpan, h_2 = LazyGridScope (its implementation class is internal to Kotlin;
// o = items(count, key, contentType, itemContent)), j_2 = LazyGridItemScope, a0_2 = LazyGridState.
@file:JvmName("GridStubs")

package androidx.compose.foundation.lazy.grid

typealias a_2 = GridCells.Fixed
typealias h_2 = LazyGridScope
typealias j_2 = LazyGridItemScope
typealias a0_2 = LazyGridState

fun c_2(span: Int): GridItemSpan = GridItemSpan(span)

/** LazyGridScope.items(count, key, contentType, itemContent) under its obfuscated name. */
fun LazyGridScope.o(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, itemContent: Function4<*, *, *, *, *>) {
    s.o(this, count, key, contentType, itemContent)
}
