package nc

import com.google.android.datatransport.TransportScheduleCallback

/**
 * Schedule callbacks of the event transport, picked by kind: 29 is the one a send without a
 * callback passes, which drops the outcome (a failed schedule is already logged by the scheduler).
 */
class e_2(@JvmField val kind: Int) : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {
        when (kind) {
            29 -> Unit
        }
    }
}
