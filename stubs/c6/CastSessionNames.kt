// Stands in for c6.*, shrunk names of the Cast framework's session classes as the code reaches
// them: s = a session holder (g = its session handler); c_2 = the session handler, whose static
// g(handler, call, task) takes the outcome of one call to the receiver app (kept as the last
// outcome, failures logged); b_2 = what the analytics set-up is given (a = context, f = the Cast
// API client, c = cast options, j = session holder, g = cast context); ApiClient.c(method, call)
// runs one Play services call; Task.d(executor, listener) = addOnSuccessListener.
package c6

import android.content.Context
import android.util.Log
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

class s(@JvmField val g: Any?)

class c_2 {
    /** The last call's name and whether it succeeded. */
    @Volatile
    var lastCall: String? = null

    @Volatile
    var lastSucceeded: Boolean = false

    companion object {
        @JvmStatic
        fun g(handler: c_2, call: String, task: Task<*>) {
            handler.lastCall = call
            handler.lastSucceeded = task.isSuccessful
            if (!task.isSuccessful) {
                Log.w("CastSession", "$call failed", task.exception)
            }
        }
    }
}

interface ApiClient {
    fun c(method: Int, call: TaskApiCall<Api.AnyClient, Any?>): Task<Any?>
}

class b_2(
    @JvmField val a: Context,
    @JvmField val f: ApiClient,
    @JvmField val c: Any?,
    @JvmField val j: Any?,
    @JvmField val g: Any?,
)

fun <T> Task<T>.d(executor: Executor, listener: OnSuccessListener<in T>): Task<T> = addOnSuccessListener(executor, listener)
