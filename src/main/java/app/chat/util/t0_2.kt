package app.chat.util

object t0_2 {
    /** Whether a page of results holds nothing (null or empty): paging ends there. */
    @JvmStatic
    fun m(list: List<*>?): Boolean = list.isNullOrEmpty()
}
