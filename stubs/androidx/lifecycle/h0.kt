// Stands in for androidx.lifecycle.h0, LifecycleRegistry (its shrunk field d, the current state, is
// read through androidx.camera.lifecycle's d extension).
package androidx.lifecycle

typealias h0 = LifecycleRegistry
