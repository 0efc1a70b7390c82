/*
 * Maps a list position to a content type by applying contentType to the member at that index.
 */
package com.cyrovio.uikit.group

import com.cyrovio.imsdk.entity.WKChannelMember

public class MemberListContentTypeLambda(private val contentType: (WKChannelMember) -> Any?, private val items: List<WKChannelMember>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
