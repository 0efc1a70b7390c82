// Stands in for TaskCompletionSource's shrunk member b(result) = setResult(result).
package e7

import com.google.android.gms.tasks.TaskCompletionSource

fun <T> TaskCompletionSource<T>.b(result: T?) {
    setResult(result)
}
