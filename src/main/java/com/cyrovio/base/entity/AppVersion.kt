package com.cyrovio.base.entity

/** The newest release the server offers: its version, notes, download address and whether it is forced (1). */
class AppVersion {
    @JvmField
    var app_version: String = ""

    @JvmField
    var update_desc: String = ""

    @JvmField
    var download_url: String = ""

    @JvmField
    var is_force: Int = 0
}
