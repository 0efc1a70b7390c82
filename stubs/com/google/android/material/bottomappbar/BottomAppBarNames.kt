// Stands in for BottomAppBar's private members under their shrunk names, as its own insets
// listener uses them: m/n/o = paddingBottom/Left/RightSystemWindowInsets, s/u/t = bottomInset,
// leftInset, rightInset, c = modeAnimator, d = menuAnimator, l() = setCutoutStateAndTranslateFab,
// k() = setActionMenuViewPosition. All are private in the library and reached by reflection.
package com.google.android.material.bottomappbar

import android.animation.Animator

private fun field(name: String) = BottomAppBar::class.java.getDeclaredField(name).apply { isAccessible = true }
private fun method(name: String) = BottomAppBar::class.java.getDeclaredMethod(name).apply { isAccessible = true }

private val paddingBottomField = field("paddingBottomSystemWindowInsets")
private val paddingLeftField = field("paddingLeftSystemWindowInsets")
private val paddingRightField = field("paddingRightSystemWindowInsets")
private val bottomInsetField = field("bottomInset")
private val leftInsetField = field("leftInset")
private val rightInsetField = field("rightInset")
private val modeAnimatorField = field("modeAnimator")
private val menuAnimatorField = field("menuAnimator")
private val cutoutMethod = method("setCutoutStateAndTranslateFab")
private val menuPositionMethod = method("setActionMenuViewPosition")

val BottomAppBar.m: Boolean get() = paddingBottomField.getBoolean(this)
val BottomAppBar.n: Boolean get() = paddingLeftField.getBoolean(this)
val BottomAppBar.o: Boolean get() = paddingRightField.getBoolean(this)

var BottomAppBar.s: Int
    get() = bottomInsetField.getInt(this)
    set(value) = bottomInsetField.setInt(this, value)
var BottomAppBar.u: Int
    get() = leftInsetField.getInt(this)
    set(value) = leftInsetField.setInt(this, value)
var BottomAppBar.t: Int
    get() = rightInsetField.getInt(this)
    set(value) = rightInsetField.setInt(this, value)

val BottomAppBar.c: Animator? get() = modeAnimatorField.get(this) as Animator?
val BottomAppBar.d: Animator? get() = menuAnimatorField.get(this) as Animator?

fun BottomAppBar.l() {
    cutoutMethod.invoke(this)
}

fun BottomAppBar.k() {
    menuPositionMethod.invoke(this)
}
