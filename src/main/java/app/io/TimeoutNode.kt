package app.io

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import okio.Timeout

/**
 * A timeout watched by the watchdog thread (ChatUtils.scheduleTimeout / awaitTimeout): the nodes
 * form a list from [head], ordered by time left; [timeoutAt] is the System.nanoTime at which it
 * fires, [state] 2 once it has fired.
 */
open class TimeoutNode : Timeout() {
    @JvmField
    var timeoutAt: Long = 0L

    @JvmField
    var next: TimeoutNode? = null

    @JvmField
    var state: Int = 0

    /** Called on the watchdog thread when the node's time is up. */
    open fun timedOut() {}

    companion object {
        @JvmField
        val lock: ReentrantLock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        /** The list's sentinel; null while no watchdog runs. */
        @JvmField
        var head: TimeoutNode? = null

        /** How long the watchdog waits with nothing to watch before it stops. */
        @JvmField
        val idleTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(60)

        @JvmField
        val idleTimeoutNanos: Long = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis)
    }
}
