/*
 * Lists the two platforms this code distinguishes: Android and iOS.
 */
package com.cyrovio.base.ui.components.l8

/**
 * Platform enum.
 */
enum class L8Platform {
    Android, iOS
}
