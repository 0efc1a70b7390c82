package channel

import app.channel.ActionCallback

/**
 * An item a module hands back for a plugin category (e.g. "login_menus"): its [callback] runs when
 * the item is used; items without one are skipped.
 */
open class ChannelPlugin(
    @JvmField val sid: String? = null,
    @JvmField val callback: ActionCallback? = null,
) {
    /** The item's click, under the name the sign-in completion reads it by. */
    val clickAction: ActionCallback?
        get() = callback
}
