// Stands in for d8.MessageBar, Material's Snackbar (package d8 is Material's snackbar package here)
// as the video player's forward shows it: make(view, text) a short bar, setListener the bar's tap,
// show(); handed on to the served Snackbar.
package d8

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * A short message shown at the bottom of a screen; a tap on it runs the listener set with
 * [setListener].
 */
class MessageBar private constructor(private val snackbar: Snackbar) {

    fun setListener(listener: View.OnClickListener): MessageBar {
        snackbar.view.setOnClickListener(listener)
        return this
    }

    fun show() {
        snackbar.show()
    }

    companion object {
        @JvmStatic
        fun make(view: View, text: CharSequence): MessageBar = MessageBar(Snackbar.make(view, text, Snackbar.LENGTH_SHORT))
    }
}
