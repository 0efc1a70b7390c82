// Stands in for obfuscated kotlinx.coroutines select names: f = a select in progress (SelectInstance,
// an internal-API interface, so held and handed on: e(clause, result) = trySelect), a_2 = a select
// clause's object (the timeout clause of onTimeout, private in the library).
package kotlinx.coroutines.selects

import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class f(private val instance: SelectInstance<*>) {
    /** Selects [clause] with [result] unless another clause was selected first. */
    fun e(clause: a_2?, result: Any?): Boolean = instance.trySelect(clause!!, result)
}

typealias a_2 = Any
