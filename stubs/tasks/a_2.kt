// Stands in for tasks.a_2, OkHttp's concurrent Task under its shrunk name: a named unit of work a
// TaskQueue runs, `a()` its run (runOnce: the delay in nanoseconds before it runs again, or -1 to
// run it no more), handing on to okhttp3.internal.concurrent.Task.
package tasks

import okhttp3.internal.concurrent.Task

abstract class a_2(name: String) : Task(name, true) {
    abstract fun a(): Long

    final override fun runOnce(): Long = a()
}
