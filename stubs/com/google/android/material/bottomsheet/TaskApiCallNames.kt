// Stands in for com.google.android.material.bottomsheet.e_2, a shrunk name given to Play
// services' TaskApiCall.Builder as the code fills it: b() = builder(), d = the remote call,
// e = the features, c = auto-resolve missing features, b = the method key, a() = build().
package com.google.android.material.bottomsheet

import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.tasks.TaskCompletionSource

class e_2 {
    @JvmField
    var d: RemoteCall<Api.AnyClient, TaskCompletionSource<Any?>>? = null

    @JvmField
    var e: Array<Feature>? = null

    @JvmField
    var c: Boolean = true

    @JvmField
    var b: Int = 0

    fun a(): TaskApiCall<Api.AnyClient, Any?> {
        val builder = TaskApiCall.builder<Api.AnyClient, Any?>()
            .run(requireNotNull(d) { "execute parameter required" })
            .setAutoResolveMissingFeatures(c)
            .setMethodKey(b)
        e?.let { builder.setFeatures(*it) }
        return builder.build()
    }

    companion object {
        @JvmStatic
        fun b(): e_2 = e_2()
    }
}
