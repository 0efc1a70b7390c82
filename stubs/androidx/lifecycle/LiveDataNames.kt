// Stands in for androidx.lifecycle.m0_2 / s0_2, the MediatorLiveData that compat.f's case 1
// redirects from one source to another (i = removeSource, f = follow the new source, in
// compat/FSwitchNames.kt).
package androidx.lifecycle

typealias m0_2 = MediatorLiveData<Any?>

typealias s0_2 = MediatorLiveData<Any?>
