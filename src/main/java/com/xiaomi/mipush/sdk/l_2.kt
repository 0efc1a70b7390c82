package com.xiaomi.mipush.sdk

import msgkit.ReactionEmoji
import java.lang.ref.WeakReference

/**
 * The advanced module's state (reaction.AdvancedHolder.module): [c] the reactions offered on
 * messages, in order, and the chat screen whose screenshots are reported while it is shown.
 */
class l_2 {
    @JvmField
    val c: ArrayList<ReactionEmoji> = ArrayList()

    @JvmField
    var screenshotOwner: WeakReference<Any>? = null
}
