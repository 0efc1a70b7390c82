/*
 * Turns a per-record key function into an index-based key lookup over the captured items.
 */
package com.cyrovio.wallet.ui

import com.cyrovio.wallet.entity.RechargeRecord

class RechargeRecordItemsKey(
    private val key: Function1<RechargeRecord, Any>,
    private val items: List<RechargeRecord>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
