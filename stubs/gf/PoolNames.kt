// Stands in for OkHttp's connection pool names under their shrunk names: r_2 = RealConnectionPool,
// e_2.a = the connection listener that does nothing (OkHttp 4.12 reports connection events through
// EventListener, whose NONE this is). OkHttp 4.12's RealConnectionPool takes neither a listener nor
// a route planner factory (cf.p_2): its calls plan their own connections.
package gf

import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

@Suppress("UNUSED_PARAMETER")
fun r_2(
    taskRunner: TaskRunner,
    maxIdleConnections: Int,
    keepAliveDuration: Long,
    timeUnit: TimeUnit,
    connectionListener: EventListener,
    routePlanner: cf.p_2
): RealConnectionPool = RealConnectionPool(taskRunner, maxIdleConnections, keepAliveDuration, timeUnit)

object e_2 {
    @JvmField
    val a: EventListener = EventListener.NONE
}
