// Stands in for tasks.CompletionSource, the Play services TaskCompletionSource (fail = trySetException,
// in stubs/app/chat/SharedStateNames.kt).
package tasks

typealias CompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
