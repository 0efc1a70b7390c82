// Stands in for com.google.android.material.button.a_2, a Material listener under its shrunk name
// with one call, q(), that the app's adapter answers with nothing.
package com.google.android.material.button

interface a_2 {
    fun q()
}
