package endpoint

import analytics.Analytics

/** The endpoint registry, read by category (the chat search menus). */
object EndpointRegistry {
    fun getMenus(obj: Any?, category: String?): ArrayList<Any?> = Analytics.instance.invokeAll(obj, category)
}
