package app.channel

import com.cyrovio.base.entity.PopupMenuItem

/**
 * An entry of a registered menu (the me tab's "personal_center" category, the chat header menu):
 * key, type, icon, title and what a tap does. [click] may be a () -> Unit, a PopupMenuItem.IClick
 * or a one-argument lambda (called with null).
 */
open class MenuItem2(
    @JvmField val key: String,
    @JvmField val type: Int,
    @JvmField val iconRes: Int,
    @JvmField val title: String?,
    private val click: Any?,
) {
    constructor(iconRes: Int, title: String?, click: Any?) : this("", 0, iconRes, title, click)
    constructor(key: String, iconRes: Int, title: String?, click: Any?) : this(key, 0, iconRes, title, click)

    val onClick: (() -> Unit)?
        get() = if (click == null) null else ({ runClick(click) })

    companion object {
        @JvmStatic
        fun runClick(click: Any?) {
            @Suppress("UNCHECKED_CAST")
            when (click) {
                is PopupMenuItem.IClick -> click.onClick()
                is Function0<*> -> click.invoke()
                is Function1<*, *> -> (click as (Any?) -> Any?).invoke(null)
            }
        }
    }
}
