// Stands in for BottomSheetDialog's private members under their shrunk names, as its own insets
// listener uses them: i_2 = BottomSheetDialog, m = edgeToEdgeCallback, f = behavior, i = bottomSheet,
// h_2(view, insets) = a new EdgeToEdgeCallback (private class), e(window) = its setWindow;
// BottomSheetBehavior.X = its callbacks list. Private ones are reached by reflection.
package com.google.android.material.bottomsheet

import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat

typealias i_2 = BottomSheetDialog

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private val edgeToEdgeCallbackField = field(BottomSheetDialog::class.java, "edgeToEdgeCallback")
private val bottomSheetField = field(BottomSheetDialog::class.java, "bottomSheet")
private val callbacksField = field(BottomSheetBehavior::class.java, "callbacks")
private val edgeToEdgeClass = Class.forName("com.google.android.material.bottomsheet.BottomSheetDialog\$EdgeToEdgeCallback")

var BottomSheetDialog.m: BottomSheetBehavior.BottomSheetCallback?
    get() = edgeToEdgeCallbackField.get(this) as BottomSheetBehavior.BottomSheetCallback?
    set(value) {
        edgeToEdgeCallbackField.set(this, value)
    }

val BottomSheetDialog.f: BottomSheetBehavior<FrameLayout>
    get() = behavior

val BottomSheetDialog.i: FrameLayout?
    get() = bottomSheetField.get(this) as FrameLayout?

@Suppress("UNCHECKED_CAST")
val BottomSheetBehavior<*>.X: MutableList<BottomSheetBehavior.BottomSheetCallback>
    get() = callbacksField.get(this) as MutableList<BottomSheetBehavior.BottomSheetCallback>

fun h_2(bottomSheet: View?, insets: WindowInsetsCompat): BottomSheetBehavior.BottomSheetCallback {
    val constructor = edgeToEdgeClass.getDeclaredConstructor(View::class.java, WindowInsetsCompat::class.java)
    constructor.isAccessible = true
    return constructor.newInstance(bottomSheet, insets) as BottomSheetBehavior.BottomSheetCallback
}

fun BottomSheetBehavior.BottomSheetCallback.e(window: Window?) {
    val method = edgeToEdgeClass.getDeclaredMethod("setWindow", Window::class.java)
    method.isAccessible = true
    method.invoke(this, window)
}
