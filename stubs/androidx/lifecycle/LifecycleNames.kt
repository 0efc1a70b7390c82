// Stands in for androidx.lifecycle names under their shrunk names: e0_2 = LifecycleOwner.
package androidx.lifecycle

typealias e0_2 = LifecycleOwner
