/*
 * Returns null as the content type for every index, so all rows share one type.
 */
package com.cyrovio.uikit.chat.search.member

class IndexedItemContentType(
    private val items: List<Any?>,
) : kotlin.jvm.functions.Function1<Int, Any?> {
    // 不区分内容类型
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
