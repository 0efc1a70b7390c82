// Stands in for e7.*, shrunk names of the Play services Tasks API (com.google.android.gms.tasks):
// c_2 = OnCompleteListener, e_2 = OnSuccessListener, g_2 = Task, h_2 = TaskCompletionSource,
// i_2.a = TaskExecutors.MAIN_THREAD.
package e7

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

typealias c_2<T> = com.google.android.gms.tasks.OnCompleteListener<T>

typealias e_2<T> = com.google.android.gms.tasks.OnSuccessListener<T>

typealias g_2<T> = com.google.android.gms.tasks.Task<T>

typealias h_2<T> = com.google.android.gms.tasks.TaskCompletionSource<T>

object i_2 {
    @JvmField
    val a: Executor = TaskExecutors.MAIN_THREAD
}
