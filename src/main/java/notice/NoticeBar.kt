package notice

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A short notice shown at the top of a window (e.g. "已转发" after a forward): a bar with one line
 * of text laid over the window's root view, taken away after [DURATION_MS]. A tap on the bar goes
 * to the callback set with [setCallback].
 */
class NoticeBar private constructor(private val parent: ViewGroup, private val text: String) {
    private var callback: View.OnClickListener? = null

    fun setCallback(callback: View.OnClickListener?): NoticeBar {
        this.callback = callback
        return this
    }

    fun show() {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val bar = TextView(context).apply {
            text = this@NoticeBar.text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC333333"))
            gravity = Gravity.CENTER
            val padding = (12 * density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener(callback)
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.TOP
        parent.addView(bar, params)
        bar.postDelayed({ parent.removeView(bar) }, DURATION_MS)
    }

    companion object {
        const val DURATION_MS = 2000L

        @JvmStatic
        fun make(parent: ViewGroup, text: String): NoticeBar = NoticeBar(parent, text)
    }
}
