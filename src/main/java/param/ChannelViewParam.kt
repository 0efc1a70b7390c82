package param

import android.view.ViewGroup

/**
 * A channel and the layout a module's view for it goes into, handed to an endpoint such as
 * "msg_remind_view" or "msg_receipt_view".
 */
class ChannelViewParam(
    @JvmField val channelID: String,
    @JvmField val channelType: Byte,
    @JvmField val parentLayout: ViewGroup,
)
