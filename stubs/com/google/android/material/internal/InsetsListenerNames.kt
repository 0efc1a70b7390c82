// Stands in for Material's internal insets names under their shrunk names: k0_2 =
// ViewUtils.OnApplyWindowInsetsListener (r = onApplyWindowInsets), l0_2 = ViewUtils.RelativePadding;
// ScrimInsetsFrameLayout's members b = insets, a = insetForeground (package-private fields) and
// e(insets) = onInsetsChanged (protected); CollapsingTextHelper's m(typeface) =
// setExpandedTypefaceInternal (private, true when the typeface changed). Members the library keeps
// from other packages are reached by reflection.
package com.google.android.material.internal

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.WindowInsetsCompat

typealias l0_2 = ViewUtils.RelativePadding

interface k0_2 : ViewUtils.OnApplyWindowInsetsListener {
    fun r(v: View, insets: WindowInsetsCompat, initialPadding: ViewUtils.RelativePadding): WindowInsetsCompat

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: ViewUtils.RelativePadding,
    ): WindowInsetsCompat = r(view, insets, initialPadding)
}

private val scrimInsetsField = ScrimInsetsFrameLayout::class.java.getDeclaredField("insets").apply { isAccessible = true }
private val scrimForegroundField =
    ScrimInsetsFrameLayout::class.java.getDeclaredField("insetForeground").apply { isAccessible = true }
private val scrimInsetsChanged = ScrimInsetsFrameLayout::class.java
    .getDeclaredMethod("onInsetsChanged", WindowInsetsCompat::class.java).apply { isAccessible = true }
private val expandedTypefaceInternal = CollapsingTextHelper::class.java
    .getDeclaredMethod("setExpandedTypefaceInternal", Typeface::class.java).apply { isAccessible = true }

/** The insets rect; a missing one is created on first read, as the listener itself does. */
var ScrimInsetsFrameLayout.b: Rect
    get() = scrimInsetsField.get(this) as Rect? ?: Rect().also { scrimInsetsField.set(this, it) }
    set(value) {
        scrimInsetsField.set(this, value)
    }

val ScrimInsetsFrameLayout.a: Drawable?
    get() = scrimForegroundField.get(this) as Drawable?

fun ScrimInsetsFrameLayout.e(insets: WindowInsetsCompat) {
    scrimInsetsChanged.invoke(this, insets)
}

fun CollapsingTextHelper.m(typeface: Typeface): Boolean = expandedTypefaceInternal.invoke(this, typeface) as Boolean
