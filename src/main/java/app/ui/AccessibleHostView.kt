package app.ui

import android.view.View

/**
 * A view that reports accessibility events for itself or for one of its children (posted as
 * DispatchTask kind 5).
 */
class AccessibleHostView(val host: View) {
    /** Sends the event of [eventType] from [child], or from the host itself when child is null. */
    fun sendAccessibilityEvent(child: View?, eventType: Int) {
        (child ?: host).sendAccessibilityEvent(eventType)
    }
}
