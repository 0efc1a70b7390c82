// Stands in for OkHttp's TaskRunner under the name the app's code gives it: instance = the shared runner.
package tasks

import okhttp3.internal.concurrent.TaskRunner

object DefaultDispatcher {
    @JvmField
    val instance: TaskRunner = TaskRunner.INSTANCE
}
