// Stand-ins for obfuscated Jetpack Compose lazy-list names: o_2 and i_2 = LazyListScope (i_2 is
// its implementation class, internal to Kotlin; o = items(count, key, contentType, itemContent)),
// d_2 = LazyItemScope, r_2 = LazyListState (f = animateScrollToItem, l = scrollToItem),
// m_2 = LazyListItemInfo.
package androidx.compose.foundation.lazy

typealias o_2 = LazyListScope
typealias i_2 = LazyListScope
typealias d_2 = LazyItemScope
typealias r_2 = LazyListState
typealias m_2 = LazyListItemInfo

/** LazyListScope.items(count, key, contentType, itemContent) under its obfuscated name. */
fun LazyListScope.o(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, itemContent: Function4<*, *, *, *, *>) {
    c_2.o(this, count, key, contentType, itemContent)
}

/** LazyListState.animateScrollToItem(index) under its obfuscated name. */
suspend fun LazyListState.f(index: Int) {
    animateScrollToItem(index)
}

/** LazyListState.scrollToItem(index, scrollOffset) under its obfuscated name. */
suspend fun LazyListState.l(index: Int, scrollOffset: Int) {
    scrollToItem(index, scrollOffset)
}
