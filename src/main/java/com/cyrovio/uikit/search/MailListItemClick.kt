package com.cyrovio.uikit.search

import com.cyrovio.uikit.enity.MailListEntity

/**
 * Click on a phone-book row's button (MailListItemContent): hands [entity] to [callback], the add
 * callback for kind 0 and the invite callback for kind 1.
 */
class MailListItemClick(
    private val callback: (Any?) -> Any?,
    private val entity: MailListEntity,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callback(entity)
    }
}
