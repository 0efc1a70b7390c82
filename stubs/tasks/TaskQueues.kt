// Stands in for OkHttp's task queues (okhttp3.internal.concurrent): runs a named task once on a new queue of the
// runner, as the HTTP/2 connection runs its listener callbacks.
package tasks

import okhttp3.internal.concurrent.TaskRunner

object TaskQueues {
    fun execute(runner: TaskRunner, name: String, block: () -> Unit) {
        runner.newQueue().execute(name, 0L, true, block)
    }
}
