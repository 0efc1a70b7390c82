package com.cyrovio.base.entity

/**
 * The signed-in user as the login call returns it and as AppConfig keeps it (JSON in the
 * preferences). Fields are plain fields so Java callers can read and set them directly.
 */
class UserInfoEntity {
    @JvmField var uid: String? = null
    @JvmField var token: String? = null
    @JvmField var name: String? = null
    @JvmField var phone: String? = null
    @JvmField var zone: String? = null
    @JvmField var short_no: String? = null
    /**
     * 1 once the short number has been set; it can then no longer be edited.
     */
    @JvmField var short_status: Int = 0
    /**
     * md5(pin + uid); empty when no lock-screen password is set.
     */
    @JvmField var lock_screen_pwd: String? = null
    /**
     * md5(pwd + uid); empty when no chat password is set.
     */
    @JvmField var chat_pwd: String? = null
    @JvmField var lock_after_minute: Int = 0
    /**
     * Never null after construction, so readers may chain into it.
     */
    @JvmField var setting: UserInfoSetting = UserInfoSetting()
}
