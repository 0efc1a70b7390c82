// Stands in for the name the copied OkHttp task (tasks/NamedTask.kt) gives its queue: OkHttp's own
// okhttp3.internal.concurrent.TaskQueue.
package tasks

typealias TaskQueue = okhttp3.internal.concurrent.TaskQueue
