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
)
