package channel

import com.cyrovio.imsdk.entity.WKChannel

/** A row of a channel list that shows one channel (a friend, a group). */
data class ChannelItem(val channel: WKChannel)
