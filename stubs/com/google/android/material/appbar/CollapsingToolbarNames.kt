// Stands in for CollapsingToolbarLayout's private field lastInsets under its shrunk name A (read and
// written by reflection).
package com.google.android.material.appbar

import androidx.core.view.WindowInsetsCompat

private val lastInsetsField = CollapsingToolbarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }

var CollapsingToolbarLayout.A: WindowInsetsCompat?
    get() = lastInsetsField.get(this) as WindowInsetsCompat?
    set(value) {
        lastInsetsField.set(this, value)
    }
