package com.cyrovio.wallet.ui.redpacket

/**
 * 单粒子（烟花 + 爆炸碎片 通用）
 */
data class FireworkParticle(
    // 当前粒子的X坐标
    var x: Float,
    // 当前粒子的Y坐标
    var y: Float,

    // X方向速度
    val velocityX: Float = 0f,
    // Y方向速度（负数=向上，正数=向下）
    val velocityY: Float = 0f,

    // 透明度（1 = 完全不透明，0 = 完全透明），爆炸后慢慢变小 → 逐渐淡出
    var alpha: Float = 1f,
    // 粒子的总生命时间（单位：秒）
    val lifetime: Float = 2f,
    // 已经存活了多长时间（累加计时）
    var age: Float = 0f,

    // 当前阶段
    val phase: FireworkView.Phase,

    // 上升阶段专用：爆炸的目标高度（到达这个高度就会变成爆炸碎片）
    val targetY: Float = 0f,

    // 爆炸粒子专用：爆炸中心点X（所有碎片围绕这个中心散开）
    val centerX: Float = 0f,
    // 爆炸粒子专用：爆炸中心点Y（所有碎片围绕这个中心散开）
    val centerY: Float = 0f,

    // 爆炸粒子的散开角度（弧度）
    val angle: Float = 0f,
    // 粒子从爆炸中心向外散开的当前距离
    var distance: Float = 0f,

    // 轨迹拖尾长度
    val lineLength: Float = 12f
)
