package com.cyrovio.base.entity

/** A channel as the server describes it (GET channels/{id}/{type}); extra holds sex, short_no, ... */
class ChannelInfoEntity {
    class Channel {
        @JvmField var channel_id: String = ""
        @JvmField var channel_type: Int = 0
    }

    @JvmField var channel: Channel = Channel()
    @JvmField var name: String = ""
    @JvmField var logo: String? = null
    @JvmField var remark: String? = null
    @JvmField var status: Int = 0
    @JvmField var online: Int = 0
    @JvmField var last_offline: Long = 0
    @JvmField var device_flag: Int = 0
    @JvmField var follow: Int = 0
    /** 1: messages sent to the channel ask for read receipts. */
    @JvmField var receipt: Int = 0
    @JvmField var extra: Map<String, Any?>? = null
}
