package events

import analytics.Analytics

/** Holder of the endpoint registry used as an event bus. */
object EventBusHolder {
    val bus: Analytics
        get() = Analytics.instance
}
