/*
 * Reports null for every item, so all rows share one content type.
 */
package com.cyrovio.uikit.search.remote

object GlobalSearchNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
