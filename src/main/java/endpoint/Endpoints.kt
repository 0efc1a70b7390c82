package endpoint

import analytics.Analytics

/** Holder of the endpoint registry. */
object Endpoints {
    val registry: Analytics
        get() = Analytics.instance
}
