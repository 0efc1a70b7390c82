// Stands in for d8.f, Material's BaseTransientBottomBar (the snackbar base) under its shrunk name,
// with its private members as its insets listener and hide animation use them: m/n/o =
// extraBottom/Left/RightMarginWindowInset, e() = updateMargins, a(event) = onViewHidden(event).
// They are private or package-private in the library and reached by reflection.
package d8

import com.google.android.material.snackbar.BaseTransientBottomBar

typealias f = BaseTransientBottomBar<*>

private val owner = BaseTransientBottomBar::class.java
private fun field(name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private val bottomField = field("extraBottomMarginWindowInset")
private val leftField = field("extraLeftMarginWindowInset")
private val rightField = field("extraRightMarginWindowInset")
private val updateMarginsMethod = owner.getDeclaredMethod("updateMargins").apply { isAccessible = true }
private val onViewHiddenMethod = owner.getDeclaredMethod("onViewHidden", Int::class.javaPrimitiveType).apply { isAccessible = true }

var BaseTransientBottomBar<*>.m: Int
    get() = bottomField.getInt(this)
    set(value) = bottomField.setInt(this, value)
var BaseTransientBottomBar<*>.n: Int
    get() = leftField.getInt(this)
    set(value) = leftField.setInt(this, value)
var BaseTransientBottomBar<*>.o: Int
    get() = rightField.getInt(this)
    set(value) = rightField.setInt(this, value)

fun BaseTransientBottomBar<*>.e() {
    updateMarginsMethod.invoke(this)
}

fun BaseTransientBottomBar<*>.a(event: Int) {
    onViewHiddenMethod.invoke(this, event)
}
