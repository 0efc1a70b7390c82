// Stands in for Glide's entry under its shrunk name b_2: e(context) = Glide.with(context).
package com.bumptech.glide

import android.content.Context

object b_2 {
    @JvmStatic
    fun e(context: Context): RequestManager = Glide.with(context)
}
