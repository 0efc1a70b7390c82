package com.cyrovio.base.common

import com.cyrovio.base.entity.ChannelInfoEntity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel

/**
 * Loads a channel's info from the server (ChannelApi) and keeps it in the IM SDK's channel store,
 * so every screen showing the channel refreshes; then tells [listener], when there is one.
 */
class ChannelFetcher private constructor() {
    fun fetchChannelInfo(channelId: String?, channelType: Byte, listener: ChannelCloseListener?) {
        if (channelId.isNullOrEmpty()) return
        ChannelApi.fetchChannelInfo(channelId, channelType, ChannelCloseListener { code, msg, entity ->
            if (code == 200 && entity != null) {
                val channel = toChannel(entity, channelId, channelType)
                WKIM.getInstance().channelManager.saveOrUpdateChannel(channel)
                WKIM.getInstance().channelManager.setRefreshChannel(channel, true)
            }
            listener?.onChannelInfo(code, msg, entity)
        })
    }

    companion object {
        @JvmField
        val instance = ChannelFetcher()

        @JvmStatic
        fun toChannel(entity: ChannelInfoEntity, channelId: String, channelType: Byte): WKChannel {
            val channel = WKIM.getInstance().channelManager.getChannel(channelId, channelType) ?: WKChannel()
            channel.channelID = channelId
            channel.channelType = channelType
            channel.channelName = entity.name
            channel.channelRemark = entity.remark ?: ""
            channel.avatar = entity.logo ?: ""
            channel.status = entity.status
            channel.online = entity.online
            channel.lastOffline = entity.last_offline
            channel.deviceFlag = entity.device_flag
            channel.follow = entity.follow
            channel.receipt = entity.receipt
            val extra = entity.extra
            if (extra != null) {
                val map = channel.remoteExtraMap ?: HashMap()
                // Gson reads every number as a Double; whole numbers are kept as Int, as readers of the extras take them.
                for ((key, value) in extra) map[key] = if (value is Double && value == value.toInt().toDouble()) value.toInt() else value
                channel.remoteExtraMap = map
            }
            return channel
        }
    }
}

/** The start-up load of a channel (the signed-in user's own, type 1). */
object ChannelInfoLoader {
    @JvmStatic
    fun load(channelId: String, channelType: Byte, listener: ChannelCloseListener?) {
        ChannelFetcher.instance.fetchChannelInfo(channelId, channelType, listener)
    }
}
