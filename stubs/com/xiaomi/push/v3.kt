// Stands in for com.xiaomi.push.v3, a shrunk name under which lifecycle's ViewModelProvider
// implementation was merged (built from a store, a factory and default creation extras): get(key,
// class) hands on to a ViewModelProvider over the same three.
package com.xiaomi.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class v3(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    fun <T : ViewModel> a(key: String, modelClass: Class<T>): T = provider[key, modelClass]
}
