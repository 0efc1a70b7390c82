package menu

import app.channel.MenuItem2

/**
 * A header entry of the contacts tab (the "mail_list" category: new friends, saved groups): key,
 * icon, title and what a tap does ([click] as in MenuItem2).
 */
open class AppIconDrawable(
    @JvmField val key: String,
    @JvmField val iconRes: Int,
    @JvmField val title: String?,
    private val click: Any?,
) {
    val onClick: (() -> Unit)?
        get() = if (click == null) null else ({ MenuItem2.runClick(click) })
}

/** The name the registering code builds the contacts header entries by. */
typealias ContactsHeaderItem = AppIconDrawable

/** The name the registering code builds the me-tab entries by. */
typealias MeMenuItem = MenuItem2
