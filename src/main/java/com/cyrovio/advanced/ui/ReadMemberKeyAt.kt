/*
 * Turns a per-member key function into a lookup by list index over items.
 */
package com.cyrovio.advanced.ui

import com.cyrovio.advanced.entity.MsgReadDetailEntity

class ReadMemberKeyAt(
    private val key: (MsgReadDetailEntity) -> Any,
    private val items: List<MsgReadDetailEntity>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
