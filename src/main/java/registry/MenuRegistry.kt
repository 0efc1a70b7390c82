package registry

import analytics.Analytics

/** The endpoint registry, read by category (login menus). */
object MenuRegistry {
    fun getList(obj: Any?, category: String?): ArrayList<Any?> = Analytics.instance.invokeAll(obj, category)
}
