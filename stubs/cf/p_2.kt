// Stands in for cf.p_2, OkHttp 5's route planner factory of a connection pool under its shrunk
// name: the settings each new connection of the pool is planned and opened with (timeouts in
// milliseconds, the ping interval, the failed-route database, the task runner, retry on failure and
// fast fallback). OkHttp 4.12, the version built here, plans connections per call instead, from the
// client's own settings.
package cf

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RouteDatabase

class p_2(
    val readTimeoutMillis: Int,
    val writeTimeoutMillis: Int,
    val socketConnectTimeoutMillis: Int,
    val socketReadTimeoutMillis: Int,
    val pingIntervalMillis: Int,
    val routeDatabase: RouteDatabase,
    val taskRunner: TaskRunner,
    val retryOnConnectionFailure: Boolean,
    val fastFallback: Boolean
)
