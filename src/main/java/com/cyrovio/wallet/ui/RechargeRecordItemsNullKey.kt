/*
 * A per-record function that returns null for every recharge record.
 */
package com.cyrovio.wallet.ui

import com.cyrovio.wallet.entity.RechargeRecord

object RechargeRecordItemsNullKey : Function1<RechargeRecord, Any?> {
    override fun invoke(p1: RechargeRecord): Any? {
        return null
    }
}
