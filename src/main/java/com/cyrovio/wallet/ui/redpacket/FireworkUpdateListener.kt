/*
 * Advances a firework animation by one fixed step on each ValueAnimator tick, then redraws the
 * FireworkView. The view owns elapsedTime, nextFireTimes and particles, and this listener changes
 * them in place on every frame. Each tick first launches a rising shell from any of three launch
 * points whose time has come. It then moves the rising shells, turns any shell that reaches its
 * target height into 12 exploding fragments, and ages and fades the fragments. Removals and
 * additions are applied after the loop, before invalidate. Time advances by a fixed 16 ms per
 * tick, whatever the real frame interval is.
 */
package com.cyrovio.wallet.ui.redpacket

import android.animation.ValueAnimator
import kotlin.random.Random

/**
 * 烟花动画更新监听器
 * 每帧更新【所有烟花 + 所有粒子】
 */
class FireworkUpdateListener(private val view: FireworkView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = view
        // 取出 FireworkView 的字段：各发射点的下次发射时间、粒子列表
        val nextFireTimes = v.nextFireTimes
        val particles = v.particles
        // 更新时间：累加 16ms（大约对应 60fps）
        v.elapsedTime += (0.016f * 1000).toLong()

        // 定义 3 个发射点的横向比例（25%、50%、75%），让烟花均匀分布在屏幕上
        val launchRatios = floatArrayOf(0.25f, 0.5f, 0.75f)

        // 遍历 3 个发射点
        for (i in 0 until 3) {
            // Both sides are in milliseconds, while particle age below is in seconds. A point
            // fires on the first tick where elapsedTime reaches its scheduled time.
            if (v.elapsedTime >= nextFireTimes[i]) {
            // 到了发射时间
            // 当前这个发射点横向占比（25% 50% 75%）
            val xRatio = launchRatios[i]
            // 把占比转成实际像素 x 坐标
            val startX = v.width * xRatio
            // Before layout, width or height is 0, so no shell is added. The next time is still
            // rescheduled, so that point waits another 2 to 4 seconds.
            val h = v.height.toFloat()
            if (startX > 0 && h > 0) {
                // 随机偏移：±15px，避免烟花完全一样
                val offset = Random.nextFloat() * 30
                // finalX lies within startX minus 15 to startX plus 15; for example, width 1000
                // and the middle point give 485 to 515.
                val finalX = offset + startX - 15
                // 目标上升高度：屏幕高度 × (0.2~0.45)
                val targetY = h * (0.2f + Random.nextFloat() * 0.25f)
                // 从屏幕底部往上
                val startY = h
                // 向上飞行速度（负数=往上）
                val vy = -(startY - targetY) / (0.8f + Random.nextFloat() * 0.2f)
                // 横向轻微晃动速度（让轨迹不笔直）
                val vx = (Random.nextFloat() * 20 - 10) * 0.3f
                // 添加一颗【上升中的烟花弹】
                particles.add(
                    FireworkParticle(
                    // 初始 x
                    x = finalX,
                    // 初始 y
                    y = startY,
                    // 左右速度
                    velocityX = vx,
                    // 向上速度
                    velocityY = vy,
                    // 阶段：上升
                    phase = FireworkView.Phase.RISING,
                    // 到这个高度就会爆炸
                    targetY = targetY,
                    // 上升阶段不使用爆炸中心
                    centerX = 0f,
                    centerY = 0f,
                    // 角度=0
                    angle = 0f,
                    // 生命时长 2 秒
                    lifetime = 2f,
                    // 轨迹长度
                    lineLength = 12f
                ))

                }
                // 下次发射时间 = 已过时间 + 2000~4000ms
                nextFireTimes[i] = v.elapsedTime + 2000 + Random.nextLong(2000)
            }
        }

        // 新增粒子临时列表（不直接加，防止遍历时修改数组崩溃）
        val newParticles = mutableListOf<FireworkParticle>()
        // 待删除列表
        val toRemove = mutableListOf<FireworkParticle>()

        // 遍历所有烟花和粒子
        for (p in particles) {
            // Age grows by 0.016 seconds per tick before the phase check, including on the first
            // tick a fragment is processed.
            p.age += 0.016f
            when (p.phase) {
                FireworkView.Phase.RISING -> {
                    // 上升阶段：更新位置
                    p.x += p.velocityX * 0.016f
                    // velocityY is negative, so y decreases until it reaches or passes targetY.
                    p.y += p.velocityY * 0.016f
                    // 到达目标高度 → 爆炸！
                    if (p.y <= p.targetY) {
                        // The shell is removed and its fragments are added in the same tick. The
                        // fragments start at the shell's position with distance 0, at angles 30
                        // degrees apart.
                        toRemove.add(p)
                        // 生成爆炸粒子：12颗，360度均匀散开
                        newParticles.addAll((0 until 12).map { i ->
                            FireworkParticle(
                                x = p.x,
                                y = p.y,
                                velocityX = 0f,
                                velocityY = 0f,
                                centerX = p.x,
                                centerY = p.y,
                                // 平均分配 360° 角度
                                angle = (i.toFloat() / 12) * Math.PI.toFloat() * 2,
                                phase = FireworkView.Phase.EXPLODING,
                                targetY = 0f,
                                lifetime = 1.2f,
                                // 爆炸粒子更长
                                lineLength = 15f
                            )
                        })
                    }
                }
                // For fragments, x and y are never moved; only distance and alpha change.
                FireworkView.Phase.EXPLODING -> {
                    // 爆炸阶段：向四周散开
                    // 生命结束 → 删除
                    if (p.age >= p.lifetime) {
                        // With a lifetime of 1.2 s, a fragment lasts about 75 ticks and spreads
                        // about 72 px; at age 0.6 its alpha is 0.5.
                        toRemove.add(p)
                    } else {
                        // 粒子向外扩散，距离不断变大
                        p.distance += 60 * 0.016f // 每秒扩散 60px
                        // 透明度线性衰减：从 1.0 → 0
                        p.alpha = 1f - (p.age / p.lifetime)
                    }
                }
            }
        }
        // 执行删除
        particles.removeAll(toRemove)
        // 添加爆炸粒子
        particles.addAll(newParticles)
        // 强制重绘画面
        v.invalidate()
    }
}
