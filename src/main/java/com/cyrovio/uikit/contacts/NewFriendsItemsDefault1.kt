package com.cyrovio.uikit.contacts

/** Lazy 列表 [items] 默认 contentType */
object NewFriendsItemsDefault1 : Function1<Any?, Void?> {
    /**
     * Always returns null, so every item shares one content type.
     */
    override fun invoke(it: Any?): Void? = null
}
