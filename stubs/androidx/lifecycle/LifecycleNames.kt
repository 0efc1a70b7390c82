// Stands in for androidx.lifecycle names under their shrunk names: e0_2 = LifecycleOwner.
package androidx.lifecycle

typealias e0_2 = LifecycleOwner

// s1_2 = ViewModelStore, o1_2 = ViewModelProvider.Factory (r1's ViewModelProvider constructor).
typealias s1_2 = ViewModelStore
typealias o1_2 = ViewModelProvider.Factory
