package chatmodel

import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.common.ChannelFetcher

/** The chat kit's model: its requests run through [WKBaseModel]; channels are refreshed from the server. */
class ChannelSettingModel private constructor() : WKBaseModel() {

    /** A chat was opened: its channel's info (name, avatar, settings) is fetched again and stored. */
    fun updateChannel(channelID: String, channelType: Byte) {
        ChannelFetcher.instance.fetchChannelInfo(channelID, channelType, null)
    }

    companion object {
        @JvmField
        val instance = ChannelSettingModel()
    }
}
