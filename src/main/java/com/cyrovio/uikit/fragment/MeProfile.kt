package com.cyrovio.uikit.fragment

/**
 * Name and short number are always present; uid may be null.
 */
internal data class MeProfile(
    val name: String,
    val shortNo: String,
    val uid: String?
)
