package event

import analytics.Analytics

/** The endpoint registry used to post an event to the handler of a key. */
object EventDispatcher {
    fun post(obj: Any?, key: String?): Any? = Analytics.instance.invoke(obj, key)
}
