package com.cyrovio.base.entity

/**
 * App-wide switches the server hands out. Flags are 1 for on and 0 for off.
 */
class WKAPPConfig {
    @JvmField var can_modify_api_url: Int = 0
    @JvmField var register_invite_on: Int = 0
    @JvmField var phone_search_off: Int = 0
    @JvmField var shortno_edit_off: Int = 0
    @JvmField var invite_system_account_join_group_on: Int = 0
    /**
     * Host of the web pages (agreements, web login); null until the config is loaded.
     */
    @JvmField var web_url: String? = null
}
