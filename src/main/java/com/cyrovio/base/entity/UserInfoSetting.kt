package com.cyrovio.base.entity

/**
 * The user's switches from the server. Each is 1 for on and 0 for off.
 */
class UserInfoSetting {
    @JvmField var device_lock: Int = 0
    @JvmField var offline_protection: Int = 0
    @JvmField var search_by_phone: Int = 0
    @JvmField var search_by_short: Int = 0
    @JvmField var new_msg_notice: Int = 0
    @JvmField var voice_on: Int = 0
    @JvmField var shock_on: Int = 0
    @JvmField var msg_show_detail: Int = 0
    @JvmField var mute_of_app: Int = 0
}
