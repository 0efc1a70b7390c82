/*
 * The three viewer groups a tab can select: all, VIP and normal.
 */
package com.cyrovio.base.ui.components.l8

enum class ViewerTab { All, Vip, Normal }
