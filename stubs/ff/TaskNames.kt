// Stands in for ff.c_2, OkHttp's TaskRunner under its shrunk name; c_2.l = TaskRunner.INSTANCE.
package ff

import okhttp3.internal.concurrent.TaskRunner

typealias c_2 = TaskRunner

val TaskRunner.Companion.l: TaskRunner
    get() = TaskRunner.INSTANCE
