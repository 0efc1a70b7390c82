package app.push

import app.jobs.ChannelManager2

/** The push set-up the vendor receivers read: the app's push channel (ChannelManager2.manager). */
object PushConfig {
    @JvmField
    val channelManager: ChannelManager2 = ChannelManager2.manager
}
