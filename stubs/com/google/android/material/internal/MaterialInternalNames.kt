// Stands in for com.google.android.material.internal names under their shrunk names:
// c_2 = CollapsingTextHelper, its o(typeface) = setCollapsedTypefaceInternal (private in the
// library, reached by reflection: true when the typeface changed) and i(force) = recalculate(force);
// g_2 = a library callback interface of which the app's adapter overrides no member.
package com.google.android.material.internal

import android.graphics.Typeface

typealias c_2 = CollapsingTextHelper

fun CollapsingTextHelper.o(typeface: Typeface): Boolean {
    val method = CollapsingTextHelper::class.java.getDeclaredMethod("setCollapsedTypefaceInternal", Typeface::class.java)
    method.isAccessible = true
    return method.invoke(this, typeface) as Boolean
}

fun CollapsingTextHelper.i(forceRecalculate: Boolean) {
    recalculate(forceRecalculate)
}

interface g_2
