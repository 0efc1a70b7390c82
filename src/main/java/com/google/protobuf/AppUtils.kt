package com.google.protobuf

import android.content.Context
import com.cyrovio.base.ui.components.AvatarView

/** The group screens' avatar views, under the name their Java factories use. */
object AppUtils {
    /** A square avatar view of [size] dp built from [viewContext] (f0_2.o; [context] null throws, naming [paramName]). */
    @JvmStatic
    fun createAvatarView(context: Context?, paramName: String, viewContext: Context, size: Float): AvatarView =
        f0_2.o(context, paramName, viewContext, size)
}
