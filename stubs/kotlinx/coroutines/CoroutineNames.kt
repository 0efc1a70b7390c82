// Stands in for kotlinx.coroutines classes under their shrunk names: y_2 = CoroutineScope,
// h_2 = CancellableContinuation, a0_2.w = launch with defaults,
// i0_2.a = Dispatchers.IO, u_2.b = Job.Key (h1_2.b, a job's parent handle, is in h1_2.java).
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias y_2 = CoroutineScope

typealias h_2<T> = CancellableContinuation<T>

/** Resumes the continuation with [value] (shrunk name `D`). */
fun <T> CancellableContinuation<T>.D(value: T) {
    resumeWith(Result.success(value))
}

object a0_2 {
    /** launch(context, start, block) as the shrunk `launch$default`: a null context or start takes the default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun w(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        defaults: Int,
    ): Job = scope.launch(
        context ?: EmptyCoroutineContext,
        start ?: CoroutineStart.DEFAULT,
        block as suspend CoroutineScope.() -> Unit,
    )
}

object i0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}

object u_2 {
    @JvmField
    val b: Job.Key = Job.Key
}

/** A job, as a shrunk `it as? t_2` filter of a sequence picks the jobs out of it (app.group.ui.ListKeyMapper kind 12). */
typealias t_2 = Job
