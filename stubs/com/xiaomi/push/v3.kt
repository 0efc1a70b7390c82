// Stands in for com.xiaomi.push.v3, a shrunk name under which lifecycle's ViewModelProvider
// implementation was merged (built from a store, a factory and default creation extras): get(key,
// class) hands on to a ViewModelProvider over the same three. Kind 17 is datatransport's
// CreationContextFactory, built from the app context, the wall clock and the monotonic clock.
package com.xiaomi.push

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.datatransport.runtime.time.Clock

class v3 private constructor(
    private val provider: ViewModelProvider?,
    @JvmField val context: Context?,
    @JvmField val wallClock: Clock?,
    @JvmField val monotonicClock: Clock?,
) {
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) :
        this(ViewModelProvider(store, factory, extras), null, null, null)

    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, kind: Int, wallClock: Clock, monotonicClock: Clock) :
        this(null, context, wallClock, monotonicClock)

    fun <T : ViewModel> a(key: String, modelClass: Class<T>): T = provider!![key, modelClass]
}
