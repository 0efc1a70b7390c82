package com.cyrovio.base.ui.components.l8

import androidx.compose.ui.graphics.vector.f

// ==================== 底部 TabBar ====================

/**
 * 底部标签栏项
 */
data class L8TabBarItem(
    val icon: f,
    val label: String,
    val badgeCount: Int = 0,
    val showDot: Boolean = false
) {
    /** The compiled defaults call: bit 4 of defaults takes badgeCount's default, bit 8 showDot's. */
    constructor(icon: f, label: String, badgeCount: Int, showDot: Boolean, defaults: Int) :
        this(icon, label, if ((defaults and 4) != 0) 0 else badgeCount, if ((defaults and 8) != 0) false else showDot)
}
