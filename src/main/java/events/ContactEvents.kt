package events

import app.sort.ConstantsHolder

/**
 * Friend-list changes: a listener added here runs (on the posting thread) whenever the app posts
 * "refresh_contacts" (a friend accepted, deleted or blacklisted), with channel type 1 and the
 * changed uid when one is given.
 */
class ContactEvents private constructor() {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<(Int, String) -> Unit>()

    /** One listener per place that adds it: the contacts tab, composed on each visit, replaces its last. */
    fun addListener(listener: (Int, String) -> Unit) {
        listeners.removeAll { it.javaClass == listener.javaClass }
        listeners.add(listener)
    }

    fun removeListener(listener: (Int, String) -> Unit) {
        listeners.remove(listener)
    }

    fun notifyChanged(channelType: Int, id: String) {
        listeners.forEach { it(channelType, id) }
    }

    companion object {
        @JvmField
        val shared = ContactEvents()

        init {
            // The app posts "refresh_contacts" through the endpoint registry; the value, when a
            // String, is the changed friend's uid.
            if (!ConstantsHolder.lock.hasMethod("refresh_contacts")) {
                ConstantsHolder.lock.register("refresh_contacts") { value ->
                    shared.notifyChanged(1, value as? String ?: "")
                    null
                }
            }
        }
    }
}
