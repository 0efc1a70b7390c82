package app.groupui

import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * The time a member stays forbidden to speak in the group, shown in [view] and counted down each
 * second while the view is attached ([expiration]: seconds since the epoch, as the member's
 * forbiddenExpirationTime). At the end the view hides. The running countdown is the view's tag.
 */
object ForbiddenCountdown {
    @JvmStatic
    fun show(expiration: Long, context: Context, view: TextView) {
        val tick = object : Runnable {
            override fun run() {
                val left = expiration - System.currentTimeMillis() / 1000
                if (left <= 0) {
                    view.visibility = View.GONE
                    return
                }
                view.visibility = View.VISIBLE
                view.text = remaining(left)
                view.removeCallbacks(this)
                if (view.isAttachedToWindow) view.postDelayed(this, 1000)
            }
        }
        // One countdown per view: an earlier one (kept in the tag) stops.
        (view.tag as? Runnable)?.let(view::removeCallbacks)
        view.tag = tick
        tick.run()
    }

    /** [seconds] as "剩余1天2小时3分4秒", larger units left out while zero. */
    @JvmStatic
    fun remaining(seconds: Long): String {
        val days = seconds / 86400
        val hours = seconds % 86400 / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        val text = StringBuilder("剩余")
        if (days > 0) text.append(days).append("天")
        if (days > 0 || hours > 0) text.append(hours).append("小时")
        if (days > 0 || hours > 0 || minutes > 0) text.append(minutes).append("分")
        text.append(secs).append("秒")
        return text.toString()
    }
}
