/*
 * Turns a per-member content-type function into a lookup by list index over items; the result may
 * be null.
 */
package com.cyrovio.advanced.ui

import com.cyrovio.advanced.entity.MsgReadDetailEntity

class ReadMemberTypeAt(
    private val contentType: (MsgReadDetailEntity) -> Any?,
    private val items: List<MsgReadDetailEntity>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
