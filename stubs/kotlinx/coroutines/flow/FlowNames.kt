// Stands in for kotlinx.coroutines.flow names under their shrunk names: c2_2 = MutableStateFlow,
// i_2.c = MutableStateFlow(value), f2_2 = the read-only StateFlow view (asStateFlow),
// e2_2 = the read-only SharedFlow view (asSharedFlow).
package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

typealias c2_2 = MutableStateFlow<Any?>

object i_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class f2_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class e2_2<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow
