/*
 * Adapts a per-record content-type function to the index-based form by looking up items[index].
 */
package com.cyrovio.wallet.ui

import com.cyrovio.wallet.entity.RechargeRecord

class RechargeRecordItemsContentType(
    private val contentType: Function1<RechargeRecord, Any?>,
    private val items: List<RechargeRecord>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
