package event

import analytics.Analytics

/** The endpoint registry used as an event bus (post(obj, key) calls the key's handler). */
object EventHub {
    val bus: Analytics
        get() = Analytics.instance
}
