package menuitem

/** The registered menu entry (key, type, icon, title, tap), as the menu adapters take it. */
typealias MenuItem2 = app.channel.MenuItem2

/** Turns a menu entry handed in by a module into the one shown, or hands it back unchanged. */
interface MenuAdapter {
    fun adapt(item: MenuItem2?): MenuItem2?
}

/** An entry as a module registered it, before it is adapted; [value] is that entry. */
class RawMenuItem(@JvmField val value: MenuItem2) :
    MenuItem2(value.key, value.type, value.iconRes, value.title, value.onClick)

/** The entry shown for a [RawMenuItem]: the same key, type, icon, title and tap. */
class AdaptedMenuItem(@JvmField val value: MenuItem2) :
    MenuItem2(value.key, value.type, value.iconRes, value.title, value.onClick)
