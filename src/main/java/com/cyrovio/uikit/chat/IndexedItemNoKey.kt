/*
 * Index-only content type lookup; it reads items[index], so a bad index still throws, then returns
 * null.
 */
package com.cyrovio.uikit.chat

private class IndexedItemNoKey(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // 列表项不区分 contentType
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
