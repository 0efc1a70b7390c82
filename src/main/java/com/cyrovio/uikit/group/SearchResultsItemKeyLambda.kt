/*
 * Supplies lazy-list keys for search results by applying key to the member at that index.
 */
package com.cyrovio.uikit.group

import com.cyrovio.imsdk.entity.WKChannelMember

public class SearchResultsItemKeyLambda(private val key: (WKChannelMember) -> Any, private val items: List<WKChannelMember>) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
