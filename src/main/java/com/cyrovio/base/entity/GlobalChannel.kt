package com.cyrovio.base.entity

/** A friend or group found by the search API: its channel and the name with the keyword marked in HTML. */
class GlobalChannel {
    var channel_id: String = ""
    var channel_type: Byte = 0
    var channel_name: String = ""
    var channel_remark: String = ""
    var avatar: String = ""
    /** channel_name with the matched keyword wrapped in HTML marks. */
    var htmlName: String = ""
}
