package com.cyrovio.base.ui.components.l8

/**
 * Tab type.
 */
enum class L8OrdersTab {
    /**
     * Declaration order sets ordinals: Pending is 0, Settled is 1.
     */
    Pending,  // 未结算 - Pending
    Settled,  // 已结算 - Settled
}
