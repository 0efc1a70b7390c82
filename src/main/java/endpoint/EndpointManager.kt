package endpoint

import analytics.Analytics

/** The endpoint registry under the name the login and chat screens use. */
object EndpointManager {
    @JvmStatic
    val instance: Analytics
        get() = Analytics.instance

    fun dispatch(obj: Any?, key: String?): Any? = Analytics.instance.invoke(obj, key)
}
