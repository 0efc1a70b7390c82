/*
 * Turns a list index into a content type by applying contentType to items[index]; the result may
 * be null.
 */
package com.cyrovio.uikit.contacts

/** Lazy 列表 [items] 按索引取 contentType */
class NewFriendsItemsDefault3(
    private val contentType: Function1<*, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = (contentType as (Any?) -> Any?)(items[index])
}
