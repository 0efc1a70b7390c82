/*
 * Turns a per-item content-type function into the index-based form that lazy lists take.
 */
package com.cyrovio.uikit.search.remote

class GlobalSearchItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
