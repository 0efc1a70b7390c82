// Stands in for Material's package-private end icon delegates under their shrunk names, each
// holding the real delegate: c_2 = ClearTextEndIconDelegate (s = animateIcon), h_2 =
// DropdownMenuEndIconDelegate (h = its AutoCompleteTextView, s = setEndIconChecked,
// m = dropdownPopupDirty). Private members are reached by reflection.
package com.google.android.material.textfield

import android.widget.AutoCompleteTextView

private fun Any.declared(name: String): java.lang.reflect.Field =
    javaClass.getDeclaredField(name).also { it.isAccessible = true }

private fun Any.step(name: String, visible: Boolean) {
    val method = javaClass.getDeclaredMethod(name, Boolean::class.javaPrimitiveType)
    method.isAccessible = true
    method.invoke(this, visible)
}

class c_2(@JvmField val delegate: Any) {
    fun s(visible: Boolean) = delegate.step("animateIcon", visible)
}

class h_2(@JvmField val delegate: Any) {
    val h: AutoCompleteTextView get() = delegate.declared("autoCompleteTextView").get(delegate) as AutoCompleteTextView

    var m: Boolean
        get() = delegate.declared("dropdownPopupDirty").getBoolean(delegate)
        set(value) = delegate.declared("dropdownPopupDirty").setBoolean(delegate, value)

    fun s(checked: Boolean) = delegate.step("setEndIconChecked", checked)
}
