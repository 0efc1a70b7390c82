// Stands in for AppBarLayout's private fields under their shrunk names: g = lastInsets (read and
// written by reflection), v = statusBarForeground (its public getter).
package com.google.android.material.appbar

import android.graphics.drawable.Drawable
import androidx.core.view.WindowInsetsCompat

private val lastInsetsField = AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }

var AppBarLayout.g: WindowInsetsCompat?
    get() = lastInsetsField.get(this) as WindowInsetsCompat?
    set(value) {
        lastInsetsField.set(this, value)
    }

val AppBarLayout.v: Drawable?
    get() = statusBarForeground
