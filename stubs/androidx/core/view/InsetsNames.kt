// Stands in for androidx.core.view.c0_2, OnApplyWindowInsetsListener under its shrunk name:
// w(view, insets) = onApplyWindowInsets(view, insets).
package androidx.core.view

import android.view.View

interface c0_2 : OnApplyWindowInsetsListener {
    fun w(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = w(v, insets)
}
